// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm.exceptions;

/** The stored schema differs from the classes'. */
public class RealmMigrationNeededException extends RuntimeException {
    private final String path;

    public RealmMigrationNeededException(String path, String message) {
        super(message);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
