/*
 * Process-wide singleton around one private SharedPreferences file, used for typed key-value
 * storage. Each write opens an editor, puts one value and commits synchronously before returning,
 * and each read falls back to a fixed default.
 */
package com.fentador.mobile.mongolianbankersassociation.Constants;

import android.content.Context;
import android.content.SharedPreferences;

public class AppManager {

    private static AppManager myInstance = new AppManager();

    private AppManager(){};

    public static AppManager getMyInstance () {
        return myInstance;
    }

    /**
     * This runs while the eager instance is built during class loading, so MyApplication.context
     * must already be non-null when AppManager is first referenced.
     */
    SharedPreferences mySharedPreference = MyApplication.context.getSharedPreferences("app_data", Context.MODE_PRIVATE);

    public void writeString(String key, String value) {
        SharedPreferences.Editor editor = mySharedPreference.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String readString(String key) {
        // A missing key returns the empty string, so an absent value can't be told from a stored
        // one; readInt and readBoolean do the same with 0 and false.
        return mySharedPreference.getString(key, "");
    }

    public void writeInt(String key, int value) {
        SharedPreferences.Editor editor = mySharedPreference.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int readInt(String key) {
        return mySharedPreference.getInt(key, 0);
    }

    public void writeBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mySharedPreference.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean readBoolean(String key) {
        return mySharedPreference.getBoolean(key, false);
    }

}
