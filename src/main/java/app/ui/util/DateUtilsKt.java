/*
 * Formats a date as a time relative to now, resolved no finer than one minute (60000 ms).
 */
package app.ui.util;

import android.text.format.DateUtils;

import java.util.Date;

public final class DateUtilsKt {

    public static final String getRelativeTime(Date date) {
        String relativeTime = DateUtils.getRelativeTimeSpanString(date.getTime(), (new Date()).getTime(), 60000L).toString();
        return relativeTime;
    }
}
