/*
 * Runnable that, when run, calls TimeInputDialog.runFirstAction with the dialog and pair captured
 * at construction, so that call can be deferred.
 */
package app.ui.picker;

public final class FirstActionRunnable implements Runnable {
    public final TimeInputDialog target;
    public final kotlin.Pair continuation;

    public FirstActionRunnable(TimeInputDialog target, kotlin.Pair continuation) {
        this.target = target;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        TimeInputDialog.runFirstAction(this.target, this.continuation);
    }
}
