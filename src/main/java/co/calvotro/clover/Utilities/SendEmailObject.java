/*
 * Opens a mail composer with recipients, subject, body and an optional attached file. A file is
 * turned into a content URI through FileProvider. The package manager is then asked for activities
 * that handle message/rfc822 sends; the first of two specific mail packages found is targeted
 * directly and granted access to the URI. If neither is found, or launching it throws, a chooser
 * is shown instead. putEmailExtras fills both kinds of intent the same way.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class SendEmailObject {


    public static void sendEmail(Context context, String subject, String body, String[] recipients) {
        // A null file skips URI creation and any permission grant.
        sendEmailWithAttachment(context, null, subject, body, recipients);

    }

    public static void sendEmailWithAttachment(Context context, File file, String subject, String body, String[] recipients) {
        Uri attachment = null;
        if (file != null) {
            // The file stays readable by this app only; mail apps open it through the content URI
            // and the granted URI permission. The authority string must
            // match the FileProvider declared in the manifest, or getting the URI fails.
            file.setReadable(true, true);
            attachment = FileProvider.getUriForFile(context, "co.calvotro.fileprovider", file);
        }

        // Becomes true only when one of the two preferred packages is found, together with the
        // package and activity name to target.
        boolean returnValue = false;
        String packageName = null;
        String className = null;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER | PackageManager.MATCH_DEFAULT_ONLY);
        // Packages are checked in the order the package manager returns them; whichever preferred
        // one comes first wins, through the break.
        for (ResolveInfo info : matches) {
            String pkg = info.activityInfo.packageName;
            if ("com.android.email".equals(pkg)) {
                packageName = info.activityInfo.packageName;
                className = info.activityInfo.name;
                returnValue = true;
                if (file != null) {
                    // The explicit grant gives the chosen package access to the URI independent of
                    // the flags on the intent.
                    context.grantUriPermission(packageName, attachment, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                break;
            } else if ("com.google.android.gm".equals(pkg)) {
                packageName = info.activityInfo.packageName;
                className = info.activityInfo.name;
                returnValue = true;
                if (file != null) {
                    context.grantUriPermission(packageName, attachment, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                break;
            }
        }
        if (returnValue) {
            try {
                intent.setClassName(packageName, className);
                intent = putEmailExtras(intent, recipients, subject, body, attachment);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                startEmailChooser(context, recipients, subject, body, attachment);
            }

        } else {
            startEmailChooser(context, recipients, subject, body, attachment);

        }
    }

    private static void startEmailChooser(Context context, String[] recipients, String subject, String body, Uri attachment) {
        Intent intent;
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent = putEmailExtras(intent, recipients, subject, body, attachment);
        context.startActivity(Intent.createChooser(intent, "Send Mail"));
    }


    /**
     * Mutates and returns the given intent; with an attachment it also adds read and persistable
     * grant flags so the receiving app can open the content URI.
     */
    private static Intent putEmailExtras(Intent intent, String[] recipients, String subject, String body, Uri attachment) {
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);

        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }
        return intent;
    }

}
