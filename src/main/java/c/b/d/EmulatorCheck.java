/*
 * Guesses whether the app runs on an emulator from the build fingerprint, model, manufacturer,
 * hardware, product, brand and device strings; the constructor keeps no Context.
 */
package c.b.d;

import android.content.Context;
import android.os.Build;

/** Tells an emulator from a device by android.os.Build's fields. */
public class EmulatorCheck {
    public EmulatorCheck(Context context) {
    }

    public boolean isEmulator() {
        // Any one match is enough; for the last test, brand and device must both start with
        // "generic".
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
