/*
 * Parcelable timer settings: an enabled flag, a label, and kind and mode values. The constructor
 * passes each incoming int through its codec and stores the result minus one. The getters pass the
 * stored value through the same codec again. writeToParcel writes the stored values as fields 3
 * and 4.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimerSettings extends h6.a_2 {
    public static final Parcelable.Creator<TimerSettings> CREATOR = new TimerSettingsCreator();
    private final boolean enabled;
    private final String label;
    private final int rawKind;
    private final int rawMode;

    /**
     * kind goes through ModeCodec and mode through ValueCodec. The stored raw fields are what
     * TimerSettingsCreator later reads back into this constructor.
     */
    TimerSettings(boolean enabled, String label, int kind, int mode) {
        this.enabled = enabled;
        this.label = label;
        this.rawKind = ModeCodec.decode(kind) - 1;
        this.rawMode = ValueCodec.decode(mode) - 1;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getMode() {
        return ValueCodec.decode(this.rawMode);
    }

    public final int getKind() {
        return ModeCodec.decode(this.rawKind);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int a = h6.b_2.a(parcel);
        h6.b_2.c(parcel, 1, this.enabled);
        h6.b_2.q(parcel, 2, this.label, false);
        h6.b_2.k(parcel, 3, this.rawKind);
        h6.b_2.k(parcel, 4, this.rawMode);
        h6.b_2.b(parcel, a);
    }
}
