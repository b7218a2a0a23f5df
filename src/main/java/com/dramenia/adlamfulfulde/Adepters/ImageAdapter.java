/*
 * Feeds a fixed list of 32 drawable resources to an AdapterView, one image per cell. getCount and
 * getItem read the same imageId array, and getItemId is simply the position. getView inflates
 * custom_image_layout only when no recycled view is passed in, then sets the image for that
 * position on its image1 view.
 */
package com.dramenia.adlamfulfulde.Adepters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dramenia.adlamfulfulde.R;

public class ImageAdapter extends BaseAdapter {

    Context cxt;

    /**
     * Position order here is display order; an index past 31 throws ArrayIndexOutOfBoundsException
     * from getItem or getView.
     */
    private int[] imageId = {R.mipmap.adlam1_1, R.mipmap.adlam2_1, R.mipmap.adlam3_1, R.mipmap.adlam4_1,
            R.mipmap.adlam5_1, R.mipmap.adlam6_1, R.mipmap.adlam7_1,
            R.mipmap.adlam8_1, R.mipmap.adlam9_1, R.mipmap.adlam10_1, R.mipmap.adlam11_1,
            R.mipmap.adlam12_1, R.mipmap.adlam13_1, R.mipmap.adlam14_1,
            R.mipmap.adlam15_1, R.mipmap.adlam16_1, R.mipmap.adlam17_1, R.mipmap.adlam18_1,
            R.mipmap.adlam19_1, R.mipmap.adlam20_1, R.mipmap.adlam21_1,
            R.mipmap.adlam22_1, R.mipmap.adlam23_1, R.mipmap.adlam24_1,
            R.mipmap.adlam25_1, R.mipmap.adlam26_1, R.mipmap.adlam27_1,
            R.mipmap.adlam28_1,R.mipmap.ad1111, R.mipmap.ad1112,
            R.mipmap.ad1113, R.mipmap.ad1114};
    public ImageAdapter(Context cxt){
        this.cxt = cxt;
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
        // Reuses the view the list hands back, so only the image has to be reset for each
        // position.
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.custom_image_layout, null);
        }
        ImageView imageView = view.findViewById(R.id.image1);
        imageView.setImageResource(imageId[i]);
        return view;
    }
}
