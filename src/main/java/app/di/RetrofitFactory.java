package app.di;

import jc.y_2;

/**
 * Each get() asks the client provider again and passes the result to HttpModule.createRetrofit,
 * which supplies the rest of the setup.
 */
public final class RetrofitFactory implements db.a_2<ad.u_2> {

    private final db.a_2<y_2> httpClientProvider;

    public RetrofitFactory(db.a_2<y_2> httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    public static RetrofitFactory create(db.a_2<y_2> httpClientProvider){
        return new RetrofitFactory(httpClientProvider);
    }

    public static ad.u_2 provideRetrofit(y_2 httpClient){
        return u9.b_2.c(HttpModule.createRetrofit(httpClient));
    }

    @Override
    public ad.u_2 get() {
        return provideRetrofit(httpClientProvider.get());
    }
}
