/*
 * An immutable snapshot of everything the timer screen renders: loading flag, colours, an optional
 * ad view, texts, progress, current round details, three toggle states, interval and round
 * sections, and an end-illustration flag. screenColors and the four text fields are null-checked
 * at construction. The ad view, round number, toggles and sections may be null. New states come
 * from the full constructor, from copy, or from the mask constructor, which fills defaults for
 * omitted fields. equals and hashCode cover all eighteen fields, so two states with identical
 * contents compare equal.
 */
package app.clock.ui;

import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClockState {
    /**
     * No getter for isLoading appears in this class, so it is only observable through equals,
     * hashCode and toString.
     */
    private final boolean isLoading;

    private final ScreenColors screenColors;

    /**
     * May be null. It takes part in equality through AdView.equals, so the ad view affects whether
     * two states are equal.
     */
    private final AdView adView;

    private final String title;

    private final String subtitle;

    private final String timeToDisplay;
    /**
     * equals compares progress as a boxed Float, so NaN equals NaN while 0.0f and -0.0f differ.
     * This matches the floatToIntBits hash.
     */
    private final float progress;
    private final boolean showCurrentWorkout;

    private final String currentRoundTime;

    private final Integer currentRoundNb;
    private final boolean showCurrentRoundTime;
    private final boolean showAddButton;

    private final ToggleButtonState toggle;

    private final ToggleButtonState secondToggle;

    private final RoundsIntervalSection intervals;

    private final RoundsIntervalSection rounds;
    private final boolean showEndIllustration;

    private final ToggleButtonState saveShareToggle;

    public ClockState(boolean isLoading, ScreenColors screenColors, AdView adViewHandle, String title, String subtitle, String timeToDisplay, float progress, boolean showCurrentWorkout, String currentRoundTime, Integer currentRoundNb, boolean showCurrentRoundTime, boolean showAddButton, ToggleButtonState toggle, ToggleButtonState secondToggle, RoundsIntervalSection intervals, RoundsIntervalSection rounds, boolean showEndIllustration, ToggleButtonState saveShareToggle) {
        // Only these five references are checked. The ad view, round number, toggles and sections
        // may be null.
        Intrinsics.checkNotNullParameter(screenColors, "screenColors");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(timeToDisplay, "timeToDisplay");
        Intrinsics.checkNotNullParameter(currentRoundTime, "currentRoundTime");
        this.isLoading = isLoading;
        this.screenColors = screenColors;
        this.adView = adViewHandle;
        this.title = title;
        this.subtitle = subtitle;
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

    // Each set bit in mask replaces the matching argument with its default value
    public ClockState(boolean isLoading, ScreenColors screenColors, AdView adViewHandle, String title, String subtitle, String timeToDisplay, float progress, boolean showCurrentWorkout, String currentRoundTime, Integer currentRoundNb, boolean showCurrentRoundTime, boolean showAddButton, ToggleButtonState toggle, ToggleButtonState secondToggle, RoundsIntervalSection intervals, RoundsIntervalSection rounds, boolean showEndIllustration, ToggleButtonState saveShareToggle, int mask, DefaultConstructorMarker syntheticMarker) {
        // Bits start at 4 because isLoading and screenColors have no defaults and are always taken
        // as passed. For example, mask 4 | 64 | 512 = 580 gives a null ad view, progress 0.0f and
        // a null round number, while every other argument passes through. With bit 8, 16, 32 or
        // 256 set, a null string argument is replaced before the primary constructor's null check
        // runs.
        this(isLoading, screenColors, (mask & 4) != 0 ? null : adViewHandle, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? "" : subtitle, (mask & 32) != 0 ? "" : timeToDisplay, (mask & 64) != 0 ? 0.0f : progress, (mask & 128) != 0 ? false : showCurrentWorkout, (mask & 256) != 0 ? "" : currentRoundTime, (mask & 512) != 0 ? null : currentRoundNb, (mask & 1024) != 0 ? false : showCurrentRoundTime, (mask & 2048) != 0 ? false : showAddButton, (mask & 4096) != 0 ? null : toggle, (mask & 8192) != 0 ? null : secondToggle, (mask & 16384) != 0 ? null : intervals, (32768 & mask) != 0 ? null : rounds, (65536 & mask) != 0 ? false : showEndIllustration, (mask & 131072) != 0 ? null : saveShareToggle);
    }

    public final ScreenColors getScreenColors() {
        return this.screenColors;
    }

    public final AdView getAdView() {
        return this.adView;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTimeToDisplay() {
        return this.timeToDisplay;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final boolean isShowCurrentWorkout() {
        return this.showCurrentWorkout;
    }

    public final String getCurrentRoundTime() {
        return this.currentRoundTime;
    }

    public final Integer getCurrentRoundNb() {
        return this.currentRoundNb;
    }

    public final boolean isShowCurrentRoundTime() {
        return this.showCurrentRoundTime;
    }

    public final boolean isShowAddButton() {
        return this.showAddButton;
    }

    public final ToggleButtonState getToggle() {
        return this.toggle;
    }

    public final ToggleButtonState getSecondToggle() {
        return this.secondToggle;
    }

    public final RoundsIntervalSection getIntervals() {
        return this.intervals;
    }

    public final RoundsIntervalSection getRounds() {
        return this.rounds;
    }

    public final boolean isShowEndIllustration() {
        return this.showEndIllustration;
    }

    public final ToggleButtonState getSaveShareToggle() {
        return this.saveShareToggle;
    }

    /**
     * Takes all eighteen values with no defaults, so callers must pass through every field they
     * keep. The same five null checks run here and again in the constructor.
     */
    public final ClockState copy(boolean isLoading, ScreenColors screenColors, AdView adView, String title, String subtitle, String timeToDisplay, float progress, boolean showCurrentWorkout, String currentRoundTime, Integer currentRoundNb, boolean showCurrentRoundTime, boolean showAddButton, ToggleButtonState toggle, ToggleButtonState secondToggle, RoundsIntervalSection intervals, RoundsIntervalSection rounds, boolean showEndIllustration, ToggleButtonState saveShareToggle) {
        Intrinsics.checkNotNullParameter(screenColors, "screenColors");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(timeToDisplay, "timeToDisplay");
        Intrinsics.checkNotNullParameter(currentRoundTime, "currentRoundTime");
        return new ClockState(isLoading, screenColors, adView, title, subtitle, timeToDisplay, progress, showCurrentWorkout, currentRoundTime, currentRoundNb, showCurrentRoundTime, showAddButton, toggle, secondToggle, intervals, rounds, showEndIllustration, saveShareToggle);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClockState)) {
            return false;
        }
        ClockState clockState = (ClockState) obj;
        // Compares fields in declaration order and stops at the first difference.
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
        if (this.isLoading != clockState.isLoading || !Intrinsics.areEqual(this.screenColors, clockState.screenColors) || !Intrinsics.areEqual(this.adView, clockState.adView) || !Intrinsics.areEqual(this.title, clockState.title) || !Intrinsics.areEqual(this.subtitle, clockState.subtitle) || !Intrinsics.areEqual(this.timeToDisplay, clockState.timeToDisplay) || !Intrinsics.areEqual(Float.valueOf(this.progress), Float.valueOf(clockState.progress)) || this.showCurrentWorkout != clockState.showCurrentWorkout || !Intrinsics.areEqual(this.currentRoundTime, clockState.currentRoundTime) || !Intrinsics.areEqual(this.currentRoundNb, clockState.currentRoundNb) || this.showCurrentRoundTime != clockState.showCurrentRoundTime || this.showAddButton != clockState.showAddButton || !Intrinsics.areEqual(this.toggle, clockState.toggle) || !Intrinsics.areEqual(this.secondToggle, clockState.secondToggle) || !Intrinsics.areEqual(this.intervals, clockState.intervals) || !Intrinsics.areEqual(this.rounds, clockState.rounds) || this.showEndIllustration != clockState.showEndIllustration || !Intrinsics.areEqual(this.saveShareToggle, clockState.saveShareToggle)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds every field in declaration order, multiplying the running value by 31 before
        // adding the next one. Booleans count as 1 or 0 and nulls as 0, and int overflow simply
        // wraps.
        int loadingHash = this.isLoading ? 1 : 0;
        int colorsHash = ((loadingHash * 31) + this.screenColors.hashCode()) * 31;
        AdView adViewHandle = this.adView;
        int titleHash = (((colorsHash + (adViewHandle == null ? 0 : adViewHandle.hashCode())) * 31) + this.title.hashCode()) * 31;
        String subtitle = this.subtitle;
        int timeHash = (((titleHash + (subtitle.hashCode())) * 31) + this.timeToDisplay.hashCode()) * 31;
        // Progress contributes its raw bit pattern, consistent with the Float equality used in
        // equals.
        int progressHash = (timeHash + (Float.floatToIntBits(this.progress))) * 31;
        int showCurrentWorkoutHash = this.showCurrentWorkout ? 1 : 0;
        int roundTimeHash = (((progressHash + showCurrentWorkoutHash) * 31) + this.currentRoundTime.hashCode()) * 31;
        Integer currentRoundNb = this.currentRoundNb;
        int roundNbHash = (roundTimeHash + (currentRoundNb == null ? 0 : currentRoundNb.hashCode())) * 31;
        int showCurrentRoundTimeHash = this.showCurrentRoundTime ? 1 : 0;
        int currentRoundTimeFlagHash = (roundNbHash + showCurrentRoundTimeHash) * 31;
        int showAddButtonHash = this.showAddButton ? 1 : 0;
        int addButtonHash = (currentRoundTimeFlagHash + showAddButtonHash) * 31;
        ToggleButtonState toggle = this.toggle;
        int toggleHash = (addButtonHash + (toggle == null ? 0 : toggle.hashCode())) * 31;
        ToggleButtonState secondToggle = this.secondToggle;
        int secondToggleHash = (toggleHash + (secondToggle == null ? 0 : secondToggle.hashCode())) * 31;
        RoundsIntervalSection intervals = this.intervals;
        int intervalsHash = (secondToggleHash + (intervals == null ? 0 : intervals.hashCode())) * 31;
        RoundsIntervalSection rounds = this.rounds;
        int roundsHash = (intervalsHash + (rounds == null ? 0 : rounds.hashCode())) * 31;
        int showEndIllustrationHash = this.showEndIllustration ? 1 : 0;
        int endIllustrationHash = (roundsHash + showEndIllustrationHash) * 31;
        ToggleButtonState saveShareToggle = this.saveShareToggle;
        // The last field is added without a trailing multiplication by 31.
        return endIllustrationHash + (saveShareToggle != null ? saveShareToggle.hashCode() : 0);
    }

    public String toString() {
        boolean isLoading = this.isLoading;
        ScreenColors screenColors = this.screenColors;
        AdView adViewHandle = this.adView;
        String title = this.title;
        String subtitle = this.subtitle;
        String timeToDisplay = this.timeToDisplay;
        float progress = this.progress;
        boolean showCurrentWorkout = this.showCurrentWorkout;
        String currentRoundTime = this.currentRoundTime;
        Integer currentRoundNb = this.currentRoundNb;
        boolean showCurrentRoundTime = this.showCurrentRoundTime;
        boolean showAddButton = this.showAddButton;
        ToggleButtonState toggle = this.toggle;
        ToggleButtonState secondToggle = this.secondToggle;
        RoundsIntervalSection intervals = this.intervals;
        RoundsIntervalSection rounds = this.rounds;
        boolean showEndIllustration = this.showEndIllustration;
        ToggleButtonState saveShareToggle = this.saveShareToggle;
        // Prints every field in declaration order, using each object's own toString, including the
        // AdView's.
        return "ClockState(isLoading=" + isLoading + ", screenColors=" + ((Object) screenColors) + ", adView=" + ((Object) adViewHandle) + ", title=" + title + ", subtitle=" + subtitle + ", timeToDisplay=" + timeToDisplay + ", progress=" + progress + ", showCurrentWorkout=" + showCurrentWorkout + ", currentRoundTime=" + currentRoundTime + ", currentRoundNb=" + ((Object) currentRoundNb) + ", showCurrentRoundTime=" + showCurrentRoundTime + ", showAddButton=" + showAddButton + ", toggle=" + ((Object) toggle) + ", secondToggle=" + ((Object) secondToggle) + ", intervals=" + ((Object) intervals) + ", rounds=" + ((Object) rounds) + ", showEndIllustration=" + showEndIllustration + ", saveShareToggle=" + ((Object) saveShareToggle) + ")";
    }
}
