/*
 * Screen that starts with an enter transition, sets up the toolbar, and places a new
 * UpdateNotesFragment in content_frame. Lookups by id go through findCachedViewById.
 * Companion.createIntent builds the explicit intent that opens the screen.
 */
package com.syvevex.crossfittimer.updatesNotes;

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

import app.main.ViewIds;
import app.ui.util.WindowUtilsKt;

/**
 * Update notes screen: UpdateNotesFragment under a toolbar with a close icon.
 */
public final class UpdatesNotesActivity extends AppCompatActivity {
    /**
     * Caches the views found by findCachedViewById, keyed by id.
     */
    public Map<Integer, View> findViewCache;
    public static final Companion Companion = new Companion();
    
    public UpdatesNotesActivity() {
        super();
        findViewCache = new LinkedHashMap<>();
    }

    public View findCachedViewById(int id) {
        Map<Integer, View> map = findViewCache;
        View view = map.get(id);
        // Missing views are not cached, so each call for an absent id runs findViewById again.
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
        // the flag argument is left to its default value (mask 2)
        WindowUtilsKt.applyEnterTransition(this, R.id.update_notes_container, false, 2, null);
        // The transition setup runs before super.onCreate and before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updates_notes);
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setTitle(getString(R.string.update_notes));
        setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // Tinting needs an action bar, so a null one skips it.
        if (actionBar != null) {
            WindowUtilsKt.tintActionBarIcon(actionBar, R.drawable.ic_close_black_24dp, R.color.colorOnBackground);
        }
        ((Toolbar) findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(view -> navigateBack());
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new UpdateNotesFragment()).commit();
    }
    
    private void navigateBack() {
        onBackPressed();
    }
    
    public static final class Companion {
        
        public final Intent createIntent(Context ctx) {
            return new Intent(ctx, UpdatesNotesActivity.class);
        }
        
        /**
         * The constructor is private, so the static Companion field is the only instance.
         */
        private Companion() {
            super();
        }
    }
}
