/*
 * Android UI helpers: building an error dialog with a fallback title and message, loading
 * drawables with an optional SRC_IN color filter, and inflating layouts. Each overload that takes
 * an int mask and an Object clears the arguments flagged by the mask bits and then delegates to
 * its plain version.
 */
package app.ui.util;

import androidx.appcompat.content.res.AppCompatResources;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syvevex.intervaltimer.R;

import java.util.Arrays;

public final class UiExtensionsKt {

    /**
     * Builds and returns a MaterialDialog with a warning icon and a positive button whose action
     * does nothing. This method itself never calls show().
     */
    public static MaterialDialog showErrorDialog(
            Context context,
            @Nullable String title,
            @Nullable String message,
            @Nullable String errorDetail
    ) {
        // A null message is replaced by the error_occured_x string formatted with errorDetail.
        // When a message is given, errorDetail is not used at all.
        if (message == null) {
            String sFormat = context.getString(R.string.error_occured_x);
            Object[] formatArgs = new Object[]{errorDetail};
            String msg;
            msg = String.format(sFormat, Arrays.copyOf(formatArgs, formatArgs.length));
            message = msg;
        }

        String msg = message;

        MaterialDialog materialDialog = new MaterialDialog(context, ModalDialog.INSTANCE);

        if (title == null) {
            String titleStr = context.getString(R.string.an_error_occured);
            title = titleStr;
        }
        materialDialog = materialDialog.title(null, title);
        materialDialog = materialDialog.message(null, msg, null);
        materialDialog = materialDialog.icon(R.drawable.ic_warning_24px, null);
        MaterialDialog mater = materialDialog.positiveButton(null, null, ErrorDialogAction.INSTANCE);
        return mater;
    }

    /**
     * Bits 1, 2 and 4 reset title, message and errorDetail to null. For example, mask 6 keeps only
     * the title, so the message comes from the fallback format with a null detail.
     */
    public static MaterialDialog showErrorDialog(Context context, String title, String message, String errorDetail, int defaultMask, Object marker) {
        if ((defaultMask & 1) != 0) {
            title = null;
        }

        if ((defaultMask & 2) != 0) {
            message = null;
        }

        if ((defaultMask & 4) != 0) {
            errorDetail = null;
        }

        return showErrorDialog(context, title, message, errorDetail);
    }



    public static int getColorCompat(Context context,
                                     int color){
        return ContextCompat.getColor(context, color);

    }

    /**
     * Returns null when the resource cannot be loaded. tintColorId is a color resource id that
     * getColorCompat resolves; SRC_IN recolors the drawable's pixels and keeps its alpha.
     */
    public static final Drawable getTintedDrawable(Context context,
                                  int iconResId,
                                  Integer tintColorId){
        Drawable loaded = AppCompatResources.getDrawable(context, iconResId);
        if(loaded != null){
            Drawable drawable = loaded;
            if (tintColorId != null) {
                int tintColor = tintColorId;
                // mutate() gives this drawable its own state, so the filter does not reach other
                // drawables loaded from the same resource.
                drawable = drawable.mutate();
                drawable.setColorFilter(getColorCompat(context, tintColor), PorterDuff.Mode.SRC_IN);
            }

            return drawable;
        } else {
            return null;
        }

    }



    public static Drawable getTintedDrawable(Context context, int iconResId, Integer tintColorId, int defaultMask, Object marker) {
        if ((defaultMask & 2) != 0) {
            tintColorId = null;
        }

        return getTintedDrawable(context, iconResId, tintColorId);
    }

    /**
     * Works like getTintedDrawable, except that tintColor is already a color value and needs no
     * resource lookup.
     */
    @Nullable
    public static final Drawable getTintedDrawableByColor(
            Context context,
            int iconResId,
            @Nullable
            Integer tintColor
    ) {
        Drawable loaded = AppCompatResources.getDrawable(context, iconResId);
        if (loaded != null) {
            Drawable drawable = loaded;
            if (tintColor != null) {
                int color = tintColor;
                drawable = drawable.mutate();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }

            return drawable;
        } else {
            return null;
        }
    }

    public static final View inflateView(Context context, int resId, ViewGroup parent, boolean attachToRoot) {
        View view = LayoutInflater.from(context).inflate(resId, parent, attachToRoot);
        return view;
    }

    /**
     * Bit 2 drops parent and bit 4 sets attachToRoot to false. With no parent, LayoutInflater
     * returns the root of the inflated layout without attaching it.
     */
    public static View inflateView(Context context, int resId, ViewGroup parent, boolean attachToRoot, int defaultMask, Object marker) {
        if ((defaultMask & 2) != 0) {
            parent = null;
        }

        if ((defaultMask & 4) != 0) {
            attachToRoot = false;
        }

        return inflateView(context, resId, parent, attachToRoot);
    }
}
