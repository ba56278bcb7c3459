package co.calvotro.clover.Profile.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Activity.InstagramWebViewActivity;
import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditFacebookAlbumActivity;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.MS.FileManager.FileManager;
import co.calvotro.clover.MS.FileManager.FileManagerHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.CipherState;
import unnamed.IndexHolder;
import unnamed.MediaBrowserCompat;
import unnamed.ReflectionLoader;

public class ProfilePhotoMenuFragment extends BasicMenuFragment {

    //region Fields

    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED;
    private static int decodeCounter;
    private static int decodeState;
    static int flowCounter;
    static int flowState;
    private static char tableKey;
    private static char[] cipherTable;

    static {
        NAME_SEED = 108;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        tableKey = '\uaa81';
        cipherTable = new char[]{};
    }

    //endregion

    //region ActivityResultLauncher

    /** Launcher for the photo import intent. */
    private ActivityResultLauncher<Intent> resultLauncher;

    //endregion

    //region View Injections

    /** The menu container where all menu contents are found. */
    private RelativeLayout menuContainer;

    /** The menu container inner items. */
    private LinearLayout itemContainer;

    /** The menu item to take photo. */
    private RelativeLayout takePhotoItem;

    /** The menu item to import a photo from the gallery. */
    private RelativeLayout importPhotoItem;

    /** The menu item to import photo from Facebook. */
    private AppCompatTextView facebookItem;

    /** The menu item to import photo from Instagram. */
    private BaseTextView instagramItem;

    //endregion

    //region Members

    /** Flag read from the fragment arguments and passed on to the Facebook and Instagram screens. */
    private boolean fromArgs = false;

    //endregion

    //region BasicMenuFragment Overrides

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        flowState = (flowCounter + 25) % 128;
        View view = inflater.inflate(R.layout.fragment_menu_profile_photo, container, false);

        menuContainer = view.findViewById(R.id.menu_container);
        itemContainer = view.findViewById(R.id.item_container);
        takePhotoItem = view.findViewById(R.id.menu_take_photo);
        importPhotoItem = view.findViewById(R.id.menu_import_photo);
        facebookItem = view.findViewById(R.id.menu_facebook);
        instagramItem = view.findViewById(R.id.menu_instagram);

        hideUnavailableApps();
        setupClickListeners();
        animateMenuIn(itemContainer, menuContainer);

        Bundle args = getArguments();
        if (args != null) {
            flowState = (flowCounter + 53) % 128;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int keyLength = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte keyOffset = (byte) (12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            char[] keyData = {};
            Object[] key = new Object[1];
            decodeString(keyLength, keyOffset, keyData, key);

            fromArgs = args.getBoolean(((String) key[0]).intern(), false);
        }
        int step = flowState + 91;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return view;
    }

    //endregion

    //region Navigation

    public void setResultLauncher(ActivityResultLauncher<Intent> launcher) {
        int step = flowState + 55;
        flowCounter = step % 128;
        this.resultLauncher = launcher;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        flowCounter = (flowState + 5) % 128;
    }

    //endregion

    //region Click Listeners

    /**
     * Hides the Facebook and Instagram items when the matching checks on the
     * package manager fail.
     */
    private void hideUnavailableApps() {
        PackageManager packageManager = context.getPackageManager();

        if (!Utilities.isFacebookInstalled(packageManager)) {
            flowCounter = (flowState + 101) % 128;
            facebookItem.setVisibility(View.GONE);
            flowCounter = (flowState + 41) % 128;
        }

        if (!Utilities.isSettingsAppEnabled(packageManager)) {
            int step = flowCounter + 103;
            flowState = step % 128;
            instagramItem.setVisibility((step % 2 == 0) ? 59 : View.GONE);
        }
    }

    /**
     * Attaches the click listeners of the menu container and its items.
     */
    private void setupClickListeners() {
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissMenu();
            }
        });

        takePhotoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 30);
                    return;
                }
                launchImport();
            }
        });

        importPhotoItem.setOnClickListener(new View.OnClickListener() {
            public static final byte[] NAME_BYTES = {};
            public static final int NAME_SEED;
            private static int decodeCounter;
            private static int decodeState;
            private static int flowCounter;
            private static int flowState;
            private static char[] cipherTable;
            private static long cipherKey;

            static {
                NAME_SEED = 12;
                decodeCounter = 0;
                decodeState = 1;
                flowCounter = 0;
                flowState = 1;
                cipherTable = new char[]{};
                cipherKey = -298463259746634196L;
            }

            @Override
            public void onClick(View view) {
                if (hasImportPermission()) {
                    dismissMenu();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char actionKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int actionLength = KeyEvent.getDeadChar(0, 0) + 35;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int actionOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
                    Object[] action = new Object[1];
                    decode(actionKey, actionLength, actionOffset, action);
                    Intent intent = new Intent(((String) action[0]).intern());
                    char typeKey = (char) (33150 - (android.os.Process.myPid() >> 22));
                    float minVolume = AudioTrack.getMinVolume();
                    int typeLength = 7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int typeOffset = 35 - View.combineMeasuredStates(0, 0);
                    Object[] type = new Object[1];
                    decode(typeKey, typeLength, typeOffset, type);
                    intent.setType(((String) type[0]).intern());
                    resultLauncher.launch(intent);
                    return;
                }
                char permissionKey = (char) TextUtils.getOffsetBefore("", 0);
                int permissionLength = View.resolveSizeAndState(0, 0, 0) + 41;
                int permissionOffset = 42 - Color.blue(0);
                Object[] permission = new Object[1];
                decode(permissionKey, permissionLength, permissionOffset, permission);
                if (ContextCompat.checkSelfPermission(context, ((String) permission[0]).intern()) != PackageManager.PERMISSION_GRANTED) {
                    int step = flowCounter + 91;
                    flowState = step % 128;
                    if (step % 2 == 0) {
                        requestPermissions(BaseActivity.PERMISSION_GROUP_CAMERA, 37);
                    } else {
                        requestPermissions(BaseActivity.PERMISSION_GROUP_CAMERA, 31);
                    }
                    flowCounter = (flowState + 69) % 128;
                    return;
                }
                launchCamera();
            }

            /** Decodes an obfuscated string from {@link #cipherTable} into {@code out[0]}. */
            private static void decode(char key, int length, int offset, Object[] out) {
                try {
                    IndexHolder cursor = new IndexHolder();
                    long[] values = new long[length];
                    cursor.index = 0;
                    decodeCounter = (decodeState + 1) % 128;
                    while (cursor.index < length) {
                        int index = cursor.index;
                        char encoded = cipherTable[offset + cursor.index];
                        long mixed;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionLoader.methodCache.get(-400040601);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class<?> loaded = (Class<?>) ReflectionLoader.loadClass((complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1) + 718,
                                        (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        View.MeasureSpec.getSize(0) + 42);
                                byte nameBase = (byte) 0;
                                byte nameStart = (byte) (nameBase - 1);
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameStart, (byte) (nameStart + 1), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                ReflectionLoader.methodCache.put(-400040601, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long position = cursor.index;
                        long seed = cipherKey;
                        long decoded;
                        try {
                            Object[] args = {mixed, position, seed, (int) key};
                            Object method = ReflectionLoader.methodCache.get(-1399445463);
                            if (method == null) {
                                int classId = ExpandableListView.getPackedPositionChild(0L) + 1540;
                                char classKey = (char) (android.os.Process.myPid() >> 22);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(classId, classKey,
                                        elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                byte nameStart = (byte) -1;
                                Object[] name = new Object[1];
                                decodeName((byte) 53, nameStart, (byte) (nameStart + 1), name);
                                method = loaded.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                                ReflectionLoader.methodCache.put(-1399445463, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        values[index] = decoded;
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionLoader.methodCache.get(-961145294);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(1586
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) (48117 - (ViewConfiguration.getTapTimeout() >> 16)),
                                        1 - TextUtils.getTrimmedLength(""));
                                byte nameStart = (byte) -1;
                                Object[] name = new Object[1];
                                decodeName((byte) 51, nameStart, (byte) (nameStart + 1), name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionLoader.methodCache.put(-961145294, method);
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
                    char[] chars = new char[length];
                    cursor.index = 0;
                    decodeCounter = (decodeState + 11) % 128;
                    while (cursor.index < length) {
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionLoader.methodCache.get(-961145294);
                            if (method == null) {
                                int classId = TextUtils.indexOf("", "", 0, 0) + 1586;
                                char classKey = (char) (MotionEvent.axisFromString("") + 48118);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(classId, classKey,
                                        1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte nameStart = (byte) -1;
                                Object[] name = new Object[1];
                                decodeName((byte) 51, nameStart, (byte) (nameStart + 1), name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionLoader.methodCache.put(-961145294, method);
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
                    out[0] = new String(chars);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /** Builds a reflective member name from {@link #NAME_BYTES} into {@code out[0]}. */
            private static void decodeName(byte base, int start, byte size, Object[] out) {
                int length = size * 2 + 1;
                int value = 119 - base;
                int index = start + 4;
                byte[] source = NAME_BYTES;
                byte[] result = new byte[length];
                int position = -1;
                int last = length - 1;
                if (source == null) {
                    value += -index;
                    position = -1;
                }
                while (true) {
                    index++;
                    position++;
                    result[position] = (byte) value;
                    if (position == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    value += -source[index];
                }
            }
        });

        facebookItem.setOnClickListener(new View.OnClickListener() {
            public static final byte[] NAME_BYTES = {};
            public static final int NAME_SEED;
            private static int decodeCounter;
            private static int decodeState;
            private static int flowCounter;
            private static int flowState;
            private static char[] cipherTable;

            static {
                NAME_SEED = 45;
                decodeCounter = 0;
                decodeState = 1;
                flowCounter = 0;
                flowState = 1;
                cipherTable = new char[]{};
            }

            @Override
            public void onClick(View view) {
                dismissMenu();
                Intent fbIntent = new Intent(context, MoreProfileEditFacebookAlbumActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (fromArgs) {
                    byte[] mask = {0, 0, 1, 0, 0, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 1};
                    int[] params = {};
                    Object[] key = new Object[1];
                    decode(mask, false, params, key);
                    fbIntent.putExtra(((String) key[0]).intern(), true);
                    flowState = (flowCounter + 73) % 128;
                }
                ((AppCompatActivity) context).startActivityForResult(fbIntent, 504);
                flowCounter = (flowState + 7) % 128;
            }

            /** Decodes an obfuscated string from {@link #cipherTable} into {@code out[0]}. */
            private static void decode(byte[] mask, boolean reverse, int[] params, Object[] out) {
                try {
                    MediaBrowserCompat cursor = new MediaBrowserCompat();
                    int start = params[0];
                    int length = params[1];
                    int subtract = params[2];
                    int rotation = params[3];
                    char[] table = cipherTable;
                    if (table != null) {
                        decodeState = (decodeCounter + 53) % 128;
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            char encoded = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionLoader.methodCache.get(135092870);
                                if (method == null) {
                                    int classId = 194 - android.os.Process.getGidForName("");
                                    char classKey = (char) (TextUtils.indexOf("", "") + 14457);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(classId, classKey,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44);
                                    byte nameBase = (byte) NAME_BYTES.length;
                                    byte nameStart = (byte) (nameBase - 4);
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameStart, (byte) nameStart, name);
                                    method = loaded.getMethod((String) name[0], int.class);
                                    ReflectionLoader.methodCache.put(135092870, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decodedTable[index] = decoded;
                        }
                        table = decodedTable;
                    }
                    char[] chars = new char[length];
                    System.arraycopy(table, start, chars, 0, length);
                    if (mask != null) {
                        int step = decodeState + 77;
                        decodeCounter = step % 128;
                        char[] decoded = new char[length];
                        if (step % 2 != 0) {
                            cursor.a = 1;
                        } else {
                            cursor.a = 0;
                        }
                        char previous = '\0';
                        while (cursor.a < length) {
                            if (mask[cursor.a] == 1) {
                                int index = cursor.a;
                                char current = chars[cursor.a];
                                char value;
                                try {
                                    Object[] args = {(int) current, (int) previous};
                                    Object method = ReflectionLoader.methodCache.get(1421996385);
                                    if (method == null) {
                                        Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(TextUtils.indexOf("",
                                                "", 0, 0) + 1542, (char) (-1 - TextUtils.indexOf("", '0', 0)),
                                                AndroidCharacter.getMirror('0') - 47);
                                        byte nameBase = (byte) 3;
                                        byte nameStart = (byte) (nameBase - 3);
                                        Object[] name = new Object[1];
                                        decodeName(nameBase, nameStart, (byte) nameStart, name);
                                        method = loaded.getMethod((String) name[0], int.class, int.class);
                                        ReflectionLoader.methodCache.put(1421996385, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                decoded[index] = value;
                            } else {
                                int index = cursor.a;
                                char current = chars[cursor.a];
                                char value;
                                try {
                                    Object[] args = {(int) current, (int) previous};
                                    Object method = ReflectionLoader.methodCache.get(244049620);
                                    if (method == null) {
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class<?> loaded = (Class<?>) ReflectionLoader.loadClass((complexToFloat > 0.0F
                                                ? 1 : complexToFloat == 0.0F ? 0 : -1) + 843,
                                                (char) (View.MeasureSpec.getSize(0) + 32906),
                                                -TextUtils.lastIndexOf("", '0', 0, 0));
                                        byte nameBase = (byte) NAME_BYTES[3];
                                        byte nameStart = (byte) (nameBase - 1);
                                        Object[] name = new Object[1];
                                        decodeName(nameBase, nameStart, (byte) nameStart, name);
                                        method = loaded.getMethod((String) name[0], int.class, int.class);
                                        ReflectionLoader.methodCache.put(244049620, method);
                                    }
                                    value = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                decoded[index] = value;
                            }
                            previous = decoded[cursor.a];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionLoader.methodCache.get(-1200895906);
                                if (method == null) {
                                    int classId = ExpandableListView.getPackedPositionType(0L) + 760;
                                    char classKey = (char) Color.green(0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(classId, classKey,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 41);
                                    byte nameBase = (byte) (NAME_BYTES[3] - 1);
                                    byte nameStart = (byte) nameBase;
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameStart, (byte) nameStart, name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionLoader.methodCache.put(-1200895906, method);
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
                        chars = decoded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    if (reverse) {
                        decodeCounter = (decodeState + 25) % 128;
                        char[] reversed = new char[length];
                        cursor.a = 0;
                        while (cursor.a < length) {
                            reversed[cursor.a] = chars[length - cursor.a - 1];
                            cursor.a++;
                        }
                        decodeCounter = (decodeState + 33) % 128;
                        chars = reversed;
                    }
                    if (subtract > 0) {
                        int next = 0;
                        while (true) {
                            cursor.a = next;
                            if (cursor.a >= length) {
                                break;
                            }
                            int step = decodeCounter + 89;
                            decodeState = step % 128;
                            if (step % 2 == 0) {
                                chars[cursor.a] = (char) (chars[cursor.a] * params[3]);
                                next = cursor.a >> 0;
                                continue;
                            }
                            chars[cursor.a] = (char) (chars[cursor.a] - params[2]);
                            next = cursor.a + 1;
                        }
                    }
                    out[0] = new String(chars);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            /** Builds a reflective member name from {@link #NAME_BYTES} into {@code out[0]}. */
            private static void decodeName(short base, short start, short size, Object[] out) {
                int index = 4 - start * 2;
                int value = 121 - base;
                int length = size * 4 + 1;
                byte[] source = NAME_BYTES;
                byte[] result = new byte[length];
                int position;
                if (source == null) {
                    index++;
                    value += -length;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) value;
                    if (++position == length) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte delta = source[index];
                    index++;
                    value += -delta;
                }
            }
        });

        instagramItem.setOnClickListener(new View.OnClickListener() {
            public static final byte[] NAME_BYTES = {};
            public static final int NAME_SEED;
            private static int decodeCounter;
            private static int decodeState;
            private static int flowCounter;
            private static int flowState;
            private static long cipherKey;

            static {
                NAME_SEED = 21;
                decodeCounter = 0;
                decodeState = 1;
                flowCounter = 0;
                flowState = 1;
                cipherKey = -1661327369505424426L;
            }

            @Override
            public void onClick(View view) {
                dismissMenu();
                Intent igIntent = new Intent(context, InstagramWebViewActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (fromArgs) {
                    flowCounter = (flowState + 33) % 128;
                    char[] keyData = {};
                    int keyLength = View.getDefaultSize(0, 0) + 1;
                    Object[] key = new Object[1];
                    decode(keyData, keyLength, key);
                    igIntent.putExtra(((String) key[0]).intern(), true);
                }
                ((AppCompatActivity) context).startActivityForResult(igIntent, 504);
                flowCounter = (flowState + 81) % 128;
            }

            /** Decodes an obfuscated string into {@code out[0]}. */
            private static void decode(char[] data, int length, Object[] out) {
                try {
                    AudioAttributesImplApi21Parcelizer cursor = new AudioAttributesImplApi21Parcelizer();
                    char[] chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(cipherKey ^ 0x440c0a7f3e4f22c7L, data, length);
                    cursor.ICustomTabsCallback = 4;
                    while (true) {
                        if (cursor.ICustomTabsCallback >= chars.length) {
                            String decodedString = new String(chars, 4, chars.length - 4);
                            int step = decodeCounter + 57;
                            decodeState = step % 128;
                            if (step % 2 == 0) {
                                int guard = 34 / 0;
                            }
                            out[0] = decodedString;
                            return;
                        }
                        decodeState = (decodeCounter + 77) % 128;
                        cursor.a = cursor.ICustomTabsCallback - 4;
                        int index = cursor.ICustomTabsCallback;
                        long mixed = chars[cursor.ICustomTabsCallback] ^ chars[cursor.ICustomTabsCallback % 4];
                        long position = cursor.a;
                        long seed = cipherKey;
                        char decoded;
                        try {
                            Object[] args = {mixed, position, seed};
                            Object method = ReflectionLoader.methodCache.get(-1889512434);
                            if (method == null) {
                                Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(1260
                                        - KeyEvent.normalizeMetaState(0),
                                        (char) (TextUtils.getTrimmedLength("") + 8618), 1 - Color.argb(0, 0, 0, 0));
                                byte nameBase = (byte) 0;
                                byte nameStart = (byte) nameBase;
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameStart, (byte) nameStart, name);
                                method = loaded.getMethod((String) name[0], long.class, long.class, long.class);
                                ReflectionLoader.methodCache.put(-1889512434, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        chars[index] = decoded;
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionLoader.methodCache.get(2100891592);
                            if (method == null) {
                                int classId = 803 - TextUtils.getCapsMode("", 0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(classId,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 40);
                                byte nameBase = (byte) 0;
                                byte nameStart = (byte) nameBase;
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameStart, (byte) (nameStart + 1), name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionLoader.methodCache.put(2100891592, method);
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
                    throw sneakyThrow(thrown);
                }
            }

            /** Builds a reflective member name from {@link #NAME_BYTES} into {@code out[0]}. */
            private static void decodeName(int indexSeed, int lengthSeed, int valueSeed, Object[] out) {
                int index = 3 - indexSeed * 2;
                int value = 116 - valueSeed * 4;
                byte[] source = NAME_BYTES;
                int length = 1 - lengthSeed * 2;
                byte[] result = new byte[length];
                int last = length - 1;
                int position;
                if (source == null) {
                    value = index + value;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) value;
                    if (position == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    index++;
                    byte delta = source[index];
                    position++;
                    value += delta;
                }
            }
        });

        int step = flowCounter + 93;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    //endregion

    //region Photo Imports

    /**
     * Starts the decoded intent action with an output uri in the image directory,
     * granting uri access to every activity that handles it.
     */
    final void launchImport() {
        dismissMenu();
        int actionLength = 34 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte actionOffset = (byte) (TextUtils.getOffsetAfter("", 0) + 72);
        char[] actionData = {};
        Object[] action = new Object[1];
        decodeString(actionLength, actionOffset, actionData, action);
        Intent intent = new Intent(((String) action[0]).intern());
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            flowState = (flowCounter + 77) % 128;
            Uri uri = FileManager.getUriForFile(context, FileManagerHelper.getImageDirectory());

            int uriKeyLength = 6 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            byte uriKeyOffset = (byte) (94 - TextUtils.lastIndexOf("", '0', 0));
            char[] uriKeyData = {};
            Object[] uriKey = new Object[1];
            decodeString(uriKeyLength, uriKeyOffset, uriKeyData, uriKey);
            intent.putExtra(((String) uriKey[0]).intern(), uri);

            if (Build.VERSION.SDK_INT < 22) {
                int extraLength = (ViewConfiguration.getEdgeSlop() >> 16) + 35;
                byte extraOffset = (byte) (120 - (ViewConfiguration.getLongPressTimeout() >> 16));
                char[] extraData = {};
                Object[] extra = new Object[1];
                decodeString(extraLength, extraOffset, extraData, extra);
                intent.putExtra(((String) extra[0]).intern(), 0);
            } else {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int extraLength = 40 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                byte extraOffset = (byte) (16 - TextUtils.getCapsMode("", 0, 0));
                char[] extraData = {};
                Object[] extra = new Object[1];
                decodeString(extraLength, extraOffset, extraData, extra);
                intent.putExtra(((String) extra[0]).intern(), 0);
            }

            for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                flowState = (flowCounter + 97) % 128;
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            ((AppCompatActivity) context).startActivityForResult(intent, 10);
        }
        flowCounter = (flowState + 113) % 128;
    }

    //endregion

    //region Camera/Album

    /**
     * Starts the intent built by {@link Utilities#buildCameraIntent()}, if there is one.
     */
    private void launchCamera() {
        flowState = (flowCounter + 121) % 128;
        dismissMenu();
        Intent intent = Utilities.buildCameraIntent();
        if (intent == null) {
            return;
        }
        try {
            ((AppCompatActivity) context).startActivityForResult(intent, 11);

            flowCounter = (flowState + 99) % 128;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showCameraRationale() {
        String rationale = getString(R.string.permission_camera_recommend);
        GlobalDialogs.getInstance().showConfirmDialog(context, rationale, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Utilities.openAppSettings(context);
            }
        });
        int step = flowCounter + 77;
        flowState = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    //endregion

    //region Permission Responses

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions.length <= 0) {
            flowCounter = (flowState + 117) % 128;
            return;
        }

        if (requestCode == 30) {
            int step = flowState + 39;
            flowCounter = step % 128;
            String permission;
            Object[] expected = new Object[1];
            if (step % 2 != 0) {
                permission = permissions[1];
                int expectedLength = 79 - TextUtils.indexOf("", '\u0004', 0, 0);
                byte expectedOffset = (byte) (62 >>> Color.argb(1, 1, 0, 1));
                char[] expectedData = {};
                decodeString(expectedLength, expectedOffset, expectedData, expected);
            } else {
                permission = permissions[0];
                int expectedLength = TextUtils.indexOf("", '0', 0, 0) + 26;
                byte expectedOffset = (byte) (62 - Color.argb(0, 0, 0, 0));
                char[] expectedData = {};
                decodeString(expectedLength, expectedOffset, expectedData, expected);
            }
            if (permission.equals(((String) expected[0]).intern())) {
                flowState = (flowCounter + 55) % 128;

                if (grantResults[0] == 0) {
                    int grantedStep = flowCounter + 93;
                    flowState = grantedStep % 128;
                    launchImport();
                    if (grantedStep % 2 == 0) {
                        ((Object) null).hashCode();
                    }
                    return;
                }

                int rationaleLength = 25 - TextUtils.getCapsMode("", 0, 0);
                byte rationaleOffset = (byte) (62 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                char[] rationaleData = {};
                Object[] rationale = new Object[1];
                decodeString(rationaleLength, rationaleOffset, rationaleData, rationale);
                if (!shouldShowRequestPermissionRationale(((String) rationale[0]).intern())) {
                    showCameraRationale();
                }
            }
        } else if (requestCode == 31) {
            int expectedLength = View.resolveSize(0, 0) + 41;
            byte expectedOffset = (byte) (111 - Color.alpha(0));
            char[] expectedData = {};
            Object[] expected = new Object[1];
            decodeString(expectedLength, expectedOffset, expectedData, expected);
            if (permissions[0].equals(((String) expected[0]).intern())) {
                flowCounter = (flowState + 89) % 128;
                if (grantResults[0] == 0) {
                    launchCamera();
                    return;
                }
                int rationaleLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 41;
                byte rationaleOffset = (byte) (111 - TextUtils.indexOf("", "", 0, 0));
                char[] rationaleData = {};
                Object[] rationale = new Object[1];
                decodeString(rationaleLength, rationaleOffset, rationaleData, rationale);
                if (!shouldShowRequestPermissionRationale(((String) rationale[0]).intern())) {
                    flowState = (flowCounter + 123) % 128;
                    showCameraRationale();
                }
            }
        } else if (requestCode == 50 && permissions[0].equals(BaseActivity.PERMISSION_GROUP_STORAGE[0])) {
            flowCounter = (flowState + 57) % 128;
            if (grantResults[0] == 0) {
                launchCamera();
                return;
            }
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int rationaleLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 40;
            byte rationaleOffset = (byte) (111 - TextUtils.getOffsetAfter("", 0));
            char[] rationaleData = {};
            Object[] rationale = new Object[1];
            decodeString(rationaleLength, rationaleOffset, rationaleData, rationale);
            if (!shouldShowRequestPermissionRationale(((String) rationale[0]).intern())) {
                showCameraRationale();
                flowCounter = (flowState + 117) % 128;
            }
        }
    }

    //endregion

    // The gallery is readable without asking from Android 13 on (the picker needs no permission), before that with the storage permission.
    private boolean hasImportPermission() {
        return Build.VERSION.SDK_INT >= 33
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    //region Dismiss Menu

    public void dismissMenu() {
        int step = flowState + 31;
        flowCounter = step % 128;
        animateMenuOut(itemContainer, menuContainer);
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int nextStep = flowCounter + 115;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    //endregion

    //region String Decoding

    /** Decodes an obfuscated string of the given length into {@code out[0]}. */
    private static void decodeString(int length, byte offset, char[] data, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] table = cipherTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char encoded = table[index];
                    char decoded;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionLoader.methodCache.get(1380883970);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(1261
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (View.MeasureSpec.getSize(0) + 8618), 1 - TextUtils.getTrimmedLength(""));
                            byte nameBase = (byte) (NAME_SEED & 0x1a);
                            byte nameStart = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameStart, (byte) nameStart, name);
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectionLoader.methodCache.put(1380883970, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = decoded;
                }
                table = decodedTable;
            }
            char key = tableKey;
            char width;
            try {
                Object[] args = {(int) key};
                Object method = ReflectionLoader.methodCache.get(1380883970);
                if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int classId = 1260 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    char classKey = (char) (8618 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(classId, classKey,
                            uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    byte nameBase = (byte) (NAME_SEED & 0x1a);
                    byte nameStart = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(nameBase, nameStart, (byte) nameStart, name);
                    method = loaded.getMethod((String) name[0], int.class);
                    ReflectionLoader.methodCache.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
                pairEnd = length - 1;
                result[pairEnd] = (char) (data[pairEnd] - offset);
            } else {
                pairEnd = length;
            }
            if (pairEnd > 1) {
                state.position = 0;
                while (state.position < pairEnd) {
                    state.firstChar = data[state.position];
                    state.secondChar = data[state.position + 1];
                    if (state.firstChar == state.secondChar) {
                        decodeState = (decodeCounter + 85) % 128;
                        result[state.position] = (char) (state.firstChar - offset);
                        result[state.position + 1] = (char) (state.secondChar - offset);
                    } else {
                        int firstLookup;
                        try {
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object method = ReflectionLoader.methodCache.get(1756549893);
                            if (method == null) {
                                Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(-16775673
                                        - Color.rgb(0, 0, 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 49389),
                                        TextUtils.lastIndexOf("", '0') + 40);
                                byte nameBase = (byte) 0;
                                byte nameStart = (byte) nameBase;
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameStart, (byte) nameStart, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                ReflectionLoader.methodCache.put(1756549893, method);
                            }
                            firstLookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        if (firstLookup == state.secondColumn) {
                            decodeCounter = (decodeState + 77) % 128;
                            int secondLookup;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = ReflectionLoader.methodCache.get(1281391569);
                                if (method == null) {
                                    int classId = 1543 - TextUtils.indexOf("", "");
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class<?> loaded = (Class<?>) ReflectionLoader.loadClass(classId,
                                            (char) (49389 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            40 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte nameBase = (byte) 1;
                                    byte nameStart = (byte) (nameBase - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameStart, (byte) nameStart, name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionLoader.methodCache.put(1281391569, method);
                                }
                                secondLookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.position] = table[secondLookup];
                            result[state.position + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            decodeState = (decodeCounter + 43) % 128;
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.position] = table[firstIndex];
                            result[state.position + 1] = table[secondIndex];
                            decodeState = (decodeCounter + 53) % 128;
                        } else {
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            result[state.position] = table[firstIndex];
                            result[state.position + 1] = table[secondIndex];
                        }
                    }
                    state.position += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Builds a reflective member name from {@link #NAME_BYTES} into {@code out[0]}. */
    private static void decodeName(byte base, short start, byte size, Object[] out) {
        int length = 1 - size * 3;
        byte[] source = NAME_BYTES;
        int index = start * 2 + 4;
        int value = 73 - base;
        byte[] result = new byte[length];
        int position = -1;
        int last = length - 1;
        if (source == null) {
            value = index + value;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            value += source[index];
            index++;
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    //endregion
}
