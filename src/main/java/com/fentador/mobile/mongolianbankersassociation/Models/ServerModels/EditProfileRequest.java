/*
 * Carries a user's editable profile, together with a language code, as one object whose fields
 * Gson writes under the JSON keys named in each SerializedName. The constructor sets every value
 * and there are only getters, so a changed profile needs a new instance.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class EditProfileRequest {
    @SerializedName("lang")
    private String language;
    /**
     * Sent as "id", the same key AskRequest and ReviewRequest use for the user.
     */
    @SerializedName("id")
    private int user_id;
    @SerializedName("fullname")
    private String full_name;
    @SerializedName("organization")
    private String organization;
    @SerializedName("position")
    private String position;
    @SerializedName("bio")
    private String bio;
    @SerializedName("phone")
    private String phone;
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("linkedin")
    private String linkedin;


    /**
     * The arguments are positional and mostly Strings, so swapping two of them still compiles but
     * sends those values under each other's keys.
     */
    public EditProfileRequest(String language, int user_id, String full_name, String organization, String position, String bio, String phone, String facebook, String linkedin) {
        this.language = language;
        this.user_id = user_id;
        this.full_name = full_name;
        this.organization = organization;
        this.position = position;
        this.bio = bio;
        this.phone = phone;
        this.facebook = facebook;
        this.linkedin = linkedin;
    }

    public String getLanguage() {
        return language;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getOrganization() {
        return organization;
    }

    public String getPosition() {
        return position;
    }

    public String getBio() {
        return bio;
    }

    public String getPhone() {
        return phone;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getLinkedin() {
        return linkedin;
    }
}
