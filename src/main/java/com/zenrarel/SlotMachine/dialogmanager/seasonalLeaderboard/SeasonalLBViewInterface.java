package com.zenrarel.SlotMachine.dialogmanager.seasonalLeaderboard;

import java.util.ArrayList;

/**
 * Callbacks from SeasonalLBDataFetchHelper to the leaderboard view. The request tags are plain
 * strings that implementers compare by value.
 */
public interface SeasonalLBViewInterface {

    //when request is in progress
    void requestInProgress(String requestTag);

    //when successfully get lb data and set
    void updateLeaderBoardViews(String rankUserGot, ArrayList<SeasonalLeader> data);

    //when response received
    void responseReceived();

    //get the response of the tag
    void responseReceived(String tag, String response);
}
