/*
 * Inflates the fragment_eeee layout as this fragment's whole view, with no state or listeners; the
 * container is not attached because the fragment manager adds the view itself.
 */
package com.dramenia.adlamfulfulde.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dramenia.adlamfulfulde.R;

public class eeeeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eeee
                ,container,false);
    }
}
