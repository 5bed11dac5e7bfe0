// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Keeps objects in memory, one store per Realm file path (default.realm in the app's files
 * folder), so they outlive the Realm instance that wrote them. Objects are keyed by their
 * {@link PrimaryKey} field and copied field by field (by reflection) when stored. Write
 * transactions are serialized; every commit makes the results' observables emit again. Writes
 * are applied at once and are not undone when a transaction fails.
 */
public class Realm extends BaseRealm {

    private static final Map<String, Store> STORES = new HashMap<String, Store>();
    private static String defaultPath;

    final Store store;
    private boolean inTransaction;

    private Realm(Store store) {
        super(store.path);
        this.store = store;
    }

    /**
     * Only records the path; unlike Realm.init, nothing native is loaded and no file is created.
     */
    public static synchronized void init(Context context) {
        defaultPath = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultPath == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Store store = STORES.get(defaultPath);
        if (store == null) {
            store = new Store(defaultPath);
            STORES.put(defaultPath, store);
        }
        // Each call gives a new instance over the one shared store of that path, where Realm hands
        // back a cached, reference-counted instance per thread.
        return new Realm(store);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            endTransaction();
            throw e;
        }
        commitTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        endTransaction();
        // Subscribers hear of the commit at once on the committing thread, not later on their own
        // looper threads as with Realm.
        store.commits.onNext(this);
    }

    private void endTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.writeLock.unlock();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return store(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    private <E extends RealmModel> E store(E object, boolean update) {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        return store.put(object, update);
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        // acceptDefaultValue and excludeFields are ignored; the object is stored as its
        // no-argument constructor left it.
        return copyToRealm(newInstance(clazz));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("No native tables: objects are kept in memory.");
    }

    @Override
    public void close() {
        if (inTransaction) {
            endTransaction();
        }
        super.close();
    }

    /** The objects of one Realm file, by class and primary key, in the order they were added. */
    static final class Store {
        final String path;
        final ReentrantLock writeLock = new ReentrantLock();
        final Subject<Object, Object> commits = new SerializedSubject<Object, Object>(PublishSubject.create());
        private final Map<Class<?>, Map<Object, RealmObject>> tables = new HashMap<Class<?>, Map<Object, RealmObject>>();

        Store(String path) {
            this.path = path;
        }

        private Map<Object, RealmObject> table(Class<?> clazz) {
            Map<Object, RealmObject> table = tables.get(clazz);
            if (table == null) {
                table = new LinkedHashMap<Object, RealmObject>();
                tables.put(clazz, table);
            }
            return table;
        }

        @SuppressWarnings("unchecked")
        synchronized <E> List<E> all(Class<E> clazz) {
            return new ArrayList<E>((java.util.Collection<E>) table(clazz).values());
        }

        @SuppressWarnings("unchecked")
        synchronized <E extends RealmModel> E put(E object, boolean update) {
            if (object instanceof RealmObject && ((RealmObject) object).store == this) {
                return object;
            }
            Class<?> clazz = object.getClass();
            Field key = primaryKey(clazz);
            if (update && key == null) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
            }
            Object id = key == null ? new Object() : read(key, object);
            Map<Object, RealmObject> table = table(clazz);
            RealmObject target = table.get(id);
            if (target == null) {
                target = (RealmObject) newInstance(clazz);
                target.store = this;
                table.put(id, target);
            } else if (!update) {
                throw new IllegalArgumentException("Primary key value already exists: " + id);
            }
            copyFields(object, target);
            // The stored object itself is returned, so setting its fields later changes the store
            // at once, even outside a transaction, where Realm throws.
            return (E) target;
        }

        /**
         * No transaction is required here, whereas Realm throws when an object is deleted outside
         * a write transaction.
         */
        synchronized void remove(RealmObject object) {
            table(object.getClass()).values().remove(object);
            object.deleted = true;
            object.store = null;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz, e);
        }
    }

    private static void copyFields(Object from, Object to) {
        for (Class<?> c = from.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    f.set(to, copyValue(f.get(from)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        // Linked objects become plain copies inside their owner and are not added to the store,
        // unlike Realm, which keeps them in their own tables.
        if (value instanceof RealmModel) {
            Object copy = newInstance(value.getClass());
            copyFields(value, copy);
            return copy;
        }
        if (value instanceof RealmList) {
            RealmList<RealmModel> copy = new RealmList<RealmModel>();
            for (Object element : (RealmList<RealmModel>) value) {
                copy.add((RealmModel) copyValue(element));
            }
            return copy;
        }
        return value;
    }
}
