package com.zenrarel.SlotMachine.dialogmanager.leaderboard;

import java.util.ArrayList;

/**
 * Callbacks for leaderboard request progress and view updates
 */
public interface LeaderBoardViewInterface {
    /**
     * Gets a message to show while a leaderboard request is pending.
     */
    void requestInProgress(String message);

    void responseReceived();

    /**
     * rankSuffix comes along with the list of leaders to show.
     */
    void updateLeaderBoardViews(String rankSuffix, ArrayList<Leader> leaders);
}
