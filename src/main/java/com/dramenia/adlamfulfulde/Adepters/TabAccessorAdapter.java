/*
 * Supplies the letter screen's pager with seven pages and their tab titles. getCount is the length
 * of titles, getItem builds a new fragment for a position, and getPageTitle resolves the string at
 * the same index through the stored context. The switch in getItem and the titles array must stay
 * in the same order, because the pager pairs page i with title i.
 */
package com.dramenia.adlamfulfulde.Adepters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dramenia.adlamfulfulde.R;
import com.dramenia.adlamfulfulde.fragment.CapitalFragment;
import com.dramenia.adlamfulfulde.fragment.SmallFragment;
import com.dramenia.adlamfulfulde.fragment.aaaaFragment;
import com.dramenia.adlamfulfulde.fragment.eeeeFragment;
import com.dramenia.adlamfulfulde.fragment.iiiiFragment;
import com.dramenia.adlamfulfulde.fragment.ooooFragment;
import com.dramenia.adlamfulfulde.fragment.uuuuFragment;

/**
 * Tabs of ReadFragmentActivity: small letters, capital letters and the five vowel pages.
 * Position i of titles names page i.
 */
public class TabAccessorAdapter extends FragmentPagerAdapter {

    private Context context;
    private int[] titles = {R.string.small_letters, R.string.capital_letters, R.string.vowel_a,
            R.string.vowel_e, R.string.vowel_i, R.string.vowel_o, R.string.vowel_u};

    public TabAccessorAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 5 each pick their own fragment. Every other position, 6 and also any
        // negative one, falls to the default and gets uuuuFragment, so a new page needs its own
        // case before the default.
        switch (position) {
            case 0:
                return new SmallFragment();
            case 1:
                return new CapitalFragment();
            case 2:
                return new aaaaFragment();
            case 3:
                return new eeeeFragment();
            case 4:
                return new iiiiFragment();
            case 5:
                return new ooooFragment();
            default:
                return new uuuuFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index outside 0..6 throws ArrayIndexOutOfBoundsException here, whereas getItem maps
        // any index to some page.
        return context.getString(titles[position]);
    }
}
