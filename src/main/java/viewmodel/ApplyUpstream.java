/*
 * Selector for publish in the BaseViewModel constructor: it receives the multicast event stream
 * and returns the results chain that applyUpstream builds.
 */
package viewmodel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ApplyUpstream implements Function {


    public ApplyUpstream(BaseViewModel this$0) {
        this.viewModel = this$0;
    }

    @Override
    public final Object apply(Object it) {
        return BaseViewModel.applyUpstream(this.viewModel, (Observable) it);
    }

    public final BaseViewModel viewModel;
}
