package app.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;

import android.content.Context;
import com.syvevex.crossfittimer.updatesNotes.UpdateNotesRepository;

/**
 * Has no instance state and no get(). Callers pass the context and Gson directly to the static
 * method.
 */
public final class UpdatesNotesFactory {

    public static UpdateNotesRepository provideUpdatesNotes(Context context, Gson gson){
        return Preconditions.checkNotNullFromProvides(
                UpdatesNotesModule.provideUpdatesNotes(context, gson)
        );
    }

}
