/*
 * Represents one result as one of three nested kinds: Loading, Content or Error, each holding
 * optional payloads. Each kind defines equals, hashCode and toString over its own fields, so two
 * instances with equal fields are equal. Loading and Error also offer constructors that take a bit
 * mask choosing which arguments fall back to their defaults. Error is the only kind that carries a
 * Throwable.
 */
package viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewState<T> {
    private ViewState() {
    }

    /**
     * The marker argument is ignored; it only distinguishes this public overload from the private
     * no-argument constructor.
     */
    public ViewState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loading<T> extends ViewState<T> {
        private final T loadingPacket;
        private final boolean showProgress;
        /**
         * Mask 3 sets both bits, so the no-argument Loading has a null packet and showProgress
         * true.
         */
        public Loading() {
            this((Object)null, false, 3, (DefaultConstructorMarker)null);
        }
        public Loading(T loadingPacket, boolean showProgress) {
            super((DefaultConstructorMarker)null);
            this.loadingPacket = loadingPacket;
            this.showProgress = showProgress;
        }
        // Arguments whose bit is set in mask take their default value
        public Loading(Object loadingPacket, boolean showProgress, int mask, DefaultConstructorMarker marker) {
            // Bit 1 replaces the packet with null and bit 2 replaces showProgress with true.
            // Example: mask 2 with (p, false) builds Loading(p, true).
            this((T) ((mask & 1) != 0 ? null : loadingPacket), (mask & 2) != 0 ? true : showProgress);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ViewState.Loading)) {
                return false;
            } else {
                ViewState.Loading loading = (ViewState.Loading)other;
                // The packets are compared with Intrinsics.areEqual, and the flags are compared directly.
                if (!Intrinsics.areEqual(loadingPacket, loading.loadingPacket)) {
                    return false;
                } else if (showProgress != loading.showProgress) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Example: a null packet with showProgress true gives 0 * 31 + 1 = 1, and with false
            // gives 0.
            int packetHash = loadingPacket == null? 0 : loadingPacket.hashCode();
            return packetHash * 31 + (showProgress ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Loading(loadingPacket=" + loadingPacket + ", showProgress=" + showProgress + ")";
        }
    }
    /**
     * Carries loaded data; equality and hash depend only on contentPacket, which may be null.
     */
    public static final class Content<T> extends ViewState<T> {
        private final T contentPacket;
        public Content(T contentPacket) {
            super((DefaultConstructorMarker) null);
            this.contentPacket = contentPacket;
        }
        public final T getContentPacket() {
            return contentPacket;
        }

        @Override
        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof Content) {
                    Content  content = (Content )other;
                    // areEqual accepts nulls, so two Content(null) are equal.
                    if(Intrinsics.areEqual(contentPacket, content.contentPacket)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.contentPacket == null ? 0 : this.contentPacket.hashCode();
        }

        @Override
        public String toString() {
            return "Content(contentPacket=" + this.contentPacket + ")";
        }
    }

    /**
     * Failure kind holding errorPacket, throwable and contentPacketOfError, each of which may be
     * null.
     */
    public static final class Error<T> extends ViewState<T> {
        private final T errorPacket;
        private final Throwable throwable;
        private final T contentPacketOfError;

        public Error() {
            // Mask 7 sets all three bits, so Error() has every field null.
            this((Object)null, (Throwable)null, (Object)null, 7, (DefaultConstructorMarker)null);
        }

        public Error(T errorPacket, Throwable throwable, T contentPacketOfError) {
            super((DefaultConstructorMarker)null);
            this.errorPacket = errorPacket;
            this.throwable = throwable;
            this.contentPacketOfError = contentPacketOfError;
        }

        // Arguments whose bit is set in mask take their default value
        public Error(Object errorPacket, Throwable throwable, Object contentPacketOfError, int mask, DefaultConstructorMarker marker) {
            // Bit 1 nulls errorPacket, bit 2 nulls throwable and bit 4 nulls contentPacketOfError.
            // Example: mask 5 keeps only the throwable.
            this((T) ((mask & 1) != 0 ? null : errorPacket), (mask & 2) != 0 ? null : throwable, (T) ((mask & 4) != 0 ? null : contentPacketOfError));
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ViewState.Error) {
                    ViewState.Error  error = (ViewState.Error )other;
                    // Throwable inherits identity equals, so two Errors built from different
                    // exception instances with the same message are not equal.
                    if (Intrinsics.areEqual(this.errorPacket, error.errorPacket) && Intrinsics.areEqual(this.throwable, error.throwable) && Intrinsics.areEqual(this.contentPacketOfError, error.contentPacketOfError)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int errorHash = this.errorPacket == null ? 0 : this.errorPacket.hashCode();
            int throwableHash = this.throwable == null ? 0 : this.throwable.hashCode();
            int contentHash = this.contentPacketOfError == null ? 0 : this.contentPacketOfError.hashCode();
            // Example: with only the throwable set, its hash h gives (0 * 31 + h) * 31 + 0 = 31h;
            // with all fields null the result is 0.
            int result = (errorHash * 31 + throwableHash) * 31 + contentHash;
            return result;
        }

        @Override
        public String toString() {
            // The label contentPacket here prints the contentPacketOfError field.
            return "Error(errorPacket=" + this.errorPacket + ", throwable=" + this.throwable + ", contentPacket=" + this.contentPacketOfError + ")";
        }
    }
}
