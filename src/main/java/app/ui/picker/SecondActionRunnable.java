package app.ui.picker;

/**
 * Runnable that calls TimeInputDialog.runSecondAction with the dialog and continuation it holds.
 */
public final class SecondActionRunnable implements Runnable {
    public final TimeInputDialog target;
    public final hb.j_2 continuation;

    public SecondActionRunnable(TimeInputDialog target, hb.j_2 continuation) {
        this.target = target;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        TimeInputDialog.runSecondAction(this.target, this.continuation);
    }
}
