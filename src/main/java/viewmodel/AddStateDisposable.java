/*
 * Consumer for doOnSubscribe on the state stream. It hands each new subscription's Disposable to
 * registerStateDisposable, so onCleared disposes it.
 */
package viewmodel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class AddStateDisposable implements Consumer {
    public AddStateDisposable(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final void accept(Object it) {
        BaseViewModel.registerStateDisposable(this.viewModel, (Disposable) it);
    }
    public final BaseViewModel viewModel;
}
