/*
 * Holds the list of WodEntry objects parsed from one API page, with equality and hash code taken
 * from that list. The no-argument and mask constructors default to an empty list.
 */
package wod.remote;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Simple wrapper of a list of [WodEntry]
 */
public final class PushJerkResponse {
    private final List<WodEntry> wods;

    public PushJerkResponse() {
        // Mask 1 selects the default, so the null list argument is replaced by an empty list
        // before it reaches the null check.
        this(null, 1, null);
    }

    public PushJerkResponse(List<? extends WodEntry> wods) {
        Intrinsics.checkNotNullParameter(wods, "wods");
        // The caller's list is stored as given, so later changes to it show through getWods.
        this.wods = (List<WodEntry>) wods;
    }

    /**
     * When bit 0 of mask is set, the list argument is ignored and an empty list is used.
     */
    public PushJerkResponse(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final List<WodEntry> getWods() {
        return this.wods;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushJerkResponse)) {
            return false;
        }
        PushJerkResponse other = (PushJerkResponse) o;
        if (!Intrinsics.areEqual(this.wods, other.wods)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.wods.hashCode();
    }

    @Override
    public String toString() {
        return "PushJerkResponse(wods=" + this.wods + ")";
    }
}
