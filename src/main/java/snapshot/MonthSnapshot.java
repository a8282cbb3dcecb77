/*
 * Immutable month and year pair with value equality, a hash and a readable toString. It holds no
 * day and defines no ordering.
 */
package snapshot;

public final class MonthSnapshot {
    private final int month;
    private final int year;

    public MonthSnapshot(int month, int year) {
        this.month = month;
        this.year = year;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another MonthSnapshot with the same month and year; null or any other type
        // gives false.
        if (this != other) {
            if (other instanceof MonthSnapshot) {
                MonthSnapshot snapshot = (MonthSnapshot) other;
                boolean same;
                if (this.month == snapshot.month) {
                    same = true;
                } else {
                    same = false;
                }

                if (same) {
                    if (this.year == snapshot.year) {
                        same = true;
                    } else {
                        same = false;
                    }

                    if (same) {
                        return same;
                    }
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Example: month 2, year 10 gives 2 * 31 + 10 = 72, and month 1, year 41 also gives 72, so
        // equal hashes do not imply equal snapshots.
        return this.month * 31 + this.year;
    }

    @Override
    public String toString() {
        return "MonthSnapshot(month=" + this.month + ", year=" + this.year + ")";
    }
}
