/*
 * Declares a single no-argument callback, userNameFetched.
 */
package com.zenrarel.SlotMachine.dialogmanager.leaderboard;

public interface UserNameFetchInterface {
    void userNameFetched();
}
