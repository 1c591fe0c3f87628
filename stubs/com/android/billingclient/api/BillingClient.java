// Stand-in for Google Play Billing's client. It answers unpaid: the store has no product and the
// user no purchase unless a test's own call adds them to products or purchases, and a started
// purchase ends cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final List<SkuDetails> products = new ArrayList<>();
    /** The user's purchases by product type. */
    public static final Map<String, List<Purchase>> purchases = new HashMap<>();
    private static final BillingResult OK = new BillingResult(BillingResponseCode.OK);
    private PurchasesUpdatedListener listener;

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports setup as finished with OK at once, inside this call; the real client first binds
        // to the Play Store service.
        stateListener.onBillingSetupFinished(OK);
    }

    public void endConnection() {
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails product : products) {
            if (product.getType().equals(params.type) && params.skus.contains(product.getSku())) {
                found.add(product);
            }
        }
        responseListener.onSkuDetailsResponse(OK, found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Every purchase ends here at once as USER_CANCELED with a null list, where the real
        // client shows the purchase screen.
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        return OK;
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(OK, new ArrayList<>(purchases.getOrDefault(skuType, new ArrayList<>())));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (List<Purchase> owned : purchases.values()) {
            if (owned.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken))) {
                code = BillingResponseCode.OK;
            }
        }
        responseListener.onConsumeResponse(new BillingResult(code), params.purchaseToken);
    }

    public static final class Builder {
        private final BillingClient client = new BillingClient();

        public Builder setListener(PurchasesUpdatedListener listener) {
            client.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return client;
        }
    }
}
