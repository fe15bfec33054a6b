/*
 * A TextView that sets its typeface from a font file in assets and can draw up to four neon-blue
 * strike lines across itself, one per flag: horizontal, vertical and the two diagonals. The flags
 * take effect only on the next draw; the setters do not invalidate, so callers change flags and
 * then call reDraw.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;

public class CustomFontTextView extends TextView {
    private boolean horizontalLine = false;
    private boolean verticalLine = false;
    private boolean diagonal1 = false;
    private boolean diagonal2 = false;
    /**
     * Font name read from the Bigtop string resource; the file loaded is fonts/ followed by that
     * name and .ttf, from the app assets.
     */
    String customFont;


    public boolean isHorizontalLine() {
        return horizontalLine;
    }

    public void setHorizontalLine(boolean horizontalLine) {
        this.horizontalLine = horizontalLine;
    }

    public boolean isVerticalLine() {
        return verticalLine;
    }

    public void setVerticalLine(boolean verticalLine) {
        this.verticalLine = verticalLine;
    }

    public boolean isDiagonal1() {
        return diagonal1;
    }

    public void setDiagonal1(boolean diagonal1) {
        this.diagonal1 = diagonal1;
    }

    public boolean isDiagonal2() {
        return diagonal2;
    }

    public void setDiagonal2(boolean diagonal2) {
        this.diagonal2 = diagonal2;
    }

    public CustomFontTextView(Context context) {
        super(context);
        style(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        style(context, attrs);
    }


    /**
     * Shared by all three constructors; attrs is null from the one-argument constructor, and then
     * no TypedArray is obtained or recycled.
     */
    private void style(Context context, AttributeSet attrs) {
        TypedArray a = null;
        if (attrs != null) {
            a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
            int typeface = a.getInteger(0, 0);
        }
        customFont = getResources().getString(R.string.Bigtop);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + customFont + ".ttf");
        this.setTypeface(tf);

        if (a != null) a.recycle();
    }


    @Override
    protected void onDraw(final Canvas canvas) {
        // The lines are drawn after super.onDraw so they sit on top of the text, and each flag is
        // checked on its own, so several lines can show at once.
        super.onDraw(canvas);
        if (horizontalLine) {
            drawHorizontalLine(canvas);
        }
        if (verticalLine) {
            drawVerticalLine(canvas);
        }
        if (diagonal1) {
            drawFirstDiagonal(canvas);
        }
        if (diagonal2) {
            drawSecondDiagonal(canvas);
        }
    }

    public void drawVerticalLine(Canvas canvas) {
        Rect rect = new Rect();
        // Each drawing method measures the visible part of the view in the view's own coordinates.
        getLocalVisibleRect(rect);
        // width() / 2 is integer division done before widening to float, so a width of 101 gives x
        // = 50.
        float startX = rect.width() / 2;
        float startY = rect.top;
        float stopX = startX;
        float stopY = startY + rect.height();
        canvas.drawLine(startX, startY, stopX, stopY, getDefaultPaintObject());
    }

    public void drawHorizontalLine(Canvas canvas) {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        float startX = rect.left;
        // Also integer division: a height of 75 gives y = 37.
        float startY = rect.height() / 2;
        float stopX = startX + rect.width();
        float stopY = startY;
        canvas.drawLine(startX, startY, stopX, stopY, getDefaultPaintObject());
    }

    private Paint getDefaultPaintObject() {
        // A new Paint for each line, 10 pixels wide, coloured from the neon_blue resource.
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.neon_blue));
        paint.setStrokeWidth(10);
        return paint;
    }

    public void drawFirstDiagonal(Canvas canvas) {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        float startX = rect.left;
        float startY = rect.top;
        float stopX = startX + rect.width();
        // Runs from the top-left to the bottom-right corner of the visible rectangle.
        float stopY = startY + rect.height();
        canvas.drawLine(startX, startY, stopX, stopY, getDefaultPaintObject());
    }

    public void drawSecondDiagonal(Canvas canvas) {
        Rect rect = new Rect();
        getLocalVisibleRect(rect);
        // Starts at x = width and ends at x = left; with left at 0 this runs from the top-right to
        // the bottom-left corner.
        float startX = rect.width();
        float startY = rect.top;
        float stopX = rect.left;
        float stopY = startY + rect.height();
        canvas.drawLine(startX, startY, stopX, stopY, getDefaultPaintObject());
    }

    public void reDraw() {
        // invalidate schedules onDraw, which is how changed line flags become visible.
        invalidate();
    }
}
