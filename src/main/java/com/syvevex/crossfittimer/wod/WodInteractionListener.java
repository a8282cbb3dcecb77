package com.syvevex.crossfittimer.wod;

/**
 * Callbacks from a WOD row: copy its text, or open or close the WOD by its id.
 */
public interface WodInteractionListener {
    void onCopyClick(String content);

    void onWodClick(String wodId);
}
