/*
 * Holds the short summary of one match used for a list entry: league and flag, date both as text
 * and as Date, the two teams, three predictions, score and live-status flags. Fields are only
 * stored and returned, and none is derived from another. The no-argument constructor leaves all of
 * them null.
 */
package com.pelrorex.analysis.betstats.pojos;

import android.graphics.Bitmap;

import java.util.Date;

public class GameList {

	/**
	 * Not set by the full constructor; stays null unless setMatchId is called afterward.
	 */
	private String matchId;
	
	private Bitmap flag;
	private String league;
	/**
	 * The text date and matchDateTime are stored side by side; setting one leaves the other
	 * unchanged.
	 */
	private String matchDate;
	private Date matchDateTime;
	
	private String teamA;
	private String teamB;
	
	private String predictionGoal;
	private String predictionOver;
	private String predictionSpot;
	
	private String score;
	private String country, countryId;
	private Bitmap countryFlag;
	
	/**
	 * Match state is kept as four separate strings, so nothing stops more than one of them reading
	 * as true; callers compare the text themselves.
	 */
	private String isLive;
	private String hasFinished;
	private String isHalfTime;
	private String willStart;
	
	/**
	 * minute, homeScore, awayScore and the three country fields are not constructor parameters;
	 * they are filled only through their setters.
	 */
	private String minute;
	

	private String homeScore;	
	private String awayScore;
	
	
	public String getMatchId() {
		return matchId;
	}



	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}



	public String getMinute() {
		return minute;
	}



	public void setMinute(String minute) {
		this.minute = minute;
	}



	public String getIsLive() {
		return isLive;
	}



	public void setIsLive(String isLive) {
		this.isLive = isLive;
	}



	public String getHasFinished() {
		return hasFinished;
	}



	public void setHasFinished(String hasFinished) {
		this.hasFinished = hasFinished;
	}



	public String getIsHalfTime() {
		return isHalfTime;
	}



	public void setIsHalfTime(String isHalfTime) {
		this.isHalfTime = isHalfTime;
	}



	public String getWillStart() {
		return willStart;
	}



	public void setWillStart(String willStart) {
		this.willStart = willStart;
	}

	


	public String getHomeScore() {
		return homeScore;
	}



	public void setHomeScore(String homeScore) {
		this.homeScore = homeScore;
	}



	public String getAwayScore() {
		return awayScore;
	}



	public void setAwayScore(String awayScore) {
		this.awayScore = awayScore;
	}
	
	
	/**
	 * Assigns its fourteen arguments positionally to the matching fields. Most are Strings in a
	 * row, so passing two of them in the wrong order still compiles; for example predictionGoal
	 * comes before predictionOver and predictionSpot here.
	 */
	public GameList(Bitmap flag, String league, String matchDate, Date matchDateTime, String teamA, String teamB, String predictionGoal,
			String predictionOver, String predictionSpot, String score,
			String isLive, String hasFinished, String isHalfTime, String willStart) {
		super();
		this.flag = flag;
		this.league = league;
		this.matchDate = matchDate;
		this.matchDateTime = matchDateTime;
		this.teamA = teamA;
		this.teamB = teamB;
		this.predictionGoal = predictionGoal;
		this.predictionOver = predictionOver;
		this.predictionSpot = predictionSpot;
		this.score = score;
		this.isLive = isLive;
		this.hasFinished = hasFinished;
		this.isHalfTime = isHalfTime;
		this.willStart = willStart;
	}
	
	
	/**
	 * Leaves every field null so the setters can fill the entry piece by piece.
	 */
	public GameList(){
		
	}


	public void Tip(){
		
	}



	public Bitmap getFlag() {
		return flag;
	}



	public void setFlag(Bitmap flag) {
		this.flag = flag;
	}



	public String getLeague() {
		return league;
	}



	public void setLeague(String league) {
		this.league = league;
	}



	public String getMatchDate() {
		return matchDate;
	}



	public void setMatchDate(String matchDate) {
		this.matchDate = matchDate;
	}



	public Date getMatchDateTime() {
		return matchDateTime;
	}



	public void setMatchDateTime(Date matchDateTime) {
		this.matchDateTime = matchDateTime;
	}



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


	/**
	 * One combined score string, independent of homeScore and awayScore, which the full
	 * constructor does not set.
	 */
	public String getScore() {
		return score;
	}



	public void setScore(String score) {
		this.score = score;
	}



	public String getCountry() {
		return country;
	}



	public void setCountry(String country) {
		this.country = country;
	}



	public String getCountryId() {
		return countryId;
	}



	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}



	public Bitmap getCountryFlag() {
		return countryFlag;
	}



	public void setCountryFlag(Bitmap countryFlag) {
		this.countryFlag = countryFlag;
	}
	
	
	
}
