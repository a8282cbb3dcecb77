package app.di;

import android.content.ClipboardManager;
import android.content.Context;

/**
 * Looks up the clipboard through Effect on every get(). As in the other Context-based factories,
 * the Context is fetched from its provider each time.
 */
public final class ClipboardManagerFactory implements db.a_2<ClipboardManager> {

    private final db.a_2<Context> contextProvider;

    public ClipboardManagerFactory(db.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ClipboardManagerFactory create(db.a_2<Context> contextProvider){
        return new ClipboardManagerFactory(contextProvider);
    }

    public static ClipboardManager provideClipboardManager(Context context){
        return u9.b_2.c(Effect.getClipboardManager(context));
    }

    @Override
    public ClipboardManager get() {
        return provideClipboardManager(contextProvider.get());
    }
}
