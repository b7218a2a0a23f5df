/*
 * Wires each menu button of the home layout to the screen it starts. open looks a button up by id
 * and gives it a listener that starts that activity class with an explicit intent.
 */
package com.dramenia.adlamfulfulde.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.adlamfulfulde.R;

/**
 * Main menu that the splash opens: one button a section, each opening its screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        open(R.id.letters, ReadFragmentActivity.class);
        open(R.id.reading, ReadingActivity.class);
        open(R.id.traceSmall, BindiActivity.class);
        open(R.id.traceCapital, BindiMawdiActivity.class);
        open(R.id.traceWords, WwordActivity.class);
        open(R.id.numbers, NumbersActivity.class);
        open(R.id.quizzes, RuleQuizActivity.class);
        open(R.id.feedback, FeedbackActivity.class);
    }

    /**
     * The id must exist in activity_home, or findViewById returns null and setOnClickListener
     * throws. screen is final so the anonymous listener can capture it, and the intent is built on
     * the application context.
     */
    private void open(int buttonId, final Class<?> screen) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }
}
