/*
 * Implemented once, by an anonymous object in the main lobby activity whose getters and setters
 * are backed by that activity's own fields, so every fragment holding the reference sees the same
 * flags.
 */
package com.zenrarel.SlotMachine.lobby.mainlobby;

/**
 * Calls between the main lobby activity and its header, content, footer and free mini game
 * fragments: the lobby slide state, the header title and the menu.
 */
public interface MainLobbyFragmentsInterface {

    boolean getInTranslation();

    void setInTranslation(boolean inTranslation);

    boolean getmainLobbyVisible();

    void setmainLobbyVisible(boolean mainLobbyVisible);

    void showMainMenu();

    void showFreeGameFragment();

    void hideFreeGameFragment();

    void mainLobbyTranslation();

    void changeHeaderAnimation(String headerString);

    int getScreenWidth();

    boolean isBadgeToBeShown();
}
