/*
 * Checks that LevelProgressionManager.incrementXP raises the player one level only when the
 * running XP total reaches the next level's minimum, and pays that level's coin reward at that
 * moment. The test writes its own three level rows through the Room DAO and keeps the rows it
 * overwrites so the @After method can insert them again. Before the calls it sets the player's XP,
 * level and coins in UserProfile to a known start.
 */
package com.zenrarel.SlotMachine.dialogmanager.levelProgression;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.zenrarel.SlotMachine.ConfigSingleton.LevelProgressionInfo.RewardType;
import com.zenrarel.SlotMachine.room.LevelInfo;
import com.zenrarel.SlotMachine.room.LevelInfoDao;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.UserProfile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LevelProgressionManagerTest {

    /** The level rows this test replaces, put back after it: the program's database outlives a test. */
    private final LevelInfo[] replaced = new LevelInfo[3];

    @After
    public void putBackTheLevelRows() {
        for (LevelInfo info : replaced) {
            // A slot stays null when its level was never looked up or the lookup returned null,
            // and it is skipped.
            if (info != null) dao().insert(info);
        }
    }

    private static LevelInfoDao dao() {
        return RoomAccessor.getInstance(RuntimeEnvironment.getApplication()).getDb().getLevelInfoDao();
    }

    @Test
    public void theLevelRisesOnceWhenTheXpReachesTheNextLevelsThresholdAndPaysItsReward() {
        Context context = RuntimeEnvironment.getApplication();
        // Level 1 starts at 0 XP, level 2 at 100 and level 3 at 300. The loop gives each level a
        // coin reward of 50 times its number: 50, 100 and 150.
        long[] minXp = {0, 100, 300};
        for (int level = 1; level <= minXp.length; level++) {
            replaced[level - 1] = dao().getLevelInfo(level);
            LevelInfo info = new LevelInfo();
            info.setLevel(level);
            info.setMinXp(minXp[level - 1]);
            info.setRewardType(RewardType.COINS);
            info.setRewardValue(50 * level);
            RoomAccessor.getInstance(context).getDb().getLevelInfoDao().insert(info);
        }
        UserProfile.setUsersXP(0);
        UserProfile.setUserCurrentLevel(1);
        UserProfile.setCoins(0);

        // 99 XP is one short of level 2's 100, so the level stays 1 and no coins are paid.
        LevelProgressionManager.incrementXP(context, 99);
        assertEquals(1, UserProfile.getUserCurrentLevel());
        assertEquals(0, UserProfile.getCoins());
        // The total reaches 100, level 2's minimum, so the level becomes 2 and level 2's reward of
        // 50 × 2 = 100 coins is paid.
        LevelProgressionManager.incrementXP(context, 1);
        assertEquals(2, UserProfile.getUserCurrentLevel());
        assertEquals(100, UserProfile.getCoins());
        // The total is now 250, still under level 3's 300, so neither the level nor the coins
        // change and the level-2 reward is not paid twice.
        LevelProgressionManager.incrementXP(context, 150);
        assertEquals(2, UserProfile.getUserCurrentLevel());
        assertEquals(100, UserProfile.getCoins());
    }
}
