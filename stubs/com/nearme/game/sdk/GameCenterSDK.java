// Stand-in for the Oppo game SDK: login answers with a token it makes; pay answers unpaid.
package com.nearme.game.sdk;

import android.content.Context;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

import java.util.UUID;

public class GameCenterSDK {
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    public static void init(String appSecret, Context context) {
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doLogin(Context context, ApiCallback callback) {
        callback.onSuccess(UUID.randomUUID().toString());
    }

    public void doPay(Context context, PayInfo payInfo, ApiCallback callback) {
        callback.onFailure("order " + payInfo.getOrder() + " not paid", 1004);
    }
}
