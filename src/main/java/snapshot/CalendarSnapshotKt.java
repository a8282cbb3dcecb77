/*
 * Builds a DateSnapshot from a Calendar, passing the results of a_2.d, a_2.b and a_2.f as month,
 * day and year.
 */
package snapshot;

import java.util.Calendar;

import tb.j_2;
import z1.a_2;

public final class CalendarSnapshotKt {

    public static final DateSnapshot toSnapshot(Calendar $this$snapshot) {
        j_2.g($this$snapshot, "$this$snapshot");
        return new DateSnapshot(a_2.d($this$snapshot), a_2.b($this$snapshot), a_2.f($this$snapshot));
    }
}
