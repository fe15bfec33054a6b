/*
 * Builds the lobby footer. onCreateView inflates the layout, stores the user-name text, level text
 * and power-up button in static fields, and wires the button to open the power-ups dialog after
 * two analytics events are sent. Each onResume refreshes the name and level from UserProfile. When
 * getAndDisplayChipsAndUserName is called, it sets the name and starts a repeating flip that
 * cycles the winnings icon and amount through coins, chips and cash. The image view's tag
 * remembers which of the three is currently shown.
 */
package com.zenrarel.SlotMachine.lobby.lobbyfooterfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyFragmentsInterface;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class LobbyFooterFragment extends Fragment
{
    /**
     * These are static, so every instance shares them and they point at the views of the most
     * recently created footer. onCreateView must have run before updateUsernameText or
     * updateLevelText use them.
     */
    public static CustomTextView mLevelText;
    public static CustomButton  showPowerUpDialogButton;
    public static CustomTextView userNameText;
    /**
     * Only stored and returned here; no method in this class reads it.
     */
    private MainLobbyFragmentsInterface mainLobbyFragmentsInterface;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment's returned view is added to the container by
        // the framework, not by inflate.
        View mView = inflater.inflate(R.layout.main_lobby_footer_layout, container, false);

        userNameText = (CustomTextView) mView.findViewById(R.id.user_name_custom_text_view);
        mLevelText = ((CustomTextView) mView.findViewById(R.id.xp_text_view));
        showPowerUpDialogButton = (CustomButton) mView.findViewById(R.id.showPowerUpDialogButton);
        showPowerUpDialogButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                showPowerupDialog(v);
            }
        });
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up name or level changes made while another screen was
        // in front.
        updateUsernameText();
        updateLevelText();
    }

    /*
     * cycles the winnings display through coins, chips and cash with a flip animation
     */
    public void getAndDisplayChipsAndUserName()
    {

        // getView() must be non-null, so this method may only run between onCreateView and the
        // view's destruction.
        final CustomTextView winningsTextView = (CustomTextView) getView().findViewById(R.id.lobby_winnings_text_view);

        final ImageView winningsImageView = (ImageView) getView().findViewById(R.id.winning_image_view);

        final CustomTextView customTextView = (CustomTextView) getView().findViewById(R.id.user_name_custom_text_view);
        customTextView.setText(UserProfile.getUserName());

        final Animation flipAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.flip_animation);
        // The tag starts at coins, so the first flip that ends switches to chips, then cash, then
        // back to coins.
        winningsImageView.setTag(R.drawable.coins);

        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // After each flip ends, the code waits 100 ms, swaps to the next icon and amount,
                // and restarts the same animation on both views. That restart ends in this
                // callback again, so the cycle keeps going. The Handler posts to the thread that
                // created it, which here is the thread running the animation callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The tag is compared to drawable ids with equals, so boxed Integer values
                        // are compared by value. The order is coins to chips, chips to cash, and
                        // cash to coins.
                        if (winningsImageView.getTag().equals(R.drawable.coins)) {
                            winningsImageView.setImageResource(R.drawable.chips);
                            winningsImageView.setTag(R.drawable.chips);
                            // An exception from UserProfile is printed and dropped. The icon and
                            // tag still advance, but the text keeps its previous amount.
                            try {
                                winningsTextView.setText("" + UserProfile.getChips());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (winningsImageView.getTag().equals(R.drawable.chips)) {
                            winningsImageView.setImageResource(R.drawable.leaderboard_cash_icon);
                            winningsImageView.setTag(R.drawable.leaderboard_cash_icon);
                            try {
                                winningsTextView.setText("" + UserProfile.getCashInHand());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (winningsImageView.getTag().equals(R.drawable.leaderboard_cash_icon)) {
                            winningsImageView.setImageResource(R.drawable.coins);
                            winningsImageView.setTag(R.drawable.coins);
                            try {
                                winningsTextView.setText("" + UserProfile.getCoins());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        winningsImageView.startAnimation(flipAnimation);
                        winningsTextView.startAnimation(flipAnimation);
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

            // Starts the first flip; the listener above drives every later step.
            winningsImageView.startAnimation(flipAnimation);
            winningsTextView.startAnimation(flipAnimation);
    }

    // //////////////////////////////////////////////////////
    // button handling methods
    // ///////////////////////////////////////////////////////

    public void                    showPowerupDialog(View view)
    {
        // Two events are sent before the dialog opens: one records the lobby item clicked, the
        // other the position the power-ups dialog was opened from.
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameLobby,AnalyticsManager.kLobbyItemKey,AnalyticsManager.kLobbyItemPowerUps);
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNamePowerUps,AnalyticsManager.kClickedPositionKey,AnalyticsManager.kPowerUpsPositionLobby);
        DialogManager.getInstance().getPowerupsDialog(getActivity(),"All").show();
    }

    public void updateUsernameText()
    {
        userNameText.setText(UserProfile.getUserName());
    }

    public void updateLevelText()
    {
        // Concatenating with an empty string turns the level number into a String before it is
        // set.
        mLevelText.setText("" + UserProfile.getUserCurrentLevel());
    }

    public MainLobbyFragmentsInterface getMainLobbyFragmentsInterface()
    {
        return mainLobbyFragmentsInterface;
    }

    public void setMainLobbyFragmentsInterface(MainLobbyFragmentsInterface mainLobbyFragmentsInterface)
    {
        this.mainLobbyFragmentsInterface = mainLobbyFragmentsInterface;
    }
}
