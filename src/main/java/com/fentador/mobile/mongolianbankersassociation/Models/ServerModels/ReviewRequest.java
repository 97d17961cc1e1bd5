/*
 * Carries one user's numeric rating of one agenda item, written by Gson under the keys "id",
 * "agenda_id" and "rate", with the fields set once in the constructor and only read afterwards.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class ReviewRequest {
    @SerializedName("id")
    private int user_id;
    @SerializedName("agenda_id")
    private int agenda_id;
    @SerializedName("rate")
    private int rate;

    public ReviewRequest(int user_id, int agenda_id, int rate) {
        this.user_id = user_id;
        this.agenda_id = agenda_id;
        this.rate = rate;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getAgenda_id() {
        return agenda_id;
    }

    public int getRate() {
        return rate;
    }
}
