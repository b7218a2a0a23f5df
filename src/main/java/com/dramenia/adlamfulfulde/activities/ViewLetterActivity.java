package com.dramenia.adlamfulfulde.activities;

import com.dramenia.adlamfulfulde.Adepters.ImageAdapter;

/**
 * The small-letter twin of ViewCapitalLetterActivity: the same screen over ImageAdapter's images,
 * in its order, and its draw button opens the small-letter tracing screen.
 */
public class ViewLetterActivity extends ViewCapitalLetterActivity {

    public ViewLetterActivity() {
        ImageAdapter letters = new ImageAdapter(this);
        for (int k = 0; k < letters.getCount(); k++) {
            imageIds[k] = (Integer) letters.getItem(k);
        }
        drawActivity = BindiActivity.class;
    }
}
