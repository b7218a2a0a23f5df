/*
 * Runs a ten-question listening quiz: each question plays a letter sound and shows three letter
 * images, and the user taps the one matching the sound. onCreate copies quizData into quizArray,
 * the pool of unused rows, and showNextQuizC takes a random row out of it, setting rightAnswer and
 * the tagged answer images. checkAnswerC compares the tapped image's tag with rightAnswer, counts
 * correct answers and shows a dialog whose OK asks the next question or calls showResultC. A
 * perfect score opens MissingLetterActivity; any other score offers a retry or quitting.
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

import com.dramenia.adlamfulfulde.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CapitalQuizActivity extends AppCompatActivity {


    private TextView countLabel;
    private ImageView questionImage, answerImage1, answerImage2, answerImage3, alertImages;
    private String rightAnswer;
    private int rightAnswerCount = 0;
    /**
     * Counts the label down from 10; it is lowered before each new question, and on the tenth the
     * label is replaced by the end text.
     */
    private int quizCount = 10;
    private MediaPlayer mediaPlayer;
    /**
     * repeat holds the raw resource id of the current sound so the question image can replay it;
     * point copies rightAnswerCount after each correct answer and is the value showResultC tests.
     */
    private int repeat,point;

    /**
     * The pool of rows not yet asked; each question removes its row, so no row comes up twice in
     * one run, and its size tells checkAnswerC when ten have been asked.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();


    // each row: question sound, right answer image, two wrong answer images
    private String quizData[][] = {
            {"adlam1_1", "adlam1_2", "adlam28_2", "adlam11_2"},
            {"adlam2_1", "adlam2_2", "adlam27_2", "adlam12_2"},
            {"adlam3_1", "adlam3_2", "adlam26_2", "adlam13_2"},
            {"adlam4_1", "adlam4_2", "adlam25_2", "adlam14_2"},
            {"adlam5_1", "adlam5_2", "adlam24_2", "adlam15_2"},
            {"adlam6_1", "adlam6_2", "adlam23_2", "adlam16_2"},
            {"adlam7_1", "adlam7_2", "adlam22_2", "adlam18_2"},
            {"adlam8_1", "adlam8_2", "adlam21_2", "adlam19_2"},
            {"adlam9_1", "adlam9_2", "adlam20_2", "adlam1_2"},
            {"adlam10_1", "adlam10_2", "adlam19_2", "adlam2_2"},
            {"adlam11_1", "adlam11_2", "adlam18_2", "adlam3_2"},
            {"adlam12_1", "adlam12_2", "adlam17_2", "adlam4_2"},
            {"adlam13_1", "adlam13_2", "adlam16_2", "adlam5_2"},
            {"adlam14_1", "adlam14_2", "adlam15_2", "adlam6_2"},
            {"adlam15_1", "adlam15_2", "adlam14_2", "adlam7_2"},
            {"adlam16_1", "adlam16_2", "adlam13_2", "adlam8_2"},
            {"adlam17_1", "adlam17_2", "adlam12_2", "adlam9_2"},
            {"adlam18_1", "adlam18_2", "adlam11_2", "adlam23_2"},
            {"adlam19_1", "adlam19_2", "adlam10_2", "adlam24_2"},
            {"adlam20_1", "adlam20_2", "adlam9_2", "adlam25_2"},
            {"adlam21_1", "adlam21_2", "adlam8_2", "adlam26_2"},
            {"adlam22_1", "adlam22_2", "adlam7_2", "adlam27_2"},
            {"adlam23_1", "adlam23_2", "adlam6_2", "adlam11_2"},
            {"adlam24_1", "adlam24_2", "adlam5_2", "adlam22_2"},
            {"adlam25_1", "adlam25_2", "adlam4_2", "adlam21_2"},
            {"adlam26_1", "adlam26_2", "adlam3_2", "adlam20_2"},
            {"adlam27_1", "adlam27_2", "adlam2_2", "adlam28_2"},
            {"adlam28_1", "adlam28_2", "adlam1_2", "adlam10_2"}


    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_quiz);
        //BANNER_AD
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~1111111111");
        AdView mAdView = findViewById(R.id.adView_quiz_capital);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        countLabel = findViewById(R.id.countLabelC);
        questionImage = findViewById(R.id.imageViewC);
        answerImage1 = findViewById(R.id.answerImage1C);
        answerImage2 = findViewById(R.id.answerImage2c);
        answerImage3 = findViewById(R.id.answerImage3c);

        // Copies each row into its own list, because showNextQuizC removes the sound name from the
        // row it picks and shuffles that list in place.
        for (int i = 0; i < quizData.length; i++) {
            ArrayList<String> tmpArray = new ArrayList<String>();

            tmpArray.add(quizData[i][0]);
            tmpArray.add(quizData[i][1]);
            tmpArray.add(quizData[i][2]);
            tmpArray.add(quizData[i][3]);
            quizArray.add(tmpArray);
        }

        showNextQuizC();
    }

    public void showNextQuizC() {
        countLabel.setText("Q " + quizCount);
        Random random = new Random();
        // Drawing from the pool's current size keeps the index valid as rows are removed: with 28
        // rows at the start, the first pick is 0 to 27.
        int randomNum = random.nextInt(quizArray.size());

        ArrayList<String> quiz = quizArray.get(randomNum);
        rightAnswer = quiz.get(1);


        // Names are turned into resource ids at run time; the first column names a raw sound and
        // the other three name mipmap images.
        repeat = getResources().getIdentifier(quiz.get(0), "raw", getPackageName());

        int rightImageId = getResources().getIdentifier(quiz.get(1), "mipmap", getPackageName());
        // Holds the right image for the answer dialog in checkAnswerC, built fresh for each
        // question.
        alertImages = new ImageView(this);
        alertImages.setImageResource(rightImageId);

        // play the question sound; tapping the question image replays it
        try {
            // MediaPlayer.create returns null when the sound cannot be loaded, and the exception
            // that follows is caught and printed so the question still appears.
            play(repeat);
            // The listener reads the field repeat when tapped, so it replays the sound of
            // whichever question is current.
            questionImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play(repeat);
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }

        // Dropping the sound name leaves the three image names; shuffling puts the right one in a
        // random slot, and each tag keeps its name for checkAnswerC.
        quiz.remove(0);
        Collections.shuffle(quiz);

        answerImage1.setImageResource(getResources().getIdentifier(quiz.get(0), "mipmap", getPackageName()));
        answerImage1.setTag(quiz.get(0));
        answerImage2.setImageResource(getResources().getIdentifier(quiz.get(1), "mipmap", getPackageName()));
        answerImage2.setTag(quiz.get(1));
        answerImage3.setImageResource(getResources().getIdentifier(quiz.get(2), "mipmap", getPackageName()));
        answerImage3.setTag(quiz.get(2));


        // Removed by index after use, so the pool shrinks by one per question and this row cannot
        // be picked again.
        quizArray.remove(randomNum);
    }

    public void checkAnswerC(View view) {
        try {
            String answerResult;
            // The tapped view's tag holds the image name set in showNextQuizC, compared as a
            // string with rightAnswer.
            ImageView answer = findViewById(view.getId());
            String ansImage = String.valueOf(answer.getTag());

            if (ansImage.equals(rightAnswer)) {
                answerResult = getString(R.string.correct);
                rightAnswerCount++;
                point = rightAnswerCount;
            } else {
                answerResult = getString(R.string.wrong);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(answerResult);
            builder.setMessage(R.string.answer);
            builder.setView(alertImages);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each question takes one row from 28, so after question k the pool holds 28 -
                    // k; below 19 means k is at least 10, so the result follows the tenth answer.
                    if (quizArray.size() < 19) {
                        showResultC();
                    } else {
                        quizCount--;
                        showNextQuizC();
                        // quizCount reaches 1 on the tenth question, whose label then shows the
                        // end text instead of Q 1.
                        if (quizCount == 1) {
                            countLabel.setText(R.string.end);
                        }
                    }
                }
            });
            // With cancel turned off, OK is the only way on, so the quiz cannot stall on a
            // dismissed dialog.
            builder.setCancelable(false);
            builder.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void showResultC() {
        // point equals the number of correct answers, so 10 means every question was answered
        // right.
        if (point==10) {
            Intent intent = new Intent(getApplicationContext(), MissingLetterActivity.class);
            startActivity(intent);
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.answer);
            builder.setMessage(rightAnswerCount + " / 10");
            builder.setPositiveButton(R.string.trya, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // recreate rebuilds the activity, so the pool is refilled and the counts start
                    // again from their initial values.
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
        }
    }

    //method to read audio files
    private void play(int file) {
        // Each call releases the player before it and creates a new one; the field keeps the
        // latest, which onStop stops and releases.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this,file);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (mediaPlayer!=null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
