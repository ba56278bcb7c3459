/*
 * Shows who viewed the user's profile as a RecyclerView list, with one placeholder row when the
 * list is null or empty. Tapping a row marks it viewed, clears the notification count and opens
 * that person's profile through the fragment tagged for this screen. The menu button opens an
 * overlay fragment whose success callback removes the row. Display strings come from decoded(),
 * which runs a 16-round pair-of-ints block routine whose round helpers are found by reflection and
 * cached.
 */
package co.calvotro.clover.More;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.ModelClasses.ProfileViewsObject;
import co.calvotro.clover.More.view.ViewedYouFragment;
import co.calvotro.clover.More.view.ViewedYouMenuFragment;
import co.calvotro.clover.Profile.view.OthersProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.BlockCipherState;
import unnamed.HiddenMethods;

public class ViewedYouAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Byte deltas that decodeName adds, one per output byte after the first.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int CIPHER_SEED = 229;
    /**
     * Key material; decodeString passes each entry through a reflective transform before using it
     * as round subkeys.
     */
    private static int[] cipherKey = {};
    /**
     * Adapter position of the last tapped row, kept for getSelectedPosition after the profile
     * screen returns.
     */
    private int selectedPosition;
    /**
     * Only the value 2 changes rendering: bindItem then appends the user's count after the name.
     */
    private int sourceType = 0;
    private final int TYPE_ITEM = 100;
    private final int TYPE_EMPTY = 200;
    private LayoutInflater inflater;
    private Context mContext;
    private List<ProfileViewsObject> profiles;
    /**
     * Reference time passed to Utilities.formatMaxLong with each row's timestamp; it stays 0 until
     * setCurrentTime is called, so callers should set it before rows bind.
     */
    private long currentTime;

    public ViewedYouAdapter(Context context, List<ProfileViewsObject> data,int source) {
        this.mContext=context;
        this.inflater=LayoutInflater.from(context);
        this.profiles=data;
        setSourceType(source);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Views are looked up once here and kept in the holder, so binding needs no findViewById;
     * listeners read the position at click time because a recycled holder may sit at a new
     * position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if(viewType==TYPE_ITEM)
        {
            View view=inflater.inflate(R.layout.item_profile_with_menu,viewGroup,false);
            final ItemViewHolder holder=new ItemViewHolder(view);
            holder.badge=view.findViewById(R.id.iv_badge);
            holder.profileImage=view.findViewById(R.id.iv_profile);
            holder.profileText=view.findViewById(R.id.tv_profile);
            holder.timestamp=view.findViewById(R.id.tv_ts);
            holder.profileInfo=view.findViewById(R.id.tv_profile_info);
            holder.menuButton=view.findViewById(R.id.iv_menu);
            holder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    // getAdapterPosition is -1 while a change is pending, and the range check also
                    // rejects positions left stale by removals.
                    int pos=holder.getAdapterPosition();
                    if (pos >= 0 && pos < profiles.size()) {
                        final ProfileViewsObject profileViewsObject = profiles.get(pos);
                        profileViewsObject.setNumber(1);//set item viewed
                        profiles.set(pos, profileViewsObject);
                        notifyItemChanged(pos);
                        Global.getInstance().getNotificationCount().resetCount(0);//reset count
                        String othersProfileId = profileViewsObject.getUser().getAusCode();
                        // Read after notifyItemChanged, which does not move the row, so it matches
                        // pos.
                        selectedPosition=holder.getAdapterPosition();
                        openProfile(othersProfileId);
                    }
                }
            });
            // Only real rows get this listener; the placeholder holder has no menu button.
            holder.menuButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    int pos=holder.getAdapterPosition();
                    if (pos >= 0 && pos < profiles.size()) {
                        showMenu(pos);
                    }
                }
            });
            return holder;
        }
        else
        {
            View view=inflater.inflate(R.layout.item_profile_empty,viewGroup,false);
            EmptyViewHolder holder=new EmptyViewHolder(view);

            holder.emptyImage=view.findViewById(R.id.iv_empty);
            holder.emptyText=view.findViewById(R.id.tv_empty);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder.getItemViewType()==TYPE_ITEM)

        {
            ItemViewHolder itemHolder=(ItemViewHolder)holder;
            // Clearing first stops a recycled holder from keeping an old badge, photo or bio when
            // this row has none.
            resetHolder(itemHolder);
            bindItem(itemHolder,position);


        }
        else
        {
            EmptyViewHolder emptyHolder=(EmptyViewHolder)holder;
            emptyHolder.emptyImage.setImageResource(R.drawable.activity_viewedyou);
            emptyHolder.emptyText.setText("People who viewed your profile\nwill appear here");
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Every position is a real item once the list has data, so the two view types never mix.
        if(profiles!=null && profiles.size()>0)
        {
            return TYPE_ITEM;
        }

        return TYPE_EMPTY;
    }


    /**
     * Returns 1 for an empty list so the placeholder row takes position 0.
     */
    public int getItemCount() {
        if(profiles!=null && profiles.size()>0)
        {
            return profiles.size();
        }
        return 1;
    }

    private static void resetHolder(ItemViewHolder holder)
    {
        holder.badge.setVisibility(View.GONE);
        holder.profileImage.setImageDrawable(null);
        holder.profileText.setText("");
        holder.timestamp.setText("");
        holder.profileInfo.setText("");
    }

    /**
     * The badge shows only while number is not 1, the mark set on click. The bold span always
     * covers just the name part, n, never the appended text.
     */
    private void bindItem(ItemViewHolder holder,int pos)
    {
        final ProfileViewsObject profileView=profiles.get(pos);
        ActivityUser use=profileView.getUser();
        boolean viewed=profileView.getNumber()==1;
        holder.badge.setVisibility(viewed?View.GONE:View.VISIBLE);
        String photo=use.getProfilePhoto();
        PhotoManager.getInstance().loadPhotoSimple(mContext,holder.profileImage,use.getAusCode(),photo);
        long ts=profileView.getBinderValue();
        holder.timestamp.setText(Utilities.formatMaxLong(currentTime,ts));
        boolean canChat=use.getCanChat()==1;
        boolean bolded=canChat;
        String name= use.getName();
        // Names over 19 characters are cut to 17 plus a decoded 3-character suffix: a 25-character
        // name becomes 17 + 3 = 20 characters.
        String n = name.length() > 19 ? new StringBuilder().append(name.substring(0, 17)).append(decoded(new int[]{873513982, 1226700639}, 3)).toString() : name;

        SpannableStringBuilder ssb=new SpannableStringBuilder(n);
        String addString;
        // Users who cannot chat get only the optional count; the green suffix below is for users
        // with getCanChat() == 1.
        if(!bolded)
        {

            if(sourceType==2)
            {

                int count=use.getCount();
                addString = decoded(new int[]{-357420020, -2097956731}, 2);
                ssb.append(addString).append(String.valueOf(count));

            }


            StyleSpan cSpan=new StyleSpan(Typeface.BOLD);
            ssb.setSpan(cSpan,0,n.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.profileText.setText(ssb);

        }
        else
        { if(sourceType==2)
        {int count = use.getCount();
            // With a zero count the separator and number are left out and only the suffix is
            // added.
            if(count>0)
            {
                addString = decoded(new int[]{-357420020, -2097956731}, 2);
                ssb.append(addString).append(String.valueOf(count)).append(decoded(new int[]{}, 7));
            }
            else
            {
                addString = decoded(new int[]{}, 7);
                ssb.append(addString);
            }
        }
        else
        {
            addString = decoded(new int[]{}, 7);
            ssb.append(addString);
        }
            StyleSpan cSpan=new StyleSpan(Typeface.BOLD);
            ssb.setSpan(cSpan,0,n.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // highlight the last occurrence of the appended suffix
            String textString=ssb.toString();
            String suffix = decoded(new int[]{}, 7);
            // lastIndexOf picks the appended copy even if the name itself holds the same text.
            int suffixBegin=textString.lastIndexOf(suffix);
            if(suffixBegin>=0){
                // The span length 7 matches the length passed to decoded for the suffix, so the
                // two must change together.
                int suffixFinish=suffixBegin+7;
                ssb.setSpan(new RelativeSizeSpan(0.6f),suffixBegin,suffixFinish,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.setSpan(new StyleSpan(Typeface.BOLD),suffixBegin,suffixFinish,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.cloverGreen)),suffixBegin,suffixFinish,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.profileText.setText(ssb);

        }

        // Blank or null bios leave the text cleared by resetHolder.
        String bio=use.getBio();
        if(bio!=null && !bio.trim().isEmpty())
        {
            holder.profileInfo.setText(bio);
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The activity starts from the fragment found by tag, so its result comes back to that
     * fragment with request code 502. mContext must be a HomeActivity or the cast throws. If no
     * fragment has the tag, no profile opens.
     */
    private void openProfile(String ausCode) {
        Intent intent=new Intent(mContext,OthersProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(decoded(new int[]{}, 7),ausCode);

        FragmentManager manager=((HomeActivity)mContext).getSupportFragmentManager();
        String tag = decoded(new int[]{}, 14);
        ViewedYouFragment fragment=(ViewedYouFragment)manager.findFragmentByTag(tag);
        if( fragment!=null) {
            fragment.startActivityForResult(intent, 502);
        }
    }


    /**
     * Users without a non-blank aus code get no menu.
     */
    private void showMenu(int pos)
    {
        ActivityUser aus= profiles.get(pos).getUser();
        if(aus!=null && aus.getAusCode()!=null && !aus.getAusCode().trim().isEmpty()) {
            ViewedYouMenuFragment menuFragment = new ViewedYouMenuFragment();
            menuFragment.setUser(aus);
            menuFragment.setCallback(new BaseCallback() {
                @Override
                public void onSuccess() {
                    // pos is the position captured when the menu opened.
                    profiles.remove(pos);
                    // An emptied list still reports one item, the placeholder, so position 0
                    // changes rather than being removed; the view type switches to TYPE_EMPTY on
                    // rebind.
                    if(profiles.isEmpty()) {
                        notifyItemChanged(pos);
                    } else {
                        notifyItemRemoved(pos);
                    }
                    // Rebinds the rows that moved up after the removal.
                    notifyItemRangeChanged(pos,profiles.size());
                }
            });
            FragmentManager fragmentManager=((HomeActivity)mContext).getSupportFragmentManager();
            if(fragmentManager==null) return;
            try
            {
                // The menu fragment is added over home_container and put on the back stack, so
                // Back closes it; the same decoded string serves as tag and back-stack name.
                // Commit errors, such as one after state is saved, are printed and the menu does
                // not show.
                fragmentManager.beginTransaction()
                        .add(R.id.home_container,menuFragment,decoded(new int[]{}, 19))
                        .addToBackStack(decoded(new int[]{}, 19))
                        .commit();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    /**
     * Interning makes repeated decodes of the same literal share one String instance.
     */
    private static String decoded(int[] data, int length)
    {
        Object[] out = new Object[1];
        decodeString(data, length, out);
        return ((String) out[0]).intern();
    }

    // block cipher over pairs of ints; each pair yields four chars
    private static void decodeString(int[] data, int length, Object[] out)
    {
        // The state object holds left, right and the block index that the reflective helpers read
        // and change.
        BlockCipherState state = new BlockCipherState();
        char[] block = new char[4];
        // Each int pair fills four chars, so the buffer holds two chars per int and length then
        // trims it; two ints give 4 chars, and a length of 3 keeps the first 3.
        char[] chars = new char[data.length * 2];
        int[] key = cipherKey;
        if (key != null) {
            key = transformKey(key);
        }
        // The key is transformed twice, once to size subKeys and once as the copy source, so
        // subKeys holds transformed values; the whitening steps below need at least 18 entries.
        int keyLength = key.length;
        int[] subKeys = new int[keyLength];
        int[] source = cipherKey;
        if (source != null) {
            source = transformKey(source);
        }
        System.arraycopy(source, 0, subKeys, 0, keyLength);
        state.index = 0;
        // The loop never changes state.index itself; the call at the end of each block works on
        // the same state object.
        while (state.index < data.length) {
            block[0] = (char) (data[state.index] >> 16);
            block[1] = (char) data[state.index];
            block[2] = (char) (data[state.index + 1] >> 16);
            block[3] = (char) data[state.index + 1];
            // Each 32-bit half is rebuilt from two 16-bit chars, which here gives back the
            // original int.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // Called once before the rounds and once after, so this pair brackets each block.
            BlockCipherState.reverseSubKeys(subKeys);
            // Each round XORs the left half with a subkey, passes it through feistel and the
            // reflective round helper, then swaps the halves.
            for (int round = 0; round < 16; round++) {
                state.left ^= subKeys[round];
                int mixed = BlockCipherState.feistel(state.left);
                int next = (Integer) invokeHidden(172641193, new Object[]{state, mixed, state, state});
                state.left = state.right;
                state.right = next;
            }
            // Undoes the swap from the last round before the final XOR with subkeys 16 and 17.
            int swap = state.left;
            state.left = state.right;
            state.right = swap;
            state.right ^= subKeys[16];
            state.left ^= subKeys[17];
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            BlockCipherState.reverseSubKeys(subKeys);
            // Output lands at index*2, so the index advances two ints per four-char block.
            chars[state.index * 2] = block[0];
            chars[state.index * 2 + 1] = block[1];
            chars[state.index * 2 + 2] = block[2];
            chars[state.index * 2 + 3] = block[3];
            invokeHidden(-1149249803, new Object[]{state, state});
        }
        out[0] = new String(chars, 0, length);
    }

    /**
     * Returns a new array and leaves the caller's key as it is.
     */
    private static int[] transformKey(int[] key)
    {
        int[] result = new int[key.length];
        for (int i = 0; i < key.length; i++) {
            result[i] = (Integer) invokeHidden(343352785, new Object[]{key[i]});
        }
        return result;
    }

    // looks up a method once, caches it and calls it statically
    private static Object invokeHidden(int cacheKey, Object[] args)
    {
        // Each cache key is resolved by reflection once, then served from the shared HiddenMethods
        // cache; the null receiver means each target is static.
        try {
            Object method = HiddenMethods.cache.get(cacheKey);
            if (method == null) {
                method = findHiddenMethod(cacheKey);
                HiddenMethods.cache.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps errors from the target in InvocationTargetException, so the cause
            // is thrown when present, keeping its original type without a throws clause.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    private static Method findHiddenMethod(int cacheKey) throws NoSuchMethodException
    {
        Object[] name = new Object[1];
        // The key picks both the class and the parameter types: one int for the key transform,
        // (Object, int, Object, Object) for the round step, and two Objects for any other key.
        switch (cacheKey) {
            case 343352785:
                return ((Class<?>) HiddenMethods.loadClass(1634, (char) 60460, 64)).getMethod("", int.class);
            case 172641193:
                decodeName((byte) 0, 0, (short) 0, name);
                return ((Class<?>) HiddenMethods.loadClass(632, (char) 3788, 44))
                        .getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
            default:
                decodeName((byte) 0, 1, (short) 0, name);
                return ((Class<?>) HiddenMethods.loadClass(1346, (char) 52502, 43))
                        .getMethod((String) name[0], Object.class, Object.class);
        }
    }

    /**
     * Builds a byte string whose first byte comes from start and each later byte adds one entry of
     * NAME_BYTES.
     */
    private static void decodeName(byte offset, int start, short count, Object[] out)
    {
        int value = start * 3 + 103;
        byte[] source = NAME_BYTES;
        int sourceIndex = 3 - offset * 4;
        // count 0 gives size 1: the loop writes one byte and returns before it reads NAME_BYTES.
        int size = count * 4 + 1;
        byte[] result = new byte[size];
        int last = size - 1;
        int i;
        // When source is null the value jumps ahead by last; with count 0 that adds nothing.
        if (source == null) {
            value += last;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            result[i] = (byte) value;
            int next = i + 1;
            sourceIndex++;
            if (i == last) {
                // This String constructor uses 0 as the high byte of every char, so each byte maps
                // to one char.
                out[0] = new String(result, 0);
                return;
            }
            value += source[sourceIndex];
            i = next;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable pass without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Fields are set in onCreateViewHolder and reset by resetHolder before each bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder{
       View badge;
        AppCompatImageView profileImage;
        AppCompatTextView profileInfo;
        AppCompatTextView profileText;
        TextView timestamp;
        AppCompatImageView menuButton;

        ItemViewHolder(View view){
            super(view);
        }
    }

    /**
     * Used only for the single placeholder row shown when there are no profiles.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder{
        TextView emptyText;
       AppCompatImageView emptyImage;

        EmptyViewHolder(View view){
            super(view);

        }
    }
}
