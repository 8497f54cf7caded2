/*
 * Holds everything shown about one match: teams, score, timing, officials, predictions, poll
 * results, odds, lineups, form and standings. It is a plain mutable holder with the default
 * constructor, so every field starts null until its setter is called, and nothing checks or
 * derives one field from another. Getters return the stored objects themselves, so a caller that
 * changes a returned list, Date or Bitmap changes this Game too.
 */
package com.pelrorex.analysis.betstats.pojos;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Date;

public class Game {

	//home team and away team names
	private String homeTeam;
	private String awayTeam;

	private String tournament;
	/**
	 * Kept as the given Date object, not a copy; calling setTime on it or on the getter's result
	 * changes this game's date.
	 */
	private Date matchDateTime;

	private String venue;
	private String referee;

	// home team and away team current score
	private String homeScore;	
	private String awayScore;

	/**
	 * Separate from homeScore and awayScore; setting one never updates the others, so whoever
	 * fills a Game must keep them consistent.
	 */
	private String score;	

	private String homeTeamManager;
	private String awayTeamManager;

	/**
	 * Kept as text exactly as supplied; nothing here parses it as a number, so non-numeric text is
	 * accepted.
	 */
	private String minute;
	private String statusName;

	//flags for home team and away team 
	private Bitmap homeTeamFlag;
	private Bitmap awayTeamFlag;	

	//Winner team code
	private String winnerCode;	

	private String homeTeamFormation;
	private String awayTeamFormation;

	private String homeTeamNews;
	private String awayTeamNews;

	/**
	 * The three prediction values are free text with no format enforced here.
	 */
	private String predictionSpot;
	private String predictionOver;
	private String predictionGoal;

	/**
	 * Stays null, not empty, until setOdds is called, so readers must handle a missing list.
	 */
	private ArrayList<Odd> odds;

	/**
	 * Three lists of the same element type; the field a list is stored in is the only thing that
	 * tells head-to-head games from each team's recent results.
	 */
	private ArrayList<HistoryGame> head2head;
	private ArrayList<HistoryGame> latestResultsHomeTeam;
	private ArrayList<HistoryGame> latestResultsAwayTeam;

	/**
	 * Home and away lineups are stored separately; nothing checks their sizes or that a player
	 * appears in only one.
	 */
	private ArrayList<Player> homeTeamLineup;
	private ArrayList<Player> awayTeamLineup;

	private ArrayList<Standing> standings;
	
	//Polls
	private String vote1Percentage;
	/**
	 * Stored as text; nothing here checks that the three percentages are numbers or add up to 100.
	 */
	private String voteXPercentage;
	private String vote2Percentage;

	//injured and missing players
	private String missingPlayersHomeTeam;
	private String missingPlayersAwayTeam;

	/**
	 * Country identifier, name and flag are set independently, so a flag can be present without
	 * the name or the reverse.
	 */
	private String countryId;
	private String country;
	private Bitmap countryFlag;

	/**
	 * Null until set; like the other lists it is never created inside this class.
	 */
	private ArrayList<MatchForm> matchForms;	    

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

	public Bitmap getHomeTeamFlag() {
		return homeTeamFlag;
	}

	public void setHomeTeamFlag(Bitmap homeTeamFlag) {
		this.homeTeamFlag = homeTeamFlag;
	}

	public Bitmap getAwayTeamFlag() {
		return awayTeamFlag;
	}

	public void setAwayTeamFlag(Bitmap awayTeamFlag) {
		this.awayTeamFlag = awayTeamFlag;
	}	

	public String getVenue() {
		return venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public String getReferee() {
		return referee;
	}

	public void setReferee(String referee) {
		this.referee = referee;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getWinnerCode() {
		return winnerCode;
	}

	public void setWinnerCode(String winnerCode) {
		this.winnerCode = winnerCode;
	}	

	/**
	 * Returns the stored list itself; adding or removing entries through it changes this Game.
	 */
	public ArrayList<HistoryGame> getLatestResultsHomeTeam() {
		return latestResultsHomeTeam;
	}

	public void setLatestResultsHomeTeam(ArrayList<HistoryGame> latestResultsHomeTeam) {
		this.latestResultsHomeTeam = latestResultsHomeTeam;
	}

	public ArrayList<HistoryGame> getLatestResultsAwayTeam() {
		return latestResultsAwayTeam;
	}

	public void setLatestResultsAwayTeam(ArrayList<HistoryGame> latestResultsAwayTeam) {
		this.latestResultsAwayTeam = latestResultsAwayTeam;
	}
	
	public ArrayList<MatchForm> getMatchForms() {
		return matchForms;
	}

	public void setMatchForms(ArrayList<MatchForm> matchForms) {
		this.matchForms = matchForms;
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

	/**
	 * The flag is stored by reference; recycling that Bitmap elsewhere leaves this Game holding a
	 * recycled image.
	 */
	public void setCountryFlag(Bitmap bitmap) {
		this.countryFlag = bitmap;
	}

	public ArrayList<HistoryGame> getHead2head() {
		return head2head;
	}

	public void setHead2head(ArrayList<HistoryGame> head2head) {
		this.head2head = head2head;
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

	public String getHomeTeamManager() {
		return homeTeamManager;
	}

	public void setHomeTeamManager(String homeTeamManager) {
		this.homeTeamManager = homeTeamManager;
	}

	public String getAwayTeamManager() {
		return awayTeamManager;
	}

	public void setAwayTeamManager(String awayTeamManager) {
		this.awayTeamManager = awayTeamManager;
	}

	public String getMinute() {
		return minute;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}	

	public String getHomeTeamFormation() {
		return homeTeamFormation;
	}

	public void setHomeTeamFormation(String homeTeamFormation) {
		this.homeTeamFormation = homeTeamFormation;
	}

	public String getAwayTeamFormation() {
		return awayTeamFormation;
	}

	public void setAwayTeamFormation(String awayTeamFormation) {
		this.awayTeamFormation = awayTeamFormation;
	}

	public String getHomeTeamNews() {
		return homeTeamNews;
	}

	public void setHomeTeamNews(String homeTeamNews) {
		this.homeTeamNews = homeTeamNews;
	}

	public String getAwayTeamNews() {
		return awayTeamNews;
	}

	public void setAwayTeamNews(String awayTeamNews) {
		this.awayTeamNews = awayTeamNews;
	}

	/**
	 * Returns null when setOdds was never called.
	 */
	public ArrayList<Odd> getOdds() {
		return odds;
	}

	public void setOdds(ArrayList<Odd> odds) {
		this.odds = odds;
	}

	public ArrayList<Player> getHomeTeamLineup() {
		return homeTeamLineup;
	}

	public void setHomeTeamLineup(ArrayList<Player> homeTeamLineup) {
		this.homeTeamLineup = homeTeamLineup;
	}

	public ArrayList<Player> getAwayTeamLineup() {
		return awayTeamLineup;
	}

	public void setAwayTeamLineup(ArrayList<Player> awayTeamLineup) {
		this.awayTeamLineup = awayTeamLineup;
	}

	public ArrayList<Standing> getStandings() {
		return standings;
	}

	public void setStandings(ArrayList<Standing> standings) {
		this.standings = standings;
	}

	public String getPredictionSpot() {
		return predictionSpot;
	}

	public void setPredictionSpot(String predictionSpot) {
		this.predictionSpot = predictionSpot;
	}

	public String getPredictionOver() {
		return predictionOver;
	}

	public void setPredictionOver(String predictionOver) {
		this.predictionOver = predictionOver;
	}

	public String getPredictionGoal() {
		return predictionGoal;
	}

	public void setPredictionGoal(String predictionGoal) {
		this.predictionGoal = predictionGoal;
	}	

	/**
	 * Returns the text as it was set, with no percent sign added or removed.
	 */
	public String getVote1Percentage() {
		return vote1Percentage;
	}

	public void setVote1Percentage(String vote1Percentage) {
		this.vote1Percentage = vote1Percentage;
	}

	public String getVoteXPercentage() {
		return voteXPercentage;
	}

	public void setVoteXPercentage(String voteXPercentage) {
		this.voteXPercentage = voteXPercentage;
	}

	public String getVote2Percentage() {
		return vote2Percentage;
	}

	public void setVote2Percentage(String vote2Percentage) {
		this.vote2Percentage = vote2Percentage;
	}

	/**
	 * A single string for all missing home players, not a list; any separator inside it is
	 * whatever the setter was given.
	 */
	public String getMissingPlayersHomeTeam() {
		return missingPlayersHomeTeam;
	}

	public void setMissingPlayersHomeTeam(String missingPlayersHomeTeam) {
		this.missingPlayersHomeTeam = missingPlayersHomeTeam;
	}

	public String getMissingPlayersAwayTeam() {
		return missingPlayersAwayTeam;
	}

	public void setMissingPlayersAwayTeam(String missingPlayersAwayTeam) {
		this.missingPlayersAwayTeam = missingPlayersAwayTeam;
	}

}
