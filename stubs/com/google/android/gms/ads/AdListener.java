/*
 * Lacks the real AdListener's onAdLoaded and onAdOpened callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: no ad network is reachable,
 * so only onAdFailedToLoad is ever called. onAdClosed() is called when an ad is closed.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
