// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm;

/** Column types of a stored class. */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, FLOAT, DOUBLE, DATE, BINARY, OBJECT, LIST
}
