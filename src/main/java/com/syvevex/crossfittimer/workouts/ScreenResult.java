/*
 * Defines a closed family of immutable result values, with each nested subclass carrying the
 * payload of one outcome. The payloads are a loaded or to-be-shown interstitial ad, a workout list
 * with its search text, an intent with optional options, filter indexes, a sorting index, or
 * nothing. Every subclass but the empty one compares, hashes and prints by its fields, so two
 * results with equal payloads are interchangeable. Required reference arguments are checked in
 * each constructor, which throws on null before any field is set.
 */
package com.syvevex.crossfittimer.workouts;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.content.Intent;
import android.os.Bundle;

import com.syvevex.crossfittimer.models.workouts.Workout;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenResult {
	private ScreenResult() {
	}

	/**
	 * The marker argument is never read; this constructor only forwards to the private no-argument
	 * one, and every subclass passes null for it.
	 */
	public ScreenResult(DefaultConstructorMarker marker) {
		this();
	}

	public static final class AdLoadedResult extends ScreenResult {
		private final InterstitialAd interstitialAd;

		public AdLoadedResult(InterstitialAd interstitialAd) {
			super((DefaultConstructorMarker) null);
			Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
			this.interstitialAd = interstitialAd;
		}

		public final InterstitialAd getInterstitialAd() {
			return this.interstitialAd;
		}

		/**
		 * Equal only to another AdLoadedResult holding an ad that is equal by the ad's own equals;
		 * Intrinsics.areEqual would also accept two nulls, though the constructor keeps this field
		 * non-null.
		 */
		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof AdLoadedResult)) {
				return false;
			}
			if (!Intrinsics.areEqual((Object) this.interstitialAd, (Object) ((AdLoadedResult) other).interstitialAd)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return this.interstitialAd.hashCode();
		}

		public String toString() {
			return "AdLoadedResult(interstitialAd=" + this.interstitialAd + ')';
		}
	}

	/**
	 * There is a single shared instance and the constructor is private, so the inherited identity
	 * equals is enough to recognise it.
	 */
	public static final class EmptyResult extends ScreenResult {
		public static final EmptyResult INSTANCE = new EmptyResult();

		private EmptyResult() {
			super((DefaultConstructorMarker) null);
		}
	}

	public static final class ScreenLoadResult extends ScreenResult {
		private final List<Workout> workouts;
		private final String search;

		public ScreenLoadResult(List<? extends Workout> workouts, String search) {
			super((DefaultConstructorMarker) null);
			Intrinsics.checkNotNullParameter(workouts, "workouts");
			Intrinsics.checkNotNullParameter(search, "search");
			// The wildcard list is kept as the same reference, with an unchecked cast to
			// List<Workout>; later changes made through the caller's list show through
			// getWorkouts, equals and hashCode.
			this.workouts = (List<Workout>) workouts;
			this.search = search;
		}

		/**
		 * Bit 1 of the mask reuses the current workouts and bit 2 the current search. For example,
		 * mask 2 with a new list gives a copy holding that list and the old search, while mask 3
		 * ignores both arguments. The last parameter is unused.
		 */
		public static ScreenLoadResult copy$default(ScreenLoadResult screenLoadResult, List<Workout> list, String str, int i, Object obj) {
			if ((i & 1) != 0) {
				list = screenLoadResult.workouts;
			}
			if ((i & 2) != 0) {
				str = screenLoadResult.search;
			}
			return screenLoadResult.copy(list, str);
		}

		public final ScreenLoadResult copy(List<? extends Workout> workouts, String search) {
			Intrinsics.checkNotNullParameter(workouts, "workouts");
			Intrinsics.checkNotNullParameter(search, "search");
			return new ScreenLoadResult(workouts, search);
		}

		public final String getSearch() {
			return this.search;
		}

		public final List<Workout> getWorkouts() {
			return this.workouts;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ScreenLoadResult)) {
				return false;
			}
			ScreenLoadResult screenLoadResult = (ScreenLoadResult) other;
			if (!Intrinsics.areEqual((Object) this.workouts, (Object) screenLoadResult.workouts)) {
				return false;
			}
			if (!Intrinsics.areEqual((Object) this.search, (Object) screenLoadResult.search)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			// Combines both fields with the usual 31 multiplier, so equal lists with equal search
			// strings always hash alike.
			return (this.workouts.hashCode() * 31) + this.search.hashCode();
		}

		public String toString() {
			return "ScreenLoadResult(workouts=" + this.workouts + ", search=" + this.search + ')';
		}
	}

	public static final class NavigateToIntentResult extends ScreenResult {
		private final Intent intent;
		private final Bundle options;

		public NavigateToIntentResult(Intent intent, Bundle options) {
			super((DefaultConstructorMarker) null);
			Intrinsics.checkNotNullParameter(intent, "intent");
			this.intent = intent;
			this.options = options;
		}

		/**
		 * Bit 2 of the mask discards the given bundle: mask 2 yields null options and mask 0 keeps
		 * the bundle. The marker is ignored.
		 */
		public NavigateToIntentResult(Intent intent, Bundle bundle, int i, DefaultConstructorMarker marker) {
			this(intent, (i & 2) != 0 ? null : bundle);
		}

		public final Intent getIntent() {
			return this.intent;
		}

		public final Bundle getOptions() {
			return this.options;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof NavigateToIntentResult)) {
				return false;
			}
			NavigateToIntentResult navigateToIntentResult = (NavigateToIntentResult) other;
			if (!Intrinsics.areEqual((Object) this.intent, (Object) navigateToIntentResult.intent)) {
				return false;
			}
			if (!Intrinsics.areEqual((Object) this.options, (Object) navigateToIntentResult.options)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			int result = this.intent.hashCode();
			Bundle bundle = this.options;
			// A null options bundle contributes 0, so an intent without options hashes to
			// intent.hashCode() * 31.
			return (result * 31) + (bundle == null ? 0 : bundle.hashCode());
		}

		public String toString() {
			return "NavigateToIntentResult(intent=" + this.intent + ", options=" + this.options + ')';
		}
	}

	public static final class ShowAdResult extends ScreenResult {
		private final InterstitialAd interstitialAd;

		public ShowAdResult(InterstitialAd interstitialAd) {
			super((DefaultConstructorMarker) null);
			Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
			this.interstitialAd = interstitialAd;
		}

		public final InterstitialAd getInterstitialAd() {
			return this.interstitialAd;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowAdResult)) {
				return false;
			}
			if (!Intrinsics.areEqual((Object) this.interstitialAd, (Object) ((ShowAdResult) other).interstitialAd)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return this.interstitialAd.hashCode();
		}

		public String toString() {
			return "ShowAdResult(interstitialAd=" + this.interstitialAd + ')';
		}
	}

	public static final class ShowFilterDialogResult extends ScreenResult {
		/**
		 * Stored as given; the constructor only checks that the list itself is non-null.
		 */
		private final List<Integer> indexes;

		public ShowFilterDialogResult(List<Integer> indexes) {
			super((DefaultConstructorMarker) null);
			Intrinsics.checkNotNullParameter(indexes, "indexes");
			this.indexes = indexes;
		}

		public final List<Integer> getIndexes() {
			return this.indexes;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowFilterDialogResult)) {
				return false;
			}
			if (!Intrinsics.areEqual((Object) this.indexes, (Object) ((ShowFilterDialogResult) other).indexes)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return this.indexes.hashCode();
		}

		public String toString() {
			return "ShowFilterDialogResult(indexes=" + this.indexes + ')';
		}
	}

	public static final class ShowSortingDialogResult extends ScreenResult {
		/**
		 * A plain int with no range check; hashCode returns it directly, so index 3 hashes to 3.
		 */
		private final int selectedIdx;

		public ShowSortingDialogResult(int selectedIdx) {
			super((DefaultConstructorMarker) null);
			this.selectedIdx = selectedIdx;
		}

		public final int getSelectedIdx() {
			return this.selectedIdx;
		}

		public boolean equals(Object other) {
			if (this == other) {
				return true;
			}
			if (!(other instanceof ShowSortingDialogResult)) {
				return false;
			}
			if (this.selectedIdx != ((ShowSortingDialogResult) other).selectedIdx) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return this.selectedIdx;
		}

		public String toString() {
			return "ShowSortingDialogResult(selectedIdx=" + this.selectedIdx + ')';
		}
	}
}
