// Stand-in for the AppLovin MAX ad SDK (not served by any registry): a native ad's view, here a
// plain yellow block with the word "Ad".
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.YELLOW);
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextColor(Color.BLACK);
        addView(word, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
