/*
 * Adds no behaviour to ImageView; the three constructors only pass their arguments up, and the
 * two-argument one is the form used when the view is inflated from a layout.
 */
package com.zenrarel.engine.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image used as a button in the engine's dialogs and in the program's mini-game screens; callers
 * set its image and click listener like any ImageView.
 */
public class ClickableButtonImageView extends ImageView {

    public ClickableButtonImageView(Context context) {
        super(context);
    }

    public ClickableButtonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableButtonImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
