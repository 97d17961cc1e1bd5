/*
 * Realm-persisted agenda item stored as flat fields. agenda_event_id holds the owning event's id
 * as a plain int, not a Realm link. agenda_id is the primary key, and start time and status are
 * kept as unparsed strings.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Agenda extends RealmObject{

    /**
     * As the primary key, it allows at most one stored Agenda per id, so saving an existing id
     * again must go through an update call rather than a fresh insert.
     */
    @PrimaryKey
    private int agenda_id;
    private String agenda_name;
    private String agenda_description;
    private String agenda_status;
    private String agenda_start_time;
    private String agenda_location;
    /**
     * Because this is a plain int, listing an event's agendas means querying on this field.
     */
    private int agenda_event_id;

    public void setAgenda_id(int agenda_id) {
        this.agenda_id = agenda_id;
    }

    public void setAgenda_name(String agenda_name) {
        this.agenda_name = agenda_name;
    }

    public void setAgenda_description(String agenda_description) {
        this.agenda_description = agenda_description;
    }

    public void setAgenda_status(String agenda_status) {
        this.agenda_status = agenda_status;
    }

    public void setAgenda_start_time(String agenda_start_time) {
        this.agenda_start_time = agenda_start_time;
    }

    public void setAgenda_location(String agenda_location) {
        this.agenda_location = agenda_location;
    }

    public int getAgenda_id() {
        return agenda_id;
    }

    public String getAgenda_name() {
        return agenda_name;
    }

    public String getAgenda_description() {
        return agenda_description;
    }

    public String getAgenda_status() {
        return agenda_status;
    }

    public String getAgenda_start_time() {
        return agenda_start_time;
    }

    public String getAgenda_location() {
        return agenda_location;
    }

    public int getAgenda_event_id() {
        return agenda_event_id;
    }

    public void setAgenda_event_id(int agenda_event_id) {
        this.agenda_event_id = agenda_event_id;
    }
}
