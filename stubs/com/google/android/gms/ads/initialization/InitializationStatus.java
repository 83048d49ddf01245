package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: no ad network is reachable,
 * the SDK's initialisation status.
 */
public interface InitializationStatus {
}
