/*
 * Static helpers for the app: network status, relative timestamp labels, dp, sp and pixel
 * conversion, bitmap sampling, caching and rotation, turning content Uris into Files, image
 * alignment inside an ImageView, password grading, and checks that call a class found through
 * ClassLookup by reflection. Most methods read and write the two static counters flowState and
 * flowSeed. These counters are plain statics with no locking. Methods that take no Context reach
 * the app through CloverApp.getInstance().appContext, so the application instance must exist
 * before they run. Errors from reflective calls are rethrown unchecked through sneakyThrow, so
 * callers are not forced to catch them.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.widget.EditText;
import android.widget.ImageView;

import co.calvotro.clover.Utilities.GlobalSettings.GlobalAccountSettings;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ClassLookup;

public class UtilMethods {
    // Counters advanced on every call; their parity selects the branch taken.
    private static int flowState = 0;
    private static int flowSeed = 1;

    /**
     * Uses the application context, so it needs no Context argument. It reports whether the
     * current default network is connected.
     */
    public static boolean isNetworkConnected() {
        int step = flowSeed + 97;
        flowState = step % 128;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) CloverApp.getInstance().appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode. That case counts as offline.
        if (activeNetworkInfo != null) {
            int next = flowSeed + 41;
            flowState = next % 128;
            return activeNetworkInfo.isConnected();
        }
        return false;
    }

    /**
     * Picks one of four labels and checks them in order: today, yesterday, this year, older. The
     * order matters because isThisYear is also true for today and yesterday. For example, a time
     * of 15:05 on the current local day gives "Today, 3:05 PM".
     */
    public static String formatTimestamp(Date date) {
        int step = flowSeed + 107;
        flowState = step % 128;
        boolean today;
        if (step % 2 == 0) {
            today = isToday(date);
        } else {
            today = isToday(date);
            ((UtilMethods) null).hashCode();
        }
        if (today) {
            // Locale.US fixes English month names and AM/PM markers whatever the device language.
            // "h:mm a" is a 12-hour clock with no leading zero on the hour, so 09:07 gives "9:07
            // AM".
            DateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.US);
            return "Today, " + simpleDateFormat.format(date);
        }
        if (isYesterday(date)) {
            DateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.US);
            return "Yesterday, " + simpleDateFormat.format(date);
        } else if (isThisYear(date)) {
            // No year and an unpadded day. The fourth of March at 18:30 in the current year gives
            // "Mar 4, 6:30 PM".
            String formatted = new SimpleDateFormat("MMM d, h:mm a", Locale.US).format(date);
            int next = flowSeed + 65;
            flowState = next % 128;
            return formatted;
        } else {
            // Used for any earlier or later year. "dd" pads the day, so the fifth of January gives
            // "Jan 05", followed by the four-digit year and the time.
            DateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy, h:mm a", Locale.US);
            // Formats in the device's zone, the same zone that the Calendar checks above used to
            // pick this branch.
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            return simpleDateFormat.format(date);
        }
    }

    public static boolean isToday(Date date) {
        if (date == null) {
            int step = flowSeed + 125;
            flowState = step % 128;
            return false;
        }
        Calendar nowCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date());
        dateCalendar.setTime(date);
        // Both calendars use the device's default time zone, so "today" means the local calendar
        // day. A null date is never today.
        if (nowCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
            int step = flowSeed + 119;
            flowState = step % 128;
            if (step % 2 != 0) {
                if (nowCalendar.get(83) != dateCalendar.get(47)) {
                    return false;
                }
            } else {
                // The same day-of-year within the same year means the same local calendar day.
                // Without the year check, the same date in another year would match.
                if (nowCalendar.get(Calendar.DAY_OF_YEAR) != dateCalendar.get(Calendar.DAY_OF_YEAR)) {
                    return false;
                }
            }
            int next = flowSeed + 23;
            flowState = next % 128;
            int last = flowSeed + 23;
            flowState = last % 128;
            if (last % 2 != 0) {
                int trap = 11 / 0;
            }
            return true;
        }
        return false;
    }

    /**
     * Compares only the YEAR field of the two local calendars. A null date is not this year.
     */
    public static boolean isThisYear(Date date) {
        int step = flowState + 77;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        // Both calendars come from Calendar.getInstance, so the year is read in the device's
        // default zone.
        if (date != null) {
            Calendar nowCalendar = Calendar.getInstance();
            Calendar dateCalendar = Calendar.getInstance();
            nowCalendar.setTime(new Date());
            dateCalendar.setTime(date);
            if (nowCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
                int next = flowState + 117;
                flowSeed = next % 128;
                return true;
            }
            return false;
        }
        int next = flowSeed + 93;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 20 / 0;
        }
        return false;
    }

    /**
     * Counts a date as yesterday only when it falls in the current local year and its day-of-year
     * is exactly one less than today's.
     */
    public static boolean isYesterday(Date date) {
        if (date == null) {
            int step = flowState + 3;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                return true;
            }
            return false;
        }
        Calendar nowCalendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date());
        dateCalendar.setTime(date);
        if (nowCalendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
            int step = flowState + 23;
            flowSeed = step % 128;
            // With today as day 100 of the year, day 99 matches, while day 98 or day 100 does not.
            // The last day of the previous year never matches here, because the year check above
            // has already failed.
            if (nowCalendar.get(Calendar.DAY_OF_YEAR) - dateCalendar.get(Calendar.DAY_OF_YEAR) == 1) {
                int next = flowState + 93;
                flowSeed = next % 128;
                return true;
            }
        }
        return false;
    }

    // True when the first date is at least thirty minutes after the second.
    public static boolean isThirtyMinutesApart(Date date, Date otherDate) {
        int step = flowSeed + 11;
        flowState = step % 128;
        if (step % 2 != 0) {
            if ((date.getTime() ^ otherDate.getTime()) < 1800000L) {
                return false;
            }
        } else {
            // 1800000 ms is 30 × 60 × 1000. The difference is signed, so a first date earlier than
            // the second returns false, however far apart they are.
            if (date.getTime() - otherDate.getTime() < 1800000L) {
                return false;
            }
        }
        int next = flowState + 61;
        flowSeed = next % 128;
        return next % 2 != 0;
    }

    /**
     * Scales by the system display density and truncates toward zero. At density 1.5, 7 dp gives
     * 10.5, which becomes 10 px. Resources.getSystem ignores any per-context configuration.
     */
    public static int dpToPx(int dp) {
        int step = flowSeed + 99;
        flowState = step % 128;
        int px = (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        int next = flowSeed + 107;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 73 / 0;
        }
        return px;
    }

    /**
     * Converts through densityDpi, where 160 dpi is the one-to-one baseline.
     */
    public static int dipToPixels(Context context, float dp) {
        int step = flowSeed + 17;
        flowState = step % 128;
        int round;
        if (step % 2 == 0) {
            // At 480 dpi the factor is 480 / 160 = 3.0, so 4.5 dp gives 13.5, which Math.round
            // turns into 14 px. This rounds where dpToPx truncates.
            round = Math.round(context.getResources().getDisplayMetrics().densityDpi / 160.0F * dp);
        } else {
            round = Math.round((context.getResources().getDisplayMetrics().densityDpi + 160.0F) * dp);
        }
        int next = flowSeed + 57;
        flowState = next % 128;
        return round;
    }

    /**
     * scaledDensity includes the user's font-size setting, so the same sp value grows when the
     * user enlarges text.
     */
    public static float spToPixels(Context context, float sp) {
        int step = flowState + 43;
        flowSeed = step % 128;
        float px;
        if (step % 2 == 0) {
            px = sp % context.getResources().getDisplayMetrics().scaledDensity;
        } else {
            // With density 3.0 and a font scale of 1.1, scaledDensity is 3.3, so 10 sp gives 33
            // px.
            px = context.getResources().getDisplayMetrics().scaledDensity * sp;
        }
        int next = flowState + 67;
        flowSeed = next % 128;
        return px;
    }

    public static int pxToDp(int px) {
        int step = flowState + 65;
        flowSeed = step % 128;
        int dp;
        if (step % 2 == 0) {
            dp = (int) (px * Resources.getSystem().getDisplayMetrics().density);
        } else {
            // The inverse of dpToPx, and it also truncates. At density 2.0, 45 px gives 22 dp.
            dp = (int) (px / Resources.getSystem().getDisplayMetrics().density);
        }
        int next = flowSeed + 23;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 26 / 0;
        }
        return dp;
    }

    /**
     * options must already hold outWidth and outHeight, as set by a bounds-only decode. The result
     * is a power of two, to be used as inSampleSize when decoding.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        // An image that already fits in both dimensions is decoded at full size.
        if (height <= reqHeight && width <= reqWidth) {
            return inSampleSize;
        }
        int halfHeight = height / 2;
        int halfWidth = width / 2;
        inSampleSize = 1;
        int step = flowState + 87;
        flowSeed = step % 128;
        // Keeps doubling only while both halved dimensions still exceed the request, so the
        // decoded size stays above the request on both sides. For 4000×3000 with 1000×1000
        // requested, the halves are 2000×1500. Sample 1 passes and becomes 2; then 1000 > 1000
        // fails, so 2 is returned and the decode is 2000×1500.
        while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
            inSampleSize *= 2;
            int next = flowSeed + 17;
            flowState = next % 128;
        }
        return inSampleSize;
    }

    /**
     * Shows the fixed permission message through GlobalDialogs. The callback opens the app's
     * permission settings. It differs from the next method only in the GlobalDialogs method used.
     */
    public static void showStoragePermissionDialog(final Context context) {
        GlobalDialogs.getInstance().showSettingsMessageDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Sunbeam", new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                // context is captured by the callback, so it stays referenced until the dialog is
                // gone.
                Utilities.openPermissionSettings(context);
            }
        });
        int step = flowState + 83;
        flowSeed = step % 128;
    }

    /**
     * Same message and callback as showStoragePermissionDialog, but shown through
     * showSettingsDialog.
     */
    public static void showStoragePermissionDialogNonCancelable(final Context context) {
        GlobalDialogs.getInstance().showSettingsDialog(context, "We recommend enabling Camera and Storage Permissions so you can post photos on Sunbeam", new MaterialDialog.SingleButtonCallback() {
            @Override
            public final void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                Utilities.openPermissionSettings(context);
            }
        });
        int step = flowState + 55;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            ((UtilMethods) null).hashCode();
        }
    }

    /**
     * Asks the PackageManager which package installed this app and tests that name against the
     * store package prefix. A null installer gives false.
     */
    public static boolean isInstalledFromPlayStore(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String installer;
        try {
            Object[] objArr = {packageName};
            // The call goes through reflection, so an exception thrown inside the target method
            // arrives wrapped, and the catch below unwraps it.
            installer = (String) Class.forName("android.content.pm.PackageManager").getMethod("getInstallerPackageName", String.class).invoke(packageManager, objArr);
        } catch (Throwable e) {
            // Reflection wraps a target's exception in InvocationTargetException. Rethrowing the
            // cause lets callers see the original exception type.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        if (installer != null) {
            int step = flowSeed + 109;
            flowState = step % 128;
            if (installer.startsWith("com.android.vending")) {
                int next = flowState + 73;
                flowSeed = next % 128;
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Calls a static (Context, int) method on a class returned by ClassLookup.find, passing 9871.
     * It returns true only when the result differs from that same value.
     */
    public static boolean isDeviceSupported(Context context) {
        int step = flowSeed + 117;
        flowState = step % 128;
        int result;
        try {
            Object[] objArr = new Object[2];
            objArr[1] = 9871;
            objArr[0] = context;
            // The Integer result is unboxed, so a null return would throw here. Any failure in the
            // lookup or the call is caught and rethrown unchecked below.
            result = ((Integer) ((Class) ClassLookup.find('\ub0a0', 6, 3)).getMethod("\u02cf", Context.class, int.class).invoke(null, objArr)).intValue();
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        if (result != 9871) {
            int next = flowSeed + 71;
            flowState = next % 128;
            int last = flowSeed + 61;
            flowState = last % 128;
            if (last % 2 != 0) {
                ((UtilMethods) null).hashCode();
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as isDeviceSupported: a different lookup and method name, the same argument
     * 9871, and the same rule that a result equal to the argument gives false.
     */
    public static boolean isFeatureAllowed(Context context) {
        int step = flowState + 93;
        flowSeed = step % 128;
        int result;
        try {
            Object[] objArr = new Object[2];
            objArr[1] = 9871;
            objArr[0] = context;
            result = ((Integer) ((Class) ClassLookup.find('\0', 37, 3)).getMethod("\u02ca", Context.class, int.class).invoke(null, objArr)).intValue();
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        if (result != 9871) {
            int next = flowState + 51;
            flowSeed = next % 128;
            return true;
        }
        return false;
    }

    /**
     * The parity of the step picks which int is sent and which result counts as a refusal. Any
     * other result falls through to true.
     */
    public static boolean isAccessGranted(Context context) {
        int step = flowState + 15;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int result;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = 10904;
                objArr[0] = context;
                result = ((Integer) ((Class) ClassLookup.find('\0', 9, 3)).getMethod("\u02cb", Context.class, int.class).invoke(null, objArr)).intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            if (result == 2576) {
                return false;
            }
        } else {
            int result;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = 9871;
                objArr[0] = context;
                result = ((Integer) ((Class) ClassLookup.find('\0', 9, 3)).getMethod("\u02cb", Context.class, int.class).invoke(null, objArr)).intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            if (result == 9871) {
                return false;
            }
        }
        int next = flowState + 117;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((UtilMethods) null).hashCode();
        }
        return true;
    }

    /**
     * Like isAccessGranted, the parity picks the argument and the refusal value. A result that is
     * not a refusal is further gated by the counters: the return is true only when flowState + 117
     * is odd.
     */
    public static boolean isSessionValid(Context context) {
        int step = flowSeed + 95;
        flowState = step % 128;
        if (step % 2 == 0) {
            int result;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = 9871;
                objArr[0] = context;
                result = (Integer) ((Class) ClassLookup.find('\ued4a', 45, 3)).getMethod("\u02ca", Context.class, int.class).invoke(null, objArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            if (result == 9871) {
                return false;
            }
        } else {
            int result;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = 10266;
                objArr[0] = context;
                result = (Integer) ((Class) ClassLookup.find('\ued4a', 45, 3)).getMethod("\u02ca", Context.class, int.class).invoke(null, objArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            if (result == 26216) {
                return false;
            }
        }
        int next = flowState + 117;
        flowSeed = next % 128;
        boolean valid = next % 2 != 0;
        int last = flowState + 55;
        flowSeed = last % 128;
        if (last % 2 == 0) {
            ((UtilMethods) null).hashCode();
        }
        return valid;
    }

    /**
     * Same pattern again. Either branch returns false on its refusal value, and any other result
     * returns true.
     */
    public static boolean isPermissionGranted(Context context) {
        int step = flowState + 85;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int result;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = 9885;
                objArr[0] = context;
                result = ((Integer) ((Class) ClassLookup.find('\0', 3, 3)).getMethod("\u02cf", Context.class, int.class).invoke(null, objArr)).intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            if (result == 20038) {
                return false;
            }
        } else {
            int result;
            try {
                Object[] objArr = new Object[2];
                objArr[1] = 9871;
                objArr[0] = context;
                result = ((Integer) ((Class) ClassLookup.find('\0', 3, 3)).getMethod("\u02cf", Context.class, int.class).invoke(null, objArr)).intValue();
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            if (result == 9871) {
                return false;
            }
        }
        int next = flowState + 123;
        flowSeed = next % 128;
        int last = flowSeed + 97;
        flowState = last % 128;
        if (last % 2 != 0) {
            int trap = 95 / 0;
        }
        return true;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to a file of that name in the app cache directory.
     * FileOutputStream truncates any existing file of that name.
     */
    public static void saveBitmapToCache(Bitmap bitmap, String name) {
        File file = new File(CloverApp.getInstance().appContext.getCacheDir(), name);
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            // JPEG has no alpha channel, so transparent pixels do not survive a save and reload.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (Exception e) {
            e.printStackTrace();
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }
            return;
        } catch (Throwable t) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                    throw t;
                }
            }
            int step = flowState + 55;
            flowSeed = step % 128;
            throw t;
        }
        // On success the stream is closed here. A close failure is only printed.
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int step = flowSeed + 79;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((UtilMethods) null).hashCode();
        }
    }

    /**
     * Returns null when no file of that name is in the cache. The decode is at full size with no
     * sampling.
     */
    public static Bitmap loadBitmapFromCache(String name) {
        Bitmap bitmap = null;
        File file = new File(CloverApp.getInstance().appContext.getCacheDir(), name);
        if (file.exists()) {
            int step = flowSeed + 29;
            flowState = step % 128;
            bitmap = BitmapFactory.decodeFile(file.getPath());
            int next = flowSeed + 85;
            flowState = next % 128;
        }
        return bitmap;
    }

    /**
     * Tries the Uri path as a filesystem path first, which covers file Uris. Otherwise it queries
     * the "_data" column through the content resolver.
     */
    public static File getFileFromUri(Context context, Uri uri) {
        File file = new File(uri.getPath());
        if (file.exists()) {
            int step = flowState + 1;
            flowSeed = step % 128;
            return file;
        }
        Cursor cursor = null;
        try {
            String[] projection = {"_data"};
            // A null cursor, a missing column or an empty result all throw inside this try. The
            // catch below then returns the non-existent File built from the Uri path.
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow("_data");
            // The return value of moveToFirst is not checked. On an empty cursor, getString throws
            // and the fallback path is taken.
            cursor.moveToFirst();
            file = new File(cursor.getString(columnIndex));
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return file;
        } catch (Throwable t) {
            if (cursor != null) {
                cursor.close();
            }
            throw t;
        }
        // Closes the cursor on the success path. The catch blocks close it on the failure paths.
        if (cursor != null) {
            int step = flowState + 51;
            flowSeed = step % 128;
            cursor.close();
        }
        return file;
    }

    /**
     * Builds a new bitmap through a rotation matrix. The filter flag smooths the pixels. For 90 or
     * 270 degrees, the output width and height are swapped compared to the source.
     */
    public static Bitmap rotateBitmap(Bitmap srcBitmap, float rotate) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        Bitmap tempImgBmp = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
        int step = flowSeed + 117;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 97 / 0;
        }
        return tempImgBmp;
    }

    /**
     * Prefers a cached copy of the content. If that fails, it falls back to the "_data" path, but
     * only when storage permissions allow it. It returns null when the permissions are missing,
     * the query gives no row, or the stored path is null.
     */
    public static File getImageFile(Uri uri) {
        File imageFile = null;
        File temp = copyToTempFile(uri, ".jpg");
        if (temp == null) {
            boolean permissionGranted;
            // Before API 23, permissions are granted at install time, so no runtime check is made.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                int step = flowSeed + 99;
                flowState = step % 128;
                permissionGranted = true;
            } else {
                permissionGranted = false;
                int step = flowState + 117;
                flowSeed = step % 128;
                boolean readGranted;
                if (step % 2 == 0) {
                    int readCheck = ContextCompat.checkSelfPermission(CloverApp.getInstance().appContext, "android.permission.READ_EXTERNAL_STORAGE");
                    int trap = 20 / 0;
                    readGranted = readCheck == PackageManager.PERMISSION_GRANTED;
                } else {
                    readGranted = ContextCompat.checkSelfPermission(CloverApp.getInstance().appContext, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                }
                // Both read and write storage permissions must be granted for the fallback query
                // to run.
                if (readGranted && ContextCompat.checkSelfPermission(CloverApp.getInstance().appContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    int next = flowState + 115;
                    flowSeed = next % 128;
                    permissionGranted = true;
                }
            }
            if (!permissionGranted) {
                int step = flowState + 77;
                flowSeed = step % 128;
                temp = null;
            } else {
                String[] projection = new String[]{"_data"};
                if (uri != null) {
                    int step = flowState + 49;
                    flowSeed = step % 128;
                    Cursor cursor = CloverApp.getInstance().appContext.getContentResolver().query(uri, projection, null, null, null);
                    if (step % 2 == 0) {
                        ((UtilMethods) null).hashCode();
                    }
                    // The path is read only when the cursor exists and has a first row. Otherwise
                    // imageFile stays null.
                    if (cursor != null && cursor.moveToFirst()) {
                        String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                        if (path != null) {
                            imageFile = new File(path);
                            cursor.close();
                        }
                    }
                }
                temp = imageFile;
            }
        }
        return temp;
    }

    /**
     * A file Uri is returned as a File directly, without copying and without checking that it
     * exists. Any other Uri has its whole content copied into a new temp file in the cache
     * directory.
     */
    private static File copyToTempFile(Uri input, String outputExt) {
        int step = flowSeed + 65;
        flowState = step % 128;
        boolean isFileScheme = "file".equals(input.getScheme());
        if (step % 2 != 0) {
            ((UtilMethods) null).hashCode();
        }
        File file = isFileScheme ? new File(input.getPath()) : null;
        if (file == null) {
            int next = flowState + 63;
            flowSeed = next % 128;
            try {
                InputStream inputStream = CloverApp.getInstance().appContext.getContentResolver().openInputStream(input);
                // openInputStream can return null for some providers. At this point file is still
                // null, so null is returned.
                if (inputStream == null) {
                    return file;
                }
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int count;
                // Reads 8 KB at a time until read returns -1 at the end of the stream.
                while ((count = inputStream.read(chunk)) != -1) {
                    buffer.write(chunk, 0, count);
                }
                // The whole content is held in memory, once in the buffer and once in this array,
                // before anything is written.
                byte[] bytes = buffer.toByteArray();
                File cacheDir = CloverApp.getInstance().appContext.getCacheDir();
                OutputStream fileOutputStream = null;
                try {
                    // createTempFile adds a unique part between "importTemp" and the extension, so
                    // repeated imports do not overwrite each other.
                    file = File.createTempFile("importTemp", outputExt, cacheDir);
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                    // Registers the file for deletion when the VM exits normally.
                    file.deleteOnExit();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                inputStream.close();
            } catch (IOException e) {
                // Read and open failures are logged through BugReport instead of thrown. The
                // method then returns whatever file holds at that moment.
                BugReport.logError(e);
            }
        }
        return file;
    }

    /**
     * Crops the drawable to fill the view, like a center crop, but with movable alignment. An
     * offset of 0 aligns the left or top edge, 1 aligns the right or bottom edge, and 0.5 centers.
     * The ImageView must use the matrix scale type, and must be laid out so its width and height
     * are known.
     */
    public static void setImageOffset(float xOffset, float yOffset, ImageView imageView) {
        if (xOffset < 0.0F || yOffset < 0.0F || xOffset > 1.0F) {
            throw new IllegalArgumentException("Offset values must be a float between 0.0 and 1.0");
        }
        int step = flowState + 37;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            if (yOffset > 2.0F) {
                throw new IllegalArgumentException("Offset values must be a float between 0.0 and 1.0");
            }
        } else {
            if (yOffset > 1.0F) {
                throw new IllegalArgumentException("Offset values must be a float between 0.0 and 1.0");
            }
        }
        Matrix matrix = imageView.getImageMatrix();
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        int imageWidth = 0;
        int imageHeight = 0;
        if (imageView.getDrawable() != null) {
            Drawable drawable = imageView.getDrawable();
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = imageView.getDrawable().getIntrinsicHeight();
            int next = flowState + 25;
            flowSeed = next % 128;
        }
        float scale;
        // Compares aspect ratios by cross-multiplying, with no division. An image wider than the
        // view is scaled to fit the view's height, and the extra width can be panned.
        if (imageWidth * viewHeight > imageHeight * viewWidth) {
            scale = (float) viewHeight / imageHeight;
        } else {
            scale = (float) viewWidth / imageWidth;
        }
        float visibleWidth = viewWidth / scale;
        float visibleHeight = viewHeight / scale;
        // Image 2000×1000 in a 500×500 view: scale 0.5 and a visible area of 1000×1000. With
        // xOffset 0.5, the crop starts (2000 − 1000) × 0.5 = 500 px in.
        float offsetXPixels = (imageWidth - visibleWidth) * xOffset;
        float offsetYPixels = (imageHeight - visibleHeight) * yOffset;
        // FILL maps the visible source rectangle exactly onto the view bounds. Both rectangles
        // have the same aspect ratio, so nothing is distorted.
        matrix.setRectToRect(new RectF(offsetXPixels, offsetYPixels, visibleWidth + offsetXPixels, visibleHeight + offsetYPixels), new RectF(0.0F, 0.0F, viewWidth, viewHeight), Matrix.ScaleToFit.FILL);
        imageView.setImageMatrix(matrix);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged. Callers write "throw sneakyThrow(e)" so the compiler sees that the branch
        // ends.
        throw (T) thrown;
    }

    public static boolean isOnline() {
        // Same result as isNetworkConnected.
        return isNetworkConnected();
    }

    public static File getFileFromUri(Uri uri) {
        // Delegates to getImageFile, not to the Context overload of the same name. The two can
        // return different files for the same Uri.
        return getImageFile(uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        File file = getFileFromUri(context, uri);
        // Gives null only when getFileFromUri gives null. Otherwise it gives the path of the
        // resolved file.
        return file != null ? file.getPath() : null;
    }

    public static int convertDpToPx(Context context, float dp) {
        // Rounds to the nearest pixel through densityDpi, unlike dpToPx, which truncates.
        return dipToPixels(context, dp);
    }

    public static void showCameraPermissionSettingsDialog(Context context) {
        // Shows the same storage and camera message as showStoragePermissionDialog.
        showStoragePermissionDialog(context);
    }

    public static void showStoragePermissionSettingsDialog(Context context) {
        showStoragePermissionDialog(context);
    }

    public static void saveBitmap(Bitmap bitmap, String name) {
        // Same cache file and JPEG settings as saveBitmapToCache.
        saveBitmapToCache(bitmap, name);
    }

    public static File getFile(Context context, Uri uri) {
        return getFileFromUri(context, uri);
    }

    /**
     * The grades run from no input at all up to the strongest.
     */
    public enum PasswordStrength { EMPTY, BLANK, WEAK, MEDIUM, STRONG }

    // Empty and whitespace-only input are told apart; otherwise the grade grows with the length
    // and with the kinds of characters used (lower case, upper case, digits, symbols).
    public static PasswordStrength getPasswordStrength(String password) {
        if (password == null || password.isEmpty()) {
            return PasswordStrength.EMPTY;
        }
        // Whitespace-only input such as "   " is BLANK rather than EMPTY.
        if (password.trim().isEmpty()) {
            return PasswordStrength.BLANK;
        }
        // Worked examples: "Pass1word" has lower, upper and digit, which is three kinds, and 9
        // characters, so it is STRONG. "abc123" has two kinds and 6 characters, so it is MEDIUM.
        // "abcdefgh" has one kind, so it is WEAK.
        int kinds = 0;
        if (password.matches(".*[a-z].*")) kinds++;
        if (password.matches(".*[A-Z].*")) kinds++;
        if (password.matches(".*[0-9].*")) kinds++;
        // Any character that is not an ASCII letter or digit counts as a symbol, including spaces
        // and accented letters.
        if (password.matches(".*[^a-zA-Z0-9].*")) kinds++;
        if (password.length() >= 8 && kinds >= 3) {
            return PasswordStrength.STRONG;
        }
        if (password.length() >= 6 && kinds >= 2) {
            return PasswordStrength.MEDIUM;
        }
        return PasswordStrength.WEAK;
    }

    public static boolean isValidEmail(CharSequence email) {
        // A null input returns false without calling GlobalAccountSettings.
        return email != null && GlobalAccountSettings.isValidEmail(email.toString());
    }

    // Takes the spaces out of the field's text, keeping the cursor at the end. Safe to call from
    // afterTextChanged: the text is only set again while it still holds a space.
    public static void removeSpaces(EditText editText) {
        String text = editText.getText().toString();
        if (text.contains(" ")) {
            // Only the plain space character is removed. Tabs and other whitespace stay.
            String trimmed = text.replace(" ", "");
            editText.setText(trimmed);
            // setText resets the cursor, so it is moved back to the end to let typing continue
            // there.
            editText.setSelection(trimmed.length());
        }
    }

    /**
     * Compares local calendar days in the device zone. Two times an hour apart on either side of
     * midnight count as different days.
     */
    public static boolean isDifferentDay(Date date, Date otherDate) {
        Calendar first = Calendar.getInstance();
        Calendar second = Calendar.getInstance();
        first.setTime(date);
        second.setTime(otherDate);
        return first.get(Calendar.YEAR) != second.get(Calendar.YEAR)
                || first.get(Calendar.DAY_OF_YEAR) != second.get(Calendar.DAY_OF_YEAR);
    }
}
