/*
 * Shows the digits as a grid of images supplied by ImageAdepterNumbers. A tap opens
 * ViewNumberActivity and passes the position of the tapped cell.
 */
package com.dramenia.adlamfulfulde.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.adlamfulfulde.Adepters.Constants;
import com.dramenia.adlamfulfulde.Adepters.ImageAdepterNumbers;
import com.dramenia.adlamfulfulde.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class NumbersActivity extends AppCompatActivity {

    private GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers);
        //transition animation
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        //admob initial
        MobileAds.initialize(getApplicationContext(), Constants.APP_ID);
        AdView mAdView = findViewById(R.id.adView_number);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        gridView = findViewById(R.id.gridViewNumber);
        // The adapter supplies the grid's cells, and its order decides which position each cell
        // reports to the click listener.
        ImageAdepterNumbers ImageAdepter = new ImageAdepterNumbers(getApplicationContext());
        gridView.setAdapter(ImageAdepter);
        // Centres the cells inside the grid.
        gridView.setGravity(Gravity.CENTER);
        //on item clicklistener
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent showNamberIntent = new Intent(getApplicationContext(),ViewNumberActivity.class);
                // The position is the zero-based index of the tapped cell, sent under the key
                // "adlamn". ViewNumberActivity has to read the same key to get it.
                showNamberIntent.putExtra("adlamn",position);
                startActivity(showNamberIntent);

            }
        });





    }
}
