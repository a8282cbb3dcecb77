// Stand-in for Realm: the accessor interface Realm's annotation processor generates for com.syvevex.crossfittimer.models.Timer.
package io.realm;

public interface com_syvevex_crossfittimer_models_TimerRealmProxyInterface {
    boolean J0();
    boolean L();
    com.syvevex.crossfittimer.models.workouts.Workout G0();
    int R0();
    int X0();
    int Y0();
    int e();
    int r();
    io.realm.RealmList b();
    io.realm.RealmList j();
    long G();
    long V();
    long Y();
    long a();
    long f();
    long u0();
    void E(int intervalsPerRound);
    void F(int totalIntervals);
    void K0(com.syvevex.crossfittimer.models.workouts.Workout workout);
    void O0(boolean soundPlayed);
    void P(long totalWorkTime);
    void Q0(long accumulatedTime);
    void T(long workTime);
    void T0(long length);
    void a1(boolean soundEnabled);
    void d(io.realm.RealmList intervals);
    void g(int workoutType);
    void h0(int roundsCount);
    void i(io.realm.RealmList rounds);
    void o0(long lastStartTime);
    void q(int state);
    void v(long timerId);
}
