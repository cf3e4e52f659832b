/*
 * Final screen that offers to leave the app through a bottom sheet, with a native ad below. Exit
 * expands the sheet. Inside the sheet, the exit text closes the task's activities with
 * finishAffinity and the cancel text collapses the sheet again, while Back acts like the system
 * back key. The ad follows the same pattern as the other screens with its own ad unit: one load
 * from onCreate, the previous ad destroyed when a new one arrives, and the ad and then the loader
 * released in onDestroy.
 */
package com.ixvano.joystick;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MessageActivity extends AppCompatActivity {
    Button buttonExit, buttonBack;
    TextView txtExit, txtCancel;
    private BottomSheetBehavior bottomSheetBehavior;
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    FrameLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        buttonExit = findViewById(R.id.buttonExit);
        buttonBack = findViewById(R.id.buttonBack);
        txtExit = findViewById(R.id.txtExit);
        txtCancel = findViewById(R.id.txtCancel);

        //Initalizing the views
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));

        buttonExit.setOnClickListener(view -> {
            //Setting the bottom sheet behavior state as expanded
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageActivity.this.onBackPressed();
            }

        });
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity, so the earlier screens close too.
                finishAffinity();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        refreshNative();

    }

    public void refreshNative() {
        nativeAdContainer = findViewById(R.id.native_ad_layout);
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.applovin_native_3), MessageActivity.this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }

                nativeAd = ad;

                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);
            }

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
        // nativeAd is null if no load succeeded, in which case only the loader is destroyed.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
        super.onDestroy();
    }

}
