/*
 * Contract a multiplayer screen implements so that other code can drive it. It covers creating the
 * Google API client, selecting opponents, prompting on invitations, switching screens, and showing
 * the waiting room. It also covers redirecting to a bot or real game, keeping the screen awake,
 * and showing final scores, either for real participants through the per-player uri, name and
 * score maps, or for bot results built from MultiPlayerModal entries.
 */
package com.zenrarel.SlotMachine.machine;

import android.net.Uri;

import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.ArrayList;
import java.util.Map;

public interface SlotMultiPlayerInterface {
    public  void gameAcceptOrDecline();
    public void createmGoogleApiClient();
    public void SelectOpponentsIntent();

    public void showInvitationPopUpToAcceptOrDecline(Invitation invitation);
    // switch to the next Screen
    public void switchToScreen(int screenId,boolean receivedInvitation,int SplashScreenButtonWelcomeScreenState);
    public void switchToMainScreen();
    public void showWaitingRoom(Room room);
    public void reDirectToBotGame();
    public void reDirectToGame();
    public void keepScreenOn();
    public void stopKeepingScreenOn();
    public void finalUpdatePeerScoresDisplay(ArrayList<Participant> queue,Map<String,Uri> mHashMapForUserUri,Map<String,String> userNameMap,Map<String,Long> userScoreMap);
    public void finalUpdatePeerScoresDisplayForBot(ArrayList<MultiPlayerModal> queue);
    public void dismissWaitRoomUI();
    void automaticStartTournamentForInvitee();
    public int getCurrentScreen();
}
