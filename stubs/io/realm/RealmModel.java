// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm;

/** Marks a class whose objects a Realm keeps. */
public interface RealmModel {
}
