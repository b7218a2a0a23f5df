/*
 * Shows one letter at a time with its sound and two pictures, and lets the user step through all
 * 32 entries in a loop. The four parallel arrays song, imageIds, ex and exple share one index, the
 * field i. The intent sets i first, then the previous and next buttons move it; each move updates
 * the three image switchers and plays the matching sound. play keeps a single MediaPlayer in a
 * field, which onStop stops and releases. The draw button passes the index to the tracing screen,
 * and home opens the reading screen.
 */
package com.dramenia.adlamfulfulde.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ViewCapitalLetterActivity extends AppCompatActivity {

     private MediaPlayer mediaPlayer = null;
    private int i,repeat;
    private ImageView next,previous,draw,home;
    private ImageSwitcher imageSwitcher,imagesExpleC,exSwicher;

    /**
     * Sound for each index: 28 entries, then 4 more, 32 in all. Order and length match imageIds,
     * ex and exple, since one index reads all four.
     */
    private int song[] = {R.raw.son0,R.raw.son1,R.raw.son2,R.raw.son3,R.raw.son4,R.raw.son5,
            R.raw.son6,R.raw.son7,R.raw.son8,R.raw.son9,R.raw.son10,R.raw.son11,R.raw.son12,
            R.raw.son13,R.raw.son14,R.raw.son15,R.raw.son16,R.raw.son17,R.raw.son18,R.raw.son19,
            R.raw.son20,R.raw.son21,R.raw.son22,R.raw.son23,R.raw.son24,R.raw.son25,R.raw.son26,
            R.raw.son27, R.raw.nd,R.raw.nb,R.raw.nj,R.raw.ng};

    int imageIds[]={R.mipmap.adlam1_2,R.mipmap.adlam2_2,R.mipmap.adlam3_2,R.mipmap.adlam4_2,R.mipmap.adlam5_2,R.mipmap.adlam6_2,R.mipmap.adlam7_2,R.mipmap.adlam8_2,
            R.mipmap.adlam9_2,R.mipmap.adlam10_2,R.mipmap.adlam11_2,R.mipmap.adlam12_2,R.mipmap.adlam13_2,R.mipmap.adlam14_2,R.mipmap.adlam15_2,R.mipmap.adlam16_2,
            R.mipmap.adlam17_2,R.mipmap.adlam18_2,R.mipmap.adlam19_2,R.mipmap.adlam20_2,R.mipmap.adlam21_2,R.mipmap.adlam22_2,R.mipmap.adlam23_2,R.mipmap.adlam24_2,
            R.mipmap.adlam25_2,R.mipmap.adlam26_2,R.mipmap.adlam27_2,R.mipmap.adlam28_2,R.mipmap.ad1121,R.mipmap.ad1122,R.mipmap.ad1123,R.mipmap.ad1124};
    /**
     * Second picture for each index, shown in exSwicher, which fades in with fadeIN on each
     * change.
     */
    private int[] ex ={R.mipmap.ex1,R.mipmap.ex2,R.mipmap.ex3,R.mipmap.ex4,R.mipmap.ex5,R.mipmap.ex6,
            R.mipmap.ex7,R.mipmap.ex8,R.mipmap.ex9,R.mipmap.ex10,R.mipmap.ex11,R.mipmap.ex12,R.mipmap.ex13,R.mipmap.ex14,
            R.mipmap.ex15,R.mipmap.ex16,R.mipmap.ex17,R.mipmap.ex18,R.mipmap.ex19,R.mipmap.ex20,R.mipmap.ex21,R.mipmap.ex22,
            R.mipmap.ex23,R.mipmap.ex24,R.mipmap.ex25,R.mipmap.ex26,R.mipmap.ex27,R.mipmap.ex28,
            R.mipmap.ex1n,R.mipmap.ex2n,R.mipmap.ex3n,R.mipmap.ex4n};

    /**
     * Third picture for each index, shown in imagesExpleC; unlike the other arrays, it has one
     * entry, up20, at two indices in a row.
     */
    private int[] exple ={R.mipmap.exple1,R.mipmap.exple2,R.mipmap.exple3,R.mipmap.exple4,R.mipmap.exple5,
            R.mipmap.exple6,R.mipmap.exple7,R.mipmap.exple8,R.mipmap.exple9,R.mipmap.exple10,R.mipmap.exple11,R.mipmap.exple12,
            R.mipmap.exple13,R.mipmap.exple14,R.mipmap.exple15,R.mipmap.exple16,R.mipmap.exple17,R.mipmap.exple18,R.mipmap.exple19,
            R.mipmap.exple20,R.mipmap.exple21,R.mipmap.exple22,R.mipmap.exple23,R.mipmap.exple24,R.mipmap.exple25,R.mipmap.exple26,
            R.mipmap.exple27,R.mipmap.exple28,R.mipmap.up20,R.mipmap.up20,R.mipmap.up5,R.mipmap.up16};

    /**
     * Taken from imageIds, so 32. Next wraps when i reaches this value while previous wraps to a
     * fixed 31, so both depend on every array holding exactly 32 entries.
     */
    private int count=imageIds.length;
    /** The tracing screen that draw opens: the capital letters' one here. */
    Class<?> drawActivity = BindiMawdiActivity.class;
    Animation in,out,loop,jump,fadeIN,in2,out2;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_capital_letter);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        MobileAds.initialize(getApplicationContext(), Constants.APP_ID);
        AdView adView = findViewById(R.id.adView_readC);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The launching intent must carry an int extra "adlam" from 0 to 31. With no extras,
        // getExtras returns null and this line throws; a value outside that range throws on the
        // array reads.
        i = getIntent().getExtras().getInt("adlam");
        play(song[i]);
        // Must run before the setFactory calls below, since it assigns the switchers and buttons
        // they use.
        Initialization();
        // To read adlam letter
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setLayoutParams(new
                        ImageSwitcher.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });


        // No in or out animation is set yet, so the first letter appears without one; the click
        // handlers set the animations before each change.
        imageSwitcher.setImageResource(imageIds[i]);

        exSwicher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setLayoutParams(new
                        ImageSwitcher.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });
        exSwicher.setImageResource(ex[i]);
        imagesExpleC.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setLayoutParams(new
                        ImageSwitcher.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });
        imagesExpleC.setImageResource(exple[i]);
        // here set the listener for the previous button
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous sets in2 and out2 while next sets in and out, so each direction
                // switches the letter with its own pair of animations.
                imageSwitcher.setInAnimation(in2);
                imageSwitcher.setOutAnimation(out2);
                imagesExpleC.setInAnimation(loop);
                exSwicher.setInAnimation(fadeIN);
                i--;
                // Wraps from the first entry to the last: at i = 0, a click gives -1, so i becomes
                // 31.
                if(i<0){
                    i=31;
                }
                exSwicher.setImageResource(ex[i]);
                imageSwitcher.setImageResource(imageIds[i]);
                imagesExpleC.setImageResource(exple[i]);

                // play releases the sound still playing, so quick clicks never overlap sounds.
                play(song[i]);

            }
        });
        // here set the listener for the next button
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imageSwitcher.setInAnimation(in);
                imageSwitcher.setOutAnimation(out);
                imagesExpleC.setInAnimation(loop);
                exSwicher.setInAnimation(fadeIN);

                i++;
                // Wraps past the last entry: at i = 31, a click gives 32, which equals count, so i
                // becomes 0.
                if(i == count){
                    i=0;
                }
                imageSwitcher.setImageResource(imageIds[i]);
                exSwicher.setImageResource(ex[i]);
                imagesExpleC.setImageResource(exple[i]);


                play(song[i]);
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so it stays on the back stack.
                startActivity(new Intent(getApplicationContext(), ReadFragmentActivity.class));
            }
        });
        draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the intent from whatever class drawActivity holds, so changing that field
                // changes the screen this button opens.
                Intent intent=new Intent(getApplicationContext(),drawActivity);
                // Passes the current index as "drawing" so the drawing screen opens on the same
                // letter. It traces the first 28 letters only, so the 4 after them open it on its
                // first letter.
                if (i < 28) {
                    intent.putExtra("drawing",i);
                }
                startActivity(intent);

            }
        });


    }
    // loads the animations and looks up the views
    private void Initialization() {

        // The animations are loaded once here and reused on every click.
        fadeIN = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_up_in);
        loop = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.disappear);
        jump= AnimationUtils.loadAnimation(getApplication(),R.anim.jump);
        in= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.in);
        out=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.out);
        in2= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.in2);
        out2=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.out2);
        // These lookups work only after setContentView, which onCreate calls before this method.
        previous = findViewById(R.id.previousC);
        next = findViewById(R.id.nextC);
        draw =findViewById(R.id.drawC);
        home = findViewById(R.id.homeC);
        imageSwitcher=findViewById(R.id.imagesSwitcherC);
        exSwicher = findViewById(R.id.exSwicherC);
        imagesExpleC = findViewById(R.id.imagesExpleC);

    }

    /**
     * Each call releases the player before it, which also stops its sound, and creates a new one.
     * The field keeps the latest one, which onStop uses, and the completion listener releases the
     * player once its sound ends.
     */
    private  void play(int path){

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(getApplicationContext(),path);

        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // The parameter shadows the field, so this releases the player that finished; the
                // field still refers to that player afterwards.
                mediaPlayer.release();
            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
        // The field may hold a player that the completion listener has already released; any
        // exception from stop or release is printed here rather than passed on.
        try{
            if(mediaPlayer!=null){
                mediaPlayer.stop();
                mediaPlayer.release();

            }


        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }



}
