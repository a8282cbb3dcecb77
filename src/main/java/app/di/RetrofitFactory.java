/*
 * Provides a Retrofit on each get() by pulling an OkHttpClient from the injected provider and
 * passing it to HttpModule.createRetrofit.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

public final class RetrofitFactory implements Provider<Retrofit> {

    private final Provider<OkHttpClient> httpClientProvider;

    public RetrofitFactory(Provider<OkHttpClient> httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    public static RetrofitFactory create(Provider<OkHttpClient> httpClientProvider){
        return new RetrofitFactory(httpClientProvider);
    }

    public static Retrofit provideRetrofit(OkHttpClient httpClient){
        return Preconditions.checkNotNullFromProvides(HttpModule.createRetrofit(httpClient));
    }

    @Override
    public Retrofit get() {
        // No Retrofit is kept, so each call builds a new one. It shares a client only if the
        // client provider returns the same one.
        return provideRetrofit(httpClientProvider.get());
    }
}
