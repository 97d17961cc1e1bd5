// Stand-in for Realm's query results (io.realm.RealmResults): Realm's native library does not load on
// the JVM. A list of the found objects that can delete them from the in-memory store.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        for (E object : this) {
            Realm.rows(object.getClass()).remove(object);
        }
        clear();
        return deleted;
    }
}
