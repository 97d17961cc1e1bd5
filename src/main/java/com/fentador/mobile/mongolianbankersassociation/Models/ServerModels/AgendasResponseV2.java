/*
 * Gson target for the agenda list: a status and a list of days, each day holding its label and its
 * sessions, so the JSON is read as days nested over sessions.
 */
package com.fentador.mobile.mongolianbankersassociation.Models.ServerModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AgendasResponseV2 {
    @SerializedName("status")
    private int status;
    @SerializedName("agendas")
    private ArrayList<AgendaOfDay> agendaOfDayArrayList;

    public int getStatus() {
        return status;
    }

    public ArrayList<AgendaOfDay> getAgendaOfDayArrayList() {
        return agendaOfDayArrayList;
    }

    /**
     * One day's group; the day label stays the server's string.
     */
    public static class AgendaOfDay {
        @SerializedName("day")
        private String day;
        @SerializedName("agenda")
        private ArrayList<Agenda> agendaList;

        public String getDay() {
            return day;
        }

        public ArrayList<Agenda> getAgendaList() {
            return agendaList;
        }

        /**
         * Serializable with only an int and String fields, so a whole session can be put into an
         * Intent extra or a Bundle.
         */
        public static class Agenda implements Serializable {
            @SerializedName("id")
            private int id;
            /**
             * The start time is kept as sent; nothing here parses it.
             */
            @SerializedName("start_time")
            private String sTime;
            @SerializedName("location")
            private String location;
            @SerializedName("type")
            private String type;
            @SerializedName("name")
            private String name;
            @SerializedName("desc")
            private String description;

            /**
             * id is 0 when the key is missing, since Gson leaves the int at its default.
             */
            public int getId() {
                return id;
            }

            public String getsTime() {
                return sTime;
            }

            public String getLocation() {
                return location;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
