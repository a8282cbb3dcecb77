/*
 * Pairs a section's display info with its collection of workouts.
 */
package com.syvevex.crossfittimer.models.crossfitClassics

import com.syvevex.crossfittimer.models.workouts.Workout
import io.realm.n0

data class CrossfitSection(
        val sectionInfo: SectionInfo,
        val sectionData: n0<Workout>
)
