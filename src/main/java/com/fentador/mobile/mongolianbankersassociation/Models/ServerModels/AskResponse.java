/*
 * Receives the numeric "status" field of a reply, which Gson fills and leaves at 0 when the key is
 * absent.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class AskResponse {
    @SerializedName("status")
    private int ask_status;

    public int getAskStatus() {
        return ask_status;
    }

    public void setAskStatus(int status) {
        this.ask_status = status;
    }

}
