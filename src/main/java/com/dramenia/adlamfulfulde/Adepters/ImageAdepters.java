/*
 * Adapter for a second set of 32 letter images, drawn with the same custom_image_layout as
 * ImageAdapter. The count comes from imageId's length, items and ids come straight from the array
 * index, and getView reuses a passed-in view before setting the picture for the requested
 * position. Unlike the other adapters, it catches any failure while setting the image, prints it
 * and still returns the view.
 */
package com.dramenia.adlamfulfulde.Adepters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dramenia.adlamfulfulde.R;

public class ImageAdepters extends BaseAdapter {

    Context context;
    /**
     * Position i shows imageId[i], so entries must stay in the order the grid should display them.
     */
    private int[] imageId = {R.mipmap.adlam1_2, R.mipmap.adlam2_2,
            R.mipmap.adlam3_2, R.mipmap.adlam4_2,
            R.mipmap.adlam5_2, R.mipmap.adlam6_2,
            R.mipmap.adlam7_2, R.mipmap.adlam8_2,
            R.mipmap.adlam9_2, R.mipmap.adlam10_2,
            R.mipmap.adlam11_2, R.mipmap.adlam12_2,
            R.mipmap.adlam13_2, R.mipmap.adlam14_2,
            R.mipmap.adlam15_2, R.mipmap.adlam16_2,
            R.mipmap.adlam17_2, R.mipmap.adlam18_2,
            R.mipmap.adlam19_2, R.mipmap.adlam20_2,
            R.mipmap.adlam21_2, R.mipmap.adlam22_2,
            R.mipmap.adlam23_2, R.mipmap.adlam24_2,
            R.mipmap.adlam25_2, R.mipmap.adlam26_2,
            R.mipmap.adlam27_2, R.mipmap.adlam28_2,
            R.mipmap.ad1121,R.mipmap.ad1122,
            R.mipmap.ad1123, R.mipmap.ad1124};
    public ImageAdepters(Context context){
        this.context = context;
    }
    @Override
    public int getCount() {
        return imageId.length;
    }

    @Override
    public Object getItem(int i) {
        return imageId[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.custom_image_layout, null);
        }
        // If this throws, for example on an out-of-range index, the returned view keeps whatever
        // image it held when it was recycled.
        try {
            ImageView imageView = view.findViewById(R.id.image1);
            imageView.setImageResource(imageId[i]);
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }
}
