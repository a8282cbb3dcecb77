/*
 * Parcelable sign-in request carrying an account name, three flags and a Context. The Context
 * travels through the parcel as an IBinder. The constructor converts the binder from field 4 into
 * a Context, and writeToParcel converts it back before writing field 4.
 */
package app.common;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInRequest extends h6.a_2 {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    private final boolean forceCodeRefresh;
    private final Context context;
    private final boolean requestIdToken;
    private final String accountName;
    private final boolean requestEmail;

    /**
     * Package-private, so SignInRequestCreator builds it, passing the parcel fields in this
     * argument order.
     */
    SignInRequest(String accountName, boolean requestIdToken, boolean requestEmail, IBinder binder, boolean forceCodeRefresh) {
        this.accountName = accountName;
        this.requestIdToken = requestIdToken;
        this.requestEmail = requestEmail;
        this.context = (Context) m6.b_2.D3(
                m6.a_2.a_3.C2(binder));
        this.forceCodeRefresh = forceCodeRefresh;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int a = h6.b_2.a(parcel);
        h6.b_2.q(parcel, 1, this.accountName, false);
        h6.b_2.c(parcel, 2, this.requestIdToken);
        h6.b_2.c(parcel, 3, this.requestEmail);
        h6.b_2.j(parcel, 4, (IBinder) m6.b_2
                .X3(this.context)
                , false);
        h6.b_2.c(parcel, 5, this.forceCodeRefresh);
        h6.b_2.b(parcel, a);
    }
}
