package com.zenrarel.SlotMachine.util.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zenrarel.SlotMachine.R;

import java.util.ArrayList;

/**
 * This view is derived from Text View to draw gradient with any number of colors on the text as well
 * as a stroke around the text. A custom font can also be applied.
 */
public class CustomTextView extends AppCompatTextView {

    TypedArray attributesTypedArray;

    ArrayList<Integer> mGradientColorArrayList = new ArrayList<Integer>();
    ArrayList<Integer> mBorderGradientColorArrayList = new ArrayList<Integer>();

    int [] mGradientColors;
    float [] mGradientNumberOfColors;

    boolean hasGradient;
    boolean hasStroke;
    int mStrokeColor,mStrokeWidth;
    Paint mStrokePaint;
    Paint mTextPaint;

    float mTextSize;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * This method initialises values of attributes added via XML
     * @param context Context , derived by Views
     * @param attrs AttributeSet, also derived by View
     */
    public void initViews(Context context, AttributeSet attrs) {
        // Index 0 is a font file name looked up under assets/fonts/.
        attributesTypedArray = context.getTheme().obtainStyledAttributes(attrs,R.styleable.CustomTextView,0,0);
        if (attributesTypedArray.getString(0) != null){
            String fontPath = "fonts/" + attributesTypedArray.getString(0);
            // Loading Font Face
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontPath);
            // Applying font
            setTypeface(tf);
        } else {
            setTypeface(Typeface.SANS_SERIF);
        }

        mTextSize = getTextSize();
        // Indices 6 to 9 hold the gradient and stroke settings; indices 1 to 5 hold up to five
        // gradient colours.
        hasGradient = attributesTypedArray.getBoolean(6, false);
        hasStroke = attributesTypedArray.getBoolean(7, false);
        mStrokeColor = attributesTypedArray.getColor(8, Color.BLACK);
        mStrokeWidth = attributesTypedArray.getInt(9, 1);
        mStrokePaint = new Paint();
        mTextPaint = new Paint();

        // -1 marks an unset colour. Since -1 equals opaque white (0xFFFFFFFF), white is never
        // added as a gradient colour.
        if (attributesTypedArray.getColor(1, -1)!= -1)
            mGradientColorArrayList.add(attributesTypedArray.getColor(1, -1));
        if (attributesTypedArray.getColor(2, -1)!= -1)
            mGradientColorArrayList.add(attributesTypedArray.getColor(2, -1));
        if (attributesTypedArray.getColor(3, -1)!= -1)
            mGradientColorArrayList.add(attributesTypedArray.getColor(3, -1));
        if (attributesTypedArray.getColor(4, -1)!= -1)
            mGradientColorArrayList.add(attributesTypedArray.getColor(4, -1));
        if (attributesTypedArray.getColor(5, -1)!= -1)
            mGradientColorArrayList.add(attributesTypedArray.getColor(5, -1));


        mGradientColors = new int[mGradientColorArrayList.size()];
        mGradientNumberOfColors = new float[mGradientColorArrayList.size()];

        // Colours are spaced evenly from 0 to 1: three colours give positions 0, 0.5 and 1.
        for (int i=0;i<mGradientColors.length;i++) {
            mGradientColors[i] =  mGradientColorArrayList.get(i);
            mGradientNumberOfColors[i] = mGradientColors.length > 1 ? i / (float) (mGradientColors.length - 1) : 0;
        }
    }

    /**
     * This method is overridden to apply a stroke around the text and gradient on it.
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is drawn first so that later passes paint over it. A gradient with equal
        // start and end colours yields a solid stroke.
        if (hasStroke) {
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(mStrokeWidth);
            getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(), mStrokeColor, mStrokeColor, Shader.TileMode.CLAMP));
            super.onDraw(canvas);
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setShader(null);
        }

        if (hasGradient && mGradientColors.length > 1) {
            // apply gradient
            getPaint().setStyle(Paint.Style.FILL);
            // The gradient runs vertically from the top down to the text-size height, not the view
            // height.
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, getTextSize(),
                    mGradientColors, mGradientNumberOfColors,
                    Shader.TileMode.CLAMP);
            getPaint().setShader(linearGradient);
            super.onDraw(canvas);
        }

        // This last pass uses whatever style and shader the earlier passes left on the paint.
        super.onDraw(canvas);
    }

    /**
     * Method to convert pixels to SP (Scaled Pixels)
     * @param px No of pixels that has to be converted to scaled pixels.
     * @return Scaled Pixels (SP)
     */
    public float pixelsToSP(float px) {
        // Example at scaledDensity 2: 30 px becomes 15 sp.
        return px / getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Method to clear the canvas
     * @param canvas
     */
    public void clearCanvas(Canvas canvas) {
        Path path = new Path();
        Paint clearPaint = new Paint();

        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(0, 0, 0, 0, clearPaint);
    }

    /**
     * Method to set font to the text from inside the java code
     * @param fontName Name of the font-type file. Make sure that the font-type file is available
     *                 in the assets/fonts/ directory.
     */
    public void setFont(String fontName) {
        // The name is lower-cased, so asset file names must be lower case. If loading throws, the
        // current typeface is made bold instead.
        fontName = fontName.toLowerCase();
        try {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
            setTypeface(tf);
            invalidate();
        } catch (Exception e) {
            setTypeface(getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * Method to change the border width around the text
     * @param borderWidth Width of the border
     */
    public void setBorderWidth(int borderWidth) {
        // Takes effect on the next draw; no invalidate is issued.
        this.mStrokeWidth = borderWidth;
    }

    /**
     * Method to change the border colour around the text
     * @param borderColor Colour of the border
     */
    public void setBorderColor(int borderColor) {
        // Takes effect on the next draw; no invalidate is issued.
        this.mStrokeColor = borderColor;
    }

    /**
     * Method to enable or disable the stroke surrounding the text
     * @param hasStroke true to apply a stroke and false otherwise
     */
    public void setHasStroke(boolean hasStroke) {
        // Takes effect on the next draw; no invalidate is issued.
        this.hasStroke = hasStroke;
    }

    /**
     * Method to enable or disable the gradient fill in the text
     * @param hasGradient true to apply gradient and false otherwise
     */
    public void setHasGradient(boolean hasGradient) {
        // Takes effect on the next draw; no invalidate is issued.
        this.hasGradient = hasGradient;
    }

    /**
     * Method to apply a new gradient to a text
     * @param mTextGradientColors An integer array of the colours
     */
    public void setmGradientColors(int[] mTextGradientColors) {
        // The caller's array is stored directly, and positions are rebuilt evenly from 0 to 1.
        this.mGradientColors = mTextGradientColors;
        mGradientNumberOfColors = new float[mTextGradientColors.length];
        for (int i=0;i<mTextGradientColors.length;i++)
            mGradientNumberOfColors[i] = mTextGradientColors.length > 1 ? i / (float) (mTextGradientColors.length - 1) : 0;

        invalidate();
    }

    /**
     * Method to change the text size of a text view.
     * @param size The size of the text
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        invalidate();
    }

    /**
     * Method to pass a text size from a dimension resource.
     * @param size The dimension resource id of the text size
     */
    public void setTextSizeByDimension(int size) {
        // getDimension returns pixels; dividing by density gives the value passed on. Example: 48
        // px at density 3 gives 16.
        super.setTextSize(getResources().getDimension(size)/getResources().getDisplayMetrics().density);
        invalidate();
    }

}
