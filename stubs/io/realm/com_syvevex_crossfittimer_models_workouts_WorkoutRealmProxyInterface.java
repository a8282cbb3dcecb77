// Stand-in for Realm: the accessor interface Realm's annotation processor generates for com.syvevex.crossfittimer.models.workouts.Workout.
package io.realm;

public interface com_syvevex_crossfittimer_models_workouts_WorkoutRealmProxyInterface {
    String a();
    String m();
    String o();
    boolean Z();
    com.syvevex.crossfittimer.models.TimerSequence Q();
    int R();
    int b();
    int e();
    int f();
    int s();
    int w();
    int x();
    io.realm.RealmList C();
    void A0(com.syvevex.crossfittimer.models.TimerSequence timerSequence);
    void C0(int workoutOrdinal);
    void L0(int sequenceOrdinal);
    void M0(int category);
    void O(int restSeconds);
    void P0(io.realm.RealmList records);
    void S(int workSeconds);
    void c(String uuid);
    void g(int type);
    void h(String name);
    void k(String descr);
    void n(int roundCount);
    void y0(boolean recordable);
}
