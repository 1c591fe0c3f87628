/*
 * Hosts the Unity player in a Firebase messaging activity and gives it public methods for runtime
 * permissions, device and app details, and helpers for Google sign-in and billing, the oppoHelper
 * SDK, the clipboard, APK install and the photo album. onCreate builds util, the emulator check,
 * screenShotHelper, signUtil and the float button, in that order. It then chooses the channel
 * helpers from the CHANNEL_ID manifest metadata, registers the foreground/background listener and
 * runs the signature check. Results that arrive later, an extraData link parameter and a picked
 * photo, are pushed to the Unity GameManager object with UnitySendMessage. onDestroy ends the
 * Google connection, unregisters the listener and stops screenShotHelper, so all three must have
 * been set up in onCreate.
 */
package com.dordania.activity;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Base64;

import c.b.a.AppFrontBackHelper;
import c.b.a.FloatButton;
import c.b.a.ScreenShotHelper;
import c.b.d.Channel;
import c.b.d.EmulatorCheck;
import c.b.d.IntentLog;
import c.b.d.PhotoAlbum;
import c.b.d.SignUtil;
import c.b.d.Util;

import com.google.firebase.MessagingUnityPlayerActivity;
import com.dordania.firebase.FirebaseMsg;
import com.dordania.google.GoogleManager;
import com.dordania.oppo.OppoHelper;
import com.unity3d.player.UnityPlayer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * mUnityPlayer, used in redrawView, is not declared here and comes from the superclass.
 */
public class MainActivity extends MessagingUnityPlayerActivity {
    private static final String TAG = "HYSMainActivity";
    /**
     * Empty until a VIEW intent carries extraData, and reset to empty by clearBrowserParams.
     */
    public static String browserParams  = "";
    /**
     * The last VIEW intent handled in onFront, compared by reference so the same intent object is
     * not sent to Unity again on later returns to the foreground.
     */
    private Intent browserIntent;
    /**
     * Read from manifest metadata by getChannelId and reassigned in both channelInit and
     * checkPackageSign.
     */
    private String channelId;

    private Application application;
    private Bundle savedInstance;
    private FloatButton createBackButtonHelper;
    private ScreenShotHelper screenShotHelper;
    private SignUtil signUtil;
    private AppFrontBackHelper appFrontBackhelper;
    private Util util;
    private Vibrator mVibrator01;
    private EmulatorCheck checkEmulator;
    /**
     * Created only for the Google and speed channels and null otherwise, which is why each Google
     * method and onActivityResult checks it before use.
     */
    private GoogleManager googleManager;
    /**
     * Created only for Channel.OppoChannel; the oppo* methods call it with no null check, so they
     * may be called only when CHANNEL_ID matches that channel.
     */
    private OppoHelper oppoHelper;

    // 相关权限请求码
    private final int PERMISSION_REQUEST_CODE_POST_NOTIFICATIONS = 1;
    /**
     * Codes 2 and 3 share values with the activity-result codes used in onActivityResult, but
     * permission results arrive in onRequestPermissionsResult, so they never mix.
     */
    private final int PERMISSION_REQUEST_CODE_READ_PHONE_STATE = 2;
    private final int PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE = 3;
    private final int PERMISSION_REQUEST_CODE_READ_PHONE_STATE_ONLY = 4;
    private final int PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE_ONLY = 5;
    private final int PERMISSION_REQUEST_CODE = 6;

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
     * versions request nothing here; the answer comes back with code 1.
     */
    private void RequestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE_POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * Collects denied permissions so they go out in one dialog under code 6; as written, only
     * POST_NOTIFICATIONS on Android 13+ can enter the list.
     */
    private void RequestPermission() {
        List<String> permissionList = new ArrayList<>();
        // 判断通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        // 有权限没有通过，需要申请
        if (!permissionList.isEmpty()) {
            Util.log(TAG, "RequestReadStoragePermission needPermissionList size  =" + permissionList.size());

            // 请求权限
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                requestPermissions(permissionList.toArray(new String[0]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Below Android 6 (M), permissions are granted at install, so only 6+ can show a dialog; the
     * answer arrives with code 4.
     */
    private void RequestReadPhoneStatePermission() {
        // 判断权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED)
                //请求权限
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE_READ_PHONE_STATE_ONLY);
        }
    }

    /**
     * Android 6 to 12 ask for READ_EXTERNAL_STORAGE. From 13 that permission is replaced by
     * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and any denied ones are asked for together. Both
     * branches use code 5, and below 6 nothing happens.
     */
    private void RequestReadStoragePermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Util.log(TAG,"RequestReadStoragePermission READ_EXTERNAL_STORAGE =" + (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED));
            Util.log(TAG,"RequestReadStoragePermission WRITE_EXTERNAL_STORAGE =" + (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED));
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                // 申请读外部存储权限
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE_ONLY);
            }
        }
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            Util.log(TAG,"RequestReadStoragePermission READ_MEDIA_IMAGES =" + (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED));
            Util.log(TAG,"RequestReadStoragePermission READ_MEDIA_VIDEO =" + (checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_DENIED));
            List<String> permissionList = new ArrayList<>();

            // 判断权限
            if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            }

            if (checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
            }

            // 有权限没有通过，需要申请
            if (!permissionList.isEmpty()) {
                Util.log(TAG, "RequestReadStoragePermission permissionList size  =" + permissionList.size());
                //请求权限
                requestPermissions(permissionList.toArray(new String[0]), PERMISSION_REQUEST_CODE_READ_EXTERNAL_STORAGE_ONLY);
            }
        }
    }

    /**
     * Returns true below Android 6 because the permission is then granted at install.
     */
    public boolean checkPhoneStatePermission()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED)
                return false;
        }

        return true;
    }

    // 检查权限
    public boolean checkStoragePermission() {
        // On Android 13+ both media permissions must be granted, so images granted with video
        // denied gives false. The 6 to 12 branch returns early and is not logged; below 6 the
        // value stays true.
        boolean permissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                return PackageManager.PERMISSION_GRANTED == checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            else {
                boolean permissionImagesGranted = checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
                boolean permissionVideoGranted = checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
                permissionGranted = permissionImagesGranted && permissionVideoGranted;
            }
        }
        Util.log(TAG,"checkStoragePermission permissionGranted =" + permissionGranted);
        return permissionGranted;
    }

    /**
     * Android 13+ checks the runtime permission. Android 7 to 12 have no such permission, so
     * NotificationManager reports whether the user turned the app's notifications off. Below 7 the
     * result is true.
     */
    public boolean checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            return notificationManager.areNotificationsEnabled();
        }
        return true;
    }

    /**
     * shouldShowRequestPermissionRationale is true after a plain denial and false both before the
     * first request and after "don't ask again", so false alone cannot tell those apart.
     */
    public boolean shouldShowPhoneStatePermissionRationale() {
        boolean rejectState = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            rejectState = shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE);
        }
        Util.log(TAG,"shouldShowPhoneStatePermissionRationale rejectState =" + rejectState);
        return rejectState;
    }

    /**
     * On Android 13+ the result is true if either media permission would show a rationale.
     */
    public  boolean shouldShowStoragePermissionRationale() {
        boolean rejectState = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                rejectState = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            else {
                boolean rejectImageState = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                boolean rejectVideoState = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO);
                rejectState = rejectImageState || rejectVideoState;
            }
        }
        Util.log(TAG,"shouldShowStoragePermissionRationale rejectState =" + rejectState);
        return rejectState;
    }

    public boolean shouldShowNotificationPermissionRationale() {
        boolean rejectState = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rejectState = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
        }
        Util.log(TAG,"shouldShowPhoneStatePermissionRationale rejectState =" + rejectState);
        return rejectState;
    }

    /**
     * Takes a full permission name such as Manifest.permission.CAMERA
     * ("android.permission.CAMERA") and gives false below Android 6.
     */
    public boolean shouldShowPermissionRationaleWithPermission(String permission) {
        boolean rejectState = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            rejectState = shouldShowRequestPermissionRationale(permission);
        }
        Util.log(TAG,"shouldShowPermissionRationaleWithPermission permission =" + permission + "; rejectState = " + rejectState);
        return rejectState;
    }

    /**
     * Registers on the Application, so application and screenShotHelper must already be set, as
     * onCreate does, because both callbacks write screenShotHelper.inBackground.
     */
    private void listenFrontBack() {
        appFrontBackhelper = new AppFrontBackHelper();
        // 注册
        appFrontBackhelper.register(application, new AppFrontBackHelper.Listener() {
            @Override
            public void onFront() {
                Util.log("info", "切换到前台");
                // screenShotHelper reads this flag to know the app is visible again.
                screenShotHelper.inBackground = false;
                // 从浏览器传过来的参数
                Intent intent = getIntent();
                // Only a VIEW intent not yet handled is read. Example: a link whose query is
                // extraData=abc sends "abc" on the first return to the foreground, and later
                // returns with the same intent object send nothing.
                if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent != browserIntent) {
                    browserIntent = intent;
                    Uri uri = intent.getData();
                    if (uri != null)
                    {
                        // getQueryParameter returns the decoded value, or null when the key is
                        // absent.
                        String str = uri.getQueryParameter("extraData");
                        if(str != null)
                        {
                            // browserParams is static, so it outlives this activity instance and
                            // stays until clearBrowserParams. Each link is sent once. If the uri
                            // has no extraData, the previous value is kept and nothing is sent.
                            browserParams = str;
                            Util.log("---------从浏览器传过来的参数：", "-----browserParams:"+browserParams);
                            // Unity gets the value in GameManager.OnAndroidUrlFocusCallBack and
                            // can read it again through getBrowserParams.
                            UnityPlayer.UnitySendMessage("GameManager", "OnAndroidUrlFocusCallBack", browserParams);
                        }
                    }
                }
            }

            @Override
            public void onBack() {
                Util.log("info", "切换到后台");
                // Set when the helper reports the app went to the background.
                screenShotHelper.inBackground = true;
            }
        });
    }

    public void SetFloatActionButtonState(int state) {
        createBackButtonHelper.setState(state);
    }

    public String GetNetworkType(){
        return util.getNetworkType(this);
    }

    public void SetFloatBtnState(String[] btnCodes) {
        createBackButtonHelper.setButtons(btnCodes);
    }

    public boolean checkPackageIsNormal() {
        return signUtil.isSignValid();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helpers below take this activity as context, so they are created after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        savedInstance = savedInstanceState;
        application = getApplication();

        util = new Util(this);
        checkEmulator = new EmulatorCheck(this);
        screenShotHelper = new ScreenShotHelper(this);
        // signUtil is built with this fixed string and is used by both checkPackageIsNormal and
        // checkPackageSign.
        signUtil = new SignUtil(this,"8E:02:6F:E0:C3:6C:6F:E1:30:E4:79:36:42:BC:75:A3:A6:C2:76:E6");
        createBackButtonHelper = new FloatButton(this);

        Intent intent = getIntent();
        // Both the launch intent and later intents from onNewIntent are passed to IntentLog.log.
        if (null != intent) {
            IntentLog.log(intent);
        }

        // channelInit must run before anything uses googleManager or oppoHelper; checkPackageSign
        // reads CHANNEL_ID again on its own.
        channelInit();
        listenFrontBack();
        checkPackageSign();
    }

    /**
     * A CHANNEL_ID that matches none of the three Channel names leaves both helpers null.
     */
    public void channelInit() {
        channelId = getChannelId();
        // The metadata must equal the Channel constant's toString text exactly, with the same
        // case.
        if(channelId.equals(Channel.GoogleChannel.toString()) || channelId.equals(Channel.speedChannel.toString())) {
            googleManager = new GoogleManager(this);
        } else if(channelId.equals(Channel.OppoChannel.toString())) {
            oppoHelper = new OppoHelper();
        }
    }

    public void checkPackageSign() {
        channelId = getChannelId();
        // Only the speed channel calls finishIfInvalid; other channels run without this check.
        if(channelId.equals(Channel.speedChannel.toString())) {
            signUtil.finishIfInvalid();
        }
    }

    public int checkHasInstallAPK(String apkPath) {
        return util.checkInstalled(apkPath);
    }

    /**
     * Does the same as launchApp; both forward to util.launchApp.
     */
    public void lauchApp(String packageName,String activityName) {
        util.launchApp(packageName,activityName);
    }

    /**
     * 相册选择照片
     *
     */
    public void openPhotoAlbum() {
        PhotoAlbum.open(this);
    }

    public void launchApp(String packageName,String activityName) {
        util.launchApp(packageName,activityName);
    }

    public void installAPK(String filePath) {
        util.installApk(filePath);
    }

    public String getSDCardPath() {
        return util.getSDCardPath();
    }

    public String getAbsolutePath() {
        return getFilesDir().getAbsolutePath();
    }

    /**
     * Returns "" when the package manager, the app info or the metadata bundle is missing, or when
     * the lookup throws. If the bundle exists without a CHANNEL_ID key, String.valueOf turns the
     * null into the text "null".
     */
    public String getChannelId() {
       String channelId = "";
        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // metaData.get returns the typed value, so an integer entry 3 becomes "3".
                        channelId = String.valueOf(applicationInfo.metaData.get("CHANNEL_ID"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelId;
    }

    public String getDeviceId_2() {
        return util.getAndroidId();
    }

    public int getAndroidSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    public String getDeviceLanguage() {
        // Locale.toString gives language and country joined by an underscore, for example "en_US".
        Locale locale = Locale.getDefault();
        return locale.toString();
    }

    public void showToast(String message) {
        util.showToast(message);
    }

    public void gotoAPPStore(String packageName) {
        util.openStorePage(packageName);
    }

    public String getDeviceInfo() {
        return util.getDeviceInfo();
    }

    public boolean isEmulator() {
        return checkEmulator.isEmulator();
    }
    public String getGAID(){return util.getGAID();}
    public String getUUID(){return util.getUUID();}
    public String getMACAddress(){return util.getMACAddress();}
    public String genRoyalID(){return util.genRoyalID();}

    /**
     * Returns "" when no link has set a value or after clearBrowserParams.
     */
    public String getBrowserParams(){

        return browserParams;
    }

    public void clearBrowserParams(){

        browserParams = "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant results are only logged and nothing is sent to Unity, so callers learn the outcome
        // by calling the check*Permission methods.
        Util.log(TAG, "onRequestPermissionsResult requestCode = " + requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Util.log("onActivityResult", "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode + "  data:" + data);
        // Permission requests do not come back here, so code 1 does not clash with
        // PERMISSION_REQUEST_CODE_POST_NOTIFICATIONS.
        if (requestCode == 1) {// 调用系统相册返回
            // When the picker is cancelled data is null, and Unity receives nothing.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            String retUrl = null;
            String methodName = null;
            // From Android 10 (Q) the picked uri is read through the ContentResolver and sent to
            // GameManager.GetImageBytes as Base64 JPEG bytes; older versions resolve a file path
            // and send it to GetImagePath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver cr = this.getContentResolver();
                Bitmap bitmap = null;
                // try-with-resources closes the stream; any failure while opening or decoding
                // leaves bitmap null, and the method returns below.
                try (InputStream in = cr.openInputStream(uri)) {
                    bitmap = PhotoAlbum.decode(in);
                } catch (Exception e) {
                    Util.log("onActivityResult", "InputStream exception:" + uri);
                    e.printStackTrace();
                }

                if (bitmap == null) {
                    Util.log("onActivityResult", "bitmap is null");
                    return;
                }

                // Base64.DEFAULT breaks lines every 76 characters, so the Unity side must accept
                // newlines in the text.
                retUrl = Base64.encodeToString(PhotoAlbum.toJpeg(bitmap), Base64.DEFAULT);
                methodName = "GetImageBytes";
            } else {
                retUrl = PhotoAlbum.getPath(this, uri);
                Util.log("photoPick", "imagePath:" + retUrl);
                if (retUrl == null) {
                    return;
                }
                methodName = "GetImagePath";
            }

            // Both methodName and retUrl are set on every path that reaches this call.
            UnityPlayer.UnitySendMessage("GameManager", methodName, retUrl);
        }
        else if (requestCode == 2){
            // Code 2 comes from requestGoogleSignIn; data is passed through even when null.
            if (googleManager != null) {
                googleManager.onSignInResult(data);
            }
        }
    }

    public String getTextFromClipboard(){
        return util.getClipboardText();
    }

    public void copyTextToClipboard(String text){
        util.copyToClipboard(text);
    }

    public void oppoSdkInit() {
        oppoHelper.sdkInit(this);
    }

    public void oppoDoLogin() {
        oppoHelper.doLogin();
    }

    public void oppoDoPay(String paramStr) {
        oppoHelper.doPay(paramStr);
    }

    /**
     * invalidate only schedules a redraw of the Unity view; it does not draw at once.
     */
    public void redrawView() {
        //重绘unity
        mUnityPlayer.getView().invalidate();
    }

    @Override
    public void onDestroy() {

        // appFrontBackhelper and screenShotHelper are set in onCreate, so neither is null here,
        // unlike googleManager.
        super.onDestroy();
        if (googleManager != null) {
            googleManager.endConnection();
        }
        //注销
        appFrontBackhelper.unregister(application);

        screenShotHelper.stop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Each intent delivered to this running activity is logged the same way as the launch
        // intent.
        super.onNewIntent(intent);
        if (null != intent) {
            IntentLog.log(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A token is requested on every resume, not only on the first start.
        reqFirebaseToken();
    }

    public void reqFirebaseToken() {
        FirebaseMsg.requestToken();
    }

    public void subscribeFirebaseTopic(String topic)
    {
        FirebaseMsg.subscribe(topic);
    }

    public void unsubscribeFirebaseTopic(String topic)
    {
        FirebaseMsg.unsubscribe(topic);
    }

    public void requestPhoneStatePermissionOnly()
    {
        Util.log(TAG, "requestPhoneStatePermissionOnly");
        RequestReadPhoneStatePermission();
    }

    public void requestStoragePermissionOnly()
    {
        Util.log(TAG, "requestStoragePermissionOnly");
        RequestReadStoragePermission();
    }

    public void requestNotificationPermissionOnly()
    {
        Util.log(TAG, "requestNotificationPermissionOnly");
        RequestNotificationPermission();
    }

    /**
     * The "package:" uri opens the settings page of this app, where the user can grant permissions
     * after "don't ask again".
     */
    private void openAppDetailsSettings() {
        Intent intent = new Intent();
        //获取SDK版本
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        Uri uri;
        uri = Uri.parse("package:" + this.getPackageName());

        intent.setData(uri);

        startActivity(intent);

    }

    /**
     * Android 8+ opens the app's notification page directly. Versions 6 to 7.1 (above
     * LOLLIPOP_MR1, API 22) open the app details page, and 5.1 and older open general settings.
     */
    private void openNotificationSettings() {
        Intent intent = new Intent();
        //获取SDK版本
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());
        } else if (sdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            openAppDetailsSettings();
            return;
        } else {
            intent.setAction(Settings.ACTION_SETTINGS);
        }
        startActivity(intent);

    }

    /**
     * Does nothing on channels without googleManager.
     */
    public void requestGoogleSignIn() {
        if (googleManager != null) {
            // 请求码 2 在 onActivityResult 中交给 googleManager 处理
            googleManager.signIn(2);
        }
    }

    public void requestGoogleSignOut() {
        if (googleManager != null) {
            googleManager.signOut();
        }
    }

    /**
     * productType and productId are passed unchanged to googleManager.pay; on other channels the
     * call does nothing.
     */
    public void requestGooglePlayPay(String productType, String productId ) {
        if (googleManager != null) {
            googleManager.pay(productType, productId);
        }
    }

    public void requestGooglePlayQuery(String productType) {
        if (googleManager != null) {
            googleManager.queryPurchases(productType);
        }
    }

    /**
     * The purchaseToken is handed to googleManager.consume; nothing happens when googleManager is
     * null.
     */
    public void requestGooglePlayConsume(String purchaseToken) {
        if (googleManager != null) {
            googleManager.consume(purchaseToken);
        }
    }

    /**
     * Like the other Google calls, this is a no-op unless the channel created googleManager.
     */
    public void requestGoogleReviewManager() {
        if (googleManager != null) {
            googleManager.requestReview();
        }
    }

    /**
     * Returns PhotoAlbum.save's result, so the caller learns whether the bytes were stored.
     */
    public boolean saveToPhotoAlbum(byte[] bytes) {
        return PhotoAlbum.save(this, bytes);
    }


}
