/*
 * Runs a ten-question listening quiz over the letter rows in quizData. onCreate copies every row
 * into quizArray and calls showNextQuiz. showNextQuiz picks a random remaining row, plays its
 * sound, builds the image for the answer dialog, shuffles the three choices onto the answer views
 * with their names as tags, and then removes the row. checkAnswer compares the tapped view's tag
 * with rightAnswer and shows a dialog whose OK button asks the next question or calls showResult.
 * The fields rightAnswer, repeat and alertImages carry the current question from showNextQuiz to
 * the click handlers, and play shares mediaPlayer with onStop.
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

public class FindLetterActivity extends AppCompatActivity {



    /**
     * rightAnswerCount counts correct taps. quizCount is the number shown in the label and counts
     * down from 10, one step per answered question. point copies rightAnswerCount on each correct
     * answer, so it stays 0 until the first one.
     */
    private int rightAnswerCount = 0;
    private int quizCount = 10;
    private int point;

    private MediaPlayer mediaPlayer;
    /**
     * Raw resource id of the current question's sound. The questionImage listener reads this field
     * when it is clicked, so it always plays the sound of the question now showing.
     */
    private int repeat;

    private TextView countLabel;
    private ImageView questionImage;
    private ImageView answerImage1;
    private ImageView answerImage2;
    private ImageView answerImage3;

    private String rightAnswer;
    /**
     * Image shown inside the answer dialog, rebuilt by each showNextQuiz call from column 0 of the
     * chosen row.
     */
    private ImageView alertImages;


/**
 * Column 0 names both a raw sound and a mipmap image, and it equals column 1 in every row. Columns
 * 1 to 3 are the three choices, and in each row they are three different names.
 */
private  String quizData[][]={
        //repeat,correct_answer,wrong1,wrong2
        {"adlam1_1","adlam1_1","adlam28_1","adlam11_1"},
        {"adlam2_1","adlam2_1","adlam27_1","adlam12_1"},
        {"adlam3_1","adlam3_1","adlam26_1","adlam13_1"},
        {"adlam4_1","adlam4_1","adlam25_1","adlam14_1"},
        {"adlam5_1","adlam5_1","adlam24_1","adlam15_1"},
        {"adlam6_1","adlam6_1","adlam23_1","adlam16_1"},
        {"adlam7_1","adlam7_1","adlam22_1","adlam18_1"},
        {"adlam8_1","adlam8_1","adlam21_1","adlam19_1"},
        {"adlam9_1","adlam9_1","adlam20_1","adlam1_1"},
        {"adlam10_1","adlam10_1","adlam19_1","adlam2_1"},
        {"adlam11_1","adlam11_1","adlam18_1","adlam3_1"},
        {"adlam12_1","adlam12_1","adlam17_1","adlam4_1"},
        {"adlam13_1","adlam13_1","adlam16_1","adlam5_1"},
        {"adlam14_1","adlam14_1","adlam15_1","adlam6_1"},
        {"adlam15_1","adlam15_1","adlam14_1","adlam7_1"},
        {"adlam16_1","adlam16_1","adlam13_1","adlam8_1"},
        {"adlam17_1","adlam17_1","adlam12_1","adlam9_1"},
        {"adlam18_1","adlam18_1","adlam11_1","adlam23_1"},
        {"adlam19_1","adlam19_1","adlam10_1","adlam24_1"},
        {"adlam20_1","adlam20_1","adlam9_1","adlam25_1"},
        {"adlam21_1","adlam21_1","adlam8_1","adlam26_1"},
        {"adlam22_1","adlam22_1","adlam7_1","adlam27_1"},
        {"adlam23_1","adlam23_1","adlam6_1","adlam11_1"},
        {"adlam24_1","adlam24_1","adlam5_1","adlam22_1"},
        {"adlam25_1","adlam25_1","adlam4_1","adlam21_1"},
        {"adlam26_1","adlam26_1","adlam3_1","adlam20_1"},
        {"adlam27_1","adlam27_1","adlam2_1","adlam28_1"},
        {"adlam28_1","adlam28_1","adlam1_1","adlam10_1"},



};


    /**
     * Remaining questions as mutable lists. showNextQuiz removes one row per question, and the
     * list's size decides when the quiz ends.
     */
    ArrayList<ArrayList<String>> quizArray = new ArrayList<ArrayList<String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_letter);

        //admob initial
        MobileAds.initialize(getApplicationContext(), Constants.APP_ID);
        AdView mAdView = findViewById(R.id.adView_find_letter);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);




        // quiz views
        countLabel  =findViewById(R.id.countLabel2);
        questionImage=findViewById(R.id.imageView2);
        answerImage1=findViewById(R.id.answerImage1);
        answerImage2=findViewById(R.id.answerImage2);
        answerImage3=findViewById(R.id.answerImage3);


            //Arrays List
            for (int i = 0; i < quizData.length; i++) {

                // Each row gets a fresh ArrayList because showNextQuiz removes and reorders the
                // entries of the row it picks, which leaves the quizData arrays unchanged.
                ArrayList<String> tmpArray = new ArrayList<String>();

                tmpArray.add(quizData[i][0]);
                tmpArray.add(quizData[i][1]);
                tmpArray.add(quizData[i][2]);
                tmpArray.add(quizData[i][3]);
                quizArray.add(tmpArray);
            }

            // Shows the first question straight away, which leaves 27 of the 28 rows in quizArray.
            showNextQuiz();

        }



//showing the next quiz
    public void showNextQuiz() {
        countLabel.setText("Q " + quizCount);
        Random random = new Random();
        // nextInt returns 0 to size-1, so any remaining row can be picked. The list is not empty
        // here, because the tenth and last pick happens with 19 rows left.
        int randomNum = random.nextInt(quizArray.size());
        ArrayList<String> quiz = quizArray.get(randomNum);
        rightAnswer = quiz.get(1);

        // getIdentifier looks the resource up by name at run time and returns 0 when no raw
        // resource has that name.
        repeat = getResources().getIdentifier(quiz.get(0),"raw",getPackageName());
        alertImages  = new ImageView(this);
         int imageId = getResources().getIdentifier(quiz.get(0),"mipmap",getPackageName());
        alertImages.setImageResource(imageId);
        //playing a sound
         try {
             // Any exception from play or from setting the listener is printed, so the answer
             // choices below are still filled in.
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
        // With the sound entry gone, the list holds the correct name and two wrong ones. Shuffling
        // puts the correct one on a random answer view.
        Collections.shuffle(quiz);
        //answers
        answerImage1.setImageResource(getResources().getIdentifier(quiz.get(0),"mipmap",getPackageName()));
        // The tag keeps the resource name, which checkAnswer compares with rightAnswer.
        answerImage1.setTag(quiz.get(0));
        answerImage2.setImageResource(getResources().getIdentifier(quiz.get(1),"mipmap",getPackageName()));
        answerImage2.setTag(quiz.get(1));
        answerImage3.setImageResource(getResources().getIdentifier(quiz.get(2),"mipmap",getPackageName()));
        answerImage3.setTag(quiz.get(2));


        // Removing the row by its index keeps it from being asked again in this run.
        quizArray.remove(randomNum);

    }
//check answer for right and wrong answer
    public void checkAnswer(View view)
    {

        try {

            //check if the answer correct and wrong

                ImageView currentView = findViewById(view.getId());
                // String.valueOf turns a missing tag into the text "null", which never matches a
                // name from quizData.
                String currentTag = String.valueOf(currentView.getTag());

                String alertTitle;

                if(currentTag.equals(rightAnswer)){
                    alertTitle="Correct";
                    rightAnswerCount++;
                    point = rightAnswerCount;
                }
                else{
                    alertTitle = "Incorect";
                }


                 //answer alert
                AlertDialog.Builder builder =  new AlertDialog.Builder(FindLetterActivity.this);
                builder.setTitle(alertTitle);
                builder.setMessage(R.string.answer);
            // The dialog shows the current question's image, built in showNextQuiz.
            builder.setView(alertImages);

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Worked count: quizArray starts with 28 rows and loses one per question.
                        // After the tenth answer 18 remain, which is below 19, so the result is
                        // shown. After any earlier answer 19 or more remain, and the next question
                        // follows.
                        if (quizArray.size()<19) {

                            showResult();
                        }
                        else {
                            // quizCount is decremented before showNextQuiz so the label shows the
                            // new number. When the count reaches 1, the label text is replaced for
                            // the last question.
                            quizCount--;
                            showNextQuiz();


                                if(quizCount == 1) {
                                    countLabel.setText(getString(R.string.end));
                                }

                        }

                    }
                });

                // Because the dialog cannot be cancelled, OK is the only way forward, and OK
                // always advances the quiz.
                builder.setCancelable(false);
                builder.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //showing result for success and fail
public void showResult(){

    // A score of 10 means all ten answers were correct, and then MissingLetterActivity replaces
    // this one.
    if(point == 10){
        Intent success =  new Intent(getApplicationContext(),MissingLetterActivity.class);
        startActivity(success);
        finish();
    }

    else {
        AlertDialog.Builder builder = new AlertDialog.Builder(FindLetterActivity.this);
        builder.setTitle(R.string.answer);
        builder.setMessage(rightAnswerCount + " / 10");

        builder.setPositiveButton(R.string.trya, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // recreate rebuilds the activity, so onCreate refills quizArray and every counter
                // starts again from its initial value.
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
     * Each call builds a new MediaPlayer from the raw resource and starts it, and the completion
     * listener releases that player once playback ends.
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
    // Calling stop on a player that its completion listener has already released throws
    // IllegalStateException, and the catch prints it.
    if (mediaPlayer!= null) {
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}catch (Exception e){
    e.printStackTrace();
}

    }
}
