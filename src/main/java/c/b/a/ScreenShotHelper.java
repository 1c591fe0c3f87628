/*
 * Watches the MediaStore image table and sends the game the path of the newest image whose path or
 * name contains "screenshot", ignoring case. A ContentObserver on the main looper calls check for
 * each change. check does nothing while inBackground is set, and otherwise queries the newest row
 * by DATE_ADDED. The last path sent is remembered, so the same file is not reported twice in a
 * row. Watching starts in the constructor and lasts until stop.
 */
package c.b.a;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

/** Sends the path of each new screenshot to the game while the app is in front. */
public class ScreenShotHelper {
    /** True while the app is in the background; no screenshot is sent then. */
    public boolean inBackground;
    private final Activity activity;
    private final ContentObserver observer;
    /**
     * Path last sent to the game; a repeated change notification for the same file is dropped.
     */
    private String lastPath;

    public ScreenShotHelper(Activity activity) {
        this.activity = activity;
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                // A null uri falls back to querying the whole external images table.
                check(uri == null ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : uri);
            }
        };
        // With true, changes to row uris below the table also call onChange.
        activity.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    private void check(Uri uri) {
        if (inBackground) {
            return;
        }
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        // Sorted newest first, so moveToFirst lands on the most recently added image;
        // try-with-resources closes the cursor.
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // Column 0 is DATA (the file path) and column 1 is DISPLAY_NAME, by projection order;
            // joining them lets a match in either one count.
            String name = path + "/" + cursor.getString(1);
            if (name.toLowerCase(Locale.ROOT).contains("screenshot") && !path.equals(lastPath)) {
                lastPath = path;
                UnityPlayer.UnitySendMessage("GameManager", "OnScreenShotCallBack", path);
            }
        } catch (Exception e) {
            // Any exception from the query or the reads is logged and dropped.
            c.b.d.Util.log("ScreenShotHelper", "screenshot query " + e);
        }
    }

    public void stop() {
        activity.getContentResolver().unregisterContentObserver(observer);
    }
}
