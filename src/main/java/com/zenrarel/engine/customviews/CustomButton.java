/*
 * A button that loads its typeface from the app's assets when its XML sets a fontName attribute,
 * and falls back to sans serif otherwise. Only the constructors that receive an AttributeSet run
 * this step. The context-only constructor keeps the default typeface.
 */
package com.zenrarel.engine.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.zenrarel.engine.R;

public class CustomButton extends AppCompatButton
{

    TypedArray mAttributesTypedArray;
    int        mCornerRadius;
    Drawable   mBackgroundImage;

    public CustomButton (Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CustomButton (Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public CustomButton (Context context)
    {
        super(context);

    }

    /**
     * The attribute value is used as a path under the assets folder. For example, fontName
     * "abc.ttf" loads "fonts/abc.ttf", so the file must exist there for the load to succeed.
     */
    public void initViews (Context context, AttributeSet attrs)
    {
        mAttributesTypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomButton, 0, 0);
        if (mAttributesTypedArray.getString(R.styleable.CustomTextView_fontName) != null)
        {
            String fontName = "fonts/" + mAttributesTypedArray.getString(R.styleable.CustomButton_fontName);
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontName));
        }
        else
            setTypeface(Typeface.SANS_SERIF);
    }
}
