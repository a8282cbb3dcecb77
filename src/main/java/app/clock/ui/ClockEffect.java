/*
 * A closed family of one-off screen effects. The private constructor means only the nested
 * subclasses can extend it, and they reach it through the marker constructor. FinishEffect,
 * DismissDialogEffect and ClearRoundsEffect carry no data and are single shared objects reached
 * through INSTANCE. The other effects carry a round number, a navigation Intent with an optional
 * request code, a Uri for sharing, or a list of round times. Those four compare by value, so two
 * effects of the same kind with equal payloads are equal and hash alike.
 */
package app.clock.ui;

import android.content.Intent;
import android.net.Uri;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ClockEffect {
    private ClockEffect() {
    }

    /**
     * Takes a marker argument that is ignored and delegates to the private constructor, so nested
     * subclasses can call super(null).
     */
    public ClockEffect(DefaultConstructorMarker syntheticMarker) {
        this();
    }

    public static final class FinishEffect extends ClockEffect {

        /**
         * FinishEffect does not override equals, so comparison is by identity. This works because
         * the private constructor leaves INSTANCE as the only object.
         */
        public static final FinishEffect INSTANCE = new FinishEffect();

        private FinishEffect() {
            super(null);
        }
    }

    public static final class DismissDialogEffect extends ClockEffect {

        public static final DismissDialogEffect INSTANCE = new DismissDialogEffect();

        private DismissDialogEffect() {
            super(null);
        }
    }

    public static final class ClearRoundsEffect extends ClockEffect {

        public static final ClearRoundsEffect INSTANCE = new ClearRoundsEffect();

        private ClearRoundsEffect() {
            super(null);
        }
    }

    public static final class ShowRoundDialogEffect extends ClockEffect {
        /**
         * Any int is stored as given, including zero or negative values.
         */
        private final int roundNb;

        public ShowRoundDialogEffect(int roundNb) {
            super(null);
            this.roundNb = roundNb;
        }

        public final int getRoundNb() {
            return this.roundNb;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowRoundDialogEffect)) {
                return false;
            }
            return this.roundNb == ((ShowRoundDialogEffect) obj).roundNb;
        }

        /**
         * Uses the round number itself as the hash, which matches equals comparing only roundNb.
         */
        public int hashCode() {
            return this.roundNb;
        }

        public String toString() {
            return "ShowRoundDialogEffect(roundNb=" + this.roundNb + ')';
        }
    }

    public static final class NavigateToDestinationEffect extends ClockEffect {

        private final Intent intent;

        /**
         * May be null. equals treats two nulls as equal, and hashCode counts a null code as 0.
         */
        private final Integer requestCode;

        public final Intent getIntent() {
            return this.intent;
        }

        public final Integer getRequestCode() {
            return this.requestCode;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToDestinationEffect)) {
                return false;
            }
            NavigateToDestinationEffect navigateToDestinationEffect = (NavigateToDestinationEffect) obj;
            return Intrinsics.areEqual(this.intent, navigateToDestinationEffect.intent) && Intrinsics.areEqual(this.requestCode, navigateToDestinationEffect.requestCode);
        }

        public int hashCode() {
            // Folds both fields as intentHash * 31 + codeHash, with 0 for a null code. For
            // example, an intent hash of 2 and requestCode 5 give 2 * 31 + 5 = 67.
            int intentHash = this.intent.hashCode() * 31;
            Integer requestCode = this.requestCode;
            return intentHash + (requestCode == null ? 0 : requestCode.hashCode());
        }

        public String toString() {
            return "NavigateToDestinationEffect(intent=" + this.intent + ", requestCode=" + this.requestCode + ')';
        }

        public NavigateToDestinationEffect(Intent intent, Integer requestCode) {
            super(null);
            // A null intent is rejected here, which lets hashCode call intent.hashCode without a
            // null check.
            Intrinsics.checkNotNullParameter(intent, "intent");
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    public static final class ShareImageEffect extends ClockEffect {

        private final Uri uri;

        public final Uri getUri() {
            return this.uri;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShareImageEffect)) {
                return false;
            }
            return Intrinsics.areEqual(this.uri, ((ShareImageEffect) obj).uri);
        }

        public int hashCode() {
            return this.uri.hashCode();
        }

        public String toString() {
            return "ShareImageEffect(uri=" + this.uri + ')';
        }

        public ShareImageEffect(Uri uri) {
            super(null);
            // A null uri is rejected here, so hashCode and equals can rely on a non-null uri.
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }
    }

    public static final class ShowRoundsBottomSheetEffect extends ClockEffect {

        /**
         * The list is stored by reference, not copied. Later changes to the caller's list show
         * through getRounds, equals and hashCode.
         */
        private final List<Long> rounds;

        public final List<Long> getRounds() {
            return this.rounds;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowRoundsBottomSheetEffect)) {
                return false;
            }
            return Intrinsics.areEqual(this.rounds, ((ShowRoundsBottomSheetEffect) obj).rounds);
        }

        public int hashCode() {
            return this.rounds.hashCode();
        }

        public String toString() {
            return "ShowRoundsBottomSheetEffect(rounds=" + this.rounds + ')';
        }

        public ShowRoundsBottomSheetEffect(List<Long> rounds) {
            super(null);
            // A null list is rejected, but an empty list is accepted.
            Intrinsics.checkNotNullParameter(rounds, "rounds");
            this.rounds = rounds;
        }
    }
}
