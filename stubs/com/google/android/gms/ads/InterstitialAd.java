package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: no ad network is reachable,
 * so no interstitial ever loads: each loadAd fails later on the main thread through the listener's
 * onAdFailedToLoad, isLoaded() stays false and show() shows nothing.
 */
public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Every load fails, posted to the main looper, instead of fetching an ad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null)
                adListener.onAdFailedToLoad(new LoadAdError());
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
