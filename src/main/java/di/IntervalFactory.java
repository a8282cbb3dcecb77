package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * ViewModelProvider.Factory for one view model type: create() returns the provider's instance,
 * whatever class is asked for.
 */
public final class IntervalFactory<VM extends ViewModel> implements ViewModelProvider.Factory {
    private final Provider<VM> provider;

    @Inject
    public IntervalFactory(Provider<VM> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) provider.get();
    }
}
