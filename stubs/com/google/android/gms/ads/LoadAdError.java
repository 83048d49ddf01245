package com.google.android.gms.ads;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: the error of a load that
 * failed, which every load does, as no ad network is reachable.
 */
public class LoadAdError {
}
