package app.benchmarks;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s_2;

import com.syvevex.crossfittimer.benchmarks.section.BenchmarkCategory;
import com.syvevex.crossfittimer.benchmarks.section.BenchmarkSectionFragment;

/**
 * One tab per section. Titles and fragments are taken by position from the sections array, in its
 * order.
 */
public final class SectionPagerAdapter extends s_2
{
    private final Context context;
    private final BenchmarkCategory[] sections;

    public SectionPagerAdapter(final Context context, final FragmentManager fragmentManager, final BenchmarkCategory[] sections) {
        tb.j_2.f(context, "ctx");
        tb.j_2.f(fragmentManager, "fm");
        tb.j_2.f(sections, "items");
        super(fragmentManager, 1);
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getCount() {
        return this.sections.length;
    }

    @Override
    public CharSequence getPageTitle(final int n) {
        // n must be within 0 to getCount() minus 1; array access throws otherwise.
        return this.context.getString(this.sections[n].getTitleRes());
    }

    @Override
    public BenchmarkSectionFragment getItem(final int n) {
        // Each call returns a new fragment for the section at that position.
        return BenchmarkSectionFragment.companion.newInstance(this.sections[n]);
    }
}
