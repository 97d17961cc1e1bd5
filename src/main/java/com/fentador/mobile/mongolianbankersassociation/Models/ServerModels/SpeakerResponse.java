/*
 * Gson target for the speaker list: a status and entries with id, image, name, position and
 * organization.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SpeakerResponse {
    @SerializedName("status")
    private int status;
    /**
     * A missing speakers key leaves the list null rather than empty.
     */
    @SerializedName("speakers")
    private ArrayList<Speaker> speakers;

    public int getStatus() {
        return status;
    }

    public ArrayList<Speaker> getSpeakers() {
        return speakers;
    }

    /**
     * This Speaker is distinct from AgendaDetailResponse.Speaker: it adds an id and reads the same
     * profile_image, fullname, organization and position keys.
     */
    public static class Speaker {
        /**
         * The id key fills speaker_id; it reads 0 when missing.
         */
        @SerializedName("id")
        private int speaker_id;
        @SerializedName("profile_image")
        private String profile_image;
        @SerializedName("fullname")
        private String fullname;
        @SerializedName("position")
        private String position;
        @SerializedName("organization")
        private String organization;

        public int getSpeaker_id() {
            return speaker_id;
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
