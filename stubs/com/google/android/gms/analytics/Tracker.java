// Stand-in for the analytics service's tracker, which can't run here: hits go nowhere.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public void setScreenName(String screenName) {
    }

    /**
     * Drops the hit; the real tracker sends it.
     */
    public void send(Map<String, String> hit) {
    }
}
