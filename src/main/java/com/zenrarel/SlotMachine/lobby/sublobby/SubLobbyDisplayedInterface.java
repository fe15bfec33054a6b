/*
 * Implementers store one LobbyContentFragment.typeOfSubLobbyShown value through the setter and
 * return that same value from the getter.
 */
package com.zenrarel.SlotMachine.lobby.sublobby;

import com.zenrarel.SlotMachine.lobby.lobbycontentfragment.LobbyContentFragment;

/**
 * Remembers which sub-lobby (or the main lobby) is on display.
 */
public interface SubLobbyDisplayedInterface {

    void setTypeOfSubLobbyShown(LobbyContentFragment.typeOfSubLobbyShown typeOfSubLobbyShown);

    LobbyContentFragment.typeOfSubLobbyShown getTypeOfSubLobbyShown();
}
