/*
 * Shows the small letter images supplied by ImageAdapter in a centered grid on a light grey
 * background. Tapping a cell opens ViewLetterActivity with the cell's position as the "adlam"
 * extra.
 */
package com.dramenia.adlamfulfulde.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.dramenia.adlamfulfulde.Adepters.ImageAdapter;
import com.dramenia.adlamfulfulde.R;
import com.dramenia.adlamfulfulde.activities.ViewLetterActivity;

public class SmallFragment extends Fragment {

    private View smallView;
    private GridView gridView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        smallView = inflater.inflate(R.layout.fragment_small, container, false);

        gridView = smallView.findViewById(R.id.gridViewsmall);
        ImageAdapter imageAdapter = new ImageAdapter(getActivity());
        gridView.setAdapter(imageAdapter);
        gridView.setGravity(Gravity.CENTER);
        gridView.setBackgroundColor(Color.parseColor("#E6E6E6"));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                Intent intent = new Intent(getActivity(),ViewLetterActivity.class);
                // Zero-based cell index, so the first cell sends 0.
                intent.putExtra("adlam",position);
                startActivity(intent);

            }
        });

        return smallView;
    }
}
