// Stand-in for Realm: the accessor interface Realm's annotation processor generates for com.syvevex.crossfittimer.models.TimerSequence.
package io.realm;

public interface com_syvevex_crossfittimer_models_TimerSequenceRealmProxyInterface {
    String a();
    String o();
    int V0();
    int b();
    io.realm.RealmList j();
    void A(int sortIndex);
    void c(String name);
    void d(io.realm.RealmList intervals);
    void h(String displayName);
    void n(int roundCount);
}
