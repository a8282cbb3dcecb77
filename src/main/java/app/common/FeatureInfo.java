/*
 * Describes a named feature with a version, and builds equality, hashing and text from the name
 * and the effective version code. Two constructors cover a legacy int version and a long version
 * code. getVersionCode reconciles the two, using -1 as the "not set" marker. writeToParcel stores
 * the name, the raw version and the effective version code under ids 1, 2 and 3.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureInfo extends h6.a_2 {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new FeatureInfoCreator();
    private final String name;
    @Deprecated
    private final int version;
    private final long versionCode;

    public FeatureInfo(String name, int version, long versionCode) {
        this.name = name;
        this.version = version;
        this.versionCode = versionCode;
    }

    public FeatureInfo(String name, long versionCode) {
        this.name = name;
        this.versionCode = versionCode;
        // -1 marks the legacy version as unset. If versionCode is also -1, getVersionCode returns
        // -1.
        this.version = -1;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FeatureInfo) {
            FeatureInfo featureInfo = (FeatureInfo) obj;
            // Names match when both are null or both are equal, and only then are version codes
            // compared. For example, ("a", 2, -1) equals ("a", 2L), since both report 2.
            if (((getName() == null || !getName().equals(featureInfo.getName())) && (getName() != null || featureInfo.getName() != null)) || getVersionCode() != featureInfo.getVersionCode()) {
                return false;
            }
            return true;
        }
        return false;
    }

    // Falls back to the legacy int version when no long version was set.
    public long getVersionCode() {
        long value = this.versionCode;
        return value == -1 ? (long) this.version : value;
    }

    @Override
    public final int hashCode() {
        // Uses the same two values as equals, so equal objects hash alike.
        return com.google.android.gms.common.internal.n_2.b(getName(), getVersionCode());
    }

    @Override
    public final String toString() {
        com.google.android.gms.common.internal.n_2.a_2 helper = com.google.android.gms.common.internal.n_2.c(this);
        helper.a("name", getName());
        helper.a("version", Long.valueOf(getVersionCode()));
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int a = h6.b_2.a(parcel);
        h6.b_2.q(parcel, 1, getName(), false);
        h6.b_2.k(parcel, 2, this.version);
        h6.b_2.n(parcel, 3, getVersionCode());
        h6.b_2.b(parcel, a);
    }
}
