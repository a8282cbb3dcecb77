package app.ui.picker;

/**
 * Runnable that calls TimeInputDialog.runSecondAction with the dialog and continuation it holds.
 */
public final class SecondActionRunnable implements Runnable {
    public final TimeInputDialog target;
    public final kotlin.Pair continuation;

    public SecondActionRunnable(TimeInputDialog target, kotlin.Pair continuation) {
        this.target = target;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        TimeInputDialog.runSecondAction(this.target, this.continuation);
    }
}
