/*
 * Reports whether the device's API level, read from Build.VERSION.SDK_INT, is at or above one
 * release. Each static method checks one release constant (M, N, N_MR1, O or TIRAMISU), so callers
 * can guard newer platform calls.
 */
package app.billing;

import android.os.Build;

public final class SdkVersion {
    public static final boolean isOreoOrLater() { // 26
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static final boolean isNougatMr1OrLater() { // 25
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    }

    public static final boolean isNougatOrLater() { // 24
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static final boolean isMarshmallowOrLater() { // 23
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static final boolean isTiramisuOrLater() { // 33
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
