// Stand-in for the analytics service's hit builders, which can't run here.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class AppViewBuilder {
        public Map<String, String> build() {
            // Returns an empty map; the real builder fills in the hit type.
            return new HashMap<>();
        }
    }
}
