/*
 * Same adapter pattern as the letter grids, but over 10 number images inflated from
 * custom_image_number_layout. The array index is both the item id and the position shown, so ad0
 * sits at position 0 and adl9 at position 9.
 */
package com.dramenia.adlamfulfulde.Adepters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dramenia.adlamfulfulde.R;

public class ImageAdepterNumbers extends BaseAdapter {

    Context context;
    /**
     * The trailing comma after the last entry adds no element; the length stays 10.
     */
    private int[] imageId = {R.mipmap.ad0, R.mipmap.adl1,
            R.mipmap.adl2, R.mipmap.adl3,
            R.mipmap.adl4, R.mipmap.adl5,
            R.mipmap.adl6, R.mipmap.adl7,
            R.mipmap.adl8, R.mipmap.adl9,};
    public ImageAdepterNumbers(Context context){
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
        // Recycled views skip inflation; image1 is still reset on every call.
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.custom_image_number_layout, null);
        }
        ImageView imageView = view.findViewById(R.id.image1);
        imageView.setImageResource(imageId[i]);
        return view;
    }
}
