package com.google.android.gms.ads;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: no ad network is reachable,
 * so only onAdFailedToLoad is ever called. B() is called when an ad is closed.
 */
public abstract class AdListener {
    public void B() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
