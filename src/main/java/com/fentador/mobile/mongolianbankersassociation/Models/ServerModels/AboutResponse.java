/*
 * Holds a status code and a body string that Gson reads from the keys named in the annotations.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class AboutResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("body")
    private String body;

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
