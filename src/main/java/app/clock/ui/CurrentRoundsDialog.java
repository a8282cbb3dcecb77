/*
 * Dialog built on SheetDialog that lists round values: setupViews wires the close button, feeds
 * the list to a ScoreRoundController whose adapter backs the RecyclerView, then expands the sheet.
 */
package app.clock.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvevex.crossfittimer.workouts.ScoreDetail.ScoreRoundController;
import com.syvevex.intervaltimer.R;

import java.util.List;

import app.main.ViewIds;
import app.ui.picker.SheetDialog;

public final class CurrentRoundsDialog extends SheetDialog {
    private final List<Long> rounds;

    public CurrentRoundsDialog(Context context, List<Long> list) {
        super(context);
        // Must be assigned before setupViews runs, since setupViews hands this.rounds to the
        // controller.
        this.rounds = list;
        setContentView(R.layout.current_rounds_dialog);
        setupViews();
    }

    private final void setupViews() {
        ((ImageView) findViewById(ViewIds.closeButton)).setOnClickListener(new CurrentRoundsCloseClickListener(this));
        ScoreRoundController scoreRoundController = new ScoreRoundController();
        scoreRoundController.setData(this.rounds);
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.roundsList);
        recyclerView.setAdapter(scoreRoundController.getAdapter());
        recyclerView.setHasFixedSize(true);
        // The mask 1 makes the first argument take its Kotlin default value, so the false passed
        // here is not used.
        SheetDialog.skipCollapsedState$default(this, false, 1, null);
        expand();
    }

    public static final void dismissDialog(CurrentRoundsDialog currentRoundsDialog, View view) {
        currentRoundsDialog.dismiss();
    }
}
