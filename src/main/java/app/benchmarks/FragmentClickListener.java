/*
 * Click listener for the fragment's RM calculator button; each tap goes through
 * BenchmarksFragment, which opens a new calculator dialog.
 */
package app.benchmarks;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final BenchmarksFragment fragment;

    public FragmentClickListener(BenchmarksFragment benchmarksFragment) {
        this.fragment = benchmarksFragment;
    }

    @Override
    public final void onClick(View v) {
        BenchmarksFragment.onRmClick(this.fragment, v);
    }
}
