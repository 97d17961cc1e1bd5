/*
 * Reads the numeric "status" of a review reply through getAskStatus and setAskStatus, and a
 * missing key gives 0.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class ReviewResponse {
    @SerializedName("status")
    private int review_status;

    public int getAskStatus() {
        return review_status;
    }

    public void setAskStatus(int status) {
        this.review_status = status;
    }

}
