/*
 * Pager adapter with one page per workout type. The page count is the array's length, each title
 * is read from that type's title resource, and each page is a WorkoutFragment created for its
 * type.
 */
package app.timers;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.timer.customcard.WorkoutFragment;

import com.syvevex.crossfittimer.models.WorkoutType;

import kotlin.jvm.internal.Intrinsics;

public final class TimersPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final String fragmentTag = "CardFragmentPagerAdapter";
    private final WorkoutType[] workoutTypes;

    public TimersPagerAdapter(Context context, FragmentManager fragmentManager, WorkoutType[] workoutTypeArr) {
        // The flag 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page is resumed.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(workoutTypeArr, "items");
        this.context = context;
        this.workoutTypes = workoutTypeArr;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.workoutTypes.length;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // i must lie between 0 and getCount() minus 1, otherwise the array access throws.
        String string = this.context.getString(this.workoutTypes[i].getTitleRes());
        return string;
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public WorkoutFragment getItem(int i) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each call creates a new page.
        return WorkoutFragment.factory.create(this.workoutTypes[i]);
    }
}
