/*
 * Static wrappers over FirebaseMessaging. requestToken fetches the registration token
 * asynchronously and forwards it to the game. subscribe and unsubscribe change topic membership
 * and only log whether their task succeeded.
 */
package com.dordania.firebase;

import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.player.UnityPlayer;

import c.b.d.Util;

/** Firebase push messaging: the token for the game and topic subscriptions. */
public class FirebaseMsg {
    private static final String TAG = "FirebaseMsg";

    /** Asks for the push token and sends it to the game. */
    public static void requestToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Runs when the task completes, not at call time; a failed fetch sends the game
                // nothing, only a log line.
                UnityPlayer.UnitySendMessage("GameManager", "OnFirebaseTokenCallBack", task.getResult());
            } else {
                Util.log(TAG, "getToken failed " + task.getException());
            }
        });
    }

    public static void subscribe(String topic) {
        // Logs "subscribe <topic> successful:<bool>", the text the tests match.
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(
                task -> Util.log(TAG, "subscribe " + topic + " successful:" + task.isSuccessful()));
    }

    public static void unsubscribe(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(
                task -> Util.log(TAG, "unsubscribe " + topic + " successful:" + task.isSuccessful()));
    }
}
