/*
 * Shows one of 28 images in an image switcher next to a paint view, for drawing, above a banner
 * ad. The field i picks the image: it starts from the optional "drawing" extra and the previous
 * and next buttons step it with wrap-around, clearing the canvas each time. A seek bar sets the
 * stroke width from 0 to 70, starting at 44, and a button opens a color picker for the paint
 * color. Saving needs write-storage permission; without it the app asks, and
 * onRequestPermissionsResult reopens the save dialog once it is granted. A confirmed save writes
 * the paint view's drawing cache to the media store under a random name.
 */
package com.dramenia.adlamfulfulde.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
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
import com.google.android.gms.ads.MobileAds;

import java.util.UUID;

import yuku.ambilwarna.AmbilWarnaDialog;

public class WwordActivity extends AppCompatActivity{

    /**
     * Index into imageIds of the image shown, kept in 0..27 by the previous and next handlers.
     */
    private int i = 0;
    private int j = 0;
    private PaintView paintView;
    /**
     * Starts at 0 and is the color the picker opens with; each OK in the picker replaces it, so
     * the picker reopens on the last chosen color.
     */
    private int defaultColor;
    private ImageView button;
    private ImageView prevs,nexts,clearu,savest;
    Animation jump , in , out, in2,out2;
    /**
     * Request code sent with the storage permission request from the save button.
     */
    private int MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE=1;
    private MediaPlayer mediaPlayer;
    private ImageSwitcher imageSwitcher;
    private int[] song= new int[]{
            R.raw.son0, R.raw.son1,R.raw.son2,R.raw.son3,R.raw.son4,R.raw.son5,
            R.raw.son6,R.raw.son7,R.raw.son8, R.raw.son9, R.raw.son10, R.raw.son11, R.raw.son12,
            R.raw.son13,R.raw.son14,R.raw.son15,R.raw.son16,R.raw.son17,R.raw.son18,R.raw.son19,
            R.raw.son20,R.raw.son21,R.raw.son22,R.raw.son23,R.raw.son24,R.raw.son25,R.raw.son26,
            R.raw.son27

    };
    /**
     * The order here fixes which image each index shows; the previous button wraps to the literal
     * 27, which is the last index only while this array holds 28 entries.
     */
    private int[] imageIds =new int[]{
            R.mipmap.world1, R.mipmap.world2,R.mipmap.world3, R.mipmap.world4,R.mipmap.world5,
            R.mipmap.world6,R.mipmap.world7,R.mipmap.world8,R.mipmap.world9,R.mipmap.world10,
            R.mipmap.world11,R.mipmap.world12, R.mipmap.world13, R.mipmap.world14, R.mipmap.world15,
            R.mipmap.world16,R.mipmap.world17,R.mipmap.world18, R.mipmap.world19, R.mipmap.world20,
            R.mipmap.world21,R.mipmap.world22,R.mipmap.world23, R.mipmap.world24,R.mipmap.world25,
            R.mipmap.world26,R.mipmap.world27,R.mipmap.world28

    };
    /**
     * Evaluated once at construction (28 here); the next button wraps when i reaches it.
     */
    private int count = imageIds.length;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wword);
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);

        MobileAds.initialize(getApplicationContext(),Constants.APP_ID);
        AdView mAdView = findViewById(R.id.adViewLand);
        AdRequest adReq = new AdRequest.Builder().build();
        mAdView.loadAd(adReq);

        // Must run before any listener below is attached, since it binds every view those
        // listeners use.
        Initialisation();

        // The extra must lie in 0..27, or imageIds[i] further down throws an index exception.
        if (getIntent().hasExtra("drawing")){
            i=getIntent().getExtras().getInt("drawing");
        }
        // Any exception in this block is printed and skipped, so onCreate goes on to set up the
        // remaining buttons.
        try {
            final TextView textView = findViewById(R.id.textSize23);
            DisplayMetrics metrics = new DisplayMetrics();
            final SeekBar seekBar = findViewById(R.id.seekBar23);
            // Reads the screen's display metrics and passes them to the paint view.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            paintView.initialize(metrics);
            // Shows the seek bar's layout value for now; setProgress(44) below replaces it through
            // the listener.
            textView.setText(getString(R.string.size)+seekBar.getProgress());

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openColorPicker();
                }
            });

            // Caps the stroke width the user can pick at 70.
            seekBar.setMax(70);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs on every change, including the programmatic setProgress(44), so the
                    // stroke width and label always match the bar.
                    paintView.strokeWidth(seekBar.getProgress());
                    textView.setText(getString(R.string.size)+seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Set after the listener is attached, so the stroke width and the label follow it.
            seekBar.setProgress(44);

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
                // With the permission held, the dialog opens at once; otherwise the request's
                // answer arrives in onRequestPermissionsResult, which opens the same dialog on a
                // grant.
                if (ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE )
                        == PackageManager.PERMISSION_GRANTED)
                {
                    saveImage();}
                else {
                    ActivityCompat.requestPermissions(WwordActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE);
                }
            }
        });

        // The factory must be set before setImageResource, because the switcher builds its two
        // child ImageViews from it.
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView myView = new ImageView(getApplicationContext());
                // CENTER_INSIDE keeps the aspect ratio and only shrinks images that are larger
                // than the view.
                myView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                myView.setLayoutParams(new ImageSwitcher.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
                return myView;
            }
        });
        imageSwitcher.setImageResource(imageIds[i]);

        prevs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Clears first so strokes drawn over one image do not carry over to the next.
              paintView.clear();
                i--;
                // From the first image: i goes 0 to -1 and wraps to 27, the last image.
                if (i < 0) {
                    i = 27;
                }
                imageSwitcher.setImageResource(imageIds[i]);
            }});

        nexts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paintView.clear();
                i++;
                // From the last image: i goes 27 to 28, which equals count, and wraps to 0.
                if (i == count) {
                    i = 0;
                }
                imageSwitcher.setImageResource(imageIds[i]);
            }
        });
    }

    /**
     * Binds the views the click handlers use and loads five animations from resources into fields.
     */
    private void Initialisation() {
        imageSwitcher = this.findViewById(R.id.imagesSwitcherB3);
        prevs = this.findViewById(R.id.previmg23);
        nexts = this.findViewById(R.id.nextimg23);
        clearu = findViewById(R.id.eraseimg23);
        savest = findViewById(R.id.saveimg23);
        paintView = this.findViewById(R.id.paintViewB3);
        button = findViewById(R.id.colorCapital3);
        jump = AnimationUtils.loadAnimation(getApplication(), R.anim.jump);
        in = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.in);
        out = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.out);
        in2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.in2);
        out2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.out2);

    }

    /**
     * Opens the picker on defaultColor; OK stores the new color and hands it to the paint view,
     * while Cancel only shows a short toast and keeps the old color.
     */
    private void openColorPicker() {
        AmbilWarnaDialog ambilWarna = new AmbilWarnaDialog(this
                , defaultColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
               Toast.makeText(getApplicationContext(), "indisponible", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
                defaultColor = color;
                paintView.setColor(color);
            }
        });
        ambilWarna.show();
    }

    /**
     * Asks for confirmation before saving; only the positive button writes anything.
     */
    private void saveImage() {

        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        dialogbuilder.setTitle(getString(R.string.save));
        dialogbuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Enabling the cache lets getDrawingCache return a bitmap of what the paint view
                // shows now.
                paintView.setDrawingCacheEnabled(true);
                String imgSaved = MediaStore.Images.Media.insertImage(
                        getContentResolver(), paintView.getDrawingCache(),
                        UUID.randomUUID().toString() + ".png", "drawing");
                // insertImage returns null when the media store does not accept the bitmap, which
                // leads to the error toast.
                if (imgSaved != null) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.SAVED),Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.error,
                            Toast.LENGTH_LONG).show();
                }
                // Dropping the cache after each save makes the next save capture the drawing as it
                // is then.
                paintView.destroyDrawingCache();
            }
        });
        dialogbuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        dialogbuilder.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // The null check skips stop and release when no player was ever created.
            if(mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

            // Reads only the first result, matching the single permission requested by the save
            // button; a denial or an empty result shows a toast instead.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImage();
            } else {
                Toast.makeText(getApplicationContext(),getString(R.string.permission), Toast.LENGTH_SHORT).show();
            }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
