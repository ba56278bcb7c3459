package co.calvotro.clover.MS;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;

/**
 * What a bug report says about the installed app: the fingerprint of its signing certificate and
 * the store that installed it.
 */
public class IntegrityChecker {
    /**
     * The checker holds no state, so an extra instance made by two threads at once behaves the
     * same.
     */
    private static IntegrityChecker instance;

    public static IntegrityChecker getInstance() {
        if (instance == null) {
            instance = new IntegrityChecker();
        }
        return instance;
    }

    /** The SHA-256 fingerprint of the signing certificate, or "unknown". */
    @SuppressWarnings("deprecation")
    public String getSignatureStatus(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] signatures;
            // From API 28 signingInfo holds the signers; the older GET_SIGNATURES path covers
            // earlier versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                // A null signingInfo leads to "unknown" below.
                signatures = info.signingInfo != null ? info.signingInfo.getApkContentsSigners() : null;
            } else {
                signatures = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures == null || signatures.length == 0) {
                return "unknown";
            }
            // Only the first signer is hashed; any others are left out of the report.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two uppercase hex digits with no separator, negative bytes
                // included (-1 gives "FF"); 32 digest bytes make 64 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as an unknown package or a missing algorithm, reports the same
            // "unknown" as having no signer.
            return "unknown";
        }
    }

    /** The package of the store that installed the app, or "unknown" (e.g. installed by hand). */
    @SuppressWarnings("deprecation")
    public String getInstallerStatus(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String installer;
            // getInstallSourceInfo exists from API 30; earlier versions use the older
            // getInstallerPackageName.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installer = pm.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = pm.getInstallerPackageName(context.getPackageName());
            }
            // A null installer, as for an app installed by hand, reports "unknown".
            return installer != null ? installer : "unknown";
        } catch (Exception e) {
            return "unknown";
        }
    }
}
