// Stand-in for Realm: the base class of stored models; an object is managed once a Realm holds it.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.Serializable;

public abstract class RealmObject implements RealmModel, Serializable {
    transient RealmStore realmStore;
    transient boolean realmDeleted;

    public final boolean isManaged() {
        return realmStore != null;
    }

    /** Unmanaged objects are always valid; managed ones until deleted or their Realm is closed. */
    public final boolean isValid() {
        return realmStore == null || (!realmDeleted && !realmStore.closed);
    }

    public final Realm getRealm() {
        return realmStore == null ? null : realmStore.realm;
    }

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.delete(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (realmStore != null) {
            realmStore.addListener(this, listener);
        }
    }

    public final void removeAllChangeListeners() {
        if (realmStore != null) {
            realmStore.removeListener(this, null);
        }
    }

    /** Emits this object now and again after each commit that changed it, while it is not deleted. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        if (realmStore == null) {
            return Flowable.just((E) this);
        }
        final RealmStore store = realmStore;
        return Flowable.create(emitter -> {
            RealmChangeListener<E> listener = o -> {
                if (isValid()) {
                    emitter.onNext(o);
                }
            };
            store.addListener(this, listener);
            emitter.setCancellable(() -> store.removeListener(this, listener));
            emitter.onNext((E) this);
        }, BackpressureStrategy.LATEST);
    }
}
