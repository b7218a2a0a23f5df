/*
 * Finger-drawing view that keeps each stroke as a Draw record and repaints the whole list on every
 * frame. A touch-down starts a new Path with the current color and width, moves extend it with
 * smoothed curves, and lift-off ends it; each event calls invalidate so onDraw replays all strokes
 * onto an off-screen bitmap and copies that to the screen. initialize must run before the first
 * draw, because onDraw uses the bitmap and canvas it creates.
 */
package com.dramenia.adlamfulfulde.Adepters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PaintView extends View {

    public static final int DEFAULT_BGCOLOR = Color.WHITE;
    private static final float TOUCH_TOLERENCE = 20;
    private float mx, my;
    private Path mpath = new Path();
    private Paint mpaint;
    public static int BRUSH_SIZE = 25;
    public static int DEFAULT_COLOR = Color.BLUE;
    private int backgroundcolor = DEFAULT_BGCOLOR;
    private Bitmap mbitmap;
    private Canvas mcanvas;
    private Paint mBitmappaint = new Paint(Paint.DITHER_FLAG);
    /**
     * Strokes in drawing order; later entries paint over earlier ones because onDraw walks the
     * list front to back. clear empties it.
     */
    private ArrayList<Draw> paths = new ArrayList<>();
    private ArrayList<Draw> undo = new ArrayList<>();
    private int currentcolor;
    private int strokeWidth;
    private Bitmap canvasBitmap;
    private Canvas drawCanvas;

    public PaintView(Context context) {
        super(context, null);
    }

    /**
     * Layout inflation uses this constructor; it prepares the single Paint that onDraw
     * reconfigures for each stroke.
     */
    public PaintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        mpaint = new Paint();
        mpaint.setAntiAlias(true);
        mpaint.setDither(true);
        mpaint.setColor(DEFAULT_COLOR);
        mpaint.setStyle(Paint.Style.STROKE);
        mpaint.setStrokeJoin(Paint.Join.ROUND);
        mpaint.setStrokeCap(Paint.Cap.ROUND);
        mpaint.setXfermode(null);
        mpaint.setAlpha(0xff);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    /**
     * Sizes the off-screen bitmap to the whole display rather than to the view, and seeds the
     * color and width from the static defaults.
     */
    public void initialize(DisplayMetrics displayMetrics) {
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;


        mbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        mcanvas = new Canvas(mbitmap);

        currentcolor = DEFAULT_COLOR;
        strokeWidth = BRUSH_SIZE;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Wipes the bitmap to transparent on every frame, so strokes removed by clear vanish when
        // the list is replayed.
        mcanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        for (Draw w : paths) {
            mpaint.setColor(w.color);
            mpaint.setStrokeWidth(w.strokeWidth);
            mpaint.setMaskFilter(null);
            mcanvas.drawPath(w.path, mpaint);
        }
        canvas.drawBitmap(mbitmap, 0, 0, mBitmappaint);
        canvas.restore();

    }

    /**
     * Each stroke gets its own Path, so later color or width changes leave earlier strokes as they
     * were drawn.
     */
    private void touchStart(float x, float y) {

        mpath = new Path();
        Draw fp = new Draw(currentcolor, strokeWidth, mpath);
        paths.add(fp);
        mpath.reset();
        mpath.moveTo(x, y);
        mx = x;
        my = y;

    }

    private void touchMove(float x, float y) {
        float dx = Math.abs(x - mx);
        float dy = Math.abs(y - my);

        // Smooth the stroke with a quadratic curve through the midpoint
        if (dx >= TOUCH_TOLERENCE || dy >= TOUCH_TOLERENCE) {
            // Example: anchor (10, 10), new point (40, 12): dx is 30, so the curve runs to (25,
            // 11) and (40, 12) becomes the anchor; a move to (15, 12) instead has dx 5 and dy 2
            // and is ignored.
            mpath.quadTo(mx, my, (x + mx) / 2, (y + my) / 2);
            mx = x;
            my = y;
        }
    }

    private void touchUP() {
        // Ends at the last point kept by touchMove, not at the lift-off position.
        mpath.lineTo(mx, my);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float X = event.getX();
        float Y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStart(X, Y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(X, Y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUP();
                invalidate();
                break;
            default:
                return false;
        }
        return true;
    }

    public void clear() {
        backgroundcolor = DEFAULT_BGCOLOR;
        paths.clear();
        invalidate();
    }

    public void strokeWidth(int width) {
        strokeWidth = width;
    }

    public void setColor(int color) {
        currentcolor = color;
    }



}
