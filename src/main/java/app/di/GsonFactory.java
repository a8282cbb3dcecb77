package app.di;

/**
 * Has no dependencies, so one shared factory instance is enough. get() still calls
 * Effect.createGson on every call.
 */
public final class GsonFactory implements db.a_2<f9.e_2> {

    @Override
    public f9.e_2 get() {
        return provideGson();
    }

    private static final class InstanceHolder {
        private static final GsonFactory INSTANCE = new GsonFactory();
    }

    public static GsonFactory create(){
        return InstanceHolder.INSTANCE;
    }

    public static f9.e_2 provideGson(){
        return u9.b_2.c(
                Effect.createGson()
        );
    }
}
