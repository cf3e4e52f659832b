package com.ixvano.joystick;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

/**
 * Shows one console's details behind a roughly five-second progress bar, then offers Connect,
 * which leads to MessageActivity with or without an interstitial ad first.
 */
public class CarsDetailsActivity extends AppCompatActivity {
    int progress = 0;
    ProgressBar progressBar;
    TextView txtCarName, txtCompany;
    ImageView imgCar;
    LinearLayout layoutCarDetails;
    Button btnConnect;
    private MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cars_details);

        //Getting the clicked listview item position using intent data
        Intent intent = getIntent();
        // Defaults to 0 when no "position" extra is sent, so the first entry is shown. The value
        // must index the full DataLists arrays.
        int position = intent.getIntExtra("position",0);
        imgCar = findViewById(R.id.imgCar);
        txtCarName = findViewById(R.id.txtCarName);
        txtCompany = findViewById(R.id.txtCompany);
        imgCar.setImageResource(DataLists.CarsListImages[position]);
        txtCarName.setText(DataLists.CarsNamesList[position]);

        //Initializing the views
        layoutCarDetails = findViewById(R.id.layoutCarDetails);
        //Initializing the progressBar
        progressBar = findViewById(R.id.progress_bar);
        // The worker's final visibility change is posted to the main thread, so it cannot run
        // until onCreate returns. By then btnConnect is set and the hiding steps below have
        // already run.
        setProgressValue(progress);
        //Initializing ad object
        createInterstitialAd();

        //Setting Clickeevent on Connect Button
        btnConnect = findViewById(R.id.btnConnect);
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Both branches end in MessageActivity: directly here, or from onAdHidden once a
                // shown ad is closed, or from onAdDisplayFailed when it cannot be shown. A failed
                // load is only logged, so clicks go straight through.
                if (interstitialAd.isReady())
                {
                    interstitialAd.showAd();

                }else {
                    startActivity(new Intent(CarsDetailsActivity.this, MessageActivity.class));

                }
                //Calling the intent object to move to new activity

            }
        });

        //hiding the Connect button
        btnConnect.setVisibility(View.INVISIBLE);
        //Showing the progressbar
        progressBar.setVisibility(View.VISIBLE);
        //Making the car details not visible untill the progress is complete
        layoutCarDetails.setVisibility(View.INVISIBLE);
    }
    //Setting the progress method
    private void setProgressValue(final int progress) {
        // set the progress
        new Thread(() -> {
            // Counts 0 through 100 inclusive, 101 steps at 50 ms each, about 5.05 seconds before
            // details appear.
            int currentProgress = 0;
            while (currentProgress <= 100) {
                //looping till the progress is completed
                try {
                    //setting the progress
                    progressBar.setProgress(currentProgress++);
                    //timing loop to 50ms
                    Thread.sleep(50);
                } catch (Exception e) {
                }
            }
            //setting workback thread
            runOnUiThread(() -> {
                // Show the connect button after the progress is completed
                btnConnect.setVisibility(View.VISIBLE);
                //hide the progress bar
                progressBar.setVisibility(View.INVISIBLE);
                //load the details
                layoutCarDetails.setVisibility(View.VISIBLE);

            });

        }).start();
    }

    /**
     * Loads one interstitial per activity creation using the ad unit in R.string.applovin_inter_2.
     * It is not reloaded after being shown or after a failure.
     */
    void createInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(getString(R.string.applovin_inter_2),  this );
// Listener
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.d("APPLOVIN", "onAdLoaded " + ad.getAdUnitId());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Continues the Connect flow after the user closes the ad.
                startActivity(new Intent(CarsDetailsActivity.this, MessageActivity.class));

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.d("APPLOVIN", "onAdLoadFailed " + error.getMessage());

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.d("APPLOVIN", "onAdDisplayFailed " + error.getMessage());
                startActivity(new Intent(CarsDetailsActivity.this, MessageActivity.class));

            }
        });
        interstitialAd.loadAd();

    }
}
