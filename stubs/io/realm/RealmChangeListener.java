// Stand-in for Realm: called with the object or results after a commit changed them.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
