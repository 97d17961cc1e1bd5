// Stand-in for Realm's query (io.realm.RealmQuery): Realm's native library does not load on the JVM.
// Filters the in-memory objects of Realm by a field's value.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private List<RealmObject> matches;

    RealmQuery(Class<E> clazz) {
        matches = new ArrayList<>(Realm.rows(clazz));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        List<RealmObject> kept = new ArrayList<>();
        for (RealmObject row : matches) {
            if (Objects.equals(value, Realm.valueOf(row, fieldName))) {
                kept.add(row);
            }
        }
        matches = kept;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject row : matches) {
            results.add((E) row);
        }
        return results;
    }
}
