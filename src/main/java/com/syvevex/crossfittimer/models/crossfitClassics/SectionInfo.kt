/*
 * Lists five workout sections, each tied to a workout category plus a color resource and a title
 * resource.
 */
package com.syvevex.crossfittimer.models.crossfitClassics

import com.syvevex.crossfittimer.models.workouts.WorkoutCategory
import com.syvevex.intervaltimer.R

/**
 * category stays private, so outside code reads only colorRes and titleRes.
 */
enum class SectionInfo(private val category: WorkoutCategory, val colorRes: Int, val titleRes: Int) {
    OPENS(WorkoutCategory.OPEN, R.color.section_open_color, R.string.category_opens),
    GIRLS(WorkoutCategory.GIRLS, R.color.section_girls_color, R.string.category_girls),
    HEROES(WorkoutCategory.HEROES, R.color.section_heroes_color, R.string.category_heroes),
    TRAVEL_WOD(WorkoutCategory.TRAVEL_WOD, R.color.section_travel_wods_color, R.string.category_travel_wod),
    BENCHMARKS(WorkoutCategory.BENCHMARK, R.color.section_benchmarks_color, R.string.category_benchmarks)
}
