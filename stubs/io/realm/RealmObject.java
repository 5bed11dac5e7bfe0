// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm;

/**
 * Base of the stored classes. An object that a Realm keeps knows its store; deleting it takes it
 * out and makes it invalid.
 */
public abstract class RealmObject implements RealmModel {

    transient Realm.Store store;
    transient boolean deleted;

    public boolean isValid() {
        return !deleted;
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm.");
        }
        store.remove(this);
    }
}
