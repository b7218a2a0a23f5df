/*
 * Shows a quiz menu with a banner ad and three buttons, each of which starts a different quiz
 * screen. onCreate does all the work: it inflates the layout, loads the ad, then looks up each
 * button and gives it a click listener that starts its activity.
 */
package com.dramenia.adlamfulfulde.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.adlamfulfulde.Adepters.Constants;
import com.dramenia.adlamfulfulde.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class RuleQuizActivity extends AppCompatActivity
{
    private Button nquiz;
    private  Button cquiz;
    private Button smallquiz;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_quiz);


        smallquiz = findViewById(R.id.smallquiz);

        // Initializes the ads SDK with the app ID from Constants before the banner in this layout
        // requests its ad.
        MobileAds.initialize(getApplicationContext(), Constants.APP_ID);
        AdView adView = findViewById(R.id.adView_rule);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // No listener calls finish, so this menu stays on the back stack under each quiz it
        // starts.
        smallquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                startActivity(new Intent(getApplicationContext(), FindLetterActivity.class ));
            }
        });

        cquiz = findViewById(R.id.capitalquiz);

        cquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                startActivity(new Intent(getApplicationContext(), CapitalQuizActivity.class ));
            }
        });

        nquiz = findViewById(R.id.numbersquiz);

        nquiz.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(getApplicationContext(), NumbersQuizActivity.class ));
            }
        });


    }
}
