/*
 * Shows one number and plays its sound once. The "adlamn" extra picks both the image, as
 * ImageAdepterNumbers' item at that position, and the raw resource named num followed by that
 * index. The player releases itself when the sound ends, and onStop stops and releases it if the
 * screen is left first.
 */
package com.dramenia.adlamfulfulde.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.adlamfulfulde.Adepters.ImageAdepterNumbers;
import com.dramenia.adlamfulfulde.R;

/**
 * Shows the number at "adlamn" (0..9, NumbersActivity's grid order) and plays its sound, raw numN.
 */
public class ViewNumberActivity extends AppCompatActivity {

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_number);

        // The intent must carry extras, since getExtras returns null otherwise; a missing "adlamn"
        // key reads as 0. For example, 7 shows the adapter's item 7 and plays num7.
        int i = getIntent().getExtras().getInt("adlamn");
        ImageView numberImage = findViewById(R.id.numberImage);
        numberImage.setImageResource((Integer) new ImageAdepterNumbers(this).getItem(i));

        mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier("num" + i, "raw", getPackageName()));
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The completion listener may already have released the player, so stop() can throw.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
