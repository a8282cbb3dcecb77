/*
 * Provides a ClipboardManager on each get() from a fresh Context, looked up through Effect on
 * every call.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardManagerFactory implements Provider<ClipboardManager> {

    private final Provider<Context> contextProvider;

    public ClipboardManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ClipboardManagerFactory create(Provider<Context> contextProvider){
        return new ClipboardManagerFactory(contextProvider);
    }

    public static ClipboardManager provideClipboardManager(Context context){
        // checkNotNullFromProvides throws a NullPointerException if the lookup returns null, so
        // get() never hands out null.
        return Preconditions.checkNotNullFromProvides(Effect.getClipboardManager(context));
    }

    @Override
    public ClipboardManager get() {
        return provideClipboardManager(contextProvider.get());
    }
}
