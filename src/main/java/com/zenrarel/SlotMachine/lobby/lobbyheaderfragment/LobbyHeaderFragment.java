/*
 * Runs the lobby header: a title, a button that acts as either menu or back, and a badge.
 * backOrOpenMenu plays a click sound, then uses the shared MainLobbyFragmentsInterface. While no
 * translation is in progress, it opens the main menu if the main lobby is visible. Otherwise it
 * hides the free-game fragment, translates back to the lobby and animates the header to "LOBBY".
 * changeHeaderAnimation fades a white overlay in and out, swapping the title and icon at the peak,
 * while setHeader swaps them at once. The interface must be set before backOrOpenMenu or
 * changeHeaderAnimation runs, and updateBadgeStatus runs on every resume.
 */
package com.zenrarel.SlotMachine.lobby.lobbyheaderfragment;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyFragmentsInterface;
import com.zenrarel.SlotMachine.machine.MiniGamesDisplayActivity;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

/* this class will  contain the header of the app like setting menu and back button */

public class LobbyHeaderFragment extends Fragment
{
    private MainLobbyFragmentsInterface mainLobbyFragmentsInterface;
    /**
     * Holds the animator from the latest changeHeaderAnimation call; each call replaces it.
     */
    private ObjectAnimator              whiteAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mView = inflater.inflate(R.layout.main_lobby_header_relative_layout, container, false);
        return mView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-checks the badge each time the fragment returns to the foreground.
        updateBadgeStatus();
    }
    /*
     * opens the main menu from the lobby, otherwise goes back to the lobby with a header transition
     */

    public void backOrOpenMenu(View _view)
    {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        // Taps are ignored while a translation is running, so a second tap cannot start an
        // overlapping transition.
        if (!mainLobbyFragmentsInterface.getInTranslation())
        {
            if (mainLobbyFragmentsInterface.getmainLobbyVisible())
            {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMenu, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kMenuClickedPositionLobby);

                mainLobbyFragmentsInterface.showMainMenu();
            }
            else
            {
                // The free-game fragment is hidden before the lobby translation starts. The
                // header's icon is then chosen at the animation midpoint, from the visibility
                // reported at that moment.
                mainLobbyFragmentsInterface.hideFreeGameFragment();
                mainLobbyFragmentsInterface.mainLobbyTranslation();
                changeHeaderAnimation("LOBBY");
            }
        }
    }

    /*
     * set header and change settings image to back image
     */

    public void setHeader(String _headerstring)
    {
        // Uses getView(), so it may only be called while the fragment's view exists.
        CustomTextView titleTextView = ((CustomTextView) getView().findViewById(R.id.title_text_view));
        titleTextView.setText(_headerstring);

        ImageView changeImageToBack = ((ImageView) getView().findViewById(R.id.back_or_menu_image_view));

        changeImageToBack.setImageResource(R.drawable.lobby_back_button);
    }

    public void changeHeaderAnimation(final String headerString)
    {
        final ImageView headerWhiteImageView = (ImageView) getView().findViewById(R.id.header_animation_white_image_view);
        final CustomTextView titleTextView = ((CustomTextView) getView().findViewById(R.id.title_text_view));
        final ImageView backOrMenuImageView = (ImageView) getView().findViewById(R.id.back_or_menu_image_view);
        // Alpha goes from 0 to 0.9 over 200 ms. REVERSE mode with a repeat count of 1 plays it
        // forward once and backward once, 400 ms in total, ending at alpha 0.
        whiteAnimation = ObjectAnimator.ofFloat(headerWhiteImageView, "alpha", 0f, 0.9f);
        whiteAnimation.setDuration(200);
        whiteAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        whiteAnimation.setRepeatMode(ValueAnimator.REVERSE);
        whiteAnimation.setRepeatCount(1);
        whiteAnimation.start();
        // With one repeat, onAnimationRepeat fires exactly once, at the 200 ms peak when the
        // overlay is most opaque.
        whiteAnimation.addListener(new AnimatorListener()
        {

            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animator arg0)
            {
                // The swap happens under the nearly opaque overlay, so the change in title and
                // icon is hidden from view.
                titleTextView.setText(headerString);
                // The menu icon is shown when the main lobby is visible; any other screen gets the
                // back icon.
                if (mainLobbyFragmentsInterface.getmainLobbyVisible())
                {
                    backOrMenuImageView.setImageResource(R.drawable.lobby_menu_button);
                }
                else
                {
                    backOrMenuImageView.setImageResource(R.drawable.lobby_back_button);
                }

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {

            }

            @Override
            public void onAnimationCancel(Animator animation)
            {

            }
        });
    }

    public MainLobbyFragmentsInterface getMainLobbyFragmentsInterface()
    {
        return mainLobbyFragmentsInterface;
    }

    public void setMainLobbyFragmentsInterface(MainLobbyFragmentsInterface mainLobbyFragmentsInterface)
    {
        this.mainLobbyFragmentsInterface = mainLobbyFragmentsInterface;
    }

    public void updateBadgeStatus()
    {
        // Both the view and the interface are needed; the interface decides whether the badge is
        // shown.
        if(getView()!=null && mainLobbyFragmentsInterface!=null)
        {
            if (mainLobbyFragmentsInterface.isBadgeToBeShown())
            {
            getView().findViewById(R.id.lobby_badge_view).setVisibility(View.VISIBLE);
            }
            else
            {
                getView().findViewById(R.id.lobby_badge_view).setVisibility(View.GONE);
            }
        }
        else if(getView()!=null)/* done this to work badge for minigame activity*/
        {
            // With no interface attached, the badge is hidden only inside
            // MiniGamesDisplayActivity. In any other activity it keeps its current visibility.
            if(getActivity() instanceof MiniGamesDisplayActivity)
            {
                getView().findViewById(R.id.lobby_badge_view).setVisibility(View.GONE);
            }
        }
    }
}
