package app.billing;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the request every banner loads with.
 */
public final class AdRequestFactory {
    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    private AdRequestFactory() {
    }

    public final AdRequest create() {
        return new AdRequest.Builder().build();
    }
}
