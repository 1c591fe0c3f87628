// Stand-in for Firebase Cloud Messaging: a push token made once at random; topic calls succeed.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return new Task<>(token, null);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return new Task<>(null, null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return new Task<>(null, null);
    }
}
