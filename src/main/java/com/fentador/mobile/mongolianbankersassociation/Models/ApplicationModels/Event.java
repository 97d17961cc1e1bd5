/*
 * Plain in-memory event record, not persisted by Realm. It is filled once through the constructor
 * and read through getters only, so its values can't change afterwards.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ApplicationModels;

public class Event {
    private String event_location;
    private String event_name;
    /**
     * Date and time are kept as separate, unparsed strings.
     */
    private String event_date;
    private String event_description;
    private int event_id;
    private String event_time;
    private String phone;
    private String email;
    private String bannerUrl;

    /**
     * Eight of the nine arguments are Strings, so swapping two still compiles. Keep the order:
     * location, name, date, description, id, time, phone, email, bannerUrl.
     */
    public Event(String event_location, String event_name, String event_date, String event_description, int event_id, String event_time, String phone, String email, String bannerUrl) {
        this.event_location = event_location;
        this.event_name = event_name;
        this.event_date = event_date;
        this.event_description = event_description;
        this.event_id = event_id;
        this.event_time = event_time;
        this.phone = phone;
        this.email = email;
        this.bannerUrl = bannerUrl;
    }

    public String getEvent_location() {
        return event_location;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_date() {
        return event_date;
    }

    public String getEvent_description() {
        return event_description;
    }

    public int getEvent_id() {
        return event_id;
    }

    public String getEvent_time() {
        return event_time;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
