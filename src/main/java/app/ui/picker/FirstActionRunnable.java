package app.ui.picker;

/**
 * Runnable that calls TimeInputDialog.runFirstAction with the dialog and continuation it holds.
 */
public final class FirstActionRunnable implements Runnable {
    public final TimeInputDialog target;
    public final hb.j_2 continuation;

    public FirstActionRunnable(TimeInputDialog target, hb.j_2 continuation) {
        this.target = target;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        TimeInputDialog.runFirstAction(this.target, this.continuation);
    }
}
