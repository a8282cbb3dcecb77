/*
 * Loads the update notes for the device country from a JSON asset and hands them out as an RxJava
 * Observable. The asset path and its text are each computed once, on first use, through Kotlin
 * lazy values. The file is read only when a subscriber arrives, and Gson parses the cached text
 * again on every subscription.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import kotlin.Lazy;
import kotlin.LazyKt;
import okio.BufferedSource;
import okio.Okio;
import timber.log.Timber;

public final class UpdateNotesRepository {
    private final Context ctx;
    private final Gson gson;
    private final Locale locale;
    private final String folder;
    private final Lazy filePath;
    private final Lazy jsonContent;
    
    public UpdateNotesRepository(Context ctx, Gson gson, Locale locale) {
        this.ctx = ctx;
        this.gson = gson;
        this.locale = locale;
        folder = "updates_notes";
        // French country locales read the French notes, all others the English ones
        filePath = LazyKt.lazy(() -> {
            // For a France locale the country is FR and the path is updates_notes/fr.json; for a
            // Canada locale, French or not, it is updates_notes/en.json.
            String country = getLocale().getCountry().toUpperCase();
            String franceCountry = Locale.FRANCE.getCountry().toUpperCase();
            String fileName = country.equals(franceCountry) ? "fr.json" : "en.json";
            return folder + "/" + fileName;
        });
        jsonContent = LazyKt.lazy(() -> {
            try {
                Timber.d("Reading json from disk -> " + getFilePath());
                InputStream stream = getCtx().getAssets().open(getFilePath());
                // Closing the buffered source also closes the asset stream.
                try (BufferedSource source = Okio.buffer(Okio.source(stream))) {
                    return source.readUtf8();
                }
            } catch (IOException e) {
                // Rethrows the IOException unchecked, because the lambda cannot declare it, and
                // the exception surfaces from getValue.
                throw sneakyThrow(e);
            }
        });
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Context getCtx() {
        return ctx;
    }
    
    public final Locale getLocale() {
        return locale;
    }
    
    private String getFilePath() {
        return (String) filePath.getValue();
    }
    
    private String getJsonContent() {
        return (String) jsonContent.getValue();
    }
    
    public final Observable<ArrayList<UpdateNote>> getUpdatesNotes2() {
        Timber.d("getUpdatesNotes()");
        // Nothing is read until subscription, and an exception from reading or parsing goes to the
        // subscriber's onError.
        return Observable.create(sub -> emitUpdatesNotes(sub));
    }
    
    @SuppressWarnings("unchecked")
    private void emitUpdatesNotes(ObservableEmitter<ArrayList<UpdateNote>> sub) {
        // The TypeToken keeps the element type, which a plain class literal would lose to erasure.
        Type type = new TypeToken<ArrayList<UpdateNote>>() {}.getType();
        ArrayList<UpdateNote> list = (ArrayList<UpdateNote>) gson.fromJson(getJsonContent(), type);
        // When Gson returns null, only completion is signalled.
        if (list != null) {
            sub.onNext(list);
        }
        sub.onComplete();
    }
}
