/*
 * Holds one user's feedback on one event, a comment with a numeric rating, as a value object that
 * Gson writes as JSON under the keys "id", "event_id", "feedback" and "rate".
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class AskRequest {
    /**
     * The user id goes out under the key "id", not "user_id".
     */
    @SerializedName("id")
    private int user_id;
    @SerializedName("event_id")
    private int event_id;
    @SerializedName("feedback")
    private String comment;
    @SerializedName("rate")
    private int rating;

    public AskRequest(int user_id, int event_id, String comment, int rating) {
        this.user_id = user_id;
        this.event_id = event_id;
        this.comment = comment;
        this.rating = rating;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getEvent_id() {
        return event_id;
    }

    public String getComment() {
        return comment;
    }

    public int getRating() {
        return rating;
    }
}
