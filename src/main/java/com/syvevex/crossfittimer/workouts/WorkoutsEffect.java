/*
 * One-off events for the workouts view to act on, each modelled as an immutable value object
 * extending an abstract base. The variants request an empty no-op, a sorting or filter dialog, an
 * error dialog, navigation with an Intent and optional Bundle, or showing an interstitial ad.
 * Every variant except the EmptyEffect singleton gets its equality, hash and text only from the
 * data it carries. Two effects built from equal data therefore compare equal. The base class holds
 * no state, and subclasses reach it through the marker constructor by passing null.
 */
package com.syvevex.crossfittimer.workouts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;


/**
 * One time events delivered to the workouts view, for example navigation.
 * This class only holds the data passed to the view and contains no logic.
 */
public abstract class WorkoutsEffect {

    private WorkoutsEffect() {}

    /**
     * The marker argument is never read; this constructor only delegates to the private one, and
     * every variant below passes null for it.
     */
    public WorkoutsEffect(DefaultConstructorMarker marker) {
        this();
    }

    public static final class EmptyEffect extends WorkoutsEffect {
        /**
         * The private constructor below makes this the sole instance, so EmptyEffect keeps
         * Object's identity equality and every use refers to this same object.
         */
        public static final EmptyEffect INSTANCE = new EmptyEffect();
        private EmptyEffect() {
            super(null);
        }
    }

    public static final class ShowSortingDialogEffect extends WorkoutsEffect {
        private final int selectedIndex;

        /**
         * Carries the index of the sorting option to preselect, and the int alone decides equality
         * and hash: two effects built with 2 are equal and both hash to 2.
         */
        public ShowSortingDialogEffect(int selectedIdx) {
            super(null);
            this.selectedIndex = selectedIdx;
        }

        public final int getSelectedIndex() {
            return this.selectedIndex;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowSortingDialogEffect)) {
                return false;
            } else {
                ShowSortingDialogEffect that = (ShowSortingDialogEffect)other;
                return this.selectedIndex == that.selectedIndex;
            }
        }

        @Override
        public int hashCode() {
            return this.selectedIndex;
        }

        @Override
        public String toString() {
            return "ShowSortingDialogEffect(selectedIdx=" + this.selectedIndex + ')';
        }
    }

    public static final class ShowFilterDialogEffect extends WorkoutsEffect {
        private final List<Integer> selectedIndexes;

        public ShowFilterDialogEffect(List<Integer> selectedIndexes) {
            super(null);
            // A null list is rejected at construction; the list reference is stored as given, so
            // later changes made through the caller's reference show up in the getter, equals and
            // hashCode.
            Intrinsics.checkNotNullParameter(selectedIndexes, "selectedIndexes");
            this.selectedIndexes = selectedIndexes;
        }

        public final List<Integer> getSelectedIndexes() {
            return this.selectedIndexes;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowFilterDialogEffect)) {
                return false;
            } else {
                ShowFilterDialogEffect that = (ShowFilterDialogEffect)other;
                // List equality is element by element and depends on order, so [1, 3] and [3, 1]
                // make unequal effects even though they select the same filters.
                if (!Intrinsics.areEqual(this.selectedIndexes, that.selectedIndexes)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.selectedIndexes.hashCode();
        }

        @Override
        public String toString() {
            return "ShowFilterDialogEffect(selectedIndexes=" + this.selectedIndexes + ')';
        }
    }

    public static final class ErrorDialogEffect extends WorkoutsEffect {
        private final Throwable error;

        /**
         * The error is not null-checked, so null is accepted here.
         */
        public ErrorDialogEffect(Throwable error) {
            super(null);
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ErrorDialogEffect)) {
                return false;
            } else {
                ErrorDialogEffect that = (ErrorDialogEffect)other;
                // areEqual is null-safe: two effects that both carry null are equal.
                if (!Intrinsics.areEqual(this.error, that.error)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // A null error hashes to 0, matching the null-safe equality above.
            return this.error == null ? 0 : this.error.hashCode();
        }

        @Override
        public String toString() {
            return "ErrorDialogEffect(error=" + this.error + ')';
        }
    }

    public static final class NavigateToIntentEffect extends WorkoutsEffect {
        private final Intent intent;
        private final Bundle options;

        /**
         * The intent is required, while options may be null for a plain start.
         */
        public NavigateToIntentEffect(Intent intent, Bundle options) {
            super(null);
            Intrinsics.checkNotNullParameter(intent, "intent");
            this.intent = intent;
            this.options = options;
        }

        public final Intent getIntent() {
            return this.intent;
        }

        public final Bundle getOptions() {
            return this.options;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NavigateToIntentEffect)) {
                return false;
            } else {
                NavigateToIntentEffect that = (NavigateToIntentEffect)other;
                if (!Intrinsics.areEqual(this.intent, that.intent)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.options, that.options)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int hashCode = this.intent.hashCode();
            // Combines the two hashes the same way as the view state: an intent hashing to 7 with
            // null options gives 7 * 31 + 0 = 217.
            return hashCode * 31 + (this.options == null ? 0 : this.options.hashCode());
        }

        @Override
        public String toString() {
            return "NavigateToIntentEffect(intent=" + this.intent + ", options=" + this.options + ')';
        }
    }

    public static final class ShowAdEffect extends WorkoutsEffect {
        private final InterstitialAd interstitialAd;

        /**
         * The ad is required; equality and hash delegate to the ad object's own equals and
         * hashCode.
         */
        public ShowAdEffect(InterstitialAd interstitialAd) {
            super(null);
            Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
            this.interstitialAd = interstitialAd;
        }

        public final InterstitialAd getInterstitialAd() {
            return this.interstitialAd;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowAdEffect)) {
                return false;
            } else {
                ShowAdEffect that = (ShowAdEffect)other;
                if (!Intrinsics.areEqual(this.interstitialAd, that.interstitialAd)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.interstitialAd.hashCode();
        }

        @Override
        public String toString() {
            return "ShowAdEffect(interstitialAd=" + this.interstitialAd + ')';
        }
    }
}
