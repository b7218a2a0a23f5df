/*
 * Runs a letter tracing screen: an ImageSwitcher shows one of 28 letter images while its sound
 * plays, and the user draws over it on a PaintView whose color and stroke width come from a color
 * picker and a seek bar. The index i picks the image and the sound together, and the previous and
 * next buttons wrap it around and clear the drawing. Saving needs the write permission; if it is
 * missing, it is requested and onRequestPermissionsResult opens the save dialog once granted. An
 * interstitial ad, loaded in onCreate, is shown after a color is picked or a drawing is saved, if
 * it has loaded.
 */
package com.dramenia.adlamfulfulde.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dramenia.adlamfulfulde.Adepters.Constants;
import com.dramenia.adlamfulfulde.Adepters.PaintView;
import com.dramenia.adlamfulfulde.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.UUID;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Keeps one MediaPlayer and one letter index as fields, so the navigation handlers, play and
 * onStop all work on the same state.
 */
public class BindiMawdiActivity extends AppCompatActivity {

    private ImageView clearu, savest, nexts, prevs; // small_buttons
    private ImageView button;
    private PaintView paintView;
    private ImageSwitcher imageSwitcher;
    private MediaPlayer mediaPlayer;
    Animation in, out, in2, out2,jump;
    /**
     * Starts at 0 and is passed to the color picker as its initial color; onOk stores the last
     * chosen color here so the picker reopens on it.
     */
    private int defaultColor;
    /**
     * i is the current letter, used as the index into both imageIds and song, so the two arrays
     * must keep the same length and order.
     */
    private int i = 0, j = 0;
    private InterstitialAd mInterstitialAd;

    // the sounds and images of each letter
    private int[] song = {R.raw.son0, R.raw.son1, R.raw.son2, R.raw.son3, R.raw.son4, R.raw.son5,
            R.raw.son6, R.raw.son7, R.raw.son8, R.raw.son9, R.raw.son10, R.raw.son11, R.raw.son12,
            R.raw.son13, R.raw.son14, R.raw.son15, R.raw.son16, R.raw.son17, R.raw.son18,
            R.raw.son19, R.raw.son20, R.raw.son21, R.raw.son22, R.raw.son23, R.raw.son24, R.raw.son25,
            R.raw.son26, R.raw.son27};

    /**
     * Holds 28 letter images in the same order as song, so imageIds[k] and song[k] belong to the
     * same letter.
     */
    private int[] imageIds = new int[]{R.mipmap.cadlam1, R.mipmap.cadlam2, R.mipmap.cadlam3, R.mipmap.cadlam4,
            R.mipmap.cadlam5, R.mipmap.cadlam6, R.mipmap.cadlam7, R.mipmap.cadlam8, R.mipmap.cadlam9,
            R.mipmap.cadlam10, R.mipmap.cadlam11, R.mipmap.cadlam12, R.mipmap.cadlam13, R.mipmap.cadlam14,
            R.mipmap.cadlam15, R.mipmap.cadlam16, R.mipmap.cadlam17, R.mipmap.cadlam18, R.mipmap.cadlam19,
            R.mipmap.cadlam20, R.mipmap.cadlam21, R.mipmap.cadlam22, R.mipmap.cadlam23, R.mipmap.cadlam24,
            R.mipmap.cadlam25, R.mipmap.cadlam26, R.mipmap.cadlam27, R.mipmap.cadlam28};
    /**
     * Equals 28 here; the next button wraps to 0 when i reaches it, while the previous button
     * wraps to the fixed value 27.
     */
    private int count = imageIds.length;
    /**
     * Request code sent with the permission request; onRequestPermissionsResult does not compare
     * it, so any result reaching it can lead to saveImage.
     */
    private int MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindi_mawdi);
        //start slide in animation
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        //BANNER_AD
        MobileAds.initialize(getApplicationContext(), Constants.APP_ID);
        AdView mAdView_bindi_mawdi = findViewById(R.id.adView_bindi_mawdi);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView_bindi_mawdi.loadAd(adRequest);
        // linking objets and xml element and animations
        Initialisation();
        Initialisation();
        //Getting the index passed by another activity
        if (getIntent().hasExtra("drawing")) {
            // The extra is used directly as an index into imageIds and song below, so a caller
            // must pass 0 to 27; without the extra the first letter is shown.
            i = getIntent().getExtras().getInt("drawing");
        }
        // stroke size label and seek bar
        final TextView textView = findViewById(R.id.textSize2);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        final SeekBar seekBar = findViewById(R.id.seekBar2);
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics); //get the height and width
        // Fills the metrics with the screen size and hands them to the PaintView before the seek
        // bar or color picker can change its settings.
        paintView.initialize(displayMetrics);
        // Shows the layout's starting progress until setProgress(44) below reaches the listener.
        textView.setText(getString(R.string.size) + seekBar.getProgress()); // set the text
        // color picker
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openColorPicker();

            }
        });

        //  changing the stroke
        seekBar.setMax(70);
        // Both the stroke width and the label follow the bar's progress, from 0 to 70; dragging to
        // 30, for example, sets a width of 30 and shows the size text followed by 30.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintView.strokeWidth(seekBar.getProgress());
                textView.setText(getString(R.string.size) + seekBar.getProgress()); // update the text
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Set after the listener is attached, so the value 44 reaches paintView and the label.
        seekBar.setProgress(44);
        // clear all the drawing
        clearu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.clear();
            }
        });
        // check permission writing
        savest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save dialog opens only while the write permission is held; otherwise the
                // system asks the user and the answer comes back to onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(BindiMawdiActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    ActivityCompat.requestPermissions(BindiMawdiActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE);
                }


            }
        });

        // factory creating the views of the image switcher
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // Each view fills the switcher and scales the letter image down to fit when it is
                // larger, so no part of it is cropped.
                ImageView mImageView = new ImageView(getApplicationContext());
                mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mImageView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
                return mImageView;
            }
        });
        // The factory has to be set before this first setImageResource, because the switcher takes
        // the views it shows from it.
        imageSwitcher.setImageResource(imageIds[i]);
        play(song[i]);
        //navigation button
        prevs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means a drawing never carries over onto another letter.
                paintView.clear();
                i--;
                // Going back from the first letter, index 0, lands on 27, the last one.
                if (i < 0) {
                    i = 27;
                }
                imageSwitcher.setImageResource(imageIds[i]);
                play(song[i]);

            }
        });
        nexts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paintView.clear();
                i++;
                // Going forward from index 27 gives 28, equal to count, which wraps back to 0.
                if (i == count) i = 0;
                imageSwitcher.setImageResource(imageIds[i]);
                play(song[i]);


            }
        });
        // load interstitial_ads
        MobileAds.initialize(this, Constants.APP_ID);
        // Loaded here and shown later from openColorPicker's onOk and from a successful save, each
        // time only when isLoaded reports true.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


    }


    // bind the views and load the animations
    private void Initialisation() {
        // Must run after setContentView, since findViewById looks the views up in the layout it
        // set.
        imageSwitcher = findViewById(R.id.imagesSwitcherB);
        prevs = findViewById(R.id.previmg2);
        nexts = findViewById(R.id.nextimg2);
        clearu = findViewById(R.id.eraseimg2);
        savest = findViewById(R.id.saveimg2);
        paintView = findViewById(R.id.paintViewB);
        button = findViewById(R.id.colorCapital);
        jump = AnimationUtils.loadAnimation(getApplication(),R.anim.jump);
        in = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.in);
        out = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.out);
        in2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.in2);
        out2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.out2);
    }

    // handler button color picker
    private void openColorPicker() {
        // The dialog opens on defaultColor; OK stores and applies the chosen color and may show
        // the interstitial, while cancel only shows a short toast and keeps the old color.
        AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(BindiMawdiActivity.this, defaultColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
                Toast.makeText(getApplicationContext(),"indisponible",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                defaultColor = color;
                paintView.setColor(color);
                // display the interstitials
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }
        });
        ambilWarnaDialog.show();
    }

    //start method to save the paintView image
    private void saveImage() {
        // Asks for confirmation first; only the positive button writes anything to the media
        // store.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.save));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //Get access to bitmap image view
                paintView.setDrawingCacheEnabled(true);
                //Get access to the view that shows drawing
                Bitmap bitmap = paintView.getDrawingCache();
                //Save the bitmap to the media store
                String savedImageURL = MediaStore.Images.Media.insertImage(
                        getContentResolver(), bitmap, UUID.randomUUID().toString() + ".png", "drawing"
                );
                // insertImage returns the new entry's URI string, or null when the write fails;
                // the title is a random UUID plus .png, so each save gets its own title, and null
                // selects the error toast and skips the ad.
                if (savedImageURL != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.SAVED), Toast.LENGTH_SHORT).show();
                    // display the interstitials
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }


                } else {
                    Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
                }
                // Runs on both paths, dropping the cached bitmap so the next save builds a fresh
                // one from the drawing as it is then.
                paintView.destroyDrawingCache();
            }
        });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // cancel the dialogInterface
                dialogInterface.cancel();

            }
        });
        builder.show();

    }

    // method that reads the audio file
    private void play(int son) {
        // Each call releases the player before it, which also stops its clip, and creates a new
        // one; the completion listener releases each player when its clip ends.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, son);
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
        // Stops and releases the latest player when the screen leaves view; any exception from
        // stop or release is caught and printed, so leaving the screen does not fail here.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, whatever the request code, as this screen asks for one
        // permission; a grant goes straight on to the save dialog, anything else shows a toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.permission), Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
