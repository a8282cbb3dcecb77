/*
 * Loads the Score from the saved state, or else from the launch extras, or else creates a new
 * Score. It keeps the date (ms) and time (seconds, nullable) in fields that the pickers change.
 * The text fields hold the other values: readScore copies the loaded score with the current field
 * text and picked values. That copy is what gets saved on recreation and returned from the
 * toolbar's save item. Rounds are shown read-only through ScoreRoundController.
 */
package com.syvevex.crossfittimer.workouts.ScoreDetail;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.syvevex.crossfittimer.AppSingleton;
import com.syvevex.crossfittimer.models.workouts.Score;
import com.syvevex.intervaltimer.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.billing.WorkoutPrefs;
import app.ui.picker.TimeInputDialog;
import app.ui.picker.TimerMode;
import app.ui.util.FormatKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Adds or edits one score: date, time (when asked for), rounds, reps, weight and notes, and the
 * new workout's name and description when the score comes from a timer with no saved workout.
 * Returns RESULT_OK with the edited Score in the extra "score".
 */
public final class ScoreDetailActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();
    private static final String KEY_SCORE = "score";
    /**
     * Filled by the inject call in onCreate, which runs before prefs is read for the weight unit.
     */
    public WorkoutPrefs prefs;
    private Score score;
    private long date;
    /**
     * Null means no time was entered; it then shows as empty text and stays null in the result.
     */
    private Integer time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        AppSingleton.Companion.getComponent().inject(this);
        // Saved state takes priority over the launch extras, so after recreation the edited copy
        // from onSaveInstanceState is restored instead of the original score.
        Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        score = state != null ? (Score) state.getParcelable(KEY_SCORE) : null;
        if (score == null) {
            score = new Score();
        }
        date = score.getDate();
        time = score.getTime2();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);

        // The name and description fields are filled either way, and readScore reads them whether
        // or not they are shown.
        int createVisibility = score.getShouldAskForWorkoutName() ? View.VISIBLE : View.GONE;
        for (int id : new int[]{R.id.save_your_workout_title, R.id.save_your_workout_explanation, R.id.workout_name_title,
                R.id.workout_name, R.id.workout_content_title, R.id.workout_content}) {
            findViewById(id).setVisibility(createVisibility);
        }
        ((EditText) findViewById(R.id.workout_name)).setText(score.getWorkoutName());
        ((EditText) findViewById(R.id.workout_content)).setText(score.getWorkoutDescr());

        findViewById(R.id.workout_date_container).setOnClickListener(v -> showDatePicker());
        findViewById(R.id.your_time_container).setOnClickListener(v -> showTimePicker());
        findViewById(R.id.your_time_container).setVisibility(score.getShouldAskForTime() ? View.VISIBLE : View.GONE);

        List<Long> rounds = score.getRounds();
        // An empty rounds list hides the title and the list, but the controller still receives the
        // list.
        int roundsVisibility = rounds.isEmpty() ? View.GONE : View.VISIBLE;
        findViewById(R.id.your_rounds_title).setVisibility(roundsVisibility);
        RecyclerView roundsRv = findViewById(R.id.your_rounds);
        roundsRv.setVisibility(roundsVisibility);
        ScoreRoundController roundController = new ScoreRoundController();
        roundController.setData(rounds);
        roundsRv.setAdapter(roundController.getAdapter());

        ((EditText) findViewById(R.id.number_of_reps)).setText(score.getReps() != null ? String.valueOf(score.getReps()) : "");
        ((EditText) findViewById(R.id.weight)).setText(score.getWeight() != null ? String.valueOf(score.getWeight()) : "");
        ((TextView) findViewById(R.id.weight_unit)).setText(prefs.getWeightUnit().getUnitRes());
        ((EditText) findViewById(R.id.additional_notes)).setText(score.getNotes());
        showDate();
        showTime();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a copy holding what the user typed, not the loaded score, so edits survive
        // recreation.
        outState.putParcelable(KEY_SCORE, readScore());
    }

    private boolean onMenuItemClick(MenuItem item) {
        // Any other item is left unhandled by returning false.
        if (item.getItemId() != R.id.action_save) {
            return false;
        }
        setResult(RESULT_OK, new Intent().putExtra(KEY_SCORE, readScore()));
        finish();
        return true;
    }

    /**
     * Empty or unreadable reps and weight become null; a decimal comma is read as a dot.
     */
    private Score readScore() {
        String reps = ((EditText) findViewById(R.id.number_of_reps)).getText().toString();
        // Example: "72,5" becomes "72.5" and parses to 72.5; "abc" and "" give null, and an empty
        // reps field gives null too.
        String weight = ((EditText) findViewById(R.id.weight)).getText().toString().replace(',', '.');
        // The two flags and the rounds come unchanged from the loaded score; only the text fields
        // and the picked date and time come from the screen.
        return score.copy(score.getShouldAskForWorkoutName(), score.getShouldAskForTime(),
                ((EditText) findViewById(R.id.workout_name)).getText().toString(),
                ((EditText) findViewById(R.id.workout_content)).getText().toString(),
                date, time, score.getRounds(), StringsKt.toIntOrNull(reps), StringsKt.toFloatOrNull(weight),
                ((EditText) findViewById(R.id.additional_notes)).getText().toString());
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        new DatePickerDialog(this, (picker, year, month, day) -> {
            // Sets the year, month and day but keeps the old hour and minute, which become the
            // time dialog's start values.
            calendar.set(year, month, day);
            new TimePickerDialog(this, (timePicker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // The date field changes only when the time dialog is confirmed, so cancelling it
                // after picking a day keeps the old date.
                date = calendar.getTimeInMillis();
                showDate();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTimePicker() {
        // With no time yet, the dialog opens at 0:00; 125 s opens it at 2 minutes 5 seconds.
        int seconds = time != null ? time : 0;
        // Mask 160 makes the bridge constructor use minSeconds 0 and no zero label, so any total,
        // including 0:00, can be saved; the picked value arrives in seconds.
        new TimeInputDialog(this, value -> {
            time = value;
            showTime();
            return Unit.INSTANCE;
        }, getString(R.string.your_time_title), seconds / 60, seconds % 60, 0, TimerMode.FULL, null, 160, null).show();
    }

    private void showDate() {
        ((TextView) findViewById(R.id.workout_date)).setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(date)));
    }

    private void showTime() {
        ((TextView) findViewById(R.id.your_time)).setText(time != null ? FormatKt.formatMinutesSeconds(time, this) : "");
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts the score under the same key that onCreate reads from the extras.
         */
        public final Intent createIntent(Context context, Score score) {
            return new Intent(context, ScoreDetailActivity.class).putExtra(KEY_SCORE, score);
        }
    }
}
