/*
 * Models the reply about the upcoming event: a numeric status plus one nested Event read from the
 * "upcoming_event" key. Gson fills both levels field by field, matching each SerializedName to a
 * JSON key. Keys the server omits leave Java defaults: null for Strings, 0 for ints and false for
 * booleans. Date and time arrive as separate strings and are never parsed here.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class EventUpcomingResponse {
    /**
     * The "status" key is an int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("status")
    private int server_status;

    /**
     * A single object, not a list, and null when the reply had no "upcoming_event" key or it was
     * JSON null.
     */
    @SerializedName("upcoming_event")
    private Event upcoming_events;

    public Event getUpcoming_events() {
        return upcoming_events;
    }

    public void setUpcoming_events(Event upcoming_events) {
        this.upcoming_events = upcoming_events;
    }

    public int getServer_status() {
        return server_status;
    }

    public void setServer_status(int server_status) {
        this.server_status = server_status;
    }

    /**
     * This is a non-static inner class, so creating one in Java code needs an enclosing
     * EventUpcomingResponse instance, as in response.new Event(...).
     */
    public class Event {
        @SerializedName("location")
        private String event_location;
        @SerializedName("name")
        private String event_name;
        @SerializedName("date")
        private String event_date;
        @SerializedName("desc")
        private String event_description;
        @SerializedName("id")
        private int event_id;
        @SerializedName("time")
        private String event_time;
        @SerializedName("phone")
        private String phone;
        @SerializedName("email")
        private String email;
        @SerializedName("banner")
        private String bannerUrl;
        @SerializedName("color")
        private String color;

        /**
         * These four flags use the same JSON keys as LoginResponse, so both replies can carry the
         * same menu switches.
         */
        @SerializedName("presomenu")
        private boolean preso_menu;
        @SerializedName("speakermenu")
        private boolean speaker_menu;
        @SerializedName("speakermenuname")
        private String speaker_name;
        @SerializedName("partnermenu")
        private boolean partner_menu;
        @SerializedName("exhibitormenu")
        private boolean exhibitor_menu;

        /**
         * Sets only the nine basic fields, so color, the four menu flags and speaker_name keep
         * null or false until their setters run.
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

        public String getEvent_description() {
            return event_description;
        }

        /**
         * Read from "id", and 0 if the key is absent, which callers can't tell apart from a real
         * id of 0.
         */
        public int getEvent_id() {
            return event_id;
        }

        public String getEvent_date() {
            return event_date;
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

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * The boolean getters use the is prefix, and each flag reads false unless the server sends
         * true.
         */
        public boolean isPreso_menu() {
            return preso_menu;
        }

        public void setPreso_menu(boolean preso_menu) {
            this.preso_menu = preso_menu;
        }

        public boolean isSpeaker_menu() {
            return speaker_menu;
        }

        public void setSpeaker_menu(boolean speaker_menu) {
            this.speaker_menu = speaker_menu;
        }

        public String getSpeaker_name() {
            return speaker_name;
        }

        public void setSpeaker_name(String speaker_name) {
            this.speaker_name = speaker_name;
        }

        public boolean isPartner_menu() {
            return partner_menu;
        }

        public void setPartner_menu(boolean partner_menu) {
            this.partner_menu = partner_menu;
        }

        public boolean isExhibitor_menu() {
            return exhibitor_menu;
        }

        public void setExhibitor_menu(boolean exhibitor_menu) {
            this.exhibitor_menu = exhibitor_menu;
        }

        public void setEvent_location(String event_location) {
            this.event_location = event_location;
        }

        public void setEvent_name(String event_name) {
            this.event_name = event_name;
        }

        public void setEvent_date(String event_date) {
            this.event_date = event_date;
        }

        public void setEvent_description(String event_description) {
            this.event_description = event_description;
        }

        public void setEvent_id(int event_id) {
            this.event_id = event_id;
        }

        public void setEvent_time(String event_time) {
            this.event_time = event_time;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
