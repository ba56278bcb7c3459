/*
 * Screen for composing and posting a mixer: a title, an optional banner photo, an optional date,
 * address and location picked on a separate screen, and up to five uppercase tags. Tags are typed
 * into a search bar whose text is offered as a single suggestion after a one-second pause; picking
 * it or pressing Enter turns it into a removable bubble. The banner is read from the cache file
 * mixer_media_file, which onResume shows while hasPhoto is set and which is deleted on cancel, on
 * success, or on destroy unless an upload has started. Posting goes through attemptPost, which
 * uploads the photo when needed and then, through uploadCallback, reaches submitMixer; submitMixer
 * sends everything once via CloverAPI.saveMixer and returns a result to the caller.
 */
package co.calvotro.clover.Mixers.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Mixers.MixerTagAdapter;
import co.calvotro.clover.ModelClasses.AppLocation;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.AssetsLoad;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MixerCreateActivity extends BaseSessionActivity {

    Button cancelButton;
    Button postButton;
    RelativeLayout activityContainer;
    RelativeLayout emptyHolder;
    RelativeLayout photoContainer;
    ImageView selectedPhotoView;
    RelativeLayout changePhotoContainer;
    TextView changePhotoButton;
    TextView removePhotoButton;
    EditText titleText;
    ImageButton dateLocationClearButton;
    EditText dateLocationText;
    RelativeLayout retryContainer;

    BaseParamCallback<Boolean> uploadCallback;
    CloverAPI api;

    private final int pickerMode = 2;
    /**
     * URL of the uploaded banner; null means the photo still has to be uploaded before saving. It
     * is cleared whenever the photo is re-cropped, replaced or removed, so the next post uploads
     * again.
     */
    String bannerUrl = null;
    int mediaCount = 0;
    /**
     * Set only by a successful photo result (request code 1990) and cleared by the remove button;
     * both attemptPost and onResume read it before touching the cache file.
     */
    boolean hasPhoto = false;
    /**
     * Becomes true once an upload of the cache file has started, which makes onDestroy leave the
     * file in place.
     */
    boolean keepMediaFile = false;

    /**
     * Tag texts in the order they were added; submitMixer joins them with commas. The five-tag cap
     * is checked where the search bar is opened, not when a tag is added.
     */
    ArrayList<String> tags = new ArrayList<>();
    /**
     * Hold the ACTION_DOWN coordinates, then are overwritten with the absolute movement on
     * ACTION_UP to decide whether the gesture was a tap.
     */
    float touchDownX;
    float touchDownY;
    View addTagsBackground;
    ImageView addMoreTagsButton;
    LinearLayout tagContainer;
    /**
     * Guards submitMixer against a second concurrent save; it is reset only when the save fails.
     */
    boolean submitting = false;
    HorizontalScrollView addTagsScrollView;

    // Mixer Search Tag...
    RecyclerView searchTagList;
    RelativeLayout mixerAddTagSearchBar;
    EditText tagText;
    EditText mixerTagSearchText;
    ImageView searchBackButton;
    ImageView searchCancelButton;
    /**
     * The suggestion update scheduled by the last keystroke, kept so the next keystroke can cancel
     * it.
     */
    Runnable pendingRunnable;
    /**
     * Holds at most one entry, the trimmed search text, because the debounced runnable clears the
     * list before adding to it.
     */
    ArrayList<String> suggestedTags = new ArrayList<>();
    MixerTagAdapter tagAdapter;
    Handler mainHandler = new Handler(Looper.getMainLooper());

    // Mixer Date Location...
    AppLocation location;
    /**
     * Date from the date/location screen, sent as a string to saveMixer; 0 when nothing was picked
     * or after the clear button.
     */
    long dateTime;
    String address;

    /**
     * Reused by the one-shot layout listener to read the visible window frame.
     */
    final Rect visibleRect = new Rect();
    int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ..if app is not yet active..
        // ..require to recover first..
        if (recoverAppNow()) {
            return;
        }

        setContentView(R.layout.activity_mixer_create_with_tag);

        TextView title = findViewById(R.id.activity_title);
        title.setText("CREATE A MIXER");

        cancelButton = findViewById(R.id.cancel_button);
        postButton = findViewById(R.id.post_button);
        postButton.setText("POST");

        titleText = findViewById(R.id.title_text);

        dateLocationText = findViewById(R.id.date_and_location_text);
        dateLocationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current choices so the picker opens pre-filled; the result comes back
                // under request code 304 in onActivityResult.
                Intent selectIntent = new Intent(MixerCreateActivity.this, MixerCreateDateLocationActivity.class);
                selectIntent.putExtra("mixer_address", address);
                selectIntent.putExtra("mixer_location", location);
                selectIntent.putExtra("mixer_date_time", dateTime);
                startActivityForResult(selectIntent, 304);
            }
        });

        dateLocationClearButton = findViewById(R.id.date_and_location_clear_button);
        dateLocationClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets everything submitMixer sends for date and location, so a cleared field
                // posts date "0" with null address and location fields.
                dateTime = 0;
                address = null;
                location = null;

                dateLocationText.setText("");
                dateLocationClearButton.setVisibility(View.GONE);
            }
        });

        photoContainer = findViewById(R.id.photo_container);
        selectedPhotoView = findViewById(R.id.photo_selected);
        changePhotoContainer = findViewById(R.id.change_photo_container);
        changePhotoButton = findViewById(R.id.change_photo);
        removePhotoButton = findViewById(R.id.remove_photo);
        retryContainer = findViewById(R.id.tab_to_retry);
        api = new CloverAPI(this);

        // Mixer Search Tag
        addTagsBackground = findViewById(R.id.v_mixer_create_add_tags_background);
        // Tapping the dimmed area behind the tag search bar closes it the same way as the cancel
        // button.
        addTagsBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCancelButton.performClick();
            }
        });

        mixerAddTagSearchBar = findViewById(R.id.mixer_add_tag_search_bar);

        tagText = findViewById(R.id.tag_text);
        tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the tag search bar only while fewer than five tags exist; scrolling the
                // tag row fully right keeps its end in view while the bar is open.
                if(tags.size() < 5)
                {
                    addTagsScrollView.fullScroll(View.FOCUS_RIGHT);
                    addTagsBackground.setVisibility(View.VISIBLE);
                    addMoreTagsButton.setVisibility(View.GONE);
                    mixerAddTagSearchBar.setVisibility(View.VISIBLE);

                    mixerTagSearchText.requestFocus();
                }
                else
                {
                    GlobalDialogs.getInstance().showDialog(MixerCreateActivity.this, null, "You can add a maximum of 5 tags", "OK", R.color.text_blue, null, null, 0, null, null, false);
                }
            }
        });

        mixerTagSearchText = findViewById(R.id.mixer_add_tag_search_text);
        // Tags are uppercased as typed and capped at 25 characters, so every suggestion is already
        // uppercase.
        mixerTagSearchText.setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(25) });
        mixerTagSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Debounce: each keystroke cancels the pending update and schedules a new one 1000
                // ms later, so the suggestion list changes only after typing pauses for a second.
                if(pendingRunnable!=null){
                    mainHandler.removeCallbacks(pendingRunnable);
                }

                // Captured at this keystroke; the runnable below uses this value even if more text
                // arrives before it runs.
                final String updateText = charSequence.toString().trim();

                // ..offer the typed text as a tag suggestion..
                pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Mutates suggestedTags, the list handed to tagAdapter, then tells the
                        // adapter to redraw; an empty query hides the list.
                        suggestedTags.clear();
                        if(!updateText.isEmpty()) {
                            suggestedTags.add(updateText);
                        }
                        searchTagList.setVisibility(updateText.isEmpty() ? View.GONE : View.VISIBLE);
                        tagAdapter.notifyDataSetChanged();
                    }
                };

                mainHandler.postDelayed(pendingRunnable, 1000);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Do nothing
            }
        });

        mixerTagSearchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The action is not checked, so this may run for both key down and key up; after
                // the first pass the search field has been cleared, so a second pass takes the
                // cancel path in addressTagTextEntry. Returning false lets the EditText still
                // handle the key.
                if(keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchTagList.setVisibility(View.GONE);
                    addressTagTextEntry(mixerTagSearchText.getText().toString().trim().toUpperCase());
                }
                return false;
            }
        });

        searchBackButton = findViewById(R.id.mixer_add_tag_search_back_button);
        searchBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCancelButton.performClick();
            }
        });

        searchCancelButton = findViewById(R.id.mixer_add_tag_search_cancel_button);
        // Resets the search UI: clears the query, hides the suggestion list, the dim background
        // and the search bar, and shows the add-more button again. The back button and the
        // background tap both reuse this.
        searchCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mixerTagSearchText.setText("");

                searchTagList.setVisibility(View.GONE);
                addTagsBackground.setVisibility(View.GONE);
                addMoreTagsButton.setVisibility(View.VISIBLE);
                mixerAddTagSearchBar.setVisibility(View.GONE);
            }
        });

        searchTagList = findViewById(R.id.lv_mixer_create_search_tag);
        tagAdapter = new MixerTagAdapter(this, suggestedTags);
        searchTagList.setLayoutManager(new LinearLayoutManager(this));
        searchTagList.setAdapter(tagAdapter);

        searchTagList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Choosing a suggestion clears the query first, so a pending debounce run shows an empty
        // list and hides it.
        tagAdapter.itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(View view, int layoutPosition) {
                mixerTagSearchText.setText("");
                searchTagList.setVisibility(View.GONE);
                addressTagTextEntry(suggestedTags.get(layoutPosition));
            }
        };

        tagContainer = findViewById(R.id.ll_tag_container);
        addTagsScrollView = findViewById(R.id.hs_create_mixer_add_tags);
        addTagsScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Distinguishes a tap from a scroll on the tag row. Movement is the sum of the
                // absolute x and y deltas times density; for example, with density 2, a 10 px by 5
                // px drift gives 30, which is under 72, so it counts as a tap and opens the search
                // bar.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownX = motionEvent.getX();
                    touchDownY = motionEvent.getY();
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    touchDownX = Math.abs(touchDownX - motionEvent.getX());
                    touchDownY = Math.abs(touchDownY - motionEvent.getY());
                    float density = AssetsLoad.getDisplayMetrics2().density;
                    float dp = (int) (((touchDownX * density) + (touchDownY * density)));
                    if(dp < 72) // -> single tap
                    {
                        tagText.callOnClick();
                    }
                }

                // Returning false keeps the scroll view handling the touch, so scrolling still
                // works.
                return false;
            }
        });

        addMoreTagsButton = findViewById(R.id.iv_mixer_add_tag_add_more);
        addMoreTagsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tags.size() < 5)
                {
                    // Goes through tagText's click handler, which checks the five-tag limit again
                    // before opening the search bar.
                    tagText.performClick();
                }
                else
                {
                    GlobalDialogs.getInstance().showDialog(MixerCreateActivity.this, null, "You can add a maximum of 5 tags", "OK", R.color.text_blue, null, null, 0, null, null, false);
                }
            }
        });

        titleText.setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Drops an insertion only when the whole inserted text is a substring of
                        // the four characters shown, such as a single typed ; or %. A paste that
                        // mixes those characters with others passes unchanged. The title is also
                        // capped at 50 characters.
                        if(source != null && ";\"'%".contains(String.valueOf(source)))
                            return "";
                        return null;
                    }
                },
                new InputFilter.LengthFilter(50)});

        photoContainer.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                hideKeyboard();

                // With a photo already chosen, reopens the photo screen to crop again and clears
                // bannerUrl so a re-upload happens. It is started without a result code, so
                // hasPhoto stays true and onResume reloads the cached image. Without a photo, the
                // picker menu fragment is added on the back stack so Back closes it.
                if(hasPhoto) {
                    Intent catchPhotoIntent = new Intent(MixerCreateActivity.this, MixerCreateCatchPhotoActivity.class);
                    catchPhotoIntent.putExtra("crop_again", true);
                    bannerUrl = null;
                    startActivity(catchPhotoIntent);
                }
                else {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.menu_container, new MixerCreateMenuFragment(), "Mixers/Menu")
                            .addToBackStack(null)
                            .commit();
                }
            }
        });

        View photoIconContainer = findViewById(R.id.photo_icon_container);
        if(photoIconContainer!=null) {
            photoIconContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photoContainer.performClick();
                }
            });
        }

        View addPhotoTextInfo = findViewById(R.id.mixer_create_add_photo);
        if(addPhotoTextInfo!=null) {
            addPhotoTextInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photoContainer.performClick();
                }
            });
        }

        changePhotoButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.menu_container, new MixerCreateMenuFragment(), "Mixers/Menu")
                        .addToBackStack(null)
                        .commit();
            }
        });

        removePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the preview and the flags but leaves the cache file; attemptPost skips
                // the upload because hasPhoto is false.
                Bitmap nullBitmap = null;
                selectedPhotoView.setImageBitmap(nullBitmap);
                hasPhoto = false;
                bannerUrl = null;
                setPhotoVisible(false);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the cached banner before leaving so a later create screen does not start
                // with it.
                File file = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
                try {
                    FileUploader.secureDelete(file);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                finish();
            }
        });

        titleText.addTextChangedListener(new TextWatcher() {
            // Title text before each edit, compared in afterTextChanged to spot edits that change
            // only whitespace.
            String originalTitleText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                originalTitleText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ..do nothing..
            }

            @Override
            public void afterTextChanged(Editable s) {
                // ..prevent only space..
                if(s != null) {
                    // Returns early when the field is empty or its trimmed text equals the text
                    // before the edit. For example, "AB" becoming "AB " returns here and leaves
                    // the post button unchanged. Otherwise a whitespace-only title is cleared.
                    if(TextUtils.isEmpty(s) || originalTitleText.equals(s.toString().trim())) {
                        return;
                    }
                    else {
                        if (s.toString().trim().isEmpty() && s.toString().length() > 0) {
                            s.replace(0, s.length(), "");
                        }
                    }
                }

                //this is for handling of post button
                final String currentText = titleText.getText().toString().trim();
                // Enables posting once the title has visible text; nothing in this listener
                // disables the button again.
                if(!currentText.isEmpty()) {
                    postButton.setEnabled(true);
                    postButton.setAlpha(1.0f);
                }
            }
        });

        // ..called once the banner upload is done or skipped..
        uploadCallback = new BaseParamCallback<Boolean>() {
            // The success flag is ignored: a failed upload leaves bannerUrl null and the mixer is
            // still saved, just without a banner.
            @Override
            public void onCallback(Boolean isSuccess) {
                submitMixer();
            }
        };

        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptPost();
            }
        });

        retryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying repeats the whole post flow, including the upload when bannerUrl is
                // still null.
                postButton.performClick();
            }
        });

        activityContainer = findViewById(R.id.activity_container);
        emptyHolder = findViewById(R.id.empty_holder);

        // removeOnGlobalLayoutListener exists only from API 16, so the sizing listener is
        // registered only above API 15.
        if (android.os.Build.VERSION.SDK_INT > 15) {
            activityContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself first so the sizing runs once, on the first layout.
                    activityContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    activityContainer.getWindowVisibleDisplayFrame(visibleRect);
                    int visibleHeight = visibleRect.height();

                    ViewGroup.LayoutParams layoutParams = photoContainer.getLayoutParams();
                    if (addTagsBackground != null) {
                        layoutParams = addTagsBackground.getLayoutParams();
                    }

                    // 229dp - 72dp
                    if (visibleHeight <= ((229 + 72) * AssetsLoad.getDisplayMetrics2().density)) {
                        layoutParams.height = (int) ((visibleHeight - (90 * AssetsLoad.getDisplayMetrics2().density)));
                    }
                    else {
                        layoutParams.height = (int) (157 * AssetsLoad.getDisplayMetrics2().density);
                    }

                    if (addTagsBackground != null) {
                        addTagsBackground.setLayoutParams(layoutParams);
                    }
                }
            });
        }
    }

    /**
     * Turns a tag text into a bubble in tagContainer when it is non-empty and not already present;
     * otherwise only the search bar is closed. Either way it ends by closing the search UI through
     * the back button.
     */
    private void addressTagTextEntry(String tag) {
        if (tag != null && !tag.isEmpty() && !tags.contains(tag)) {
            tagText.setHint("");
            tagContainer.setVisibility(View.VISIBLE);
            addMoreTagsButton.setVisibility(View.VISIBLE);

            View tagBubble = LayoutInflater.from(this).inflate(R.layout.item_mixer_add_tag_bubble, tagContainer, false);
            TextView tagLabel = tagBubble.findViewById(R.id.tv_mixer_tag);
            tagLabel.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    AssetsLoad.loadScaledDrawable(R.drawable.bottomsheet_hide, 24, 24), null);
            tagLabel.setCompoundDrawablePadding(UtilMethods.dpToPx(4));
            tagLabel.setTextColor(ContextCompat.getColor(this, R.color.text_gray));

            // ..tapping a bubble removes its tag..
            tagBubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tags.remove(view.getTag());
                    tagContainer.removeView(view);
                }
            });
            tagLabel.setText(tag);
            tagBubble.setTag(tag);
            tags.add(tag);
            tagContainer.addView(tagBubble);

            // Delayed so the row scrolls only after the new bubble has had time to be laid out and
            // widen the row.
            addTagsScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addTagsScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            }, 300L);
        }
        else {
            searchCancelButton.performClick();
        }
        searchBackButton.performClick();
    }

    private void hideKeyboard() {
        if(getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Checks the title, shows the progress layer, then either submits at once (banner already
     * uploaded), uploads the cached photo and submits from the upload callback, or submits with no
     * banner. When offline the progress layer is hidden again and nothing is sent.
     */
    private void attemptPost() {
        if (titleText.getText().toString().trim().isEmpty()) {
            GlobalDialogs.getInstance().showDialog(this, null, "You must enter a title", "OK", R.color.text_blue, null, null, 0, null, null, true);
            return;
        }

        findViewById(R.id.progress_layer).setVisibility(View.VISIBLE);

        // ..banner already uploaded, submit right away..
        if (bannerUrl != null) {
            submitMixer();
            return;
        }

        final NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            File file = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
            if (hasPhoto && file.exists()) {
                // Set before the upload starts so that onDestroy does not delete the file while it
                // is being read.
                keepMediaFile = true;
                FileUploader.uploadMedia(file, new BaseParamCallback<String>() {
                    @Override
                    public void onCallback(String mediaUrl) {
                        // A null mediaUrl means the upload failed; bannerUrl then stays null, so a
                        // retry uploads again.
                        bannerUrl = mediaUrl;
                        if (uploadCallback != null) {
                            uploadCallback.onCallback(mediaUrl != null);
                        }
                    }
                }, new FileUploader.MediaUrlUploadRequestItem("Content-Type: image/jpeg", "media",
                        SessionHelper.getUserId(), "mixer", "banner"));
            }
            // Covers both "no photo chosen" and "photo flag set but cache file gone". The upload
            // above is started only when the file exists, so just one path reaches submitMixer.
            if (!file.exists() || !hasPhoto) {
                bannerUrl = null;
                if (uploadCallback != null) {
                    uploadCallback.onCallback(Boolean.FALSE);
                }
            }
        }
        else {
            findViewById(R.id.progress_layer).setVisibility(View.GONE);
            GlobalDialogs.getInstance().showDialog(this, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);
        }
    }

    /**
     * Runs at most once at a time because of submitting. It sends the raw, untrimmed title, the
     * date and address, the location fields (all null when no location is set), the banner URL and
     * the comma-joined tags.
     */
    final void submitMixer() {
        if (!submitting) {
            submitting = true;

            // ...extract the title information
            final String title = titleText.getText().toString();

            // ...extract location info
            String applocationCity = null;
            String applocationRegion = null;
            String applocationCountry = null;
            Double applocationLatitude = null;
            Double applocationLongitude = null;
            if(location != null){
                applocationCity = location.getCity();
                applocationRegion = location.getState_code();
                applocationCountry = location.getCountry();
                applocationLatitude = location.getLat();
                applocationLongitude = location.getLng();
            }

            // ...add a loading overlay
            findViewById(R.id.progress_layer).setVisibility(View.VISIBLE);

            // ...join the tags into a comma separated list
            StringBuilder tagWriter = new StringBuilder();
            // Joins in insertion order without a trailing comma, so ["A", "B"] becomes "A,B" and
            // no tags become "".
            for(String tagEntry: tags) {
                // ..add a comma before new item..
                if(tagWriter.length() > 0)
                    tagWriter.append(",");
                tagWriter.append(tagEntry);
            }

            // ...call the CloverAPI.saveMixer() with all of these
            CloverAPI api = new CloverAPI(this);
            api.saveMixer(null, title, String.valueOf(dateTime), address, applocationCity, applocationRegion, applocationCountry, applocationLatitude, applocationLongitude, bannerUrl, tagWriter.toString(), new BaseParamCallback<Boolean>() {
                @Override
                public void onCallback(Boolean isSuccess) {

                    // ...close loading overlay
                    findViewById(R.id.progress_layer).setVisibility(View.GONE);

                    // if successful...
                    if (Boolean.TRUE.equals(isSuccess)) {

                        // ..return to Mixers/Index Activity
                        Intent returnData = new Intent();
                        // Tells the launching screen that a mixer was added.
                        returnData.putExtra("post_add", "mixer");
                        setResult(RESULT_OK, returnData);

                        finish();
                        // The cached banner is deleted only after a successful save, once it has
                        // been uploaded and is no longer needed.
                        File file = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");

                        try {
                            FileUploader.secureDelete(file);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }

                    // otherwise...
                    else {

                        // ...un-flag massive submitting
                        submitting = false;

                        String messageContent = "Please check your internet connection and try again.";
                        GlobalDialogs.getInstance().showDialog(MixerCreateActivity.this, null, messageContent, "OK", R.color.text_blue, null, null, 0, null, null, false);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the rest while the app has to recover its session.
        if(shouldRecoverApp())
            return;
        AnalyticTracker.trackScreen("mixers/create");

        // Android delivers onActivityResult before onResume, so a photo just returned under code
        // 1990 has already set hasPhoto and is shown here from the cache.
        Bitmap cacheMediaBitmap = UtilMethods.loadBitmapFromCache("mixer_media_file");
        if(cacheMediaBitmap != null && hasPhoto){
            selectedPhotoView.setImageBitmap(cacheMediaBitmap);
            setPhotoVisible(true);
        }
    }

    /**
     * Toggles between showing the selected photo with its change controls and showing the
     * add-photo prompt; both prompt views are optional in the layout, hence the null checks.
     */
    final void setPhotoVisible(boolean shouldShow) {

        int photoVisibility = View.VISIBLE;
        int addPhotoVisibility = View.GONE;

        if(!shouldShow) {
            photoVisibility = View.GONE;
            addPhotoVisibility = View.VISIBLE;
        }

        selectedPhotoView.setVisibility(photoVisibility);
        changePhotoContainer.setVisibility(photoVisibility);

        View tv = findViewById(R.id.mixer_create_add_photo_textview);
        if(tv!=null) {
            tv.setVisibility(photoVisibility);
        }

        View addphoto = findViewById(R.id.mixer_create_add_photo);
        if(addphoto!=null){
            addphoto.setVisibility(addPhotoVisibility);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1990 is the photo screen started from the permission results below; success marks a
        // new photo and forces a fresh upload.
        if (requestCode == 1990) {
            if (resultCode == RESULT_OK) {
                hasPhoto = true;
                bannerUrl = null;
                postButton.setEnabled(true);
                postButton.setAlpha(1.0f);
            }
        }
        else if (requestCode == 304) {
            // Code 304 is the date/location picker. location is used without a null check, so this
            // branch relies on the picker returning a location along with RESULT_OK.
            if (resultCode == RESULT_OK && data != null) {
                address = data.getStringExtra("mixer_address");
                location = data.getParcelableExtra("mixer_location");
                dateTime = data.getLongExtra("mixer_date_time", 0);

                String displayLocation = LocationHelper.formatLocation(location.getCity(), location.getState_code(), location.getCountry_code());
                String displayDate = Utilities.formatDate(dateTime);

                String addressField = address;
                // Builds the display text from the non-blank parts only, separated by ", ":
                // address A, location L and date D give "A, L, D", and a blank address gives "L,
                // D".
                StringBuilder dateLocationString = new StringBuilder();
                if(addressField != null && !addressField.trim().isEmpty()){
                    dateLocationString.append(addressField);
                }
                if(displayLocation != null && !displayLocation.trim().isEmpty()){
                    dateLocationString.append(dateLocationString.length() > 0 ? ", " + displayLocation : displayLocation);
                }
                if(displayDate != null && !displayDate.trim().isEmpty()){
                    dateLocationString.append(dateLocationString.length() > 0 ? ", " + displayDate : displayDate);
                }

                String text = dateLocationString.toString();
                String previous = dateLocationText.getText().toString();
                dateLocationText.setText(text);
                if(text != null && !text.trim().isEmpty()){
                    dateLocationClearButton.setVisibility(View.VISIBLE);
                }
                // Posting is enabled only when the shown date/location text actually changed.
                if(!previous.equals(text)){
                    postButton.setEnabled(true);
                    postButton.setAlpha(1.0f);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the tag search bar and the keyboard so the screen comes back in its resting
        // state.
        titleText.clearFocus();
        searchBackButton.performClick();
        Utilities.closeKeyboard(MixerCreateActivity.this, getCurrentFocus());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // An upload started from attemptPost still needs the cache file, so it is kept.
        if (keepMediaFile){
            return;
        }

        File file = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
        try {
            FileUploader.secureDelete(file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        switch(requestCode) {
            case 1234:
                // Request code 1234 starts the photo screen with photo_from 1, and 4321 with
                // photo_from 2; both need the first two permission results granted.
                if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED && results[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent captureIntent = new Intent(this, MixerCreateCatchPhotoActivity.class);
                    captureIntent.putExtra("photo_from", 1);
                    startActivityForResult(captureIntent, 1990);
                }
                else {
                    // When shouldShowRequestPermissionRationale is false for both permissions
                    // (Android reports this once the user has chosen not to be asked again), a
                    // dialog offers to open the app settings. The check runs once per requested
                    // permission.
                    for(int i=0; i<permissions.length; i++) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean showRationale = false;
                            boolean showRationaleCamera = this.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                            boolean showRationaleExternalStorage = this.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if(showRationaleCamera || showRationaleExternalStorage) {
                                showRationale = true;
                            }
                            if(!showRationale) {
                                GlobalDialogs.getInstance().showSettingsMessageDialog(this, "We recommend enabling Camera and Storage Permissions so you can post photos on Clover", new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        Utilities.openAppSettings(MixerCreateActivity.this);
                                    }
                                });
                            }
                        }
                    }
                }
                break;

            case 4321:
                // Same flow as 1234 for the photo_from 2 path; here the rationale check looks at
                // the two storage permissions.
                if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED && results[1] == PackageManager.PERMISSION_GRANTED) {
                    Intent libraryIntent = new Intent(this, MixerCreateCatchPhotoActivity.class);
                    libraryIntent.putExtra("photo_from", 2);
                    startActivityForResult(libraryIntent, 1990);
                }
                else {
                    for(int i=0; i<permissions.length; i++) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean showRationale = false;
                            boolean showRationaleExternalStorage = this.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            boolean showRationaleReadExternalStorage = this.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                            if(showRationaleExternalStorage || showRationaleReadExternalStorage) {
                                showRationale = true;
                            }
                            if(!showRationale) {
                                GlobalDialogs.getInstance().showSettingsMessageDialog(this, "We recommend enabling Camera and Storage Permissions so you can post photos on Clover", new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        Utilities.openAppSettings(MixerCreateActivity.this);
                                    }
                                });
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }
    }
}
