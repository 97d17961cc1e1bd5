// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): Google's push
// service needs Google Play services and its servers, which are not here. It keeps the topics this
// device has joined and logs each change.
package com.google.firebase.messaging;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging instance;
    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
        if (topics.add(topic)) {
            Log.d(TAG, "subscribed to " + topic);
        }
    }

    public void unsubscribeFromTopic(String topic) {
        if (topics.remove(topic)) {
            Log.d(TAG, "unsubscribed from " + topic);
        }
    }

    public Set<String> getTopics() {
        return topics;
    }
}
