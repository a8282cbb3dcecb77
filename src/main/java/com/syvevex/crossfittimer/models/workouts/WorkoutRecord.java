/*
 * Defines one stored workout result as a Realm object keyed by a random UUID. It holds a
 * timestamp, rounds, reps, weight, notes, a list of longs and a completed flag. As in Workout, the
 * short-named methods are the proxy interface accessors, and every public getter and setter
 * delegates to them. Workout keeps these results in its records list.
 */
package com.syvevex.crossfittimer.models.workouts;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvevex_crossfittimer_models_workouts_WorkoutRecordRealmProxyInterface;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public class WorkoutRecord extends RealmObject implements com_syvevex_crossfittimer_models_workouts_WorkoutRecordRealmProxyInterface {
	@PrimaryKey
	private String id;
	private long timestamp;
	private int roundsValue;
	private int repsValue;
	private float weightValue;
	private String notesValue;
	/**
	 * Set only through i, and read through b and getLongsValue.
	 */
	private RealmList<Long> longs;
	/**
	 * Set to true by the constructor and changed only through j0.
	 */
	private boolean completed;

	public WorkoutRecord() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// A new record starts with a fresh UUID id, an empty longs list, empty notes and completed
		// set to true. timestamp, rounds, reps and weight keep 0 until their setters run.
		String uuid = UUID.randomUUID().toString();
		Intrinsics.checkExpressionValueIsNotNull(uuid, "randomUUID().toString()");
		c(uuid);
		i(new RealmList<>());
		e0("");
		j0(true);
	}

	@Override
	public String a() {
		return this.id;
	}

	@Override
	public void c(String uuid) {
		this.id = uuid;
	}

	@Override
	public void F0(int repsValue) {
		this.repsValue = repsValue;
	}

	@Override
	public void J(float weightValue) {
		this.weightValue = weightValue;
	}

	@Override
	public int M() {
		return roundsValue;
	}

	@Override
	public String U() {
		return notesValue;
	}

	@Override
	public boolean Z0() {
		return completed;
	}

	@Override
	public RealmList b() {
		return longs;
	}

	@Override
	public float b0() {
		return weightValue;
	}

	@Override
	public void e0(String notesValue) {
		this.notesValue = notesValue;
	}

	public final void setTimestampValue(long value) {
		z(value);
	}

	@Override
	public void i(RealmList longs) {
		this.longs = longs;
	}

	@Override
	public void j0(boolean completed) {
		this.completed = completed;
	}

	@Override
	public long l() {
		return timestamp;
	}

	public final void setNotesText(String value) {
		// Rejects null, so notes stay a string; they start as an empty string rather than null.
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		e0(value);
	}

	public final void setRoundsValue(int value) {
		u(value);
	}

	public final void setRepsValue(int value) {
		F0(value);
	}

	public final void setWeightValue(float value) {
		J(value);
	}

	public final long getTimestampValue() {
		return l();
	}

	@Override
	public void u(int roundsValue) {
		this.roundsValue = roundsValue;
	}

	public final String getUuidValue() {
		return a();
	}

	public final String getNotesValue() {
		return U();
	}

	public final int getRoundsValue() {
		return M();
	}

	@Override
	public int x0() {
		return repsValue;
	}

	public final RealmList<Long> getLongsValue() {
		return b();
	}

	public final int getRepsValue() {
		return x0();
	}

	@Override
	public void z(long timestamp) {
		this.timestamp = timestamp;
	}

	public final float getWeightValue() {

		return b0();
	}

}
