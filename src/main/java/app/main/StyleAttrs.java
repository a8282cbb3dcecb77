package app.main;

import com.syvevex.intervaltimer.R;

/**
 * Styleable attribute sets of the app's own views.
 */
public final class StyleAttrs {
    public static final int[] progressBar = R.styleable.ProgressBar;

    private StyleAttrs() {
    }
}
