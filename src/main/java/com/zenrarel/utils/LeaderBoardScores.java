/*
 * Plain row of leaderboard text with every field held as a string; LeaderBoardComparator parses
 * the score from it when sorting.
 */
package com.zenrarel.utils;

/**
 * One row of a leaderboard: player name, platform, score, country code and position.
 */
public class LeaderBoardScores {

	/**
	 * All fields start as "", so getters return null only after a setter was given null.
	 */
	private String playerName = "";
	private String playerPlatform = "";
	private String playerScore = "";
	private String playerCountry = "";
	private String playerPosition = "";

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getPlayerPlatform() {
		return playerPlatform;
	}

	public void setPlayerPlatform(String playerPlatform) {
		this.playerPlatform = playerPlatform;
	}

	public String getPlayerScore() {
		return playerScore;
	}

	/**
	 * The score is kept as text; a value that is not a whole number sorts last in
	 * LeaderBoardComparator.
	 */
	public void setPlayerScore(String playerScore) {
		this.playerScore = playerScore;
	}

	public String getPlayerCountry() {
		return playerCountry;
	}

	public void setPlayerCountry(String playerCountry) {
		this.playerCountry = playerCountry;
	}

	public String getPlayerPosition() {
		return playerPosition;
	}

	public void setPlayerPosition(String playerPosition) {
		this.playerPosition = playerPosition;
	}
}
