// Stand-in for Realm: the accessor interface Realm's annotation processor generates for com.syvevex.crossfittimer.models.Interval.
package io.realm;

public interface com_syvevex_crossfittimer_models_IntervalRealmProxyInterface {
    String H();
    int d0();
    int r0();
    long D();
    void i0(String name);
    void m0(long id);
    void q0(int type);
    void v0(int duration);
}
