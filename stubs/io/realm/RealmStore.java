// Stand-in for Realm: the objects of one Realm file, kept in memory while a Realm on it is open and
// written to the file (Java serialization) on every commit; a file replaced on disk is loaded again.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {
    private static final Map<String, RealmStore> OPEN = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final RealmConfiguration configuration;
    final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    long schemaVersion;
    Realm realm;
    boolean closed;
    long changeCount;
    private IdentityHashMap<RealmObject, Object[]> before;
    private Map<Class<?>, List<RealmObject>> tablesBefore;
    private final List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private boolean notifyPosted;
    private Object fileStamp;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    // ---- opening, closing, the file ----

    static synchronized Realm open(RealmConfiguration configuration) {
        RealmStore store = OPEN.get(configuration.getPath());
        if (store == null) {
            store = new RealmStore(configuration);
            store.load();
            OPEN.put(configuration.getPath(), store);
            // One Realm object per path is shared by every thread here, while Realm gives each
            // thread its own instance and rejects use across threads.
            store.realm = new Realm(store);
        }
        store.loadIfReplaced();
        store.realm.references++;
        return store.realm;
    }

    static synchronized void release(RealmStore store) {
        store.closed = true;
        store.listeners.clear();
        OPEN.remove(store.configuration.getPath());
    }

    static synchronized boolean isOpen(RealmConfiguration configuration) {
        return OPEN.containsKey(configuration.getPath());
    }

    static long readVersion(RealmConfiguration configuration) {
        File file = new File(configuration.getPath());
        if (!file.exists()) {
            return -1;
        }
        // The file is read as a Java serialization stream written by save, so a file in Realm's
        // own format fails here with IllegalStateException.
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return in.readLong();
        } catch (IOException e) {
            throw new IllegalStateException("Not a Realm file: " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        File file = new File(configuration.getPath());
        long target = configuration.getSchemaVersion();
        if (file.exists()) {
            try (ObjectInputStream in = new ModelInputStream(new BufferedInputStream(new FileInputStream(file)))) {
                schemaVersion = in.readLong();
                Map<String, List<RealmObject>> stored = (Map<String, List<RealmObject>>) in.readObject();
                for (Map.Entry<String, List<RealmObject>> e : stored.entrySet()) {
                    tables.put(Class.forName(e.getKey(), true, RealmStore.class.getClassLoader()), e.getValue());
                }
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                throw new IllegalStateException("Not a Realm file: " + file, e);
            }
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject o : table) {
                    attach(o);
                }
            }
            if (schemaVersion > target) {
                throw new IllegalArgumentException("Provided schema version " + target + " is less than last set version " + schemaVersion);
            }
            if (schemaVersion < target) {
                RealmMigration migration = configuration.getMigration();
                if (migration != null) {
                    migration.migrate(new DynamicRealm(schemaVersion), schemaVersion, target);
                } else if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    tables.clear();
                } else {
                    // Realm reports this case with RealmMigrationNeededException; this stub throws
                    // a plain IllegalStateException instead.
                    throw new IllegalStateException("Migration is required: schema version " + schemaVersion + " -> " + target);
                }
                schemaVersion = target;
                save(file);
            }
        } else {
            schemaVersion = target;
            save(file);
        }
        fileStamp = stamp(file);
    }

    /** A file written in place of this one under open instances (an import) is loaded, not written over. */
    private void loadIfReplaced() {
        File file = new File(configuration.getPath());
        Object now = stamp(file);
        if (now != null && !now.equals(fileStamp)) {
            tables.clear();
            load();
            changeCount++;
            postNotify();
        }
    }

    private static Object stamp(File file) {
        try {
            BasicFileAttributes a = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
            return Arrays.asList(a.fileKey(), a.lastModifiedTime(), a.size());
        } catch (IOException e) {
            return null;
        }
    }

    void save(File file) {
        Map<String, List<RealmObject>> stored = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            stored.put(e.getKey().getName(), new ArrayList<>(e.getValue()));
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeLong(schemaVersion);
            out.writeObject(stored);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    private void attach(RealmObject o) {
        o.realmStore = this;
        for (Field f : fields(o.getClass())) {
            Object v = get(f, o);
            if (v instanceof RealmList) {
                ((RealmList<?>) v).store = this;
            }
        }
    }

    /**
     * Resolves the stored classes through the app's class loader. A class whose fields are as
     * stored reads back even if other members changed (its computed serial version differs).
     */
    private static final class ModelInputStream extends ObjectInputStream {
        ModelInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
            ObjectStreamClass stored = super.readClassDescriptor();
            try {
                ObjectStreamClass local = ObjectStreamClass.lookup(Class.forName(stored.getName(), false, RealmStore.class.getClassLoader()));
                if (local != null && local.getSerialVersionUID() != stored.getSerialVersionUID() && sameFields(local, stored)) {
                    return local;
                }
            } catch (ClassNotFoundException ignored) {
            }
            return stored;
        }

        private static boolean sameFields(ObjectStreamClass a, ObjectStreamClass b) {
            if (a.getFields().length != b.getFields().length) {
                return false;
            }
            for (int i = 0; i < a.getFields().length; i++) {
                if (!a.getFields()[i].getName().equals(b.getFields()[i].getName())
                        || !java.util.Objects.equals(a.getFields()[i].getTypeString(), b.getFields()[i].getTypeString())
                        || a.getFields()[i].getTypeCode() != b.getFields()[i].getTypeCode()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            try {
                return Class.forName(desc.getName(), false, RealmStore.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return super.resolveClass(desc);
            }
        }
    }

    // ---- transactions ----

    boolean isInTransaction() {
        return before != null;
    }

    void begin() {
        if (before != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        loadIfReplaced();
        before = new IdentityHashMap<>();
        tablesBefore = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            tablesBefore.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmObject o : e.getValue()) {
                List<Field> fs = fields(o.getClass());
                Object[] values = new Object[fs.size() * 2];
                for (int i = 0; i < fs.size(); i++) {
                    Object v = get(fs.get(i), o);
                    values[2 * i] = v;
                    if (v instanceof RealmList) {
                        values[2 * i + 1] = new ArrayList<Object>((RealmList<?>) v);
                    }
                }
                before.put(o, values);
            }
        }
    }

    void commit() {
        checkInTransaction();
        // Unlike Realm, which copies an unmanaged object in as soon as a setter on a managed
        // object receives it, links set during the transaction stay unmanaged until this commit
        // adopts them.
        adoptLinkedObjects();
        before = null;
        tablesBefore = null;
        changeCount++;
        save(new File(configuration.getPath()));
        fileStamp = stamp(new File(configuration.getPath()));
        postNotify();
    }

    @SuppressWarnings("unchecked")
    void cancel() {
        checkInTransaction();
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject o : table) {
                if (!before.containsKey(o)) {
                    o.realmDeleted = true;
                }
            }
        }
        tables.clear();
        tables.putAll(tablesBefore);
        for (Map.Entry<RealmObject, Object[]> e : before.entrySet()) {
            RealmObject o = e.getKey();
            List<Field> fs = fields(o.getClass());
            Object[] values = e.getValue();
            for (int i = 0; i < fs.size(); i++) {
                set(fs.get(i), o, values[2 * i]);
                if (values[2 * i] instanceof RealmList) {
                    RealmList<Object> list = (RealmList<Object>) values[2 * i];
                    list.clearRaw();
                    list.addAllRaw((List<Object>) values[2 * i + 1]);
                }
            }
            o.realmDeleted = false;
        }
        before = null;
        tablesBefore = null;
        changeCount++;
    }

    private void checkInTransaction() {
        if (before == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Objects linked from stored objects by a setter become stored too, as Realm copies them in. */
    @SuppressWarnings("unchecked")
    private void adoptLinkedObjects() {
        IdentityHashMap<Object, RealmObject> done = new IdentityHashMap<>();
        for (List<RealmObject> table : new ArrayList<>(tables.values())) {
            for (RealmObject o : new ArrayList<>(table)) {
                for (Field f : fields(o.getClass())) {
                    Object v = get(f, o);
                    if (v instanceof RealmObject && !manages(v)) {
                        set(f, o, copyIn((RealmObject) v, true, done));
                    } else if (v instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) v;
                        if (list.store != this) {
                            RealmList<Object> managed = new RealmList<>();
                            managed.addAllRaw(list);
                            managed.store = this;
                            set(f, o, list = managed);
                        }
                        for (int i = 0; i < list.size(); i++) {
                            Object e = list.get(i);
                            if (e instanceof RealmObject && !manages(e)) {
                                list.setRaw(i, copyIn((RealmObject) e, true, done));
                            }
                        }
                    }
                }
            }
        }
    }

    // ---- objects ----

    boolean manages(Object o) {
        return o instanceof RealmObject && ((RealmObject) o).realmStore == this && !((RealmObject) o).realmDeleted;
    }

    List<RealmObject> table(Class<?> c) {
        List<RealmObject> t = tables.get(c);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(c, t);
        }
        return t;
    }

    <E> E copyOrUpdate(E object, boolean update) {
        checkInTransaction();
        @SuppressWarnings("unchecked")
        E copy = (E) copyIn((RealmObject) object, update, new IdentityHashMap<>());
        changeCount++;
        return copy;
    }

    /** Stores a deep copy of an unmanaged graph; an object whose primary key is stored updates that one. */
    @SuppressWarnings("unchecked")
    private RealmObject copyIn(RealmObject object, boolean update, IdentityHashMap<Object, RealmObject> done) {
        if (object == null || manages(object)) {
            return object;
        }
        RealmObject target = done.get(object);
        if (target != null) {
            return target;
        }
        Class<?> c = object.getClass();
        Field pk = primaryKey(c);
        // A class without a primary key always gets a new stored object, even when update is true,
        // whereas Realm's copyToRealmOrUpdate throws IllegalArgumentException for such a class.
        if (pk != null) {
            target = findByPrimaryKey(c, get(pk, object));
            if (target != null && !update) {
                // Realm throws RealmPrimaryKeyConstraintException for a duplicate key; this stub
                // throws IllegalArgumentException.
                throw new IllegalArgumentException("Primary key value already exists: " + get(pk, object));
            }
        }
        boolean created = target == null;
        if (created) {
            // The stored object is a plain instance of the model class, not a generated proxy as
            // in Realm.
            target = newInstance(c);
            target.realmStore = this;
            table(c).add(target);
        }
        done.put(object, target);
        for (Field f : fields(c)) {
            Object v = get(f, object);
            if (v instanceof RealmObject) {
                v = copyIn((RealmObject) v, update, done);
            } else if (v instanceof RealmList) {
                Object old = get(f, target);
                RealmList<Object> list = !created && old instanceof RealmList ? (RealmList<Object>) old : new RealmList<>();
                List<Object> items = new ArrayList<>();
                for (Object e : (RealmList<Object>) v) {
                    items.add(e instanceof RealmObject ? copyIn((RealmObject) e, update, done) : e);
                }
                list.clearRaw();
                list.addAllRaw(items);
                list.store = this;
                v = list;
            }
            set(f, target, v);
        }
        return target;
    }

    RealmObject findByPrimaryKey(Class<?> c, Object key) {
        Field pk = primaryKey(c);
        for (RealmObject o : table(c)) {
            if (RealmQuery.same(get(pk, o), key)) {
                return o;
            }
        }
        return null;
    }

    void delete(RealmObject object) {
        checkInTransaction();
        List<RealmObject> t = table(object.getClass());
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i) == object) {
                t.remove(i);
                break;
            }
        }
        object.realmDeleted = true;
        // Links to the deleted object are cleared and list entries removed.
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject o : table) {
                for (Field f : fields(o.getClass())) {
                    Object v = get(f, o);
                    if (v == object) {
                        set(f, o, null);
                    } else if (v instanceof RealmList) {
                        ((RealmList<?>) v).removeRaw(object);
                    }
                }
            }
        }
        changeCount++;
    }

    /** A detached deep copy. */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E object, IdentityHashMap<Object, Object> done) {
        if (!(object instanceof RealmObject)) {
            return object;
        }
        Object copy = done.get(object);
        if (copy != null) {
            return (E) copy;
        }
        RealmObject target = newInstance(object.getClass());
        done.put(object, target);
        for (Field f : fields(object.getClass())) {
            Object v = get(f, object);
            if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<Object>) v) {
                    list.add(copyOut(e, done));
                }
                v = list;
            } else {
                v = copyOut(v, done);
            }
            set(f, target, v);
        }
        return (E) target;
    }

    // ---- change listeners ----

    private static final class Listener {
        final Object owner;
        final RealmChangeListener<Object> listener;
        Object state;

        Listener(Object owner, RealmChangeListener<Object> listener, Object state) {
            this.owner = owner;
            this.listener = listener;
            this.state = state;
        }
    }

    @SuppressWarnings("unchecked")
    void addListener(Object owner, RealmChangeListener<?> listener) {
        listeners.add(new Listener(owner, (RealmChangeListener<Object>) listener, state(owner)));
    }

    void removeListener(Object owner, RealmChangeListener<?> listener) {
        listeners.removeIf(l -> l.owner == owner && (listener == null || l.listener == listener));
    }

    private void postNotify() {
        if (notifyPosted || listeners.isEmpty()) {
            return;
        }
        notifyPosted = true;
        // Every listener is called on the main looper, whichever thread registered it, while Realm
        // calls a listener on the looper of the thread that added it.
        new Handler(Looper.getMainLooper()).post(() -> {
            notifyPosted = false;
            for (Listener l : new ArrayList<>(listeners)) {
                if (closed || !listeners.contains(l)) {
                    continue;
                }
                Object now = state(l.owner);
                if (!now.equals(l.state)) {
                    l.state = now;
                    l.listener.onChange(l.owner);
                }
            }
        });
    }

    /** The values an owner shows, to tell whether a commit changed it. */
    private static Object state(Object owner) {
        List<Object> out = new ArrayList<>();
        if (owner instanceof RealmResults) {
            ((RealmResults<?>) owner).refresh();
        }
        addState(owner, out, new IdentityHashMap<>());
        return out;
    }

    private static void addState(Object v, List<Object> out, IdentityHashMap<Object, Boolean> seen) {
        if (v instanceof RealmObject) {
            out.add(System.identityHashCode(v));
            if (seen.put(v, Boolean.TRUE) != null) {
                return;
            }
            out.add(((RealmObject) v).isValid());
            for (Field f : fields(v.getClass())) {
                addState(get(f, v), out, seen);
            }
        } else if (v instanceof List) {
            out.add(((List<?>) v).size());
            for (Object e : (List<?>) v) {
                addState(e, out, seen);
            }
        } else {
            out.add(v);
        }
    }

    // ---- reflection ----

    static List<Field> fields(Class<?> c) {
        synchronized (FIELDS) {
            List<Field> fs = FIELDS.get(c);
            if (fs == null) {
                fs = new ArrayList<>();
                for (Class<?> k = c; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                    for (Field f : k.getDeclaredFields()) {
                        int m = f.getModifiers();
                        // Only modifiers are checked, so a field annotated with Realm's @Ignore is
                        // still stored here, where Realm leaves it out.
                        if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !Modifier.isFinal(m)) {
                            f.setAccessible(true);
                            fs.add(f);
                        }
                    }
                }
                FIELDS.put(c, fs);
            }
            return fs;
        }
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + c.getSimpleName());
    }

    static Field primaryKey(Class<?> c) {
        for (Field f : fields(c)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static RealmObject newInstance(Class<?> c) {
        try {
            java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return (RealmObject) k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No public no-arg constructor in " + c, e);
        }
    }
}
