/*
 * Checks MainActivity's device helpers under Robolectric by starting a fresh activity per test
 * through GameHarness.start() and faking the device around it with Robolectric shadows, secure
 * settings and package-manager data. Some tests lower the API level by writing
 * Build.VERSION.SDK_INT through reflection. The value is static, so restoreSdk sets it back to 35
 * after every test and no later test sees a lowered level. Every expectation is an assertion on
 * MainActivity's public results or on the intents it started, which the shadow activity records.
 */
package com.dordania.activity;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;

import c.b.d.SignUtil;

public class DeviceJobsTest extends GameHarness {
    /**
     * Absolute path of a real file under target, used as an APK on disk: checkHasInstallAPK must
     * find it, and installAPK must serve exactly its bytes.
     */
    private static final File APK = new File("target/resources.ap_").getAbsoluteFile();

    /**
     * The new level stays in force until restoreSdk or another call to sdk, because SDK_INT is a
     * static field and every later read sees it.
     */
    private static void sdk(int level) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    /**
     * Tests that never call sdk expect level 35 behaviour, such as the two media permissions for
     * storage, so the level is reset after each test.
     */
    @After
    public void restoreSdk() {
        sdk(35);
    }

    @Test
    public void toastAndClipboard() {
        MainActivity activity = start();
        activity.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // Before anything is copied the clipboard text is expected to be an empty string, not
        // null.
        assertEquals("", activity.getTextFromClipboard());
        activity.copyTextToClipboard("code 123");
        assertEquals("code 123", activity.getTextFromClipboard());
    }

    @Test
    public void networkTypeFollowsTheActiveNetwork() {
        MainActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each connected type is made the active network in turn and must give its own name, WIFI
        // or MOBILE; with no active network at all the answer must be NONE.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    type, 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE", activity.GetNetworkType());
        }
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("NONE", activity.GetNetworkType());
    }

    @Test
    public void deviceIdentifiers() throws Exception {
        MainActivity activity = start();
        // The ANDROID_ID written into the faked secure settings is what getDeviceId_2 must return
        // unchanged.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", activity.getDeviceId_2());
        String royalId = activity.genRoyalID();
        // genRoyalID must repeat its value while ANDROID_ID stays the same and change once
        // ANDROID_ID changes to ffff.
        assertEquals(royalId, activity.genRoyalID());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "ffff");
        assertNotEquals(royalId, activity.genRoyalID());

        assertEquals(Build.MODEL, new JSONObject(activity.getDeviceInfo()).getString("model"));
        // The UUID must be 36 lower-case hex digits and dashes, and a second freshly started
        // activity must get the same UUID and GAID, so both outlive a single activity.
        assertTrue(activity.getUUID().matches("[0-9a-f-]{36}"));
        assertEquals(activity.getUUID(), start().getUUID());
        assertEquals(activity.getGAID(), start().getGAID());
        // Accepts an empty string or upper-case hex pairs joined by colons, for example
        // 02:00:00:00:00:00.
        assertTrue(activity.getMACAddress().matches("(([0-9A-F]{2}:)+[0-9A-F]{2})?"));
        assertEquals(Environment.getExternalStorageDirectory().getPath(), activity.getSDCardPath());
    }

    @Test
    public void emulatorIsToldByBuildValues() {
        // Robolectric's default build values must not count as an emulator, while changing only
        // the fingerprint to this emulator-style value must make a new activity report one.
        assertFalse(start().isEmulator());
        ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64/emu64a:14/UE1A/11:userdebug/dev-keys");
        assertTrue(start().isEmulator());
    }

    @Test
    public void apkChecksAndInstall() throws Exception {
        MainActivity activity = start();
        // The result is a number, not a boolean: 1 for an existing file and 0 for a missing path.
        assertEquals(1, activity.checkHasInstallAPK(APK.getPath()));
        assertEquals(0, activity.checkHasInstallAPK("/no/such/file.apk"));

        activity.installAPK(APK.getPath());
        // The install intent must carry a content URI rather than a file path, grant read access
        // to it, and the provider behind that URI must return the whole file, checked by comparing
        // its byte count with the file length.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("content", intent.getData().getScheme());
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try (InputStream in = activity.getContentResolver().openInputStream(intent.getData())) {
            assertEquals(APK.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void launchAppAndStorePage() {
        MainActivity activity = start();
        // With a class name given, exactly that component is started; lauchApp for a package that
        // isn't installed and an empty class name must start nothing.
        activity.launchApp("com.other", "com.other.Main");
        assertEquals("com.other.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.lauchApp("com.missing", "");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With checkActivities(true), starting an intent that no activity resolves fails, so
        // registering a ResolveInfo for the Play web link is what lets gotoAPPStore start it; the
        // test expects that link, with id=com.x, as the started data.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.x"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        activity.gotoAPPStore("com.x");
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void signatureCheck() throws Exception {
        MainActivity activity = start();
        // With the package's own signatures the check fails, yet the running activity must not be
        // finishing.
        assertFalse(activity.checkPackageIsNormal());
        assertFalse(activity.isFinishing());
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.dordania").signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        // After the package's signature is replaced by the three bytes 1, 2, 3, SignUtil must
        // accept it against this fingerprint while checkPackageIsNormal still reports false.
        assertTrue(new SignUtil(activity, "70:37:80:71:98:C2:2A:7D:2B:08:07:37:1D:76:37:79:A8:4F:DF:CF").isSignValid());
        assertFalse(activity.checkPackageIsNormal());
        // Only the activity started after CHANNEL_ID is set to speedChannel must be finishing; the
        // one started earlier, with the same failed check, was not.
        setChannel("speedChannel");
        assertTrue(start().isFinishing());
    }

    @Test
    public void permissions() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        assertFalse(activity.checkNotificationPermission());
        activity.requestNotificationPermissionOnly();
        // Request codes are fixed: 1 for notifications and 4 for phone state, while storage at API
        // 35 asks for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO together.
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        activity.requestPhoneStatePermissionOnly();
        assertEquals(4, shadow.getLastRequestedPermission().requestCode);
        activity.requestStoragePermissionOnly();
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES, READ_MEDIA_VIDEO}, shadow.getLastRequestedPermission().requestedPermissions);

        // Granting READ_MEDIA_IMAGES alone is not enough: storage counts as granted only once
        // READ_MEDIA_VIDEO is granted too.
        shadowOf(activity.getApplication()).grantPermissions(READ_MEDIA_IMAGES, POST_NOTIFICATIONS, READ_PHONE_STATE);
        assertFalse(activity.checkStoragePermission());
        assertTrue(activity.checkNotificationPermission() && activity.checkPhoneStatePermission());
        shadowOf(activity.getApplication()).grantPermissions(READ_MEDIA_VIDEO);
        assertTrue(activity.checkStoragePermission());
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ_MEDIA_VIDEO, true);
        assertTrue(activity.shouldShowStoragePermissionRationale());

        // At API 30 storage asks for READ_EXTERNAL_STORAGE instead, which was never granted, so
        // checkStoragePermission turns false although both media permissions are held; the
        // notification request at this level only has to not throw.
        sdk(30);
        activity.requestNotificationPermissionOnly();
        activity.requestStoragePermissionOnly();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
        assertFalse(activity.checkStoragePermission());
    }

    @Test
    public void notificationSettingsScreen() throws Exception {
        MainActivity activity = start();
        // openNotificationSettings is private and reached through reflection; at API 35 it must
        // pass the package in the APP_PACKAGE extra, at API 24 as a package: data URI instead.
        Method open = MainActivity.class.getDeclaredMethod("openNotificationSettings");
        open.setAccessible(true);
        open.invoke(activity);
        assertEquals("com.dordania", shadowOf(activity).getNextStartedActivity().getStringExtra("android.provider.extra.APP_PACKAGE"));
        sdk(24);
        open.invoke(activity);
        assertEquals("package:com.dordania", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
