/*
 * Runs a missing-letter drill over the small-letter images. showNextQuestion picks a letter, shows
 * its two neighbours, and fills the three choice views with shuffled images whose tags hold their
 * resource names. checkAnswer compares the tapped view's tag with rightAnswer and shows a dialog
 * that only its OK button closes, and OK asks the next question. letter turns numbers into names
 * and image turns names into mipmap ids, so both the pictures and the answers rely on that naming.
 */
package com.dramenia.adlamfulfulde.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.adlamfulfulde.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The exercise after a perfect quiz: two letters of the alphabet are shown with the one between
 * them missing, and the user picks it from three letters.
 */
public class MissingLetterActivity extends AppCompatActivity {

    /**
     * Name of the correct letter for the question on screen; onCreate sets it through
     * showNextQuestion before any choice can be tapped.
     */
    private String rightAnswer;
    private ImageView[] choices;
    private Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_letter);

        choices = new ImageView[]{findViewById(R.id.choice1), findViewById(R.id.choice2),
                findViewById(R.id.choice3)};
        showNextQuestion();
    }

    /**
     * Letters are adlam1_1..adlam28_1; the missing one is 2..27, so it has a letter on each side.
     */
    public void showNextQuestion() {
        // For example, nextInt returning 0 gives 2, shown between adlam1_1 and adlam3_1.
        int missing = 2 + random.nextInt(26);
        rightAnswer = letter(missing);
        ((ImageView) findViewById(R.id.letterBefore)).setImageResource(image(letter(missing - 1)));
        ((ImageView) findViewById(R.id.letterAfter)).setImageResource(image(letter(missing + 1)));

        ArrayList<String> answers = new ArrayList<String>();
        answers.add(rightAnswer);
        // Wrong letters are drawn from all 28 and duplicates are redrawn, so the three answers are
        // distinct; with 28 letters to draw from, the loop soon finds two others.
        while (answers.size() < choices.length) {
            String wrong = letter(1 + random.nextInt(28));
            if (!answers.contains(wrong)) {
                answers.add(wrong);
            }
        }
        Collections.shuffle(answers);
        for (int k = 0; k < choices.length; k++) {
            choices[k].setImageResource(image(answers.get(k)));
            // The tag is what checkAnswer compares with rightAnswer.
            choices[k].setTag(answers.get(k));
        }
    }

    public void checkAnswer(View view) {
        // A view without a tag reads as "null" here and so counts as wrong.
        boolean right = rightAnswer.equals(String.valueOf(view.getTag()));
        AlertDialog.Builder builder = new AlertDialog.Builder(MissingLetterActivity.this);
        builder.setTitle(right ? R.string.correct : R.string.wrong);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showNextQuestion();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private String letter(int number) {
        return "adlam" + number + "_1";
    }

    private int image(String name) {
        return getResources().getIdentifier(name, "mipmap", getPackageName());
    }
}
