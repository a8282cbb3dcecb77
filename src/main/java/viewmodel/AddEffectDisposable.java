/*
 * Consumer for doOnSubscribe on the effects stream. It hands each new subscription's Disposable to
 * registerEffectDisposable, so onCleared disposes it.
 */
package viewmodel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class AddEffectDisposable implements Consumer {

    public AddEffectDisposable(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final void accept(Object it) {
        BaseViewModel.registerEffectDisposable(this.viewModel, (Disposable) it);
    }

    public final BaseViewModel viewModel;
}
