/*
 * Gson target for partners grouped by type: a status, then a list of groups. Each group has its
 * type string and the companies in it, and each company gives only an id and a logo.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartnerResponce {
    @SerializedName("status")
    private int status;
    @SerializedName("partners")
    private ArrayList<Partner> partners;

    public int getStatus() {
        return status;
    }

    public ArrayList<Partner> getPartners() {
        return partners;
    }

    public static class Partner {
        @SerializedName("type")
        private String type;
        /**
         * A group whose companies key is missing gets a null list.
         */
        @SerializedName("companies")
        private ArrayList<Company> companies;

        public String getType() {
            return type;
        }

        public ArrayList<Company> getCompanies() {
            return companies;
        }

        public static class Company {
            /**
             * The id key fills company_id and the logo key fills logo_url; id reads 0 when
             * missing.
             */
            @SerializedName("id")
            private int company_id;
            @SerializedName("logo")
            private String logo_url;

            public int getCompany_id() {
                return company_id;
            }

            public String getLogo_url() {
                return logo_url;
            }
        }
    }
}
