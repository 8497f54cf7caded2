package com.pelrorex.analysis.betstats.pojos;

import java.util.Date;

/**
 * One past match of a team or of a head to head. Scores stay as the strings received;
 * winnerCode is "1" for a home win, "2" for an away win and "3" for a draw.
 */
public class HistoryGame {

	private String homeTeam;
	private String awayTeam;
	private String homeTeamScore;
	private String awayTeamScore;
	private String winnerCode;
	private String tournament;
	private Date matchDateTime;

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getAwayTeam() {
		return awayTeam;
	}

	public void setAwayTeam(String awayTeam) {
		this.awayTeam = awayTeam;
	}

	public String getHomeTeamScore() {
		return homeTeamScore;
	}

	public void setHomeTeamScore(String homeTeamScore) {
		this.homeTeamScore = homeTeamScore;
	}

	public String getAwayTeamScore() {
		return awayTeamScore;
	}

	public void setAwayTeamScore(String awayTeamScore) {
		this.awayTeamScore = awayTeamScore;
	}

	public String getWinnerCode() {
		return winnerCode;
	}

	public void setWinnerCode(String winnerCode) {
		this.winnerCode = winnerCode;
	}

	public String getTournament() {
		return tournament;
	}

	public void setTournament(String tournament) {
		this.tournament = tournament;
	}

	public Date getMatchDateTime() {
		return matchDateTime;
	}

	public void setMatchDateTime(Date matchDateTime) {
		this.matchDateTime = matchDateTime;
	}
}
