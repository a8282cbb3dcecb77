/*
 * Defines a family of result value types as one abstract base with nested classes. Each class
 * carries the data for one outcome: a full screen-state snapshot, an Intent with an optional
 * request code, a round number, an image Uri, a list of Long values, or a data-free close or
 * dismiss. The data classes give field-by-field equals, hashCode and toString, so two results
 * built from equal data compare equal. The data-free outcomes are singletons compared by identity.
 * Required references are null-checked in constructors through Intrinsics, while optional ones may
 * be null and are handled explicitly in equals and hashCode.
 */
package app.clock.ui;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TimerScreenResult {

    /**
     * The no-argument constructor is private, so outside code can extend only through the marker
     * overload, which ignores its argument.
     */
    private TimerScreenResult() {
    }

    public TimerScreenResult(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Holds seventeen display values in one snapshot. Every field is final and exposed by a getter
     * only, so a changed screen needs a new instance.
     */
    public static final class ScreenLoadResult extends TimerScreenResult {

        /**
         * Nullable: the constructor does not check it, and equals and hashCode handle null
         * explicitly, with null hashing to 0.
         */
        private final AdView adView;
        private final String title;
        private final String subtitle;
        private final ScreenColors screenColors;
        private final String timeToDisplay;
        private final float progress;
        private final boolean showCurrentWorkout;
        private final String currentRoundTime;
        /**
         * A boxed Integer so that it can be null. Unlike currentRoundTime it is not null-checked,
         * and areEqual treats two nulls as equal.
         */
        private final Integer currentRoundNb;
        private final boolean showCurrentRoundTime;
        private final boolean showAddButton;
        /**
         * The three ToggleButtonState fields, the two RoundsIntervalSection fields and adView are
         * the optional references. Each may be null and adds 0 to the hash when it is.
         */
        private final ToggleButtonState toggle;
        private final ToggleButtonState secondToggle;
        private final RoundsIntervalSection intervals;
        private final RoundsIntervalSection rounds;
        private final boolean showEndIllustration;
        private final ToggleButtonState saveShareToggle;

        public ScreenLoadResult(AdView adView,
                                String title,
                                String subtitle,
                                ScreenColors screenColors,
                                String timeToDisplay,
                                float progress,
                                boolean showCurrentWorkout,
                                String currentRoundTime,
                                Integer currentRoundNb,
                                boolean showCurrentRoundTime,
                                boolean showAddButton,
                                ToggleButtonState toggle,
                                ToggleButtonState secondToggle,
                                RoundsIntervalSection intervals,
                                RoundsIntervalSection rounds,
                                boolean showEndIllustration,
                                ToggleButtonState saveShareToggle) {
            super();
            // Only title, subtitle, screenColors, timeToDisplay and currentRoundTime are required.
            // A null in any of them throws here before any field is set, which lets hashCode call
            // hashCode on them without guards.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            Intrinsics.checkNotNullParameter(screenColors, "screenColors");
            Intrinsics.checkNotNullParameter(timeToDisplay, "timeToDisplay");
            Intrinsics.checkNotNullParameter(currentRoundTime, "currentRoundTime");
            this.adView = adView;
            this.title = title;
            this.subtitle = subtitle;
            this.screenColors = screenColors;
            this.timeToDisplay = timeToDisplay;
            this.progress = progress;
            this.showCurrentWorkout = showCurrentWorkout;
            this.currentRoundTime = currentRoundTime;
            this.currentRoundNb = currentRoundNb;
            this.showCurrentRoundTime = showCurrentRoundTime;
            this.showAddButton = showAddButton;
            this.toggle = toggle;
            this.secondToggle = secondToggle;
            this.intervals = intervals;
            this.rounds = rounds;
            this.showEndIllustration = showEndIllustration;
            this.saveShareToggle = saveShareToggle;
        }

        public final AdView getAdView() {
            return adView;
        }

        public final Integer getCurrentRoundNb() {
            return currentRoundNb;
        }

        public final String getCurrentRoundTime() {
            return currentRoundTime;
        }

        public final RoundsIntervalSection getIntervals() {
            return intervals;
        }

        public final float getProgress() {
            return progress;
        }

        public final RoundsIntervalSection getRounds() {
            return rounds;
        }

        public final ToggleButtonState getSaveShareToggle() {
            return saveShareToggle;
        }

        public final ScreenColors getScreenColors() {
            return screenColors;
        }

        public final ToggleButtonState getSecondToggle() {
            return secondToggle;
        }

        public final boolean getShowAddButton() {
            return showAddButton;
        }

        public final boolean getShowCurrentRoundTime() {
            return showCurrentRoundTime;
        }

        public final boolean getShowCurrentWorkout() {
            return showCurrentWorkout;
        }

        public final boolean getShowEndIllustration() {
            return showEndIllustration;
        }

        public final String getSubtitle() {
            return subtitle;
        }

        public final String getTimeToDisplay() {
            return timeToDisplay;
        }

        public final String getTitle() {
            return title;
        }

        public final ToggleButtonState getToggle() {
            return toggle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScreenLoadResult)) {
                return false;
            }
            ScreenLoadResult other = (ScreenLoadResult) o;
            if (!Intrinsics.areEqual(adView, other.adView)) {
                return false;
            }
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(subtitle, other.subtitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(screenColors, other.screenColors)) {
                return false;
            }
            if (!Intrinsics.areEqual(timeToDisplay, other.timeToDisplay)) {
                return false;
            }
            // Float.compare is used rather than == so that equality matches the floatToIntBits
            // hash: NaN equals NaN, while 0.0f and -0.0f count as different.
            if (Float.compare(progress, other.progress) != 0) {
                return false;
            }
            if (showCurrentWorkout != other.showCurrentWorkout) {
                return false;
            }
            if (!Intrinsics.areEqual(currentRoundTime, other.currentRoundTime)) {
                return false;
            }
            // areEqual is used instead of equals because currentRoundNb may be null. Two nulls
            // compare equal, and null never equals a number.
            if (!Intrinsics.areEqual(currentRoundNb, other.currentRoundNb)) {
                return false;
            }
            if (showCurrentRoundTime != other.showCurrentRoundTime) {
                return false;
            }
            if (showAddButton != other.showAddButton) {
                return false;
            }
            if (!Intrinsics.areEqual(toggle, other.toggle)) {
                return false;
            }
            if (!Intrinsics.areEqual(secondToggle, other.secondToggle)) {
                return false;
            }
            if (!Intrinsics.areEqual(intervals, other.intervals)) {
                return false;
            }
            if (!Intrinsics.areEqual(rounds, other.rounds)) {
                return false;
            }
            if (showEndIllustration != other.showEndIllustration) {
                return false;
            }
            if (!Intrinsics.areEqual(saveShareToggle, other.saveShareToggle)) {
                return false;
            }
            // Reaching here means all seventeen fields matched. The checks run in declaration
            // order and stop at the first mismatch.
            return true;
        }

        @Override
        public int hashCode() {
            // A fold with multiplier 31 in the same field order as equals: booleans add 1 or 0,
            // nulls add 0, and overflow wraps as Java int arithmetic does. Example with only the
            // first two terms: a null adView gives 0, then 0 * 31 + title.hashCode() leaves just
            // the title's hash so far.
            int result = adView == null ? 0 : adView.hashCode();
            result = result * 31 + title.hashCode();
            result = result * 31 + subtitle.hashCode();
            result = result * 31 + screenColors.hashCode();
            result = result * 31 + timeToDisplay.hashCode();
            result = result * 31 + Float.floatToIntBits(progress);
            result = result * 31 + (showCurrentWorkout ? 1 : 0);
            result = result * 31 + currentRoundTime.hashCode();
            result = result * 31 + (currentRoundNb == null ? 0 : currentRoundNb.hashCode());
            result = result * 31 + (showCurrentRoundTime ? 1 : 0);
            result = result * 31 + (showAddButton ? 1 : 0);
            result = result * 31 + (toggle == null ? 0 : toggle.hashCode());
            result = result * 31 + (secondToggle == null ? 0 : secondToggle.hashCode());
            result = result * 31 + (intervals == null ? 0 : intervals.hashCode());
            result = result * 31 + (rounds == null ? 0 : rounds.hashCode());
            result = result * 31 + (showEndIllustration ? 1 : 0);
            return result * 31 + (saveShareToggle == null ? 0 : saveShareToggle.hashCode());
        }

        @Override
        public String toString() {
            // Lists every field by name in declaration order. Nullable fields that are absent
            // print as null.
            return "ScreenLoadResult(adView=" + adView + ", title=" + title + ", subtitle=" + subtitle
                    + ", screenColors=" + screenColors + ", timeToDisplay=" + timeToDisplay + ", progress=" + progress
                    + ", showCurrentWorkout=" + showCurrentWorkout + ", currentRoundTime=" + currentRoundTime
                    + ", currentRoundNb=" + currentRoundNb + ", showCurrentRoundTime=" + showCurrentRoundTime
                    + ", showAddButton=" + showAddButton + ", toggle=" + toggle + ", secondToggle=" + secondToggle
                    + ", intervals=" + intervals + ", rounds=" + rounds + ", showEndIllustration="
                    + showEndIllustration + ", saveShareToggle=" + saveShareToggle + ")";
        }
    }

    /**
     * Pairs an Intent with an optional request code. A null request code is allowed and kept.
     */
    public static final class NavigateResult extends TimerScreenResult {

        private final Intent intent;
        private final Integer requestCode;

        /**
         * The direct constructor keeps whatever requestCode is given, including null, unlike the
         * masked overload.
         */
        public NavigateResult(Intent intent, Integer requestCode) {
            super();
            // Only the intent is required, so hashCode can call intent.hashCode() without a guard.
            Intrinsics.checkNotNullParameter(intent, "intent");
            this.intent = intent;
            this.requestCode = requestCode;
        }

        public final Intent getIntent() {
            return intent;
        }

        public final Integer getRequestCode() {
            return requestCode;
        }

        // Bit 1 of the mask selects the default value (requestCode = null)
        public NavigateResult(Intent intent, Integer requestCode, int i, DefaultConstructorMarker marker) {
            // Example: mask 2 (bit 1 set) replaces any given requestCode with null, and mask 0
            // keeps it. Bit 0 is not consulted, and the intent is always passed through and still
            // null-checked.
            this(intent, (i & 2) != 0 ? null : requestCode);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NavigateResult)) {
                return false;
            }
            NavigateResult other = (NavigateResult) o;
            if (!Intrinsics.areEqual(intent, other.intent)) {
                return false;
            }
            if (!Intrinsics.areEqual(requestCode, other.requestCode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: with requestCode null the hash is intent.hashCode() * 31 + 0. With
            // requestCode 7 it is intent.hashCode() * 31 + 7, since Integer.hashCode is the int
            // value.
            int result = intent.hashCode() * 31;
            return result + (requestCode == null ? 0 : requestCode.hashCode());
        }

        @Override
        public String toString() {
            return "NavigateResult(intent=" + intent + ", requestCode=" + requestCode + ")";
        }

    }

    public static final class ShowRoundDialogResult extends TimerScreenResult {

        /**
         * A plain int with no range check. It is both the only equality key and the hash value.
         */
        private final int roundNb;

        public ShowRoundDialogResult(int roundNb) {
            super();
            this.roundNb = roundNb;
        }

        public final int getRoundNb() {
            return roundNb;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowRoundDialogResult)) {
                return false;
            }
            ShowRoundDialogResult other = (ShowRoundDialogResult) o;
            return roundNb == other.roundNb;
        }

        @Override
        public int hashCode() {
            return roundNb;
        }

        @Override
        public String toString() {
            return "ShowRoundDialogResult(roundNb=" + roundNb + ")";
        }

    }

    public static final class ShareImageResult extends TimerScreenResult {

        private final Uri uri;

        public ShareImageResult(Uri uri) {
            super();
            // A null Uri throws here, so equals and hashCode never see one.
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        public final Uri getUri() {
            return uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShareImageResult)) {
                return false;
            }
            ShareImageResult other = (ShareImageResult) o;
            return Intrinsics.areEqual(uri, other.uri);
        }

        @Override
        public int hashCode() {
            return uri.hashCode();
        }

        @Override
        public String toString() {
            return "ShareImageResult(uri=" + uri + ")";
        }

    }

    public static final class RoundsResult extends TimerScreenResult {

        private final List<Long> rounds;

        public RoundsResult(List<Long> rounds) {
            super();
            Intrinsics.checkNotNullParameter(rounds, "rounds");
            // Stores the caller's list reference as it is. If that list is later mutated, this
            // result's equals and hashCode change with it, since both delegate to List.equals and
            // List.hashCode, which compare elements in order.
            this.rounds = rounds;
        }

        public final List<Long> getRounds() {
            return rounds;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof RoundsResult)) {
                return false;
            }
            RoundsResult other = (RoundsResult) o;
            return Intrinsics.areEqual(rounds, other.rounds);
        }

        @Override
        public int hashCode() {
            return rounds.hashCode();
        }

        @Override
        public String toString() {
            return "RoundsResult(rounds=" + rounds + ")";
        }

    }

    public static final class CloseResult extends TimerScreenResult {
        /**
         * This is the only instance, since the constructor is private. Without an equals override,
         * results of this kind compare by identity.
         */
        public static final CloseResult INSTANCE = new CloseResult();

        private CloseResult() {
            super();
        }
    }

    public static final class DismissResult extends TimerScreenResult {
        /**
         * Same pattern as CloseResult: one shared instance, identity equality and the default
         * Object toString.
         */
        public static final DismissResult INSTANCE = new DismissResult();

        private DismissResult() {
            super();
        }
    }

}
