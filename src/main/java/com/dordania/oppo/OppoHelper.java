package com.dordania.oppo;

import android.app.Activity;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/** The Oppo game SDK: init, login and pay, with their results sent to the game. */
public class OppoHelper {
    /** The game's app secret from the Oppo developer console. */
    private static final String APP_SECRET = "";
    private Activity activity;

    public void sdkInit(Activity activity) {
        this.activity = activity;
        GameCenterSDK.init(APP_SECRET, activity);
    }

    public void doLogin() {
        GameCenterSDK.getInstance().doLogin(activity, callback("OnOppoLoginCallBack", "token"));
    }

    /** paramStr: a JSON object of order, amount (in fen) and productName. */
    public void doPay(String paramStr) {
        PayInfo payInfo;
        try {
            JSONObject param = new JSONObject(paramStr);
            payInfo = new PayInfo(param.getString("order"), "", param.getInt("amount"));
            payInfo.setProductName(param.getString("productName"));
        } catch (JSONException e) {
            send("OnOppoPayCallBack", -1, "msg", e.getMessage());
            return;
        }
        GameCenterSDK.getInstance().doPay(activity, payInfo, callback("OnOppoPayCallBack", "msg"));
    }

    private static ApiCallback callback(String method, String key) {
        return new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                send(method, 0, key, resultMsg);
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                send(method, resultCode, "msg", resultMsg);
            }
        };
    }

    /** Sends the game a JSON object of the result code and one value. */
    private static void send(String method, int code, String key, String value) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code).put(key, value);
        } catch (JSONException e) {
            c.b.d.Util.log("OppoHelper", e.toString());
        }
        UnityPlayer.UnitySendMessage("GameManager", method, result.toString());
    }
}
