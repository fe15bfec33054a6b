/*
 * Reads the player's counters and scores from UserProfile, formats each number with
 * NumberFormatter, and packs them into header and row objects that a new StatsCustomAdapter
 * displays. The boolean argument picks one of two fixed layouts: a scores view with period totals,
 * XP and spin count, or a specials view with achievement and mini-game counts and winnings. The
 * order of every add call is part of the contract, because the adapter finds headers and rows by
 * fixed positions rather than by any tag on the items.
 */
package com.zenrarel.SlotMachine.dialogmanager.stats;

import android.content.Context;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.newjsonmanager.JSONFilePropertiesKey;
import com.zenrarel.common.NumberFormatter;

import java.util.ArrayList;

public class StatsDataModel {

    /**
     * Reused across calls: each populateStatsListView clears and refills it, and every adapter
     * built here keeps a reference to these same instances.
     */
    private ArrayList<StatsDataItem> mStatsDataItemArrayList = new ArrayList<>();
    private ArrayList<StatsSectionHeaderItem> mStatsSectionHeaderArrayList = new ArrayList<>();
    private JSONFilePropertiesKey mJSONFilePropertiesKey;

    /**
     * Because the lists are shared with earlier adapters, a call in one mode rewrites the data
     * behind an adapter made in the other mode; only the adapter returned by the latest call sees
     * lists that match its flag. The flag is unboxed, so null throws a NullPointerException, and
     * any exception from resources or UserProfile propagates to the caller.
     */
    public StatsCustomAdapter populateStatsListView(Context context, Boolean s) {
        mStatsDataItemArrayList.clear();
        mStatsSectionHeaderArrayList.clear();

        // Scores mode builds two headers with empty second and third columns, then six rows; rows
        // 0 to 3 sit under the first header and rows 4 and 5 under the second, matching the
        // adapter's header positions 0 and 5.
        if(s) {
            // Covered all the titles
            StatsSectionHeaderItem mWinsTitle = new StatsSectionHeaderItem(context.getResources().getString(R.string.wins), "", "");
            mStatsSectionHeaderArrayList.add(mWinsTitle);

            StatsSectionHeaderItem mExtrasTitle = new StatsSectionHeaderItem(context.getResources().getString(R.string.xtras), "", "");
            mStatsSectionHeaderArrayList.add(mExtrasTitle);

            // Covered all the details
            StatsDataItem mTodaysScores = new StatsDataItem(0, context.getResources().getString(R.string.today),
                    "", NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getDailyScore())));
            // Each scores row passes image 0 and an empty count column, so only the label and the
            // formatted value carry data.
            mStatsDataItemArrayList.add(mTodaysScores);

            StatsDataItem mThisWeekScores = new StatsDataItem(0, context.getResources().getString(R.string.this_week),
                    "", NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getWeeklyScore())));
            mStatsDataItemArrayList.add(mThisWeekScores);

            StatsDataItem mThisMonthScores = new StatsDataItem(0, context.getResources().getString(R.string.this_month),
                    "", NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getMonthlyScore())));
            mStatsDataItemArrayList.add(mThisMonthScores);

            StatsDataItem mAllTimeScores = new StatsDataItem(0, context.getResources().getString(R.string.all_time),
                    "", NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getAllTimeScore())));
            mStatsDataItemArrayList.add(mAllTimeScores);

            StatsDataItem mXP = new StatsDataItem(0, context.getResources().getString(R.string.xp),
                    "", NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getUsersXP())));
            mStatsDataItemArrayList.add(mXP);

            // The spin total feeds this row; specials mode reuses the same counter divided by 500.
            StatsDataItem mPlayCounter = new StatsDataItem(0, context.getResources().getString(R.string.spin_counter),
                    "", NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getNumberOfSpinFromBeginningCounter())));
            mStatsDataItemArrayList.add(mPlayCounter);

        } else {
            // Covering all the Stats Titles
            StatsSectionHeaderItem mAchievementsTitle = new StatsSectionHeaderItem(context.getResources().getString(R.string.wins), "#", context.getResources().getString(R.string.winning));
            // Only this first specials header fills the second and third columns, with a literal
            // "#" and the winning string, giving column titles for the rows below it.
            mStatsSectionHeaderArrayList.add(mAchievementsTitle);

            StatsSectionHeaderItem mMiniGamesMultiplierTitle = new StatsSectionHeaderItem(context.getResources().getString(R.string.xtras), "", "");
            mStatsSectionHeaderArrayList.add(mMiniGamesMultiplierTitle);

            StatsSectionHeaderItem mMiniGamesPlayedTitle = new StatsSectionHeaderItem(context.getResources().getString(R.string.minigames), "", "");
            // Three headers in this mode, consumed by the adapter at positions 0, 4 and 8.
            mStatsSectionHeaderArrayList.add(mMiniGamesPlayedTitle);


            // Covering all the Achievements
            StatsDataItem mJackpotStatsDataModel = new StatsDataItem(R.drawable.stats_icon_jackpot, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getJackpotCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getJackpotScore())));
            // The first six rows pair achievement counts with their winnings; the adapter shows
            // rows 0 to 2 under the first header and rows 3 to 5 under the second.
            mStatsDataItemArrayList.add(mJackpotStatsDataModel);

            StatsDataItem mFreeSpinStatsDataModel = new StatsDataItem(R.drawable.stats_icon_free_spin, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getFreeSpinCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getFreeSpinScore())));
            mStatsDataItemArrayList.add(mFreeSpinStatsDataModel);

            StatsDataItem mSuperJackpotStatsDataModel = new StatsDataItem(R.drawable.stats_popup_icon_super_jackpot, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getSuperJackpotCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getSuperJackpotScore())));
            mStatsDataItemArrayList.add(mSuperJackpotStatsDataModel);

            StatsDataItem mThreeInARowStatsDataModel = new StatsDataItem(R.drawable.stats_icon_3_in_a_row, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getThreeInARowCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getThreeInARowScore())));
            mStatsDataItemArrayList.add(mThreeInARowStatsDataModel);

            StatsDataItem mSuperSundayStatsDataModel = new StatsDataItem(R.drawable.stats_icon_super_sunday, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getSuperSundayBonusCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getSuperSundayScore())));
            mStatsDataItemArrayList.add(mSuperSundayStatsDataModel);

            StatsDataItem mFiveHunderedSpinsStatsDataModel = new StatsDataItem(R.drawable.stats_icon_500_spins, " ",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getNumberOfSpinFromBeginningCounter()/500)), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getFivehunderedSpinsScore())));
            // The count is whole blocks of 500 spins by integer division, so 1234 spins gives 2;
            // the label here is a single space rather than empty.
            mStatsDataItemArrayList.add(mFiveHunderedSpinsStatsDataModel);



            // Covering all the MiniGames Played
            StatsDataItem mSuperDerbyStatsDataModel = new StatsDataItem(R.drawable.minigame_logo_super_derby, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getSuperDerbyNumberOfGamesPlayedCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getSuperDerbyScore())));
            // Rows 6 to 14 are the nine mini-games, each pairing games played with a score; the
            // adapter places them after the header at position 8, at list positions 9 to 17.
            mStatsDataItemArrayList.add(mSuperDerbyStatsDataModel);

            StatsDataItem mLuckyPotOfGoldStatsDataModel = new StatsDataItem(R.drawable.minigame_logo_lucky_pot_of_gold, " ",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getLPOGNumberOfGamesPlayedCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getLpogScore())));
            mStatsDataItemArrayList.add(mLuckyPotOfGoldStatsDataModel);

            StatsDataItem mMagicCardStatsDataModel = new StatsDataItem(R.drawable.minigame_logo_magic_card, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getMagicCardNumberOfGamesPlayedCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getScratchCardScore())));
            mStatsDataItemArrayList.add(mMagicCardStatsDataModel);

            StatsDataItem mSuperSpinnerStatsDataModel = new StatsDataItem(R.drawable.minigame_super_spinner_video_slots_title, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getSuperSpinnerScore())));
            mStatsDataItemArrayList.add(mSuperSpinnerStatsDataModel);

            StatsDataItem mJacksOrBetterStatsDataModel = new StatsDataItem(R.drawable.minigame_logo_jacks_or_better, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getJacksOrBetterNumberOfGamesPlayedCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getJacksOrBetterScore())));
            mStatsDataItemArrayList.add(mJacksOrBetterStatsDataModel);

            StatsDataItem mDeucesWildStatsDataModel = new StatsDataItem(R.drawable.minigame_logo_deuces_wild, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getDeucesWildNumberOfGamesPlayedCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getDeuceswildScore())));
            mStatsDataItemArrayList.add(mDeucesWildStatsDataModel);

            StatsDataItem mTurkeySmashStatsDataModel = new StatsDataItem(R.drawable.minigame_logo_turkey_smash, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getTurkeySmashNumberOfGamesPlayedCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getTurkeySmashScore())));
            mStatsDataItemArrayList.add(mTurkeySmashStatsDataModel);

            StatsDataItem mCasinoWarStatsDataModel = new StatsDataItem(R.drawable.minigame_logo_casino_war, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getCasinoWarNumberOfGamesPlayedCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getCasinoWarScore())));
            mStatsDataItemArrayList.add(mCasinoWarStatsDataModel);

            StatsDataItem mBingo55StatsDataModel = new StatsDataItem(R.drawable.minigame_logo_bingo, "",
                    "" + NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getBingo55NumberOfGamesPlayedCounter())), NumberFormatter.toAmericanStandard(String.valueOf(UserProfile.getBingo55Score())));
            mStatsDataItemArrayList.add(mBingo55StatsDataModel);
        }

        // The adapter receives the lists themselves together with the same mode flag used above,
        // so its position rules match the shape just built.
        StatsCustomAdapter mStatsCustomAdapter = new StatsCustomAdapter(context, mStatsDataItemArrayList, mStatsSectionHeaderArrayList, s);
        return mStatsCustomAdapter;
    }
}
