/*
 * Builds anonymous implementations of the lobby, mini-game, inbox and server-time callback
 * interfaces and registers each one with the MainActivityInterfaceAdapter singleton, so other
 * screens can reach this logic without referencing the splash screen. The injected repository
 * interface supplies server time, score resets, played time and image resources for those
 * callbacks. Mini-game and video-poker callbacks share one selected-item field. The inbox callback
 * hands its dialog the message-click handler stored in this object. That handler marks a message
 * read in the stored JSON, queues its id for a delayed batch report to the server, and then
 * applies the message's rewards, machine unlocks or navigation.
 */
package com.zenrarel.SlotMachine.splashscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.ingamemessaging.InGameMessageItemClickedInterface;
import com.zenrarel.SlotMachine.dialogmanager.ingamemessaging.InGameMessagingDataItemTypeSingleton;
import com.zenrarel.SlotMachine.dialogmanager.ingamemessaging.InGameMessagingDataManagerSingleton;
import com.zenrarel.SlotMachine.dialogmanager.ingamemessaging.Message;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionDialogManager;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionManager;
import com.zenrarel.SlotMachine.lobby.lobbycontentfragment.LobbyContentFragment;
import com.zenrarel.SlotMachine.lobby.mainlobby.GetMiniGameInfoHashMapInterface;
import com.zenrarel.SlotMachine.lobby.mainlobby.GetServerTimeInterface;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.mainlobby.OpenInboxInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.GetMiniGameAndVideoPokerDataInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.GetSlotsDataInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SubLobbyDisplayedInterface;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.minigames.minigamemanager.EndMiniGamepopupInterface;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MainActivityAndMiniGamesInterface;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameOrSlotsItemClickedHandler;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.FacebookManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no lobby data itself; it only wires callbacks, so populateInterfaces must run before any
 * screen calls the adapter's getters, or they find nothing registered.
 */
public class InterfacePopulater {

    /**
     * Repository side of the splash screen, used by the server-time, end-of-mini-game and
     * score-reset callbacks.
     */
    private final MainSplashScreenRepoAndInterfacePopulaterInterface mainSplashScreenRepoAndInterfacePopulaterInterface;
    /**
     * Log tag; prepareMessageIdsJsonString writes the same text as a literal instead of reading
     * this field.
     */
    private String TAG = "INTERFACE_POPULATOR";
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs
     * this object, and the delayed status report runs on that thread; constructing on a thread
     * with no Looper throws.
     */
    private Handler handler = new Handler();
    /**
     * Package-private and null until populateInGameMessagingClickedItemInterface runs; the inbox
     * callback reads this field each time the inbox opens, not when the callback is created.
     */
    InGameMessageItemClickedInterface inGameMessageItemClickedInterface;

    /**
     * Only stores the repository; nothing is registered until populateInterfaces is called.
     */
    public InterfacePopulater(MainSplashScreenRepoAndInterfacePopulaterInterface mainSplashScreenRepoAndInterfacePopulaterInterface) {
        this.mainSplashScreenRepoAndInterfacePopulaterInterface = mainSplashScreenRepoAndInterfacePopulaterInterface;
    }

    /**
     * Receives the server's reply to the batched read-message report; a 200 status clears the
     * queued ids so they are not sent again.
     */
    private HttpRequestResponseInterface updateMessageStatusHttpRequestResponseInterface = new HttpRequestResponseInterface() {
        @Override
        public void imageResponseReceived(Bitmap image) {

        }

        @Override
        public void imageResponseReceived(Bitmap image, String id) {

        }

        @Override
        public void responseReceived(JSONObject response) {
            // The JSONObject overload reads the status straight from the parsed object; a reply
            // without statusCode throws JSONException, is logged, and leaves the queue unchanged.
            JSONObject jsonObject = response;
            try {

                Log.d(TAG, "response " + jsonObject.getInt("statusCode"));
                if (jsonObject.getInt("statusCode") == 200) {
                    Log.d(TAG, "message status updated");
                    // Clearing happens only on 200; any other status keeps the ids, so the next
                    // report sends them again along with any new ones.
                    UserProfile.getmessageIdsArraylist().clear();
                } else {
                    Log.d(TAG, "data not found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void responseReceived(String response) {
            // Same handling as the JSONObject overload, but the text is parsed first; malformed
            // text throws JSONException into the same catch, so the queue stays intact.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                Log.d(TAG, "response " + jsonObject.getInt("statusCode"));
                if (jsonObject.getInt("statusCode") == 200) {
                    Log.d(TAG, "message status updated");
                    UserProfile.getmessageIdsArraylist().clear();
                } else {
                    Log.d(TAG, "data not found");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Network errors do nothing here, so the queued ids remain in UserProfile and go out with
        // the next scheduled report.
        @Override
        public void handleNetworkError(VolleyError error) {

        }

        @Override
        public void requestInProgress(String message) {

        }

    };

    /**
     * Wraps the queued ids from UserProfile as {"messageIds":[...]}; for example, ids 12 and 40
     * give {"messageIds":[12,40]}, and an empty queue gives {"messageIds":[]}.
     */
    private String prepareMessageIdsJsonString() {
        JSONObject messageIdsObject = new JSONObject();
        JSONArray messageIDsJsonArray;
        messageIDsJsonArray = new JSONArray(UserProfile.getmessageIdsArraylist());
        try {
            // put only throws its checked JSONException for invalid names or values; if it did,
            // the object would be sent without the messageIds key.
            messageIdsObject.put("messageIds", messageIDsJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("INTERFACE_POPULATOR", messageIdsObject.toString());
        return messageIdsObject.toString();
    }

    /**
     * Registers a fresh instance of every interface on each call, so calling it again replaces the
     * earlier registrations and drops their private state, such as the remembered sub-lobby type
     * and the higher-or-lower cost.
     */
    public void populateInterfaces() {

        populateMiniGameInfoHashMapInterface();
        populateMiniGameAndVideoPokerDataInterface();
        populateMainActivityAndMiniGamesInterface();
        populateSlotsDataInterface();
        populateEndMiniGamepopupInterface();
        populateServerTimeInterface();

        // Runs before populateOpenInboxInterface, though the inbox callback reads the
        // click-handler field only when the inbox is opened.
        populateInGameMessagingClickedItemInterface();
        populateOpenInboxInterface();
        populateSubLobbyDisplayedInterface();

    }

    /**
     * Posted by the message-click handler with a delay; each run builds its own network helper and
     * sends whatever ids are queued at that moment.
     */
    private Runnable sendMessageStatusToServerRunnable = new Runnable() {
        @Override
        public void run() {
            NetworkManagerHelper mMessageStatusNetWorkHelper = new NetworkManagerHelper(updateMessageStatusHttpRequestResponseInterface, NetworkRequestSingleton.getAppContext());
            // The JSON is built when the runnable executes, not when it was posted, so ids queued
            // during the delay are included.
            mMessageStatusNetWorkHelper.updateIngameMessagesStatus(prepareMessageIdsJsonString());
        }
    };
    /**
     * Shared between the main-activity/mini-games interface (get and set) and the mini-game data
     * interface (set on click); stays null until one of those setters runs.
     */
    private MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGameClicked;

    /**
     * Remembers which sub-lobby is on screen; the value lives only in this anonymous instance and
     * reads as null until the first set.
     */
    private void populateSubLobbyDisplayedInterface() {
        SubLobbyDisplayedInterface subLobbyDisplayedInterface = new SubLobbyDisplayedInterface() {
            public LobbyContentFragment.typeOfSubLobbyShown mSubLobbyType;


            @Override
            public void setTypeOfSubLobbyShown(LobbyContentFragment.typeOfSubLobbyShown typeOfSubLobbyShown) {
                mSubLobbyType = typeOfSubLobbyShown;

            }

            @Override
            public LobbyContentFragment.typeOfSubLobbyShown getTypeOfSubLobbyShown() {
                return mSubLobbyType;
            }
        };

        // Registration replaces any earlier SubLobbyDisplayedInterface, so a second populate
        // resets the stored type to null.
        MainActivityInterfaceAdapter.getInstance().setSubLobbyDisplayedInterface(subLobbyDisplayedInterface);
    }

    /**
     * Opening the inbox creates the messaging dialog, shows it at once and returns it so the
     * caller can keep a handle on it.
     */
    private void populateOpenInboxInterface() {

        OpenInboxInterface openInboxInterface = new OpenInboxInterface() {
            @Override
            public Dialog openInboxInterface(Context context) {
                // Passes the field's current value; if the click handler has not been populated
                // yet, the dialog receives null.
                Dialog inGameMessagingDialog = DialogManager.getInstance().getInGameMessagingDialog(context, inGameMessageItemClickedInterface);
                inGameMessagingDialog.show();
                return inGameMessagingDialog;
            }
        };
        MainActivityInterfaceAdapter.getInstance().setOpenInboxInterface(openInboxInterface);


    }

    /**
     * Gives lobby screens access to the repository's server-time fetch and score reset.
     */
    private void populateServerTimeInterface() {
        GetServerTimeInterface mGetServerTimeInterface = new GetServerTimeInterface() {
            @Override
            public void getServerTimeFromMainActivity() {
                mainSplashScreenRepoAndInterfacePopulaterInterface.getServerTime();
            }

            @Override
            public void resetScoresFromLeaderBoard() {
                // A reset requested before the server time is fetched is dropped, not queued; the
                // caller must ask again after the fetch completes.
                if (mainSplashScreenRepoAndInterfacePopulaterInterface.isServerTimeFetched()) {
                    mainSplashScreenRepoAndInterfacePopulaterInterface.resetScores("SCORE_RECOVERY");
                }
            }
        };
        MainActivityInterfaceAdapter.getInstance().setGetServerTimeInterface(mGetServerTimeInterface);
    }

    private void populateEndMiniGamepopupInterface() {
        EndMiniGamepopupInterface endMiniGamepopupInterface = new EndMiniGamepopupInterface() {

            // Handles activity results from mini-games: with request code 2 it settles coins,
            // per-game stats, scores, multiplayer score, XP and the result dialog; every call then
            // forwards the result to FacebookManager and syncs played time.
            @Override
            public void endMiniGame(final Context context, int requestCode, int resultCode, Intent data) {
                // Results with any other request code skip the mini-game settlement and only reach
                // the FacebookManager forwarding and played-time update below.
                if (requestCode == 2) {
                    // The Intent is dereferenced without a null check, so this path expects a
                    // non-null Intent; a missing miniGame extra yields null, and the later equals
                    // and switch calls throw on it.
                    final String minigame = data.getStringExtra("miniGame");
                    // Two amounts are kept apart: winnings feed the per-game stats and the dialog,
                    // while chipsWonOrLost feeds scores, net worth and the multiplayer session;
                    // both default to 0 when absent.
                    final int overAllChipsWinnings = data.getIntExtra("winnings", 0);
                    final int chipsWonOrLost = data.getIntExtra("chipsWonOrLost", 0);


                    // Coins are applied immediately by adding the signed payout, so a loss lowers
                    // the balance; the toast appears only for a non-zero payout and shows the raw
                    // signed number.
                    int payout = data.getIntExtra("coinsWonOrLost", 0);
                    UserProfile.setCoins(UserProfile.getCoins() + payout);
                    if (payout != 0)
                        Toast.makeText(context, payout + " Coins Added", Toast.LENGTH_SHORT).show();

                    // Adds the overall winnings to the matching per-game score; mini-game names
                    // without a case leave every stat unchanged.
                    updateStatsForWinnings(minigame, overAllChipsWinnings);

                    // During multiplayer, a loss adds 0, the four named games add nothing, and any
                    // other game adds its chip delta; for example -300 adds 0, bingo55 with 500
                    // adds 500, superSpinner with 500 adds nothing.
                    if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                        if (chipsWonOrLost < 0)
                            SlotsMultiPlayerManager.getInstance().addCurrentScoreForThisSession(0L);
                        else if (minigame.equals("luckyPotOfGold") || minigame.equals("superSpinner") ||
                                minigame.equals("jacksOrBetter") || minigame.equals("deucesWild"))
                            ;
                        else
                            SlotsMultiPlayerManager.getInstance().addCurrentScoreForThisSession(chipsWonOrLost);
                        // The score is broadcast in every multiplayer case, including those that
                        // added nothing.
                        SlotsMultiPlayerManager.getInstance().broadcastScore(false);
                    }

                    ConfigSingleton.getInstance();
                    // Applies the chip delta to scores and net worth once here; the reward-video
                    // callback below applies it a second time.
                    ConfigSingleton.updateScoresAndNetworth(chipsWonOrLost);
                    // The XP event travels as a Serializable extra and is cast back; if the extra
                    // is absent it is null and passed on as null to the dialog and to incrementXP.
                    ConfigSingleton.EventsForXP event = (ConfigSingleton.EventsForXP) data.getSerializableExtra("XPEvent");


                    // True for every mini-game except christmasSuperSpinner; it is passed as the
                    // dialog factory's last argument.
                    boolean isChristmasSuperSpinner = !minigame.equals("christmasSuperSpinner");
                    // The dialog receives the mini-game looked up by name, the overall winnings,
                    // both data interfaces from the adapter and the image map. Its reward-video
                    // callback repeats the stat and score updates, so 1000 winnings add 1000 now
                    // and another 1000 after the video; coins and the multiplayer score are not
                    // repeated.
                    Dialog endMiniGameDialog = DialogManager.getInstance().getEndMiniGameDialog(context, MiniGameAndVideoPokerInfoDataManagerSingleton.getMiniGame(minigame), overAllChipsWinnings, MainActivityInterfaceAdapter.getInstance().getGetMiniGameAndVideoPokerDataInterface(), MainActivityInterfaceAdapter.getInstance().getGetMiniGameInfoHashMapInterface(), mainSplashScreenRepoAndInterfacePopulaterInterface.getMiniGameAndSlotsStartMiniGameImageResourceIdHashMap(), event, new LevelProgressionDialogManager.RewardVideoWatched() {
                        @Override
                        public void rewardVideoWatched() {
                            updateStatsForWinnings(minigame, overAllChipsWinnings);

                            ConfigSingleton.getInstance();
                            ConfigSingleton.updateScoresAndNetworth(chipsWonOrLost);

                        }
                    }, isChristmasSuperSpinner);

                    // On dismissal the DialogManager clears its dialog and, if a sub-lobby has
                    // registered an update interface, its grid refreshes to show the new state.
                    endMiniGameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            DialogManager.getInstance().dismissDialog();
                            if (MainActivityInterfaceAdapter.getInstance().getUpdateSubLobbyInterface() != null)
                                MainActivityInterfaceAdapter.getInstance().getUpdateSubLobbyInterface().updateGridView();
                        }
                    });
                    // XP is granted right after showing, without waiting for the dialog to close
                    // or for the reward video.
                    endMiniGameDialog.show();
                    LevelProgressionManager.incrementXP(context, event);

                    // Chooses the interstitial placement for this result: entry 5 of PlacementID
                    // after superSpinner, entry 10 after any other mini-game.
                    if ("superSpinner".equals(minigame)) {
                        SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[5];
                    } else {
                        SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[10];
                    }

                }
                // Runs for every request code; the context is cast to Activity, so passing any
                // other kind of Context throws ClassCastException.
                FacebookManager.getInstance().onActivityResult((Activity) context, requestCode, resultCode, data);
                // Copies the repository's played-milliseconds figure into UserProfile on every
                // result, whether or not it came from a mini-game.
                UserProfile.setMilliSecondsPlayedToday(mainSplashScreenRepoAndInterfacePopulaterInterface.getMilliSecondsPlayed());
            }

            @Override
            public void facebookManager(Context context, int requestCode, int resultCode, Intent data) {
                // Forwards only, with none of the mini-game settlement; this context must also be
                // an Activity.
                FacebookManager.getInstance().onActivityResult((Activity) context, requestCode, resultCode, data);
            }
        };
        MainActivityInterfaceAdapter.getInstance().setEndMiniGamepopupInterface(endMiniGamepopupInterface);
    }

    /**
     * Delegates slot metadata to SlotsInfoDataManagerSingleton and routes slot clicks to the
     * shared click handler.
     */
    private void populateSlotsDataInterface() {
        GetSlotsDataInterface getSlotsDataInterface = new GetSlotsDataInterface() {
            @Override
            public int getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots slotsType, Context mContext) {
                return SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(slotsType, mContext);
            }

            @Override
            public boolean getisSlotsComingSoon(SlotsInfoDataManagerSingleton.ListOfSlots slotClicked) {
                return SlotsInfoDataManagerSingleton.getIsSlotsComingSoon(slotClicked);
            }

            @Override
            public ArrayList<SlotsInfoDataManagerSingleton.ListOfSlots> getClassicSlotsEnumArrayList() {
                return SlotsInfoDataManagerSingleton.getClassicSlotDataItemArrayList();
            }

            @Override
            public ArrayList<SlotsInfoDataManagerSingleton.ListOfSlots> getVideoSlotsEnumArrayList() {
                return SlotsInfoDataManagerSingleton.getVideoSlotsDataItemArrayList();
            }

            @Override
            public void slotsItemClickedHandler(Context context, SlotsInfoDataManagerSingleton.ListOfSlots slotsClicked) {

                // A new click handler is made per click; slots pass a null mini-game, false for
                // isMiniGame and no data map.
                MiniGameOrSlotsItemClickedHandler mMiniGameOrSlotsItemClickedHandler = new MiniGameOrSlotsItemClickedHandler();
                mMiniGameOrSlotsItemClickedHandler.miniGameOrSlotsItemCLickedHandler(context, null, slotsClicked, false, null);
            }
        };
        MainActivityInterfaceAdapter.getInstance().setGetSlotsDataInterface(getSlotsDataInterface);
    }

    /**
     * Lets mini-game screens read and change chips, the selected video-poker item and the
     * higher-or-lower cost; that cost lives only in this instance and starts at 0.
     */
    private void populateMainActivityAndMiniGamesInterface() {
        MainActivityAndMiniGamesInterface mainActivityAndMiniGamesInterface = new MainActivityAndMiniGamesInterface() {
            private int mHigherOrLowerBetClicked;

            @Override
            public MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker getVideoPokerItem() {
                // Returns the field shared with the mini-game data interface, so the last item set
                // by either interface wins.
                return miniGameClicked;
            }

            @Override
            public long getTotalChips() {
                // Reads come straight from UserProfile, while setTotalChips below routes the
                // passed value through ConfigSingleton, which decides how it changes chips, score
                // and net worth.
                return UserProfile.getChips();
            }

            @Override
            public void setTotalChips(long chips) {
                ConfigSingleton.updateAllTimeScoreChipsAndNetworth(chips);
            }

            @Override
            public Dialog openOutOfChipsDialog(Context context) {
                // The dialog is returned unshown; the caller decides when to show it.
                return DialogManager.getInstance().getOutOfChipsDialog(context);
            }

            @Override
            public void setVideoPokerItem(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker videoPokerItem) {
                miniGameClicked = videoPokerItem;

            }

            @Override
            public void setLowerOrHigherCost(int higherOrLowerBetClicked) {
                // Kept in memory only and lost when populateInterfaces registers a new instance.
                mHigherOrLowerBetClicked = higherOrLowerBetClicked;
            }

            @Override
            public int getLowerOrHigherCost() {
                return mHigherOrLowerBetClicked;
            }

            @Override
            public void setMiniGameUnlockedOnReels(boolean isUnlocked) {
                // Persisted in UserProfile, which getSpinsLeftForMinigamesUnlockOnSpins also
                // reads.
                UserProfile.setIsMinigamesOnSpinsUnlocked(isUnlocked);
            }

            @Override
            public boolean isMiniGameUnlockedOnSpins() {
                return UserProfile.isMinigamesOnSpinsUnlocked();
            }

        };
        MainActivityInterfaceAdapter.getInstance().setMainActivityAndMiniGamesInterface(mainActivityAndMiniGamesInterface);
    }

    /**
     * Serves mini-game and video-poker metadata from MiniGameAndVideoPokerInfoDataManagerSingleton
     * and routes their clicks.
     */
    private void populateMiniGameAndVideoPokerDataInterface() {
        GetMiniGameAndVideoPokerDataInterface getMiniGameInfoDataInterface = new GetMiniGameAndVideoPokerDataInterface() {
            @Override
            public int getMiniGameCost(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGameOrVideoPokerClicked) {
                return MiniGameAndVideoPokerInfoDataManagerSingleton.getCostOfPlayingMiniGame(miniGameOrVideoPokerClicked);
            }

            @Override
            public boolean getIsMiniGameComingSoon(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGameItem) {
                return MiniGameAndVideoPokerInfoDataManagerSingleton.getIsMiniGameComingSoon(miniGameItem);
            }

            @Override
            public ArrayList<MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker> getMiniGameEnumArrayList() {
                return MiniGameAndVideoPokerInfoDataManagerSingleton.getMiniGameDataItemArrayList();
            }

            @Override
            public ArrayList<MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker> getVideoPokerEnumArrayList() {
                return MiniGameAndVideoPokerInfoDataManagerSingleton.getVideoPokerGameDataItemArrayList();
            }

            @Override
            public ArrayList<MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker> getMiniGameAndVideoPokerEnumArrayList() {
                return MiniGameAndVideoPokerInfoDataManagerSingleton.getMiniGameAndVideoPokerGameDataItemArrayList();
            }

            @Override
            public void MiniGameOrVideoPokerClicked(Context context, MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGameItem, SlotsInfoDataManagerSingleton.ListOfSlots slotsClicked, boolean isMiniGame, HashMap<String, String> slotsDataHashMap) {
                // Only a non-null item replaces the shared selection, so a slot click routed here
                // with a null mini-game leaves the previous selection in place.
                if (miniGameItem != null)
                    miniGameClicked = miniGameItem;
                MiniGameOrSlotsItemClickedHandler mMiniGameOrSlotsItemClickedHandler = new MiniGameOrSlotsItemClickedHandler();
                // The click handler receives the arguments unchanged, including the null item when
                // this is a slot click.
                mMiniGameOrSlotsItemClickedHandler.miniGameOrSlotsItemCLickedHandler(context, miniGameItem, slotsClicked, isMiniGame, slotsDataHashMap);
            }

            @Override
            public int getSpinsLeftForMinigamesUnlockOnSpins() {

                // Counts spins left in the current block of 100: a counter of 250 gives 50 and 299
                // gives 1, while 300 gives 100 through the first return if mini-games are still
                // locked and through the formula otherwise.
                if (UserProfile.getNumberOfSpinFromBeginningCounter() % 100 == 0 && !UserProfile.isMinigamesOnSpinsUnlocked()) {
                    return 100;
                }
                return 100 - UserProfile.getNumberOfSpinFromBeginningCounter() % 100;
            }

        };
        MainActivityInterfaceAdapter.getInstance().setGetMiniGameAndVideoPokerDataInterface(getMiniGameInfoDataInterface);
    }

    private void populateMiniGameInfoHashMapInterface() {

        GetMiniGameInfoHashMapInterface mGetMiniGameInfoHashMapInterface = new GetMiniGameInfoHashMapInterface() {
            @Override
            public HashMap getMiniGameInfoHashMap() {
                // No caching here: every request calls populateMiniGamesInfo again.
                return MiniGameAndSlotsHashMapSingleton.getInstance().populateMiniGamesInfo();

            }
        };
        MainActivityInterfaceAdapter.getInstance().setGetMiniGameInfoHashMapInterface(mGetMiniGameInfoHashMapInterface);
    }

    /**
     * Adds overall winnings to the per-game score picked by exact, case-sensitive name; unmatched
     * names such as christmasSuperSpinner change nothing, and a null name throws from the switch.
     * For example, bingo55 with 750 raises the Bingo55 score by 750.
     */
    private void updateStatsForWinnings(String miniGame, int overAllChipsWinnings) {

        switch (miniGame) {
            case "bonusPoker":
                UserProfile.setBonusPokerScore(UserProfile.getBonusPokerScore() + overAllChipsWinnings);
                break;
            case "bingo55":
                UserProfile.setBingo55Score(UserProfile.getBingo55Score() + overAllChipsWinnings);
                break;
            case "magicCard":
                UserProfile.setScratchCardScore(UserProfile.getScratchCardScore() + overAllChipsWinnings);
                break;
            case "jokerPoker":
                UserProfile.setJokerPokerScore(UserProfile.getJokerPokerScore() + overAllChipsWinnings);
                break;
            case "superDerby":
                UserProfile.setSuperDerbyScore(UserProfile.getSuperDerbyScore() + overAllChipsWinnings);
                break;
            case "turkeySmash":
                UserProfile.setTurkeySmashScore(UserProfile.getTurkeySmashScore() + overAllChipsWinnings);
                break;
            case "jacksOrBetter":
                UserProfile.setJacksOrBetterScore(UserProfile.getJacksOrBetterScore() + overAllChipsWinnings);
                break;
            case "deucesWild":
                UserProfile.setDeuceswildScore(UserProfile.getDeuceswildScore() + overAllChipsWinnings);
                break;
            case "tensOrBetter":
                UserProfile.setTensOrBetterScore(UserProfile.getTensOrBetterScore() + overAllChipsWinnings);
                break;
            case "luckyPotOfGold":
                UserProfile.setLpogScore(UserProfile.getLpogScore() + overAllChipsWinnings);
                break;
            case "superSpinner":
                UserProfile.setSuperSpinnerScore(UserProfile.getSuperSpinnerScore() + overAllChipsWinnings);
                break;
            case "casinoWar":
                UserProfile.setCasinoWarScore(UserProfile.getCasinoWarScore() + overAllChipsWinnings);
                break;
        }
    }

    /**
     * Stores the inbox click handler in the field that the open-inbox callback passes to the
     * messaging dialog.
     */
    private void populateInGameMessagingClickedItemInterface() {

        inGameMessageItemClickedInterface = new InGameMessageItemClickedInterface() {
            @Override
            public void inGameMessageItemClicked(final Context context, final int position) {
                try {
                    // The message store is reparsed from UserProfile on every tap; it must hold an
                    // allMessages array or a JSONException skips the rest of the try block.
                    JSONObject tempJsonObject = new JSONObject(UserProfile.getInGameMessagingJSON());
                    JSONArray jsonArray = tempJsonObject.getJSONArray("allMessages");
                    // The tapped row index is not the JSON index; each Message item records its
                    // own position in allMessages, and that is used to find the raw entry.
                    int positionInJsonArray = ((Message) InGameMessagingDataManagerSingleton.getInstance(context).getmInGameMessagingItemViewArrayList().get(position)).getmJSONPosition();
                    final JSONObject jsonObject = (JSONObject) jsonArray.get(positionInJsonArray);
                    // The flag is rewritten in the same JSONObject taken from the array, so the
                    // array already holds the change; putting it back at the same index and
                    // re-adding the array keep the structure unchanged.
                    jsonObject.remove("isDisabled");
                    jsonObject.put("isDisabled", true);
                    jsonArray.put(positionInJsonArray, jsonObject);
                    tempJsonObject.put("allMessages", jsonArray);

                    // Only messages with a non-empty id are reported; a non-numeric id makes
                    // parseLong throw NumberFormatException, which the JSONException catch below
                    // does not handle.
                    if (!jsonObject.optString("id", "").equals("")) {
                        long tempMessageID = Long.parseLong(jsonObject.getString("id"));
                        UserProfile.getmessageIdsArraylist().add(tempMessageID);
                        // Collect read message ids and report them together after a short delay
                        handler.removeCallbacks(sendMessageStatusToServerRunnable);
                        // Cancelling first makes taps debounce: taps at 0 s, 1.5 s and 3 s send
                        // one report at about 5 s carrying all three ids, because each tap
                        // restarts the 2000 ms wait.
                        handler.postDelayed(sendMessageStatusToServerRunnable, 2000);
                    }

                    // Saved only when every step above succeeded; after a JSONException the stored
                    // JSON keeps the message enabled, yet the reward code below still runs.
                    UserProfile.setInGameMessagingJSON(tempJsonObject.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The row map comes from a second list indexed by the same position, so both lists
                // must stay aligned and contain this index.
                final HashMap<String, Object> messageDataHashMap = (HashMap<String, Object>) InGameMessagingDataManagerSingleton.getInstance(context).getmInGameMessagingHashMapArrayList().get(position);

                // Dispatches on messageType: TIPS shows text only, ADD grants rewards,
                // MACHINE_STATE_CHANGE locks or unlocks slots, NAVIGATION opens a dialog, and
                // ALL_IN_ONE combines all three. Any other type only gets the read bookkeeping at
                // the end.
                if (messageDataHashMap.get("messageType").equals(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.TIPS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.tips);
                    // String concatenation turns a missing messageString into the text "null"
                    // instead of throwing.
                    builder.setMessage("" + messageDataHashMap.get("messageString"));
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        }
                    });
                    builder.show();
                } else if (messageDataHashMap.get("messageType").equals(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.ADD)) {
                    // Each reward key is handled on its own and shows its own dialog, so a message
                    // with three rewards stacks three dialogs. Amounts are strings; the exact text
                    // "0" is skipped.
                    if (messageDataHashMap.containsKey("chipsToBeAdded")) {
                        if (!messageDataHashMap.get("chipsToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("CHIPS :" + messageDataHashMap.get("chipsToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            ConfigSingleton.getInstance();
                            // Chips go through ConfigSingleton together with score and net worth,
                            // parsed as long.
                            ConfigSingleton.updateAllTimeScoreChipsAndNetworth(Long.parseLong((String) messageDataHashMap.get("chipsToBeAdded")));


                        }
                    }
                    if (messageDataHashMap.containsKey("coinsToBeAdded")) {
                        if (!messageDataHashMap.get("coinsToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("COINS : " + messageDataHashMap.get("coinsToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Coins, unlike chips, are added straight to UserProfile.
                            UserProfile.setCoins(UserProfile.getCoins() + Long.parseLong((String) messageDataHashMap.get("coinsToBeAdded")));


                        }
                    }
                    if (messageDataHashMap.containsKey("cashToBeAdded")) {
                        if (!messageDataHashMap.get("cashToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("GEMS : " + messageDataHashMap.get("cashToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            ConfigSingleton.getInstance();
                            // The reward labeled GEMS is applied through ConfigSingleton's
                            // cash-in-hand update, which also adjusts net worth.
                            ConfigSingleton.updateCashInhandAndNetworth(Long.parseLong((String) messageDataHashMap.get("cashToBeAdded")));
                        }

                    }
                    if (messageDataHashMap.containsKey("powerSpinsToBeAdded")) {
                        if (!messageDataHashMap.get("powerSpinsToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("POWER SPINS : " + messageDataHashMap.get("powerSpinsToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Power spins, XP, nudge-and-hold and the 2x multiplier are parsed as
                            // int, so values above Integer.MAX_VALUE throw NumberFormatException
                            // here.
                            UserProfile.setPowerSpinLeftCounter(UserProfile.getPowerSpinLeftCounter() + Integer.parseInt((String) messageDataHashMap.get("powerSpinsToBeAdded")));
                        }
                    }
                    if (messageDataHashMap.containsKey("xpToBeAdded")) {
                        if (!messageDataHashMap.get("xpToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("XP : " + messageDataHashMap.get("xpToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Uses the numeric incrementXP overload; the end-of-mini-game path
                            // uses the event-based one.
                            LevelProgressionManager.incrementXP(context, Integer.parseInt((String) messageDataHashMap.get("xpToBeAdded")));
                        }
                    }
                    if (messageDataHashMap.containsKey("nudgeAndHoldToBeAdded")) {
                        if (!messageDataHashMap.get("nudgeAndHoldToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("NUDGE AND HOLD : " + messageDataHashMap.get("nudgeAndHoldToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Adds to the running nudge-and-hold total instead of replacing it.
                            UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() + Integer.parseInt((String) messageDataHashMap.get("nudgeAndHoldToBeAdded")));
                        }
                    }
                    if (messageDataHashMap.containsKey("2xMultiplierToBeAdded")) {
                        if (!messageDataHashMap.get("2xMultiplierToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("2X MULTIPLIER : " + messageDataHashMap.get("2xMultiplierToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Extends the remaining 2x multiplier time by the given amount, adding
                            // to any time already left.
                            UserProfile.setTwoXMultiplierTimeLeft(UserProfile.getTwoXMultiplierTimeLeft() + Integer.parseInt((String) messageDataHashMap.get("2xMultiplierToBeAdded")));

                        }
                    }
                    if (messageDataHashMap.containsKey("dailyScoreToBeAdded")) {
                        if (!messageDataHashMap.get("dailyScoreToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("DAILY SCORE : " + messageDataHashMap.get("dailyScoreToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Daily, weekly and monthly scores are added straight to UserProfile;
                            // only the all-time score below goes through ConfigSingleton.
                            UserProfile.setDailyScore(UserProfile.getDailyScore() + Long.parseLong((String) messageDataHashMap.get("dailyScoreToBeAdded")));

                        }
                    }
                    if (messageDataHashMap.containsKey("monthlyScoreToBeAdded")) {
                        if (!messageDataHashMap.get("monthlyScoreToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("MOTHLY SCORE : " + messageDataHashMap.get("monthlyScoreToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Adds to the stored monthly score; the label text shown above does
                            // not affect the update.
                            UserProfile.setMonthlyScore(UserProfile.getMonthlyScore() + Long.parseLong((String) messageDataHashMap.get("monthlyScoreToBeAdded")));

                        }
                    }
                    if (messageDataHashMap.containsKey("weeklyScoreToBeAdded")) {
                        if (!messageDataHashMap.get("weeklyScoreToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("WEEKLY SCORE : " + messageDataHashMap.get("weeklyScoreToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Weekly score is parsed as long in this branch, like the other score
                            // keys under ADD.
                            UserProfile.setWeeklyScore(UserProfile.getWeeklyScore() + Long.parseLong((String) messageDataHashMap.get("weeklyScoreToBeAdded")));
                        }
                    }
                    if (messageDataHashMap.containsKey("alltimeScoreToBeAdded")) {
                        if (!messageDataHashMap.get("alltimeScoreToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("ALL TIME SCORE : " + messageDataHashMap.get("alltimeScoreToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            ConfigSingleton.getInstance();
                            // The all-time score reward goes through the same ConfigSingleton
                            // update used for chips, so it also changes chips and net worth as
                            // that method defines.
                            ConfigSingleton.updateAllTimeScoreChipsAndNetworth(Long.parseLong((String) messageDataHashMap.get("alltimeScoreToBeAdded")));

                        }
                    }

                } else if (messageDataHashMap.get("messageType").equals(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.MACHINE_STATE_CHANGE)) {
                    // Locks or unlocks the slot machines listed under machineKeys, refreshes the
                    // lobby grid, then lists the affected machine names in a dialog.
                    String machinesNames = "";

                    boolean isUnlockMachinesData = false;
                    // Exactly "unlock" selects the unlock path; any other value, including "lock",
                    // takes the lock path, while the title below tests for "lock".
                    if (messageDataHashMap.get("stateOfSelectedMachines").equals("unlock"))
                        isUnlockMachinesData = true;
                    // Unchecked cast: machineKeys must be a list of strings; keys that match no
                    // listed slot change no flag.
                    ArrayList<String> tempMachineKeys = (ArrayList<String>) messageDataHashMap.get("machineKeys");
                    if (isUnlockMachinesData) {
                        // Unlocking sets the matching flag to true whatever the player's level.
                        for (int i = 0; i < tempMachineKeys.size(); i++) {
                            if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.OCEAN_TREASURE.getKey())) {
                                UserProfile.setIsOceanTreasureClassicSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.SIN_CITY.getKey())) {
                                UserProfile.setIsSinCityClassicSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR.getKey())) {
                                UserProfile.setIsJulyFourClassicSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN.getKey())) {
                                UserProfile.setIsHalloweenClassicSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS.getKey())) {
                                UserProfile.setIsChristmasClassicSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.SPORTS.getKey())) {
                                UserProfile.setIsSportsClassicSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.GIRLS_NIGHT_OUT.getKey())) {
                                UserProfile.setIsGirlsNightOutClassicSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.RACE.getKey())) {
                                UserProfile.setIsRaceClassicSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE.getKey())) {
                                UserProfile.setIsValentineClassicSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.FARM_TOWN.getKey())) {
                                UserProfile.setIsFarmTownVideoSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.CARNIVAL_PARTY.getKey())) {
                                UserProfile.setIsCarnivalPartyVideoSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.FRUIT_SAFARI.getKey())) {
                                UserProfile.setIsFruitSafariVideoSlotsUnlocked(true);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.AQUA_RUSH.getKey())) {
                                UserProfile.setIsAquaRushVideoSlotsUnlocked(true);
                            }
                        }
                    } else {
                        // Locking revokes a machine only if its unlock level is above the player's
                        // current level: at level 12 a machine unlocking at 15 is locked, while at
                        // level 20 it stays open.
                        for (int i = 0; i < tempMachineKeys.size(); i++) {
                            if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.OCEAN_TREASURE.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.OCEAN_TREASURE, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsOceanTreasureClassicSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.SIN_CITY.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.SIN_CITY, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsSinCityClassicSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsJulyFourClassicSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsHalloweenClassicSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsChristmasClassicSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.SPORTS.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.SPORTS, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsSportsClassicSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.GIRLS_NIGHT_OUT.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.GIRLS_NIGHT_OUT, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsGirlsNightOutClassicSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.RACE.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.RACE, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsRaceClassicSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsValentineClassicSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.FARM_TOWN.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.FARM_TOWN, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsFarmTownVideoSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.CARNIVAL_PARTY.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.CARNIVAL_PARTY, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsCarnivalPartyVideoSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.FRUIT_SAFARI.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.FRUIT_SAFARI, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsFruitSafariVideoSlotsUnlocked(false);
                            } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.AQUA_RUSH.getKey())) {
                                if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.AQUA_RUSH, context) > UserProfile.getUserCurrentLevel())
                                    UserProfile.setIsAquaRushVideoSlotsUnlocked(false);
                            }
                        }
                    }
                    // The grid refresh runs before the dialog so the lobby already reflects the
                    // new flags; it is skipped when no sub-lobby has registered.
                    if (MainActivityInterfaceAdapter.getInstance().getUpdateSubLobbyInterface() != null)
                        MainActivityInterfaceAdapter.getInstance().getUpdateSubLobbyInterface().updateGridView();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // The title reads "Locked Machines" only for exactly "lock"; every other value
                    // is titled as unlocked.
                    builder.setTitle((messageDataHashMap.get("stateOfSelectedMachines").equals("lock") ? "Locked Machines" : "Unlocked Machines"));

                    for (int i = 0; i < tempMachineKeys.size(); i++) {
                        // Builds a numbered list from the slot names; two keys give "1. <name>\n2.
                        // <name>\n".
                        machinesNames += (i + 1) + ". " + SlotsInfoDataManagerSingleton.getSlotsItem((String) tempMachineKeys.get(i)).getName() + "\n";
                    }

                    builder.setMessage(machinesNames);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        }
                    });
                    builder.show();

                } else if (messageDataHashMap.get("messageType").equals(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.NAVIGATION)) {
                    // PowerupsStore, Leaderboard and CoinsStore each open their own dialog; any
                    // other navigationType opens nothing.
                    if (messageDataHashMap.get("navigationType").equals("PowerupsStore")) {
                        // The section type is concatenated, so a missing value arrives as the text
                        // "null".
                        Dialog mDialog = DialogManager.getInstance().getPowerupsDialog(context, "" + messageDataHashMap.get("powerupsSectionType"));
                        mDialog.show();
                    } else if (messageDataHashMap.get("navigationType").equals("Leaderboard")) {

                        Dialog mDialog;
                        // Without a leaderboardType the credits leaderboard opens with "false" and
                        // "daily"; a type other than "Casino Credits" is fixed to the "Alltime"
                        // timeline; only "Casino Credits" uses the message's own
                        // leaderboardTimeline.
                        if (messageDataHashMap.get("leaderboardType") != null) {

                            if (!messageDataHashMap.get("leaderboardType").equals("Casino Credits")) {
                                mDialog = DialogManager.getInstance().getLeaderboardDialog(context, "" + messageDataHashMap.get("leaderboardType"), "" + messageDataHashMap.get("leaderboardLocation"), "Alltime");
                            } else {
                                mDialog = DialogManager.getInstance().getLeaderboardDialog(context, "" + messageDataHashMap.get("leaderboardType"), "" + messageDataHashMap.get("leaderboardLocation"), "" + messageDataHashMap.get("leaderboardTimeline"));
                            }

                        } else {
                            mDialog = DialogManager.getInstance().getLeaderboardDialog(context, "lbcredits", "false", "daily");
                        }
                        // The factory may return null, in which case nothing is shown.
                        if (mDialog != null) {
                            mDialog.show();
                        }

                    } else if (messageDataHashMap.get("navigationType").equals("CoinsStore")) {
                        Dialog mDialog = DialogManager.getInstance().getCoinStoreDialog(context);
                        if (mDialog != null) {
                            mDialog.show();
                        }

                    }
                } else if (messageDataHashMap.get("messageType").equals(InGameMessagingDataItemTypeSingleton.ListOfInGameMessages.ALL_IN_ONE)) {

                    if (messageDataHashMap.containsKey("chipsToBeAdded")) {
                        if (!messageDataHashMap.get("chipsToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("CHIPS : " + messageDataHashMap.get("chipsToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            ConfigSingleton.getInstance();
                            // Every amount in this branch is parsed with Integer.parseInt, so an
                            // amount that ADD would accept as long, such as 3000000000, throws
                            // NumberFormatException here.
                            ConfigSingleton.updateAllTimeScoreChipsAndNetworth(Integer.parseInt((String) messageDataHashMap.get("chipsToBeAdded")));

                        }
                    }
                    if (messageDataHashMap.containsKey("coinsToBeAdded")) {
                        if (!messageDataHashMap.get("coinsToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("COINS : " + messageDataHashMap.get("coinsToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // The int coin amount is added to the coin balance in UserProfile.
                            UserProfile.setCoins(UserProfile.getCoins() + Integer.parseInt((String) messageDataHashMap.get("coinsToBeAdded")));

                        }
                    }
                    if (messageDataHashMap.containsKey("cashToBeAdded")) {
                        if (!messageDataHashMap.get("cashToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("GEMS : " + messageDataHashMap.get("cashToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            ConfigSingleton.getInstance();
                            // Same cash update as the ADD branch, with the amount parsed as int.
                            ConfigSingleton.updateCashInhandAndNetworth(Integer.parseInt((String) messageDataHashMap.get("cashToBeAdded")));
                        }
                    }
                    if (messageDataHashMap.containsKey("powerSpinsToBeAdded")) {
                        if (!messageDataHashMap.get("powerSpinsToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("POWER SPINS : " + messageDataHashMap.get("powerSpinsToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Power-spin handling matches the ADD branch exactly.
                            UserProfile.setPowerSpinLeftCounter(UserProfile.getPowerSpinLeftCounter() + Integer.parseInt((String) messageDataHashMap.get("powerSpinsToBeAdded")));
                        }

                    }

                    if (messageDataHashMap.containsKey("xpToBeAdded")) {
                        if (!messageDataHashMap.get("xpToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("XP : " + messageDataHashMap.get("xpToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // XP is granted through the numeric overload, the same as in ADD.
                            LevelProgressionManager.incrementXP(context, Integer.parseInt((String) messageDataHashMap.get("xpToBeAdded")));
                        }
                    }
                    if (messageDataHashMap.containsKey("nudgeAndHoldToBeAdded")) {
                        if (!messageDataHashMap.get("nudgeAndHoldToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("NUDGE AND HOLD : " + messageDataHashMap.get("nudgeAndHoldToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Nudge-and-hold count is increased by the parsed amount.
                            UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() + Integer.parseInt((String) messageDataHashMap.get("nudgeAndHoldToBeAdded")));
                        }
                    }
                    if (messageDataHashMap.containsKey("2xMultiplierToBeAdded")) {
                        if (!messageDataHashMap.get("2xMultiplierToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("2X MULTIPLIER : " + messageDataHashMap.get("2xMultiplierToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // The multiplier time left grows by the parsed amount.
                            UserProfile.setTwoXMultiplierTimeLeft(UserProfile.getTwoXMultiplierTimeLeft() + Integer.parseInt((String) messageDataHashMap.get("2xMultiplierToBeAdded")));
                        }
                    }
                    if (messageDataHashMap.containsKey("dailyScoreToBeAdded")) {
                        if (!messageDataHashMap.get("dailyScoreToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("DAILY SCORE : " + messageDataHashMap.get("dailyScoreToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // In this branch the daily score amount is an int before it is added.
                            UserProfile.setDailyScore(UserProfile.getDailyScore() + Integer.parseInt((String) messageDataHashMap.get("dailyScoreToBeAdded")));
                        }
                    }
                    if (messageDataHashMap.containsKey("monthlyScoreToBeAdded")) {
                        if (!messageDataHashMap.get("monthlyScoreToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("MOTHLY SCORE : " + messageDataHashMap.get("monthlyScoreToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // Monthly score is increased the same way as in ADD, with int parsing.
                            UserProfile.setMonthlyScore(UserProfile.getMonthlyScore() + Integer.parseInt((String) messageDataHashMap.get("monthlyScoreToBeAdded")));
                        }
                    }
                    if (messageDataHashMap.containsKey("weeklyScoreToBeAdded")) {
                        if (!messageDataHashMap.get("weeklyScoreToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("WEEKLY SCORE : " + messageDataHashMap.get("weeklyScoreToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            // The weekly score parse here is int, unlike the long parse in ADD.
                            UserProfile.setWeeklyScore(UserProfile.getWeeklyScore() + Integer.parseInt((String) messageDataHashMap.get("weeklyScoreToBeAdded")));

                        }
                    }
                    if (messageDataHashMap.containsKey("alltimeScoreToBeAdded")) {
                        if (!messageDataHashMap.get("alltimeScoreToBeAdded").equals("0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Rewards Added");
                            builder.setMessage("ALL TIME SCORE : " + messageDataHashMap.get("alltimeScoreToBeAdded"));
                            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                                }
                            });
                            builder.show();
                            ConfigSingleton.getInstance();
                            // All-time score goes through ConfigSingleton, the same route chips
                            // take.
                            ConfigSingleton.updateAllTimeScoreChipsAndNetworth(Integer.parseInt((String) messageDataHashMap.get("alltimeScoreToBeAdded")));

                        }
                    }
                    // The machine part runs only when stateOfSelectedMachines is present;
                    // machineKeys must then be present too, since its size is read without a null
                    // check.
                    if (messageDataHashMap.containsKey("stateOfSelectedMachines")) {
                        String machinesNames = "";

                        boolean isUnlockMachinesData = false;
                        if (messageDataHashMap.get("stateOfSelectedMachines").equals("unlock"))
                            isUnlockMachinesData = true;
                        ArrayList<String> tempMachineKeys = (ArrayList<String>) messageDataHashMap.get("machineKeys");
                        // Same unlock rule as MACHINE_STATE_CHANGE: each listed key sets its flag
                        // to true.
                        if (isUnlockMachinesData) {
                            for (int i = 0; i < tempMachineKeys.size(); i++) {
                                if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.OCEAN_TREASURE.getKey())) {
                                    UserProfile.setIsOceanTreasureClassicSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.SIN_CITY.getKey())) {
                                    UserProfile.setIsSinCityClassicSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR.getKey())) {
                                    UserProfile.setIsJulyFourClassicSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN.getKey())) {
                                    UserProfile.setIsHalloweenClassicSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS.getKey())) {
                                    UserProfile.setIsChristmasClassicSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.SPORTS.getKey())) {
                                    UserProfile.setIsSportsClassicSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.GIRLS_NIGHT_OUT.getKey())) {
                                    UserProfile.setIsGirlsNightOutClassicSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.RACE.getKey())) {
                                    UserProfile.setIsRaceClassicSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE.getKey())) {
                                    UserProfile.setIsValentineClassicSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.FARM_TOWN.getKey())) {
                                    UserProfile.setIsFarmTownVideoSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.CARNIVAL_PARTY.getKey())) {
                                    UserProfile.setIsCarnivalPartyVideoSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.FRUIT_SAFARI.getKey())) {
                                    UserProfile.setIsFruitSafariVideoSlotsUnlocked(true);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.AQUA_RUSH.getKey())) {
                                    UserProfile.setIsAquaRushVideoSlotsUnlocked(true);
                                }
                            }
                        } else {
                            // Same level guard as the dedicated branch: a machine is relocked only
                            // while its unlock level exceeds the player's level.
                            for (int i = 0; i < tempMachineKeys.size(); i++) {
                                if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.OCEAN_TREASURE.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.OCEAN_TREASURE, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsOceanTreasureClassicSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.SIN_CITY.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.SIN_CITY, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsSinCityClassicSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsJulyFourClassicSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsHalloweenClassicSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsChristmasClassicSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.SPORTS.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.SPORTS, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsSportsClassicSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.GIRLS_NIGHT_OUT.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.GIRLS_NIGHT_OUT, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsGirlsNightOutClassicSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.RACE.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.RACE, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsRaceClassicSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsValentineClassicSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.FARM_TOWN.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.FARM_TOWN, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsFarmTownVideoSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.CARNIVAL_PARTY.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.CARNIVAL_PARTY, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsCarnivalPartyVideoSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.FRUIT_SAFARI.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.FRUIT_SAFARI, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsFruitSafariVideoSlotsUnlocked(false);
                                } else if (tempMachineKeys.get(i).equals(SlotsInfoDataManagerSingleton.ListOfSlots.AQUA_RUSH.getKey())) {
                                    if (SlotsInfoDataManagerSingleton.getSlotsUnlockLevel(SlotsInfoDataManagerSingleton.ListOfSlots.AQUA_RUSH, context) > UserProfile.getUserCurrentLevel())
                                        UserProfile.setIsAquaRushVideoSlotsUnlocked(false);
                                }
                            }
                        }
                        // Refreshes the sub-lobby grid before the dialog, when a sub-lobby is
                        // registered.
                        if (MainActivityInterfaceAdapter.getInstance().getUpdateSubLobbyInterface() != null)
                            MainActivityInterfaceAdapter.getInstance().getUpdateSubLobbyInterface().updateGridView();
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // The title again tests for exactly "lock", while the loops above test for
                        // exactly "unlock".
                        builder.setTitle((messageDataHashMap.get("stateOfSelectedMachines").equals("lock") ? "Locked Machines" : "Unlocked Machines"));

                        for (int i = 0; i < tempMachineKeys.size(); i++) {
                            // Numbers the affected machines from 1, one per line.
                            machinesNames += (i + 1) + ". " + SlotsInfoDataManagerSingleton.getSlotsItem((String) tempMachineKeys.get(i)).getName() + "\n";
                        }

                        builder.setMessage(machinesNames);
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                            }
                        });
                        // This dialog and any navigation dialog below can be open at the same
                        // time, with the navigation dialog shown last.
                        builder.show();
                    }
                    // Navigation runs last, so its dialog opens after any reward and machine
                    // dialogs from the same message.
                    if (messageDataHashMap.containsKey("navigationType")) {
                        if (messageDataHashMap.get("navigationType").equals("PowerupsStore")) {
                            Dialog mDialog = DialogManager.getInstance().getPowerupsDialog(context, "" + messageDataHashMap.get("powerupsSectionType"));
                            // The powerups dialog is shown without a null check, unlike the
                            // leaderboard and coin-store dialogs.
                            mDialog.show();
                        } else if (messageDataHashMap.get("navigationType").equals("Leaderboard")) {
                            Dialog mDialog;
                            // As in the NAVIGATION branch, a missing leaderboardType falls back
                            // to the credits leaderboard.
                            if (messageDataHashMap.get("leaderboardType") == null) {
                                mDialog = DialogManager.getInstance().getLeaderboardDialog(context, "lbcredits", "false", "daily");
                            } else if (!messageDataHashMap.get("leaderboardType").equals("Casino Credits")) {
                                mDialog = DialogManager.getInstance().getLeaderboardDialog(context, "" + messageDataHashMap.get("leaderboardType"), "" + messageDataHashMap.get("leaderboardLocation"), "Alltime");
                            } else {
                                mDialog = DialogManager.getInstance().getLeaderboardDialog(context, "" + messageDataHashMap.get("leaderboardType"), "" + messageDataHashMap.get("leaderboardLocation"), "" + messageDataHashMap.get("leaderboardTimeline"));
                            }
                            // A null from the leaderboard factory is skipped without showing
                            // anything.
                            if (mDialog != null) {
                                mDialog.show();
                            }

                        } else if (messageDataHashMap.get("navigationType").equals("CoinsStore")) {
                            Dialog mDialog = DialogManager.getInstance().getCoinStoreDialog(context);
                            if (mDialog != null) {
                                // Shown only when the factory returns a dialog.
                                mDialog.show();
                            }
                        }
                    }
                }

                ((HashMap<String, Object>) InGameMessagingDataManagerSingleton.getInstance(context).getmInGameMessagingHashMapArrayList().get(position)).remove("isDisabled");
                ((HashMap<String, Object>) InGameMessagingDataManagerSingleton.getInstance(context).getmInGameMessagingHashMapArrayList().get(position)).put("isDisabled", true);
                // This bookkeeping runs for every message type, even after a JSONException above;
                // the row map has just been flagged disabled and the Message item is flagged next,
                // to match the flag written into the stored JSON.
                InGameMessagingDataManagerSingleton.getInstance(context).getOldStoredJSONObject();
                ((Message) InGameMessagingDataManagerSingleton.getInstance(context).getmInGameMessagingItemViewArrayList().get(position)).setmIsDisabled(true);
                // By the time this runs, the Message item is already flagged disabled, so any
                // count it computes treats this message as read.
                InGameMessagingDataManagerSingleton.getInstance(context).getNumberOfUnreadMessages();

            }

        };
    }
}
