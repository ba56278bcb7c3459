/*
 * Runs a one-to-one chat screen. It works out the conversation from one of several intent bundles
 * or by asking the server, shows cached or fetched messages in a RecyclerView, and polls for newer
 * ones on pollHandler with a delay that error responses can raise. Text goes straight to the API.
 * Gifs, photos, videos and audio appear as placeholder entries while they are sent, and media goes
 * through FileUploader. The messages list mixes Message objects with Date separators and is shared
 * by the adapter, the poll results and the upload callbacks; upload responses are matched to
 * outgoingMessages entries in order through sentCount, and failed entries become FailUploadMessage
 * items that retryFailedUpload can resend.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.exifinterface.media.ExifInterface;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditManagePhotoEditPhotoActivity;
import co.calvotro.clover.Activity.TwentyQuestionsActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.ModelClasses.ConversationUser;
import co.calvotro.clover.ModelClasses.FailUploadMessage;
import co.calvotro.clover.ModelClasses.Giphy;
import co.calvotro.clover.ModelClasses.Message;
import co.calvotro.clover.ModelClasses.OutgoingMessage;
import co.calvotro.clover.ModelClasses.UnsentMessage;
import co.calvotro.clover.NotificationCenter.Messages.MessageListAdapter;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.AssetsLoad;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.TempMessages;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * onCreate must run before setupConversation, fetchMessages or the poll loop, because they use the
 * views, list and adapter it creates; the constructor only prepares handlers, the poll runnable
 * and defaults.
 */
public class LaunchedMessageActivity extends BaseSessionActivity {
    /**
     * Reused by the global layout listener to read the window's visible frame without allocating
     * on every layout pass.
     */
    final Rect visibleRect;
    /**
     * Bundle key under which onSaveInstanceState stores outputFile and onCreate reads it back.
     */
    private final String intentOutputKey;
    private final String mediaUploadKey;
    private final byte jpegQuality;
    /**
     * Target file for a camera capture: created by createCameraUri on a fresh start, restored from
     * saved state after recreation, and read when the camera result arrives.
     */
    public File outputFile;
    /**
     * When set, receives each upload progress value forwarded by
     * MediaUploadCallbackPackage.onUploadProgress; while null, progress values are dropped.
     */
    public BaseParamCallback<Integer> uploadProgressCallback;
    /**
     * Read only from the passed bundle; when true, retryFailedUpload refuses to resend and shows a
     * dialog instead.
     */
    public boolean userBlocked;
    /**
     * Domain suffixes with a leading dot, lowercased and sorted longest first in onCreate, which
     * stripDomains checks against every outgoing text.
     */
    ArrayList<String> tldList;
    // Start attributes associated with the entire conversation.
    String conversationId;
    String userId;
    String userName;
    String userGender;
    String userPhotoUrl;
    /**
     * Cursor of the newest server message seen; polls pass it so that only later messages come
     * back. It is set by addMessages, by setupConversation from the cache and by a successful
     * upload response.
     */
    String cursorId;
    ArrayList messages; // Each item is either a Message or a Date.
    MessageListAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Set while a page load is underway; onResume restarts polling only when it is true.
     */
    boolean waitingForPage;
    int pendingIndex = 0;
    int unhighlightColor;
    int highlightColor;
    String draftText = "";
    String initialText;
    long lastUpdateTime;
    /**
     * Starts true so that the first onResume after onCreate does nothing, since onCreate has
     * already begun loading.
     */
    boolean skipNextResume = true;
    /**
     * While true, pollRunnable returns at once and no reply reposts it, which ends the poll loop;
     * onPause sets it, and so does a type 3 message in addMessages.
     */
    boolean fromPause = false;
    /**
     * Delay in milliseconds between polls; updatePollInterval changes it only from error
     * responses.
     */
    int pollInterval = 3000;
    Handler pollHandler = new Handler();
    boolean flagUnused = false;
    String unusedText;
    // Layout controls.
    RelativeLayout backContainer;
    TextView unreadCountView;
    RelativeLayout titleContainer;
    TextView userNameView;
    ImageView profileImage;
    ImageButton menuButton;
    RecyclerView recyclerView;
    RelativeLayout messageSendContainer;
    private int maxImageSize;
    EditText messageInput;
    private ImageView sendMediaButton;
    ImageButton sendButton;
    View messageInputLine;
    ProgressBar progressBar;
    RelativeLayout loadingScreen;
    CloverAPI api;
    // End attributes.
    Runnable pollRunnable;
    int pendingRequestA;
    int pendingRequestB;
    private final int videoRequestCode;
    private Handler uiHandler;
    /**
     * Placeholders for media sent from this screen, in the order they were added; the same objects
     * also sit in messages, so indexOf and remove on messages find them.
     */
    ArrayList<OutgoingMessage> outgoingMessages;
    /**
     * Index into outgoingMessages of the entry that the next upload response applies to; each
     * response moves it on by one, capped at the list size, and retryFailedUpload resets it.
     */
    private int sentCount;
    private boolean isVideoPending;
    /**
     * JPEG bytes of the latest thumbnail, set as a side effect of saveBitmapToTempFile or by the
     * video branch and passed to FileUploader.upload; cleared before audio and photo uploads.
     */
    private byte[] thumbnailBytes;
    /**
     * Built by the first startUpload call and reused for every later photo with a new file.
     */
    private StartUploadRunnable uploadRunnable;
    private Random random;

    /**
     * Last visible window height seen by the global layout listener; -1 until the first layout, so
     * that first layout always counts as a change.
     */
    int lastPosition;

    /**
     * Sets defaults and builds the poll loop before onCreate runs, so nothing here may touch
     * views.
     */
    public LaunchedMessageActivity() {
        // Bundle keys.
        intentOutputKey = "intent output";
        mediaUploadKey = "media upload";

        // Multi-Media
        jpegQuality = (byte) 90;
        maxImageSize = -1;

        // Only dispatchNewMessageRequest uses this shared client; the other calls build their own
        // CloverAPI.
        api = new CloverAPI(this);
        // One step of the poll loop. The reply handler in dispatchNewMessageRequest posts this
        // runnable again, so only the offline branch reschedules here. Returning on fromPause ends
        // the loop until onResume, setupConversation or fetchMessages starts it again.
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                if (fromPause) {
                    return;
                }
                // Poll for new messages while there is a connection.
                if (Utilities.isNetworkAvailable(LaunchedMessageActivity.this)) {
                    dispatchNewMessageRequest();
                } else {
                    pollHandler.postDelayed(this, pollInterval);
                }
            }
        };
        pendingRequestA = -1;
        pendingRequestB = -1;
        videoRequestCode = 2459;
        uiHandler = new Handler();
        outgoingMessages = new ArrayList<>();
        sentCount = 0;
        isVideoPending = false;
        random = new Random();
        visibleRect = new Rect();
        lastPosition = -1;
    }

    /**
     * Opens the subscription screen with FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top
     * is reused, and closes this chat.
     */
    private void openSubscription() {
        Intent intent = new Intent(this, SubscriptionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("from", "");
        intent.putExtra("suppress_api", true);
        startActivity(intent);
        finish();
    }

    /**
     * Sends text through the generic API client under a tracking id made from the current
     * milliseconds. The text is not put into messages here; it shows up when a later poll returns
     * it. An accepted code ends the callback silently, and anything else goes through
     * ApiResponse.handle, whose error branch shows a dialog.
     */
    private void sendTextMessage(final String caption) {
        final String trackingId = String.valueOf(System.currentTimeMillis());
        CloverApiBaseClient client = new CloverAPI(this);
        ApiAskCallback callback = new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if (isMessageAccepted(response)) {
                    return;
                }
                ApiResponse.handle(LaunchedMessageActivity.this, response, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onError(Object result, int statusCode, String message) {
                        showError(statusCode, message);
                    }
                });
            }
        };
        // TreeMap keeps the keys sorted; conversation_id, caption and tracking_id are left out
        // rather than sent blank.
        Map<String, Object> params = new TreeMap<>();
        if (conversationId != null && !conversationId.trim().isEmpty()) {
            params.put("conversation_id", conversationId);
        }
        params.put("users", userId);
        if (caption != null && !caption.trim().isEmpty()) {
            params.put("caption", caption);
        }
        if (trackingId != null && !trackingId.trim().isEmpty()) {
            params.put("tracking_id", trackingId);
        }
        client.sendRequest("message/add_message/a", "POST", "User", params, callback);
    }

    /**
     * Spaces are removed first, so both "code":2000 and "code": 2000 match; the test is a plain
     * substring search on the raw text with no JSON parsing, and null gives false.
     */
    static boolean isMessageAccepted(String response) {
        if (response != null) {
            String compact = response.replace(" ", "");
            if (compact.contains("\"code\":2000") || compact.contains("\"code\":2100")
                    || compact.contains("\"code\":2101")) {
                return true;
            }
        }
        return false;
    }

    // Adds server messages with date separators, skipping ones still tracked as outgoing.
    int addMessages(ArrayList list, boolean prepend) {
        ArrayList newItems = new ArrayList<>();
        // Walks the page from its last element to its first; since index 0 is the newest, items
        // are appended oldest first. For example a page [C, B, A] adds A, then B, then C.
        for (int i = list.size() - 1; i >= 0; i--) {
            Message message = new Message((Map) list.get(i));
            // The first message of a new page is its newest: the next poll asks for what follows it.
            if (!prepend && i == 0) {
                cursorId = message.getCursor_id();
            }
            // Integer.valueOf throws if the type is not numeric. A type 3 message sets fromPause
            // and so stops the poll loop.
            if (Integer.valueOf(message.getType()) == 3) {
                fromPause = true;
            }
            // A server copy of media sent from this screen is skipped because the placeholder with
            // the same tracking id is already shown; the date separator below is still considered
            // for it.
            boolean isNew = true;
            for (OutgoingMessage outgoing : outgoingMessages) {
                if (outgoing.getTracking_id().equals(message.getTracking_id())) {
                    isNew = false;
                    break;
                }
            }
            if (isNew) {
                newItems.add(message);
            }
            // Adds the date of list.get(i - 1), the item appended next, when it falls on a
            // different day from the current one, so each separator sits just before the first
            // message of a new day.
            if (i != 0) {
                Message olderMessage = new Message((Map) list.get(i - 1));
                Date date = new Date(olderMessage.getCreated().longValue());
                if (UtilMethods.isDifferentDay(date, new Date(message.getCreated().longValue()))) {
                    newItems.add(date);
                }
            }
        }
        // Prepends raise the adapter's prependedCount by the number of new items, date separators
        // included.
        if (prepend) {
            adapter.prependedCount = newItems.size() + adapter.prependedCount;
            messages.addAll(0, newItems);
        } else {
            messages.addAll(newItems);
        }
        // The playing position is moved by the count of items inserted at the top; appends leave
        // it. For example, 4 prepended items move position 7 to 11. Position 0 and -1 are never
        // moved.
        int shift = prepend ? newItems.size() : 0;
        if (adapter.playingPosition > 0) {
            adapter.playingPosition = shift + adapter.playingPosition;
        }
        return newItems.size();
    }

    /**
     * No dialog is shown once the activity has started finishing.
     */
    void showError(int statusCode, String message) {
        if (!isFinishing()) {
            GlobalDialogs.getInstance().showErrorCodeMessage(this, statusCode, message, true);
        }
    }

    // Replaces words that end in a known top-level domain with a dot.
    private String stripDomains(String text) {
        // Splits on single spaces, so runs of spaces give empty words that pass through unchanged.
        // A word is dropped when a listed suffix with the same length as its last dotted segment,
        // dot included, occurs in the lowercased word; for "site.com" with ".com" listed, dotIndex
        // 4 gives 8 - 4 = 4, the length of ".com", and lastIndexOf finds it at 4.
        String[] words = text.split(" ");
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            int dotIndex = word.lastIndexOf(".");
            if (dotIndex >= 0) {
                int lastCharIndex = word.length() - 1;
                int matchEnd = -1;
                for (String tld : tldList) {
                    if (word.length() - dotIndex == tld.length()) {
                        int tldIndex = word.toLowerCase().lastIndexOf(tld);
                        if (tldIndex >= 0) {
                            if (tldIndex >= matchEnd) {
                                matchEnd = tld.length() + tldIndex;
                            }
                            if (matchEnd == lastCharIndex) {
                                break;
                            }
                        }
                    }
                }
                // The dot is appended before the separating space, so "visit site.com now" becomes
                // "visit.  now": the dot joins the previous word and two spaces follow it.
                if (matchEnd >= 0) {
                    word = null;
                    builder.append('.');
                }
            }
            if (builder.length() > 0) {
                builder.append(" ");
            }
            if (word != null) {
                builder.append(word);
            }
        }
        return builder.toString();
    }

    /**
     * Turns the outgoing entry at sentCount into a FailUploadMessage at the same list position so
     * that it can be retried. The OutgoingMessage stays in outgoingMessages, where
     * retryFailedUpload finds it by tracking id. Entries of type "4" are left as they are and
     * sentCount does not move for them. Type 6 keeps its photo url as the picture, other types
     * their thumbnail url.
     */
    private void markNextOutgoingFailed() {
        OutgoingMessage failedOutgoingMessage = outgoingMessages.get(sentCount);
        if (failedOutgoingMessage != null && !failedOutgoingMessage.getType().equals("4")) {
            int replaceIndex = messages.indexOf(failedOutgoingMessage);
            Message outgoingMessage = (OutgoingMessage) messages.remove(replaceIndex);
            String pictureUrl = (Integer.parseInt(outgoingMessage.getType()) == 6) ?
                    outgoingMessage.getPhoto_url() : outgoingMessage.getThumb_url();
            String videoPath = outgoingMessage.getVideo_url();
            FailUploadMessage failedOutgoingResult = new FailUploadMessage(outgoingMessage.getType(),
                    outgoingMessage.getProducer(), outgoingMessage.getTracking_id(), pictureUrl, videoPath);
            messages.add(replaceIndex, failedOutgoingResult);
            adapter.refreshItems();
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(messages.size() - 1);
            // Moves on to the next pending response but never past the list size; with 3 entries
            // and sentCount 2 it becomes 3 and then stays 3.
            sentCount = Math.min(outgoingMessages.size(), sentCount + 1);
        }
    }

    /**
     * Picks the next poll delay from the error text. While FileUploader reports an upload it is
     * 3000 ms; otherwise code 4314 or 4315 gives 10000 ms, 4414 gives 30000 ms and anything else
     * 3000 ms. Spaces are stripped first, so spacing in the JSON does not matter.
     */
    private void updatePollInterval(Object response) {
        String compact = response.toString().replace(" ", "");
        if (!FileUploader.isUploading()) {
            if (!compact.contains("\"code\":4314") && !compact.contains("\"code\":4315")) {
                if (compact.contains("\"code\":4414")) {
                    pollInterval = 30000;
                } else {
                    pollInterval = 3000;
                }
            } else {
                pollInterval = 10000;
            }
        } else {
            pollInterval = 3000;
        }
    }

    /**
     * Builds the screen, works out which conversation to open and starts loading it. The order
     * matters: messages and adapter must exist before the listeners and setupConversation use
     * them, and the views must be found before any network reply can touch them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this returns true, none of the setup below runs.
        if (recoverAppNow()) {
            return; // prevent crashing
        }
        setContentView(R.layout.activity_launched_message);

        // Handle any state that was saved on rotation.
        if (savedInstanceState == null) {
            // A fresh start gets a new camera file, while a recreated activity keeps its saved one
            // so that a pending camera result still finds its image.
            createCameraUri();
        } else {
            outputFile = (File) savedInstanceState.getSerializable(intentOutputKey);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Media thumbnails are capped at two thirds of the screen width; 1080 px gives 712 (712.8
        // truncated).
        maxImageSize = (int) (displayMetrics.widthPixels * 0.66);

        // Do we need to load a conversation or create a new one?
        Bundle bundle = getIntent().getBundleExtra("PUSH_BUNDLE_DATA");
        Bundle deepLinkBundle = getIntent().getBundleExtra("deep_link_bundle");
        Bundle passedBundle = getIntent().getBundleExtra("bundle_messages");
        // The first bundle present wins: push data, then the deep link, then bundle_messages, and
        // otherwise a plain user_id extra. Only bundle_messages supplies the name, gender, photo
        // and blocked state.
        if (bundle != null) {
            conversationId = bundle.getString("conversation_id");
        } else if (deepLinkBundle != null) {
            conversationId = deepLinkBundle.getString("conversation_id");
            userId = deepLinkBundle.getString("user_id");
        } else if (passedBundle != null) {
            conversationId = passedBundle.getString("conversation_id", "");
            userId = passedBundle.getString("user_id", "");
            userName = passedBundle.getString("user_name", "");
            userGender = passedBundle.getString("user_gender", "");
            userPhotoUrl = passedBundle.getString("user_photo_url", "");
            userBlocked = passedBundle.getBoolean("is_blocked", false);
        } else {
            final Intent intent = getIntent();
            userId = intent.getStringExtra("user_id");
        }

        // Text to prefill the message input with.
        initialText = getIntent().getStringExtra("20 Questions");

        tldList = new ArrayList<>();
        Scanner file = null;
        try {
            // Each whitespace-separated token of the asset becomes a lowercased suffix with a
            // leading dot. A failed open leaves the list empty, and stripDomains then returns text
            // unchanged.
            file = new Scanner(CloverApp.getInstance().context.getAssets().open("tlds_domain.txt"));
            while (file.hasNext()) {
                tldList.add("." + file.next().toLowerCase());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (file != null) {
            file.close();
        }
        // Longest suffixes come first in the order stripDomains tries them.
        Collections.sort(tldList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.length() - o1.length(); // longest string first
            }
        });

        messages = new ArrayList<>();
        // The adapter holds this same list, so each change to messages needs a refreshItems or
        // notify call before it shows.
        adapter = new MessageListAdapter(this, messages);
        // Handle clicks to the unsent messages
        adapter.itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, Object itemObject) {
                // Only UnsentMessage items of type 0 react. The retry removes the item at the
                // clicked position and sends its text again as a new message with a new tracking
                // id.
                if (itemObject instanceof UnsentMessage) {
                    final UnsentMessage unsentMessage = (UnsentMessage) itemObject;
                    switch (unsentMessage.getType()) {
                        case 0:
                            if (!LaunchedMessageActivity.this.isFinishing()) {
                                GlobalDialogs.getInstance().showDialog(LaunchedMessageActivity.this, null,
                                        "Your message was not sent", "TRY AGAIN", R.color.text_blue,
                                        new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                // Delete the chat message and try again.
                                                messages.remove(position);
                                                adapter.refreshItems();
                                                adapter.notifyDataSetChanged();
                                                sendTextMessage(unsentMessage.getTextString());
                                            }
                                        }, "CANCEL", R.color.text_red, null, null, false);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        unhighlightColor = ContextCompat.getColor(this, R.color.message_line_unhighlight);
        highlightColor = ContextCompat.getColor(this, R.color.message_line_highlight);

        // Reference controls and customize.
        backContainer = (RelativeLayout) findViewById(R.id.back_container);
        unreadCountView = (TextView) findViewById(R.id.unread_message_count);
        titleContainer = (RelativeLayout) findViewById(R.id.container_title);
        userNameView = (TextView) findViewById(R.id.user_name);
        profileImage = (ImageView) findViewById(R.id.iv_profile);
        menuButton = (ImageButton) findViewById(R.id.menu_button);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        messageSendContainer = (RelativeLayout) findViewById(R.id.message_send_container);
        messageInput = (EditText) findViewById(R.id.send_message_text);
        sendMediaButton = (ImageView) findViewById(R.id.send_media_button);
        sendButton = (ImageButton) findViewById(R.id.send_message_button);
        messageInputLine = findViewById(R.id.send_message_text_line);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        loadingScreen = (RelativeLayout) findViewById(R.id.loading_screen);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        messageInput.clearFocus();

        // Customize button clicks.
        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utilities.hideKeyboard(LaunchedMessageActivity.this, getCurrentFocus());
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The questions screen is built from the user id, so the menu does nothing without
                // one.
                if (userId != null && !userId.isEmpty()) {
                    openTwentyQuestions();
                }
            }
        });

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is visible only while the input holds text.
                if (s.length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The media menu: photo, camera, video, audio and GIF, whose results onActivityResult takes.
        sendMediaButton.setOnClickListener(new MediaUploadClickListener(this));

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Domains are stripped before the emptiness check, so a message made only of a
                // domain word still sends its dot; "site.com" sends ".".
                String msgText = stripDomains(messageInput.getText().toString());
                if (!msgText.trim().isEmpty()) {
                    sendTextMessage(msgText);

                    // The input is cleared at once, before the server answers; a failed send is
                    // reported only by dialog.
                    messageInput.setText("");
                }
            }
        });

        // Track scrolling of the message list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Starting a drag hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Utilities.hideKeyboard(LaunchedMessageActivity.this, getCurrentFocus());
                }
            }
        });
        // Older pages load when the list is dragged past its top.
        recyclerView.addOnScrollListener(new LaunchedMessageActivityScrollListener(this));

        // Set listener to handle resize for keyboard.
        final RelativeLayout layoutContainer = (RelativeLayout) findViewById(R.id.layout_container);
        // Global layout fires on every layout pass, including when the keyboard shows or hides;
        // the scroll runs only when the visible height differs from the previous pass and the list
        // is not empty.
        layoutContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keep the newest message in view when the visible height changes.
                layoutContainer.getWindowVisibleDisplayFrame(visibleRect);
                int visibleHeight = visibleRect.height();
                if (visibleHeight != lastPosition && !messages.isEmpty()) {
                    recyclerView.scrollToPosition(messages.size() - 1);
                }
                lastPosition = visibleHeight;
            }
        });

        // Push and passed bundles go straight to setupConversation, and so does a deep link that
        // has a conversation id. Otherwise the server is asked for the conversation with userId
        // while the loading screen covers the wait.
        if (bundle != null) {
            setupConversation();
        } else if (deepLinkBundle != null) {
            if (conversationId != null && !conversationId.trim().isEmpty()) {
                setupConversation();
            } else {
                loadingScreen.setVisibility(View.VISIBLE);
                final CloverAPI api = new CloverAPI(this);
                api.getConversation(userId, new ApiAskCallback() {
                    @Override
                    public void onResponse(String response) {
                        ApiResponse.handle(LaunchedMessageActivity.this, response, new ApiResponseCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                // A reply that is not a JSONObject still calls setupConversation
                                // with conversationId unchanged; optString gives an empty string
                                // for a missing key, and setupConversation then only hides the
                                // loading screen.
                                if (response instanceof JSONObject) {
                                    conversationId = ((JSONObject) response).optString("conversation_id");
                                }
                                setupConversation();
                            }

                            @Override
                            public void onError(Object response, int statusCode, String message) {
                                // On failure the screen stays open with the loading screen hidden
                                // and a dialog showing the server message.
                                loadingScreen.setVisibility(View.GONE);
                                GlobalDialogs.getInstance().showDialog(LaunchedMessageActivity.this, null,
                                        message, "OK", R.color.text_blue, null, null,
                                        0, null, null, true);
                            }
                        });
                    }
                });
            }
        } else if (passedBundle != null) {
            setupConversation();
        } else {
            loadingScreen.setVisibility(View.VISIBLE);
            final CloverAPI api = new CloverAPI(this);
            api.getConversation(userId, new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    ApiResponse.handle(LaunchedMessageActivity.this, response, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            if (response instanceof JSONObject) {
                                conversationId = ((JSONObject) response).optString("conversation_id");
                            }
                            setupConversation();
                        }

                        @Override
                        public void onError(Object response, int statusCode, String message) {
                            loadingScreen.setVisibility(View.GONE);
                            GlobalDialogs.getInstance().showDialog(LaunchedMessageActivity.this, null,
                                    message, "OK", R.color.text_blue, null, null,
                                    0, null, null, true);
                        }
                    });
                }
            });
        }
    }

    /**
     * Fills the header, then shows the conversation: a cached list from TempMessages is shown at
     * once and followed by an immediate poll, and otherwise a full fetch runs. Without a
     * conversation id nothing is loaded. The initial text is set last, and the text watcher then
     * shows the send button.
     */
    final void setupConversation() {
        if (userName != null) {
            userNameView.setText(userName);
        }

        PhotoManager.getInstance().loadProfilePhoto(this, profileImage, userPhotoUrl, userGender);

        // Handle special user ids.
        if ("system".equals(userId)) {
            // The "system" user gets neither a send bar nor a menu, so the chat is read only.
            messageSendContainer.setVisibility(View.GONE);
            menuButton.setVisibility(View.GONE);
        }

        if (conversationId != null && !conversationId.trim().isEmpty()) {
            // TempMessages holds what onDestroy cached; null means nothing was kept for this
            // conversation.
            ArrayList prevMessages = TempMessages.getInstance().messages.get(conversationId);
            if (prevMessages != null) {
                messages.addAll(prevMessages);
                adapter.refreshItems();
                adapter.notifyDataSetChanged();
                // Track scrolling of the message list.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView view, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            Utilities.hideKeyboard(LaunchedMessageActivity.this, getCurrentFocus());
                        }
                    }
                });

                // Uploads still queued for this user are shown again as outgoing entries with
                // fresh callbacks.
                LinkedList<FileUploader.MediaPendingObject> uploadList = FileUploader.getPendingUploads();
                if (uploadList != null && !uploadList.isEmpty()) {
                    attachPendingUploads(uploadList);
                }

                // Set a starting cursor id.
                for (int a = messages.size() - 1; a >= 0; a--) {
                    if (messages.get(a) instanceof Message) {
                        cursorId = ((Message) messages.get(a)).getCursor_id();
                        break;
                    }
                }

                // Marking the page as awaited lets onResume restart polling, and running the poll
                // now fetches anything newer than the cache.
                waitingForPage = true;
                fromPause = false;
                pollRunnable.run();
            } else {
                fetchMessages();
            }
        } else {
            // No conversation yet (the reply had no id): nothing to load, so the send bar is uncovered.
            loadingScreen.setVisibility(View.GONE);
        }

        if (initialText != null && !initialText.isEmpty()) {
            messageInput.setText(initialText);
        }
    }

    /**
     * Loads the first page without a cursor, unlike the poll, and starts the poll loop one
     * interval later. An error hides the loading screen and shows a dialog but does not start
     * polling.
     */
    private void fetchMessages() {
        // Load the current messages remotely.
        waitingForPage = true;
        loadingScreen.setVisibility(View.VISIBLE);
        CloverAPI api = new CloverAPI(this);
        api.getMessages(conversationId, 20, null, null, null, 1, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                ApiResponse.handleMapResponse(LaunchedMessageActivity.this, response, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        loadingScreen.setVisibility(View.GONE);
                        // A messages value that is not a list is ignored, yet pending uploads are
                        // still attached and the poll still starts.
                        if (((Map) response).get("messages") instanceof ArrayList) {
                            addMessages((ArrayList) ((Map) response).get("messages"), false);
                            adapter.refreshItems();
                            adapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(messages.size() - 1);
                        }
                        // Add any pending uploads to the end of the list.
                        LinkedList<FileUploader.MediaPendingObject> uploadList = FileUploader.getPendingUploads();
                        if (uploadList != null && !uploadList.isEmpty()) {
                            attachPendingUploads(uploadList);
                        }
                        fromPause = false;
                        // The first poll runs after pollInterval, 3000 ms unless an earlier error
                        // changed it.
                        pollHandler.postDelayed(pollRunnable, pollInterval);
                    }

                    @Override
                    public void onError(Object response, int statusCode, String message) {
                        loadingScreen.setVisibility(View.GONE);
                        showError(statusCode, message);
                    }
                });
            }
        });
    }

    /**
     * For each new message, removes at most one existing item: the newest Message that shares a
     * non-empty gif id or, unless it is an outgoing placeholder, a non-empty tracking id. Position
     * 0 is never examined because the loop stops at index 1, and Date separators are passed over.
     */
    public final void removeDuplicateMessages(ArrayList<Message> newMessages) {
        for (Message message : newMessages) {
            int dupeIndex = -1;
            for (int index = messages.size() - 1; index > 0; index--) {
                if (messages.get(index) instanceof Message) {
                    Message current = (Message) messages.get(index);
                    // Same gif id.
                    if (!TextUtils.isEmpty(message.getGif_id())
                            && !TextUtils.isEmpty(current.getGif_id())
                            && message.getGif_id().equals(current.getGif_id())) {
                        dupeIndex = index;
                        break;
                    }

                    if (!(current instanceof OutgoingMessage)
                            && message.getTracking_id() != null && current.getTracking_id() != null
                            && !message.getTracking_id().equals("") && !current.getTracking_id().equals("")
                            && message.getTracking_id().equals(current.getTracking_id())) {
                        dupeIndex = index;
                        break;
                    }
                }

            }
            if (dupeIndex != -1) {
                messages.remove(dupeIndex);
            }

        }
    }

    /**
     * Shows the gif at once as a type 8 message from the current user, then sends it; the created
     * time is in whole seconds. Offline, only a dialog appears and nothing is added. On error the
     * last list item is taken to be this gif and swapped for a FailUploadMessage carrying the same
     * gif fields.
     */
    public final void sendGif(final Giphy giphy) {
        if (!Utilities.isNetworkAvailable(LaunchedMessageActivity.this)) {
            // Alert user of missing connection
            GlobalDialogs.getInstance().showDialog(LaunchedMessageActivity.this, null, "Please check your connection and try again", "OK",
                    R.color.text_blue, null, null, 0, null, null, false);
        } else {
            Message gifMessage = new Message("8",
                    new ConversationUser(SessionHelper.getCurrentUser()), String.valueOf(System.currentTimeMillis() / 1000));
            gifMessage.setGif_id(giphy.getGiphyId());
            gifMessage.setGif_url(giphy.getGif_url());
            gifMessage.setGif_thumb_url(giphy.getGif_thumb_url());
            gifMessage.setGif_medium_url(giphy.getGif_medium_url());
            gifMessage.setGif_width(Utilities.toInt(giphy.getGif_width()));
            gifMessage.setGif_height(Utilities.toInt(giphy.getGif_height()));
            messages.add(gifMessage);
            adapter.refreshStatus();
            adapter.refreshItems();
            adapter.refreshStatus();
            adapter.notifyItemInserted(messages.size() - 1);
            recyclerView.scrollToPosition(messages.size() - 1);
            CloverAPI api = new CloverAPI(LaunchedMessageActivity.this);
            api.sendGifMessage(conversationId, userId, giphy.getGiphyId(), giphy.getGif_url(), giphy.getGif_thumb_url(),
                    giphy.getGif_medium_url(), giphy.getGif_width(), giphy.getGif_height(),
                    new ApiAskCallback() {
                        @Override
                        public void onResponse(String response) {
                            ApiResponse.handle(LaunchedMessageActivity.this, response, new ApiResponseCallback() {

                                @Override
                                public void onSuccess(Object response) {
                                }

                                @Override
                                public void onError(Object response, int statusCode, String message) {
                                    GlobalDialogs.getInstance().showDialog(LaunchedMessageActivity.this, null,
                                            message, "OK", R.color.text_blue, null, null,
                                            0, null, null, false);

                                    // Saving new object for try again
                                    Message unsentMessage = (Message) messages.remove(messages.size() - 1);
                                    Message failMessage = new FailUploadMessage(unsentMessage.getType(),
                                            unsentMessage.getProducer(), unsentMessage.getTracking_id());
                                    failMessage.setGif_id(giphy.getGiphyId());
                                    failMessage.setGif_url(giphy.getGif_url());
                                    failMessage.setGif_thumb_url(giphy.getGif_thumb_url());
                                    failMessage.setGif_medium_url(giphy.getGif_medium_url());
                                    failMessage.setGif_width(Utilities.toInt(giphy.getGif_width()));
                                    failMessage.setGif_height(Utilities.toInt(giphy.getGif_height()));
                                    messages.add(failMessage);

                                    adapter.refreshItems();
                                    adapter.refreshStatus();
                                    adapter.notifyItemChanged(messages.size() - 1);
                                    recyclerView.scrollToPosition(messages.size() - 1);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Apart from the first resume, restarts polling only when waitingForPage is set; fromPause is
     * cleared first, because pollRunnable would otherwise return at once.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (shouldRecoverApp()) {
            return; // prevent crashing
        }
        AnalyticTracker.trackScreen("newChat");

        if (skipNextResume) {
            // Called if the Activity was started for the first time.
            skipNextResume = false;
            return;
        }

        // Has the data been loaded yet?
        if (waitingForPage) {
            fromPause = false;
            pollRunnable.run();
            return;
        }
    }

    /**
     * Stops the poll loop and any audio playback. Setting fromPause also makes a poll reply that
     * is still in flight skip its repost.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Automatically stop any recurring requests.
        fromPause = true;
        pollHandler.removeCallbacks(pollRunnable);
        Utilities.hideKeyboard(this, getCurrentFocus());
        // The player is stopped, released and set to null; any exception is caught and printed so
        // that pausing goes on.
        try {
            // Stop any audio playback.
            int playingPosition = adapter.playingPosition;
            adapter.playingPosition = -1;
            adapter.notifyItemChanged(playingPosition);
            if (adapter.mediaPlayer != null) {
                adapter.isPlaying = false;
                adapter.mediaPlayer.stop();
                adapter.mediaPlayer.release();
                adapter.mediaPlayer = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Caches the tail of the list for this conversation only when it holds an UnsentMessage;
     * otherwise it stores null, so the next opening fetches from the server.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messages != null) {
            ArrayList cacheList = new ArrayList();
            boolean found = false;
            // Collects from the end until 21 non-date items are taken (count runs from 0 to 20
            // inclusive), keeping the date separators between them; a list of 30 messages and 3
            // dates keeps its last 21 messages and the dates among them.
            int nMax = 20;
            int lookBack = messages.size() - 1;
            int count = 0;
            while (lookBack >= 0 && count <= nMax) {
                cacheList.add(0, messages.get(lookBack));
                if (messages.get(lookBack) instanceof UnsentMessage) {
                    found = true;
                }
                if (!(messages.get(lookBack) instanceof Date)) {
                    ++count;
                }
                --lookBack;
            }
            if (conversationId != null && !conversationId.isEmpty()) {
                if (found && cacheList.size() > 0) {
                    TempMessages.getInstance().messages.put(conversationId, cacheList);
                } else {
                    TempMessages.getInstance().messages.put(conversationId, null);
                }
            }
        }
    }

    /**
     * Stops audio playback before leaving and, when the launching intent carried hasFaved true,
     * returns that intent as a RESULT_OK result.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null && adapter.isPlaying) {
            if (adapter.mediaPlayer != null) {
                adapter.isPlaying = false;
                adapter.mediaPlayer.stop();
                adapter.mediaPlayer.release();
                adapter.mediaPlayer = null;
            }
            adapter.isPlaying = false;
        }
        if (getIntent().hasExtra("hasFaved")) {
            if (getIntent().getBooleanExtra("hasFaved", false)) {
                setResult(RESULT_OK, getIntent());
            }
        }
        super.onBackPressed();
    }

    /**
     * Decodes a local image no larger than needed for maxImageSize in both directions, using a
     * bounds-only pass first. Returns null when that pass reports a width or height of -1, which
     * BitmapFactory does for data it cannot decode.
     */
    private Bitmap decodeSampledBitmap(String jpegFilePath) {
        File jpegFile = new File(jpegFilePath);
        // Decode the bitmap from an image file stored locally.
        BitmapFactory.Options jpegInput = new BitmapFactory.Options();
        jpegInput.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpegFile.getAbsolutePath(), jpegInput);
        // Not a decodable image.
        if (jpegInput.outWidth == -1 || jpegInput.outHeight == -1) {
            return null;
        }
        jpegInput.inJustDecodeBounds = false;
        jpegInput.inSampleSize = calculateSampleSize(jpegInput, maxImageSize, maxImageSize);
        return BitmapFactory.decodeFile(jpegFilePath, jpegInput);
    }

    /**
     * Writes the bitmap as a JPEG at quality 90. Any failure is reported to BugReport and
     * swallowed, so callers cannot tell that it failed.
     */
    private static void saveBitmapToFile(Bitmap bitmap, File file) {
        try {
            OutputStream ostream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, ostream);
            ostream.close();
            final InputStream istream = new FileInputStream(file);
            byte[] buffer = new byte[istream.available()];
            int bytesRead = istream.read(buffer);
            while (bytesRead > 0) {
                final int bytesAvailable = istream.available();
                if (bytesAvailable > 0) {
                    // More bytes have been found in the stream.
                    // Increase the buffer, and read all available into that.
                    buffer = new byte[bytesAvailable];
                }
                bytesRead = istream.read(buffer, 0, bytesAvailable);
            }
            istream.close();
        } catch (Exception e) {
            BugReport.report(e);
            e.printStackTrace();
        }
    }

    /**
     * Picks a power-of-two decode step from the smaller of the height and width ratios. For an
     * image 3000 high by 2000 wide against 1000 high by 700 wide, the ratios 3 and 2 give 2, then
     * sample doubles 1, 2, 4 and stops once it passes 2, returning 4. A ratio of 0, when the image
     * is smaller than requested, returns 0, which BitmapFactory treats like 1.
     */
    private static byte calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        byte inSampleSize = (byte) (options.outHeight / reqHeight);
        if (options.outWidth / reqWidth < inSampleSize) {
            inSampleSize = (byte) (options.outWidth / reqWidth);
        }
        if (inSampleSize == (byte) 0) {
            return (byte) 0;
        }
        byte sample = (byte) 1;
        while (sample <= inSampleSize) {
            sample = (byte) (sample * 2);
        }
        return sample;
    }

    /**
     * Stores the bitmap as a quality-100 JPEG in a new temp file and keeps the same bytes in
     * thumbnailBytes for the next upload call. Returns the file's path, or an empty string when no
     * temp file was created.
     */
    private String saveBitmapToTempFile(Bitmap bitmap) {
        ByteArrayOutputStream bytearrayoutputstream = null;
        FileOutputStream fileoutputstream = null;
        File file = null;
        try {
            bytearrayoutputstream = new ByteArrayOutputStream();
            file = File.createTempFile("thumbnail", ".jpg");
            fileoutputstream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytearrayoutputstream);
            bytearrayoutputstream.writeTo(fileoutputstream);
            thumbnailBytes = bytearrayoutputstream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileoutputstream != null) {
                try {
                    fileoutputstream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (bytearrayoutputstream != null) {
                try {
                    bytearrayoutputstream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return file == null ? "" : file.getAbsolutePath();
    }

    /**
     * Turns the EXIF orientation into degrees for Matrix.postRotate: 90, 180 or 270 for the plain
     * rotation tags, and 0 for everything else, including mirrored orientations, a missing tag and
     * files that cannot be read.
     */
    private static int getExifRotation(String photoUrl) {
        try {
            int orientation = new ExifInterface(photoUrl).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // We only recognize a subset of orientation tag values
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;

                default:
                    return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Routes media picker results. A result counts when it is RESULT_OK or, for videoRequestCode
     * only, when it is 10101. The cursor opened by the media store queries is closed after the
     * switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handle results of the media pickers.
        Cursor c = null;
        if (resultCode == RESULT_OK || (requestCode == videoRequestCode && resultCode == 10101)) {
            switch (requestCode) {
                // The picked image goes to the edit screen first; its result comes back under
                // 2458, where the upload starts.
                case 2456: {
                    // Create an intent for the the user to optionally edit the image.
                    File foundFile = UtilMethods.getFileFromUri(data.getData());
                    String arg = null;
                    if (foundFile != null) {
                        arg = foundFile.getPath();
                    }
                    Intent multiMediaPhotoIntent = new Intent(this, MoreProfileEditManagePhotoEditPhotoActivity.class);
                    multiMediaPhotoIntent.putExtra("multimedia import tag", arg);
                    multiMediaPhotoIntent.putExtra("photo tag", "multimedia import tag");
                    multiMediaPhotoIntent.putExtra("from camera", false);
                    startActivityForResult(multiMediaPhotoIntent, 2458);
                    break;
                }
                // Two request codes share this path: 2453 reads a file path from the media store
                // and falls back to copying the content uri, while videoRequestCode takes the path
                // from the "multimedia video tag" extra.
                case 2453:
                case 2459: {
                    final Uri inputUri = data.getData();
                    String[] filePathColumn;
                    if (requestCode == 2453) {
                        filePathColumn = new String[]{MediaStore.Images.Media.DATA};
                        c = getContentResolver().query(
                                inputUri,
                                filePathColumn,
                                null,
                                null,
                                null
                        );
                    } else {
                        filePathColumn = null;
                    }
                    // A null cursor for 2453 means the uri could not be queried, so
                    // resolveUriToFile copies the content to a cache file instead; a cursor with
                    // no rows skips the whole block.
                    boolean isGalleryImport = (c == null && requestCode != videoRequestCode);
                    boolean isCameraResult = false;
                    if ((c != null && c.moveToFirst()) || isGalleryImport || (requestCode == videoRequestCode && resultCode == 10101)) {
                        String picturePath = null;
                        if (requestCode == videoRequestCode) {
                            picturePath = data.getStringExtra("multimedia video tag");
                            isCameraResult = true;
                        } else if (!isGalleryImport) {
                            picturePath = c.getString(c.getColumnIndex(filePathColumn[0]));
                        }
                        File file;
                        if (picturePath == null) {
                            file = resolveUriToFile(inputUri);
                        } else {
                            file = new File(picturePath);
                        }
                        // The width and height tags must parse as integers, or the file is
                        // rejected with an "Invalid format" dialog before anything is shown or
                        // uploaded.
                        if (file != null && file.exists()) {
                            // Retrieve information about the video.
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(this, Uri.fromFile(file));
                            String stringWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                            String stringHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                            try { retriever.release(); } catch (java.io.IOException ignored) { }
                            try {
                                Integer.parseInt(stringWidth);
                                Integer.parseInt(stringHeight);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                GlobalDialogs.getInstance().showDialog(this, null, "Invalid format", "OK", R.color.text_blue, null, null, 0, null, null, true);
                                return;
                            }

                            // The thumbnail is compressed twice: once into memory for
                            // thumbnailBytes and once into a cache temp file whose path the
                            // placeholder shows.
                            Bitmap capturedThumb = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(),
                                    MediaStore.Images.Thumbnails.MINI_KIND);
                            Bitmap finalThumb = capturedThumb;

                            // Set the temporary save location for the thumbnail.
                            File temp = null;
                            try {
                                temp = File.createTempFile("tempvideothumb", ".jpg", getCacheDir());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(finalThumb.getByteCount());
                            finalThumb.compress(Bitmap.CompressFormat.JPEG, 100, bytearrayoutputstream);
                            FileOutputStream fout;
                            try {
                                fout = new FileOutputStream(temp);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                fout = null;
                            }
                            finalThumb.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                            thumbnailBytes = bytearrayoutputstream.toByteArray();
                            try {
                                bytearrayoutputstream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            outputFile = file;
                            // Tracking ids here are seconds with four decimals, so 12345678 ms
                            // becomes "12345.6780", unlike the whole seconds used for photos and
                            // audio.
                            String trackingId = new DecimalFormat("#0.0000")
                                    .format(Calendar.getInstance().getTimeInMillis() / 1000.0);

                            // Display the video thumbnail as a basic message.
                            addOutgoingMessage(1,
                                    temp.getAbsolutePath(), file.getAbsolutePath(), trackingId);

                            // Upload the video.
                            FileUploader.upload(outputFile, new MediaUploadCallbackPackage(2),
                                    new FileUploader.MediaUrlUploadRequestItem(
                                            "Content-Type: video/mp4",
                                            "media",
                                            userId, conversationId,
                                            "message",
                                            "video", isCameraResult),
                                    thumbnailBytes, trackingId);
                        }
                    }
                    // Recorded for both request codes that reach this case.
                    isVideoPending = (requestCode == videoRequestCode);
                    break;
                }
                // A gif picker result carries the Giphy under data_giphy; with null data nothing
                // is sent, and no cursor is open in this case.
                case 803:
                    if (data != null) {
                        if (data.hasExtra("data_giphy")) {
                            Giphy giphy = data.getParcelableExtra("data_giphy");
                            sendGif(giphy);
                        }
                        break;
                    }
                    return;
                // The camera capture written to outputFile is compressed and uploaded, and
                // startUpload marks camera files for deletion on exit.
                case 2455:
                    if (outputFile != null) {
                        startUpload(outputFile.getPath(), true, false);
                    }
                    break;
                // For audio from the media store, the duration is read once the player is
                // prepared. Clips of 16500 ms or more are refused with a dialog; shorter ones are
                // shown as type 4 entries and uploaded as AAC without a thumbnail, under a
                // tracking id of whole seconds.
                case 2454: {
                    thumbnailBytes = null;
                    String[] audioPathColumn = new String[]{MediaStore.Audio.Media.DATA};
                    c = getContentResolver().query(
                            data.getData(),
                            audioPathColumn,
                            null,
                            null,
                            null
                    );
                    if (c != null && c.moveToFirst()) {
                        final String picturePath = c.getString(c.getColumnIndex(audioPathColumn[0]));
                        final File audioFile = new File(picturePath);
                        if (audioFile.exists()) {
                            MediaPlayer mp = new MediaPlayer();
                            try {
                                mp.setDataSource(audioFile.getAbsolutePath());
                                mp.prepare();
                                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer preparedPlayer) {
                                        int duration = preparedPlayer.getDuration();
                                        if (duration >= 16500) {
                                            GlobalDialogs.getInstance().showDialog(LaunchedMessageActivity.this, null,
                                                    "Audio cannot exceed 15 seconds", "OK",
                                                    R.color.text_blue, null, null, 0, null, null, true);
                                        } else {
                                            String trackingId = String.valueOf(System.currentTimeMillis() / 1000);
                                            addOutgoingMessage(4,
                                                    picturePath, null, trackingId);
                                            FileUploader.upload(audioFile, new MediaUploadCallbackPackage(2),
                                                    new FileUploader.MediaUrlUploadRequestItem(
                                                            "Content-Type: audio/aac",
                                                            "media",
                                                            userId, conversationId,
                                                            "message",
                                                            "audio", false),
                                                    null, trackingId);
                                        }
                                        preparedPlayer.release();
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                }
                // A picked video goes to MultiMediaVideoActivity first; its result comes back
                // under videoRequestCode and is handled by the shared case above.
                case 2457: {
                    String[] miniVideoPathColumn = new String[]{MediaStore.Video.Media.DATA};
                    c = getContentResolver().query(
                            data.getData(),
                            miniVideoPathColumn,
                            null,
                            null,
                            null
                    );
                    if (c != null && c.moveToFirst()) {
                        String picturePath = c.getString(c.getColumnIndex(miniVideoPathColumn[0]));
                        Intent intent = new Intent(this, MultiMediaVideoActivity.class);
                        intent.putExtra("video_url", picturePath);
                        startActivityForResult(intent, videoRequestCode);
                    }
                    break;
                }
                // The edited file path is uploaded with removeSource true, and the extra is then
                // removed from the intent.
                case 2458:
                    String filepath = data.getStringExtra("multimedia import tag");
                    startUpload(filepath, false, true);
                    data.removeExtra("multimedia import tag");
                    break;
                // Passes a hasFaved flag from the launched screen back to this activity's caller.
                case 502:
                    if (data != null) {
                        if (data.hasExtra("hasFaved")) {
                            if (data.getBooleanExtra("hasFaved", false)) {
                                setResult(RESULT_OK, data);
                            }
                        }
                        break;
                    }
                    return;
                default:
                    break;
            }
        }
        if (c != null) {
            c.close();
        }
    }

    /**
     * Opens the questions screen for this chat's user and finishes this activity, so going back
     * from there does not return here.
     */
    public final void openTwentyQuestions() {
        TwentyQuestionsActivity.TwentyQuestionUserObject user = new TwentyQuestionsActivity.TwentyQuestionUserObject(
                userId, userPhotoUrl, userGender, userName);

        Intent intent = new Intent(this, TwentyQuestionsActivity.class);
        intent.putExtra("20 question user", user);
        startActivity(intent);
        finish();
    }

    /**
     * Queues a photo upload on uiHandler after 5 ms. The first call builds StartUploadRunnable,
     * whose constructor posts it; later calls reuse it with the new file and post it again. A null
     * path or a missing file does nothing.
     */
    private void startUpload(String localFilepath, boolean isFromCamera, boolean removeSource) {
        if (localFilepath == null) {
            return;
        }
        thumbnailBytes = null;
        File source = new File(localFilepath);
        if (source.exists()) {
            if (uploadRunnable == null) {
                uploadRunnable = new StartUploadRunnable(source, removeSource);
            } else {
                uploadRunnable.keepFile = removeSource;
                uploadRunnable.pendingFile = source;
                uiHandler.postDelayed(uploadRunnable, 5);
            }
            if (isFromCamera) {
                // Camera captures are temporary.
                source.deleteOnExit();
            }
        }
    }

    /**
     * Gives a readable File for a picked uri. A file uri maps straight to its path; any other uri
     * is copied in 16 KiB chunks into a new importTemp file in the cache directory, which is
     * marked for deletion on exit. Returns null for a null uri or when a non-file uri cannot be
     * opened.
     */
    private File resolveUriToFile(Uri uri) {
        InputStream inputStream = null;

        File file = null;
        try {
            if (uri != null) {
                if ("file".equals(uri.getScheme())) {
                    file = new File(uri.getPath());
                }

                inputStream = getContentResolver().openInputStream(uri);
                if (file == null) {
                    Context context = getApplicationContext();
                    File cacheDir = context.getCacheDir();
                    OutputStream tempFileStream = null;

                    try {
                        file = File.createTempFile("importTemp", ".mp4", cacheDir);
                        tempFileStream = new FileOutputStream(file);

                        int read = 0;
                        byte[] bytes = new byte[16 * 1024];

                        while ((read = inputStream.read(bytes)) != -1) {
                            tempFileStream.write(bytes, 0, read);
                        }

                        tempFileStream.flush();
                        file.deleteOnExit();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (tempFileStream != null) {
                            try {
                                tempFileStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Adds one placeholder to both outgoingMessages and messages, scrolls to it and refreshes its
     * row. The upload response handler later fills in its id and urls through sentCount, so
     * placeholders have to be added in the same order as their uploads.
     */
    private void addOutgoingMessage(int messageType, String thumbPath, String mediaPath, String trackingId) {
        OutgoingMessage outgoingMessage = new OutgoingMessage(String.valueOf(messageType),
                new ConversationUser(SessionHelper.getCurrentUser()), trackingId, thumbPath, mediaPath);
        outgoingMessages.add(outgoingMessage);
        messages.add(outgoingMessage);
        adapter.refreshItems();
        recyclerView.scrollToPosition(messages.size() - 1);
        adapter.notifyItemChanged(messages.size() - 1);
    }

    /**
     * Makes a new empty file with a random name in the cache directory and returns a content uri
     * for it from the app's FileProvider. On a name clash it calls itself; that inner call sets
     * outputFile, so the uri below uses the new file. A failed create is reported, and the uri is
     * still returned.
     */
    public final Uri createCameraUri() {
        // Specify the output file for an image.
        outputFile = new File(getCacheDir(), "temp" + random.nextInt());
        if (outputFile.exists()) {
            createCameraUri();
        } else {
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                BugReport.report(e);
            }
        }
        return FileProvider.getUriForFile(this, "co.calvotro.fileprovider", outputFile);
    }

    /**
     * Re-attaches uploads still queued in FileUploader for this chat's user: each one gets a
     * placeholder that matches its content type and a fresh callback. Only the first queued item's
     * callback is installed on FileUploader directly; the others are stored on their pending
     * objects. Items with no content type get a callback but no placeholder, and unknown types get
     * a null callback and no placeholder.
     */
    private void attachPendingUploads(LinkedList<FileUploader.MediaPendingObject> uploadList) {
        int totalObjects = uploadList.size();
        for (int index = 0; index < totalObjects; index++) {
            FileUploader.MediaPendingObject pendingObject = uploadList.get(index);
            if (pendingObject.requestItem instanceof FileUploader.MediaUrlUploadRequestItem) {
                FileUploader.MediaUrlUploadRequestItem item = (FileUploader.MediaUrlUploadRequestItem) pendingObject.requestItem;
                if (userId != null && userId.equals(item.receiverUserId)) {
                    MediaUploadCallbackPackage callback = null;
                    String mimeType = item.contentType;
                    if (mimeType != null) {
                        switch (mimeType) {
                            case "Content-Type: image/jpeg":
                                // Photos need a thumbnail file, rebuilt from the original at
                                // maxImageSize, while videos and audio use the stored file path
                                // directly.
                                addOutgoingMessage(6,
                                        saveBitmapToTempFile(decodeSampledBitmap(pendingObject.filePath)),
                                        pendingObject.filePath, pendingObject.timestamp);
                                callback = new MediaUploadCallbackPackage(1);
                                break;
                            case "Content-Type: video/mp4":
                                addOutgoingMessage(1,
                                        pendingObject.filePath, pendingObject.filePath, pendingObject.timestamp);
                                callback = new MediaUploadCallbackPackage(2);
                                break;
                            case "Content-Type: audio/aac":
                                addOutgoingMessage(4,
                                        pendingObject.filePath, null, pendingObject.timestamp);
                                callback = new MediaUploadCallbackPackage(2);
                                break;
                            default:
                                callback = null;
                                break;
                        }
                    } else {
                        callback = new MediaUploadCallbackPackage(2);
                    }
                    if (index == 0) {
                        FileUploader.setCallback(callback);
                    }
                    pendingObject.callback = callback;
                }
            }
        }
    }

    /**
     * Resends a failed upload at list position index. It needs a connection, a user who is not
     * blocked, and a FailUploadMessage at that position whose tracking id still matches an
     * outgoingMessages entry. The failed item is swapped back to an OutgoingMessage in both lists,
     * and FileUploader.retryUpload is given its rank among the failed items.
     */
    public final void retryFailedUpload(final int index) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }

        if (!Utilities.isNetworkAvailable(LaunchedMessageActivity.this)) {
            // Alert user of missing connection
            GlobalDialogs.getInstance().showDialog(LaunchedMessageActivity.this, null, "Please check your connection and try again", "OK",
                    R.color.text_blue, null, null, 0, null, null, false);
            return;
        } else if (userBlocked) {
            GlobalDialogs.getInstance().showDialog(LaunchedMessageActivity.this, null, "You are currently blocking this user", "OK",
                    R.color.text_blue, null, null, 0, null, null, false);
            return;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected() || messages.size() <= 0) {
            return;
        }

        if (messages.size() > index && messages.get(index) instanceof FailUploadMessage) {
            int failUploadIndex = -1;
            int resendCount = 1;
            // failUploadIndex counts the FailUploadMessage items up to and including index, minus
            // one; with failures at positions 2 and 5, retrying 5 gives 1.
            for (int i = 0, limit = Math.min(messages.size(), index + 1); i < limit; i++) {
                // seeking index of item in failmessages queue
                if (messages.get(i) instanceof FailUploadMessage) {
                    failUploadIndex++;
                    if (index < i) {
                        resendCount++;
                    }
                }
            }

            // The outgoing entry that failed carries the same tracking id; gifs have none.
            String failedTrackingId = ((Message) messages.get(index)).getTracking_id();
            int outgoingIndex = -1;
            for (int i = 0; i < outgoingMessages.size(); i++) {
                if (TextUtils.equals(outgoingMessages.get(i).getTracking_id(), failedTrackingId)) {
                    outgoingIndex = i;
                    break;
                }
            }
            if (outgoingIndex < 0) {
                return;
            }

            Message message = (FailUploadMessage) messages.remove(index);
            if (failUploadIndex >= 0 && message != null) {
                String pictureUrl = (Integer.parseInt(message.getType()) == 6) ?
                        message.getPhoto_url() : message.getThumb_url();
                String videoPath = message.getVideo_url();
                OutgoingMessage remoteRetryMessage = new OutgoingMessage(message.getType(),
                        message.getProducer(), message.getTracking_id(), pictureUrl, videoPath);
                // Resets sentCount from the rank; 4 outgoing entries, rank 1 and resendCount 1
                // give min(1, 4 - 1 - 1) = 1.
                sentCount = Math.min(resendCount, outgoingMessages.size() - failUploadIndex - 1);
                // The outgoing entry with the failed item's tracking id is replaced.
                outgoingMessages.set(outgoingIndex, remoteRetryMessage);
                messages.add(index, remoteRetryMessage);
                recyclerView.scrollToPosition(messages.size() - 1);
                adapter.notifyDataSetChanged();
                FileUploader.retryUpload(failUploadIndex);
            }
        }
    }

    /**
     * outputFile is Serializable, so the camera target survives recreation and onCreate reads it
     * back instead of making a new one.
     */
    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        // Save the current media path.
        savedState.putSerializable(intentOutputKey, outputFile);
    }

    /**
     * One poll: asks for messages after cursorId, appends any new ones and scrolls only when
     * something was added. Both outcomes repost pollRunnable unless fromPause is set, which
     * addMessages may just have done for a type 3 message. Success keeps the current pollInterval;
     * only errors change it.
     */
    private void dispatchNewMessageRequest() {
        api.getMessages(conversationId, 20, null, null, cursorId, 2, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                ApiResponse.handleMapResponse(LaunchedMessageActivity.this, response, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        loadingScreen.setVisibility(View.GONE);
                        if (((Map) response).get("messages") instanceof ArrayList
                                && addMessages((ArrayList) ((Map) response).get("messages"), false) > 0) {
                            adapter.refreshItems();
                            adapter.notifyDataSetChanged();
                            recyclerView.scrollToPosition(messages.size() - 1);
                        }
                        if (!fromPause) {
                            pollHandler.postDelayed(pollRunnable, pollInterval);
                        }
                    }

                    @Override
                    public void onError(Object result, int statusCode, String message) {
                        loadingScreen.setVisibility(View.GONE);
                        // The raw response text, which updatePollInterval searches for the codes.
                        if (response != null) {
                            updatePollInterval(response);
                        }
                        if (!fromPause) {
                            pollHandler.postDelayed(pollRunnable, pollInterval);
                        }
                    }
                });
            }
        });
    }

    /**
     * Upload result handler, created for each upload with type 1 for photos and 2 for video and
     * audio. Responses are matched to placeholders by order through sentCount, not by tracking id.
     */
    class MediaUploadCallbackPackage implements MediaUploadApiCallback {
        final int uploadType;

        public MediaUploadCallbackPackage(int type) {
            uploadType = type;
        }

        @Override
        public final void onUploadProgress(int progress) {
            if (uploadProgressCallback != null) {
                uploadProgressCallback.onCallback(progress);
            }
        }

        @Override
        public void onResponse(Object response) {
            try {
                if (response != null) {
                    final JSONObject jsonResult = new JSONObject(response.toString());
                    // The status code is compared as a string; any parsing failure is caught by
                    // the outer catch and reported to BugReport.
                    switch (jsonResult.getJSONObject("status").getString("code")) {
                        // Code 10011 shows the server message and removes the newest placeholder
                        // from both lists; sentCount is left alone.
                        case "10011":
                            try {
                                final String alertContent = new JSONObject(response.toString())
                                        .getJSONObject("status").getString("message");
                                GlobalDialogs.getInstance().showDialog(LaunchedMessageActivity.this, null, alertContent, "OK",
                                        R.color.text_blue, null, null, 0, null, null, true);
                            } catch (Exception e) {
                                BugReport.report(e);
                                e.printStackTrace();
                            }
                            // Remove the pending message.
                            try {
                                // outgoingMessages.remove returns the removed entry, which is then
                                // removed from messages too; an empty list throws, and the
                                // exception is only printed.
                                messages.remove(outgoingMessages.remove(outgoingMessages.size() - 1));
                            } catch (IndexOutOfBoundsException ex) {
                                ex.printStackTrace();
                            }
                            adapter.refreshItems();
                            adapter.refreshStatus();
                            break;
                        // On success, this fills in the conversation id for a first message and
                        // moves the poll cursor to this message. It then records the server id and
                        // media url on the placeholder at sentCount; a photo or video url goes to
                        // setVideo_url and an audio url to setAudio_url.
                        case "2000":
                            JSONObject messageResult = jsonResult.getJSONObject("message");

                            if (conversationId == null || conversationId.isEmpty()) {
                                conversationId = messageResult.getString("conversation_id");
                            }
                            final String messageId = messageResult.getString("message_id");
                            cursorId = messageResult.getString("cursor_id");

                            if (sentCount < outgoingMessages.size()) {
                                // The result is applied to the outgoing item at sentCount.
                                OutgoingMessage sent = outgoingMessages.get(sentCount);
                                sent.setMessage_id(messageId);
                                if (messageResult.has("details")) {
                                    JSONObject details = messageResult.getJSONObject("details");
                                    if (details.has("photo")) {
                                        String videoUrl = details.getJSONObject("photo").getString("url");
                                        sent.setVideo_url(videoUrl);
                                    } else if (details.has("video")) {
                                        String videoUrl = details.getJSONObject("video").getString("url");
                                        sent.setVideo_url(videoUrl);
                                    } else if (details.has("audio")) {
                                        String audioUrl = details.getJSONObject("audio").getString("url");
                                        sent.setAudio_url(audioUrl);
                                    }
                                }
                            }

                            adapter.refreshItems();
                            adapter.refreshStatus();
                            // A full fetch runs only when no page load is marked as awaited.
                            if (!waitingForPage) {
                                fromPause = false;
                                fetchMessages();
                            }

                            sentCount = Math.min(outgoingMessages.size(), sentCount + 1);
                            if (isVideoPending) {
                            }
                            break;
                        // These codes leave both the placeholder and sentCount as they are.
                        case "2100":
                        case "2600":
                        case "2601":
                        case "4400":
                        case "4405":
                        case "4410":
                        case "4417":
                            break;
                        // These codes mark the next placeholder failed and show the server's
                        // message; any other code marks it failed without a dialog.
                        case "4305":
                        case "4306":
                        case "4314":
                        case "4315":
                            markNextOutgoingFailed();
                            try {
                                final String alertContent = new JSONObject(response.toString())
                                        .getJSONObject("status").getString("message");
                                GlobalDialogs.getInstance().showDialog(LaunchedMessageActivity.this, null, alertContent, "OK",
                                        R.color.text_blue, null, null, 0, null, null, false);
                            } catch (Exception e) {
                                BugReport.report(e);
                                e.printStackTrace();
                            }
                            break;
                        default:
                            markNextOutgoingFailed();
                            break;
                    }
                }
            } catch (Exception ex) {
                BugReport.report(ex);
            }
        }
    }

    /**
     * Prepares and uploads one photo on uiHandler. The source is decoded at about screen size,
     * rotated by its EXIF orientation and saved as a JPEG temp file, and that file is uploaded; a
     * smaller thumbnail made from it becomes the placeholder. startUpload replaces pendingFile and
     * keepFile for each new photo.
     */
    class StartUploadRunnable implements Runnable {
        File pendingFile;
        boolean keepFile;

        public StartUploadRunnable(File file, boolean b) {
            this.keepFile = b;
            this.pendingFile = file;
            uiHandler.postDelayed(this, 5);
        }

        @Override
        public void run() {
            // Set the output path for the compressed image.
            File tempOutputFile = new File(getCacheDir(), "temp" + random.nextInt());
            try {
                tempOutputFile.createNewFile();
            } catch (IOException e1) {
                BugReport.report(e1);
            }
            tempOutputFile.deleteOnExit();

            // Compress the photo.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            Matrix matrix = new Matrix();
            DisplayMetrics displayMetrics = AssetsLoad.getDisplayMetrics2();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pendingFile.getAbsolutePath(), opts);
            // Sampling uses the full display size, so the upload stays near screen resolution,
            // while the placeholder thumbnail below uses maxImageSize.
            opts.inSampleSize = calculateSampleSize(opts, displayMetrics.widthPixels, displayMetrics.heightPixels);
            matrix.postRotate(getExifRotation(pendingFile.getAbsolutePath()));
            opts.inJustDecodeBounds = false;
            Bitmap returnedBitmap = BitmapFactory.decodeFile(pendingFile.getAbsolutePath(), opts);
            // If the source does not decode, nothing is written to the temp file; the decode check
            // below then gets null and the method returns without uploading.
            if (returnedBitmap != null) {
                Bitmap rotatedBitmap = Bitmap.createBitmap(returnedBitmap, 0, 0, returnedBitmap.getWidth(),
                        returnedBitmap.getHeight(), matrix, true);
                saveBitmapToFile(rotatedBitmap, tempOutputFile);
            }

            // Start uploading the content.
            String trackingId = String.valueOf(System.currentTimeMillis() / 1000);
            Bitmap bitmap = decodeSampledBitmap(tempOutputFile.getPath());
            if (bitmap == null) {
                return;
            }
            // This call also sets thumbnailBytes, which the upload sends along with the photo.
            String localPath = saveBitmapToTempFile(bitmap);
            // The upload starts before the placeholder below is added, and both share this
            // tracking id.
            FileUploader.upload(tempOutputFile, new MediaUploadCallbackPackage(1),
                    new FileUploader.MediaUrlUploadRequestItem(
                            "Content-Type: image/jpeg",
                            "media",
                            userId, conversationId,
                            "message",
                            "photo", keepFile),
                    thumbnailBytes, trackingId);

            // Show the user that an upload is in progress.
            addOutgoingMessage(6,
                    localPath, tempOutputFile.getPath(), trackingId);
        }
    }
}
