// Stand-in for io.realm.RealmMigration: Realm's native library does not load on the JVM.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
