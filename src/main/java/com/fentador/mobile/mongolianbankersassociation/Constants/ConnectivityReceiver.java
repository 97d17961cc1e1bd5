/*
 * Reports network availability in two ways. A broadcast receiver pushes each change to a single
 * static listener, and a static method checks the current state on demand. Both count a network
 * that is still connecting as connected, and no active network as disconnected.
 */
package com.fentador.mobile.mongolianbankersassociation.Constants;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * One shared slot: assigning it replaces any earlier listener, and while it is null each
     * broadcast is computed and then dropped.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnectedOrConnecting();

        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetvorkConnectionChanged(isConnected);
        }
    }

    public static boolean isConnected() {
        // Uses the application context, so callers need no Activity or receiver context.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getMyApplication().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetvorkConnectionChanged(boolean isConnected);
    }
}
