/*
 * Gson target for the exhibitor list: a status and a list of entries with id, logo, name, project
 * and location.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExhibitorResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("exhibitors")
    private ArrayList<Exhibitor> exhibitors;

    public int getStatus() {
        return status;
    }

    public ArrayList<Exhibitor> getExhibitors() {
        return exhibitors;
    }

    /**
     * One list entry per exhibitor; compared with ExhibitorDetailResponse it adds id and logo and
     * lacks the description and contact fields.
     */
    public static class Exhibitor {
        /**
         * id reads 0 if the key is missing.
         */
        @SerializedName("id")
        private int id;
        /**
         * The logo key fills logo_url.
         */
        @SerializedName("logo")
        private String logo_url;
        @SerializedName("name")
        private String name;
        @SerializedName("project")
        private String project;
        @SerializedName("location")
        private String location;

        public int getId() {
            return id;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getName() {
            return name;
        }

        public String getProject() {
            return project;
        }

        public String getLocation() {
            return location;
        }
    }
}
