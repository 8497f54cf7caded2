package com.pelrorex.analysis.betstats.pojos;

/**
 * User configuration. The notification language stays null until set, and the settings
 * screen then uses "en".
 */
public class Configuration {

	private String languageForNotifications;

	public String getLanguageForNotifications() {
		return languageForNotifications;
	}
}
