/*
 * Flavor checks, each comparing the fixed string "release" with one flavor name, plus
 * createAdRequest, which builds a default AdRequest.
 */
package app.billing;

import com.google.android.gms.ads.AdRequest;

public final class BuildFlavor {

    public static final BuildFlavor INSTANCE = new BuildFlavor();
    public static final BuildFlavor Companion = INSTANCE;

    private BuildFlavor() {}

    public static AdRequest createAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

    public static boolean isDebugBuild() {
        // The two literals differ, so this returns false; isRelease is the only check here that
        // returns true.
        return "release".contentEquals("debug");
    }

    public static boolean isInAppBilling() {
        return "release".contentEquals("inAppBilling");
    }

    public static boolean isRelease() {
        return "release".contentEquals("release");
    }

    public static boolean isScreenshots() {
        return "release".contentEquals("screenshots");
    }
}
