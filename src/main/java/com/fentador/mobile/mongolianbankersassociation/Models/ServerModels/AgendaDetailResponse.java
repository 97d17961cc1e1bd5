/*
 * Gson target for one session's detail: a status plus lists of moderators, panelists, speakers and
 * files. Each entry is a small static nested class whose fields map to JSON keys by annotation.
 * AgendaDetailActivity checks the status for 200 and hands each list to its own adapter.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AgendaDetailResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("moderators")
    private ArrayList<Moderator> moderators;
    @SerializedName("panelists")
    private ArrayList<Panelist> panelists;
    @SerializedName("speakers")
    private ArrayList<Speaker> speakers;
    /**
     * A key absent from the JSON leaves its list null, as with every field here; an empty JSON
     * array gives an empty list.
     */
    @SerializedName("files")
    private ArrayList<File> files;

    public int getStatus() {
        return status;
    }

    /**
     * The getters return the lists themselves, so any change a caller makes shows up in this
     * object.
     */
    public ArrayList<Moderator> getModerators() {
        return moderators;
    }

    public ArrayList<Panelist> getPanelists() {
        return panelists;
    }

    public ArrayList<Speaker> getSpeakers() {
        return speakers;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    /**
     * Name, description and time of one file; the time is kept as the server's string and is not
     * parsed.
     */
    public static class File {
        @SerializedName("name")
        private String fileName;
        @SerializedName("desc")
        private String fileDesc;
        @SerializedName("time")
        private String scheduleTime;

        public String getFileName() {
            return fileName;
        }

        public String getFileDesc() {
            return fileDesc;
        }

        public String getScheduleTime() {
            return scheduleTime;
        }
    }

    /**
     * Moderator, Panelist and Speaker read the same profile_image, fullname and organization keys;
     * only Speaker adds position.
     */
    public static class Moderator {
        @SerializedName("profile_image")
        private String mod_profile;
        @SerializedName("fullname")
        private String mod_fullname;
        @SerializedName("organization")
        private String mod_organization;

        public String getMod_profile() {
            return mod_profile;
        }

        public String getMod_fullname() {
            return mod_fullname;
        }

        public String getMod_organization() {
            return mod_organization;
        }
    }

    public static class Panelist {
        @SerializedName("profile_image")
        private String pan_profile;
        @SerializedName("fullname")
        private String pan_fullname;
        @SerializedName("organization")
        private String pan_organization;

        public String getPan_profile() {
            return pan_profile;
        }

        public String getPan_fullname() {
            return pan_fullname;
        }

        public String getPan_organization() {
            return pan_organization;
        }
    }

    public static class Speaker {
        @SerializedName("profile_image")
        private String spe_profile;
        @SerializedName("fullname")
        private String spe_fullname;
        @SerializedName("organization")
        private String spe_organization;
        @SerializedName("position")
        private String spe_position;

        public String getSpe_profile() {
            return spe_profile;
        }

        public String getSpe_fullname() {
            return spe_fullname;
        }

        public String getSpe_organization() {
            return spe_organization;
        }

        /**
         * Position is read only for speakers; the other two person types drop that key if the
         * server sends it.
         */
        public String getSpe_position() {
            return spe_position;
        }
    }
}
