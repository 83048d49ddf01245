package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Unity Ads, an ad service that is not rebuilt here. Every placement is ready once
 * initialise has run; show() records and logs the placement that it was asked to show and the
 * activity that was to show it, and shows nothing else.
 */
public class UnityAds {
    public static final List<String> shown = new ArrayList<>();
    public static Activity shownWith;
    private static boolean initialized = false;

    public enum FinishState {COMPLETED, SKIPPED, ERROR}

    public enum UnityAdsError {}

    public static void addListener(IUnityAdsListener listener) {
    }

    public static void initialize(Activity activity, String gameId, boolean testMode, boolean perPlacementLoad) {
        initialized = true;
    }

    /**
     * Any placement is ready once initialize has run, whereas the real SDK waits for each one to
     * load.
     */
    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static void show(Activity activity, String placementId) {
        shown.add(placementId);
        shownWith = activity;
        Log.i("UnityAds", "Stand-in asked to show placement " + placementId);
    }
}
