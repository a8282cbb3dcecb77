package app.ui.util;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.j0_2;

/**
 * Property delegate that fetches a view model from the owner once and caches it.
 */
public final class ViewModelDelegate<R extends j0_2, VM extends e0_2> implements wb.c_2<R, VM> {
    private final Class<VM> clazz;
    private final sb.a_2<f0_2.b_2> factory;
    private final String key;
    private VM value;

    @SuppressWarnings("unchecked")
    public ViewModelDelegate(Class<VM> clazz, sb.a_2<? extends f0_2.b_2> factory, String key) {
        tb.j_2.f(clazz, "clazz");
        tb.j_2.f(factory, "factory");
        this.clazz = clazz;
        // The cast only drops the wildcard. The factory is invoked but never handed on.
        this.factory = (sb.a_2<f0_2.b_2>) factory;
        this.key = key;
    }

    @Override
    public VM a(R thisRef, ac.h_2<?> property) {
        tb.j_2.f(thisRef, "thisRef");
        tb.j_2.f(property, "property");
        // The factory and provider are used only on first access. Later reads return the cached
        // instance.
        if (this.value == null) {
            Class<VM> cls = this.clazz;
            f0_2.b_2 invoke = this.factory.invoke();
            String str = this.key;
            if (str == null) {
                // With no key, delegates of the same class on one owner share a key. Anonymous or
                // local classes have no canonical name, so the key ends in "null".
                str = "com.syvevex.crossfittimer.utils.extFunctions:" + cls.getCanonicalName();
            }
            f0_2 provider = new f0_2(thisRef, invoke);
            this.value = (VM) provider.b(str, cls);
        }
        VM vm = this.value;
        if (vm != null) {
            return vm;
        }
        tb.j_2.s("value");
        return null;
    }
}
