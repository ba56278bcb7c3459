package co.calvotro.clover.More.view;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.concurrent.Executors;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;
import unnamed.CipherState;
import unnamed.ReflectionLoader;

/**
 * Fragment behind the More screen. Its static helpers give other classes read or write access to
 * private fields such as syncing, bankManager, spinner and the image views.
 */
public class MoreFragment extends BasicFragment implements BaseParamCallback {

    // ── static counters ──────────────────────────────────────────────
    private static int decodeCursorA;
    private static int decodeCursorB;

    /**
     * sequenceA and sequenceB are always reduced with % 128, so they stay in 0..127. They are
     * shared by all instances and updated without synchronization.
     */
    static int sequenceA;
    static int sequenceB;

    private static char         keyChar;
    /** Substitution table used by decodeString. */
    private static char[]       encodedChars;

    Handler                            handler;
    private View titleView;
    private Handler uiHandler;
    private AppCompatImageView headerImageView;
    private AppCompatImageView infoView;
    private AppCompatImageView badgeImageView;
    private AppCompatImageView iconView;
    private AppCompatTextView labelView;
    private ProgressBar progressBar;
    private BankManager bankManager;
    private ProgressBar spinner;
    private boolean loading = false;
    boolean cancel = false;
    private boolean syncing = false;
    private final int stringEncodingSeed;
    private final int stringEncodingOffset;
    private final int stringEncodingStep;

    /**
     * Clears local state on the way out. Each step sits in its own try block, so a failure in one
     * still lets the remaining steps run.
     */
    private void cancel() {
        // resetState is called only when the host is a HomeActivity. Other hosts skip straight to
        // clearing the session.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).resetState();
        }
        // Clear the stored session.
        try {
            SessionHelper.clearSession(context);
            int current = sequenceB + 67;
            sequenceA = current % 128;
        } catch (Throwable ignore) { ignore.printStackTrace(); }
        // Delete the cache directory in the background.
        try {
            // The cache directory is deleted on a new single-thread executor so the caller's
            // thread is not blocked by file I/O. Each call creates its own executor.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Failures during deletion are printed and dropped, so a partly deleted
                        // cache is left as is.
                        FileUtils.deleteDirectory(MoreFragment.fragmentContext(MoreFragment.this).getCacheDir());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            int current = sequenceA + 33;
            sequenceB = current % 128;
        } catch (Throwable ignore) { ignore.printStackTrace(); }
        // Delete WebView cookies (requires different API depending on SDK version).
        try {
            // On API 21 and later cookies are removed asynchronously, and the callback ignores the
            // result. Older releases need a CookieSyncManager started around the synchronous
            // removeAllCookie.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                    public void handleResult(Boolean aBoolean) {}
                    @Override
                    public void onReceiveValue(Boolean value) { handleResult(value); }
                });
            }
            else {
                CookieSyncManager syncMgr = CookieSyncManager.createInstance(context);
                syncMgr.startSync();
                CookieManager.getInstance().removeAllCookie();
                syncMgr.stopSync();
            }
        } catch (Throwable ignore) { ignore.printStackTrace(); }
    }

    /**
     * The final flag passed to showDialog depends on whether the incremented counter is odd.
     */
    final void showMessage(int dialogType, String errorMessage) {
        int current = sequenceA + 9;
        sequenceB = current % 128;
        if (current % 2 != 0) {
            GlobalDialogs.getInstance().showDialog(context, dialogType, errorMessage, true);
        } else {
            GlobalDialogs.getInstance().showDialog(context, dialogType, errorMessage, false);
        }
        int next = sequenceB + 17;
        sequenceA = next % 128;
        if (next % 2 != 0) {
            int crash = 48 / 0;
        }
    }

    /**
     * Dismisses the currently displayed global dialog.
     */
    final void dismissDialog() {
        int current = sequenceA + 93;
        sequenceB = current % 128;
        if (current % 2 == 0) {
            GlobalDialogs.getInstance().dismiss(context);
            ((Object) null).hashCode();
        } else {
            GlobalDialogs.getInstance().dismiss(context);
        }
        int next = sequenceA + 21;
        sequenceB = next % 128;
    }

    /** Decodes the characters of cipherText and stores the resulting string in result[0]. */
    private static void decodeString(int argCount, byte argRadix, char[] cipherText, Object[] result) {
        try {
            CipherState cryptState = new CipherState();
            // letterChars starts as the shared table and is replaced by a per-call mapped copy.
            // The static encodedChars itself is never written here.
            char[] letterChars = encodedChars;
            if (letterChars != null) {
                int current = decodeCursorB + 67;
                decodeCursorA = current % 128;
                int length = letterChars.length;
                char[] letterIndices = new char[length];
                for (int i = 0; i < length; i++) {
                    char decoded;
                    try {
                        Object[] args = {(int) letterChars[i]};
                        // The reflected method is cached under a fixed key. The same key is read
                        // again for keyChar, so whichever lookup runs first fills it for both.
                        Object method = ReflectionLoader.methodCache.get(1380883970);
                        if (method == null) {
                            int classId = 1259 - TextUtils.lastIndexOf("", '0', 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class loadedClass = (Class) ReflectionLoader.loadClass(classId,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8617),
                                    TextUtils.indexOf("", "", 0) + 1);
                            byte zero = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeName(zero, zero, zero, methodName);
                            method = loadedClass.getMethod((String) methodName[0], int.class);
                            ReflectionLoader.methodCache.put(1380883970, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap the callee's exception. The cause is rethrown so
                        // callers see the original failure rather than the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    letterIndices[i] = decoded;
                }
                letterChars = letterIndices;
            }
            char encodedLetterIndex;
            try {
                // keyChar is mapped through the same reflected method as the table letters. The
                // result is the divisor and multiplier used for every row and column below.
                Object[] args = {(int) keyChar};
                Object method = ReflectionLoader.methodCache.get(1380883970);
                if (method == null) {
                    Class loadedClass = (Class) ReflectionLoader.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1261,
                            (char) (TextUtils.indexOf("", "", 0, 0) + 8618),
                            -TextUtils.indexOf("", '0', 0, 0));
                    byte zero = (byte) 0;
                    Object[] methodName = new Object[1];
                    decodeName(zero, zero, zero, methodName);
                    method = loadedClass.getMethod((String) methodName[0], int.class);
                    ReflectionLoader.methodCache.put(1380883970, method);
                }
                encodedLetterIndex = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // The output is sized from argCount, so cipherText must hold at least argCount
            // characters. result[0] receives a new String of exactly that length.
            char[] cipherCopy = new char[argCount];

            // An odd trailing character is only shifted.
            int pairLimit;
            // With an odd length the last character has no partner. It is only shifted down by
            // argRadix, and the pair loop stops before it at pairLimit.
            if (argCount % 2 != 0) {
                pairLimit = argCount - 1;
                cipherCopy[pairLimit] = (char) (cipherText[pairLimit] - argRadix);
            } else {
                pairLimit = argCount;
            }
            // Pairs are processed only when there are at least two characters. pairLimit is always
            // even, so index + 1 stays below argCount in the loop.
            if (pairLimit > 1) {
                int current = decodeCursorB + 31;
                decodeCursorA = current % 128;
                cryptState.index = 0;
                while (cryptState.index < pairLimit) {
                    cryptState.first = cipherText[cryptState.index];
                    cryptState.symbol = cipherText[cryptState.index + 1];
                    // A pair of identical characters gets no table lookup. Both are just shifted
                    // down by argRadix.
                    if (cryptState.first == cryptState.symbol) {
                        cipherCopy[cryptState.index] = (char) (cryptState.first - argRadix);
                        cipherCopy[cryptState.index + 1] = (char) (cryptState.symbol - argRadix);
                    } else {
                        int mappedColumn;
                        try {
                            Object[] args = {cryptState, cryptState, (int) encodedLetterIndex, cryptState, cryptState,
                                    (int) encodedLetterIndex, cryptState, cryptState, (int) encodedLetterIndex,
                                    cryptState, cryptState, (int) encodedLetterIndex, cryptState};
                            // This method and the one at 258 have separate cache keys. Each is
                            // loaded once and then reused by later pairs and later calls.
                            Object method = ReflectionLoader.methodCache.get(1756549893);
                            if (method == null) {
                                int classId = 1543 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 49389);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class loadedClass = (Class) ReflectionLoader.loadClass(classId, classKey,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38);
                                byte zero = (byte) 0;
                                Object[] methodName = new Object[1];
                                decodeName(zero, zero, (byte) (zero | 8), methodName);
                                method = loadedClass.getMethod((String) methodName[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionLoader.methodCache.put(1756549893, method);
                            }
                            mappedColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the reflected lookup matches the current column, the first output
                        // comes from the reflected index. The second is cols * encodedLetterIndex
                        // + col, where encodedLetterIndex is the table's side length.
                        if (mappedColumn == cryptState.col) {
                            int step = decodeCursorA + 109;
                            decodeCursorB = step % 128;
                            int i2;
                            try {
                                Object[] args = {cryptState, cryptState, (int) encodedLetterIndex,
                                        (int) encodedLetterIndex, cryptState, cryptState, (int) encodedLetterIndex,
                                        (int) encodedLetterIndex, cryptState, (int) encodedLetterIndex, cryptState};
                                Object method = ReflectionLoader.methodCache.get(1281391569);
                                if (method == null) {
                                    Class loadedClass = (Class) ReflectionLoader.loadClass(1543
                                                    - KeyEvent.normalizeMetaState(0),
                                            (char) (49388 - TextUtils.indexOf("", "", 0)),
                                            39 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte zero = (byte) 0;
                                    Object[] methodName = new Object[1];
                                    decodeName(zero, zero, (byte) (zero | 7), methodName);
                                    method = loadedClass.getMethod((String) methodName[0], Object.class, Object.class,
                                            int.class, int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionLoader.methodCache.put(1281391569, method);
                                }
                                i2 = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int i3 = (cryptState.cols * encodedLetterIndex) + cryptState.col;
                            cipherCopy[cryptState.index] = letterChars[i2];
                            cipherCopy[cryptState.index + 1] = letterChars[i3];
                        } else if (cryptState.rows == cryptState.cols) {
                            cryptState.row = ((cryptState.row + encodedLetterIndex) - 1) % encodedLetterIndex;
                            cryptState.col = ((cryptState.col + encodedLetterIndex) - 1) % encodedLetterIndex;
                            int row = (cryptState.rows * encodedLetterIndex) + cryptState.row;
                            int col = (cryptState.cols * encodedLetterIndex) + cryptState.col;
                            cipherCopy[cryptState.index] = letterChars[row];
                            cipherCopy[cryptState.index + 1] = letterChars[col];
                        } else {
                            // Otherwise the columns are swapped between the two characters,
                            // rectangle style. The first takes rows with col, and the second takes
                            // cols with row.
                            int row = (cryptState.rows * encodedLetterIndex) + cryptState.col;
                            int col = (cryptState.cols * encodedLetterIndex) + cryptState.row;
                            cipherCopy[cryptState.index] = letterChars[row];
                            cipherCopy[cryptState.index + 1] = letterChars[col];
                        }
                    }
                    // The loop advances two characters per pass, because each pass writes both
                    // positions of a pair.
                    cryptState.index += 2;
                    int step = decodeCursorA + 119;
                    decodeCursorB = step % 128;
                }
            }
            for (int plainIndex = 0; plainIndex < argCount; plainIndex++) {
                // Every output character, including the shifted odd trailing one, is XORed with
                // the same fixed mask as the last step. So the pair stage yields masked values,
                // not final text.
                cipherCopy[plainIndex] ^= 0x359a;
            }
            result[0] = new String(cipherCopy);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Static accessor that reads the instance's syncing flag for callers outside the class.
     */
    static boolean isSyncing(MoreFragment moreFragment) {
        int current = sequenceA + 73;
        sequenceB = current % 128;
        boolean syncing = moreFragment.syncing;
        if (current % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return syncing;
    }

    static BankManager getBankManager(MoreFragment moreFragment) {
        int current = sequenceA + 19;
        sequenceB = current % 128;
        BankManager bankManager;
        bankManager = moreFragment.bankManager;
        int current2 = sequenceB + 41;
        sequenceA = current2 % 128;
        return bankManager;
    }

    /**
     * Forwards to the instance's private handleProfileResponse.
     */
    static void handleProfileResponse(MoreFragment moreFragment, JSONObject jSONObject) {
        int current = sequenceA + 99;
        sequenceB = current % 128;
        moreFragment.handleProfileResponse(jSONObject);
        int current2 = sequenceB + 49;
        sequenceA = current2 % 128;
        if (current2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Static mutator for syncing. It writes the field before any of the counter updates.
     */
    static void setSyncing(MoreFragment moreFragment, boolean syncing) {
        int current = sequenceB + 63;
        sequenceA = current % 128;
        moreFragment.syncing = syncing;
        if (current % 2 != 0) {
            int crash = 22 / 0;
        }
        int current2 = sequenceB + 79;
        sequenceA = current2 % 128;
        if (current2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    static AppCompatImageView getInfoView(MoreFragment moreFragment) {
        int current = sequenceA + 13;
        sequenceB = current % 128;
        AppCompatImageView infoView = moreFragment.infoView;
        int current2 = sequenceA + 81;
        sequenceB = current2 % 128;
        if (current2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return infoView;
    }

    static boolean isCancelled(MoreFragment moreFragment) {
        int current = sequenceB + 125;
        sequenceA = current % 128;
        boolean cancel = moreFragment.cancel;
        int current2 = sequenceA + 65;
        sequenceB = current2 % 128;
        return cancel;
    }

    static ProgressBar getSpinner(MoreFragment moreFragment) {
        int current = sequenceA + 67;
        sequenceB = current % 128;
        ProgressBar spinner = moreFragment.spinner;
        int current2 = sequenceB + 63;
        sequenceA = current2 % 128;
        if (current2 % 2 != 0) {
            int crash = 28 / 0;
        }
        return spinner;
    }

    static AppCompatImageView getIconView(MoreFragment moreFragment) {
        int current = sequenceA + 17;
        sequenceB = current % 128;
        AppCompatImageView iconView = moreFragment.iconView;
        int current2 = sequenceB + 13;
        sequenceA = current2 % 128;
        if (current2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return iconView;
    }

}
