// Stand-in for Realm: the accessor interface Realm's annotation processor generates for wod.remote.WodEntry.
package io.realm;

public interface wod_remote_WodEntryRealmProxyInterface {
    String a();
    String l();
    String m();
    String p();
    void U0(String str);
    void c(String id);
    void k(String content);
    void t(String date);
}
