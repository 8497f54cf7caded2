/*
 * Holds one league's id, name, two year numbers, image name and decoded flag. The fields are set
 * one by one through setters that do no checks.
 */
package com.pelrorex.analysis.betstats.pojos;

import android.graphics.Bitmap;

/**
 * One league of the league feed, with its flag.
 */
public class League {

	private int leagueID;
	private String leagueName;
	private int year1;
	private int year2;
	private String imgName;
	/**
	 * The flag is kept as a decoded Bitmap, separate from imgName. It stays null until set.
	 */
	private Bitmap flag;

	public int getLeagueID() {
		return leagueID;
	}

	public void setLeagueID(int leagueID) {
		this.leagueID = leagueID;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public int getYear1() {
		return year1;
	}

	public void setYear1(int year1) {
		this.year1 = year1;
	}

	public int getYear2() {
		return year2;
	}

	public void setYear2(int year2) {
		this.year2 = year2;
	}

	public String getImgName() {
		return imgName;
	}

	public void setImgName(String imgName) {
		this.imgName = imgName;
	}

	public Bitmap getFlag() {
		return flag;
	}

	public void setFlag(Bitmap flag) {
		this.flag = flag;
	}
}
