// Stand-in for Realm: a Realm instance on one file (see RealmStore), with queries, transactions and copies.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

public class Realm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    int references;

    Realm(RealmStore store) {
        this.store = store;
    }

    /** Each call takes the given application (a new one in every Robolectric test) and its default configuration. */
    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return RealmStore.open(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return RealmStore.open(configuration);
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (RealmStore.isOpen(configuration)) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm.");
        }
        File file = new File(configuration.getPath());
        return !file.exists() || file.delete();
    }

    /** Each getInstance needs one close; the last one closes the file and invalidates its objects. */
    public void close() {
        synchronized (RealmStore.class) {
            if (references <= 0) {
                return;
            }
            if (--references == 0) {
                if (store.isInTransaction()) {
                    store.cancel();
                }
                RealmStore.release(store);
            }
        }
    }

    public boolean isClosed() {
        return store.closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    // ---- transactions ----

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    boolean isInTransaction() {
        return store.isInTransaction();
    }

    /** Runs the transaction and commits; if it throws, its changes are rolled back and the error rethrown. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (isInTransaction()) {
            commitTransaction();
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction later from the main looper, not within the caller, since Realm runs it on
     * another thread and the caller's objects show its changes only on a later turn (inside another
     * transaction: after it), and posts the callback to the main looper, as Realm delivers it there.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        new Handler(Looper.getMainLooper()).post(() -> runAsync(transaction, onSuccess, onError));
    }

    private void runAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        Handler main = new Handler(Looper.getMainLooper());
        if (isInTransaction()) {
            main.post(() -> executeTransactionAsync(transaction, onSuccess, onError));
            return;
        }
        Throwable error = null;
        try {
            executeTransaction(transaction);
        } catch (Throwable e) {
            error = e;
        }
        final Throwable failure = error;
        main.post(() -> {
            if (failure == null) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            } else if (onError != null) {
                onError.onError(failure);
            } else {
                throw new RuntimeException("Async transaction failed", failure);
            }
        });
    }

    // ---- objects ----

    public void insert(RealmModel object) {
        store.copyOrUpdate(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        store.copyOrUpdate(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) {
            store.copyOrUpdate(o, true);
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store.copyOrUpdate(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.copyOrUpdate(object, true);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return RealmStore.copyOut(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E o : objects) {
            copies.add(RealmStore.copyOut(o, done));
        }
        return copies;
    }

    /** Writes this Realm's data to a new file, which must not exist yet. */
    public void writeCopyTo(File destination) {
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file already exists: " + destination);
        }
        store.save(destination);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
