/*
 * Shows a favorites list in a RecyclerView: one row per ActivityUser, or a single empty-state row
 * when the list is null or empty. Row creation attaches click handlers that look up the row's
 * current position when clicked, then either open the user's profile or show a menu fragment whose
 * completion callback removes that user from the list and notifies the adapter. Binding builds a
 * styled name from the user's name, favorite type and the adapter's mode, plus a relative time
 * from the timestamp given to setTimestamp. Several fixed strings come from decoded, which runs a
 * character decoder through reflection and interns the result.
 */
package co.calvotro.clover.More;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.More.view.FavoritesActivity;
import co.calvotro.clover.More.view.FavoritesMenuFragment;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.DecodeState;
import unnamed.ReflectionHelper;

/**
 * The adapter keeps the caller's list by reference, so removals made by the menu callback also
 * change the caller's list.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns the same type for every position, so the whole adapter shows either
     * item rows or the single empty row, never both.
     */
    private final int viewTypeItem = 100;
    private final int emptyViewType = 200;

    private Context context;
    private LayoutInflater inflater;
    private List<ActivityUser> users;
    /**
     * Seconds since the epoch when setTimestamp fills it in; it stays 0 until setTimestamp is
     * called.
     */
    private long timestamp;
    /**
     * Only the value 2 changes binding, by adding the user's display number to the name.
     */
    private int mode;


    public FavoritesAdapter(Context ctx, List<ActivityUser> users, int mode) {
        context = ctx;
        inflater = LayoutInflater.from(ctx);
        this.users = users;
        setMode(mode);
    }

    public void setMode(int m) {
        mode = m;
    }

    public void setTimestamp(long time) {
        // Any value below 1, such as 0 or -5, is replaced by the current time in seconds, e.g.
        // 1700000000123 ms becomes 1700000000.
        if (time < 1) {
            time = System.currentTimeMillis() / 1000L;
        }
        timestamp = time;
    }

    //make the view -------------------------------------------------------
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == viewTypeItem) {
            View view = inflater.inflate(R.layout.item_profile_with_menu, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            holder.badge = view.findViewById(R.id.iv_badge);
            holder.profileImage = view.findViewById(R.id.iv_profile);
            holder.profileName = view.findViewById(R.id.tv_profile);
            holder.timestampText = view.findViewById(R.id.tv_ts);
            holder.profileInfo = view.findViewById(R.id.tv_profile_info);
            holder.menuButton = view.findViewById(R.id.iv_menu);
            // Listeners are attached once per holder, so the clicked user is looked up at click
            // time rather than captured during binding.
            holder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    int pos = holder.getAdapterPosition();
                    // getAdapterPosition can return -1 during layout changes or point past the end
                    // after a removal, so out-of-range positions do nothing.
                    if (pos >= 0 && pos < users.size()) {
                        String username = users.get(pos).getUserId();
                        openProfile(username);
                    }
                }
            });
            holder.menuButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos >= 0 && pos < users.size()) {
                        showMenu(users.get(pos), pos);
                    }
                }
            });
            viewHolder = holder;
        } else {
            View view = inflater.inflate(R.layout.item_profile_empty, parent, false);
            EmptyViewHolder holder = new EmptyViewHolder(view);
            holder.ivEmpty = view.findViewById(R.id.iv_empty);
            holder.tvEmpty = view.findViewById(R.id.tv_empty);

            viewHolder = holder;
        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The adapter position is used instead of the position argument; with the empty row the
        // list is null or empty and is never indexed.
        if (holder.getItemViewType() == viewTypeItem) {
            int apPos = holder.getAdapterPosition();
            bindUserItem((ItemViewHolder) holder, apPos);
        } else {
            EmptyViewHolder h = (EmptyViewHolder) holder;
            h.ivEmpty.setImageResource(R.drawable.icon_nodata_favoritesicon);

            h.tvEmpty.setText(
                    "People you favorite"
                            + '\n' + "will appear here");

        }
    }

    @Override
    public int getItemViewType(int position) {
        int vt;
        // Must agree with getItemCount: an empty or null list yields one row, and it must use the
        // empty type.
        if (users == null || users.size() <= 0) {
            vt = emptyViewType;
        } else {
            vt = viewTypeItem;
        }
        return vt;
    }

    @Override
    public int getItemCount() {
        if (users == null || users.size() <= 0) {
            // Reports one row so the empty-state message can be shown.
            return 1;
        }
        return users.size();
    }

    /**
     * Holders are recycled, so every field that bindUserItem may leave unset is cleared first;
     * otherwise a previous user's info would remain.
     */
    private static void resetItemViews(ItemViewHolder holder) {
        holder.badge.setVisibility(View.GONE);
        holder.profileImage.setImageDrawable(null);

        holder.profileName.setText("");
        holder.timestampText.setText("");
        holder.profileInfo.setText("");

    }

    private void bindUserItem(ItemViewHolder holder, int position) {
        resetItemViews(holder);

        ActivityUser user = users.get(position);
        String userPhotoUrl = user.getPhotoUrl();
        PhotoManager.getInstance().loadPhotoSimple(context, holder.profileImage, user.getUserId(), userPhotoUrl);
        long favtime = user.getFavoriteTime();
        // Both values go to Utilities.formatMaxLong, with the adapter timestamp first and the
        // user's favorite time second.
        holder.timestampText.setText(Utilities.formatMaxLong(timestamp, favtime));

        // A favorite type of 1 takes the non-favorite styling branch, and any other value takes
        // the favorite branch.
        boolean isFavorite = !(user.getFavoriteType() == 1);


        String fullName = user.getName();
        int fullNameLenTH = fullName.length();
        // Names longer than 19 characters keep their first 17 and get a fixed string from decoded
        // appended; a 25-character name becomes 17 characters plus that string, and a 19-character
        // name is unchanged.
        if (fullNameLenTH > 19) {
            fullName = fullName.substring(0, 17).concat(
                    decoded(new char[]{}, 63367));
        }


        SpannableStringBuilder userName = new SpannableStringBuilder(fullName);

        if (!isFavorite) {
            // In mode 2 with a display number above 0, a fixed pair, the number and the trailing
            // decoded string are appended in that order; in every other case only the trailing
            // string is appended.
            if (mode == 2) {
                int ft = user.getDisplayNumber();

                if (ft > 0) {
                    userName.append(decoded(new char[]{'\ud253', '\uf322'}, 8573)).append(String.valueOf(ft)).append(
                            decoded(new char[]{}, 16519)
                    );
                } else {
                    userName.append(
                            decoded(new char[]{}, 16519)
                    );
                }
            } else {
                userName.append(
                        decoded(new char[]{}, 16519)
                );
            }

            // The bold span ends at the length of the possibly truncated name, so appended text is
            // styled separately below.
            userName.setSpan(new StyleSpan(Typeface.BOLD), 0, fullName.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            String name = userName.toString();
            // The trailing string is always appended last, so searching from the end finds the
            // appended copy and not an occurrence inside the name.
            int ndlLoc = name.lastIndexOf(decoded(new char[]{}, 16519));

            if (ndlLoc >= 0) {

                // The trailing text is styled over seven characters starting where it begins: 60%
                // size, bold and cloverGreen.
                int strEnd = ndlLoc + 7;

                userName.setSpan(new RelativeSizeSpan(.6f), ndlLoc,
                        strEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                userName.setSpan(new StyleSpan(Typeface.BOLD), ndlLoc,
                        strEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                userName.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(context, R.color.cloverGreen)
                        )
                        , ndlLoc,
                        strEnd
                        , Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }

            holder.profileName.setText(userName);
        } else {

            // Unlike the non-favorite branch, mode 2 appends the number here even when it is 0 or
            // negative.
            if (mode == 2) {
                int ft = user.getDisplayNumber();
                userName.append(decoded(new char[]{'\ud253', '\uf322'}, 8573)).append(String.valueOf(ft));
            }
            userName.setSpan(new StyleSpan(Typeface.BOLD), 0, fullName.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.profileName.setText(userName);
        }

        String userInfo = user.getProfileInfo();
        // Null or blank info leaves the empty text set by resetItemViews.
        if (userInfo != null) {

            if (!(userInfo.trim().isEmpty())) {
                holder.profileInfo.setText(userInfo);
            }
        }

    }

    private void showMenu(ActivityUser user, final int position) {
        if (user != null) {

            if (user.isMenuEnabled()) {
                String tag;

                // The cast requires the adapter to be built with an AppCompatActivity context; any
                // other Context throws ClassCastException here.
                FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                if (manager == null) {
                    return;
                }

                final FavoritesMenuFragment fragment = new FavoritesMenuFragment();
                fragment.setUser(user);
                // The callback captures the position at the time the menu opened, not at the time
                // it completes.
                fragment.setCallback(new BaseCallback() {
                    @Override
                    public void onComplete() {

                        //update user list
                        users.remove(position);

                        //update adapter: the last one leaves the empty-state row, which changes instead of going
                        if (users.isEmpty()) {
                            notifyItemChanged(position);
                        } else {
                            notifyItemRemoved(position);
                        }
                        // Rebinds the rows after the removed one so their bound data matches their
                        // new positions.
                        notifyItemRangeChanged(position, users.size());
                    }
                });

                try {
                    FragmentTransaction ft = manager.beginTransaction();

                    // The fragment goes into the favorites activity's container when hosted there,
                    // and into the home container otherwise.
                    if (context instanceof FavoritesActivity) {

                        tag = decoded(new char[]{}, 59693);
                        ft.add(R.id.container_activity_favorites, fragment, tag);

                    } else {

                        tag = decoded(new char[]{}, 59693);
                        ft.add(R.id.home_container, fragment, tag);
                    }

                    // The same tag is used for adding the fragment and for its back-stack entry,
                    // so Back pops the menu.
                    tag = decoded(new char[]{}, 59693);
                    ft.addToBackStack(tag).commit();

                } catch (Exception e) {
                    // A failed transaction is logged and the menu is simply not shown; the click
                    // does not crash.
                    e.printStackTrace();
                }


            }

        }
    }

    private void openProfile(String username) {
        // SINGLE_TOP reuses an OthersProfileActivity already on top instead of stacking a second
        // copy.
        Intent intent = new Intent(context, OthersProfileActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        String key = decoded(new char[]{}, 8623);
        // The value passed is the user id obtained from ActivityUser.getUserId in the click
        // handler.
        intent.putExtra(key, username);
        context.startActivity(intent);
    }

    /**
     * Fields are filled once in onCreateViewHolder and reused across rebinds.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        View badge;
        AppCompatImageView profileImage;
        AppCompatTextView profileName;
        TextView timestampText;
        AppCompatTextView profileInfo;
        AppCompatImageView menuButton;

        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView ivEmpty;
        TextView tvEmpty;

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }


    public final static byte[] stringKey = {};
    public final static int stringKeyLength = 220;
    /**
     * Mixed with a fixed mask in decodeString to form the XOR applied to each decoded value.
     */
    private static long xorKey = 5088659519975868907L;


    /**
     * Builds a byte array of length*2+1 bytes from a running value that starts at offset*3+108 and
     * is reduced by one key byte per step, then places the String in newstr[0] instead of
     * returning it.
     */
    private static void decodeBytes(short offset, byte startPos, byte length, Object[] newstr) {
        byte[] key = stringKey;
        int j = offset;
        // The key index starts at startPos+4 and is incremented before each read.
        int i = startPos + 4, strlen = length * 2 + 1;
        j = j * 3 + 108;
        byte[] cbuf = new byte[strlen];
        if (key == null) {
            j += -strlen;
        }

        int cdx = 0;

        while (true) {
            i++;
            cbuf[cdx] = (byte) j;
            cdx++;

            if (cdx == strlen) {
                newstr[0] = new String(cbuf, 0);
                return;
            }

            j += -key[i];
        }
    }

    // Decodes an encrypted string and returns its interned value
    private static String decoded(char[] enc, int key) {
        Object[] out = new Object[1];
        decodeString(enc, key, out);
        // Interning makes repeated decodes of the same text share one instance, which is the value
        // the callers pass to append, lastIndexOf and putExtra.
        return ((String) out[0]).intern();
    }

    private static void decodeString(char[] enc, int key, Object[] newstring) {
        try {
            DecodeState ds = new DecodeState();
            ds.key = key;
            int length = enc.length;
            long[] decode = new long[length];
            ds.index = 0;
            // The loop has no increment of its own; the second reflected call on each pass must
            // advance ds.index for the loop to end.
            while (ds.index < enc.length) {
                // The slot is read before the first reflected call, so the value is stored at the
                // position that was current when the call was made.
                int index = ds.index;
                char c = enc[ds.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = ds;
                    args[1] = ds;
                    args[0] = (int) c;
                    // Each reflected Method is looked up once, then kept in
                    // ReflectionHelper.methodCache under a fixed integer id and reused on later
                    // calls.
                    Object method = ReflectionHelper.methodCache.get(-1988969826);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionHelper.loadClass(1305, (char) 20249, 41);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] methodName = new Object[1];
                        decodeBytes(b, b1, (byte) (b1 + 1), methodName);
                        method = cls.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                        ReflectionHelper.methodCache.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown inside the call, so the underlying
                    // cause is rethrown when present to keep the original failure visible.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each value is XORed with xorKey combined with the constant mask, and only its
                // low 16 bits survive the char narrowing in the second pass.
                decode[index] = value ^ (xorKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = ds;
                    args[0] = ds;
                    Object method = ReflectionHelper.methodCache.get(2057350650);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionHelper.loadClass(1346, (char) 52502, 43);
                        byte b = (byte) (stringKey[2] - 1);
                        byte b1 = (byte) -b;
                        Object[] methodName = new Object[1];
                        decodeBytes(b, b1, (byte) (b1 + 1), methodName);
                        method = cls.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(2057350650, method);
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

            char[] c = new char[length];
            ds.index = 0;
            while (ds.index < enc.length) {
                // The second pass narrows each long to a char and uses the same reflected step
                // method to advance the index.
                c[ds.index] = (char) (int) decode[ds.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = ds;
                    args[0] = ds;
                    Object method = ReflectionHelper.methodCache.get(2057350650);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionHelper.loadClass(1346, (char) 52502, 43);
                        byte b = (byte) (stringKey[2] - 1);
                        byte b1 = (byte) -b;
                        Object[] methodName = new Object[1];
                        decodeBytes(b, b1, (byte) (b1 + 1), methodName);
                        method = cls.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(2057350650, method);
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
            newstring[0] = new String(c);
        } catch (Throwable thrown) {
            // All failures, checked ones included, leave this method unchanged and are not
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
