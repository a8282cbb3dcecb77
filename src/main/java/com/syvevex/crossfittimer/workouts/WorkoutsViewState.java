/*
 * An immutable snapshot of what the workouts screen displays: the workout list, filter and
 * favorites flags, an optional ad, the search text and a loading flag. The defaults yield an empty
 * list, false flags, no ad, an empty search and not loading. New states are derived with copy or
 * copy$default, which keep unchanged fields from an existing state, so each instance is never
 * modified after construction. equals and hashCode cover all six fields, so any single changed
 * field makes states unequal.
 */
package com.syvevex.crossfittimer.workouts;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

import com.syvevex.crossfittimer.models.workouts.Workout;

import java.util.List;




/**
 * used to pass the state of the view.
 * @property ad the interstitial ad.
 * @property hasFilters whether filters are set.
 * @property showingFavorites whether favorites are being shown.
 * @property workouts the current workouts we should display.
 * @property search the current search text.
 * @property isLoading whether loading is in progress.
 */
public final class WorkoutsViewState {
    /**
     * All fields are final with getters only; a changed screen state always means a new instance.
     */
    private final List<Workout> workouts;
    private final boolean hasFilters;
    private final boolean showingFavorites;
    private final InterstitialAd ad;
    private final String search;
    private final boolean isLoading;

    public WorkoutsViewState() {
        // 63 sets all six mask bits, so every field takes its default: an empty list, false,
        // false, a null ad, an empty search and false.
        this(null, false, false, null, null, false, 63, null);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public WorkoutsViewState(List workouts, boolean hasFilters, boolean showingFavorites, InterstitialAd ad, String search, boolean isLoading, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is workouts, 2 hasFilters, 4 showingFavorites, 8 ad, 16 search and 32 isLoading; a
        // clear bit keeps the passed argument.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : workouts, (mask & 2) != 0 ? false : hasFilters, (mask & 4) != 0 ? false : showingFavorites,
                (mask & 8) != 0 ? null : ad, (mask & 16) != 0 ? "" : search, (mask & 32) == 0 ? isLoading : false);
    }

    public WorkoutsViewState(List<? extends Workout> workouts, boolean hasFilters, boolean showingFavorites, InterstitialAd ad, String search, boolean isLoading) {
        // Workouts and search must be non-null, while ad may be null when no ad is loaded.
        Intrinsics.checkNotNullParameter(workouts, "workouts");
        Intrinsics.checkNotNullParameter(search, "search");
        // The list is kept by reference; the cast only widens the wildcard element type to
        // Workout.
        this.workouts = (List)workouts;
        this.hasFilters = hasFilters;
        this.showingFavorites = showingFavorites;
        this.ad = ad;
        this.search = search;
        this.isLoading = isLoading;
    }

    public final List<Workout> getWorkouts() {
        return this.workouts;
    }

    public final boolean getHasFilters() {
        return this.hasFilters;
    }

    public final boolean getShowingFavorites() {
        return this.showingFavorites;
    }

    public final InterstitialAd getAd() {
        return this.ad;
    }

    public final String getSearch() {
        return this.search;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    /**
     * Returns a new instance with the same null checks as the constructor and leaves this state
     * untouched.
     */
    public final WorkoutsViewState copy(List<? extends Workout> workouts, boolean hasFilters, boolean showingFavorites, InterstitialAd ad, String search, boolean isLoading) {
        Intrinsics.checkNotNullParameter(workouts, "workouts");
        Intrinsics.checkNotNullParameter(search, "search");
        return new WorkoutsViewState(workouts, hasFilters, showingFavorites, ad, search, isLoading);
    }

    /**
     * Here a set bit keeps the value from state instead: mask 62 with a new list changes only
     * workouts and copies the other five fields.
     */
    public static WorkoutsViewState copy$default(WorkoutsViewState state, List workouts, boolean hasFilters, boolean showingFavorites, InterstitialAd ad, String search, boolean isLoading, int mask, Object unused) {
        if ((mask & 1) != 0) {
            workouts = state.workouts;
        }

        if ((mask & 2) != 0) {
            hasFilters = state.hasFilters;
        }

        if ((mask & 4) != 0) {
            showingFavorites = state.showingFavorites;
        }

        if ((mask & 8) != 0) {
            ad = state.ad;
        }

        if ((mask & 16) != 0) {
            search = state.search;
        }

        if ((mask & 32) != 0) {
            isLoading = state.isLoading;
        }

        return state.copy(workouts, hasFilters, showingFavorites, ad, search, isLoading);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WorkoutsViewState)) {
            return false;
        } else {
            WorkoutsViewState that = (WorkoutsViewState)other;
            if (!Intrinsics.areEqual(this.workouts, that.workouts)) {
                return false;
            } else if (this.hasFilters != that.hasFilters) {
                return false;
            } else if (this.showingFavorites != that.showingFavorites) {
                return false;
            } else if (!Intrinsics.areEqual(this.ad, that.ad)) {
                return false;
            } else if (!Intrinsics.areEqual(this.search, that.search)) {
                return false;
            } else {
                // Fields are compared in declaration order and the first mismatch returns false.
                return this.isLoading == that.isLoading;
            }
        }
    }

    @Override
    public int hashCode() {
        int workoutsHash = this.workouts.hashCode();
        int hasFiltersHash = this.hasFilters ? 1 : 0;
        int showingFavoritesHash = this.showingFavorites ? 1 : 0;
        int adHash = this.ad == null ? 0 : this.ad.hashCode();
        int searchHash = this.search.hashCode();
        int isLoadingHash = this.isLoading ? 1 : 0;
        // For the default state, the empty list hashes to 1, the empty search to 0 and the other
        // terms are 0, giving 31^5 = 28629151.
        return ((((workoutsHash * 31 + hasFiltersHash) * 31 + showingFavoritesHash) * 31 + adHash) * 31 + searchHash) * 31 + isLoadingHash;
    }

    @Override
    public String toString() {
        return "WorkoutsVS(workouts=" + this.workouts + ", hasFilters=" + this.hasFilters + ", showingFavorites=" + this.showingFavorites + ", ad=" + this.ad + ", search=" + this.search + ", isLoading=" + this.isLoading + ')';
    }
}
