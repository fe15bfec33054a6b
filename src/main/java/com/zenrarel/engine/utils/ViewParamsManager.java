/*
 * Sets text size, width, height, margins and padding of Android views from dimension resource ids,
 * each read as whole pixels through getDimensionPixelSize. A zero id leaves width or height
 * unchanged but sets a margin or padding side to 0.
 */
package com.zenrarel.engine.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewParamsManager {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static ViewParamsManager mInstance = new ViewParamsManager();
    
    private ViewParamsManager() {
    	
    }
    
    public static ViewParamsManager getInstance() {
    	
    	return mInstance == null ? null : mInstance;
    }
    
    /**
     * The size is applied as raw pixels, so the resource's own unit scaling is applied once and
     * not again as sp.
     */
    public void setTextSize(Context context, TextView textView, int resId) {
        
    	textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(resId));
    }
    
    /**
     * height and width are dimension resource ids. The view must already carry MarginLayoutParams,
     * or the cast fails.
     */
    public void setHeightAndWidth(Context context, View view, int height, int width) {
        
    	ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        
    	if (width != 0) {
    		
    		// applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the result is
    		// the resource's pixel size.
    		params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 
	                context.getResources().getDimensionPixelSize(width), 
    				context.getResources().getDisplayMetrics());
    	}
    	
    	if (height != 0) {
	        
    		params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 
	                context.getResources().getDimensionPixelSize(height), 
	                context.getResources().getDisplayMetrics());
    	}
        
    	view.setLayoutParams(params);
    }
    
    /**
     * Uses the same margin resource on all four sides.
     */
    public void setMargin(Context context, View view, int margins, int verb) {
        
    	setMargin(context, view, margins, margins, margins, margins, verb);
    }
    
    /**
     * verb -1 adds no rule; any other value is added as a RelativeLayout rule, which needs the
     * view to hold RelativeLayout.LayoutParams.
     */
    public void setMargin(Context context, View view, int margin_left, int margin_top, int margin_right, int margin_bottom, int verb) {
        
    	ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        
    	int left, top, right, bottom;
    	
    	left = margin_left != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 
                context.getResources().getDimensionPixelSize(margin_left), 
                context.getResources().getDisplayMetrics()): 0;
    	
    	top = margin_top != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 
                context.getResources().getDimensionPixelSize(margin_top), 
                context.getResources().getDisplayMetrics()) : 0;
    	
    	right = margin_right != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 
                context.getResources().getDimensionPixelSize(margin_right), 
                context.getResources().getDisplayMetrics()) : 0;
    	
    	bottom = margin_bottom != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 
                context.getResources().getDimensionPixelSize(margin_bottom), 
                context.getResources().getDisplayMetrics()) : 0;
    	
        marginLayoutParams.setMargins(left, top, right, bottom);
        
        if (verb != -1) {
         
        	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) marginLayoutParams;
        	params.addRule(verb);
        }
        
        // Setting the params again makes the view lay out with the new margins and rule.
        view.setLayoutParams(marginLayoutParams);
    }
    
    /**
     * Each side takes a dimension resource id, 0 meaning no padding; the last argument is ignored.
     */
    public void setPadding(Context context, View view, int pad_left, int pad_top, int pad_right, int pad_bottom, int nothing) {
    
    	int left, top, right, bottom;
        
    	left = pad_left != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 
                context.getResources().getDimensionPixelSize(pad_left), 
                context.getResources().getDisplayMetrics()): 0;
    	
    	top = pad_top != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 
                context.getResources().getDimensionPixelSize(pad_top), 
                context.getResources().getDisplayMetrics()) : 0;
    	
    	right = pad_right != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 
                context.getResources().getDimensionPixelSize(pad_right), 
                context.getResources().getDisplayMetrics()) : 0;
    	
    	bottom = pad_bottom != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 
                context.getResources().getDimensionPixelSize(pad_bottom), 
                context.getResources().getDisplayMetrics()) : 0;
    	
    	view.setPadding(left, top, right, bottom);
    }
    
    /**
     * Uses the same padding resource on all four sides.
     */
    public void setPadding(Context context, View view, int padding, int nothing) {
    	
    	setPadding(context, view, padding, padding, padding, padding, nothing);
    }
}
