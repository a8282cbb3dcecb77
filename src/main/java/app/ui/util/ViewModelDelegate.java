/*
 * Property delegate that gets a ViewModel from a ViewModelProvider on the first read and caches it
 * in the delegate. The factory is invoked and the provider is built only on that first read. Later
 * reads return the cached instance without touching the owner.
 */
package app.ui.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ViewModelDelegate<R extends ViewModelStoreOwner, VM extends ViewModel> implements ReadOnlyProperty<R, VM> {
    private final Class<VM> clazz;
    private final Function0<ViewModelProvider.Factory> factory;
    private final String key;
    private VM value;

    @SuppressWarnings("unchecked")
    public ViewModelDelegate(Class<VM> clazz, Function0<? extends ViewModelProvider.Factory> factory, String key) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.clazz = clazz;
        this.factory = (Function0<ViewModelProvider.Factory>) factory;
        this.key = key;
    }

    @Override
    public VM getValue(R thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        if (this.value == null) {
            Class<VM> cls = this.clazz;
            ViewModelProvider.Factory invoke = this.factory.invoke();
            String str = this.key;
            if (str == null) {
                // Without an explicit key, the store key is a fixed prefix plus the class's
                // canonical name, so two delegates for the same class on one owner share an
                // instance.
                str = "com.syvevex.crossfittimer.utils.extFunctions:" + cls.getCanonicalName();
            }
            ViewModelProvider provider = new ViewModelProvider(thisRef, invoke);
            // get returns the instance already stored under this key in the owner's store, and
            // builds one through the factory only if none is there.
            this.value = (VM) provider.get(str, cls);
        }
        VM vm = this.value;
        if (vm != null) {
            return vm;
        }
        Intrinsics.throwUninitializedPropertyAccessException("value");
        return null;
    }
}
