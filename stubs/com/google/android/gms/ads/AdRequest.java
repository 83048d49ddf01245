/*
 * Builder offers only build(), with no targeting options.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: no ad network is reachable,
 * and a request carries nothing. Builder.build() builds it.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
