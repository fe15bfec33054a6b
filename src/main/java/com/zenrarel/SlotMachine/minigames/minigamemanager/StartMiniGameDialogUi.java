/*
 * Builds and returns the full-screen pre-game dialog for a paid mini game, without showing it; the
 * caller shows it. getStartMiniGameDialog fills in the logo, title and costs, and shows either one
 * play button or a lower/higher pair, depending on lowerCost. A play click records the lower or
 * higher choice, checks chips and then coins, deducts the coins and bumps the played counter. It
 * then shows a splash screen and starts the game activity 1.5 seconds later. The fields mContext
 * and miniGameJSONName are set by getStartMiniGameDialog and read by checkForSufficientChips, so
 * the dialog must be built before that check is called.
 */
package com.zenrarel.SlotMachine.minigames.minigamemanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.engine.customviews.ClickableButtonImageView;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import org.json.JSONArray;

public class StartMiniGameDialogUi {
    Context mContext;
    String mMiniGameName;
    String miniGameJSONName;
    /**
     * These two buttons are assigned only in the two-bet layout, and the click listener reads them
     * only when the click came from one of them.
     */
    ClickableButtonImageView lowerBetPlayButton;
    ClickableButtonImageView higherBetPlayButton;

    /**
     * playAgain only changes the title. cost is the price in the single-bet layout,
     * lowerCost/higherCost are the prices in the two-bet layout, and lowerCost == 0 selects the
     * single-bet layout.
     */
    public Dialog getStartMiniGameDialog(Boolean playAgain, String miniGameName, Context context, int logoImageDrawableId, final Class<?> classToBeInvoked, final int lowerCost, final int lowerMaxBet, final int higherCost, final int higherMaxBet, final int cost, final String counterName, final int splashScreenImageDrawableId, String miniGameJSONName) {

        mMiniGameName = miniGameName;
        this.miniGameJSONName = miniGameJSONName;

        mContext = context;

        //Setting whether it's play again or typed mini game name

        final String finalMiniGameName;

        // The same string is later sent as the analytics value, so play-again launches are
        // reported as "PLAY AGAIN" rather than the game name.
        if (playAgain)
            finalMiniGameName = "PLAY AGAIN";
        else
            finalMiniGameName = miniGameName;

        //creating a transulcent dialog
        final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the view becomes the dialog's whole content below.
        final View view = inflater.inflate(R.layout.start_minigame, null,
                false);

        mDialog.setContentView(view);

        RelativeLayout startMinigameDialogLayout = (RelativeLayout) view.findViewById(R.id.startMinigameDialogUI);

        LinearLayout minigame2Layout = (LinearLayout) view.findViewById(R.id.start_minigame_2);
        LinearLayout minigame1Layout = (LinearLayout) view.findViewById(R.id.start_minigame_1);

        ClickableButtonImageView playButton;

        TextView lowerMaxBetTextView;
        TextView lowerCostTextView;
        TextView higherMaxBetTextView;
        TextView higherCostTextView;


        ImageView logoImageView = (ImageView) view.findViewById(R.id.start_minigame_logo_image_view);
        logoImageView.setImageResource(logoImageDrawableId);

        CustomTextView minigameNametextView = (CustomTextView) view.findViewById(R.id.minigame_name);
        minigameNametextView.setText("" + finalMiniGameName);
        // Matches case-insensitively, and only when playAgain is false, since the title would
        // otherwise be "PLAY AGAIN".
        if (finalMiniGameName.equalsIgnoreCase("Lucky Pot Of Gold")) {
            minigameNametextView.setTextSize(25);
        }

        // One listener serves all three play buttons and tells them apart by view id.
        View.OnClickListener betPlayButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Play sound
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The single-bet button's id matches neither branch below, so it keeps the plain
                // cost.
                int cost2 = cost;
                if (v.getId() == R.id.lower_bet_play_button) {
                    // Clears any colour filter left on the other button of the pair.
                    higherBetPlayButton.getDrawable().clearColorFilter();
                    cost2 = lowerCost;
                    // This must run before checkForSufficientChips, which reads the stored 0/1 to
                    // build its config key. The single-bet button sets nothing, so the last stored
                    // value is used.
                    MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().setLowerOrHigherCost(0);

                } else if (v.getId() == R.id.higher_bet_play_button) {
                    lowerBetPlayButton.getDrawable().clearColorFilter();
                    cost2 = higherCost;
                    MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().setLowerOrHigherCost(1);

                }
                // Checking for chips
                if (!checkForSufficientChips()) {
                    // With no activity class to launch, a click charges nothing and does nothing
                    // further.
                    if (classToBeInvoked != null) {
                        //checking for Coins
                        if (checkForSufficientCoins(context, cost2)) {
                            // Coins are taken immediately, before the delayed launch; for example
                            // 1000 coins with cost2 250 leaves 750.
                            UserProfile.setCoins(UserProfile.getCoins() - cost2);
                            updateMiniGamePlayedCounter(counterName);
                            DialogManager.getInstance().getSplashScreenUI(context,
                                    splashScreenImageDrawableId,
                                    SplashScreenUI.typeOfSplashScreen.slotSplashScreen).show();

                            // Created on the click (main) thread, so the runnable runs on that
                            // thread after the 1500 ms splash delay.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMiniGame, AnalyticsManager.kMiniGameNameKey, finalMiniGameName);
                                    MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.paidMiniGame);
                                    //Navigating the user to the minigame.
                                    Intent intent = new Intent(mContext, classToBeInvoked);
                                    ((Activity) context).startActivityForResult(intent, 2);

                                }
                            }, 1500);
                            // The dialog closes right away, while the splash stays up until the
                            // delayed launch.
                            try {
                                if (mDialog != null && mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                            } catch (final IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }
            }
        };

        // A non-zero lowerCost selects the two-bet layout; zero selects the single-bet layout.
        if (lowerCost != 0) {
            //lower and higher bet case
            minigame1Layout.setVisibility(View.GONE);
            minigame2Layout.setVisibility(View.VISIBLE);

            lowerMaxBetTextView = (TextView) view.findViewById(R.id.lower_max_bet_text_view);
            lowerCostTextView = (TextView) view.findViewById(R.id.lower_cost_text_view);
            higherMaxBetTextView = (TextView) view.findViewById(R.id.higher_max_bet_text_view);
            higherCostTextView = (TextView) view.findViewById(R.id.higher_cost_text_view);
            lowerBetPlayButton = (ClickableButtonImageView) view.findViewById(R.id.lower_bet_play_button);
            higherBetPlayButton = (ClickableButtonImageView) view.findViewById(R.id.higher_bet_play_button);

            lowerCostTextView.setText("" + lowerCost);
            lowerMaxBetTextView.setText(NumberToStringConvertor.convert("" + lowerMaxBet, 1, 2));

            higherCostTextView.setText("" + higherCost);
            higherMaxBetTextView.setText(NumberToStringConvertor.convert("" + higherMaxBet, 1, 2));


            lowerBetPlayButton.setOnClickListener(betPlayButtonClickListener);
            higherBetPlayButton.setOnClickListener(betPlayButtonClickListener);

        } else {
            //single bet case
            playButton = (ClickableButtonImageView) view.findViewById(R.id.bet_play_button);
            playButton.setOnClickListener(betPlayButtonClickListener);
            minigame1Layout.setVisibility(View.VISIBLE);
            minigame2Layout.setVisibility(View.GONE);
            TextView costTextView = (TextView) view.findViewById(R.id.cost_text_view);
            costTextView.setText("" + cost);
        }

        // Looked up through the dialog, which works because its content view was set above.
        final ImageView close_button = (ImageView) mDialog.findViewById(R.id.start_minigame_close_button);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Play sound
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // onKey fires for both the down and up events of a back press; the isShowing check stops a
        // second dismiss. Returning false leaves the event unconsumed for the dialog's default
        // handling.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                try {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }

                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });
        return mDialog;
    }


    /**
     * Equal is enough: 100 coins with cost 100 returns true. On false the out-of-coins dialog is
     * shown here.
     */
    public boolean checkForSufficientCoins(Context context, final int cost) {
        if (UserProfile.getCoins() < cost) {
            DialogManager.getInstance().getOutOfCoinsDialog(context).show();
            return false;
        }
        return true;
    }

    /**
     * Returns true (and shows the out-of-chips dialog) only for the eight listed games, when the
     * first bet value exceeds the chips. The key is the game key plus "playAgainInfobetValues"
     * plus the stored 0/1. For example, the lower choice gives key + "playAgainInfobetValues0".
     * optInt(0) yields 0 for an empty array, so such a game never blocks. Chips equal to the bet
     * (500 vs 500) also pass.
     */
    public boolean checkForSufficientChips() {
        if (miniGameJSONName.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER.getKey()) || miniGameJSONName.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.DEUCES_WILD.getKey()) ||
                miniGameJSONName.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.SUPER_DERBY.getKey()) || miniGameJSONName.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.MAGIC_CARD.getKey()) ||
                miniGameJSONName.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.CASINO_WAR.getKey()) || miniGameJSONName.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.TENS_OR_BETTER.getKey()) ||
                miniGameJSONName.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.BONUS_POKER.getKey()) || miniGameJSONName.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JOKER_POKER.getKey())) {
            if (((JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get(miniGameJSONName + "playAgainInfobetValues" + MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getLowerOrHigherCost())).optInt(0) > UserProfile.getChips()) {
                //show out of chips dialog
                DialogManager.getInstance().getOutOfChipsDialog(mContext).show();
                return true;
            }
        }
        return false;
    }

    /**
     * counterName is matched exactly and case-sensitively and must not be null. An unmatched name
     * hits default, so no counter moves even though coins were already taken.
     */
    public void updateMiniGamePlayedCounter(String counterName) {
        switch (counterName) {
            case "turkeySmashNumberOfGamesPlayedCounter":
                UserProfile.setTurkeySmashNumberOfGamesPlayedCounter(UserProfile.getTurkeySmashNumberOfGamesPlayedCounter() + 1);
                break;
            case "superDerbyNumberOfGamesPlayedCounter":
                UserProfile.setSuperDerbyNumberOfGamesPlayedCounter(UserProfile.getSuperDerbyNumberOfGamesPlayedCounter() + 1);
                break;
            case "superSpinnerNumberOfGamesPlayedCounter":
                UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter() + 1);
                break;

            case "LPOGNumberOfGamesPlayedCounter":
                UserProfile.setLPOGNumberOfGamesPlayedCounter(UserProfile.getLPOGNumberOfGamesPlayedCounter() + 1);
                break;
            case "magicCardNumberOfGamesPlayedCounter":
                UserProfile.setMagicCardNumberOfGamesPlayedCounter(UserProfile.getMagicCardNumberOfGamesPlayedCounter() + 1);
                break;
            case "casinoWarNumberOfGamesPlayedCounter":
                UserProfile.setCasinoWarNumberOfGamesPlayedCounter(UserProfile.getCasinoWarNumberOfGamesPlayedCounter() +1);
                break;
            case "bingo55NumberOfGamesPlayedCounter":
                UserProfile.setBingo55NumberOfGamesPlayedCounter(UserProfile.getBingo55NumberOfGamesPlayedCounter() + 1);
                break;

            //Video pokers
            case "jacksOrBetterNumberOfGamesPlayedCounter":
                UserProfile.setJacksOrBetterNumberOfGamesPlayedCounter(UserProfile.getJacksOrBetterNumberOfGamesPlayedCounter() + 1);
                break;

            case "deucesWildNumberOfGamesPlayedCounter":
                UserProfile.setDeucesWildNumberOfGamesPlayedCounter(UserProfile.getDeucesWildNumberOfGamesPlayedCounter() + 1);
                break;

            case "tensOrBetterNumberOfGamesPlayedCounter":
                UserProfile.setTensOrBetterNumberOfGamesPlayedCounter(UserProfile.getTensOrBetterNumberOfGamesPlayedCounter() + 1);
                break;

            case "jokerPokerNumberOfGamesPlayedCounter":
                UserProfile.setJokerPokerNumberOfGamesPlayedCounter(UserProfile.getJokerPokerNumberOfGamesPlayedCounter() + 1);
                break;

            case "bonusPokerNumberOfGamesPlayedCounter":
                UserProfile.setBonusPokerNumberOfGamesPlayedCounter(UserProfile.getBonusPokerNumberOfGamesPlayedCounter() + 1);
                break;


            default:
                break;
        }
    }


}
