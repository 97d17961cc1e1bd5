/*
 * Gson target for a photo list: a status and entries that each pair a photo string with a
 * thumbnail string.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PhotoResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("photos")
    private ArrayList<Photo> photos;

    public int getStatus() {
        return status;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public static class Photo {
        /**
         * The photo key fills photoUrl and the thumb key fills photoThumb; either is null when its
         * key is absent.
         */
        @SerializedName("photo")
        private String photoUrl;
        @SerializedName("thumb")
        private String photoThumb;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getPhotoThumb() {
            return photoThumb;
        }
    }
}
