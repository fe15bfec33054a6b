/*
 * One argument-free callback; NewJSONFileManager keeps an instance in mUserProfileSetInterface.
 */
package com.zenrarel.SlotMachine.util.newjsonmanager;

public interface UserProfileSetInterface {
    void userProfileSet();
}
