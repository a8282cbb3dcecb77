// Stand-in for Realm: the live result of a query, evaluated again after each change of its Realm.
package io.realm;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.realm.rx.CollectionChange;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> rows;
    private long evaluatedAt = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        refresh();
    }

    void refresh() {
        RealmStore store = query.realm.store;
        // Once the Realm is closed, the last evaluated rows stay readable here, whereas Realm
        // throws IllegalStateException when results of a closed Realm are read.
        if (rows == null || (!store.closed && evaluatedAt != store.changeCount)) {
            rows = query.evaluate();
            evaluatedAt = store.changeCount;
        }
    }

    @Override
    public E get(int index) {
        refresh();
        return rows.get(index);
    }

    @Override
    public int size() {
        refresh();
        return rows.size();
    }

    public boolean isLoaded() {
        // Always true because every query runs synchronously here; Realm reports false for an
        // async query until it has loaded.
        return true;
    }

    public boolean load() {
        return isLoaded();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public boolean deleteAllFromRealm() {
        refresh();
        for (E e : new java.util.ArrayList<>(rows)) {
            ((RealmObject) e).deleteFromRealm();
        }
        return !rows.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.store.addListener(this, listener);
    }

    public void removeAllChangeListeners() {
        query.realm.store.removeListener(this, null);
    }

    /** Emits these results now and again after each commit that changed them. */
    public Flowable<RealmResults<E>> asFlowable() {
        final RealmStore store = query.realm.store;
        return Flowable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = emitter::onNext;
            store.addListener(this, listener);
            emitter.setCancellable(() -> store.removeListener(this, listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }

    public Observable<CollectionChange<RealmResults<E>>> asChangesetObservable() {
        final RealmStore store = query.realm.store;
        return Observable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = results -> emitter.onNext(new CollectionChange<>(results));
            store.addListener(this, listener);
            emitter.setCancellable(() -> store.removeListener(this, listener));
            emitter.onNext(new CollectionChange<>(this));
        });
    }
}
