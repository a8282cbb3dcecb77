package app.di;

import jc.y_2;
import wod.remote.WodApi;
import wod.remote.WodResponseConverter;

public final class HttpModule {

        private static final String BASE_URL = System.getProperty("wod.site.url", "http://127.0.0.1:8765/");
        public static final HttpModule INSTANCE = new HttpModule();

    private HttpModule(){}

    /**
     * Each call creates a new interceptor set to BASIC, so repeated calls never share one.
     */
    public static final jc.v_2 createLoggingInterceptor(){
        wc.a_2 logInterceptor = new wc.a_2();
        logInterceptor.c(wc.a_2.a_3.BASIC);
        return logInterceptor;
    }

    /**
     * The client gets only the given interceptor added. Nothing else on the builder is changed
     * here.
     */
    public static final y_2 createHttpClient(jc.v_2 loggingInterceptor) {
        tb.j_2.f(loggingInterceptor, "loggingInterceptor");
        return new y_2.a_2()
                .a(loggingInterceptor)
                .b();
    }

    public static final WodApi createApiService(ad.u_2 retrofit){
        tb.j_2.f(retrofit, "retrofit");
        return retrofit.b(WodApi.class);
    }


    /**
     * Base address, converters and client are all fixed here. Every WodApi made from the result
     * uses this same setup.
     */
    public static final ad.u_2 createRetrofit(y_2 httpClient) {
        tb.j_2.f(httpClient, "httpClient");
        ad.u_2 retrofit = new ad.u_2.b_2()
                .c(BASE_URL)
                .a(bd.g_2.d())
                .b(WodResponseConverter.Companion.create())
                .g(httpClient)
                .e();
        tb.j_2.e(retrofit, "Builder()\n              \u2026\n                .build()");
        return retrofit;
    }
}
