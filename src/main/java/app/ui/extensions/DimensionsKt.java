/*
 * Converts a dp amount to pixels using the display metrics of the view's resources.
 */
package app.ui.extensions;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DimensionsKt {
  public static final float dp(View $this$dp, int value) {
    Intrinsics.checkParameterIsNotNull($this$dp, "$this$dp");
    Resources resources = $this$dp.getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 16 dp on a screen with density 2.0 gives 32.0f.
    float result = TypedValue.applyDimension(1, value, displayMetrics);
    return result;
  }
}
