/*
 * Holds one bookmaker's price entry for a match: the company's code, name and logo, the odd type
 * and group, and up to three values as text.
 */
package com.pelrorex.analysis.betstats.pojos;

import android.graphics.Bitmap;

public class Odd {

	
	private String betCompanyCode;
	private String betCompanyName;
	private String oddTypeName;
	/**
	 * The three value slots are strings; nothing here parses them or says how many a given odd
	 * type fills, so unused slots stay null.
	 */
	private String oddValue;
	private String oddValue2;
	private String oddValue3;
	
    private String otGroup;
    	
	/**
	 * Logo bitmap, stored by reference and null until set.
	 */
	private Bitmap betCompanyLogo;
	
	public String getBetCompanyName() {
		return betCompanyName;
	}
	public void setBetCompanyName(String betCompanyName) {
		this.betCompanyName = betCompanyName;
	}
	public String getOddValue() {
		return oddValue;
	}
	public void setOddValue(String oddValue) {
		this.oddValue = oddValue;
	}
	public String getOddTypeName() {
		return oddTypeName;
	}
	public void setOddTypeName(String oddTypeName) {
		this.oddTypeName = oddTypeName;
	}
	public Bitmap getBetCompanyLogo() {
		return betCompanyLogo;
	}
	public void setBetCompanyLogo(Bitmap betCompanyLogo) {
		this.betCompanyLogo = betCompanyLogo;
	}
	public String getBetCompanyCode() {
		return betCompanyCode;
	}
	public void setBetCompanyCode(String betCompanyCode) {
		this.betCompanyCode = betCompanyCode;
	}
	public String getOtGroup() {
		return otGroup;
	}
	public void setOtGroup(String otGroup) {
		this.otGroup = otGroup;
	}
	public String getOddValue2() {
		return oddValue2;
	}
	public void setOddValue2(String oddValue2) {
		this.oddValue2 = oddValue2;
	}
	public String getOddValue3() {
		return oddValue3;
	}
	public void setOddValue3(String oddValue3) {
		this.oddValue3 = oddValue3;
	}
	
}
