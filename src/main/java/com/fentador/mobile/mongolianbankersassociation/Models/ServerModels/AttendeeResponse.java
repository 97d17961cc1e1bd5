/*
 * Gson target for the attendee list: a status and a list of short attendee entries with id, image,
 * name, position and organization.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttendeeResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("attendees")
    private ArrayList<Attendee> attendees;

    public int getStatus() {
        return status;
    }

    public ArrayList<Attendee> getAttendees() {
        return attendees;
    }

    /**
     * Compared with AttendeeDetailResponse, an entry adds id and lacks the bio and contact fields.
     */
    public static class Attendee {
        /**
         * Gson leaves id at 0 when the key is missing, so 0 can mean absent.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("profile_image")
        private String profile_image;
        @SerializedName("fullname")
        private String fullname;
        @SerializedName("position")
        private String position;
        @SerializedName("organization")
        private String organization;

        public int getId() {
            return id;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public String getFullname() {
            return fullname;
        }

        public String getPosition() {
            return position;
        }

        public String getOrganization() {
            return organization;
        }
    }
}
