/*
 * Lets a signed-in user write bug feedback, optionally attach a picked image, and send it as an
 * encrypted archive through a share target. The send listener built in setupBackAndButtons checks
 * the text, then writeReportAndSend writes the log list and a device report from buildReportText
 * to cache files and packs them, with any chosen image, into a gzip tar. sendEncryptedReport then
 * encrypts that archive to a public key read from a bundled asset, and shareFile hands the result
 * off. Image picking runs through request code 11 and onActivityResult, which sets screenshotFile
 * and the preview. User-visible texts, file names and reflected member names are produced at run
 * time by decodeCharsA, decodeCharsB, decryptText and the name builders, which share the static
 * tables and keys set in the static initializer.
 */
package co.calvotro.clover.More.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.exifinterface.media.ExifInterface;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.E.Values;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.FileManager.DebugLogClass;
import co.calvotro.clover.MS.IntegrityChecker;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseEditText;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.apache.commons.io.IOUtils;
import org.spongycastle.openpgp.PGPCompressedDataGenerator;
import org.spongycastle.openpgp.PGPEncryptedDataGenerator;
import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyRing;
import org.spongycastle.openpgp.PGPPublicKeyRingCollection;
import org.spongycastle.openpgp.PGPUtil;
import org.spongycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.spongycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.spongycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;

import unnamed.BlockCipherEngine;
import unnamed.CipherState;
import unnamed.DecryptingInputStream;
import unnamed.IndexState;
import unnamed.KeyScrambler;
import unnamed.KeyTables;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;
import unnamed.ShiftState;

/**
 * Extends BaseSessionActivity, which supplies the activityContext field and the recoverAppNow and
 * shouldRecoverApp checks used below.
 */
public class SupportReportBugActivity extends BaseSessionActivity {
    /**
     * Second argument passed with every character to the reflected mapping in decodeCharsA;
     * assigned by resetStatics.
     */
    private static int seedInt;
    /**
     * Shared source characters for decodeCharsB, which reads length entries starting at the
     * caller's start index, so every start plus length used by a caller must stay within this
     * array.
     */
    private static char[] encodedChars;
    /**
     * Mixed into each character by decodeCharsB's second reflected call, together with the
     * per-call key and the character's index.
     */
    private static long longKey;
    /**
     * Step table for decodeMethodName: each byte after the first output byte is the previous value
     * plus the next entry, so the table stores differences rather than characters.
     */
    public static final byte[] methodNameTable = {};
    public static final int methodNameTableSize;
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int stateD;
    private static int stateC;
    /**
     * Step table for decodeAssetName. sendEncryptedReport also reads some of its entries as the
     * arguments it passes to decodeAssetName, so changing an entry can change both a step and a
     * call's parameters.
     */
    public static final byte[] assetNameBytes;
    public static final int assetNameTableSize;
    /**
     * keyByte and keyLong are handed to KeyScrambler in wrapStream to transform the copied key
     * before the asset stream is wrapped.
     */
    private static byte keyByte;
    private static long keyLong;
    /**
     * Image file chosen through the picker. It stays null until onActivityResult resolves one;
     * while it is non-null it counts as feedback content and is added to the archive.
     */
    private File screenshotFile;
    private ImageButton closeButton;
    private BaseEditText feedbackInput;
    private TextView sendButton;
    private AppCompatImageView screenshotView;

    static {
        methodNameTableSize = 144;
        decodeCounterA = 0;
        decodeCounterB = 1;
        stateD = 0;
        stateC = 1;
        assetNameBytes = new byte[]{};
        assetNameTableSize = 172;
        // resetStatics must run here, before any decode helper can be called, because decodeCharsA
        // and decodeCharsB read the values it assigns.
        resetStatics();
        keyByte = -97;
        keyLong = -4736948732362645723L;
        int i = stateD + 71;
        stateC = i % 128;
        if (i % 2 == 0) {
            int i1 = 94 / 0;
        }
    }

    /**
     * Static bridge used by the back callback to reach the activityContext field inherited from
     * BaseSessionActivity, which the discard dialog is shown on.
     */
    static Context getActivityContext(SupportReportBugActivity activity) {
        int i = stateC + 113;
        stateD = i % 128;
        Context context = activity.activityContext;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return context;
    }

    /**
     * super.onCreate runs first. When recoverAppNow reports true, the method returns before the
     * layout is set, so no view field is assigned and no listener is wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = stateD + 51;
        stateC = i % 128;
        if (i % 2 != 0) {
            super.onCreate(savedInstanceState);
            if (recoverAppNow()) {
                return;
            }
        } else {
            super.onCreate(savedInstanceState);
            boolean finish = recoverAppNow();
            int length = ((Object[]) null).length;
            if (finish) {
                return;
            }
        }
        // The four views must be looked up before setupBackAndButtons runs, because it attaches
        // listeners to closeButton, sendButton and screenshotView.
        setContentView(R.layout.activity_settings_support_report_bug);
        this.closeButton = findViewById(R.id.ib_close);
        this.sendButton = findViewById(R.id.tv_send);
        this.feedbackInput = findViewById(R.id.et_settings_support_feedback);
        this.screenshotView = findViewById(R.id.iv_settings_support_screenshot);
        setupBackAndButtons();
        int i1 = stateC + 1;
        stateD = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Wires back handling and the three click targets. The back callback and the close button
     * share one path, so a change to the discard rule in handleOnBackPressed affects both.
     */
    private void setupBackAndButtons() {
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Created enabled (true), so this callback takes over the system back action for as long
        // as it stays registered.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // With text or an image present, the discard dialog is shown and the activity
                // stays open; only an empty form finishes directly.
                if (SupportReportBugActivity.checkFeedbackContent(SupportReportBugActivity.this)) {
                    GlobalDialogs.getInstance().showDiscardDialog(
                            SupportReportBugActivity.getActivityContext(SupportReportBugActivity.this));
                    return;
                }
                SupportReportBugActivity.this.finish();
            }
        };
        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the close button through the dispatcher makes it behave exactly like
                // system back, including the discard check.
                SupportReportBugActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        this.sendButton.setOnClickListener(new View.OnClickListener() {
            // Step table for buildMethodName, read from the index that buildMethodName computes
            // from its indexFactor argument.
            public static final byte[] methodNameBytes = {};
            public static final int keyLengthA;
            private static int decodeStateC;
            private static int decodeStateD;
            private static int stepCounter;
            private static int decodeStep;
            // Mapped through the reflected char function in decryptText to give the grid width
            // used for every row and column calculation.
            private static char keyChar;
            // Alphabet for decryptText's grid. It is mapped character by character before use, and
            // the output indices row * width + column point into the mapped copy.
            private static char[] keyChars;

            static {
                keyLengthA = 8;
                decodeStateC = 0;
                decodeStateD = 1;
                stepCounter = 0;
                decodeStep = 1;
                keyChar = '\uaa83';
                keyChars = new char[]{};
            }

            @Override
            public void onClick(View v) {
                SupportReportBugActivity activity = SupportReportBugActivity.this;
                // Texts shorter than five characters skip the send and fall through to the decoded
                // message below, whether or not an image is attached.
                if (SupportReportBugActivity.getFeedbackInput(activity).getText().length() >= 5) {
                    if (activity.hasFeedbackContent()) {
                        // The progress overlay is shown before sendReport; writeReportAndSend
                        // hides it again only after the archive has been encrypted and handed to
                        // shareFile.
                        SupportReportBugActivity.setProgressVisibleFor(activity, true);
                        try {
                            // The whole pipeline runs synchronously inside this click, using the
                            // log list returned by BugReport's shared instance.
                            SupportReportBugActivity.sendReport(activity, BugReport.getInstance().getLogs());
                        } catch (IOException e) {
                            BugReport.logException(e);
                            e.printStackTrace();
                        }
                        return;
                    }
                    int i2 = decodeStep + 11;
                    stepCounter = i2 % 128;
                    int i3 = i2 % 2;
                    GlobalDialogs.getInstance().showInvalidFeedbackDialog(activity);
                    int i4 = stepCounter + 99;
                    decodeStep = i4 % 128;
                    if (i4 % 2 == 0) {
                        ((Object) null).hashCode();
                    }
                    return;
                }
                int i2 = stepCounter + 81;
                decodeStep = i2 % 128;
                int i3 = i2 % 2;
                GlobalDialogs dialogs = GlobalDialogs.getInstance();
                // getPackedPositionType(0L) is 0 and complexToFloat(0) is 0.0, so this call
                // decodes 26 characters with offset 110.
                int length = ExpandableListView.getPackedPositionType(0L) + 26;
                float complexToFloat = TypedValue.complexToFloat(0);
                byte offset = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 110);
                char[] encoded = {};
                Object[] result = new Object[1];
                // decryptText writes the decoded message into result[0]; the intern call below
                // returns the canonical String instance for it.
                decryptText(length, offset, encoded, result);
                dialogs.showMessage(activity, ((String) result[0]).intern());
                int i5 = decodeStep + 55;
                stepCounter = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = 26 / 0;
                }
            }

            // Decodes an obfuscated text of the given length into result[0].
            private static void decryptText(int length, byte offset, char[] encoded, Object[] result) {
                // Decoding runs in three stages. First, the keyChars alphabet and keyChar are
                // mapped through the same cached reflected char function. Next, the encoded text
                // is processed in pairs against a grid whose width is the mapped key. Finally,
                // every output character is XORed with 0x359a. CipherState carries the pair, its
                // rows and columns, and the current index between this method and the reflected
                // lookups.
                CipherState state = new CipherState();
                char[] alphabet = keyChars;
                // With a null alphabet the raw keyChars array would be used as is; otherwise each
                // character is replaced by its mapped value in a new array.
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int position = 0; position < alphabetLength; position++) {
                        int i2 = decodeStateC + 65;
                        decodeStateD = i2 % 128;
                        int i3 = i2 % 2;
                        char c = alphabet[position];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Method id 1380883970 is resolved once, through
                            // ReflectionCache.loadClass and a name from buildMethodName, then
                            // cached so later characters reuse the same Method.
                            Object method = ReflectionCache.methods.get(1380883970);
                            if (method == null) {
                                int classIndex = View.getDefaultSize(0, 0) + 1260;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class cls = (Class) ReflectionCache.loadClass(classIndex,
                                        (char) (8618
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                        1 - View.getDefaultSize(0, 0));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] name = new Object[1];
                                buildMethodName(b1, b2, (byte) b2, name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1380883970, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw sneakyThrow(cause);
                            }
                            throw sneakyThrow(e);
                        }
                        decodedAlphabet[position] = charValue;
                    }
                    alphabet = decodedAlphabet;
                }
                // The grid width comes from mapping keyChar with the same reflected function as
                // the alphabet, so both lookups share one cache entry.
                char key;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = ReflectionCache.methods.get(1380883970);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int classIndex = 1260 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8618);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class cls = (Class) ReflectionCache.loadClass(classIndex, c,
                                1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        Object[] name = new Object[1];
                        buildMethodName(b1, b2, (byte) b2, name);
                        method = cls.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(1380883970, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
                char[] output = new char[length];
                int limit;
                // An odd length leaves the last character out of the pair loop; it is decoded
                // alone by subtracting offset. For example, length 7 pairs indices 0 to 5 and
                // decodes index 6 separately.
                if (length % 2 == 0) {
                    limit = length;
                } else {
                    limit = length - 1;
                    output[limit] = (char) (encoded[limit] - offset);
                }
                if (limit > 1) {
                    int i2 = decodeStateD + 101;
                    decodeStateC = i2 % 128;
                    if (i2 % 2 != 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    // Each pass consumes two encoded characters and advances index by 2. A pair of
                    // equal characters skips the grid and is decoded by subtracting offset from
                    // both.
                    while (state.index < limit) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        if (state.first != state.second) {
                            int firstLookup;
                            try {
                                // The row and column fields of state are read below without being
                                // assigned in this method, so they come from these reflected
                                // calls. This call's integer result is compared with secondColumn
                                // to pick the branch.
                                Object[] args = {state, state, (int) key, state, state, (int) key, state, state,
                                        (int) key, state, state, (int) key, state};
                                Object method = ReflectionCache.methods.get(1756549893);
                                if (method == null) {
                                    int classIndex = 1543 - (ViewConfiguration.getTouchSlop() >> 8);
                                    char c = (char) (49388 - TextUtils.getOffsetAfter("", 0));
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class cls = (Class) ReflectionCache.loadClass(classIndex, c,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                            + 39);
                                    byte b1 = (byte) keyLengthA;
                                    byte b2 = (byte) 0;
                                    Object[] name = new Object[1];
                                    buildMethodName(b1, b2, (byte) b2, name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1756549893, method);
                                }
                                firstLookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw sneakyThrow(cause);
                                }
                                throw sneakyThrow(e);
                            }
                            if (firstLookup == state.secondColumn) {
                                int i4 = decodeStateC + 55;
                                decodeStateD = i4 % 128;
                                int i5 = i4 % 2;
                                int secondLookup;
                                try {
                                    Object[] args = {state, state, (int) key, (int) key, state, state, (int) key,
                                            (int) key, state, (int) key, state};
                                    Object method = ReflectionCache.methods.get(1281391569);
                                    if (method == null) {
                                        int classIndex = TextUtils.getOffsetAfter("", 0) + 1543;
                                        char c = (char) (Color.rgb(0, 0, 0) + 16826604);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class cls = (Class) ReflectionCache.loadClass(classIndex, c,
                                                40 - (zoomControlsTimeout < 0L ? -1
                                                : zoomControlsTimeout == 0L ? 0 : 1));
                                        byte b1 = (byte) (keyLengthA - 1);
                                        byte b2 = (byte) 0;
                                        Object[] name = new Object[1];
                                        buildMethodName(b1, b2, (byte) b2, name);
                                        method = cls.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class,
                                                int.class, Object.class, int.class, Object.class);
                                        ReflectionCache.methods.put(1281391569, method);
                                    }
                                    secondLookup = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw sneakyThrow(cause);
                                    }
                                    throw sneakyThrow(e);
                                }
                                // In this branch the second character's index is secondRow * key +
                                // secondColumn; for example, row 2 and column 3 with key 5 give
                                // 13.
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                output[state.index] = alphabet[secondLookup];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + key - 1) % key;
                                state.secondColumn = (state.secondColumn + key - 1) % key;
                                int firstIndex = state.firstRow * key + state.firstColumn;
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * key + state.secondColumn;
                                int secondIndex = state.secondRow * key + state.firstColumn;
                                output[state.index] = alphabet[firstIndex];
                                output[state.index + 1] = alphabet[secondIndex];
                            }
                        } else {
                            output[state.index] = (char) (state.first - offset);
                            output[state.index + 1] = (char) (state.second - offset);
                        }
                        state.index += 2;
                    }
                }
                // The XOR covers every position, including the odd tail and equal pairs, so it
                // must stay after all other steps.
                for (int position = 0; position < length; position++) {
                    output[position] ^= 0x359a;
                }
                result[0] = new String(output);
            }

            // Builds a reflected method name from methodNameBytes into result[0].
            private static void buildMethodName(short start, short sizeFactor, byte indexFactor, Object[] result) {
                // The first output byte is start + 65, the output length is 1 - 4 * sizeFactor,
                // and reading starts at table index 4 - 3 * indexFactor. Every later byte adds the
                // next table entry to the previous value.
                int index = 4 - indexFactor * 3;
                byte[] table = methodNameBytes;
                int size = 1 - sizeFactor * 4;
                int value = start + 65;
                byte[] out = new byte[size];
                int last = size - 1;
                int position = 0;
                if (table == null) {
                    value += index;
                    index++;
                }
                while (true) {
                    out[position] = (byte) value;
                    if (position == last) {
                        // new String(bytes, 0) is the hibyte constructor: each byte becomes a char
                        // with high byte 0, so bytes above 127 turn into characters U+0080 to
                        // U+00FF rather than anything negative.
                        result[0] = new String(out, 0);
                        return;
                    }
                    // value is an int but each stored byte is truncated, so a running value of 300
                    // is written as 44.
                    byte step = table[index];
                    position++;
                    value += step;
                    index++;
                }
            }
        });
        // Launches the picker intent with request code 11, which is the code onActivityResult
        // checks for.
        this.screenshotView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent buildTypedIntent = Utilities.buildTypedIntent();
                // A null intent from Utilities.buildTypedIntent leaves the screen unchanged.
                if (buildTypedIntent == null) {
                    return;
                }
                try {
                    SupportReportBugActivity.this.startActivityForResult(buildTypedIntent, 11);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        int i = stateD + 103;
        stateC = i % 128;
        int i1 = i % 2;
    }

    /**
     * Hides the soft keyboard for the focused view whenever the activity leaves the foreground,
     * after the base class pause handling.
     */
    @Override
    public void onPause() {
        int i = stateC + 85;
        stateD = i % 128;
        int i1 = i % 2;
        super.onPause();
        Utilities.hideKeyboard(this, getCurrentFocus());
        int i2 = stateD + 113;
        stateC = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * True when the text field holds at least one character or an image file has been chosen. The
     * image alone is enough, so an attachment without text still triggers the discard dialog on
     * back.
     */
    private boolean hasFeedbackContent() {
        int i = stateD + 11;
        stateC = i % 128;
        int i1 = i % 2;
        int length = this.feedbackInput.getText().toString().length();
        boolean z = false;
        if (length <= 0) {
            int i2 = stateC + 95;
            stateD = i2 % 128;
            if (i2 % 2 != 0) {
                File file = this.screenshotFile;
                int length1 = ((Object[]) null).length;
                if (file != null) {
                    z = true;
                }
            } else if (this.screenshotFile != null) {
                z = true;
            }
        } else {
            z = true;
        }
        int i2 = stateD + 39;
        stateC = i2 % 128;
        int i3 = i2 % 2;
        return z;
    }

    /**
     * Toggles the plus overlay on the image slot. Visible means no image is shown; INVISIBLE hides
     * it while keeping its layout space when a preview is displayed.
     */
    private void setScreenshotPlusVisible(boolean visible) {
        int i = stateC + 121;
        stateD = i % 128;
        int i1 = i % 2;
        View view = findViewById(R.id.iv_settings_support_bug_report_screenshot_plus_sign);
        int visibility;
        if (!visible) {
            visibility = View.INVISIBLE;
            int i3 = stateD + 3;
            stateC = i3 % 128;
            int i4 = i3 % 2;
        } else {
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }

    /**
     * Passes the encrypted file to Utilities.shareAttachment together with a decoded string, the
     * feedback text and Values.reportRecipient.
     */
    private void shareFile(File attachmentFile) {
        int i = stateD + 15;
        stateC = i % 128;
        int i1 = i % 2;
        // The decode parameters are derived from targetSdkVersion, the package name length and a
        // character of a resource string, so changing any of those inputs changes the decoded
        // text.
        int i2 = getApplicationInfo().targetSdkVersion - 23;
        int length = getPackageName().length() + 54;
        // super.getResources() is used here, so the string comes from the unwrapped resources
        // rather than the ResourcesWrapper returned by this class's override.
        char codePointAt = (char) (super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) + 30893);
        Object[] objArr = new Object[1];
        decodeCharsB(i2, length, codePointAt, objArr);
        Utilities.shareAttachment(this, attachmentFile, ((String) objArr[0]).intern(), this.feedbackInput.getText().toString(), Values.reportRecipient);
        int i3 = stateC + 111;
        stateD = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Runs on the caller's thread. It writes two temporary files into the cache directory, packs
     * them with any screenshot into a third, then encrypts, shares and finishes the activity. An
     * IOException from creating or writing a file propagates to the send listener before anything
     * is encrypted.
     */
    private void writeReportAndSend(List<DebugLogClass> logs) throws IOException {
        File cacheDir = getApplicationContext().getCacheDir();
        // Temp file names come from decoded prefix and suffix strings. File.createTempFile puts a
        // generated part between them, so repeated sends do not overwrite each other, and it
        // requires the prefix to be at least three characters long.
        int logRotation = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 42;
        char[] logPrefixChars = {};
        int logPrefixLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 39;
        int logPrefixOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(3) + 111;
        Object[] objArr = new Object[1];
        decodeCharsA(logRotation, logPrefixChars, true, logPrefixLength, logPrefixOffset, objArr);
        String logPrefix = ((String) objArr[0]).intern();
        int logSuffixLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 45;
        int logSuffixOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        char logSuffixKey = (char) (getApplicationInfo().targetSdkVersion + 38902);
        Object[] objArr2 = new Object[1];
        decodeCharsB(logSuffixLength, logSuffixOffset, logSuffixKey, objArr2);
        File createTempFile = File.createTempFile(logPrefix, ((String) objArr2[0]).intern(), cacheDir);
        PrintWriter printWriter = new PrintWriter(createTempFile);
        StringBuilder sb = new StringBuilder();
        // Each log entry is written as its toString followed by a newline. An empty list yields an
        // empty file, which is still archived.
        int size = logs.size();
        for (int index = 0; index < size; index++) {
            sb.append(logs.get(index).toString());
            sb.append('\n');
        }
        // The writer must be closed before the file is archived so all buffered text reaches disk.
        // PrintWriter records write errors internally rather than throwing them.
        printWriter.print(sb.toString());
        printWriter.flush();
        printWriter.close();
        int infoRotation = getPackageName().codePointAt(7) - 99;
        char[] infoPrefixChars = {};
        int infoPrefixLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 45;
        int infoPrefixOffset = "".codePointAt(1) + 168;
        Object[] objArr3 = new Object[1];
        decodeCharsA(infoRotation, infoPrefixChars, false, infoPrefixLength, infoPrefixOffset, objArr3);
        String intern = ((String) objArr3[0]).intern();
        int infoSuffixLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 0;
        int infoSuffixOffset = getApplicationInfo().targetSdkVersion - 33;
        char infoSuffixKey = (char) (getApplicationInfo().targetSdkVersion + 38902);
        Object[] objArr4 = new Object[1];
        decodeCharsB(infoSuffixLength, infoSuffixOffset, infoSuffixKey, objArr4);
        File createTempFile2 = File.createTempFile(intern, ((String) objArr4[0]).intern(), cacheDir);
        OutputStream fileOutputStream = new FileOutputStream(createTempFile2);
        // getBytes without a charset uses the platform default charset, which is UTF-8 on Android.
        fileOutputStream.write(buildReportText().getBytes());
        fileOutputStream.flush();
        fileOutputStream.close();
        int archivePrefixLength = getPackageName().length() + 5;
        int archivePrefixOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 0;
        Object[] objArr5 = new Object[1];
        decodeCharsB(archivePrefixLength, archivePrefixOffset, (char) 8965, objArr5);
        String intern3 = ((String) objArr5[0]).intern();
        int archiveSuffixLength = getPackageName().codePointAt(4) - 101;
        int archiveSuffixOffset = View.MeasureSpec.getSize(0) + 25;
        char archiveSuffixKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] objArr6 = new Object[1];
        decodeCharsB(archiveSuffixLength, archiveSuffixOffset, archiveSuffixKey, objArr6);
        File createTempFile3 = File.createTempFile(intern3, ((String) objArr6[0]).intern(), cacheDir);
        OutputStream fileOutputStream2 = new FileOutputStream(createTempFile3);
        // Streams are chained file, buffer, gzip, tar, so closing the tar stream closes all of
        // them. finish writes the tar end records before close.
        TarArchiveOutputStream tarArchiveOutputStream = new TarArchiveOutputStream(new GzipCompressorOutputStream(new BufferedOutputStream(fileOutputStream2)));
        File file3 = this.screenshotFile;
        // The screenshot is added first, and only when one has been chosen; every entry is named
        // by its file name only.
        if (file3 != null) {
            int i14 = stateD + 63;
            stateC = i14 % 128;
            int i15 = i14 % 2;
            addToArchive(tarArchiveOutputStream, file3);
            int i16 = stateD + 41;
            stateC = i16 % 128;
            int i17 = i16 % 2;
        }
        addToArchive(tarArchiveOutputStream, createTempFile);
        addToArchive(tarArchiveOutputStream, createTempFile2);
        // The archive must be complete and closed before sendEncryptedReport, because encryption
        // reads the finished file from disk.
        tarArchiveOutputStream.flush();
        tarArchiveOutputStream.finish();
        tarArchiveOutputStream.close();
        fileOutputStream2.flush();
        fileOutputStream2.close();
        // Progress is hidden and the activity finished even when sendEncryptedReport caught an
        // error and shared nothing.
        sendEncryptedReport(createTempFile3);
        setProgressVisible(false);
        // deleteOnExit removes these files only when the VM exits normally, so until then they
        // remain in the cache directory.
        createTempFile.deleteOnExit();
        createTempFile2.deleteOnExit();
        createTempFile3.deleteOnExit();
        finish();
    }

    /**
     * Builds a plain-text device report. It starts with a decoded header and one entry listing
     * Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE and SDK_INT between decoded labels.
     * Then come the device key, user id, signature status and installer status, each followed by
     * the decoded separator, and finally a network section.
     */
    private String buildReportText() {
        // View.combineMeasuredStates(0, 0) is 0, so the separator decoded here is one character
        // long.
        int separatorLength = 1 - View.combineMeasuredStates(0, 0);
        int separatorOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) + 78;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char c = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        Object[] objArr = new Object[1];
        decodeCharsB(separatorLength, separatorOffset, c, objArr);
        String separator = ((String) objArr[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int headerLength = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int headerOffset = getPackageName().codePointAt(11) - 28;
        Object[] objArr2 = new Object[1];
        decodeCharsB(headerLength, headerOffset, (char) 0, objArr2);
        String header = ((String) objArr2[0]).intern();
        StringBuilder sb = new StringBuilder(header);
        int modelRotation = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
        char[] modelChars = {};
        int modelLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
        int modelOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 191;
        Object[] objArr3 = new Object[1];
        decodeCharsA(modelRotation, modelChars, true, modelLength, modelOffset, objArr3);
        String intern2 = ((String) objArr3[0]).intern();
        // The device entry is assembled in its own builder, sb2, and appended to sb in one step
        // once its closing text is added.
        StringBuilder sb2 = new StringBuilder(intern2).append(Build.MODEL);
        int manufacturerLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 3;
        int manufacturerOffset = getApplicationInfo().targetSdkVersion + 66;
        char manufacturerKey = (char) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1)
                - 49);
        Object[] objArr4 = new Object[1];
        decodeCharsB(manufacturerLength, manufacturerOffset, manufacturerKey, objArr4);
        sb2.append(((String) objArr4[0]).intern()).append(Build.MANUFACTURER);
        int releaseLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 48;
        int releaseOffset = 98 - TextUtils.indexOf("", '0');
        char releaseKey = (char) Color.blue(0);
        Object[] objArr5 = new Object[1];
        decodeCharsB(releaseLength, releaseOffset, releaseKey, objArr5);
        sb2.append(((String) objArr5[0]).intern()).append(Build.VERSION.RELEASE);
        int sdkLength = getApplicationInfo().targetSdkVersion - 32;
        int sdkOffset = getPackageName().length() + 84;
        Object[] objArr6 = new Object[1];
        decodeCharsB(sdkLength, sdkOffset, (char) 27149, objArr6);
        sb2.append(((String) objArr6[0]).intern()).append(Build.VERSION.SDK_INT);
        int endLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(0) - 35;
        int endOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(0) + 64;
        char endKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] objArr7 = new Object[1];
        decodeCharsB(endLength, endOffset, endKey, objArr7);
        sb.append(sb2.append(((String) objArr7[0]).intern()).toString());
        int keyLabelLength = 11 - Color.alpha(0);
        int keyLabelOffset = getPackageName().length() + 87;
        char keyLabelKey = (char) ("".codePointAt(3) - 115);
        Object[] objArr8 = new Object[1];
        decodeCharsB(keyLabelLength, keyLabelOffset, keyLabelKey, objArr8);
        String intern3 = ((String) objArr8[0]).intern();
        // Keys.getDeviceKey, SessionHelper.getUserId and the IntegrityChecker results are appended
        // as returned; only their labels are decoded.
        sb.append(new StringBuilder(intern3).append(Keys.getDeviceKey()).append(separator).toString());
        int userLabelLength = 8 - TextUtils.indexOf("", '0', 0);
        int userLabelOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 111;
        char userLabelKey = (char) ("".codePointAt(1) - 49);
        Object[] objArr9 = new Object[1];
        decodeCharsB(userLabelLength, userLabelOffset, userLabelKey, objArr9);
        String intern4 = ((String) objArr9[0]).intern();
        sb.append(new StringBuilder(intern4).append(SessionHelper.getUserId()).append(separator)
                .toString());
        int signatureLabelOffset = getPackageName().length() + 108;
        char signatureLabelKey = (char) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() - 4);
        Object[] objArr10 = new Object[1];
        decodeCharsB(4, signatureLabelOffset, signatureLabelKey, objArr10);
        String intern5 = ((String) objArr10[0]).intern();
        sb.append(new StringBuilder(intern5).append(IntegrityChecker.getInstance().getSignatureStatus(this)).append(separator).toString());
        int installerRotation = getApplicationInfo().targetSdkVersion - 24;
        char[] installerChars = {};
        int installerLength = 9 - android.os.Process.getGidForName("");
        int installerOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 154;
        Object[] objArr11 = new Object[1];
        decodeCharsA(installerRotation, installerChars, true, installerLength, installerOffset, objArr11);
        String intern6 = ((String) objArr11[0]).intern();
        sb.append(new StringBuilder(intern6).append(IntegrityChecker.getInstance().getInstallerStatus(this))
                .append(separator).toString());
        int serviceLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 24;
        int serviceOffset = getApplicationInfo().targetSdkVersion + 95;
        Object[] objArr12 = new Object[1];
        decodeCharsB(serviceLength, serviceOffset, (char) 26121, objArr12);
        // The decoded name is passed to getSystemService and the result is cast to
        // ConnectivityManager; a null result takes the final else branch.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(((String) objArr12[0]).intern());
        if (connectivityManager != null) {
            // getActiveNetwork needs API 23, so newer devices read NetworkCapabilities while older
            // ones fall back to getActiveNetworkInfo.
            if (Build.VERSION.SDK_INT >= 23) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                // With no active network or no capabilities, nothing is appended, so the report
                // ends after the installer status.
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        // Transports are tested in the order Wi-Fi (1), cellular (0), VPN (4),
                        // Ethernet (3). A network carrying several transports is reported by its
                        // first match, so one with both Wi-Fi and VPN appears as Wi-Fi.
                        if (networkCapabilities.hasTransport(1)) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int wifiLength = 27 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            int wifiOffset = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                                    .length() + 136;
                            float length = PointF.length(0.0F, 0.0F);
                            char wifiKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            Object[] objArr13 = new Object[1];
                            decodeCharsB(wifiLength, wifiOffset, wifiKey, objArr13);
                            sb.append(((String) objArr13[0]).intern());
                        } else if (networkCapabilities.hasTransport(0)) {
                            int i25 = stateC + 107;
                            stateD = i25 % 128;
                            int i26 = i25 % 2;
                            int cellularLength = "".codePointAt(2) - 7;
                            int cellularOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length()
                                    + 163;
                            char cellularKey = (char) (super.getResources().getString(R.string.exo_track_resolution)
                                    .substring(0, 4).length() - 4);
                            Object[] objArr14 = new Object[1];
                            decodeCharsB(cellularLength, cellularOffset, cellularKey, objArr14);
                            sb.append(((String) objArr14[0]).intern());
                        } else if (networkCapabilities.hasTransport(4)) {
                            int vpnRotation = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                                    .length() + 21;
                            char[] vpnChars = {};
                            int vpnLength = 26 - View.resolveSizeAndState(0, 0, 0);
                            int vpnOffset = getApplicationInfo().targetSdkVersion + 165;
                            Object[] objArr15 = new Object[1];
                            decodeCharsA(vpnRotation, vpnChars, true, vpnLength, vpnOffset, objArr15);
                            sb.append(((String) objArr15[0]).intern());
                        } else if (networkCapabilities.hasTransport(3)) {
                            int ethernetRotation = ExpandableListView.getPackedPositionGroup(0L) + 16;
                            char[] ethernetChars = {};
                            int ethernetLength = getApplicationInfo().targetSdkVersion - 2;
                            Object[] objArr16 = new Object[1];
                            decodeCharsA(ethernetRotation, ethernetChars, true, ethernetLength, 196, objArr16);
                            sb.append(((String) objArr16[0]).intern());
                        } else {
                            int otherLength = getPackageName().length() + 27;
                            char otherKey = (char) (super.getResources().getString(R.string.exo_track_resolution)
                                    .substring(0, 4).codePointAt(2) + 43205);
                            Object[] objArr17 = new Object[1];
                            decodeCharsB(otherLength, 196, otherKey, objArr17);
                            sb.append(((String) objArr17[0]).intern());
                        }
                    }
                }
            } else {
                // Below API 23, a null NetworkInfo means there is no active connection; otherwise
                // the label is followed by getTypeName and a separator.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    int noneLength = getApplicationInfo().targetSdkVersion + 10;
                    int noneOffset = getApplicationInfo().targetSdkVersion + 163;
                    char noneKey = (char) (getApplicationInfo().targetSdkVersion + 43208);
                    Object[] objArr18 = new Object[1];
                    decodeCharsB(noneLength, noneOffset, noneKey, objArr18);
                    sb.append(((String) objArr18[0]).intern());
                    int i27 = stateD + 55;
                    stateC = i27 % 128;
                    int i28 = i27 % 2;
                } else {
                    int typeRotation = getPackageName().length() - 11;
                    char[] typeChars = {};
                    int typeLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 22;
                    int typeOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1)
                            + 154;
                    Object[] objArr19 = new Object[1];
                    decodeCharsA(typeRotation, typeChars, true, typeLength, typeOffset, objArr19);
                    String intern7 = ((String) objArr19[0]).intern();
                    sb.append(new StringBuilder(intern7).append(activeNetworkInfo.getTypeName()).append(separator).toString());
                }
            }
        } else {
            // A null ConnectivityManager appends its own decoded text instead of any network
            // details.
            int unavailableLength = getApplicationInfo().targetSdkVersion + 10;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int unavailableOffset = 196 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            char unavailableKey = (char) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                    .codePointAt(1) + 43192);
            Object[] objArr20 = new Object[1];
            decodeCharsB(unavailableLength, unavailableOffset, unavailableKey, objArr20);
            sb.append(((String) objArr20[0]).intern());
        }
        return sb.toString();
    }

    /**
     * Adds one tar entry named by the file's name only, with its size taken from file.length(). A
     * regular file is copied in full and its entry closed; a directory closes its empty entry and
     * recurses into its children.
     */
    private static void addToArchive(TarArchiveOutputStream aos, File file) throws IOException {
        TarArchiveEntry tarArchiveEntry = new TarArchiveEntry(file.getName());
        tarArchiveEntry.setSize(file.length());
        aos.putArchiveEntry(tarArchiveEntry);
        // The declared size must match the bytes copied, so a file that changes length between
        // length() and the copy makes the tar stream fail with an IOException.
        if (file.isFile()) {
            IOUtils.copy(new BufferedInputStream(new FileInputStream(file)), aos);
            aos.closeArchiveEntry();
            return;
        }
        // Children are added under their own names, so a nested file appears at the archive root
        // rather than under its directory's path.
        if (file.isDirectory()) {
            int i2 = stateD + 51;
            stateC = i2 % 128;
            File[] files;
            int length;
            int index;
            if (i2 % 2 == 0) {
                aos.closeArchiveEntry();
                files = file.listFiles();
                length = files.length;
                index = 1;
            } else {
                aos.closeArchiveEntry();
                files = file.listFiles();
                length = files.length;
                index = 0;
            }
            for (; index < length; index++) {
                addToArchive(aos, files[index]);
            }
        }
        int i2 = stateD + 99;
        stateC = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Reads a key ring collection from input, with PGPUtil.getDecoderStream accepting both armored
     * and binary data. It returns the first key flagged as an encryption key, scanning rings and
     * their keys in order.
     */
    private PGPPublicKey readPublicKey(InputStream input) throws IOException, PGPException {
        InputStream decoded = PGPUtil.getDecoderStream(input);
        BcKeyFingerprintCalculator calculator = new BcKeyFingerprintCalculator();
        Iterator<PGPPublicKeyRing> keyRingIter = new PGPPublicKeyRingCollection(decoded, calculator).getKeyRings();
        PGPPublicKey key = null;
        while (key == null && keyRingIter.hasNext()) {
            Iterator<PGPPublicKey> keyIter = keyRingIter.next().getPublicKeys();
            while (key == null && keyIter.hasNext()) {
                int i = stateD + 53;
                stateC = i % 128;
                int i1 = i % 2;
                PGPPublicKey k = keyIter.next();
                if (k.isEncryptionKey()) {
                    int i2 = stateC + 123;
                    stateD = i2 % 128;
                    if (i2 % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                    key = k;
                }
            }
        }
        // The decoder stream is closed only on success. When no ring holds an encryption key, an
        // IllegalArgumentException with a decoded message is thrown instead.
        if (key != null) {
            decoded.close();
            return key;
        }
        int length = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) + 2;
        int offset = getApplicationInfo().targetSdkVersion - 1;
        char c = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 65081);
        Object[] objArr = new Object[1];
        decodeCharsB(length, offset, c, objArr);
        throw new IllegalArgumentException(((String) objArr[0]).intern());
    }

    /**
     * Compresses the file into memory as binary literal data, then encrypts those bytes to encKey
     * and writes the result to out. It closes out at the end, so callers must not reuse it, and
     * memory use grows with the archive size.
     */
    private static void encryptFile(OutputStream out, File file, PGPPublicKey encKey) throws IOException, NoSuchProviderException, PGPException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        // In OpenPGP's algorithm numbering, compression 1 is ZIP. The generator must be closed
        // before toByteArray so the compressed packet is complete.
        PGPCompressedDataGenerator compressData = new PGPCompressedDataGenerator(1);
        PGPUtil.writeFileToLiteralData(compressData.open(bOut), 'b', file);
        compressData.close();
        // Symmetric algorithm 9 is AES-256 in OpenPGP numbering. The session key comes from a new
        // SecureRandom and is wrapped for the public key added below.
        PGPEncryptedDataGenerator enc = new PGPEncryptedDataGenerator(new BcPGPDataEncryptorBuilder(9).setSecureRandom(new SecureRandom()));
        enc.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(encKey));
        byte[] data = bOut.toByteArray();
        // Opening with data.length writes a packet of known length, which is why the data is
        // compressed into memory first.
        OutputStream cOut = enc.open(out, data.length);
        cOut.write(data);
        cOut.flush();
        cOut.close();
        out.flush();
        out.close();
        int i = stateD + 121;
        stateC = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Opens a bundled asset through a reflected AssetManager method and reads the public key from
     * the stream that wrapStream decrypts. That key encrypts file into a new temp file in a
     * subdirectory of a directory returned by a reflected getter on this activity, and shareFile
     * then sends the result.
     */
    public void sendEncryptedReport(File file) {
        int i = stateD + 105;
        stateC = i % 128;
        int i1 = i % 2;
        try {
            AssetManager am = getAssets();
            byte b = (byte) -assetNameBytes[8];
            byte b1 = (byte) assetNameBytes[13];
            Object[] objArr = new Object[1];
            // The asset name and the reflected class and method names all come from
            // decodeAssetName, whose start, size and base arguments here are themselves bytes of
            // assetNameBytes.
            decodeAssetName((byte) 31, b, b1, objArr);
            String assetName = (String) objArr[0];
            InputStream assetsInputStream;
            try {
                Object[] args = {assetName};
                byte b2 = (byte) assetNameBytes[13];
                byte b3 = (byte) b2;
                Object[] className = new Object[1];
                decodeAssetName(b2, b3, (byte) (b3 | 0x29), className);
                Class<?> cls = Class.forName((String) className[0]);
                byte b4 = (byte) assetNameBytes[14];
                Object[] methodName = new Object[1];
                decodeAssetName((byte) 42, b4, (byte) (b4 | 0x30), methodName);
                // The reflected method is invoked on am with the decoded asset name, and its
                // result must be an InputStream.
                assetsInputStream = (InputStream) cls.getMethod((String) methodName[0], String.class).invoke(am, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            // Five leading bytes of the asset are passed over before the stream is wrapped for
            // decryption.
            assetsInputStream.skip(5L);
            // getOffsetBefore("", 0) returns 0, and the fade duration shifted right by 16 is 0 for
            // durations under 65536 ms, so wrapStream receives keyLength -466006381 and
            // keyLengthBits 4.
            PGPPublicKey publicKey = readPublicKey(wrapStream(assetsInputStream,
                    TextUtils.getOffsetBefore("", 0) - 466006381,
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4,
                    new byte[]{}));
            File baseDir;
            try {
                int getterRotation = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) - 32;
                char[] getterChars = {};
                int getterLength = getApplicationInfo().targetSdkVersion - 22;
                int getterOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 158;
                Object[] getterName = new Object[1];
                decodeCharsA(getterRotation, getterChars, true, getterLength, getterOffset, getterName);
                // The getter is looked up by a decoded name on this class with no parameters and
                // invoked on this activity; its result must be a File, which becomes the parent of
                // the output directory.
                baseDir = (File) SupportReportBugActivity.class.getMethod(((String) getterName[0]).intern(), (Class<?>[]) null)
                        .invoke(this, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            int dirLength = 52 - AndroidCharacter.getMirror('0');
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int dirOffset = 240 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char dirKey = (char) (getPackageName().length() - 16);
            Object[] dirName = new Object[1];
            decodeCharsB(dirLength, dirOffset, dirKey, dirName);
            File dir = new File(baseDir, ((String) dirName[0]).intern());
            // mkdir returns false when the directory already exists, so isDirectory accepts an
            // existing one. If neither holds, nothing is encrypted or shared and no error is
            // reported.
            if (dir.mkdir() || dir.isDirectory()) {
                int prefixRotation = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 0;
                char[] prefixChars = {};
                int prefixLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 14;
                int prefixOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 211;
                Object[] prefix = new Object[1];
                decodeCharsA(prefixRotation, prefixChars, false, prefixLength, prefixOffset, prefix);
                String prefixName = ((String) prefix[0]).intern();
                int suffixRotation = 5 - TextUtils.lastIndexOf("", '0', 0, 0);
                char[] suffixChars = {};
                int suffixLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 7;
                int suffixOffset = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 197;
                Object[] suffix = new Object[1];
                decodeCharsA(suffixRotation, suffixChars, true, suffixLength, suffixOffset, suffix);
                File encryptedFile = File.createTempFile(prefixName, ((String) suffix[0]).intern(), dir);
                // encryptFile closes the FileOutputStream itself, so the file is complete before
                // shareFile passes it on.
                encryptFile(new FileOutputStream(encryptedFile), file, publicKey);
                shareFile(encryptedFile);
            }
        } catch (PGPException | IOException | NoSuchProviderException e) {
            BugReport.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Reads an integer EXIF attribute named by a decoded string, defaulting to 1, and maps 3, 6
     * and 8 to 180, 90 and 270 degrees. Any other value, or any exception while opening or reading
     * the file, gives 0.
     */
    public int getExifRotation(Context context, String imagePath) {
        int degrees = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int tagRotation = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 3;
            char[] tagChars = {};
            int tagLength = "".codePointAt(2) - 25;
            int tagOffset = getApplicationInfo().targetSdkVersion + 182;
            Object[] tagName = new Object[1];
            decodeCharsA(tagRotation, tagChars, true, tagLength, tagOffset, tagName);
            int attr = exif.getAttributeInt(((String) tagName[0]).intern(), 1);
            if (attr == 3) {
                degrees = 180;
            } else if (attr == 6) {
                degrees = 90;
            } else if (attr == 8) {
                degrees = 270;
                int i1 = stateD + 109;
                stateC = i1 % 128;
                int i2 = i1 % 2;
            }
        } catch (Exception errorReport) {
            BugReport.logException(errorReport);
        }
        int i = stateC + 33;
        stateD = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return degrees;
    }

    /**
     * Acts only on request code 11 with RESULT_OK and non-null data. Base handling and the
     * shouldRecoverApp check run first, and a recovery exits before any view changes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int i2 = stateD + 117;
        stateC = i2 % 128;
        int i3 = i2 % 2;
        super.onActivityResult(requestCode, resultCode, data);
        if (shouldRecoverApp()) {
            return;
        }
        if (requestCode == 11) {
            int i4 = stateC + 69;
            stateD = i4 % 128;
            int i5 = i4 % 2;
            if (resultCode == Activity.RESULT_OK) {
                int i6 = stateC + 95;
                stateD = i6 % 128;
                if (i6 % 2 != 0) {
                    int failure = 99 / 0;
                    if (data == null) {
                        return;
                    }
                } else if (data == null) {
                    return;
                }
                int i7 = stateC + 89;
                stateD = i7 % 128;
                int i8 = i7 % 2;
                // The previous preview is cleared and the plus sign shown before decoding, so a
                // rejected image leaves an empty slot.
                this.screenshotView.setImageBitmap(null);
                setScreenshotPlusVisible(true);
                // screenshotFile is assigned before decoding, so any file that resolves here stays
                // set for hasFeedbackContent and the archive, whatever the decode outcome.
                if ((this.screenshotFile = Utilities.resolveFileFromQuery(data.getData())) != null) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(getExifRotation(this, this.screenshotFile.getPath()));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode reads only the bounds into options.outWidth and outHeight,
                    // which calculateInSampleSize needs. The second decode, with
                    // inJustDecodeBounds false, loads the downsampled pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(this.screenshotFile.getPath(), options);
                    // The display size is the target, so a picture larger than the screen is
                    // reduced by a power of two.
                    options.inSampleSize = calculateInSampleSize(options, getFeedbackWidth(), getFeedbackHeight());
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeFile(this.screenshotFile.getPath(), options);
                    if (bitmap == null) {
                        showInvalidPhoto();
                        return;
                    }
                    // The rotation from getExifRotation is applied through the matrix with
                    // filtering on; with 0 degrees, createBitmap may return the source bitmap
                    // itself.
                    Bitmap rotatedPhoto = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    if (rotatedPhoto != null) {
                        int i10 = stateC + 123;
                        stateD = i10 % 128;
                        int i11 = i10 % 2;
                        this.screenshotView.setImageBitmap(rotatedPhoto);
                        setScreenshotPlusVisible(false);
                        return;
                    }
                    showInvalidPhoto();
                    return;
                }
                showInvalidPhoto();
                int i9 = stateD + 117;
                stateC = i9 % 128;
                int i10 = i9 % 2;
            }
        }
    }

    /**
     * getFeedbackWidth and getFeedbackHeight read display metrics through the overridden
     * getResources, so both pass through ResourcesWrapper.
     */
    private int getFeedbackWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    private int getFeedbackHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns 1 when both bound dimensions already fit; otherwise it doubles the factor while half
     * the height and half the width, divided by it, both exceed the targets. For a 3000 x 4000
     * image on a 1080 x 1920 screen, the halves are 2000 and 1500. Factor 1 passes both tests and
     * becomes 2, then 2000 / 2 = 1000 is not above 1920, so 2 is returned.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int i2 = stateC + 15;
        stateD = i2 % 128;
        int inSampleSize = 1;
        int height;
        int width;
        boolean heightFits;
        if (i2 % 2 != 0) {
            height = options.outHeight;
            width = options.outWidth;
            int length = ((Object[]) null).length;
            heightFits = height <= reqHeight;
        } else {
            height = options.outHeight;
            width = options.outWidth;
            heightFits = height <= reqHeight;
        }
        // When the height fits but the width does not, control reaches the loop, which still
        // returns 1 because half the height cannot exceed reqHeight.
        if (heightFits) {
            int i7 = stateC + 31;
            stateD = i7 % 128;
            int i8 = i7 % 2;
            if (width <= reqWidth) {
                return 1;
            }
        }
        int halfHeight = height / 2;
        int halfWidth = width / 2;
        int i8 = stateD + 51;
        stateC = i8 % 128;
        int i9 = i8 % 2;
        while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
            inSampleSize <<= 1;
        }
        return inSampleSize;
    }

    /**
     * Shows a fixed literal message, unlike the decoded texts used elsewhere.
     */
    private void showInvalidPhoto() {
        int i = stateC + 41;
        stateD = i % 128;
        int i1 = i % 2;
        GlobalDialogs.getInstance().showMessage(this, "Photo is invalid");
        int i2 = stateC + 59;
        stateD = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Shows or hides the full-screen progress layout; hiding uses 8, View.GONE, so the layout
     * takes no space.
     */
    private void setProgressVisible(boolean value) {
        int i = stateC + 63;
        stateD = i % 128;
        int i1 = i % 2;
        View findViewById = findViewById(R.id.ll_fullscreen_progress);
        int visibility;
        if (value) {
            int i4 = stateD + 111;
            stateC = i4 % 128;
            visibility = i4 % 2 == 0 ? 1 : 0;
        } else {
            visibility = 8;
        }
        findViewById.setVisibility(visibility);
        int i5 = stateC + 89;
        stateD = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Copies keyBytes before KeyScrambler changes the copy with keyByte and keyLong, so the
     * caller's array is left intact. KeyTables.build(keyLength) supplies the tables,
     * BlockCipherEngine reads from is, and the DecryptingInputStream around it is returned for the
     * caller to read.
     */
    private InputStream wrapStream(InputStream is, int keyLength, int keyLengthBits, byte[] keyBytes) throws IOException {
        int length = keyBytes.length;
        byte[] key = new byte[length];
        System.arraycopy(keyBytes, 0, key, 0, length);
        KeyScrambler.scramble(key, keyByte, keyLong);
        byte[][] matrix = KeyTables.build(keyLength);
        DecryptingInputStream xeaBlockCipherEngine = new DecryptingInputStream(new BlockCipherEngine(is, keyLengthBits, key, matrix));
        int i = stateC + 19;
        stateD = i % 128;
        if (i % 2 != 0) {
            int failure = 80 / 0;
        }
        return xeaBlockCipherEngine;
    }

    // Decodes an obfuscated text, optionally rotated and reversed, into result[0].
    private static void decodeCharsA(int rotation, char[] encoded, boolean reverse, int length, int offset, Object[] result) {
        // Each character is offset + encoded[i], then mapped by a cached reflected (int, int)
        // method together with seedInt. Afterwards the array may be rotated left by rotation
        // places and then reversed; for example, abcde with rotation 2 becomes cdeab, and
        // reversing gives baedc.
        ShiftState state = new ShiftState();
        char[] output = new char[length];
        state.index = 0;
        // This loop never changes state.index itself; the reflected (Object, Object) call on state
        // is what advances it, so the loop depends on that call to end.
        while (state.index < length) {
            // encoded must hold at least length characters, or this read throws
            // ArrayIndexOutOfBoundsException.
            state.current = encoded[state.index];
            output[state.index] = (char) (offset + state.current);
            int position = state.index;
            char c = output[position];
            int seed = seedInt;
            char charValue;
            try {
                Object[] args = {(int) c, seed};
                Object method = ReflectionCache.methods.get(1741952746);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0)
                            + 1739, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1012),
                            62 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class, int.class);
                    ReflectionCache.methods.put(1741952746, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            output[position] = charValue;
            try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(1215437583);
                if (method == null) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class cls = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L ? -1
                            : elapsedCpuTime == 0L ? 0 : 1) + 1539,
                            (char) (30485 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            1 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    byte b = (byte) 0;
                    Object[] name = new Object[1];
                    decodeMethodName((byte) 15, b, (byte) b, name);
                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(1215437583, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
        // A rotation of 0 or less skips the shift; a rotation greater than length makes arraycopy
        // throw.
        if (rotation > 0) {
            int i2 = decodeCounterB + 97;
            decodeCounterA = i2 % 128;
            int i3 = i2 % 2;
            state.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            // The first shift characters move to the end and the rest move to the front, which
            // gives the left rotation.
            System.arraycopy(copy, 0, output, length - state.shift, state.shift);
            System.arraycopy(copy, state.shift, output, 0, length - state.shift);
            int i4 = decodeCounterB + 69;
            decodeCounterA = i4 % 128;
            int i5 = i4 % 2;
        }
        if (reverse) {
            char[] reversed = new char[length];
            state.index = 0;
            // Writes output backwards into a new array, again advanced only through the reflected
            // call on state.
            while (state.index < length) {
                reversed[state.index] = output[length - state.index - 1];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0)
                                + 1540, (char) (KeyEvent.getDeadChar(0, 0) + 30485),
                                -TextUtils.lastIndexOf("", '0', 0, 0));
                        byte b = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 15, b, (byte) b, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
            output = reversed;
        }
        result[0] = new String(output);
    }

    // Decodes an obfuscated text from encodedChars, starting at the given offset, into result[0].
    private static void decodeCharsB(int length, int start, char key, Object[] result) {
        // Each output character starts as encodedChars[start + i] and is widened to a long by one
        // cached reflected method. A second method then combines it with its index, longKey and
        // key. Only the low 16 bits of each result survive the char cast, so a mixed value of
        // 70000 becomes 4464.
        IndexState state = new IndexState();
        long[] values = new long[length];
        state.index = 0;
        while (state.index < length) {
            int position = state.index;
            // start + length must not exceed encodedChars.length, or this read throws.
            char c1 = encodedChars[start + state.index];
            long longValue;
            try {
                Object[] args = {(int) c1};
                Object method = ReflectionCache.methods.get(-400040601);
                if (method == null) {
                    int classIndex = 718 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class cls = (Class) ReflectionCache.loadClass(classIndex,
                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                            - 1), 41 - TextUtils.lastIndexOf("", '0', 0));
                    byte b = (byte) 0;
                    byte b1 = (byte) b;
                    Object[] name = new Object[1];
                    decodeMethodName(b, b1, (byte) b1, name);
                    method = cls.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-400040601, method);
                }
                longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            long index = state.index;
            long keyValue = longKey;
            long mixed;
            try {
                Object[] args = {longValue, index, keyValue, (int) key};
                Object method = ReflectionCache.methods.get(-1399445463);
                if (method == null) {
                    int classIndex = Color.argb(0, 0, 0, 0) + 1539;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class cls = (Class) ReflectionCache.loadClass(classIndex,
                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                            1 - TextUtils.getTrimmedLength(""));
                    byte b = (byte) 0;
                    Object[] name = new Object[1];
                    decodeMethodName((byte) 53, b, (byte) b, name);
                    method = cls.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                    ReflectionCache.methods.put(-1399445463, method);
                }
                mixed = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            // Results are first stored as longs and converted to chars only in the second pass
            // below, which advances through state with the same reflected step method.
            values[position] = mixed;
            try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-961145294);
                if (method == null) {
                    int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1586;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class cls = (Class) ReflectionCache.loadClass(classIndex,
                            (char) (48117
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    byte b = (byte) 0;
                    Object[] name = new Object[1];
                    decodeMethodName((byte) 51, b, (byte) b, name);
                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-961145294, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            int i2 = decodeCounterB + 47;
            decodeCounterA = i2 % 128;
            int i3 = i2 % 2;
        }
        char[] chars = new char[length];
        state.index = 0;
        while (state.index < length) {
            chars[state.index] = (char) (int) values[state.index];
            try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methods.get(-961145294);
                if (method == null) {
                    Class cls = (Class) ReflectionCache.loadClass(1634
                            - AndroidCharacter.getMirror('0'),
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 48118), Color.green(0) + 1);
                    byte b = (byte) 0;
                    Object[] name = new Object[1];
                    decodeMethodName((byte) 51, b, (byte) b, name);
                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                    ReflectionCache.methods.put(-961145294, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }
        String s = new String(chars);
        int i2 = decodeCounterB + 93;
        decodeCounterA = i2 % 128;
        int i3 = i2 % 2;
        result[0] = s;
    }

    /**
     * Static accessor the send listener uses to read the text field.
     */
    static BaseEditText getFeedbackInput(SupportReportBugActivity supportReportBugActivity) {
        int i = stateC + 75;
        stateD = i % 128;
        boolean odd = i % 2 != 0;
        BaseEditText input = supportReportBugActivity.feedbackInput;
        if (odd) {
            int failure = 70 / 0;
        }
        int i2 = stateC + 39;
        stateD = i2 % 128;
        int i3 = i2 % 2;
        return input;
    }

    /**
     * Static bridge that lets the send listener show or hide the progress overlay.
     */
    static void setProgressVisibleFor(SupportReportBugActivity supportReportBugActivity, boolean z) {
        int i1 = stateD + 59;
        stateC = i1 % 128;
        boolean even = i1 % 2 == 0;
        supportReportBugActivity.setProgressVisible(z);
        if (even) {
            ((Object) null).hashCode();
        }
        int i4 = stateD + 1;
        stateC = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Static bridge for the back callback; it returns hasFeedbackContent for the given activity.
     */
    static boolean checkFeedbackContent(SupportReportBugActivity activity) {
        int i = stateC + 73;
        stateD = i % 128;
        boolean odd = i % 2 != 0;
        boolean hasContent = activity.hasFeedbackContent();
        if (odd) {
            int failure = 67 / 0;
        }
        int i3 = stateC + 15;
        stateD = i3 % 128;
        int i4 = i3 % 2;
        return hasContent;
    }

    /**
     * Static bridge from the send listener into writeReportAndSend, passing its IOException
     * through.
     */
    static void sendReport(SupportReportBugActivity activity, List<DebugLogClass> logs) throws IOException {
        int i = stateC + 35;
        stateD = i % 128;
        boolean odd = i % 2 != 0;
        activity.writeReportAndSend(logs);
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Assigns seedInt, encodedChars and longKey; calling it again restores the values decodeCharsA
     * and decodeCharsB depend on.
     */
    static void resetStatics() {
        seedInt = 1932100794;
        encodedChars = new char[]{};
        longKey = -8103719792051631420L;
    }

    // Builds a reflected class or method name from assetNameBytes into result[0].
    private static void decodeAssetName(int start, byte sizeFactor, int base, Object[] result) {
        // The output length is 32 - 4 * sizeFactor, the first byte is base + 56, and reading
        // starts at start + 4. Each later byte is the previous one plus the table entry minus 1,
        // so a stored step of 1 repeats a byte. A sizeFactor of 6 gives an 8-byte name.
        int index = start + 4;
        int value = base + 56;
        int size = 32 - sizeFactor * 4;
        byte[] table = assetNameBytes;
        byte[] out = new byte[size];
        int last = size - 1;
        int position = -1;
        if (table == null) {
            index++;
            value = last + value - 1;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            byte step = table[index];
            index++;
            value = value + step - 1;
        }
    }

    // Builds a reflected method name from methodNameTable into result[0].
    private static void decodeMethodName(byte start, byte sizeFactor, byte indexFactor, Object[] result) {
        // The first byte is 119 - start, the length is 1 - 4 * sizeFactor, and the table is read
        // from index 4 * indexFactor + 4. Later bytes add each entry to the previous value.
        int value = 119 - start;
        byte[] table = methodNameTable;
        int size = 1 - sizeFactor * 4;
        int index = indexFactor * 4 + 4;
        byte[] out = new byte[size];
        int last = size - 1;
        int position = 0;
        if (table == null) {
            value += index;
            index++;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                result[0] = new String(out, 0);
                return;
            }
            position++;
            value += table[index];
            index++;
        }
    }

    /**
     * Every caller of getResources on this activity, base classes included, receives a
     * ResourcesWrapper around the real resources; code here that needs the unwrapped object calls
     * super.getResources().
     */
    @Override
    public Resources getResources() {
        int i = stateD + 49;
        stateC = i % 128;
        Resources resources = ResourcesWrapper.wrap(super.getResources());
        if (i % 2 == 0) {
            int failure = 36 / 0;
        }
        return resources;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs. Call sites write
        // throw sneakyThrow(e) so the compiler sees the branch end, though this method always
        // throws itself.
        throw (T) thrown;
    }
}
