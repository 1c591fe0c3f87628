package c.b.d;

import android.content.Intent;
import android.os.Bundle;

/** Logs the intents that start or re-open the app. */
public class d_2 {
    public static void a(Intent intent) {
        StringBuilder extras = new StringBuilder();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.append(' ').append(key).append('=').append(bundle.get(key));
            }
        }
        g_2.a("d_2", "action:" + intent.getAction() + " data:" + intent.getData() + " extras:" + extras);
    }
}
