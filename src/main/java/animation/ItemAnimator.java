package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The lists' item animator: the default add/remove/move animations, with change animations on or
 * off (off keeps a rebound row from flashing).
 */
public class ItemAnimator extends DefaultItemAnimator {

    public ItemAnimator(boolean supportsChangeAnimations) {
        setSupportsChangeAnimations(supportsChangeAnimations);
    }

    public ItemAnimator(boolean supportsChangeAnimations, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 || supportsChangeAnimations);
    }
}
