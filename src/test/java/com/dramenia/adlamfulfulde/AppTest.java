package com.dramenia.adlamfulfulde;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the host's media decoder and the ways a user reaches a screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The sounds that players were made for, in order. */
    protected final List<DataSource> sounds = new ArrayList<>();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void knowEverySound() {
        // A device decodes the app's sounds; Robolectric's player only plays what it is told of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** No player that the app made is still playing. */
    protected void assertSilent() {
        for (ShadowMediaPlayer player : players) {
            assertFalse(player.isReallyPlaying());
        }
    }

    protected void assertPlayed(int rawId) {
        assertEquals(source(rawId), sounds.get(sounds.size() - 1));
    }

    protected static DataSource source(int rawId) {
        return DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
    }

    /**
     * The resource of the image that the view, or the switcher, shows. Robolectric's ViewAnimator
     * keeps the displayed index to itself, so a switcher there always sets its image on getNextView.
     */
    protected static int shown(View view) {
        ImageView image = (ImageView) (view instanceof ImageSwitcher ? ((ImageSwitcher) view).getNextView() : view);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    protected static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog shown last, the app's or the colour picker's. */
    protected static void answer(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        idle();
    }

    protected static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    /** The screen that the activity started last, checked to be the given one. */
    protected static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
