/*
 * Provides a logging interceptor from HttpModule on each get(). The factory is one shared instance
 * held in InstanceHolder, but each call creates a new interceptor.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class LoggingInterceptorFactory implements Provider<Interceptor> {

    private static final class InstanceHolder {
        private static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();
    }

    public static LoggingInterceptorFactory create(){
        return InstanceHolder.INSTANCE;
    }

    public static Interceptor provideLoggingInterceptor(){
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(
                HttpModule.createLoggingInterceptor()
        );
    }

    @Override
    public Interceptor get() {
        return provideLoggingInterceptor();
    }
}
