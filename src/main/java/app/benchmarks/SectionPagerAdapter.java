/*
 * Feeds the benchmark ViewPager one page per BenchmarkCategory, in array order, with each tab
 * titled from the category's string resource and filled by a BenchmarkSectionFragment for that
 * category.
 */
package app.benchmarks;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syvevex.crossfittimer.benchmarks.section.BenchmarkCategory;
import com.syvevex.crossfittimer.benchmarks.section.BenchmarkSectionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SectionPagerAdapter extends FragmentPagerAdapter
{
    private final Context context;
    private final BenchmarkCategory[] sections;

    public SectionPagerAdapter(final Context context, final FragmentManager fragmentManager, final BenchmarkCategory[] sections) {
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(sections, "items");
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getCount() {
        // An empty array gives zero pages.
        return this.sections.length;
    }

    @Override
    public CharSequence getPageTitle(final int n) {
        // n must lie between 0 and length - 1; any other value throws
        // ArrayIndexOutOfBoundsException.
        return this.context.getString(this.sections[n].getTitleRes());
    }

    @Override
    public BenchmarkSectionFragment getItem(final int n) {
        // Called only when the pager needs a fragment for a position that FragmentPagerAdapter
        // does not already hold, so existing pages are reused.
        return BenchmarkSectionFragment.Companion.newInstance(this.sections[n]);
    }
}
