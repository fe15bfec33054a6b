/*
 * Both are requests that return void, so the caller gets no result back from the call itself.
 */
package com.zenrarel.SlotMachine.lobby.mainlobby;

/**
 * Lets screens ask for a fresh server time and for the score reset after a leaderboard recovery.
 */
public interface GetServerTimeInterface {

    void getServerTimeFromMainActivity();

    void resetScoresFromLeaderBoard();
}
