package app.main;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

import timber.log.Timber;

/**
 * The migration of the app's Realm configurations (schema version 8), named by
 * WorkoutShare.Companion.createRealmConfig and the settings' export configuration. The per-object
 * steps of older schema versions (RealmTransactionStepB/E/F, RealmTransactionWithSource) are not in
 * the tree, so an older file is opened with its objects as they are.
 */
public final class RealmConfigProvider implements RealmMigration {

    public RealmConfigProvider(Context context) {
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        Timber.d("Realm migration from " + oldVersion + " to " + newVersion);
    }
}
