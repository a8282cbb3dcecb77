/*
 * Builds an Android Matrix, and exposes opacity values, from optional transform components that
 * the constructor takes from an f3.l_2: anchor point, position, scale, rotation, skew, skew axis
 * and three opacities. A component the data lacks stays null, and the matrix, listener and
 * progress methods skip it; addAnimationsToLayer still passes it on. setProgress,
 * addUpdateListener and addAnimationsToLayer send one call out to every component, and
 * applyValueCallback can put a callback-backed component in place for a property. getMatrix and
 * getMatrixForProgress both reset and return the same matrix field, so the next call to either
 * overwrites a result a caller has kept.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

import app.animation.a_2;
import app.animation.c_2;
import app.animation.p_2;

public class AnimatableTransform {

  private final Matrix matrix = new Matrix();

  private a_2<PointF, PointF> anchorPoint;
  private a_2<?, PointF> position;
  private a_2<m3.d_2, m3.d_2> scale;
  private a_2<Float, Float> rotation;
  private c_2 skew;
  private c_2 skewAxis;

  private a_2<Integer, Integer> opacity;

  private a_2<?, Float> endOpacity;
  private a_2<?, Float> startOpacity;

  /**
   * These are scratch objects for the skew step of getMatrix. The constructor allocates them only
   * when skew is present, and getMatrix uses them only inside its skew != null branch.
   */
  private final Matrix skewMatrixX;
  private final Matrix skewMatrixY;
  private final Matrix skewMatrixRotation;
  private final float[] skewValues;

  /**
   * Each component comes from calling a() on the matching accessor, and only when that accessor
   * returns non-null. Skew and skew axis are cast to c_2, and getMatrix relies on that cast when
   * it reads them through o().
   */
  public AnimatableTransform(f3.l_2 animatableTransformData) {
    this.anchorPoint =
        animatableTransformData.c() == null
            ? null
            : animatableTransformData.c().a();
    this.position =
        animatableTransformData.f() == null
            ? null
            : animatableTransformData.f().a();
    this.scale =
        animatableTransformData.h() == null
            ? null
            : animatableTransformData.h().a();
    this.rotation =
        animatableTransformData.g() == null
            ? null
            : animatableTransformData.g().a();
    this.skew =
        animatableTransformData.i() == null
            ? null
            : (c_2) animatableTransformData.i().a();
    // The skew matrices are only needed when there is a skew
    if (skew != null) {
      skewMatrixX = new Matrix();
      skewMatrixY = new Matrix();
      skewMatrixRotation = new Matrix();
      skewValues = new float[9];
    } else {
      skewMatrixX = null;
      skewMatrixY = null;
      skewMatrixRotation = null;
      skewValues = null;
    }
    this.skewAxis =
        animatableTransformData.j() == null
            ? null
            : (c_2) animatableTransformData.j().a();

    if (animatableTransformData.e() != null) {
      this.opacity = animatableTransformData.e().a();
    }
    if (animatableTransformData.k() != null) {
      this.startOpacity = animatableTransformData.k().a();
    } else {
      startOpacity = null;
    }
    if (animatableTransformData.d() != null) {
      this.endOpacity = animatableTransformData.d().a();
    } else {
      endOpacity = null;
    }
  }

  /**
   * Zeroes all nine entries so each fill in getMatrix starts clean. The shear fill never writes
   * MSKEW_X, so without this reset the aSin from the previous fill would stay in the shear matrix.
   */
  private void resetSkewValues() {
    for (int i = 0; i < 9; i++) {
      skewValues[i] = 0f;
    }
  }

  /**
   * Passes all nine components to layer.i in a fixed order, null ones included, so layer.i has to
   * accept null.
   */
  public void addAnimationsToLayer(h3.a_2 layer) {
    layer.i(opacity);
    layer.i(startOpacity);
    layer.i(endOpacity);
    layer.i(anchorPoint);
    layer.i(position);
    layer.i(scale);
    layer.i(rotation);
    layer.i(skew);
    layer.i(skewAxis);
  }

  /**
   * Registers the one listener through a() on each non-null component, in the same order that
   * addAnimationsToLayer uses.
   */
  public void addUpdateListener(a_2.b_2 listener) {
    if (opacity != null) {
      opacity.a(listener);
    }
    if (startOpacity != null) {
      startOpacity.a(listener);
    }
    if (endOpacity != null) {
      endOpacity.a(listener);
    }
    if (anchorPoint != null) {
      anchorPoint.a(listener);
    }
    if (position != null) {
      position.a(listener);
    }
    if (scale != null) {
      scale.a(listener);
    }
    if (rotation != null) {
      rotation.a(listener);
    }
    if (skew != null) {
      skew.a(listener);
    }
    if (skewAxis != null) {
      skewAxis.a(listener);
    }
  }

  /**
   * Matches property by reference against z2.j_2 constants and returns true only when one is
   * handled. For anchor point, position, scale, rotation and opacity, a missing component becomes
   * a new p_2 built from the callback and a default value, and an existing one gets the callback
   * through m(). Start opacity, end opacity, skew and skew axis match only while their component
   * is already non-null; otherwise they return false.
   */
  public <T> boolean applyValueCallback(T property, m3.c_2<T> callback) {
    if (property == z2.j_2.e) {
      if (anchorPoint == null) {
        anchorPoint = new p_2(callback, new PointF());
      } else {
        anchorPoint.m((m3.c_2<PointF>) callback);
      }
    } else if (property == z2.j_2.f) {
      if (position == null) {
        position = new p_2(callback, new PointF());
      } else {
        position.m((m3.c_2<PointF>) callback);
      }
    } else if (property == z2.j_2.k) {
      if (scale == null) {
        scale = new p_2(callback, new m3.d_2());
      } else {
        scale.m((m3.c_2<m3.d_2>) callback);
      }
    } else if (property == z2.j_2.l) {
      if (rotation == null) {
        rotation = new p_2(callback, 0f);
      } else {
        //noinspection unchecked
        rotation.m((m3.c_2<Float>) callback);
      }
    } else if (property == z2.j_2.c) {
      if (opacity == null) {
        opacity = new p_2(callback, 100);
      } else {
        opacity.m((m3.c_2<Integer>) callback);
      }
    } else if (property == z2.j_2.y && startOpacity != null) {
      if (startOpacity == null) {
        startOpacity = new p_2(callback, 100);
      } else {
        startOpacity.m((m3.c_2<Float>) callback);
      }
    } else if (property == z2.j_2.z && endOpacity != null) {
      if (endOpacity == null) {
        endOpacity = new p_2(callback, 100);
      } else {
        endOpacity.m((m3.c_2<Float>) callback);
      }
    } else if (property == z2.j_2.m && skew != null) {
      if (skew == null) {
        skew =
            new c_2(
                Collections.singletonList(
                    new m3.a_2<>(0f)));
      }
      skew.m((m3.c_2<Float>) callback);
    } else if (property == z2.j_2.n && skewAxis != null) {
      if (skewAxis == null) {
        skewAxis =
            new c_2(
                Collections.singletonList(
                    new m3.a_2<>(0f)));
      }
      skewAxis.m((m3.c_2<Float>) callback);
    } else {
      return false;
    }
    return true;
  }

  public a_2<?, Float> getEndOpacity() {
    return endOpacity;
  }

  /**
   * Each pre-call multiplies onto the right, so points are mapped in the reverse order of the
   * calls: anchor offset first, then scale, skew, rotation and position. Example: anchor (10,10),
   * scale 2 and position (50,0) send the point (10,10) to (0,0), it stays at (0,0) through the
   * scale, and then it moves to (50,0).
   */
  public Matrix getMatrix() {
    matrix.reset();
    if (this.position != null) {
      PointF position = this.position.h();
      if (position.x != 0 || position.y != 0) {
        matrix.preTranslate(position.x, position.y);
      }
    }

    if (rotation != null) {
      // Reads rotation through h() when it is a p_2, the type applyValueCallback creates.
      // Otherwise it casts to c_2 and reads o(), so rotation must be one of these two types.
      float rotation =
          this.rotation instanceof p_2
              ? this.rotation.h()
              : ((c_2) this.rotation).o();

      if (rotation != 0) {
        matrix.preRotate(rotation);
      }
    }

    // Rotate into the skew axis, shear, then rotate back
    if (skew != null) {
      // angle and aSin are the cosine and sine of (90 minus the skew axis) in degrees. An axis of
      // 30 gives 0.5 and about 0.866. With no axis they fall back to 0 and 1, the same values an
      // axis of 0 gives. tan is the tangent of the skew in degrees, so a skew of 45 gives 1.
      float angle =
          skewAxis == null
              ? 0
              : (float) Math.cos(Math.toRadians(-skewAxis.o() + 90));
      float aSin =
          skewAxis == null
              ? 1
              : (float) Math.sin(Math.toRadians(-skewAxis.o() + 90));
      float tan = (float) Math.tan(Math.toRadians(skew.o()));

      resetSkewValues();
      // Builds rows [angle, aSin; -aSin, angle]. skewMatrixRotation flips the signs of the
      // off-diagonal terms, and because angle² + aSin² = 1 each of the two matrices undoes the
      // other.
      skewValues[Matrix.MSCALE_X] = angle;
      skewValues[Matrix.MSKEW_X] = aSin;
      skewValues[Matrix.MSKEW_Y] = -aSin;
      skewValues[Matrix.MSCALE_Y] = angle;
      skewValues[Matrix.MPERSP_2] = 1f;
      skewMatrixX.setValues(skewValues);

      resetSkewValues();
      skewValues[Matrix.MSCALE_X] = 1f;
      skewValues[Matrix.MSKEW_Y] = tan;
      skewValues[Matrix.MSCALE_Y] = 1f;
      skewValues[Matrix.MPERSP_2] = 1f;
      skewMatrixY.setValues(skewValues);

      resetSkewValues();
      skewValues[Matrix.MSCALE_X] = angle;
      skewValues[Matrix.MSKEW_Y] = aSin;
      skewValues[Matrix.MSKEW_X] = -aSin;
      skewValues[Matrix.MSCALE_Y] = angle;
      skewValues[Matrix.MPERSP_2] = 1f;
      skewMatrixRotation.setValues(skewValues);

      // The result is skewMatrixRotation = rotation × shear × skewMatrixX, so a point passes
      // through skewMatrixX first. The in-place concatenation does not build up across calls,
      // because setValues rewrites all three matrices each time.
      skewMatrixY.preConcat(skewMatrixX);
      skewMatrixRotation.preConcat(skewMatrixY);

      matrix.preConcat(skewMatrixRotation);
    }

    if (scale != null) {
      m3.d_2 scale = this.scale.h();
      if (scale.b() != 1 || scale.c() != 1) {
        matrix.preScale(scale.b(), scale.c());
      }
    }
    if (anchorPoint != null) {
      PointF anchorPoint = this.anchorPoint.h();
      if (anchorPoint.x != 0 || anchorPoint.y != 0) {
        matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
      }
    }

    return matrix;
  }

  /**
   * Moves from identity toward the current transform as progress grows and ignores skew. Position
   * is multiplied by progress, scale is raised to the power of progress, and rotation is
   * multiplied by progress and pivots on the anchor point, or on the origin when there is none.
   * Example: scale 4 at progress 0.5 gives a factor of 2, and progress 0 gives 1.
   */
  public Matrix getMatrixForProgress(float progress) {
    PointF position = this.position == null ? null : this.position.h();
    m3.d_2 scale = this.scale == null ? null : this.scale.h();

    matrix.reset();

    if (position != null) {
      matrix.preTranslate(position.x * progress, position.y * progress);
    }

    if (scale != null) {
      double scaleX =
          Math.pow(
              scale.b(),
              progress);
      double scaleY =
          Math.pow(
              scale.c(),
              progress);
      matrix.preScale((float) scaleX, (float) scaleY);
    }

    if (rotation != null) {
      float rotation = this.rotation.h();
      PointF anchorPoint = this.anchorPoint != null ? this.anchorPoint.h() : null;
      matrix.preRotate(
          rotation * progress,
          anchorPoint == null ? 0 : anchorPoint.x,
          anchorPoint == null ? 0 : anchorPoint.y);
    }

    return matrix;
  }

  public a_2<?, Integer> getOpacity() {
    return opacity;
  }

  public a_2<?, Float> getStartOpacity() {
    return startOpacity;
  }

  /**
   * Passes one progress value through l() to each non-null component, in the same order as
   * addUpdateListener.
   */
  public void setProgress(float progress) {
    if (opacity != null) {
      opacity.l(progress);
    }
    if (startOpacity != null) {
      startOpacity.l(progress);
    }
    if (endOpacity != null) {
      endOpacity.l(progress);
    }
    if (anchorPoint != null) {
      anchorPoint.l(progress);
    }
    if (position != null) {
      position.l(progress);
    }
    if (scale != null) {
      scale.l(progress);
    }
    if (rotation != null) {
      rotation.l(progress);
    }
    if (skew != null) {
      skew.l(progress);
    }
    if (skewAxis != null) {
      skewAxis.l(progress);
    }
  }
}
