/*
 * Takes the interval picked in the add dialog and appends it to the default timer sequence in an
 * asynchronous Realm transaction. It also holds the follow-up UI work: scrolling the fragment's
 * scroll view, offering the save tutorial and logging an analytics event when the interval has a
 * name. The class implements Function1 so the picker dialog can call invoke with the new interval,
 * which invoke casts and forwards to onIntervalAdded. The static appendInterval writes through the
 * Realm instance it is given, while showIntervalAdded works on the fragment's views.
 */
package app.timer.customcard;

import androidx.core.widget.NestedScrollView;

import app.main.ViewIds;
import app.ui.util.AnalyticsUtilsKt;
import app.ui.util.RealmExtensionsKt;

import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.crossfittimer.models.TimerSequence;

final class AddIntervalCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final CustomCardFragment fragment;

    AddIntervalCallback(CustomCardFragment callback) {
        super(1);
        this.fragment = callback;
    }

    // Entry points used by the transaction classes of this package
    public static void runAppendInterval(Interval interval, io.realm.Realm tRealm) {
        appendInterval(interval, tRealm);
    }

    public static void runShowIntervalAdded(CustomCardFragment fragment, Interval interval) {
        showIntervalAdded(fragment, interval);
    }

    /**
     * The default sequence is looked up through the Realm passed in, not the fragment's, so the
     * write happens on that instance. If there is no default sequence, or it has no interval list,
     * the interval is dropped without an error.
     */
    private static final void appendInterval(Interval plan23, io.realm.Realm tRealm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plan23, "$newInterval");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tRealm, "tRealm");

        TimerSequence list = RealmExtensionsKt.getDefaultSequence(tRealm);

        if (list != null) {
            io.realm.RealmList<Interval> intervals = list.getIntervals();

            if (intervals != null) {
                intervals.add(plan23);
            }
        }

    }

    private static final void showIntervalAdded(CustomCardFragment this$0, Interval plan) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(plan, "$newInterval");
        NestedScrollView nestedScrollView = (NestedScrollView) this$0.getCachedView(ViewIds.scroll_view);

        if (nestedScrollView != null) {
            nestedScrollView.fullScroll(130);
        }

        // showSaveTutorial does nothing once its preference is set, so this only has an effect
        // until the tutorial has been dismissed.
        this$0.showSaveTutorial();

        String nameValue = plan.getIntervalName();

        // Only intervals with a non-empty name are logged, and the name itself is the event value.
        if (nameValue.length() > 0 ) {
            AnalyticsUtilsKt.logStringEvent(this$0.getAnalytics(), "custom_interval_name_added", plan.getIntervalName());
        }

    }

    public final void onIntervalAdded(final Interval newInterval) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newInterval, "newInterval");
        io.realm.Realm realm = fragment.getRealm();
        AddIntervalTransaction transaction = new AddIntervalTransaction(newInterval);
        AddIntervalSuccess onSuccess = new AddIntervalSuccess(fragment, newInterval);
        // Queues the write away from the calling thread. Realm runs the success object only after
        // the transaction commits, so a failed write skips it.
        realm.executeTransactionAsync(transaction, onSuccess);
    }

    @Override
    public Object invoke(Object value) {
        onIntervalAdded((Interval) value);
        return kotlin.Unit.INSTANCE;
    }
}
