package app.timer.customcard;

import androidx.core.widget.NestedScrollView;

import app.main.ViewIds;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.TimerSequence;

/**
 * Receives the interval chosen in the add picker. It appends the interval in an asynchronous
 * transaction, then scrolls the card, shows the save tutorial and logs the name.
 */
final class AddIntervalCallback extends tb.k_2 implements sb.l_2 {
    final CustomCardFragment fragment;

    AddIntervalCallback(CustomCardFragment callback) {
        super(1);
        this.fragment = callback;
    }

    // Entry points used by the transaction classes of this package
    public static void runAppendInterval(Interval interval, io.realm.z_2 tRealm) {
        appendInterval(interval, tRealm);
    }

    public static void runShowIntervalAdded(CustomCardFragment fragment, Interval interval) {
        showIntervalAdded(fragment, interval);
    }

    /**
     * Runs inside the transaction. If there is no default sequence or it has no interval list, the
     * new interval is dropped.
     */
    private static final void appendInterval(Interval plan23, io.realm.z_2 tRealm) {
        tb.j_2.f(plan23, "$newInterval");
        tb.j_2.e(tRealm, "tRealm");

        TimerSequence list = RealmExtensionsKt.getDefaultSequence(tRealm);

        if (list != null) {
            io.realm.e0_2<Interval> intervals = list.getIntervals();

            if (intervals != null) {
                intervals.add(plan23);
            }
        }

    }

    private static final void showIntervalAdded(CustomCardFragment this$0, Interval plan) {
        tb.j_2.f(this$0, "this$0");
        tb.j_2.f(plan, "$newInterval");
        NestedScrollView nestedScrollView = (NestedScrollView) this$0.getCachedView(ViewIds.scroll_view);

        if (nestedScrollView != null) {
            nestedScrollView.u(130);
        }

        this$0.showSaveTutorial();

        String nameValue = plan.getNameValue();

        // Unnamed intervals are not logged.
        if (nameValue.length() > 0 ) {
            AnalyticsUtilsKt.logStringEvent(this$0.getAnalytics(), "custom_interval_name_added", plan.getNameValue());
        }

    }

    public final void onIntervalAdded(final Interval newInterval) {
        tb.j_2.f(newInterval, "newInterval");
        io.realm.z_2 realm = fragment.getRealm();
        AddIntervalTransaction tmp2 = new AddIntervalTransaction(newInterval);
        AddIntervalSuccess tmp3 = new AddIntervalSuccess(fragment, newInterval);
        realm.S0(tmp2, tmp3);
    }

    @Override
    public Object g(Object value) {
        onIntervalAdded((Interval) value);
        return hb.p_2.a;
    }
}
