/*
 * Gson target for one partner: a status plus string fields for logo, name, type, description and
 * contact, read from annotated keys.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

public class PartnerDetailResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String name;
    /**
     * The type key fills partner_type and the desc key fills description.
     */
    @SerializedName("type")
    private String partner_type;
    @SerializedName("desc")
    private String description;
    /**
     * Contact is a single string and is not split into phone or email.
     */
    @SerializedName("contact")
    private String contact;

    public int getStatus() {
        return status;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPartner_type() {
        return partner_type;
    }

    public String getDescription() {
        return description;
    }

    public String getContact() {
        return contact;
    }
}
