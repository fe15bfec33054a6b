/*
 * Draws a TextView's text with an optional solid outline and an optional vertical multi-colour
 * fill. When built from XML, initViews reads the font, stroke and gradient attributes and turns up
 * to five colour attributes into a colour array with evenly spaced stop positions. onDraw then
 * paints the text in up to three passes with the view's own paint, restoring the fill style
 * between passes. The setters change the same fields later. setmGradientColors, setFont and the
 * text-size methods invalidate the view, while the stroke and flag setters wait for the next
 * redraw.
 */
package com.zenrarel.engine.customviews;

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

import com.zenrarel.engine.R;

import java.util.ArrayList;

/**
 * Custom TextView class for adding stroke and gradient to the text
 */

public class CustomTextView extends AppCompatTextView {

    Paint mStrokePaint, mTextPaint;
    /**
     * mStrokeWidth is read as a plain integer attribute (default 1) and applied as the paint's
     * stroke width. mStrokeColor defaults to black.
     */
    int mStrokeWidth, mStrokeColor;
    TypedArray attributesTypedArray;
    boolean hasGradient, hasStroke;
    ArrayList<Integer> mGradientColorArrayList = new ArrayList<>();
    ArrayList<Integer> mBorderGradientColorArrayList = new ArrayList<>();
    int[] mGradientColors;
    float mTextSize;
    /**
     * Holds one stop position from 0 to 1 for each entry of mGradientColors, not a count. Both
     * arrays stay null when the Context-only constructor is used.
     */
    float[] mGradientNumberOfColors;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    /**
     * Skips initViews, so both flags stay false and the gradient arrays stay null. Until setters
     * are called, onDraw runs only its final plain pass.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public void initViews(Context context, AttributeSet attrs) {
        attributesTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);

        // The font attribute names a file under the assets fonts folder. Without it the typeface
        // falls back to sans serif.
        if (attributesTypedArray.getString(R.styleable.CustomTextView_fontName) != null) {
            String fontName = "fonts/" + attributesTypedArray.getString(R.styleable.CustomTextView_fontName);
            Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), fontName);
            setTypeface(typeFace);
        } else {
            setTypeface(Typeface.SANS_SERIF);
        }
        mTextSize = getTextSize();
        hasGradient = attributesTypedArray.getBoolean(R.styleable.CustomTextView_hasGradient, false);
        hasStroke = attributesTypedArray.getBoolean(R.styleable.CustomTextView_hasStroke, false);

        mStrokeColor = attributesTypedArray.getColor(R.styleable.CustomTextView_stroke_Color, Color.BLACK);
        mStrokeWidth = attributesTypedArray.getInt(R.styleable.CustomTextView_stroke_Width, 1);

        mStrokePaint = new Paint();
        mTextPaint = new Paint();

        // A colour of -1, which as an int is opaque white (0xFFFFFFFF), counts as unset. Set
        // colours are collected in attribute order 0 to 4, with gaps closed up.
        if (attributesTypedArray.getColor(R.styleable.CustomTextView_gradient_Color0, -1) != -1) {
            mGradientColorArrayList.add(attributesTypedArray.getColor(R.styleable.CustomTextView_gradient_Color0, -1));
        }
        if (attributesTypedArray.getColor(R.styleable.CustomTextView_gradient_Color1, -1) != -1) {
            mGradientColorArrayList.add(attributesTypedArray.getColor(R.styleable.CustomTextView_gradient_Color1, -1));
        }
        if (attributesTypedArray.getColor(R.styleable.CustomTextView_gradient_Color2, -1) != -1) {
            mGradientColorArrayList.add(attributesTypedArray.getColor(R.styleable.CustomTextView_gradient_Color2, -1));
        }
        if (attributesTypedArray.getColor(R.styleable.CustomTextView_gradient_Color3, -1) != -1) {
            mGradientColorArrayList.add(attributesTypedArray.getColor(R.styleable.CustomTextView_gradient_Color3, -1));
        }
        if (attributesTypedArray.getColor(R.styleable.CustomTextView_gradient_Color4, -1) != -1) {
            mGradientColorArrayList.add(attributesTypedArray.getColor(R.styleable.CustomTextView_gradient_Color4, -1));
        }

        // With no gradient colours set, both arrays are empty, and onDraw skips the gradient pass
        // unless at least two colours are present.
        mGradientColors = new int[mGradientColorArrayList.size()];
        // Gradient positions are spread evenly over 0..1, so with three colours the stops sit at
        // 0, 0.5 and 1.
        mGradientNumberOfColors = new float[mGradientColorArrayList.size()];

        // Each stop is i/(n-1): two colours give 0 and 1, five give 0, 0.25, 0.5, 0.75 and 1. A
        // single colour gives 0/0f, which is NaN, but onDraw needs more than one colour.
        for (int i = 0; i < mGradientColors.length; i++) {
            mGradientColors[i] = mGradientColorArrayList.get(i);
            mGradientNumberOfColors[i] = i / (float) (mGradientColors.length - 1);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // This is the outline pass. The paint switches to STROKE and gets a shader running from
        // the stroke colour to itself, which paints a solid outline. Style and shader are reset
        // afterwards so the later passes fill instead of outlining.
        if (hasStroke) {
            Shader targetShader = null;
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(mStrokeWidth);
            targetShader = new LinearGradient(0, 0, 0, getHeight(), mStrokeColor, mStrokeColor, Shader.TileMode.CLAMP);
            getPaint().setShader(targetShader);
            super.onDraw(canvas);
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setShader(null);
        }

        if (hasGradient && mGradientColors != null && mGradientColors.length > 1) {
            getPaint().setStyle(Paint.Style.FILL);
            // The gradient runs top to bottom over one text-size height starting at y=0. CLAMP
            // repeats the last colour below that height.
            LinearGradient gradient = new LinearGradient(0, 0, 0, getTextSize(), mGradientColors, mGradientNumberOfColors, Shader.TileMode.CLAMP);
            getPaint().setShader(gradient);
            super.onDraw(canvas);
        }
        // This final pass always runs with the fill style, keeping the gradient shader when the
        // gradient branch ran, which is why the gradient gets drawn twice.
        super.onDraw(canvas);

    }

    public float pixelsToSP(float pixels) {
        // Divides by scaledDensity, so 48 pixels at a scaled density of 3 gives 16 sp.
        float Sp = pixels / getResources().getDisplayMetrics().scaledDensity;
        return Sp;
    }

    public void clearCanvas(Canvas canvas) {
        Path path = new Path();
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(0, 0, 0, 0, paint);
    }

    /**
     * The name is lower-cased before lookup under fonts/ in assets, so callers may pass any case
     * but the asset file name must be lower case. If loading throws, the current typeface is kept
     * and made bold instead.
     */
    public void setFont(String fontId) {
        fontId = fontId.toLowerCase();
        try {
            String fontName = "fonts/" + fontId;
            Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), fontName);

            setTypeface(typeFace);
            this.invalidate();
        } catch (Exception e) {
            setTypeface(getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * The stroke and flag setters only store the value. The change shows on the next draw, which
     * the caller must trigger if needed.
     */
    public void setBorderWidth(int mStrokeWidth) {
        this.mStrokeWidth = mStrokeWidth;
    }

    public void setBorderColor(int borderColor) {
        this.mStrokeColor = borderColor;
    }

    public void setHasStroke(boolean hasStroke) {
        this.hasStroke = hasStroke;
    }

    public void setHasGradient(boolean hasGradient) {
        this.hasGradient = hasGradient;
    }

    /**
     * Recomputes stop positions the same way initViews does. It does not turn hasGradient on, and
     * onDraw ignores arrays with fewer than two colours.
     */
    public void setmGradientColors(int[] mGradientColors) {
        this.mGradientColors = mGradientColors;
        mGradientNumberOfColors = new float[mGradientColors.length];
        for (int i = 0; i < mGradientColors.length; i++) {
            mGradientNumberOfColors[i] = i / (float) (mGradientColors.length - 1);
        }
        this.invalidate();
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
        this.invalidate();
    }

    public void setTextSizeByDimension(int sizeId) {
        // getDimension returns pixels, and dividing by density turns them into dp, which
        // setTextSize(float) then applies as sp. A 48 px dimension at density 3 becomes 16 sp, so
        // the user's font scale still applies on top.
        super.setTextSize(getResources().getDimension(sizeId) / getResources().getDisplayMetrics().density);
        this.invalidate();
    }
}
