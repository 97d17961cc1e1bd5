// Stand-in for io.realm.RealmObject, the base of Realm's model classes: Realm's native library does not
// load on the JVM.
package io.realm;

public abstract class RealmObject {
}
