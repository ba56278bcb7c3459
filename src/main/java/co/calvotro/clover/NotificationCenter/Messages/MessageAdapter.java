/*
 * Shows a list of conversations in a RecyclerView, or one placeholder row when the list is empty.
 * onCreateViewHolder inflates either a profile row or an empty-state row, based on the type
 * getItemViewType returns. For a profile row, onBindViewHolder clears the reused row and bindItem
 * fills it with the first user's photo, a styled name, a relative time and a message preview. A
 * click goes through dispatchOpenConversation to openConversation, which clears the unread count
 * and starts ConversationActivity; a long click goes through dispatchShowMessageMenu to
 * showMessageMenu, which adds a MessageMenuFragment on the back stack. Intent keys, fragment tags
 * and several display strings are built at runtime by decryptString and decryptStringReversed,
 * which call helpers found by reflection and cached in ReflectionCache.methods.
 */
package co.calvotro.clover.NotificationCenter.Messages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.ModelClasses.MessageObject;
import co.calvotro.clover.NotificationCenter.Messages.view.MessageMenuFragment;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.AudioAttributesImplBaseParcelizer;
import unnamed.DecoderState;
import unnamed.ReflectionCache;

/**
 * Keeps the caller's list by reference, so the caller's later edits appear once a notify call
 * rebinds the rows; the adapter itself only changes unread counts on the list's elements.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed key values, set in the static block, that only the two decode routines read:
     * decryptString folds xorKeyLong, xorKeyA and xorKeyChar into every output char, and
     * decryptStringReversed passes xorKeyB to its per-char helper.
     */
    private static long xorKeyLong; private static char xorKeyChar; private static int xorKeyA; private static int xorKeyB;
    /**
     * Shared counters that most methods update; every update takes the sum modulo 128, so both
     * stay in the range 0 to 127.
     */
    private static int opCounter; private static int opIndex;
    /**
     * emptyBytes is the key array that buildLookupName steps through.
     */
    public static final byte[] emptyBytes = {}; public static final int decodeKey;
    /**
     * Counters updated inside the decode loops, always modulo 128, like opCounter and opIndex.
     */
    private static int stepCounter; private static int stepIndex;
    /**
     * Each element must have at least one user, because bindItem and showMessageMenu read
     * getUsers().get(0) and cast it to ActivityUser.
     */
    private List<MessageObject> items;    //Adapter objects
    /**
     * Must be an AppCompatActivity for both click paths, because openConversation and
     * showMessageMenu cast it to one; it is also used for photo loading and the label colour.
     */
    private Context context;

    /**
     * View type codes: 101 marks a conversation row, and 201 marks the single placeholder row
     * shown for an empty list.
     */
    private final int viewTypeItem = 101;
    private final int viewTypeEmpty = 201;
    /**
     * Passed to Utilities.formatMaxLong along with each message timestamp divided by 1000; it
     * stays 0 until setReferenceTime is called.
     */
    private long referenceTime;

    static {
        decodeKey = 241;
        MessageAdapter.stepCounter = 0;
        MessageAdapter.stepIndex = 1;
        MessageAdapter.opCounter = 0;
        MessageAdapter.opIndex = 1;
        MessageAdapter.xorKeyA = 1611774091;
        MessageAdapter.xorKeyB = 1932100738;
        MessageAdapter.xorKeyChar = '\u8b47';
        MessageAdapter.xorKeyLong = -224262475958077301L;
    }

    /**
     * Stores both arguments as given, without copying or null checks.
     */
    public MessageAdapter(Context context, List<MessageObject> items)
    {
        this.context = context;
        this.items = items;
    }

    /**
     * Only stores the value and does not notify, so the times shown change only when rows are
     * bound again.
     */
    public void setReferenceTime(long referenceTime)
    {
        int step = MessageAdapter.opCounter + 5;
        MessageAdapter.opIndex = step % 128;
        this.referenceTime = referenceTime;
        int next = MessageAdapter.opIndex + 69;
        MessageAdapter.opCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The view fields are filled by onCreateViewHolder right after construction, not by the
     * constructor, so they are null until then.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        View badgeView;
        TextView timeText;
        AppCompatImageView profileImage;
        TextView nameText;
        TextView infoText;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Like ItemViewHolder, its view fields are set by onCreateViewHolder after construction.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView emptyImage;
        TextView emptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Any viewType other than viewTypeItem gets the empty-state layout. The listeners read
     * getAdapterPosition when the click happens, so a row that has moved still opens the right
     * conversation; a row that is being removed reports -1, which the range checks in
     * openConversation and showMessageMenu reject.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int step = MessageAdapter.opCounter + 125;
        MessageAdapter.opIndex = step % 128;
        final LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        if (viewType == this.viewTypeItem) {
            final View itemView = inflate.inflate(R.layout.item_profile, parent, false);
            final ItemViewHolder holder = new ItemViewHolder(itemView);
            holder.badgeView = itemView.findViewById(R.id.iv_badge);
            holder.profileImage = itemView.findViewById(R.id.iv_profile);
            holder.nameText = itemView.findViewById(R.id.tv_profile);
            holder.infoText = itemView.findViewById(R.id.tv_profile_info);
            holder.timeText = itemView.findViewById(R.id.tv_ts);
            holder.itemView.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(final View view) {
                    // Hides the badge at once, before openConversation sets the unread count to 0
                    // and asks for a rebind.
                    holder.badgeView.setVisibility(View.GONE);
                    MessageAdapter.dispatchOpenConversation(MessageAdapter.this, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View view) {
                    MessageAdapter.dispatchShowMessageMenu(MessageAdapter.this, holder.getAdapterPosition());
                    // Returning true consumes the long press, so the normal click listener does
                    // not fire as well.
                    return true;
                }
            });
            return holder;
        }
        // Reached for any view type that is not viewTypeItem, which in practice is only the
        // empty-list case.
        final View itemView2 = inflate.inflate(R.layout.item_profile_empty, parent, false);
        final EmptyViewHolder holder2 = new EmptyViewHolder(itemView2);
        holder2.emptyImage = itemView2.findViewById(R.id.iv_empty);
        holder2.emptyText = itemView2.findViewById(R.id.tv_empty);
        int next = MessageAdapter.opIndex + 15;
        MessageAdapter.opCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 73 / 0;
        }
        return holder2;
    }

    /**
     * The view type depends only on whether the list is empty, so the cast below matches the
     * holder that onCreateViewHolder made for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.getItemViewType(position) == this.viewTypeItem) {
            int step = MessageAdapter.opCounter + 23;
            MessageAdapter.opIndex = step % 128;
            final ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            // Clears the recycled row first, because bindItem returns without touching the views
            // for an out-of-range position; that row then shows blank fields instead of data from
            // another conversation.
            resetItemViews(itemViewHolder);
            // Binds by the holder's current adapter position, not by the position argument.
            this.bindItem(itemViewHolder, itemViewHolder.getAdapterPosition());
            return;
        }
        final EmptyViewHolder emptyViewHolder = (EmptyViewHolder)holder;
        // The placeholder always shows the same fixed icon and text; it does not depend on any
        // list data.
        emptyViewHolder.emptyImage.setImageResource(R.drawable.icon_nodata_messages);
        emptyViewHolder.emptyText.setText("Your conversations\nwill appear here");
        int next = MessageAdapter.opCounter + 105;
        MessageAdapter.opIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Clears the photo and all three texts so a recycled row shows nothing left over from the
     * conversation it showed before.
     */
    private static void resetItemViews(final ItemViewHolder itemViewHolder) {
        int step = MessageAdapter.opIndex + 7;
        MessageAdapter.opCounter = step % 128;
        (itemViewHolder.badgeView).setVisibility(step % 2 != 0 ? 79 : 8);
        itemViewHolder.profileImage.setImageDrawable(null);
        itemViewHolder.nameText.setText("");
        itemViewHolder.timeText.setText("");
        itemViewHolder.infoText.setText("");
    }

    /**
     * Does nothing when n is outside 0 to size - 1. Only the first user of the conversation is
     * shown, so group members after index 0 are ignored here.
     */
    private void bindItem(final ItemViewHolder itemViewHolder, final int n) {
        if (n >= 0 && n < this.items.size()) {
            int step = MessageAdapter.opCounter + 79;
            MessageAdapter.opIndex = step % 128;
            final MessageObject messageObject = this.items.get(n);
            final ActivityUser activityUser = (ActivityUser) messageObject.getUsers().get(0);
            final boolean hasUnread;
            // The badge shows only for a positive unread count: a count of 3 makes it VISIBLE, and
            // 0 makes it GONE.
            if (messageObject.getUnreadCount() > 0) {
                int unreadStep = MessageAdapter.opIndex + 113;
                MessageAdapter.opCounter = unreadStep % 128;
                hasUnread = true;
            } else {
                int readStep = MessageAdapter.opCounter + 103;
                MessageAdapter.opIndex = readStep % 128;
                hasUnread = false;
            }
            itemViewHolder.badgeView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
            final String photoUrl = activityUser.getPhotoUrl();
            // The photo request carries the user id together with the URL.
            PhotoManager.getInstance().loadPhotoSimple(this.context, itemViewHolder.profileImage, activityUser.getUserId(), photoUrl);
            itemViewHolder.nameText.setText("");
            String substring = activityUser.getDisplayName();
            // The limit is strict: a 19-character name is kept whole, while a 25-character name
            // keeps its first 17 characters before the suffix is added.
            if (substring.length() > 19) {
                // Long names are cut to 17 characters plus an encoded suffix
                StringBuilder nameBuilder = new StringBuilder().append(substring.substring(0, 17));
                Object[] suffixResult = new Object[1];
                decryptString((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 6020), new char[]{}, new char[]{},
                        -1215203519 - ExpandableListView.getPackedPositionType(0L), new char[]{}, suffixResult);
                substring = nameBuilder.append(((String) suffixResult[0]).intern()).toString();
                int cutStep = MessageAdapter.opCounter + 103;
                MessageAdapter.opIndex = cutStep % 128;
            }
            // Only the exact value 1 counts as validated; 0, 2 or any other value leaves the name
            // without a label.
            final boolean isValidated = activityUser.getIs_validated() == 1;
            final boolean hasBadge;
            if (activityUser.getBadge() == 1) {
                int badgeStep = MessageAdapter.opIndex + 53;
                MessageAdapter.opCounter = badgeStep % 128;
                hasBadge = true;
            } else {
                hasBadge = false;
            }
            // Built on the name that may have been cut, so the span offsets below count from the
            // start of the shortened text.
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(substring);
            // The label is added only when the user is both validated and has badge set to 1.
            if (isValidated) {
                int labelStep = MessageAdapter.opIndex + 103;
                MessageAdapter.opCounter = labelStep % 128;
                if (labelStep % 2 != 0) {
                    int trap = 63 / 0;
                }
                if (hasBadge) {
                    // Appends a 7 character label and styles it small, bold and green
                    Object[] labelResult = new Object[1];
                    decryptStringReversed(6 - (byte) KeyEvent.getModifierMetaStateMask(), false, View.combineMeasuredStates(0, 0) + 155,
                            new char[]{}, Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) + 4, labelResult);
                    spannableStringBuilder.append(((String) labelResult[0]).intern());
                    // lastIndexOf takes the match nearest the end, which is the label just
                    // appended rather than a match inside the name itself.
                    final String text = spannableStringBuilder.toString();
                    Object[] markerResult = new Object[1];
                    decryptStringReversed(7 - (ViewConfiguration.getLongPressTimeout() >> 16), false,
                            155 - (ViewConfiguration.getLongPressTimeout() >> 16), new char[]{},
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5, markerResult);
                    final int labelStart = text.lastIndexOf(((String) markerResult[0]).intern());
                    // When the marker is not found, no span is applied. For a 4-character name the
                    // label starts at 4, so the three spans cover offsets 4 to 11.
                    if (labelStart >= 0) {
                        final int labelEnd = labelStart + 7;
                        // SPAN_INCLUSIVE_INCLUSIVE makes the spans also cover any text later
                        // inserted right at either edge.
                        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.6f), labelStart, labelEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), labelStart, labelEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.cloverGreen)), labelStart, labelEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            itemViewHolder.nameText.setText(spannableStringBuilder);
            // The timestamp is divided by 1000 before it is compared with referenceTime: for
            // example, 1500000 becomes 1500.
            itemViewHolder.timeText.setText(Utilities.formatMaxLong(this.referenceTime, messageObject.getTimestamp() / 1000L));
            // This is the same element as messageObject. A null or whitespace-only message becomes
            // "", so the trim and replace calls below never see null.
            String lastMessage = this.items.get(n).getLastMessage();
            if (lastMessage == null || lastMessage.trim().isEmpty()) {
                lastMessage = "";
            }
            String previewText;
            // The labelled block lets the greeting case break out and skip the text substitution
            // that every other case runs.
            buildInfo: {
                // A system conversation with empty text gets the greeting; a system conversation
                // that has text falls through to the same substitution as ordinary messages.
                if (messageObject.isSystemMessage()) {
                    int systemStep = MessageAdapter.opCounter + 37;
                    MessageAdapter.opIndex = systemStep % 128;
                    if (lastMessage.trim().isEmpty()) {
                        // Empty system conversation: greeting for the current user followed by the tips line
                        Object[] greetingResult = new Object[1];
                        decryptStringReversed((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3, false,
                                155 - View.combineMeasuredStates(0, 0), new char[]{},
                                (ViewConfiguration.getEdgeSlop() >> 16) + 3, greetingResult);
                        // The greeting is the decoded prefix followed by the name
                        // SessionHelper.getName returns.
                        final StringBuilder sb = new StringBuilder(((String) greetingResult[0]).intern())
                                .append(SessionHelper.getName());
                        Object[] separatorResult = new Object[1];
                        decryptString((char) (27238 - Drawable.resolveOpacity(0, 0)), new char[]{'\ua41e', '\ue23d'}, new char[]{},
                                Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), new char[]{}, separatorResult);
                        // The fixed tips sentence is appended after the decoded separator to
                        // finish the preview.
                        previewText = sb.append(((String) separatorResult[0]).intern())
                                .append("Here are a few useful tips to get the most out of Clover:").toString();
                        break buildInfo;
                    }
                }
                // Three rewrites run in order: a decoded placeholder is swapped for the session
                // name, a decoded regular expression is replaced, and a decoded substring is
                // removed.
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] placeholderResult = new Object[1];
                decryptString((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), new char[]{}, new char[]{},
                        Color.red(0), new char[]{}, placeholderResult);
                // String.replace matches literally, so a placeholder containing regex characters
                // is still found as plain text.
                final String withName = lastMessage.replace(((String) placeholderResult[0]).intern(), SessionHelper.getName());
                float pointLength = PointF.length(0.0F, 0.0F);
                Object[] patternResult = new Object[1];
                decryptStringReversed((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 10, false,
                        193 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), new char[]{},
                        7 - (ViewConfiguration.getEdgeSlop() >> 16), patternResult);
                final String pattern = ((String) patternResult[0]).intern();
                Object[] replacementResult = new Object[1];
                decryptString((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 27238), new char[]{'\ua41e', '\ue23d'},
                        new char[]{}, ViewConfiguration.getScrollBarFadeDuration() >> 16, new char[]{}, replacementResult);
                // replaceAll treats the pattern as a regular expression and the replacement as a
                // template in which $ and backslash have special meaning.
                final String replaced = withName.replaceAll(pattern, ((String) replacementResult[0]).intern());
                float complexToFloat1 = TypedValue.complexToFloat(0);
                Object[] stripResult = new Object[1];
                decryptStringReversed((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 7, false,
                        181 - Drawable.resolveOpacity(0, 0), new char[]{}, 1 - TextUtils.lastIndexOf("", '0'), stripResult);
                // Every occurrence of the decoded substring is deleted; when it does not appear,
                // the text is left as it is.
                previewText = replaced.replace(((String) stripResult[0]).intern(), "");
            }
            itemViewHolder.infoText.setText(previewText);
        }
    }

    /**
     * Accepts only positions 0 to size - 1; any other position returns without side effects apart
     * from the counter updates.
     */
    private void openConversation(int position) {
        int step = MessageAdapter.opIndex + 73;
        MessageAdapter.opCounter = step % 128;
        if (position >= 0) {
            int check = MessageAdapter.opIndex + 59;
            MessageAdapter.opCounter = check % 128;
            final boolean outOfRange;
            if (check % 2 != 0) {
                int size = this.items.size();
                int trap = 15 / 0;
                outOfRange = position >= size;
            } else {
                outOfRange = position >= this.items.size();
            }
            if (outOfRange) {
                int exitStep = MessageAdapter.opIndex + 79;
                MessageAdapter.opCounter = exitStep % 128;
                return;
            }
            final MessageObject messageObject = this.items.get(position);
            // The count is cleared before notifyItemChanged, so the rebind reads 0 and hides the
            // badge.
            messageObject.setUnreadCount(0);
            this.notifyItemChanged(position);
            // FLAG_ACTIVITY_SINGLE_TOP reuses a ConversationActivity that is already on top,
            // delivering this intent to its onNewIntent instead of creating a second instance.
            final Intent conversationIntent = new Intent(this.context, ConversationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Object[] keyResult = new Object[1];
            decryptStringReversed(14 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L), true,
                    194 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), new char[]{},
                    2 - (ViewConfiguration.getEdgeSlop() >> 16), keyResult);
            // The conversation id is the only extra, under a key decoded at runtime.
            final Intent intent = conversationIntent.putExtra(((String) keyResult[0]).intern(), messageObject.getConversationId());
            ((AppCompatActivity)this.context).startActivity(intent);
            int startedStep = MessageAdapter.opIndex + 81;
            MessageAdapter.opCounter = startedStep % 128;
        }
        int endStep = MessageAdapter.opIndex + 79;
        MessageAdapter.opCounter = endStep % 128;
    }

    /**
     * Uses the same 0 to size - 1 range check as openConversation; a position outside it does
     * nothing.
     */
    private void showMessageMenu(int n) {
        if (n >= 0) {
            int step = MessageAdapter.opIndex + 93;
            MessageAdapter.opCounter = step % 128;
            if (n < this.items.size()) {
                final FragmentManager supportFragmentManager = ((AppCompatActivity)this.context).getSupportFragmentManager();
                Object[] tagResult = new Object[1];
                decryptString((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 33281), new char[]{}, new char[]{},
                        MotionEvent.axisFromString("") + 1, new char[]{}, tagResult);
                // findFragmentByTag returns null when no fragment has that tag, and then the
                // interactive flag is simply left unchanged.
                final NotificationCenterFragment notificationCenterFragment = (NotificationCenterFragment)supportFragmentManager
                        .findFragmentByTag(((String) tagResult[0]).intern());
                if (notificationCenterFragment != null) {
                    int fragmentStep = MessageAdapter.opCounter + 107;
                    MessageAdapter.opIndex = fragmentStep % 128;
                    // This runs before the transaction, so if the commit later fails the fragment
                    // stays non-interactive.
                    notificationCenterFragment.setInteractive(false);
                }
                // The menu arguments carry the conversation id, the system-message flag and this
                // row position, each under a decoded key.
                final MessageObject messageObject = this.items.get(n);
                final String conversationId = messageObject.getConversationId();
                final Bundle arguments = new Bundle();
                Object[] idKeyResult = new Object[1];
                decryptString((char) (TextUtils.getOffsetAfter("", 0) + 40656), new char[]{}, new char[]{},
                        View.MeasureSpec.getMode(0) + 838527744, new char[]{}, idKeyResult);
                arguments.putString(((String) idKeyResult[0]).intern(), conversationId);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] systemKeyResult = new Object[1];
                decryptString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), new char[]{}, new char[]{},
                        385195198 - Color.rgb(0, 0, 0), new char[]{}, systemKeyResult);
                arguments.putBoolean(((String) systemKeyResult[0]).intern(), messageObject.isSystemMessage());
                int positionKeyLength = 17 - TextUtils.indexOf("", "");
                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                Object[] positionKeyResult = new Object[1];
                decryptStringReversed(positionKeyLength, false, (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 193,
                        new char[]{}, 6 - View.combineMeasuredStates(0, 0), positionKeyResult);
                // The position lets the menu refer back to this row.
                arguments.putInt(((String) positionKeyResult[0]).intern(), n);
                final MessageMenuFragment messageMenuFragment = new MessageMenuFragment();
                // The user object is passed directly, not through the Bundle.
                messageMenuFragment.setUser((ActivityUser)messageObject.getUsers().get(0));
                messageMenuFragment.setArguments(arguments);
                // Any exception from building or committing the transaction is printed and
                // swallowed, so the menu simply does not appear.
                try {
                    final FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    Object[] menuTagResult = new Object[1];
                    decryptStringReversed(KeyEvent.normalizeMetaState(0) + 32, true, 185 - (android.os.Process.myPid() >> 22),
                            new char[]{}, ImageFormat.getBitsPerPixel(0) + 32, menuTagResult);
                    // Added into R.id.home_container under a decoded tag; addToBackStack means
                    // Back removes the menu.
                    final FragmentTransaction added = beginTransaction.add(R.id.home_container, messageMenuFragment,
                            ((String) menuTagResult[0]).intern());
                    Object[] backStackResult = new Object[1];
                    decryptStringReversed(View.getDefaultSize(0, 0) + 32, true, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 185,
                            new char[]{}, KeyEvent.keyCodeFromString("") + 31, backStackResult);
                    added.addToBackStack(((String) backStackResult[0]).intern()).commit();
                }
                catch (final Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * The argument is really a position and is ignored: while the list has items every row is
     * viewTypeItem, and an empty list yields viewTypeEmpty for its single row.
     */
    @Override
    public int getItemViewType(int viewType) {
        if (this.items.size() > 0) {
            int step = MessageAdapter.opCounter + 7;
            MessageAdapter.opIndex = step % 128;
            return this.viewTypeItem;
        }
        int step = MessageAdapter.opCounter + 59;
        MessageAdapter.opIndex = step % 128;
        return this.viewTypeEmpty;
    }

    /**
     * An empty list reports 1 so the placeholder row exists; otherwise the count is the list size,
     * so 0 items give 1 and 5 items give 5.
     */
    @Override
    public int getItemCount() {
        int step = MessageAdapter.opCounter + 59;
        MessageAdapter.opIndex = step % 128;
        final int size2;
        if (step % 2 != 0) {
            size2 = this.items.size();
            if (size2 <= 0) {
                return 1;
            }
        } else {
            size2 = this.items.size();
            int trap = 95 / 0;
            if (size2 <= 0) {
                return 1;
            }
        }
        int next = MessageAdapter.opCounter + 25;
        MessageAdapter.opIndex = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return size2;
    }

    // Decodes an obfuscated string through reflectively loaded helpers; the result is stored in array4[0]
    private static void decryptString(final char c, final char[] array, final char[] array2, final int n, final char[] array3, final Object[] array4) {
        try {
            // State object whose asBinder field serves as the loop index; the helpers update its
            // ICustomTabsCallback field, which is read after each step.
            final AudioAttributesImplBaseParcelizer audioAttributesImplBaseParcelizer = new AudioAttributesImplBaseParcelizer();
            final int keyLength = array3.length;
            final char[] array5 = new char[keyLength];
            final int tableLength = array2.length;
            final char[] array6 = new char[tableLength];
            // Works on copies, so the caller's key and table arrays are never changed.
            System.arraycopy(array3, 0, array5, 0, keyLength);
            System.arraycopy(array2, 0, array6, 0, tableLength);
            array5[0] ^= c;
            array6[2] += (char)n;
            // The output has one char per char of array, so an empty array gives an empty string.
            final int length = array.length;
            final char[] array7 = new char[length];
            audioAttributesImplBaseParcelizer.asBinder = 0;
            while (audioAttributesImplBaseParcelizer.asBinder < length) {
                int loopStep = stepCounter + 35;
                stepIndex = loopStep % 128;
                int intValue;
                try {
                    Object[] args = {audioAttributesImplBaseParcelizer};
                    // Each helper is looked up once by its integer id: the first call loads the
                    // class through ReflectionCache.loadClass, resolves the method and caches it,
                    // and later calls reuse the cached Method.
                    Object method = ReflectionCache.methods.get(-178979811);
                    if (method == null) {
                        int classId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1176;
                        char classKey = (char) KeyEvent.normalizeMetaState(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                43 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] nameResult = new Object[1];
                        buildLookupName(b, b1, (byte) (b1 - 1), nameResult);
                        method = type.getMethod((String) nameResult[0], Object.class);
                        ReflectionCache.methods.put(-178979811, method);
                    }
                    // A null receiver means the helper is invoked as a static method.
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the InvocationTargetException, so the exception the helper itself
                    // threw is the one that propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue1;
                try {
                    Object[] args = {audioAttributesImplBaseParcelizer};
                    Object method = ReflectionCache.methods.get(1019122579);
                    if (method == null) {
                        int classId = Gravity.getAbsoluteGravity(0, 0) + 1135;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) (-1 - Long.compare(packedPositionForChild, 0L)),
                                1 - Color.alpha(0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameResult = new Object[1];
                        buildLookupName(b, b1, (byte) b1, nameResult);
                        method = type.getMethod((String) nameResult[0], Object.class);
                        ReflectionCache.methods.put(1019122579, method);
                    }
                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key slot cycles through the first four entries by asBinder % 4: for example,
                // index 5 uses slot 1.
                int mixed = array5[audioAttributesImplBaseParcelizer.asBinder % 4] * 32718;
                char tableChar = array6[intValue];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixed;
                    args[0] = audioAttributesImplBaseParcelizer;
                    Object method = ReflectionCache.methods.get(1892419394);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 1586,
                                (char) (48117 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                Color.red(0) + 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 2);
                        Object[] nameResult = new Object[1];
                        buildLookupName(b, b1, (byte) (b1 - 2), nameResult);
                        method = type.getMethod((String) nameResult[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixed2 = array5[intValue1] * 32718;
                char tableChar2 = array6[intValue];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableChar2;
                    args[0] = mixed2;
                    Object method = ReflectionCache.methods.get(554253936);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(1842
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (TextUtils.getTrimmedLength("") + 42938),
                                64 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(554253936, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing the helper results back into the table and key makes each output char
                // depend on all the earlier iterations.
                array6[intValue1] = charValue;
                array5[intValue1] = audioAttributesImplBaseParcelizer.ICustomTabsCallback;
                int index = audioAttributesImplBaseParcelizer.asBinder;
                char c3 = array[audioAttributesImplBaseParcelizer.asBinder];
                // The result is the updated key char XOR the input char XOR the three fixed key
                // fields, cut down to 16 bits.
                array7[index] = (char) (int) (array5[intValue1] ^ c3 ^ (xorKeyLong ^ 0xfce342776011b88bL)
                        ^ (int) (xorKeyA ^ 0xfce342776011b88bL)
                        ^ (char) (int) (xorKeyChar ^ 0xfce342776011b88bL));
                audioAttributesImplBaseParcelizer.asBinder++;
                int endStep = stepCounter + 109;
                stepIndex = endStep % 128;
            }
            array4[0] = new String(array7);
        } catch (Throwable thrown) {
            // Any failure is thrown on unchanged through rethrow, checked exceptions included,
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string by offset, optional rotation and optional reversal; the result is stored in array2[0]
    private static void decryptStringReversed(final int n, final boolean b, final int n2, final char[] array, final int n3, final Object[] array2) {
        try {
            final DecoderState class1 = new DecoderState();
            // The output length is n, and array is read at indexes 0 to n - 1, so it must hold at
            // least n chars.
            char[] array3 = new char[n];
            class1.index = 0;
            while (class1.index < n) {
                class1.current = array[class1.index];
                // Each char is shifted by the offset n2 and then replaced by the helper's result
                // for it combined with xorKeyB.
                array3[class1.index] = (char)(n2 + class1.current);
                final int index = class1.index;
                final char ch = array3[index];
                final int key = xorKeyB;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) ch;
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 1739,
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 1012),
                                TextUtils.indexOf("", '0', 0) + 63)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                array3[index] = charValue;
                // The loop body never increments class1.index itself, so the loop ends only
                // because this helper advances the shared state object.
                try {
                    Object[] args = new Object[2];
                    args[1] = class1;
                    args[0] = class1;
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(1541
                                - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
                                (char) (30485 - ExpandableListView.getPackedPositionGroup(0L)),
                                TextUtils.getOffsetBefore("", 0) + 1);
                        byte lookupByte = (byte) 0;
                        Object[] nameResult = new Object[1];
                        buildLookupName(lookupByte, (byte) (lookupByte | 6), lookupByte, nameResult);
                        method = type.getMethod((String) nameResult[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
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
            // Rotates left by n3: with n = 5 and n3 = 2, "abcde" becomes "cdeab". An n3 greater
            // than n would make arraycopy throw.
            if (n3 > 0) {
                int rotateStep = stepCounter + 95;
                stepIndex = rotateStep % 128;
                class1.shift = n3;
                final char[] array5 = new char[n];
                System.arraycopy(array3, 0, array5, 0, n);
                System.arraycopy(array5, 0, array3, n - class1.shift, class1.shift);
                System.arraycopy(array5, class1.shift, array3, 0, n - class1.shift);
            }
            // Reverses the chars, so "cdeab" becomes "baedc"; as in the first loop, the helper
            // call is what advances class1.index.
            if (b) {
                final char[] array6 = new char[n];
                class1.index = 0;
                while (class1.index < n) {
                    array6[class1.index] = array3[n - class1.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = class1;
                        args[0] = class1;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(1540 - View.MeasureSpec.getMode(0),
                                    (char) (30485 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 1);
                            byte lookupByte = (byte) 0;
                            Object[] nameResult = new Object[1];
                            buildLookupName(lookupByte, (byte) (lookupByte | 6), lookupByte, nameResult);
                            method = type.getMethod((String) nameResult[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, method);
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
                int reverseStep = stepCounter + 17;
                stepIndex = reverseStep % 128;
                array3 = array6;
            }
            array2[0] = new String(array3);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Static entry point used by the click listener; the only work it does besides counter updates
     * is calling openConversation.
     */
    static void dispatchOpenConversation(MessageAdapter messageAdapter, int n) {
        int step = MessageAdapter.opCounter + 29;
        MessageAdapter.opIndex = step % 128;
        messageAdapter.openConversation(n);
        int next = MessageAdapter.opCounter + 79;
        MessageAdapter.opIndex = next % 128;
    }

    /**
     * Static entry point used by the long-click listener to reach showMessageMenu.
     */
    static void dispatchShowMessageMenu(MessageAdapter messageAdapter, int n) {
        int step = MessageAdapter.opIndex + 99;
        MessageAdapter.opCounter = step % 128;
        boolean b = step % 2 != 0;
        messageAdapter.showMessageMenu(n);
        if (b) {
            int length = ((Object[]) null).length;
        }
        int next = MessageAdapter.opIndex + 51;
        MessageAdapter.opCounter = next % 128;
    }

    // Builds the name of a reflectively looked up method from the key bytes
    private static void buildLookupName(short s, int i, byte b, Object[] os) {
        int keyIndex = 3 - s * 4;
        int length = 1 - b * 4;
        int value = i + 98;
        byte[] key = emptyBytes;
        byte[] out = new byte[length];
        int last = length - 1;
        int position;
        if (key == null) {
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            keyIndex++;
            out[position] = (byte) value;
            if (position == last) {
                os[0] = new String(out, 0);
                return;
            }
            position++;
            value += key[keyIndex];
        }
    }

    /**
     * The unchecked cast is erased at runtime, so the original throwable propagates as it is; the
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }
}
