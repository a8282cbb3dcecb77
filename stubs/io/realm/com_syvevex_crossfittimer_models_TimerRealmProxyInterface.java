// Stand-in for Realm: the accessor interface Realm's annotation processor generates for com.syvevex.crossfittimer.models.Timer.
package io.realm;

public interface com_syvevex_crossfittimer_models_TimerRealmProxyInterface {
    long a();
    int e();
    long f();
    io.realm.RealmList j();
    long u0();
    int R0();
    long G();
    long Y();
    io.realm.RealmList b();
    long V();
    int r();
    int X0();
    int Y0();
    com.syvevex.crossfittimer.models.workouts.Workout G0();
    boolean L();
    boolean J0();
    void v(long id);
    void g(int workoutType);
    void T(long workTime);
    void d(io.realm.RealmList intervals);
    void T0(long length);
    void q(int state);
    void Q0(long accumulatedTime);
    void o0(long lastStartTime);
    void i(io.realm.RealmList rounds);
    void P(long totalWorkTime);
    void F(int totalIntervals);
    void h0(int roundsCount);
    void E(int intervalsPerRound);
    void K0(com.syvevex.crossfittimer.models.workouts.Workout workout);
    void a1(boolean soundEnabled);
    void O0(boolean soundPlayed);
}
