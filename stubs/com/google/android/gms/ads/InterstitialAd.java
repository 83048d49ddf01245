package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: no ad network is reachable,
 * so no interstitial ever loads: b() (loaded?) stays false and i() (show) shows nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean b() {
        return false;
    }

    public void i() {
    }
}
