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
    /** The store's products; empty unless a test adds one. */
    public static final List<SkuDetails> products = new ArrayList<>();
    /** The user's purchases by product type; empty unless a test adds one. */
    public static final Map<String, List<Purchase>> purchases = new HashMap<>();
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails product : products) {
            if (product.getType().equals(params.type) && params.skus.contains(product.getSku())) {
                found.add(product);
            }
        }
        responseListener.onSkuDetailsResponse(result(), ready ? found : null);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(new BillingResult(ready ? BillingResponseCode.USER_CANCELED : BillingResponseCode.SERVICE_DISCONNECTED), null);
        return result();
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> owned = purchases.get(skuType);
        responseListener.onQueryPurchasesResponse(result(), owned == null || !ready ? new ArrayList<>() : new ArrayList<>(owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int code = ready ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.SERVICE_DISCONNECTED;
        for (List<Purchase> owned : purchases.values()) {
            if (ready && owned.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken))) {
                code = BillingResponseCode.OK;
            }
        }
        responseListener.onConsumeResponse(new BillingResult(code), params.purchaseToken);
    }

    private BillingResult result() {
        return new BillingResult(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
