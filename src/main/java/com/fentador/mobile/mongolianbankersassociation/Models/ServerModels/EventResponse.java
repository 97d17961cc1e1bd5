/*
 * Gson target for the event list: a status and a list of events. Each event carries display text,
 * contact details, a banner and a color, and boolean flags for its presentation, speaker, partner
 * and exhibitor menus.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EventResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("events")
    private ArrayList<Event> eventList;

    public int getStatus() {
        return status;
    }

    public ArrayList<Event> getEventList() {
        return eventList;
    }

    public static class Event {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("location")
        private String location;
        /**
         * Date and time arrive as separate strings and are not parsed or combined here.
         */
        @SerializedName("date")
        private String date;
        @SerializedName("time")
        private String time;
        /**
         * The desc key fills description.
         */
        @SerializedName("desc")
        private String description;
        @SerializedName("phone")
        private String phone;
        @SerializedName("email")
        private String email;
        /**
         * The banner key fills bannerUrl; it is a string and is not checked as a URL.
         */
        @SerializedName("banner")
        private String bannerUrl;
        /**
         * The color is kept as the string the server sends; no conversion to a color value happens
         * here.
         */
        @SerializedName("color")
        private String color;
        /**
         * The speakermenuname key holds a label string, separate from the speakermenu flag below.
         */
        @SerializedName("speakermenuname")
        private String speaker_name;
        /**
         * Each flag reads false when its key is missing from the JSON, since Gson leaves a boolean
         * field at its default.
         */
        @SerializedName("presomenu")
        private boolean preso_menu;
        @SerializedName("speakermenu")
        private boolean speaker_menu;
        @SerializedName("partnermenu")
        private boolean partner_menu;
        @SerializedName("exhibitormenu")
        private boolean exhibitor_menu;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLocation() {
            return location;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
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

        public String getColor() {
            return color;
        }

        public String getSpeaker_name() {
            return speaker_name;
        }

        public boolean isPreso_menu() {
            return preso_menu;
        }

        public boolean isSpeaker_menu() {
            return speaker_menu;
        }

        public boolean isPartner_menu() {
            return partner_menu;
        }

        public boolean isExhibitor_menu() {
            return exhibitor_menu;
        }
    }
}
