/*
 * Plays a short intro in which three images slide in from opposite sides over 600 ms, then a
 * delayed task opens the home screen. The handler field links the lifecycle methods: onCreate
 * posts the task on it and onDestroy clears it.
 */
package com.dramenia.adlamfulfulde.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.adlamfulfulde.R;

public class SplashActivity extends AppCompatActivity{
    private  ImageView adlam;
    private  ImageView adlam2;
    private  ImageView adlam3;
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        adlam=findViewById(R.id.adlamanim);
        adlam2=findViewById(R.id.adlamanim2);
        adlam3=findViewById(R.id.adlamanim3);

        // Each image starts 1000 px from its laid-out position (left, right, left), so the
        // relative slides in animateButtons bring all three back to a translation of 0.
        adlam.setTranslationX(-1000);
        adlam2.setTranslationX(1000);
        adlam3.setTranslationX(-1000);

        animateButtons();
        AlphaAnimation blinkanimation= new AlphaAnimation(1,0.5f);
        // After 1000 ms the splash opens HomeActivity and finishes itself, so Back does not return
        // here. The 600 ms slide ends before this. Leaving the splash first cancels it (onDestroy).
        handler.postDelayed(new Runnable() {
            public void run() {

                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Moves each image by the opposite of the offset set in onCreate, so it must run after those
     * translations are set.
     */
    private void animateButtons()
    {
        adlam.animate().translationXBy(1000).setDuration(600);
        adlam2.animate().translationXBy(-1000).setDuration(600);
        adlam3.animate().translationXBy(1000).setDuration(600);
    }

}
