// Stand-in for the Oppo game SDK's payment order: order number, attach text, amount in fen.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    private final String order;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
    }

    public void setProductName(String productName) {
    }

    public String getOrder() {
        return order;
    }
}
