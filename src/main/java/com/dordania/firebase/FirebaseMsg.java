package com.dordania.firebase;

import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.player.UnityPlayer;

import c.b.d.g_2;

/** Firebase push messaging: the token for the game and topic subscriptions. */
public class FirebaseMsg {
    private static final String TAG = "FirebaseMsg";

    /** Asks for the push token and sends it to the game. */
    public static void a() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                UnityPlayer.UnitySendMessage("GameManager", "OnFirebaseTokenCallBack", task.getResult());
            } else {
                g_2.a(TAG, "getToken failed " + task.getException());
            }
        });
    }

    public static void b(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(
                task -> g_2.a(TAG, "subscribe " + topic + " successful:" + task.isSuccessful()));
    }

    public static void c(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(
                task -> g_2.a(TAG, "unsubscribe " + topic + " successful:" + task.isSuccessful()));
    }
}
