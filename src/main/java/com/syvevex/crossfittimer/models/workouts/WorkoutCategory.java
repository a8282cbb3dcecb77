/*
 * Lists eight workout categories. Workout stores them by ordinal, so their order matters.
 */
package com.syvevex.crossfittimer.models.workouts;

public enum WorkoutCategory {
    OPEN,
    REGIONALS,
    GAMES,
    GIRLS,
    HEROES,
    TRAVEL_WOD,
    USER_CREATED,
    BENCHMARK
}
