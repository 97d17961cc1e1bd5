// Stand-in for io.realm.RealmSchema: Realm's native library does not load on the JVM. The in-memory
// store needs no schema, so nothing is recorded.
package io.realm;

public class RealmSchema {

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }
}
