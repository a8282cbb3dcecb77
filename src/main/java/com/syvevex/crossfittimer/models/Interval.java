/*
 * Realm-persisted timer step holding an id, a name, a type stored as the IntervalType ordinal and
 * an int that resolveColor treats as its own color, with -1 meaning unset. The short-named
 * overrides are the Realm proxy accessors, and the public getters and resolveColor read through
 * them rather than through the fields. Every constructor chains to the no-arg one, so defaults are
 * set before the given values overwrite them. Because the type is stored as an ordinal, reordering
 * IntervalType changes what stored intervals mean.
 */
package com.syvevex.crossfittimer.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_syvevex_crossfittimer_models_IntervalRealmProxyInterface;

import kotlin.NoWhenBranchMatchedException;

import app.billing.WorkoutPrefs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class Interval extends RealmObject implements Parcelable, com_syvevex_crossfittimer_models_IntervalRealmProxyInterface {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<Interval> CREATOR = new Parcelable.Creator<Interval>() {
        @Override
        public Interval createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new Interval(source);
        }

        @Override
        public Interval[] newArray(int size) {
            return new Interval[size];
        }
    };
    private long id;
    private String name;
    private int type;
    private int duration;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String H() {
        return this.name;
    }

    @Override
    public int d0() {
        return this.type;
    }

    @Override
    public void i0(String name) {
        this.name = name;
    }

    @Override
    public void q0(int type) {
        this.type = type;
    }

    @Override
    public long D() {
        return this.id;
    }

    @Override
    public void m0(long id) {
        this.id = id;
    }

    @Override
    public int r0() {
        return this.duration;
    }

    @Override
    public void v0(int duration) {
        this.duration = duration;
    }

    public Interval() {
        // For a Realm-generated proxy subclass the object context is attached first, so the
        // accessor calls below go through it, while a plain Interval skips this branch.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are WORK, an empty name and -1, where -1 means no own value so resolveColor
        // falls back to the preferences.
        q0(IntervalType.WORK.ordinal());
        i0("");
        v0(-1);
    }

    /**
     * Runs the no-arg constructor first, so each field already holds its default; this is the only
     * constructor that sets the id through m0.
     */
    public Interval(long id, IntervalType intervalType, String name, int duration) {
        this();
        Intrinsics.checkNotNullParameter(intervalType, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        m0(id);
        q0(intervalType.ordinal());
        i0(name);
        v0(duration);
    }

    /**
     * Default-argument bridge where bit 4 of mask replaces the name with "" and bit 8 replaces the
     * int value with -1. Example: Timer passes mask 12 with name null and 0, which yields name ""
     * and -1, so resolveColor falls back to the preferences.
     */
    public Interval(long id, IntervalType intervalType, String name, int duration, int mask, DefaultConstructorMarker syntheticMarker) {
        this(id, intervalType, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? -1 : duration);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Interval(Parcel source) {
        this();
        Intrinsics.checkNotNullParameter(source, "source");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
    }

    public final IntervalType getIntervalType() {
        // Maps the stored ordinal back to the enum, so an ordinal outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return IntervalType.values()[d0()];
    }

    public final long getDurationMillis() {
        return D();
    }

    public final int getColor() {
        return r0();
    }

    public final String getIntervalName() {
        return H();
    }

    // Falls back to the color from the preferences when no own value (-1) is set
    public final int resolveColor(WorkoutPrefs workoutPrefs) {
        int workIntervalColor;
        Intrinsics.checkNotNullParameter(workoutPrefs, "prefs");
        IntervalType intervalType = getIntervalType();
        switch (intervalType) {
            // Countdown ignores any own value and always takes the preference color.
            case COUNTDOWN:
                workIntervalColor = workoutPrefs.getColorCountdownInterval();
                break;
            case WORK:
                workIntervalColor = r0() != -1 ? r0() : workoutPrefs.getColorWorkInterval();
                break;
            case REST:
                workIntervalColor = r0() != -1 ? r0() : workoutPrefs.getColorRest();
                break;
            case CUSTOM_NAME:
                workIntervalColor = r0() != -1 ? r0() : workoutPrefs.getColorCustomInterval();
                break;
            // ENDED returns the accent color straight from the switch, also ignoring the own
            // value.
            case ENDED:
                return workoutPrefs.getAccentColor();
            // Unreachable for the five current constants and thrown only if the switch no longer
            // covers every IntervalType.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return workIntervalColor;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }
    }
}
