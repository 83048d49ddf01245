package com.google.android.gms.ads.z;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: no ad network is reachable,
 * the initialisation listener, told a(status) when the SDK is ready.
 */
public interface c_2 {
    void a(b_2 status);
}
