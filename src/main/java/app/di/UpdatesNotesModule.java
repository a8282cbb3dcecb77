package app.di;

import android.content.Context;
import com.syvevex.crossfittimer.updatesNotes.UpdateNotesRepository;
import java.util.Locale;

public final class UpdatesNotesModule {

    public static final UpdatesNotesModule INSTANCE = new UpdatesNotesModule();

    private UpdatesNotesModule(){}

    public static final UpdateNotesRepository provideUpdatesNotes(Context ctx, f9.e_2 gson){
        tb.j_2.f(ctx, "ctx");
        tb.j_2.f(gson, "gson");
        // The default locale is read once, when the repository is built. Locale objects are
        // immutable, so a later change of the default does not reach an existing repository.
        Locale defaultLocale = Locale.getDefault();
        tb.j_2.e(defaultLocale, "getDefault()");
        return new UpdateNotesRepository(ctx, gson, defaultLocale);
    }

}
