// Stand-in for Realm: a list field of a model; objects added to a stored list are stored too.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RealmList<E> extends ArrayList<E> {
    transient RealmStore store;

    public RealmList() {
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    @SuppressWarnings("unchecked")
    private E adopt(E e) {
        // Copies in only RealmObject subclasses not yet in this store, always as an upsert,
        // whereas Realm also copies other RealmModel classes.
        return store != null && e instanceof RealmObject && !store.manages(e) ? (E) store.copyOrUpdate(e, true) : e;
    }

    @Override
    public boolean add(E e) {
        return super.add(adopt(e));
    }

    @Override
    public void add(int index, E e) {
        super.add(index, adopt(e));
    }

    @Override
    public E set(int index, E e) {
        return super.set(index, adopt(e));
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        for (E e : c) {
            add(e);
        }
        return !c.isEmpty();
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        for (E e : c) {
            add(index++, e);
        }
        return !c.isEmpty();
    }

    void addAllRaw(List<E> items) {
        super.addAll(items);
    }

    void setRaw(int index, E e) {
        super.set(index, e);
    }

    void clearRaw() {
        super.clear();
    }

    void removeRaw(Object o) {
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i) == o) {
                super.remove(i);
            }
        }
    }
}
