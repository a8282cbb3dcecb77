package com.syvevex.crossfittimer.workouts.ScoreDetail;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

/**
 * Builds one row per round time (ms), each with the running total up to that round.
 */
public final class ScoreRoundController extends TypedEpoxyController<List<Long>> {

    @Override
    protected void buildModels(List<Long> rounds) {
        if (rounds == null) {
            return;
        }
        long total = 0L;
        for (int i = 0; i < rounds.size(); i++) {
            total += rounds.get(i);
            new ScoreRoundModel(i + 1, rounds.get(i), total).id(i).addTo(this);
        }
    }
}
