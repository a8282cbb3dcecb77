/*
 * Loads typefaces from the app's assets and caches them at two levels: one map keyed by family
 * name and one keyed by family and style together. getTypeface checks the styled map first. On a
 * miss it loads the family through loadTypeface, derives the styled variant with applyStyle and
 * stores the result. The asset manager comes from the context of the View passed as the callback;
 * any other callback only logs a warning and leaves it null.
 */
package fonts;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;


public class FontCache {
    private final AssetManager assets;
    /**
     * A single reusable key: getTypeface sets its two values to the requested family and style
     * before each lookup and insert, instead of building a new pair per call.
     */
    private final MutablePair<String> fontKey = new MutablePair<>();
    private final Map<MutablePair<String>, Typeface> styledCache = new HashMap();
    private final Map<String, Typeface> familyCache = new HashMap();
    /**
     * Appended to the family name to form the asset path, so family "Serif" is read from
     * "fonts/Serif.ttf".
     */
    private String fileExtension = ".ttf";

    public FontCache(Drawable.Callback callback, FontAssetDelegate delegate) {
        boolean isView = callback instanceof View;
        if (!isView) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        } else {
            assets = ((View)callback).getContext().getAssets();
        }
    }

    private Typeface loadTypeface(String familyName) {
        // Each family is read from assets once, and later calls for the same name with any style
        // reuse the loaded typeface.
        Typeface cached = (Typeface)familyCache.get(familyName);
        if (cached != null) {
            return cached;
        } else {
            String path = "fonts/" + familyName + fileExtension;
            Typeface typeface = Typeface.createFromAsset(assets, path);
            familyCache.put(familyName, typeface);
            return typeface;
        }
    }

    private Typeface applyStyle(Typeface typeface, String style) {
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");
        // The values match the Typeface constants NORMAL 0, BOLD 1, ITALIC 2 and BOLD_ITALIC 3.
        // For example, "Bold Italic" contains both words and gives 3, while "Medium" gives 0.
        // contains is case-sensitive, so "bold" also gives 0.
        int styleFlags = italic && bold ? 3 : (italic ? 2 : (bold ? 1 : 0));
        // If the loaded typeface already has the requested style it is returned unchanged, so both
        // caches can hold the same instance.
        if (typeface.getStyle() == styleFlags) {
            return typeface;
        } else {
            Typeface styled = Typeface.create(typeface, styleFlags);
            return styled;
        }
    }

    public Typeface getTypeface(String fontFamily, String style) {
        fontKey.set(fontFamily, style);
        Typeface cached = (Typeface)styledCache.get(fontKey);
        if (cached != null) {
            return cached;
        } else {
            // On a styled miss the family may still come from familyCache; only the style
            // derivation is new work.
            Typeface delegateAssetsTypeface = this.loadTypeface(fontFamily);
            Typeface styled = this.applyStyle(delegateAssetsTypeface, style);
            styledCache.put(fontKey, styled);
            return styled;
        }
    }

    public void setDelegate(FontAssetDelegate delegate) {
    }
}
