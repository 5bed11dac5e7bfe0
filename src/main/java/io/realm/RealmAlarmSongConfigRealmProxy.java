/*
 * Maps the RealmAlarmSongConfig model onto a seven-column Realm table holding an alarm song's
 * type, code and name, the vibrate and shuffle flags, and the end and start volumes. Schema setup
 * runs through createRealmObjectSchema and initTable, then validateTable, which checks an existing
 * file and builds the RealmAlarmSongConfigColumnInfo that maps each field name to its column
 * index. Each managed instance gets that column info and a ProxyState from
 * realm$injectObjectContext, and each realmGet$/realmSet$ pair reads or writes its field directly
 * in the backing row. The static helpers move data in from JSON objects and streams, and from
 * unmanaged objects by copy or by native insert. They also move data out as detached copies.
 * equals and hashCode identify a proxy by Realm path, table name and row index rather than by
 * field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.jalberio.musicalarmclock.model.entities.alarm.realm.RealmAlarmSongConfig;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of RealmAlarmSongConfig in which field access goes to the row held in
 * proxyState instead of to Java fields. Getters read from the stored table on each call, and
 * setters write straight to it.
 */
public class RealmAlarmSongConfigRealmProxy extends RealmAlarmSongConfig
        implements RealmObjectProxy, RealmAlarmSongConfigRealmProxyInterface {

    /**
     * Holds the column index of each of the seven fields for one table, so that accessors address
     * a column by a long index instead of looking up its name on every call. The public fields and
     * the name-to-index map carry the same values and are always set together, both here and in
     * copyColumnInfoFrom.
     */
    static final class RealmAlarmSongConfigColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each index field below names the same-named column in class_RealmAlarmSongConfig, as
         * resolved when this object was built or last copied into.
         */
        public long alarmSongTypeIndex;
        public long alarmSongCodeIndex;
        public long alarmSongNameIndex;
        public long vibrateIndex;
        public long shuffleIndex;
        public long endVolumeIndex;
        public long startVolumeIndex;

        /**
         * Resolves the seven column indices by name through getValidColumnIndex, storing each one
         * both in its field and in indicesMap under the field's name. The map is sized for exactly
         * these seven entries and is passed to setIndicesMap only after all of them are filled, so
         * the map and the fields agree.
         */
        RealmAlarmSongConfigColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.alarmSongTypeIndex = getValidColumnIndex(path, table, "RealmAlarmSongConfig", "alarmSongType");
            indicesMap.put("alarmSongType", this.alarmSongTypeIndex);

            this.alarmSongCodeIndex = getValidColumnIndex(path, table, "RealmAlarmSongConfig", "alarmSongCode");
            indicesMap.put("alarmSongCode", this.alarmSongCodeIndex);

            this.alarmSongNameIndex = getValidColumnIndex(path, table, "RealmAlarmSongConfig", "alarmSongName");
            indicesMap.put("alarmSongName", this.alarmSongNameIndex);

            this.vibrateIndex = getValidColumnIndex(path, table, "RealmAlarmSongConfig", "vibrate");
            indicesMap.put("vibrate", this.vibrateIndex);

            this.shuffleIndex = getValidColumnIndex(path, table, "RealmAlarmSongConfig", "shuffle");
            indicesMap.put("shuffle", this.shuffleIndex);

            this.endVolumeIndex = getValidColumnIndex(path, table, "RealmAlarmSongConfig", "endVolume");
            indicesMap.put("endVolume", this.endVolumeIndex);

            this.startVolumeIndex = getValidColumnIndex(path, table, "RealmAlarmSongConfig", "startVolume");
            indicesMap.put("startVolume", this.startVolumeIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index field and the indices map with the values from other, so a caller
         * that keeps a reference to this instance sees the new indices without replacing it. The
         * cast throws ClassCastException if other is any other ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RealmAlarmSongConfigColumnInfo otherInfo = (RealmAlarmSongConfigColumnInfo) other;
            this.alarmSongTypeIndex = otherInfo.alarmSongTypeIndex;
            this.alarmSongCodeIndex = otherInfo.alarmSongCodeIndex;
            this.alarmSongNameIndex = otherInfo.alarmSongNameIndex;
            this.vibrateIndex = otherInfo.vibrateIndex;
            this.shuffleIndex = otherInfo.shuffleIndex;
            this.endVolumeIndex = otherInfo.endVolumeIndex;
            this.startVolumeIndex = otherInfo.startVolumeIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Delegates to ColumnInfo.clone and casts the result, so callers get this subtype back
         * without casting it themselves.
         */
        @Override
        public final RealmAlarmSongConfigColumnInfo clone() {
            return (RealmAlarmSongConfigColumnInfo) super.clone();
        }

    }
    /**
     * Set once in realm$injectObjectContext from the object context. Every getter and setter takes
     * its column index from here, so it must be set before any field access.
     */
    private RealmAlarmSongConfigColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row and tracks whether construction has finished. It stays
     * null until realm$injectObjectContext runs, and that method tests for null to avoid running
     * twice.
     */
    private ProxyState<RealmAlarmSongConfig> proxyState;
    /**
     * The field names in declaration order, wrapped as unmodifiable, so callers of getFieldNames
     * cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("alarmSongType");
        fieldNames.add("alarmSongCode");
        fieldNames.add("alarmSongName");
        fieldNames.add("vibrate");
        fieldNames.add("shuffle");
        fieldNames.add("endVolume");
        fieldNames.add("startVolume");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished, after which the setters stop taking the default-value branch
     * and write through the checked managed path. This line dereferences proxyState, so
     * realm$injectObjectContext must already have run when this body executes.
     */
    RealmAlarmSongConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the current BaseRealm object context: its Realm, its
     * row, its default-value flag and its excluded fields. The early return on a non-null
     * proxyState turns a second call into a no-op, so the first context seen is the one kept.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmAlarmSongConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmAlarmSongConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the column as a long and narrows it to int, which keeps only the low 32 bits: a stored
     * 4294967299 (2^32 + 3) reads back as 3. The validity check runs before the row is touched.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$alarmSongType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.alarmSongTypeIndex);
    }

    /**
     * Has two writing paths. While proxyState is still under construction, the value is written
     * only if the context accepted default values, and then through the table with the default
     * flag set to true; otherwise the call is dropped silently. After construction, the Realm is
     * checked for validity and the value is written through the row. A null throws
     * IllegalArgumentException on both writing paths, but not when the call is dropped.
     */
    public void realmSet$alarmSongType(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alarmSongType' to null.");
            }
            row.getTable().setLong(columnInfo.alarmSongTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'alarmSongType' to null.");
        }
        // The Integer is unboxed only after the null check and widened to long for the row; for
        // example, 7 is stored as 7L.
        this.proxyState.getRow$realm().setLong(columnInfo.alarmSongTypeIndex, value);
    }

    /**
     * Returns the column's string after the Realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$alarmSongCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alarmSongCodeIndex);
    }

    /**
     * Follows the same two-path scheme as realmSet$alarmSongType, writing a string. Only null is
     * rejected, so an empty string is stored as given.
     */
    public void realmSet$alarmSongCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alarmSongCode' to null.");
            }
            row.getTable().setString(columnInfo.alarmSongCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'alarmSongCode' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.alarmSongCodeIndex, value);
    }

    /**
     * Returns the stored song name after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$alarmSongName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.alarmSongNameIndex);
    }

    /**
     * Follows the same scheme as realmSet$alarmSongCode: null throws on the writing paths, and any
     * other string, including an empty one, is stored unchanged.
     */
    public void realmSet$alarmSongName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'alarmSongName' to null.");
            }
            row.getTable().setString(columnInfo.alarmSongNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'alarmSongName' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.alarmSongNameIndex, value);
    }

    /**
     * Returns the row's boolean boxed as a Boolean, so the result is never null once the read
     * succeeds.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$vibrate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.vibrateIndex);
    }

    /**
     * Follows the same two-path scheme. The Boolean is unboxed only after the null check, so a
     * null never reaches setBoolean as an unboxing error.
     */
    public void realmSet$vibrate(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vibrate' to null.");
            }
            row.getTable().setBoolean(columnInfo.vibrateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'vibrate' to null.");
        }
        this.proxyState.getRow$realm().setBoolean(columnInfo.vibrateIndex, value);
    }

    /**
     * Returns the stored shuffle flag boxed; like vibrate, it cannot come back null.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$shuffle() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shuffleIndex);
    }

    /**
     * Follows the same scheme as realmSet$vibrate for the shuffle column.
     */
    public void realmSet$shuffle(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'shuffle' to null.");
            }
            row.getTable().setBoolean(columnInfo.shuffleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'shuffle' to null.");
        }
        this.proxyState.getRow$realm().setBoolean(columnInfo.shuffleIndex, value);
    }

    /**
     * Returns the stored float boxed as a Float, exactly as it was written.
     */
    @SuppressWarnings("cast")
    public Float realmGet$endVolume() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.endVolumeIndex);
    }

    /**
     * Stores any non-null float, including negative values and NaN. Nothing here limits the volume
     * to a range, so bounds must be enforced by the callers.
     */
    public void realmSet$endVolume(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endVolume' to null.");
            }
            row.getTable().setFloat(columnInfo.endVolumeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'endVolume' to null.");
        }
        this.proxyState.getRow$realm().setFloat(columnInfo.endVolumeIndex, value);
    }

    /**
     * Returns the stored start volume boxed, with no link to endVolume.
     */
    @SuppressWarnings("cast")
    public Float realmGet$startVolume() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.startVolumeIndex);
    }

    /**
     * Works the same way as realmSet$endVolume. Nothing here compares startVolume with endVolume,
     * so a start volume above the end volume is stored as given.
     */
    public void realmSet$startVolume(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startVolume' to null.");
            }
            row.getTable().setFloat(columnInfo.startVolumeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'startVolume' to null.");
        }
        this.proxyState.getRow$realm().setFloat(columnInfo.startVolumeIndex, value);
    }

    /**
     * Registers the RealmAlarmSongConfig class with its seven typed properties when realmSchema
     * does not contain it yet. Otherwise it returns the existing entry as it is, without comparing
     * its properties with these. The property order matches FIELD_NAMES.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RealmAlarmSongConfig")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmAlarmSongConfig");
            realmObjectSchema.add(new Property("alarmSongType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("alarmSongCode", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("alarmSongName", RealmFieldType.STRING, false, false, true));
            realmObjectSchema.add(new Property("vibrate", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("shuffle", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("endVolume", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("startVolume", RealmFieldType.FLOAT, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("RealmAlarmSongConfig");
    }

    /**
     * Creates the table with its seven columns when the shared Realm does not have it yet. Each
     * column is added with the nullable argument set to false, which matches the nullability
     * checks in validateTable. An existing table is returned without changes, so a stale layout is
     * caught only by validateTable. The table name must stay equal to getTableName.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_RealmAlarmSongConfig")) {
            Table table = sharedRealm.getTable("class_RealmAlarmSongConfig");
            table.addColumn(RealmFieldType.INTEGER, "alarmSongType", false);
            table.addColumn(RealmFieldType.STRING, "alarmSongCode", false);
            table.addColumn(RealmFieldType.STRING, "alarmSongName", false);
            table.addColumn(RealmFieldType.BOOLEAN, "vibrate", false);
            table.addColumn(RealmFieldType.BOOLEAN, "shuffle", false);
            table.addColumn(RealmFieldType.FLOAT, "endVolume", false);
            table.addColumn(RealmFieldType.FLOAT, "startVolume", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_RealmAlarmSongConfig");
    }

    /**
     * Checks an existing file's table against this model and returns the resolved column indices,
     * or throws RealmMigrationNeededException at the first mismatch. The checks run in this order:
     * the table exists, the column count, no primary key, then presence, type and non-nullability
     * for each field in turn. With allowExtraColumns set, a count of 9 is only logged at debug
     * level; a count of 6 always throws, because too few columns are never accepted.
     */
    public static RealmAlarmSongConfigColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RealmAlarmSongConfig")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmAlarmSongConfig' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmAlarmSongConfig");
        final long columnCount = table.getColumnCount();
        // Exactly 7 columns passes; fewer than 7 throws; more than 7 throws unless
        // allowExtraColumns is set.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of every column, extras included, so each field below is found
        // by name and the physical order of the columns does not matter.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability checks
        // below need the resolved column indices.
        final RealmAlarmSongConfigColumnInfo columnInfo = new RealmAlarmSongConfigColumnInfo(sharedRealm.getPath(), table);

        // Any primary key on the existing table makes validation fail, and the message names the
        // key's column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field passes three checks in turn: the column exists, it has the expected type, and
        // it is not nullable. The nullability check uses the index already resolved in columnInfo.
        if (!columnTypes.containsKey("alarmSongType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'alarmSongType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alarmSongType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'alarmSongType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alarmSongTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'alarmSongType' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'alarmSongType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("alarmSongCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'alarmSongCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alarmSongCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'alarmSongCode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alarmSongCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'alarmSongCode' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'alarmSongCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("alarmSongName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'alarmSongName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alarmSongName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'alarmSongName' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.alarmSongNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'alarmSongName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'alarmSongName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vibrate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vibrate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vibrate") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'vibrate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.vibrateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vibrate' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'vibrate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("shuffle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'shuffle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shuffle") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'shuffle' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shuffleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'shuffle' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'shuffle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("endVolume")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'endVolume' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endVolume") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Float' for field 'endVolume' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.endVolumeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'endVolume' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'endVolume' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("startVolume")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'startVolume' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startVolume") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Float' for field 'startVolume' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.startVolumeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'startVolume' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'startVolume' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this point means all seven fields matched, and the caller gets the same indices
        // that the checks used.
        return columnInfo;
    }

    /**
     * Must match the name used by initTable and validateTable. It carries the class_ prefix, while
     * the schema name in createRealmObjectSchema does not.
     */
    public static String getTableName() {
        return "class_RealmAlarmSongConfig";
    }

    /**
     * Returns the same unmodifiable instance on every call, so callers cannot alter the field
     * list.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and copies onto it each of the seven keys that is present in
     * json. Absent keys leave the new row's initial column values in place. A key that is present
     * with a JSON null is passed to its setter as null, which throws IllegalArgumentException
     * after the object has already been created. A wrongly typed value makes the JSONObject getter
     * throw JSONException.
     */
    @SuppressWarnings("cast")
    public static RealmAlarmSongConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmAlarmSongConfig obj = realm.createObjectInternal(RealmAlarmSongConfig.class, true, excludeFields);
        final RealmAlarmSongConfigRealmProxyInterface objProxy = (RealmAlarmSongConfigRealmProxyInterface) obj;
        if (json.has("alarmSongType")) {
            if (json.isNull("alarmSongType")) {
                objProxy.realmSet$alarmSongType(null);
            } else {
                // JSONObject.getInt truncates a non-integer number, so 2.9 is stored as 2.
                objProxy.realmSet$alarmSongType((int) json.getInt("alarmSongType"));
            }
        }
        if (json.has("alarmSongCode")) {
            if (json.isNull("alarmSongCode")) {
                objProxy.realmSet$alarmSongCode(null);
            } else {
                objProxy.realmSet$alarmSongCode((java.lang.String) json.getString("alarmSongCode"));
            }
        }
        if (json.has("alarmSongName")) {
            if (json.isNull("alarmSongName")) {
                objProxy.realmSet$alarmSongName(null);
            } else {
                objProxy.realmSet$alarmSongName((java.lang.String) json.getString("alarmSongName"));
            }
        }
        if (json.has("vibrate")) {
            if (json.isNull("vibrate")) {
                objProxy.realmSet$vibrate(null);
            } else {
                objProxy.realmSet$vibrate((boolean) json.getBoolean("vibrate"));
            }
        }
        if (json.has("shuffle")) {
            if (json.isNull("shuffle")) {
                objProxy.realmSet$shuffle(null);
            } else {
                objProxy.realmSet$shuffle((boolean) json.getBoolean("shuffle"));
            }
        }
        if (json.has("endVolume")) {
            if (json.isNull("endVolume")) {
                objProxy.realmSet$endVolume(null);
            } else {
                // The value is read as a double and narrowed to float, so 0.1 is stored as the
                // nearest float, about 0.10000000149.
                objProxy.realmSet$endVolume((float) json.getDouble("endVolume"));
            }
        }
        if (json.has("startVolume")) {
            if (json.isNull("startVolume")) {
                objProxy.realmSet$startVolume(null);
            } else {
                objProxy.realmSet$startVolume((float) json.getDouble("startVolume"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged RealmAlarmSongConfig, then copies it
     * into realm with copyToRealm and returns the managed result. Keys must match exactly,
     * including case. Unknown keys are consumed with skipValue, nested values included, so the
     * reader stays aligned. A duplicate key is applied each time in stream order, so its last
     * value wins.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RealmAlarmSongConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmAlarmSongConfig obj = new RealmAlarmSongConfig();
        final RealmAlarmSongConfigRealmProxyInterface objProxy = (RealmAlarmSongConfigRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("alarmSongType")) {
                // A JSON null is consumed with skipValue before the setter is called, so the
                // reader has moved past the value whatever the setter then does.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$alarmSongType(null);
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the token cannot be
                    // represented exactly as an int, so 2.5 fails here instead of being truncated
                    // as the JSONObject path does.
                    objProxy.realmSet$alarmSongType((int) reader.nextInt());
                }
            } else if (name.equals("alarmSongCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$alarmSongCode(null);
                } else {
                    objProxy.realmSet$alarmSongCode((java.lang.String) reader.nextString());
                }
            } else if (name.equals("alarmSongName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$alarmSongName(null);
                } else {
                    objProxy.realmSet$alarmSongName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("vibrate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vibrate(null);
                } else {
                    objProxy.realmSet$vibrate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("shuffle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$shuffle(null);
                } else {
                    objProxy.realmSet$shuffle((boolean) reader.nextBoolean());
                }
            } else if (name.equals("endVolume")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endVolume(null);
                } else {
                    // The value is read with nextDouble and narrowed to float, the same as in the
                    // JSONObject path.
                    objProxy.realmSet$endVolume((float) reader.nextDouble());
                }
            } else if (name.equals("startVolume")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$startVolume(null);
                } else {
                    objProxy.realmSet$startVolume((float) reader.nextDouble());
                }
            } else {
                // Skips the value of an unrecognized key whole, whether it is a scalar, an array
                // or an object.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object before the
        // data is persisted.
        reader.endObject();
        // The unmanaged obj is replaced by its managed copy, and the managed copy is what the
        // caller receives.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns a managed equivalent of object in realm. A proxy owned by a Realm on another thread
     * is rejected; one already managed by a Realm at the same path is returned unchanged; an
     * object already in cache returns its earlier copy; anything else is passed to copy. The
     * thread check runs first, so an object from another thread throws even when its path matches.
     */
    public static RealmAlarmSongConfig copyOrUpdate(Realm realm, RealmAlarmSongConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies, so the same source passed twice
        // within one caller's cache yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmAlarmSongConfig) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies all seven fields into it through the proxy getters and
     * setters. The source is registered in cache before any field is copied, so a later lookup of
     * the same source finds this row.
     */
    public static RealmAlarmSongConfig copy(Realm realm, RealmAlarmSongConfig newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmAlarmSongConfig) cachedRealmObject;
        } else {
            RealmAlarmSongConfig realmObject = realm.createObjectInternal(RealmAlarmSongConfig.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RealmAlarmSongConfigRealmProxyInterface realmObjectSource = (RealmAlarmSongConfigRealmProxyInterface) newObject;
            RealmAlarmSongConfigRealmProxyInterface realmObjectCopy = (RealmAlarmSongConfigRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$alarmSongType(realmObjectSource.realmGet$alarmSongType());
            realmObjectCopy.realmSet$alarmSongCode(realmObjectSource.realmGet$alarmSongCode());
            realmObjectCopy.realmSet$alarmSongName(realmObjectSource.realmGet$alarmSongName());
            realmObjectCopy.realmSet$vibrate(realmObjectSource.realmGet$vibrate());
            realmObjectCopy.realmSet$shuffle(realmObjectSource.realmGet$shuffle());
            realmObjectCopy.realmSet$endVolume(realmObjectSource.realmGet$endVolume());
            realmObjectCopy.realmSet$startVolume(realmObjectSource.realmGet$startVolume());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls, bypassing the proxy setters, and
     * returns the row index. An object already managed by a Realm at the same path is not copied:
     * its existing row index is returned and cache is left untouched. Null fields are skipped
     * rather than rejected, so that column keeps the new row's initial value.
     */
    public static long insert(Realm realm, RealmAlarmSongConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmAlarmSongConfig.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAlarmSongConfigColumnInfo columnInfo = (RealmAlarmSongConfigColumnInfo) realm.schema.getColumnInfo(RealmAlarmSongConfig.class);
        // Appends one empty row and records its index in cache before any field is written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        // Read as a Number so that longValue widens the Integer for nativeSetLong.
        Number realmGetrealmGet$alarmSongType = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongType();
        if (realmGetrealmGet$alarmSongType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.alarmSongTypeIndex, rowIndex, realmGetrealmGet$alarmSongType.longValue(), false);
        }
        String realmGetrealmGet$alarmSongCode = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongCode();
        if (realmGetrealmGet$alarmSongCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmSongCodeIndex, rowIndex, realmGetrealmGet$alarmSongCode, false);
        }
        String realmGetrealmGet$alarmSongName = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongName();
        if (realmGetrealmGet$alarmSongName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmSongNameIndex, rowIndex, realmGetrealmGet$alarmSongName, false);
        }
        Boolean realmGetrealmGet$vibrate = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$vibrate();
        if (realmGetrealmGet$vibrate != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateIndex, rowIndex, realmGetrealmGet$vibrate, false);
        }
        Boolean realmGetrealmGet$shuffle = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$shuffle();
        if (realmGetrealmGet$shuffle != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shuffleIndex, rowIndex, realmGetrealmGet$shuffle, false);
        }
        Float realmGetrealmGet$endVolume = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$endVolume();
        if (realmGetrealmGet$endVolume != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.endVolumeIndex, rowIndex, realmGetrealmGet$endVolume, false);
        }
        Float realmGetrealmGet$startVolume = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$startVolume();
        if (realmGetrealmGet$startVolume != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.startVolumeIndex, rowIndex, realmGetrealmGet$startVolume, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator in the same way as the single insert, looking up the
     * table and column info once for the whole batch. Objects already present in cache are
     * skipped, so a repeated element yields one row. A managed object at the same path is recorded
     * in cache with its existing row index instead of being copied. Every element is cast to
     * RealmAlarmSongConfig, so any other model type in the iterator throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmAlarmSongConfig.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAlarmSongConfigColumnInfo columnInfo = (RealmAlarmSongConfigColumnInfo) realm.schema.getColumnInfo(RealmAlarmSongConfig.class);
        // Declared outside the loop and overwritten for each new row; NO_MATCH is only the
        // starting value.
        long rowIndex = Table.NO_MATCH;
        RealmAlarmSongConfig object = null;
        while (objects.hasNext()) {
            object = (RealmAlarmSongConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                Number realmGetrealmGet$alarmSongType = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongType();
                if (realmGetrealmGet$alarmSongType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.alarmSongTypeIndex, rowIndex, realmGetrealmGet$alarmSongType.longValue(), false);
                }
                String realmGetrealmGet$alarmSongCode = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongCode();
                if (realmGetrealmGet$alarmSongCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmSongCodeIndex, rowIndex, realmGetrealmGet$alarmSongCode, false);
                }
                String realmGetrealmGet$alarmSongName = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongName();
                if (realmGetrealmGet$alarmSongName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmSongNameIndex, rowIndex, realmGetrealmGet$alarmSongName, false);
                }
                Boolean realmGetrealmGet$vibrate = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$vibrate();
                if (realmGetrealmGet$vibrate != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateIndex, rowIndex, realmGetrealmGet$vibrate, false);
                }
                Boolean realmGetrealmGet$shuffle = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$shuffle();
                if (realmGetrealmGet$shuffle != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.shuffleIndex, rowIndex, realmGetrealmGet$shuffle, false);
                }
                Float realmGetrealmGet$endVolume = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$endVolume();
                if (realmGetrealmGet$endVolume != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.endVolumeIndex, rowIndex, realmGetrealmGet$endVolume, false);
                }
                Float realmGetrealmGet$startVolume = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$startVolume();
                if (realmGetrealmGet$startVolume != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.startVolumeIndex, rowIndex, realmGetrealmGet$startVolume, false);
                }
            }
        }
    }

    /**
     * Follows the same flow as the single insert, except that a null field is written as an
     * explicit null through nativeSetNull instead of being skipped. An object not already managed
     * at this path always gets a newly appended row, because the table has no key column by which
     * to find an existing one.
     */
    public static long insertOrUpdate(Realm realm, RealmAlarmSongConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RealmAlarmSongConfig.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAlarmSongConfigColumnInfo columnInfo = (RealmAlarmSongConfigColumnInfo) realm.schema.getColumnInfo(RealmAlarmSongConfig.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        Number realmGetrealmGet$alarmSongType = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongType();
        if (realmGetrealmGet$alarmSongType != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.alarmSongTypeIndex, rowIndex, realmGetrealmGet$alarmSongType.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alarmSongTypeIndex, rowIndex, false);
        }
        String realmGetrealmGet$alarmSongCode = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongCode();
        if (realmGetrealmGet$alarmSongCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmSongCodeIndex, rowIndex, realmGetrealmGet$alarmSongCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alarmSongCodeIndex, rowIndex, false);
        }
        String realmGetrealmGet$alarmSongName = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongName();
        if (realmGetrealmGet$alarmSongName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.alarmSongNameIndex, rowIndex, realmGetrealmGet$alarmSongName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alarmSongNameIndex, rowIndex, false);
        }
        Boolean realmGetrealmGet$vibrate = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$vibrate();
        if (realmGetrealmGet$vibrate != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateIndex, rowIndex, realmGetrealmGet$vibrate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vibrateIndex, rowIndex, false);
        }
        Boolean realmGetrealmGet$shuffle = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$shuffle();
        if (realmGetrealmGet$shuffle != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.shuffleIndex, rowIndex, realmGetrealmGet$shuffle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shuffleIndex, rowIndex, false);
        }
        Float realmGetrealmGet$endVolume = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$endVolume();
        if (realmGetrealmGet$endVolume != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.endVolumeIndex, rowIndex, realmGetrealmGet$endVolume, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endVolumeIndex, rowIndex, false);
        }
        Float realmGetrealmGet$startVolume = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$startVolume();
        if (realmGetrealmGet$startVolume != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.startVolumeIndex, rowIndex, realmGetrealmGet$startVolume, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startVolumeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache lookup and same-path handling as the bulk
     * insert; null fields are written with nativeSetNull.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmAlarmSongConfig.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmAlarmSongConfigColumnInfo columnInfo = (RealmAlarmSongConfigColumnInfo) realm.schema.getColumnInfo(RealmAlarmSongConfig.class);
        long rowIndex = Table.NO_MATCH;
        RealmAlarmSongConfig object = null;
        while (objects.hasNext()) {
            object = (RealmAlarmSongConfig) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Appends a new row for this element and caches its index before writing, so a
                // repeat of the same element later in the iterator is skipped.
                rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                Number realmGetrealmGet$alarmSongType = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongType();
                if (realmGetrealmGet$alarmSongType != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.alarmSongTypeIndex, rowIndex, realmGetrealmGet$alarmSongType.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alarmSongTypeIndex, rowIndex, false);
                }
                String realmGetrealmGet$alarmSongCode = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongCode();
                if (realmGetrealmGet$alarmSongCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmSongCodeIndex, rowIndex, realmGetrealmGet$alarmSongCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alarmSongCodeIndex, rowIndex, false);
                }
                String realmGetrealmGet$alarmSongName = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$alarmSongName();
                if (realmGetrealmGet$alarmSongName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.alarmSongNameIndex, rowIndex, realmGetrealmGet$alarmSongName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.alarmSongNameIndex, rowIndex, false);
                }
                Boolean realmGetrealmGet$vibrate = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$vibrate();
                if (realmGetrealmGet$vibrate != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateIndex, rowIndex, realmGetrealmGet$vibrate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vibrateIndex, rowIndex, false);
                }
                Boolean realmGetrealmGet$shuffle = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$shuffle();
                if (realmGetrealmGet$shuffle != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.shuffleIndex, rowIndex, realmGetrealmGet$shuffle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shuffleIndex, rowIndex, false);
                }
                Float realmGetrealmGet$endVolume = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$endVolume();
                if (realmGetrealmGet$endVolume != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.endVolumeIndex, rowIndex, realmGetrealmGet$endVolume, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endVolumeIndex, rowIndex, false);
                }
                Float realmGetrealmGet$startVolume = ((RealmAlarmSongConfigRealmProxyInterface) object).realmGet$startVolume();
                if (realmGetrealmGet$startVolume != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.startVolumeIndex, rowIndex, realmGetrealmGet$startVolume, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startVolumeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject. It returns null when realmObject is null or when
     * currentDepth exceeds maxDepth: with maxDepth 0, depth 0 copies and depth 1 returns null.
     * cache maps each managed source to its copy and to the shallowest depth it was reached at, so
     * the same source always yields the same copy instance.
     */
    public static RealmAlarmSongConfig createDetachedCopy(RealmAlarmSongConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmAlarmSongConfig unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmAlarmSongConfig)cachedObject.object;
            } else {
                // The source was seen before, but only at a deeper level. For example, with a
                // cached minDepth of 3 and a current depth of 2, the same instance is refilled and
                // minDepth is lowered to 2, so a later visit at depth 2 or 3 returns it untouched.
                unmanagedObject = (RealmAlarmSongConfig)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A source met for the first time is cached before its fields are filled, together
            // with the depth at which it was first reached.
            unmanagedObject = new RealmAlarmSongConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RealmAlarmSongConfigRealmProxyInterface unmanagedCopy = (RealmAlarmSongConfigRealmProxyInterface) unmanagedObject;
        RealmAlarmSongConfigRealmProxyInterface realmSource = (RealmAlarmSongConfigRealmProxyInterface) realmObject;
        // All seven fields are copied by value through the source getters, and each getter checks
        // the Realm's validity before reading.
        unmanagedCopy.realmSet$alarmSongType(realmSource.realmGet$alarmSongType());
        unmanagedCopy.realmSet$alarmSongCode(realmSource.realmGet$alarmSongCode());
        unmanagedCopy.realmSet$alarmSongName(realmSource.realmGet$alarmSongName());
        unmanagedCopy.realmSet$vibrate(realmSource.realmGet$vibrate());
        unmanagedCopy.realmSet$shuffle(realmSource.realmGet$shuffle());
        unmanagedCopy.realmSet$endVolume(realmSource.realmGet$endVolume());
        unmanagedCopy.realmSet$startVolume(realmSource.realmGet$startVolume());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid reports false, without reading any field.
     * Otherwise it lists the fields in declaration order, for example RealmAlarmSongConfig =
     * [{alarmSongType:1},{alarmSongCode:abc},...,{startVolume:0.5}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmAlarmSongConfig = [");
        stringBuilder.append("{alarmSongType:");
        stringBuilder.append(realmGet$alarmSongType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmSongCode:");
        stringBuilder.append(realmGet$alarmSongCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmSongName:");
        stringBuilder.append(realmGet$alarmSongName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vibrate:");
        stringBuilder.append(realmGet$vibrate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shuffle:");
        stringBuilder.append(realmGet$shuffle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endVolume:");
        stringBuilder.append(realmGet$endVolume());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startVolume:");
        stringBuilder.append(realmGet$startVolume());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state. The static helpers here read the Realm path, thread id and row
     * index of other objects through it.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index using the 17/31 scheme, which matches the
     * three values that equals compares. The row index is folded into an int: index 5 contributes
     * 5, because 5 >>> 32 is 0, while index 2^32 folds to 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row, meaning the same Realm path, the same
     * table name and the same row index, regardless of field values. The getClass check means a
     * plain RealmAlarmSongConfig never equals a proxy, even when its fields are identical.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmAlarmSongConfigRealmProxy aRealmAlarmSongConfig = (RealmAlarmSongConfigRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmAlarmSongConfig.proxyState.getRealm$realm().getPath();
        // The path comparison tolerates null, and two null paths count as equal; the table name
        // check below uses the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmAlarmSongConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, so two different rows with identical contents stay
        // unequal.
        if (proxyState.getRow$realm().getIndex() != aRealmAlarmSongConfig.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
