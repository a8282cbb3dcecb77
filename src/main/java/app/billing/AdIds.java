package app.billing;

/**
 * Ad unit ids of the app's banners.
 */
public final class AdIds {
    public static final AdIds INSTANCE = new AdIds();

    // The ad network's published sample banner unit.
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";

    private AdIds() {
    }

    public final String getBannerId() {
        return BANNER_ID;
    }
}
