/*
 * Static constants shared by the video poker classes; VPCardDeck sizes its card array and card
 * slots from NUMBEROFCARDS.
 */
package com.zenrarel.VideoPoker;

/**
 * Settings of the old video poker: frame rate, cards in a hand, preferences file and the names of
 * the paying hands in pay table order (index = combination - 1).
 */
public class VPGlobal {

	public static final double FPS = 26.0;

	public static final int NUMBEROFCARDS = 5;

	public static final String PREFS_NAME = "VIDEOPOKER";

	public static final String[] ScoreBoardTitleStrings = { "ROYAL FLUSH", "STRAIGHT FLUSH",
			"FOUR OF A KIND", "FULL HOUSE", "FLUSH", "STRAIGHT", "THREE OF A KIND", "TWO PAIRS",
			"JACKS OR BETTER" };
}
