package app.di;

import jc.y_2;

/**
 * Each get() asks the interceptor provider again and wraps the result in a new client, so two
 * calls give two separate clients.
 */
public final class HttpClientFactory implements db.a_2<y_2> {

    public HttpClientFactory(db.a_2<jc.v_2> loggingInterceptorProvider) {
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    public static HttpClientFactory create(db.a_2<jc.v_2> loggingInterceptorFactory){
        return new HttpClientFactory(loggingInterceptorFactory);
    }

    public static y_2 provideHttpClient(jc.v_2 loggingInterceptor){
        return u9.b_2.c(
                HttpModule.createHttpClient(loggingInterceptor)
        );
    }

    private final db.a_2<jc.v_2> loggingInterceptorProvider;

    @Override
    public y_2 get() {
        return provideHttpClient(loggingInterceptorProvider.get());
    }
}
