package app.ui.extensions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import i2.c_2;

import tb.j_2;

public final class FontsKt {
  /**
   * fontID takes precedence over attrID. Returns null when the theme attribute names no font or
   * when loading fails.
   */
  public static final Typeface resolveFont(c_2 $this$font, Integer fontID, Integer attrID) {
    j_2.g($this$font, "$this$font");
    Action.resolver.requireOneOf("font", attrID, fontID);
    Typeface typeface;
    if (fontID != null) {
      typeface = loadTypeface($this$font.h(), fontID);
    }
    else {
      if (attrID == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
      }

      TypedArray theme = $this$font.h().getTheme().obtainStyledAttributes(new int[]{attrID.intValue()});

      try {
        int id = theme.getResourceId(0, 0);
        // A resource id of 0 means the theme does not set the attribute, so null is returned
        // without loading anything.
        if (id == 0) {
          return null;
        }

        typeface = loadTypeface($this$font.h(), id);
      } finally {
        // Recycled in finally so the array is also released on the early null return.
        theme.recycle();
      }
    }

    return typeface;
  }

  // Replaces each argument whose bit is set in the mask with its default.
  public static Typeface resolveFont$default(
          c_2 $this$font, Integer fontID, Integer attrID, int mask, Object marker) {
    if ((mask & 1) != 0) {
      fontID = null;
    }

    if ((mask & 2) != 0) {
      attrID = null;
    }

    Typeface typeface = resolveFont($this$font, fontID, attrID);
    return typeface;
  }

  private static final Typeface loadTypeface(Context $this$loadTypeface, int fontID) {
    Typeface typeface;
    try {
      typeface = ResourcesCompat.f($this$loadTypeface, fontID);
    } catch (Throwable e) {
      e.printStackTrace();
      typeface = null;
    }

    return typeface;
  }
}
