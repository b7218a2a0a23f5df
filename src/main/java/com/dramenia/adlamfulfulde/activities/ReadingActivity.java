/*
 * Lets the user page through the 21 drawable images in imageIds using an ImageSwitcher with
 * previous and next buttons that wrap around at both ends. Both click handlers share the index i,
 * which starts at 0. Each handler sets the switcher's in and out animations before changing the
 * image, so the slide follows the direction of the tap.
 */
package com.dramenia.adlamfulfulde.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import com.dramenia.adlamfulfulde.Adepters.Constants;
import com.dramenia.adlamfulfulde.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ReadingActivity extends AppCompatActivity {

    /**
     * The order of this array is the paging order, and count is taken from its length.
     */
    private int[] imageIds = {R.drawable.up1,R.drawable.up2,R.drawable.up3,R.drawable.up4,R.drawable.up5,
            R.drawable.up6,R.drawable.up7,R.drawable.up8,R.drawable.up9,R.drawable.up10,R.drawable.up11,
            R.drawable.up12,R.drawable.up13,R.drawable.up14,R.drawable.up15,R.drawable.up16,
            R.drawable.up17,R.drawable.up18,R.drawable.up19,R.drawable.up20,R.drawable.up21,

    };
    /**
     * count is 21 here, and the next handler wraps when i reaches it.
     */
    private int count = imageIds.length;
   private int i;//index of the shown image
    Animation jump;
    Animation in,out,in2,out2,loop,fadeIN;

    private ImageSwitcher imageSwitcher;
    private ImageSwitcher exSwicher;
    private ImageSwitcher expleSwicther;

    private ImageView next;
    private ImageView previous;
    private ImageView home;
    private ImageView draw;

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading);

        //admob
        MobileAds.initialize(getApplicationContext(), Constants.APP_ID);
        AdView mAdView = findViewById(R.id.adView_reding);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ///animations are shown below**

        jump = AnimationUtils.loadAnimation(getApplication(),R.anim.jump);
        in = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.in);
        out = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.out);
        in2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.in2);
        out2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.out2);
        fadeIN =  AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_in);
        loop =  AnimationUtils.loadAnimation(getApplicationContext(), R.anim.disappear);

        //// **animations are shown above***

      //to manage an image
        imageSwitcher = findViewById(R.id.imagesSwitchernR);
        // setImageResource needs the switcher's child views, which this factory creates, so
        // setFactory has to come before the first image is set.
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(getApplicationContext());
                // CENTER_INSIDE scales an image down to fit the view without cropping it and never
                // enlarges it.
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE );
                imageView.setLayoutParams(new ImageSwitcher.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });

// Shows index 0 with no animation, since none has been set on the switcher yet.
imageSwitcher.setImageResource(imageIds[i]);

previous =findViewById(R.id.previousnR);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous uses the in2/out2 pair so its slide runs the opposite way from next.
                imageSwitcher.setInAnimation(in2);
                imageSwitcher.setOutAnimation(out2);
                // Example: at i = 0 a tap gives -1, which wraps to 20, the last index of the 21
                // images. The literal 20 equals count - 1 only while the array holds 21 entries.
                i--;
                if (i<0)
                {
                    i=20;
                }
                imageSwitcher.setImageResource(imageIds[i]);
            }
        });

        next = findViewById(R.id.nextnR);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next uses the in/out pair, set before the change so the new image animates with
                // it.
                imageSwitcher.setInAnimation(in);
                imageSwitcher.setOutAnimation(out);
                // Example: at i = 20 a tap gives 21, which equals count, so i wraps to 0 and the
                // first image shows again.
                i++;
                if (i==count)
                {
                    i=0;
                }
                imageSwitcher.setImageResource(imageIds[i]);
            }
        });









    }//End of oncreate method

}
