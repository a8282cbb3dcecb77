/*
 * Dagger members injector that fills a ComptrainJob's api and prefs fields from two providers
 * supplied at creation. injectMembers asks each provider once per call, api first and then prefs,
 * and assigns the results through the static setters, which can also be called directly with ready
 * values.
 */
package com.syvevex.crossfittimer.jobs;

import wod.remote.WodApi;

import dagger.MembersInjector;

import app.billing.WorkoutPrefs;

import javax.inject.Provider;

public final class ComptrainJob_MembersInjector implements MembersInjector<ComptrainJob> {
    private final Provider<WodApi> apiProvider;
    private final Provider<WorkoutPrefs> prefsProvider;

    public ComptrainJob_MembersInjector(Provider<WodApi> apiProvider, Provider<WorkoutPrefs> prefsProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<ComptrainJob> create(Provider<WodApi> apiProvider, Provider<WorkoutPrefs> prefsProvider) {
        return new ComptrainJob_MembersInjector(apiProvider, prefsProvider);
    }

    public static void injectApi(ComptrainJob comptrainJob, WodApi wodApi) {
        comptrainJob.api = wodApi;
    }

    public static void injectPrefs(ComptrainJob comptrainJob, WorkoutPrefs workoutPrefs) {
        comptrainJob.prefs = workoutPrefs;
    }

    /**
     * Each call invokes get on both providers again, so whether the job receives a shared or a new
     * instance depends on how those providers are bound.
     */
    public void injectMembers(ComptrainJob comptrainJob) {
        injectApi(comptrainJob, this.apiProvider.get());
        injectPrefs(comptrainJob, this.prefsProvider.get());
    }
}
