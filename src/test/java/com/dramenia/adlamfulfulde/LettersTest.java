/*
 * Exercises the letter section: ReadFragmentActivity's full-screen layout, toolbar and seven tabs;
 * the small and capital grids, which open a viewer on the tapped position; and the two viewers.
 * The viewers show a letter with two example images, sound it, step and wrap through 32 letters,
 * and open the tracing screens. The assertions trace that position p shows images numbered p plus
 * 1 and plays son p. letter builds a viewer's intent, and assertLetter checks its three switchers
 * and the last sound played.
 */
package com.dramenia.adlamfulfulde;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dramenia.adlamfulfulde.activities.BindiActivity;
import com.dramenia.adlamfulfulde.activities.BindiMawdiActivity;
import com.dramenia.adlamfulfulde.activities.ReadFragmentActivity;
import com.dramenia.adlamfulfulde.activities.ViewCapitalLetterActivity;
import com.dramenia.adlamfulfulde.activities.ViewLetterActivity;
import com.dramenia.adlamfulfulde.fragment.CapitalFragment;
import com.dramenia.adlamfulfulde.fragment.SmallFragment;
import com.dramenia.adlamfulfulde.fragment.aaaaFragment;
import com.dramenia.adlamfulfulde.fragment.eeeeFragment;
import com.dramenia.adlamfulfulde.fragment.iiiiFragment;
import com.dramenia.adlamfulfulde.fragment.ooooFragment;
import com.dramenia.adlamfulfulde.fragment.uuuuFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LettersTest extends AppTest {

    @Test
    public void theLetterScreenIsFullScreenWithItsToolbarAndSevenTabs() {
        ReadFragmentActivity letters = open(ReadFragmentActivity.class);
        // FLAG_FULLSCREEN is one bit of the window flags, so it is tested with a mask rather than
        // by equality.
        assertTrue((letters.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The toolbar is the action bar: the title that the screen gives it, none, is the toolbar's.
        assertTrue(letters.getSupportActionBar().isShowing());
        assertEquals("", ((Toolbar) letters.findViewById(R.id.main_page_toolbar)).getTitle().toString());

        TabLayout tabs = letters.findViewById(R.id.mainTabs);
        ViewPager pager = letters.findViewById(R.id.viewPager);
        // Titles and page classes follow TabAccessorAdapter's order, so index k of each names a
        // tab and the fragment it must show.
        int[] titles = {R.string.small_letters, R.string.capital_letters, R.string.vowel_a, R.string.vowel_e,
                R.string.vowel_i, R.string.vowel_o, R.string.vowel_u};
        Class<?>[] pages = {SmallFragment.class, CapitalFragment.class, aaaaFragment.class, eeeeFragment.class,
                iiiiFragment.class, ooooFragment.class, uuuuFragment.class};
        assertEquals(7, tabs.getTabCount());
        for (int k = 0; k < 7; k++) {
            assertEquals(letters.getString(titles[k]), tabs.getTabAt(k).getText().toString());
            tabs.getTabAt(k).select();
            idle();
            assertEquals(k, pager.getCurrentItem());
            boolean shows = false;
            // A pager keeps more than one fragment attached, so the check looks for one of the
            // expected class whose view is actually shown.
            for (Fragment page : letters.getSupportFragmentManager().getFragments()) {
                shows |= page.getClass() == pages[k] && page.getView().isShown();
            }
            assertTrue(pages[k].getSimpleName(), shows);
        }
    }

    @Test
    public void tappingASmallLetterOpensItsViewer() {
        tapInGrid(0, R.id.gridViewsmall, R.mipmap.adlam1_1, R.mipmap.ad1114, ViewLetterActivity.class);
    }

    @Test
    public void tappingACapitalLetterOpensItsViewer() {
        tapInGrid(1, R.id.gridView2, R.mipmap.adlam1_2, R.mipmap.ad1124, ViewCapitalLetterActivity.class);
    }

    /**
     * tab selects the page holding the grid; first and last are the images expected at positions 0
     * and 31.
     */
    private void tapInGrid(int tab, int gridId, int first, int last, Class<?> viewer) {
        ReadFragmentActivity letters = open(ReadFragmentActivity.class);
        ((TabLayout) letters.findViewById(R.id.mainTabs)).getTabAt(tab).select();
        idle();
        GridView grid = letters.findViewById(gridId);
        // Both grids hold 32 letters, and the first cell's image and the adapter's item 31 pin
        // down the two ends.
        assertEquals(32, grid.getCount());
        assertEquals(first, shown(grid.getChildAt(0)));
        assertEquals(last, grid.getAdapter().getItem(31));
        for (int p : new int[]{4, 29}) {
            // The view passed is always the first cell; only the position varies, and it must
            // arrive as the "adlam" extra, so tapping 29 passes 29.
            grid.performItemClick(grid.getChildAt(0), p, p);
            assertEquals(p, started(letters, viewer).getIntExtra("adlam", -1));
        }
    }

    @Test
    public void theCapitalViewerShowsAndSoundsEachLetterAndWraps() {
        ViewCapitalLetterActivity viewer = open(ViewCapitalLetterActivity.class, letter(4));
        // Position 4 shows the fifth letter, adlam5_2 with ex5 and exple5, and plays son4.
        assertLetter(viewer, R.mipmap.adlam5_2, R.mipmap.ex5, R.mipmap.exple5, R.raw.son4);
        click(viewer, R.id.nextC);
        assertLetter(viewer, R.mipmap.adlam6_2, R.mipmap.ex6, R.mipmap.exple6, R.raw.son5);
        // Two steps back from 5 land on 3, and drawing then passes that current position as
        // "drawing".
        click(viewer, R.id.previousC);
        click(viewer, R.id.previousC);
        assertLetter(viewer, R.mipmap.adlam4_2, R.mipmap.ex4, R.mipmap.exple4, R.raw.son3);
        click(viewer, R.id.drawC);
        assertEquals(3, started(viewer, BindiMawdiActivity.class).getIntExtra("drawing", -1));
        click(viewer, R.id.homeC);
        started(viewer, ReadFragmentActivity.class);
    }

    @Test
    public void theSmallViewerShowsSmallLettersAndDrawsThem() {
        ViewLetterActivity viewer = open(ViewLetterActivity.class, letter(10));
        assertLetter(viewer, R.mipmap.adlam11_1, R.mipmap.ex11, R.mipmap.exple11, R.raw.son10);
        click(viewer, R.id.drawC);
        assertEquals(10, started(viewer, BindiActivity.class).getIntExtra("drawing", -1));
    }

    @Test
    public void theViewersWrapAtBothEnds() {
        ViewLetterActivity small = open(ViewLetterActivity.class, letter(0));
        click(small, R.id.previousC);
        // Previous from position 0 wraps to 31, the last letter, with its own images and the sound
        // ng; next then wraps back to 0.
        assertLetter(small, R.mipmap.ad1114, R.mipmap.ex4n, R.mipmap.up16, R.raw.ng);
        click(small, R.id.nextC);
        assertLetter(small, R.mipmap.adlam1_1, R.mipmap.ex1, R.mipmap.exple1, R.raw.son0);

        ViewCapitalLetterActivity capital = open(ViewCapitalLetterActivity.class, letter(31));
        // The last four letters have no tracing page: draw opens it on its first letter.
        click(capital, R.id.drawC);
        BindiMawdiActivity tracing = open(BindiMawdiActivity.class, started(capital, BindiMawdiActivity.class));
        assertEquals(R.mipmap.cadlam1, shown(tracing.findViewById(R.id.imagesSwitcherB)));
        // Next from 31 wraps to the first capital letter.
        click(capital, R.id.nextC);
        assertLetter(capital, R.mipmap.adlam1_2, R.mipmap.ex1, R.mipmap.exple1, R.raw.son0);
    }

    @Test
    public void steppingOnOrLeavingTheViewerStopsTheSoundBefore() {
        ActivityController<ViewCapitalLetterActivity> viewer =
                Robolectric.buildActivity(ViewCapitalLetterActivity.class, letter(4)).setup();
        click(viewer.get(), R.id.nextC);
        click(viewer.get(), R.id.previousC);
        // After two steps, pausing and stopping the screen must leave none of the players it
        // created playing, including those that stepping replaced.
        viewer.pause().stop();
        assertSilent();
    }

    private static Intent letter(int p) {
        return new Intent().putExtra("adlam", p);
    }

    /**
     * shown reads each switcher's image, and assertPlayed compares the sound with the source of
     * the most recently created player.
     */
    private void assertLetter(ViewCapitalLetterActivity viewer, int image, int example, int exple, int sound) {
        assertEquals(image, shown(viewer.findViewById(R.id.imagesSwitcherC)));
        assertEquals(example, shown(viewer.findViewById(R.id.exSwicherC)));
        assertEquals(exple, shown(viewer.findViewById(R.id.imagesExpleC)));
        assertPlayed(sound);
    }
}
