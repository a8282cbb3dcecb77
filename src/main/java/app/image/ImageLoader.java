/*
 * Contract for image loaders that expose a cache key and a load method.
 */
package app.image;

import android.graphics.Bitmap;

import k1.a_2;
import kb.d_2;
import u1.e_2;

public interface ImageLoader {
    String getCacheKey();

    Object loadImage(a_2 imageSource, Bitmap bitmap, e_2 imageConfig, d_2<? super Bitmap> continuation);
}
