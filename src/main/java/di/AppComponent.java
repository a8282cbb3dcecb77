package di;

/**
 * The injection targets. Each screen, service or job whose fields are filled from the graph has
 * its inject method here.
 */
public interface AppComponent {

    // start, main screen, billing, settings
    void inject(com.syvevex.crossfittimer.AppSingleton app);

    void inject(app.billing.BillingActivity activity);

    void inject(com.syvevex.crossfittimer.MainActivity activity);

    void inject(app.settings.SettingsFragment fragment);

    // clock
    void inject(com.syvevex.crossfittimer.clock.ClockActivity activity);

    void inject(com.syvevex.crossfittimer.clock.service.TimerService service);

    // workouts, benchmarks
    void inject(com.syvevex.crossfittimer.workouts.WorkoutsFragment fragment);

    void inject(com.syvevex.crossfittimer.workouts.WorkoutDetail.WorkoutDetailActivity activity);

    void inject(com.syvevex.crossfittimer.workouts.ScoreDetail.ScoreDetailActivity activity);

    void inject(app.benchmarks.BenchmarksFragment fragment);

    // daily WOD, update notes
    void inject(com.syvevex.crossfittimer.updatesNotes.UpdateNotesFragment fragment);

    void inject(com.syvevex.crossfittimer.wod.WodFragment fragment);

    void inject(com.syvevex.crossfittimer.jobs.ComptrainJob job);

    // timers
    void inject(app.timers.TimersFragment fragment);

    void inject(app.timer.customcard.WorkoutFragment fragment);

    void inject(app.settings2.SettingsFragment fragment);
}
