package com.pelrorex.analysis.betstats.pojos;

import java.util.ArrayList;

/**
 * One odds market, such as "Winner", with its rows.
 */
public class Group {

	private String name;
	private ArrayList<Child> items;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<Child> getItems() {
		return items;
	}

	public void setItems(ArrayList<Child> items) {
		this.items = items;
	}
}
