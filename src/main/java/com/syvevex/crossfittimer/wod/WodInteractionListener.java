package com.syvevex.crossfittimer.wod;

/**
 * Callbacks from a WOD row: open a WOD by its id, or open its info website.
 */
public interface WodInteractionListener {
    void onWodClick(String wodId);

    void onWodInfoClick(String website);
}
