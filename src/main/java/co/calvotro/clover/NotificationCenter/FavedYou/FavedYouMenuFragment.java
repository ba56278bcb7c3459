/*
 * Shows an animated action menu for one ActivityUser and carries out the chosen action: delete,
 * report, toggle favorite, message, remove, or open the profile. Every button first calls
 * dismissMenu, which tells the NotificationCenterFragment found in onCreate that the menu is
 * closed. Favorite and remove requests change the shared user object before the network call, and
 * their error callbacks undo the change; those callbacks reach the fragment through the static
 * accessors at the end. Labels, keys and tags come from the static string decoders.
 */
package co.calvotro.clover.NotificationCenter.FavedYou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.MethodCache;
import unnamed.TextDecodeState;

public class FavedYouMenuFragment extends BasicMenuFragment {

    /**
     * Host fragment looked up by tag in onCreate; dismissMenu reports to it, so it must be set
     * before any click.
     */
    private NotificationCenterFragment notificationFragment;

    private View menuView;
    private LinearLayout itemContainer;
    private AppCompatTextView profileView;
    private BaseTextView reportButton;
    private RelativeLayout menuContainer;
    private BaseTextView deleteButton;
    private BaseTextView blockButton;
    private BaseTextView messageButton;
    private RelativeLayout favLayout;

    private int menuPosition;
    private BaseCallback callback;
    /**
     * Target of every action; getUser hands this same object to the favorite callbacks, so their
     * setFavorited calls change what this fragment sees.
     */
    private ActivityUser user;
    
    public FavedYouMenuFragment() {
        setMenuName(decodeString(32,(byte)95,new char[]{}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the host context is an AppCompatActivity; otherwise the cast throws
        // ClassCastException.
        FragmentManager manager = ((AppCompatActivity)context).getSupportFragmentManager();
        // A NotificationCenterFragment must already be attached under this tag; if
        // findFragmentByTag returns null, the next call throws NullPointerException.
        notificationFragment = (NotificationCenterFragment)manager.findFragmentByTag(decodeString(18,(byte)120,new char[]{}));
        notificationFragment.onMenuShown();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        menuView = inflater.inflate(R.layout.fragment_menu_passed, container, false);

        menuContainer = (RelativeLayout)menuView.findViewById(R.id.menu_container);
        itemContainer = (LinearLayout)menuView.findViewById(R.id.item_container);
        deleteButton = (BaseTextView)menuView.findViewById(R.id.menu_delete);
        reportButton = (BaseTextView)menuView.findViewById(R.id.menu_report);
        blockButton = (BaseTextView)menuView.findViewById(R.id.menu_block);
        messageButton = (BaseTextView)menuView.findViewById(R.id.menu_message);
        favLayout = (RelativeLayout)menuView.findViewById(R.id.menu_fav);
        profileView = (AppCompatTextView)menuView.findViewById(R.id.menu_view_profile);

        // setUser must have run by now; the label is picked from two decoded strings by the
        // current favorited state, and a click on this button calls toggleFavorite.
        blockButton.setText(isFavorited() ? decodeString(7,(byte)22,new char[]{}) : decodeString(5,(byte)69,new char[]{}));
        favLayout.setVisibility(user.isFavOptionHidden() ? View.GONE : View.VISIBLE);

        setClickListeners();
        animateMenuIn(itemContainer,menuContainer);

        return menuView;
    }

    private void setClickListeners(){
        // A tap on the container itself closes the menu and does nothing else.
        menuContainer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dismissMenu();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed first; deleteUser then fires the callback and sends the
                // request.
                dismissMenu();
                deleteUser();
            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();

                // Arguments for ReportMenuFragment: one decoded key/value pair, plus the user's id
                // under another decoded key.
                Bundle bundle = new Bundle();
                String firstKey = ReportText.decode((short)0,881475508,-615475171,(byte)0,-105);
                bundle.putString(firstKey,ReportText.decode((short)0,881475515,-615475168,(byte)0,-106));
                bundle.putString(ReportText.decode((short)0,881475521,-615475131,(byte)0,-110),user.getId());

                Fragment fragment = new ReportMenuFragment();
                fragment.setArguments(bundle);

                // Adds the report fragment over R.id.home_container under a decoded tag; a failure
                // such as commit after the activity saved its state is only printed.
                try {
                    ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction().add(R.id.home_container,fragment,ReportText.decode((short)0,881475523,-615475166,(byte)0,-102)).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        blockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
                toggleFavorite();
            }
        });

        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
                // handleBlock shows a dialog and returns true when the user is favorited or
                // unavailable; only otherwise is the conversation opened.
                if(handleBlock()) return;
                openConversation(user);
            }
        });

        favLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
                // Same check as messaging: a favorited or unavailable user gets the blocked dialog
                // and no removal request.
                if(handleBlock())  return;
                deleteUserById(user.getId());
            }
        });

        profileView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dismissMenu();
                openProfile();
            }
        });
    }

    /**
     * Notifies the registered callback, if any, before sending the delete request. The server
     * reply is ignored, so a failed delete is neither reported nor undone.
     */
    private void deleteUser() {
        BaseCallback callback = this.callback;

        if(callback != null) callback.onCallback();

        String id = user.getId();

        CloverAPI api = new CloverAPI(context);

        api.deleteUser(id, new ApiCallback(){
            @Override
            public void onResponse(String response) {
                //do nothing
            }
        });
    }

    /**
     * Flips the user's flag at once and then sends the matching request; the
     * FavedYouMenuFragment$9 and $10 handlers update Global on success or restore the flag on
     * error. Example: a favorited user becomes false, and a failed unfavoriteUser sets it back to
     * true.
     */
    private void toggleFavorite() {
        CloverAPI api = new CloverAPI(context);

        if(isFavorited()){
            user.setFavorited(false);

            api.unfavoriteUser(user.getId(), new FavedYouMenuFragment$9(this));
        } else {
            user.setFavorited(true);

            api.favoriteUser(user.getId(), new FavedYouMenuFragment$10(this));
        }
    }

    private void openConversation(ActivityUser user){
        // FLAG_ACTIVITY_SINGLE_TOP reuses a ConversationActivity already at the top of the task
        // instead of stacking another one.
        Intent intent = new Intent(context, ConversationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(decodeString(4,(byte)28,new char[]{}),user);
        startActivity(intent);
    }

    private void openProfile(){
        // Unlike openConversation, only the user's id is passed, under a decoded key.
        Intent intent = new Intent(context, OthersProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        BaseUser user = this.user;
        intent.putExtra(decodeString(7,(byte)125,new char[]{}),user.getId());
        startActivity(intent);
    }

    /**
     * Forwards to requestDelete; FavedYouMenuFragment$12 also ends in requestDelete, through
     * requestDeleteFor.
     */
    private void deleteUserById(String id){
        requestDelete(id);
    }

    /**
     * Marks the user removed before the call so the change shows at once. On error, a 4012 status
     * keeps the mark and shows nothing, and any other status unmarks the user and goes to
     * showErrorDialog.
     */
    private void requestDelete(String id){
        user.markRemoved();

        CloverAPI api = new CloverAPI(context);

        api.removeUser(id,decodeString(12,(byte)30,new char[]{}),new ApiCallback(){
            @Override
            public void onResponse(String response) {
                ApiResponse.handle(context, response, new ApiResponseCallback<Void>() {

                    @Override
                    public void onSuccess(Void response) {

                    }

                    @Override
                    public void onError(Void errorResponse, int statusCode, String errorMessage) {
                        if(statusCode == 4012) return;

                        user.unmarkRemoved();
                        showErrorDialog(statusCode, errorMessage);
                    }
                });
            }
        });
    }

    private boolean isFavorited(){
        return user.isFavorited();
    }

    /**
     * Returns true when the action must stop: a favorited user gets showBlockedDialog with true,
     * and an unavailable one gets it with false. The favorited check wins when both hold;
     * otherwise it returns false with no dialog.
     */
    private boolean handleBlock(){
        if (user.isFavorited()){
            GlobalDialogs.getInstance().showBlockedDialog(context, true);
            return true;
        }

        if(user.isUnavailable()){
            GlobalDialogs.getInstance().showBlockedDialog(context, false);
            return true;
        }

        return false;
    }

    /**
     * Drops the error silently unless the context is an AppCompatActivity that is not finishing,
     * since a dialog for a finishing activity can fail to show.
     */
    private void showErrorDialog(int statusCode, String errorMessage){
        if(context instanceof AppCompatActivity && !((AppCompatActivity)context).isFinishing()){
            GlobalDialogs.getInstance().showErrorDialog(context, statusCode, errorMessage, true);
        }
    }

    /**
     * Called by every click handler and callable from outside; it uses notificationFragment from
     * onCreate and the containers from onCreateView, passes 200L to resetMenuAfter and starts the
     * exit animation.
     */
    public void dismissMenu(){
        notificationFragment.setMenuClosed(true);

        notificationFragment.resetMenuAfter(200L);

        animateMenuOut(itemContainer,menuContainer);
    }

    /**
     * Must be called before onCreateView, which reads the favorited and fav-option-hidden state.
     */
    public void setUser(ActivityUser user){
        this.user = user;
    }

    public void setMenuPosition(int position){
        menuPosition = position;
    }

    /**
     * Read only by deleteUser, before the delete request is sent; it may stay null.
     */
    public void setCallback(BaseCallback callback){
        this.callback = callback;
    }

    public static final int KEY_LENGTH;
    static {
        KEY_LENGTH = 210;
    }
    public static final byte[] EMPTY_BYTES = {};
    /**
     * Source table for decodeString; each entry goes through transformChar before use.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Also goes through transformChar; the result is step, the table's row width in decodeString.
     */
    private static char keyChar = '\uaa81';

    // Decodes a string stored as symbol pairs looked up in the character table.
    private static String decodeString(int length, byte startIndex, char[] encoded) {
        // Works on a fresh CipherState and on a transformed copy of the table, so encodedChars
        // itself is left as it is.
        CipherState cipherState = new CipherState();

        char[] table = encodedChars;
        if (table != null) {
            char[] tempArray = new char[table.length];
            for (int j = 0; j < table.length; ++j) {
                tempArray[j] = transformChar(table[j]);
            }
            table = tempArray;
        }

        char step = transformChar(keyChar);
        char[] result = new char[length];

        int index;
        // An odd length leaves the last character unpaired, and it is decoded alone. Example:
        // length 5 gives index 4, so pairs 0-1 and 2-3 go through the loop and result[4] =
        // encoded[4] - startIndex.
        if (length % 2 != 0) {
            index = length - 1;
            result[index] = (char) (encoded[index] - startIndex);
        } else {
            index = length;
        }

        if (index > 1) {
            cipherState.index = 0;
            while (cipherState.index < index) {
                cipherState.firstChar = encoded[cipherState.index];
                cipherState.symbol = encoded[cipherState.index + 1];
                // Two identical characters are not looked up; each one is only shifted down by
                // startIndex.
                if (cipherState.firstChar != cipherState.symbol) {
                    // The branches below read firstRow, firstColumn, secondRow and secondColumn
                    // from cipherState, which only these reflective calls receive.
                    int column = (Integer) invokeCached(1756549893, 1543, (char) 49388, 39, 0, -1, (short) 0,
                            new Class<?>[]{Object.class, Object.class, int.class, Object.class, Object.class,
                                    int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                                    int.class, Object.class},
                            cipherState, cipherState, (int) step, cipherState, cipherState, (int) step,
                            cipherState, cipherState, (int) step, cipherState, cipherState, (int) step,
                            cipherState);
                    // Same column: a second helper gives the first character's table position, and
                    // the second one's is secondRow * step + secondColumn.
                    if (column == cipherState.secondColumn) {
                        int position = (Integer) invokeCached(1281391569, 1543, (char) 49388, 39, 1, -1, (short) 0,
                                new Class<?>[]{Object.class, Object.class, int.class, int.class, Object.class,
                                        Object.class, int.class, int.class, Object.class, int.class, Object.class},
                                cipherState, cipherState, (int) step, (int) step, cipherState, cipherState,
                                (int) step, (int) step, cipherState, (int) step, cipherState);
                        int second = cipherState.secondRow * step + cipherState.secondColumn;
                        result[cipherState.index] = table[position];
                        result[cipherState.index + 1] = table[second];
                    } else if (cipherState.firstRow == cipherState.secondRow) {
                        cipherState.firstColumn = (cipherState.firstColumn + step - 1) % step;
                        cipherState.secondColumn = (cipherState.secondColumn + step - 1) % step;
                        int first = cipherState.firstRow * step + cipherState.firstColumn;
                        int second = cipherState.secondRow * step + cipherState.secondColumn;
                        result[cipherState.index] = table[first];
                        result[cipherState.index + 1] = table[second];
                    } else {
                        int first = cipherState.firstRow * step + cipherState.secondColumn;
                        int second = cipherState.secondRow * step + cipherState.firstColumn;
                        result[cipherState.index] = table[first];
                        result[cipherState.index + 1] = table[second];
                    }
                } else {
                    result[cipherState.index] = (char) (cipherState.firstChar - startIndex);
                    result[cipherState.index + 1] = (char) (cipherState.symbol - startIndex);
                }
                cipherState.index += 2;
            }
        }
        // Every character, including unpaired and identical ones, is XORed with 0x359a last.
        for (int k = 0; k < length; ++k) {
            result[k] ^= 0x359a;
        }
        return new String(result).intern();
    }

    /**
     * Maps one char through a static method found by reflection and cached under a fixed key; the
     * value goes in as an int and comes back as a Character.
     */
    private static char transformChar(char value) {
        return (Character) invokeCached(1380883970, 1260, (char) 8618, 1, 8, -1, (short) 0,
                new Class<?>[]{int.class}, (int) value);
    }

    // Looks up a method once, caches it under the key and calls it statically.
    private static Object invokeCached(int key, int classId, char classKey, int classFlags, int nameStart,
                                       int nameOffset, short nameLength, Class<?>[] parameterTypes,
                                       Object... args) {
        try {
            // MethodCache.methods is shared with ReportText, so keys must stay distinct across
            // both classes; the class and method are resolved only on a cache miss.
            Object method = MethodCache.methods.get(key);
            if (method == null) {
                Class<?> type = (Class<?>) MethodCache.loadClass(classId, classKey, classFlags);
                method = type.getMethod(decodeMethodName(nameStart, nameOffset, nameLength), parameterTypes);
                MethodCache.methods.put(key, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Unwraps the InvocationTargetException from invoke so the target's own exception
            // propagates; failures with no cause, such as a missing method, are thrown as they
            // are.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Builds a name of 1 - length * 3 bytes: the first byte is 73 - start, and each later byte
     * adds the next delta from EMPTY_BYTES. With length 0 the size is 1, so the method returns
     * before reading data.
     */
    private static String decodeMethodName(int start, int offset, short length) {
        int value = 73 - start;
        int position = offset + 4;
        int size = 1 - length * 3;
        byte[] data = EMPTY_BYTES;
        byte[] bytes = new byte[size];
        int i = 0;
        if (data == null) {
            value = position + size;
        }
        while (true) {
            int next = i + 1;
            bytes[i] = (byte) value;
            position++;
            if (next == size) {
                // The String(byte[], int) constructor uses the int as every char's high byte, so 0
                // maps each byte to a char from 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = data[position];
            i = next;
            value += delta;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decoder for the strings used by the report menu.
    private static final class ReportText {
        public static final byte[] NAME_BYTES = {};
        public static final int KEY_LENGTH = 6;
        /**
         * Each XOR with MASK is narrowed to byte, short or int, so only its low bits take part.
         */
        private static final long MASK = 0x789c80a26d512898L;
        private static short[] shortTable;
        private static byte[] byteTable = new byte[]{};
        private static int countKey = 1834035433;
        private static int offsetKey = -1507530540;
        private static int seedKey = 1241399464;

        /**
         * Builds a string as a chain of deltas: a helper supplies the first char, and each later
         * char adds ((value + shift) ^ xor) to the previous one while the table is read backwards.
         * A helper result of -1 means the length is stored in the table; a non-positive length
         * gives an empty string.
         */
        static String decode(short shift, int offset, int seed, byte xor, int lengthKey) {
            TextDecodeState state = new TextDecodeState();
            StringBuilder builder = new StringBuilder();
            int length = (Integer) invokeCached(449664032, 1591, (char) 52666, 1, (byte) 0, -1, (byte) 1,
                    new Class<?>[]{int.class, int.class}, lengthKey, countKey);
            boolean fromTable = length == -1;
            if (fromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    byte[] mapped = new byte[bytes.length];
                    for (int j = 0; j < bytes.length; j++) {
                        mapped[j] = transformByte(bytes[j]);
                    }
                    bytes = mapped;
                }
                if (bytes != null) {
                    int position = (Integer) invokeCached(449664032, 1591, (char) 52666, 1, (byte) 0, -1, (byte) 1,
                            new Class<?>[]{int.class, int.class}, offset, offsetKey);
                    length = (byte) ((byte) (int) (byteTable[position] ^ MASK) + (int) (countKey ^ MASK));
                } else {
                    length = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ MASK)] ^ MASK)
                            + (int) (countKey ^ MASK));
                }
            }
            if (length > 0) {
                // Starts at the last entry for this string, one entry further in table mode,
                // because the loop walks down with position--.
                state.position = offset + length - 2 + (int) (offsetKey ^ MASK) + (fromTable ? 1 : 0);
                // The first char is appended to the returned object and later ones to builder, so
                // the result holds it only if the helper returns builder.
                Object target = invokeCached(1545653321, 160, (char) 0, 35, (byte) 0, -1, (byte) 0,
                        new Class<?>[]{Object.class, int.class, int.class, Object.class},
                        state, seed, seedKey, builder);
                ((StringBuilder) target).append(state.current);
                state.previous = state.current;
                byte[] bytes = byteTable;
                if (bytes != null) {
                    byte[] mapped = new byte[bytes.length];
                    for (int j = 0; j < bytes.length; j++) {
                        mapped[j] = (byte) (int) (bytes[j] ^ MASK);
                    }
                    bytes = mapped;
                }
                boolean useBytes = bytes != null;
                state.count = 1;
                while (state.count < length) {
                    if (useBytes) {
                        byte value = (byte) (int) (byteTable[state.position--] ^ MASK);
                        // Example: previous 'a' (97), value 2, shift 0 and xor 0 give 'c' (99).
                        state.current = (char) (state.previous + ((byte) (value + shift) ^ xor));
                    } else {
                        short value = (short) (int) (shortTable[state.position--] ^ MASK);
                        state.current = (char) (state.previous + ((short) (value + shift) ^ xor));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            return builder.toString().intern();
        }

        /**
         * The same cached reflective call as invokeCached, but with a fixed key and class; the
         * byte goes in as an int and comes back as a Byte.
         */
        private static byte transformByte(byte value) {
            try {
                Object method = MethodCache.methods.get(1863615137);
                if (method == null) {
                    method = ((Class<?>) MethodCache.loadClass(129, (char) 0, 31)).getMethod("", int.class);
                    MethodCache.methods.put(1863615137, method);
                }
                return (Byte) ((Method) method).invoke(null, (int) value);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }

        private static Object invokeCached(int key, int classId, char classKey, int classFlags, byte nameStart,
                                           int nameOffset, byte nameShift, Class<?>[] parameterTypes,
                                           Object... args) {
            try {
                Object method = MethodCache.methods.get(key);
                if (method == null) {
                    Class<?> type = (Class<?>) MethodCache.loadClass(classId, classKey, classFlags);
                    method = type.getMethod(decodeName(nameStart, nameOffset, nameShift), parameterTypes);
                    MethodCache.methods.put(key, method);
                }
                return ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }

        /**
         * Like decodeMethodName, but the size is 1 - start * 4, the first byte is 110 - shift, and
         * each delta from NAME_BYTES is subtracted.
         */
        private static String decodeName(byte start, int offset, byte shift) {
            byte[] data = NAME_BYTES;
            int size = 1 - start * 4;
            int position = offset + 4;
            int value = 110 - shift;
            byte[] bytes = new byte[size];
            int last = size - 1;
            int i = 0;
            if (data == null) {
                value = -position + value;
            }
            while (true) {
                position++;
                bytes[i] = (byte) value;
                if (i == last) {
                    return new String(bytes, 0);
                }
                i++;
                value = -data[position] + value;
            }
        }
    }

    /**
     * Package-level bridges that let the separate listener and callback classes in this package
     * reach this fragment's private members.
     */
    static void toggleFavoriteFor(FavedYouMenuFragment self){
        self.toggleFavorite();
    }

    static void openConversationFor(FavedYouMenuFragment self, ActivityUser user){
        self.openConversation(user);
    }

    static void requestDeleteFor(FavedYouMenuFragment self, String id){
        self.requestDelete(id);
    }

    static void showErrorDialogFor(FavedYouMenuFragment self, int statusCode, String errorMessage){
        self.showErrorDialog(statusCode, errorMessage);
    }

    static Context getContextFor(FavedYouMenuFragment self){
        return self.context;
    }

    /**
     * Returns the live user object rather than a copy, so callers' changes are visible to the
     * fragment.
     */
    static ActivityUser getUser(FavedYouMenuFragment self){
        return self.user;
    }
}
