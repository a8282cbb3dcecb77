package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator that fades rows in and out. Change animations run only when asked for, so a
 * rebound row does not blink.
 */
public final class FadeItemAnimator extends DefaultItemAnimator {
    public FadeItemAnimator(boolean supportsChangeAnimations) {
        setSupportsChangeAnimations(supportsChangeAnimations);
    }
}
