/*
 * Closed set of indicator kinds: the private constructor limits subclasses to the nested Enabled,
 * which pairs a drawable with an on/off flag, and Plain, which holds only a drawable.
 */
package app.ui.indicator;

import android.graphics.drawable.Drawable;

import tb.j_2;

public abstract class Indicator {

  private Indicator() {
  }

  public static final class Enabled extends Indicator {

    private final Drawable drawable;
    private final boolean enabled;

    public Enabled(Drawable drawable, boolean enabled) {
      j_2.g(drawable, "drawable");
      this.drawable = drawable;
      this.enabled = enabled;
    }
  }

  public static final class Plain extends Indicator {

    private final Drawable drawable;
    public Plain(Drawable drawable) {
      this.drawable = drawable;
    }
  }
}
