/*
 * Reads only the "status" number from the profile-edit reply, and Gson ignores any other keys in
 * the JSON.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class EditProfileResponse {
    @SerializedName("status")
    private int edit_profile_status;

    public int getEdit_profile_status() {
        return edit_profile_status;
    }

    public void setEdit_profile_status(int edit_profile_status) {
        this.edit_profile_status = edit_profile_status;
    }
}
