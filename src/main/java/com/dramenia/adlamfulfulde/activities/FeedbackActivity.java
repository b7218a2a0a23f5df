/*
 * Lets the user write a feedback subject and message and hands them to an email app: the send
 * button checks that both fields are filled, then sendFeedback builds a send intent addressed to
 * one fixed recipient and opens an app chooser, while an empty field only shows an error toast.
 */
package com.dramenia.adlamfulfulde.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.adlamfulfulde.Adepters.Constants;
import com.dramenia.adlamfulfulde.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class FeedbackActivity extends AppCompatActivity {

    /**
     * The single recipient, passed as a one-element array because EXTRA_EMAIL takes a string
     * array.
     */
    private static final String TO_BEN_CORP = "feedback@mail.example";
    private Button sendFeedbackBtn;
    private EditText subjectEditTxt, messageEditTxt;

    /**
     * Must run after setContentView, since the views are looked up in that layout; onCreate calls
     * it before attaching the click listener that reads them.
     */
    private void init() {
        sendFeedbackBtn = findViewById(R.id.send_feedback);
        subjectEditTxt = findViewById(R.id.feedbackSubject);
        messageEditTxt = findViewById(R.id.feedbackMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        //BANNER_AD
        MobileAds.initialize(getApplicationContext(), Constants.APP_ID);
        AdView mAdView = findViewById(R.id.adView_feedback);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        init();
        sendFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subject = subjectEditTxt.getText().toString();
                String companyMessage = messageEditTxt.getText().toString();
                // Both texts must be non-empty; whitespace alone still counts as filled.
                if (!subject.isEmpty() && !companyMessage.isEmpty()) {
                    sendFeedback(subject, companyMessage);
                } else {
                    Toast.makeText(FeedbackActivity.this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendFeedback(String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{TO_BEN_CORP});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // The message/rfc822 type narrows the chooser to apps that handle email, and the chooser
        // title comes from a string resource.
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.choose_app_to_send_mail)));
    }
}
