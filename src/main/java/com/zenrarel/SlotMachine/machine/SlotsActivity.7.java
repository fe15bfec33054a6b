package com.zenrarel.SlotMachine.machine;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.util.Log;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.ads.ExitInterstitialListener;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionManager;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.forceupdate.ForceUpdateChecker;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.minigames.luckypotofgold.LPOGActivity;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;
import com.zenrarel.SlotMachine.minigames.superspinner.SuperSpinnerActivity;
import com.zenrarel.SlotMachine.minigames.turkeyrush.TurkeyRushActivity;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.videopoker.VideoPokerGameActivity;

import java.util.ArrayList;
import java.util.Random;

public class SlotsActivity extends BaseActivity implements SensorEventListener, ForceUpdateChecker.OnUpdateNeededListener, ExitInterstitialListener {

    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    private Handler mHandler;
    private Long mBetValue;
    private boolean isFreeSpin;
    private Random random;

    private ArrayList<Integer> mPayoutArray = new ArrayList<Integer>();

    private Long mSpinPayoutValue = 0L;
    private int payoutMultiplier;


    private int mTurkeySmashTrigger = 75;
    private int mChristmasTrigger = 75;
    private boolean shouldTriggerLPOGAfterFreeSpins;


    private MachineHeaderFragment mHeaderFragment;
    private MachineFooterFragment mFooterFragment;

    /**
     * Settles the result of the spin the engine just finished. It plays sound, adds XP, credits
     * winnings and updates counters and tasks. It may also leave for a mini game activity or video
     * poker. Branches are checked in priority order, and only the first matching special win is
     * handled.
     */
    private void addWinnings() {
        // Any remaining 2x time doubles every payout credited below. Otherwise the multiplier is
        // reset to 1, so a value left from an earlier spin never carries over.
        if (UserProfile.getTwoXMultiplierTimeLeft() != 0) {
            payoutMultiplier = 2;
        } else {
            payoutMultiplier = 1;
        }

        final long payoutForCurrentSpin = ClassicSlotsEngine.getInstance()
                .totalPayoutForCurrentSpin;
        final long mBetValueForCurrentSpin = ClassicSlotsEngine.getInstance()
                .betValue;
        String marqueeTextFromSpecialPayouts = "";

        Long superJackpotBonus = 0L;

        if (ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {

            // The trial-over dialog is shown only to a user who has not unlocked the super jackpot
            // and has already won it at least once. The bonus is paid only if the user has
            // unlocked it by the time the dialog is dismissed.
            if (!UserProfile.isSuperjackpotUnlocked() && UserProfile.getSuperJackpotCounter() >= 1) { //show superjackpot dialog for free user
                Dialog dialog = DialogManager.getInstance().getSuperJackpotTrialOverDialog(SlotsActivity.this);

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        DialogManager.getInstance().dismissDialog();
                        if (UserProfile.isSuperjackpotUnlocked()) {
                            if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                                CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
                            } else {
                                CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
                            }
                            LevelProgressionManager.incrementXP(getmBaseActivity().getBaseContext(), ConfigSingleton.EventsForXP.superJackpot);
                            showSuperJackpotOrJackpotAnimation();

                            // Super jackpot payout is four times the stored super jackpot value,
                            // plus the spin's regular payout, both scaled by the 2x multiplier.
                            // With a value of 500, a spin payout of 40 and the multiplier active,
                            // this gives 500*4*2 + 40*2 = 4080.
                            mSpinPayoutValue = (UserProfile.getSuperJackpotValue() * 4 * payoutMultiplier) + (Long) ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;
                            UserProfile.setSuperJackpotScore(UserProfile.getSuperJackpotScore() + (UserProfile.getSuperJackpotValue() * 4 * payoutMultiplier));
                            UserProfile.setSuperJackpotCounter(UserProfile.getSuperJackpotCounter() + 1);

                            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                                    AnalyticsManager.kMachineWinningsSuperJackpot);

                            UserProfile.setSuperJackpotValue(0);
                            mHeaderFragment.updateSuperJackpotViews();
                            // This path credits the footer itself because it runs later, on
                            // dismissal. By then addWinnings has already called addWinningsValue
                            // with the plain spin payout, so the footer receives two separate
                            // additions for this spin.
                            mFooterFragment.addWinningsValue(mSpinPayoutValue);
                        }
                    }
                });
                dialog.show();
            } else {
                if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
                } else {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
                }
                LevelProgressionManager.incrementXP(this, ConfigSingleton.EventsForXP.superJackpot);

                showSuperJackpotOrJackpotAnimation();
                // Unlike the dismiss path, this bonus is not scaled by payoutMultiplier. Only the
                // regular spin payout is doubled here.
                superJackpotBonus = (UserProfile.getSuperJackpotValue() * 4);


                // Both achievement checks read the super jackpot value before it is zeroed further
                // down. Moving setSuperJackpotValue(0) above these checks would stop them from
                // ever firing.
                if (UserProfile.getSuperJackpotValue() >= 2000) {
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_2K_achievement_id);
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_2K_achievement_id_amazon);
                    }

                }

                if (UserProfile.getSuperJackpotValue() >= 10000) {
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_10K_achievement_id);
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        AchievementManager.getInstance().checkForSpecificAchievement(R.string.super_jackpot_10K_achievement_id_amazon);
                    }

                }

                mSpinPayoutValue = superJackpotBonus + (Long) ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;
                marqueeTextFromSpecialPayouts = "SUPER JACKPOT WON";
                UserProfile.setSuperJackpotCounter(UserProfile.getSuperJackpotCounter() + 1);
                UserProfile.setSuperJackpotScore(UserProfile.getSuperJackpotScore() + superJackpotBonus);

                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                        AnalyticsManager.kEventNameMachineWinningsTypeKey,
                        AnalyticsManager.kMachineWinningsSuperJackpot);


                // The super jackpot pool restarts from zero after every win it pays out.
                UserProfile.setSuperJackpotValue(0);

                mHeaderFragment.updateSuperJackpotViews();
            }


            if (TaskManager.getInstance().getCurrentTaskSet().equals("set18")) {
                if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    TaskManager.getInstance().sendBroadcast("HIT_SUPER_JACKPOT_ON_REELS_HALLOWEEN");
                }
            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set2")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_SUPERJACKPOT");
            }

        } else if (ClassicSlotsEngine.getInstance()
                .jackpotWonInCurrentSpin) {

            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                    AnalyticsManager.kMachineWinningsJackpot);


            // Do all Jackpot specific things in here
            if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.halloween_jackpot_win_sound);
            } else {
                CustomAudioManager.getInstance().playSoundClip(R.raw.jackpot_win_sound);
            }

            LevelProgressionManager.incrementXP(this, ConfigSingleton.EventsForXP.jackpot);

            showSuperJackpotOrJackpotAnimation();
            // jackpotBonus goes only into the jackpot score statistic. The credited payout is the
            // engine's total. For example, a bet of 10 with mPayoutArray.get(1) of 500 and a
            // multiplier of 1 adds 5000 to the score.
            long jackpotBonus = mBetValue * mPayoutArray.get(1) * payoutMultiplier;

            mSpinPayoutValue = (Long) ClassicSlotsEngine.getInstance().totalPayoutForCurrentSpin * payoutMultiplier;

            UserProfile.setJackpotCounter(UserProfile.getJackpotCounter() + 1);

            UserProfile.setJackpotScore(UserProfile.getJackpotScore() + jackpotBonus);

            if (TaskManager.getInstance().getCurrentTaskSet().equals("set1")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_JACKPOT");
            }


        } else if (ClassicSlotsEngine.getInstance()
                .scatterWonInCurrentSpin) {


            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                    AnalyticsManager.kMachineWinningsFreeSpins);


            // Do all Free Spins specific things in here
            CustomAudioManager.getInstance().playSoundClip(R.raw.free_spin_sound);
            // Newly awarded free spins add to any spins already stored for this machine rather
            // than replacing them.
            int freeSpinsLeft = UserProfile.getFreeSpinsLeftCountForSlots(mSlotItem);
            freeSpinsLeft += ClassicSlotsEngine.getInstance()
                    .numberOfFreeSpinsAwardedInCurrentSpin;
            UserProfile.updateFreeSpinsLeftCountForSlots(mSlotItem, freeSpinsLeft);
            int numberOfFreeSpins = ClassicSlotsEngine.getInstance()
                    .numberOfFreeSpinsAwardedInCurrentSpin;
            mFooterFragment.updateViewsIfFreeSpinsArePresent();

            if (TaskManager.getInstance().getCurrentTaskSet().equals("set3")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_FREESPINS");

            }

            marqueeTextFromSpecialPayouts = "Free Spin awarded";
        } else if (ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix,
                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                    AnalyticsManager.kMachineWinningsSuperSpinner);

            // SUPER SPINNER WON

            if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                Log.d("AUTOSPIN", "auto spin paused - superSpinner Won");
            }

            UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() + 1);

            final Intent superSpinnerIntent = new Intent(SlotsActivity.this, SuperSpinnerActivity.class);

            MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);

            // onPause is called directly about 100 ms after launching the mini game. This happens
            // in addition to the system's own lifecycle callbacks.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    onPause();
                }
            }, 100);

            // Cleared before leaving so other code sees the user as outside the slots screen while
            // the mini game runs.
            SlotConstants.isUserInsideSlots = false;
            startActivityForResult(superSpinnerIntent, 2);


            if (TaskManager.getInstance().getCurrentTaskSet().equals("set19")) {
                if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    TaskManager.getInstance().sendBroadcast("HIT_SUPER_SPINNER_ON_REELS_HALLOWEEN");
                }
            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set4") || TaskManager.getInstance().getCurrentTaskSet().equals("set11")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_SUPERSPINNER");

            }


            marqueeTextFromSpecialPayouts = "Super Spinner!!!";
        } else if (ClassicSlotsEngine.getInstance().extraElemntWonInCurrentSpin) {
            // **********************************************************************************
            // VIDEO POKER WON
            // **********************************************************************************

            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix,
                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                    AnalyticsManager.kMachineWinningsSuperSpinner);

            if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                Log.d("AUTOSPIN", "auto spin paused - extraElement Won");
            }

            UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() + 1);


            // Update VideoPoker Item in MainActivityInterface
            MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface()
                    .setVideoPokerItem(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER);

            final Intent videoPokerIntent = new Intent(SlotsActivity.this, VideoPokerGameActivity.class);
            // The Halloween flag is always sent, whatever machine is active.
            videoPokerIntent.putExtra("isHalloween", true);
            MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);

            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    onPause();
                }
            }, 100);

            SlotConstants.isUserInsideSlots = false;
            startActivityForResult(videoPokerIntent, 2);
            marqueeTextFromSpecialPayouts = "Video Poker!!!";
        } else if (ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin) {
            // **********************************************************************************
            // MINI GAME WON ON REELS
            // **********************************************************************************


            if ((UserProfile.getNumberOfSpinFromBeginningCounter() % mTurkeySmashTrigger) == 0) {
                mTurkeySmashTrigger++;
            }

            if ((UserProfile.getNumberOfSpinFromBeginningCounter() % mChristmasTrigger) == 0) {

                mChristmasTrigger++;
            }

            if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                Log.d("AUTOSPIN", "auto spin paused - minigame Won");
            }
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set20")) {
                if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    TaskManager.getInstance().sendBroadcast("HIT_MINIGAME_ON_REELS_HALLOWEEN");
                }

            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set5")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_MINIGAME");
            }


            Dialog miniGameWon = DialogManager.getInstance().getMiniGameWonOnReelsDialog(SlotsActivity.this);

            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                    AnalyticsManager.kEventNameMachineWinningsTypeKey,
                    AnalyticsManager.kMachineWinningsMiniGameOnReels);

            miniGameWon.show();
            marqueeTextFromSpecialPayouts = "Free Minigame!!!";
        }

        // *************************************************************************************
        //  Turkey Rush triggered every mTurkeySmashTrigger spins


        if ((UserProfile.getNumberOfSpinFromBeginningCounter() % mTurkeySmashTrigger) == 0) {
            if (!ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin && !ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin && !shouldTriggerLPOGAfterFreeSpins) {
                if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                    setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                    Log.d("AUTOSPIN", "auto spin paused - turkeyRush triggered");
                }
                int mTurkeyRushKeyLowerBound = ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit();

                int mTurkeyRushKeyUpperBound = mTurkeyRushKeyLowerBound + ConfigSingleton.getTurkeySmashOnReelsRange();

                // nextInt(range) + lower yields a value in [lower, lower + range - 1]. For
                // example, lower 50 and range 30 gives 50..79. The config range must be positive,
                // or nextInt throws.
                mTurkeySmashTrigger += random.nextInt(mTurkeyRushKeyUpperBound - mTurkeyRushKeyLowerBound) + mTurkeyRushKeyLowerBound;

                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + mSlotItem.getName(),
                        AnalyticsManager.kEventNameMachineWinningsTypeKey,
                        AnalyticsManager.kMachineWinningsTurkeyRush);

                UserProfile.setTurkeySmashNumberOfGamesPlayedCounter(UserProfile.getTurkeySmashNumberOfGamesPlayedCounter() + 1);
                final Intent turkeySmashIntent = new Intent(SlotsActivity.this, TurkeyRushActivity.class);
                MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);

                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        onPause();
                    }
                }, 100);

                SlotConstants.isUserInsideSlots = false;
                startActivityForResult(turkeySmashIntent, 2);

                marqueeTextFromSpecialPayouts = "Turkey Rush!!!";
            } else {
                mTurkeySmashTrigger++;
            }
        }

        // **************************************************************************************


        if (!ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {
            mSpinPayoutValue = (Long) ClassicSlotsEngine.getInstance()
                    .totalPayoutForCurrentSpin * payoutMultiplier;
        }

        // mSpinPayoutValue is a field. On the delayed super jackpot path, this credit uses the
        // value set by an earlier spin, because the dismiss listener has not run yet.
        ConfigSingleton.getInstance().updateScoresAndNetworth(mSpinPayoutValue);

        if (isFreeSpin)
            UserProfile.setFreeSpinScore(UserProfile.getFreeSpinScore() + mSpinPayoutValue);

        // Reel mini games unlock on any spin whose lifetime count is a multiple of 100, and stay
        // unlocked once set.
        if (UserProfile.getNumberOfSpinFromBeginningCounter() % 100 == 0 && !UserProfile.isMinigamesOnSpinsUnlocked()) {
            UserProfile.setIsMinigamesOnSpinsUnlocked(true);
        }

        // Lucky Pot of Gold waits when a super spinner was won this spin. The flag stays set and
        // is handled on a later spin.
        if (!ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin && shouldTriggerLPOGAfterFreeSpins) {
            shouldTriggerLPOGAfterFreeSpins = false;
            Dialog splashScreen = DialogManager.getInstance().getSplashScreenUI(SlotsActivity.this, R.drawable
                    .minigame_logo_lucky_pot_of_gold, SplashScreenUI.typeOfSplashScreen.slotSplashScreen);
            splashScreen.show();

            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
            Log.d("AUTOSPIN", "auto spin paused - LPOG after free spins triggered");
            // wait for the dialog to appear and disappear naturally
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Intent luckyPotOfGoldIntent = new Intent(getBaseContext(), LPOGActivity.class);

                    UserProfile.setLPOGNumberOfGamesPlayedCounter(UserProfile.getLPOGNumberOfGamesPlayedCounter() + 1);
                    MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);

                    mHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            onPause();
                        }
                    }, 100);

                    SlotConstants.isUserInsideSlots = false;
                    startActivityForResult(luckyPotOfGoldIntent, 2);

                }
            }, 1500);
            marqueeTextFromSpecialPayouts = "Lucky Pot Of Gold!!!";
        }
        //This is a condition in case a special winning is not detected but there is some payout (eg Bonus Payout)
        String typeOfWinning;


        // Without a special win, the marquee text is taken from the first value of the map
        // returned for this payout and bet.
        if (marqueeTextFromSpecialPayouts.equals("")) {
            typeOfWinning = (String) getMarqueeTextAccordingToPayoutInCurrentSpin(mSpinPayoutValue, mBetValueForCurrentSpin).values().toArray()[0];
        } else {
            typeOfWinning = marqueeTextFromSpecialPayouts;
        }

        mFooterFragment.setTextForMarquee(typeOfWinning);
        mFooterFragment.addWinningsValue(mSpinPayoutValue);

        // A payout over six times the bet flags a big win. For example, a bet of 10 needs more
        // than 60. The flag is only ever set here, never cleared.
        if (mSpinPayoutValue > (mBetValueForCurrentSpin * 6)) {
            ClassicSlotsEngine.getInstance().isBigWin = true;
        }

    }

}
