/*
 * Runs the paywall screen: a six-page ViewPager carousel that advances itself every 4.5 seconds, a
 * row of dot indicators, sign-up and login entries that detour to GDPR consent when it is
 * required, and a notice with tappable spans that open the terms and the privacy policy. onCreate
 * only builds the views. The first onPostResume starts the startup flow, either through
 * checkSessionAndLogin or through a bare device check. Its callbacks route onward, show the
 * paywall, or show the error overlay, and tapping that overlay retries. loadPending and canFetch
 * stop requests from overlapping, and resumed with pendingRefresh lets the overlay reset that
 * follows navigation wait for the next resume.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Fragments.PaywallSlideFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.DecodeState;
import unnamed.MethodCache;
import unnamed.ResourcesWrapper;

public class PaywallActivity
        extends BaseActivity {

    /**
     * Byte table walked by decodeBytes. Each call in this class passes length 0, so decodeBytes
     * produces count = 1 - 0 * 4 = 1 byte and returns before it ever indexes this table.
     */
    public static final byte[] encodedBytes = {};
    public static final int keyOffset;
    private static int sequenceIndex;
    private static int sequenceStep;
    // Branch counters: counterA always stays even and counterB odd, so the alternative paths are never taken
    private static int counterA;
    private static int counterB;
    /**
     * Mixed with a fixed constant and XORed into each value that the first reflected helper in
     * decodeChars returns. Changing it changes every string decodeChars produces.
     */
    private static long seedValue;

    /**
     * Main-looper handler that carries the 500 ms overlay reset posted after each navigation.
     * onPause drops every pending message on it.
     */
    private Handler mainHandler;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private LinearLayout indicatorContainer;
    private Button signUpButton;
    private AppCompatTextView loginText;
    private AppCompatTextView privacyText;
    /**
     * The progress overlay and the error overlay below are kept mutually exclusive. Each show
     * method calls hideLoadingAndError first, so showing one hides the other.
     */
    private ConstraintLayout progressLayout;
    private ConstraintLayout errorLayout;

    /**
     * Delay used only by the runnable's repeat posts. scheduleAutoSlide posts with its own literal
     * 4500L, so changing this field alone does not change the first delay after a resume or a
     * drag.
     */
    private final long slideDelayMillis = 4500L;
    /**
     * Number of carousel pages and also the number of indicator dots. It is passed to each slide
     * fragment as its default page type too, through both a setter and the arguments Bundle.
     */
    private final int pageCount = 6;
    /**
     * One dot per page, in page order, so list index i matches ViewPager position i when
     * updateIndicators compares them.
     */
    private List<AppCompatImageView> indicatorViews;
    /**
     * Single LayoutParams instance shared by every dot: a 5 dp square with a 7 dp left margin, the
     * first dot included.
     */
    private LinearLayout.LayoutParams dotLayoutParams;
    /**
     * Guards the device-check path of checkSessionAndLogin. It is cleared when a check starts and
     * set back by both registration callbacks and by a non-10001 check code. After
     * onDeviceCheckFailed it stays false, so later calls return at once.
     */
    private boolean loadPending;
    /**
     * Guards loadDeviceSettings against overlapping fetches. It is cleared before the request and
     * set back by the error callback, or right away when fetchDeviceSettings returns false.
     */
    private boolean canFetch;
    /**
     * True while the user is dragging the pager or after stopAutoSlide. While it is set, the
     * runnable returns without advancing and without re-posting, which ends the repeat chain until
     * scheduleAutoSlide runs again.
     */
    boolean isScrolling = false;
    /**
     * Created with the looper of the thread that constructs the activity. The runnable below
     * re-posts itself on this handler, and stopAutoSlide clears it.
     */
    private Handler autoSlideHandler = new Handler();
    /**
     * Moves one page forward and then posts itself again, forming a repeating chain. On the sixth
     * page, setCurrentItem(6) is past the end; ViewPager clamps it to 5, so the carousel stops on
     * the last page instead of wrapping.
     */
    private Runnable autoSlideRunnable = new Runnable() {
        @Override
        public void run() {
            if (PaywallActivity.this.isScrolling) {
                return;
            }
            int currentItem = getViewPager(PaywallActivity.this).getCurrentItem();
            getViewPager(PaywallActivity.this).setCurrentItem(currentItem + 1);
            getAutoSlideHandler(PaywallActivity.this)
                    .postDelayed(getAutoSlideRunnable(PaywallActivity.this), slideDelayMillis);
        }
    };

    /**
     * Set in onCreate and cleared by the first onPostResume. The startup flow therefore runs once
     * per activity instance, even though onPostResume runs on every resume.
     */
    private boolean needsInitialLoad = false;

    /**
     * True from onPostResume until onPause. The delayed reset posted by startActivity reads it to
     * decide whether to act now or defer.
     */
    private boolean resumed = false;
    /**
     * Set when the delayed reset fires while the activity is paused or finishing. The next
     * onPostResume hides both overlays and clears it.
     */
    private boolean pendingRefresh = false;

    static {
        keyOffset = 29;
        sequenceIndex = 0;
        sequenceStep = 1;
        counterA = 0;
        counterB = 1;
        seedValue = -334326389000027993L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);

        // Arms the one-time startup flow and both request guards before onPostResume can read
        // them.
        needsInitialLoad = true;
        loadPending = true;
        canFetch = true;
        mainHandler = new Handler(Looper.getMainLooper());

        // The adapter needs the support FragmentManager, so it is created here rather than at
        // field initialisation.
        pagerAdapter = new PaywallPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.view_pager);
        indicatorContainer = findViewById(R.id.container_page_indicators);
        signUpButton = findViewById(R.id.btn_signup);
        loginText = findViewById(R.id.tv_login);
        privacyText = findViewById(R.id.tv_privacy_notice);
        progressLayout = findViewById(R.id.layout_progress);
        errorLayout = findViewById(R.id.layout_error);

        viewPager.setAdapter(pagerAdapter);

        // The dots are added only after indicatorContainer has been looked up. The first dot
        // starts focused, to match page 0.
        createIndicators();

        SpannableStringBuilder str = new SpannableStringBuilder("Already a member? Login");
        StyleSpan b = new StyleSpan(Typeface.BOLD_ITALIC);
        Object[] loginKey = new Object[1];
        // The decoding key passed here adds the app's targetSdkVersion, so the text searched for
        // depends on that value.
        decodeChars(new char[]{'\udb0c'}, getApplicationInfo().targetSdkVersion + 36824, loginKey);
        // The bold-italic span starts one character after the first match of the decoded text and
        // runs to the end of the sentence. With no match, indexOf gives -1, the start becomes 0,
        // and the whole sentence is styled.
        int loginStart = str.toString().indexOf(((String) loginKey[0]).intern()) + 1;
        int loginEnd = str.toString().length();
        // With an exclusive start and an inclusive end, text inserted at the end of the sentence
        // would take on the style.
        str.setSpan(b, loginStart, loginEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        loginText.setText(str);
        SpannableStringBuilder str2 = new SpannableStringBuilder("By tapping Get Started or Login, you agree to our Terms.\nLearn how we process your data in our Privacy Policy");
        Object[] termsKey = new Object[1];
        decodeChars(new char[]{}, TextUtils.indexOf("", "") + 52879, termsKey);
        // The terms span covers a fixed five characters from the first match of the decoded text.
        // Both bounds are checked, so a missing match (-1) or a match too close to the end adds no
        // span at all.
        int tndcStart = str2.toString().indexOf(((String) termsKey[0]).intern());
        int tndcEnd = tndcStart + 5;
        if (tndcStart >= 0 && tndcEnd <= str2.length()) {
            StyleSpan tb = new StyleSpan(Typeface.BOLD);
            ClickableSpan boldClick = new ClickableSpan() {
                // super.updateDrawState applies the theme's link colour and underline. The colour
                // is then replaced with grey4, so the link matches the notice rather than the
                // theme.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(PaywallActivity.this.context, R.color.grey4));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    Utilities.openTerms(PaywallActivity.this.context);
                }
            };
            // The bold span and the click span share one range, so the styled text and the
            // tappable text are always the same characters.
            str2.setSpan(tb, tndcStart, tndcEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str2.setSpan(boldClick, tndcStart, tndcEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] privacyKey = new Object[1];
        decodeChars(new char[]{}, 1117 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), privacyKey);
        // Same pattern as the terms span, with a fixed length of 14 characters and the same bounds
        // check before any span is added.
        int pnStart = str2.toString().indexOf(((String) privacyKey[0]).intern());
        int pnEnd = pnStart + 14;
        if (pnStart >= 0 && pnEnd <= str2.length()) {
            StyleSpan b1 = new StyleSpan(Typeface.BOLD);
            ClickableSpan pnClick = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(PaywallActivity.this.context, R.color.grey4));
                    ds.setUnderlineText(true);
                }
                @Override
                public void onClick(@NonNull View widget) {
                    Utilities.openPrivacyPolicy(PaywallActivity.this.context);
                }
            };
            str2.setSpan(b1, pnStart, pnEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            str2.setSpan(pnClick, pnStart, pnEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // ClickableSpans respond to taps only when a LinkMovementMethod is installed. It is set
        // when at least one of the two spans had a valid range. If neither did, the method is
        // never set and taps on the notice do nothing.
        movementSet:
        {
            if (tndcStart >= 0) {
                int step = counterA + 1;
                counterB = step % 128;
                if (tndcEnd <= str2.length()) {
                    privacyText.setMovementMethod(LinkMovementMethod.getInstance());
                    break movementSet;
                }
            }
            if (pnStart >= 0) {
                int step = counterA + 91;
                counterB = step % 128;
                if (pnEnd <= str2.length()) {
                    privacyText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
        // The text is set after all spans are attached, so the view receives the finished
        // spannable.
        privacyText.setText(str2);
        setupListeners();

        // The launching intent can carry a message to show as a dialog. The message extra is read
        // only when the first extra is present. A null or blank message is skipped after trimming.
        Intent intent = getIntent();
        float length = PointF.length(0.0F, 0.0F);
        Object[] extraKey = new Object[1];
        decodeChars(new char[]{}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18839, extraKey);
        if (intent.hasExtra(((String) extraKey[0]).intern())) {
            int step = counterB + 53;
            counterA = step % 128;
            Object[] messageKey = new Object[1];
            if (step % 2 != 0) {
                decodeChars(new char[]{}, getApplicationInfo().targetSdkVersion + 12604, messageKey);
            } else {
                decodeChars(new char[]{}, getApplicationInfo().targetSdkVersion + 18806, messageKey);
            }
            String errorMsg = getIntent().getStringExtra(((String) messageKey[0]).intern());
            if (errorMsg != null && !errorMsg.trim().isEmpty()) {
                GlobalDialogs.getInstance().showMessage(this, errorMsg);
            }
        }

        int step = counterA + 91;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Marks the activity resumed before anything else here, so a delayed reset that runs later
        // sees the current state.
        resumed = true;

        // Do the initial load if needed (on activity init)
        if (needsInitialLoad) {
            needsInitialLoad = false;

            // When session checking is enabled, checkSessionAndLogin runs the full flow. Otherwise
            // only a device check runs, and on a null result it refreshes the device record
            // without routing anywhere.
            if (Keys.isSessionCheckEnabled()) {
                checkSessionAndLogin();
            } else {
                if (shouldCheckDevice()) {
                    // The check result is an Integer status. Null leads to a device refresh, 10001
                    // to onDeviceCheckFailed, and any other code to the error overlay plus a
                    // full-screen error for that code.
                    DeviceHelper.checkDevice(context, new BaseParamCallback() {
                        @Override
                        public void onResult(Object result) {
                            handleResult((Integer) result);
                        }

                        public void handleResult(Integer cs) {
                            if (cs == null) {
                                // Only a 10001 failure changes the screen. Other failures and
                                // every success leave the overlays as they were.
                                DeviceHelper.refreshDevice(PaywallActivity.this.context, new ApiResponseCallback() {
                                    @Override
                                    public void onFailure(Object result, int code, String message) {
                                        handleError((JSONObject) result, code, message);
                                    }

                                    @Override
                                    public void onSuccess(Object result) {
                                        handleSuccess((JSONObject) result);
                                    }

                                    public void handleError(JSONObject response, int code, String message) {
                                        if (code == 10001) {
                                            PaywallActivity.this.onDeviceCheckFailed();
                                        }
                                    }

                                    public void handleSuccess(JSONObject response) {
                                    }
                                });
                                return;
                            }
                            if (cs == 10001) {
                                PaywallActivity.this.onDeviceCheckFailed();
                            } else {
                                // The error overlay is raised before the dialog, so a tap on the
                                // overlay can retry once the dialog is closed.
                                triggerUpdateErrorLayout(PaywallActivity.this);
                                triggerShowError(PaywallActivity.this, cs, null, true);
                            }
                        }
                    });
                    int step = counterB + 7;
                    counterA = step % 128;
                } else {
                    // Without Google Play services no check can be made, so the screen shows the
                    // same failure state as a rejected device.
                    onDeviceCheckFailed();
                }
            }
        }

        // Posted on every resume. onPause removes it, so repeat chains do not pile up across pause
        // and resume cycles.
        scheduleAutoSlide();

        // If a refresh was queued earlier, hide the progress and error views
        if (pendingRefresh) {
            int step = counterB + 35;
            counterA = step % 128;
            pendingRefresh = false;
            hideLoadingAndError();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Drops every message still queued on mainHandler, including any 500 ms reset posted by
        // startActivity or startActivities.
        Handler h = mainHandler;
        if (h != null) {
            int step = counterB + 23;
            counterA = step % 128;
            h.removeCallbacksAndMessages(null);
            int step2 = counterB + 43;
            counterA = step2 % 128;
        }
        // Also sets isScrolling, so a slide run that was already executing will not re-post
        // itself.
        stopAutoSlide();
    }

    @Override
    public void onDestroy() {
        int step = counterB + 19;
        counterA = step % 128;
        super.onDestroy();
        int step2 = counterB + 37;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // super.startActivity has already run, so if dismissing the dialogs or posting the reset
        // throws, the navigation still happens. The exception is printed and the method returns.
        try {
            GlobalDialogs.getInstance().dismissAll();
            // Captured so the delayed runnable can check the activity's own finishing and resumed
            // state when it runs.
            PaywallActivity activity = this;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && isResumed(activity)) {
                        triggerHideLoadingAndError(activity);
                    } else {
                        setPendingRefresh(activity, true);
                        if (getMainHandler(activity) != null) {
                            getMainHandler(activity).removeCallbacksAndMessages(null);
                        }
                    }
                }
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        int step = counterA + 87;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
        try {
            GlobalDialogs.getInstance().dismissAll();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!PaywallActivity.this.isFinishing() && isResumed(PaywallActivity.this)) {
                        triggerHideLoadingAndError(PaywallActivity.this);
                    } else {
                        setPendingRefresh(PaywallActivity.this, true);
                        if (getMainHandler(PaywallActivity.this) != null) {
                            getMainHandler(PaywallActivity.this).removeCallbacksAndMessages(null);
                        }
                    }
                }
            }, 500L);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        int step = counterB + 75;
        counterA = step % 128;
    }

    @Override
    public Resources getResources() {
        int step = counterB + 29;
        counterA = step % 128;
        Resources resources;
        if (step % 2 != 0) {
            resources = ResourcesWrapper.wrap(super.getResources());
            ((Object) null).hashCode();
        } else {
            resources = ResourcesWrapper.wrap(super.getResources());
        }
        int step2 = counterB + 67;
        counterA = step2 % 128;
        return resources;
    }

    private void loadDeviceSettings() {
        int step = counterB + 61;
        counterA = step % 128;
        if (step % 2 == 0) {
            // Returns at once while a fetch is still outstanding. canFetch is the only guard for
            // this method.
            if (!canFetch) {
                int step2 = counterB + 81;
                counterA = step2 % 128;
                return;
            }
        } else {
            boolean fetchAllowed = canFetch;
            ((Object) null).hashCode();
            if (!fetchAllowed) {
                int step2 = counterB + 81;
                counterA = step2 % 128;
                return;
            }
        }

        // Cleared before showLoading and the request, so a retry tap or a second call during the
        // fetch returns at the guard above.
        canFetch = false;
        showLoading();
        // fetchDeviceSettings reports through its return value whether a request was started. The
        // callback below runs only for a started request.
        boolean loading = DeviceHelper.fetchDeviceSettings(this, new ApiResponseCallback() {
            public static final byte[] cipherBytes = {};
            public static final int cipherOffset;
            private static int decodeIndex;
            private static int decodeStep;
            private static int callCounterA;
            private static int callCounterB;
            // Width of the substitution grid used by decodeString, after it is passed through the
            // cached reflected character helper. Grid cells are addressed as row * width + column.
            private static char cipherKey;
            // Grid of substitution characters. Each one is passed through the same reflected
            // character helper before decodeString indexes it.
            private static char[] cipherTable;

            static {
                cipherOffset = 105;
                decodeIndex = 0;
                decodeStep = 1;
                callCounterA = 0;
                callCounterB = 1;
                cipherKey = '\uaa84';
                cipherTable = new char[]{};
            }

            @Override
            public void onFailure(Object result, int code, String message) {
                int step = callCounterA + 15;
                callCounterB = step % 128;
                handleError((JSONObject) result, code, message);
                int step2 = callCounterB + 33;
                callCounterA = step2 % 128;
                if (step2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public void onSuccess(Object result) {
                int step = callCounterA + 103;
                callCounterB = step % 128;
                handleSuccess((JSONObject) result);
                int step2 = callCounterB + 5;
                callCounterA = step2 % 128;
            }

            public void handleSuccess(JSONObject response) {
                // After the settings have loaded, routeIfSignedIn gets the first chance to take
                // over. If it does not, a user who is logged in with setup finished goes home, and
                // anyone else is shown the paywall. The two branches differ only in the canFetch
                // value they store.
                int step = callCounterB + 31;
                callCounterA = step % 128;
                if (step % 2 == 0) {
                    setCanFetch(PaywallActivity.this, true);
                    if (PaywallHelper.routeIfSignedIn(PaywallActivity.this.context)) {
                        return;
                    }
                } else {
                    setCanFetch(PaywallActivity.this, false);
                    if (PaywallHelper.routeIfSignedIn(PaywallActivity.this.context)) {
                        return;
                    }
                }
                // A session on its own is not enough to skip the paywall; setup must also be
                // finished.
                if (SessionHelper.isLoggedIn() && SessionHelper.isSetupFinished()) {
                    PaywallHelper.openHome(PaywallActivity.this.context);
                    return;
                }
                PaywallHelper.showPaywall(PaywallActivity.this.context);

                int step2 = callCounterB + 29;
                callCounterA = step2 % 128;
                if (step2 % 2 != 0) {
                    int quotient = 41 / 0;
                }
            }

            public void handleError(JSONObject response, int code, String message) {
                // canFetch is restored first, so a tap on the error overlay can start a new fetch.
                PaywallActivity activity = PaywallActivity.this;
                setCanFetch(activity, true);
                // Codes 4017, 4402, 4302 and 4314 take the session-clearing path. So does one code
                // of each counter-chosen pair, 17295 or 4403 and 4315 or 21212. Every other code
                // raises the error overlay with a full-screen error and returns.
                if (code != 4017 && code != 4402) {
                    int step = callCounterA + 43;
                    callCounterB = step % 128;
                    if (step % 2 == 0 ? code != 17295 : code != 4403) {
                        int step2 = callCounterA + 3;
                        callCounterB = step2 % 128;
                        if ((step2 % 2 != 0 ? code != 4315 : code != 21212) && code != 4302) {
                            int step3 = callCounterA + 37;
                            callCounterB = step3 % 128;
                            if (code != 4314) {
                                triggerUpdateErrorLayout(PaywallActivity.this);
                                triggerShowError(PaywallActivity.this, code, message, true);
                                return;
                            }
                        }
                    }
                }

                // For these codes the overlays are hidden and the stored session is cleared, so
                // the carousel stays in view with no session.
                triggerHideLoadingAndError(PaywallActivity.this);
                SessionHelper.clearSession(PaywallActivity.this.context);
                Object[] errorKey = new Object[1];
                decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 6,
                        (byte) (45 - View.resolveSizeAndState(0, 0, 0)), new char[]{}, errorKey);
                // optJSONObject gives null when the key is missing or its value is not an object.
                // In that case the method ends without a dialog.
                JSONObject errorObj = response.optJSONObject(((String) errorKey[0]).intern());
                if (errorObj != null) {
                    int step = callCounterB + 19;
                    callCounterA = step % 128;
                    Object[] flagKey = new Object[1];
                    if (step % 2 != 0) {
                        decodeString(122 % (ViewConfiguration.getTapTimeout() << 27),
                                (byte) (ViewConfiguration.getMaximumFlingVelocity() / 1 + 62), new char[]{}, flagKey);
                    } else {
                        decodeString(6 - (ViewConfiguration.getTapTimeout() >> 16),
                                (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 70), new char[]{}, flagKey);
                    }
                    boolean shouldShow = false;
                    // The server message appears as a dialog only when the flag key is present and
                    // non-null and the value under a second key converts to true through
                    // Utilities.toBoolean.
                    if (!errorObj.isNull(((String) flagKey[0]).intern())) {
                        Object[] valueKey = new Object[1];
                        decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 6,
                                (byte) (android.os.Process.getGidForName("") + 71), new char[]{}, valueKey);
                        shouldShow = Utilities.toBoolean(errorObj.opt(((String) valueKey[0]).intern()));
                    }

                    if (shouldShow) {
                        GlobalDialogs.getInstance().showMessage(PaywallActivity.this.context, message);
                    }
                }
            }

            // Decodes a pair-substitution encoded string into result[0]
            private static void decodeString(int length, byte shift, char[] source, Object[] result) {
                try {
                    DecodeState state = new DecodeState();
                    // The grid is first turned into a decoded copy, one character at a time,
                    // through a reflected static method. The method is looked up once, stored in
                    // MethodCache under a fixed id, and reused on later calls.
                    char[] table = cipherTable;
                    if (table != null) {
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        int i = 0;
                        while (i < tableLength) {
                            int step = decodeStep + 15;
                            decodeIndex = step % 128;
                            if (step % 2 != 0) {
                                char encoded = table[i];
                                char decodedChar;
                                try {
                                    Object[] args = {(int) encoded};
                                    Object method = MethodCache.cache.get(1380883970);
                                    if (method == null) {
                                        int classId = 1260 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        Class type = (Class) MethodCache.loadClass(classId,
                                                (char) (8619 - (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1)),
                                                Gravity.getAbsoluteGravity(0, 0) + 1);
                                        byte start = (byte) -1;
                                        byte zero = (byte) (start + 1);
                                        Object[] name = new Object[1];
                                        decodeName(start, zero, (byte) zero, name);
                                        method = type.getMethod((String) name[0], int.class);
                                        MethodCache.cache.put(1380883970, method);
                                    }
                                    // Method.invoke wraps anything the target throws in an
                                    // InvocationTargetException. The catch below unwraps the
                                    // cause, so callers see the original throwable.
                                    decodedChar = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                decodedTable[i] = decodedChar;
                                i <<= 1;
                                continue;
                            }
                            char encoded = table[i];
                            char decodedChar;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = MethodCache.cache.get(1380883970);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) MethodCache.loadClass((packedPosition
                                            < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1260,
                                            (char) (8618 - Drawable.resolveOpacity(0, 0)),
                                            1 - TextUtils.getTrimmedLength(""));
                                    byte start = (byte) -1;
                                    byte zero = (byte) (start + 1);
                                    Object[] name = new Object[1];
                                    decodeName(start, zero, (byte) zero, name);
                                    method = type.getMethod((String) name[0], int.class);
                                    MethodCache.cache.put(1380883970, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            decodedTable[i] = decodedChar;
                            i++;
                        }
                        // From here on only the decoded copy is used. The static cipherTable is
                        // not modified.
                        table = decodedTable;
                    }

                    char keyChar;
                    try {
                        // The grid width goes through the same cached character helper as the grid
                        // cells.
                        Object[] args = {(int) cipherKey};
                        Object method = MethodCache.cache.get(1380883970);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass(1260
                                    - Gravity.getAbsoluteGravity(0, 0),
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8618),
                                    -MotionEvent.axisFromString(""));
                            byte start = (byte) -1;
                            byte zero = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, zero, (byte) zero, name);
                            method = type.getMethod((String) name[0], int.class);
                            MethodCache.cache.put(1380883970, method);
                        }
                        keyChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }

                    char[] output = new char[length];
                    int pairLength;
                    // When the length is odd, the last character has no partner. On the step-even
                    // branch it is decoded alone by subtracting shift, and the pair loop covers
                    // only the even prefix. For example, length 7 gives pairLength 6, output[6] =
                    // source[6] - shift, and pairs cover indices 0 to 5.
                    if (length % 2 != 0) {
                        int step = decodeStep + 83;
                        decodeIndex = step % 128;
                        if (step % 2 == 0) {
                            pairLength = length - 1;
                            output[pairLength] = (char) (source[pairLength] - shift);
                        } else {
                            pairLength = length + 92;
                            output[pairLength] = (char) (source[pairLength] / shift);
                        }
                    } else {
                        pairLength = length;
                    }

                    // Characters are decoded two at a time. A pair of identical characters is just
                    // shifted down by shift. Other pairs are resolved through the grid using the
                    // row and column fields of state.
                    if (pairLength > 1) {
                        state.index = 0;
                        while (state.index < pairLength) {
                            state.firstChar = source[state.index];
                            state.secondChar = source[state.index + 1];
                            if (state.firstChar == state.secondChar) {
                                output[state.index] = (char) (state.firstChar - shift);
                                output[state.index + 1] = (char) (state.secondChar - shift);
                            } else {
                                int column;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) keyChar;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) keyChar;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) keyChar;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) keyChar;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.cache.get(1756549893);
                                    if (method == null) {
                                        Class type = (Class) MethodCache.loadClass(1543
                                                - TextUtils.getTrimmedLength(""),
                                                (char) (49388 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                                39 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        byte start = (byte) -1;
                                        byte zero = (byte) (start + 1);
                                        Object[] name = new Object[1];
                                        decodeName(start, zero, (byte) (zero | 8), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                                Object.class, Object.class, int.class, Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class);
                                        MethodCache.cache.put(1756549893, method);
                                    }
                                    // The value returned by the 13-argument helper is compared
                                    // with state.secondColumn to choose the same-column case.
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                if (column == state.secondColumn) {
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) keyChar;
                                        args[8] = state;
                                        args[7] = (int) keyChar;
                                        args[6] = (int) keyChar;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) keyChar;
                                        args[2] = (int) keyChar;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = MethodCache.cache.get(1281391569);
                                        if (method == null) {
                                            Class type = (Class) MethodCache.loadClass(1591
                                                    - AndroidCharacter.getMirror('0'),
                                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 49389),
                                                    View.resolveSize(0, 0) + 39);
                                            byte start = (byte) -1;
                                            byte zero = (byte) (start + 1);
                                            Object[] name = new Object[1];
                                            decodeName(start, zero, (byte) (zero | 7), name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                                    int.class, Object.class, Object.class, int.class, int.class,
                                                    Object.class, int.class, Object.class);
                                            MethodCache.cache.put(1281391569, method);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    // In the same-column case the first index comes from a second
                                    // reflected helper, while the second cell is taken at
                                    // state.secondRow and state.secondColumn as they stand.
                                    int secondIndex = state.secondRow * keyChar + state.secondColumn;
                                    output[state.index] = table[firstIndex];
                                    output[state.index + 1] = table[secondIndex];
                                } else if (state.firstRow == state.secondRow) {
                                    // In the same-row case, each column moves one step left with
                                    // wrap-around. With width 5, column 0 becomes (0 + 5 - 1) % 5
                                    // = 4, and column 3 becomes 2.
                                    state.firstColumn = (state.firstColumn + keyChar - 1) % keyChar;
                                    state.secondColumn = (state.secondColumn + keyChar - 1) % keyChar;
                                    int firstIndex = state.firstRow * keyChar + state.firstColumn;
                                    int secondIndex = state.secondRow * keyChar + state.secondColumn;
                                    output[state.index] = table[firstIndex];
                                    output[state.index + 1] = table[secondIndex];
                                } else {
                                    // Otherwise the two characters swap columns and keep their
                                    // rows. With width 5, first at row 1 column 3 and second at
                                    // row 2 column 0, the indices are 1*5+0 = 5 and 2*5+3 = 13.
                                    int firstIndex = state.firstRow * keyChar + state.secondColumn;
                                    int secondIndex = state.secondRow * keyChar + state.firstColumn;
                                    output[state.index] = table[firstIndex];
                                    output[state.index + 1] = table[secondIndex];
                                }
                            }
                            state.index += 2;
                        }
                    }

                    // Every output character, including the odd tail and the shifted pairs, is
                    // finally XORed with the same fixed mask.
                    for (int i = 0; i < length; i++) {
                        int step = decodeStep + 65;
                        decodeIndex = step % 128;
                        output[i] ^= 0x359a;
                    }
                    result[0] = new String(output);
                } catch (Throwable t) {
                    // rethrow passes reflection's checked throwables on unchanged, without
                    // wrapping them.
                    throw PaywallActivity.rethrow(t);
                }
            }

            // Decodes a method name from cipherBytes into result[0]
            private static void decodeName(int offset, short length, byte base, Object[] result) {
                // count = 1 - length * 4. Each call in this class passes length 0, so a single
                // character, fixed by base alone, is produced and cipherBytes is not read.
                byte[] bytes = cipherBytes;
                int value = base + 65;
                int count = 1 - length * 4;
                int position = offset + 4;
                byte[] output = new byte[count];
                int last = count - 1;
                int i;
                if (bytes == null) {
                    i = 0;
                    value = -last + value;
                } else {
                    i = 0;
                }
                while (true) {
                    output[i] = (byte) value;
                    position++;
                    if (i == last) {
                        // new String(bytes, 0) is the hibyte constructor: each byte becomes a char
                        // with a zero high byte, and no charset is involved.
                        result[0] = new String(output, 0);
                        return;
                    }
                    i++;
                    value = -bytes[position] + value;
                }
            }
        });
        // No answer comes when the settings are loaded already or another load runs: the carousel shows.
        if (!loading) {
            // Restores the guard and hides the progress overlay, because no callback will arrive
            // to do it.
            canFetch = true;
            hideLoadingAndError();
        }

        int step2 = counterB + 107;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void checkSessionAndLogin() {
        // With the device-settings flow on, this path only makes sure an RSA key pair exists and
        // may show the paywall. The device check further down runs only when that flow is off.
        if (Keys.useDeviceSettingsFlow()) {
            int step = counterB + 21;
            counterA = step % 128;
            // Once the key pair is made the check runs again and goes on to the device and its settings.
            BaseParamCallback keysMade = new BaseParamCallback() {
                @Override
                public void onResult(Object result) {
                    // Re-enters only once the flag has turned off, so the second pass takes the
                    // device-check path instead of generating keys again.
                    if (!Keys.useDeviceSettingsFlow()) {
                        checkSessionAndLogin();
                    }
                }
            };
            keysReady:
            {
                if (step % 2 == 0) {
                    // If startRsaKeyGeneration does not start generation, returning false,
                    // generateKeys(null) runs directly, with no callback to re-enter this method.
                    if (DeviceHelper.startRsaKeyGeneration(keysMade)) {
                        break keysReady;
                    }
                } else {
                    boolean started = DeviceHelper.startRsaKeyGeneration(keysMade);
                    int length = ((Object[]) null).length;
                    if (started) {
                        break keysReady;
                    }
                }

                DeviceHelper.generateKeys(null);
            }

            // The paywall is shown only when it is enabled, no key generation is running, and keys
            // are not already done. The method then returns without running the device check.
            if (Keys.isPaywallEnabled() && !DeviceHelper.keyGenerationRunning) {
                int step2 = counterA + 9;
                counterB = step2 % 128;
                if (step2 % 2 == 0) {
                    boolean finished = DeviceHelper.keyGenerationDone;
                    ((Object) null).hashCode();
                    if (finished) {
                        return;
                    }
                } else if (DeviceHelper.keyGenerationDone) {
                    return;
                }

                int step3 = counterB + 101;
                counterA = step3 % 128;
                if (step3 % 2 != 0) {
                    PaywallHelper.showPaywall(this);
                    int length = ((Object[]) null).length;
                    return;
                }
                PaywallHelper.showPaywall(this);
            }
            return;
        }

        // Returns at once while a device check or registration is still outstanding, or while the
        // guard stays cleared after onDeviceCheckFailed.
        if (!this.loadPending) {
            int step = counterB + 75;
            counterA = step % 128;
            if (step % 2 != 0) {
                int quotient = 88 / 0;
            }
            return;
        }

        // The guard is cleared before showLoading and the request, so retry taps during the check
        // return at the test above.
        this.loadPending = false;
        this.showLoading();
        if (!shouldCheckDevice()) {
            onDeviceCheckFailed();
            return;
        }
        // A null status leads to device registration. 10001 leads to onDeviceCheckFailed. Any
        // other code re-arms the guard and shows that code in the error overlay and a full-screen
        // error.
        DeviceHelper.checkDevice(context, new BaseParamCallback<Integer>() {
            @Override
            public void onResult(Integer cs) {
                if (cs == null) {
                    DeviceHelper.registerDevice(PaywallActivity.this.context, new ApiResponseCallback() {
                        @Override
                        public void onFailure(Object result, int code, String message) {
                            handleError((JSONObject) result, code, message);
                        }

                        @Override
                        public void onSuccess(Object result) {
                            handleSession((JSONObject) result);
                        }

                        public void handleSession(JSONObject response) {
                            // Re-armed before anything that might throw, so a later retry can run
                            // the check again.
                            setLoadPending(PaywallActivity.this, true);
                            // The answer carries the device's signed-in session, if any: it is loaded as a sign-in loads it.
                            try {
                                SessionObject session = new SessionObject(response);
                                // Only a session whose data passes isDataValid is stored. A
                                // failure to parse is printed, and routing continues with whatever
                                // session already exists.
                                if (session.isDataValid()) {
                                    SessionHelper.setSession(session);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // When the paywall is enabled, the settings load decides the routing.
                            // Otherwise a signed-in user goes, in order of precedence, to a stored
                            // sign-in, a pending sign-up, or home once setup is finished. Everyone
                            // else stays on the carousel with the overlays hidden.
                            if (Keys.isPaywallEnabled()) {
                                triggerLoadDeviceSettings(PaywallActivity.this);
                            } else if (SessionHelper.isLoggedIn()) {
                                if (PaywallHelper.hasStoredSignIn()) {
                                    PaywallHelper.resumeStoredSignIn(PaywallActivity.this.context);
                                } else if (PaywallHelper.hasPendingSignUp()) {
                                    PaywallHelper.resumeSignUp(PaywallActivity.this.context);
                                } else if (SessionHelper.isSetupFinished()) {
                                    PaywallHelper.openHome(PaywallActivity.this.context);
                                } else {
                                    triggerHideLoadingAndError(PaywallActivity.this);
                                }
                            } else {
                                triggerHideLoadingAndError(PaywallActivity.this);
                            }
                        }

                        public void handleError(JSONObject response, int code, String message) {
                            setLoadPending(PaywallActivity.this, true);
                            // The error overlay is raised before the code is examined. For 10001,
                            // onDeviceCheckFailed then hides it again and shows the Google Play
                            // error instead.
                            triggerUpdateErrorLayout(PaywallActivity.this);
                            if (code == 10001) {
                                PaywallActivity.this.onDeviceCheckFailed();
                            } else {
                                triggerShowError(PaywallActivity.this, code, message, true);
                            }
                        }
                    });
                    return;
                }
                if (cs == 10001) {
                    PaywallActivity.this.onDeviceCheckFailed();
                } else {
                    setLoadPending(PaywallActivity.this, true);
                    triggerUpdateErrorLayout(PaywallActivity.this);
                    triggerShowError(PaywallActivity.this, cs, null, true);
                }
            }
        });
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible slide is resumed; neighbouring
     * slides are held at STARTED.
     */
    class PaywallPagerAdapter
            extends FragmentStatePagerAdapter {
        public PaywallPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A fresh fragment for each position. The values go both through setters and into the
            // arguments Bundle; the Bundle is what the framework hands back when it recreates the
            // fragment.
            PaywallSlideFragment fragment = new PaywallSlideFragment();
            fragment.setPageType(position);
            fragment.setDefaultPageType(pageCount);
            Bundle args = new Bundle();
            args.putInt("pageType", position);
            args.putInt("defaultPageType", pageCount);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the number of dots that createIndicators builds, because updateIndicators
            // relies on position i matching dot i.
            return pageCount;
        }
    }

    private void createIndicators() {
        // Builds pageCount dots: one focused dot for page 0 followed by pageCount - 1 unfocused
        // ones, which with 6 pages is 1 + 5.
        indicatorViews = new ArrayList<>();
        int indicatorSize = Utilities.dpToPx(this, 5);
        int indicatorSpacing = Utilities.dpToPx(this, 7);
        dotLayoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        dotLayoutParams.setMargins(indicatorSpacing, 0, 0, 0);
        // Create indicator dots based on page count
        AppCompatImageView firstDot = new AppCompatImageView(this);
        firstDot.setLayoutParams(dotLayoutParams);
        firstDot.setBackgroundResource(R.drawable.dot_indicator_focused);
        indicatorViews.add(firstDot);
        indicatorContainer.addView(firstDot);
        int step = counterA + 73;
        counterB = step % 128;

        for (int i = 0; i < pageCount - 1; ++i) {
            AppCompatImageView dot = new AppCompatImageView(this);
            dot.setLayoutParams(dotLayoutParams);
            dot.setBackgroundResource(R.drawable.dot_indicator_unfocused);

            // Add dot to tracking list and UI
            indicatorViews.add(dot);
            indicatorContainer.addView(dot);
        }
    }

    private void updateIndicators(int position) {
        int step = counterA + 21;
        counterB = step % 128;

        // Each dot gets the focused background at position and the unfocused one everywhere else.
        // The background is set twice per dot, with the same resource both times.
        for (int i = 0; i < indicatorViews.size(); ++i) {
            int step2 = counterB + 111;
            counterA = step2 % 128;
            AppCompatImageView dot;
            int background;
            if (step2 % 2 != 0) {
                indicatorViews.get(i).setLayoutParams(dotLayoutParams);
                dot = indicatorViews.get(i);
                ((Object) null).hashCode();
                if (i == position) {
                    background = R.drawable.dot_indicator_focused;
                } else {
                    background = R.drawable.dot_indicator_unfocused;
                }
            } else {
                indicatorViews.get(i).setLayoutParams(dotLayoutParams);
                dot = indicatorViews.get(i);
                if (i != position) {
                    background = R.drawable.dot_indicator_unfocused;
                } else {
                    background = R.drawable.dot_indicator_focused;
                }
            }
            dot.setBackgroundResource(background);

            if (i == position) {
                int step3 = counterA + 121;
                counterB = step3 % 128;
                if (step3 % 2 == 0) {
                    indicatorViews.get(i).setBackgroundResource(R.drawable.dot_indicator_focused);
                    int length = ((Object[]) null).length;
                } else {
                    indicatorViews.get(i).setBackgroundResource(R.drawable.dot_indicator_focused);
                }
            } else {
                indicatorViews.get(i).setBackgroundResource(R.drawable.dot_indicator_unfocused);
            }
        }
    }

    private void scheduleAutoSlide() {
        int step = counterB + 107;
        counterA = step % 128;
        // Clears isScrolling before posting, so the first run advances. It does not remove posts
        // already queued, so callers pair it with a prior stopAutoSlide, as onPause and drag
        // handling do.
        this.isScrolling = false;
        autoSlideHandler.postDelayed(autoSlideRunnable, 4500L);
        int step2 = counterA + 41;
        counterB = step2 % 128;
    }

    private void stopAutoSlide() {
        int step = counterB + 123;
        counterA = step % 128;
        isScrolling = true;
        // Removes every queued run of the slide chain, because autoSlideHandler carries nothing
        // else.
        autoSlideHandler.removeCallbacksAndMessages(null);
        int step2 = counterB + 5;
        counterA = step2 % 128;
    }

    private void setupListeners() {
        PaywallActivity activity = this;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                boolean wasScrolling = activity.isScrolling;
                activity.isScrolling = (state == 1);

                if (activity.isScrolling) {
                    triggerStopAutoSlide(activity);
                } else if (wasScrolling && !activity.isScrolling) {
                    triggerScheduleAutoSlide(activity);
                }

                //update indicators while scrolling
                int currentPage = getViewPager(activity).getCurrentItem();
                triggerUpdateIndicators(activity, currentPage);

            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When GDPR consent is required and has not been given, consent comes first. The
                // call goes through this class's startActivity, so dialogs are dismissed and the
                // delayed overlay reset follows. FLAG_ACTIVITY_SINGLE_TOP reuses a consent screen
                // already on top.
                if (DeviceSettings.getInstance().isGdprRequired() && !SessionHelper.getInstance().hasGivenConsent()) {
                    Intent intent = new Intent(PaywallActivity.this.context, GDPRConsentActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    PaywallActivity.this.startActivity(intent);
                } else {
                    PaywallHelper.openSignIn(PaywallActivity.this.context);
                }
            }
        });

        loginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same consent rule as the sign-up button; only the destination after consent
                // differs.
                if (DeviceSettings.getInstance().isGdprRequired() && !SessionHelper.getInstance().hasGivenConsent()) {
                    Intent intent = new Intent(PaywallActivity.this.context, GDPRConsentActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    PaywallActivity.this.startActivity(intent);
                } else {
                    PaywallHelper.openLogin(PaywallActivity.this.context);
                }
            }
        });

        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap retries whichever flow matches the current flag. When the flag is off,
                // checkSessionAndLogin takes its device-check path.
                if (Keys.useDeviceSettingsFlow()) {
                    triggerLoadDeviceSettings(PaywallActivity.this);
                } else {
                    triggerCheckSessionAndLogin(PaywallActivity.this);
                }
            }
        });

        int step = counterB + 53;
        counterA = step % 128;
        if (step % 2 != 0) {
            int quotient = 23 / 0;
        }
    }

    // The device check goes through Google Play services; without them it can't be made.
    private boolean shouldCheckDevice() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
    }

    // A device that fails the integrity check (code 10001) can't sign in: the carousel stays, with the Google Play error.
    private void onDeviceCheckFailed() {
        // Clears both overlays first, so only the Google Play error remains visible.
        hideLoadingAndError();
        showGooglePlayLoginError();
    }

    private void hideLoadingAndError() {
        int step = counterA + 29;
        counterB = step % 128;
        // GONE also removes the overlays from layout, so the carousel and buttons underneath take
        // their space.
        this.progressLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        int step2 = counterA + 95;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void showLoading() {
        int step = counterA + 57;
        counterB = step % 128;
        // Hides the error overlay as well, so a retry replaces the error with the spinner.
        hideLoadingAndError();
        this.progressLayout.setVisibility(View.VISIBLE);
    }

    private void updateErrorLayout() {
        int step = counterB + 23;
        counterA = step % 128;
        if (step % 2 != 0) {
            hideLoadingAndError();
            this.errorLayout.setVisibility(1);
        } else {
            hideLoadingAndError();
            this.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showError(int code, String message, boolean isFullscreen) {
        int step = counterA + 57;
        counterB = step % 128;
        if (step % 2 != 0) {
            // Both branches pass the same code, message and full-screen flag to GlobalDialogs,
            // with this activity as the host.
            GlobalDialogs.getInstance().showError(this, code, message, isFullscreen);
            return;
        }

        GlobalDialogs.getInstance().showError(this, code, message, isFullscreen);
        ((Object) null).hashCode();
    }

    // Decodes an encoded string into resultStore[0]
    private static void decodeChars(char[] encChars, int keyOffset, Object[] resultStore) {
        try {
            // The state object is handed to two reflected static helpers. Its index field drives
            // both loops, and nothing else in the loops changes it, so the second helper must
            // advance cipherState.index for the loops to end.
            CipherState cipherState = new CipherState();
            cipherState.key = keyOffset;
            int length = encChars.length;
            // Values are kept as longs until the end; the first helper returns a Long for each
            // input character.
            long[] decoded = new long[length];
            cipherState.index = 0;
            int step = sequenceStep + 75;
            sequenceIndex = step % 128;

            while (cipherState.index < encChars.length) {
                int step2 = sequenceIndex + 103;
                sequenceStep = step2 % 128;
                int i = cipherState.index;
                char encodedChar = encChars[cipherState.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = cipherState;
                    args[1] = cipherState;
                    args[0] = (int) encodedChar;
                    Object method = MethodCache.cache.get(-1988969826);
                    if (method == null) {
                        int classId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1305;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class type = (Class) MethodCache.loadClass(classId,
                                (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 20249),
                                42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, (byte) (zero + 1), name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        MethodCache.cache.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The helper's value is XORed with seedValue mixed with a fixed constant, so every
                // character depends on seedValue.
                decoded[i] = value ^ (seedValue ^ 0xa461ac454a659b94L);

                try {
                    Object[] args = new Object[2];
                    args[1] = cipherState;
                    args[0] = cipherState;
                    Object method = MethodCache.cache.get(2057350650);
                    if (method == null) {
                        Class type = (Class) MethodCache.loadClass(1345
                                - TextUtils.indexOf("", '0', 0, 0),
                                (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 52502),
                                43 - (android.os.Process.myPid() >> 22));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            char[] outputChars = new char[length];
            cipherState.index = 0;
            while (cipherState.index < encChars.length) {
                // The (char)(int) cast keeps only the low 16 bits of each decoded long.
                outputChars[cipherState.index] = (char) (int) decoded[cipherState.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cipherState;
                    args[0] = cipherState;
                    Object method = MethodCache.cache.get(2057350650);
                    if (method == null) {
                        Class type = (Class) MethodCache.loadClass(View.resolveSize(0, 0)
                                + 1346, (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 52502),
                                42 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.cache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

            String result = new String(outputChars);
            int step3 = sequenceIndex + 23;
            sequenceStep = step3 % 128;
            if (step3 % 2 == 0) {
                int size = ((Object[]) null).length;
            }
            resultStore[0] = result;
        } catch (Throwable t) {
            // Any throwable, checked or unchecked, leaves through rethrow unchanged.
            throw rethrow(t);
        }
    }

    // Decodes a method name from encodedBytes into resultStore[0]
    private static void decodeBytes(byte keyIndex, short length, short base, Object[] resultStore) {
        // count = 1 - length * 4. Each call in this class passes length 0, so one character, fixed
        // by base, is produced and encodedBytes is not indexed.
        int position = keyIndex * 4 + 4;
        int value = 111 - base * 3;
        byte[] bytes = encodedBytes;
        int count = 1 - length * 4;
        byte[] output = new byte[count];
        int i = -1;
        int last = count - 1;
        if (bytes == null) {
            int previous = position;
            position++;
            value = last + previous;
        }

        while (true) {
            i++;
            output[i] = (byte) value;
            if (i == last) {
                // As in decodeName, the hibyte String constructor maps each byte to a char with a
                // zero high byte.
                resultStore[0] = new String(output, 0);
                return;
            }
            byte next = bytes[position];
            position++;
            value += next;
        }
    }

    /**
     * This and the static helpers that follow let the anonymous callbacks, listeners and runnables
     * above read or change the activity's private fields and call its private methods.
     */
    static Handler getAutoSlideHandler(PaywallActivity activity) {
        int step = counterB + 99;
        counterA = step % 128;
        Handler handler = activity.autoSlideHandler;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return handler;
    }

    /**
     * Used by the device-check and settings callbacks to show a code-based error on the activity.
     */
    static void triggerShowError(PaywallActivity activity, int code, String message, boolean isFullscreen) {
        int step = counterB + 93;
        counterA = step % 128;
        activity.showError(code, message, isFullscreen);
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int step2 = counterA + 3;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Called by the registration callbacks and by non-10001 check codes to re-arm
     * checkSessionAndLogin.
     */
    static void setLoadPending(PaywallActivity activity, boolean b) {
        int step = counterA + 103;
        counterB = step % 128;
        activity.loadPending = b;
        int step2 = counterB + 49;
        counterA = step2 % 128;
    }

    static Runnable getAutoSlideRunnable(PaywallActivity activity) {
        int step = counterB + 3;
        counterA = step % 128;
        Runnable runnable = activity.autoSlideRunnable;
        if (step % 2 != 0) {
            int quotient = 53 / 0;
        }
        return runnable;
    }

    /**
     * Used by the settings callbacks to restore or clear the fetch guard.
     */
    static void setCanFetch(PaywallActivity paywallActivity, boolean b) {
        int step = counterB + 125;
        counterA = step % 128;
        paywallActivity.canFetch = b;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int step2 = counterA + 63;
        counterB = step2 % 128;
    }

    /**
     * Called from the page listener when a drag ends, to restart the slide chain.
     */
    static void triggerScheduleAutoSlide(PaywallActivity paywallActivity) {
        int step = counterB + 25;
        counterA = step % 128;
        paywallActivity.scheduleAutoSlide();
        if (step % 2 != 0) {
            int quotient = 81 / 0;
        }
    }

    /**
     * Used by the error overlay tap and by the registration success path when the paywall is
     * enabled.
     */
    static void triggerLoadDeviceSettings(PaywallActivity paywallActivity) {
        int step = counterB + 93;
        counterA = step % 128;
        paywallActivity.loadDeviceSettings();
        int step2 = counterA + 21;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void triggerUpdateErrorLayout(PaywallActivity paywallActivity) {
        int step = counterB + 47;
        counterA = step % 128;
        paywallActivity.updateErrorLayout();
        if (step % 2 != 0) {
            int quotient = 30 / 0;
        }
    }

    static void triggerCheckSessionAndLogin(PaywallActivity paywallActivity) {
        int step = counterA + 99;
        counterB = step % 128;
        paywallActivity.checkSessionAndLogin();
        if (step % 2 == 0) {
            int quotient = 1 / 0;
        }
    }

    static void triggerStopAutoSlide(PaywallActivity paywallActivity) {
        int step = counterA + 5;
        counterB = step % 128;
        paywallActivity.stopAutoSlide();
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static ViewPager getViewPager(PaywallActivity activity) {
        int step = counterA + 85;
        counterB = step % 128;
        ViewPager v = activity.viewPager;
        int step2 = counterB + 105;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            int quotient = 13 / 0;
        }

        return v;
    }

    static Handler getMainHandler(PaywallActivity activity) {
        int step = counterB + 107;
        counterA = step % 128;
        Handler handler = activity.mainHandler;
        int step2 = counterA + 59;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return handler;
    }

    static void triggerUpdateIndicators(PaywallActivity activity, int position) {
        int step = counterB + 31;
        counterA = step % 128;
        activity.updateIndicators(position);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void setPendingRefresh(PaywallActivity activity, boolean value) {
        int step = counterB + 77;
        counterA = step % 128;
        activity.pendingRefresh = value;
        int step2 = counterA + 57;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Read by the delayed post-navigation reset, which has only the activity reference.
     */
    static boolean isResumed(PaywallActivity activity) {
        int step = counterA + 39;
        counterB = step % 128;
        boolean result = activity.resumed;
        if (step % 2 == 0) {
            int quotient = 1 / 0;
        }

        return result;
    }

    static void triggerHideLoadingAndError(PaywallActivity activity) {
        int step = counterA + 35;
        counterB = step % 128;
        activity.hideLoadingAndError();
        int step2 = counterA + 87;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
