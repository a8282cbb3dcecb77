/*
 * Defines a family of screen event value types as one abstract base with nested classes. Events
 * that carry data (an ad width, a button flag, a share view, a score, a visibility flag) implement
 * equals, hashCode and toString over that data, so two events with equal fields compare equal.
 * Events with no data are singletons reached through INSTANCE and compare by identity. The
 * constructors of the events that hold references reject null through
 * Intrinsics.checkNotNullParameter, which lets their hashCode call hashCode on the field without a
 * null check.
 */
package app.clock.ui;

import android.view.View;

import com.syvevex.crossfittimer.models.workouts.Score;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TimerScreenEvent {

    /**
     * The no-argument constructor is private, so only nested classes call it directly. Other code
     * can reach it only through the public DefaultConstructorMarker overload below, which ignores
     * the marker.
     */
    private TimerScreenEvent() {
    }

    /**
     * The marker argument is never read, so null is accepted. It only gives this overload a
     * signature distinct from the private one.
     */
    public TimerScreenEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ScreenLoad extends TimerScreenEvent {

        /**
         * Stored as given, with no range check. Equality and the hash use only this int, so events
         * with the same width are interchangeable.
         */
        private final int adWith;

        public ScreenLoad(int adWith) {
            super();
            this.adWith = adWith;
        }

        public final int getAdWith() {
            return adWith;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScreenLoad)) {
                return false;
            }
            ScreenLoad other = (ScreenLoad) o;
            return adWith == other.adWith;
        }

        @Override
        public int hashCode() {
            return adWith;
        }

        @Override
        public String toString() {
            return "ScreenLoad(adWith=" + adWith + ")";
        }
    }

    public static final class ScreenPaused extends TimerScreenEvent {
        /**
         * The private constructor makes this INSTANCE the only ScreenPaused. With no equals
         * override, comparisons are by identity, which works because only one instance exists.
         */
        public static final ScreenPaused INSTANCE = new ScreenPaused();

        private ScreenPaused() {
            super();
        }
    }

    public static final class ScreenStopped extends TimerScreenEvent {
        public static final ScreenStopped INSTANCE = new ScreenStopped();

        private ScreenStopped() {
            super();
        }
    }

    public static final class ScreenStarted extends TimerScreenEvent {
        public static final ScreenStarted INSTANCE = new ScreenStarted();

        private ScreenStarted() {
            super();
        }
    }

    public static final class AddRoundClicked extends TimerScreenEvent {

        /**
         * The flag has only two states, so equals and hashCode reduce to it: hashCode maps true to
         * 1 and false to 0.
         */
        private final boolean fromButton;

        public AddRoundClicked(boolean fromButton) {
            super();
            this.fromButton = fromButton;
        }

        public final boolean getFromButton() {
            return fromButton;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AddRoundClicked)) {
                return false;
            }
            AddRoundClicked other = (AddRoundClicked) o;
            return fromButton == other.fromButton;
        }

        @Override
        public int hashCode() {
            return fromButton ? 1 : 0;
        }

        @Override
        public String toString() {
            return "AddRoundCicked(fromButton=" + fromButton + ")";
        }

    }

    public static final class SubRoundClicked extends TimerScreenEvent {

        /**
         * Same shape as AddRoundClicked: equality and the hash depend only on this flag, so new
         * SubRoundClicked(true) equals any other SubRoundClicked(true).
         */
        private final boolean fromButton;

        public SubRoundClicked(boolean fromButton) {
            super();
            this.fromButton = fromButton;
        }

        public final boolean getFromButton() {
            return fromButton;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SubRoundClicked)) {
                return false;
            }
            SubRoundClicked other = (SubRoundClicked) o;
            return fromButton == other.fromButton;
        }

        @Override
        public int hashCode() {
            return fromButton ? 1 : 0;
        }

        @Override
        public String toString() {
            return "SubRoundClicked(fromButton=" + fromButton + ")";
        }

    }

    public static final class SaveShareClicked extends TimerScreenEvent {

        private final View shareView;

        public SaveShareClicked(View shareView) {
            super();
            // A null view throws here before assignment, so shareView is never null afterwards and
            // hashCode can call it directly.
            Intrinsics.checkNotNullParameter(shareView, "shareView");
            this.shareView = shareView;
        }

        public final View getShareView() {
            return shareView;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SaveShareClicked)) {
                return false;
            }
            SaveShareClicked other = (SaveShareClicked) o;
            // Delegates to the View's own equals. Intrinsics.areEqual also tolerates nulls, though
            // the constructor already rules them out.
            return Intrinsics.areEqual(shareView, other.shareView);
        }

        @Override
        public int hashCode() {
            return shareView.hashCode();
        }

        @Override
        public String toString() {
            return "SaveShareClicked(shareView=" + shareView + ")";
        }
    }

    public static final class OnScoreSaved extends TimerScreenEvent {

        private final Score score;

        public OnScoreSaved(Score score) {
            super();
            // Same null rule as SaveShareClicked: a null score throws here, so score.hashCode()
            // below cannot hit null.
            Intrinsics.checkNotNullParameter(score, "score");
            this.score = score;
        }

        public final Score getScore() {
            return score;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnScoreSaved)) {
                return false;
            }
            OnScoreSaved other = (OnScoreSaved) o;
            return Intrinsics.areEqual(score, other.score);
        }

        @Override
        public int hashCode() {
            return score.hashCode();
        }

        @Override
        public String toString() {
            return "OnScoreSaved(score=" + score + ")";
        }
    }

    public static final class BackPressed extends TimerScreenEvent {
        /**
         * As with ScreenPaused, only this one instance exists, and it compares by identity.
         */
        public static final BackPressed INSTANCE = new BackPressed();

        private BackPressed() {
            super();
        }
    }

    public static final class DialogDismissed extends TimerScreenEvent {
        public static final DialogDismissed INSTANCE = new DialogDismissed();

        private DialogDismissed() {
            super();
        }
    }

    public static final class SettingsClicked extends TimerScreenEvent {
        public static final SettingsClicked INSTANCE = new SettingsClicked();

        private SettingsClicked() {
            super();
        }
    }

    public static final class HelpClicked extends TimerScreenEvent {
        public static final HelpClicked INSTANCE = new HelpClicked();

        private HelpClicked() {
            super();
        }
    }

    public static final class ScreenVisibilityChanged extends TimerScreenEvent {

        private final boolean visible;

        public ScreenVisibilityChanged() {
            // Passes mask 1 to the masked constructor, so the false given here is replaced: new
            // ScreenVisibilityChanged() ends with visible = true, not false.
            this(false, 1, null);
        }

        public ScreenVisibilityChanged(boolean visible) {
            super();
            this.visible = visible;
        }

        public final boolean getVisible() {
            return visible;
        }

        // Bit 0 of the mask selects the default value (visible = true)
        public ScreenVisibilityChanged(boolean visible, int i, DefaultConstructorMarker marker) {
            // Example: mask 0 keeps the caller's visible argument, while mask 1 or any other odd
            // mask forces true whatever was passed.
            this((i & 1) != 0 ? true : visible);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScreenVisibilityChanged)) {
                return false;
            }
            ScreenVisibilityChanged other = (ScreenVisibilityChanged) o;
            return visible == other.visible;
        }

        @Override
        public int hashCode() {
            return visible ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ScreenVisibilityChanged(visible=" + visible + ")";
        }
    }

    public static final class ShareClicked extends TimerScreenEvent {
        /**
         * This is the last of the data-free events. Like the other singletons it has no equals,
         * hashCode or toString override, so its toString is the Object default.
         */
        public static final ShareClicked INSTANCE = new ShareClicked();

        private ShareClicked() {
            super();
        }
    }

}
