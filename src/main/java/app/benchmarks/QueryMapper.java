/*
 * Rx mapping step that turns the search field's CharSequence into a String.
 */
package app.benchmarks;

public final class QueryMapper implements io.reactivex.functions.Function {
    @Override
    public final Object apply(Object obj) {
        return BenchmarksFragment.toQueryString((CharSequence) obj);
    }
}
