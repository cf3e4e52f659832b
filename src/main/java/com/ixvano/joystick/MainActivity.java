/*
 * Start screen with a native ad and four buttons, which open OpenListActivity, this package's
 * store page, the privacy URL from resources, or a usage dialog. The ad loader lives as long as
 * the activity: refreshNative starts one load in onCreate, and onDestroy releases the last shown
 * ad and then the loader itself.
 */
package com.ixvano.joystick;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class MainActivity extends AppCompatActivity {

    private Button btnStart,btnRateUs, btnPrivacy, btnManual;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);
        // refreshNative looks up native_ad_layout, so it must run after setContentView.
        refreshNative();

        btnStart = findViewById(R.id.btnStart);
        btnRateUs = findViewById(R.id.btnRateUs);
        btnPrivacy = findViewById(R.id.btnPrivacy);
        btnManual = findViewById(R.id.btnManual);
        btnStart.setOnClickListener(view -> {
            startActivity(new Intent(getBaseContext(), OpenListActivity.class));
        });
        btnRateUs.setOnClickListener(view -> {
            // If no installed app handles the market: link, the ActivityNotFoundException is
            // caught and the tap does nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) { }
        });
        btnPrivacy.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyURL)));
                startActivity(intent);
            } catch (ActivityNotFoundException e) { }
        });
        btnManual.setOnClickListener(view -> {buttonShowDialog_onClick();});

    }

    private void buttonShowDialog_onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.information);
        builder.setMessage(R.string.done);
        // The dialog is not cancelable, so the back key and outside taps won't close it; only Done
        // does.
        builder.setCancelable(false);

        builder.setPositiveButton("Done", (dialog, which) -> {dialog.dismiss();});

        builder.show();
    }

    public void refreshNative() {
        nativeAdContainer = findViewById(R.id.native_ad_layout);
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.applovin_native), MainActivity.this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // A newer ad replaces the one on screen. The old one is destroyed first, so only
                // one MaxAd is held at a time.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                nativeAd = ad;

                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

            // A failed load leaves the container as the layout defined it.
            @Override
            public void onNativeAdLoadFailed(String s, MaxError maxError) {

            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }
        });
        nativeAdLoader.loadAd();
    }

    @Override
    protected void onDestroy() {
        // The shown ad is destroyed through the loader, so this must happen before the loader
        // itself is destroyed.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
        super.onDestroy();
    }

}
