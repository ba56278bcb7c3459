/*
 * Renders a chat conversation in a RecyclerView from one shared list that mixes Message entries
 * (and their OutgoingMessage subclass), Date headers, UnsentMessage and FailUploadMessage items.
 * getItemViewType maps each entry to a view-type number from its class, its sender and its numeric
 * type code; onCreateViewHolder inflates and sizes a layout for that number; onBindViewHolder
 * fills the row and wires its taps. Audio playback state (mediaPlayer, isPlaying, isPaused,
 * playingPosition, playingHolder) is shared by the play and pause handlers and the threadTask loop
 * that moves the progress line. Upload state (uploadingPosition, with 99999999 meaning none) is
 * shared by updateUploadState and the progress callbacks it installs on the hosting
 * LaunchedMessageActivity. refreshItems sets lastOwnPosition, which binding uses to choose the one
 * row that shows a read or delivered icon.
 */
package co.calvotro.clover.NotificationCenter.Messages;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import co.calvotro.clover.Activity.MoreProfileEditActivities.InterestPickerActivity;
import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditManagePhotosActivity;
import co.calvotro.clover.Activity.TwentyQuestionsActivity;
import co.calvotro.clover.Activity.WebViewActivity;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.VisualizerView;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.ModelClasses.FailUploadMessage;
import co.calvotro.clover.ModelClasses.Giphy;
import co.calvotro.clover.ModelClasses.Message;
import co.calvotro.clover.ModelClasses.OutgoingMessage;
import co.calvotro.clover.ModelClasses.UnsentMessage;
import co.calvotro.clover.More.view.SuccessStoryWebActivity;
import co.calvotro.clover.NotificationCenter.Messages.view.LaunchedMessageActivity;
import co.calvotro.clover.NotificationCenter.Messages.view.MessagePhotoActivity;
import co.calvotro.clover.NotificationCenter.Messages.view.MessageVideoActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.SuccessStory.SuccessStoryShareDetailsActivity;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.ImageLoader.LoadImage;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

/**
 * Declared on the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain
 * RecyclerView.ViewHolder and casts it to the nested ViewHolder, the only holder class
 * onCreateViewHolder creates.
 */
public class MessageListAdapter extends RecyclerView.Adapter {

    /**
     * Receives taps on unsent text rows, along with the bound position and the UnsentMessage.
     * While this is null, those taps do nothing.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Set to true when an audio message starts playing and back to false by the completion
     * listener. Pausing leaves it true and sets isPaused instead, which is how the play button
     * tells a resume apart from a fresh start.
     */
    public boolean isPlaying = false;
    boolean isPaused = false;
    /**
     * Built with no Looper argument, so it is bound to the Looper of the thread that constructs
     * the adapter. threadTask reposts itself through this handler every 10 ms.
     */
    Handler handler = new Handler();

    /**
     * Replaced by a new instance whenever a different audio row is played. The previous instance
     * is reset first. Read by threadTask and by binding to place the progress line.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Adapter position of the audio row that mediaPlayer was last prepared for, or -1 before any
     * row has been played. It keeps its value after playback completes, so a later tap on the same
     * row replays it without preparing a new player.
     */
    public int playingPosition = -1;
    /**
     * The position of the newest own message, set by refreshItems. -1 until a message is
     * found.
     */
    int lastOwnPosition = -1;
    /**
     * Updated to the list size inside upload progress callbacks whenever the size has changed
     * since the last callback.
     */
    int previousCount = -1;
    /**
     * 99999999 is the sentinel for "no upload in progress"; any other value is the adapter
     * position whose upload callback is currently installed. Upload callbacks read the item at
     * this index when they fire, and addDateHeader adds one to it when a header is inserted above
     * it.
     */
    public int uploadingPosition = 99999999;
    /** Items inserted above the first page, counted by the activity as it prepends older pages. */
    public int prependedCount;
    boolean loadingMore = false;
    boolean hasScrolled = false;
    double lastOffset = -1.0;
    LayoutInflater inflater;
    /**
     * Holds the caller's own list, not a copy. Entries can be Message, Date, UnsentMessage or
     * FailUploadMessage. The adapter changes this list itself: a GIF resend removes a row, and
     * addDateHeader inserts at index 0.
     */
    ArrayList messages;
    Context context;

    /**
     * Id of the newest message the other side has read. On the row at lastOwnPosition, a match
     * with that message's id shows the read icon; otherwise the delivered icon is shown.
     */
    public String readMessageId;

    /**
     * A single update listener reused by every upload-progress animation. It is created lazily,
     * and its view is repointed at whichever holder currently shows the upload.
     */
    private ViewHolderAnimator animator;
    /**
     * One holder class serves every view type. Each branch of onCreateViewHolder fills only the
     * fields its layout uses, and the others stay null. For example, an incoming text holder (type
     * 1) has only textView set, so binding code must touch only the fields that match the row's
     * type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView timeStamp, textView, titleText, headerText, bodyText;
        ImageView photo, giftImage, thumbNail, gifImage;
        ImageView uploadProgressMask;
        RelativeLayout playButtonContainer, playContainer;
        RelativeLayout timeLineContainer;
        VisualizerView visualizer;

        boolean selected = false;
        LinearLayout progressLine;
        CloverProgressBar progressBar;
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
    /**
     * Builds a holder for a type number from getItemViewType. Five LayoutParams objects are
     * created fresh on every call, and each branch uses at most one of them, so margins and rules
     * set here never leak between rows. Type codes: 0 date, 1/2 text in/out, 3/4 photo in/out, 5/6
     * audio in/out, 7/8 video in/out, 9/10 gift in/out, 11 system, 13/12 GIF in/out.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;

        RelativeLayout.LayoutParams incomingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams outgoingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Photo and video boxes are 66% of the screen width minus 8dp, and 192dp tall. For
        // example, on a 1080px-wide screen at density 3, (int)(1080 * 0.66) = 712, minus 24px
        // gives 688px.
        RelativeLayout.LayoutParams photoParam = new RelativeLayout.LayoutParams((int) (Utilities.getScreenWidth(context) * 0.66) - UtilMethods.dpToPx(8), UtilMethods.dipToPixels(context,192));
        // Fixed 224x46dp box for the audio player. Both audio branches build their own fresh copy
        // before setting margins.
        RelativeLayout.LayoutParams photoParamOutgoing = new RelativeLayout.LayoutParams(UtilMethods.dpToPx(224), UtilMethods.dpToPx(46));
        RelativeLayout.LayoutParams giftParam = new RelativeLayout.LayoutParams(UtilMethods.dpToPx(100), UtilMethods.dpToPx(100));
        View view;
        if (viewType == 0) {
            // Inflated with a null root, so the root's layout attributes in the XML are not
            // applied. This is why the branches set margins and alignment in code on inner views.
            view = inflater.inflate(R.layout.item_message_time_stamp, null);
            holder = new ViewHolder(view);

            holder.timeStamp = (TextView) view.findViewById(R.id.time_stamp);
            // Centres the date label, with 16dp of space above and below it.
            incomingParams.setMargins(0, UtilMethods.dpToPx(16), 0, UtilMethods.dpToPx(16));
            incomingParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            holder.timeStamp.setLayoutParams(incomingParams);
        }
        else if (viewType == 1) { // incoming text
            view = inflater.inflate(R.layout.item_message_text_incoming, null);
            holder = new ViewHolder(view);

            holder.textView = (TextView) view.findViewById(R.id.text_income);
            // Incoming bubbles get 12dp on the left and 60dp on the right, which keeps them off
            // the far edge of the screen.
            incomingParams.setMargins(UtilMethods.dpToPx(12), UtilMethods.dpToPx(8), UtilMethods.dpToPx(60), 0);
            holder.textView.setLayoutParams(incomingParams);
        } else if (viewType == 2) { // outgoing text
            view = inflater.inflate(R.layout.item_message_text_outgoing, null);
            holder = new ViewHolder(view);

            holder.textView = (TextView) view.findViewById(R.id.text_outgoing);
            // Outgoing bubbles mirror the incoming ones: aligned to the right with a 12dp right
            // margin. The params go on message_container, so any status icons inside that
            // container move along with the text.
            outgoingParams.setMargins(0, UtilMethods.dpToPx(8), UtilMethods.dpToPx(12), 0);
            outgoingParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            RelativeLayout messageContainer = (RelativeLayout) view.findViewById(R.id.message_container);
            messageContainer.setLayoutParams(outgoingParams);

        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.item_message_photo, null);
            holder = new ViewHolder(view);

            holder.photo = (ImageView) view.findViewById(R.id.photo);
            holder.uploadProgressMask = (ImageView) view.findViewById(R.id.upload_progress_mask);

            // The incoming photo is placed 12dp from the left, and the params are applied to the
            // ImageView itself.
            photoParam.setMargins(UtilMethods.dpToPx(12), UtilMethods.dpToPx(8), 0, 0);
            holder.photo.setLayoutParams(photoParam);
        }
        else if (viewType == 4) {
            view = inflater.inflate(R.layout.item_message_photo_outgoing, null);
            holder = new ViewHolder(view);

            holder.photo = (ImageView) view.findViewById(R.id.photo);
            holder.uploadProgressMask = (ImageView) view.findViewById(R.id.upload_progress_mask);

            // For outgoing photos the same size params are aligned right and applied to
            // sub_container rather than to the ImageView. This lets the upload mask inside the
            // container share the photo's box.
            photoParam.setMargins(0, UtilMethods.dpToPx(8), UtilMethods.dpToPx(12), 0);
            photoParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            View photoContainer = view.findViewById(R.id.sub_container);
            photoContainer.setLayoutParams(photoParam);

        }
        else if (viewType == 5) {
            view = inflater.inflate(R.layout.item_message_audio_incoming, null);
            holder = new ViewHolder(view);

            holder.playButtonContainer = (RelativeLayout) view.findViewById(R.id.play_button_container);
            holder.playContainer = (RelativeLayout) view.findViewById(R.id.play_container);

            holder.progressLine = (LinearLayout) view.findViewById(R.id.progress_line);
            holder.timeLineContainer = (RelativeLayout) view.findViewById(R.id.time_line_container);
            holder.visualizer = (VisualizerView) view.findViewById(R.id.vs_audio);

            // Replaces the params built above with a new object before adding margins. Each audio
            // branch therefore starts without any rule left over from another branch.
            photoParamOutgoing = new RelativeLayout.LayoutParams(UtilMethods.dpToPx(224), UtilMethods.dpToPx(46));
            photoParamOutgoing.setMargins(UtilMethods.dpToPx(12), UtilMethods.dpToPx(8), 0, 0);
            View photoContainer = view.findViewById(R.id.play_container);
            photoContainer.setLayoutParams(photoParamOutgoing);

        } else if (viewType == 6) {
            view = inflater.inflate(R.layout.item_message_audio_outgoing, null);
            holder = new ViewHolder(view);

            holder.playButtonContainer = (RelativeLayout) view.findViewById(R.id.play_button_container);
            holder.playContainer = (RelativeLayout) view.findViewById(R.id.play_container);
            holder.progressLine = (LinearLayout) view.findViewById(R.id.progress_line);
            holder.timeLineContainer = (RelativeLayout) view.findViewById(R.id.time_line_container);
            holder.visualizer = (VisualizerView) view.findViewById(R.id.vs_audio);

            photoParamOutgoing = new RelativeLayout.LayoutParams(UtilMethods.dpToPx(224), UtilMethods.dpToPx(46));
            photoParamOutgoing.setMargins(0, UtilMethods.dpToPx(8), UtilMethods.dpToPx(12), 0);
            // Only the outgoing audio box is aligned to the parent's right edge. The incoming box
            // keeps a 12dp left margin.
            photoParamOutgoing.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            View photoContainer = view.findViewById(R.id.play_container);
            photoContainer.setLayoutParams(photoParamOutgoing);

        } else if (viewType == 7) {
            view = inflater.inflate(R.layout.item_message_video, null);
            holder = new ViewHolder(view);

            holder.thumbNail = (ImageView) view.findViewById(R.id.thumb_nail);
            holder.uploadProgressMask = (ImageView) view.findViewById(R.id.upload_progress_mask);

            photoParam.setMargins(UtilMethods.dpToPx(12), UtilMethods.dpToPx(8), 0, 0);
            // Unlike the other branches, the incoming video layout receives photoParam on its root
            // view rather than on an inner container.
            view.setLayoutParams(photoParam);

        }
        else if (viewType == 8) {
            view = inflater.inflate(R.layout.item_message_video_outgoing, null);
            holder = new ViewHolder(view);

            holder.thumbNail = (ImageView) view.findViewById(R.id.thumb_nail);
            holder.uploadProgressMask = (ImageView) view.findViewById(R.id.upload_progress_mask);

            photoParam.setMargins(0, UtilMethods.dpToPx(8), UtilMethods.dpToPx(12), 0);
            photoParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Outgoing video sizes rl_thumbnail_container, so the thumbnail and its upload mask
            // are right-aligned together.
            RelativeLayout videoContainer = (RelativeLayout) view.findViewById(R.id.rl_thumbnail_container);
            videoContainer.setLayoutParams(photoParam);

        }
        else if (viewType == 9) {
            view = inflater.inflate(R.layout.item_message_gift_incoming, null);
            holder = new ViewHolder(view);

            holder.giftImage = (ImageView) view.findViewById(R.id.image);

            giftParam.setMargins(UtilMethods.dpToPx(12), UtilMethods.dpToPx(8), 0, 0);
            // Gifts are shown as fixed 100x100dp images.
            holder.giftImage.setLayoutParams(giftParam);
        }
        else if (viewType == 10) {
            view = inflater.inflate(R.layout.item_message_gift_outgoing, null);
            holder = new ViewHolder(view);

            holder.giftImage = (ImageView) view.findViewById(R.id.image);

            giftParam.setMargins(0, UtilMethods.dpToPx(8), UtilMethods.dpToPx(12), 0);
            giftParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            View giftContainer = view.findViewById(R.id.gift_container);
            giftContainer.setLayoutParams(giftParam);

        }
        else if (viewType == 11) {
            // System and GIF rows are inflated against the parent without attaching to it. The
            // root's XML layout params are therefore kept, and no params are set in code for them.
            view = inflater.inflate(R.layout.item_message_system, parent, false);
            holder = new ViewHolder(view);

            holder.titleText = (TextView) view.findViewById(R.id.title);
            holder.headerText = (TextView) view.findViewById(R.id.header);
            holder.bodyText = (TextView) view.findViewById(R.id.body);
        }
        else if (viewType == 13) {
            // View type 13 is the incoming GIF layout and 12 is the outgoing one. Their numbers
            // are in the reverse order of the other in/out pairs.
            view = inflater.inflate(R.layout.item_message_gif_incoming, parent, false);
            holder = new ViewHolder(view);
            holder.gifImage = (ImageView) view.findViewById(R.id.gifImageView);
            holder.progressBar = (CloverProgressBar) view.findViewById(R.id.gif_progress);
        }
        else if (viewType == 12) {
            view = inflater.inflate(R.layout.item_message_gif_outgoing, parent, false);
            holder = new ViewHolder(view);
            holder.gifImage = (ImageView) view.findViewById(R.id.gifImageView);
            holder.progressBar = (CloverProgressBar) view.findViewById(R.id.gif_progress);
        }

        // Any type number not handled above, including the -1 that getItemViewType returns for
        // unmatched entries, leaves holder null.
        return holder;
    }

    /**
     * Bound to the context's main Looper. threadTask computes the progress offset and then posts
     * the progressLine move through this handler so the view changes on the main thread.
     */
    Handler mainHandler;
    /**
     * One animator shared by every upload-progress step. Each step sets new int values, a 125 ms
     * duration and restarts it, so a new step replaces any step still running.
     */
    final ValueAnimator valueAnimator = new ValueAnimator();
    MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    Random random = new Random();
    /**
     * Stores a reference to the caller's list. Changes the caller makes to that list appear in the
     * rows once a notify method is called.
     */
    public MessageListAdapter(final Context context, final ArrayList messages) {

        this.context = context;
        inflater = LayoutInflater.from(context);

        this.messages = messages;

        // The main-Looper handler is taken from the context here, so the constructor needs a
        // non-null context.
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Chooses the layout number from the entry's class. For a Message, the producer's user id is
     * compared with the session user id to pick the outgoing or incoming variant, and the type
     * string (which must parse as an integer) picks the media kind. Date gives 0. UnsentMessage
     * type 0 reuses the outgoing text layout, and type 2 reuses the outgoing video layout. Any
     * other combination, such as an outgoing type 3 or an unknown class, returns -1. Example: a
     * message sent by the session user with type "6" returns 4, which is
     * item_message_photo_outgoing.
     */
    @Override
    public int getItemViewType(int position) {

        if (messages.get(position) instanceof Message) {
            Message message = (Message) messages.get(position);
            if (message.getProducer().getUser_id().equals(SessionHelper.getUserId())) {

                // Outgoing mapping: type 1 video is 8, 6 photo is 4, 4 audio is 6, 2 text is 2, 5
                // gift is 10, 8 GIF is 12. Type 3 (system) has no outgoing case and falls through
                // to -1.
                switch (Integer.valueOf(message.getType())) {
                    case 1:
                        return 8;
                    case 6:
                        return 4;
                    case 4: // audio outgoing
                        return 6;
                    case 2:
                        return 2;
                    case 5:
                        return 10;
                    case 8:
                        return 12;
                }
            } else {

                // Incoming mapping: 1 is 7, 6 is 3, 4 is 5, 2 is 1, 5 is 9, 3 is 11 (system), 8 is
                // 13.
                switch (Integer.valueOf(message.getType())) {
                    case 1:
                        return 7;
                    case 6:
                        return 3;
                    case 4: //audio incoming...
                        return 5;
                    case 2:
                        return 1;
                    case 5:
                        return 9;
                    case 3:
                        return 11;
                    case 8:
                        return 13;
                }
            }
        } else if (messages.get(position) instanceof Date) {
            return 0;
        } else if (messages.get(position) instanceof UnsentMessage) {
            switch (((UnsentMessage)messages.get(position)).getType()) {
                case 0:
                    return 2;
                case 2:
                    return 8;
            }
        }

        return -1;

    }

    /**
     * Binds by class, tested in this order: FailUploadMessage, then Message (dispatched on its
     * type code), Date, and UnsentMessage. The row is filled from the entry at
     * holder.getAdapterPosition() rather than from the position argument. Every click listener
     * created here captures that position and reads the list again when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, final int position) {
        final ViewHolder holder = (ViewHolder)holder2;
        // Listeners below capture this value, so a tap acts on the index the row had when it was
        // bound. If items are inserted above the row later without a rebind, the tap refers to the
        // old index.
        final int adapterPosition = holder.getAdapterPosition();
        // Records whether the text row ended up with the "20 questions" tap handler, so the
        // outgoing text path knows whether to clear the listener.
        boolean hasClickable = true;

        if (messages.get(adapterPosition) instanceof FailUploadMessage) {
            if (holder != null && holder.itemView != null) {
                // A failed upload shows the not-delivered icon and hides the delivered one. Both
                // ids must exist in the layout used for this row.
                holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.message_not_delivered).setVisibility(View.VISIBLE);
            }
            final FailUploadMessage message = (FailUploadMessage) messages.get(adapterPosition);

            // Type 1 (video), 6 (photo) and 8 (GIF) are handled. Any other type code leaves the
            // row's media untouched apart from the status icons.
            switch (Integer.parseInt(message.getType())) {

                case 1:

                    LoadImage.loadImageAfterCheckingTag(context, message.getThumb_url(), holder.thumbNail);
                    // The mask is reset to x = 0 and tagged "uploading", so it covers the whole
                    // thumbnail and marks the row as not yet sent. A tap asks the activity to
                    // retry the upload at this position.
                    holder.uploadProgressMask.setVisibility(View.VISIBLE);
                    holder.uploadProgressMask.setX(0);
                    holder.uploadProgressMask.setTag("uploading");
                    holder.thumbNail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (MessageListAdapter.this.context instanceof LaunchedMessageActivity) {
                                ((LaunchedMessageActivity) context).retryFailedUpload(adapterPosition);
                            }
                        }
                    });
                    break;
                case 6:
                    // Photo variant of the failed-upload row. It uses the same full mask, and a
                    // tap on the photo retries the upload.
                    LoadImage.loadImageAfterCheckingTag(context, message.getPhoto_url(), holder.photo);
                    holder.uploadProgressMask.setVisibility(View.VISIBLE);
                    holder.uploadProgressMask.setX(0);
                    holder.uploadProgressMask.setTag("uploading");
                    holder.photo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (MessageListAdapter.this.context instanceof LaunchedMessageActivity) {
                                ((LaunchedMessageActivity) context).retryFailedUpload(adapterPosition);
                            }
                        }
                    });
                    break;
                case 8:

                    // The GIF height follows the GIF's aspect ratio at 66% of the screen width.
                    // Example: width 712 with a 480x270 GIF gives 712 * 270 / 480 = 400.5,
                    // truncated to 400px. If either stored dimension is 0 or less, the height
                    // falls back to WRAP_CONTENT.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)holder.gifImage.getLayoutParams();
                    int width = (int) (Utilities.getScreenWidth(context) * 0.66);
                    if (message.getGif_height() > 0 && message.getGif_width() > 0 ) {

                        params.height = (int) (width * ((double) message.getGif_height() / (double) message.getGif_width()));
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    holder.gifImage.setLayoutParams(params);

                    // The medium rendition is preferred. TextUtils.isEmpty also accepts null, so a
                    // missing medium URL falls back to the full GIF URL.
                    String image_url = message.getGif_medium_url();
                    if (TextUtils.isEmpty(image_url))
                        image_url = message.getGif_url();

                    // Both callbacks return false, so Glide still puts the loaded resource into
                    // the ImageView. The listener only hides the spinner and wires the tap once
                    // the image is ready, so a GIF that fails to load never gets a tap handler.
                    PhotoManager.getInstance().loadGif(context, image_url, holder.gifImage, Target.SIZE_ORIGINAL, new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                            holder.progressBar.setVisibility(View.GONE);

                            holder.gifImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Casts the context to LaunchedMessageActivity without a
                                    // check. A tap on a failed GIF therefore requires the adapter
                                    // to be hosted by that activity.
                                    if (((LaunchedMessageActivity) context).userBlocked) {
                                        GlobalDialogs.getInstance().showDialog(context, null, "You are currently blocking this user", "OK", R.color.text_blue, null, null, 0, null, null, false);
                                    }
                                    else {
                                        // The failed row is removed and notified before the
                                        // resend. This keeps positions below it in step with the
                                        // list by the time sendGif adds the new outgoing entry.
                                        messages.remove(adapterPosition);
                                        notifyItemRemoved(adapterPosition);

                                        // Rebuilds the Giphy from the fields stored on the failed
                                        // message, passing the dimensions as formatted strings,
                                        // and hands it to the activity to send again.
                                        Giphy gif = new Giphy(message.getGif_id(), message.getGif_url(), Utilities.formatInteger(Integer.valueOf(message.getGif_width())), Utilities.formatInteger(Integer.valueOf(message.getGif_height())), message.getGif_thumb_url(), message.getGif_medium_url());
                                        ((LaunchedMessageActivity) context).sendGif(gif);
                                    }
                                }
                            });
                            return false;
                        }
                    });
                    break;
            }

        }
        else if (messages.get(adapterPosition) instanceof Message) {
            // Holders are recycled, so all three status icons are hidden first. Each branch below
            // then shows at most one of them, and only on the row at lastOwnPosition.
            hideStatusIcons(holder.itemView);
            final Message message = (Message) messages.get(adapterPosition);


            if (Integer.valueOf(message.getType()) == 2) { // text...

                String string = message.getCaption();

                if (context != null) {
                    // Looks for "20 questions" without regard to case. Only the first occurrence
                    // gets a ClickableSpan covering 12 characters, the phrase's length. Example:
                    // "Try 20 Questions now" gives index 4 and a span from 4 to 16. The whole
                    // TextView also gets a click listener that opens the same screen.
                    if (string.toLowerCase().contains("20 questions")) {
                        SpannableString spannableString = new SpannableString(string);

                        int index = string.toLowerCase().indexOf("20 questions");

                        ClickableSpan span = new ClickableSpan() {
                            @Override
                            public void onClick(View view) {

                                // Checks the tapped view's own context, so outside
                                // LaunchedMessageActivity the tap does nothing instead of failing
                                // a cast.
                                if (view.getContext() instanceof LaunchedMessageActivity) {
                                    ((LaunchedMessageActivity)view.getContext()).openTwentyQuestions();
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Keeps the default link colouring from super but removes the
                                // underline.
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                            }
                        };

                        spannableString.setSpan(span, index, index + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        holder.textView.setText(spannableString);
                        holder.textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (v.getContext() instanceof LaunchedMessageActivity) {
                                    ((LaunchedMessageActivity)v.getContext()).openTwentyQuestions();
                                }
                            }
                        });

                        hasClickable = true;

                    } else {
                        holder.textView.setText(string);
                        // Plain text clears any listener left on a recycled holder by an earlier
                        // "20 questions" bind.
                        holder.textView.setOnClickListener(null);

                        hasClickable = false;
                    }
                } else {
                    hasClickable = false;
                }

                // Own text rows get the blue text colour. Only the row at lastOwnPosition gets a
                // status icon, and it is read when readMessageId matches this message's id,
                // delivered otherwise.
                if (message.getProducer().getUser_id().equals(SessionHelper.getUserId())) {

                    hideStatusIcons(holder.itemView);
                    if (!hasClickable) {
                        holder.textView.setOnClickListener(null);
                    }
                    // Set on every bind, since holders of this type may have been used for other
                    // rows before.
                    holder.textView.setTextColor(Color.parseColor("#4273BA"));

                    if (adapterPosition == lastOwnPosition) {
                        if (readMessageId != null && message.getMessage_id() != null && readMessageId.equals(message.getMessage_id())) {
                            holder.itemView.findViewById(R.id.message_read).setVisibility(View.VISIBLE);
                        }
                        else {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (Integer.valueOf(message.getType()) == 6) {

                // Received photos load the stored URL with "_m" appended. An OutgoingMessage loads
                // its URL unchanged. An empty URL on a received message loads nothing, and the
                // ImageView keeps whatever it showed before.
                if (message.getPhoto_url() != null && ! message.getPhoto_url().isEmpty() && (!(message instanceof OutgoingMessage))) {
                    LoadImage.loadImageAfterCheckingTag(context, message.getPhoto_url() + "_m", holder.photo);
                } else if (message instanceof OutgoingMessage && message.getPhoto_url() != null) {

                    LoadImage.loadImageAfterCheckingTag(context, message.getPhoto_url(), holder.photo);
                }

                // The mask travels across 192dp for photos; updateUploadState decides whether this
                // row starts, shows or hides an upload.
                updateUploadState(message, adapterPosition, holder, UtilMethods.dpToPx(192));


                holder.photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When tapped, reads the entry again at the captured position. For an
                        // OutgoingMessage the "photo_url" extra is taken from getVideo_url;
                        // otherwise it is taken from getPhoto_url.
                        Intent intent = new Intent(context, MessagePhotoActivity.class);

                        Message message = (Message) messages.get(adapterPosition);
                        if (message instanceof OutgoingMessage) {
                            intent.putExtra("photo_url", ((Message)message).getVideo_url());
                        }
                        else {
                            intent.putExtra("photo_url", ((Message)message).getPhoto_url());
                        }
                        context.startActivity(intent);
                    }
                });
                // Status on the newest own row: read if readMessageId matches. Otherwise, an
                // OutgoingMessage shows delivered only once canUpload is true, and a message that
                // came from the server shows delivered.
                if (adapterPosition == lastOwnPosition) {
                    if (readMessageId != null && message.getMessage_id() != null && readMessageId.equals(message.getMessage_id())) {
                        holder.itemView.findViewById(R.id.message_read).setVisibility(View.VISIBLE);
                    }
                    else {


                        if (message instanceof OutgoingMessage && ((OutgoingMessage)message).getCanUpload() != null && ((OutgoingMessage) message).getCanUpload()) {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.VISIBLE);
                        }
                        else if (message instanceof OutgoingMessage) {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.GONE);
                        }
                        else {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.VISIBLE);
                        }
                    }
                }

            } else if (Integer.valueOf(message.getType()) == 4) { //audio

                // Only the row that owns the player shows the visualizer. Rebinding that row also
                // repoints playingHolder at this holder, so threadTask moves the progress line of
                // the view currently on screen.
                if (adapterPosition == playingPosition) {
                    playingHolder = holder;
                    holder.visualizer.setVisibility(View.VISIBLE);
                } else {
                    holder.visualizer.setVisibility(View.GONE);
                }

                // An outgoing audio message not yet marked uploaded (canUpload null or false) goes
                // to the spinner path. width -1 is how updateUploadState recognises audio.
                if ((message instanceof  OutgoingMessage) && (((OutgoingMessage)message).getCanUpload() == null || !((OutgoingMessage)message).getCanUpload())) { // message not uploaded yet,...
                    updateUploadState(message, adapterPosition, holder, -1);
                }
                else { //regular message....
                    // findViewById returns null when the inflated layout has no spinner with this
                    // id, so the check lets layouts without it skip this step.
                    if (holder.itemView.findViewById(R.id.pb_audio_uploading_progress) != null) {
                        holder.itemView.findViewById(R.id.pb_audio_uploading_progress).setVisibility(View.GONE);
                    }

                    // Rebinding the playing row keeps its controls in step. The play button is
                    // visible only while paused. The progress line is placed at currentPosition /
                    // duration of the timeline width. Example: 3000 ms of 12000 ms on a 600px
                    // timeline gives x = 150.
                    if (isPlaying && playingPosition == adapterPosition) { // it's currently playing( option to pause)

                        if (isPaused) { //paused
                            holder.playButtonContainer.setVisibility(View.VISIBLE);

                        }
                        else {
                            holder.playButtonContainer.setVisibility(View.GONE);
                        }
                        holder.progressLine.setVisibility(View.VISIBLE);
                        if (mediaPlayer != null) {

                            int width = playingHolder.timeLineContainer.getLayoutParams().width;
                            double offSet = (double)((double)mediaPlayer.getCurrentPosition() / (double)mediaPlayer.getDuration()) * width;
                            holder.progressLine.setX((float) offSet);
                        }
                    }
                    else {

                        // Rows that are not playing show the play button and hide the progress
                        // line.
                        holder.playButtonContainer.setVisibility(View.VISIBLE);
                        holder.progressLine.setVisibility(View.GONE);
                    }
                    // Makes the timeline visible again, since the upload spinner path hides it on
                    // this recycled holder.
                    holder.timeLineContainer.setVisibility(View.VISIBLE);
                }


                // A tap on the play button fades it out and then handles one of three cases:
                // resume after pause, restart the same row after it finished, or prepare a new
                // player for a different row.
                holder.playButtonContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.image_fade_out);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {

                                holder.playButtonContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        // The fade hides the button when the animation ends. The start, resume and
                        // prepare steps run immediately rather than waiting for the fade.
                        holder.playButtonContainer.startAnimation(animation);

                        // Resume: continues the paused player and starts a new threadTask. The
                        // previous loop stopped itself once it saw isPaused.
                        if (isPlaying && isPaused && adapterPosition == playingPosition) { //resume after pause
                            mediaPlayer.start();
                            isPaused = false;

                            playbackThread = new Thread(new threadTask());
                            playbackThread.start();

                        }
                        else if ((!isPlaying) && adapterPosition == playingPosition) {
                            //for when a play button was clicked then closed / hidden
                            mediaPlayer.start();
                            // The same row after completion: calling start on a MediaPlayer in the
                            // completed state plays again from the beginning. isPlaying and a new
                            // progress loop are set up here, and the progress line is shown.
                            isPlaying = true;

                            playbackThread = new Thread(new threadTask());
                            playbackThread.start();

                            Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.image_fade_out);
                            animation2.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    holder.playButtonContainer.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            holder.playButtonContainer.startAnimation(animation2);

                            holder.progressLine.setVisibility(View.VISIBLE);
                        }
                        else { //play another audio message

                            // A different row takes over. The previous position is notified so it
                            // rebinds without progress, but only when the new position is greater
                            // than 0.
                            int oldPlayingPosition = playingPosition;
                            playingPosition = adapterPosition;

                            if (playingPosition > 0) {
                                notifyItemChanged(oldPlayingPosition);
                            }
                            playingHolder = holder;
                            if (mediaPlayer != null) {
                                // The old player is reset before a new one is built. The new
                                // player is prepared asynchronously, so playback starts in
                                // onPrepared, not here.
                                mediaPlayer.reset();
                            }
                            mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(((Message) messages.get(adapterPosition)).getAudio_url());
                                mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                // An IOException from setDataSource is logged and reported, and no
                                // playback starts for this tap.
                                BugReport.logError(e);
                                e.printStackTrace();
                            }

                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer2) {

                                    // Starts once preparation finishes, clears any paused state,
                                    // swaps the button for the progress line, and starts the
                                    // progress loop.
                                    mediaPlayer.start();
                                    isPlaying = true;
                                    isPaused = false;
                                    holder.playButtonContainer.setVisibility(View.GONE);
                                    holder.progressLine.setVisibility(View.VISIBLE);
                                    playingHolder.timeLineContainer = holder.timeLineContainer;

                                    playbackThread = new Thread(new threadTask());
                                    playbackThread.start();
                                }
                            });

                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {

                                    // On completion, only isPlaying is cleared; playingPosition
                                    // stays pointing at this row. The next tap on it therefore
                                    // goes through the restart case rather than preparing a new
                                    // player.
                                    isPlaying = false;
                                    holder.playButtonContainer.setVisibility(View.VISIBLE);
                                    holder.progressLine.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                });

                holder.playContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Tapping the playing area pauses only while something is playing. The
                        // progress loop stops at its next tick because threadTask checks isPaused.
                        if (isPlaying) {
                            mediaPlayer.pause();
                            isPaused = true;
                            holder.playButtonContainer.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // Same read/delivered rule as for photos, applied to the newest own audio row.
                if (adapterPosition == lastOwnPosition) {
                    if (readMessageId != null && message.getMessage_id() != null && readMessageId.equals(message.getMessage_id())) {
                        holder.itemView.findViewById(R.id.message_read).setVisibility(View.VISIBLE);
                    }
                    else {

                        if (message instanceof OutgoingMessage && ((OutgoingMessage)message).getCanUpload() != null && ((OutgoingMessage) message).getCanUpload()) {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.VISIBLE);
                        }
                        else if (message instanceof OutgoingMessage) {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.GONE);
                        }
                        else {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (Integer.valueOf(message.getType()) == 1) { //video


                // Video thumbnails use a 192dp mask travel width. A tap opens the video screen
                // with the URL read again at the captured position.
                int itemWidth = UtilMethods.dpToPx(192);
                LoadImage.loadImageAfterCheckingTag(context, ((Message) messages.get(adapterPosition)).getThumb_url(), holder.thumbNail);

                updateUploadState(message, adapterPosition, holder, itemWidth);


                holder.thumbNail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MessageVideoActivity.class);
                        intent.putExtra("video_url", ((Message) messages.get(adapterPosition)).getVideo_url());
                        context.startActivity(intent);
                    }
                });
                // Same read/delivered rule as for photos, applied to the newest own video row.
                if (adapterPosition == lastOwnPosition) {
                    if (readMessageId != null && message.getMessage_id() != null && readMessageId.equals(message.getMessage_id())) {
                        holder.itemView.findViewById(R.id.message_read).setVisibility(View.VISIBLE);
                    }
                    else {

                        if (message instanceof OutgoingMessage && ((OutgoingMessage)message).getCanUpload() != null && ((OutgoingMessage) message).getCanUpload()) {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.VISIBLE);
                        }
                        else if (message instanceof OutgoingMessage) {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.GONE);
                        }
                        else {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (Integer.valueOf(message.getType()) == 5) { //gift
                // Gift rows only load their image. Because the icons were hidden at the top of the
                // Message branch, gifts never show a status icon.
                String gift = ((Message) messages.get(adapterPosition)).getGift_image_url();
                LoadImage.loadImageAfterCheckingTag(context, gift, holder.giftImage);
            } else if (Integer.valueOf(message.getType()) == 8) {

                // Sized like the failed GIF row: the height comes from the stored aspect ratio at
                // 66% of the screen width, or WRAP_CONTENT when either dimension is 0 or less.
                final Message message2 = (Message) messages.get(adapterPosition);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)holder.gifImage.getLayoutParams();
                int width = (int) (Utilities.getScreenWidth(context) * 0.66);
                if (message2.getGif_height() > 0 && message2.getGif_width() > 0 ) {

                    params.height = (int) (width * ((double) message2.getGif_height() / (double) message2.getGif_width()));
                }
                else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                holder.gifImage.setLayoutParams(params);


                String image_url = message2.getGif_medium_url();
                if (TextUtils.isEmpty(image_url))
                    image_url = message2.getGif_url();

                PhotoManager.getInstance().loadGif(context, image_url, holder.gifImage, Target.SIZE_ORIGINAL, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                        holder.progressBar.setVisibility(View.GONE);

                        // The tap handler is attached only after the GIF has loaded. It opens the
                        // full GIF URL, not the medium rendition shown in the list.
                        holder.gifImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, MessagePhotoActivity.class);
                                intent.putExtra("photo_url", ((Message) messages.get(adapterPosition)).getGif_url());
                                context.startActivity(intent);
                            }
                        });

                        return false;
                    }
                });
                // Same read/delivered rule as for photos, applied to the newest own GIF row.
                if (adapterPosition == lastOwnPosition) {
                    if (readMessageId != null && message.getMessage_id() != null && readMessageId.equals(message.getMessage_id())) {
                        holder.itemView.findViewById(R.id.message_read).setVisibility(View.VISIBLE);
                    }
                    else {

                        if (message instanceof OutgoingMessage && ((OutgoingMessage)message).getCanUpload() != null && ((OutgoingMessage) message).getCanUpload()) {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.VISIBLE);
                        }
                        else if (message instanceof OutgoingMessage) {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.GONE);
                        }
                        else {
                            holder.itemView.findViewById(R.id.message_delivered).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            else if (Integer.valueOf(message.getType()) == 3) { //system

                // An empty or blank system caption shows a built-in welcome text. Any other
                // caption is parsed block by block for title, header and link markers.
                String caption = message.getSystem_caption();
                if (caption == null || caption.trim().isEmpty()) {

                    // The title greets the session's user name.
                    String title ="Hi "+ SessionHelper.getUsername();

                    holder.titleText.setText(title);
                    holder.headerText.setText("Here are a few useful tips to get the most out of Bloomly:");

                    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

                    // Each tip is a sentence line followed by a label line and a blank line. The
                    // label lines are later made bold and clickable.
                    spannableBuilder.append("Post a variety of photos that show people who you are").append("\n").append("Manage Photos").append("\n").append("\n");
                    spannableBuilder.append("Improve the quality of your matches by adding a bio, interests and more").append("\n").append("Complete Your Profile").append("\n").append("\n");
                    spannableBuilder.append("Check out some inspiring success stories from real Bloomly users").append("\n").append("Success Stories").append("\n").append("\n");
                    spannableBuilder.append("Activate Premium to get unlimited access!").append("\n").append("Start Your 7-Day Free Trial").append("\n");
                    // Labels are found with indexOf, which is case-sensitive, so the lowercase
                    // "success stories" in the sentence above is not matched. The fixed lengths
                    // used below are the label lengths: 13 "Manage Photos", 21 "Complete Your
                    // Profile", 15 "Success Stories", 27 "Start Your 7-Day Free Trial".
                    int index = spannableBuilder.toString().indexOf("Manage Photos");


                    spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    ClickableSpan span = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, MoreProfileEditManagePhotosActivity.class);
                            context.startActivity(intent);
                        }
                    };

                    // The bold and clickable spans share one range. These spans keep
                    // ClickableSpan's default drawing, so the labels appear in the link colour
                    // with an underline.
                    spannableBuilder.setSpan(span, index, index + 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    index = spannableBuilder.toString().indexOf("Complete Your Profile");

                    spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    span = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, ProfileActivity.class);
                            context.startActivity(intent);
                        }
                    };

                    spannableBuilder.setSpan(span, index, index + 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    index = spannableBuilder.toString().indexOf("Success Stories");

                    spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    span = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            // Opens the in-app web view on a URL built by Utilities, with a fixed
                            // screen title.
                            intent.putExtra("webview", Utilities.buildWebViewUrl("https://bloomly.example/success_stories/app"));
                            intent.putExtra("webview title", "SUCCESS STORIES");
                            context.startActivity(intent);
                        }
                    };
                    spannableBuilder.setSpan(span, index, index + 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    index = spannableBuilder.toString().indexOf("Start Your 7-Day Free Trial");


                    spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + 27, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    span = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {

                            // Premium users get a dialog. Everyone else is sent to the purchase
                            // flow, with "Message/System" passed as the source.
                            if (SessionHelper.isPremium()) { //already premium
                                GlobalDialogs.getInstance().showDialog(context, null, "You already have a Premium account.", "OK", R.color.text_blue, null, null, 0, null, null, false);
                            } else {
                                Utilities.openPremiumPurchase(context, "Message/System");
                            }

                        }
                    };
                    spannableBuilder.setSpan(span, index, index + 27, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    // ClickableSpans only receive taps when the TextView has LinkMovementMethod,
                    // so it is set before the text.
                    holder.bodyText.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.bodyText.setText(spannableBuilder);


                }
                else {

                    // Carriage returns are removed, then the caption is split on blank lines. Each
                    // block is handled by its marker: {username} or <title> sets the title,
                    // <header> sets the header, and a [goto ...] block adds its first line as
                    // plain text and its second line as a bold link. Blocks without any marker are
                    // dropped, and a later title or header overwrites an earlier one. Example: "Hi
                    // {username}\r\n\r\n<header>Tips\r\n\r\nAdd photos\n[goto photo]Manage Photos"
                    // sets the title and header, and the body becomes "Add photos\nManage Photos",
                    // with the second line linked.
                    String[] array = caption.replace("\r", "").split("\n\n");

                    SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                    // Reused for the start of each link line, and at the end for the final blank
                    // line.
                    int index = 0;
                    for (int i = 0; i < array.length; i ++) {

                        String string = array[i];

                        boolean isTitle = false;

                        // {username} is replaced with the session user name. Either marker makes
                        // the block the title, and the <title> marker is removed from the text.
                        if (string.contains("{username}")) {
                            string  = string.replace("{username}", SessionHelper.getUsername());
                            isTitle = true;
                        }
                        if (string.contains("<title>")) {
                            string = string.replace("<title>", "");
                            isTitle = true;
                        }

                        if (isTitle) {

                            holder.titleText.setText(string);
                        }
                        else if (string.contains("<header>")) {

                            string = string.replace("<header>", "");
                            holder.headerText.setText(string);
                        }
                        else if (string.contains("[goto photo]")) {

                            string = string.replace("[goto photo]", "");

                            String titles[] = string.split("\n");

                            spannableBuilder.append(titles[0]);
                            spannableBuilder.append("\n");

                            if (titles.length > 1) {
                                spannableBuilder.append(titles[1]);
                                spannableBuilder.append("\n").append("\n");

                                // lastIndexOf finds the copy of titles[1] just appended at the
                                // end. This holds even when the same text appears earlier in the
                                // body.
                                index = spannableBuilder.toString().lastIndexOf(titles[1]);
                                spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(context, ProfilePhotoActivity.class);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        // Draws the link in the paint's link colour without an
                                        // underline, and does not call super.
                                        ds.setColor(ds.linkColor);
                                        ds.setUnderlineText(false);
                                    }
                                }, index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                            else {

                                spannableBuilder.append("\n");
                            }
                        }
                        else if (string.contains("[goto profile]")) {

                            // Same two-line layout as the photo link; the second line opens the
                            // profile screen.
                            string = string.replace("[goto profile]", "");

                            String titles[] = string.split("\n");

                            spannableBuilder.append(titles[0]);
                            spannableBuilder.append("\n");

                            if (titles.length > 1) {
                                spannableBuilder.append(titles[1]);
                                spannableBuilder.append("\n").append("\n");

                                index = spannableBuilder.toString().lastIndexOf(titles[1]);
                                spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(context, ProfileActivity.class);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(ds.linkColor);
                                        ds.setUnderlineText(false);
                                    }
                                }, index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


                            }
                            else {

                                spannableBuilder.append("\n");
                            }
                        }
                        else if (string.contains("[goto stories]")) {

                            // Same two-line layout; the link opens the success stories screen.
                            string = string.replace("[goto stories]", "");

                            String titles[] = string.split("\n");

                            spannableBuilder.append(titles[0]);
                            spannableBuilder.append("\n");

                            if (titles.length > 1) {
                                spannableBuilder.append(titles[1]);
                                spannableBuilder.append("\n").append("\n");

                                index = spannableBuilder.toString().lastIndexOf(titles[1]);
                                spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(context, SuccessStoryWebActivity.class);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(ds.linkColor);
                                        ds.setUnderlineText(false);
                                    }
                                }, index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);



                            }
                            else {

                                spannableBuilder.append("\n");
                            }
                        }
                        else if (string.contains("[goto trial]")) {

                            // Same two-line layout; the link follows the premium rule: a dialog
                            // for premium users, the purchase flow for everyone else.
                            string = string.replace("[goto trial]", "");

                            String titles[] = string.split("\n");

                            spannableBuilder.append(titles[0]);
                            spannableBuilder.append("\n");

                            if (titles.length > 1) {
                                spannableBuilder.append(titles[1]);
                                spannableBuilder.append("\n").append("\n");

                                index = spannableBuilder.toString().lastIndexOf(titles[1]);
                                spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                        if (SessionHelper.isPremium()) { //already premium
                                            GlobalDialogs.getInstance().showDialog(context, null, "You already have a Premium account.", "OK", R.color.text_blue, null, null, 0, null, null, false);
                                        } else {
                                            Utilities.openPremiumPurchase(context, "Message/System");
                                        }
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(ds.linkColor);
                                        ds.setUnderlineText(false);
                                    }
                                }, index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


                            }
                            else {

                                spannableBuilder.append("\n");
                            }
                        }
                        else if (string.contains("[goto interests]")) {

                            // Same two-line layout; the link opens the interest picker.
                            string = string.replace("[goto interests]", "");

                            String titles[] = string.split("\n");


                            spannableBuilder.append(titles[0]);
                            spannableBuilder.append("\n");

                            if (titles.length > 1) {
                                spannableBuilder.append(titles[1]);
                                spannableBuilder.append("\n").append("\n");

                                index = spannableBuilder.toString().lastIndexOf(titles[1]);
                                spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(context, InterestPickerActivity.class);
                                        // Passes the current user's interests so the picker opens
                                        // with them.
                                        intent.putExtra("interests", SessionHelper.getCurrentUser().getInterests());
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(ds.linkColor);
                                        ds.setUnderlineText(false);
                                    }
                                }, index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


                            }
                            else {

                                spannableBuilder.append("\n");
                            }
                        }
                        else if (string.contains("[goto questions]")) {

                            // Same two-line layout; the link opens the questions screen.
                            string = string.replace("[goto questions]", "");

                            String titles[] = string.split("\n");

                            spannableBuilder.append(titles[0]);
                            spannableBuilder.append("\n");

                            if (titles.length > 1) {
                                spannableBuilder.append(titles[1]);
                                spannableBuilder.append("\n").append("\n");

                                index = spannableBuilder.toString().lastIndexOf(titles[1]);
                                spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(context, TwentyQuestionsActivity.class);
                                        // Marks that the questions screen was opened for editing
                                        // the profile.
                                        intent.putExtra("from_edit_profile", true);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(ds.linkColor);
                                        ds.setUnderlineText(false);
                                    }
                                }, index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


                            }
                            else {

                                spannableBuilder.append("\n");
                            }
                        }
                        else if (string.contains("[goto share_story]")) {

                            // Same two-line layout; the link opens the screen for sharing a
                            // success story.
                            string = string.replace("[goto share_story]", "");

                            String titles[] = string.split("\n");


                            spannableBuilder.append(titles[0]);
                            spannableBuilder.append("\n");

                            if (titles.length > 1) {
                                spannableBuilder.append(titles[1]);
                                spannableBuilder.append("\n").append("\n");

                                index = spannableBuilder.toString().lastIndexOf(titles[1]);
                                spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(context, SuccessStoryShareDetailsActivity.class);
                                        context.startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(ds.linkColor);
                                        ds.setUnderlineText(false);
                                    }
                                }, index, index + titles[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);


                            }
                            else {

                                spannableBuilder.append("\n");
                            }
                        }
                    }

                    // strip the trailing blank line, if any
                    index  = spannableBuilder.toString().lastIndexOf("\n\n");
                    if (index >= 0) {
                        spannableBuilder.replace(index, index + 2, "");
                    }
                    holder.bodyText.setMovementMethod(LinkMovementMethod.getInstance());
                    // Stored as a Spannable buffer so the bold and clickable spans stay attached.
                    holder.bodyText.setText(spannableBuilder, TextView.BufferType.SPANNABLE);

                }
            }
        } else if (messages.get(adapterPosition) instanceof Date) {
            // Date entries are shown through UtilMethods.formatTimestamp.
            holder.timeStamp.setText(UtilMethods.formatTimestamp((Date)messages.get(adapterPosition)));
        } else if (messages.get(adapterPosition) instanceof UnsentMessage) {

            if (holder != null && holder.itemView != null) {
                // Unsent rows clear the other icons and show only not-delivered.
                hideStatusIcons(holder.itemView);
                holder.itemView.findViewById(R.id.message_not_delivered).setVisibility(View.VISIBLE);
            }
            final UnsentMessage message = (UnsentMessage) messages.get(adapterPosition);
            // Type 0 unsent text is shown in red. A tap is passed to itemClickListener with the
            // position and the entry, so the host decides what to do.
            if (message.getType() == 0) {
                holder.textView.setText(message.getTextString());
                holder.textView.setTextColor(Color.parseColor("#DA0000"));

                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, adapterPosition, message);
                        }
                    }
                });
            }
            else if (message.getType() == 2) {
                // Type 2 unsent items use getTextString as the thumbnail source, show a full mask,
                // and retry the upload when tapped.
                LoadImage.loadImageAfterCheckingTag(context, ((UnsentMessage) messages.get(adapterPosition)).getTextString(), holder.thumbNail);
                holder.uploadProgressMask.setVisibility(View.VISIBLE);
                holder.uploadProgressMask.setX(0);
                holder.uploadProgressMask.setTag("uploading");
                holder.thumbNail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MessageListAdapter.this.context instanceof LaunchedMessageActivity) {
                            ((LaunchedMessageActivity) context).retryFailedUpload(adapterPosition);
                        }
                    }
                });
            }
        }
    }

    /**
     * Decides the upload display for one bound row. width is the mask's travel in pixels, or -1
     * for audio, which uses a spinner. Not yet uploaded means canUpload is null or false. Such a
     * row starts an upload when none is running, or when the running one sits at a later position.
     * An explicit false also starts one. A true hides the mask. Anything else shows a full pending
     * mask. Example: with uploadingPosition at 99999999, a photo at 14 with canUpload null calls
     * startUploadWithProgress(14, holder, width).
     */
    private void updateUploadState(final Message message, final int adapterPosition, final ViewHolder holder, final int width) {

        if (message instanceof  OutgoingMessage) {
            // No upload is registered, so this row becomes the uploading one.
            if (uploadingPosition == 99999999 && (((OutgoingMessage)message).getCanUpload() == null || !((OutgoingMessage)message).getCanUpload())) {
                //no photos currently uploading, this is the first to be uploaded
                if (width == -1) { //audio
                    startSpinnerUpload(adapterPosition, holder);
                }
                else { //not audio
                    startUploadWithProgress(adapterPosition, holder, width);
                }
            }
            else if (uploadingPosition > adapterPosition && (((OutgoingMessage)message).getCanUpload() == null || !((OutgoingMessage)message).getCanUpload())) {

                //an upload is in progress further down but this position has not finished uploading
                if (width == -1) { //audio
                    startSpinnerUpload(adapterPosition, holder);
                }
                else {
                    //not audio

                    startUploadWithProgress(adapterPosition, holder, width);
                }
            }
            else if (((OutgoingMessage)message).getCanUpload() != null && !((OutgoingMessage)message).getCanUpload()) { //start uploading

                if (width == -1) { //audio
                    startSpinnerUpload(adapterPosition, holder);
                }
                else {
                    startUploadWithProgress(adapterPosition, holder, width);
                }

            }
            else if (((OutgoingMessage)message).getCanUpload() != null && ((OutgoingMessage)message).getCanUpload() && width != -1) {

                holder.uploadProgressMask.setX(0);
                holder.uploadProgressMask.setVisibility(View.GONE);
                holder.uploadProgressMask.setTag("not uploading");

            }
            else {
                // Covers the remaining cases, such as canUpload null while another upload runs at
                // an earlier position. The row shows a full mask as pending, and audio rows are
                // left as they are.
                if (width != -1) {
                    holder.uploadProgressMask.setX(0);
                    holder.uploadProgressMask.setVisibility(View.VISIBLE);
                    holder.uploadProgressMask.setTag("uploading");
                }

            }
        }
        else {
            // Messages that are not OutgoingMessage never upload, so their mask is hidden.
            if (width != -1) {
                holder.uploadProgressMask.setX(0);
                holder.uploadProgressMask.setVisibility(View.GONE);
                holder.uploadProgressMask.setTag("not uploading");
            }
        }
    }

    /**
     * Registers this row as the upload in progress and installs a progress callback on the host,
     * which must be a LaunchedMessageActivity for the cast to succeed. The callback replaces any
     * earlier one, so only the most recently bound uploading row receives progress. The activity
     * passes the progress as an Integer percentage.
     */
    private void startUploadWithProgress(int adapterPosition, final ViewHolder holder, final int width) {
        uploadingPosition = adapterPosition;
        holder.uploadProgressMask.setVisibility(View.VISIBLE);
        holder.uploadProgressMask.setTag("uploading");

        ((LaunchedMessageActivity) context).uploadProgressCallback = new BaseParamCallback() {
            @Override
            public final void onCallback(Object obj) {
                // Progress that arrives after the upload was cleared is ignored.
                if (MessageListAdapter.this.uploadingPosition != 99999999) {
                    int progress = ((Integer) obj).intValue();
                    // The item is looked up by uploadingPosition when the callback fires, so an
                    // index shifted by addDateHeader still points at the right entry.
                    Object uploadingItem = MessageListAdapter.this.messages.get(MessageListAdapter.this.uploadingPosition);
                    // On completion, the item is marked uploaded. If this holder still shows that
                    // row, the mask is animated out. The upload is then cleared and every row is
                    // rebound so the status icons and masks refresh.
                    if (progress >= 100) {

                        if (uploadingItem instanceof OutgoingMessage) {
                            ((OutgoingMessage) uploadingItem).setCanUpload(true);
                        }

                        // only animate the mask if the holder still shows the uploading item
                        if (holder.getAdapterPosition() == MessageListAdapter.this.uploadingPosition) {
                            View view = holder.uploadProgressMask;
                            view.setVisibility(View.VISIBLE);
                            // Integer progress maps onto the mask's travel. Example: width 576 at
                            // progress 40 gives 576 * 40 / 100 = 230px; at 100 it gives 576.
                            int offset = (width * progress) / 100;
                            MessageListAdapter.this.valueAnimator.setIntValues(new int[]{(int) view.getX(), offset});

                            if (MessageListAdapter.this.animator == null) {
                                MessageListAdapter.this.animator = new ViewHolderAnimator(view);
                            } else {
                                MessageListAdapter.this.animator.view = view;
                            }


                            // done is true only for exactly 100. With done set, ViewHolderAnimator
                            // snaps the mask back to x = 0 once it reaches the target.
                            MessageListAdapter.this.animator.done = progress == 100;
                            MessageListAdapter.this.animator.targetX = offset;
                            MessageListAdapter.this.valueAnimator.addUpdateListener(MessageListAdapter.this.animator);
                            MessageListAdapter.this.valueAnimator.setDuration(125);
                            MessageListAdapter.this.valueAnimator.start();
                        }
                        MessageListAdapter.this.uploadingPosition = 99999999;
                        MessageListAdapter.this.notifyDataSetChanged();
                    }
                    else {

                        // Keeps previousCount equal to the list size on each step before
                        // completion.
                        if (MessageListAdapter.this.previousCount != MessageListAdapter.this.messages.size()) {
                            MessageListAdapter.this.previousCount = MessageListAdapter.this.messages.size();
                        }
                        // The same recycled-holder check as on completion, applied to intermediate
                        // steps.
                        if (holder.getAdapterPosition() == MessageListAdapter.this.uploadingPosition) {
                            View view = holder.uploadProgressMask;
                            view.setVisibility(View.VISIBLE);
                            int offset = (width * progress) / 100;
                            MessageListAdapter.this.valueAnimator.setIntValues(new int[]{(int) view.getX(), offset});

                            if (MessageListAdapter.this.animator == null) {
                                MessageListAdapter.this.animator = new ViewHolderAnimator(view);
                            } else {
                                MessageListAdapter.this.animator.view = view;
                            }


                            MessageListAdapter.this.animator.done = progress == 100;
                            MessageListAdapter.this.animator.targetX = offset;
                            MessageListAdapter.this.valueAnimator.addUpdateListener(MessageListAdapter.this.animator);
                            MessageListAdapter.this.valueAnimator.setDuration(125);
                            MessageListAdapter.this.valueAnimator.start();
                        }

                        if (uploadingItem instanceof OutgoingMessage) {

                            // The first progress event turns null into false, so later binds of
                            // this row take the explicit-false path in updateUploadState.
                            if (((OutgoingMessage) uploadingItem).getCanUpload() == null) {
                                ((OutgoingMessage) uploadingItem).setCanUpload(false);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Holder of the audio row that owns mediaPlayer. threadTask and the rebinding of the playing
     * row read its progressLine and timeLineContainer.
     */
    ViewHolder playingHolder;

    /**
     * Audio variant of the upload display. A spinner replaces the play button and timeline until
     * the host reports 100, and installing this callback replaces any earlier progress callback on
     * the activity.
     */
    private void startSpinnerUpload(final int adapterPosition, final ViewHolder holder) {

        uploadingPosition = adapterPosition;

        holder.itemView.findViewById(R.id.pb_audio_uploading_progress).setVisibility(View.VISIBLE);
        holder.playButtonContainer.setVisibility(View.GONE);
        holder.timeLineContainer.setVisibility(View.GONE);

        ((LaunchedMessageActivity) context).uploadProgressCallback = new BaseParamCallback() {
            @Override
            public final void onCallback(Object progress) {

                if (((Integer) progress).intValue() >= 100) { //finished uploading

                    // Restores the controls only while this holder's position is at or after the
                    // uploading index, so a recycled holder showing an earlier row keeps its own
                    // state.
                    if (holder.getAdapterPosition() >= MessageListAdapter.this.uploadingPosition) {
                        holder.itemView.findViewById(R.id.pb_audio_uploading_progress).setVisibility(View.GONE);
                        holder.playButtonContainer.setVisibility(View.VISIBLE);
                        holder.timeLineContainer.setVisibility(View.VISIBLE);
                    }
                    // Marks the uploading entry as uploaded, clears the upload and rebinds
                    // everything. On repeated 100 events after clearing, only the view changes
                    // above run.
                    if (MessageListAdapter.this.uploadingPosition != 99999999) {
                        Object object = MessageListAdapter.this.messages.get(MessageListAdapter.this.uploadingPosition);
                        if (object instanceof OutgoingMessage) {
                            ((OutgoingMessage) object).setCanUpload(true);
                        }
                        MessageListAdapter.this.uploadingPosition = 99999999;
                        MessageListAdapter.this.notifyDataSetChanged();
                    }

                } else {

                    // Below 100, the spinner stays visible on holders at or after the uploading
                    // index.
                    if (holder.getAdapterPosition() >= MessageListAdapter.this.uploadingPosition) {
                        holder.itemView.findViewById(R.id.pb_audio_uploading_progress).setVisibility(View.VISIBLE);
                        holder.playButtonContainer.setVisibility(View.GONE);
                        holder.timeLineContainer.setVisibility(View.GONE);
                    }

                }
            }
        };
    }


    @Override
    public int getItemCount() {
        return messages.size();
    }


    /**
     * Inserts a Date built from the first Message's created time at index 0, but only when the
     * list starts with a Message. Only uploadingPosition is shifted, and no notify call is made
     * here. A null created time throws before the insert; the exception is logged and the list
     * stays unchanged.
     */
    public final void addDateHeader() {

        try {
            if (messages.size() > 0 && messages.get(0) instanceof Message) {
                Message message = (Message) messages.get(0);

                messages.add(0, new Date(message.getCreated().longValue()));
                if (uploadingPosition != 99999999) {
                    uploadingPosition += 1;
                }
            }
        }catch (Exception e) {

            BugReport.logError(e);
        }

    }

    /**
     * Static helper that hides the read, delivered and not-delivered icons. Each lookup is
     * null-checked because not every row layout contains all three ids.
     */
    private static void hideStatusIcons(View view) {
        if (view.findViewById(R.id.message_read) != null) {
            view.findViewById(R.id.message_read).setVisibility(View.GONE);
        }
        if (view.findViewById(R.id.message_delivered) != null) {
            view.findViewById(R.id.message_delivered).setVisibility(View.GONE);
        }
        if (view.findViewById(R.id.message_not_delivered) != null) {
            view.findViewById(R.id.message_not_delivered).setVisibility(View.GONE);
        }
    }

    /**
     * Walks the list from the end and stops at the first Message that is an OutgoingMessage or was
     * produced by the session user. Example: [Date, theirs, mine, theirs] gives lastOwnPosition =
     * 2. When no such message exists, the previous value is kept.
     */
    public final void refreshItems() {

        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i) instanceof Message) {
                Message message = (Message) messages.get(i);
                if (message instanceof OutgoingMessage) {
                    lastOwnPosition = i;
                    break;
                }
                else if (SessionHelper.getUserId() != null && message.getProducer() != null && SessionHelper.getUserId().equals(message.getProducer().getUser_id())) {
                    lastOwnPosition = i;
                    break;
                }
            }
        }

    }
    /**
     * Rebinds only the newest own row so its read or delivered icon refreshes. An OutgoingMessage
     * is rebound only after canUpload is true; any other entry at that index is always rebound.
     * Nothing happens while lastOwnPosition is still -1.
     */
    public final void refreshStatus() {

        boolean changed = false;
        if (lastOwnPosition >= 0) {


            Object message = messages.get(lastOwnPosition);

            if (message instanceof OutgoingMessage) {

                changed = ((OutgoingMessage)message).getCanUpload() != null && ((OutgoingMessage)message).getCanUpload();
            }
            else
                changed = true;


        }

        if (changed) {

            notifyItemChanged(lastOwnPosition);
        }

    }

    /**
     * Thread started for each play or resume. It runs threadTask once; later ticks run through
     * handler instead.
     */
    Thread playbackThread;

    /**
     * Moves the upload mask to each animated value. Once done is set and the value reaches
     * targetX, the mask snaps back to x = 0. Example: target 576 with frames 300, 450 and 576 ends
     * at x = 0.
     */
    class ViewHolderAnimator implements ValueAnimator.AnimatorUpdateListener {

        private View view;

        private boolean done;
        private int targetX;
        public ViewHolderAnimator(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            int val = (Integer) valueAnimator.getAnimatedValue();
            if (done && val >= targetX) {
                view.setX(0);
            }
            else {
                view.setX(val);
            }
        }
    }

    /**
     * Each tick computes currentPosition / duration of the playing timeline's width, posts the
     * progressLine move to the main thread, and schedules itself again in 10 ms. Example: 4500 of
     * 9000 ms on a 400px timeline gives x = 200. The loop ends on the first tick that finds
     * playback stopped or paused.
     */
    class threadTask implements Runnable {
        @Override
        public void run() {
            if(isPlaying && !isPaused) {

                double offSet = (double) ((double) mediaPlayer.getCurrentPosition() / (double) mediaPlayer.getDuration()) * (double)playingHolder.timeLineContainer.getLayoutParams().width;
                final double finalOffSet1 = offSet;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        playingHolder.progressLine.setX((float) finalOffSet1);
                    }
                });

                // Later ticks run on handler's Looper rather than on playbackThread, so the loop
                // keeps going after the thread's first run returns.
                handler.postDelayed(this, 10);

            }
        }
    }
}
