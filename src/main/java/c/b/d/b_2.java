package c.b.d;

import android.content.Context;
import android.os.Build;

/** checkEmulator: tells an emulator from a device by android.os.Build's fields. */
public class b_2 {
    public b_2(Context context) {
    }

    public boolean j() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
