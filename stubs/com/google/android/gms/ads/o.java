package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.z.c_2;

/**
 * Stand-in for Google AdMob, an ad service that is not rebuilt here: no ad network is reachable,
 * a(context, listener) initialises the SDK and never calls the listener back.
 */
public class o {
    public static void a(Context context, c_2 listener) {
    }
}
