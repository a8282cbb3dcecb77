/*
 * Fixed set of app shortcuts, each carrying an id string, an intent action string, a name string
 * resource and an icon mipmap resource. The enum holds data only and exposes it through getters,
 * while ShortcutsFrequency pairs one constant with a count.
 */
package com.syvevex.crossfittimer.models;

import com.syvevex.intervaltimer.R;

public enum Shortcut {
    NEW_WORKOUT("new_workout", "shortcut_action_new_workout", R.string.create_workout, R.mipmap.ic_shortcut_add_wod),
    DAILY_WODS("daily_wods", "shortcut_action_daily_wods", R.string.daily_wods, R.mipmap.ic_shortcut_daily_wods),
    FOR_TIME("for_time", "shortcut_action_for_time", R.string.for_time, R.mipmap.ic_shortcut_for_time),
    AMRAP("amrap", "shortcut_action_amrap", R.string.amrap, R.mipmap.ic_shortcut_amrap),
    EMOM("emom", "shortcut_action_emom", R.string.emom, R.mipmap.ic_shortcut_emom),
    TABATA("tabata", "shortcut_action_tabata", R.string.tabata, R.mipmap.ic_shortcut_tabata),
    CUSTOM("custom", "shortcut_action_custom", R.string.custom, R.mipmap.ic_shortcut_custom);
    
    private final int iconRes;
    /**
     * Each constant has its own id and action strings, so either string identifies exactly one
     * constant; no lookup by string exists here.
     */
    private final String id;
    private final String intentAction;
    private final int nameRes;

    private Shortcut(String id, String intentAction, int nameRes, int iconRes) {
        this.id = id;
        this.intentAction = intentAction;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getId() {
        return this.id;
    }

    public final String getIntentAction() {
        return this.intentAction;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
