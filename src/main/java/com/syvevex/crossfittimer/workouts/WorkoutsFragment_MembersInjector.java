/*
 * Injects the fragment's dependencies by writing the tracker and view-model factory straight into
 * its public fields; until both run, the matching getters throw.
 */
package com.syvevex.crossfittimer.workouts;

import com.google.firebase.analytics.FirebaseAnalytics;

import di.IntervalFactory;

public final class WorkoutsFragment_MembersInjector {
	public static void injectTracker(WorkoutsFragment instance, FirebaseAnalytics tracker) {
		instance.tracker = tracker;
	}

	public static void injectVmFactory(WorkoutsFragment instance, IntervalFactory<WorkoutsViewModel> vmFactory) {
		instance.vmFactory = vmFactory;
	}
}
