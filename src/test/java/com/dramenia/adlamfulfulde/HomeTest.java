/*
 * Checks under Robolectric how a user enters the app. The launcher intent opens the splash, which
 * starts HomeActivity within one second and finishes. Every home button starts its own screen, and
 * that screen then opens and is shown.
 */
package com.dramenia.adlamfulfulde;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dramenia.adlamfulfulde.activities.BindiActivity;
import com.dramenia.adlamfulfulde.activities.BindiMawdiActivity;
import com.dramenia.adlamfulfulde.activities.FeedbackActivity;
import com.dramenia.adlamfulfulde.activities.HomeActivity;
import com.dramenia.adlamfulfulde.activities.NumbersActivity;
import com.dramenia.adlamfulfulde.activities.ReadFragmentActivity;
import com.dramenia.adlamfulfulde.activities.ReadingActivity;
import com.dramenia.adlamfulfulde.activities.RuleQuizActivity;
import com.dramenia.adlamfulfulde.activities.SplashActivity;
import com.dramenia.adlamfulfulde.activities.WwordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void theLauncherOpensHomeAfterItsDelay() {
        // Resolving the launch intent through the package manager shows which activity is the
        // app's launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = open(SplashActivity.class, launch);

        // Running the main looper's tasks due within one second lets the splash's posted start
        // happen; started then takes that intent and checks its target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        started(splash, HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        HomeActivity home = open(HomeActivity.class);
        // Each row pairs a button id with the activity class that clicking it must start, matching
        // HomeActivity's open calls.
        Object[][] buttons = {{R.id.letters, ReadFragmentActivity.class}, {R.id.reading, ReadingActivity.class},
                {R.id.traceSmall, BindiActivity.class}, {R.id.traceCapital, BindiMawdiActivity.class},
                {R.id.traceWords, WwordActivity.class}, {R.id.numbers, NumbersActivity.class},
                {R.id.quizzes, RuleQuizActivity.class}, {R.id.feedback, FeedbackActivity.class}};
        for (Object[] button : buttons) {
            click(home, (Integer) button[0]);
            Class<? extends Activity> screen = ((Class<?>) button[1]).asSubclass(Activity.class);
            // started consumes the next intent the home screen started, so each click is checked
            // on its own. Opening that intent proves the screen builds and is shown.
            assertTrue(open(screen, started(home, screen)).getWindow().getDecorView().isShown());
        }
    }
}
