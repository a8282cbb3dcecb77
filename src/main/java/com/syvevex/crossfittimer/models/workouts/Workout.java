/*
 * Defines a stored workout as a Realm object keyed by id. It holds a name, content text, category
 * and type as enum ordinals, timing values, a timer sequence, a favorite flag and a list of
 * WorkoutRecord results. The short-named methods are the proxy interface's field accessors. Every
 * public getter and setter goes through them rather than touching fields directly, so overriding
 * implementations of those methods take effect. Enum getters turn stored ordinals back into
 * constants with values(), and enum setters store ordinal() values.
 */
package com.syvevex.crossfittimer.models.workouts;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvevex.crossfittimer.models.TimerSequence;
import com.syvevex.crossfittimer.models.WorkoutType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvevex_crossfittimer_models_workouts_WorkoutRealmProxyInterface;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class Workout extends RealmObject implements Parcelable, com_syvevex_crossfittimer_models_workouts_WorkoutRealmProxyInterface {
	/**
	 * The no-argument constructor fills this with a random UUID string, and setId can replace it.
	 */
	@PrimaryKey
	private String id;
	private String name;
	private String content;
	/**
	 * Stores a WorkoutCategory ordinal, which getCategory turns back into a constant.
	 */
	private int workoutCategory;
	/**
	 * Stores a WorkoutType ordinal, which getType converts back.
	 */
	private int workoutType;
	private int workSeconds;
	private int roundCount;
	private int restSeconds;
	private TimerSequence timerSequence;
	private int sequenceOrdinal;
	/**
	 * Read by Z and isRecordable, and written by y0 and setRecordable.
	 */
	private boolean isFavorite;
	private RealmList<WorkoutRecord> records;
	private int workoutOrdinal;
	public static final Workout.Companion companion = new Workout.Companion(null);
	public static final Parcelable.Creator<Workout> CREATOR = new Parcelable.Creator<Workout>() {
		@Override
		public Workout createFromParcel(Parcel source) {
			Intrinsics.checkParameterIsNotNull(source, "source");
			return new Workout(source);
		}

		@Override
		public Workout[] newArray(int size) {
			return new Workout[size];
		}
	};

	public Workout() {
		// When this instance is a RealmObjectProxy subclass, its object context is injected before
		// the default values below are assigned.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// Sets the defaults: a fresh UUID as id, an empty name and content, category USER_CREATED
		// (ordinal 6) and type FOR_TIME (ordinal 0). It also sets one round, -1 for rest seconds,
		// sequence ordinal and workout ordinal, and an empty records list. workSeconds,
		// timerSequence and isFavorite are not assigned, so they keep 0, null and false.
		String uuid = UUID.randomUUID().toString();
		c(uuid);
		h("");
		M0(WorkoutCategory.USER_CREATED.ordinal());
		g(WorkoutType.FOR_TIME.ordinal());
		n(1);
		O(-1);
		L0(-1);
		k("");
		P0(new RealmList<>());
		C0(-1);
	}

	// The parcel's contents are not read; a fresh workout is created instead.
	public Workout(Parcel source) {
		// Calling this() first gives a parcel-built workout the same defaults and a new random id.
		this();
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// Nothing is written, matching Workout(Parcel).
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		Intrinsics.checkParameterIsNotNull(dest, "dest");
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
	public int f() {
		return workSeconds;
	}

	@Override
	public void g(int type) {
		this.workoutType = type;
	}

	@Override
	public void h(String name) {
		this.name = name;
	}

	@Override
	public void k(String descr) {
		this.content = descr;
	}

	@Override
	public String m() {
		return content;
	}

	@Override
	public void n(int roundCount) {
		this.roundCount = roundCount;
	}

	public final boolean isSameAs(Workout other) {
		Intrinsics.checkParameterIsNotNull(other, "other");
		// Compares content, not identity. Name, category, type, work seconds, round count, rest
		// seconds, sequence ordinal, timer sequence, content text and the isFavorite flag must all
		// match. id, records and workoutOrdinal are ignored, so two workouts with different ids
		// can still count as the same. Name, timer sequence and content are compared
		// null-tolerantly through areEqual.
		return Intrinsics.areEqual(o(), other.o()) && this.getCategory() == other.getCategory() && this.getType() == other.getType() && f() == other.f() && b() == other.b() && s() == other.s() && x() == other.x() && Intrinsics.areEqual(Q(), other.Q()) && Intrinsics.areEqual(m(), other.m()) && Z() == other.Z();
	}

	public final int getWorkSeconds() {
		return f();
	}

	public final TimerSequence getTimerSequence() {
		return Q();
	}

	public final WorkoutCategory getCategory() {
		// Indexes values() with the stored ordinal, so 6 yields USER_CREATED. An ordinal outside
		// 0..7 throws ArrayIndexOutOfBoundsException.
		return WorkoutCategory.values()[w()];
	}

	@Override
	public RealmList C() {
		return this.records;
	}

	@Override
	public void C0(int workoutOrdinal) {
		this.workoutOrdinal = workoutOrdinal;
	}

	public final int getRestSeconds() {
		return s();
	}

	public final RealmList<WorkoutRecord> getRecords() {
		return C();
	}

	public final WorkoutType getType() {
		// Uses the same conversion for types: a stored 2 yields EMOM, and any value outside 0..4
		// throws.
		return WorkoutType.values()[e()];
	}

	public final boolean isRecordable() {
		// Reads the isFavorite field through Z.
		return Z();
	}

	@Override
	public int e() {
		return workoutType;
	}

	public final void setDescr(String value) {
		// Non-null setters like this one reject null with an exception before storing anything.
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		k(value);
	}

	public final void setRecordable(boolean value) {
		y0(value);
	}

	public final void setId(String value) {
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		c(value);
	}

	public final void setWorkoutOrdinal(int value) {
		C0(value);
	}

	@Override
	public void L0(int sequenceOrdinal) {
		this.sequenceOrdinal = sequenceOrdinal;
	}

	public final void setName(String value) {
		Intrinsics.checkParameterIsNotNull(value, "<set-?>");
		h(value);
	}

	@Override
	public void M0(int category) {
		this.workoutCategory = category;
	}

	public final void setSequenceIndex(int value) {
		L0(value);
	}

	public final void setRoundCount(int value) {
		n(value);
	}

	@Override
	public void O(int restSeconds) {
		this.restSeconds = restSeconds;
	}

	public final void setWorkSeconds(int value) {
		S(value);
	}

	@Override
	public void P0(RealmList records) {
		this.records = records;
	}

	public final void setTimerSequence(TimerSequence value) {
		A0(value);
	}

	@Override
	public TimerSequence Q() {
		return timerSequence;
	}

	public final void setRestSeconds(int value) {
		O(value);
	}

	@Override
	public int R() {
		return workoutOrdinal;
	}

	public final void setCategory(WorkoutCategory newCategory) {
		Intrinsics.checkParameterIsNotNull(newCategory, "newCategory");
		// Stores only the ordinal, so the stored value depends on the order of the WorkoutCategory
		// constants.
		M0(newCategory.ordinal());
	}

	@Override
	public void S(int workSeconds) {
		this.workSeconds = workSeconds;
	}

	public final void setType(WorkoutType newType) {
		Intrinsics.checkParameterIsNotNull(newType, "newType");
		// Likewise stores only WorkoutType's ordinal.
		g(newType.ordinal());
	}

	@Override
	public boolean Z() {
		return isFavorite;
	}

	@Override
	public void A0(TimerSequence timerSequence){
		this.timerSequence = timerSequence;
	}

	@Override
	public int b() {
		return roundCount;
	}

	@Override
	public void y0(boolean recordable){
		this.isFavorite = recordable;
	}

	@Override
	public int s() {
		return restSeconds;
	}

	public final String getDescrValue() {
		return m();
	}

	public final String getId() {
		return a();
	}

	@Override
	public int w() {
		return workoutCategory;
	}

	public final int getWorkoutOrdinal() {
		return R();
	}

	@Override
	public int x() {
		return sequenceOrdinal;
	}

	public final String getNameText() {
		return o();
	}

	@Override
	public String o() {
		return name;
	}

	public final int getSequenceOrdinalValue() {
		return x();
	}

	public final int getRoundCountValue() {
		return b();
	}

	/**
	 * Holds no state or methods. Its marker-taking constructor is the only public way to create
	 * one, and the static companion field uses it.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
