/*
 * Enumerates the five workout types, each carrying a title id, a description id and a lowercase
 * analytics string. Workout stores a type as its ordinal and recovers it by indexing values(), so
 * reordering these constants changes the meaning of workouts already stored.
 */
package com.syvevex.crossfittimer.models;

import com.syvevex.intervaltimer.R;

public enum WorkoutType {
	FOR_TIME(R.string.for_time, R.string.for_time_descr, "for_time"),
	AMRAP(R.string.amrap, R.string.amrap_descr , "amrap"),
	EMOM(R.string.emom, R.string.emom_descr, "emom"),
	TABATA(R.string.tabata, R.string.tabata_descr , "tabata"),
	CUSTOM(R.string.custom, R.string.custom_descr, "custom");
	private final int descrRes;
	private final String analyticsStr;
	private final int titleRes;

	WorkoutType(int titleRes, int descrRes, String analyticsStr) {
		this.titleRes = titleRes;
		this.descrRes = descrRes;
		this.analyticsStr = analyticsStr;
	}

	public final String getAnalyticsStr() {
		return analyticsStr;
	}

	public final int getDescrRes() {
		return descrRes;
	}

	public final int getTitleRes() {
		return titleRes;
	}
}
