// Stand-in for io.realm.DynamicRealm, the Realm a migration gets: Realm's native library does not load
// on the JVM.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
