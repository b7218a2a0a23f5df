package com.dramenia.adlamfulfulde.Adepters;

import android.graphics.Path;

/**
 * One stroke, whose colour and width are fixed when the stroke starts.
 */
public class Draw {

    public int color;
    public int strockeWidt;
    public Path path;

    public Draw(int color, int strockeWidth,Path path){
        this.color = color;
        this.strockeWidt = strockeWidth;
        // The path is stored by reference, and PaintView keeps extending it after construction.
        this.path = path;
    }
}
