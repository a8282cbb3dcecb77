/*
 * Rebuilds StringIntPair objects from a safe-parcel encoded Parcel and creates typed arrays of
 * them for the Parcelable machinery.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringIntPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String stringValue = null;
        int intValue = 0;
        int end = SafeParcelReader.y(parcel);
        // Fields may arrive in any order: field id 1 fills the string and id 2 the int, and
        // unknown ids are skipped. Fields that are absent keep null and 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId == 1) {
                stringValue = SafeParcelReader.f(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.x(parcel, header);
            } else {
                intValue = SafeParcelReader.t(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the object's end before the result is built.
        SafeParcelReader.k(parcel, end);
        return new StringIntPair(stringValue, intValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StringIntPair[size];
    }
}
