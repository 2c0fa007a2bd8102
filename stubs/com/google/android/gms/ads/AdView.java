// Stand-in for Google Mobile Ads' banner, which has no ad network here: a load completes on the
// main looper and is logged; the view shows only its own background.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Ignores the request; calls no AdListener.
        new Handler(Looper.getMainLooper()).post(() -> Log.i("AdView", "onAdLoaded"));
    }
}
