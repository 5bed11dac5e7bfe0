// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm.internal;

/** The native Realm file; none can be opened here. */
public final class SharedRealm {
    private SharedRealm() {
    }

    public String getPath() {
        throw Table.noEngine();
    }

    public boolean hasTable(String name) {
        throw Table.noEngine();
    }

    public Table getTable(String name) {
        throw Table.noEngine();
    }
}
