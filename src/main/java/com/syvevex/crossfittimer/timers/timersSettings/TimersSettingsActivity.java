/*
 * Screen that hosts SettingsFragment under a toolbar whose back arrow acts like the system back
 * button. findCachedViewById caches views found by id in findViewCache. Companion.createIntent
 * builds the intent that opens the screen.
 */
package com.syvevex.crossfittimer.timers.timersSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.syvevex.intervaltimer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.settings2.SettingsFragment;
import app.main.ViewIds;
import app.ui.util.WindowUtilsKt;

public final class TimersSettingsActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    /**
     * Filled lazily by findCachedViewById and keyed by view id.
     */
    public Map<Integer, View> findViewCache;

    public TimersSettingsActivity() {
        super();
        findViewCache = new LinkedHashMap<>();
    }

    public View findCachedViewById(int id) {
        Map<Integer, View> map = findViewCache;
        View view = map.get(id);
        // Only non-null results are cached, so an id missing from the layout is searched again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the transition setup is applied before
        // any content exists.
        WindowUtilsKt.applyEnterTransition(this, R.id.timer_settings_container, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timers_settings);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setTitle(getString(R.string.timer_settings));
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and the icon tint is skipped in that case.
        if (actionBar != null) {
            WindowUtilsKt.tintActionBarIcon(actionBar, R.drawable.ic_arrow_back_24px, R.color.colorOnBackground);
        }
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(view -> navigateBack());
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
    }

    private void navigateBack() {
        onBackPressed();
    }

    public static final class Companion {

        public final Intent createIntent(Context ctx) {
            return new Intent(ctx, TimersSettingsActivity.class);
        }

        /**
         * The constructor is private, so the static Companion field is the only instance.
         */
        private Companion() {
            super();
        }
    }
}
