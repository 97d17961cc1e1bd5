/*
 * Gson target for one exhibitor's full record: status, name, location, project, description and
 * contact fields, each read from its annotated key.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class ExhibitorDetailResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("name")
    private String name;
    @SerializedName("location")
    private String location;
    /**
     * The project key fills projects and the desc key fills description; the other fields share
     * their key's name.
     */
    @SerializedName("project")
    private String projects;
    @SerializedName("desc")
    private String description;
    @SerializedName("address")
    private String address;
    /**
     * Address, fax, phone, website and email are plain strings; a missing key leaves the field
     * null.
     */
    @SerializedName("fax")
    private String fax;
    @SerializedName("phone")
    private String phone;
    @SerializedName("website")
    private String website;
    @SerializedName("email")
    private String email;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getProjects() {
        return projects;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getFax() {
        return fax;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public String getEmail() {
        return email;
    }
}
