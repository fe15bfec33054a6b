package com.zenrarel.SlotMachine;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.SensorListener;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.utils.ApLogger;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.BounceInterpolatorLoader;
import com.zenrarel.utils.ESlotImage;
import com.zenrarel.utils.OverridePendingTransitionLoader;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class PlayGame extends ZenrarelNewBaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {
    /**
     * This holds the coins played minus one, and it is static so every PlayGame instance shares
     * it.
     */
    public static int mNCoinsPlayed = 0;
    private static int mNSkinSelected = 0;
    protected static int sounds_theme;
    public static View adBannerView = null;
    private String[] imageDescriptions;
    private int[][] mMatchImageIndex_;
    protected LinearLayout mLlAds;
    private long animationDuration;
    long t1;
    private int pointsEarned, nFreeSpinCount, nFreeSpinCounter;
    private int nSuperSpinnerCounter;
    private int nJackpotCounter;
    private int nSuperJackpotCounter;
    private boolean[] willFlashLine;
    private AudioPlayer mAudioPlayGame;

    private int allLinePointsEarned = 0;
    TextView spinCountDisplay;

    /**
     * It calculates the credits based on the images that are matched and path
     * that is selected by the user
     */
    private void fnCalculateCredits(int line_) {

        try {
            int i1, i2, i3, branch = 0; // branch is not important..just used
            // for ease of debugging

            pointsEarned = 0;
            // Lines 0 to 2 read the same row on all three reels. Lines 3 and 4 are diagonals: line
            // 3 reads rows 1, 0, 2 and line 4 reads rows 2, 0, 1 across reels 0, 1 and 2.
            i1 = i2 = i3 = line_;
            if (line_ == 3) {
                i2 = 0;
                i1 = 1;
                i3 = 2;
            } else if (line_ == 4) {
                i2 = 0;
                i1 = 2;
                i3 = 1;
            }

            // mNCoinsPlayed is zero-based, so add one to get the real bet. For example,
            // mNCoinsPlayed = 2 means 3 coins, and three sevens then pay 3 * 50 = 150.
            int currCoinsPlayed = mNCoinsPlayed + 1;

            // check for special marquee text before calculating the credits;
            // these checks skip the center line so the marquee text is not
            // overwritten there
            if (ESlotImage.isDiamonds((mMatchImageIndex_[0][i1]))
                    && ESlotImage.isDiamonds(mMatchImageIndex_[1][i2])
                    && ESlotImage.isDiamonds(mMatchImageIndex_[2][i3])
                    && line_ != 0)
                fnUpdateMarquee(0);
            else if (ESlotImage.isSuperJackpot(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSuperJackpot(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSuperJackpot(mMatchImageIndex_[2][i3])
                    && nFreeSpinCount == 0 && line_ != 0)
                fnUpdateMarquee(1);
            else if (ESlotImage.issuperspinners(mMatchImageIndex_[0][i1])
                    && ESlotImage.issuperspinners(mMatchImageIndex_[1][i2])
                    && ESlotImage.issuperspinners(mMatchImageIndex_[2][i3])
                    && line_ != 0)
                fnUpdateMarquee(2);
            else if (ESlotImage.isBell(mMatchImageIndex_[0][i1])
                    && ESlotImage.isBell(mMatchImageIndex_[1][i2])
                    && ESlotImage.isBell(mMatchImageIndex_[2][i3])
                    && nFreeSpinCount == 0 && line_ != 0)
                fnUpdateMarquee(3);
            else if (ESlotImage.isMiniGame(mMatchImageIndex_[0][i1])
                    && ESlotImage.isMiniGame(mMatchImageIndex_[1][i2])
                    && ESlotImage.isMiniGame(mMatchImageIndex_[2][i3])
                    && line_ != 0)
                ((TextView) findViewById(R.id.tv_marquee))
                        .setText("MINI GAME CENTER LINE");

            // The super jackpot pool is read from preferences on every call, so a reset saved
            // during an earlier call is seen here.
            int dollars_superjackpot = Utils.getCreditsSuperJackpotValueFromPref(this);

            // The first matching branch sets the payout, so order matters. Three cherries must be
            // tested here at x10 before the two-cherry (x5) and one-cherry (x2) branches below,
            // which would also match.
            if (ESlotImage.isSingleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSingleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSingleBar(mMatchImageIndex_[2][i3])
                    || ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 10;
            } else if (ESlotImage.isDiamonds(mMatchImageIndex_[0][i1])
                    && ESlotImage.isDiamonds(mMatchImageIndex_[1][i2])
                    && ESlotImage.isDiamonds(mMatchImageIndex_[2][i3])
                    && line_ == 0) {
                pointsEarned = currCoinsPlayed * 1200;
            } else if (ESlotImage.isDoubleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isDoubleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isDoubleBar(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 20;
            } else if (ESlotImage.isSeven(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSeven(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSeven(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 50;
            } else if (ESlotImage.isTripleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isTripleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isTripleBar(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 30;
            } else if (ESlotImage.isCash(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCash(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCash(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 500;
            } else if (ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    || ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])
                    || ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 5;
            } else if (!ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && !ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && !ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                // any mix of bars on all three reels
                if ((ESlotImage.isSingleBar(mMatchImageIndex_[0][i1])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[0][i1]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[0][i1]))
                        && (ESlotImage.isSingleBar(mMatchImageIndex_[1][i2])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[1][i2]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[1][i2]))
                        && (ESlotImage.isSingleBar(mMatchImageIndex_[2][i3])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[2][i3]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[2][i3]))) {
                    pointsEarned = currCoinsPlayed * 5;
                } else if (ESlotImage.isSuperJackpot(mMatchImageIndex_[0][i1])
                        && ESlotImage.isSuperJackpot(mMatchImageIndex_[1][i2])
                        && ESlotImage.isSuperJackpot(mMatchImageIndex_[2][i3])
                        && nFreeSpinCount == 0 && line_ == 0
                        && dollars_superjackpot > 0) {
                    // The super jackpot pays four times the stored pool rather than scaling with
                    // coins played. For example, a pool of 250 pays 1000 points. It pays only on
                    // the center line, outside free spins, and when the pool is positive.
                    pointsEarned = dollars_superjackpot * 4;
                }
            } else {
                // a single cherry
                pointsEarned = currCoinsPlayed * 2;
            }

            // willFlashLine is indexed by line number, 0 to 4, and is set only when this line paid
            // something.
            if (pointsEarned > 0)
                willFlashLine[line_] = true;

            // The super spinner, mini game, super jackpot and free-spin bonuses trigger only on
            // the center line (line 0).
            if (ESlotImage.issuperspinners(mMatchImageIndex_[0][i1])
                    && ESlotImage.issuperspinners(mMatchImageIndex_[1][i1])
                    && ESlotImage.issuperspinners(mMatchImageIndex_[2][i3])
                    && line_ == 0) {

                FlurryAgent.onEvent("Super Spinner Start", null);

                nSuperSpinnerCounter++;
                achievementsBasedOnCombination(ESlotImage.SUPERSPINNERS);
                // SPLIT SCREEN ANIMATION

                final Handler handler3 = new Handler();
                Timer t3 = new Timer();
                t3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler3.post(new Runnable() {
                            public void run() {
                                try {

                                    // superspinner idle animation
                                    findViewById(R.id.game_anims)
                                            .setVisibility(View.VISIBLE);
                                    findViewById(R.id.game_anims)
                                            .setBackgroundResource(
                                                    R.anim.frame_animation_superspinner);
                                    AnimationDrawable frameAnimation = (AnimationDrawable) findViewById(
                                            R.id.game_anims).getBackground();

                                    // If the frame animation is already running, it is stopped and
                                    // started again so it replays from its first frame.
                                    if (!frameAnimation.isRunning())
                                        frameAnimation.start();
                                    else {
                                        frameAnimation.stop();
                                        frameAnimation.start();
                                    }

                                } catch (Exception e) {
                                    ApLogger.LogAp("SM",
                                            "SuperSpinner animation failed");
                                }
                            }
                        });
                    }
                }, 10);

                // This records how long the bonus animation lasts, in milliseconds.
                animationDuration = 3000;

                // animation between split screen
                TranslateAnimation _tAnim = new TranslateAnimation(0, 0, -250, 0);
                // set the bounce interpolator if SDK Version >= 1.6
                try {
                    // Build.VERSION.SDK is a string, so it is parsed here. API level 4 is Android
                    // 1.6. If parsing fails, the exception is dropped and the translation runs
                    // without a bounce.
                    String sdk_ = Build.VERSION.SDK;
                    int nSDK = -1;
                    if (sdk_ != null)
                        nSDK = Integer.parseInt(sdk_);

                    if (nSDK >= 4) {
                        _tAnim.setInterpolator((Interpolator) BounceInterpolatorLoader
                                .loadInterpolator());
                    }
                } catch (Exception e1) {
                }

                _tAnim.setDuration(1500);
                _tAnim.setAnimationListener(new Animation.AnimationListener() {

                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {

                    }

                    // When the drop-in animation ends, the overlay is hidden, the ad banner is
                    // detached and ads are paused, and SuperSpinner is started with request code 4
                    // so its result returns to this activity.
                    public void onAnimationEnd(Animation animation) {
                        findViewById(R.id.game_anims)
                                .setVisibility(View.INVISIBLE);

                        try {
                            if(mLlAds!=null) {
                                AdLibrary.onPause();
                                mLlAds.removeView(adBannerView);
                            }
                        } catch (Exception e) {

                        }

                        Intent intentSuperSpinner = new Intent(PlayGame.this,
                                SuperSpinner.class);
                        // Request code 4 identifies the SuperSpinner result when it comes back to
                        // this activity.
                        startActivityForResult(intentSuperSpinner, 4);
                        OverridePendingTransitionLoader.overridePendingTransition(
                                PlayGame.this, R.anim.superspinnerflyin,
                                R.anim.gameflyout);

                    }
                });
                findViewById(R.id.game_anims).startAnimation(_tAnim);
                findViewById(R.id.game_anims).invalidate();

            } else if (ESlotImage.isMiniGame(mMatchImageIndex_[0][i1])
                    && ESlotImage.isMiniGame(mMatchImageIndex_[1][i1])
                    && ESlotImage.isMiniGame(mMatchImageIndex_[2][i3])
                    && line_ == 0) {

                achievementsBasedOnCombination(ESlotImage.MINiGAME);

                // Cash counts as 4 credits, and the total must be strictly above 400. For example,
                // 300 credits plus 25 cash equals 400 and is refused.
                if (Utils.getCreditsValueFromPref(this)
                        + Utils.getCashValueFromPref(this) * 4 <= 400) {

                    CharSequence text = "Sorry! Not enough credits to play the mini game. You need a minimum credits of 400!";
                    int duration = Toast.LENGTH_LONG;

                    Toast.makeText(this, text, duration).show();

                } else {

                    final Handler handler3 = new Handler();
                    Timer t3 = new Timer();
                    t3.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler3.post(new Runnable() {
                                public void run() {
                                    try {

                                        findViewById(R.id.trans_view_layer)
                                                .setVisibility(View.VISIBLE);

                                    } catch (Exception e) {
                                        ApLogger.LogAp("SM",
                                                "SuperSpinner animation failed");
                                    }
                                }
                            });
                        }
                    }, 10);

                    // All buttons stay disabled while the mini game overlay is shown, so no new
                    // spin can start underneath it.
                    fnEnDisableAllButtons(false);
                    findViewById(R.id.btn_bet_max).setEnabled(false);

                }

            } else if (ESlotImage.isSuperJackpot(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSuperJackpot(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSuperJackpot(mMatchImageIndex_[2][i3])
                    && nFreeSpinCount == 0 && line_ == 0
                    && dollars_superjackpot > 0) {

                // The won amount is kept here because dollars_superjackpot is reset to the base
                // value just below.
                int credits_superjackpot_display = dollars_superjackpot;
                // SUPERJACKPOT ANIMATIONS

                nSuperJackpotCounter++;
                achievementsBasedOnCombination(ESlotImage.SUPERJACKPOT,
                        dollars_superjackpot);

                // RESET SUPERJACKPOT VALUE
                dollars_superjackpot = SlotConstants.superJackpotBaseValue;

                Utils.saveCreditsSuperJackpotInPrefs(dollars_superjackpot,
                        this);
                // bling the super jackpot value
                AlphaAnimation ap = new AlphaAnimation(.5f, 1f);
                ap.setDuration(300);
                // A repeat count of 2 means the fade plays three times, 900 ms in all.
                ap.setRepeatCount(2);
                findViewById(R.id.img_superjackpot).startAnimation(ap);

                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);

                ApLogger.LogAp("SM", "SuperJackpot animation started");

                final Handler handler3 = new Handler();
                Timer t3 = new Timer();
                t3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler3.post(new Runnable() {
                            public void run() {
                                try {

                                    findViewById(R.id.game_anims)
                                            .setVisibility(View.VISIBLE);
                                    if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN")
                                        findViewById(R.id.game_anims)
                                                .setBackgroundResource(
                                                        R.anim.frame_animation_superjackpot_halloween);
                                    else
                                        findViewById(R.id.game_anims)
                                                .setBackgroundResource(
                                                        R.anim.frame_animation_superjackpot);
                                    AnimationDrawable frameAnimation = (AnimationDrawable) findViewById(
                                            R.id.game_anims).getBackground();
                                    if (!frameAnimation.isRunning())
                                        frameAnimation.start();
                                    else {
                                        frameAnimation.stop();
                                        frameAnimation.start();
                                    }

                                } catch (Exception e) {
                                    ApLogger.LogAp("SM",
                                            "super jackpot animation failed");
                                }
                            }
                        });
                    }
                }, 10);

                animationDuration = 3200;

                // ANIMATE BILLBOARD

                ((TextView) findViewById(R.id.tv_marquee))
                        .setText("$" + credits_superjackpot_display
                                + " PAID OUT");
                findViewById(R.id.topbar).setVisibility(View.GONE);
                findViewById(R.id.rl_superjackpot).setVisibility(View.VISIBLE);

                // pad the text with spaces on both sides to center it
                String textToShow = "";
                // Each side gets (16 - 4 - digits) / 2 spaces, using integer division. For
                // example, 1000 has 4 digits, so each side gets 4 spaces. With more than 12 digits
                // the count is negative and no padding is added.
                for (int i = 0; i < (int) (16 - 4 - String.valueOf(credits_superjackpot_display).length()) / 2; i++) {
                    textToShow += " ";
                }

                textToShow += "$" + credits_superjackpot_display + " PAID OUT";

                for (int i = 0; i < (int) (16 - 4 - String.valueOf(credits_superjackpot_display).length()) / 2; i++) {
                    textToShow += " ";
                }

                ((TextView) findViewById(R.id.tv_superjackpot))
                        .setText(textToShow);
                final Handler handler1 = new Handler();
                Timer t1 = new Timer();

                // After 6000 ms the super jackpot bar is shown again and the marquee is refreshed,
                // so the payout text stays visible until then.
                t1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler1.post(new Runnable() {
                            public void run() {
                                // ANIM
                                findViewById(R.id.topbar).setVisibility(
                                        View.GONE);
                                findViewById(R.id.rl_superjackpot)
                                        .setVisibility(View.VISIBLE);
                                fnUpdateMarquee(-1); // call after superjackpot
                                // text is complete
                            }
                        });
                    }
                }, 6000);

            } else if (ESlotImage.isBell(mMatchImageIndex_[0][i1])
                    && ESlotImage.isBell(mMatchImageIndex_[1][i2])
                    && ESlotImage.isBell(mMatchImageIndex_[2][i3])
                    && nFreeSpinCount == 0 && line_ == 0) {
                nFreeSpinCounter++;
                achievementsBasedOnCombination(ESlotImage.BELL);

                // Bells only trigger when nFreeSpinCount is 0, so landing bells during free spins
                // never adds to the remaining count.
                nFreeSpinCount = 3; // REMAINING FREE SPINS
                if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN")
                    mAudioPlayGame.playSound(this, R.raw.free_spin_halloween,
                            false);
                else if (sounds_theme == 1)
                    mAudioPlayGame
                            .playSound(this, R.raw.musical_3freespin, false);
                else
                    mAudioPlayGame.playSound(this, R.raw.classical_freespin,
                            false);

                FlurryAgent.onEvent("Free Spin 3", null);
                final Handler handler3 = new Handler();
                Timer t3 = new Timer();
                t3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler3.post(new Runnable() {
                            public void run() {
                                try {

                                    // FREE SPIN IDLE
                                    findViewById(R.id.game_anims)
                                            .setVisibility(View.VISIBLE);
                                    if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN")
                                        findViewById(R.id.game_anims)
                                                .setBackgroundResource(
                                                        R.anim.frame_animation_freespin3_halloween);
                                    else
                                        findViewById(R.id.game_anims)
                                                .setBackgroundResource(
                                                        R.anim.frame_animation_freespin3);

                                    AnimationDrawable frameAnimation = (AnimationDrawable) findViewById(
                                            R.id.game_anims).getBackground();
                                    if (!frameAnimation.isRunning())
                                        frameAnimation.start();
                                    else {
                                        frameAnimation.stop();
                                        frameAnimation.start();
                                    }

                                } catch (Exception e) {
                                    ApLogger.LogAp("SM",
                                            "Free Spin animation failed");
                                }
                            }
                        });
                    }
                }, 10);

                // change with special button images
                ((ImageButton) findViewById(R.id.btn_spin))
                        .setImageDrawable(getResources().getDrawable(
                                SlotConstants.mArrButtonFreeSpin[ mNSkinSelected]));

                // The counter on the spin button shows the free spins left, starting at 3.
                spinCountDisplay.setText("" + nFreeSpinCount);
                spinCountDisplay.setVisibility(View.VISIBLE);

                animationDuration = 3000;

            }

            // This chain mirrors the payout chain above in the same order, so the images that
            // flash are the ones that were actually paid. Keep the two chains in step when a rule
            // changes.
            if (ESlotImage.isSingleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSingleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSingleBar(mMatchImageIndex_[2][i3])
                    || ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                // branch only labels the matched rule in the log below and has no effect on the
                // payout.
                branch = 1;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);

            } else if (ESlotImage.isDiamonds(mMatchImageIndex_[0][i1])
                    && ESlotImage.isDiamonds(mMatchImageIndex_[1][i2])
                    && ESlotImage.isDiamonds(mMatchImageIndex_[2][i3])
                    && line_ == 0) {

                FlurryAgent.onEvent("Win Diamonds", null);

                nJackpotCounter++;
                achievementsBasedOnCombination(ESlotImage.DIAMONDS);

                branch = 2;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);

                final Handler handler3 = new Handler();
                Timer t3 = new Timer();
                t3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler3.post(new Runnable() {
                            public void run() {
                                try {

                                    // JACKPOT idle
                                    findViewById(R.id.game_anims).setVisibility(
                                            View.VISIBLE);
                                    findViewById(R.id.game_anims)
                                            .setBackgroundResource(
                                                    R.anim.frame_animation_jackpot);
                                    AnimationDrawable frameAnimation = (AnimationDrawable) findViewById(
                                            R.id.game_anims).getBackground();

                                    if (!frameAnimation.isRunning())
                                        frameAnimation.start();
                                    else {
                                        frameAnimation.stop();
                                        frameAnimation.start();
                                    }

                                } catch (Exception e) {
                                    ApLogger.LogAp("SM", "Jackpot animation failed");
                                }
                            }
                        });
                    }
                }, 10);

                animationDuration = 3200;

            } else if (ESlotImage.isDoubleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isDoubleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isDoubleBar(mMatchImageIndex_[2][i3])) {
                branch = 3;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);
            } else if (ESlotImage.isSeven(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSeven(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSeven(mMatchImageIndex_[2][i3])) {
                FlurryAgent.onEvent("Win Sevens", null);

                branch = 4;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);
            } else if (ESlotImage.isTripleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isTripleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isTripleBar(mMatchImageIndex_[2][i3])) {
                branch = 5;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);
            } else if (ESlotImage.isCash(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCash(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCash(mMatchImageIndex_[2][i3])) {

                FlurryAgent.onEvent("Win Cash", null);

                branch = 6;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);
            } else if (ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    || ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])
                    || ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                branch = 7;
                // Only the first matching cherry pair is flashed, checked in the order reels 0 and
                // 1, then 0 and 2, then 1 and 2.
                if (ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                        && ESlotImage.isCherry(mMatchImageIndex_[1][i2])) {
                    fnFlashWinningImage(0, line_);
                    fnFlashWinningImage(1, line_);

                } else if (ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                        && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                    fnFlashWinningImage(0, line_);
                    fnFlashWinningImage(2, line_);
                } else if (ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                        && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                    fnFlashWinningImage(1, line_);
                    fnFlashWinningImage(2, line_);
                }
            } else if (!ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && !ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && !ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                if ((ESlotImage.isSingleBar(mMatchImageIndex_[0][i1])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[0][i1]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[0][i1]))
                        && (ESlotImage.isSingleBar(mMatchImageIndex_[1][i2])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[1][i2]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[1][i2]))
                        && (ESlotImage.isSingleBar(mMatchImageIndex_[2][i3])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[2][i3]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[2][i3]))) {
                    branch = 9;
                    fnFlashWinningImage(0, line_);
                    fnFlashWinningImage(1, line_);
                    fnFlashWinningImage(2, line_);
                }
            } else {
                branch = 8;
                if (ESlotImage.isCherry(mMatchImageIndex_[0][i1]))
                {
                    fnFlashWinningImage(0, line_);
                } else if (ESlotImage.isCherry(mMatchImageIndex_[1][i2])) {
                    fnFlashWinningImage(1, line_);
                } else if (ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                    fnFlashWinningImage(2, line_);
                }
            }

            // imageDescriptions is indexed by the same image ids that are stored in
            // mMatchImageIndex_.
            ApLogger.LogAp(
                    "Calculate credits",
                    MessageFormat
                            .format("credits check : index1 : [{0}], index2 : [{1}], index3 : [{2}], branch : [{3}], points earned : [{4}]",
                                    imageDescriptions[mMatchImageIndex_[0][i1]],
                                    imageDescriptions[mMatchImageIndex_[1][i2]],
                                    imageDescriptions[mMatchImageIndex_[2][i3]],
                                    branch, pointsEarned));

            // The running total adds up the payouts of every line checked, while pointsEarned
            // holds only this line's payout.
            allLinePointsEarned += pointsEarned;
            // The bands are above 1000 for large, 101 to 1000 for medium and 1 to 100 for small. A
            // payout of 0 logs no event.
            if (pointsEarned > 1000)
                FlurryAgent.onEvent("Large Win", null);
            else if (pointsEarned > 100)
                FlurryAgent.onEvent("Medium Win", null);
            else if (pointsEarned > 0)
                FlurryAgent.onEvent("Small Win", null);

        } // END try

        catch (Exception e) {}// END catch

    } // END fnCalculateCredits(int line_)

}
