/*
 * As an Application subclass, its onCreate runs once per process before any activity. It starts
 * the ad setup there, and it hands out trackers lazily from a map keyed by TrackerName.
 */
package com.lansanex.completecalculatorapp;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Keeps one analytics Tracker per name and creates the shared interstitial ad when the app starts.
 */
public class AnalyticsApplication extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        new AdManager(this);
    }

    /**
     * Synchronized, so two callers asking for the same name at once can't both create a tracker.
     * The first call builds the tracker and later calls return the cached one.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(trackerId.name()));
        }
        return mTrackers.get(trackerId);
    }
}
