/*
 * Shows a favorites sort menu as a fragment. onCreateView inflates the layout, binds the outer
 * container and five option labels, wires their clicks and plays the entry animation. Tapping an
 * option closes the menu and passes an integer sort code to the callback set through setCallback,
 * while tapping the container only closes it. The menu name given to the base class is built in
 * the constructor by decryptString, which runs each char pair through sixteen rounds using methods
 * looked up by reflection and cached in ReflectionCache. decodeBytes produces the names for those
 * lookups.
 */
package co.calvotro.clover.More.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public class FavoritesSortMenuFragment extends BasicMenuFragment {
    public static final int stringKey = 94;
    private View rootView;

    private RelativeLayout menuContainer;
    private LinearLayout itemContainer;

    private TextView recentView;
    private TextView onlineView;
    private TextView distanceView;
    private TextView ageView;
    private TextView nameView;

    /**
     * Receives the chosen sort code; it may stay null, in which case a choice only closes the
     * menu.
     */
    private BaseParamCallback<Integer> callback;

    public static final byte[] encodedBytes = {};
    private static int tempIndex = 0;
    private static int tempIndex2 = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Round keys for decryptString: keyCharB and keyCharC are XORed with a fixed long and cut to
     * 16 bits inside the mixing step, while keyCharD and keyCharA are passed as the last argument
     * of the reflective transform.
     */
    private static char keyCharA = 32747;
    private static char keyCharB = 62275;
    private static char keyCharC = 47253;
    private static char keyCharD = 56952;

    public FavoritesSortMenuFragment() {
        char[] enc = {};
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the global action key timeout is added to 21, so a positive timeout gives a
        // length of 22 and a zero timeout gives 21; that count sets how many decoded chars form
        // the name.
        int strLen = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 21;
        Object[] out = new Object[1];
        decryptString(enc, strLen, out);
        // The decoded text is interned before it becomes the menu name in the base class.
        this.setMenuName(((String) out[0]).intern());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        stateB = (stateA + 49) % 128;
        // Every view must be bound before setupClickListeners runs, because the listeners are
        // attached through these fields.
        this.rootView = inflater.inflate(R.layout.fragment_menu_favorites_sort, container, false);
        this.menuContainer = this.rootView.findViewById(R.id.menu_container);
        this.itemContainer = this.rootView.findViewById(R.id.item_container);
        this.recentView = this.rootView.findViewById(R.id.tv_sort_recent);
        this.onlineView = this.rootView.findViewById(R.id.tv_sort_online);
        this.distanceView = this.rootView.findViewById(R.id.tv_sort_distance);
        this.ageView = this.rootView.findViewById(R.id.tv_sort_age);
        this.nameView = this.rootView.findViewById(R.id.tv_sort_name);
        setupClickListeners();
        // The base class animates the item container in, relative to the outer container.
        animateMenuIn(this.itemContainer, this.menuContainer);
        View view = this.rootView;
        stateB = (stateA + 121) % 128;
        return view;
    }

    private void setupClickListeners() {
        // A tap on the outer container closes the menu without notifying the callback.
        this.menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                FavoritesSortMenuFragment.this.closeMenu();
            }
        });
        // Each option maps to a fixed code: the recent view sends 1, age 2, distance 4, online 5
        // and name 7; these are the values the callback receives.
        this.recentView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                FavoritesSortMenuFragment.this.applySort(1);
            }
        });
        this.onlineView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                FavoritesSortMenuFragment.this.applySort(5);
            }
        });
        this.distanceView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                FavoritesSortMenuFragment.this.applySort(4);
            }
        });
        this.ageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                FavoritesSortMenuFragment.this.applySort(2);
            }
        });
        this.nameView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                FavoritesSortMenuFragment.this.applySort(7);
            }
        });
        stateB = (stateA + 17) % 128;
    }

    /**
     * Both branches store the callback, which applySort reads later.
     */
    public void setCallback(BaseParamCallback<Integer> callback) {
        stateA = (stateB + 1) % 128;
        if (stateA % 2 != 0) {
            this.callback = callback;
            int i = 51 / 0;
        } else {
            this.callback = callback;
        }
    }

    /**
     * Closes the menu first, then hands the code to the callback boxed as an Integer, skipping the
     * callback when none was set; for example, tapping the age view delivers 2.
     */
    private void applySort(int sortType) {
        stateB = (stateA + 89) % 128;
        if (stateB % 2 != 0) {
            closeMenu();
            if (this.callback != null) {
                this.callback.onResult(Integer.valueOf(sortType));
            }
        } else {
            closeMenu();
            int length = ((Object[]) null).length;
            if (this.callback != null) {
                this.callback.onResult(Integer.valueOf(sortType));
            }
        }
        stateB = (stateA + 125) % 128;
        if (stateB % 2 == 0) {
            int i6 = 81 / 0;
        }
    }

    /**
     * Plays the base class exit animation for both containers; option taps and taps on the outer
     * container both end here.
     */
    public void closeMenu() {
        stateB = (stateA + 83) % 128;
        if (stateB % 2 == 0) {
            animateMenuOut(this.itemContainer, this.menuContainer);
            ((Object) null).hashCode();
        } else {
            animateMenuOut(this.itemContainer, this.menuContainer);
        }
    }

    // Decodes the char pairs of enc in 16 rounds each; the transform and the index step are looked up reflectively.
    private static void decryptString(char[] enc, int strLen, Object[] out) {
        try {
            // state.index walks enc two chars at a time and is only advanced by the reflective
            // call after each pair, so the loop ends only when that call moves it past the end.
            CipherState state = new CipherState();
            char[] dest = new char[enc.length];
            state.index = 0;
            char[] pair = new char[2];
            while (true) {
                if (state.index >= enc.length) {
                    // The result is the first strLen chars of dest, so strLen must not exceed the
                    // length of enc.
                    out[0] = new String(dest, 0, strLen);
                    return;
                }
                tempIndex = (tempIndex2 + 115) % 128;
                pair[0] = enc[state.index];
                // Both chars of a pair are read, so enc needs an even length.
                pair[1] = enc[state.index + 1];
                // h is the round constant: it starts at 58224 and drops by 40503 each round, so
                // the first three rounds use 58224, 17721 and -22782.
                int h = 58224;
                int roundIndex = 0;
                while (true) {
                    // After sixteen rounds the pair is written back at the same position, and the
                    // cached two-argument method is invoked with the state to move on to the next
                    // pair.
                    if (roundIndex >= 16) {
                        dest[state.index] = pair[0];
                        dest[state.index + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // Lookups are cached under a fixed int key, so the class load and the
                            // name decoding run only on the first miss.
                            Object method = ReflectionCache.methods.get(-371574924);
                            if (method == null) {
                                int classId = (android.os.Process.myTid() >> 22) + 1590;
                                char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 203);
                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                        1 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                                byte keyA = (byte) 1;
                                byte keyB = (byte) -keyA;
                                Object[] name = new Object[1];
                                decodeBytes(keyA, keyB, (byte) (keyB + 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-371574924, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            // Reflection wraps exceptions thrown by the target; the cause is
                            // rethrown so callers see the original error.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    tempIndex2 = (tempIndex + 65) % 128;
                    char second = pair[1];
                    // By operator precedence this is (pair[0] + h) XOR ((pair[0] << 4) + k), where
                    // k is the low 16 bits of keyCharB XOR the long constant.
                    int mixed = pair[0] + h ^ (pair[0] << 4) + (char) (int) (keyCharB ^ 0x91cc56f5ae6b9a0bL);
                    // The unsigned shift by five is passed as its own argument, next to the mixed
                    // value and keyCharD.
                    int shifted = pair[0] >>> 5;
                    char keyD = keyCharD;
                    char result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyD;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            int classId = Color.blue(0) + 1085;
                            char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) ReflectionCache.loadClass(classId, classKey,
                                    (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 50);
                            byte keyA = (byte) 0;
                            byte keyB = (byte) (keyA - 1);
                            Object[] name = new Object[1];
                            decodeBytes(keyA, keyB, (byte) (keyB + 1), name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        result = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The transformed second half replaces pair[1], and the first half is then
                    // mixed using this new value, so the two halves alternate as in a Feistel
                    // round.
                    pair[1] = result;
                    char first = pair[0];
                    int mixed2 = pair[1] + h ^ (pair[1] << 4) + (char) (int) (keyCharC ^ 0x91cc56f5ae6b9a0bL);
                    int shifted2 = pair[1] >>> 5;
                    char keyA2 = keyCharA;
                    char result2;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyA2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) first;
                        // Both halves share the four-int method cached under 87103898; whichever
                        // half misses first loads it, with the class arguments computed
                        // differently here.
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((android.os.Process.myPid() >> 22) + 1085,
                                    (char) KeyEvent.normalizeMetaState(0), 49 - Color.alpha(0));
                            byte keyA = (byte) 0;
                            byte keyB = (byte) (keyA - 1);
                            Object[] name = new Object[1];
                            decodeBytes(keyA, keyB, (byte) (keyB + 1), name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        result2 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    pair[0] = result2;
                    h -= 40503;
                    roundIndex++;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow passes checked throwables on unchanged, so this method needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string whose first byte is the starting key; each later byte is the previous byte
     * plus the next entry of encodedBytes, reading from index keyB + 5 on.
     */
    private static void decodeBytes(byte keyA, byte keyB, short len, Object[] out) {
        int encIndex = keyB + 4;
        int key = 122 - keyA * 55;
        // The output length is 1 - 3 * len, so a len of 0 gives one byte and a len of -1 gives
        // four.
        int size = 1 - len * 3;
        byte[] enc = encodedBytes;
        byte[] dest = new byte[size];
        int destIndex = -1;
        int last = size - 1;
        // With no table, the start index is folded into the key instead.
        if (enc == null) {
            key += encIndex;
            destIndex = -1;
        }
        while (true) {
            destIndex++;
            dest[destIndex] = (byte) key;
            if (destIndex == last) {
                // This constructor uses 0 as each char's high byte and the stored byte as the low
                // byte, so every byte becomes one char from 0 to 255.
                out[0] = new String(dest, 0);
                return;
            }
            encIndex++;
            // The running sum is an int, but only its low eight bits are kept when it is stored as
            // a byte.
            key = enc[encIndex] + key;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the declared
        // return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
