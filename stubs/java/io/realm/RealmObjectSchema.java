// Stand-in for io.realm.RealmObjectSchema: Realm's native library does not load on the JVM. The
// in-memory store needs no schema, so nothing is recorded.
package io.realm;

public class RealmObjectSchema {

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }
}
