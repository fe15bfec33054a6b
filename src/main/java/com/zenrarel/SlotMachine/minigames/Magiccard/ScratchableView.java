/*
 * Draws a card bitmap scaled to the view and lets the player wipe it away with a finger. Touch
 * events build a list of paths, and each redraw paints the bitmap stretched to the view size and
 * then strokes every path with a CLEAR paint, punching transparent holes. When a touch ends,
 * pixels in a central region of the drawing cache are sampled to set the percentage cleared. Once
 * that percentage exceeds the configured threshold, the next redraw clears the whole canvas.
 * setCompleted and clearScratches reset that state for a new card.
 */
package com.zenrarel.SlotMachine.minigames.Magiccard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.zenrarel.SlotMachine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * View responsible for scratch effect
 */

public class ScratchableView extends SurfaceView {

    private Paint mOverlayPaint;

    private int mScratchSpeed;
    private int mClearPercentage;
    /**
     * Holds one path per finger-down; all are redrawn on every onDraw, so scratches stay until
     * clearScratches empties the list.
     */
    private List<Path> mPathList;

    /**
     * Percentage of sampled pixels found transparent, from 0 to 100, compared with
     * mClearPercentage in onDraw.
     */
    private float completed;
    private Path mPath;
    private Canvas mCanvas;
    private Bitmap mBitmap;
    private Paint mBitmapPaint;
    private Matrix mMatrix;

    public ScratchableView(Context context) {
        super(context);
        completed = 0;
        mPathList = new ArrayList<>();
    }

    public ScratchableView(Context context, AttributeSet attrs) {
        super(context,attrs);
        completed = 0;
        mPathList = new ArrayList<>();
        init(context,attrs);
    }

    public ScratchableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        completed = 0;
        mPathList = new ArrayList<>();
        init(context,attrs);
    }


    public void init(Context context, AttributeSet attrs){

        // The drawing cache is what updateScratchPercentage samples to measure how much has been
        // cleared.
        setDrawingCacheEnabled(true);
        setBackgroundColor(Color.parseColor("#00000000"));
        setAlpha(.99f);

        // Attributes are read by index below: 2 is stroke width, 3 the card drawable, 0 the clear
        // threshold and 1 the sampling step, each with the default shown.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ScratchableView,
                0, 0);

        //drawing attributes
        int strokeWidth = a.getInt(2, 25);
        int scratchCardDrawable = a.getResourceId(3, R.drawable.minigame_scratch_card_card);

        //behavior attributes
        mClearPercentage = a.getInt(0, 25);
        mScratchSpeed = a.getInt(1, 2);

        mCanvas = new Canvas();

        //initialize paint
        mOverlayPaint = new Paint();
        mOverlayPaint.setDither( true );
        mOverlayPaint.setStrokeWidth( strokeWidth );
        mOverlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mOverlayPaint.setStyle(Paint.Style.STROKE);
        mOverlayPaint.setStrokeCap(Paint.Cap.ROUND);
        mOverlayPaint.setStrokeJoin(Paint.Join.ROUND);

        mBitmapPaint = new Paint(Paint.DITHER_FLAG);


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;

        mBitmap = BitmapFactory.decodeResource(getResources(), scratchCardDrawable, options);
    }


    @Override
    protected void onDraw(Canvas canvas){

        if (canvas == null)
            return;

        mCanvas = canvas;

        // Calculate the scale and set matrix
        float scaleWidth = (float) canvas.getWidth() / mBitmap.getWidth();
        // The two scale factors stretch the bitmap to the canvas separately on each axis; a 200 by
        // 100 bitmap on a 600 by 200 canvas scales by 3 and 2.
        float scaleHeight = (float) canvas.getHeight() / mBitmap.getHeight();
        mMatrix = new Matrix();
        mMatrix.postScale(scaleWidth, scaleHeight);

        // Draw the frame bitmap with matrix
        mCanvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);

        // Past the threshold the whole canvas, bitmap included, is cleared, so the card vanishes
        // at once.
        if(completed > mClearPercentage){
            mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }

        // CLEAR strokes erase the bitmap pixels along each path.
        for (Path path : mPathList) {
            mCanvas.drawPath(path, mOverlayPaint);
        }
        super.onDraw(mCanvas);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event){
        super.onTouchEvent(event);

        // MOVE extends the path created on DOWN, so every stroke starts with a DOWN event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath = new Path();
                mPathList.add(mPath);
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                // Requests a redraw so the extended path is erased on screen while the finger
                // moves.
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The percentage is measured only when the finger lifts, not during movement.
                updateScratchPercentage();
                break;
        }
        return true;
    }


    public void updateScratchPercentage(){

        // The cache is read once: each getDrawingCache() call may redraw the whole view.
        Bitmap cache = getDrawingCache();
        if(cache == null)
            return;

        int widthTotal= cache.getWidth();
        int heightTotal = cache.getHeight();
        int numberOfScratchedSquares = 0;
        int numberOfSamples = 0;
        //sample pixels in the card area and count how many are cleared
        for(int height = heightTotal/10; height < heightTotal/1.45; height+= mScratchSpeed){
            for(int width = widthTotal/3; width < widthTotal/1.35; width+= mScratchSpeed) {
                numberOfSamples += 1;
                // A pixel value of 0 is fully transparent, which is what the CLEAR paint leaves
                // behind.
                if (cache.getPixel(width, height) == 0) {
                    numberOfScratchedSquares += 1;
                }
            }
        }

        // The denominator counts only the samples taken in the card area, so a fully scratched
        // card reads 100. mScratchSpeed must not be zero.
        completed = (float) numberOfScratchedSquares / (float) numberOfSamples * 100;

        postInvalidate();

    }

    /**
     * Resets the cleared percentage so the next card is not cleared outright on its first redraw.
     */
    public void setCompleted(){
        completed = 0;
    }

    public void clearScratches(){
        // Takes effect on the next redraw; nothing is invalidated here.
        mPathList.clear();
    }


}
