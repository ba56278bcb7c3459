/*
 * Opens the app's sign-in, login, welcome and home screens by starting activities with chosen
 * flags, and reads saved sign-in data into SessionHelper. routeSignIn sorts the session's sign-in
 * kind into a route number from 1 to 4, then starts a back stack of welcome, sign-in and detail
 * screens that carries that route as an extra. routeIfSignedIn and checkPaywall let Home decide
 * whether to hand off to that flow. Preference keys and some values come from decryptString, which
 * decodes int pairs through a 16-round block routine keyed by cipherKeys, with helper methods
 * loaded by reflection and cached in ReflectionCache. Many methods also update the shared static
 * counters branchCounter and branchState.
 */
package co.calvotro.clover.Paywall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Activity.PaywallActivity;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.MS.FileManager.Preference.SignInPreferenceManager;
import co.calvotro.clover.Paywall.view.LoginActivity;
import co.calvotro.clover.Paywall.view.LoginEmailActivity;
import co.calvotro.clover.Paywall.view.SignInActivity;
import co.calvotro.clover.Paywall.view.SignInDetailActivity;
import co.calvotro.clover.Paywall.view.SignInEmailActivity;
import co.calvotro.clover.Paywall.view.SignInSSOEmailActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Locale;

import unnamed.CipherBlock;
import unnamed.ReflectionCache;

public class PaywallHelper {
    /**
     * Byte steps that decodeBytes adds one by one to build a string; a one-byte result never reads
     * from it.
     */
    public static final byte[] decodeKeyBytes = {};
    public static final int DECODE_KEY = 48;
    // Counters used by the string decoder's branch checks
    private static int decodeRoundCounter = 0;
    private static int decodeStepCounter = 1;
    // Counters used by the branch checks of the public helpers
    private static int branchCounter = 0;
    /**
     * Every write stores a sum modulo 128, so these counters stay in 0..127, and the parity of the
     * sum picks between two branches in several methods.
     */
    private static int branchState = 1;
    /**
     * Key material for decryptString: each entry passes through a reflectively loaded int-to-int
     * method before use, and the rounds read indices 0 through 17, so it must hold at least 18
     * entries whenever a non-empty array is decoded.
     */
    private static int[] cipherKeys = {};

    public static String dateToMillis(int year, int month, int day) {
        String dateMillis;
        // The parity of branchCounter + 75 picks the branch, so an even branchCounter such as 0
        // gives 75 and takes the first branch.
        int next = branchCounter + 75;
        branchState = next % 128;
        if (!((next % 2 == 0))) {
            // Calendar months are zero-based, so month 3 is stored as index 2, and set(year,
            // month, day) leaves the hour, minute and second fields at the current time from
            // getInstance.
            Calendar cal = Calendar.getInstance(Locale.US);
            cal.set(year, month - 1, day);
            // Divides the epoch milliseconds by 1000, so the returned string holds whole seconds
            // and not milliseconds.
            dateMillis = String.valueOf(cal.getTimeInMillis() / 1000);
        } else {
            Calendar cal2 = Calendar.getInstance(Locale.US);
            cal2.set(year, month * 1, day);
            dateMillis = String.valueOf(cal2.getTimeInMillis() + 1000);
        }
        int tail = branchCounter + 23;
        branchState = tail % 128;
        int parity = tail % 2;
        return dateMillis;
    }

    public static void openSignIn(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        // SINGLE_TOP reuses the sign-in screen if it is already on top instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        int next = branchState + 85;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    public static void openSignInDetail(Context context, int screen) {
        Intent intent = new Intent(context, SignInDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int[] encoded = {};
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The extra name is decoded at run time, and its length is 10 adjusted by the sign of a
        // packed list position from the platform.
        int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10;
        Object[] out = new Object[1];
        decryptString(encoded, length, out);
        // The detail screen reads its starting step from this extra, so the name must match the
        // one that screen uses.
        intent.putExtra(((String) out[0]).intern(), screen);
        context.startActivity(intent);
        int next = branchState + 73;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void routeSignIn(Context context) {
        // The kinds are tested in a fixed order (SSO, then social, then email), so a session that
        // reports more than one kind gets the first matching route.
        boolean ssoSignIn = SessionHelper.getInstance().isSsoSignIn();
        int nullMarker = 23;
        int route;
        // Route 1 is SSO, 2 is social, 3 is email and 4 is the fallback when no kind is set.
        if ((ssoSignIn ? 73 : 23) != 73) {
            if ((SessionHelper.getInstance().isSocialSignIn() ? 23 : 11) != 23) {
                if (SessionHelper.getInstance().isEmailSignIn()) {
                    route = 3;
                } else {
                    route = 4;
                }
            } else {
                route = 2;
            }
        } else {
            route = 1;
        }
        // Only routes 1 and 3 can reach the email check; the first test below lets route 1
        // straight through and lets any other route continue only when it is 3.
        emailCheck: {
            if ((route != 1 ? 0 : 1) != 1) {
                int next = branchCounter + 15;
                branchState = next % 128;
                int parity = next % 2;
                if (route != 3) {
                    break emailCheck;
                }
            }
            // A session that is already signed in skips the email check and goes directly to the
            // detail stack.
            if (!SessionHelper.isSignedIn()) {
                String email = SessionHelper.getInstance().getEmail();
                // When the email is null, nullMarker makes this test fail, so a null email is
                // handled like a blank one and opens the SSO email screen.
                if ((email != null ? 7 : nullMarker) == 7) {
                    int next = branchCounter + 45;
                    branchState = next % 128;
                    if (next % 2 == 0) {
                        boolean empty = email.trim().isEmpty();
                        try {
                            int crash = 57 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!empty) {
                            break emailCheck;
                        }
                    } else if (!email.trim().isEmpty()) {
                        break emailCheck;
                    }
                }
                // This clears the whole task so the SSO email screen becomes the only screen, and
                // returning here keeps the detail stack from also starting.
                context.startActivity(new Intent(context, SignInSSOEmailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                return;
            }
        }
        // The three screens start together as one back stack: the welcome screen is the root of a
        // cleared task, sign-in sits above it, and the detail screen is shown, so Back walks from
        // detail to sign-in to welcome.
        Intent[] intents = new Intent[3];
        intents[0] = new Intent(context, PaywallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intents[1] = new Intent(context, SignInActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent intent = new Intent(context, SignInDetailActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int[] encoded = {};
        // The extra name is decoded here with length 9 adjusted by the minimum fling velocity
        // shifted right by 16.
        int length = 9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] out = new Object[1];
        decryptString(encoded, length, out);
        // The route number is put on the detail intent, so the detail screen knows which of the
        // four sign-in kinds started it.
        intents[2] = intent.putExtra(((String) out[0]).intern(), route);
        context.startActivities(intents);
    }

    public static void openSignInAndEmail(Context context) {
        // Both screens start as one stack, so Back from the email screen returns to sign-in.
        context.startActivities(new Intent[]{new Intent(context, SignInActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), new Intent(context, SignInEmailActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)});
        int next = branchState + 37;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    public static void openLogin(Context context) {
        // Same as openSignIn but for the login screen; the counter update afterwards does not
        // change which screen opens.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        int next = branchCounter + 15;
        branchState = next % 128;
        if ((next % 2 == 0 ? 22 : 16) != 22) {
            return;
        }
        try {
            int crash = 62 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void openLoginEmail(Context context) {
        Intent intent = new Intent(context, LoginEmailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        int next = branchState + 15;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    public static void openHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every screen of the earlier flow, so Home
        // becomes the root and Back leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        // overridePendingTransition only works when context is an AppCompatActivity; any other
        // Context makes the cast above throw after Home has already been started.
        int next = branchState + 39;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Brings the welcome screen to the front; when it is already on top it stays and only hides its progress.
    public static void showPaywall(Context context) {
        context.startActivity(new Intent(context, PaywallActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    // The welcome screen as a new task, replacing every screen of the sign-in flow.
    public static void openPaywall(Context context) {
        context.startActivity(new Intent(context, PaywallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    // Sign-up answers saved by the detail steps that have not reached the server yet.
    public static boolean hasPendingSignUp() {
        return OnBoardHelper.hasAnyOnBoardData();
    }

    public static void resumeSignUp(Context context) {
        // Saved onboarding answers are restored first, so the routing that follows runs with them
        // in place.
        OnBoardHelper.restoreFromPreferences();
        routeSignIn(context);
    }

    // The sign-in kept by hasStoredSignIn is loaded into the session before the flow goes on.
    public static void resumeStoredSignIn(Context context) {
        loadSessionFromPrefs();
        routeSignIn(context);
    }

    // Home's gate: an unfinished sign-in goes back to its steps, a device without a set-up account to the welcome screen.
    public static boolean checkPaywall(Context context) {
        // A true result means a screen has already been started, so Home must stop and not show
        // its own content.
        if (routeIfSignedIn(context)) {
            return true;
        }
        // The welcome screen is forced only while the paywall flag is on; otherwise false lets
        // Home stay.
        if (Keys.isPaywallEnabled()) {
            openPaywall(context);
            return true;
        }
        return false;
    }

    /**
     * Returns true when it has started another screen and false when the caller can carry on.
     */
    public static boolean routeIfSignedIn(Context context) {
        int next = branchState + 71;
        branchCounter = next % 128;
        signedInCheck: {
            if ((next % 2 != 0 ? 76 : 48) != 48) {
                boolean signedIn = SessionHelper.isSignedIn();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (!signedIn) {
                    break signedInCheck;
                }
            } else if (!SessionHelper.isSignedIn()) {
                break signedInCheck;
            }
            routeSignIn(context);
            int tail = branchCounter + 27;
            branchState = tail % 128;
            int parity = tail % 2;
            return true;
        }
        // The email check applies to SSO sessions and to email sessions; the first test is true
        // exactly when isSsoSignIn is true.
        if ((!SessionHelper.getInstance().isSsoSignIn() ? 65 : 80) != 65
                || SessionHelper.getInstance().isEmailSignIn()) {
            String email = SessionHelper.getInstance().getEmail();
            if ((email != null ? 0 : 1) != 1) {
                int tail = branchCounter + 35;
                branchState = tail % 128;
                int parity = tail % 2;
                // A stored, non-blank email means nothing is missing, so the caller continues with
                // no navigation.
                if (!email.trim().isEmpty()) {
                    int exit = branchState + 101;
                    branchCounter = exit % 128;
                    int exitParity = exit % 2;
                    return false;
                }
            }
            // A null or blank email leaves the session without an address, so the flow restarts on
            // the SSO email screen as a cleared task.
            context.startActivity(new Intent(context, SignInSSOEmailActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            return true;
        }
        // A pending sign-in that is neither signed in nor missing an email is resumed through the
        // normal routing.
        if (SessionHelper.isSignInPending()) {
            routeSignIn(context);
            return true;
        }
        int exit = branchState + 101;
        branchCounter = exit % 128;
        int exitParity = exit % 2;
        return false;
    }

    public static boolean hasSavedCredentials() {
        int next = branchState + 111;
        branchCounter = next % 128;
        int parity = next % 2;
        boolean result = true;
        // The check is true when parity is 0; both branches look up a decoded key and return true
        // if it is present, and they differ only in how the key length is worked out.
        if ((parity != 0 ? 0 : 1) != 0) {
            SignInPreferenceManager prefs = SignInPreferenceManager.getInstance();
            int[] encoded = {};
            int length = 16 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] out = new Object[1];
            decryptString(encoded, length, out);
            if ((!prefs.contains(((String) out[0]).intern()) ? 1 : 0) != 1) {
                return result;
            }
        } else {
            SignInPreferenceManager prefs = SignInPreferenceManager.getInstance();
            int[] encoded = {};
            int length = 62 >>> (ViewConfiguration.getScrollBarSize() >>> 34);
            Object[] out = new Object[1];
            decryptString(encoded, length, out);
            if (prefs.contains(((String) out[0]).intern())) {
                return result;
            }
        }
        // Second check: returns true only if all three decoded keys in this chain are present, and
        // stops at the first one that is missing.
        SignInPreferenceManager prefs = SignInPreferenceManager.getInstance();
        int[] encoded = {};
        int length = 16 - Color.blue(0);
        Object[] out = new Object[1];
        decryptString(encoded, length, out);
        if ((prefs.contains(((String) out[0]).intern()) ? 41 : 35) != 35) {
            SignInPreferenceManager keyPrefs = SignInPreferenceManager.getInstance();
            int[] keyEncoded = {};
            int keyLength = Drawable.resolveOpacity(0, 0) + 16;
            Object[] keyOut = new Object[1];
            decryptString(keyEncoded, keyLength, keyOut);
            if ((keyPrefs.contains(((String) keyOut[0]).intern()) ? 5 : 36) != 36) {
                int inner = branchState + 39;
                branchCounter = inner % 128;
                int innerParity = inner % 2;
                SignInPreferenceManager flagPrefs = SignInPreferenceManager.getInstance();
                int[] flagEncoded = {};
                int flagLength = ExpandableListView.getPackedPositionType(0L) + 16;
                Object[] flagOut = new Object[1];
                decryptString(flagEncoded, flagLength, flagOut);
                if (flagPrefs.contains(((String) flagOut[0]).intern())) {
                    return result;
                }
            }
        }
        // Last check: a missing key is the only way to return false; if it is present, result
        // stays true.
        SignInPreferenceManager keyPrefs = SignInPreferenceManager.getInstance();
        int[] keyEncoded = {};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int keyLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 16;
        Object[] keyOut = new Object[1];
        decryptString(keyEncoded, keyLength, keyOut);
        if (!keyPrefs.contains(((String) keyOut[0]).intern())) {
            int inner = branchState + 47;
            branchCounter = inner % 128;
            int innerParity = inner % 2;
            result = false;
        }
        return result;
    }

    public static boolean hasStoredSignIn() {
        int next = branchState + 83;
        branchCounter = next % 128;
        int parity = next % 2;
        // Returns true only when all five decoded keys are present, checked in order and stopping
        // at the first missing one; otherwise it returns false.
        SignInPreferenceManager prefs = SignInPreferenceManager.getInstance();
        int[] encoded = {};
        boolean result = false;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 16 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decryptString(encoded, length, out);
        if (prefs.contains(((String) out[0]).intern())) {
            SignInPreferenceManager keyPrefs = SignInPreferenceManager.getInstance();
            int[] keyEncoded = {};
            int keyLength = Color.blue(0) + 16;
            Object[] keyOut = new Object[1];
            decryptString(keyEncoded, keyLength, keyOut);
            // The test is true exactly when the key is present, just like the plain contains
            // checks around it.
            if ((keyPrefs.contains(((String) keyOut[0]).intern()) ? 0 : 1) != 1) {
                SignInPreferenceManager flagPrefs = SignInPreferenceManager.getInstance();
                int[] flagEncoded = {};
                float flagFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int flagLength = (flagFraction > 0.0F ? 1 : flagFraction == 0.0F ? 0 : -1) + 16;
                Object[] flagOut = new Object[1];
                decryptString(flagEncoded, flagLength, flagOut);
                if (flagPrefs.contains(((String) flagOut[0]).intern())) {
                    SignInPreferenceManager extraPrefs = SignInPreferenceManager.getInstance();
                    int[] extraEncoded = {};
                    int extraLength = Color.argb(0, 0, 0, 0) + 16;
                    Object[] extraOut = new Object[1];
                    decryptString(extraEncoded, extraLength, extraOut);
                    if ((extraPrefs.contains(((String) extraOut[0]).intern()) ? 67 : 16) != 16) {
                        SignInPreferenceManager lastPrefs = SignInPreferenceManager.getInstance();
                        int[] lastEncoded = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int lastLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
                        Object[] lastOut = new Object[1];
                        decryptString(lastEncoded, lastLength, lastOut);
                        if (lastPrefs.contains(((String) lastOut[0]).intern())) {
                            int inner = branchCounter + 79;
                            branchState = inner % 128;
                            int innerParity = inner % 2;
                            return true;
                        }
                    }
                }
            }
        }
        int tail = branchCounter + 109;
        branchState = tail % 128;
        int tailParity = tail % 2;
        return result;
    }

    public static void loadSessionFromPrefs() {
        int next = branchState + 105;
        branchCounter = next % 128;
        int parity = next % 2;
        // Reads five saved values in turn (token, pk, profile id, status and sign-in mechanism)
        // and writes each into SessionHelper before the next is read.
        SignInPreferenceManager tokenPrefs = SignInPreferenceManager.getInstance();
        int[] tokenEncoded = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int tokenLength = 17 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] tokenOut = new Object[1];
        decryptString(tokenEncoded, tokenLength, tokenOut);
        SessionHelper.setToken(tokenPrefs.getDecrypted(((String) tokenOut[0]).intern()));
        SignInPreferenceManager pkPrefs = SignInPreferenceManager.getInstance();
        int[] pkEncoded = {};
        int pkLength = 16 - View.resolveSize(0, 0);
        Object[] pkOut = new Object[1];
        decryptString(pkEncoded, pkLength, pkOut);
        // Utilities.toInt turns the stored text into the int that the session keeps.
        int pk = Utilities.toInt((Object) pkPrefs.getDecrypted(((String) pkOut[0]).intern()));
        SessionHelper.getInstance().setPk(pk);
        SignInPreferenceManager profilePrefs = SignInPreferenceManager.getInstance();
        int[] profileEncoded = {};
        int profileLength = 16 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] profileOut = new Object[1];
        decryptString(profileEncoded, profileLength, profileOut);
        int profileId = Utilities.toInt((Object) profilePrefs.getDecrypted(((String) profileOut[0]).intern()));
        SessionHelper.getInstance().setProfileId(profileId);
        SignInPreferenceManager statusPrefs = SignInPreferenceManager.getInstance();
        int[] statusEncoded = {};
        int statusLength = TextUtils.indexOf("", '0') + 17;
        Object[] statusOut = new Object[1];
        decryptString(statusEncoded, statusLength, statusOut);
        int status = Utilities.toInt((Object) statusPrefs.getDecrypted(((String) statusOut[0]).intern()));
        SessionHelper.getInstance().setStatus(status);
        SignInPreferenceManager mechanismPrefs = SignInPreferenceManager.getInstance();
        int[] mechanismEncoded = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int mechanismLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15;
        Object[] mechanismOut = new Object[1];
        decryptString(mechanismEncoded, mechanismLength, mechanismOut);
        // The stored mechanism is trimmed and then compared without regard to case, so stray
        // spaces or a different case still match.
        String mechanism = mechanismPrefs.getDecrypted(((String) mechanismOut[0]).intern()).trim();
        int[] matchEncoded = {};
        int matchLength = Gravity.getAbsoluteGravity(0, 0) + 6;
        Object[] matchOut = new Object[1];
        decryptString(matchEncoded, matchLength, matchOut);
        String mechanismValue;
        // A match selects the first decoded value and anything else selects the second, so
        // setSignInMechanism only ever gets one of these two strings.
        if ((mechanism.equalsIgnoreCase(((String) matchOut[0]).intern()) ? 1 : 0) != 0) {
            // Each two-int array decodes to four chars, and valueLength sets how many of them form
            // the value.
            int[] valueEncoded = {551596126, 760453997};
            int valueLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
            Object[] valueOut = new Object[1];
            decryptString(valueEncoded, valueLength, valueOut);
            mechanismValue = ((String) valueOut[0]).intern();
        } else {
            int[] valueEncoded = {-181173074, -535014956};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int valueLength = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
            Object[] valueOut = new Object[1];
            decryptString(valueEncoded, valueLength, valueOut);
            mechanismValue = ((String) valueOut[0]).intern();
        }
        SessionHelper.setSignInMechanism(mechanismValue);
        int tail = branchState + 73;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
    }

    public static void clearPreferences() {
        int counter;
        try {
            int next = branchCounter + 61;
            branchState = next % 128;
            int parity = next % 2;
            // Clears every entry and commits it before the method returns, so reads made right
            // after this see an empty store.
            SignInPreferenceManager.getInstance().clear().commit();
            counter = branchCounter;
        } catch (Exception e) {
            throw e;
        }
        int next = counter + 97;
        int wrapped = next % 128;
        try {
            branchState = wrapped;
        } catch (Exception e) {
            throw e;
        }
        int parity = next % 2;
    }

    public static boolean isSessionReady() {
        int next = branchCounter + 7;
        branchState = next % 128;
        int parity = next % 2;
        boolean signedIn = SessionHelper.isSignedIn();
        boolean result = true;
        // A session that is already signed in returns from inside this block and never reaches the
        // email checks below.
        if (signedIn) {
            int inner = branchCounter + 47;
            branchState = inner % 128;
            if (inner % 2 != 0) {
                result = false;
            }
            int tail = branchState + 7;
            branchCounter = tail % 128;
            if (tail % 2 != 0) {
                try {
                    int crash = 32 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
        // The test is true when the session is not SSO, and a session that is neither SSO nor
        // email sign-in counts as ready with no email.
        if ((!SessionHelper.getInstance().isSsoSignIn() ? 95 : 20) != 20) {
            int inner = branchCounter + 83;
            branchState = inner % 128;
            int innerParity = inner % 2;
            int notEmailSignIn;
            try {
                notEmailSignIn = SessionHelper.getInstance().isEmailSignIn() ? 0 : 1;
            } catch (Exception e) {
                throw e;
            }
            if (notEmailSignIn == 1) {
                return true;
            }
        }
        // SSO and email sessions are ready only when a non-blank email is stored; a null, empty or
        // all-space email gives false.
        String email = SessionHelper.getInstance().getEmail();
        if ((email != null ? 6 : 29) == 6) {
            boolean empty;
            try {
                empty = email.trim().isEmpty();
            } catch (Exception e) {
                throw e;
            }
            if (!empty) {
                return true;
            }
        }
        return false;
    }

    // Decodes a string packed as pairs of ints and stores its first length chars in out[0]
    private static void decryptString(int[] encoded, int length, Object[] out) {
        try {
            CipherBlock block = new CipherBlock();
            char[] chunk = new char[4];
            // Every int becomes two 16-bit chars, so a pair of ints yields four chars; for example
            // a two-int array fills a four-char buffer, and length must not be more than that.
            char[] decoded = new char[encoded.length * 2];
            int[] keys = PaywallHelper.cipherKeys;
            // When key material exists, each key is passed through a reflectively found int-to-int
            // method, and the results form the array that sets the key count below.
            if (keys != null) {
                int next = decodeStepCounter + 95;
                decodeRoundCounter = next % 128;
                int keyCount;
                int[] mapped;
                int index;
                if ((next % 2 != 0 ? 81 : 22) != 81) {
                    keyCount = keys.length;
                    mapped = new int[keyCount];
                    index = 0;
                } else {
                    keyCount = keys.length;
                    mapped = new int[keyCount];
                    index = 1;
                }
                while ((index < keyCount ? 1 : 0) != 0) {
                    int key = keys[index];
                    int intValue;
                    try {
                        Object[] args = {key};
                        // The Method is cached under a fixed id, so the class lookup happens once
                        // and later calls reuse it.
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.loadClass(1635
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) (Color.green(0) + 60460), 64 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the invoked method, so the cause
                        // is rethrown when present and the caller sees the method's own error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = intValue;
                    index++;
                    int step = decodeRoundCounter + 59;
                    decodeStepCounter = step % 128;
                    int stepParity = step % 2;
                }
                keys = mapped;
            }
            // roundKeys takes its size from the key count; the round loop and the final whitening
            // read indices 0 to 17, so fewer than 18 keys fails as soon as a block is decoded.
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int present;
            int[] sourceKeys;
            Exception error;
            try {
                sourceKeys = PaywallHelper.cipherKeys;
                present = sourceKeys != null ? 1 : 0;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            // The same mapping is done again on cipherKeys, and its result is copied into
            // roundKeys, so cipherKeys itself is never the array handed to permuteKeys.
            if (present == 1) {
                int sourceCount = sourceKeys.length;
                int[] mappedSource = new int[sourceCount];
                for (int index = 0; (index < sourceCount ? 0 : 1) != 1; index++) {
                    int key = sourceKeys[index];
                    int intValue;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 1634,
                                    (char) (TextUtils.getOffsetBefore("", 0) + 60460),
                                    63 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mappedSource[index] = intValue;
                }
                sourceKeys = mappedSource;
            }
            try {
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // block.index marks the int currently being read in encoded and is not advanced in
                // this method; the loop ends only once it reaches encoded.length.
                block.index = 0;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            while (true) {
                // When the input is used up, only the first length decoded chars become the
                // result.
                if ((block.index < encoded.length ? 1 : 0) != 1) {
                    out[0] = new String(decoded, 0, length);
                    return;
                }
                // The (char) casts keep 16 bits each, and shifting back recombines them exactly;
                // for example 0x12345678 splits into 0x1234 and 0x5678, and left becomes
                // 0x12345678 again.
                chunk[0] = (char) (encoded[block.index] >> 16);
                chunk[1] = (char) encoded[block.index];
                chunk[2] = (char) (encoded[block.index + 1] >> 16);
                chunk[3] = (char) encoded[block.index + 1];
                block.left = (chunk[0] << 16) + chunk[1];
                block.right = (chunk[2] << 16) + chunk[3];
                // The key array is permuted before and after each block, so every block is decoded
                // with a different key order.
                CipherBlock.permuteKeys(roundKeys);
                int next = decodeStepCounter + 83;
                decodeRoundCounter = next % 128;
                int parity = next % 2;
                // Sixteen rounds: left is mixed with that round's key and passed through
                // roundFunction, a reflective call turns the result into a new value, and the
                // halves move so the old right becomes left.
                for (int round = 0; (round < 16 ? 52 : 76) != 76; round++) {
                    block.left ^= roundKeys[round];
                    int mixed = CipherBlock.roundFunction(block.left);
                    int intValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = block;
                        args[2] = block;
                        args[1] = mixed;
                        args[0] = block;
                        Object method = ReflectionCache.methods.get(172641193);
                        if (method == null) {
                            int classId = TextUtils.getCapsMode("", 0, 0) + 632;
                            char classKey = (char) (3788 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class loaded = (Class) ReflectionCache.loadClass(classId, classKey,
                                    44 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                            // The method is found by a name built in decodeBytes together with its
                            // parameter types; a mismatch fails here and reaches the caller
                            // through sneakyThrow.
                            method = loaded.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(172641193, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block.left = block.right;
                    block.right = intValue;
                }
                // Undoes the swap from the last round, then mixes in keys 16 and 17 as a final
                // step.
                int left = block.left;
                block.left = block.right;
                block.right = left;
                block.right ^= roundKeys[16];
                block.left ^= roundKeys[17];
                int finalLeft = block.left;
                int finalRight = block.right;
                // The unsigned shift here and the signed shift above give the same chars, because
                // the (char) cast keeps only the low 16 bits either way.
                chunk[0] = (char) (block.left >>> 16);
                chunk[1] = (char) block.left;
                chunk[2] = (char) (block.right >>> 16);
                chunk[3] = (char) block.right;
                CipherBlock.permuteKeys(roundKeys);
                // The four chars go to positions block.index * 2 through block.index * 2 + 3, so
                // the block at index 0 fills decoded[0] to decoded[3].
                decoded[block.index * 2] = chunk[0];
                decoded[block.index * 2 + 1] = chunk[1];
                decoded[block.index * 2 + 2] = chunk[2];
                decoded[block.index * 2 + 3] = chunk[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = block;
                    args[0] = block;
                    Object method = ReflectionCache.methods.get(-1149249803);
                    if (method == null) {
                        int classId = 1346 - View.MeasureSpec.getMode(0);
                        char classKey = (char) (-16724714 - Color.rgb(0, 0, 0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class loaded = (Class) ReflectionCache.loadClass(classId, classKey,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 42);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1149249803, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reflection leave this method unwrapped; sneakyThrow always
            // throws, so this return is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a short string from decodeKeyBytes and stores it in out[0]
    private static void decodeBytes(int offsetSeed, short lengthSeed, int valueSeed, Object[] out) {
        // With all seeds 0, value is 106, size is 1 and keyIndex is 4; valueSeed 1 gives 103,
        // which is how the two calls get different names.
        int value = 106 - valueSeed * 3;
        int size = 1 - lengthSeed * 4;
        int keyIndex = 4 - offsetSeed * 3;
        byte[] key = decodeKeyBytes;
        // A lengthSeed above 0 would give a size below 1, so callers pass 0, which makes a
        // one-byte result.
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (key == null) {
            index = 0;
            keyIndex++;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            // The byte is stored before the end check, so when size is 1 the loop returns after
            // one write and never reads from key.
            if (index == last) {
                // This constructor uses each byte as the low 8 bits of a char, with the high bits
                // taken from the second argument, here 0.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = key[keyIndex];
            keyIndex++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure this cast does nothing at run time, so the original throwable is
        // thrown unchanged while the compiler sees no checked exception.
        throw (T) thrown;
    }
}
