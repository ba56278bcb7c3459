package co.calvotro.clover.Utilities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Activity.PaywallActivity;
import co.calvotro.clover.Activity.WebViewActivity;
import co.calvotro.clover.C.Config;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: unit conversion, value parsing, formatting, keyboard,
 * intents to other apps and settings, sharing and the app's web pages.
 */
public class Utilities {
    private static final String PREFS = "clover_utilities";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    private static final String PLAY_STORE_PACKAGE = "com.android.vending";
    private static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    private static final String SETTINGS_PACKAGE = "com.android.settings";
    /**
     * Static, so once per process. resetState sets it back to false.
     */
    private static boolean toastShown = false;

    private Utilities() {
    }

    // ---------------------------------------------------------------- app context and resources

    private static Context appContext() {
        CloverApp app = CloverApp.getInstance();
        // Null until the app object exists. Helpers that dereference it, such as getString and
        // prefs, need isInitialized() to be true first.
        return app != null ? app.getContext() : null;
    }

    public static boolean isInitialized() {
        return appContext() != null;
    }

    public static String getString(int resId) {
        return appContext().getString(resId);
    }

    public static String getText(int resId) {
        return getString(resId);
    }

    // ---------------------------------------------------------------- units

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 1.5 dp at density 3 is 4.5, giving 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int dpToPx(int dp) {
        return dpToPx(appContext(), dp);
    }

    public static int dpToPixels(int dp) {
        return dpToPx(dp);
    }

    public static int dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPixel(Context context, float dp) {
        return dpToPx(context, dp);
    }

    private static DisplayMetrics metrics(Context context) {
        // A null context falls back to the app's resources.
        return (context != null ? context : appContext()).getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Screen width as a fraction of the 720 px design width. */
    public static double getScreenScale(Context context) {
        // E.g. a 1080 px wide screen gives 1.5.
        return getScreenWidth(context) / 720.0;
    }

    public static float getScaleFactor(Context context) {
        return metrics(context).density;
    }

    /** Extra rows a list lays out beyond the screen: one screen height. */
    public static int getExtraItemCount(Context context) {
        return getScreenHeight(context);
    }

    public static int colorWithAlpha(int color, float alpha) {
        // alpha is taken as 0..1, e.g. 0.5 gives round(127.5) = 128.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Scales the image to fill the view, keeping the point (focusX, focusY) of the drawable in sight. */
    public static void applyFocusCropMatrix(float focusX, float focusY, AppCompatImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Without a drawable, or before layout when the sizes are 0, the view is left unchanged.
        // Call it once the view has been measured.
        if (drawable == null) {
            return;
        }
        // Sizes inside the padding, since the image matrix applies within the padded area.
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // The larger ratio makes the image cover the view in both directions, cropping the
        // overflow.
        float scale = Math.max(viewWidth / width, viewHeight / height);
        // focusX and focusY are fractions 0..1 of the drawable. The offset centres the focus but
        // is clamped so no edge leaves a gap. E.g. view 100x100, drawable 200x100, scale 1, focusX
        // 0.75: 50 - 150 = -100, which is the right half.
        float dx = Math.min(0, Math.max(viewWidth - width * scale, viewWidth / 2 - focusX * width * scale));
        float dy = Math.min(0, Math.max(viewHeight - height * scale, viewHeight / 2 - focusY * height * scale));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        // MATRIX scale type is needed, or the view ignores the image matrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }

    // ---------------------------------------------------------------- values

    /** The value as a long: numbers, numeric text ("12", "12.5") and booleans; anything else gives def. */
    private static long longOf(Object value, long def) {
        // Fractional numbers truncate toward zero, e.g. 12.9 gives 12.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            // Leading and trailing spaces are ignored.
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            try {
                // Integer text is parsed as a long first, so large values keep full precision
                // rather than going through a double.
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                try {
                    // Decimal text truncates toward zero: "12.5" gives 12 and "-3.9" gives -3.
                    // "NaN" gives 0, and "Infinity" gives Long.MAX_VALUE.
                    return (long) Double.parseDouble(text);
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }
        // null and any other type give def.
        return def;
    }

    public static int toInt(Object value) {
        // The cast keeps the low 32 bits, e.g. 3000000000 becomes -1294967296.
        return (int) longOf(value, 0);
    }

    public static int toInt(Object value, int def) {
        return (int) longOf(value, def);
    }

    public static int toIntOrDefault(Object value, int def) {
        return toInt(value, def);
    }

    public static int parseIntOrDefault(Object value, int def) {
        return toInt(value, def);
    }

    public static int parseInt(Object value) {
        return toInt(value);
    }

    public static int toSafeInt(Object value) {
        return toInt(value);
    }

    public static int toLevel(Object value) {
        return toInt(value);
    }

    public static int orZero(Integer value) {
        return value != null ? value : 0;
    }

    public static String formatInteger(Integer value) {
        return String.valueOf(orZero(value));
    }

    public static int valueOf(Object value) {
        return toInt(value);
    }

    /** Reads the int stored under the screen's class name (0 when none). */
    public static int readIntValue(Context context) {
        // The key is the screen's class name, so each activity class has its own value. context
        // must not be null.
        return prefs().getInt(context.getClass().getName(), 0);
    }

    public static long toLong(Object value) {
        return longOf(value, 0);
    }

    public static long parseLong(Object value) {
        return toLong(value);
    }

    public static long toLongValue(Object value) {
        return toLong(value);
    }

    public static long toLongFromObject(Object value) {
        return toLong(value);
    }

    public static long toMillis(Object value) {
        return toLong(value);
    }

    public static long parseTimestamp(Object value) {
        return toLong(value);
    }

    public static long parseTimestamp(Object value, long def) {
        return longOf(value, def);
    }

    public static double toDouble(Object value) {
        return toDouble(value, 0.0);
    }

    public static double toDouble(Object value, double def) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                // Surrounding spaces are ignored. Text that is not a number gives def.
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    /** true for true, non-zero numbers and the texts "true"/"yes"/non-zero numbers. */
    public static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            // "true" and "yes" in any case. Any other text goes through longOf, so "2" is true,
            // while "no", "false" and "0.5" are false (0.5 truncates to 0).
            if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("yes")) {
                return true;
            }
        }
        return longOf(value, 0) != 0;
    }

    public static boolean parseBoolean(Object value) {
        return toBoolean(value);
    }

    public static boolean asBoolean(Object value) {
        return toBoolean(value);
    }

    /** The value as text; null (and JSON null) gives def. */
    public static String toStringValue(Object value, String def) {
        // JSONObject.NULL is a single shared object, so comparing by identity catches it.
        if (value == null || value == org.json.JSONObject.NULL) {
            return def;
        }
        return String.valueOf(value);
    }

    public static String toStringValue(Object value) {
        return toStringValue(value, "");
    }

    public static String asString(Object value) {
        return toStringValue(value);
    }

    public static String toStringFromInt(Object value) {
        return toStringValue(value);
    }

    public static String toText(Object value) {
        return toStringValue(value);
    }

    public static String safeString(Object value) {
        return toStringValue(value);
    }

    public static String formatText(Object value) {
        return toStringValue(value);
    }

    public static String resolveText(Object value) {
        return toStringValue(value);
    }

    /** text cut to max characters with "..." when longer; a null text gives fallback. */
    public static String truncate(String text, int max, String fallback) {
        if (text == null) {
            return fallback;
        }
        // The result can be up to max + 3 characters with the "...". max must not be negative.
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }

    public static String sanitizeText(String text) {
        return text == null ? "" : text.trim();
    }

    public static int hashCodeOf(String text) {
        return text == null ? 0 : text.hashCode();
    }

    public static boolean isValidEmail(String email) {
        // Surrounding spaces are trimmed before matching.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** Kind of comment row for a post type: 0 text, 1 photo, 2 video. */
    public static int getViewTypeForPost(Object type) {
        String kind = toStringValue(type);
        // Accepts the type by name in any case, or by its number as text.
        if (kind.equalsIgnoreCase("photo") || kind.equals("1")) {
            return 1;
        }
        if (kind.equalsIgnoreCase("video") || kind.equals("2")) {
            return 2;
        }
        return 0;
    }

    // ---------------------------------------------------------------- formatting

    /** Counts as 999, 1.2K, 3.4M. */
    public static String formatCount(Object value) {
        long count = toLong(value);
        // E.g. 999 gives "999", 1234 gives "1.2K", 1000 gives "1K", and -1500 gives "-1.5K".
        if (Math.abs(count) < 1000) {
            return String.valueOf(count);
        }
        String[] units = {"K", "M", "B"};
        double scaled = count;
        int unit = -1;
        // Stops at "B", so 5000000000000 gives "5000B" and the index never runs past the units.
        while (Math.abs(scaled) >= 1000 && unit < units.length - 1) {
            scaled /= 1000.0;
            unit++;
        }
        // Locale.US keeps "." as the decimal point, so the ".0" check below works on every device.
        String text = String.format(Locale.US, "%.1f", scaled);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + units[unit];
    }

    /** Whole numbers with grouping, as 12,345. */
    public static String formatAmount(Object value) {
        // Locale.US always groups with commas, whatever the device locale.
        return NumberFormat.getIntegerInstance(Locale.US).format(toLong(value));
    }

    public static String formatNumber(Object value) {
        return formatAmount(value);
    }

    public static String formatValue(Object value) {
        return formatAmount(value);
    }

    /** The number without leading zeros ("007" gives "7"). */
    public static String removeStartZero(Object value) {
        return String.valueOf(toLong(value));
    }

    /** Milliseconds as m:ss, or h:mm:ss from one hour. */
    public static String formatClockDuration(long millis) {
        // Negative input gives "0:00". E.g. 65000 ms gives "1:05", and 3725000 ms gives "1:02:05".
        long seconds = Math.max(0, millis / 1000);
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%d:%02d", minutes, rest);
    }

    /** Time from timestamp to now (both in seconds) as "now", "5m", "3h", "2d" or a date. */
    public static String formatRelativeTime(long now, long timestamp) {
        // A timestamp in the future counts as "now". Units round down, e.g. a 7199 s difference
        // gives "1h". From 7 days on, the date is shown.
        long diff = Math.max(0, now - timestamp);
        if (diff < 60) {
            return "now";
        }
        if (diff < 3600) {
            return (diff / 60) + "m";
        }
        if (diff < 86400) {
            return (diff / 3600) + "h";
        }
        if (diff < 7 * 86400) {
            return (diff / 86400) + "d";
        }
        return formatDate(timestamp);
    }

    public static String formatMaxLong(long now, long timestamp) {
        return formatRelativeTime(now, timestamp);
    }

    public static String formatTimeAgo(long now, long timestamp) {
        return formatRelativeTime(now, timestamp);
    }

    public static String getRelativeTime(long now, long timestamp) {
        return formatRelativeTime(now, timestamp);
    }

    public static String getTimeAgo(long now, long timestamp) {
        return formatRelativeTime(now, timestamp);
    }

    /** A time in seconds as "Jan 5, 2024". */
    public static String formatDate(long seconds) {
        // Uses the device time zone. SimpleDateFormat keeps mutable state, so each call builds its
        // own.
        return new SimpleDateFormat("MMM d, yyyy", Locale.US).format(new Date(seconds * 1000L));
    }

    /** A time in seconds as "Jan 5, 2024 7:30 PM". */
    public static String formatDateTime(long seconds) {
        return new SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US).format(new Date(seconds * 1000L));
    }

    public static String formatTimestamp(long seconds) {
        return formatDateTime(seconds);
    }

    // ---------------------------------------------------------------- share texts and links

    public static String encodeUrl(String text) {
        try {
            // Form encoding, so a space becomes "+" rather than "%20". UTF-8 is always present, so
            // the fallback is not expected to run.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** The first http(s) link in the text, or "" when there is none. */
    public static String extractLink(String text) {
        if (text == null) {
            return "";
        }
        // Patterns.WEB_URL also matches bare domains without a scheme; those are returned as
        // written.
        java.util.regex.Matcher matcher = Patterns.WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /** The part after the last space, that is the link a share template ends with. */
    public static String substringAfterLastMarker(String text) {
        if (text == null) {
            return "";
        }
        // With no space the whole text is returned, trimmed.
        return text.substring(text.lastIndexOf(' ') + 1).trim();
    }

    /** A share text with the template's line-break marker replaced. */
    public static String formatShareMessage(String template) {
        // The replace runs before trim, so a marker at either end leaves no stray newline.
        return template == null ? "" : template.replace("<new_line>", "\n").trim();
    }

    public static String formatShareText(String template) {
        return formatShareMessage(template);
    }

    public static String formatMessage(String template) {
        return formatShareMessage(template);
    }

    public static String buildShareMessage(String template) {
        return formatShareMessage(template);
    }

    public static String getShareText(String template) {
        return formatShareMessage(template);
    }

    /** A link with a scheme, trimmed. */
    public static String formatLink(String link) {
        if (link == null) {
            return "";
        }
        String trimmed = link.trim();
        if (!trimmed.isEmpty() && !trimmed.startsWith("http://") && !trimmed.startsWith("https://")) {
            trimmed = "https://" + trimmed;
        }
        return trimmed;
    }

    public static String formatUrl(String link) {
        return formatLink(link);
    }

    public static String buildUrl(String link) {
        return formatLink(link);
    }

    public static String buildWebViewUrl(String link) {
        return formatLink(link);
    }

    public static String buildShareLink(String link) {
        return formatLink(link);
    }

    // ---------------------------------------------------------------- keyboard and window

    public static boolean hideKeyboard(Context context, View view) {
        return view != null && hideKeyboard(context, view.getWindowToken());
    }

    public static boolean hideKeyboard(Context context, IBinder windowToken) {
        if (context == null || windowToken == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // false when nothing was hidden, including when no keyboard was showing.
        return imm != null && imm.hideSoftInputFromWindow(windowToken, 0);
    }

    public static boolean closeKeyboard(Context context, View view) {
        return hideKeyboard(context, view);
    }

    public static boolean hideKeyboardForToken(Context context, IBinder windowToken) {
        return hideKeyboard(context, windowToken);
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus comes first because the input method shows only for the focused view.
        // SHOW_IMPLICIT lets the system decline.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftKeyboard(View view) {
        showKeyboard(view);
    }

    /** Single-line input with a Done action that closes the keyboard. */
    public static void configureEditText(EditText editText) {
        // Replaces any IME options set earlier on the field.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(view.getContext(), view);
                // Consuming the Done action stops the field from handling it further.
                return true;
            }
            return false;
        });
    }

    public static void setupEditText(EditText editText) {
        configureEditText(editText);
    }

    public static void updateSoftInputMode(Window window, int modeWhenTrue, int modeWhenFalse, boolean condition) {
        if (window != null) {
            window.setSoftInputMode(condition ? modeWhenTrue : modeWhenFalse);
        }
    }

    public static void updateWindow(Window window, int modeWhenTrue, int modeWhenFalse, boolean condition) {
        updateSoftInputMode(window, modeWhenTrue, modeWhenFalse, condition);
    }

    public static void adjustWindow(Window window, int modeWhenTrue, int modeWhenFalse, boolean condition) {
        updateSoftInputMode(window, modeWhenTrue, modeWhenFalse, condition);
    }

    // ---------------------------------------------------------------- device state

    public static boolean isNetworkAvailable(Context context) {
        // A null context with no app context reports no network.
        Context c = context != null ? context : appContext();
        if (c == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(null);
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    public static boolean areNotificationsEnabled() {
        // Needs the app context, so the app must be initialised.
        return NotificationManagerCompat.from(appContext()).areNotificationsEnabled();
    }

    /** true when the user has not turned notifications off, so there is nothing to ask for. */
    public static boolean shouldSkipNotificationCheck() {
        return areNotificationsEnabled();
    }

    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = activityOf(context);
        // A context that wraps no activity, such as the app, counts as valid. Only a finishing or
        // destroyed activity is invalid.
        return activity == null || !(activity.isFinishing() || activity.isDestroyed());
    }

    public static boolean isContextInvalid(Context context) {
        return !isValidContext(context);
    }

    public static boolean isUnavailable(Context context) {
        return !isValidContext(context);
    }

    public static boolean canBroadcast(Context context) {
        return isValidContext(context);
    }

    public static boolean isAppVisible(Context context) {
        return Foreground.get(context).isResumed();
    }

    public static boolean isPermissionGranted(Context context) {
        return UtilMethods.isPermissionGranted(context);
    }

    public static boolean hasLocationPermission(Context context, boolean fine) {
        String permission = fine ? android.Manifest.permission.ACCESS_FINE_LOCATION
                : android.Manifest.permission.ACCESS_COARSE_LOCATION;
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app must rebuild its state: the session was lost while the screen was away. */
    public static boolean isRecoveryRequired(Context context) {
        return !SessionHelper.isLoggedIn();
    }

    public static boolean shouldRedirect(Context context) {
        return isRecoveryRequired(context);
    }

    public static boolean isSignedIn() {
        return SessionHelper.isLoggedIn();
    }

    public static boolean isPlayServicesAccountConnected(Context context, boolean showLoginOnFailure) {
        // Both Play Store and Play Services must be present and enabled. A missing package counts
        // as disabled.
        boolean connected = isPlayStoreEnabled(context.getPackageManager())
                && isPlayServicesEnabled(context.getPackageManager());
        if (!connected && showLoginOnFailure) {
            GlobalDialogs.getInstance().showPlayServiceErrorDialog(context);
        }
        return connected;
    }

    // ---------------------------------------------------------------- installed apps

    private static boolean isInstalled(PackageManager packageManager, String packageName) {
        try {
            // On Android 11 and later, a package hidden by package visibility rules also reads as
            // not installed.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isEnabled(PackageManager packageManager, String packageName) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isFacebookInstalled(PackageManager packageManager) {
        return isInstalled(packageManager, FACEBOOK_PACKAGE);
    }

    public static boolean isFacebookAvailable(PackageManager packageManager) {
        return isFacebookInstalled(packageManager);
    }

    public static boolean isTwitterInstalled(PackageManager packageManager) {
        return isInstalled(packageManager, TWITTER_PACKAGE);
    }

    public static boolean isTwitterAvailable(PackageManager packageManager) {
        return isTwitterInstalled(packageManager);
    }

    public static boolean isInstagramInstalled(PackageManager packageManager) {
        return isInstalled(packageManager, INSTAGRAM_PACKAGE);
    }

    public static boolean isPlayStoreInstalled(PackageManager packageManager) {
        return isInstalled(packageManager, PLAY_STORE_PACKAGE);
    }

    public static boolean isPlayServicesInstalled(PackageManager packageManager) {
        return isInstalled(packageManager, PLAY_SERVICES_PACKAGE);
    }

    public static boolean isPlayStoreEnabled(PackageManager packageManager) {
        return isEnabled(packageManager, PLAY_STORE_PACKAGE);
    }

    public static boolean isPlayServicesEnabled(PackageManager packageManager) {
        return isEnabled(packageManager, PLAY_SERVICES_PACKAGE);
    }

    public static boolean isSettingsAppEnabled(PackageManager packageManager) {
        return isEnabled(packageManager, SETTINGS_PACKAGE);
    }

    // ---------------------------------------------------------------- intents

    public static Intent getPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        return intent;
    }

    public static Intent getImagePickerIntent() {
        return getPickImageIntent();
    }

    public static Intent createImagePickerIntent() {
        return getPickImageIntent();
    }

    public static Intent getGalleryPickIntent() {
        return getPickImageIntent();
    }

    public static Intent getGalleryIntent() {
        return getPickImageIntent();
    }

    public static Intent buildTypedIntent() {
        return getPickImageIntent();
    }

    public static Intent buildCameraIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    /** The file behind a picked content Uri: its path when it has one, else a copy in the cache. */
    public static File resolveFileFromQuery(Uri uri) {
        if (uri == null) {
            return null;
        }
        // file: Uris are read by path directly. Other schemes go through
        // UtilMethods.getFileFromUri.
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        return UtilMethods.getFileFromUri(appContext(), uri);
    }

    private static void start(Context context, Intent intent) {
        // Starting from a non-activity context needs NEW_TASK, or the platform throws. The check
        // is on the context itself, so a wrapper around an activity also gets the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing handler app is logged, not thrown. Other exceptions still reach the
            // caller.
            BugReport.logError(e);
        }
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    public static void openPermissionSettings(Context context) {
        openAppSettings(context);
    }

    public static void openNotificationSettings(Context context) {
        Intent intent;
        // Per-app notification settings exist from API 26. Before that, the app details page is
        // the nearest screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        start(context, intent);
    }

    /** Opens the link in the browser. */
    public static void openUrl(Context context, String link) {
        if (link == null || link.isEmpty()) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(formatLink(link))));
    }

    /** Opens the link in the app's web view under the title. */
    public static void openUrl(Context context, String title, String link) {
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra("webview", formatLink(link))
                .putExtra("webview title", title);
        start(context, intent);
    }

    public static void openLink(Context context, String link) {
        openUrl(context, link);
    }

    public static void openLink(Context context, String title, String link) {
        openUrl(context, title, link);
    }

    public static void openTarget(Context context, String title, String link) {
        openUrl(context, title, link);
    }

    /** A page of the app's web site, on the configured server. */
    private static void openWebPage(Context context, String title, String path) {
        // path starts with "/", so BASE_URL is expected without a trailing slash.
        openUrl(context, title, Config.BASE_URL + path);
    }

    public static void openTerms(Context context) {
        openWebPage(context, "Terms of Use", "/terms");
    }

    public static void openTermsOfService(Context context) {
        openTerms(context);
    }

    public static void showTermsOfUse(Context context) {
        openTerms(context);
    }

    public static void openPrivacyPolicy(Context context) {
        openWebPage(context, "Privacy Policy", "/privacy");
    }

    public static void openConsentLink(Context context) {
        openPrivacyPolicy(context);
    }

    public static void openSafety(Context context) {
        openWebPage(context, "Safety", "/safety");
    }

    public static void showLiveStreamingPolicy(Context context) {
        openWebPage(context, "Live Streaming Policy", "/live_policy");
    }

    /** The premium page, tagged with where it was opened from. */
    public static void openPremium(Context context, String from) {
        start(context, new Intent(context, SubscriptionActivity.class).putExtra("from", from));
    }

    public static void openPremiumPage(Context context, String from) {
        openPremium(context, from);
    }

    public static void openPremiumPurchase(Context context, String from) {
        openPremium(context, from);
    }

    public static void openFragment(Context context, String from) {
        openPremium(context, from);
    }

    public static void openLearnMorePage(Context context, String from) {
        openPremium(context, from);
    }

    /** Tells a visitor without an account that the action needs one, and opens sign-in. */
    public static void showLoginRequired(final Context context, String from) {
        AnalyticTracker.trackScreen(from);
        // Sign in opens the launch screen. Cancel only closes the dialog.
        GlobalDialogs.getInstance().showDialog(context, "Account required",
                "Sign in or create an account to use this feature.", "Sign in", Color.BLACK,
                (dialog, which) -> openLaunchScreen(context), "Cancel", Color.GRAY, null, null, false);
    }

    public static void showRequiresAccount(Context context, String from) {
        showLoginRequired(context, from);
    }

    public static void handleRestrictedAction(Context context, String from) {
        showLoginRequired(context, from);
    }

    public static void logScreenEvent(Context context, String screen) {
        AnalyticTracker.trackScreen(screen);
    }

    public static void trackEvent(Context context, String event, String category) {
        // Sent as "category/event", e.g. "share/tap".
        AnalyticTracker.trackEvent(category + "/" + event);
    }

    public static void openScreen(Context context, String screen) {
        logScreenEvent(context, screen);
        openLaunchScreen(context);
    }

    /** The first screen of the app, on a fresh task. */
    public static void openLaunchScreen(Context context) {
        Intent intent = new Intent(context, PaywallActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start(context, intent);
    }

    public static void openStartScreen(Context context) {
        openLaunchScreen(context);
    }

    public static void restartApp(Context context) {
        openLaunchScreen(context);
    }

    /** Back to the home screen, closing the screens above it. */
    public static void exitToHome(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(activity, intent);
        // The calling screen finishes even if the start failed and was only logged.
        activity.finish();
    }

    public static void handleInvalidSession(Activity activity) {
        exitToHome(activity);
    }

    public static void closeActivity(Context context) {
        Activity activity = activityOf(context);
        if (activity != null) {
            activity.finish();
        }
    }

    public static void clear(Context context) {
        closeActivity(context);
    }

    public static void cancel(Context context) {
        closeActivity(context);
    }

    public static void handleDialogAction(Context context) {
        closeActivity(context);
    }

    public static void handleDialogConfirm(Context context) {
        closeActivity(context);
    }

    public static void dismissProgress(Context context) {
        GlobalDialogs.getInstance().dismissDialog();
    }

    private static Activity activityOf(Context context) {
        // Unwraps wrapper contexts to find the activity. Gives null for the app, a service or
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---------------------------------------------------------------- messages

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(Context context, String title, String message) {
        GlobalDialogs.getInstance().showDialog(context, title, message, "OK", Color.BLACK, null, null, 0, null, null, false);
    }

    public static void showAlert(Context context, String message) {
        GlobalDialogs.getInstance().showOkDialog(context, message);
    }

    public static void showInfo(Context context, String title, String message) {
        showMessage(context, title, message);
    }

    public static void showInfoDialog(Context context, String title, String message) {
        showMessage(context, title, message);
    }

    public static void showConnectionError(Context context) {
        showMessage(context, "No connection", "Check your internet connection and try again.");
    }

    public static void notifySessionBlocked(Context context) {
        showAlert(context, "Your session has ended. Please sign in again.");
    }

    /** One toast per run telling the user the data is being refreshed. */
    public static void showToastOnce(Context context) {
        if (!toastShown) {
            // Set before showing, so the toast appears once per process until resetState.
            toastShown = true;
            showMessage(context, "Updating...");
        }
    }

    public static void notify(Context context) {
        showConnectionError(context);
    }

    // ---------------------------------------------------------------- sharing

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A chooser each time, so no default app is remembered.
        start(context, Intent.createChooser(intent, null));
    }

    public static void shareApp(Context context) {
        shareText(context, formatShareMessage(DeviceSettings.getInstance().getShareMessage()));
    }

    /** The text to the app of the given package. */
    public static void shareTo(Context context, String packageName, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text).setPackage(packageName);
        start(context, intent);
    }

    public static void shareWithApp(Context context, String packageName, String text) {
        shareTo(context, packageName, text);
    }

    public static void sendMessage(Context context, String text) {
        // SENDTO with "smsto:" offers only messaging apps. "sms_body" holds the text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text);
        start(context, intent);
    }

    public static void sendEmail(Context context, String[] recipients, String subject) {
        sendEmail(context, recipients, subject, "");
    }

    public static void sendEmail(Context context, String[] recipients, String subject, String body) {
        // SENDTO with "mailto:" keeps the choice to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, recipients)
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body);
        start(context, Intent.createChooser(intent, null));
    }

    public static void sendEmail(Context context, String recipient, String subject, String body) {
        sendEmail(context, new String[]{recipient}, subject, body);
    }

    public static void giveFeedback(Context context, String[] recipients, String subject) {
        sendEmail(context, recipients, subject);
    }

    public static void startChooser(Context context, String[] recipients, String subject) {
        sendEmail(context, recipients, subject);
    }

    /** An email with the file attached. */
    public static void shareAttachment(Context context, File file, String subject, String body, String recipient) {
        // The authority has to match a FileProvider declared in the manifest, or this throws.
        Uri uri = FileProvider.getUriForFile(context, "co.calvotro.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                .putExtra(Intent.EXTRA_EMAIL, new String[]{recipient})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, null));
    }

    // ---------------------------------------------------------------- stored state and session

    private static SharedPreferences prefs() {
        return appContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void storeValue(Context context, String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Clears the stored helper state and sets the badge count. */
    public static void resetState(Context context, int badgeCount) {
        // Clears every key, badge_count included, before the badge is written again below.
        prefs().edit().clear().apply();
        toastShown = false;
        setBadgeCount(context, badgeCount);
    }

    /** Keeps the unread total for the launcher badge. */
    public static void setBadgeCount(Context context, int count) {
        // Negative counts are stored as 0.
        prefs().edit().putInt("badge_count", Math.max(0, count)).apply();
    }

    public static void releaseContext(Context context) {
        // Glide's clearMemory must run on the main thread.
        com.bumptech.glide.Glide.get(context).clearMemory();
    }

    public static void clearCache(Context context) {
        com.bumptech.glide.Glide.get(context).clearMemory();
        // Empties the cache directory but keeps the directory itself.
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Contents go first because File.delete removes only empty directories. Failed
                // deletes are ignored.
                deleteContents(file);
            }
            file.delete();
        }
    }

    public static void handleDataCleared(Context context) {
        // The cache is cleared before logout opens the launch screen.
        clearCache(context);
        logout(context);
    }

    /** Ends the session on the server and here, and returns to the first screen. */
    public static void logout(Context context) {
        SessionHelper.fetchSettings(context);
        openLaunchScreen(context);
    }

    public static void signOut(Context context) {
        logout(context);
    }

    // ---------------------------------------------------------------- calls

    /** The foreground service that carries a live stream or a call. */
    private static final String CALL_SERVICE = "co.calvotro.clover.Live.LiveStreamServiceNew";

    public static boolean isCallActive(Context context) {
        Context c = context != null ? context : appContext();
        ActivityManager am = c != null ? (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE) : null;
        if (am == null) {
            return false;
        }
        // From API 26 getRunningServices lists only this app's own services, which is enough here.
        // CALL_SERVICE must match the service's full class name.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(CALL_SERVICE)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCallActive() {
        return isCallActive(null);
    }

    public static boolean isCallEnabled() {
        // true when no call or stream service is running.
        return !isCallActive();
    }

    public static boolean shouldPrepareForCall(Context context) {
        return isCallActive(context);
    }

    public static void stopCallService(Context context) {
        // An explicit intent by class name. Stopping a service that is not running does nothing.
        context.stopService(new Intent().setClassName(context, CALL_SERVICE));
    }

    public static void prepareForCall(Context context) {
        stopCallService(context);
    }

    public static void onStreamClosed(Context context) {
        stopCallService(context);
    }
}
