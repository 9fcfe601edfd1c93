/*
 * Creates one interstitial ad and starts loading it, storing it in a static field shared by every
 * AdManager. Each new instance replaces that ad, so getAd returns the most recently created one.
 */
package com.lansanex.completecalculatorapp;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    public static InterstitialAd mInterstitialAd;
    private Context context;


    public AdManager(Context context) {

        this.context = context;
         createAd();
    }

    public void createAd() {
        mInterstitialAd = new InterstitialAd(context );
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        final AdRequest adRequestWall = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequestWall);


    }

    public InterstitialAd getAd() {
        return mInterstitialAd;
    }
}
