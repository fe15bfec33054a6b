/*
 * A button whose typeface comes from the first attribute of its CustomButton styleable: a font
 * file under assets/fonts when that attribute is set, otherwise the system sans-serif face; the
 * one-argument constructor skips this step and keeps the default typeface.
 */
package com.zenrarel.SlotMachine.util.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.zenrarel.SlotMachine.R;

public class CustomButton extends AppCompatButton {

    int mCornerRadius;
    Drawable mBackgroundImage;
    TypedArray mAttributesTypedArray;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context,attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context,attrs);
    }

    public CustomButton(Context context) {
        super(context);
    }

    public void  initViews(Context context,AttributeSet attributeSet){
        // Passing 0 for both the default style attribute and the default style resource means only
        // values from the XML tag or the theme are read.
        mAttributesTypedArray = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.CustomButton, 0, 0);
        // index 0: font file name under assets/fonts
        if(mAttributesTypedArray.getString(0) != null) {
            // The attribute holds a file name relative to the fonts folder, so a value of "a.ttf"
            // loads the asset at fonts/a.ttf.
            String fontPath = "fonts/" + mAttributesTypedArray.getString(0);
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
        }else
            setTypeface(Typeface.SANS_SERIF);

    }
}
