// Stand-in for the Unity engine's player view: a plain solid placeholder where the game would
// render, and UnitySendMessage printed to standard output instead of reaching a game script.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(20, 60, 90));
    }

    public View getView() {
        return this;
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        System.out.println("UnitySendMessage " + gameObject + " " + method + " " + arg);
    }
}
