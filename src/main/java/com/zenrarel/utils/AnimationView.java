/*
 * Draws up to four colored lines: two horizontal ones near the upper and lower quarter marks, and
 * two diagonal paths that cross between them. setLines picks how many lines show, and the alpha
 * setters fade single lines or all of them. Each setter requests a redraw, and onDraw renders it
 * from the shared paints and the stored line count.
 */
package com.zenrarel.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class AnimationView extends View{

	Paint paintline[] = new Paint[4];
	private int linenumber;
	int numberOfBlinks;
	private int animateLinenumber;
	boolean isAnimating;
	int paintlineNumber[]={2,3,4,5};
	int line4_5_parameter=6;
	Path line4;
	Path line5;
	private int width;
	private int height;
	private int heightCorrection;
	private int widthCorrection;
	private int initialCounter;
	
	public  AnimationView(Context context) {
		super(context);
		for (int i = 0; i <= paintline.length - 1; i++) {
			paintline[i] = new Paint();
			if(paintlineNumber[i]==2)
				paintline[i].setColor(Color.parseColor("#255e00"));
			else if(paintlineNumber[i]==3)
				paintline[i].setColor(Color.parseColor("#000eba"));
			else if(paintlineNumber[i]==4)
				paintline[i].setColor(Color.parseColor("#8400af"));
			else if(paintlineNumber[i]==5)
				paintline[i].setColor(Color.parseColor("#b20800"));
			paintline[i].setAntiAlias(true);
			paintline[i].setStyle(Paint.Style.STROKE);
			paintline[i].setStrokeWidth(3);
		}
		line4=new Path();
		line5=new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
			// The diagonal paths are built once, on the first draw when the size is known
			if(initialCounter==0){
			 width = getWidth();
			 height = getHeight();
			// Integer insets: for a 300 by 400 view both insets are 10. So line4 runs through
			// (10,90), (50,90), (250,310) and (290,310), and line5 is its vertical mirror.
			heightCorrection = height / 40;
			 widthCorrection = width / 30;
				
				line4.moveTo(widthCorrection + 0, (height / 4) - heightCorrection);
				line4.lineTo(width / line4_5_parameter, (height / 4) - heightCorrection);
				line4.lineTo((width - (width / line4_5_parameter)),(height * 3 / 4) + heightCorrection);
				line4.lineTo(width - widthCorrection, (height * 3 / 4) + heightCorrection);

				line5.moveTo(widthCorrection + 0, (height * 3 / 4) + heightCorrection);
				line5.lineTo(width / line4_5_parameter, (height * 3 / 4) + heightCorrection);
				line5.lineTo((width - (width / line4_5_parameter)),( height / 4) - heightCorrection);
				line5.lineTo(width - widthCorrection, (height / 4) - heightCorrection);
				// Never reset, so the paths keep the size seen on the first draw.
				initialCounter=1;
			}

			// Lines show cumulatively: a count of 4 draws both horizontals and line4, and counts
			// below 2 draw nothing.
			if (linenumber >= 2)
				canvas.drawLine(widthCorrection * 2 + 0, height / 4 + heightCorrection, width - widthCorrection * 2, height / 4 + heightCorrection, paintline[0]);
			if (linenumber >= 3)
				canvas.drawLine(widthCorrection * 2 + 0, (height * 3 / 4) - heightCorrection, width - widthCorrection * 2,(height * 3 / 4) - heightCorrection, paintline[1]);
			if (linenumber >= 4)
				canvas.drawPath(line4, paintline[2]);
			if (linenumber >= 5)
				canvas.drawPath(line5, paintline[3]);
	}
	
	
	public void setLines(int lineCounter)
	{
		linenumber = lineCounter;
		invalidate();
	}
	
	public void setLinesDark(int lineCounter)
	{
		// Only 2 to 5 are valid: 6 or more indexes past the four paints and throws, and values
		// below 2 are ignored.
		if(lineCounter>=2){
			paintline[lineCounter-2].setAlpha(255);
			invalidate();
		}
	}
	
	public void setAllLinesTransparent(){
		for (int i = 0; i <= paintline.length - 1; i++) {
			paintline[i].setAlpha(0);
			invalidate();
		}
	}
	
	public void setAllLinesLight(){
		for (int i = 0; i <= paintline.length - 1; i++) {
			// An alpha of 63 out of 255 leaves the line at about a quarter opacity.
			paintline[i].setAlpha(63);
			invalidate();
		}
	}
	
	public void setLinesLight(int lineCounter)
	{
		if(lineCounter>=2){
			paintline[lineCounter-2].setAlpha(63);
			invalidate();
		}
	}
	
	public void setLineAnimation(int lineCounter,int numberOfBlinks,int eachBlinkDelay){
		isAnimating=true;
		this.numberOfBlinks=numberOfBlinks;
		this.animateLinenumber=lineCounter;
		for(int i=0;i<=numberOfBlinks-1;i++){
			// Every pass posts with the same delay, numberOfBlinks times eachBlinkDelay, so 3
			// blinks of 200 ms queue three redraws all at 600 ms.
			postInvalidateDelayed(numberOfBlinks*eachBlinkDelay);
		}
	}
	
}
