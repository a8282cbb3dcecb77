/*
 * Color helpers for MaterialDialog: resolveColor and resolveColors delegate to MDUtil with the
 * dialog's window context, and withAlpha replaces the alpha channel of an ARGB int.
 */
package app.ui.extensions;

import android.content.Context;
import android.graphics.Color;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.utils.MDUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorsKt {
  public static final int withAlpha(int $this$withAlpha, float alpha) {
    // alpha is a fraction scaled to 0..255 and truncated, e.g. 0.5f gives 127; red, green and blue
    // are kept.
    int argb = Color.argb((int)(alpha * 255), Color.red($this$withAlpha), Color.green($this$withAlpha), Color.blue($this$withAlpha));
    return argb;
  }

  /**
   * Which of colorID, attrID or defaultColor wins is decided inside MDUtil.resolveColor.
   */
  public static final int resolveColor(MaterialDialog $this$resolveColor, Integer colorID, Integer attrID, Function0<Integer> defaultColor) {
    Intrinsics.checkParameterIsNotNull($this$resolveColor, "$this$resolveColor");
    Context context = $this$resolveColor.getWindowContext();
    int colorAttr = MDUtil.INSTANCE.resolveColor(context, colorID, attrID, defaultColor);
    return colorAttr;
  }

  // Replaces each argument whose bit is set in the mask with its default.
  public static int resolveColor$default(MaterialDialog $this$resolveColor, Integer colorID, Integer attrID, Function0 defaultColor, int mask, Object marker) {
    // Mask 4 nulls only defaultColor, and mask 7 nulls all three arguments.
    if ((mask & 1) != 0) {
      colorID = null;
    }

    if ((mask & 2) != 0) {
      attrID = null;
    }

    if ((mask & 4) != 0) {
      defaultColor = null;
    }

    int color = resolveColor($this$resolveColor, colorID, attrID, defaultColor);
    return color;
  }

  /**
   * Resolves several theme attributes in one call, passing remap, which may be null, on to MDUtil.
   */
  public static final int[] resolveColors(MaterialDialog $this$resolveColors, int[] attrs, Function1<? super Integer, Integer> remap) {
    Intrinsics.checkParameterIsNotNull($this$resolveColors, "$this$resolveColors");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    Context context = $this$resolveColors.getWindowContext();
    int[] arr = MDUtil.INSTANCE.resolveColors(context, attrs, remap);
    return arr;
  }

  // Replaces each argument whose bit is set in the mask with its default.
  public static int[] resolveColors$default(
          MaterialDialog $this$resolveColors, int[] attrs, Function1 remap, int mask, Object marker) {
    // Only bit 2 is handled, so attrs has no default and must always be supplied.
    if ((mask & 2) != 0) {
      remap = null;
    }
    int[] colors = resolveColors($this$resolveColors, attrs, remap);
    return colors;
  }
}
