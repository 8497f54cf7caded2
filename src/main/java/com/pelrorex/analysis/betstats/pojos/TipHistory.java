/*
 * Holds one past prediction: the two teams, the match time, three prediction strings with a
 * matching apodoseis string for each, the final score, the league name and a decoded flag. Every
 * field is set and read through plain accessors.
 */
package com.pelrorex.analysis.betstats.pojos;

import android.graphics.Bitmap;
import java.util.Date;

/**
 * One past prediction with its result, odds and league flag.
 */
public class TipHistory {

	private String teamA;
	private String teamB;
	/**
	 * The match time is kept as a Date, so formatting it for display is left to whoever reads it.
	 */
	private Date matchDate;
	private String predictionGoal;
	private String predictionOver;
	private String predictionSpot;
	/**
	 * The score is kept as the text received and is not split into goals.
	 */
	private String score;
	private String league;
	/**
	 * The apodoseis fields pair one to one with the predictionSpot, predictionGoal and
	 * predictionOver fields above.
	 */
	private String apodoseisSpot;
	private String apodoseisGoal;
	private String apodoseisOver;
	/**
	 * The flag is a decoded Bitmap and stays null until set.
	 */
	private Bitmap flag;

	public String getTeamA() {
		return teamA;
	}

	public void setTeamA(String teamA) {
		this.teamA = teamA;
	}

	public String getTeamB() {
		return teamB;
	}

	public void setTeamB(String teamB) {
		this.teamB = teamB;
	}

	public Date getMatchDate() {
		return matchDate;
	}

	public void setMatchDate(Date matchDate) {
		this.matchDate = matchDate;
	}

	public String getPredictionGoal() {
		return predictionGoal;
	}

	public void setPredictionGoal(String predictionGoal) {
		this.predictionGoal = predictionGoal;
	}

	public String getPredictionOver() {
		return predictionOver;
	}

	public void setPredictionOver(String predictionOver) {
		this.predictionOver = predictionOver;
	}

	public String getPredictionSpot() {
		return predictionSpot;
	}

	public void setPredictionSpot(String predictionSpot) {
		this.predictionSpot = predictionSpot;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getLeague() {
		return league;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public String getApodoseisSpot() {
		return apodoseisSpot;
	}

	public void setApodoseisSpot(String apodoseisSpot) {
		this.apodoseisSpot = apodoseisSpot;
	}

	public String getApodoseisGoal() {
		return apodoseisGoal;
	}

	public void setApodoseisGoal(String apodoseisGoal) {
		this.apodoseisGoal = apodoseisGoal;
	}

	public String getApodoseisOver() {
		return apodoseisOver;
	}

	public void setApodoseisOver(String apodoseisOver) {
		this.apodoseisOver = apodoseisOver;
	}

	public Bitmap getFlag() {
		return flag;
	}

	public void setFlag(Bitmap flag) {
		this.flag = flag;
	}
}
