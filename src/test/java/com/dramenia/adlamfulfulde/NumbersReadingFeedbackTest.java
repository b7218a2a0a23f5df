/*
 * Covers the numbers grid and viewer, the reading pages and the feedback form. The ten number
 * images pass their tapped position as "adlamn", which selects both the image and the sound. The
 * reading screen steps through 21 pages and wraps at both ends. The feedback form starts a chooser
 * around a mail intent only when subject and message are both filled, and otherwise shows the
 * error toast.
 */
package com.dramenia.adlamfulfulde;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.dramenia.adlamfulfulde.activities.FeedbackActivity;
import com.dramenia.adlamfulfulde.activities.NumbersActivity;
import com.dramenia.adlamfulfulde.activities.ReadingActivity;
import com.dramenia.adlamfulfulde.activities.ViewNumberActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class NumbersReadingFeedbackTest extends AppTest {

    @Test
    public void tappingANumberOpensItsViewer() {
        NumbersActivity numbers = open(NumbersActivity.class);
        GridView grid = numbers.findViewById(R.id.gridViewNumber);
        assertEquals(10, grid.getCount());
        assertEquals(R.mipmap.ad0, shown(grid.getChildAt(0)));
        assertEquals(R.mipmap.adl9, grid.getAdapter().getItem(9));
        for (int p : new int[]{3, 9}) {
            // The view passed is always the first cell; only the position decides the extra, as 3
            // and 9 show.
            grid.performItemClick(grid.getChildAt(0), p, p);
            assertEquals(p, started(numbers, ViewNumberActivity.class).getIntExtra("adlamn", -1));
        }
    }

    @Test
    public void theNumberViewerShowsAndSoundsItsNumber() {
        // Each row holds an index, the image it must show and the sound it must play, for the
        // first number and for a middle one.
        int[][] shows = {{0, R.mipmap.ad0, R.raw.num0}, {7, R.mipmap.adl7, R.raw.num7}};
        for (int[] number : shows) {
            ViewNumberActivity viewer = open(ViewNumberActivity.class, new Intent().putExtra("adlamn", number[0]));
            assertEquals(number[1], shown(viewer.findViewById(R.id.numberImage)));
            assertPlayed(number[2]);
        }
    }

    @Test
    public void theReadingPagesStepAndWrapAtBothEnds() {
        ReadingActivity reading = open(ReadingActivity.class);
        assertEquals(R.drawable.up1, shown(reading.findViewById(R.id.imagesSwitchernR)));
        click(reading, R.id.nextnR);
        assertEquals(R.drawable.up2, shown(reading.findViewById(R.id.imagesSwitchernR)));
        // From page 2, one step back returns to page 1 and the next step wraps to the last page,
        // up21; next from there wraps to up1.
        click(reading, R.id.previousnR);
        click(reading, R.id.previousnR);
        assertEquals(R.drawable.up21, shown(reading.findViewById(R.id.imagesSwitchernR)));
        click(reading, R.id.nextnR);
        assertEquals(R.drawable.up1, shown(reading.findViewById(R.id.imagesSwitchernR)));
    }

    @Test
    public void sendOpensAChooserOverTheFeedbackMail() {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedbackSubject)).setText("Letters");
        ((EditText) feedback.findViewById(R.id.feedbackMsg)).setText("The sound of letter 5");
        click(feedback, R.id.send_feedback);
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent as its EXTRA_INTENT; the subject and message fields
        // become EXTRA_SUBJECT and EXTRA_TEXT, and the recipient list is EXTRA_EMAIL.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Letters", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The sound of letter 5", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anEmptyFieldIsToldAndNothingOpens() {
        // Each pass fills one field only, subject and then message, so each empty field is tried
        // alone; a null next activity shows nothing was started.
        for (int filled : new int[]{R.id.feedbackSubject, R.id.feedbackMsg}) {
            FeedbackActivity feedback = open(FeedbackActivity.class);
            ((EditText) feedback.findViewById(filled)).setText("Only this");
            click(feedback, R.id.send_feedback);
            assertEquals(feedback.getString(R.string.error), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(feedback).getNextStartedActivity());
        }
    }
}
