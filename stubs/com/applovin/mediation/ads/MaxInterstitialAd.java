// Stand-in for AppLovin MAX's interstitial, which has no ad network here: a load completes on the
// main looper with a stand-in ad; a show reports it as displayed, and nothing hides it, as no
// person is there.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("MaxInterstitialAd", "loadAd " + adUnitId);
        handler.post(() -> {
            ad = new MaxAd() {};
            listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        Log.i("MaxInterstitialAd", "showAd");
        // No load check here; the SDK shows only a ready ad.
        handler.post(() -> listener.onAdDisplayed(ad));
    }
}
