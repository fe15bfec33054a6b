/*
 * Shows the lobby's free-minigame status line. onCreateView inflates the layout, fills the text
 * once and registers a callback with the MainActivityInterfaceAdapter singleton, so other code can
 * ask this fragment to refresh its text. updateTextView reads the spins-left count from the
 * injected data interface and the unlock flag from UserProfile. While that interface is null the
 * text is left unchanged, so setMiniGameAndVideoPokerDataInterface has to be called before the
 * view is created for the first fill to show anything.
 */
package com.zenrarel.SlotMachine.lobby.lobbyfreeminigamefragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyFragmentsInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.GetMiniGameAndVideoPokerDataInterface;
import com.zenrarel.SlotMachine.minigames.minigamemanager.UpdateFreeMiniGameFragmentTextInterface;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

public class LobbyFreeMiniGameFragment extends Fragment
{
    private GetMiniGameAndVideoPokerDataInterface     miniGameAndVideoPokerDataInterface = null;
    /**
     * Only stored by its setter; nothing in this class reads it.
     */
    private MainLobbyFragmentsInterface              mainLobbyFragmentsInterface;
    private CustomTextView                           mFreeMinigameTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mView = inflater.inflate(R.layout.main_lobby_free_minigame_layout, container, false);
        mFreeMinigameTextView = ((CustomTextView) mView.findViewById(R.id.free_minigame_text_view));
        // The first fill does nothing if the data interface has not been set yet.
        updateTextView();
        // The callback refers to this fragment and calls updateTextView, which writes into
        // mFreeMinigameTextView. Each time the view is created, a new callback is registered.
        MainActivityInterfaceAdapter.getInstance().setUpdateFreeMiniGameFragmentTextInterface(new UpdateFreeMiniGameFragmentTextInterface()
        {
            @Override
            public void UpdateFreeMiniGameFragmentTextInterface()
            {
                updateTextView();
            }
        });
        return mView;
    }

    public void setMainLobbyFragmentsInterface(MainLobbyFragmentsInterface mainLobbyFragmentsInterface)
    {
        this.mainLobbyFragmentsInterface = mainLobbyFragmentsInterface;
    }

    public GetMiniGameAndVideoPokerDataInterface getMiniGameAndVideoPokerDataInterface()
    {
        return miniGameAndVideoPokerDataInterface;
    }

    public void setMiniGameAndVideoPokerDataInterface(GetMiniGameAndVideoPokerDataInterface miniGameAndVideoPokerDataInterface)
    {
        this.miniGameAndVideoPokerDataInterface = miniGameAndVideoPokerDataInterface;
    }

    public void updateTextView()
    {
        if(miniGameAndVideoPokerDataInterface!=null)
        {
            int spinsLeftForMinigames = miniGameAndVideoPokerDataInterface.getSpinsLeftForMinigamesUnlockOnSpins();
            // The unlocked flag takes priority over the count. Otherwise exactly 1 gives "Free
            // minigame in 1 spin", while 5 gives "Free minigame in 5 spins", and 0 also takes the
            // plural form.
            if(UserProfile.isMinigamesOnSpinsUnlocked())
            {
                mFreeMinigameTextView.setText("Free Minigame Available");
            }
            else if(spinsLeftForMinigames==1)
            {
                mFreeMinigameTextView.setText("Free minigame in " + spinsLeftForMinigames + " spin");
            }
            else
            {
                mFreeMinigameTextView.setText("Free minigame in " + spinsLeftForMinigames + " spins");
            }
        }
    }
}
