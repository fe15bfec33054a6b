package com.zenrarel.SlotMachine;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.SensorListener;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zenrarel.utils.AnimationView;
import com.zenrarel.utils.ApLogger;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Slot machine game screen with three reels. It handles bet buttons, spins and nudges, flashing of
 * winning lines and the message marquee.
 */
public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, SensorListener {


    // Weights for each reel image
    private static final int[] PROBABILITIES = {
        10, 11, 9, 8, 10, 5, 7, 6, 10, 6, 9
    };
    /**
     * Row 0 is the middle line, row 1 the row above it and row 2 the row below it. The IMAGES log
     * prints them top to bottom as rows 1, 0, 2.
     */
    private int[][] mMatchImageIndex_; // [column][row]
    /**
     * Image placed two slots above the middle line, off screen. A one-step nudge pulls it into row
     * 1.
     */
    private int[] mMatchImageIndex_Nudge;	 //holds 1st nudge
    /**
     * Image placed three slots above the middle line. A two-step nudge pulls it into row 1.
     */
    private int[] mMatchImageIndex_Nudge2;	 //holds 2nd nudge
    long t1;

    int[] pos;
    Random random;
    private int imgHeight;
    private int[] imagesArray;
    private String[] imageDescriptions;
    private long animation1Time;
    private long animation2Time;
    private long animation3Time;
    private long animation1TimeNudge;
    private long animation2TimeNudge;
    private long animation3TimeNudge; 
	private int midLineStartElementPosition;
	private int midLineEndElementPosition;		
    private int midLineStartElementIndex;
    AnimationView animview;
    private int nFreeSpinCount;
    private int[] randomMessages;
    
    /* Message marquee */
    private int mNSpinCount;
    private int mNSpinCountMax;
    public static int mNCoinsPlayed = 0;
    public static int mNCoinsPlayedMax = 3; // 1..3
	public static int mNLinesPlayed = 0;
    public static int mNLinesPlayedMax = 5; // 1..5
	private String mqmessage1;
	private String mqmessage2;
	private String mqmessage3;
	private int appearpercentage;
	
	private boolean isNudge; // true if to nudge
    private boolean isSpinning; // true if currently spinning
    private boolean[] willFlashLine; // true if corresponding line is to be flashed after spinning stops
	private LinearLayout[] mLlInnerPanel;

    SpinAnimationListener MyAnimationListener;
    private int flashDelayBase;
    private int flashDelaySteps;
    private AudioPlayer mAudioPlayGame;
       private String strNotificationMessage;
    private boolean isNudgeAllowed = false;
    private int SuperJackpotValue = 25;
    private ImageView[][] mImgViewHighlights;

    // show the animated message button in place of the marquee
    private void triggerMessage(String msg) {
        // Stopping a running frame animation before starting it makes it replay from the first
        // frame on every new message.
        mAudioPlayGame.playSound(this, R.raw.musical_message, Boolean.FALSE);
        strNotificationMessage = msg;
        ImageButton btn_message = (ImageButton) findViewById(R.id.btn_message);
        btn_message.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_marquee).setVisibility(View.INVISIBLE);
        btn_message.setEnabled(true);
        btn_message.setBackgroundResource(R.anim.frame_animation_message);
        AnimationDrawable frameAnimationMessage = (AnimationDrawable) btn_message.getBackground();
        if (!frameAnimationMessage.isRunning()) {
            frameAnimationMessage.start();
        } else {
            frameAnimationMessage.stop();
            frameAnimationMessage.start();
        }
    }

    // highlight a winning line of images
    private void fnFlashWinningImage(final int column, final int line) {
        // Lines flash one after another, not together. With a base of 200, steps of 300, and lines
        // 0 and 2 flagged, line 3 starts at 200 + 2*300 = 800 ms.
        long flashDelay = flashDelayBase;
        for (int i = 0; i < line; i++)
            if (willFlashLine[i])
                flashDelay += flashDelaySteps;
        final Handler handler1 = new Handler();
        Timer t1 = new Timer();
        t1.schedule(new TimerTask() {
            public void run() {
                handler1.post(new Runnable() {
                    public void run() {
						int actualline = line ;
						findViewById(R.id.ll_paylines).setVisibility(View.VISIBLE);
						animview.setLinesDark(line + 1);
						// Lines 3 and 4 are not straight rows, so the highlighted row depends on
						// the column. Line 3 uses rows 1, 0, 2 across the columns, and line 4 uses
						// rows 2, 0, 1.
						if (line == 3) {							
							if (column == 0) actualline = 1; 
							else if (column == 1) actualline = 0;
							else if (column == 2) actualline = 2;							
						}
						if (line == 4) {
							if (column == 0) actualline = 2;
							else if (column == 1) actualline = 0;
							else if (column == 2) actualline = 1;
						}
						ApLogger.LogAp("SM", "Flashing : " + actualline + " : " + column);
                        // The timer can fire after a new spin has started, so the highlight is
                        // skipped while reels are moving.
                        if (!isSpinning) {
                            AlphaAnimation mAnimElementFlash = new AlphaAnimation(1.0f, 0.0f);
                            mAnimElementFlash.setDuration(400);
                            mAnimElementFlash.setRepeatMode(Animation.RESTART);
                            mAnimElementFlash.setFillBefore(true);
                            mAnimElementFlash.setFillAfter(true);
                            mImgViewHighlights[actualline][column].setVisibility(View.VISIBLE); // Highlight
                            mImgViewHighlights[actualline][column].startAnimation(mAnimElementFlash);
                        }
                    }
                });
            }
        }, flashDelay);
    }


    /* Spinning from button */
    private void fnSpinController() {
        int[] currentProbs;
        int i;
        int j;
        
        // A nudge does not use up a free spin. Only a full spin decrements the count.
        if (nFreeSpinCount  > 0 && !isNudge)
			nFreeSpinCount--;

        if (isNudge) {
            Random randomGenerator = new Random();  //Random number generator

            // Each column is nudged 0, 1 or 2 image heights.
            pos[0] = randomGenerator.nextInt(3);		
            pos[1] = randomGenerator.nextInt(3);		
            pos[2] = randomGenerator.nextInt(3);
            int counter = 0;

            while (pos[0]+pos[1]+pos[2]==0 && counter<50) {
                pos[0] = randomGenerator.nextInt(1);		
                pos[1] = randomGenerator.nextInt(1);		
                pos[2] = randomGenerator.nextInt(1);
                counter += 1;
            }

            // At least one column must move, otherwise the nudge would show no change.
            if (pos[0]+pos[1]+pos[2]==0) { //to ensure at least one column is nudged
                int idx = randomGenerator.nextInt(3);
                pos[idx] = 1;
            }
        } else {

            if (this.nFreeSpinCount <= 0) {
                mMatchImageIndex_[0][0]  = this.getRandom(PROBABILITIES) ;  // First image is based on probabilities
                // Columns 1 and 2 are drawn from weights derived from column 0's image, not from
                // the base weights.
                this.setProbabilities(mMatchImageIndex_ [0][0], currentProbs = new int[PROBABILITIES.length], 2);
                mMatchImageIndex_[1][0] = this.getRandom(currentProbs);
                mMatchImageIndex_[2][0] = this.getRandom(currentProbs);
            } else {
            	
            	// During free spins the three middle images come from disjoint ranges (0-3, 4-7,
            	// 8-10), so no two of them can be equal.
            	mMatchImageIndex_[0][0] = random.nextInt(4);
            	this.setProbabilities(mMatchImageIndex_ [0][0], currentProbs = new int[PROBABILITIES.length], 2);
            	mMatchImageIndex_[1][0] = random.nextInt(4) + 4 ;
            	mMatchImageIndex_[2][0] = random.nextInt(3) + 8 ;
            	
            	
            	
            	
            }
            currentProbs = new int[PROBABILITIES.length];
            Boolean bContinueLoop = true;
            // Redraw row 1 until it differs from row 0 in every column.
            while (bContinueLoop) {
                mMatchImageIndex_[0][1] = this.getRandom(PROBABILITIES) ;  // First image is based on probabilities
                this.setProbabilities(mMatchImageIndex_ [0][1], currentProbs, 2);
                mMatchImageIndex_[1][1] = this.getRandom(currentProbs);
                mMatchImageIndex_[2][1] = this.getRandom(currentProbs);
                //Ensure that both rows are not similar
                if ((mMatchImageIndex_[0][0] != mMatchImageIndex_[0][1]) &&
                        (mMatchImageIndex_[1][0] != mMatchImageIndex_[1][1]) &&
                        (mMatchImageIndex_[2][0] != mMatchImageIndex_[2][1]) ) {
                    bContinueLoop = false;
                }
            }
            currentProbs = new int[PROBABILITIES.length];
            bContinueLoop = true;
            // Redraw row 2 until it differs from rows 0 and 1 in every column, so each column
            // shows three different images.
            while (bContinueLoop) {
                mMatchImageIndex_[0][2] = this.getRandom(PROBABILITIES) ;  // First image is based on probabilities
                this.setProbabilities(mMatchImageIndex_ [0][2], currentProbs, 2);
                mMatchImageIndex_[1][2] = this.getRandom(currentProbs);
                mMatchImageIndex_[2][2] = this.getRandom(currentProbs);
                //Ensure that all three rows are not similar
                if ((mMatchImageIndex_[0][0] != mMatchImageIndex_[0][2]) &&
                        (mMatchImageIndex_[0][1] != mMatchImageIndex_[0][2]) &&
                        (mMatchImageIndex_[1][0] != mMatchImageIndex_[1][2]) &&
                        (mMatchImageIndex_[1][1] != mMatchImageIndex_[1][2]) &&
                        (mMatchImageIndex_[2][0] != mMatchImageIndex_[2][2]) &&
                        (mMatchImageIndex_[2][1] != mMatchImageIndex_[2][2]) ) {
                    bContinueLoop = false;
                }
            }
        }
        if (!isNudge)  { 	      //no nudge

                for (j = 0; j < 4; j++) {
                    // Pass j maps to a panel child: 0 is the middle slot, 1 the slot above, 2 the
                    // slot below. Pass 3 fills the off-screen slots used by nudges.
                    i =  midLineStartElementIndex;
                    if (j == 1) {
                        i--;
                    } else if (j == 2) {
                        i++;
                    }  else if (j == 3) {
                        i++;
                    }  else if (j == 4) {
                        i++;
                    }
                    if (j < 3) {
                        for (int k = 0; k < 3 ; k++) {
                            ( (ImageView) (((RelativeLayout)mLlInnerPanel[k].getChildAt(i)).getChildAt(0)) )
                                .setBackgroundResource(imagesArray[mMatchImageIndex_[k][j]]);

                        }
                    } else {
                        // For the 4th case fill the images above and below the visible rows with unique images
                        for (int k = 0; k < 3 ; k++) {
                            int previous1  = mMatchImageIndex_[k][0];
                            int previous2  = mMatchImageIndex_[k][1];
                            int midNudge1  = mMatchImageIndex_[k][2];
                            // The values -1 and -2 never equal a real image index, so the first
                            // call excludes only the three visible images.
                            int previous  = -1;
                            int midNudge  = -2;
                            // Each call also excludes the images already chosen, so the three
                            // off-screen images normally differ from each other and from the
                            // visible ones.
                            previous  = this.getUniqueImage(previous1, previous2, midNudge1, previous, midNudge);
                            midNudge  = this.getUniqueImage(mMatchImageIndex_[k][0], mMatchImageIndex_[k][1], mMatchImageIndex_[k][2], previous, midNudge);
                            int nextNudge  = this.getUniqueImage(mMatchImageIndex_[k][0], mMatchImageIndex_[k][1], mMatchImageIndex_[k][2], previous, midNudge);
                            mMatchImageIndex_Nudge[k] = previous;
                            mMatchImageIndex_Nudge2[k] = midNudge;
                            ((ImageView)(((RelativeLayout)mLlInnerPanel[k].getChildAt(midLineStartElementIndex - 2)).getChildAt(0))).setBackgroundResource(imagesArray[previous]);
                            ((ImageView)(((RelativeLayout)mLlInnerPanel[k].getChildAt(midLineStartElementIndex - 3)).getChildAt(0))).setBackgroundResource(imagesArray[midNudge]);
                            ((ImageView)(((RelativeLayout)mLlInnerPanel[k].getChildAt(midLineStartElementIndex + 2)).getChildAt(0))).setBackgroundResource(imagesArray[nextNudge]);
                        }
                    }
                }
            
        } else {	   //with nudge
            // A nudge shifts the column down without picking new images. For 1 step, the old upper
            // image becomes the middle, the buffered image becomes the upper, and the old middle
            // becomes the lower.
            for (i = 0; i < 3; i++) {
                if (pos[i] == 1) { //check if nudged on ith column
                    int temp1 = mMatchImageIndex_[i][1];
                    int temp2 = mMatchImageIndex_Nudge[i];
                    int temp3 = mMatchImageIndex_[i][0];
                    mMatchImageIndex_[i][0] = temp1;
                    mMatchImageIndex_[i][1] = temp2;
                    mMatchImageIndex_[i][2] = temp3;
                }
                
                // For 2 steps, both buffered images move into the middle and upper rows, and the
                // old upper image drops to the lower row.
                if (pos[i] == 2) { //check if nudged on ith column
                    int temp0 = mMatchImageIndex_Nudge[i];
                    int temp1 = mMatchImageIndex_Nudge2[i];
                    int temp3 = mMatchImageIndex_[i][1];
                    mMatchImageIndex_[i][0] = temp0;
                    mMatchImageIndex_[i][1] = temp1;
                    mMatchImageIndex_[i][2] = temp3;
                }
            }
        }
        ApLogger.LogAp("IMAGES", imageDescriptions[mMatchImageIndex_[0][1]] + " " + 
        				imageDescriptions[mMatchImageIndex_[1][1]] + " " + imageDescriptions[mMatchImageIndex_[2][1]]);
        ApLogger.LogAp("IMAGES", imageDescriptions[mMatchImageIndex_[0][0]] + " " + 
				imageDescriptions[mMatchImageIndex_[1][0]] + " " + imageDescriptions[mMatchImageIndex_[2][0]]);
        ApLogger.LogAp("IMAGES", imageDescriptions[mMatchImageIndex_[0][2]] + " " + 
				imageDescriptions[mMatchImageIndex_[1][2]] + " " + imageDescriptions[mMatchImageIndex_[2][2]]);
        
        // A full spin slides every panel from the end position up to the start position, so the
        // middle slot lands on the middle line.
        TranslateAnimation animation1 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0,
        		Animation.ABSOLUTE, midLineEndElementPosition,Animation.ABSOLUTE, midLineStartElementPosition);
        TranslateAnimation animation2 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0,
        		Animation.ABSOLUTE, midLineEndElementPosition,Animation.ABSOLUTE, midLineStartElementPosition);
        TranslateAnimation animation3 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0,
        		Animation.ABSOLUTE, midLineEndElementPosition,Animation.ABSOLUTE, midLineStartElementPosition);

        if (isNudge) {
            animation1 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0, 
            		Animation.ABSOLUTE, midLineStartElementPosition, Animation.ABSOLUTE, midLineStartElementPosition+ pos[0]*imgHeight  );
            animation2 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0,
            		Animation.ABSOLUTE, midLineStartElementPosition, Animation.ABSOLUTE, midLineStartElementPosition+ pos[1]*imgHeight);
            animation3 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0,
            		Animation.ABSOLUTE, midLineStartElementPosition, Animation.ABSOLUTE, midLineStartElementPosition+pos[2]*imgHeight);	
        }

        // Each column has its own duration, so the reels stop one after another.
        if (isNudge)
            animation1.setDuration(animation1TimeNudge);
        else
            animation1.setDuration(animation1Time);
        animation1.setInterpolator(new DecelerateInterpolator(1.0f));
        // Fill before and after keeps the panel at its end offset once the animation finishes,
        // instead of snapping back.
        animation1.setFillBefore(true);
        animation1.setFillAfter(true);
        // All three animations share one listener, so it is called once per column.
        animation1.setAnimationListener(MyAnimationListener);
		if (isNudge)
            animation2.setDuration(animation2TimeNudge);
        else
            animation2.setDuration(animation2Time);

        animation2.setInterpolator(new DecelerateInterpolator(1.0f));
        animation2.setFillBefore(true);
        animation2.setFillAfter(true);
        animation2.setAnimationListener(MyAnimationListener);
        if (isNudge)
            animation3.setDuration(animation3TimeNudge);
        else
            animation3.setDuration(animation3Time);

        animation3.setInterpolator(new DecelerateInterpolator(1.0f));
        animation3.setFillBefore(true);
        animation3.setFillAfter(true);
        animation3.setAnimationListener(MyAnimationListener);
		mLlInnerPanel[0].startAnimation(animation1);
		mLlInnerPanel[1].startAnimation(animation2);
		mLlInnerPanel[2].startAnimation(animation3);
    }
    
    /* get unique image */
    private int getUniqueImage( int image0, int image1, int image2, int image3, int image4) {
        Random randomGenerator = new Random();  //Random number generator
        // Returns an index in 0..imagesArray.length-1.
        int index = randomGenerator.nextInt(imagesArray.length);
        int counter = 0;
        // at most 50 retries to prevent an infinite loop
        while ( (index == image0 || index == image1 || index == image2 || index == image3 ||  index == image4) && counter < 50) {
            index = randomGenerator.nextInt(imagesArray.length);
            counter += 1;
        }
        return index;
    }
    
    // update marquee text
    private void fnUpdateMarquee(int msgIndex) {
        mNSpinCount += 1;
        // The marquee only changes once every mNSpinCountMax spins.
        if (mNSpinCount == mNSpinCountMax) {
            mNSpinCount = 0;
            Random randomGenerator = new Random();
            if (msgIndex == -1) {
            	randomGenerator.nextInt(randomMessages.length);
            	int changeMarq;
            	if(isNudgeAllowed){
            		changeMarq = randomGenerator.nextInt(randomMessages.length);
            	}
            	else{
            		// When nudges are not allowed, the last entry of randomMessages is never
            		// chosen.
            		changeMarq = randomGenerator.nextInt(randomMessages.length - 1);
            	}
            	
                ((TextView)findViewById(R.id.tv_marquee)).setText(randomMessages[changeMarq]);
                // This compares resource ids. For this message the text is replaced with one built
                // from SuperJackpotValue.
                if(randomMessages[changeMarq] == R.string.msg_getcasheverythreemin){

                    ((TextView)findViewById(R.id.tv_marquee)).setText("GET $"+SuperJackpotValue+" EVERY MIN");
                }
            } else {
                ((TextView)findViewById(R.id.tv_marquee)).setText(randomMessages[msgIndex]);
            }
            // The result is stored back into appearpercentage, so each change recomputes from the
            // previous result. For example, 70 gives 3, and the next change gives (100-3)/10 = 9.
            appearpercentage = (100 - appearpercentage)/10;
            // Keeps the bound at least 1, since nextInt needs a positive bound.
            if(appearpercentage<1)
                appearpercentage = 1;
            // With a value of 3, one of the three extra messages replaces the marquee text about
            // one time in three.
            int ranthingy = randomGenerator.nextInt(appearpercentage); //One chance in appearpercentage
            if(ranthingy == 0){
                int ans = randomGenerator.nextInt(3);//Will appear with equal possibility. Change this value if more msgs are to be added
                if(ans == 0)
                    ((TextView)findViewById(R.id.tv_marquee)).setText(""+mqmessage1);
                else if(ans == 1)
                    ((TextView)findViewById(R.id.tv_marquee)).setText(""+mqmessage2);
                else if(ans == 2)
                    ((TextView)findViewById(R.id.tv_marquee)).setText(""+mqmessage3);
            }
        }
    }
   
    // cycle the number of lines bet
    private void fnBetLines() {
        // Line and coin counts are zero-based and shown plus one. With a maximum of 5 the count
        // cycles 0..4, so the display shows 1..5 and wraps back to 1.
        mNLinesPlayed = ++mNLinesPlayed % mNLinesPlayedMax ;
        fnUpdateBetButtons();
    }

    // bet the maximum number of coins and lines
    private void fnBetMax(View v) {
        // Sets the top zero-based values for the default maximums: 3 coins and 5 lines.
        mNCoinsPlayed = 2;
        mNLinesPlayed = 4;
        fnUpdateBetButtons();
    }

    // cycle the number of coins bet
    private void fnBetCoins() { 
        // Cycles 0..mNCoinsPlayedMax-1, wrapping to 0 after the top value.
        mNCoinsPlayed = ++mNCoinsPlayed % mNCoinsPlayedMax;
        fnUpdateBetButtons();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    private void fnUpdateBetButtons() {
        Button btn_bet_coins = (Button) findViewById(R.id.btn_bet_coins);
        btn_bet_coins.setText(getResources().getString(R.string.bet_coins, mNCoinsPlayed + 1));
        Button btn_bet_lines = (Button) findViewById(R.id.btn_bet_lines);
        btn_bet_lines.setText(getResources().getString(R.string.bet_lines, mNLinesPlayed + 1));
        Button btn_bet_max = (Button) findViewById(R.id.btn_bet_max);

        // Bet max is disabled when coins and lines are both already at their maximum, since
        // pressing it would change nothing.
        if (mNCoinsPlayed + 1 == mNCoinsPlayedMax && mNLinesPlayed + 1 == mNLinesPlayedMax )
            btn_bet_max.setEnabled(false);
        else
            btn_bet_max.setEnabled(true);
        fnUpdatePayLines(false);
        TextView tv_bet = (TextView) findViewById(R.id.tv_bet);
        // Total bet is coins times lines. With 3 coins and 5 lines it is 15.
        tv_bet.setText(String.valueOf( (mNCoinsPlayed + 1) * (mNLinesPlayed + 1)));
        
    }
    
    private void fnUpdatePayLines(boolean bAfterspin) {
    	// setLines takes a one-based count.
    	animview.setLines(mNLinesPlayed + 1);
    	if (!isSpinning) {
    		findViewById(R.id.ll_paylines).setVisibility(View.VISIBLE);
    		animview.setAllLinesLight();
    	}
    	else {
    		findViewById(R.id.ll_paylines).setVisibility(View.GONE);
    	}

		// After a spin, lines flagged in willFlashLine[1..4] are darkened as lines 2..5. Index 0
		// is not darkened here.
		if (bAfterspin && !isSpinning) {
			findViewById(R.id.ll_paylines).setVisibility(View.VISIBLE);
			if (willFlashLine[1]) {
				animview.setLinesDark(2);
			}	if (willFlashLine[2]) {
				animview.setLinesDark(3);
			}	if (willFlashLine[3]) {
				animview.setLinesDark(4);
			}	if (willFlashLine[4]) {
				animview.setLinesDark(5);
			}
		}
    }
    

}
