/*
 * Realm record holding just an event id; the primary key stores each event id at most once.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoginedEvents extends RealmObject{

    @PrimaryKey
    private int event_id;

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }
}
