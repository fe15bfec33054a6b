/*
 * Routes a tap on a lobby list entry either to a mini-game or video poker game, or to a slot
 * machine. For a mini-game, it reads the cost levels and bet arrays from the shared config map and
 * stores them in fields. It then resolves the activity class and takes one of two paths. When
 * spins have unlocked a free mini-game, it starts the game after a splash screen; otherwise it
 * opens the start dialog, which receives the stored values. For a slot entry, it records the
 * chosen slot on the user profile and builds and starts the slot machine through the handler. The
 * helper methods map each enum constant to its splash drawable, activity class and games-played
 * counter key, and checkForSufficientChips compares the minimum bet with the user's chips.
 */
package com.zenrarel.SlotMachine.minigames.minigamemanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.SlotMachineRepository;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.minigames.Magiccard.MagicCardActivity;
import com.zenrarel.SlotMachine.minigames.bingo55.views.Bingo55Activity;
import com.zenrarel.SlotMachine.minigames.casinowar.CasinoWarActivity;
import com.zenrarel.SlotMachine.minigames.christmasSuperSpinner.ChristmasSuperSpinnerActivity;
import com.zenrarel.SlotMachine.minigames.luckypotofgold.LPOGActivity;
import com.zenrarel.SlotMachine.minigames.superderby.SuperDerbyActivity;
import com.zenrarel.SlotMachine.minigames.superspinner.SuperSpinnerActivity;
import com.zenrarel.SlotMachine.minigames.turkeyrush.TurkeyRushActivity;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.newjsonmanager.JSONFilePropertiesKey;
import com.zenrarel.SlotMachine.videopoker.VideoPokerGameActivity;
import com.zenrarel.engine.SlotMachine;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use: This class will handle item clicked of both mini-games and sub-slots list.
 * It will initialize different variables that are necessary to start Mini-games.
 */
public class MiniGameOrSlotsItemClickedHandler {

    /**
     * Set at the start of each click handling. checkForSufficientChips and the splash dialog read
     * it, so calling them directly before a click has been handled finds it null.
     */
    private Context mContext;
    private String mMiniGameName;
    /**
     * Single play cost. Written only when the config cost array has exactly one entry; otherwise
     * it keeps what it held before, which is zero on a fresh instance.
     */
    private int mCost;
    /**
     * The lower and higher costs and max bets are written only when the cost array has more than
     * one entry. The costs come from indices 0 and 1, and each max bet comes from the last element
     * of the matching bet-values array.
     */
    private int mHigherCost;
    private int mLowerCost;
    private int mHigherMaxBet;
    private int mLowerMaxBet;
    private String mJsonString;
    /**
     * Cost levels read from the config map under the game key followed by playAgainInfocost.
     */
    private JSONArray mCostArray;
    private JSONObject mJSONMainResultObject;
    /**
     * Activity class resolved for the clicked game; null when the enum constant has no case in
     * getMiniGameClass.
     */
    private Class<?> mMiniGameClass;
    private Intent mIntent;
    /**
     * Bet arrays of the higher (suffix 1) and lower (suffix 0) cost levels. Only their last
     * element is read here, as the max bet of that level.
     */
    private JSONArray mHigherBetValuesArray;
    private JSONArray mLowerBetValuesArray;

    /**
     * Replaced with a new Handler on every click. The no-argument constructor binds it to the
     * calling thread's Looper, so the click handler must run on a thread that has one, such as the
     * main thread.
     */
    Handler mHandler;

    /**
     * @param context                       - Holds ref. of the context
     * @param mMiniGameOrSlotsItemClickedHandler Holds reference of MINI-GAME Entered from MINI-GAME or POKER list
     * @param modelSlotsListInfo            Holds reference of SUB-SLOT model Entered from SUB-SLOT list
     * @param isPlayAgain                   true when the mini-game is started again through "PLAY AGAIN"
     * @param map                           maps a mini-game key to the name of its drawable
     */
    public void miniGameOrSlotsItemCLickedHandler(final Context context, MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mMiniGameOrSlotsItemClickedHandler, SlotsInfoDataManagerSingleton.ListOfSlots modelSlotsListInfo, Boolean isPlayAgain, HashMap<String, String> map) {
        mHandler = new Handler();
        // Stored first, so checkForSufficientChips can show its out-of-chips dialog with this
        // context later in the same call.
        setmContext(context);
        // A non-null mini-game takes priority: the slot argument is read only when the mini-game
        // argument is null. When both are null, nothing happens beyond creating the handler and
        // storing the context.
        if (mMiniGameOrSlotsItemClickedHandler != null) {
            try {

                /**
                 * check for whether the item clicked is "PLAY AGAIN" or not. If "Play Again" then initialize with "PLAY AGAIN"
                 */

                if (isPlayAgain == false) {
                    // A replay shows the fixed title PLAY AGAIN in the start dialog instead of the
                    // game name.
                    setmMiniGameName(mMiniGameOrSlotsItemClickedHandler.getName());
                } else {
                    setmMiniGameName("PLAY AGAIN");
                }
                // Config values are keyed by the game key followed by a property name, for example
                // key + playAgainInfocost for the cost levels.
                mCostArray = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get(mMiniGameOrSlotsItemClickedHandler.getKey() + "playAgainInfocost");
                // One entry means a single cost. Otherwise index 0 is the lower level and index 1
                // the higher, each paired with its own bet-values array under suffix 0 or 1.
                if (mCostArray.length() == 1) {
                    setmCost(mCostArray.getInt(0));
                } else {
                    setmLowerCost(mCostArray.getInt(0));
                    mLowerBetValuesArray = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get(mMiniGameOrSlotsItemClickedHandler.getKey() + "playAgainInfobetValues0");
                    // The last bet value is taken as the level's max bet; for example, betValues0
                    // of [10, 25, 50] gives a lower max bet of 50.
                    setmLowerMaxBet(mLowerBetValuesArray.getInt(mLowerBetValuesArray.length() - 1));
                    setmHigherCost(mCostArray.getInt(1));
                    mHigherBetValuesArray = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get(mMiniGameOrSlotsItemClickedHandler.getKey() + "playAgainInfobetValues1");
                    setmHigherMaxBet(mHigherBetValuesArray.getInt(mHigherBetValuesArray.length() - 1));
                }

                // Passing null for the slot selects the mini-game mapping. For SUPER_DERBY this
                // call also sets the global interstitial placement as a side effect.
                setmMiniGameClass(getMiniGameClass(mMiniGameOrSlotsItemClickedHandler, null));


                // Looks up the drawable named by the map entry for this key. getIdentifier returns
                // 0 when no drawable with that name exists in the package.
                int miniGameResourceId = context.getResources().getIdentifier(map.get(mMiniGameOrSlotsItemClickedHandler.getKey()), "drawable", context.getPackageName());
                // When spins have unlocked a free mini-game, the game is launched directly and the
                // start dialog is skipped.
                if (UserProfile.isMinigamesOnSpinsUnlocked()) {
                    // checkForSufficientChips returns true when chips are short, and by then it
                    // has already shown the out-of-chips dialog. In that case the free launch is
                    // skipped and the unlock flag stays set.
                    if (!checkForSufficientChips(mMiniGameOrSlotsItemClickedHandler)) {
                        DialogManager.getInstance().getSplashScreenUI(getmContext(), getSlotsOrMiniGameSplashScreenDrawable(mMiniGameOrSlotsItemClickedHandler, null), SplashScreenUI.typeOfSplashScreen.minigameSplashScreen).show();
                        // The flag is cleared as soon as the splash is shown, before the delayed
                        // start runs, so the free launch is used up at this point.
                        UserProfile.setIsMinigamesOnSpinsUnlocked(false);
                        // The 1500 ms delay keeps the splash screen visible before the game
                        // activity opens.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StartMiniGameDialogUi startMiniGameDialogUi = new StartMiniGameDialogUi();
                                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMiniGame, AnalyticsManager.kMiniGameNameKey, mMiniGameOrSlotsItemClickedHandler.getName());
                                // Counts this play under the game's games-played key, the same key
                                // the start dialog receives in the paid path.
                                startMiniGameDialogUi.updateMiniGamePlayedCounter(getMiniGameCounterString(mMiniGameOrSlotsItemClickedHandler, modelSlotsListInfo));
                                // Records in the shared singleton that this session is free; this
                                // happens before the activity starts.
                                MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
                                // Reads the class field when the runnable runs. The context must
                                // be an Activity for the cast below, and request code 2 identifies
                                // this launch in the calling activity's result callback.
                                Intent intent = new Intent(context, getmMiniGameClass());
                                ((Activity) context).startActivityForResult(intent, 2);
                            }
                        }, 1500);
                    }
                } else {
                    // Opens the start dialog only when none is already open, so repeated taps do
                    // not stack dialogs.
                    if (DialogManager.getInstance().getmNumberOfStartMinigameDialogOpened() == 0) {
                        // Passes every stored cost and max bet. The dialog receives both the
                        // single cost and the two-level values, whichever case the config held.
                        DialogManager.getInstance().getStartMiniGameDialog(isPlayAgain, getmMiniGameName(), context, miniGameResourceId, getmMiniGameClass(), getmLowerCost(), getmLowerMaxBet(), getmHigherCost(), getmHigherMaxBet(), getmCost(), getMiniGameCounterString(mMiniGameOrSlotsItemClickedHandler, modelSlotsListInfo), getSlotsOrMiniGameSplashScreenDrawable(mMiniGameOrSlotsItemClickedHandler, null), getMiniGameJSONName(mMiniGameOrSlotsItemClickedHandler)).show();
                    }
                }


            } catch (JSONException e) {
                // On a malformed cost or bet array, the error is only logged and no dialog or game
                // opens. Fields written before the failure keep their new values.
                e.printStackTrace();
            }
        } else if (modelSlotsListInfo != null) {
            // Slot entries need no cost data. The chosen slot is stored on the user profile before
            // the slot machine is built on a later handler turn.
            UserProfile.setCurrentSlots(modelSlotsListInfo);

            // Posting defers the build and launch to the handler's thread, after the current click
            // handling returns.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    new SlotMachine.SlotMachineBuilder(context)
                            .buildSlotMachine(new SlotMachineRepository(context))
                            .startActivity();
                }
            });

        }
    }

    /**
     * This method will return the name of each minigame so that value config file can be read
     *
     * @param eachMiniGameOrVideoPokerModel each mini-game's name is essential to get value from json file to use it later on
     * @return String - name of the minigame, used to get value from config json file.
     */
    public String getMiniGameJSONName(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker eachMiniGameOrVideoPokerModel) {
        // Returns the enum's key. This is the same string used as the prefix of the config-map
        // keys and as the key into the drawable-name map given to the click handler.
        return eachMiniGameOrVideoPokerModel.getKey();
    }

    /**
     * This method will return actual drawable of splash image according to the passing parameter MiniGame or SUb slot list
     *
     * @param mMiniGameOrVideoPokerModel Holds reference of MINI-GAME Entered from MINI-GAME or POKER list
     * @param modelSlotsListInfo         Holds reference of SUB-SLOT model Entered from SUB-SLOT list
     * @return drawable resource id of the splash image, or 0 when there is none
     */
    public int getSlotsOrMiniGameSplashScreenDrawable(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mMiniGameOrVideoPokerModel, SlotsInfoDataManagerSingleton.ListOfSlots modelSlotsListInfo) {
        // Stays 0 for any constant without a case. A 0 id is what the splash screen receives for
        // games with no logo.
        int resourceId = 0;
        if (mMiniGameOrVideoPokerModel != null) {
            switch (mMiniGameOrVideoPokerModel) {
                case TURKEY_SMASH:
                    // Turkey Smash is the only entry whose logo depends on a profile flag.
                    if (UserProfile.isRioUpdateActive()) {
                        resourceId = R.drawable.rio_minigame_logo_turkey_smash;
                    } else {
                        resourceId = R.drawable.minigame_logo_turkey_smash;
                    }

                    break;
                case SUPER_DERBY:
                    resourceId = R.drawable.minigame_logo_super_derby;
                    break;
                case SUPER_SPINNER:
                    resourceId = R.drawable.minigame_logo_super_spinner;
                    break;
                case CHRISTMAS_SUPER_SPINNER:
                    resourceId = R.drawable.minigame_christmas_super_spinner_video_slots_title;
                    break;
                case LUCKY_POT_OF_GOLD:
                    resourceId = R.drawable.minigame_logo_lucky_pot_of_gold;
                    break;
                case MAGIC_CARD:
                    resourceId = R.drawable.minigame_logo_magic_card;
                    break;
                case CASINO_WAR:
                    resourceId = R.drawable.minigame_logo_casino_war;
                    break;
                case BINGO_55:
                    resourceId = R.drawable.minigame_logo_bingo;
                    break;
                case JACKS_OR_BETTER:
                    resourceId = R.drawable.minigame_logo_jacks_or_better;
                    break;
                case DEUCES_WILD:
                    resourceId = R.drawable.minigame_logo_deuces_wild;
                    break;
                case TENS_OR_BETTER:
                    resourceId = R.drawable.minigame_logo_tens_or_better;
                    break;
                case JOKER_POKER:
                    resourceId = R.drawable.minigame_logo_joker_poker_card;
                    break;
                case BONUS_POKER:
                    resourceId = R.drawable.minigame_logo_bonus_poker;
                    break;
            }
        } else {
            // Reached only when the mini-game argument is null. Switching on a null enum throws
            // NullPointerException, so callers must pass a non-null slot here.
            switch (modelSlotsListInfo) {
                case ORIGINAL:
                    resourceId = R.drawable.machine_logo_original;
                    break;
                case OCEAN_TREASURE:
                    resourceId = R.drawable.machine_logo_ocean_treasure;
                    break;
                case SIN_CITY:
                    resourceId = R.drawable.machine_logo_sin_city;
                    break;
                case JULY_FOUR:
                    resourceId = R.drawable.machine_logo_july_four;
                    break;
                case HALLOWEEN:
                    resourceId = R.drawable.machine_logo_halloween;
                    break;
                case CHRISTMAS:
                    resourceId = R.drawable.machine_logo_christmas;
                    break;
                case SPORTS:
                    resourceId = R.drawable.machine_logo_sports;
                    break;
                case GIRLS_NIGHT_OUT:
                    resourceId = R.drawable.machine_logo_girls_night_out;
                    break;
                case VALENTINE:
                    resourceId = R.drawable.machine_logo_valentine;
                    break;
                case RACE:
                    resourceId = R.drawable.machine_logo_race;
                    break;
                case FARM_TOWN:
                    resourceId = R.drawable.machine_logo_farm_town;
                    break;
                case CARNIVAL_PARTY:
                    resourceId = R.drawable.machine_logo_carnival_party;
                    break;
                case FRUIT_SAFARI:
                    resourceId = R.drawable.machine_logo_fruit_safari;
                    break;
                case AQUA_RUSH:
                    resourceId = R.drawable.machine_logo_aqua_rush;
                    break;
                case ZOMBIE_HOUSE:
                    resourceId = 0;//Show nothing in splash screen
                    break;
                case PETS_MANIA:
                    resourceId = 0;//Show nothing in splash screen.
                    break;
            }
        }
        return resourceId;
    }

    /**
     * This method will return correspondent class of each miniGame
     *  @param mMiniGameOrVideoPokerModel Holds reference of MINI-GAME Entered from MINI-GAME or POKER list
     * @param modelSlotsListInfo         Holds reference of SUB-SLOT model Entered from SUB-SLOT list
     */
    public Class<?> getMiniGameClass(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mMiniGameOrVideoPokerModel, SlotsInfoDataManagerSingleton.ListOfSlots modelSlotsListInfo) {


        // The mini-game argument takes priority. The method returns null when both arguments are
        // null, or when a mini-game constant has no case and falls out of the switch.
        if (mMiniGameOrVideoPokerModel != null) {
            switch (mMiniGameOrVideoPokerModel) {
                case TURKEY_SMASH:
                    return TurkeyRushActivity.class;
                case SUPER_DERBY:
                    // Side effect: resolving Super Derby also sets the global interstitial trigger
                    // id to the placement at index 2, each time this method is called for it.
                    SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[2];
                    return SuperDerbyActivity.class;
                case SUPER_SPINNER:
                    return SuperSpinnerActivity.class;
                case CHRISTMAS_SUPER_SPINNER:
                    return ChristmasSuperSpinnerActivity.class;

                case LUCKY_POT_OF_GOLD:
                    return LPOGActivity.class;

                case MAGIC_CARD:
                    return MagicCardActivity.class;

                case CASINO_WAR:
                    return CasinoWarActivity.class;

                case BINGO_55:
                    return Bingo55Activity.class;

                // All five video poker variants map to one activity class, so the returned class
                // alone does not identify the variant.
                case JACKS_OR_BETTER:
                    return VideoPokerGameActivity.class;

                case DEUCES_WILD:
                    return VideoPokerGameActivity.class;

                case TENS_OR_BETTER:
                    return VideoPokerGameActivity.class;

                case JOKER_POKER:
                    return VideoPokerGameActivity.class;

                case BONUS_POKER:
                    return VideoPokerGameActivity.class;

            }
        } else if (modelSlotsListInfo != null) {
            // Every slot maps to the same activity, whichever slot was chosen.
            return SlotsActivity.class;
        }
        return null;
    }

    /**
     * This method will return counter String for each minigame so that later on we can plus 1 in those counter when
     * mini-game is being loaded.
     *
     * @param mMiniGameOrVideoPokerModel Holds reference of MINI-GAME Entered from MINI-GAME or POKER list
     * @param modelSlotsListInfo         Holds reference of SUB-SLOT model Entered from SUB-SLOT list
     * @return String counter JSONKey
     */
    public String getMiniGameCounterString(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mMiniGameOrVideoPokerModel, SlotsInfoDataManagerSingleton.ListOfSlots modelSlotsListInfo) {
        // Stays null for a null mini-game argument or for a constant without a case.
        String minigameCounterString = null;

        if (mMiniGameOrVideoPokerModel != null) {
            switch (mMiniGameOrVideoPokerModel) {
                case TURKEY_SMASH:
                    minigameCounterString = JSONFilePropertiesKey.turkeySmashNumberOfGamesPlayedCounter;
                    break;
                case SUPER_DERBY:
                    minigameCounterString = JSONFilePropertiesKey.superDerbyNumberOfGamesPlayedCounter;
                    break;
                case SUPER_SPINNER:
                    minigameCounterString = JSONFilePropertiesKey.superSpinnerNumberOfGamesPlayedCounter;
                    break;
                case CHRISTMAS_SUPER_SPINNER:
                    minigameCounterString = JSONFilePropertiesKey.christmasSuperSpinnerNumberOfGamesPlayedCounter;
                    break;
                case LUCKY_POT_OF_GOLD:
                    minigameCounterString = JSONFilePropertiesKey.LPOGNumberOfGamesPlayedCounter;
                    break;
                case MAGIC_CARD:
                    minigameCounterString = JSONFilePropertiesKey.magicCardNumberOfGamesPlayedCounter;
                    break;
                case CASINO_WAR:
                    minigameCounterString = JSONFilePropertiesKey.casinoWarNumberOfGamesPlayedCounter;
                    break;
                case BINGO_55:
                    minigameCounterString = JSONFilePropertiesKey.bingo55NumberOfGamesPlayedCounter;
                    break;
                case JACKS_OR_BETTER:
                    minigameCounterString = JSONFilePropertiesKey.jacksOrBetterNumberOfGamesPlayedCounter;
                    break;
                case DEUCES_WILD:
                    minigameCounterString = JSONFilePropertiesKey.deucesWildNumberOfGamesPlayedCounter;
                    break;
                case TENS_OR_BETTER:
                    minigameCounterString = JSONFilePropertiesKey.tensOrBetterNumberOfGamesPlayedCounter;
                    break;
                case JOKER_POKER:
                    minigameCounterString = JSONFilePropertiesKey.jokerPokerNumberOfGamesPlayedCounter;
                    break;
                case BONUS_POKER:
                    minigameCounterString = JSONFilePropertiesKey.bonusPokerNumberOfGamesPlayedCounter;
                    break;
            }
        }

        return minigameCounterString;
    }

    /**
     * For the video poker games and the mini-games with bets, this method compares the minimum bet of the chosen
     * cost level with the user's chips and shows the out-of-chips dialog when they are not enough.
     *
     * @param mMiniGameOrVideoPokerModel the mini-game or video poker game to check
     * @return true if the user does not have enough chips, false otherwise
     */
    public boolean checkForSufficientChips(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mMiniGameOrVideoPokerModel) {

        // Only these eight games are checked. Every other mini-game returns false and is treated
        // as affordable.
        if (mMiniGameOrVideoPokerModel.getKey().equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER.getKey())
                || mMiniGameOrVideoPokerModel.getKey().equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.DEUCES_WILD.getKey())
                || mMiniGameOrVideoPokerModel.getKey().equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.SUPER_DERBY.getKey())
                || mMiniGameOrVideoPokerModel.getKey().equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.MAGIC_CARD.getKey())
                || mMiniGameOrVideoPokerModel.getKey().equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.CASINO_WAR.getKey())
                || mMiniGameOrVideoPokerModel.getKey().equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.TENS_OR_BETTER.getKey())
                || mMiniGameOrVideoPokerModel.getKey().equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.BONUS_POKER.getKey())
                || mMiniGameOrVideoPokerModel.getKey().equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JOKER_POKER.getKey())) {

            // The cost level from the main activity interface is appended to the key as a number,
            // so level 1 reads key + playAgainInfobetValues1.
            final int differentCost = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getLowerOrHigherCost();
            final JSONArray hashMapBetValues = (JSONArray) MiniGameAndSlotsHashMapSingleton.getInstance().getConfigFileHashMap().get(mMiniGameOrVideoPokerModel.getKey() + "playAgainInfobetValues" + differentCost);
            // The first element is the minimum bet. optInt yields 0 when there is no first
            // element, so an empty array passes the check whenever chips are zero or more.
            int minimumBetRequired = hashMapBetValues.optInt(0);

            // Worked case: bet values [50, 100, 250] and 40 chips give 50 > 40, so the dialog
            // shows and true is returned; with 50 chips it returns false.
            if (minimumBetRequired > UserProfile.getChips()) {
                DialogManager.getInstance().getOutOfChipsDialog(mContext).show();
                return true;
            }
        }
        return false;
    }


    /**
     * Getters and setters
     */

    public Context getmContext() {
        // Context from the last click handling; null until the click handler or the setter has
        // run.
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public String getmMiniGameName() {
        // Returns PLAY AGAIN rather than the game name after a replay click.
        return mMiniGameName;
    }

    public void setmMiniGameName(String mMiniGameName) {
        this.mMiniGameName = mMiniGameName;
    }

    public int getmLowerMaxBet() {
        // Last element of the lower bet array from the most recent two-level config.
        return mLowerMaxBet;
    }

    public void setmLowerMaxBet(int mLowerMaxBet) {
        this.mLowerMaxBet = mLowerMaxBet;
    }

    public int getmHigherMaxBet() {
        // Last element of the higher bet array from the most recent two-level config.
        return mHigherMaxBet;
    }

    public void setmHigherMaxBet(int mHigherMaxBet) {
        this.mHigherMaxBet = mHigherMaxBet;
    }


    public int getmLowerCost() {
        // Index 0 of the cost array when it has more than one entry.
        return mLowerCost;
    }

    public void setmLowerCost(int mLowerCost) {
        this.mLowerCost = mLowerCost;
    }

    public int getmHigherCost() {
        // Index 1 of the cost array when it has more than one entry.
        return mHigherCost;
    }

    public void setmHigherCost(int mHigherCost) {
        this.mHigherCost = mHigherCost;
    }

    public int getmCost() {
        // Zero on a fresh instance unless a cost array with exactly one entry has been read.
        return mCost;
    }

    public void setmCost(int mCost) {
        this.mCost = mCost;
    }

    public String getmJsonString() {
        return mJsonString;
    }

    public void setmJsonString(String mJsonString) {
        this.mJsonString = mJsonString;
    }

    public JSONArray getmCostArray() {
        // Holds the cost array read during the most recent mini-game click.
        return mCostArray;
    }

    public void setmCostArray(JSONArray mCostArray) {
        this.mCostArray = mCostArray;
    }

    public JSONObject getmJSONMainResultObject() {
        return mJSONMainResultObject;
    }

    public void setmJSONMainResultObject(JSONObject mJSONMainResultObject) {
        this.mJSONMainResultObject = mJSONMainResultObject;
    }

    public Class<?> getmMiniGameClass() {
        // May be null when the clicked constant had no case in getMiniGameClass.
        return mMiniGameClass;
    }

    public void setmMiniGameClass(Class<?> mMiniGameClass) {
        this.mMiniGameClass = mMiniGameClass;
    }

    public Intent getmIntent() {
        return mIntent;
    }

    public void setmIntent(Intent mIntent) {
        this.mIntent = mIntent;
    }

}
