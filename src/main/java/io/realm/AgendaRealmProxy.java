/*
 * Binds the Agenda model to a Realm table of seven columns. A managed instance reads and writes
 * each field directly on a native row, using column indices resolved once from the schema. Static
 * helpers build rows from a JSONObject or a streamed JsonReader, copy or update unmanaged objects
 * into a Realm keyed on agenda_id, bulk insert or upsert through native table calls, and make
 * detached unmanaged copies. Each new proxy takes its realm, row and column info from the thread's
 * object context, which realm$injectObjectContext reads once. agenda_id cannot change after the
 * row exists.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels.Agenda;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Agenda so a managed object can be handed out wherever an Agenda is expected. The
 * interface accessors here go through proxyState to the backing row rather than through Java
 * fields.
 */
public class AgendaRealmProxy extends Agenda
    implements RealmObjectProxy, AgendaRealmProxyInterface {

    /**
     * Holds the column index of each persisted field as it is found in the live schema. The
     * setters and the static writers use these indices instead of names, so column positions are
     * never inferred from the order of the fields.
     */
    static final class AgendaColumnInfo extends ColumnInfo {
        long agenda_idIndex;
        long agenda_nameIndex;
        long agenda_descriptionIndex;
        long agenda_statusIndex;
        long agenda_start_timeIndex;
        long agenda_locationIndex;
        long agenda_event_idIndex;

        AgendaColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 given to the base class is the column count and must equal the number of
            // addColumnDetails calls below. A new field needs this count raised, another lookup
            // here and another line in copy.
            super(7);
            // The names passed to addColumnDetails must match the names declared in
            // createExpectedObjectSchemaInfo, because each lookup goes by name in this "Agenda"
            // object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Agenda");
            this.agenda_idIndex = addColumnDetails("agenda_id", objectSchemaInfo);
            this.agenda_nameIndex = addColumnDetails("agenda_name", objectSchemaInfo);
            this.agenda_descriptionIndex = addColumnDetails("agenda_description", objectSchemaInfo);
            this.agenda_statusIndex = addColumnDetails("agenda_status", objectSchemaInfo);
            this.agenda_start_timeIndex = addColumnDetails("agenda_start_time", objectSchemaInfo);
            this.agenda_locationIndex = addColumnDetails("agenda_location", objectSchemaInfo);
            this.agenda_event_idIndex = addColumnDetails("agenda_event_id", objectSchemaInfo);
        }

        /**
         * Backs copy(boolean): the base class receives the mutability flag, then the seven indices
         * are copied across by copy(src, this).
         */
        AgendaColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AgendaColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be AgendaColumnInfo or these casts throw ClassCastException. A
            // field left out of the list below would keep its default index of 0 in every copy.
            final AgendaColumnInfo src = (AgendaColumnInfo) rawSrc;
            final AgendaColumnInfo dst = (AgendaColumnInfo) rawDst;
            dst.agenda_idIndex = src.agenda_idIndex;
            dst.agenda_nameIndex = src.agenda_nameIndex;
            dst.agenda_descriptionIndex = src.agenda_descriptionIndex;
            dst.agenda_statusIndex = src.agenda_statusIndex;
            dst.agenda_start_timeIndex = src.agenda_start_timeIndex;
            dst.agenda_locationIndex = src.agenda_locationIndex;
            dst.agenda_event_idIndex = src.agenda_event_idIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only in realm$injectObjectContext from the thread's object context. Every getter and
     * setter takes its column index from here.
     */
    private AgendaColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row. realm$injectObjectContext tests this field for null so
     * that it runs its setup only once.
     */
    private ProxyState<Agenda> proxyState;
    /**
     * The seven persisted field names in schema order. The list is wrapped as unmodifiable, so
     * callers of getFieldNames cannot add to it or remove from it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("agenda_id");
        fieldNames.add("agenda_name");
        fieldNames.add("agenda_description");
        fieldNames.add("agenda_status");
        fieldNames.add("agenda_start_time");
        fieldNames.add("agenda_location");
        fieldNames.add("agenda_event_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    AgendaRealmProxy() {
        // Reads proxyState, so realm$injectObjectContext must already have filled it before this
        // body runs. Each caller in this file sets the object context before new
        // AgendaRealmProxy() and clears it in a finally block. After this call the setters leave
        // their construction branch and use the checked row path.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call keeps the first binding instead of rebinding to whatever the thread's
        // context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The object context is per-thread state. It must be read while a caller has it set,
        // because it carries the realm, row and column info for this one construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context to hold an AgendaColumnInfo. The callers here supply one from
        // realm.getSchema().getColumnInfo(Agenda.class).
        this.columnInfo = (AgendaColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Agenda>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the flag that decides whether setter calls made during construction reach the
        // row. See the construction branch in each setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$agenda_id() {
        // checkIfValid throws when the Realm is closed or is used from a thread other than its
        // own, so a getter fails before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit long and the cast keeps only its low 32 bits. A stored value
        // above Integer.MAX_VALUE would come back wrapped.
        return (int) proxyState.getRow$realm().getLong(columnInfo.agenda_idIndex);
    }

    public void realmSet$agenda_id(int value) {
        // Any value passed during construction, including one set while the object is being built,
        // is dropped without error.
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once construction is over, every call throws, even one that passes the id the row
        // already holds. checkIfValid runs first, so a closed Realm reports that error instead.
        throw new RealmException("Primary key field 'agenda_id' cannot be changed after object was created.");
    }

    public String realmGet$agenda_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.agenda_nameIndex);
    }

    /**
     * Has two modes. During construction the value is written only when the context accepts
     * default values, through the table-level setter whose trailing true flags it as a default.
     * After construction it goes through the row once checkIfValid passes. Null writes a null
     * cell, which this column allows because it is not required.
     */
    public void realmSet$agenda_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as in copy and in the row-wrapping paths, values set
            // while the object is still being built are thrown away and cannot overwrite the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agenda_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.agenda_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agenda_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.agenda_nameIndex, value);
        }
    }

    /**
     * Returns null when the cell is null, since this column is declared nullable.
     */
    public String realmGet$agenda_description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.agenda_descriptionIndex);
    }

    /**
     * Follows the same two-mode rule as realmSet$agenda_name, writing to the description column.
     */
    public void realmSet$agenda_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agenda_descriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.agenda_descriptionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agenda_descriptionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.agenda_descriptionIndex, value);
        }
    }

    /**
     * Returns whatever string is stored. The column takes any text and null, and no set of allowed
     * status values is checked here.
     */
    public String realmGet$agenda_status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.agenda_statusIndex);
    }

    /**
     * Follows the same two modes: a default write during construction only if defaults are
     * accepted, otherwise a checked write through the row.
     */
    public void realmSet$agenda_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agenda_statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.agenda_statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agenda_statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.agenda_statusIndex, value);
        }
    }

    /**
     * Returns the stored text as it is. The start time is kept as a string, so no parsing or time
     * zone handling happens on read or write.
     */
    public String realmGet$agenda_start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.agenda_start_timeIndex);
    }

    public void realmSet$agenda_start_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agenda_start_timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.agenda_start_timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agenda_start_timeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.agenda_start_timeIndex, value);
        }
    }

    public String realmGet$agenda_location() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.agenda_locationIndex);
    }

    /**
     * Follows the same two-mode pattern as the other string setters. Null clears the location
     * cell.
     */
    public void realmSet$agenda_location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.agenda_locationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.agenda_locationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agenda_locationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.agenda_locationIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$agenda_event_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrows the stored long to int in the same way as the agenda_id getter.
        return (int) proxyState.getRow$realm().getLong(columnInfo.agenda_event_idIndex);
    }

    /**
     * Has no null branch: the int parameter can never be null, which matches the required flag on
     * this column in the schema.
     */
    public void realmSet$agenda_event_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.agenda_event_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.agenda_event_idIndex, value);
    }

    /**
     * The three booleans after each type are the primary key, indexed and required flags.
     * agenda_id sets all three. The five string columns set none of them, so they accept null.
     * agenda_event_id is only required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Agenda");
        builder.addPersistedProperty("agenda_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("agenda_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agenda_description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agenda_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agenda_start_time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agenda_location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("agenda_event_id", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The getColumnInfo(Agenda.class) results in this class are cast to this type, so the schema's
     * column info for Agenda must come from an AgendaColumnInfo.
     */
    public static AgendaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AgendaColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // The table name is the "class_" prefix followed by the model name.
        return "class_Agenda";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list itself, not a copy.
        return FIELD_NAMES;
    }

    /**
     * When update is true and agenda_id is present and not null, an existing row with that id is
     * wrapped in a new proxy. Otherwise a new row is created with the id from the JSON. After that
     * only the keys present in the JSON are set: absent keys leave the row's values alone, while
     * an explicit JSON null clears a string column. Example: {"agenda_id":3,"agenda_name":null}
     * with update true and row 3 present nulls the name and keeps the other fields.
     */
    @SuppressWarnings("cast")
    public static Agenda createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty, so no field is skipped when the new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        Agenda obj = null;
        if (update) {
            Table table = realm.getTable(Agenda.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key. Either way the
            // lookup is skipped and the creation branch below decides what happens.
            if (!json.isNull("agenda_id")) {
                // JSONObject.getLong also converts a numeric string, so "3" finds the same row as
                // 3.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("agenda_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false keeps setter calls made during construction out of the existing
                    // row. The finally block clears the context so that no later construction on
                    // this thread picks up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Agenda.class), false, Collections.<String> emptyList());
                    obj = new io.realm.AgendaRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (obj == null) {
            if (json.has("agenda_id")) {
                if (json.isNull("agenda_id")) {
                    obj = (io.realm.AgendaRealmProxy) realm.createObjectInternal(Agenda.class, null, true, excludeFields);
                } else {
                    // getInt narrows the JSON number to the int key. The true allows values set
                    // during construction to be written as defaults.
                    obj = (io.realm.AgendaRealmProxy) realm.createObjectInternal(Agenda.class, json.getInt("agenda_id"), true, excludeFields);
                }
            } else {
                // Reached whenever the key is absent, even when update is true, because a missing
                // key skips the lookup above.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'agenda_id'.");
            }
        }
        // Construction has already finished for obj, so the calls below go through checkIfValid
        // and the row setters, not the construction branch.
        final AgendaRealmProxyInterface objProxy = (AgendaRealmProxyInterface) obj;
        if (json.has("agenda_name")) {
            if (json.isNull("agenda_name")) {
                objProxy.realmSet$agenda_name(null);
            } else {
                objProxy.realmSet$agenda_name((String) json.getString("agenda_name"));
            }
        }
        if (json.has("agenda_description")) {
            if (json.isNull("agenda_description")) {
                objProxy.realmSet$agenda_description(null);
            } else {
                objProxy.realmSet$agenda_description((String) json.getString("agenda_description"));
            }
        }
        if (json.has("agenda_status")) {
            if (json.isNull("agenda_status")) {
                objProxy.realmSet$agenda_status(null);
            } else {
                objProxy.realmSet$agenda_status((String) json.getString("agenda_status"));
            }
        }
        if (json.has("agenda_start_time")) {
            if (json.isNull("agenda_start_time")) {
                objProxy.realmSet$agenda_start_time(null);
            } else {
                objProxy.realmSet$agenda_start_time((String) json.getString("agenda_start_time"));
            }
        }
        if (json.has("agenda_location")) {
            if (json.isNull("agenda_location")) {
                objProxy.realmSet$agenda_location(null);
            } else {
                objProxy.realmSet$agenda_location((String) json.getString("agenda_location"));
            }
        }
        if (json.has("agenda_event_id")) {
            if (json.isNull("agenda_event_id")) {
                // agenda_event_id is required, so an explicit null is rejected. The row was
                // already created or wrapped above before this throws.
                throw new IllegalArgumentException("Trying to set non-nullable field 'agenda_event_id' to null.");
            } else {
                // getInt converts numeric strings and truncates doubles under JSONObject's usual
                // rules before the value is stored as a long.
                objProxy.realmSet$agenda_event_id((int) json.getInt("agenda_event_id"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole object into an unmanaged Agenda first and only then copies it in with
     * copyToRealm, so this path never updates an existing row. JsonReader exists from API 11,
     * hence the TargetApi annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Agenda createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Agenda obj = new Agenda();
        final AgendaRealmProxyInterface objProxy = (AgendaRealmProxyInterface) obj;
        reader.beginObject();
        // Tracked while reading because keys can arrive in any order. The check for a missing id
        // can only run after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("agenda_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the throw, so the reader has moved
                    // past the value when the error surfaces.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'agenda_id' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a value that cannot be
                    // represented exactly as an int, such as 1.5 or 3000000000.
                    objProxy.realmSet$agenda_id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("agenda_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$agenda_name(null);
                } else {
                    objProxy.realmSet$agenda_name((String) reader.nextString());
                }
            } else if (name.equals("agenda_description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$agenda_description(null);
                } else {
                    objProxy.realmSet$agenda_description((String) reader.nextString());
                }
            } else if (name.equals("agenda_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$agenda_status(null);
                } else {
                    objProxy.realmSet$agenda_status((String) reader.nextString());
                }
            } else if (name.equals("agenda_start_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$agenda_start_time(null);
                } else {
                    objProxy.realmSet$agenda_start_time((String) reader.nextString());
                }
            } else if (name.equals("agenda_location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$agenda_location(null);
                } else {
                    objProxy.realmSet$agenda_location((String) reader.nextString());
                }
            } else if (name.equals("agenda_event_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'agenda_event_id' to null.");
                } else {
                    objProxy.realmSet$agenda_event_id((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped, whole nested objects and arrays included, so extra
                // JSON fields do no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        // An object with no agenda_id is rejected only after the reader has consumed it up to
        // endObject.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'agenda_id'.");
        }
        // The unmanaged instance is discarded. The managed copy from copyToRealm is what the
        // caller receives.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns a managed Agenda for object. That is the object itself if it already belongs to this
     * Realm file, or a cached result if the same object was handled earlier in this operation.
     * Otherwise it is the existing row with the same agenda_id updated in place, when update is
     * true and such a row exists, or a fresh copy.
     */
    public static Agenda copyOrUpdate(Realm realm, Agenda object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from the same file but
            // another thread raises an error instead of being returned.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same path means the object already lives here. A managed object from
            // another file on this thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart, so one source met twice in
        // the same operation yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Agenda) cachedRealmObject;
        } else {
            Agenda realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Agenda.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks the row up by the int id. On no match canUpdate becomes false and copy
                // creates the row, so update true acts as an upsert.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((AgendaRealmProxyInterface) object).realmGet$agenda_id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Agenda.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.AgendaRealmProxy();
                        // Cached before update runs, so any later encounter with this source in
                        // the same operation reuses the wrapped row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's agenda_id and fills the six other fields through the
     * managed setters. The source can be unmanaged or a proxy from another Realm file.
     */
    public static Agenda copy(Realm realm, Agenda newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Agenda) cachedRealmObject;
        } else {
            // rejecting default values.
            Agenda realmObject = realm.createObjectInternal(Agenda.class, ((AgendaRealmProxyInterface) newObject).realmGet$agenda_id(), false, Collections.<String>emptyList());
            // Registered before the fields are filled, so later lookups of newObject in the same
            // cache return this row instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            AgendaRealmProxyInterface realmObjectSource = (AgendaRealmProxyInterface) newObject;
            AgendaRealmProxyInterface realmObjectCopy = (AgendaRealmProxyInterface) realmObject;

            // createObjectInternal has finished construction, so each of these setters checks the
            // Realm and writes through the row.
            realmObjectCopy.realmSet$agenda_name(realmObjectSource.realmGet$agenda_name());
            realmObjectCopy.realmSet$agenda_description(realmObjectSource.realmGet$agenda_description());
            realmObjectCopy.realmSet$agenda_status(realmObjectSource.realmGet$agenda_status());
            realmObjectCopy.realmSet$agenda_start_time(realmObjectSource.realmGet$agenda_start_time());
            realmObjectCopy.realmSet$agenda_location(realmObjectSource.realmGet$agenda_location());
            realmObjectCopy.realmSet$agenda_event_id(realmObjectSource.realmGet$agenda_event_id());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table without building a proxy and returns its row
     * index. An object already managed by this Realm file just returns its own index. Otherwise a
     * new row is created, and an existing row with the same id raises a duplicate key exception.
     * Example: inserting id 7 while a row with id 7 exists throws, while id 8 gets a new row whose
     * index is cached and returned.
     */
    public static long insert(Realm realm, Agenda object, Map<RealmModel, Long> cache) {
        // Same file means the object's own row is the target, so nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Agenda.class);
        long tableNativePtr = table.getNativePtr();
        AgendaColumnInfo columnInfo = (AgendaColumnInfo) realm.getSchema().getColumnInfo(Agenda.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((AgendaRealmProxyInterface) object).realmGet$agenda_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AgendaRealmProxyInterface) object).realmGet$agenda_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((AgendaRealmProxyInterface) object).realmGet$agenda_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, so the cache maps this object to its row index
        // even if a later write fails.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written, which leaves that cell of the new row as
        // it was created.
        String realmGet$agenda_name = ((AgendaRealmProxyInterface) object).realmGet$agenda_name();
        if (realmGet$agenda_name != null) {
            // The final false marks this as an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.agenda_nameIndex, rowIndex, realmGet$agenda_name, false);
        }
        String realmGet$agenda_description = ((AgendaRealmProxyInterface) object).realmGet$agenda_description();
        if (realmGet$agenda_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agenda_descriptionIndex, rowIndex, realmGet$agenda_description, false);
        }
        String realmGet$agenda_status = ((AgendaRealmProxyInterface) object).realmGet$agenda_status();
        if (realmGet$agenda_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agenda_statusIndex, rowIndex, realmGet$agenda_status, false);
        }
        String realmGet$agenda_start_time = ((AgendaRealmProxyInterface) object).realmGet$agenda_start_time();
        if (realmGet$agenda_start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agenda_start_timeIndex, rowIndex, realmGet$agenda_start_time, false);
        }
        String realmGet$agenda_location = ((AgendaRealmProxyInterface) object).realmGet$agenda_location();
        if (realmGet$agenda_location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agenda_locationIndex, rowIndex, realmGet$agenda_location, false);
        }
        // The int is widened to long for the native column. No null check is needed because the
        // getter returns a primitive.
        Table.nativeSetLong(tableNativePtr, columnInfo.agenda_event_idIndex, rowIndex, ((AgendaRealmProxyInterface) object).realmGet$agenda_event_id(), false);
        return rowIndex;
    }

    /**
     * Applies the same steps as the single insert to each object, but fetches the table, native
     * pointer, column info and key column once for the whole iterator. Objects already in the
     * cache are skipped, so an instance repeated in the iterator is written once. A different
     * object carrying an id that already exists still throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Agenda.class);
        long tableNativePtr = table.getNativePtr();
        AgendaColumnInfo columnInfo = (AgendaColumnInfo) realm.getSchema().getColumnInfo(Agenda.class);
        long pkColumnIndex = table.getPrimaryKey();
        Agenda object = null;
        while (objects.hasNext()) {
            object = (Agenda) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object managed by this file only has its existing row index recorded. No
                    // columns are written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((AgendaRealmProxyInterface) object).realmGet$agenda_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AgendaRealmProxyInterface) object).realmGet$agenda_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, ((AgendaRealmProxyInterface) object).realmGet$agenda_id());
                } else {
                    // The throw ends the loop partway through, and objects processed earlier in
                    // the iterator are already written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$agenda_name = ((AgendaRealmProxyInterface) object).realmGet$agenda_name();
                if (realmGet$agenda_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agenda_nameIndex, rowIndex, realmGet$agenda_name, false);
                }
                String realmGet$agenda_description = ((AgendaRealmProxyInterface) object).realmGet$agenda_description();
                if (realmGet$agenda_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agenda_descriptionIndex, rowIndex, realmGet$agenda_description, false);
                }
                String realmGet$agenda_status = ((AgendaRealmProxyInterface) object).realmGet$agenda_status();
                if (realmGet$agenda_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agenda_statusIndex, rowIndex, realmGet$agenda_status, false);
                }
                String realmGet$agenda_start_time = ((AgendaRealmProxyInterface) object).realmGet$agenda_start_time();
                if (realmGet$agenda_start_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agenda_start_timeIndex, rowIndex, realmGet$agenda_start_time, false);
                }
                String realmGet$agenda_location = ((AgendaRealmProxyInterface) object).realmGet$agenda_location();
                if (realmGet$agenda_location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agenda_locationIndex, rowIndex, realmGet$agenda_location, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.agenda_event_idIndex, rowIndex, ((AgendaRealmProxyInterface) object).realmGet$agenda_event_id(), false);
            }
        }
    }

    /**
     * Upsert form of insert. An existing row with the same agenda_id is reused instead of
     * rejected, and every column is written, nulls included, so the row ends up holding exactly
     * the object's values.
     */
    public static long insertOrUpdate(Realm realm, Agenda object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Agenda.class);
        long tableNativePtr = table.getNativePtr();
        AgendaColumnInfo columnInfo = (AgendaColumnInfo) realm.getSchema().getColumnInfo(Agenda.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((AgendaRealmProxyInterface) object).realmGet$agenda_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AgendaRealmProxyInterface) object).realmGet$agenda_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((AgendaRealmProxyInterface) object).realmGet$agenda_id());
        }
        cache.put(object, rowIndex);
        String realmGet$agenda_name = ((AgendaRealmProxyInterface) object).realmGet$agenda_name();
        if (realmGet$agenda_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agenda_nameIndex, rowIndex, realmGet$agenda_name, false);
        } else {
            // Writing null explicitly clears any value left in a reused row. insert can skip this
            // because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.agenda_nameIndex, rowIndex, false);
        }
        String realmGet$agenda_description = ((AgendaRealmProxyInterface) object).realmGet$agenda_description();
        if (realmGet$agenda_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agenda_descriptionIndex, rowIndex, realmGet$agenda_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agenda_descriptionIndex, rowIndex, false);
        }
        String realmGet$agenda_status = ((AgendaRealmProxyInterface) object).realmGet$agenda_status();
        if (realmGet$agenda_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agenda_statusIndex, rowIndex, realmGet$agenda_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agenda_statusIndex, rowIndex, false);
        }
        String realmGet$agenda_start_time = ((AgendaRealmProxyInterface) object).realmGet$agenda_start_time();
        if (realmGet$agenda_start_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agenda_start_timeIndex, rowIndex, realmGet$agenda_start_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agenda_start_timeIndex, rowIndex, false);
        }
        String realmGet$agenda_location = ((AgendaRealmProxyInterface) object).realmGet$agenda_location();
        if (realmGet$agenda_location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agenda_locationIndex, rowIndex, realmGet$agenda_location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.agenda_locationIndex, rowIndex, false);
        }
        // agenda_event_id is always overwritten, because the int getter has no null case to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.agenda_event_idIndex, rowIndex, ((AgendaRealmProxyInterface) object).realmGet$agenda_event_id(), false);
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate with the table lookups done once before the loop. Cache hits
     * are skipped. Two distinct objects with the same id both write to one row, and the one later
     * in the iterator decides its final values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Agenda.class);
        long tableNativePtr = table.getNativePtr();
        AgendaColumnInfo columnInfo = (AgendaColumnInfo) realm.getSchema().getColumnInfo(Agenda.class);
        long pkColumnIndex = table.getPrimaryKey();
        Agenda object = null;
        while (objects.hasNext()) {
            object = (Agenda) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((AgendaRealmProxyInterface) object).realmGet$agenda_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AgendaRealmProxyInterface) object).realmGet$agenda_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Only a missing id creates a row, and there is no duplicate check, so the
                    // existing row is simply overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, ((AgendaRealmProxyInterface) object).realmGet$agenda_id());
                }
                cache.put(object, rowIndex);
                String realmGet$agenda_name = ((AgendaRealmProxyInterface) object).realmGet$agenda_name();
                if (realmGet$agenda_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agenda_nameIndex, rowIndex, realmGet$agenda_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.agenda_nameIndex, rowIndex, false);
                }
                String realmGet$agenda_description = ((AgendaRealmProxyInterface) object).realmGet$agenda_description();
                if (realmGet$agenda_description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agenda_descriptionIndex, rowIndex, realmGet$agenda_description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.agenda_descriptionIndex, rowIndex, false);
                }
                String realmGet$agenda_status = ((AgendaRealmProxyInterface) object).realmGet$agenda_status();
                if (realmGet$agenda_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agenda_statusIndex, rowIndex, realmGet$agenda_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.agenda_statusIndex, rowIndex, false);
                }
                String realmGet$agenda_start_time = ((AgendaRealmProxyInterface) object).realmGet$agenda_start_time();
                if (realmGet$agenda_start_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agenda_start_timeIndex, rowIndex, realmGet$agenda_start_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.agenda_start_timeIndex, rowIndex, false);
                }
                String realmGet$agenda_location = ((AgendaRealmProxyInterface) object).realmGet$agenda_location();
                if (realmGet$agenda_location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.agenda_locationIndex, rowIndex, realmGet$agenda_location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.agenda_locationIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.agenda_event_idIndex, rowIndex, ((AgendaRealmProxyInterface) object).realmGet$agenda_event_id(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Agenda from realmObject's current values, or returns null past maxDepth
     * or for null input. The cache records the shallowest depth at which each source was copied.
     * Example: a source first copied at depth 2 and met again at depth 1 is refilled and its
     * minDepth lowered to 1, while meeting it at depth 3 returns the cached copy untouched.
     */
    public static Agenda createDetachedCopy(Agenda realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Agenda unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Agenda();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at an equal or shallower depth already holds everything a deeper visit
            // would fill in, so it is reused as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Agenda)cachedObject.object;
            }
            unmanagedObject = (Agenda)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        AgendaRealmProxyInterface unmanagedCopy = (AgendaRealmProxyInterface) unmanagedObject;
        AgendaRealmProxyInterface realmSource = (AgendaRealmProxyInterface) realmObject;
        // unmanagedObject is a plain Agenda, so this uses Agenda's own setter, not the proxy
        // setter that rejects changes to the key.
        unmanagedCopy.realmSet$agenda_id(realmSource.realmGet$agenda_id());
        unmanagedCopy.realmSet$agenda_name(realmSource.realmGet$agenda_name());
        unmanagedCopy.realmSet$agenda_description(realmSource.realmGet$agenda_description());
        unmanagedCopy.realmSet$agenda_status(realmSource.realmGet$agenda_status());
        unmanagedCopy.realmSet$agenda_start_time(realmSource.realmGet$agenda_start_time());
        unmanagedCopy.realmSet$agenda_location(realmSource.realmGet$agenda_location());
        unmanagedCopy.realmSet$agenda_event_id(realmSource.realmGet$agenda_event_id());

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values, nulls
     * included, and returns realmObject. agenda_id is left out because the row was found by it and
     * its setter throws after construction.
     */
    static Agenda update(Realm realm, Agenda realmObject, Agenda newObject, Map<RealmModel, RealmObjectProxy> cache) {
        AgendaRealmProxyInterface realmObjectTarget = (AgendaRealmProxyInterface) realmObject;
        AgendaRealmProxyInterface realmObjectSource = (AgendaRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$agenda_name(realmObjectSource.realmGet$agenda_name());
        realmObjectTarget.realmSet$agenda_description(realmObjectSource.realmGet$agenda_description());
        realmObjectTarget.realmSet$agenda_status(realmObjectSource.realmGet$agenda_status());
        realmObjectTarget.realmSet$agenda_start_time(realmObjectSource.realmGet$agenda_start_time());
        realmObjectTarget.realmSet$agenda_location(realmObjectSource.realmGet$agenda_location());
        realmObjectTarget.realmSet$agenda_event_id(realmObjectSource.realmGet$agenda_event_id());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that has been deleted, or whose Realm is closed, gets a fixed marker instead
        // of throwing from the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Agenda =
        // proxy[{agenda_id:3},{agenda_name:null},...,{agenda_event_id:12}], with each field
        // wrapped in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("Agenda = proxy[");
        stringBuilder.append("{agenda_id:");
        stringBuilder.append(realmGet$agenda_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agenda_name:");
        // A null string prints as the word null.
        stringBuilder.append(realmGet$agenda_name() != null ? realmGet$agenda_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agenda_description:");
        stringBuilder.append(realmGet$agenda_description() != null ? realmGet$agenda_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agenda_status:");
        stringBuilder.append(realmGet$agenda_status() != null ? realmGet$agenda_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agenda_start_time:");
        stringBuilder.append(realmGet$agenda_start_time() != null ? realmGet$agenda_start_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agenda_location:");
        stringBuilder.append(realmGet$agenda_location() != null ? realmGet$agenda_location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{agenda_event_id:");
        stringBuilder.append(realmGet$agenda_event_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, table name and row index, the same three values equals compares,
        // so equal proxies hash alike. Field contents play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 4294967301 has high word 1 and low word 5, so
        // it contributes 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Compares row identity, not field contents: two proxies are equal when they share Realm
        // path, table name and row index.
        if (this == o) return true;
        // Because of the getClass check, a plain Agenda holding the same values is never equal to
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        AgendaRealmProxy aAgenda = (AgendaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAgenda.proxyState.getRealm$realm().getPath();
        // Null-safe: two null paths count as equal, and one null path against a non-null one does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAgenda.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aAgenda.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
