/*
 * Holds a status code and a path string that Gson reads from the status and path keys.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class UploadResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("path")
    private String path;

    public int getStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }
}
