// Stand-in for Realm: opens a Realm file without its schema; here it only reads the stored version.
package io.realm;

public class DynamicRealm {
    private final long version;

    DynamicRealm(long version) {
        this.version = version;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(RealmStore.readVersion(configuration));
    }

    /** The schema version stored in the file, -1 when there is no file yet. */
    public long getVersion() {
        return version;
    }

    public void close() {
    }
}
