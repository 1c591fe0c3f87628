package c.b.a;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.unity3d.player.UnityPlayer;

/** A floating "Back" button over the game view that opens a column of buttons, one for each code. */
public class FloatButton {
    private final Activity activity;
    private final LinearLayout root;
    private final LinearLayout menu;

    public FloatButton(Activity activity) {
        this.activity = activity;
        menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setVisibility(View.GONE);
        Button button = new Button(activity);
        button.setText("Back");
        button.setOnClickListener(v -> menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setVisibility(View.GONE);
        root.addView(button);
        root.addView(menu);
        activity.addContentView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    /** 0 hides the button, any other state shows it. */
    public void setState(int state) {
        activity.runOnUiThread(() -> root.setVisibility(state == 0 ? View.GONE : View.VISIBLE));
    }

    /** The buttons the floating button opens; tapping one sends its code to the game. */
    public void setButtons(String[] codes) {
        activity.runOnUiThread(() -> {
            menu.removeAllViews();
            for (String code : codes) {
                Button button = new Button(activity);
                button.setText(code);
                button.setOnClickListener(v -> {
                    menu.setVisibility(View.GONE);
                    UnityPlayer.UnitySendMessage("GameManager", "OnFloatBtnCallBack", code);
                });
                menu.addView(button);
            }
        });
    }
}
