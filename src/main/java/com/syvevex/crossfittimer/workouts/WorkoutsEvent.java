/*
 * Closed set of events for the workouts screen, each a nested subclass. Events that carry no data
 * are singletons reached through INSTANCE. Events that carry data are immutable values whose
 * equals, hashCode and toString cover all their fields, so two events with the same data compare
 * equal. The base constructor is private, and subclasses reach it through the public constructor
 * taking a DefaultConstructorMarker, which is ignored and is passed as null by every subclass
 * here.
 */
package com.syvevex.crossfittimer.workouts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.syvevex.crossfittimer.models.workouts.Workout;

import java.util.List;


public abstract class WorkoutsEvent {

    private WorkoutsEvent( ) { }

    public WorkoutsEvent( DefaultConstructorMarker marker ) {
        this();
    }

    public static final class ClearSearch extends WorkoutsEvent {
        /**
         * No equals is overridden here, so comparisons rely on identity, and this single shared
         * instance is what lets two ClearSearch events compare equal.
         */
        public static final ClearSearch INSTANCE = new ClearSearch();

        private ClearSearch() {
            super( null );
        }
    }

    public static final class FilterClicked extends WorkoutsEvent {
        public static final FilterClicked INSTANCE = new FilterClicked();

        private FilterClicked() {
            super( null );
        }
    }

    public static final class ScreenCreated extends WorkoutsEvent {
        public static final ScreenCreated INSTANCE = new ScreenCreated();

        private ScreenCreated() {
            super( null );
        }
    }

    public static final class ScreenLoad extends WorkoutsEvent {
        private final String search;

        public ScreenLoad( String search ) {
            super( null );
            // A null search throws here, which is what lets hashCode call search.hashCode without
            // a null check.
            Intrinsics.checkNotNullParameter( search, "search" );
            this.search = search;
        }

        public final String getSearch() {
            return this.search;
        }

        public boolean equals( Object obj ) {
            if ( this != obj ) {
                // Equal only to another ScreenLoad with equal text; a SearchEvent with the same
                // text is never equal to it.
                return ( obj instanceof ScreenLoad ) && Intrinsics.areEqual( this.search, ( (ScreenLoad) obj ).search );
            }
            return true;
        }

        public int hashCode() {
            return this.search.hashCode();
        }

        public String toString() {
            return "ScreenLoad(search=" + this.search + ')';
        }
    }

    public static final class NewWorkoutClicked extends WorkoutsEvent {
        public static final NewWorkoutClicked INSTANCE = new NewWorkoutClicked();

        private NewWorkoutClicked() {
            super( null );
        }
    }

    public static final class TutorialDismissed extends WorkoutsEvent {
        public static final TutorialDismissed INSTANCE = new TutorialDismissed();

        private TutorialDismissed() {
            super( null );
        }
    }

    public static final class SearchEvent extends WorkoutsEvent {
        private final String search;

        public SearchEvent( String search ) {
            super( null );
            // Rejects a null search in the same way as ScreenLoad, so hashCode below can rely on a
            // non-null value.
            Intrinsics.checkNotNullParameter( search, "search" );
            this.search = search;
        }

        public final String getSearch() {
            return this.search;
        }

        public boolean equals( Object obj ) {
            if ( this != obj ) {
                return ( obj instanceof SearchEvent ) && Intrinsics.areEqual( this.search, ( (SearchEvent) obj ).search );
            }
            return true;
        }

        public int hashCode() {
            return this.search.hashCode();
        }

        public String toString() {
            return "SearchEvent(search=" + this.search + ')';
        }
    }

    public static final class SettingsClicked extends WorkoutsEvent {
        public static final SettingsClicked INSTANCE = new SettingsClicked();

        private SettingsClicked() {
            super( null );
        }
    }

    public static final class SortClicked extends WorkoutsEvent {
        public static final SortClicked INSTANCE = new SortClicked();

        private SortClicked() {
            super( null );
        }
    }

    public static final class SortingChanged extends WorkoutsEvent {
        private final int newPos;

        public SortingChanged( int v ) {
            super( null );
            // The position is stored as given, with no range check.
            this.newPos = v;
        }

        public final int getNewPos() {
            return this.newPos;
        }

        public boolean equals( Object obj ) {
            if ( this != obj ) {
                return ( obj instanceof SortingChanged ) && this.newPos == ( (SortingChanged) obj ).newPos;
            }
            return true;
        }

        public int hashCode() {
            // The position itself is the hash; for example, SortingChanged(3) hashes to 3.
            return this.newPos;
        }

        public String toString() {
            return "SortingChanged(newPos=" + this.newPos + ')';
        }
    }

    public static final class WorkoutClicked extends WorkoutsEvent {
        private final Bundle options;
        private final Workout workout;

        public WorkoutClicked( Workout workout, Bundle options ) {
            super( null );
            // Only the workout is checked for null; options may be null.
            Intrinsics.checkNotNullParameter( workout, "workout" );
            this.workout = workout;
            this.options = options;
        }

        public final Bundle getOptions() {
            return this.options;
        }

        public final Workout getWorkout() {
            return this.workout;
        }

        // Default-arguments form: bit 2 of the mask means no options were given.
        public WorkoutClicked( Workout workout, Bundle options, int mask, DefaultConstructorMarker marker ) {
            // For example, mask 2 or 3 ignores whatever options are passed and gives null options,
            // while mask 0 or 1 keeps them.
            this( workout, ( mask & 2 ) != 0 ? null : options );
        }

        public boolean equals( Object obj ) {
            if ( this != obj ) {
                if ( !( obj instanceof WorkoutClicked ) ) {
                    return false;
                }
                WorkoutClicked workoutClicked = (WorkoutClicked) obj;
                return  Intrinsics.areEqual( this.workout, workoutClicked.workout ) && Intrinsics.areEqual( this.options, workoutClicked.options );
            }
            return true;
        }

        public int hashCode() {
            // A null options adds 0; for example, a workout hashing to 5 with no options gives
            // 155.
            return ( this.workout.hashCode() * 31 ) + ( options == null ? 0 : options.hashCode() );
        }

        public String toString() {
            return "WorkoutClicked(workout=" + this.workout + ", options=" + this.options + ')';
        }
    }

    public static final class WorkoutFiltered extends WorkoutsEvent {
        private final List<Integer> selectedIdx;

        public WorkoutFiltered( List<Integer> selectedIdx ) {
            super( null );
            Intrinsics.checkNotNullParameter( selectedIdx, "selectedIdx" );
            // The list is kept as given. Equality and hashing follow List's rules, so [1, 2] and
            // [2, 1] are different filters.
            this.selectedIdx = selectedIdx;
        }

        public final List<Integer> getSelectedIdx() {
            return this.selectedIdx;
        }

        public boolean equals( Object obj ) {
            if ( this != obj ) {
                return ( obj instanceof WorkoutFiltered ) && Intrinsics.areEqual( this.selectedIdx, ( (WorkoutFiltered) obj ).selectedIdx );
            }
            return true;
        }

        public int hashCode() {
            return this.selectedIdx.hashCode();
        }

        public String toString() {
            return "WorkoutFiltered(selectedIdx=" + this.selectedIdx + ')';
        }
    }
}
