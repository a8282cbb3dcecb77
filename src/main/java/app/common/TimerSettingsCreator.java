/*
 * Rebuilds TimerSettings from a parcel by field id: 1 is enabled, 2 the label, 3 the kind and 4
 * the mode, the same ids TimerSettings.writeToParcel writes. Absent fields keep false, null or 0.
 * The values are passed unchanged to the constructor, which applies the codecs.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimerSettingsCreator implements Parcelable.Creator {
    public TimerSettingsCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String label = null;
        int end = SafeParcelReader.y(parcel);
        boolean enabled = false;
        int mode = 0;
        int kind = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId == 1) {
                enabled = SafeParcelReader.m(parcel, header);
            } else if (fieldId == 2) {
                label = SafeParcelReader.f(parcel, header);
            } else if (fieldId == 3) {
                kind = SafeParcelReader.t(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.x(parcel, header);
            } else {
                mode = SafeParcelReader.t(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new TimerSettings(
                enabled, label, kind, mode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimerSettings[size];
    }
}
