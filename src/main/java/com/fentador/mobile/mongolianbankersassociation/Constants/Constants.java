/*
 * Mutable static globals shared across screens: server URLs, the selected event's id and day flag,
 * collected photo URLs and flags saying which menus to show.
 */
package com.fentador.mobile.mongolianbankersassociation.Constants;

import java.util.ArrayList;

public class Constants {
    public static String color;
    public static final String serverUrl = "http://203.0.113.61/forum/";
    public static final String bannerUrl = "http://203.0.113.61";
    public static boolean event_day = false;
    public static int event_id;
    public static ArrayList<String> photo_url = new ArrayList<>();
    public static boolean partner_menu;
    public static boolean speaker_menu;
    public static boolean preso_menu;
    public static boolean exhibitor_menu;
}
