// Stands in for Firebase Cloud Messaging: one instance, one token made on first need.
package com.google.firebase.messaging;

import java.util.UUID;
import java.util.concurrent.Executor;

import unnamed.FirebaseCore;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final Executor initExecutor = Runnable::run;
    public volatile String token;

    public static synchronized FirebaseMessaging getInstance(FirebaseCore app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized String blockingGetToken() {
        if (token == null) {
            // It makes a random local token, while the real one fetches its token from the FCM
            // servers.
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    // Starts the token sync.
    public void startSyncIfNecessary() {
        blockingGetToken();
    }
}
