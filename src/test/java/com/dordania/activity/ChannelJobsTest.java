/*
 * Robolectric tests that drive MainActivity's channel entry points and read back what each one
 * sent to the game through sent(method). They cover Google sign-in results, billing against
 * BillingClient's static products list and purchases map that the tests fill, review launch
 * through its log line, the Firebase token and topics, and the Oppo channel. emptyTheStore clears
 * the static store after each test.
 */
package com.dordania.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class ChannelJobsTest extends GameHarness {
    /**
     * Parses what sent returns for the method as a JSON object.
     */
    private JSONObject sentJson(String method) throws Exception {
        return new JSONObject(sent(method));
    }

    @After
    public void emptyTheStore() {
        // Both are static, so without clearing them products and purchases would carry into later
        // tests.
        BillingClient.products.clear();
        BillingClient.purchases.clear();
    }

    @Test
    public void googleSignInSendsTheAccountOrTheCancelCode() throws Exception {
        MainActivity activity = start();
        activity.requestGoogleSignIn();
        // Sign-in must be started for a result with request code 2.
        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("id", "g1").putExtra("email", "a@b.c"));
        assertEquals("a@b.c", sentJson("OnGoogleSignInCallBack").getString("email"));
        // A canceled result with no data must map to status 12501.
        activity.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertEquals(12501, sentJson("OnGoogleSignInCallBack").getInt("code"));
        // Sign-out is only called; nothing is asserted about it.
        activity.requestGoogleSignOut();
    }

    @Test
    public void googlePayReportsAnUnknownProductAndEveryPurchaseUpdate() throws Exception {
        MainActivity activity = start();
        activity.requestGooglePlayPay("inapp", "gems");
        // No product has been added yet, so the lookup finds nothing and pay reports
        // ITEM_UNAVAILABLE.
        assertEquals(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, sentJson("OnGooglePayCallBack").getInt("code"));
        BillingClient.products.add(new SkuDetails("{\"productId\":\"gems\",\"type\":\"inapp\"}"));
        activity.requestGooglePlayPay("inapp", "gems");
        // Once the product exists the billing flow launches, and the purchase update that follows
        // is expected to carry USER_CANCELED.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, sentJson("OnGooglePayCallBack").getInt("code"));
    }

    @Test
    public void googleQueryAndConsumeOwnedPurchases() throws Exception {
        MainActivity activity = start();
        List<Purchase> owned = new ArrayList<>();
        owned.add(new Purchase("{\"productId\":\"gems\",\"purchaseToken\":\"t1\"}", "sig"));
        // Owned purchases are keyed by product type.
        BillingClient.purchases.put("inapp", owned);
        activity.requestGooglePlayQuery("inapp");
        assertEquals("t1", sentJson("OnGoogleQueryCallBack").getJSONArray("purchases").getJSONObject(0).getString("purchaseToken"));
        activity.requestGooglePlayConsume("t1");
        assertEquals(0, sentJson("OnGoogleConsumeCallBack").getInt("code"));
        // A second consume of the same token must fail with ITEM_NOT_OWNED, so the first consume
        // is expected to remove the purchase.
        activity.requestGooglePlayConsume("t1");
        assertEquals(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, sentJson("OnGoogleConsumeCallBack").getInt("code"));
    }

    @Test
    public void googleReviewIsLaunched() {
        start().requestGoogleReviewManager();
        // Checked through the log line that the review launch listener writes.
        assertTrue(ShadowLog.getLogsForTag("GoogleManager").toString().contains("review flow finished"));
    }

    @Test
    public void firebaseTokenIsSentOnEveryResumeAndTopicsAreSubscribed() {
        // start(null) returns the controller so the test can pause and resume; the token must
        // already be sent after start.
        ActivityController<MainActivity> controller = start(null);
        String token = sent("OnFirebaseTokenCallBack");
        assertFalse(token.isEmpty());
        // Resuming must send the token again, and it must be the same token.
        controller.pause().resume();
        assertEquals(token, sent("OnFirebaseTokenCallBack"));
        controller.get().subscribeFirebaseTopic("news");
        controller.get().unsubscribeFirebaseTopic("news");
        String log = ShadowLog.getLogsForTag("FirebaseMsg").toString();
        assertTrue(log, log.contains("subscribe news successful:true") && log.contains("unsubscribe news"));
    }

    @Test
    public void oppoChannelLogsInAndPaysButNotGoogle() throws Exception {
        // Set before start so that MainActivity runs under the Oppo channel.
        setChannel("OppoChannel");
        MainActivity activity = start();
        activity.requestGoogleSignIn();
        // Under the Oppo channel, Google sign-in must not start any activity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        activity.oppoSdkInit();
        activity.oppoDoLogin();
        assertFalse(sentJson("OnOppoLoginCallBack").getString("token").isEmpty());
        activity.oppoDoPay("{\"order\":\"o1\",\"amount\":600,\"productName\":\"gems\"}");
        // A well-formed pay request is expected to come back with a nonzero code.
        assertNotEquals(0, sentJson("OnOppoPayCallBack").getInt("code"));
        activity.oppoDoPay("not json");
        // Unparseable params are expected to come back with code -1.
        assertEquals(-1, sentJson("OnOppoPayCallBack").getInt("code"));
    }
}
