package com.pelrorex.analysis.betstats.pojos;

import android.graphics.Bitmap;

/**
 * One row of an odds group: up to three names or values and the bookmaker logo, drawn
 * at a width taken from the screen.
 */
public class Child {

	private String name;
	private String name2;
	private String name3;
	private Bitmap betCompanyLogo;
	private int widthPixels;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public String getName3() {
		return name3;
	}

	public void setName3(String name3) {
		this.name3 = name3;
	}

	public Bitmap getBetCompanyLogo() {
		return betCompanyLogo;
	}

	public void setBetCompanyLogo(Bitmap betCompanyLogo) {
		this.betCompanyLogo = betCompanyLogo;
	}

	public int getWidthPixels() {
		return widthPixels;
	}

	public void setWidthPixels(int widthPixels) {
		this.widthPixels = widthPixels;
	}
}
