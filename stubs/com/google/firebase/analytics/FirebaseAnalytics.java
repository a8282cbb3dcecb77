// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): events, user properties and
// the current screen are kept in memory, nothing is sent anywhere.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class FirebaseAnalytics {

    // One instance per application, as the real getInstance gives.
    private static final Map<Context, FirebaseAnalytics> INSTANCES = new WeakHashMap<>();

    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private boolean collectionEnabled = true;
    private String currentScreen;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (INSTANCES) {
            FirebaseAnalytics analytics = INSTANCES.get(app);
            if (analytics == null) {
                analytics = new FirebaseAnalytics();
                INSTANCES.put(app, analytics);
            }
            return analytics;
        }
    }

    /** Keeps the event while collection is enabled; the bundle is copied as it is at the call. */
    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            events.add(Pair.create(name, params == null ? null : new Bundle(params)));
        }
    }

    /** A null value removes the property. */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** The screen class name falls back to the activity's class, as in the real SDK. */
    public synchronized void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName != null ? screenName
                : screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName();
    }

    /** Not in the real SDK: the events kept so far (name, parameters), oldest first, for tests to read. */
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
