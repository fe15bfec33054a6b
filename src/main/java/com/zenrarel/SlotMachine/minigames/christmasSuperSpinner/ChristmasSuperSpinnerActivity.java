/*
 * Runs a swipe-to-spin globe minigame with ten country wedges. A swipe on the main layout gives a
 * speed, which chooseRandomAngle turns into a rotation angle. doRotation animates the globe and
 * works out the landing wedge by arithmetic alone. finishSpin then adds to the per-country win
 * count and the round winnings and opens the postcard dialog through showCustomDialog. The ten
 * counts live in mChristmasMap, are loaded from and saved back to UserProfile, and also drive the
 * payout multiplier and the world-traveller bonus. Once no spins are left, collecting the postcard
 * or quitting calls finishGame, which returns the results with result code 3.
 */
package com.zenrarel.SlotMachine.minigames.christmasSuperSpinner;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;

public class ChristmasSuperSpinnerActivity extends BaseActivity{

    /**
     * Built in setmChristmasSuperSpinnerDataModel; it supplies the spin count and the wedge map.
     * It stays null if construction throws JSONException.
     */
    private ChristmasSuperSpinnerDataModel mChristmasSuperSpinnerDataModel;
    ChristmasWedgeItem mWedgeItemReceived;
    /**
     * Maps a wedge type to its item. It is filled from the data model and read in finishSpin
     * through WedgeItemType.getCountry(index).
     */
    private Map<ChristmasWedgeItem.WedgeItemType, ChristmasWedgeItem> mWedgeItemMap;

    ImageView curvedArrowImg, globeImageToRotate,topLeftGalleryIcon;
    RelativeLayout mainRelativeLayout;
    TextView spinLeftText,totalText;
    private boolean isGameFinishing = false;
    /**
     * Wins on the landed country so far, this spin included, capped at 10. finishSpin sets it and
     * it scales the wedge payout.
     */
    int mPayOutValueMultiplayer;


    /**
     * Only written (set false in finishGame); no read appears in this class.
     */
    private static boolean isActive;
    private Dialog mQuitMiniGameDialog;

    private int mTotalSpins;
    /**
     * It drops at the start of each spin animation, not at the end, so it is already 0 while the
     * last spin is still turning.
     */
    private int mNumberOfSpinsLeft;
    private int mRoundWinnings;
    /**
     * Degrees of the latest spin, from chooseRandomAngle. finishSpin adds it to
     * mRotationOffSetAngle.
     */
    private int mRotationAngle;
    /**
     * Coin bonus passed back in finishGame. It is either 0 or the 100-coin world-traveller bonus.
     */
    private int mCoinsWonOrLost = 0;

    Context mContext;

    /**
     * Landing count per country under the key "mChristmasMap_" plus
     * ChristmasWedgeItem.getCountryKey(i), for i from 0 to 9. Each get here is unboxed straight
     * away, so all ten keys must be present or a NullPointerException follows.
     */
    private HashMap<String, Integer> mChristmasMap;
    static boolean mChristmasMapInitialized;
    static boolean bool_worldTravellerBadgeShowed;

    /**
     * Swipe speed in pixels per millisecond, set on ACTION_UP. A swipe with no time gap divides by
     * zero, which gives infinity or NaN for doubles instead of throwing.
     */
    double touchSpeed;
    int x_ActionDown = 0;
    int y_ActionDown = 0;
    long time_ActionDown = 0;

    int x_ActionUp = 0;
    int y_ActionUp = 0;
    long time_ActionUp = 0;

    double distance_ActionDown_To_ActionUp;
    /**
     * Kept as a field so onBackPressed can check whether a spin is still running. It stays null
     * until the first animated spin.
     */
    ObjectAnimator  animator_GlobeImageToRotate;

    private ChristmasSharedPreference sharedPreference;
    int numberOfTimeCountryWon = 0;

    Activity context = this;


    /**
     * Gives the label shown on the postcard dialog for each country.
     */
    HashMap<Country, String> hmap_Monument_CountryPostCard;
    String countryPoastCard;
    /**
     * Declaration order must match the wheel's wedge order, 0 to 9. getCountry indexes values(),
     * so it uses that order and never reads value.
     */
    private enum Country {
        ROME(0),
        FRANCE(1),
        INDIA(2),
        UK(3),
        RUSSIA(4),
        US(5),
        EGYPT(6),
        CHILE(7),
        JAPAN(8),
        BRAZIL(9);

        private int value;
        private  Country(int value){
            this.value = value;
        }

        private int getValue() {
            return value;
        }
        /**
         * Any index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
         */
        private static Country getCountry(int index) {
            return Country.values()[index];
        }
    }

    /**
     * Wedge index the globe rests on, 0 to 9, tracked only by angle arithmetic and never read back
     * from the view.
     */
    int currentIndexOfItem = 0;
    /**
     * Landing wedge before reduction; it can reach 18. onAnimationEnd reduces it modulo 10.
     */
    int expectedIndexOfItem = 0;
    /**
     * Total rotation applied so far. Each animation starts here, so the globe carries on from
     * where it stopped instead of snapping back to 0°.
     */
    int mRotationOffSetAngle = 0;
    /**
     * Counts spins that have started. onBackPressed compares it with the total to tell that the
     * round is over.
     */
    int numberOfSpinCompleted = 0;
    /**
     * Postcard drawable per wedge index; showCustomDialog reads postCardImg[index].
     */
    int[] postCardImg;

    View mLevelUpDialogView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_christmassuperspinner);

        // The views must be looked up here before the touch listener below uses
        // mainRelativeLayout.
        gameDataInitialization();

        sharedPreference = new ChristmasSharedPreference();

        // Swipes are read as the straight-line distance and time between finger-down and
        // finger-up. While the layout is disabled (during a spin and after the last one) Android
        // does not call this listener, which blocks new spins.
        mainRelativeLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getAction() holds the pointer index as well as the action, so multi-touch codes
                // match neither case and are ignored.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("TAG", "touched down");
                        x_ActionDown = (int) event.getX();
                        y_ActionDown = (int) event.getY();

                        Log.i("TAG", "x_ActionDown" + x_ActionDown);
                        Log.i("TAG", "y_ActionDown" + y_ActionDown);

                        time_ActionDown = System.currentTimeMillis();
                        Log.i("TAG", "time_ActionDown" + time_ActionDown);



                        break;
                    case MotionEvent.ACTION_UP:

                        x_ActionUp = (int) event.getX();
                        y_ActionUp = (int) event.getY();

                        time_ActionUp = System.currentTimeMillis();

                        Log.i("TAG", "x_ActionUp" + x_ActionUp);
                        Log.i("TAG", "y_ActionUp" + y_ActionUp);

                        Log.i("TAG", "time_ActionUp" + time_ActionUp);
                        Log.i("TAG", "diff_inTime" + (time_ActionUp - time_ActionDown));

                        //calculte distance
                        distance_ActionDown_To_ActionUp = Math.sqrt(Math.pow(x_ActionUp-x_ActionDown, 2) +  Math.pow(y_ActionUp-y_ActionDown, 2));
                        Log.i("TAG", "Distance " + distance_ActionDown_To_ActionUp);

                        //calculate speed
                        touchSpeed = distance_ActionDown_To_ActionUp / (time_ActionUp - time_ActionDown);
                        Log.i("TAG", "Speed " + touchSpeed);


                        // Every finger-up tries a spin, but doRotation only animates fast swipes.
                        doRotation();

                        break;

                    default:
                        break;
                }
                return true;
            }
        });

    }

    /**
     * Because of operator precedence only touchSpeed is cast, so a speed of 2.7 counts as 2.
     * Example: speed 2.7 and randomNum 4 give 2*360*5 + 4*36 = 3600 + 144 = 3744°.
     */
    private double chooseRandomAngle(){
        Random random = new Random();
        int randomNum = random.nextInt(10) + 1;
        // 1800° is exactly five turns, so the random term alone (36° to 360°) picks the landing
        // wedge. A draw of 10 adds a full turn and leaves the wedge unchanged.
        double rotationAngle = (int) touchSpeed * 360 * 5 + (randomNum *36);
        return rotationAngle;
    }

    /**
     * Spins need 10 or more full turns, that is at least 3600°, so a swipe whose integer speed is
     * below 2 px/ms (at most 1800 + 360 = 2160°) does nothing at all.
     */
    private void doRotation() {
        mRotationAngle = (int) chooseRandomAngle();
        Log.i("TAG", "Rotation Angle" + mRotationAngle);

        // Example: 3744 / 360 = 10 turns, which passes the check below.
        int mRotationNum   =mRotationAngle/360;
        Log.i("TAG", "Number of Rotation" + mRotationAngle/360);


        // Each wedge spans 36°. Example: current wedge 7 and angle 3744 give 3744 % 360 = 144, and
        // 144 / 36 = 4, so the expected index is 11, which becomes wedge 1 at the end.
        expectedIndexOfItem = currentIndexOfItem + ((mRotationAngle%360)/36);

        // only spins of more than nine full turns are animated
        if((mRotationNum ) > 9) {
            // The animation runs from the accumulated offset, and mRotationOffSetAngle only
            // catches up in finishSpin. So a new spin must not start before the previous one ends,
            // which is why the layout is disabled at the start.
            animator_GlobeImageToRotate = ObjectAnimator.ofFloat(globeImageToRotate, "rotation", mRotationOffSetAngle, mRotationOffSetAngle + mRotationAngle);

            // Larger angles get longer durations so the deceleration looks alike across spin
            // sizes.
            if(mRotationAngle > 2000)
                animator_GlobeImageToRotate.setDuration(10500);

            else if(mRotationAngle > 1000)
                animator_GlobeImageToRotate.setDuration(6200);

            else if(mRotationAngle > 500)
                animator_GlobeImageToRotate.setDuration(4300);

            else
                animator_GlobeImageToRotate.setDuration(2700);

            // A factor of 1.5 slows the globe down more sharply near the end than the default
            // factor of 1.
            animator_GlobeImageToRotate.setInterpolator(new DecelerateInterpolator(1.5f));

            animator_GlobeImageToRotate.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // Spin state changes here at start, not at end. The bonus coins are cleared
                    // until the badge is shown, input is disabled for the duration of the spin, and
                    // the spin count drops at once, so mNumberOfSpinsLeft is already 0 while the
                    // last spin is still turning.
                    if (!UserProfile.isIsWorldTravellerBadgeShown())
                        mCoinsWonOrLost = 0;
                    topLeftGalleryIcon.setEnabled(false);
                    mainRelativeLayout.setEnabled(false);
                    curvedArrowImg.setVisibility(View.INVISIBLE);
                    numberOfSpinCompleted++;
                    setmNumberOfSpinsLeft(getmNumberOfSpinsLeft()-1);

                    spinLeftText.setText(Integer.toString(mNumberOfSpinsLeft)+"/"+getmTotalSpins());

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // Reduces the possibly overshooting index back to the range 0 to 9 before it
                    // is used for map keys, the postcard array and the Country enum.
                    currentIndexOfItem = expectedIndexOfItem%10;

                    finishSpin(currentIndexOfItem);

                    // finishSpin has just re-enabled the layout, so after the last spin it is
                    // disabled again to refuse further swipes.
                    if (mNumberOfSpinsLeft == 0)
                        mainRelativeLayout.setEnabled(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });

            animator_GlobeImageToRotate.start();

        }
    }

    /**
     * Must run before the views are used: it fills the spin counters, the map, the view
     * references, the postcard table and the arrow hint that the touch listener and the spin code
     * rely on.
     */
    private void gameDataInitialization(){
        mContext = this;

        // On first use, ten zero counts are created and saved so the reads below always find every
        // key.
        mChristmasMapInitialized = UserProfile.isChristmasMapInitialized();
        if(mChristmasMapInitialized == false)
        {
            mChristmasMap = new HashMap<>();

            for(int i = 0; i < 10; i++)
            {
                mChristmasMap.put("mChristmasMap_" + ChristmasWedgeItem.getCountryKey(i), 0);
            }
            UserProfile.setChristmasMap(mChristmasMap);
            UserProfile.setChristmasMapInitialized(true);
        }

        mChristmasMap = UserProfile.getChristmasMap();
        for(int i = 0; i < 10; i++)
        {
            // Rewrites each of the ten counts as a plain int, going through a double, before the
            // map is used.
            int tempPopValue = new Double(mChristmasMap.get("mChristmasMap_" + ChristmasWedgeItem.getCountryKey(i))).intValue();
            mChristmasMap.put(
                    "mChristmasMap_" + ChristmasWedgeItem.getCountryKey(i), tempPopValue);
        }

        setmChristmasSuperSpinnerDataModel();

        // An intent extra "freeWorldTour" with the same value gives a fixed three spins; otherwise
        // the data model sets the count.
        if(getIntent() != null && getIntent().getStringExtra("freeWorldTour") != null && getIntent().getStringExtra("freeWorldTour").equals("freeWorldTour"))
            setmTotalSpins(3);
        else
            setmTotalSpins(getmChristmasSuperSpinnerDataModel().getmNumberOfSpins());

        setmNumberOfSpinsLeft(getmTotalSpins());
        setmRoundWinnings(0);
        numberOfSpinCompleted = 0;


        globeImageToRotate = (ImageView)findViewById(R.id.globe_image);
        mainRelativeLayout = (RelativeLayout)findViewById(R.id.mainLayout);
        totalText = (TextView)findViewById(R.id.total);
        curvedArrowImg = (ImageView)findViewById(R.id.curvedArrow_image);

        spinLeftText = (TextView)findViewById(R.id.spinLeft);
        topLeftGalleryIcon = (ImageView)findViewById(R.id.topLeftIcon);
        topLeftGalleryIcon.setOnClickListener(topLeftGalleryIconListener);

        spinLeftText.setText(Integer.toString(mNumberOfSpinsLeft)+"/"+getmTotalSpins());

        mWedgeItemMap = new HashMap<ChristmasWedgeItem.WedgeItemType, ChristmasWedgeItem>();
        mWedgeItemMap = getmChristmasSuperSpinnerDataModel().getmWedgeItemMap();

        hmap_Monument_CountryPostCard = new HashMap<>();
        hmap_Monument_CountryPostCard.put(Country.ROME, "ROME POSTCARD");
        hmap_Monument_CountryPostCard.put(Country.FRANCE, "FRANCE POSTCARD");
        hmap_Monument_CountryPostCard.put(Country.INDIA, "INDIA POSTCARD");
        hmap_Monument_CountryPostCard.put(Country.UK, "UK POSTCARD");
        hmap_Monument_CountryPostCard.put(Country.RUSSIA, "RUSSIA POSTCARD");
        hmap_Monument_CountryPostCard.put(Country.US, "US POSTCARD");
        hmap_Monument_CountryPostCard.put(Country.EGYPT, "EGYPT POSTCARD");
        hmap_Monument_CountryPostCard.put(Country.CHILE, "CHILE POSTCARD");
        hmap_Monument_CountryPostCard.put(Country.JAPAN, "JAPAN POSTCARD");
        hmap_Monument_CountryPostCard.put(Country.BRAZIL, "BRAZIL POSTCARD");

        // Pulses the arrow hint forever by fading its alpha between 0 and 1 every 500 ms,
        // reversing each time. The spin code hides and shows the view but never stops this
        // animator.
        ObjectAnimator animatorforCurvedArrow = ObjectAnimator.ofFloat(curvedArrowImg, View.ALPHA, 0, 1);
        animatorforCurvedArrow.setDuration(500);
        animatorforCurvedArrow.setRepeatCount(Animation.INFINITE);
        animatorforCurvedArrow.setRepeatMode(Animation.REVERSE);
        animatorforCurvedArrow.start();

        postCardImg = new int[15];

        postCardImg[0] = R.drawable.minigame_christmas_postcards_0;
        postCardImg[1] = R.drawable.minigame_christmas_postcards_1;
        postCardImg[2] = R.drawable.minigame_christmas_postcards_2;
        postCardImg[3] = R.drawable.minigame_christmas_postcards_3;
        postCardImg[4] = R.drawable.minigame_christmas_postcards_4;
        postCardImg[5] = R.drawable.minigame_christmas_postcards_5;
        postCardImg[6] = R.drawable.minigame_christmas_postcards_6;
        postCardImg[7] = R.drawable.minigame_christmas_postcards_7;
        postCardImg[8] = R.drawable.minigame_christmas_postcards_8;
        postCardImg[9] = R.drawable.minigame_christmas_postcards_9;
        postCardImg[10] = R.drawable.minigame_christmas_postcards_10;
        postCardImg[11] = R.drawable.minigame_christmas_postcards_11;
        postCardImg[12] = R.drawable.minigame_christmas_postcards_12;
        postCardImg[13] = R.drawable.minigame_christmas_postcards_13;
        postCardImg[14] = R.drawable.minigame_christmas_postcards_14;

    }

    /**
     * Looks up the label and the current win count for the wedge. finishSpin has already added
     * this spin, so the count includes it.
     */
    private void updateMonument_CountryPoastCardandWins(int index) {

        countryPoastCard = hmap_Monument_CountryPostCard.get(Country.getCountry(index));
        numberOfTimeCountryWon = mChristmasMap.get("mChristmasMap_" + ChristmasWedgeItem.getCountryKey(index));

    }

    //create dialog
    private void showCustomDialog(int index) {

        final Dialog dialog = new Dialog(this);
        // requestFeature has to come before setContentView, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.christmas_custom_dialog_for_postcard);
        ImageView ll_postCard = (ImageView) dialog.findViewById(R.id.postcardBackGround);
        ImageView countryImg = (ImageView) dialog.findViewById(R.id.postcardLeftImg);
        // index comes from onAnimationEnd modulo 10, so only entries 0 to 9 are read.
        countryImg.setImageResource(postCardImg[index]);

        updateMonument_CountryPoastCardandWins(index);
        ((TextView) dialog.findViewById(R.id.numberOfTimeCountryWonText)).setText(Integer.toString(numberOfTimeCountryWon));
        ((TextView) dialog.findViewById(R.id.countryPostCardText)).setText(countryPoastCard);

        ((TextView) dialog.findViewById(R.id.numberOfChipsWonText)).setText(Integer.toString(mPayOutValueMultiplayer * mWedgeItemReceived.getmPayoutValue()));

        // Blocking outside taps leaves the collect button or the back key as the ways to close the
        // dialog; the back key sets off the cancel listener below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        ImageView postcardCollectImg = (ImageView) dialog.findViewById(R.id.postcardCollectImg);


        // On the last spin, finishGame saves the counts, sets the result and finishes the activity
        // before the dialog is dismissed.
        postcardCollectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (mNumberOfSpinsLeft == 0) {
                    finishGame();
                }

                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The badge bonus is granted at most once, since the UserProfile flag is checked here and
        // set when it is awarded.
        bool_worldTravellerBadgeShowed = UserProfile.isIsWorldTravellerBadgeShown();
        if(bool_worldTravellerBadgeShowed == false){


            //check if badge for world traveller is completed
            int worldTravellerBadgeCheck = 0;
            // Counts the countries landed on at least once. The total can only reach 10 when i is
            // 9, so the check below works as a test after the loop.
            for(int i = 0; i < 10; i++) {

                int temp = mChristmasMap.get("mChristmasMap_" + ChristmasWedgeItem.getCountryKey(i));
                if (temp >= 1)
                    worldTravellerBadgeCheck += 1;

                if (worldTravellerBadgeCheck == 10) {

                     // This bonus is kept through later spins, because onAnimationStart does not
                     // reset it once the badge is shown, so it reaches finishGame.
                     mCoinsWonOrLost = 100;
                     UserProfile.setIsWorldTravellerBadgeShown(true);

                     final Dialog worldTravellerBadgeDialog = new Dialog(mContext);
                     worldTravellerBadgeDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                     worldTravellerBadgeDialog.setContentView(R.layout.christmas_custom_dialog_for_worldtraveller);
                     worldTravellerBadgeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                     Toast.makeText(mContext, "you won 100 coins", Toast.LENGTH_SHORT).show();
                     worldTravellerBadgeDialog.show();

                 }
            }

        }

        // Only on the last spin does cancelling the postcard with the back key end the game, the
        // same way collecting does.
        if(mNumberOfSpinsLeft == 0)
        {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    finishGame();
                    finish();
                }
            });
        }
    }

    /**
     * Copies the root view's drawing cache into a new bitmap of the root's full width and height.
     * The cache stays enabled afterwards.
     */
    public Bitmap takeSnapshot(ImageView v1) {
        // create bitmap screen capture
        View v = v1.getRootView();
        int width = v.getWidth();
        int height = v.getHeight();
        v.setDrawingCacheEnabled(true);
        Bitmap cacheBitmap = v.getDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(cacheBitmap, 0, 0, width, height);
        return bmp;
    }

    //listener
    private View.OnClickListener topLeftGalleryIconListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {

            // Opens the gallery of all ten countries with their win counts; countries with no wins
            // are shown at half opacity.
            final Dialog dialog1 = new Dialog(ChristmasSuperSpinnerActivity.this);
            dialog1.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.christmas_custom_dialog_for_numberoftimeseachcountrywon);
            // Names are resolved to view ids at runtime, in the same order as country index 0 to
            // 9. Each name must exist in the dialog layout, or findViewById returns null and the
            // next call throws.
            String[] str_winsCountryImgId = new String[]{"rome_winsCountryImg","france_winsCountryImg","india_winsCountryImg",
                    "uk_winsCountryImg","russia_winsCountryImg","us_winsCountryImg","egypt_winsCountryImg",
                    "chile_winsCountryImg","japan_winsCountryImg","brazil_winsCountryImg",};

            ImageView[] winsCountryImg = new ImageView[10];
            for(int id = 0; id < str_winsCountryImgId.length; id++) {

                winsCountryImg[id] = (ImageView) dialog1.findViewById(getResources().getIdentifier(str_winsCountryImgId[id], "id", getPackageName()));
                if(mChristmasMap.get("mChristmasMap_" + ChristmasWedgeItem.getCountryKey(id)) == 0)
                    winsCountryImg[id].setAlpha(0.5f);
            }

            String[] winsCircleImgId  = new String[]{"rome_winsCircleImg","france_winsCircleImg","india_winsCircleImg",
                    "uk_winsCircleImg","russia_winsCircleImg","us_winsCircleImg","egypt_winsCircleImg",
                    "chile_winsCircleImg","japan_winsCircleImg","brazil_winsCircleImg",};

            ImageView[] winsCircleImg = new ImageView[10];
            for(int id = 0; id < winsCircleImgId.length; id++) {

                winsCircleImg[id] = (ImageView) dialog1.findViewById(getResources().getIdentifier(winsCircleImgId[id], "id", getPackageName()));
                if(mChristmasMap.get("mChristmasMap_" + ChristmasWedgeItem.getCountryKey(id)) == 0)
                    winsCircleImg[id].setAlpha(0.5f);
            }


            String[] winsText = new String[]{"rome_winsText","france_winsText","india_winsText",
                    "uk_winsText","russia_winsText","us_winsText","egypt_winsText",
                    "chile_winsText","japan_winsText","brazil_winsText"};
            // Unlike the two image loops, the text loop sets the count for every country, zero
            // included.
            TextView[] winsNumber= new TextView[10];
            for(int id = 0; id < winsText.length; id++) {

                winsNumber[id] = (TextView) dialog1.findViewById(getResources().getIdentifier(winsText[id], "id", getPackageName()));
                winsNumber[id].setText(Integer.toString(mChristmasMap.get("mChristmasMap_" + ChristmasWedgeItem.getCountryKey(id))));
            }

            dialog1.setCanceledOnTouchOutside(false);
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog1.show();
            ImageView str_closeButtonGalleryDialogImg = (ImageView) dialog1.findViewById(R.id.closeButtonGalleryDialog);


            str_closeButtonGalleryDialogImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        if (dialog1 != null && dialog1.isShowing()) {
                            dialog1.dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };


    public ChristmasSuperSpinnerDataModel getmChristmasSuperSpinnerDataModel(){
        return mChristmasSuperSpinnerDataModel;
    }

    /**
     * Builds a fresh data model on each call. A JSONException is only printed and leaves the field
     * null.
     */
    public void setmChristmasSuperSpinnerDataModel(){
        try {
            mChristmasSuperSpinnerDataModel = new ChristmasSuperSpinnerDataModel();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setmRoundWinnings(int roundWinnings){
        mRoundWinnings = roundWinnings;
    }

    public int getmRoundWinnings(){
        return mRoundWinnings;
    }

    public int getmTotalSpins() {
        return mTotalSpins;
    }

    public void setmTotalSpins(int totalSpins) {
        this.mTotalSpins = totalSpins;
    }

    public int getmNumberOfSpinsLeft() {
        return mNumberOfSpinsLeft;
    }

    public void setmNumberOfSpinsLeft(int numberOfSpinsLeft) {
        this.mNumberOfSpinsLeft = numberOfSpinsLeft;
    }

    /**
     * Called from onAnimationEnd with the landing wedge, 0 to 9. It updates the counts, the
     * multiplier, the winnings and the input state, then shows the postcard.
     */
    public void finishSpin(int currentItemIndex){

        // keep update of map each time of spin

        Integer tempMapValue = mChristmasMap.get("mChristmasMap_" + ChristmasWedgeItem.getCountryKey(currentItemIndex));
        // The map changes only in memory here; it is written to UserProfile when finishGame runs.
        mChristmasMap.put("mChristmasMap_" + ChristmasWedgeItem.getCountryKey(currentItemIndex), tempMapValue + 1);

        // Advances the start angle for the next animation to the angle where this one stopped.
        mRotationOffSetAngle = mRotationOffSetAngle + mRotationAngle;

        curvedArrowImg.setVisibility(View.VISIBLE);
        mWedgeItemReceived = mWedgeItemMap.get(ChristmasWedgeItem.WedgeItemType.getCountry(currentItemIndex));

        // payOut's multiplication
        Integer countryWins = mChristmasMap.get("mChristmasMap_" + ChristmasWedgeItem.getCountryKey(currentItemIndex));
        // Example: the third landing on a country gives a multiplier of 3; the twelfth is capped
        // at 10.
        if (countryWins >= 10)
            mPayOutValueMultiplayer = 10;
        else
            mPayOutValueMultiplayer = countryWins;


        // Only wedges paying exactly 200 add to round winnings. Example: multiplier 3 adds 3 * 200
        // = 600. The postcard shows the same product for every wedge.
        if(mWedgeItemReceived.getmPayoutValue() == 200)
        {
            CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_small_win_sound);
                setmRoundWinnings((mPayOutValueMultiplayer * mWedgeItemReceived.getmPayoutValue()) + getmRoundWinnings());
                totalText.setText(" "+getmRoundWinnings());

        }

        // Re-enables the swipes and the gallery button that onAnimationStart disabled;
        // onAnimationEnd disables the layout again after the last spin.
        mainRelativeLayout.setEnabled(true);
        topLeftGalleryIcon.setEnabled(true);

        showCustomDialog(currentItemIndex);

    }

    @Override
    public void onBackPressed()
    {
        // After the last spin ends the layout is disabled, so it is turned back on here to let the
        // quit dialog open. During a running spin the layout stays disabled and back is ignored.
        if(mNumberOfSpinsLeft == 0 && numberOfSpinCompleted == getmTotalSpins()
                && (animator_GlobeImageToRotate == null || !animator_GlobeImageToRotate.isRunning()))
            mainRelativeLayout.setEnabled(true);

        if(mainRelativeLayout.isEnabled()) {
            // The layout state doubles as the flag for when quitting is allowed.
            mQuitMiniGameDialog = DialogManager.getInstance().getQuitMiniGameDialog(ChristmasSuperSpinnerActivity.this, "Christmas Super Spinner");

            ImageView quitMiniGameYesButton = (ImageView) mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_yes_button);
            ImageView quitMiniGameNoButton = (ImageView) mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_back_button);

            quitMiniGameYesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    try {
                        if (mQuitMiniGameDialog != null && mQuitMiniGameDialog.isShowing()) {
                            mQuitMiniGameDialog.dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // When no spins are left, the count is reset to the total before finishGame
                    // runs.
                    if (mNumberOfSpinsLeft == 0)
                        setmNumberOfSpinsLeft(getmTotalSpins());


                    finishGame();
                }
            });

            quitMiniGameNoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Undoes the re-enable from the start of onBackPressed so a finished round
                    // cannot be spun again.
                    if (mNumberOfSpinsLeft == 0 && numberOfSpinCompleted == getmTotalSpins())
                        mainRelativeLayout.setEnabled(false);

                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    try {
                        if (mQuitMiniGameDialog != null && mQuitMiniGameDialog.isShowing()) {
                            mQuitMiniGameDialog.dismiss();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Every key event plays the click sound, and true is returned for all of them, so the
            // dialog reacts to no other key.
            mQuitMiniGameDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {

                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            if (mQuitMiniGameDialog != null && mQuitMiniGameDialog.isShowing()) {
                                mQuitMiniGameDialog.dismiss();
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Called directly to register this activity again with BaseActivity and
                        // NetworkRequestSingleton.
                        onResume();
                    }
                    return true;
                }
            });

            mQuitMiniGameDialog.show();

        }
    }

    @Override
    protected void onResume() {
        // The registration happens before super.onResume, so the singletons point at this activity
        // on every resume.
        BaseActivity.setmBaseActivity(this);
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
        super.onResume();


    }


    public void finishGame()
    {
        // Saves the in-memory counts, this session's landings included, to UserProfile.
        UserProfile.setChristmasMap(mChristmasMap);

        isActive = false;
        isGameFinishing = true;

        Intent startIntent = new Intent();
        startIntent.putExtra("miniGame", "christmasSuperSpinner");
        startIntent.putExtra("XPEvent", ConfigSingleton.EventsForXP.superSpinner);
        startIntent.putExtra("winnings", getmRoundWinnings());
        // Chips and winnings both carry the round winnings; coins carry only the badge bonus or 0.
        startIntent.putExtra("chipsWonOrLost", getmRoundWinnings());
        startIntent.putExtra("coinsWonOrLost", mCoinsWonOrLost);

        // The caller tells this result apart from others by result code 3 and the extras above.
        setResult(3, startIntent);
        finish();
    }

}
