// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm.internal;

/** A row of a native table. */
public interface Row {
    long getIndex();

    Table getTable();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    float getFloat(long columnIndex);

    String getString(long columnIndex);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setFloat(long columnIndex, float value);

    void setString(long columnIndex, String value);
}
