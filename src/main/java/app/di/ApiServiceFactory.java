package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

import wod.remote.WodApi;

/**
 * Each get() pulls an Retrofit from its provider and creates the WodApi from it. The service is
 * shared only as far as that provider shares its Retrofit.
 */
public final class ApiServiceFactory implements Provider<WodApi>{

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider){
        return new ApiServiceFactory(retrofitProvider);
    }

    public static WodApi provideApiService(Retrofit retrofit){
        return Preconditions.checkNotNullFromProvides(HttpModule.createApiService(retrofit));
    }

    @Override
    public WodApi get() {
         return provideApiService(retrofitProvider.get());
    }
}
