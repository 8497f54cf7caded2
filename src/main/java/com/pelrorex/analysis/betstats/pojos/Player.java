/*
 * Plain holder for a player's name and position text. Both start null and are returned as stored.
 */
package com.pelrorex.analysis.betstats.pojos;

/**
 * One player of a possible lineup.
 */
public class Player {

	private String name;
	private String position;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}
}
