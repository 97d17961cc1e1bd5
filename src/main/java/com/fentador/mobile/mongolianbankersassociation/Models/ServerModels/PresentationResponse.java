/*
 * Gson target for the presentation list: a status and entries that each describe one file, with
 * id, name, size, link, speaker and time.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PresentationResponse {
    @SerializedName("status")
    private int status;
    /**
     * The presentations key fills preseArrayList.
     */
    @SerializedName("presentations")
    private ArrayList<Preso> preseArrayList;

    public int getStatus() {
        return status;
    }

    public ArrayList<Preso> getPreseArrayList() {
        return preseArrayList;
    }

    public static class Preso {
        @SerializedName("id")
        private int file_id;
        @SerializedName("name")
        private String file_name;
        /**
         * Gson must read an integral number that fits in an int here; a fractional or larger value
         * makes parsing of the response fail.
         */
        @SerializedName("size")
        private int file_size;
        @SerializedName("url")
        private String file_url;
        /**
         * Speaker is a single string, not a nested person object.
         */
        @SerializedName("speaker")
        private String speaker;
        @SerializedName("time")
        private String file_time;

        public int getFile_id() {
            return file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public int getFile_size() {
            return file_size;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getSpeaker() {
            return speaker;
        }

        public String getFile_time() {
            return file_time;
        }
    }
}
