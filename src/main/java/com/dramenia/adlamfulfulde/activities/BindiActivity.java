/*
 * Tracing screen that shows one of 28 letter images with a PaintView over it, plays the matching
 * sound, and lets the user pick a color and stroke width, clear, save, or step to the previous or
 * next image. onCreate looks up the views through Initialisation, takes an optional starting index
 * from the intent, sizes the PaintView, attaches its listeners and shows image i with its sound.
 * Saving passes a storage permission check and a yes/no dialog before writing a PaintView snapshot
 * to MediaStore. Interstitial ads appear after a color is chosen or a save succeeds, if one has
 * loaded.
 */
package com.dramenia.adlamfulfulde.activities;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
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

public class BindiActivity extends AppCompatActivity {

    private ImageSwitcher imageSwitcher;
    private PaintView paintView;
    private ImageView button, clearu, savest, prevs, nexts;
    private int defaultColor;
    /**
     * Request code passed to requestPermissions for write access.
     */
    private int MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 1;
    private int[] imageIds = {R.mipmap.wadlam1, R.mipmap.wadlam2, R.mipmap.wadlam3, R.mipmap.wadlam4,
            R.mipmap.wadlam5, R.mipmap.wadlam6, R.mipmap.wadlam7,
            R.mipmap.wadlam8, R.mipmap.wadlam9, R.mipmap.wadlam10,
            R.mipmap.wadlam11, R.mipmap.wadlam12, R.mipmap.wadlam13,
            R.mipmap.wadlam14, R.mipmap.wadlam14_1, R.mipmap.wadlam15,
            R.mipmap.wadlam16, R.mipmap.wadlam17, R.mipmap.wadlam18,
            R.mipmap.wadlam19, R.mipmap.wadlam20, R.mipmap.wadlam21,
            R.mipmap.wadlam22, R.mipmap.wadlam23, R.mipmap.wadlam24,
            R.mipmap.wadlam25, R.mipmap.wadlam26, R.mipmap.wadlam27};
    /**
     * Sound for each image, matched by index with imageIds; both hold 28 entries, so play(song[i])
     * and imageIds[i] stay in step.
     */
    private int[] song = {R.raw.son0,R.raw.son1,R.raw.son2,R.raw.son3,R.raw.son4,R.raw.son5,R.raw.son6,R.raw.son7,
            R.raw.son8,R.raw.son9,R.raw.son10,R.raw.son11,R.raw.son12,R.raw.son13,R.raw.son14,R.raw.son15,
            R.raw.son16,R.raw.son17,R.raw.son18,R.raw.son19,R.raw.son20,R.raw.son21,R.raw.son22,R.raw.son23,
            R.raw.son24,R.raw.son25,R.raw.son26,R.raw.son27,};
    private MediaPlayer mediaPlayer;
    private InterstitialAd mInterstitialAd;
    /**
     * i is the shared position in imageIds and song; count is fixed at 28 from imageIds when the
     * field is set.
     */
    private  int i = 0, count = imageIds.length;
    Animation jump, in, out, in2, out2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindi);
        // Applies the slide animations to the transition into this screen.
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);

        // Banner ad for this screen, requested as soon as the layout is set.
        MobileAds.initialize(BindiActivity.this,Constants.APP_ID);
        AdView mAdView_bindi = findViewById(R.id.adView_bindi);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView_bindi.loadAd(adRequest);


        Initialisation();

        try {
            // An optional drawing extra picks the starting image; it must be 0 to 27 because
            // imageIds[i] is read with it below. If reading it fails, the error is printed and i
            // stays 0.
            if (getIntent().hasExtra("drawing")) {
                Bundle bundle = getIntent().getExtras();
                i = bundle.getInt("drawing");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Declared final because the listeners below capture them.
        final TextView textView =  findViewById(R.id.textSize);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        final SeekBar seek = findViewById(R.id.seekBar);

        // Fills the metrics before initialize, which sizes the PaintView's bitmap from
        // heightPixels and widthPixels.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        paintView.initialize(displayMetrics);

        // Shows the bar's progress from before setProgress(44), which the listener then replaces.
        textView.setText(getString(R.string.size) + seek.getProgress());

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openColorPicker();
            }
        });

        try {
            seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // The bar value becomes the width for strokes started from now on; strokes
                    // already drawn keep the width stored in their Draw.
                    paintView.strokeWidth(seekBar.getProgress());
                    textView.setText(getString(R.string.size) + seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Set after the listener is attached, so the label and stroke width become 44 too.
            seek.setProgress(44);
        }catch (Exception e){
            e.printStackTrace();
        }


        clearu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.clear();
            }
        });

        savest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // With write permission already granted, saving starts at once; otherwise the
                // system prompt appears and saving continues in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(BindiActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    saveImage();
                } else {
                    ActivityCompat.requestPermissions(BindiActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE);
                }
            }
        });


        // The factory must be set before the first setImageResource, since the switcher shows
        // images in the views it creates, each scaled to fit inside the full frame.
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });

        // Shows the starting image and plays its sound.
        imageSwitcher.setImageResource(imageIds[i]);
        play(song[i]);

        try {
            prevs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Strokes are cleared first so a drawing does not carry over onto the next
                    // image.
                    paintView.clear();
                    i--;
                    // Wraps to the last image: from 0, i becomes -1 and then 27, which is count
                    // minus one for 28 images.
                    if (i < 0){
                        i = 27;
                    }
                    imageSwitcher.setImageResource(imageIds[i]);
                    play(song[i]);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            nexts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paintView.clear();
                    i++;

                    // Wraps forward: from 27, i becomes 28, equal to count, and resets to 0.
                    if (i == count){
                        i = 0;
                    }

                    imageSwitcher.setImageResource(imageIds[i]);
                    play(song[i]);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        MobileAds.initialize(this, Constants.APP_ID);
        // Loaded once here; openColorPicker and saveImage show it only when isLoaded reports true
        // and otherwise just log.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000005");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Must run before the listeners in onCreate are attached, since every view field used there is
     * set here.
     */
    private void Initialisation() {

        imageSwitcher = findViewById(R.id.imagesSwitcher);
        prevs = findViewById(R.id.previmg);
        nexts = findViewById(R.id.nextimg);
        clearu = findViewById(R.id.eraseimg);
        savest = findViewById(R.id.saveimg);
        paintView = findViewById(R.id.paintView);
        button =  findViewById(R.id.colorSmll);

        jump = AnimationUtils.loadAnimation(getApplication(),R.anim.jump);
        in = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.in);
        out = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.out);
        in2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.in2);
        out2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.out2);
    }

    private void openColorPicker() {
        // The dialog opens on defaultColor, which is the int default 0 until the first OK stores a
        // chosen color.
        AmbilWarnaDialog ambiColorDialog = new AmbilWarnaDialog(this, defaultColor,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                        Toast.makeText(BindiActivity.this, "???", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        defaultColor = color;
                        // Only strokes started after this call use the new color.
                        paintView.setColor(color);

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                        } else {

                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                        }
                    }

                });
        ambiColorDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty grantResults, as when the request is interrupted, falls through to the denial
        // toast just like a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.permission), Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void saveImage() {

        AlertDialog.Builder alertdialogBuilder = new AlertDialog.Builder(BindiActivity.this);
        alertdialogBuilder.setTitle(getString(R.string.save));
        alertdialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // This i is the dialog button, not the image index field. Enabling the cache lets
                // getDrawingCache return a bitmap of the PaintView's current strokes.
                paintView.setDrawingCacheEnabled(true);

                // The image is titled with a random UUID plus .png; insertImage returns null when
                // the insert fails, which leads to the error toast.
                String ImgSaved = MediaStore.Images.Media.insertImage(
                        getContentResolver(), paintView.getDrawingCache(),
                        UUID.randomUUID().toString() + ".png", "drawing");

                if (ImgSaved != null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.SAVED), Toast.LENGTH_SHORT).show();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();

                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.error), Toast.LENGTH_LONG).show();
                }

                // Dropping the cache means the next save captures a fresh snapshot instead of
                // reusing this one.
                paintView.destroyDrawingCache();
            }

        });
        alertdialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        alertdialogBuilder.show();
    }

    private void play(int son) {
        // Each call releases the player before it, which also stops its sound, and puts a new
        // one in the field, which onStop stops.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, son);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The parameter shadows the field: the finished player is released, but the field
                // still refers to it until the next play call replaces it.
                mediaPlayer.release();

                       }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops and releases the current player so its sound ends once the screen is no longer
        // visible; any exception from these calls is printed and ignored.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
