/*
 * Shows the photos of one Facebook album in a three-column grid and passes a chosen photo's result
 * back to whoever opened this screen. onCreate reads the album and a selectable flag from the
 * launching intent, wires the views, and hands the photos list to the adapter, then calls
 * fetchPhotos. fetchPhotos sends an asynchronous Graph API GET, and its callback refills that same
 * list and refreshes the grid. openPreview starts the preview screen with request code 504, and a
 * RESULT_OK from it is forwarded as this activity's own result before it finishes. Every intent
 * key, path part and parameter name is built at run time by decodeString or decodePairString,
 * which look up their worker methods by reflection and cache them in ReflectionCache.methods.
 */
package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.ModelClasses.FacebookAlbum;
import co.calvotro.clover.ModelClasses.FacebookPhoto;
import co.calvotro.clover.Profile.ProfilePhotoFacebookPhotoAdapter;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.PairDecodeState;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

/**
 * getResources is overridden to return super.getResources() wrapped by ResourcesWrapper.wrap. The
 * key computations in this class call super.getResources() directly, so they read the unwrapped
 * resources.
 */
public class ProfilePhotoFacebookGridActivity extends BaseActivity {

    /**
     * Source bytes that decodeMethodName walks to build method names for reflection; each byte
     * after the first is added to a running value.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_BYTES_SEED = 238;
    /**
     * Source bytes for decodePairMethodName, which subtracts each byte from its running value
     * instead of adding it.
     */
    public static final byte[] PAIR_NAME_BYTES = {};
    public static final int PAIR_NAME_BYTES_SEED = 45;

    /**
     * decodeString XORs this value with a fixed constant and then with each long returned by its
     * first reflected helper.
     */
    private static long decodeKey = 1980798852557744488L;
    /**
     * The two round keys are passed as the fourth argument of the per-round helper in
     * decodePairString. The two mix keys are XORed with a constant, cut to a char, and added into
     * each half-round's mixing term.
     */
    private static char pairRoundKeyRight = '\u9a2b';
    private static char pairMixKeyLeft = '\u5d56';
    private static char pairMixKeyRight = '\u7014';
    private static char pairRoundKeyLeft = '\uf981';

    /**
     * Set once in onCreate and read by fetchPhotos for the title, the path id and the count, so
     * the launching intent must carry it.
     */
    private FacebookAlbum album;
    /**
     * When true, openPreview adds an extra set to true to the preview intent; it defaults to false
     * if the intent lacks the extra.
     */
    private boolean selectable = false;
    private ConstraintLayout progressLayout;
    private TextView titleView;
    private ImageButton closeButton;
    private RecyclerView recyclerView;
    private CloverButton facebookButton;

    private ProfilePhotoFacebookPhotoAdapter photoAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * The same list instance is given to the adapter in onCreate. The Graph callback changes it in
     * place and then calls notifyDataSetChanged, rather than assigning a new list.
     */
    private List<FacebookPhoto> photos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_profile_photo_facebook);
        Object[] albumKey = new Object[1];
        decodeString(new char[]{}, "".codePointAt(0) + 1410, albumKey);
        // The extra key is decoded at run time; the resulting album is used without a null check
        // at the title step further down.
        album = (FacebookAlbum) getIntent().getParcelableExtra(((String) albumKey[0]).intern());
        Object[] selectableKey = new Object[1];
        decodeString(new char[]{}, getPackageName().codePointAt(12) + 61592, selectableKey);
        selectable = getIntent().getBooleanExtra(((String) selectableKey[0]).intern(), false);
        titleView = findViewById(R.id.tv_title_bar);
        closeButton = findViewById(R.id.ib_close);
        recyclerView = findViewById(R.id.recycler_view);
        facebookButton = findViewById(R.id.btn_facebook);
        progressLayout = findViewById(R.id.layout_progress);

        // The adapter receives this activity and the shared photos list before any photos are
        // loaded, so the grid starts empty.
        photoAdapter = new ProfilePhotoFacebookPhotoAdapter(this, photos);
        // Three columns per row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(photoAdapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button acts like a back press; no result is set on this path.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // The Facebook button is hidden on this screen.
        facebookButton.setVisibility(View.GONE);
        titleView.setText(album.getDisplayName());
        // Runs last because it shows progressLayout and reads album, both assigned above.
        fetchPhotos();
    }

    /**
     * Shows the progress view, builds the request path as a decoded prefix, then album.getTitle(),
     * then a decoded suffix, and adds two parameters: the album's photo count under one decoded
     * key, and a decoded value under another. The request uses the current access token and runs
     * asynchronously, so the method returns before any photos arrive.
     */
    public void fetchPhotos() {
        setProgressVisible(true);
        String albumId = album.getTitle();
        int photoCount = album.getPhotoCount();
        Object[] prefix = new Object[1];
        decodeString(new char[]{'\u32d3'},
                super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 24885, prefix);
        StringBuilder pathBuilder = new StringBuilder(((String) prefix[0]).intern()).append(albumId);
        Object[] suffix = new Object[1];
        decodeString(new char[]{},
                super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 36817, suffix);
        String path = pathBuilder.append(((String) suffix[0]).intern()).toString();
        final Bundle parameters = new Bundle();
        Object[] countKey = new Object[1];
        decodeString(new char[]{},
                super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 28867, countKey);
        // The album's photo count is sent as an int parameter.
        parameters.putInt(((String) countKey[0]).intern(), photoCount);
        Object[] fieldsKey = new Object[1];
        decodeString(new char[]{}, 3767 - KeyEvent.keyCodeFromString(""), fieldsKey);
        Object[] fieldsValue = new Object[1];
        decodeString(new char[]{}, getPackageName().length() + 32637, fieldsValue);
        parameters.putString(((String) fieldsKey[0]).intern(), ((String) fieldsValue[0]).intern());
        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), path, parameters, HttpMethod.GET, new GraphRequest.Callback() {

            @Override
            public void onCompleted(GraphResponse response) {

                // If the activity is already finishing, the callback touches no views and leaves
                // the list unchanged.
                if (isFinishing()) {
                    return;
                }
                // The progress view is hidden before the response is checked, so an empty or
                // failed response still clears it. In that case the early return leaves the
                // previous photos in place.
                setProgressVisible(false);
                if (response == null || response.getJSONObject() == null) {
                    return;
                }
                // The list is cleared only once a JSON body exists, so each successful response
                // fully replaces the grid contents.
                photos.clear();
                Object[] dataKey = new Object[1];
                decodePairString(new char[]{}, 4 - (KeyEvent.getMaxKeyCode() >> 16), dataKey);
                // optJSONArray returns null when the key is missing or not an array, which the
                // next check treats as no photos.
                JSONArray data = response.getJSONObject().optJSONArray(((String) dataKey[0]).intern());
                if (data != null && data.length() > 0) {
                    // Entries that are not JSON objects, have no non-empty array under the decoded
                    // key, or yield an invalid photo are skipped. For example, 5 entries with one
                    // lacking the array and one invalid give 3 photos.
                    for (int i = 0, count = data.length(); i < count; i++) {
                        JSONObject albumDataObject = data.optJSONObject(i);
                        if (albumDataObject != null) {
                            Object[] imagesKey = new Object[1];
                            decodePairString(new char[]{}, TextUtils.getCapsMode("", 0, 0) + 6, imagesKey);
                            JSONArray photoArray = albumDataObject.optJSONArray(((String) imagesKey[0]).intern());
                            if (photoArray != null && photoArray.length() > 0) {
                                // Only the first element of each entry's array is turned into a
                                // FacebookPhoto.
                                FacebookPhoto photo = new FacebookPhoto(photoArray.optJSONObject(0));
                                if (photo.isValid()) {
                                    photos.add(photo);
                                }
                            }
                        }
                    }
                }
                // Scrolls back to the first cell before the adapter refresh, so a reload starts at
                // the top.
                gridLayoutManager.scrollToPositionWithOffset(0, 0);
                photoAdapter.notifyDataSetChanged();
            }
        });
        // Returns at once; the callback above runs when the response arrives.
        request.executeAsync();
    }

    /**
     * position indexes into photos and must be within 0 to size minus 1, or photos.get throws. The
     * intent carries that photo's id under a decoded key and uses FLAG_ACTIVITY_SINGLE_TOP.
     */
    public void openPreview(int position) {
        Object[] idKey = new Object[1];
        decodeString(new char[]{},
                super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 58009, idKey);
        Intent intent = new Intent(this, ProfilePhotoPreviewActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(((String) idKey[0]).intern(), photos.get(position).getId());
        if (selectable) {
            Object[] selectableKey = new Object[1];
            decodeString(new char[]{},
                    super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(0) + 61666,
                    selectableKey);
            intent.putExtra(((String) selectableKey[0]).intern(), true);
        }
        // Request code 504 is matched in onActivityResult.
        startActivityForResult(intent, 504);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the preview closes this screen. Other request codes and cancelled
        // results leave it open.
        if (requestCode == 504) {
            if (resultCode == RESULT_OK) {
                // The preview's data intent is passed on unchanged to this activity's caller
                // before finishing.
                setResult(resultCode, data);
                finish();
            }
        }
    }

    /**
     * Used by fetchPhotos to show progress and by its callback to hide it.
     */
    private void setProgressVisible(boolean isVisible) {
        progressLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // Decodes an obfuscated string through helper methods resolved by reflection.
    private static void decodeString(char[] data, int key, Object[] out) {
        // Works in two passes over data with one shared DecodeState. The first pass stores, for
        // each char, a long from a reflected (int, Object, Object) helper, XORed with decodeKey
        // and a constant. The second pass cuts each long to a char. Neither loop changes
        // state.index itself; only the reflected (Object, Object) helper, which receives state,
        // can move it. Empty data gives an empty string.
        try {
            DecodeState state = new DecodeState();
            // key is stored on the state object, which each reflected helper receives as an
            // argument.
            state.key = key;
            int length = data.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < data.length) {
                int index = state.index;
                char c = data[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // Methods are cached under fixed int ids. The class is loaded and the name
                    // decoded only when the cache has no entry for that id.
                    Object method = ReflectionCache.methods.get(-1988969826);
                    if (method == null) {
                        int classId = 1305 - (ViewConfiguration.getEdgeSlop() >> 16);
                        char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 20250);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 40);
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 1, (byte) 0, name);
                        method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-1988969826, method);
                    }
                    // Invoked as a static method with a null target; the boxed Long is unboxed
                    // into value.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Reflection wraps a thrown exception, so its cause is rethrown when present;
                    // otherwise the caught throwable itself is rethrown.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // Uses the index captured before the helper call, because the call that follows
                // may move state.index.
                values[index] = value ^ (decodeKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Same cache id as the advancing helper in the second pass, so after the first
                    // pass that lookup normally hits the cache.
                    Object method = ReflectionCache.methods.get(2057350650);
                    if (method == null) {
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class cls = (Class) ReflectionCache.loadClass(1347
                                        - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                                (char) (52502 - (android.os.Process.myPid() >> 22)),
                                KeyEvent.normalizeMetaState(0) + 43);
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2057350650, method);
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
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < data.length) {
                // Only the low 16 bits survive the cast; for example 0x10041 becomes the char
                // 0x0041.
                chars[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(2057350650);
                    if (method == null) {
                        int classId = 1346 - View.combineMeasuredStates(0, 0);
                        char classKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 52502);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                43 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2057350650, method);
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
            // The caller reads the string from out[0]; each call site passes a fresh one-element
            // array.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of length 1 - lengthKey * 2. The first byte is 111 - valueKey * 3, and each
     * later byte adds NAME_BYTES at a position starting from 4 - offsetKey * 2. For example (0, 1,
     * 0) gives length 1, so one byte is written and source is never read.
     */
    private static void decodeMethodName(short lengthKey, byte valueKey, short offsetKey, Object[] out) {
        int value = 111 - valueKey * 3;
        byte[] source = NAME_BYTES;
        int length = 1 - lengthKey * 2;
        int position = 4 - offsetKey * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index = 0;
        // With a null source, the start value and position are shifted before the loop.
        if (source == null) {
            value += position;
            position++;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor makes each char from one byte with a
                // high byte of 0.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            // The sum is cut back to a byte on the next write, so it wraps around.
            value = source[position] + value;
            position++;
        }
    }

    // Decodes a string stored as character pairs, each pair mixed over 16 rounds.
    private static void decodePairString(char[] data, int length, Object[] out) {
        // Each pair of chars goes through 16 Feistel rounds. In each half-round, one half is
        // replaced by a reflected helper fed that half, a term mixed from the other half, sum and
        // a mix key, the other half shifted right by 5, and a round key. sum starts at 58224 and
        // drops by 40503 per round. After the last round the pair is stored and a third helper
        // advances state.index. Only the first length chars are returned.
        try {
            PairDecodeState state = new PairDecodeState();
            char[] result = new char[data.length];
            state.index = 0;
            char[] pair = new char[2];
            while (state.index < data.length) {
                pair[0] = data[state.index];
                // Reads index + 1, so data is handled as consecutive pairs.
                pair[1] = data[state.index + 1];
                int sum = 58224;
                int round = 0;
                while (true) {
                    // The exit check comes first in the loop body, so the round code below runs
                    // exactly 16 times per pair.
                    if (round >= 16) {
                        result[state.index] = pair[0];
                        result[state.index + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(-371574924);
                            if (method == null) {
                                int classId = 1589 - TextUtils.lastIndexOf("", '0', 0, 0);
                                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                float minVolume = AudioTrack.getMinVolume();
                                Class cls = (Class) ReflectionCache.loadClass(classId,
                                        (char) ((keyTimeout < 0L ? -1
                                                : keyTimeout == 0L ? 0 : 1) + 202),
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1);
                                Object[] name = new Object[1];
                                decodePairMethodName((byte) 0, (byte) 0, (byte) 0, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-371574924, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop only; the outer loop continues at whatever
                            // index the helper left.
                            break;
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    char right = pair[1];
                    // Plus binds tighter than XOR, so this is (left + sum) XOR ((left << 4) +
                    // mixKey).
                    int mixedLeft = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (pairMixKeyLeft ^ 0x91cc56f5ae6b9a0bL);
                    // Unsigned shift: the char is widened to a non-negative int, so the high bits
                    // fill with zeros.
                    int shiftedLeft = pair[0] >>> 5;
                    char roundKeyLeft = pairRoundKeyLeft;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeyLeft;
                        args[2] = shiftedLeft;
                        args[1] = mixedLeft;
                        args[0] = (int) right;
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            int classId = 1085 - Color.argb(0, 0, 0, 0);
                            char classKey = (char) KeyEvent.getDeadChar(0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                    (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 49);
                            Object[] name = new Object[1];
                            decodePairMethodName((byte) 0, (byte) 0, (byte) 1, name);
                            method = cls.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The right half is replaced first, and its new value feeds the left half's
                    // update in the same round.
                    pair[1] = newRight;
                    char left = pair[0];
                    int mixedRight = pair[1] + sum
                            ^ (pair[1] << 4) + (char) (int) (pairMixKeyRight ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedRight = pair[1] >>> 5;
                    char roundKeyRight = pairRoundKeyRight;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeyRight;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) left;
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            int classId = 1084 - TextUtils.indexOf("", '0', 0, 0);
                            char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                            + 48);
                            Object[] name = new Object[1];
                            decodePairMethodName((byte) 0, (byte) 0, (byte) 1, name);
                            method = cls.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    pair[0] = newLeft;
                    // sum goes from 58224 to 17721 after the first round and ends negative after
                    // 16 rounds, which int arithmetic allows.
                    sum -= 40503;
                    round++;
                }
            }
            // The length argument, not data.length, sets how many chars are returned.
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of length lengthKey * 2 + 1, starting from the value valueKey * 55 + 67.
     * Each later byte subtracts PAIR_NAME_BYTES[position], and position starts at 3 - offsetKey *
     * 3. position is increased before each read, so the first byte read is the one after the
     * start.
     */
    private static void decodePairMethodName(byte offsetKey, int lengthKey, byte valueKey, Object[] out) {
        int position = 3 - offsetKey * 3;
        int value = valueKey * 55 + 67;
        int length = lengthKey * 2 + 1;
        byte[] source = PAIR_NAME_BYTES;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index = 0;
        // With a null source, the start position is subtracted from the value once.
        if (source == null) {
            value = -position + value;
        }
        while (true) {
            bytes[index] = (byte) value;
            position++;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            // Cut to a byte when written on the next pass, so it wraps like the adding variant.
            value = -source[position] + value;
        }
    }

    @Override
    public Resources getResources() {
        // A new wrapper is requested from the current base resources on each call.
        return ResourcesWrapper.wrap(super.getResources());
    }

    /**
     * The cast to T is erased at run time, so any throwable is rethrown without being wrapped. The
     * RuntimeException return type lets callers write throw sneakyThrow(x), and the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
