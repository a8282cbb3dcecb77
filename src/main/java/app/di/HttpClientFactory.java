/*
 * Provides an OkHttpClient on each get() by taking an interceptor from the injected provider and
 * passing it to HttpModule.createHttpClient.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Provider<OkHttpClient> {

    public HttpClientFactory(Provider<Interceptor> loggingInterceptorProvider) {
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public static HttpClientFactory create(Provider<Interceptor> loggingInterceptorFactory){
        return new HttpClientFactory(loggingInterceptorFactory);
    }

    public static OkHttpClient provideHttpClient(Interceptor loggingInterceptor){
        // Throws NullPointerException if createHttpClient returns null. A null interceptor is
        // already rejected inside createHttpClient.
        return Preconditions.checkNotNullFromProvides(
                HttpModule.createHttpClient(loggingInterceptor)
        );
    }

    private final Provider<Interceptor> loggingInterceptorProvider;

    @Override
    public OkHttpClient get() {
        // No client is kept, so each call returns a new one built around that call's interceptor.
        return provideHttpClient(loggingInterceptorProvider.get());
    }
}
