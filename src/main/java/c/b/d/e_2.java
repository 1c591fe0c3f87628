package c.b.d;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/** signUtil: checks the app's signing certificate against the expected SHA-1 fingerprint. */
public class e_2 {
    private final Context context;
    private final String sha1;

    public e_2(Context context, String sha1) {
        this.context = context;
        this.sha1 = sha1;
    }

    /** True only when the SHA-1 of a signing certificate, as AA:BB:.. upper-case hex, is sha1. */
    public boolean h() {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            for (Signature signature : signatures) {
                if (g_2.hex(MessageDigest.getInstance("SHA-1").digest(signature.toByteArray())).equals(sha1)) {
                    return true;
                }
            }
        } catch (Exception e) {
            g_2.a("e_2", "checkPackageSign " + e);
        }
        return false;
    }

    /** Closes the app when the signature is not the expected one. */
    public void g() {
        if (!h()) {
            ((Activity) context).finish();
        }
    }
}
