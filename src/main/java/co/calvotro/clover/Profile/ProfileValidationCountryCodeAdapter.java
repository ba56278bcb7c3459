/*
 * Shows a list of country-code entries in a RecyclerView, each row labelled with a localized
 * country name and a code part, with a checkbox that is checked on the selected row.
 * createItemViewHolder inflates each row and attaches a click listener that records the clicked
 * position and hands a two-element array, code part then display country name, to the registered
 * callback. bindItemView fills the text and checkbox from the same list entry. Both split each
 * entry with a separator string that decodeString or decodeClickString rebuilds at run time
 * through helper methods found by reflection and cached in ReflectionLookup.methodCache.
 */
package co.calvotro.clover.Profile;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.R;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

import unnamed.DecodeState;
import unnamed.ReflectionLookup;

public class ProfileValidationCountryCodeAdapter extends RecyclerView.Adapter {
    /**
     * Byte deltas read by decodeMethodName; with the length argument 0 used by every caller here,
     * the name is one byte long and this empty table is never indexed.
     */
    public static final byte[] METHOD_NAME_TABLE = {};
    public static final int METHOD_NAME_SEED;
    /**
     * Static step counters shared by every adapter instance and updated without synchronization;
     * decodeFlowA/B are stepped inside decodeString, flowCounterA/B by the adapter methods, always
     * kept in 0..127 by the modulo.
     */
    private static int decodeFlowA;
    private static int decodeFlowB;
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Mixed with a fixed constant in decodeString to form the XOR mask applied to every value the
     * per-character helper returns.
     */
    private static long stringKey;

    static {
        METHOD_NAME_SEED = 95;
        decodeFlowA = 0;
        decodeFlowB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        stringKey = 6774632961490521703L;
    }

//region LOCAL

    private BaseParamCallback<String[]> itemClickCallback;
    /**
     * -1 means no row is selected, because a bound row reports an adapter position of 0 or more,
     * so no checkbox starts checked.
     */
    private int selectedPosition = -1;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept by reference, so changes the caller makes to this list show up in getItemCount and
     * binding; the RecyclerView only redraws once it is notified of them.
     */
    private List<String> countryCodes;

    /**
     * Builds the inflater once from the given context so every createItemViewHolder call reuses
     * it.
     */
    public ProfileValidationCountryCodeAdapter(Context context, List<String> countryCodes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.countryCodes = countryCodes;
    }

    /**
     * Sets item view click listener
     */
    public void setItemClickCallback(BaseParamCallback<String[]> itemClickCallback) {
        int counter = flowCounterA + 67;
        flowCounterB = counter % 128;
        this.itemClickCallback = itemClickCallback;
        int next = flowCounterA + 45;
        flowCounterB = next % 128;
    }

    /**
     * Sets selected position
     */
    public void setSelectedPosition(int selectedPosition) {
        int counter = flowCounterB + 5;
        flowCounterA = counter % 128;
        this.selectedPosition = selectedPosition;
        int next = flowCounterB + 65;
        flowCounterA = next % 128;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int counter = flowCounterB + 57;
        flowCounterA = counter % 128;
        ItemViewHolder holder = createItemViewHolder(parent, viewType);
        int next = flowCounterA + 109;
        flowCounterB = next % 128;
        return holder;
    }

    /**
     * Holds the two row views; the constructor leaves both fields null and createItemViewHolder
     * fills them straight after construction, before any binding.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView countryInfoView;
        CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Creates item view holder
     */
    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; passing the
        // parent still lets the layout parameters from the row layout apply.
        final View view = inflater.inflate(R.layout.item_profile_validation_country_code, viewGroup, false);
        final ItemViewHolder itemHolder = new ItemViewHolder(view);
        itemHolder.countryInfoView = view.findViewById(R.id.tv_country_info);
        itemHolder.checkBox = view.findViewById(R.id.check_box);
        // The listener captures this holder and reads its position at click time rather than at
        // creation, because one holder is recycled across many list positions.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public static final byte[] CLICK_NAME_TABLE = {};
            public static final int CLICK_NAME_SEED;
            private static int clickDecodeFlowA;
            private static int clickDecodeFlowB;
            private static int clickCounterA;
            private static int clickCounterB;
            private static long clickStringKey;

            static {
                CLICK_NAME_SEED = 100;
                clickDecodeFlowA = 0;
                clickDecodeFlowB = 1;
                clickCounterA = 0;
                clickCounterB = 1;
                clickStringKey = 4835175000175102069L;
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition returns a negative value when the row has no valid position,
                // for example while it is being removed, so such clicks fall through and do
                // nothing.
                int adapterPosition = itemHolder.getAdapterPosition();
                int zero = 0;
                if (adapterPosition >= 0) {
                    int counter = clickCounterA + 111;
                    clickCounterB = counter % 128;
                    // The 24/58 choice is true exactly when the position is below the current list
                    // size, which guards against a list that shrank after the row was laid out; a
                    // null callback also skips the click.
                    if ((adapterPosition < countryCodesOf(ProfileValidationCountryCodeAdapter.this).size() ? 24 : 58) == 24
                            && callbackOf(ProfileValidationCountryCodeAdapter.this) != null) {
                        // The position is stored before the entry is read, because the entry is
                        // fetched through selectedPositionOf rather than the local position.
                        storeSelectedPosition(ProfileValidationCountryCodeAdapter.this, itemHolder.getAdapterPosition());
                        String entry = (String) countryCodesOf(ProfileValidationCountryCodeAdapter.this)
                                .get(selectedPositionOf(ProfileValidationCountryCodeAdapter.this));
                        char[] separatorChars = {'\ud3cd'};
                        int separatorKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 16427;
                        Object[] separator = new Object[1];
                        decodeClickString(separatorChars, separatorKey, separator);
                        // String.split treats the rebuilt separator as a regular expression; each
                        // entry must yield at least two parts, otherwise split[1] throws
                        // ArrayIndexOutOfBoundsException.
                        String[] split = entry.split(((String) separator[0]).intern());
                        // Element 0 is the text before the separator and element 1 the display
                        // name of the region after it, in the default locale; a region part of FR
                        // gives France under an English default locale.
                        String[] selectedCountry = new String[]{
                                split[0],
                                new Locale("", split[1]).getDisplayCountry()
                        };
                        callbackOf(ProfileValidationCountryCodeAdapter.this).onCallback(selectedCountry);
                    }
                }
                int next = clickCounterB + 7;
                clickCounterA = next % 128;
                if ((next % 2 == 0 ? 1 : zero) != 1) {
                    int length = ((Object[]) null).length;
                }
            }

            // Decodes an obfuscated string literal through reflective helper methods
            private static void decodeClickString(char[] chars, int key, Object[] result) {
                // Runs in two passes over one DecodeState: the first turns each input char into a
                // long, the second copies those longs into chars; an empty input skips both loops
                // and yields an empty string.
                try {
                    DecodeState state = new DecodeState();
                    state.key = key;
                    int length = chars.length;
                    long[] decoded = new long[length];
                    state.index = 0;
                    int counter = clickDecodeFlowA + 97;
                    clickDecodeFlowB = counter % 128;
                    // Neither loop changes state.index after resetting it, so they rely on the
                    // helper invoked with (state, state) to move the index forward; otherwise they
                    // never end.
                    while (true) {
                        if ((state.index < chars.length ? 89 : 52) != 89) {
                            // The second pass starts once the index reaches the input length,
                            // resetting the index to 0 and reusing the same state.
                            char[] output = new char[length];
                            state.index = 0;
                            while (true) {
                                if ((state.index < chars.length ? 31 : 82) != 31) {
                                    result[0] = new String(output);
                                    return;
                                }
                                // The cast to int and then char keeps only the low 16 bits of each
                                // decoded long.
                                output[state.index] = (char) (int) decoded[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // Methods are cached under fixed integer keys, so the class
                                    // lookup and name building below run only when the cache has
                                    // no entry for that key.
                                    Object method = ReflectionLookup.methodCache.get(2057350650);
                                    if (method == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class type = (Class) ReflectionLookup.loadClass(1346
                                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 52502),
                                                43 - View.combineMeasuredStates(0, 0));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeClickMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                        // getMethod finds only public methods; the helper must be
                                        // static because it is invoked with a null receiver.
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionLookup.methodCache.put(2057350650, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Method.invoke wraps an exception thrown by the helper in
                                    // InvocationTargetException, so the cause is rethrown to
                                    // surface the helper's own exception; lookup failures without
                                    // a cause are rethrown unchanged.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                        }
                        int step = clickDecodeFlowA + 103;
                        clickDecodeFlowB = step % 128;
                        int position = state.index;
                        char current = chars[state.index];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            Object method = ReflectionLookup.methodCache.get(-1988969826);
                            if (method == null) {
                                Class type = (Class) ReflectionLookup.loadClass(View.MeasureSpec.getSize(0)
                                        + 1305, (char) (20249 - Color.green(0)), -16777175 - Color.rgb(0, 0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeClickMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionLookup.methodCache.put(-1988969826, method);
                            }
                            // The helper takes the char code and the state twice and must return a
                            // Long; a null return would throw NullPointerException on unboxing.
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The XOR mask combines clickStringKey with a fixed constant, so changing
                        // either constant changes every decoded char.
                        decoded[position] = value ^ (clickStringKey ^ 0xa461ac454a659b94L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionLookup.methodCache.get(2057350650);
                            if (method == null) {
                                int classId = 1346 - Color.argb(0, 0, 0, 0);
                                char classKey = (char) (Color.green(0) + 52502);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ReflectionLookup.loadClass(classId, classKey,
                                        44 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeClickMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionLookup.methodCache.put(2057350650, method);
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
                    // Checked exceptions from reflection leave here unchanged and undeclared,
                    // through rethrowUnchecked.
                    throw rethrowUnchecked(thrown);
                }
            }

            // Builds the name of a reflective helper method from the name table
            private static void decodeClickMethodName(short length, byte offset, int seed, Object[] result) {
                // With length 0 the array has size 1 and last is 0, so the loop writes one byte
                // and returns before reading the table, which is why the empty CLICK_NAME_TABLE is
                // never indexed.
                int tableIndex = 4 - offset * 4;
                byte[] table = CLICK_NAME_TABLE;
                int size = length * 2 + 1;
                int value = seed * 3 + 108;
                byte[] bytes = new byte[size];
                int last = size - 1;
                int position;
                if (table == null) {
                    position = 0;
                    tableIndex++;
                    value = last + value;
                } else {
                    position = 0;
                }
                while (true) {
                    bytes[position] = (byte) value;
                    if (position == last) {
                        // This String constructor uses its second argument as the high byte of
                        // each char, so with 0 every byte maps to the char of the same value.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    position++;
                    byte delta = table[tableIndex];
                    tableIndex++;
                    value += delta;
                }
            }
        });
        int counter = flowCounterB + 111;
        flowCounterA = counter % 128;
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int counter = flowCounterB + 71;
        flowCounterA = counter % 128;
        if ((counter % 2 != 0 ? 9 : 78) != 9) {
            bindItemView((ItemViewHolder) holder, position);
            return;
        }
        bindItemView((ItemViewHolder) holder, position);
        ((Object) null).hashCode();
    }

    /**
     * Binds item view components
     */
    public void bindItemView(ItemViewHolder itemHolder, int position) {
        // The checkbox compares selectedPosition with the holder's current adapter position, while
        // the text is taken from the position argument RecyclerView passes in.
        int adapterPosition = itemHolder.getAdapterPosition();
        String countryCode = countryCodes.get(position);
        boolean checked = true;
        char[] separatorChars = {'\u15df'};
        int separatorKey = (ViewConfiguration.getScrollBarSize() >> 8) + 33037;
        Object[] separator = new Object[1];
        decodeString(separatorChars, separatorKey, separator);
        // Same split rule as the click handler: the separator is used as a regular expression and
        // each entry needs at least two parts.
        String[] split = countryCode.split(((String) separator[0]).intern());
        String country = split[0];
        String info = new Locale("", split[1]).getDisplayCountry();
        TextView countryInfoView = itemHolder.countryInfoView;
        StringBuilder builder = new StringBuilder().append(info);
        char[] prefixChars = {'\u15d3', '\uad4b'};
        int prefixKey = -16729965 - Color.rgb(0, 0, 0);
        Object[] prefix = new Object[1];
        decodeString(prefixChars, prefixKey, prefix);
        // The row text is the display country name, then a second rebuilt string, then the text
        // before the separator.
        countryInfoView.setText(builder.append(((String) prefix[0]).intern()).append(String.valueOf(country)).toString());
        CompoundButton checkBox = itemHolder.checkBox;
        // Only the selected row is checked; every other row is explicitly unchecked, which clears
        // the state a recycled view may still show from its previous position.
        if ((selectedPosition == adapterPosition ? 1 : 0) != 0) {
            int counter = flowCounterA + 119;
            flowCounterB = counter % 128;
        } else {
            checked = false;
        }
        checkBox.setChecked(checked);
        int next = flowCounterB + 53;
        flowCounterA = next % 128;
        if ((next % 2 != 0 ? 16 : 97) != 16) {
            return;
        }
        int crash = 21 / 0;
    }

    @Override
    public int getItemCount() {
        int counter = flowCounterB + 19;
        flowCounterA = counter % 128;
        int size = countryCodes.size();
        int next = flowCounterB + 33;
        flowCounterA = next % 128;
        if ((next % 2 != 0 ? 8 : 79) != 8) {
            return size;
        }
        int length = ((Object[]) null).length;
        return size;
    }

//endregion

    // Decodes an obfuscated string literal through reflective helper methods
    private static void decodeString(char[] chars, int key, Object[] result) {
        // Same two-pass scheme as decodeClickString, but it steps decodeFlowA/B, uses stringKey
        // for the mask, and names its helpers through decodeMethodName.
        try {
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (true) {
                int index = state.index;
                // The 17/12 choice ends the first pass when state.index reaches the input length.
                if ((index < chars.length ? 17 : 12) != 17) {
                    char[] output = new char[length];
                    state.index = 0;
                    while (true) {
                        // The second pass stops once state.index reaches the input length, storing
                        // the finished string in result[0].
                        if ((state.index < chars.length ? 1 : 0) != 1) {
                            result[0] = new String(output);
                            return;
                        }
                        int counter = decodeFlowB + 85;
                        decodeFlowA = counter % 128;
                        output[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionLookup.methodCache.get(2057350650);
                            if (method == null) {
                                int classId = 1346 - Color.red(0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) ReflectionLookup.loadClass(classId,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52502),
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 44);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                // Both helpers share cache keys with the click decoder, so
                                // whichever decoder runs first fills the cache for the other.
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionLookup.methodCache.put(2057350650, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int next = decodeFlowB + 97;
                        decodeFlowA = next % 128;
                    }
                }
                int position = state.index;
                char current = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionLookup.methodCache.get(-1988969826);
                    if (method == null) {
                        Class type = (Class) ReflectionLookup.loadClass(1305
                                - TextUtils.getOffsetBefore("", 0), (char) (20249 - Drawable.resolveOpacity(0, 0)),
                                Drawable.resolveOpacity(0, 0) + 41);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionLookup.methodCache.put(-1988969826, method);
                    }
                    // The returned Long is unboxed, so a null result from the helper throws
                    // NullPointerException.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each value is XORed with stringKey mixed with a fixed constant before being
                // stored at the position captured before the call.
                decoded[position] = value ^ (stringKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionLookup.methodCache.get(2057350650);
                    if (method == null) {
                        Class type = (Class) ReflectionLookup.loadClass(1346
                                - KeyEvent.normalizeMetaState(0), (char) (View.resolveSize(0, 0) + 52502),
                                TextUtils.indexOf("", '0', 0) + 44);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionLookup.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int counter = decodeFlowA + 43;
                decodeFlowB = counter % 128;
            }
        } catch (Throwable thrown) {
            // Any failure during reflection or decoding reaches the caller unchanged, without
            // being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Static accessor to the list, used by the click listener's static helpers through the outer
     * instance.
     */
    static List countryCodesOf(ProfileValidationCountryCodeAdapter adapter) {
        int counter = flowCounterA + 89;
        flowCounterB = counter % 128;
        List<String> countryCodes = adapter.countryCodes;
        int next = flowCounterB + 39;
        flowCounterA = next % 128;
        if ((next % 2 != 0 ? 57 : 72) != 57) {
            return countryCodes;
        }
        int crash = 93 / 0;
        return countryCodes;
    }

    /**
     * Writes the selection field directly; like setSelectedPosition it does not ask the
     * RecyclerView to rebind any row.
     */
    static void storeSelectedPosition(ProfileValidationCountryCodeAdapter adapter, int selectedPosition) {
        int counter = flowCounterB + 109;
        flowCounterA = counter % 128;
        int parity = counter % 2 != 0 ? 0 : 1;
        adapter.selectedPosition = selectedPosition;
        if (parity != 1) {
            int crash = 62 / 0;
        }
        int next = flowCounterB + 25;
        flowCounterA = next % 128;
        if ((next % 2 != 0 ? 64 : 54) == 54) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Returns the raw callback, which the click listener checks for null before use.
     */
    static BaseParamCallback callbackOf(ProfileValidationCountryCodeAdapter adapter) {
        int counter = flowCounterA + 17;
        flowCounterB = counter % 128;
        BaseParamCallback itemClickCallback = adapter.itemClickCallback;
        int next = flowCounterB + 65;
        flowCounterA = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return itemClickCallback;
        }
        ((Object) null).hashCode();
        return itemClickCallback;
    }

    /**
     * Returns the stored selection, which the click handler uses as the index into the list.
     */
    static int selectedPositionOf(ProfileValidationCountryCodeAdapter adapter) {
        int counter = flowCounterA + 125;
        flowCounterB = counter % 128;
        int marker = counter % 2 == 0 ? 9 : 80;
        int selectedPosition = adapter.selectedPosition;
        if (marker == 9) {
            ((Object) null).hashCode();
        }
        return selectedPosition;
    }

    // Builds the name of a reflective helper method from the name table
    private static void decodeMethodName(byte length, int offset, short seed, Object[] result) {
        // size is 1 - 3 * length, so the length argument 0 passed by every caller here gives a
        // one-byte name, and the loop returns after its first write without reading the table.
        int size = 1 - length * 3;
        int tableIndex = offset * 2 + 4;
        // The first byte is 111 minus three times the seed; callers pass 0 or 1, so the two helper
        // names differ in that byte.
        int value = 111 - seed * 3;
        byte[] table = METHOD_NAME_TABLE;
        byte[] bytes = new byte[size];
        int position;
        if (table == null) {
            int previousIndex = tableIndex;
            position = 0;
            tableIndex++;
            value += previousIndex;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            // The increment comes before the end check, so the table is read only when more than
            // one byte is needed.
            if (++position == size) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[tableIndex];
            tableIndex++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // declared return type only lets callers write throw rethrowUnchecked(e) and satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
