package app.di;

/**
 * Stateless, so create() always returns the one instance held by InstanceHolder. get() still
 * builds a new interceptor on every call.
 */
public final class LoggingInterceptorFactory implements db.a_2<jc.v_2> {

    private static final class InstanceHolder {
        private static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();
    }

    public static LoggingInterceptorFactory create(){
        return InstanceHolder.INSTANCE;
    }

    public static jc.v_2 provideLoggingInterceptor(){
        return u9.b_2.c(
                HttpModule.createLoggingInterceptor()
        );
    }

    @Override
    public jc.v_2 get() {
        return provideLoggingInterceptor();
    }
}
