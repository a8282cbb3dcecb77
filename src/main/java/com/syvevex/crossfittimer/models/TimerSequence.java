/*
 * Realm-persisted named list of intervals with a round count and a sort index, keyed by a random
 * UUID string made in the no-arg constructor. The short-named overrides are the Realm proxy
 * accessors, and the public getters and setters go through them. getName returns that UUID key,
 * while getDisplayName returns the name field.
 */
package com.syvevex.crossfittimer.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syvevex_crossfittimer_models_TimerSequenceRealmProxyInterface;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class TimerSequence extends RealmObject implements com_syvevex_crossfittimer_models_TimerSequenceRealmProxyInterface {
    public static final Companion companion = new Companion(null);
    private RealmList<Interval> intervals;
    @PrimaryKey
    private String id;
    private String name;
    private int sortIndex;
    private int roundCount;

    @Override
    public int V0() {
        return this.sortIndex;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public int b() {
        return this.roundCount;
    }

    @Override
    public void c(String name) {
        this.id = name;
    }

    @Override
    public void d(RealmList intervals) {
        this.intervals = intervals;
    }

    @Override
    public void h(String displayName) {
        this.name = displayName;
    }

    @Override
    public void n(int roundCount) {
        this.roundCount = roundCount;
    }

    @Override
    public String o() {
        return this.name;
    }

    @Override
    public RealmList j() {
        return this.intervals;
    }

    public TimerSequence() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every new instance gets a fresh random key, including through the full constructor, so
        // two sequences with the same name still have distinct keys.
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
        c(id);
        h("DEFAULT_SEQUENCE");
        n(1);
        d(new RealmList<>());
    }

    @Override
    public void A(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * this() supplies the key and an empty list, and the given intervals are then appended to that
     * list, so the argument list object itself is not kept. roundCount and sortIndex are stored as
     * given, with no range check.
     */
    public TimerSequence(String name, int roundCount, RealmList<Interval> intervals, int sortIndex) {
        this();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(intervals, "intervals");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        h(name);
        n(roundCount);
        j().addAll(intervals);
        A(sortIndex);
    }

    /**
     * Returns the UUID primary key set through c, not the name passed to the constructor.
     */
    public final String getName() {
        return a();
    }

    public final RealmList<Interval> getIntervals() {
        return j();
    }

    public final String getDisplayName() {
        return o();
    }

    public final int getSortIndex() {
        return V0();
    }

    public final int getRoundCount() {
        return b();
    }

    public final void setSortIndex(int sortIndex) {
        A(sortIndex);
    }

    public final void setRoundCount(int roundCount) {
        n(roundCount);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker syntheticMarker) {
            this();
        }
    }
}
