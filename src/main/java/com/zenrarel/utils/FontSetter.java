/*
 * Applies font files from the app's assets folder to buttons and text views, optionally also
 * setting bold style, text, color or size. The constants are asset paths relative to that folder
 * and are passed as the font argument. Each call loads a fresh Typeface from assets with no
 * caching, so repeated calls for the same font create a new object every time.
 */
package com.zenrarel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

public class FontSetter {

	
	
	public static final String HNrumine = "fonts/HNrumine.ttf";
	public static final String Gothicb_0 = "fonts/Gothicb_0.TTF";
	public static final String EHSMB = "fonts/EHSMB.TTF";
	public static final String LUNACYMORE = "fonts/LUNACYMORE.TTF";
	public static final String BIGTOP__ =  "fonts/BIGTOP__.TTF" ;
	public static final String GOTHIC = "fonts/GOTHIC.TTF";
	public static final String LCD = "fonts/LCD-N___.TTF";
	public static final String TAHOMA = "fonts/tahoma.ttf";
	public static final String lvnm = "fonts/lvnm.ttf";
	public static final String MyriadWebPro = "fonts/MyriadWebPro.ttf";
	
	
	public static  void setFont(Context ctx, Button v, String font){
	    // The path is resolved inside the assets folder, so it must match the file name exactly,
	    // including the case of the extension, such as .TTF versus .ttf.
	    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
	            font);
	    v.setTypeface(tf);
	}
	
	public static  void setFont(Context ctx, TextView v, String font){
	    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
	            font);
	    v.setTypeface(tf);
	}
	
	public static  void setFont(Context ctx, TextView v, String font,String text){
	    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
	            font);
	    v.setTypeface(tf);
	    v.setText(text);
	}
	
	public static  void setFontBOLD(Context ctx, TextView v, String font){
	    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
	            font);
	    // Bold is requested as a style on top of the loaded font.
	    v.setTypeface(tf, Typeface.BOLD);
	}
	
	public static  void setFontBOLD(Context ctx, TextView v, String font,String text ){
	    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
	            font);
	    v.setTypeface(tf, Typeface.BOLD);
	    v.setText(text);
	}
	
	public static  void setFontBOLD(Context ctx, TextView v, String font,int ccolor ){
	    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
	            font);
	    v.setTypeface(tf, Typeface.BOLD);
	    v.setTextColor(ccolor); 
	}

	/**
	 * Both views get the same color; only their fonts differ.
	 */
	public static void doubleFontBOLD(Context ctx,TextView v1,TextView v2, String font,String font1,int ccolor)
	{
		Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
				font);
		v1.setTypeface(tf, Typeface.BOLD);
		v1.setTextColor(ccolor); 
	
		Typeface tf1 = Typeface.createFromAsset(ctx.getAssets(),
				font1);
		v2.setTypeface(tf1, Typeface.BOLD);
		v2.setTextColor(ccolor); 
	}
	
	public static  void setFont(Context ctx, TextView v, String font, int unit , float size){
	    Typeface tf = Typeface.createFromAsset(ctx.getAssets(),
	            font);
	    v.setTypeface(tf);
	    // unit is one of the TypedValue unit constants, such as sp or px, and tells setTextSize
	    // how to read size.
	    v.setTextSize(unit, size);
	}

	
	
}
