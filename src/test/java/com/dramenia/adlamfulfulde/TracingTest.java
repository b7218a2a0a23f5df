/*
 * Tests for three tracing screens, each showing one picture from a numbered set with a paint view
 * drawn over it. Each test opens a screen, draws on the paint view with synthetic touch events
 * from touch and stroke, then reads single pixels back with pixel, which renders the view into a
 * fresh bitmap. The asserts check the picture shown, the sound played, toast texts, dialog answers
 * and what was inserted into the media store.
 */
package com.dramenia.adlamfulfulde;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dramenia.adlamfulfulde.Adepters.PaintView;
import com.dramenia.adlamfulfulde.activities.BindiActivity;
import com.dramenia.adlamfulfulde.activities.BindiMawdiActivity;
import com.dramenia.adlamfulfulde.activities.WwordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes drawing on a Canvas produce real pixels, which pixel reads back.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TracingTest extends AppTest {

    /**
     * This is the value pixel returns wherever no stroke was drawn, because a new ARGB_8888 bitmap
     * starts fully transparent.
     */
    private static final int NONE = Color.TRANSPARENT;

    @Test
    public void eachScreenOpensOnTheGivenPictureOrTheFirst() {
        // The "drawing" extra picks the start picture: 3 shows cadlam4 and plays son3.
        BindiMawdiActivity capital = open(BindiMawdiActivity.class, new Intent().putExtra("drawing", 3));
        assertEquals(R.mipmap.cadlam4, shown(capital.findViewById(R.id.imagesSwitcherB)));
        assertPlayed(R.raw.son3);

        BindiActivity small = open(BindiActivity.class);
        // Without the extra the screen opens on the first picture, wadlam1 with son0.
        assertEquals(R.mipmap.wadlam1, shown(small.findViewById(R.id.imagesSwitcher)));
        assertPlayed(R.raw.son0);

        WwordActivity words = open(WwordActivity.class, new Intent().putExtra("drawing", 16));
        assertEquals(R.mipmap.world17, shown(words.findViewById(R.id.imagesSwitcherB3)));
    }

    @Test
    public void nextAndPreviousWrapClearTheStrokesAndShowTheNewPicture() {
        BindiActivity small = open(BindiActivity.class);
        PaintView paint = small.findViewById(R.id.paintView);
        stroke(paint, 50, 150, 50);
        // Going back from the first picture wraps to wadlam27. The pixel check at y 50 then shows
        // that the stroke just drawn was cleared.
        click(small, R.id.previmg);
        assertEquals(R.mipmap.wadlam27, shown(small.findViewById(R.id.imagesSwitcher)));
        assertPlayed(R.raw.son27);
        assertEquals(NONE, pixel(paint, 100, 50));
        click(small, R.id.nextimg);
        assertEquals(R.mipmap.wadlam1, shown(small.findViewById(R.id.imagesSwitcher)));
        assertPlayed(R.raw.son0);

        BindiMawdiActivity capital = open(BindiMawdiActivity.class, new Intent().putExtra("drawing", 27));
        // Starting at 27, the next button wraps round to cadlam1 and son0.
        click(capital, R.id.nextimg2);
        assertEquals(R.mipmap.cadlam1, shown(capital.findViewById(R.id.imagesSwitcherB)));
        assertPlayed(R.raw.son0);

        WwordActivity words = open(WwordActivity.class, new Intent().putExtra("drawing", 24));
        click(words, R.id.nextimg23);
        assertEquals(R.mipmap.world26, shown(words.findViewById(R.id.imagesSwitcherB3)));
    }

    @Test
    public void aFingerStrokeIsDrawnInTheColourAndWidthAndSmallMovesAreDropped() {
        PaintView paint = open(BindiActivity.class).findViewById(R.id.paintView);
        // Down at 50, accepted moves to 100 and 150, then a move of 15 px, under the tolerance.
        touch(paint, MotionEvent.ACTION_DOWN, 50, 50);
        touch(paint, MotionEvent.ACTION_MOVE, 100, 50);
        touch(paint, MotionEvent.ACTION_MOVE, 150, 50);
        touch(paint, MotionEvent.ACTION_MOVE, 165, 50);
        touch(paint, MotionEvent.ACTION_UP, 165, 50);
        // x 125 lies between the accepted points 100 and 150.
        assertEquals(Color.BLUE, pixel(paint, 125, 50));
        // Width 44, as the size bar shows: 20 px from the line is inside, 25 px is not; the
        // dropped move is not drawn.
        assertEquals(Color.BLUE, pixel(paint, 125, 70));
        assertEquals(NONE, pixel(paint, 125, 75));
        // The last accepted point is 150, so x 180 is 30 px away, more than the 22 px half width,
        // and stays clear. Had the move to 165 been drawn, 180 would be only 15 px from it and
        // would be blue.
        assertEquals(NONE, pixel(paint, 180, 50));
    }

    @Test
    public void theSizeBarSetsTheWidthOfLaterStrokesAndTheLabel() {
        BindiMawdiActivity capital = open(BindiMawdiActivity.class);
        PaintView paint = capital.findViewById(R.id.paintViewB);
        stroke(paint, 50, 150, 50);
        ((SeekBar) capital.findViewById(R.id.seekBar2)).setProgress(10);
        assertEquals(capital.getString(R.string.size) + 10, ((TextView) capital.findViewById(R.id.textSize2)).getText().toString());
        stroke(paint, 50, 150, 120);
        // At y 60, 10 px from the first line at y 50, the pixel is still blue, so the earlier
        // stroke kept its width of 44.
        assertEquals(Color.BLUE, pixel(paint, 100, 60));
        // With width 10 the half width is 5: y 123 is 3 px from the line at 120 and is drawn, y
        // 128 is 8 px away and is not.
        assertEquals(Color.BLUE, pixel(paint, 100, 123));
        assertEquals(NONE, pixel(paint, 100, 128));
    }

    @Test
    public void theColourPickerSetsTheColourOnOkAndKeepsItOnCancel() {
        WwordActivity words = open(WwordActivity.class);
        PaintView paint = words.findViewById(R.id.paintViewB3);
        click(words, R.id.colorCapital3);
        // Cancelling shows the "indisponible" toast and leaves the colour blue.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ShadowToast.showedToast("indisponible"));
        stroke(paint, 50, 150, 50);
        assertEquals(Color.BLUE, pixel(paint, 100, 50));

        click(words, R.id.colorCapital3);
        // The picker opens on colour 0, which it shows opaque: black.
        answer(DialogInterface.BUTTON_POSITIVE);
        stroke(paint, 50, 150, 120);
        assertEquals(Color.BLACK, pixel(paint, 100, 120));
        // The first stroke is still blue, so a new colour affects only later strokes.
        assertEquals(Color.BLUE, pixel(paint, 100, 50));
    }

    @Test
    public void clearRemovesEveryStroke() {
        WwordActivity words = open(WwordActivity.class);
        PaintView paint = words.findViewById(R.id.paintViewB3);
        stroke(paint, 50, 150, 50);
        stroke(paint, 50, 150, 120);
        click(words, R.id.eraseimg23);
        assertEquals(NONE, pixel(paint, 100, 50));
        assertEquals(NONE, pixel(paint, 100, 120));
    }

    @Test
    public void saveAsksForThePermissionAndARefusalIsTold() {
        BindiActivity small = open(BindiActivity.class);
        click(small, R.id.saveimg);
        // Tapping save asks for the write permission.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(small).getLastRequestedPermission().requestedPermissions);
        // Passing a refusal with request code 1 to the result callback must produce the permission
        // toast.
        small.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(small.getString(R.string.permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveStoresTheDrawingInTheGalleryOnceYesIsTapped() {
        // The permission is granted in advance, so save opens the confirmation dialog straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BindiMawdiActivity capital = open(BindiMawdiActivity.class);
        stroke(capital.findViewById(R.id.paintViewB), 50, 150, 50);
        click(capital, R.id.saveimg2);
        assertEquals(capital.getString(R.string.save), dialogTitle());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(capital.getString(R.string.SAVED), ShadowToast.getTextOfLatestToast());
        // The shadow resolver records each insert, and the first recorded one holds the new
        // picture's values.
        ContentValues stored = shadowOf(capital.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The file name must be 36 hex digits and hyphens followed by .png, which is the form of a
        // UUID.
        assertTrue(stored.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("[0-9a-f-]{36}\\.png"));
    }

    @Test
    public void aFailedStoreIsTold() {
        // Registering RefusingGallery under the media store authority sends the activity's insert
        // to a provider that returns null.
        ProviderInfo gallery = new ProviderInfo();
        gallery.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(RefusingGallery.class).create(gallery);
        WwordActivity words = open(WwordActivity.class);
        // The grant goes straight to the result callback, which then leads to the confirmation
        // dialog answered on the next line.
        words.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(words.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    /** A gallery that stores nothing. */
    public static class RefusingGallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * The null URI is the failed store that makes the activity show its error toast.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void touch(PaintView paint, int action, float x, float y) {
        // The down time and event time are both 0 and no meta keys are set. The view only needs
        // the action and coordinates.
        paint.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * One down, one move and one up, with no move below the tolerance, gives a straight line from
     * fromX to toX at height y.
     */
    private static void stroke(PaintView paint, float fromX, float toX, float y) {
        touch(paint, MotionEvent.ACTION_DOWN, fromX, y);
        touch(paint, MotionEvent.ACTION_MOVE, toX, y);
        touch(paint, MotionEvent.ACTION_UP, toX, y);
    }

    private static int pixel(PaintView paint, int x, int y) {
        // The bitmap matches the view's current size, so x and y must lie inside it or getPixel
        // throws.
        Bitmap picture = Bitmap.createBitmap(paint.getWidth(), paint.getHeight(), Bitmap.Config.ARGB_8888);
        paint.draw(new Canvas(picture));
        return picture.getPixel(x, y);
    }
}
