// Stand-in for io.realm.FieldAttribute: Realm's native library does not load on the JVM.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
