package app.ui.extensions;

import android.content.Context;
import android.graphics.Color;

import i2.c_2;

import sb.a_2;
import sb.l_2;

import tb.j_2;

public final class ThemeColorsKt {
  /**
   * Replaces the alpha channel and keeps red, green and blue. Alpha is scaled and truncated, so
   * 0.5 gives (int)127.5 = 127. Nothing here clamps alpha to 0..1.
   */
  public static final int withAlpha(int $this$withAlpha, float alpha) {
    int argb = Color.argb((int)(alpha * 255), Color.red($this$withAlpha), Color.green($this$withAlpha), Color.blue($this$withAlpha));
    return argb;
  }

  /**
   * Hands off to the shared resolver with the receiver's context. Which of colorID, attrID and
   * defaultColor wins is decided there.
   */
  public static final int resolveColor(c_2 $this$resolveColor, Integer colorID, Integer attrID, a_2<Integer> defaultColor) {
    j_2.g($this$resolveColor, "$this$resolveColor");
    Context context = $this$resolveColor.h();
    int colorAttr = Action.resolver.resolveColorAttr(context, colorID, attrID, defaultColor);
    return colorAttr;
  }

  // Replaces each argument whose bit is set in the mask with its default.
  public static int resolveColor$default(c_2 $this$resolveColor, Integer colorID, Integer attrID, a_2 defaultColor, int mask, Object marker) {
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
   * Resolves every attr in one resolver call. Remap may be null when the default variant is used.
   */
  public static final int[] resolveColors(c_2 $this$resolveColors, int[] attrs, l_2<? super Integer, Integer> remap) {
    j_2.g($this$resolveColors, "$this$resolveColors");
    j_2.g(attrs, "attrs");
    Context context = $this$resolveColors.h();
    int[] arr = Action.resolver.resolveColorsAttr(context, attrs, remap);
    return arr;
  }

  // Replaces each argument whose bit is set in the mask with its default.
  public static int[] resolveColors$default(
          c_2 $this$resolveColors, int[] attrs, l_2 remap, int mask, Object marker) {
    if ((mask & 2) != 0) {
      remap = null;
    }
    int[] colors = resolveColors($this$resolveColors, attrs, remap);
    return colors;
  }
}
