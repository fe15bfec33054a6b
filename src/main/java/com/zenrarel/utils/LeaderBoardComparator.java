/*
 * Sorts leaderboard rows in descending order of their parsed score.
 */
package com.zenrarel.utils;

import java.util.Comparator;

/**
 * Orders leaderboard rows by score, highest first; scores that are no number come last.
 */
public class LeaderBoardComparator implements Comparator<LeaderBoardScores> {

	public int compare(LeaderBoardScores first, LeaderBoardScores second) {
		// The arguments are swapped so higher scores come first; two unparseable scores compare
		// equal.
		return Long.compare(toScore(second), toScore(first));
	}

	private static long toScore(LeaderBoardScores item) {
		try {
			// Surrounding spaces are trimmed; a null row, a null score or text such as "12k" falls
			// to Long.MIN_VALUE.
			return Long.parseLong(item.getPlayerScore().trim());
		} catch (Exception e) {
			return Long.MIN_VALUE;
		}
	}
}
