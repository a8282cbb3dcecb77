// Stand-in for Realm: the accessor interface Realm's annotation processor generates for com.syvevex.crossfittimer.models.workouts.WorkoutRecord.
package io.realm;

public interface com_syvevex_crossfittimer_models_workouts_WorkoutRecordRealmProxyInterface {
    String U();
    String a();
    boolean Z0();
    float b0();
    int M();
    int x0();
    io.realm.RealmList b();
    long l();
    void F0(int repsValue);
    void J(float weightValue);
    void c(String uuid);
    void e0(String notesValue);
    void i(io.realm.RealmList longs);
    void j0(boolean completed);
    void u(int roundsValue);
    void z(long timestamp);
}
