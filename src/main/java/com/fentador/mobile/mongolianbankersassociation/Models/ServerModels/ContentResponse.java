/*
 * Holds a status code and one content string read from the content key, with no parsing of that
 * string.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class ContentResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("content")
    private String content;

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
