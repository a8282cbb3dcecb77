/*
 * Provides platform-dependent helpers for ads code. This base class holds the behaviour used below
 * the lowest API-level threshold and the defaults other helpers can override. Callers get an
 * instance from forApiLevel and then call its instance methods, most of which here return fixed
 * values or do nothing.
 */
package ads.internal;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceResponse;

import com.google.android.gms.internal.ads.bs0;
import com.google.android.gms.internal.ads.ol0;
import com.google.android.gms.internal.ads.ur0;
import com.google.android.gms.internal.ads.ws0;
import com.google.android.gms.internal.ads.yt;

import java.io.InputStream;
import java.util.Map;

import n5.t_2;

public class ApiLevelHelper {
    private ApiLevelHelper() {
    }

    ApiLevelHelper(ApiLevelHelperMarker marker) {
    }

    /**
     * Thresholds are checked from highest to lowest and the first match wins: level 29 fails 30
     * but passes 28 and gets ApiLevelHelper28, while level 20 passes none and gets this base
     * class.
     */
    public static ApiLevelHelper forApiLevel(int apiLevel) {
        return apiLevel >= 30 ? new ApiLevelHelper30() : apiLevel >= 28 ? new ApiLevelHelper28() : apiLevel >= 26 ? new ApiLevelHelper26() : apiLevel >= 24 ? new ApiLevelHelper24() : apiLevel >= 21 ? new ApiLevelHelper21() : new ApiLevelHelper();
    }

    public int getVersion() {
        return 1;
    }

    public CookieManager getCookieManager(Context context) {
        t_2.r();
        // When ScreenStateMonitor reports sync disabled, null is returned without touching
        // cookies.
        if (ScreenStateMonitor.isSyncDisabled()) {
            return null;
        }
        // createInstance runs before getInstance, and any Throwable from either is logged,
        // reported under the "ApiLevelUtil.getCookieManager" tag and turned into null, so callers
        // must handle a null result.
        try {
            CookieSyncManager.createInstance(context);
            return CookieManager.getInstance();
        } catch (Throwable e) {
            ol0.e("Failed to obtain CookieManager.", e);
            t_2.q().t(e, "ApiLevelUtil.getCookieManager");
            return null;
        }
    }

    public int getNetworkType2(Context context) {
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }

    /**
     * Only the MIME type, encoding and stream are used; the int, the third string and the map are
     * ignored in this base version.
     */
    public WebResourceResponse createWebResourceResponse(String str, String str2, int i, String str3, Map map, InputStream inputStream) {
        return new WebResourceResponse(str, str2, inputStream);
    }

    public bs0 createWebViewClient(ur0 webView, yt delegate, boolean z) {
        return new ws0(webView, delegate, z);
    }

    public boolean isInMultiWindow(Activity activity, Configuration configuration) {
        return false;
    }

    public void initialize(Context context) {
    }

    public int getNetworkTypeOverride(Context context, TelephonyManager telephonyManager) {
        return 1001;
    }

    public int getAudioMode(AudioManager audioManager) {
        return 0;
    }

    public void setUpActivity(Activity activity) {
    }
}
