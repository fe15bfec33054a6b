/*
 * Declares two end-of-mini-game callbacks, each given a context, the chips won, an XP amount and
 * an intent.
 */
package com.zenrarel.SlotMachine.minigames.minigamemanager;

import android.content.Context;
import android.content.Intent;

public interface EndMiniGamepopupInterface {
    public void endMiniGame(Context context, int overAllChipsWinnings, int xpEarnedToSubmit, Intent intent);
    public void facebookManager(Context context, int overAllChipsWinnings, int overAllXPWinnings, Intent intent);
}
