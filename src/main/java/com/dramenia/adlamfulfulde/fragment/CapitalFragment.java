/*
 * Shows the capital letter images supplied by ImageAdepters in a centered grid on a light grey
 * background. Tapping a cell opens ViewCapitalLetterActivity and passes the tapped cell's position
 * as the "adlam" extra.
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

import com.dramenia.adlamfulfulde.Adepters.ImageAdepters;
import com.dramenia.adlamfulfulde.R;
import com.dramenia.adlamfulfulde.activities.ViewCapitalLetterActivity;

public class CapitalFragment extends Fragment{

    private View capitalView;
    private GridView gridViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        capitalView = inflater.inflate(R.layout.fragment_capital, container, false);

        gridViews = capitalView.findViewById(R.id.gridView2);
        ImageAdepters imageAdepter = new ImageAdepters(getActivity());
        gridViews.setAdapter(imageAdepter);
        gridViews.setGravity(Gravity.CENTER);
        gridViews.setBackgroundColor(Color.parseColor("#E6E6E6"));
        gridViews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // A failure to start the letter screen is printed, and the grid stays open.
                try {
                    Intent intent = new Intent(getActivity(),ViewCapitalLetterActivity.class);
                    // Zero-based cell index: the first cell sends 0, the third sends 2.
                    intent.putExtra("adlam",position);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        return capitalView;
    }
}
