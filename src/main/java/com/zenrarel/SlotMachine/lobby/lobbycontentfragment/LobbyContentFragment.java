/*
 * Shows the game lobby: a main lobby scroll view with a sub-lobby grid that slides across it. Each
 * display method builds a list of game items from the info singletons and a data interface, wraps
 * it in an adapter, sets it on the grid and slides the grid in. State is shared through two
 * objects: the MainActivityInterfaceAdapter singleton holds which sub-lobby is shown, and the
 * injected MainLobbyFragmentsInterface holds the in-translation and main-lobby-visible flags,
 * which the display methods read to ignore requests made during a slide. Image name maps come from
 * a JSON asset in onCreateView and are rebuilt once by a poll started in onResume.
 * setMainLobbyFragmentsInterface must run before the display methods and dailyTasksFlipAnimation,
 * since most of them use that interface without a null check.
 */
package com.zenrarel.SlotMachine.lobby.lobbycontentfragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyFragmentsInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.GetMiniGameAndVideoPokerDataInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.GetSlotsDataInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerDataItem;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerItemViewAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsDataItem;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsItemViewAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.UpdateSubLobbyInterface;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LobbyContentFragment extends Fragment {

    /**
     * Used only for the Crashlytics log in displayMiniGamesAndVideoPoker; the JSON error log uses
     * its own literal tag.
     */
    private final String LOG_TAG = LobbyContentFragment.class.getSimpleName();
    /**
     * Injected through the setter, not created here. Only displaySlotReelThemes checks it for
     * null; the other methods that use it dereference it directly.
     */
    private MainLobbyFragmentsInterface mainLobbyFragmentsInterface;
    private GridView subLobbyGridView;
    private SlotsItemViewAdapter mSlotsItemViewAdapter;
    private MiniGameAndVideoPokerItemViewAdapter miniGameAndVideoPokerItemViewAdapter;
    /**
     * Holds the grid slide most recently started; each translation method replaces it with a new
     * animator.
     */
    private ObjectAnimator subLobbyTranslation;
    private ObjectAnimator mainLobbyTranslation;
    /**
     * Assigned only in dailyTasksFlipAnimation, so it stays 0 until that runs. With 0, every
     * translation goes from 0 to 0 and the views do not move.
     */
    private int mScreenWidth;
    private ScrollView mainLobbyScrollView;
    /**
     * Maps JSON keys to image resource names as strings. Both maps are replaced by new instances
     * on each populateMiniGamesAndSlotsImageResource call.
     */
    HashMap<String, String> mMinigameAndSlotsBackgroundImageResourceIdHashMap;
    HashMap<String, String> mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap;
    /**
     * Shown only for users who are not pro; hidden otherwise.
     */
    RelativeLayout mUpgradeRelativeLayout;

    /**
     * Values are written to the shared sub-lobby interface. MainLobby means no sub-lobby is on
     * screen, and displaySlotReelThemes uses that value to choose between a slide and an instant
     * jump.
     */
    public enum typeOfSubLobbyShown {
        SlotsSubLobby,
        VideoPokerSubLobby,
        VideoSlotsSubLobby,
        MiniGameSubLobby,
        MainLobby
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.main_lobby_content_layout, container, false);

        // Upgrade banner visibility is set once, at view creation, from the pro flag.
        mUpgradeRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.upgrade_image_view);
        if (Utils.getisPro()) {
            mUpgradeRelativeLayout.setVisibility(View.GONE);
        } else {
            mUpgradeRelativeLayout.setVisibility(View.VISIBLE);
        }

        subLobbyGridView = (GridView) rootView.findViewById(R.id.sub_lobby_grid_view);
        mainLobbyScrollView = (ScrollView) rootView.findViewById(R.id.main_lobby_scroll_view);
        // Fills the maps before any display method can pass them to an adapter.
        populateMiniGamesAndSlotsImageResource();
        // Registered with the singleton so other screens can refresh the grid. The refresh
        // notifies whichever adapters exist, then updates the free mini game text through another
        // interface held by the same singleton.
        UpdateSubLobbyInterface updateSubLobbyInterface = new UpdateSubLobbyInterface() {
            @Override
            public void updateGridView() {
                updateSubLobbyGridView();
                MainActivityInterfaceAdapter.getInstance().getUpdateFreeMiniGameFragmentTextInterface().UpdateFreeMiniGameFragmentTextInterface();
            }
        };

        MainActivityInterfaceAdapter.getInstance().setUpdateSubLobbyInterface(updateSubLobbyInterface);
        return rootView;
    }

    /**
     * Chooses the Rio asset when the Rio flag is on, parses it, and copies two nested objects into
     * the two maps, each key to its value read as a string. On a JSONException the error is logged
     * and the maps keep whatever was copied before the failure. For example, if the background
     * object parses but startAndEndMiniGameTitleImage is absent, the background map is full and
     * the other is empty.
     */
    public void populateMiniGamesAndSlotsImageResource() {

        mMinigameAndSlotsBackgroundImageResourceIdHashMap = new HashMap<>();
        mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap = new HashMap<>();
        String parseValueToGetString;

        if (UserProfile.isRioUpdateActive())
            parseValueToGetString = ParseJSONFileToString.parseJSONFileToString("minigameImageResourceName_Rio.json");
        else
            parseValueToGetString = ParseJSONFileToString.parseJSONFileToString("minigameImageResourceName.json");

        try {

            JSONObject minigameImageResuourceNameJSON = new JSONObject(parseValueToGetString);
            JSONObject backgroundImageJsonObject = minigameImageResuourceNameJSON.getJSONObject("subLobbyMiniGameAndSlotsBackgroundImage");

            // names() lists the object's keys as a JSONArray, so position i of that array gives
            // the key for the i-th pass, up to length() keys.
            for (int keys = 0; keys < backgroundImageJsonObject.length(); keys++) {
                String key = (String) backgroundImageJsonObject.names().get(keys);
                mMinigameAndSlotsBackgroundImageResourceIdHashMap.put(key, backgroundImageJsonObject.getString(key));
            }

            JSONObject arrowInMiniGameAndSlotsJSONObject = minigameImageResuourceNameJSON.getJSONObject("startAndEndMiniGameTitleImage");

            for (int keys = 0; keys < arrowInMiniGameAndSlotsJSONObject.length(); keys++) {
                String key = (String) arrowInMiniGameAndSlotsJSONObject.names().get(keys);
                mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap.put(key, arrowInMiniGameAndSlotsJSONObject.getString(key));
            }

        } catch (JSONException e) {
            Log.e("MiniGameImageResource", "MiniGameImageResourceJSON not present");
        }
    }

    /**
     * Both are recreated on every onResume, and onPause removes the pending run.
     */
    Handler mRioHandler;
    Runnable mRioRunnable;

    @Override
    public void onResume() {
        super.onResume();
        // A no-argument Handler binds to the calling thread's looper, which is the main thread
        // here, so the runnable may touch views.
        mRioHandler = new Handler();

        mRioRunnable = new Runnable() {
            @Override
            public void run() {
                if (UserProfile.isRioUpdateActive()) {
                    populateMiniGamesAndSlotsImageResource();
                    if (subLobbyGridView != null)
                        subLobbyGridView.invalidateViews();
                    // Drops any pending post so the poll ends after this single rebuild.
                    mRioHandler.removeCallbacks(mRioRunnable);
                } else {
                    // Polls every 500 ms until the Rio flag turns on; once it does, the maps are
                    // rebuilt once and polling stops. The poll is cleared in onPause and starts
                    // again in onResume.
                    mRioHandler.postDelayed(mRioRunnable, 500);
                }
            }
        };
        // The first check waits 500 ms; later ones come from the else branch above.
        mRioHandler.postDelayed(mRioRunnable, 500);

        // Rebuilds the classic slots grid on resume when the shared state says it was showing.
        // Because the type is then SlotsSubLobby and not MainLobby, displaySlotReelThemes takes
        // the zero-duration path, so the grid appears in place without the 500 ms slide.
        if(MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface() != null &&
                MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().getTypeOfSubLobbyShown() ==
                        typeOfSubLobbyShown.SlotsSubLobby) {
            displaySlotReelThemes( getActivity(), MainActivityInterfaceAdapter.getInstance().getGetSlotsDataInterface());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mRioHandler is only created in onResume, so the check guards a pause that comes with no
        // resume before it.
        if (mRioHandler != null) {
            mRioHandler.removeCallbacks(mRioRunnable);
        }
    }

    /*
     * +-------------------+-------------------------------------------------
     * | Daily Task Flip Animation Code
     * +-------------------+
     */
    public void dailyTasksFlipAnimation() {

        // The only place the screen width is read; the translation methods depend on it.
        mScreenWidth = mainLobbyFragmentsInterface.getScreenWidth();
        final FrameLayout videoSlotsFrameLayout = (FrameLayout) getView().findViewById(R.id.video_slots_frame_layout);
        final ImageView videoSlotFlipAnimationImageView = (ImageView) getView().findViewById(R.id.daily_tasks_flip_image_view);
        // Refreshes the unclaimed badge each time the tile is set up.
        updateUnclaimedTasksBadge();

        videoSlotsFrameLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes this fragment to the dialog, which gives it a way back to this fragment.
                DialogManager.getInstance().getTasksStatusDialog(getActivity(), LobbyContentFragment.this).show();
            }
        });

        // When tasks are still open, the tile keeps flipping: after each flip ends and 100 ms
        // pass, it switches to the other face and starts again, until the view is gone.
        if (TaskManager.getInstance().getNumberOfIncompleteTasks() > 0) {

            // Loaded once and reused. The end listener restarts this same instance, which keeps
            // the loop going.
            final Animation flipAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.tasks_flip_animation);
            videoSlotFlipAnimationImageView.setImageResource(R.drawable.daily_task_01);
            // The tag stores the drawable id so the delayed runnable can tell which face is
            // showing. The int is boxed to an Integer, and equals compares the boxed values.
            videoSlotFlipAnimationImageView.setTag(R.drawable.daily_task_01);
            getView().findViewById(R.id.task_left_numeric_textview).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.task_left_string_textview).setVisibility(View.VISIBLE);
            ((CustomTextView) getView().findViewById(R.id.task_left_numeric_textview)).setText("" + TaskManager.getInstance().getNumberOfIncompleteTasks());
            // Picks the plural form by count; for example, a count of 1 and a count of 3 select
            // different quantity strings.
            String defaultText = getResources().getQuantityString(R.plurals.tasks_left, TaskManager.getInstance().getNumberOfIncompleteTasks());
            ((CustomTextView) getView().findViewById(R.id.task_left_string_textview)).setText(defaultText);

            flipAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // A new Handler on each end; it posts to the main thread because animation
                    // callbacks run there.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // Ends the loop once the view is destroyed. Otherwise the getView()
                            // calls below would return null and throw.
                            if (getView() == null) return;
                            // Alternate between the "tasks left" face and the plain face, then flip again
                            if (videoSlotFlipAnimationImageView.getTag().equals(R.drawable.daily_task_01)) {
                                videoSlotFlipAnimationImageView.setImageResource(R.drawable.daily_task_03);
                                videoSlotFlipAnimationImageView.setTag(R.drawable.daily_task_03);
                                getView().findViewById(R.id.task_left_numeric_textview).setVisibility(View.GONE);
                                getView().findViewById(R.id.task_left_string_textview).setVisibility(View.GONE);
                            } else if (videoSlotFlipAnimationImageView.getTag().equals(R.drawable.daily_task_03)) {
                                videoSlotFlipAnimationImageView.setImageResource(R.drawable.daily_task_01);
                                videoSlotFlipAnimationImageView.setTag(R.drawable.daily_task_01);
                                getView().findViewById(R.id.task_left_numeric_textview).setVisibility(View.VISIBLE);
                                getView().findViewById(R.id.task_left_string_textview).setVisibility(View.VISIBLE);
                                ((CustomTextView) getView().findViewById(R.id.task_left_numeric_textview)).setText("" + TaskManager.getInstance().getNumberOfIncompleteTasks());
                                String defaultText = getResources().getQuantityString(R.plurals.tasks_left, TaskManager.getInstance().getNumberOfIncompleteTasks());
                                ((CustomTextView) getView().findViewById(R.id.task_left_string_textview)).setText(defaultText);
                            }
                            videoSlotsFrameLayout.startAnimation(flipAnimation);
                        }
                    }, 100);

                }
            });

            videoSlotsFrameLayout.startAnimation(flipAnimation);
        } else {
            // With no open tasks the tile shows a static face and no animation starts. The task
            // text views are left as the layout sets them.
            videoSlotFlipAnimationImageView.setImageResource(R.drawable.daily_task_02);
        }

    }

    /**
     * Needs the view to exist, since getView() is dereferenced. The badge shows the unclaimed task
     * count and is hidden when the count is zero.
     */
    public void updateUnclaimedTasksBadge() {

        CustomTextView unclaimedTasksTextView = (CustomTextView) getView().findViewById(R.id.task_unclaimed_badge);
        if (TaskManager.getInstance().getNumberOfUnClaimedTasks() > 0) {
            unclaimedTasksTextView.setVisibility(View.VISIBLE);
            unclaimedTasksTextView.setText("" + TaskManager.getInstance().getNumberOfUnClaimedTasks());
        } else {
            unclaimedTasksTextView.setVisibility(View.GONE);
        }

    }

    /****************************************************************
     * ANIMATIONS
     ****************************************************************/
    public void subLobbyTranslation() {

        // Grid and scroll view move together for 500 ms with linear timing: the grid goes from x =
        // width to 0 while the scroll view goes from 0 to -width. For example, with a width of
        // 1080 the grid starts at 1080 and the lobby ends at -1080.
        subLobbyTranslation = ObjectAnimator.ofFloat(subLobbyGridView, "translationX", mScreenWidth, 0);
        subLobbyTranslation.setDuration(500);
        subLobbyTranslation.setInterpolator(new LinearInterpolator());
        subLobbyTranslation.start();

        mainLobbyTranslation = ObjectAnimator.ofFloat(mainLobbyScrollView, "translationX", 0, -mScreenWidth);
        mainLobbyTranslation.setDuration(500);
        mainLobbyTranslation.setInterpolator(new LinearInterpolator());
        // Only the main lobby animator carries the listener. It marks the lobby hidden and sets
        // the in-translation flag at start, then clears that flag at end; the display methods read
        // the flag to ignore taps during a slide.
        mainLobbyTranslation.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                mainLobbyFragmentsInterface.setmainLobbyVisible(false);
                mainLobbyFragmentsInterface.setInTranslation(true);

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainLobbyFragmentsInterface.setInTranslation(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        mainLobbyTranslation.start();
    }

    /**
     * Same moves as subLobbyTranslation but with zero duration, so both views jump straight to
     * their end positions. The listener still fires start and end, so the flags are set and
     * cleared just as in a slide.
     */
    public void subLobbyTranslationOnActivityStart() {

        subLobbyTranslation = ObjectAnimator.ofFloat(subLobbyGridView, "translationX", mScreenWidth, 0);
        subLobbyTranslation.setDuration(0);
        subLobbyTranslation.setInterpolator(new LinearInterpolator());
        subLobbyTranslation.start();

        mainLobbyTranslation = ObjectAnimator.ofFloat(mainLobbyScrollView, "translationX", 0, -mScreenWidth);
        mainLobbyTranslation.setDuration(0);
        mainLobbyTranslation.setInterpolator(new LinearInterpolator());
        mainLobbyTranslation.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                mainLobbyFragmentsInterface.setmainLobbyVisible(false);
                mainLobbyFragmentsInterface.setInTranslation(true);

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainLobbyFragmentsInterface.setInTranslation(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        mainLobbyTranslation.start();
    }

    /**
     * Reverses the slide: the grid goes from 0 to width and the scroll view from -width back to 0,
     * over 500 ms. The shared type is set to MainLobby before anything moves, and the lobby is
     * marked visible as the slide starts.
     */
    public void mainLobbyTranslation() {
        MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().setTypeOfSubLobbyShown(typeOfSubLobbyShown.MainLobby);
        subLobbyTranslation = ObjectAnimator.ofFloat(subLobbyGridView, "translationX", 0, mScreenWidth);
        subLobbyTranslation.setDuration(500);
        subLobbyTranslation.setInterpolator(new LinearInterpolator());
        subLobbyTranslation.start();

        mainLobbyTranslation = ObjectAnimator.ofFloat(mainLobbyScrollView, "translationX", -mScreenWidth, 0);
        mainLobbyTranslation.setDuration(500);
        mainLobbyTranslation.setInterpolator(new LinearInterpolator());
        mainLobbyTranslation.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                mainLobbyFragmentsInterface.setmainLobbyVisible(true);
                mainLobbyFragmentsInterface.setInTranslation(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainLobbyFragmentsInterface.setInTranslation(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        mainLobbyTranslation.start();
    }


    /**
     * Ignored while a slide runs. It sets the grid's top margin, builds one item per classic slot
     * theme with its unlock level and coming-soon flag, and installs a new adapter. It then slides
     * in only when coming from the main lobby; from any other type, such as a resume with slots
     * already shown, the grid jumps into place. The header text and shared type are set last.
     */
    public void displaySlotReelThemes(Context context, GetSlotsDataInterface mSlotsDataInterface) {
        if (mainLobbyFragmentsInterface != null && !mainLobbyFragmentsInterface.getInTranslation()) {

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) subLobbyGridView.getLayoutParams();
            mlp.setMargins(0, (int) getResources().getDimension(R.dimen.sublobby_grid_view_margin_top_without_spinsleft_frame), 0, 0);

            ArrayList<SlotsDataItem> subLobbyDataItemsArrayList = new ArrayList<>();
            for (SlotsInfoDataManagerSingleton.ListOfSlots themes : SlotsInfoDataManagerSingleton.getClassicSlotDataItemArrayList()) {
                SlotsDataItem tempSlotsItem = new SlotsDataItem(themes, mSlotsDataInterface.getSlotsUnlockLevel(themes, context), mSlotsDataInterface.getisSlotsComingSoon(themes));
                subLobbyDataItemsArrayList.add(tempSlotsItem);
            }
            mSlotsItemViewAdapter = new SlotsItemViewAdapter(context, mMinigameAndSlotsBackgroundImageResourceIdHashMap, subLobbyDataItemsArrayList, mSlotsDataInterface.getClassicSlotsEnumArrayList(), mSlotsDataInterface);
            subLobbyGridView.setAdapter(mSlotsItemViewAdapter);
            // The type is read before it is set to SlotsSubLobby below, so this check sees the
            // previous state.
            if (MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().getTypeOfSubLobbyShown() == typeOfSubLobbyShown.MainLobby) {
                subLobbyTranslation();
            } else {
                subLobbyTranslationOnActivityStart();
            }

            mainLobbyFragmentsInterface.changeHeaderAnimation("CLASSIC SLOTS");
            MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().setTypeOfSubLobbyShown(typeOfSubLobbyShown.SlotsSubLobby);
        }
    }


    /**
     * Same steps as the classic slots path but with the video slots lists, and it always slides.
     * Unlike displaySlotReelThemes, there is no null check on the interface.
     */
    public void displayVideoSlotsThemes(Context context, GetSlotsDataInterface mSlotsDataInterface) {
        if (!mainLobbyFragmentsInterface.getInTranslation()) {

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) subLobbyGridView.getLayoutParams();
            mlp.setMargins(0, (int) getResources().getDimension(R.dimen.sublobby_grid_view_margin_top_without_spinsleft_frame), 0, 0);

            ArrayList<SlotsDataItem> subLobbyDataItemsArrayList = new ArrayList<>();
            for (SlotsInfoDataManagerSingleton.ListOfSlots themes : SlotsInfoDataManagerSingleton.getVideoSlotsDataItemArrayList()) {
                SlotsDataItem tempSlotsItem = new SlotsDataItem(themes, mSlotsDataInterface.getSlotsUnlockLevel(themes, context), mSlotsDataInterface.getisSlotsComingSoon(themes));
                subLobbyDataItemsArrayList.add(tempSlotsItem);
            }
            mSlotsItemViewAdapter = new SlotsItemViewAdapter(context, mMinigameAndSlotsBackgroundImageResourceIdHashMap, subLobbyDataItemsArrayList, mSlotsDataInterface.getVideoSlotsEnumArrayList(), mSlotsDataInterface);
            subLobbyGridView.setAdapter(mSlotsItemViewAdapter);

            subLobbyTranslation();
            mainLobbyFragmentsInterface.changeHeaderAnimation("VIDEO SLOTS");
            MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().setTypeOfSubLobbyShown(typeOfSubLobbyShown.VideoSlotsSubLobby);
        }
    }

    /**
     * Uses the other top margin dimension and shows the free game fragment before building items.
     * Each item carries its cost and coming-soon flag, and the adapter gets both image maps.
     */
    public void displayVideoPokerGames(Context context, GetMiniGameAndVideoPokerDataInterface
            getMinigameAndVPDataInterface) {
        if (!mainLobbyFragmentsInterface.getInTranslation()) {

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) subLobbyGridView.getLayoutParams();
            mlp.setMargins(0, (int) getResources().getDimension(R.dimen.sublobby_grid_view_margin_top), 0, 0);

            mainLobbyFragmentsInterface.showFreeGameFragment();
            ArrayList<MiniGameAndVideoPokerDataItem> subLobbyDataItemsArrayList = new ArrayList<>();
            for (MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker themes : MiniGameAndVideoPokerInfoDataManagerSingleton.getVideoPokerGameDataItemArrayList()) {
                MiniGameAndVideoPokerDataItem tempMiniGameAndVideoPokerDataItem = new MiniGameAndVideoPokerDataItem(themes, getMinigameAndVPDataInterface.getMiniGameCost(themes), getMinigameAndVPDataInterface.getIsMiniGameComingSoon(themes));
                subLobbyDataItemsArrayList.add(tempMiniGameAndVideoPokerDataItem);
            }
            miniGameAndVideoPokerItemViewAdapter = new MiniGameAndVideoPokerItemViewAdapter(context, mMinigameAndSlotsBackgroundImageResourceIdHashMap, mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap, subLobbyDataItemsArrayList, getMinigameAndVPDataInterface.getVideoPokerEnumArrayList(), getMinigameAndVPDataInterface);
            subLobbyGridView.setAdapter(miniGameAndVideoPokerItemViewAdapter);

            subLobbyTranslation();
            mainLobbyFragmentsInterface.changeHeaderAnimation("VIDEO POKER");
            MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().setTypeOfSubLobbyShown(typeOfSubLobbyShown.VideoPokerSubLobby);
        }
    }

    /**
     * Mirrors displayVideoPokerGames but with the mini game lists, header and type.
     */
    public void displayMiniGames(Context context, GetMiniGameAndVideoPokerDataInterface
            getMinigameAndVPDataInterface) {
        if (!mainLobbyFragmentsInterface.getInTranslation()) {

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) subLobbyGridView.getLayoutParams();
            mlp.setMargins(0, (int) getResources().getDimension(R.dimen.sublobby_grid_view_margin_top), 0, 0);

            mainLobbyFragmentsInterface.showFreeGameFragment();
            ArrayList<MiniGameAndVideoPokerDataItem> subLobbyDataItemsArrayList = new ArrayList<>();
            for (MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker themes : MiniGameAndVideoPokerInfoDataManagerSingleton.getMiniGameDataItemArrayList()) {
                MiniGameAndVideoPokerDataItem tempMiniGameAndVideoPokerDataItem = new MiniGameAndVideoPokerDataItem(themes, getMinigameAndVPDataInterface.getMiniGameCost(themes), getMinigameAndVPDataInterface.getIsMiniGameComingSoon(themes));
                subLobbyDataItemsArrayList.add(tempMiniGameAndVideoPokerDataItem);
            }
            miniGameAndVideoPokerItemViewAdapter = new MiniGameAndVideoPokerItemViewAdapter(context, mMinigameAndSlotsBackgroundImageResourceIdHashMap, mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap, subLobbyDataItemsArrayList, getMinigameAndVPDataInterface.getMiniGameEnumArrayList(), getMinigameAndVPDataInterface);
            subLobbyGridView.setAdapter(miniGameAndVideoPokerItemViewAdapter);

            subLobbyTranslation();
            mainLobbyFragmentsInterface.changeHeaderAnimation("MINI GAMES");
            MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().setTypeOfSubLobbyShown(typeOfSubLobbyShown.MiniGameSubLobby);
        }
    }

    /**
     * Lists mini games first, then video poker, in one grid. There is no in-translation check, no
     * header change and no update to the shared type. The main lobby is hidden outright instead of
     * slid out, and only the grid slides, with no listener, so the translation flags are not
     * touched.
     */
    public void displayMiniGamesAndVideoPoker(Context context, GetMiniGameAndVideoPokerDataInterface
            getMinigameAndVPDataInterface) {

        ArrayList<MiniGameAndVideoPokerDataItem> subLobbyDataItemsArrayList = new ArrayList<>();

        // A null argument is logged to Crashlytics and replaced with the interface held by the
        // singleton. If that one is also null, the first getMiniGameCost call throws.
        if (getMinigameAndVPDataInterface == null) {
            Crashlytics.log(Log.ERROR, LOG_TAG, "getMinigameAndVPDataInterface is null");
            getMinigameAndVPDataInterface = MainActivityInterfaceAdapter.getInstance().getGetMiniGameAndVideoPokerDataInterface();
        }
        for (MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker themes : MiniGameAndVideoPokerInfoDataManagerSingleton.getMiniGameDataItemArrayList()) {
            MiniGameAndVideoPokerDataItem tempMiniGameAndVideoPokerDataItem = new MiniGameAndVideoPokerDataItem(themes, getMinigameAndVPDataInterface.getMiniGameCost(themes), getMinigameAndVPDataInterface.getIsMiniGameComingSoon(themes));
            subLobbyDataItemsArrayList.add(tempMiniGameAndVideoPokerDataItem);
        }
        for (MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker themes : MiniGameAndVideoPokerInfoDataManagerSingleton.getVideoPokerGameDataItemArrayList()) {
            MiniGameAndVideoPokerDataItem tempMiniGameAndVideoPokerDataItem = new MiniGameAndVideoPokerDataItem(themes, getMinigameAndVPDataInterface.getMiniGameCost(themes), getMinigameAndVPDataInterface.getIsMiniGameComingSoon(themes));
            subLobbyDataItemsArrayList.add(tempMiniGameAndVideoPokerDataItem);
        }

        miniGameAndVideoPokerItemViewAdapter = new MiniGameAndVideoPokerItemViewAdapter(context, mMinigameAndSlotsBackgroundImageResourceIdHashMap, mMiniGameAndSlotsStartMiniGameImageResourceIdHashMap, subLobbyDataItemsArrayList, getMinigameAndVPDataInterface.getMiniGameAndVideoPokerEnumArrayList(), getMinigameAndVPDataInterface);
        subLobbyGridView.setAdapter(miniGameAndVideoPokerItemViewAdapter);

        mainLobbyScrollView.setVisibility(View.GONE);

        subLobbyTranslation = ObjectAnimator.ofFloat(subLobbyGridView, "translationX", mScreenWidth, 0);
        subLobbyTranslation.setDuration(500);
        subLobbyTranslation.setInterpolator(new LinearInterpolator());
        subLobbyTranslation.start();
    }


    /**
     * Notifies both adapters when both exist, which happens once slots and a mini game or video
     * poker grid have each been shown.
     */
    public void updateSubLobbyGridView() {
        if (mSlotsItemViewAdapter != null) {
            mSlotsItemViewAdapter.notifyDataSetChanged();
        }
        if (miniGameAndVideoPokerItemViewAdapter != null) {
            miniGameAndVideoPokerItemViewAdapter.notifyDataSetChanged();
        }
    }

    public MainLobbyFragmentsInterface getMainLobbyFragmentsInterface() {
        return mainLobbyFragmentsInterface;
    }

    /**
     * Must be called before the display methods and dailyTasksFlipAnimation, which read this
     * interface.
     */
    public void setMainLobbyFragmentsInterface(MainLobbyFragmentsInterface mainLobbyFragmentsInterface) {
        this.mainLobbyFragmentsInterface = mainLobbyFragmentsInterface;
    }

}
