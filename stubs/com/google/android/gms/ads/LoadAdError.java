package com.google.android.gms.ads;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: no ad network is reachable,
 * so no load ever fails with one.
 */
public class LoadAdError {
}
