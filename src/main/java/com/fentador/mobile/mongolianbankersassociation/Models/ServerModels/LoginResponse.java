/*
 * Holds the sign-in reply as Gson fills it: the user's id, two names, email, profile image path, a
 * numeric status, two hide switches and four menu switches. With no constructor declared, Gson
 * sets the private fields directly, and any key missing from the JSON keeps its default of 0, null
 * or false. The setters let code change a parsed reply afterwards.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("id")
    private int userid;
    /**
     * Two names are read, from "name" and "name_eng", and the caller decides which one to show.
     */
    @SerializedName("name")
    private String username;
    @SerializedName("name_eng")
    private String username_eng;
    @SerializedName("email")
    private String useremail;
    /**
     * "status" is an int, so a reply without it reads as 0, the same as an explicit 0.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("profile_image")
    private String profile;

    /**
     * These are boolean switches from "hide_email" and "hide_phone", false both when the server
     * sends false and when the key is absent.
     */
    @SerializedName("hide_email")
    private boolean hide_email;

    @SerializedName("hide_phone")
    private boolean hide_phone;

    /**
     * Same four JSON keys as in EventUpcomingResponse.Event, so both replies can carry the menu
     * switches.
     */
    @SerializedName("presomenu")
    private boolean preso_menu;

    @SerializedName("speakermenu")
    private boolean speaker_menu;

    @SerializedName("partnermenu")
    private boolean partner_menu;

    @SerializedName("exhibitormenu")
    private boolean exhibitor_menu;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername_eng() {
        return username_eng;
    }

    public void setUsername_eng(String username_eng) {
        this.username_eng = username_eng;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public boolean isHide_email() {
        return hide_email;
    }

    public void setHide_email(boolean hide_email) {
        this.hide_email = hide_email;
    }

    public boolean isHide_phone() {
        return hide_phone;
    }

    public void setHide_phone(boolean hide_phone) {
        this.hide_phone = hide_phone;
    }

    public boolean isExhibitor_menu() {
        return exhibitor_menu;
    }

    public void setExhibitor_menu(boolean exhibitor_menu) {
        this.exhibitor_menu = exhibitor_menu;
    }

    public boolean isPreso_menu() {
        return preso_menu;
    }

    public void setPreso_menu(boolean preso_menu) {
        this.preso_menu = preso_menu;
    }

    public boolean isSpeaker_menu() {
        return speaker_menu;
    }

    public void setSpeaker_menu(boolean speaker_menu) {
        this.speaker_menu = speaker_menu;
    }

    public boolean isPartner_menu() {
        return partner_menu;
    }

    public void setPartner_menu(boolean partner_menu) {
        this.partner_menu = partner_menu;
    }
}
