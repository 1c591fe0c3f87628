package c.b.d;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** Checks the app's signing certificate against the expected SHA-1 fingerprint. */
public class SignUtil {
    private final Context context;
    private final String sha1;

    public SignUtil(Context context, String sha1) {
        this.context = context;
        this.sha1 = sha1;
    }

    /** True only when the SHA-1 of a signing certificate, as AA:BB:.. upper-case hex, is sha1. */
    public boolean isSignValid() {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                if (Util.hex(MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())).equals(sha1)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Util.log("SignUtil", "checkPackageSign " + e);
        }
        return false;
    }

    public void finishIfInvalid() {
        if (!isSignValid()) {
            ((Activity) context).finish();
        }
    }
}
