// Stand-in for Realm: the marker interface of the classes a Realm stores.
package io.realm;

public interface RealmModel {
}
