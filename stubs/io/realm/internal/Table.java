// Stands in for Realm (io.realm), whose native engine can't load here.
package io.realm.internal;

import io.realm.RealmFieldType;

/** A native table; none exists here, so every call says so. */
public class Table {
    public static final long NO_MATCH = -1;

    private Table() {
    }

    static UnsupportedOperationException noEngine() {
        return new UnsupportedOperationException("No native Realm engine: objects are kept in memory.");
    }

    /**
     * Each of these throws the noEngine exception in this stub, where Realm's Table reads or
     * writes the native table behind it.
     */
    public long getNativeTablePointer() { throw noEngine(); }
    public String getName() { throw noEngine(); }
    public long getColumnCount() { throw noEngine(); }
    public String getColumnName(long columnIndex) { throw noEngine(); }
    public long getColumnIndex(String columnName) { throw noEngine(); }
    public RealmFieldType getColumnType(long columnIndex) { throw noEngine(); }
    public boolean isColumnNullable(long columnIndex) { throw noEngine(); }
    public long addColumn(RealmFieldType type, String name, boolean isNullable) { throw noEngine(); }
    public boolean hasPrimaryKey() { throw noEngine(); }
    public long getPrimaryKey() { throw noEngine(); }
    public void setPrimaryKey(String columnName) { throw noEngine(); }
    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) { throw noEngine(); }
    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) { throw noEngine(); }
    public void setFloat(long columnIndex, long rowIndex, float value, boolean isDefault) { throw noEngine(); }
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) { throw noEngine(); }

    /**
     * These static calls also throw in this stub, while Realm's are JNI methods that act on the
     * native table pointer.
     */
    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) { throw noEngine(); }
    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) { throw noEngine(); }
    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) { throw noEngine(); }
    public static void nativeSetFloat(long nativeTablePtr, long columnIndex, long rowIndex, float value, boolean isDefault) { throw noEngine(); }
    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) { throw noEngine(); }
    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) { throw noEngine(); }
}
