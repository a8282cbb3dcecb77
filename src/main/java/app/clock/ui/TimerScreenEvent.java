package app.clock.ui;

import android.view.View;

import com.syvevex.crossfittimer.models.workouts.Score;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Nested subclasses reach the private constructor through super(). The public constructor ignores
 * its marker argument and only forwards to the private one.
 */
public abstract class TimerScreenEvent {

    private TimerScreenEvent() {
    }

    /**
     * Marker is never read, so any value, including null, gives the same result.
     */
    public TimerScreenEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ScreenLoadEvent extends TimerScreenEvent {

        private final int adWith;

        public ScreenLoadEvent(int adWith) {
            super();
            this.adWith = adWith;
        }

        public final int getAdWidth() {
            return adWith;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScreenLoadEvent)) {
                return false;
            }
            ScreenLoadEvent other = (ScreenLoadEvent) o;
            return adWith == other.adWith;
        }

        /**
         * The hash is adWith itself, so equal events hash alike: for example, adWith 320 hashes to
         * 320.
         */
        @Override
        public int hashCode() {
            return adWith;
        }

        @Override
        public String toString() {
            return "ScreenLoadEvent(adWith=" + adWith + ")";
        }
    }

    public static final class RemindMeLaterClickedEvent extends TimerScreenEvent {
        /**
         * The constructor is private, so this is the only instance. With no equals override,
         * comparison is by identity, and any two references to this event are equal.
         */
        public static final RemindMeLaterClickedEvent INSTANCE = new RemindMeLaterClickedEvent();

        private RemindMeLaterClickedEvent() {
            super();
        }
    }

    public static final class WorkoutDetailClickedEvent extends TimerScreenEvent {
        /**
         * Only instance, as with RemindMeLaterClickedEvent; equality is by identity.
         */
        public static final WorkoutDetailClickedEvent INSTANCE = new WorkoutDetailClickedEvent();

        private WorkoutDetailClickedEvent() {
            super();
        }
    }

    public static final class RoundsClickedEvent extends TimerScreenEvent {
        /**
         * Only instance, as with RemindMeLaterClickedEvent; equality is by identity.
         */
        public static final RoundsClickedEvent INSTANCE = new RoundsClickedEvent();

        private RoundsClickedEvent() {
            super();
        }
    }

    public static final class AddRoundEvent extends TimerScreenEvent {

        /**
         * This flag is the only state, so equals and hashCode look at nothing else. Two clicks
         * with the same flag are equal events.
         */
        private final boolean fromButton;

        public AddRoundEvent(boolean fromButton) {
            super();
            this.fromButton = fromButton;
        }

        public final boolean isFromButton() {
            return fromButton;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AddRoundEvent)) {
                return false;
            }
            AddRoundEvent other = (AddRoundEvent) o;
            return fromButton == other.fromButton;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0, which keeps the hash consistent with equals on
            // fromButton.
            return fromButton ? 1 : 0;
        }

        @Override
        public String toString() {
            return "AddRoundCicked(fromButton=" + fromButton + ")";
        }

    }

    public static final class RemoveRoundEvent extends TimerScreenEvent {

        private final boolean fromButton;

        public RemoveRoundEvent(boolean fromButton) {
            super();
            this.fromButton = fromButton;
        }

        public final boolean isFromButton() {
            return fromButton;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RemoveRoundEvent)) {
                return false;
            }
            RemoveRoundEvent other = (RemoveRoundEvent) o;
            return fromButton == other.fromButton;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0, matching equals on fromButton.
            return fromButton ? 1 : 0;
        }

        @Override
        public String toString() {
            return "RemoveRoundEvent(fromButton=" + fromButton + ")";
        }

    }

    public static final class SaveOrShareClickedEvent extends TimerScreenEvent {

        /**
         * The view must be non-null, because hashCode dereferences it with no null check.
         */
        private final View shareView;

        public SaveOrShareClickedEvent(View shareView) {
            super();
            Intrinsics.checkNotNullParameter(shareView, "shareView");
            this.shareView = shareView;
        }

        public final View getShareContent() {
            return shareView;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SaveOrShareClickedEvent)) {
                return false;
            }
            SaveOrShareClickedEvent other = (SaveOrShareClickedEvent) o;
            return Intrinsics.areEqual(shareView, other.shareView);
        }

        @Override
        public int hashCode() {
            // Delegates to the view's own hashCode, so two events are equal and hash alike only as
            // far as the view's equals and hashCode allow.
            return shareView.hashCode();
        }

        @Override
        public String toString() {
            return "SaveOrShareClickedEvent(shareView=" + shareView + ")";
        }
    }

    public static final class ScoreSavedEvent extends TimerScreenEvent {

        /**
         * The score must be non-null, because hashCode dereferences it with no null check.
         */
        private final Score score;

        public ScoreSavedEvent(Score score) {
            super();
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
            if (!(o instanceof ScoreSavedEvent)) {
                return false;
            }
            ScoreSavedEvent other = (ScoreSavedEvent) o;
            return Intrinsics.areEqual(score, other.score);
        }

        @Override
        public int hashCode() {
            // Follows the score's own hashCode, so it is consistent with equals only if Score
            // keeps its own contract.
            return score.hashCode();
        }

        @Override
        public String toString() {
            return "ScoreSavedEvent(score=" + score + ")";
        }
    }

    public static final class PlayPauseClickedEvent extends TimerScreenEvent {
        /**
         * Only instance; equality is by identity.
         */
        public static final PlayPauseClickedEvent INSTANCE = new PlayPauseClickedEvent();

        private PlayPauseClickedEvent() {
            super();
        }
    }

    public static final class SkipClickedEvent extends TimerScreenEvent {
        /**
         * Only instance; equality is by identity.
         */
        public static final SkipClickedEvent INSTANCE = new SkipClickedEvent();

        private SkipClickedEvent() {
            super();
        }
    }

    public static final class BackPressedEvent extends TimerScreenEvent {
        /**
         * Only instance; equality is by identity.
         */
        public static final BackPressedEvent INSTANCE = new BackPressedEvent();

        private BackPressedEvent() {
            super();
        }
    }

    public static final class ExitConfirmedEvent extends TimerScreenEvent {
        /**
         * Only instance; equality is by identity.
         */
        public static final ExitConfirmedEvent INSTANCE = new ExitConfirmedEvent();

        private ExitConfirmedEvent() {
            super();
        }
    }

    public static final class VisibilityChangedEvent extends TimerScreenEvent {

        private final boolean visible;

        public VisibilityChangedEvent() {
            // Mask 1 sets bit 0, so this no-argument form yields visible = true, not the false it
            // passes.
            this(false, 1, null);
        }

        public VisibilityChangedEvent(boolean visible) {
            super();
            this.visible = visible;
        }

        public final boolean isVisible() {
            return visible;
        }

        // Bit 0 of the mask selects the default value (visible = true)
        public VisibilityChangedEvent(boolean visible, int i, DefaultConstructorMarker marker) {
            // With mask 1 and visible false the result is true. With mask 0 the passed value is
            // kept. No other bit is tested.
            this((i & 1) != 0 ? true : visible);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VisibilityChangedEvent)) {
                return false;
            }
            VisibilityChangedEvent other = (VisibilityChangedEvent) o;
            return visible == other.visible;
        }

        @Override
        public int hashCode() {
            return visible ? 1 : 0;
        }

        @Override
        public String toString() {
            return "VisibilityChangedEvent(visible=" + visible + ")";
        }
    }

    public static final class RateClickedEvent extends TimerScreenEvent {
        /**
         * Only instance; equality is by identity.
         */
        public static final RateClickedEvent INSTANCE = new RateClickedEvent();

        private RateClickedEvent() {
            super();
        }
    }

}
