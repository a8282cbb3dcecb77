/*
 * Dagger injector for BackupJob. On each injectMembers call it takes one value from each provider
 * and assigns it to prefs and tracker through the static helpers. Those helpers can also set a
 * single field directly.
 */
package com.syvevex.crossfittimer.jobs;

import com.syvevex.crossfittimer.utils.Preferences;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupJob_MembersInjector implements MembersInjector<BackupJob> {

    private final Provider<Preferences> prefsProvider;

    private final Provider<FirebaseAnalytics> trackerProvider;

    public BackupJob_MembersInjector(Provider<Preferences> prefsProvider, Provider<FirebaseAnalytics> trackerProvider){
        this.prefsProvider = prefsProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(BackupJob instance) {
        // Prefs are set before tracker.
        injectPrefs(instance, this.prefsProvider.get());
        injectTracker(instance, this.trackerProvider.get());
    }

    public static void injectPrefs(BackupJob instance, Preferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectTracker(BackupJob instance, FirebaseAnalytics tracker) {
        instance.tracker = tracker;
    }

    /**
     * Factory that generated components use in place of the constructor.
     */
    public static MembersInjector<BackupJob> create(Provider<Preferences> prefsProvider, Provider<FirebaseAnalytics> trackerProvider) {
        return new BackupJob_MembersInjector(prefsProvider, trackerProvider);
    }
}
