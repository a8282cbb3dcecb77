package di;

/**
 * The injection targets. Each screen, service or job whose fields are filled from the graph has
 * its inject method here.
 */
public interface AppComponent {

    // daily WOD, update notes (issues 11, 12)
    void inject(com.syvevex.crossfittimer.updatesNotes.UpdateNotesFragment fragment);

    void inject(com.syvevex.crossfittimer.wod.WodFragment fragment);

    void inject(com.syvevex.crossfittimer.jobs.ComptrainJob job);
}
