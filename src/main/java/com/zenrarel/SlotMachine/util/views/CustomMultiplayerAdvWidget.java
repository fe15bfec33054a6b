/*
 * Advertising widget built from a diamond image that plays a looping frame animation and a banner,
 * made of a background view and a text layout, that fades and may slide across. The XML
 * constructors inflate the layout, and onFinishInflate then looks up the child views, attaches the
 * frame animation and click handling, and rewrites the banner text once the configured live start
 * date is on or before the server date. startAnimation records the chosen type and either runs the
 * banner sequence at once or brings in the diamond. A tap on the diamond fades it out, stops its
 * frames and runs the banner sequence with the recorded type, while a tap on the banner fades it
 * and hides it. Each stage of an animation starts from the end listener of the stage before it.
 */
package com.zenrarel.SlotMachine.util.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.UserProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Widget advertising the multiplayer mode, with three animation types:
 * BANNERWITHMARQUEEONLY, DIAMONDWITHBANNERWITHMARQUEE and DIAMONDWITHBANNERWITHOUTMARQUEE.
 */
public class CustomMultiplayerAdvWidget extends RelativeLayout implements View.OnClickListener{

    Context mContext;
    TypedArray mAttributesArray;
    ImageView multiplayer_img;
    CustomTextView multiplayer_comingsoon_text;
    ImageView multiplayer_diamond_img;
    /**
     * Reassigned for each stage that builds one; after a full sliding sequence it holds the last
     * slide-out animator.
     */
    ObjectAnimator multiplayerComingSoonAnimator;
    LinearLayout multiplayer_comimgsoon_parentlayout;
    View multiplayer_comimgsoon_parentView;
    /**
     * The diamond's background drawable, set in onFinishInflate; startAnimation starts it looping
     * and the diamond tap stops it.
     */
    private AnimationDrawable frameAnimation;
   /**
    * Recorded by startAnimation so that the diamond tap can pass the same type on to the banner
    * sequence.
    */
   AnimationType  mAnimationType;

    /**
     * BANNERWITHMARQUEEONLY runs the banner at once, and the two diamond types animate the diamond
     * first. Of the three values, only DIAMONDWITHBANNERWITHOUTMARQUEE makes the banner take the
     * fade-only path; the other two take the sliding one.
     */
    public enum AnimationType{
        BANNERWITHMARQUEEONLY,
        DIAMONDWITHBANNERWITHMARQUEE,
        DIAMONDWITHBANNERWITHOUTMARQUEE
    }

    /**
     * Inflates no layout, unlike the two constructors that take attributes.
     */
    public CustomMultiplayerAdvWidget(Context context) {
        super(context);
        mContext = context;
    }
    public CustomMultiplayerAdvWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initializeViews(context);
    }

    public CustomMultiplayerAdvWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initializeViews(context);
    }
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout's views as children of this widget, so the findViewById calls in
        // onFinishInflate can reach them.
        inflater.inflate(R.layout.multiplayer_adv_widget, this);

    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        multiplayer_comimgsoon_parentlayout = (LinearLayout)findViewById(R.id.multiplayer_comimgsoon_parentlayout);
        multiplayer_comimgsoon_parentView  = findViewById(R.id.multiplayer_comimgsoon_parentView);
        multiplayer_img = (ImageView) findViewById(R.id.multiplayer_img);
        multiplayer_comingsoon_text = (CustomTextView) findViewById(R.id.multiplayer_comingsoon_text);
        multiplayer_diamond_img = (ImageView)findViewById(R.id.multiplayer_diamond_img);
        // The cast on the next line works only because this background is the frame animation list
        // set here.
        multiplayer_diamond_img.setBackgroundResource(R.drawable.multiplayer_diamondframe_animation_list);
        frameAnimation = (AnimationDrawable) multiplayer_diamond_img.getBackground();
        multiplayer_diamond_img.setOnClickListener(this);
        multiplayer_comimgsoon_parentlayout.setOnClickListener(this);
        ConfigSingleton.getInstance();
        // A result of 0 or below counts as live. A null date gives Integer.MAX_VALUE, which leaves
        // the default text, while an unparsable date gives 0, which this test also counts as live.
        int iResult = compareTwoDates(ConfigSingleton.getMultiplayerLiveStartDate(), UserProfile.getDateOnServer());
        if(iResult <= 0){ // gone live
            multiplayer_comingsoon_text.setText("is live now.");
            multiplayer_comingsoon_text.setTextSize(20);
        }
    }

    public void startAnimation(AnimationType animationType) {
          mAnimationType = animationType;

        // Hides the diamond and shows the banner, then passes BANNERWITHMARQUEEONLY on, so the
        // banner takes the sliding branch.
        if (AnimationType.BANNERWITHMARQUEEONLY == animationType) {
            multiplayer_diamond_img.setVisibility(View.GONE);
            multiplayer_comimgsoon_parentlayout.setVisibility(View.VISIBLE);
            multiplayer_comimgsoon_parentView.setVisibility(View.VISIBLE);
            startPropertyAnimationForMultiplayerAdv(animationType);
        }
        // Banner visibility is not changed here; the banner sequence waits for a tap on the
        // diamond.
        if(AnimationType.DIAMONDWITHBANNERWITHMARQUEE  == animationType){
            // Diamond fades in, then its frame animation loops
            ObjectAnimator fadeInAlpha = ObjectAnimator.ofFloat(multiplayer_diamond_img, "alpha", 0, 1);
            fadeInAlpha.setDuration(2000);
            fadeInAlpha.start();
            // The listener is added after start() but still gets the end event, because the 2 s
            // fade finishes on a later frame.
            fadeInAlpha.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    // Turning off one-shot makes the frame list loop until the diamond tap calls
                    // stop().
                    frameAnimation.setOneShot(false);
                    frameAnimation.start();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        // Without a fade-in, the frames start looping at once at the diamond's current alpha.
        if(AnimationType.DIAMONDWITHBANNERWITHOUTMARQUEE  == animationType) {

            frameAnimation.setOneShot(false);
            frameAnimation.start();

        }
    }

    private void startPropertyAnimationForMultiplayerAdv(AnimationType animationType) {

        // Fade-only path: both banner views fade from 0 to 1 over 3 s, hold for 5 s, then fade
        // from 1 to 0 over 3 s, about 11 s in total, and they never move.
        if(AnimationType.DIAMONDWITHBANNERWITHOUTMARQUEE  == animationType){
            // Banner fades in, stays for 5 sec, then fades out

            ObjectAnimator alphaFadeIn = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentView, "alpha",  0, 1);
            alphaFadeIn.setDuration(3000);
            ObjectAnimator alphaFadeInTextLayout = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentlayout, "alpha",  0, 1);
            alphaFadeInTextLayout.setDuration(3000);
            AnimatorSet animFadeInSet = new AnimatorSet();
            animFadeInSet.playTogether(alphaFadeIn,alphaFadeInTextLayout);
            animFadeInSet.start();
            animFadeInSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Given a single value, the animator runs from the current alpha to 1; the
                    // fade-in has just ended at 1, so this set changes nothing and acts as the 5 s
                    // hold.
                    ObjectAnimator comingSoonText = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentView, "alpha", 1);
                    comingSoonText.setDuration(5000);
                    multiplayerComingSoonAnimator = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentlayout, "alpha", 1);
                    multiplayerComingSoonAnimator.setDuration(5000);
                    final AnimatorSet animationSetFadeInTextLayout = new AnimatorSet();
                    animationSetFadeInTextLayout.playTogether(comingSoonText,multiplayerComingSoonAnimator);
                    animationSetFadeInTextLayout.start();

                    animationSetFadeInTextLayout.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // Both views end at alpha 0 but keep their visibility.
                            ObjectAnimator alphaFadeOut = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentView, "alpha", 1, 0);
                            alphaFadeOut.setDuration(3000);
                            ObjectAnimator alphaFadeOutTextLayout = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentlayout, "alpha", 1, 0);
                            alphaFadeOutTextLayout.setDuration(3000);

                            // After a pause of 5 Sec animate the alpha animation

                            final AnimatorSet animationSetFadeOutTextLayout = new AnimatorSet();
                            animationSetFadeOutTextLayout.playTogether(alphaFadeOut,alphaFadeOutTextLayout);
                            animationSetFadeOutTextLayout.start();

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    super.onAnimationRepeat(animation);
                }

                @Override
                public void onAnimationPause(Animator animation) {
                    super.onAnimationPause(animation);
                }

                @Override
                public void onAnimationResume(Animator animation) {
                    super.onAnimationResume(animation);
                }
            });
        }
        else{

            // 1.) Start from Right to center & fade in with 3 sec animation
            ObjectAnimator translationCenter = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentView, "X", 1100, 0);
            translationCenter.setDuration(3000);
            multiplayerComingSoonAnimator = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentlayout, "X", 1100, 0);
            multiplayerComingSoonAnimator.setDuration(3000);

            ObjectAnimator alphaFadeIn = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentView, "alpha",  0, 1);
            alphaFadeIn.setDuration(3000);
            ObjectAnimator alphaFadeInTextLayout = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentlayout, "alpha",  0, 1);
            alphaFadeInTextLayout.setDuration(3000);

            AnimatorSet animationSetTranslate = new AnimatorSet();
            animationSetTranslate.playTogether(translationCenter, multiplayerComingSoonAnimator,alphaFadeIn,alphaFadeInTextLayout);
            animationSetTranslate.start();

            //2.) Stay for 5 Sec
            animationSetTranslate.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    //with a pause of 5 Sec animate the alpha animation
                    ObjectAnimator comingSoonText = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentView, "alpha", 1);
                    comingSoonText.setDuration(5000);
                    multiplayerComingSoonAnimator = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentlayout, "alpha", 1);
                    multiplayerComingSoonAnimator.setDuration(5000);

                    final AnimatorSet animationSetFadeInTextLayout = new AnimatorSet();
                    animationSetFadeInTextLayout.playTogether(comingSoonText,multiplayerComingSoonAnimator);
                    //3.) Translate off to left [slowly]
                    ObjectAnimator translateLeft = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentView, "X", 0, -1100);
                    translateLeft.setDuration(3000);
                    multiplayerComingSoonAnimator = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentlayout, "X", 0, -1100);
                    multiplayerComingSoonAnimator.setDuration(3000);

                    ObjectAnimator alphaFadeOut = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentView, "alpha", 1, 0);
                    alphaFadeOut.setDuration(3000);
                    ObjectAnimator alphaFadeOutTextLayout = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentlayout, "alpha", 1, 0);
                    alphaFadeOutTextLayout.setDuration(3000);

                    // After a pause of 5 Sec animate the alpha animation
                    final AnimatorSet animationSetTranslateLeft = new AnimatorSet();
                    animationSetTranslateLeft.playTogether(translateLeft, multiplayerComingSoonAnimator,alphaFadeOut,alphaFadeOutTextLayout);

                    final AnimatorSet animationSetAnimation = new AnimatorSet();
                    // Runs the 5 s hold and then the slide-out, so the whole sliding sequence
                    // lasts 3 + 5 + 3 = 11 s.
                    animationSetAnimation.playSequentially(animationSetFadeInTextLayout,animationSetTranslateLeft);
                    animationSetAnimation.start();

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

    }

    /*
      Compares two dates
      Returns:
        0, if the dates are equal.
        1, if aDate1 is after aDate2 .
        -1, if aDate1 is before aDate2.
        Integer.MAX_VALUE, if either date is null.
                     */
    private static int compareTwoDates(String aDate1, String aDate2) {
        if (aDate1 == null || aDate2 == null)
            return Integer.MAX_VALUE;
        int iResult = 0;
        try {
            // Only the date part is compared, and DateFormat.parse reads from the start of the
            // string, so text after a valid date is ignored.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Date d1 = sdf.parse(aDate1);
            java.util.Date d2 = sdf.parse(aDate2);
            iResult = d1.compareTo(d2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return iResult;
    }

    @Override
    public void onClick(View view) {
        // Only the text layout fades, from 1 to 0 over 2 s; when that ends, both the layout and
        // the background view become GONE, so the background vanishes without a fade.
        if(view == multiplayer_comimgsoon_parentlayout){ // fades out and hides the banner

            ObjectAnimator alphaFadeOutTextLayoutContinous = ObjectAnimator.ofFloat(multiplayer_comimgsoon_parentlayout, "alpha", 1, 0);
            alphaFadeOutTextLayoutContinous.setDuration(2000);
            alphaFadeOutTextLayoutContinous.start();
            alphaFadeOutTextLayoutContinous.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    multiplayer_comimgsoon_parentlayout.setVisibility(GONE);
                    multiplayer_comimgsoon_parentView.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        // The diamond fades from 1 to 0 over 2 s, and the banner is set up only after that fade
        // ends.
        if(view == multiplayer_diamond_img){ // the diamond fades out and the banner is shown

            ObjectAnimator fadeOutAlpha = ObjectAnimator.ofFloat(multiplayer_diamond_img, "alpha", 1, 0);
            fadeOutAlpha.setDuration(2000);
            fadeOutAlpha.start();
            fadeOutAlpha.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    // Stops the looping frame list started by startAnimation before the diamond is
                    // hidden.
                    frameAnimation.stop();

                    multiplayer_diamond_img.setVisibility(GONE);
                    multiplayer_comimgsoon_parentlayout.setVisibility(VISIBLE);
                    multiplayer_comimgsoon_parentView.setVisibility(VISIBLE);

                    // If startAnimation was never called, mAnimationType is null, which does not
                    // equal DIAMONDWITHBANNERWITHOUTMARQUEE, so the banner takes the sliding
                    // branch.
                    startPropertyAnimationForMultiplayerAdv(mAnimationType);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

        }
    }
}
