/*
 * Reads a SignInRequest back out of a parcel, using the same field ids as
 * SignInRequest.writeToParcel. Id 1 is the account name, 2 and 3 are the id-token and email flags,
 * 4 is the binder and 5 is the force-refresh flag. Fields can appear in any order. A missing field
 * stays null or false, and a repeated id keeps its last value.
 */
package app.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {
    public SignInRequestCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.y(parcel);
        String accountName = null;
        IBinder binder = null;
        boolean forceCodeRefresh = false;
        boolean requestEmail = false;
        boolean requestIdToken = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.r(parcel);
            int fieldId = SafeParcelReader.l(header);
            if (fieldId == 1) {
                accountName = SafeParcelReader.f(parcel, header);
            } else if (fieldId == 2) {
                requestIdToken = SafeParcelReader.m(parcel, header);
            } else if (fieldId == 3) {
                requestEmail = SafeParcelReader.m(parcel, header);
            } else if (fieldId == 4) {
                binder = SafeParcelReader.s(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.x(parcel, header);
            } else {
                forceCodeRefresh = SafeParcelReader.m(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        return new SignInRequest(accountName, requestIdToken, requestEmail, binder, forceCodeRefresh);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
