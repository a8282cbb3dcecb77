// Stand-in for Realm: one emission of RealmResults.asChangesetObservable().
package io.realm.rx;

public class CollectionChange<E> {
    private final E collection;

    public CollectionChange(E collection) {
        this.collection = collection;
    }

    public E getCollection() {
        return collection;
    }
}
