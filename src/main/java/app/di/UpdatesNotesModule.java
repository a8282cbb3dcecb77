/*
 * Creates an UpdateNotesRepository from a context, a Gson and the current default locale.
 */
package app.di;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import com.syvevex.crossfittimer.updatesNotes.UpdateNotesRepository;
import java.util.Locale;

public final class UpdatesNotesModule {

    public static final UpdatesNotesModule INSTANCE = new UpdatesNotesModule();

    private UpdatesNotesModule(){}

    public static final UpdateNotesRepository provideUpdatesNotes(Context ctx, Gson gson){
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // The default locale is read on each call and passed in when the repository is created.
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault()");
        return new UpdateNotesRepository(ctx, gson, defaultLocale);
    }

}
