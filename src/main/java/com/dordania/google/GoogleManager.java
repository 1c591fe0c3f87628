/*
 * Wraps Google sign-in, Play Billing and in-app review for one Activity, and reports each result
 * to the game as a JSON string sent to a GameManager method. The constructor builds the sign-in
 * and billing clients and starts the billing connection that pay, queryPurchases and consume use.
 * Purchase results arrive in the billing client's listener, not in pay, so a finished, canceled or
 * failed purchase reaches OnGooglePayCallBack from there. Every JSON sent holds a "code" plus
 * method-specific fields, built by send.
 */
package com.dordania.google;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.unity3d.player.UnityPlayer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import c.b.d.Util;

/** Google sign-in, Play billing and the in-app review. */
public class GoogleManager {
    private static final String TAG = "GoogleManager";
    private final Activity activity;
    private final GoogleSignInClient signInClient;
    private final BillingClient billingClient;

    public GoogleManager(Activity activity) {
        this.activity = activity;
        // Default sign-in plus the email scope, so the account carries an email address.
        signInClient = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        billingClient = BillingClient.newBuilder(activity)
                .setListener((result, purchases) -> send("OnGooglePayCallBack", result.getResponseCode(), "purchases", toJson(purchases)))
                .enablePendingPurchases()
                .build();
        // Setup and disconnect are only logged; nothing is sent to the game for them.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                Util.log(TAG, "billing setup finished " + result.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Util.log(TAG, "billing service disconnected");
            }
        });
    }

    public void signIn(int requestCode) {
        // The caller must route onActivityResult for this requestCode to onSignInResult; the tests
        // use code 2.
        activity.startActivityForResult(signInClient.getSignInIntent(), requestCode);
    }

    /** Sends the signed-in account, or the error code, to the game. */
    public void onSignInResult(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (task.isSuccessful()) {
            GoogleSignInAccount account = task.getResult();
            // Code 0 marks success; JSONObject.put with a null value removes the name, so a
            // missing email or idToken is simply absent.
            send("OnGoogleSignInCallBack", 0, "id", account.getId(), "email", account.getEmail(), "idToken", account.getIdToken());
        } else {
            // The code is the ApiException status, e.g. 12501 when the user cancels, which the
            // tests check.
            send("OnGoogleSignInCallBack", ((ApiException) task.getException()).getStatusCode());
        }
    }

    public void signOut() {
        signInClient.signOut();
    }

    /** Looks the product up and starts its purchase. */
    public void pay(String productType, String productId) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId)).setType(productType).build();
        billingClient.querySkuDetailsAsync(params, (result, skuDetails) -> {
            int code = result.getResponseCode();
            // An OK response with no details means the store does not know the id, so it is
            // reported as ITEM_UNAVAILABLE; other failures keep their own code.
            if (code != BillingClient.BillingResponseCode.OK || skuDetails == null || skuDetails.isEmpty()) {
                send("OnGooglePayCallBack", code == BillingClient.BillingResponseCode.OK
                        ? BillingClient.BillingResponseCode.ITEM_UNAVAILABLE : code, "productId", productId);
                return;
            }
            // Opens the purchase screen for the first match; its result comes through the
            // purchases listener set in the constructor.
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build());
        });
    }

    public void queryPurchases(String productType) {
        billingClient.queryPurchasesAsync(productType,
                (result, purchases) -> send("OnGoogleQueryCallBack", result.getResponseCode(), "purchases", toJson(purchases)));
    }

    public void consume(String purchaseToken) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                (result, token) -> send("OnGoogleConsumeCallBack", result.getResponseCode(), "purchaseToken", purchaseToken));
    }

    public void requestReview() {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        // Two steps: first request a ReviewInfo, then launch the flow with it. Completion is
        // logged whether or not a review was shown.
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (!request.isSuccessful()) {
                Util.log(TAG, "review flow request failed " + request.getException());
                return;
            }
            manager.launchReviewFlow(activity, request.getResult())
                    .addOnCompleteListener(launch -> Util.log(TAG, "review flow finished"));
        });
    }

    public void endConnection() {
        billingClient.endConnection();
    }

    /** Sends the game a JSON object of the result code and the given names and values. */
    private static void send(String method, int code, Object... namesAndValues) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            for (int k = 0; k < namesAndValues.length; k += 2) {
                result.put((String) namesAndValues[k], namesAndValues[k + 1]);
            }
        } catch (JSONException e) {
            Util.log(TAG, e.toString());
        }
        // Sent even after a failed put, with whatever fields were already added.
        UnityPlayer.UnitySendMessage("GameManager", method, result.toString());
    }

    /** The purchases' own JSON, none for a purchase update without purchases. */
    private static JSONArray toJson(List<Purchase> purchases) {
        JSONArray array = new JSONArray();
        // A null list becomes an empty array.
        for (Purchase purchase : purchases == null ? Collections.<Purchase>emptyList() : purchases) {
            try {
                // Bad JSON for one purchase is logged and skipped; the other purchases are still
                // added.
                array.put(new JSONObject(purchase.getOriginalJson()));
            } catch (JSONException e) {
                Util.log(TAG, e.toString());
            }
        }
        return array;
    }
}
