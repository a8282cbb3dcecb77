/*
 * Immutable month, day and year value with field-by-field equality and ordering through
 * compareWith. It converts back to a Calendar through calls to a_2.
 */
package snapshot;

import java.util.Calendar;
import java.util.Locale;

import tb.j_2;
import z1.a_2;

public final class DateSnapshot
{
	private final int month;
	private final int day;
	private final int year;
	public DateSnapshot(int month, int day, int year)
	{
		this.month = month;
		this.day = day;
		this.year = year;
	}
	public final Calendar toCalendar() {
		int newMonth = month;
		int newDay = day;
		int newYear = year;
		// The calendar starts at the current moment in the default locale. The stored year, month
		// and day are then passed to a_2.j, a_2.i and a_2.h in that order.
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		j_2.b(calendar, "this");
		a_2.j(calendar, newYear);
		a_2.i(calendar, newMonth);
		a_2.h(calendar, newDay);
		j_2.b(calendar, "Calendar.getInstance(Loc\u2026fMonth = newDay\n        }");
		return calendar;
	}
	/**
	 * Orders by year, then month, then day. It returns 0 when all three match, -1 when this is
	 * earlier, and 1 otherwise. Example: (month 3, day 10, year 7) against (month 5, day 1, year
	 * 7): the years tie and 3 < 5, so the result is -1.
	 */
	public final int compareWith(DateSnapshot other) {
		j_2.g(other, "other");
		return this.month == other.month && this.year == other.year && day == other.day ? 0 : (this.year < other.year?-1:(this.year == other.year && this.month < other.month?-1:(this.year == other.year && this.month == other.month && day < other.day?-1:1)));
	}
	public final int getDay() {
		return day;
	}
	public final int getMonth() {
		return month;
	}
	public final int getYear() {
		return year;
	}
	@Override
	public boolean equals(Object other) {
		// Equal only to another DateSnapshot whose month, day and year all match; null or any
		// other type gives false.
		if(this != other) {
			if(other instanceof DateSnapshot) {
				DateSnapshot snapshot = (DateSnapshot)other;
				boolean same;
				if(this.month == snapshot.month) {
					same = true;
				} else {
					same = false;
				}
				if(same && day == snapshot.day) {
					same = true;
				} else {
					same = false;
				}
				if(same && this.year == snapshot.year) {
					same = true;
				} else {
					same = false;
				}
				if(same) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}
	@Override
	public int hashCode() {
		// Example: month 1, day 1, year 1 gives (31 + 1) * 31 + 1 = 993.
		return (this.month * 31 + day) * 31 + this.year;
	}
	@Override
	public String toString() {
		return "DateSnapshot(month=" + this.month + ", day=" + day + ", year=" + this.year + ")";
	}
}
