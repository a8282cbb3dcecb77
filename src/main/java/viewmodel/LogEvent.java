/*
 * Consumer that passes each event to BaseViewModel.logEvent before eventsToResults sees it;
 * logging happens only when debug is enabled.
 */
package viewmodel;

import io.reactivex.functions.Consumer;

public final class LogEvent implements Consumer {


    public LogEvent(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final void accept(Object it) {
        BaseViewModel.logEvent(this.viewModel, it);
    }

    public final BaseViewModel viewModel;
}
