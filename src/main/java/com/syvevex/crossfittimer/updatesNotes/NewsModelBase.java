/*
 * Binds one news line with a star that marks whether the user liked it. The liked state is kept in
 * WorkoutPrefs and keyed by the news text. Tapping the star toggles that state and recolors the
 * star. Only a like, not an unlike, shows a thank-you Snackbar and logs an analytics event.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.syvevex.intervaltimer.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import app.billing.WorkoutPrefs;
import app.main.ViewIds;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.UiExtensionsKt;

public abstract class NewsModelBase extends EpoxyModel<ConstraintLayout> {

    public String news;
    public WorkoutPrefs prefs;
    public FirebaseAnalytics tracker;

    private void updateIcon(ConstraintLayout view, boolean featureEnabled) {
        final ImageView icon = view.findViewById(ViewIds.star);
        // Green when liked, the plain icon color otherwise.
        icon.setColorFilter(UiExtensionsKt.getColorCompat(view.getContext(), featureEnabled ? R.color.greenColor : R.color.iconColor));
    }

    @Override public void bind(ConstraintLayout view) {
        ((TextView) view.findViewById(ViewIds.newsText)).setText(getNews());

        boolean featureEnabled = getPrefs().isFeatureEnabled(getNews());
        updateIcon(view, featureEnabled);

        ((ImageView) view.findViewById(ViewIds.star)).setOnClickListener(view1 -> {
            // Reads the stored state at tap time instead of reusing featureEnabled from bind, so
            // repeated taps keep alternating.
            boolean enabled = getPrefs().isFeatureEnabled(getNews());

            if (!enabled) {
                // -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(view,
                        view.getContext().getString(R.string.thanks_for_the_feedback), -1).show();

                AnalyticsUtilsKt.logFeatureLiked(getTracker(), getNews());
            }
            getPrefs().setFeatureEnabled(getNews(), !enabled);

            // Recolors the star directly with the new state, so no rebind is needed for it to
            // change.
            updateIcon(view, !enabled);
        });
    }

    public final String getNews() {
        final String str = this.news;
        if (str != null) return str;
        // Throws when news was never set, so bind fails on a model built without withNews;
        // getPrefs and getTracker below work the same way.
        Intrinsics.throwUninitializedPropertyAccessException("news");
        return null;
    }

    public final WorkoutPrefs getPrefs() {
        final WorkoutPrefs workoutPrefs = this.prefs;
        if (workoutPrefs != null) return workoutPrefs;
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        return null;
    }

    public final FirebaseAnalytics getTracker() {
        final FirebaseAnalytics firebaseAnalytics = this.tracker;
        if (firebaseAnalytics != null) return firebaseAnalytics;
        Intrinsics.throwUninitializedPropertyAccessException("tracker");
        return null;
    }
}
