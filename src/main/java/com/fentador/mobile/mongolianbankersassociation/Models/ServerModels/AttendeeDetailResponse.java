/*
 * Gson target for one attendee's profile: status, image, name, job details, bio and contact links,
 * each read from its annotated key.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class AttendeeDetailResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("profile_image")
    private String profile_image;
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("position")
    private String position;
    /**
     * Several fields differ from their keys: organization fills company, bio fills description and
     * phone fills mobile, so search by key when matching the JSON.
     */
    @SerializedName("organization")
    private String company;
    @SerializedName("bio")
    private String description;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String mobile;
    /**
     * Social links are plain strings as sent; no URL checking is done here.
     */
    @SerializedName("linkedin")
    private String linkedin;
    @SerializedName("facebook")
    private String facebook;

    public int getStatus() {
        return status;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPosition() {
        return position;
    }

    public String getCompany() {
        return company;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public String getFacebook() {
        return facebook;
    }
}
