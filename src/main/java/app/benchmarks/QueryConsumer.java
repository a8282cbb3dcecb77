/*
 * Last step of the search chain: casts each debounced query to String and publishes it through
 * BenchmarksFragment.
 */
package app.benchmarks;

public final class QueryConsumer implements io.reactivex.functions.Consumer {
    public final BenchmarksFragment fragment;

    public QueryConsumer(BenchmarksFragment benchmarksFragment) {
        this.fragment = benchmarksFragment;
    }

    @Override
    public final void accept(Object obj) {
        BenchmarksFragment.applyQuery(this.fragment, (String) obj);
    }
}
