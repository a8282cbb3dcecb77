/*
 * Rebuilds a ClientSettings from a parcel. It reads fields by numeric id until it reaches the end
 * position taken at the start, keeping a name, a binder and two flags. These are then passed to
 * the ClientSettings constructor. Ids may arrive in any order, and any field absent from the
 * parcel keeps its null or false default.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String name = null;
        IBinder binder = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId == 1) {
                name = SafeParcelReader.f(parcel, header);
            } else if (fieldId == 2) {
                binder = SafeParcelReader.s(parcel, header);
            } else if (fieldId == 3) {
                firstFlag = SafeParcelReader.m(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.x(parcel, header);
            } else {
                secondFlag = SafeParcelReader.m(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ClientSettings(name, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientSettings[size];
    }
}
