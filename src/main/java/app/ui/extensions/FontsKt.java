/*
 * Resolves a Typeface for a MaterialDialog, either from a font resource id or from a theme
 * attribute that points to a font. Fonts are loaded against the dialog's window context, and load
 * failures give null.
 */
package app.ui.extensions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.utils.MDUtil;

import kotlin.jvm.internal.Intrinsics;

public final class FontsKt {
  public static final Typeface resolveFont(MaterialDialog $this$font, Integer fontID, Integer attrID) {
    Intrinsics.checkParameterIsNotNull($this$font, "$this$font");
    // MDUtil checks the pair of ids first; when fontID is set it is used, and otherwise the theme
    // attribute is read.
    MDUtil.INSTANCE.assertOneSet("font", attrID, fontID);
    Typeface typeface;
    if (fontID != null) {
      typeface = loadTypeface($this$font.getWindowContext(), fontID);
    }
    else {
      if (attrID == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
      }

      TypedArray theme = $this$font.getWindowContext().getTheme().obtainStyledAttributes(new int[]{attrID.intValue()});

      try {
        int id = theme.getResourceId(0, 0);
        // An attribute that resolves to no resource gives id 0, and the method then returns null
        // without loading.
        if (id == 0) {
          return null;
        }

        typeface = loadTypeface($this$font.getWindowContext(), id);
      } finally {
        // recycle sits in finally so the TypedArray is released on the early null return as well.
        theme.recycle();
      }
    }

    return typeface;
  }

  // Replaces each argument whose bit is set in the mask with its default.
  public static Typeface resolveFont$default(
          MaterialDialog $this$font, Integer fontID, Integer attrID, int mask, Object marker) {
    // E.g. mask 1 drops fontID, so the font comes from attrID.
    if ((mask & 1) != 0) {
      fontID = null;
    }

    if ((mask & 2) != 0) {
      attrID = null;
    }

    Typeface typeface = resolveFont($this$font, fontID, attrID);
    return typeface;
  }

  /**
   * Any Throwable from ResourcesCompat.getFont is printed and turned into null, so callers get
   * null rather than an exception.
   */
  private static final Typeface loadTypeface(Context $this$loadTypeface, int fontID) {
    Typeface typeface;
    try {
      typeface = ResourcesCompat.getFont($this$loadTypeface, fontID);
    } catch (Throwable e) {
      e.printStackTrace();
      typeface = null;
    }

    return typeface;
  }
}
