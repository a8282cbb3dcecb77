package app.billing;

public final class BuildFlavor {

    public static final BuildFlavor INSTANCE = new BuildFlavor();

    private BuildFlavor() {}

    public final g5.f_2 createAdRequest() {
        g5.f_2 adRequest = new g5.f_2.a_2().c();
        return adRequest;
    }

    public final boolean isDebugBuild() {
        return "release".contentEquals("debug");
    }

    public final boolean isInAppBilling() {
        return "release".contentEquals("inAppBilling");
    }

    public final boolean isRelease() {
        return "release".contentEquals("release");
    }

    public final boolean isScreenshots() {
        return "release".contentEquals("screenshots");
    }
}
