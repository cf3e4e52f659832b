// Stand-in for the AppLovin MAX ad SDK (not served by any registry): loads a placeholder native ad,
// delivered on the main looper.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNativeAdLoaded(new MaxNativeAdView(context), () -> adUnitId);
        });
    }

    /** A stand-in ad holds nothing beyond its view, which its container lets go of. */
    public void destroy(MaxAd ad) {
    }

    /** Lets go of the listener, so a load still pending is not delivered. */
    public void destroy() {
        listener = null;
    }
}
