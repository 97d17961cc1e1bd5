/*
 * Runs once at app start: stores static handles to this Application and its context, then sets up
 * Realm with a default configuration.
 */
package com.fentador.mobile.mongolianbankersassociation.Constants;

import android.app.Application;
import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends Application {

    public static Context context;
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        context = getApplicationContext();

        // Realm.init must come before any Realm use, and the default set here is what
        // Realm.getDefaultInstance() returns later.
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(2)
                .migration(new MyMigration())
                .build();
        Realm.setDefaultConfiguration(config);
    }

    public static synchronized MyApplication getMyApplication() {
        return mInstance;
    }

    /**
     * Stores one static listener, so a later call replaces the earlier one.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
