/*
 * Picks an asset path from the locale's country, reads that asset's text, and delivers the notes
 * built from it to a caller-supplied object. The path and text come from two local provider
 * classes whose c() methods are wrapped by za.g_2.a and read back through getValue in getPath and
 * getJson. The text provider needs the path first. loadNotes passes the list from gson.i to sub.b,
 * or calls sub.a when that result is null.
 */
package com.syvevex.crossfittimer.updatesNotes;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import kb.a_2;

import lb.k_2;
import lb.l_2;

import pc.m_2;

public final class JSONreader {
    private final Context context;
    private final z8.d_2 gson;
    private final Locale locale;
    private final String directory;
    private final za.f_2 path;
    private final za.f_2 json;

    public JSONreader(Context ctx, z8.d_2 gson, Locale locale) {
        k_2.f(ctx, "ctx");
        k_2.f(gson, "gson");
        k_2.f(locale, "locale");
        this.context = ctx;
        this.gson = gson;
        this.locale = locale;
        // Folder prefix inside the app assets, so the path is "updates_notes/fr.json" or
        // "updates_notes/en.json".
        this.directory = "updates_notes";
        // Picks the French notes for France, the English ones otherwise.
        final class PathProvider extends l_2 implements a_2 {
            PathProvider() {
                super(0);
            }

            @Override
            public final String c() {
                String country = JSONreader.this.getLocale().getCountry();
                k_2.e(country, "locale.country");
                // Both codes are upper-cased before comparing, so a country of "fr" or "FR" still
                // matches FRANCE's "FR".
                String upperCountry = country.toUpperCase();
                k_2.e(upperCountry, "this as java.lang.String).toUpperCase()");
                String frenchCountryCode = Locale.FRANCE.getCountry();
                k_2.e(frenchCountryCode, "FRANCE.country");
                String upperFrancCode = frenchCountryCode.toUpperCase();
                k_2.e(upperFrancCode, "this as java.lang.String).toUpperCase()");
                String fileName = k_2.a(upperCountry, upperFrancCode) ? "fr.json" : "en.json";
                // Reads the outer private folder through the static accessor and joins it to the
                // file name with a slash.
                return JSONreader.directoryOf(JSONreader.this) + "/" + fileName;
            }
        }
        this.path = za.g_2.a(new PathProvider());
        final class JsonProvider extends l_2 implements a_2 {
            JsonProvider() {
                super(0);
            }

            @Override
            public final String c() {
                try {
                    wc.a_2.a("Reading json from disk -> " + JSONreader.pathOf(JSONreader.this));
                    // Opens the chosen asset; try-with-resources closes the stream whether reading
                    // succeeds or throws.
                    try (InputStream stream = JSONreader.this.getContext().getAssets().open(JSONreader.pathOf(JSONreader.this))) {
                        k_2.e(stream, "ctx.assets.open(fileName)");
                        return m_2.d(m_2.k(stream)).Y();
                    }
                } catch (Throwable throwable) {
                    // Any failure, such as an IOException for a missing asset, leaves c()
                    // unchanged even though c() declares no checked exceptions.
                    throw rethrowUnchecked(throwable);
                }
            }

            // Rethrows any throwable without having to declare it.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // The cast to the type parameter is unchecked, so the compiler accepts throwing a
                // checked throwable here.
                throw (T) thrown;
            }
        }
        this.json = za.g_2.a(new JsonProvider());
    }

    public static final String pathOf(JSONreader reader) {
        return reader.getPath();
    }

    public static final String directoryOf(JSONreader reader) {
        return reader.directory;
    }

    private final String getPath() {
        return (String) this.path.getValue();
    }

    private final String getJson() {
        return (String) this.json.getValue();
    }

    private static final void loadNotes(JSONreader reader, n9.m_2 sub) {
        k_2.f(reader, "this$0");
        k_2.f(sub, "sub");
        // The anonymous TypeToken subclass keeps the Update element type, which ArrayList.class
        // alone would not carry.
        Type type = new TypeToken<ArrayList<Update>>() {}.getType();
        ArrayList notes = (ArrayList) reader.gson.i(reader.getJson(), type);
        // A null result goes to sub.a instead of sub.b.
        if (notes != null) {
            sub.b(notes);
        } else {
            sub.a();
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    public final n9.l_2 getUpdatesNotes() {
        wc.a_2.a("getUpdatesNotes()");
        JSONreader reader = this;
        // The asset read happens inside loadNotes through getJson, not directly in this method.
        n9.l_2 notes = n9.l_2.b(sub -> loadNotes(reader, sub));
        k_2.e(notes, "create { sub ->\n        \u2026)\n            }\n        }");
        return notes;
    }
}
