// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Selects the stored objects of one class whose fields equal the given values. */
public class RealmQuery<E extends RealmModel> {

    final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Realm.field(clazz, fieldName);
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    List<E> run() {
        List<E> result = new ArrayList<E>();
        for (E object : realm.store.all(clazz)) {
            if (matches(object)) {
                result.add(object);
            }
        }
        return result;
    }

    private boolean matches(E object) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = Realm.read(Realm.field(clazz, fields.get(i)), object);
            Object wanted = values.get(i);
            boolean same = actual instanceof Number && wanted instanceof Number
                    ? ((Number) actual).doubleValue() == ((Number) wanted).doubleValue()
                    : actual == null ? wanted == null : actual.equals(wanted);
            if (!same) {
                return false;
            }
        }
        return true;
    }

    public E findFirst() {
        realm.checkIfValid();
        List<E> result = run();
        return result.isEmpty() ? null : result.get(0);
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<E>(this);
    }

    /** Loads at once: the results are loaded when returned. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    /** The largest value of a number field among the matches, or null when none matches. */
    public Number max(String fieldName) {
        realm.checkIfValid();
        Number max = null;
        for (E object : run()) {
            Number value = (Number) Realm.read(Realm.field(clazz, fieldName), object);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }
}
