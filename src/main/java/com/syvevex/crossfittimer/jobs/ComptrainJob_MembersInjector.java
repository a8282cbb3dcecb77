package com.syvevex.crossfittimer.jobs;

import wod.remote.WodApi;

import injection.MemberInjector;

import app.billing.WorkoutPrefs;

import providers.InstanceProvider;

public final class ComptrainJob_MembersInjector implements MemberInjector<ComptrainJob> {
    private final InstanceProvider<WodApi> apiProvider;
    private final InstanceProvider<WorkoutPrefs> prefsProvider;

    public ComptrainJob_MembersInjector(InstanceProvider<WodApi> apiProvider, InstanceProvider<WorkoutPrefs> prefsProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MemberInjector<ComptrainJob> create(InstanceProvider<WodApi> apiProvider, InstanceProvider<WorkoutPrefs> prefsProvider) {
        return new ComptrainJob_MembersInjector(apiProvider, prefsProvider);
    }

    public static void injectApi(ComptrainJob comptrainJob, WodApi wodApi) {
        comptrainJob.api = wodApi;
    }

    public static void injectPrefs(ComptrainJob comptrainJob, WorkoutPrefs workoutPrefs) {
        comptrainJob.prefs = workoutPrefs;
    }

    /**
     * Calls each provider once per injection, assigning api before prefs; injecting the same job
     * again overwrites both fields with what the providers return then.
     */
    public void injectMembers(ComptrainJob comptrainJob) {
        injectApi(comptrainJob, this.apiProvider.get());
        injectPrefs(comptrainJob, this.prefsProvider.get());
    }
}
