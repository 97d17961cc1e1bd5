/*
 * Realm schema migration. When the stored database is at version 1, it creates the Agenda table by
 * hand through the dynamic schema; any other starting version passes through unchanged.
 */
package com.fentador.mobile.mongolianbankersassociation.Constants;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // Migrate from version 1: add the Agenda class
        if(oldVersion == 1) {
            // Field names, types and the primary key must match the Agenda model class exactly, or
            // the opened schema won't validate against it.
            schema.create("Agenda")
                    .addField("agenda_id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("agenda_name", String.class)
                    .addField("agenda_description", String.class)
                    .addField("agenda_status", String.class)
                    .addField("agenda_start_time", String.class)
                    .addField("agenda_location", String.class)
                    .addField("agenda_event_id", int.class);
            // Bumping the local version lets a later block, keyed on the next version, run in the
            // same pass.
            oldVersion++;
        }
    }
}
