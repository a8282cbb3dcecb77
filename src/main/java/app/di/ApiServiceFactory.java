package app.di;

import wod.remote.WodApi;

/**
 * Each get() pulls an ad.u_2 from its provider and creates the WodApi from it. The service is
 * shared only as far as that provider shares its ad.u_2.
 */
public final class ApiServiceFactory implements db.a_2<WodApi>{

    private final db.a_2<ad.u_2> retrofitProvider;

    public ApiServiceFactory(db.a_2<ad.u_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(db.a_2<ad.u_2> retrofitProvider){
        return new ApiServiceFactory(retrofitProvider);
    }

    public static WodApi provideApiService(ad.u_2 retrofit){
        return u9.b_2.c(HttpModule.createApiService(retrofit));
    }

    @Override
    public WodApi get() {
         return provideApiService(retrofitProvider.get());
    }
}
