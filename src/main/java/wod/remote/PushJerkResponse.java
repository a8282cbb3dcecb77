package wod.remote;

import java.util.List;

import tb.g_2;
import tb.j_2;

/**
 * Simple wrapper of a list of [WodEntry]
 */
public final class PushJerkResponse {
    private final List<WodEntry> wods;

    public PushJerkResponse() {
        this(null, 1, null);
    }

    public PushJerkResponse(List<? extends WodEntry> wods) {
        j_2.f(wods, "wods");
        this.wods = (List<WodEntry>) wods;
    }

    /**
     * If mask bit 1 is set, the list from ib.j_2.g() replaces list. If it is clear, list is passed
     * on as given, and the one-argument constructor checks it with j_2.f.
     */
    public PushJerkResponse(List list, int mask, g_2 marker) {
        this((mask & 1) != 0 ? ib.j_2.g() : list);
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
        // Equality and hashCode depend only on the wod list.
        if (!j_2.a(this.wods, other.wods)) {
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
