/*
 * Gson target for a content list: a status and a list of items, each with id, title, image, link
 * and publish date.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContentListResponse {
    @SerializedName("status")
    private int status;
    /**
     * The JSON key is contents, though the getter is getList.
     */
    @SerializedName("contents")
    private ArrayList<Content> list;

    public int getStatus() {
        return status;
    }

    public ArrayList<Content> getList() {
        return list;
    }

    public static class Content {
        @SerializedName("id")
        private int id;
        @SerializedName("title")
        private String title;
        /**
         * Image and link are strings as sent and are not checked as URLs.
         */
        @SerializedName("image")
        private String image;
        @SerializedName("link")
        private String link;
        /**
         * The publish date stays a raw string; sorting or formatting it is left to callers.
         */
        @SerializedName("publish_date")
        private String publish_date;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getPublish_date() {
            return publish_date;
        }
    }
}
