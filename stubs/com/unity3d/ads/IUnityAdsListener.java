package com.unity3d.ads;

/**
 * Stand-in for Unity Ads, an ad service that is not rebuilt here: the callbacks of an ad's life.
 */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
