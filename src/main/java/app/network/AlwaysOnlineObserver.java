/*
 * A ConnectivityObserver that always reports online and whose start and stop do nothing; it is a
 * singleton with one shared INSTANCE.
 */
package app.network;

final class AlwaysOnlineObserver implements ConnectivityObserver {

    public static final AlwaysOnlineObserver INSTANCE = new AlwaysOnlineObserver();

    private AlwaysOnlineObserver() {}

    @Override public boolean isOnline() {
        return true;
    }

    @Override public void start() {
    }

    @Override public void stop() {
    }
}
