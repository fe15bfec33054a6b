/*
 * Declares how intermediate multiplayer scores reach the screen, with one path for real
 * participants and a separate one for bot players.
 */
package com.zenrarel.SlotMachine.machine.slots;

import android.net.Uri;

import com.zenrarel.SlotMachine.machine.MultiPlayerModal;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.Map;

/**
 * Interface which acts as a callback from SlotMultiplayer
 */
public interface SlotMultiplayerActivityInterface {
    /**
     * The participant list comes with three separate string-keyed maps holding each participant's
     * profile image, name and score.
     */
    void multiplayerIntermediateScoreDisplay(ArrayList<Participant> mParticipants, Map<String, Uri> mParticipantProfileImageMap, Map<String, String> mParticipantNamesMap
            , Map<String, Long> mParticipantsScoreMap);

    void multiplayerIntermediateScoreDisplayForBot(ArrayList<MultiPlayerModal> multiPlayerModals);
}
