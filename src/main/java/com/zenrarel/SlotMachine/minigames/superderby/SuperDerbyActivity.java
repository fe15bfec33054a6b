package com.zenrarel.SlotMachine.minigames.superderby;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;

/**
 * SuperDerbyActivity represents the activity that houses the super derby minigame.
 * It extends {@link BaseActivity}
 *
 */
public class SuperDerbyActivity extends BaseActivity
{
    private boolean isRaceGoingOn = false;

    ObjectAnimator mBackgroundAnimTopToCenter;
    ObjectAnimator mBackgroundAnimCenterToBottom;

    private ObjectAnimator mBackgroundAnim01;
    private ObjectAnimator mBackgroundAnim02;

    private ObjectAnimator mRacerAnim01;
    private ObjectAnimator mRacerAnim02;
    private ObjectAnimator mRacerAnim03;
    private ObjectAnimator mRacerAnim04;
    private ObjectAnimator mRacerAnim05;

    int mBackgroundAnim01Time;
    int mBackgroundAnim02Time;

    AnimatorSet mAnimSet;
    private CustomTextView mBetTextView;
    private ImageView mDecreaseBetImageView;
    private ImageView mIncreaseBetImageView;
    private ListView mBetScreenRacerListView;
    private int mScreenHeight;

    private final DisplayMetrics metrics = new DisplayMetrics();

    /** Holds the number of chips the user has at present*/
    private long mTotalChipsUserHas;

    private SuperDerbyDataModelInterface mSuperDerbyDataModelInterface;

    private boolean mSnapshotTaken = false;

    /** Holds the distance the racers are running */
    private int mDistanceCovered = 0;

    private ArrayList<SuperDerbyRacerItem> mRacersArrayList = new ArrayList<>();
    private ArrayList<AnimatorSet> mRacerAnimSetArrayList = new ArrayList<>();

    /** Holds the index of the bet value selected by the user*/
    private int mBetValueSelector;
    private LinearLayout mRacerDividerLayout;

    private LinearLayout mRacerLayout;
    private SuperDerbyDataModel mSuperDerbyDataModel;

    private ImageView mRacerImageView;
    private ImageView mRacerSelectorImageView;
    private int mBetPlaced;
    private int mRaceWinnings;
    private ArrayList<LinearLayout> mRacerLayoutArrayList;
    private ArrayList<AnimationDrawable> mRacerDrawables;
    private boolean mBackgroundAnimCenterToBottomPaused = false;
    private boolean mBackgroundAnimTopToCenterPaused = false;
    AnimatorSet mVanAnimSet;
    private ObjectAnimator mVanAnim01;
    private ObjectAnimator mVanAnim02;
    private ObjectAnimator mVanAnim03;
    private ObjectAnimator mVanAnim04;
    private ImageView mRaceCourseImageView01;
    private ImageView mRaceCourseImageView02;
    private ObjectAnimator mVanAnim05;
    private boolean mAnimSetPaused = false;

    /** Holds whether the van animation is paused or not.
     * The van animation is paused when the activity goes to the background. */
    private boolean mVanAnimSetPaused = false;
    private Dialog mQuitMiniGameDialog;

    /** Holds whether the game has been paused at least once.*/
    private boolean hasGamePausedOnce = false;

    private boolean isQuitMinigameDialogShowing = false;

    private ImageView mRacerSelectorImageView02;
    private ImageView mRacerSelectorImageView03;
    private ImageView mRacerSelectorImageView04;

    /** Holds the position of the horse selected by the user.*/
    private int mUserSelectedHorsePosition;
    private boolean isRaceWinnerDecided = false;

    /** Holds the imageView for the selection indicator above a horse*/
    private ImageView mRacerSelectorImageView01;

    private ObjectAnimator mUserHorseSelectorAnim01;
    private ObjectAnimator mUserHorseSelectorAnim02;
    private ObjectAnimator mUserHorseSelectorAnim03;
    private ObjectAnimator mUserHorseSelectorAnim04;
    private AnimatorSet mSelectorAnimatorSet;
    private boolean isCloudAnimationFinished = false;

    private boolean isGameFinishing = false;

    /** Holds the chips that the user has bet on the minigame and the chips that the user has won.
     *  Once a bet is placed, the bet value is deducted from it.
     *  When the user quits the game, this value is returned as the chips won or lost.
     * */
    private int mChipsBetAndWon;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_derby);

        /* The server requests that should be sent back to this activity whenever connectivity is back
        * after a loss.*/
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

        mTotalChipsUserHas = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getTotalChips();

        TextView mRacerPosition01 = (TextView)findViewById(R.id.Racer01_Position_TextView);
        TextView mRacerPosition02 = (TextView)findViewById(R.id.Racer02_Position_TextView);
        TextView mRacerPosition03 = (TextView)findViewById(R.id.Racer03_Position_TextView);
        TextView mRacerPosition04 = (TextView)findViewById(R.id.Racer04_Position_TextView);
        mRacerDividerLayout =(LinearLayout)findViewById(R.id.RacerDividerLayout);

        mRacerSelectorImageView01 = (ImageView)findViewById(R.id.Racer01ImageViewSelector);
        mRacerSelectorImageView02 = (ImageView)findViewById(R.id.Racer02ImageViewSelector);
        mRacerSelectorImageView03 = (ImageView)findViewById(R.id.Racer03ImageViewSelector);
        mRacerSelectorImageView04 = (ImageView)findViewById(R.id.Racer04ImageViewSelector);

        mRaceCourseImageView01 = (ImageView)findViewById(R.id.RaceCourseImageView01);
        mRaceCourseImageView02 = (ImageView)findViewById(R.id.RaceCourseImageView02);

        setmSuperDerbyDataModel();

        initializeGameData();

        /*The data model interface is now setup to get the data from the mSuperDerbyDataModel instance*/
        mSuperDerbyDataModelInterface = new SuperDerbyDataModelInterface() {
            @Override
            public int getNumberOfRacers() {
                return mSuperDerbyDataModel.getmNumberOfRacers();
            }

            @Override
            public String getRacerName(int racerPosition) {
                return mSuperDerbyDataModel.getRacerNameFromArray(racerPosition);
            }
        };

        showBetScreenDialog();
    }

    @Override
    protected void onResume()
    {
        // While the quit dialog is up, the race must stay frozen, so nothing is resumed.
        if(!isQuitMinigameDialogShowing)
        {
            if(isRaceGoingOn){
                /* Play the horse running sound...If this activity is resumed when the game is not being played (i.e after the race 
                is over), it would be pointless to play the horse running sound. In short, do not play the horse running sound if the 
                activity is resumed from an onPause() when the race is over. */
                CustomAudioManager.getInstance().playSoundClipInLoopForMiniGame(R.raw.horse_running_sound);
                /* Start the race animation...If this activity is resumed when the game is not being played (i.e after the race 
                is over), it would be pointless to start the animation. In short, do not start the animation if the 
                activity is resumed from an onPause() when the race is over. */
                startAnimation();
            }

        }
        BaseActivity.setmBaseActivity(this);
        if(BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE){
            if(ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected())
                Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(), findViewById(R.id.gps_popup));
        }
        
        /**
         * The server requests that should be sent back to this activity whenever connectivity is back
         * after a loss.
         */
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
        super.onResume();
    }

    @Override
    protected void onStop() {
        if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning() && !isGameFinishing)
        {
            Toast.makeText(this, "Tournament Ended", Toast.LENGTH_LONG).show();
        }
        Utils.clearReferences(NetworkRequestSingleton.getmInstance(), this);
        super.onStop();
    }

    @Override
    protected void onPause(){
        BaseActivity.setmBaseActivity(null);
        // mRacerImageView is set only by startRaceAnimation, so before the race there are no
        // animations to pause. Animator pause needs API 19.
        if (mRacerImageView == null);
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                /*Stopping the animations as the activity is going to the background. When the activity comes in to the foreground
                * these animations should re-start*/
                stopAnimation();
            }
        }
        CustomAudioManager.getInstance().stopSoundClipInLoopForMiniGame();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_super_derby, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings)
        {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /***
     * Shows the screen where the user has to enter his bets and select a horse.
     * The bet screen is one of the layouts that have been included in the master layout.
     */
    public void showBetScreenDialog()
    {
        mQuitMiniGameDialog = DialogManager.getInstance().getQuitMiniGameDialog(SuperDerbyActivity.this, "Super Derby");

        View betScreenView = findViewById(R.id.super_derby_bet_selection_screen);
        mBetScreenRacerListView = (ListView)betScreenView.findViewById(R.id.ListViewRacer);
        mBetTextView = (CustomTextView)betScreenView.findViewById(R.id.CustomTextViewBet);
        mDecreaseBetImageView = (ImageView)betScreenView.findViewById(R.id.ImageViewMinus);
        mIncreaseBetImageView = (ImageView)betScreenView.findViewById(R.id.ImageViewPlus);
        Button maxBetButton = (Button)betScreenView.findViewById(R.id.ButtonMaxBet);
        Button raceStartButton = (Button)betScreenView.findViewById(R.id.ButtonStartRace);

        maxBetButton.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/tw_cen_mt_condensed_bold.otf"));
        raceStartButton.setTypeface(Typeface.createFromAsset(getAssets(),
                "fonts/tw_cen_mt_condensed_bold.otf"));
        
        /*Initialize the bet value to be the first value from the data set*/
        mBetTextView.setText(""+mSuperDerbyDataModel.getBetValueAtPosition(getmBetValueSelector()));
        /*Initial bet is the minimum. [the - icon should not be clickable]*/
        mDecreaseBetImageView.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
        mDecreaseBetImageView.setEnabled(false);

        /*Initializing the adapter*/
        BetScreenRacerListViewAdapter betScreenRacerListViewAdapter = new BetScreenRacerListViewAdapter(SuperDerbyActivity.this,
                mSuperDerbyDataModelInterface);
        /*Setting this adapter for the ListView*/
        mBetScreenRacerListView.setAdapter(betScreenRacerListViewAdapter);

        mBetScreenRacerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                clearBetScreenSelections();
                ImageView selector = (ImageView) view.findViewById(R.id.ImageViewRacerNameplate);
                selector.setImageResource(R.drawable.minigame_super_derby_horse_nameplate_sel);
                // The list position is used as the racer index, so adapter order must match
                // mRacersArrayList.
                mRacersArrayList.get(position).setSelectedByUser(true);
            }
        });

    }

    /***
     * Function which clears all the selections from the bet screen ListView.
     * Used before a new racer gets selected so that only one racer stays selected.
     */
    public void clearBetScreenSelections()
    {
        int totalChildrenInBetScreenListView = mBetScreenRacerListView.getCount();
        for(int i=0; i<totalChildrenInBetScreenListView; i++)
        {
            /*Clear the selection status for the racers.*/
            mRacersArrayList.get(i).setSelectedByUser(false);

            // getChildAt counts only the rows currently laid out. Indices match racers only while
            // every row is on screen.
            ViewGroup racerItemLayout = (ViewGroup) mBetScreenRacerListView.getChildAt(i);
            ImageView selector = (ImageView) racerItemLayout.findViewById(R.id.ImageViewRacerNameplate);
            selector.setImageResource(R.drawable.minigame_super_derby_horse_nameplate);
        }
    }

    /***
     * Reduces the value of the bet that the user is going to place.
     * Also, disables the decrement button if the minimum value for bet is reached. Also, adjusts the brightness of some icons.
     * @param view
     */
    public void decreaseBetValue(View view)
    {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

        /*If the mDecreaseBetImageView is clicked -> means that one has to decrement the mBetValueSelector*/
        if(getmBetValueSelector() <= 1)
        {
            /*The bet value is getting decreased to the first element of the array. Therefore, need to disable the decrement button*/

            mDecreaseBetImageView.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
            mDecreaseBetImageView.setEnabled(false);
            /*Decrement the value of mBetValueSelector*/
            setmBetValueSelector((getmBetValueSelector() - 1));

            mBetTextView.setText(""+mSuperDerbyDataModel.getBetValueAtPosition(getmBetValueSelector()));
        }
        else
        {
            mIncreaseBetImageView.getDrawable().setColorFilter(0x00000000, PorterDuff.Mode.SRC_ATOP);
            mIncreaseBetImageView.setEnabled(true);
            /*Decrement the value of mBetValueSelector*/
            setmBetValueSelector((getmBetValueSelector() - 1));
            mBetTextView.setText(""+mSuperDerbyDataModel.getBetValueAtPosition(getmBetValueSelector()));
        }
    }

    /***
     * Increases the value of the bet that the user is going to place.
     * Also, disables the increment button if the maximum value for the bet is reached. Also, changes the brightness of some icons.
     * @param view
     */
    public void increaseBetValue(View view)
    {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

        /*If the mIncreaseBetImageView is clicked -> means that one has to increment the mBetValueSelector*/
        /*Check if we are going to reach the last element of the array*/
        if(getmBetValueSelector() >= mSuperDerbyDataModel.getmBetValuesArray().size()-2)
        {
            /*Disable the increment button as the maximum value of the bet is selected*/
            mIncreaseBetImageView.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
            mIncreaseBetImageView.setEnabled(false);
            /*Increment the value of mBetValueSelector*/
            setmBetValueSelector((getmBetValueSelector()+1));
            mBetTextView.setText(""+mSuperDerbyDataModel.getBetValueAtPosition(getmBetValueSelector()));
        }
        else
        {
            mDecreaseBetImageView.getDrawable().setColorFilter(0x00000000, PorterDuff.Mode.SRC_ATOP);
            mDecreaseBetImageView.setEnabled(true);
            setmBetValueSelector((getmBetValueSelector()+1));
            mBetTextView.setText(""+mSuperDerbyDataModel.getBetValueAtPosition(getmBetValueSelector()));
        }
    }

    /***
     * Sets the bet as the maximum value.
     * @param view
     */
    public void setMaxBet(View view)
    {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

        // Max bet is allowed only if the user can cover the last and largest value. Otherwise
        // everything falls back to index 0.
        if(mTotalChipsUserHas < mSuperDerbyDataModel.getBetValueAtPosition(mSuperDerbyDataModel.getmBetValuesArray().size()-1))
        {
            /*If the user does not have sufficient chips left with him to play the maximum bet..show an out of chips dialog*/
            openOutOfChipsDialog();
            mBetTextView.setText(""+mSuperDerbyDataModel.getBetValueAtPosition(0));
            mIncreaseBetImageView.getDrawable().setColorFilter(0x00000000, PorterDuff.Mode.SRC_ATOP);
            mIncreaseBetImageView.setEnabled(true);
            mDecreaseBetImageView.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
            mDecreaseBetImageView.setEnabled(false);
            setmBetValueSelector(0);
        }
        else
        {
            mBetTextView.setText(""+mSuperDerbyDataModel.getBetValueAtPosition(mSuperDerbyDataModel.getmBetValuesArray().size()-1));
            mIncreaseBetImageView.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
            mIncreaseBetImageView.setEnabled(false);
            mDecreaseBetImageView.getDrawable().setColorFilter(0x00000000, PorterDuff.Mode.SRC_ATOP);
            mDecreaseBetImageView.setEnabled(true);
            setmBetValueSelector((mSuperDerbyDataModel.getmBetValuesArray().size()-1));
        }
    }


    /***
     * Runs the cloud animation and starts the race animation once the clouds have disappeared.
     */
    public void startCloudAnimation()
    {
        final RelativeLayout cloudRelativeLayout = (RelativeLayout)findViewById(R.id.CloudLayout);
        /*Load the animation stored in the xml file*/
        final Animation cloudAnimation = AnimationUtils.loadAnimation(SuperDerbyActivity.this, R.anim.super_derby_cloud_animation);
        /*Start the cloud animation*/
        cloudRelativeLayout.startAnimation(cloudAnimation);

        cloudAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The clouds stay hidden after fading, so they don't cover the track.
                cloudRelativeLayout.setVisibility(View.INVISIBLE);

                isCloudAnimationFinished = true;

                /*When the clouds have disappeared, start the race animation*/
                if(!isQuitMinigameDialogShowing)
                {
                    // Skipped while the quit dialog is open; the dialog's stay or dismiss handlers
                    // start the race instead.
                    startRaceAnimation();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /***
     * Reverses the jumbo cloud animation. i.e the clouds are shown again and the game is finished afterwards.
     * NOTE: Activated only when the user finishes the race.
     */
    public void startCloudAnimationReversed()
    {
        final RelativeLayout cloudRelativeLayout = (RelativeLayout)findViewById(R.id.CloudLayout);
        cloudRelativeLayout.setVisibility(View.VISIBLE);

        final Animation cloudAnimation = AnimationUtils.loadAnimation(SuperDerbyActivity.this, R.anim.super_derby_cloud_animation_reverse);
        /*Start the cloud appearance animation*/
        cloudRelativeLayout.startAnimation(cloudAnimation);
        
        /*Setting the listener for the animation*/
        cloudAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The game ends only after the clouds have fully closed again.
                finishGame();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }


    /***
     * Randomly decides the winner of this race.
     * The value of the position of each horse is decided here.
     */
    public void decideRaceWinner()
    {
        Random randomGenerator = new Random();
        /*Getting a unique list of randoms*/

        Set<Integer> uniqueRandomsList = new LinkedHashSet<Integer>();
        while(uniqueRandomsList.size() < getmSuperDerbyDataModel().getmNumberOfRacers())
        {
            // Draws from 1 to the racer count inclusive and retries duplicates until every place
            // is taken once. The result is a random order of finishing places; with four racers it
            // might be {3,1,4,2}. The loop ends only because the set can reach the racer count, so
            // the bound and the loop condition must use the same number.
            int random = randomGenerator.nextInt((getmSuperDerbyDataModel().getmNumberOfRacers() - 1) + 1) + 1;
            uniqueRandomsList.add(random);
        }
        Iterator<Integer> itr = uniqueRandomsList.iterator();
        for (int i=0; i<mRacersArrayList.size(); i++)
        {
            mRacersArrayList.get(i).setmPosition(itr.next());
        }


        /*For the racer selected by the user, set the appropriate position selector to become visible*/
        for (int i=0; i<mRacersArrayList.size(); i++)
        {
            SuperDerbyRacerItem racerItem = mRacersArrayList.get(i);
            if(racerItem.isSelectedByUser())
            {
                /*Setting the position for the horse selected by the user*/
                setmUserSelectedHorsePosition(racerItem.getmPosition());

                switch (i)
                {
                    case 0:
                        mRacerSelectorImageView01.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mRacerSelectorImageView02.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mRacerSelectorImageView03.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mRacerSelectorImageView04.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        isRaceWinnerDecided = true;
    }

    /***
     * Controller function which handles/controls the animation of the race.
     * The animation for the horses is defined here.
     */
    public void startRaceAnimation()
    {
        mRacerDrawables = new ArrayList<>();
        mRacerLayoutArrayList = new ArrayList<>();
        /** Holds the duration of the race corresponding to the place the racer has won*/
        ArrayList<Integer> racerDistancesArray = new ArrayList<>();

        /** Holds the amount of translation that the horse's layout should be moved to bring the horse to a particular position.*/
        ArrayList<Float> horseTranslationValueArrayList = new ArrayList<>();

        /*Every finishing position gets the same total race duration.*/
        Integer durationTotal = 18500;
        racerDistancesArray.add(durationTotal);
        racerDistancesArray.add(durationTotal);
        racerDistancesArray.add(durationTotal);
        racerDistancesArray.add(durationTotal);
        // Final translation per finishing place, as a fraction of screen height: index 0 is first
        // place at 0.53, and each later place is 0.03 lower.
        horseTranslationValueArrayList.add(0.53f);
        horseTranslationValueArrayList.add(0.50f);
        horseTranslationValueArrayList.add(0.47f);
        horseTranslationValueArrayList.add(0.44f);

        float horseMoveIncrement = 0.0f;
        for(int i=0;i<4;i++)
        {
            SuperDerbyRacerItem racerItem = mRacersArrayList.get(i);
            if(racerItem.isSelectedByUser())
            {
                // Offset that makes the user's horse always end at 0.53 of the screen height,
                // whatever place it finishes. For example, if the user's horse comes third, 0.53 -
                // 0.47 = 0.06, so every horse's final target rises by 0.06 and the third-place
                // horse lands at 0.53. The gaps of 0.03 between places are kept.
                horseMoveIncrement = (0.53f - horseTranslationValueArrayList.get(racerItem.getmPosition()-1));
            }
        }

        /*Depending on the position of each horse, slightly adjust the animation so that clean/consistent animation is run that looks realistic*/

        ArrayList<Integer> racerDuration = null;
        int racerCount = mRacersArrayList.size();
        for(int i=0; i<racerCount; i++)
        {

            SuperDerbyRacerItem racerItem = mRacersArrayList.get(i);

            ArrayList<Integer> durationArray = generateRandomRaceTimingInterval(racerDistancesArray.get(racerItem.getmPosition() - 1), 5);

            /*Define the animation for each horse so that they look authentic*/
            final ImageView mDustParticleImageView;
            if(i==0)
            {
                /*Setting the linear layout to hold the first horse*/
                mRacerLayout = (LinearLayout)findViewById(R.id.Racer01Layout);
                /*Getting the imageView that will house the running horse*/
                mRacerImageView = (ImageView)findViewById(R.id.ImageViewRacer01);
                /*Get the selection indicator*/
                mRacerSelectorImageView = (ImageView)findViewById(R.id.Racer01ImageViewSelector);
                /*Getting the corresponding dust particle view*/
                mDustParticleImageView = (ImageView)findViewById(R.id.ImageViewDust01);

                mRacerImageView.setImageResource(R.drawable.super_derby_horse01_running_frame_animation);
            }
            else if(i==1)
            {
                mRacerLayout = (LinearLayout)findViewById(R.id.Racer02Layout);
                mRacerImageView = (ImageView)findViewById(R.id.ImageViewRacer02);
                mRacerSelectorImageView = (ImageView)findViewById(R.id.Racer02ImageViewSelector);
                mDustParticleImageView = (ImageView)findViewById(R.id.ImageViewDust02);
                mDustParticleImageView.setImageResource(R.drawable.super_derby_dust_particle_frame_animation);

                mRacerImageView.setImageResource(R.drawable.super_derby_horse02_running_frame_animation);
            }
            else if(i==2)
            {
                mRacerLayout = (LinearLayout)findViewById(R.id.Racer03Layout);
                mRacerImageView = (ImageView)findViewById(R.id.ImageViewRacer03);
                mRacerSelectorImageView = (ImageView)findViewById(R.id.Racer03ImageViewSelector);
                mDustParticleImageView = (ImageView)findViewById(R.id.ImageViewDust03);
                mDustParticleImageView.setImageResource(R.drawable.super_derby_dust_particle_frame_animation);

                mRacerImageView.setImageResource(R.drawable.super_derby_horse03_running_frame_animation);
            }
            else
            {
                mRacerLayout = (LinearLayout)findViewById(R.id.Racer04Layout);
                mRacerImageView = (ImageView)findViewById(R.id.ImageViewRacer04);
                mRacerSelectorImageView = (ImageView)findViewById(R.id.Racer04ImageViewSelector);
                mDustParticleImageView = (ImageView)findViewById(R.id.ImageViewDust04);
                mDustParticleImageView.setImageResource(R.drawable.super_derby_dust_particle_frame_animation);

                mRacerImageView.setImageResource(R.drawable.super_derby_horse04_running_frame_animation);
            }

            mRacerLayoutArrayList.add(mRacerLayout);

            mDustParticleImageView.setImageResource(R.drawable.super_derby_dust_particle_frame_animation);

            final AnimationDrawable racerItemDrawable = (AnimationDrawable) mRacerImageView.getDrawable();
            mRacerDrawables.add(racerItemDrawable);
            
            final AnimationDrawable mDustParticleDrawable = (AnimationDrawable) mDustParticleImageView.getDrawable();
            final ImageView selector = mRacerSelectorImageView;

            Random random = new Random();

            /*The race is split into five stages, each moving the horse further up the screen by a random amount*/
            mRacerAnim01 = ObjectAnimator.ofFloat(mRacerLayout, "translationY", -(mScreenHeight * (((random.nextInt(9) + 1) / 100f) + 0.08f)));
            mRacerAnim01.setDuration(durationArray.get(0));
            mRacerAnim01.setInterpolator(new LinearInterpolator());

            mRacerAnim02 = ObjectAnimator.ofFloat(mRacerLayout, "translationY", -(mScreenHeight * (((random.nextInt(9) + 1) / 100f) + 0.18f)));
            mRacerAnim02.setDuration(durationArray.get(1));
            mRacerAnim02.setInterpolator(new LinearInterpolator());
            // Stage k starts at (k - 1) * 3700 ms. Each drawn duration is at most 3700, so stages
            // of one horse never overlap inside the playTogether set. Changing durationTotal or
            // the share count without these delays would break that.
            mRacerAnim02.setStartDelay(3700);

            mRacerAnim03 = ObjectAnimator.ofFloat(mRacerLayout, "translationY", -(mScreenHeight * (((random.nextInt(9) + 1) / 100f) + 0.28f)));
            mRacerAnim03.setDuration(durationArray.get(2));
            mRacerAnim03.setInterpolator(new LinearInterpolator());
            mRacerAnim03.setStartDelay(7400);

            // nextInt(6) narrows this stage to 0.39..0.43, which keeps it below the lowest final
            // target of 0.44 + horseMoveIncrement.
            mRacerAnim04 = ObjectAnimator.ofFloat(mRacerLayout, "translationY", -(mScreenHeight * (((random.nextInt(6) + 1) / 100f)+0.38f)));
            mRacerAnim04.setDuration(durationArray.get(3));
            mRacerAnim04.setInterpolator(new LinearInterpolator());
            mRacerAnim04.setStartDelay(11100);

            // Only the last stage depends on the decided place. The racer's mPosition must already
            // be 1..4 here, which decideRaceWinner ensures.
            mRacerAnim05 = ObjectAnimator.ofFloat(mRacerLayout, "translationY", -(mScreenHeight * (horseTranslationValueArrayList.get(racerItem.getmPosition()-1) + horseMoveIncrement)));
            mRacerAnim05.setDuration(durationArray.get(4));
            mRacerAnim05.setInterpolator(new LinearInterpolator());
            mRacerAnim05.setStartDelay(14800);

            // After the finish the horse runs off the top, to a full screen height, in 1.5 s. It
            // is started from the end-of-race handler.
            final ObjectAnimator mRacerAnim06= ObjectAnimator.ofFloat(mRacerLayout, "translationY", -(mScreenHeight * 1.0f));
            mRacerAnim06.setDuration(1500);
            mRacerAnim06.setInterpolator(new LinearInterpolator());
            
            /*Defining the animations that should be used for showing the selection indicator above the horse the use has selected.*/
            mUserHorseSelectorAnim01 = ObjectAnimator.ofFloat(selector, "alpha", 0f, 1f);
            mUserHorseSelectorAnim01.setDuration(300);

            mUserHorseSelectorAnim02 = ObjectAnimator.ofFloat(selector, "alpha", 1f, 0f);
            mUserHorseSelectorAnim02.setDuration(300);

            mUserHorseSelectorAnim03 = ObjectAnimator.ofFloat(selector, "alpha", 0f, 1f);
            mUserHorseSelectorAnim03.setDuration(300);

            mUserHorseSelectorAnim04 = ObjectAnimator.ofFloat(selector, "alpha", 1f, 0f);
            mUserHorseSelectorAnim04.setDuration(300);

            mSelectorAnimatorSet = new AnimatorSet();
            mSelectorAnimatorSet.playSequentially(mUserHorseSelectorAnim01, mUserHorseSelectorAnim02, mUserHorseSelectorAnim03, mUserHorseSelectorAnim04);

            mAnimSet = new AnimatorSet();
            mAnimSet.playTogether(mRacerAnim01, mRacerAnim02, mRacerAnim03, mRacerAnim04, mRacerAnim05);

            mRacerAnimSetArrayList.add(mAnimSet);

            /*If the current horse is the one that has won, set the duration for the van animation set to run to run along the winning horse*/
            if(racerItem.getmPosition() == 1)
            {
                // Holds the winner's stage durations for the van. A racer with position 1 always
                // exists once decideRaceWinner has run over a non-empty list, so racerDuration is
                // set before the van code reads it.
                racerDuration = durationArray;
            }

            final SuperDerbyRacerItem racerFinal = racerItem;
            mRacerAnim01.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    /*Start the selector animation for the racer selected by the user*/
                    if(racerFinal.isSelectedByUser())
                    {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.start_race_sound);
                        CustomAudioManager.getInstance().playSoundClipInLoopForMiniGame(R.raw.horse_running_sound);
                        selector.setVisibility(View.VISIBLE);
                        mSelectorAnimatorSet.start();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    selector.setAlpha(1f);
                    selector.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            final ImageView mDustImageView = mDustParticleImageView;
            mRacerAnim02.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    /*Show the dust particles when the horse accelerates*/
                    if(mRacerAnim02.getDuration() < 2500)
                    {
                        mDustImageView.setVisibility(View.VISIBLE);
                        CustomAudioManager.getInstance().playSoundClip(R.raw.horse_acceleration_sound);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    /*If the dust image is still visible, set it to be not visible.*/
                    if(mDustImageView.getVisibility() == View.VISIBLE)
                    {
                        mDustImageView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            final ImageView mDustImageView02 = mDustParticleImageView;
            mRacerAnim03.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    /*Show the dust particles when the horse accelerates*/
                    if(mRacerAnim03.getDuration() < 2500)
                    {
                        mDustImageView02.setVisibility(View.VISIBLE);
                        CustomAudioManager.getInstance().playSoundClip(R.raw.horse_acceleration_sound);
                    }

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    /*If the dust image is still visible, set it to be not visible.*/
                    if(mDustImageView02.getVisibility() == View.VISIBLE)
                    {
                        mDustImageView02.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            final ImageView mDustImageView03 = mDustParticleImageView;
            mRacerAnim04.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    /*Show the dust particles when the horse accelerates*/
                    if(mRacerAnim04.getDuration() < 2500)
                    {
                        mDustImageView03.setVisibility(View.VISIBLE);
                        CustomAudioManager.getInstance().playSoundClip(R.raw.horse_acceleration_sound);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    /*If the dust image is still visible, set it to be not visible.*/
                    if(mDustImageView03.getVisibility() == View.VISIBLE)
                    {
                        mDustImageView03.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            final ImageView mDustImageView04 = mDustParticleImageView;
            mRacerAnim05.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    /*Show the dust particles when the horse accelerates*/
                    if(mRacerAnim05.getDuration() < 2500)
                    {
                        mDustImageView04.setVisibility(View.VISIBLE);
                        CustomAudioManager.getInstance().playSoundClip(R.raw.horse_acceleration_sound);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            final ImageView mDustImageView05 = mDustParticleImageView;

            mAnimSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Cleared by any horse's set ending. onResume relies on this flag to decide
                    // whether to resume the race.
                    isRaceGoingOn = false;

                    // The running frames stop 200 ms after the horse reaches its finish spot.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run() {
                            racerItemDrawable.stop();
                            mDustParticleDrawable.stop();
                        }
                    }, 200);
                    /*If the dust image is still visible, set it to be not visible.*/
                    if(mDustImageView05.getVisibility() == View.VISIBLE)
                    {
                        mDustImageView05.setVisibility(View.INVISIBLE);
                    }

                    /*Take the snapshot of the finish once the horse selected by the user has finished*/
                    if(racerFinal.isSelectedByUser())
                    {
                        selector.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The snapshot is taken once, even though the end handler can run
                                // more than once.
                                if (!mSnapshotTaken)
                                {
                                    CustomAudioManager.getInstance().stopSoundClipInLoopForMiniGame();
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.screen_capture_sound);
                                    takeSnapshot();
                                }
                            }
                        }, 1000);
                    }


                    // Two seconds after the finish, the running frames restart and the horse
                    // leaves the screen. The slide-down snapshot follows at four seconds.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            racerItemDrawable.start();
                            mRacerAnim06.start();
                        }
                    }, 2000);

                    if(racerFinal.isSelectedByUser())
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSnapshot();
                        }
                    }, 4000);

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            mAnimSet.start();
            racerItemDrawable.start();
            mDustParticleDrawable.start();
            // Set once the first horse is started, so onResume and the quit dialog know a race is
            // in progress.
            isRaceGoingOn = true;
        }
        /*Setting up the Van which follows the horse that secures the first position*/
        ImageView mVanImageView = (ImageView)findViewById(R.id.ImageViewVan);

        mVanAnim01 = ObjectAnimator.ofFloat(mVanImageView, "translationY", -(float)((mScreenHeight) * 0.1));
        mVanAnim01.setDuration(racerDuration.get(0));

        mVanAnim01.setInterpolator(new LinearInterpolator());
        mVanAnim02 = ObjectAnimator.ofFloat(mVanImageView, "translationY", -(float)((mScreenHeight) * 0.2));
        mVanAnim02.setDuration(racerDuration.get(1));

        mVanAnim02.setInterpolator(new LinearInterpolator());
        mVanAnim03 = ObjectAnimator.ofFloat(mVanImageView, "translationY", -(float)((mScreenHeight) * 0.3));
        mVanAnim03.setDuration(racerDuration.get(2));

        mVanAnim03.setInterpolator(new LinearInterpolator());
        mVanAnim04 = ObjectAnimator.ofFloat(mVanImageView, "translationY", -(float)((mScreenHeight) * 0.4));
        mVanAnim04.setDuration(racerDuration.get(3));

        mVanAnim04.setInterpolator(new LinearInterpolator());
        mVanAnim05 = ObjectAnimator.ofFloat(mVanImageView, "translationY", -(float)((mScreenHeight) * 0.5));
        mVanAnim05.setDuration(racerDuration.get(4));

        mVanAnim05.setInterpolator(new LinearInterpolator());
        mVanAnimSet = new AnimatorSet();

        // The van stages run back to back with the winner's durations and no start delays. Each
        // step climbs a further 0.1 of the screen height, up to 0.5.
        mVanAnimSet.playSequentially(mVanAnim01, mVanAnim02, mVanAnim03, mVanAnim04, mVanAnim05);

        mVanAnimSet.start();

        startBackgroundAnimation();
    }

    /***
     * Manages the vertical scrolling animation of the background in the race screen.
     */
    public void startBackgroundAnimation()
    {
        final RelativeLayout mRaceCourseLayout01 = (RelativeLayout)findViewById(R.id.RaceCourseLayout01);
        final RelativeLayout mRaceCourseLayout02 = (RelativeLayout)findViewById(R.id.RaceCourseLayout02);

        ImageView mRaceCourseImageView01 = (ImageView)findViewById(R.id.RaceCourseImageView01);
        ImageView mRaceCourseImageView02 = (ImageView)findViewById(R.id.RaceCourseImageView02);

        final LinearLayout mRaceCourseDistanceMarkerLayout01 = (LinearLayout)findViewById(R.id.RaceCourseDistanceMarkerLayout01);
        final LinearLayout mRaceCourseDistanceMarkerLayout02 = (LinearLayout)findViewById(R.id.RaceCourseDistanceMarkerLayout02);


        /*Holds the distance covered x metres.*/
        final CustomTextView mDistanceMarkerTextView01 = (CustomTextView)findViewById(R.id.DistanceMarkerTextView01);
        final CustomTextView mDistanceMarkerTextView02 = (CustomTextView)findViewById(R.id.DistanceMarkerTextView02);

        final ImageView mDistanceMarkerImageView01 = (ImageView)findViewById(R.id.DistanceMarkerImageView01);
        final ImageView mDistanceMarkerImageView02 = (ImageView)findViewById(R.id.DistanceMarkerImageView02);

        final CustomTextView mFinishTextView02 = (CustomTextView)findViewById(R.id.FinishTextView02);

        mRaceCourseDistanceMarkerLayout02.setVisibility(View.VISIBLE);

        mDistanceMarkerTextView02.setText(getmDistanceCovered()+" METRES");

        AbsoluteLayout.LayoutParams absoluteParams01 = (AbsoluteLayout.LayoutParams) mRaceCourseLayout02.getLayoutParams();
        // Places the second course layout exactly one screen above the first before scrolling
        // begins.
        absoluteParams01.y = -metrics.heightPixels;
        mRaceCourseLayout02.setLayoutParams(absoluteParams01);

        mBackgroundAnim01 = new ObjectAnimator();
        // Two course layouts scroll in lockstep, 1850 ms per cycle. One moves from 0 down to one
        // screen height while the other moves from one screen above down to 0, so the track
        // appears to scroll without a gap.
        mBackgroundAnimCenterToBottom = ObjectAnimator.ofFloat(mRaceCourseLayout01, "y", 0f, (float) mScreenHeight);
        mBackgroundAnimCenterToBottom.setDuration(1850);
        mBackgroundAnimCenterToBottom.setRepeatMode(ValueAnimator.RESTART);
        mBackgroundAnimCenterToBottom.setRepeatCount(ValueAnimator.INFINITE);
        mBackgroundAnimCenterToBottom.setInterpolator(new LinearInterpolator());

        mBackgroundAnim01 = mBackgroundAnimCenterToBottom;

        mBackgroundAnim02 = new ObjectAnimator();
        mBackgroundAnimTopToCenter = ObjectAnimator.ofFloat(mRaceCourseLayout02, "y", (float) -mScreenHeight, 0f);
        mBackgroundAnimTopToCenter.setDuration(1850);
        mBackgroundAnimTopToCenter.setRepeatMode(ValueAnimator.RESTART);
        mBackgroundAnimTopToCenter.setRepeatCount(ValueAnimator.INFINITE);
        mBackgroundAnimTopToCenter.setInterpolator(new LinearInterpolator());

        mBackgroundAnim02 = mBackgroundAnimTopToCenter;

        mBackgroundAnimCenterToBottom.start();

        mBackgroundAnimTopToCenter.start();
        final AbsoluteLayout.LayoutParams absolutePositioningParams = absoluteParams01;
        mBackgroundAnimCenterToBottom.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Cancel acts only at the finish distance. Pausing in onPause does not trigger
                // onAnimationCancel.
                if (getmDistanceCovered() >= 1000) {
                    mRaceCourseLayout01.setVisibility(View.INVISIBLE);
                    absolutePositioningParams.y = 0;
                    mRaceCourseLayout02.setLayoutParams(absolutePositioningParams);
                    showFinalPositions();
                }

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                mRacerDividerLayout.setVisibility(View.INVISIBLE);
                mRaceCourseDistanceMarkerLayout01.setVisibility(View.VISIBLE);
                
                mDistanceMarkerTextView01.setText(getmDistanceCovered()+" METRES");
            }
        });

        mBackgroundAnimTopToCenter.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // Each scroll cycle adds 100 metres. Starting from 100 (set in
                // initializeGameData), 1000 is reached after nine repeats, about 9 * 1850 = 16650
                // ms.
                if (getmDistanceCovered() < 1000)
                {
                    setmDistanceCovered((getmDistanceCovered() + 100));
                    mRaceCourseDistanceMarkerLayout02.setVisibility(View.VISIBLE);
                    
                    mDistanceMarkerTextView02.setText(getmDistanceCovered()+" METRES");

                    // At 1000 metres the marker becomes the full-width finish line, and its text
                    // is swapped for the finish label.
                    if(getmDistanceCovered() == 1000){

                        RelativeLayout.LayoutParams rlParams =  (RelativeLayout.LayoutParams)mRaceCourseDistanceMarkerLayout02.getLayoutParams();
                         rlParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mDistanceMarkerImageView02.getLayoutParams();
                        //Choosing the finish line dimensions from the screen size class
                        int marginTopValue = 0;
                        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE){
                            // Converts dp to pixels with rounding; for example, 160 dp at density
                            // 2.0 gives 320 px.
                            marginTopValue = (int) (160 * metrics.density + 0.5f);
                            layoutParams.height = (int) (20 * metrics.density + 0.5f);
                        }
                        else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                            marginTopValue = (int) (110 * metrics.density + 0.5f);
                            layoutParams.height = (int) (10 * metrics.density + 0.5f);
                        }
                        else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE){
                            marginTopValue = (int) (150 * metrics.density + 0.5f);
                            layoutParams.height = (int) (30 * metrics.density + 0.5f);
                        }
                        else{
                            marginTopValue = (int) (90 * metrics.density + 0.5f);
                            layoutParams.height = (int) (10 * metrics.density + 0.5f);
                        }

                        rlParams.setMargins(0,marginTopValue,0,0);
                        mRaceCourseDistanceMarkerLayout02.setLayoutParams(rlParams);
                        layoutParams.width= LinearLayout.LayoutParams.MATCH_PARENT;
                        mDistanceMarkerImageView02.setLayoutParams(layoutParams);
                        mDistanceMarkerTextView02.setVisibility(View.INVISIBLE);
                        mFinishTextView02.setVisibility(View.VISIBLE);
                    }

                }
                else
                {
                    // The first repeat after reaching 1000 cancels both scrolls. The cancel
                    // listener of the other animator then shows the final positions.
                    mBackgroundAnimCenterToBottom.cancel();
                    mBackgroundAnimTopToCenter.cancel();
                }
            }
        });
    }

    /**
     * Removes the bet selection screen view from the screen.
     */
    private void hideBetSelectionScreen() {
        View betScreenView = findViewById(R.id.super_derby_bet_selection_screen);
        betScreenView.setVisibility(View.GONE);
    }

    public void startRace(View view)
    {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

        /* Check if the user has enough chips to place the bet - if he does not have enough chips, show the out of chips dialog
         * If he does, deduct the bet value from the total chips, hide the bet selection screen & start the race animation*/
         
        /*Check if the user has sufficient chips to play this game - if he does not,
         * show the out of chips dialog*/
        if(mTotalChipsUserHas < mSuperDerbyDataModel.getBetValueAtPosition(getmBetValueSelector()) )
        {
             /*Simply Open the out of chips dialog*/
            openOutOfChipsDialog();
        }
        else
        {
            /*The user has chosen a horse to bet
             * and he has inputted a bet amount and the bet placed is less than the number of chips left with him
             *
             * Deduct the bet amount from the amount of chips he has
             * Start the race animation*/
            CustomAudioManager.getInstance().playSoundClip(R.raw.horse_whinny_sound);
            // The bet is read back from the displayed text, which was set from
            // getBetValueAtPosition for the same selector.
            setmBetPlaced(Integer.parseInt(mBetTextView.getText().toString()));

            // The bet is deducted here, before the race. finishGame adds the winnings back on top
            // of this.
            setmChipsBetAndWon(getmChipsBetAndWon() - getmBetPlaced());
            /*Hiding the bet selection screen before the animation starts*/
            hideBetSelectionScreen();
            /*Race result will be calculated at this point in time, but can be animated only after the cloud animation stops*/
            decideRaceWinner();
            /*The race animation starts once the cloud animation has finished*/
            startCloudAnimation();
        }
    }

    /**
     * Shows the out of chips dialog and refreshes the number of chips the user has once it gets dismissed.
     */
    public void openOutOfChipsDialog()
    {
        Dialog outOfChipsDialog = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().openOutOfChipsDialog(SuperDerbyActivity.this);

        outOfChipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                DialogManager.getInstance().dismissDialog();
                // The chip count is refreshed, since chips may have been bought while the dialog
                // was open.
                mTotalChipsUserHas = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getTotalChips();
            }
        });
        outOfChipsDialog.show();
    }

    /***
     * Initializes the data that should be used for running the race: the screen metrics, the bet and distance values
     * and one RacerItem instance for each racer in the data model.
     */
    public void initializeGameData()
    {
        /*Fetching the metrics of the screen.*/
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenHeight = metrics.heightPixels;
        /*Initialize the number of chips bet and chips won to be stated at 0*/
        this.setmChipsBetAndWon(0);
        /*Intialize the bet amount at the value of the first element in the data array*/
        setmBetValueSelector(0);
        /*Initialize the distance covered to be 100 metres*/
        setmDistanceCovered(100);
        /*Set the number of racers in the race from the array*/
        for(int i = 0; i < getmSuperDerbyDataModel().getmNumberOfRacers(); i++)
        {
            // Position 0 means not yet decided; decideRaceWinner later gives each racer 1..n.
            SuperDerbyRacerItem racerItem = new SuperDerbyRacerItem(0);
            mRacersArrayList.add(racerItem);
        }

        /*The first racer is selected by default*/
        mRacersArrayList.get(0).setSelectedByUser(true);
    }

    /**
     * Function used to show the final positions of each horse once the race is finished.
     * Ex-> {1,3,2,4}
     */
    public void showFinalPositions()
    {
        LinearLayout mRacePositionLayout = (LinearLayout)findViewById(R.id.PositionLayout);

        CustomTextView mPosition01 = (CustomTextView)findViewById(R.id.Racer01_Position_TextView);
        CustomTextView mPosition02 = (CustomTextView)findViewById(R.id.Racer02_Position_TextView);
        CustomTextView mPosition03 = (CustomTextView)findViewById(R.id.Racer03_Position_TextView);
        CustomTextView mPosition04 = (CustomTextView)findViewById(R.id.Racer04_Position_TextView);


        /*Set the values from the function that contains the positions.*/
        mPosition01.setText(""+mRacersArrayList.get(0).getmPosition());
        mPosition02.setText(""+mRacersArrayList.get(1).getmPosition());
        mPosition03.setText(""+mRacersArrayList.get(2).getmPosition());
        mPosition04.setText(""+mRacersArrayList.get(3).getmPosition());

    }

    public void takeSnapshot()
    {
        mSnapshotTaken = true;
        final ImageView screenShotView = (ImageView)findViewById(R.id.ImageViewScreenShot);
        //get the dimensions of the view
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        View rootView = screenShotView.getRootView();

        rootView.setDrawingCacheEnabled(true);
        /*Getting a bitmap of the upper half of the current screen*/
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache(), 0, 0, width, height/2);
        screenShotView.setBackgroundDrawable(new BitmapDrawable(bitmap));

        final RelativeLayout mSnapshotFlashImageView = (RelativeLayout)findViewById(R.id.minigame_super_derby_flash_image_view);
        mSnapshotFlashImageView.setVisibility(View.VISIBLE);

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnapshotFlashImageView.setVisibility(View.GONE);
            }
        }, 200);
    }

    public void showSnapshot()
    {
        RelativeLayout screenShotLayout = (RelativeLayout)findViewById(R.id.ScreenShotLayout);
        TextView mScreenShotPositionTextView = (TextView)findViewById(R.id.TextViewUserPosition);

        final Animation screenShotAnim = AnimationUtils.loadAnimation(SuperDerbyActivity.this, R.anim.super_derby_screenshot_slide_down_animation);

        /*Start the screen shot animation*/
        screenShotLayout.startAnimation(screenShotAnim);
        screenShotLayout.setVisibility(View.VISIBLE);

        // Places 1..4 are shown as words. Any other value is shown as the number.
        switch (getmUserSelectedHorsePosition())
        {
            case 1:
                mScreenShotPositionTextView.setText("FIRST");
                break;
            case 2:
                mScreenShotPositionTextView.setText("SECOND");
                break;
            case 3:
                mScreenShotPositionTextView.setText("THIRD");
                break;
            case 4:
                mScreenShotPositionTextView.setText("FOURTH");
                break;
            default:
                mScreenShotPositionTextView.setText(""+getmUserSelectedHorsePosition());
                break;
        }

        screenShotAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps the snapshot on screen for a second before the clouds close.
                        startCloudAnimationReversed();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /***
     * Finish the minigame -> the chips won or lost in the minigame are set as the result here.
     */
    public void finishGame()
    {
        // If the snapshot has been taken, the race is over and the user does not forfeit the minigame...
        if(mSnapshotTaken)
        {
            SuperDerbyRacerItem finalRacerUserSelectedItem = null;
            for(SuperDerbyRacerItem racerItem : mRacersArrayList)
            {
                if(racerItem.isSelectedByUser())
                {
                    finalRacerUserSelectedItem = racerItem;
                    break;
                }
            }

            /*No racer selected by the user -> finish without a result*/
            if(finalRacerUserSelectedItem == null)
            {
                finish();
                return;
            }

            isGameFinishing = true;
            Intent intent = new Intent();
            intent.putExtra("miniGame","superDerby");
            intent.putExtra("XPEvent", ConfigSingleton.EventsForXP.superDerby);
            /*The amount of chips to be restored to the user when game is finished*/
            intent.putExtra("winnings", (4 - finalRacerUserSelectedItem.getmPosition()) * getmBetPlaced());
            /*Chips won*/
            intent.putExtra("chipsWonOrLost", getmChipsBetAndWon()+(4 - finalRacerUserSelectedItem.getmPosition()) * getmBetPlaced());
            /*Coins won*/
            intent.putExtra("coinsWonOrLost", 0);

            // Result code 2 together with these extras is what the caller receives for this
            // minigame.
            setResult(2, intent);

            if(TaskManager.getInstance().getCurrentTaskSet().equals("set3") && finalRacerUserSelectedItem.getmPosition() == 1 || TaskManager.getInstance().getCurrentTaskSet().equals("set14") && finalRacerUserSelectedItem.getmPosition() == 1)
            {
                TaskManager.getInstance().sendBroadcast("WIN_A_RACE_SUPERDERBY");
            }
            else if(TaskManager.getInstance().getCurrentTaskSet().equals("set8") && finalRacerUserSelectedItem.getmPosition() != 1)
            {
                TaskManager.getInstance().sendBroadcast("LOSE_A_RACE_SUPERDERBY");
            }

        }
        else
        {
            // Reached when the user quits. winnings is 0 and the net is whatever was deducted so
            // far, which is 0 if no race was started.
            isGameFinishing = true;
            Intent intent = new Intent();
            intent.putExtra("miniGame", "superDerby");
            intent.putExtra("XPEvent", ConfigSingleton.EventsForXP.superDerby);
            intent.putExtra("winnings", 0);
            intent.putExtra("chipsWonOrLost", getmChipsBetAndWon());
            intent.putExtra("coinsWonOrLost", 0);
            setResult(2, intent);

        }
        finish();
    }

    /**
     * Generates random durations between 1000 and durationTotal / durationShare for all but the last stage,
     * the last stage always lasts 3700.
     * @param durationTotal Sum of all durations the average stage duration is derived from
     * @param durationShare How many durations to be generated
     * */
    public ArrayList<Integer> generateRandomRaceTimingInterval(int durationTotal, int durationShare) {
        ArrayList<Integer> durations = new ArrayList<>();
        Random random = new Random();
        int averageDuration = durationTotal / durationShare;
        int min = 1000;
        int initSize = durationShare-1;
        while (durations.size() < initSize){
            // Picks a stage duration from min to averageDuration inclusive. With 18500 / 5 = 3700
            // this is 1000..3700 ms. averageDuration must stay at least min, or the bound passed
            // to nextInt is not positive and it throws IllegalArgumentException.
            int n = random.nextInt((averageDuration - min) + 1) + min;
            durations.add(n);
        }
        // The final stage is fixed at 3700 ms, so the last stage of every horse ends at the same
        // time (14800 + 3700 = 18500).
        durations.add(3700);
        return durations;
    }


    /**
     * Back button is pressed on this activity.
     */
    @Override
    public void onBackPressed()
    {
        /*The user has pressed the back button -> ask whether he wants to quit and thereby forfeit the game.*/

        mQuitMiniGameDialog = DialogManager.getInstance().getQuitMiniGameDialog(SuperDerbyActivity.this, "Super Derby");
        ImageView leaveGameButton = (ImageView)mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_yes_button);
        ImageView stayInGameButton = (ImageView)mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_back_button);

        // Pauses the race directly so it stays frozen while the dialog asks whether to quit.
        onPause();

        leaveGameButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                finishGame();
            }
        });

        stayInGameButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                mQuitMiniGameDialog.dismiss();
                isQuitMinigameDialogShowing = false;

                onResume();

                // If the clouds finished while the dialog was up, the race never started, because
                // onAnimationEnd skipped it. So it is started here.
                if(!isRaceGoingOn && !isQuitMinigameDialogShowing && isCloudAnimationFinished)
                {
                    if(!isRaceWinnerDecided)
                    {
                        /*Race result will be calculated at this point in time, but can be animated only after the cloud animation stops*/
                        decideRaceWinner();
                        startRaceAnimation();
                    }
                    else
                    {
                        startRaceAnimation();
                    }
                }
            }
        });

        CustomAudioManager.getInstance().stopSoundClipInLoopForMiniGame();
        mQuitMiniGameDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialogInterface)
            {
                if(isQuitMinigameDialogShowing)
                {
                    isQuitMinigameDialogShowing = false;

                    onResume();

                    if(!isRaceGoingOn && !isQuitMinigameDialogShowing && isCloudAnimationFinished)
                    {
                        if(!isRaceWinnerDecided)
                        {
                            /*Race result will be calculated at this point in time, but can be animated only after the cloud animation stops*/
                            decideRaceWinner();
                            startRaceAnimation();
                        }
                        else
                        {
                            startRaceAnimation();
                        }
                    }
                }
            }
        });

        mQuitMiniGameDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
            {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if(keyCode == KeyEvent.KEYCODE_BACK)
                {
                    mQuitMiniGameDialog.dismiss();

                    onResume();
                }
                // Consumes every key while the dialog is shown.
                return true;
            }
        });

        mQuitMiniGameDialog.show();
        // Set after show, so the resume paths above see the dialog as open.
        if(!isQuitMinigameDialogShowing)isQuitMinigameDialogShowing = true;
    }


    public SuperDerbyDataModel getmSuperDerbyDataModel()
    {
        return mSuperDerbyDataModel;
    }

    /**
     * Creates the data model of the minigame.
     */
    public void setmSuperDerbyDataModel()
    {
        try
        {
            // If parsing fails, the model stays null and later uses of it fail.
            mSuperDerbyDataModel = new SuperDerbyDataModel();
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

    public int getmBetPlaced()
    {
        return mBetPlaced;
    }

    public void setmBetPlaced(int mBetPlaced)
    {
        this.mBetPlaced = mBetPlaced;
    }

    public int getmRaceWinnings()
    {
        return mRaceWinnings;
    }

    public void setmRaceWinnings(int mRaceWinnings)
    {
        this.mRaceWinnings = mRaceWinnings;
    }

    public int getmBetValueSelector()
    {
        return mBetValueSelector;
    }

    public void setmBetValueSelector(int mBetValueSelector)
    {
        this.mBetValueSelector = mBetValueSelector;
    }

    public int getmDistanceCovered()
    {
        return mDistanceCovered;
    }

    public void setmDistanceCovered(int mDistanceCovered)
    {
        this.mDistanceCovered = mDistanceCovered;
    }

    public int getmUserSelectedHorsePosition()
    {
        return mUserSelectedHorsePosition;
    }

    public void setmUserSelectedHorsePosition(int mUserSelectedHorsePosition)
    {
        this.mUserSelectedHorsePosition = mUserSelectedHorsePosition;
    }

    public int getmChipsBetAndWon() {
        return mChipsBetAndWon;
    }

    public void setmChipsBetAndWon(int mChipsBetAndWon) {
        this.mChipsBetAndWon = mChipsBetAndWon;
    }

    @TargetApi(19)
    private void stopAnimation()
    {
        if(mBackgroundAnimTopToCenter != null)
        {
            mBackgroundAnimTopToCenter.pause();
            mBackgroundAnimTopToCenterPaused = true;
        }
        if(mBackgroundAnimCenterToBottom != null)
        {
            mBackgroundAnimCenterToBottom.pause();
            hasGamePausedOnce = true;
            // hasGamePausedOnce records that the scroll was paused at least once.
            mBackgroundAnimCenterToBottomPaused = true;
        }

        if(mVanAnimSet != null)
        {
            mVanAnimSet.pause();
            mVanAnimSetPaused = true;
        }
        if(mAnimSet != null)
        {
            // Assumes exactly four racers have animation sets and drawables. Both lists are filled
            // per racer in startRaceAnimation.
            for(int m=0;m<4;m++)
            {
                mRacerAnimSetArrayList.get(m).pause();
                mRacerDrawables.get(m).stop();
            }

            // The flag lets startAnimation resume only what was actually paused.
            mAnimSetPaused = true;
        }
    }

    @TargetApi(19)
    private void startAnimation()
    {
        if(mBackgroundAnimTopToCenterPaused)
        {
            mBackgroundAnimTopToCenter.resume();
            mBackgroundAnimTopToCenterPaused = false;
        }

        if(mBackgroundAnimCenterToBottomPaused)
        {
            mBackgroundAnimCenterToBottom.resume();
            mBackgroundAnimCenterToBottomPaused = false;
        }

        if(mVanAnimSetPaused)
        {
            mVanAnimSet.resume();
            mVanAnimSetPaused = false;
        }
        if(mAnimSetPaused)
        {
            for(int m=0;m<4;m++)
            {
                mRacerAnimSetArrayList.get(m).resume();
                mRacerDrawables.get(m).start();
            }

            mAnimSetPaused = false;
        }
    }
}
