/*
 * Sets text size, view size, margins and padding from dimension resource ids, each turned into
 * whole pixels by getDimensionPixelSize. One eagerly created instance is shared through
 * getInstance. In every setter an id of 0 is never looked up: for width and height it leaves the
 * current value, and for margins and padding it means 0 px. The single-value overloads pass one id
 * to all four sides.
 */
package com.zenrarel.SlotMachine.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewParamsManager {

    private static ViewParamsManager mInstance = new ViewParamsManager();

    private ViewParamsManager(){

    }

    /**
     * Both branches yield mInstance, which is set when the class loads, so callers always get the
     * same non-null object.
     */
    public static ViewParamsManager getInstance( ) {
        return mInstance == null ? null : mInstance;
    }

    public void setTextSize(Context context, TextView view, int dimenId){
        // Uses COMPLEX_UNIT_PX because getDimensionPixelSize has already converted the resource to
        // pixels, so a second scaling by sp or dp is avoided.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(dimenId));
    }

    public void setHeightAndWidth(Context context, View view, int height, int width){
        // The view must already have MarginLayoutParams, such as those set by its parent layout,
        // or the cast throws.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if(width != 0) {
            // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so the width equals
            // the resource's pixel size; for example, 16dp on a density-2 screen gives 32.
            mlp.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(width), context.getResources().getDisplayMetrics());
        }
        if(height != 0) {
            mlp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(height), context.getResources().getDisplayMetrics());
        }

        view.setLayoutParams(mlp);
    }

    public void setMargin(Context context, View view, int top_bottom_right_left, int rule){
        setMargin(context, view, top_bottom_right_left, top_bottom_right_left, top_bottom_right_left, top_bottom_right_left, rule);
    }

    public void setMargin(Context context, View view, int left, int top, int right, int bottom, int rule){
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mlp.setMargins(left == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(left), context.getResources().getDisplayMetrics()),
                top == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(top), context.getResources().getDisplayMetrics()),
                right == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(right), context.getResources().getDisplayMetrics()),
                bottom == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(bottom), context.getResources().getDisplayMetrics()));
        // A rule of -1 skips adding a layout rule; any other value needs the view's params to be
        // RelativeLayout.LayoutParams, as the cast requires.
        if(rule != -1)((RelativeLayout.LayoutParams) mlp).addRule(rule);

        view.setLayoutParams(mlp);
    }

    public void setPadding(Context context, View view, int left, int top, int right, int bottom, int rule){
        // Padding is set on the view itself, so unlike setMargin it needs no particular layout
        // params.
        view.setPadding(left == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(left), context.getResources().getDisplayMetrics()),
                top == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(top), context.getResources().getDisplayMetrics()),
                right == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(right), context.getResources().getDisplayMetrics()),
                bottom == 0 ? 0 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(bottom), context.getResources().getDisplayMetrics()));
    }

    public void setPadding(Context context, View view, int top_bottom_right_left, int rule){
        setPadding(context, view, top_bottom_right_left, top_bottom_right_left, top_bottom_right_left, top_bottom_right_left, rule);
    }
}
