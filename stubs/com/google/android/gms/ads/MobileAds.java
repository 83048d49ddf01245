package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: no ad network is reachable,
 * initialize(context, listener) initialises the SDK and never calls the listener back.
 */
public class MobileAds {
    /**
     * initialize is empty and never calls the listener back.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
