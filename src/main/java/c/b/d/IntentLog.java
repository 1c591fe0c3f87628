/*
 * Writes an intent's action, data uri and every extra to the log as one line.
 */
package c.b.d;

import android.content.Intent;
import android.os.Bundle;

/** Logs the intents that start or re-open the app. */
public class IntentLog {
    public static void log(Intent intent) {
        StringBuilder extras = new StringBuilder();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Each pair is prefixed with a space, so an intent with two extras logs as
                // "extras: id=5 from=push".
                extras.append(' ').append(key).append('=').append(bundle.get(key));
            }
        }
        Util.log("IntentLog", "action:" + intent.getAction() + " data:" + intent.getData() + " extras:" + extras);
    }
}
