/*
 * Sets a fixed chart layout and loads a banner ad into it; nothing is read, computed or changed
 * after start-up.
 */
package com.lansanex.completecalculatorapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows the body fat chart for women and men; its rows are the fat_chart array of the layout.
 */
public class FatChartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fat_chart);

        // Looked up after setContentView, because that call is what puts adView in the view tree.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
