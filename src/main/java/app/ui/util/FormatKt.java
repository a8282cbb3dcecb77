/*
 * Static helpers turn second counts, reps, rounds and screen densities into display values. The
 * duration formatters split a count of seconds into hours, minutes and seconds with integer
 * division and remainder, then build text with String.format, which uses the default locale. The
 * Context variants add unit words from app resources and pick plural forms by count. The time
 * conversions multiply or divide by 1000, and billingResponseName maps an integer code to a fixed
 * constant name.
 */
package app.ui.util;

import android.content.Context;
import android.content.res.Resources;

import com.syvevex.intervaltimer.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class FormatKt {
    /**
     * Scales by the system display density, not by a given Context's density, and the int cast
     * truncates: 10 dp at density 2.625 gives 26.25, which is returned as 26.
     */
    public static final int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Hours are shown only when non-zero: 3725 gives hours 1, minutes 2 and seconds 5, so "01 : 02
     * : 05", while 125 gives "02 : 05". Each field is padded to two digits, and hours are not
     * capped, so 360000 gives "100 : 00 : 00".
     */
    public static final String formatDuration(int duration) {
        int hours = duration / 3600;
        int mask = 1 << 0;
        int minutes = (duration % 3600) / 60;
        int seconds = duration % 60;
        if (hours > 0) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = String.format("%02d : %02d : %02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            return format;
        }
        StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
        String format2 = String.format("%02d : %02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        return format2;
    }

    public static final String formatCount(int value) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Minutes are not capped at 60, so 3700 gives 61 minutes and 40 seconds in the third branch. A
     * zero part is left out: 45 keeps only seconds, 120 keeps only minutes, and 0 falls into the
     * first branch as 0 seconds. getQuantityString picks the plural form from the same count that
     * is shown beside it.
     */
    public static final String formatMinutesSeconds(int duration, Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        int minutes = duration / 60;
        int seconds = duration % 60;
        if (minutes == 0) {
            String format = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(seconds), ctx.getResources().getQuantityString(R.plurals.second, seconds)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            return format;
        }
        if (seconds == 0) {
            String format2 = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), ctx.getResources().getQuantityString(R.plurals.minutes, minutes)}, 2));
            Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
            return format2;
        }
        String format3 = String.format("%d %s %d %s", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), ctx.getResources().getQuantityString(R.plurals.minutes, minutes), Integer.valueOf(seconds), ctx.getResources().getQuantityString(R.plurals.second, seconds)}, 4));
        Intrinsics.checkNotNullExpressionValue(format3, "format(this, *args)");
        return format3;
    }

    /**
     * Uses the same branches as formatMinutesSeconds, but with fixed short unit strings that do
     * not vary with the count, so 90 gives 1, the short minutes word, 30 and the short seconds
     * word.
     */
    public static final String formatMinutesSecondsShort(int duration, Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        int minutes = duration / 60;
        int seconds = duration % 60;
        if (minutes == 0) {
            String format = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(seconds), ctx.getString(R.string.second_short)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            return format;
        }
        if (seconds == 0) {
            String format2 = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), ctx.getString(R.string.minutes_short)}, 2));
            Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
            return format2;
        }
        String format3 = String.format("%d %s %d %s", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), ctx.getString(R.string.minutes_short), Integer.valueOf(seconds), ctx.getString(R.string.second_short)}, 4));
        Intrinsics.checkNotNullExpressionValue(format3, "format(this, *args)");
        return format3;
    }

    public static final String formatReps(int roundDuration, Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        String format = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(roundDuration), ctx.getResources().getQuantityString(R.plurals.reps, roundDuration)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return format;
    }

    public static final String formatRounds(int rounds, Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        String format = String.format("%d %s", Arrays.copyOf(new Object[]{Integer.valueOf(rounds), ctx.getResources().getQuantityString(R.plurals.rounds, rounds)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return format;
    }

    /**
     * Codes -2 through 8 each map to one name, and any other value, such as 9 or -3, falls to
     * UNKNOWN.
     */
    public static final String billingResponseName(int responseCode) {
        switch (responseCode) {
            case -2:
                return "FEATURE_NOT_SUPPORTED";
            case -1:
                return "SERVICE_DISCONNECTED";
            case 0:
                return "OK";
            case 1:
                return "USER_CANCELED";
            case 2:
                return "SERVICE_UNAVAILABLE";
            case 3:
                return "BILLING_UNAVAILABLE";
            case 4:
                return "ITEM_UNAVAILABLE";
            case 5:
                return "DEVELOPER_ERROR";
            case 6:
                return "ERROR";
            case 7:
                return "ITEM_ALREADY_OWNED";
            case 8:
                return "ITEM_NOT_OWNED";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * The int is widened to long before the multiply, so 3,000,000 seconds gives 3,000,000,000
     * without int overflow.
     */
    public static final long toMillis(int seconds) {
        return secondsToMillis(seconds);
    }

    public static final long secondsToMillis(long seconds) {
        return seconds * 1000;
    }

    /**
     * Division truncates toward zero, so 1999 ms gives 1 second and -1500 gives -1.
     */
    public static final int millisToSeconds(long millis) {
        return (int) (millis / 1000);
    }
}
