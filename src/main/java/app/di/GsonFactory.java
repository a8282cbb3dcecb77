/*
 * Provides a Gson from Effect.createGson on every get(); the factory itself is one shared
 * instance.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {

    @Override
    public Gson get() {
        return provideGson();
    }

    private static final class InstanceHolder {
        /**
         * The JVM initialises InstanceHolder on first use in create(), so every create() returns
         * this same factory.
         */
        private static final GsonFactory INSTANCE = new GsonFactory();
    }

    public static GsonFactory create(){
        return InstanceHolder.INSTANCE;
    }

    public static Gson provideGson(){
        return Preconditions.checkNotNullFromProvides(
                Effect.createGson()
        );
    }
}
