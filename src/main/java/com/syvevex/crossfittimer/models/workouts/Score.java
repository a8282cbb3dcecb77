/*
 * Holds one result entry as an immutable Parcelable value: an optional workout name and
 * description, time, reps and weight, a list of round values, notes and a date in milliseconds.
 * Instances come from the constructors, or from copy and copyWithDefaults, which build a new Score
 * rather than change one. Creator rebuilds a Score by reading fields back in exactly the order
 * writeToParcel writes them. equals and hashCode cover all ten fields, so two scores match only
 * when every field, date included, matches.
 */
package com.syvevex.crossfittimer.models.workouts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Score implements Parcelable {
	private final boolean shouldAskForWorkoutName;
	private final boolean shouldAskForTime;
	private final String workoutName;
	private final String workoutDescr;
	private final long date;
	/**
	 * time, reps and weight are boxed so that null can mean "not entered", and writeToParcel keeps
	 * that distinction with a presence flag.
	 */
	private final Integer time;
	/**
	 * Must be non-null. hashCode and writeToParcel dereference it without a check, and every
	 * default uses an empty list.
	 */
	private final List<Long> rounds;
	private final Integer reps;
	private final Float weight;
	private final String notes;
	/**
	 * Rebuilds scores from parcels written by writeToParcel.
	 */
	public static final Parcelable.Creator<Score> CREATOR = new Creator();

	public Score(boolean shouldAskForWorkoutName,
	             boolean shouldAskForTime,
	             String workoutName,
	             String workoutDescr,
	             long date,
	             Integer time,
	             List<Long> rounds,
	             Integer reps,
	             Float weight,
	             String notes) {
		this.shouldAskForWorkoutName = shouldAskForWorkoutName;
		this.shouldAskForTime = shouldAskForTime;
		this.workoutName = workoutName;
		this.workoutDescr = workoutDescr;
		this.date = date;
		this.time = time;
		this.rounds = rounds;
		this.reps = reps;
		this.weight = weight;
		this.notes = notes;
	}

	public Score() {
		// Defaults every field to false, null or an empty list, except date, which is the current
		// time in milliseconds at construction.
		this(false, false, null, null, new Date().getTime(), null, CollectionsKt.emptyList(), null, null, null);
	}

	// Default-argument constructor: each bit set in mask selects that parameter's default value.
	public Score(boolean shouldAskForWorkoutName, boolean shouldAskForTime, String workoutName, String workoutDescr, long date, Integer time, List rounds, Integer reps, Float weight, String notes, int mask, DefaultConstructorMarker marker) {
		// For example, mask 20 (4 + 16) replaces workoutName with null and date with the current
		// time, while the other eight arguments pass through unchanged.
		this((mask & 1) != 0 ? false : shouldAskForWorkoutName,
				(mask & 2) != 0 ? false : shouldAskForTime,
				(mask & 4) != 0 ? null : workoutName,
				(mask & 8) != 0 ? null : workoutDescr,
				(mask & 16) != 0 ? new Date().getTime() : date,
				(mask & 32) != 0 ? null : time,
				(mask & 64) != 0 ? (List) CollectionsKt.emptyList() : rounds,
				(mask & 128) != 0 ? null : reps,
				(mask & 256) != 0 ? null : weight,
				(mask & 512) != 0 ? null : notes);
	}

	public static Score copyWithDefaults(Score score, boolean shouldAskForWorkoutName, boolean shouldAskForTime, String workoutName, String workoutDescr, long date, Integer time, List rounds, Integer reps, Float weight, String notes, int mask, Object unused) {
		// Each set mask bit keeps the existing score's value instead of the argument, using the
		// same bit order as the default constructor. For example, mask 513 (1 + 512) keeps
		// shouldAskForWorkoutName and notes from score and takes the other eight fields from the
		// arguments. The last parameter is ignored.
		return score.copy((mask & 1) != 0 ? score.shouldAskForWorkoutName : shouldAskForWorkoutName,
				(mask & 2) != 0 ? score.shouldAskForTime : shouldAskForTime,
				(mask & 4) != 0 ? score.workoutName : workoutName,
				(mask & 8) != 0 ? score.workoutDescr : workoutDescr,
				(mask & 16) != 0 ? score.date : date,
				(mask & 32) != 0 ? score.time : time,
				(mask & 64) != 0 ? score.rounds : rounds,
				(mask & 128) != 0 ? score.reps : reps,
				(mask & 256) != 0 ? score.weight : weight,
				(mask & 512) != 0 ? score.notes : notes);
	}

	public final Score copy(boolean shouldAskForWorkoutName, boolean shouldAskForTime, String workoutName, String workoutDescr, long date, Integer time, List<Long> rounds, Integer reps, Float weight, String notes) {
		// Rejects a null rounds list with an exception before construction; the public
		// constructors do not perform this check.
		Intrinsics.checkParameterIsNotNull(rounds, "rounds");
		return new Score(shouldAskForWorkoutName, shouldAskForTime, workoutName, workoutDescr, date, time, rounds, reps, weight, notes);
	}

	public final long getDate() {
		return this.date;
	}

	public final String getNotes() {
		return this.notes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final Integer getReps() {
		return this.reps;
	}

	@Override
	public boolean equals(Object other) {
		// Identical references skip the field checks and fall through to true. Any non-Score,
		// including null, returns false.
		if (this != other) {
			if (other instanceof Score) {
				Score score = (Score)other;
				if (this.shouldAskForWorkoutName != score.shouldAskForWorkoutName) {
					return false;
				}

				if (this.shouldAskForTime != score.shouldAskForTime) {
					return false;
				}

				// areEqual counts two nulls as equal and otherwise delegates to equals on the
				// first value.
				if (!Intrinsics.areEqual(this.workoutName, score.workoutName)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.workoutDescr, score.workoutDescr)) {
					return false;
				}

				if (this.date != score.date) {
					return false;
				}

				if (!Intrinsics.areEqual(this.time, score.time)) {
					return false;
				}

				// Lists compare element by element, so the same rounds in a different order make
				// two scores unequal.
				if (!Intrinsics.areEqual(this.rounds, score.rounds)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.reps, score.reps)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.weight, score.weight)) {
					return false;
				}

				if (!Intrinsics.areEqual(this.notes, score.notes)) {
					return false;
				}
			} else {
				return false;
			}
		}

		return true;
	}

	public final List<Long> getRounds() {
		return this.rounds;
	}

	public final boolean getShouldAskForTime() {
		return this.shouldAskForTime;
	}

	public final boolean getShouldAskForWorkoutName() {
		return this.shouldAskForWorkoutName;
	}

	@Override
	public int hashCode() {
		// Folds fields in declaration order with the multiplier 31, and a null contributes 0. For
		// instance, shouldAskForWorkoutName true and shouldAskForTime false give 1 * 31 + 0 = 31
		// before the name is folded in. Every field used by equals is included, which keeps equals
		// and hashCode consistent.
		int result = this.shouldAskForWorkoutName ? 1 : 0;
		result = result * 31 + (this.shouldAskForTime ? 1 : 0);
		result = result * 31 + (this.workoutName != null ? this.workoutName.hashCode() : 0);
		result = result * 31 + (this.workoutDescr != null ? this.workoutDescr.hashCode() : 0);
		// Long.hashCode reduces the 64-bit date to an int by XOR of its upper and lower halves.
		result = result * 31 + Long.hashCode(this.date);
		result = result * 31 + (this.time != null ? this.time.hashCode() : 0);
		result = result * 31 + this.rounds.hashCode();
		result = result * 31 + (this.reps != null ? this.reps.hashCode() : 0);
		result = result * 31 + (this.weight != null ? this.weight.hashCode() : 0);
		result = result * 31 + (this.notes != null ? this.notes.hashCode() : 0);
		return result;
	}

	public final Integer getTime2() {
		return this.time;
	}

	public final Float getWeight() {
		return this.weight;
	}

	public final String getWorkoutDescr() {
		return this.workoutDescr;
	}

	public final String getWorkoutName() {
		return this.workoutName;
	}

	@Override
	public String toString() {
		return "Score(shouldAskForWorkoutName=" + this.shouldAskForWorkoutName + ", shouldAskForTime=" + this.shouldAskForTime + ", workoutName=" + this.workoutName + ", workoutDescr=" + this.workoutDescr + ", date=" + this.date + ", time=" + this.time + ", rounds=" + this.rounds + ", reps=" + this.reps + ", weight=" + this.weight + ", notes=" + this.notes + ")";
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The field order here is the wire format. createFromParcel must read in exactly this
		// sequence, and any added field has to go at the same position in both methods.
		Intrinsics.checkParameterIsNotNull(out, "out");
		// Booleans travel as ints: 1 for true, 0 for false.
		out.writeInt(this.shouldAskForWorkoutName ? 1 : 0);
		out.writeInt(this.shouldAskForTime ? 1 : 0);
		out.writeString(this.workoutName);
		out.writeString(this.workoutDescr);
		out.writeLong(this.date);
		Integer time = this.time;
		// A nullable number is written as a flag int, followed by the value only when present. For
		// example, time 95 writes 1 then 95, while null writes a single 0.
		if (time != null) {
			out.writeInt(1);
			out.writeInt(time);
		} else {
			out.writeInt(0);
		}

		List<Long> rounds = this.rounds;
		// The element count comes before the values so the reader knows how many longs to consume;
		// three rounds write 3 followed by three longs.
		out.writeInt(rounds.size());
		for (Number round : rounds) {
			out.writeLong(round.longValue());
		}

		Integer reps = this.reps;
		if (reps != null) {
			out.writeInt(1);
			out.writeInt(reps);
		} else {
			out.writeInt(0);
		}

		Float weight = this.weight;
		if (weight != null) {
			out.writeInt(1);
			out.writeFloat(weight);
		} else {
			out.writeInt(0);
		}

		// writeString accepts null, so notes needs no presence flag, unlike the boxed numbers.
		out.writeString(this.notes);
	}

	public static final class Creator implements android.os.Parcelable.Creator<Score> {

		@Override
		public Score createFromParcel(Parcel parcel) {
			Intrinsics.checkParameterIsNotNull(parcel, "parcel");
			// Any non-zero int reads as true.
			boolean shouldAskForWorkoutName = parcel.readInt() != 0;
			boolean shouldAskForTime = parcel.readInt() != 0;
			String workoutName = parcel.readString();
			String workoutDescr = parcel.readString();
			long date = parcel.readLong();
			// The flag is read first, and the value is read only when the flag is non-zero,
			// mirroring the writer.
			Integer time = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
			int roundCount = parcel.readInt();
			// The count sizes the list up front, and exactly that many longs are then read.
			ArrayList<Long> rounds = new ArrayList<>(roundCount);
			for (int i = 0; i != roundCount; i++) {
				rounds.add(Long.valueOf(parcel.readLong()));
			}
			Integer reps = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
			Float weight = parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat());
			String notes = parcel.readString();

			return new Score(shouldAskForWorkoutName, shouldAskForTime, workoutName, workoutDescr, date, time, rounds, reps, weight, notes);
		}

		@Override
		public Score[] newArray(int size) {
			// Returns an array of nulls of the requested length, as the Parcelable.Creator
			// contract expects.
			return new Score[size];
		}
	}
}
