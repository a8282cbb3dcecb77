/*
 * Helpers that act on an activity's window or action bar: a permission check, Material container
 * transitions, up-icon tinting, and status bar color and icon tone. Color arguments are resource
 * ids, resolved through UiExtensionsKt.getColorCompat.
 */
package app.ui.util;

import android.view.Window;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.transition.Transition;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.billing.SdkVersion;

public final class WindowUtilsKt {

    public static final boolean hasPermission(Context context, String permissionName){
        int res = ContextCompat.checkSelfPermission(context, permissionName);
        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean granted = res == 0;
        return granted;
    }

    /**
     * Must run before the activity sets its content view, because requestFeature fails once
     * content has been added. The same transform serves as both enter and exit transition and
     * targets only targetViewId. When allowOverlap is false, the window's own overlap setting is
     * left as it was.
     */
    public static final void applyEnterTransition(AppCompatActivity activity, int targetViewId, boolean allowOverlap){
        activity.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        Transition transition = new MaterialContainerTransform();
        transition.addTarget(targetViewId);

        activity.getWindow().setEnterTransition(transition);
        activity.getWindow().setExitTransition(transition);

        if (allowOverlap) {
            activity.getWindow().setAllowEnterTransitionOverlap(true);
        }
    }

    /**
     * Bit 2 of the mask turns allowOverlap off.
     */
    public static void applyEnterTransition(AppCompatActivity activity, int targetViewId, boolean allowOverlap, int defaultMask, Object marker) {
        if ((defaultMask & 2) != 0) {
            allowOverlap = false;
        }

        applyEnterTransition(activity, targetViewId, allowOverlap);
    }

    /**
     * A null action bar is ignored. Otherwise the up button is shown and its icon is replaced by a
     * tinted copy, with the drawable loaded from the themed context; if the drawable cannot be
     * loaded, the icon is left unchanged.
     */
    public static final void tintActionBarIcon(ActionBar actionBar, int drawableRes, int tint){
        if (actionBar == null) {
            return;
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        Drawable icon = AppCompatResources.getDrawable(actionBar.getThemedContext(), drawableRes);
        if (icon != null) {
            Drawable mutated = icon.mutate();

            Context themedContext = actionBar.getThemedContext();
            mutated.setColorFilter(UiExtensionsKt.getColorCompat(themedContext, tint), PorterDuff.Mode.SRC_IN);
            actionBar.setHomeAsUpIndicator(mutated);
        }
    }


    public static final void setLightStatusBar(Activity activity, boolean light) {
        if (!SdkVersion.isMarshmallowOrLater()) {
            return;
        }

        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        View windowDecorView = activity.getWindow().getDecorView();
        int systemUiVisibility = windowDecorView.getSystemUiVisibility();
        // XOR runs only when the flag is already set, so it clears just that bit: 0x2004 becomes
        // 0x0004.
        if (light) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(systemUiVisibility | 8192);
        } else if ((systemUiVisibility & 8192) != 0) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(systemUiVisibility ^ 8192);
        }
    }

    public static final void setStatusBarColor(AppCompatActivity activity, int color){
        // Clear FLAG_TRANSLUCENT_STATUS and add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        activity.getWindow().clearFlags(67108864);
        // The status bar color only shows when the window draws the system bar backgrounds and the
        // translucent status flag is off, which is why these two flag calls come first.
        activity.getWindow().addFlags(Integer.MIN_VALUE);
        activity.getWindow().setStatusBarColor(UiExtensionsKt.getColorCompat(activity, color));
    }
}
