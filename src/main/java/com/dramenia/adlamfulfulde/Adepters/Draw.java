/*
 * Holds one stroke for PaintView: its color, width and path, captured at touch-down and replayed
 * on every onDraw.
 */
package com.dramenia.adlamfulfulde.Adepters;

import android.graphics.Path;

public class Draw {

    public int color;
    public int strokeWidth;
    public Path path;

    public Draw(int color, int strokeWidth,Path path){
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.path = path;
    }
}
