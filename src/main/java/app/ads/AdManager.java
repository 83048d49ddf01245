package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import mwyar.afghan_downloader.R;

/**
 * Holds the AdMob interstitial with Unity Ads as the second source; meant to be obtained through
 * getInstance so only one is built.
 */
public class AdManager {
    public static AdManager instance;
    private Context context;
    private InterstitialAd interstitialAd = null;
    private int frequency = 3;
    private int counter = 1;
    private boolean adLoaded = false;


    /**
     * Not synchronized. Each caller's context replaces the last one, so ads are shown with the
     * activity that asked; it must be an Activity because the constructor and showUnityAd cast it.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        instance.context = context;
        return instance;
    }

    public AdManager(Context context) {
        this.context = context;
        UnityAds.addListener(new UnityAdsListener());
        UnityAds.initialize((Activity) context, context.getString(R.string.unityGameID), false, false);
        setupAds();
    }

    private void setupAds() {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_id));
        // A failed AdMob load shows nothing; the next due ad falls back to Unity in showAd.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                onAdmobFailed();
            }
        });

        loadAdmobInterstitial();
    }

    // Nothing is shown here: showAd falls back to Unity Ads when an ad is due and AdMob has none.
    private void onAdmobFailed() {
    }

    /**
     * Prefers the AdMob interstitial when it exists and passes its check; otherwise falls back to
     * Unity.
     */
    private void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            showUnityAd();
        }
    }

    public void loadAdmobInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);
    }

    /**
     * Shows nothing when the "Inter" placement is not ready; the stored context must be an
     * Activity.
     */
    public void showUnityAd() {
        if (UnityAds.isReady("Inter")) {
            UnityAds.show((Activity) context, "Inter");
        }
    }

    // Shows an ad on every `frequency`-th call.
    public void showIfDue() {
        // The counter starts at 1, so the first ad comes on the second call (1→2→3). After the
        // reset to 0, each later ad needs three calls.
        counter++;
        if (counter % frequency == 0) {
            counter = 0;
            showAd();
        }
    }

    private static class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            if (result.equals(UnityAds.FinishState.COMPLETED)) {
            } else if (result.equals(UnityAds.FinishState.SKIPPED)) {
            } else if (result.equals(UnityAds.FinishState.ERROR)) {

            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }
}
