/*
 * Instance helpers bound to one Activity for device, clipboard, network and app-management
 * questions, plus the static log and hex functions that other classes in the package call. Many
 * methods read a system service or a Build field and return a string. Where a catch is present,
 * failures are logged and turned into "", 0 or nothing. installApk builds a content uri with
 * authority <package>.apk, which ApkProvider serves by treating the uri path as a file path.
 */
package c.b.d;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** Device, system and app helpers that MainActivity hands the game's calls to. */
public class Util {
    private static final String TAG = "Util";
    private final Activity activity;

    public Util(Activity activity) {
        this.activity = activity;
    }

    public static void log(String tag, String msg) {
        // Every log line goes out at info level under the caller's tag.
        Log.i(tag, msg);
    }

    public void showToast(String msg) {
        // Posted to the UI thread, so callers on any thread can use it.
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }

    /** 1 when the package inside the APK file at apkPath is installed, else 0. */
    public int checkInstalled(String apkPath) {
        PackageManager pm = activity.getPackageManager();
        // Reads the package name from the archive file itself; an unreadable file gives null and
        // so 0.
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, 0);
        if (archive == null) {
            return 0;
        }
        try {
            // Throws NameNotFoundException when no package of that name is installed, which maps
            // to 0; versions are not compared.
            pm.getPackageInfo(archive.packageName, 0);
            return 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" is the clip's description, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The clipboard's text, "" when empty. */
    public String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // No clip, or a clip with no items, gives "".
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText also turns a uri or intent item into text.
        return clip.getItemAt(0).coerceToText(activity).toString();
    }

    /** An id derived from the device's own identifiers. */
    public String genRoyalID() {
        // Name-based (MD5, version 3) UUID of ANDROID_ID joined with the build fingerprint, so
        // each call gives the same id while both stay unchanged.
        return UUID.nameUUIDFromBytes((getAndroidId() + Build.FINGERPRINT).getBytes()).toString();
    }

    public String getAndroidId() {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            // Builds one object such as {"brand":..,"model":..,"release":..,"sdkInt":..}, where
            // sdkInt stays a number.
            info.put("brand", Build.BRAND).put("model", Build.MODEL)
                    .put("release", Build.VERSION.RELEASE).put("sdkInt", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            log(TAG, "getDeviceInfo " + e);
        }
        return info.toString();
    }

    /** The advertising id, "" when it can't be had. */
    public String getGAID() {
        try {
            // Blocking Play services call that throws when run on the main thread; that case and
            // any other failure give "".
            return AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        } catch (Exception e) {
            log(TAG, "getGAID " + e);
            return "";
        }
    }

    /** MAC address of wlan0, else of the first interface that has one, else "". */
    public String getMACAddress() {
        String mac = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                byte[] address = networkInterface.getHardwareAddress();
                // Interfaces with no hardware address are skipped.
                if (address == null || address.length == 0) {
                    continue;
                }
                // wlan0 is returned as soon as it is found; otherwise the first non-empty address
                // seen is kept as the fallback.
                if ("wlan0".equals(networkInterface.getName())) {
                    return hex(address);
                }
                if (mac.isEmpty()) {
                    mac = hex(address);
                }
            }
        } catch (Exception e) {
            log(TAG, "getMACAddress " + e);
        }
        return mac;
    }

    /** Bytes as colon-separated upper-case hex, AA:BB:.. */
    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            // %02X on a Byte gives two unsigned digits, so -1 becomes FF and 10 becomes 0A; a
            // colon goes before every byte except the first.
            text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        return text.toString();
    }

    /** "WIFI", "MOBILE" or "NONE". */
    public String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, gives NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    public String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** A random UUID made on the first call and kept. */
    public String getUUID() {
        SharedPreferences prefs = activity.getSharedPreferences("util", Context.MODE_PRIVATE);
        // Kept in the private "util" preferences under "uuid", so it lasts across restarts until
        // the app data is cleared.
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes in the background; the new value is returned at once.
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** Opens the store page of a package, the web page when nothing handles market links. */
    public void openStorePage(String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Starts installing the APK; from Android 7 through a content uri that ApkProvider serves. */
    public void installApk(String apkPath) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? new Uri.Builder().scheme("content").authority(activity.getPackageName() + ".apk").path(apkPath).build()
                : Uri.fromFile(new File(apkPath));
        // NEW_TASK opens the installer in its own task, and GRANT_READ_URI_PERMISSION lets it read
        // the content uri.
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /** Starts another app's activity, or its launch activity when activityName is empty. */
    public void launchApp(String packageName, String activityName) {
        // A null or empty activityName uses the launcher intent, which is null for a package that
        // is not installed or has no launcher activity; that null then fails inside the try below
        // and is only logged.
        Intent intent = activityName == null || activityName.isEmpty()
                ? activity.getPackageManager().getLaunchIntentForPackage(packageName)
                : new Intent().setComponent(new ComponentName(packageName, activityName));
        try {
            // Failures such as ActivityNotFoundException are logged, not thrown.
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            log(TAG, "launchApp " + packageName + "/" + activityName + " " + e);
        }
    }
}
