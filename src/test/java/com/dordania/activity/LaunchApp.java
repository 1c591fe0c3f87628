/*
 * Starts the app the way a device would, as a runner rather than a check: without the link system
 * property it uses the package's launch intent, otherwise a VIEW intent for that link, and builds
 * whichever activity class the manifest resolves for it. It only prints the activity's simple name
 * and whether it is already finishing, and asserts nothing.
 */
package com.dordania.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (see README): the LAUNCHER activity, or the one of the browser link in -Dlink. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        String link = System.getProperty("link");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = link == null ? pm.getLaunchIntentForPackage("com.dordania") : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity gives null when no activity handles the intent, so an unhandled link
        // ends here with a NullPointerException.
        String name = pm.resolveActivity(intent, 0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        System.out.println(activity.getClass().getSimpleName() + " is running" + (activity.isFinishing() ? " and finishing" : ""));
    }
}
