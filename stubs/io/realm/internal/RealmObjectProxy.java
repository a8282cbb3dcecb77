// Stand-in for Realm: the interface of the generated proxy classes; this stand-in stores the model
// classes themselves, so no object implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
