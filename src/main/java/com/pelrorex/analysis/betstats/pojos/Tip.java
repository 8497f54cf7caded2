/*
 * Carries one match row with its league, teams, time, scores, status flags and league flag image.
 * Each field is only stored and returned through its getter and setter. The default constructor
 * leaves object fields null and matchID at 0.
 */
package com.pelrorex.analysis.betstats.pojos;

import android.graphics.Bitmap;

import java.util.Date;

public class Tip {

	/**
	 * The only numeric field; it reads 0 until set, while leagueID is kept as text.
	 */
	private int matchID;
    private String leagueID;
    private String minute;
    /**
     * Status values are strings, not booleans, so their meaning depends on the text the setter is
     * given, and several can be set at once.
     */
    private String hasFinished;
    private String isHalfTime;
    private String willStart;
    private String isPostponed;
    private String isLive;
    /**
     * imgName and flag are independent: setting a name does not load an image, and a flag can be
     * set with no name.
     */
    private String imgName;
    private String leagueName;
    /**
     * Stored as the given mutable Date, so later changes to that object show through
     * getMatchDateTime.
     */
    private Date matchDateTime;
    
    private String teamAName;
    private String teamBName;
    
    private String score;
    
    /**
     * Half-time score, held apart from score; neither is derived from the other.
     */
    private String scoreHT;	
    
    private Bitmap flag;

    

	public int getMatchID() {
		return matchID;
	}



	public void setMatchID(int matchID) {
		this.matchID = matchID;
	}



	public String getLeagueID() {
		return leagueID;
	}



	public void setLeagueID(String leagueID) {
		this.leagueID = leagueID;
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



	public String getMinute() {
		return minute;
	}



	public void setMinute(String minute) {
		this.minute = minute;
	}



	public String getIsPostponed() {
		return isPostponed;
	}



	public void setIsPostponed(String isPostponed) {
		this.isPostponed = isPostponed;
	}



	public String getImgName() {
		return imgName;
	}



	public void setImgName(String imgName) {
		this.imgName = imgName;
	}



	public String getLeagueName() {
		return leagueName;
	}



	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}



	public Date getMatchDateTime() {
		return matchDateTime;
	}



	public void setMatchDateTime(Date matchDateTime) {
		this.matchDateTime = matchDateTime;
	}



	public String getIsLive() {
		return isLive;
	}



	public void setIsLive(String isLive) {
		this.isLive = isLive;
	}



	public String getScoreHT() {
		return scoreHT;
	}



	public void setScoreHT(String scoreHT) {
		this.scoreHT = scoreHT;
	}



	public String getScore() {
		return score;
	}



	public void setScore(String score) {
		this.score = score;
	}



	public String getTeamAName() {
		return teamAName;
	}



	public void setTeamAName(String teamAName) {
		this.teamAName = teamAName;
	}



	public String getTeamBName() {
		return teamBName;
	}



	public void setTeamBName(String teamBName) {
		this.teamBName = teamBName;
	}



	public Bitmap getFlag() {
		return flag;
	}



	public void setFlag(Bitmap flag) {
		this.flag = flag;
	}
    
    
}
