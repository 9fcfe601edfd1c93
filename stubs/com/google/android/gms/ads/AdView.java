// Stand-in for the ad service's banner view, which can't run here: a view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing; the real view fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }
}
