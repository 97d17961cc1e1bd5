// Stand-in for Realm (io.realm), the app's on-device database. Realm's library is native Android code
// that does not load on the JVM, so this keeps the objects in memory for the life of the process,
// shared by every Realm instance. Only the calls the app makes are here.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> store = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    static List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = store.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            store.put(clazz, rows);
        }
        return rows;
    }

    static Object valueOf(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }

    // Writes apply at once; a transaction only marks the write as in Realm.
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    // The rows outlive every instance, so closing one releases nothing.
    public void close() {
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    for (RealmObject row : rows(clazz)) {
                        if (primaryKeyValue.equals(valueOf(row, field.getName()))) {
                            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
                        }
                    }
                    field.setAccessible(true);
                    field.set(object, primaryKeyValue);
                }
            }
            rows(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }
}
