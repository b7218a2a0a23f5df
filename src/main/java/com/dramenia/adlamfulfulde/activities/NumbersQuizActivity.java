/*
 * Runs a five-question listening quiz over the digit rows in quizData. onCreate copies each row
 * into quizArray and calls showNextQuizN. showNextQuizN plays the sound of a random remaining row,
 * shuffles its three choices onto the answer views as tagged images, and removes the row.
 * checkAnswerN checks the tapped tag against rightAnswer, and its dialog's OK button either asks
 * the next question or calls showResultN. rightAnswer, repeat and alertImages pass the current
 * question from showNextQuizN to the handlers, and play shares mediaPlayer with onStop.
 */
package com.dramenia.adlamfulfulde.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.adlamfulfulde.Adepters.Constants;
import com.dramenia.adlamfulfulde.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class NumbersQuizActivity extends AppCompatActivity {

    /**
     * rightAnswerCount counts correct taps. quizCount is the label number and counts down from 5.
     * point copies rightAnswerCount on each correct answer and stays 0 until the first one.
     */
    private int rightAnswerCount = 0;
    private int quizCount = 5;
    private int point;
    private MediaPlayer mediaPlayer;
    /**
     * Raw resource id of the current sound. The questionImage listener reads this field when
     * clicked, so it plays the sound of the question now showing.
     */
    private int repeat;

    private TextView countLabel;
    private ImageView questionImage;
    private ImageView answerImage1;
    private ImageView answerImage2;
    private ImageView answerImage3;

    private String rightAnswer;
    private ImageView alertImages;



    /**
     * Column 0 names both the sound and the dialog image and equals column 1. Columns 1 to 3 are
     * the choices, and they are different in each row.
     */
    private  String quizData[][]={
            //repeat,correct_answer,wrong1,wrong2
            {"num0","num0","num5","num9"},
            {"num1","num1","num6","num8"},
            {"num2","num2","num9","num7"},
            {"num3","num3","num0","num6"},
            {"num4","num4","num2","num5"},
            {"num5","num5","num7","num4"},
            {"num6","num6","num1","num3"},
            {"num7","num7","num3","num2"},
            {"num8","num8","num2","num1"},
            {"num9","num9","num4","num0"},



    };


    /**
     * Remaining questions. One row is removed per question, and the list's size ends the quiz.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_quiz);

//admob
        MobileAds.initialize(getApplicationContext(), Constants.APP_ID);
        AdView mAdView = findViewById(R.id.adView_number_quiz);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // quiz views
        countLabel  =findViewById(R.id.countLabel2N);
        questionImage=findViewById(R.id.imageView2N);
        answerImage1=findViewById(R.id.answerImage1N);
        answerImage2=findViewById(R.id.answerImage2N);
        answerImage3=findViewById(R.id.answerImage3N);


        for (int i = 0; i < quizData.length; i++) {

            // A separate ArrayList per row lets showNextQuizN remove and shuffle entries without
            // touching quizData.
            ArrayList<String> tmpArray = new ArrayList<String>();

            tmpArray.add(quizData[i][0]);
            tmpArray.add(quizData[i][1]);
            tmpArray.add(quizData[i][2]);
            tmpArray.add(quizData[i][3]);
            quizArray.add(tmpArray);
        }

        // The first question is picked from all 10 rows and leaves 9.
        showNextQuizN();

    }




    //showing the next quiz
    public void showNextQuizN() {
        countLabel.setText("Q " + quizCount);
        Random random = new Random();
        // Picks in the range 0 to size-1. The fifth and last pick happens with 6 rows left, so the
        // list is never empty here.
        int randomNum = random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNum);
        rightAnswer = quiz.get(1);

        // getIdentifier resolves the name at run time and returns 0 when no raw resource matches.
        repeat = getResources().getIdentifier(quiz.get(0),"raw",getPackageName());

        alertImages  = new ImageView(this);
        int imageId = getResources().getIdentifier(quiz.get(0),"mipmap",getPackageName());
        alertImages.setImageResource(imageId);
        //playing a sound
        try {
            // Exceptions from play or from setting the listener are printed, so the choices below
            // are still shown.
            play(repeat);

            questionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    play(repeat);
                }
            });

        }catch (Exception e){
            e.printStackTrace();

        }


        quiz.remove(0);// to remove the sound entry on the index
        // After the sound entry is removed, three names remain: the correct one and two wrong
        // ones. The shuffle spreads them across the answer views in random order.
        Collections.shuffle(quiz);
        //answers
        answerImage1.setImageResource(getResources().getIdentifier(quiz.get(0),"mipmap",getPackageName()));
        // The tag holds the resource name that checkAnswerN compares with rightAnswer.
        answerImage1.setTag(quiz.get(0));
        answerImage2.setImageResource(getResources().getIdentifier(quiz.get(1),"mipmap",getPackageName()));
        answerImage2.setTag(quiz.get(1));
        answerImage3.setImageResource(getResources().getIdentifier(quiz.get(2),"mipmap",getPackageName()));
        answerImage3.setTag(quiz.get(2));


        // The answered row leaves the pool, so no row repeats in one run.
        quizArray.remove(randomNum);

    }
    //check answer for right and wrong answer
    public void checkAnswerN(View view)
    {

        try {

            //check if the answer correct and wrong

            ImageView currentView = findViewById(view.getId());
            // A missing tag becomes the text "null", which matches no digit name.
            String currentTag = String.valueOf(currentView.getTag());

            String alertTitle;

            if(currentTag.equals(rightAnswer)){
                // Both dialog titles come from string resources.
                alertTitle= getString(R.string.correct);
                rightAnswerCount++;
                point = rightAnswerCount;
            }
            else{
                alertTitle=getString(R.string.wrong);
            }

            //answer alert
            AlertDialog.Builder builder =  new AlertDialog.Builder(NumbersQuizActivity.this);
            builder.setTitle(alertTitle);
            builder.setMessage(R.string.answer);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Worked count: 10 rows, one removed per question. After the fifth answer 5
                    // remain, which is below 6, so the result is shown. Earlier answers leave 6 or
                    // more, and the next question follows.
                    if (quizArray.size()<6) {

                        showResultN();
                    }
                    else {
                        // Decrementing before showNextQuizN makes the label show the new number.
                        // At 1 the label switches to the end text for the last question.
                        quizCount--;
                        showNextQuizN();


                        if(quizCount == 1) {
                            countLabel.setText(R.string.end);
                        }

                    }

                }
            });
            // Shows the current question's image, built in showNextQuizN. The builder only needs
            // it set before show.
            builder.setView(alertImages);
            // Without cancel, OK is the only exit from the dialog, so every answer advances the
            // quiz.
            builder.setCancelable(false);
            builder.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //showing result for success and fail
    public void showResultN(){

        // 5 means every answer was correct, and then MissingLetterActivity replaces this screen.
        if(point == 5){
            Intent success =  new Intent(getApplicationContext(),MissingLetterActivity.class);
            startActivity(success);
            finish();
        }

        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(NumbersQuizActivity.this);
            builder.setTitle(R.string.answer);
            builder.setMessage(rightAnswerCount + " / 5");

            builder.setPositiveButton(R.string.trya, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // recreate reruns onCreate, which refills quizArray and resets every counter.
                    recreate();
                }

            });

            builder.setNegativeButton("Quit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.show();
        }}

    /**
     * Each call creates a new MediaPlayer for the sound and starts it, and the completion listener
     * releases it when playback ends.
     */
    private void play(int soundId) {

        // Kept in a field so onStop can stop the latest sound; the one before is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, soundId);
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
        try {
            // stop on a player that was already released after playback throws
            // IllegalStateException, which the catch prints.
            if (mediaPlayer!= null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
