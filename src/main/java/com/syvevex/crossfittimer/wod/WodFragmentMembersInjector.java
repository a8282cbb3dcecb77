/*
 * Writes each of WodFragment's four injected dependencies into its public field, with one static
 * method per dependency, so the fields are set only when these methods are called.
 */
package com.syvevex.crossfittimer.wod;

import android.content.ClipboardManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;
import wod.remote.WodApi;

public final class WodFragmentMembersInjector {
  public static void injectSetClipboardManager(WodFragment instance,
      ClipboardManager clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }

  public static void injectSetApi(WodFragment instance, WodApi api) {
    instance.api = api;
  }

  public static void injectSetTracker(WodFragment instance, FirebaseAnalytics tracker) {
    instance.tracker = tracker;
  }

  public static void injectSetPrefs(WodFragment instance, WorkoutPrefs prefs) {
    instance.prefs = prefs;
  }
}
