/*
 * Lists the two weight units, each pairing a descriptive id with a unit id. Both ids are fixed at
 * construction and returned by getters.
 */
package com.syvevex.crossfittimer.models;

import com.syvevex.intervaltimer.R;

public enum WeightUnit {
	KG(R.string.kg_title, R.string.kg),
	LBS(R.string.lbs_title, R.string.lb);

	private final int unitDescr;
	private final int unitRes;

	WeightUnit(int unitDescr, int unitRes) {
		this.unitDescr = unitDescr;
		this.unitRes = unitRes;
	}

	public final int getUnitDescr() {
		return unitDescr;
	}

	public final int getUnitRes() {
		return unitRes;
	}
}
