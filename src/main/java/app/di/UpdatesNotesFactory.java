package app.di;

import android.content.Context;
import com.syvevex.crossfittimer.updatesNotes.UpdateNotesRepository;

/**
 * Has no instance state and no get(). Callers pass the context and f9.e_2 directly to the static
 * method.
 */
public final class UpdatesNotesFactory {

    public static UpdateNotesRepository provideUpdatesNotes(Context context, f9.e_2 gson){
        return u9.b_2.c(
                UpdatesNotesModule.provideUpdatesNotes(context, gson)
        );
    }

}
