/*
 * Holds one league-table row as strings: position, team name, matches, wins, draws, losses and
 * points. Each value is stored as received, with no parsing, so nothing here checks it or does
 * arithmetic with it.
 */
package com.pelrorex.analysis.betstats.pojos;

/**
 * One row of a league table. Position and points are text, as they are shown.
 */
public class Standing {

	private String position;
	private String teamName;
	/**
	 * The totals are not checked against each other, so matchesTotal need not equal the sum of the
	 * three results.
	 */
	private String matchesTotal;
	private String winTotal;
	private String drawTotal;
	private String lossTotal;
	private String points;

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getMatchesTotal() {
		return matchesTotal;
	}

	public void setMatchesTotal(String matchesTotal) {
		this.matchesTotal = matchesTotal;
	}

	public String getWinTotal() {
		return winTotal;
	}

	public void setWinTotal(String winTotal) {
		this.winTotal = winTotal;
	}

	public String getDrawTotal() {
		return drawTotal;
	}

	public void setDrawTotal(String drawTotal) {
		this.drawTotal = drawTotal;
	}

	public String getLossTotal() {
		return lossTotal;
	}

	public void setLossTotal(String lossTotal) {
		this.lossTotal = lossTotal;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}
}
