package com.pelrorex.analysis.betstats.pojos;

/**
 * One highlight of a team's form, such as a name and its value.
 */
public class MatchForm {

	private String teamName;
	private String formName;
	private String formValue;

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getFormName() {
		return formName;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public String getFormValue() {
		return formValue;
	}

	public void setFormValue(String formValue) {
		this.formValue = formValue;
	}
}
