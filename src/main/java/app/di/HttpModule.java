/*
 * Static builders for the network stack: a logging interceptor feeds the OkHttpClient, the client
 * feeds Retrofit, and Retrofit creates the WodApi service. Each method builds a new object per
 * call, and the factories that call them wire the chain.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import wod.remote.WodApi;
import wod.remote.WodResponseConverter;

public final class HttpModule {

        /**
         * Read once when the class loads, from the wod.site.url system property or its local
         * default. Retrofit rejects a base URL whose path does not end in a slash.
         */
        private static final String BASE_URL = System.getProperty("wod.site.url", "http://127.0.0.1:8765/");
        public static final HttpModule INSTANCE = new HttpModule();

    private HttpModule(){}

    public static final Interceptor createLoggingInterceptor(){
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BASIC logs request and response lines without headers or bodies.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logInterceptor;
    }

    public static final OkHttpClient createHttpClient(Interceptor loggingInterceptor) {
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public static final WodApi createApiService(Retrofit retrofit){
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return retrofit.create(WodApi.class);
    }


    public static final Retrofit createRetrofit(OkHttpClient httpClient) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        // The RxJava2 adapter lets WodApi methods return RxJava2 types, and WodResponseConverter
        // handles body conversion.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(WodResponseConverter.Companion.create())
                .client(httpClient)
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n              \u2026\n                .build()");
        return retrofit;
    }
}
