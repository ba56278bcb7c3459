/*
 * Lets the user edit an existing mixer, passed in as the "mixer" intent extra. It prefills the
 * title (read-only), tags, place, location, date and banner photo, and records changes in shared
 * fields: tags, place, location, dateTime, bannerId and hasPhoto. Date and location come back from
 * a separate screen under request 304, and a new or re-cropped photo comes back under 1990, with
 * the image itself kept in the cache file "mixer_media_file". On save, if a photo is flagged and
 * that file exists, it is uploaded first and the returned media id becomes bannerId. Both paths
 * end in mediaCallback, which sends saveMixer and finishes with RESULT_OK on success.
 */
package co.calvotro.clover.Mixers.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.Mixers.MixerTagAdapter;
import co.calvotro.clover.ModelClasses.AppLocation;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.AssetsLoad;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Extends BaseSessionActivity, whose recovery checks decide whether onCreate and onResume
 * continue.
 */
public class MixerEditActivity extends BaseSessionActivity {

  //region VARIABLES

  RelativeLayout activityContainer;
  /**
   * Dim overlay shown behind the tag search bar; tapping it acts like the search back button.
   */
  View tagsBackground;
  RelativeLayout tagSearchBar;
  ImageView searchBackButton;
  EditText tagSearchText;
  ImageView searchCancelButton;
  RecyclerView tagSearchList;
  private LinearLayout tagContainer;
  EditText tagText;
  private HorizontalScrollView tagScroll;

  EditText dateAndLocationText;
  ImageButton dateClearButton;
  EditText titleText;

  RelativeLayout emptyHolder;
  RelativeLayout photoContainer;
  RelativeLayout retryTab;
  RelativeLayout changePhotoContainer;
  ImageView photoSelected;
  TextView changePhoto;
  TextView removePhoto;

  Button cancelButton;
  Button postButton;

  // Photo Data
  String bannerId = null;

  /**
   * True when the mixer already has a banner or the photo screen returned RESULT_OK. It decides
   * whether tapping the photo re-crops or opens the menu, and whether saving tries an upload.
   */
  boolean hasPhoto = false;
  /**
   * Set from the start of an upload until its response arrives; onDestroy leaves the cache file
   * alone while it is set.
   */
  boolean uploading = false;
  /**
   * Final step of every save. The Boolean argument is not read; the request uses bannerId as it
   * stands when the callback runs.
   */
  BaseParamCallback<Boolean> mediaCallback;

  // Variables
  ArrayList<String> tags = new ArrayList<>();
  /**
   * Rows of the tag search list, held by tagAdapter by reference, so changes here plus
   * notifyDataSetChanged refresh the list.
   */
  ArrayList<String> searchResults = new ArrayList<>();
  String place;
  AppLocation location;
  /**
   * Epoch milliseconds of the mixer time; 0 after the user clears date and location.
   */
  long dateTime;
  MixerItem mixer;
  CloverAPI cloverApi;
  private ImageView addTagMoreButton;
  MixerTagAdapter tagAdapter;

  /**
   * Starts at -1 so that the first layout pass counts as a change; any real height is larger, so
   * that pass hides emptyHolder.
   */
  int lastVisibleHeight = -1;
  /**
   * Reused on every layout pass, so the listener allocates no new Rect each time.
   */
  final Rect visibleFrame = new Rect();

  /**
   * Holds the ACTION_DOWN position, then is overwritten with the absolute distance moved on
   * ACTION_UP.
   */
  float touchX;
  float touchY;

  //endregion

  //region ACTIVITY_EVENTS

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Passing null instead of savedInstanceState means no saved fragments, such as the photo menu,
    // are restored.
    super.onCreate(null);
    // When recoverAppNow() reports true, setup stops before the layout is set or any view is
    // bound.
    if (recoverAppNow()) return;
    setContentView(R.layout.activity_mixer_create_with_tag);
    // The extra must be present, since its banner id, place and location are read at once.
    mixer = getIntent().getParcelableExtra("mixer");
    bannerId = mixer.getBanner_id();
    place = mixer.getPlace();
    location = new AppLocation(mixer.getCity(), mixer.getState_code(), mixer.getCountry(),
        mixer.getLat(), mixer.getLng(), 0);
    mediaCallback = new BaseParamCallback<Boolean>() {
      @Override public final void onResult(Boolean success) {
        // The title is read when the callback runs, not when it is created.
        String title = titleText.getText().toString();

        String city = null;
        String state_code = null;
        String country = null;
        Double lat = null;
        Double lng = null;

        // After the clear button, location is an empty AppLocation rather than null, so its fields
        // are sent as they stand.
        if (location != null) {
          city = location.getCity();
          state_code = location.getState_code();
          country = location.getCountry();
          lat = location.getLat();
          lng = location.getLng();
        }

        findViewById(R.id.progress_layer).setVisibility(View.VISIBLE);
        // Joins the tags with commas and no spaces: ["JAZZ", "ROCK"] gives "JAZZ,ROCK", and an
        // empty list gives "".
        String tags = "";
        for (String t : MixerEditActivity.this.tags) {
          if (tags.length() > 0) tags += ",";
          tags += t;
        }

        // dateTime goes out as a decimal string, and bannerId is null after the photo was removed
        // or a failed upload cleared it.
        new CloverAPI(MixerEditActivity.this).saveMixer(mixer.getId(), title, String.valueOf(dateTime), place, city,
            state_code, country, lat, lng, bannerId, tags, new ApiAskCallback() {
              @Override public void onResponse(String response) {
                // A response that arrives after the activity started finishing is dropped without
                // touching views.
                if (isFinishing()) return;
                findViewById(R.id.progress_layer).setVisibility(View.GONE);
                ApiResponse.handleVoidResponse(MixerEditActivity.this, response, new ApiResponseCallback() {
                  @Override public void onSuccess(Object result) {
                    // The caller can use RESULT_OK to know the mixer changed.
                    setResult(RESULT_OK);
                    finish();
                  }

                  @Override public void onError(Object result, int errorCode, String errorDesc) {
                    // Code 4025 gets its own dialog, whose button opens ProfilePhotoActivity as
                    // single top; the return skips the generic error message.
                    if (errorCode == 4025) {
                      GlobalDialogs.getInstance().showNoPhotosDialog(MixerEditActivity.this, errorDesc, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                          dialog.dismiss();
                          startActivity(new Intent(MixerEditActivity.this, ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        }
                      }, null, null);
                      return;
                    }
                    // Any other failure code shows the shared error dialog.
                    GlobalDialogs.getInstance().showErrorCodeMessage(MixerEditActivity.this, errorCode, errorDesc, true);
                  }
                });
              }
            });
      }
    };

    ((TextView) findViewById(R.id.activity_title)).setText("EDIT MIXER");
    cancelButton = findViewById(R.id.cancel_button);
    postButton = findViewById(R.id.post_button);
    postButton.setText("SAVE");
    titleText = findViewById(R.id.title_text);
    // The title cannot be edited here: it is not focusable or clickable and has no input type, so
    // it keeps the mixer's value.
    titleText.setFocusable(false);
    titleText.setClickable(false);
    titleText.setInputType(InputType.TYPE_NULL);

    // Open screen to create, add date, and location
    dateAndLocationText = findViewById(R.id.date_and_location_text);
    // Opens the date and location screen with the current values; its answer is handled under
    // request code 304 in onActivityResult.
    dateAndLocationText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent i = new Intent(MixerEditActivity.this, MixerCreateDateLocationActivity.class);
        i.putExtra("mixer_address", place);
        i.putExtra("mixer_location", location);
        i.putExtra("mixer_date_time", dateTime);
        startActivityForResult(i, 304);
      }
    });

    dateClearButton = findViewById(R.id.date_and_location_clear_button);
    dateClearButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Clearing resets all three values that feed the summary text, then enables the save
        // button like every other edit.
        place = "";
        location = new AppLocation();
        dateTime = 0L;
        dateClearButton.setVisibility(View.GONE);
        dateAndLocationText.setText("");
        postButton.setEnabled(true);
        postButton.setAlpha(1.0f);
      }
    });

    // Open screen to take photo
    photoContainer = findViewById(R.id.photo_container);
    photoSelected = findViewById(R.id.photo_selected);
    changePhotoContainer = findViewById(R.id.change_photo_container);
    changePhoto = findViewById(R.id.change_photo);
    removePhoto = findViewById(R.id.remove_photo);
    retryTab = findViewById(R.id.tab_to_retry);

    cloverApi = new CloverAPI(this);

    tagsBackground = findViewById(R.id.v_mixer_create_add_tags_background);
    tagsBackground.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        searchBackButton.performClick();
      }
    });
    tagSearchBar = findViewById(R.id.mixer_add_tag_search_bar);
    tagText = findViewById(R.id.tag_text);
    tagText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The search opens only while fewer than 5 tags are set, the same cap that
        // addTagMoreButton enforces with a dialog.
        if (tags.size() < 5) {
          tagSearchBar.setVisibility(View.VISIBLE);
          tagSearchText.requestFocus();
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.showSoftInput(tagSearchText, InputMethodManager.SHOW_IMPLICIT);
          tagsBackground.setVisibility(View.VISIBLE);
          // Fades the overlay from transparent to 60% black over 150 ms; the back button reverses
          // it over the same time.
          ColorDrawable[] color = {new ColorDrawable(ContextCompat.getColor(MixerEditActivity.this, R.color.transparent)),
              new ColorDrawable(ContextCompat.getColor(MixerEditActivity.this, R.color.transparent_black_percent_60))};
          TransitionDrawable trans = new TransitionDrawable(color);
          tagsBackground.setBackground(trans);
          trans.startTransition(150);
        }
      }
    });
    tagSearchText = findViewById(R.id.mixer_add_tag_search_text);
    // Typed text is forced to upper case and capped at 25 characters before the watcher sees it.
    tagSearchText.setFilters(new InputFilter[]{
        new InputFilter.AllCaps(),
        new InputFilter.LengthFilter(25)
    });
    tagSearchText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(final CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
          searchCancelButton.setVisibility(View.VISIBLE);
          final String query = s.toString().trim();
          cloverApi.searchMixerTags(query, new ApiAskCallback() {
            @Override public void onResponse(String response) {
              try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.optJSONArray("results");
                searchResults.clear();
                // The typed query is always the first row, so a tag the server does not know can
                // still be picked. Server tags already chosen or already listed are skipped: query
                // "JA" with results JAZZ, JAZZ and no tags chosen gives rows "JA", "JAZZ".
                searchResults.add(query);
                if (jsonArray != null && jsonArray.length() > 0) {
                  for (int i = 0, siz = jsonArray.length(); i < siz; i++) {
                    String tag = jsonArray.getJSONObject(i).optString("tag", "");
                    if (!(tags.contains(tag) || searchResults.contains(tag))) {
                      searchResults.add(tag);
                    }
                  }
                }
                // The adapter shares searchResults, so notifying it is enough to show the new
                // rows.
                tagAdapter.notifyDataSetChanged();
                tagSearchList.setVisibility(View.VISIBLE);
              } catch (JSONException e) {
                // If parsing fails before the clear, the previous rows stay on screen.
                e.printStackTrace();
              }
            }
          });
        } else {
          cloverApi.searchMixerTags("", null);
          // Empty text hides both the result list and the cancel button.
          tagSearchList.setVisibility(View.GONE);
          searchCancelButton.setVisibility(View.GONE);
        }

      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    tagSearchText.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up half of Enter acts, so one press adds one tag. addTag ignores empty or
        // duplicate text and clears the field instead.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
          cloverApi.searchMixerTags("", null);
          addTag(tagSearchText.getText().toString().trim());
          searchBackButton.performClick();
          postButton.setEnabled(true);
          postButton.setAlpha(1.0f);
          return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
          searchBackButton.performClick();
          return true;
        }
        return false;
      }
    });
    searchBackButton = findViewById(R.id.mixer_add_tag_search_back_button);
    searchBackButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Clearing the text first lets the watcher hide the result list before the bar itself is
        // hidden.
        searchCancelButton.performClick();
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        tagSearchText.clearFocus();
        tagSearchBar.setVisibility(View.GONE);
        searchCancelButton.setVisibility(View.GONE);
        Drawable d = tagsBackground.getBackground();
        if (d instanceof TransitionDrawable) {
          ((TransitionDrawable) d).reverseTransition(150);
          // The overlay is hidden after 150 ms, once the reverse fade has finished, so the fade
          // stays visible.
          new Handler().postDelayed(new Runnable() {
            @Override public void run() {
              tagsBackground.setVisibility(View.GONE);
            }
          }, 150);
        }
      }
    });
    searchCancelButton = findViewById(R.id.mixer_add_tag_search_cancel_button);
    searchCancelButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        tagSearchText.setText("");
        searchCancelButton.setVisibility(View.GONE);
      }
    });

    tagSearchList = findViewById(R.id.lv_mixer_create_search_tag);
    tagSearchList.setLayoutManager(new LinearLayoutManager(this));
    tagAdapter = new MixerTagAdapter(this, searchResults);
    tagSearchList.setAdapter(tagAdapter);
    tagSearchList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    tagAdapter.itemClickListener = new OnItemClickListener() {
      @Override public void onItemClick(View v, int position, Object item) {
        // Reads the tag from the adapter's own list at the clicked position and closes the search
        // after adding it.
        addTag(tagAdapter.tags.get(position));
        searchBackButton.performClick();
        postButton.setEnabled(true);
        postButton.setAlpha(1.0f);
      }
    };
    tagContainer = findViewById(R.id.ll_tag_container);
    findViewById(R.id.rl_mixer_create_add_tags).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        tagText.callOnClick();
      }
    });
    tagScroll = findViewById(R.id.hs_create_mixer_add_tags);
    // Returning false lets the scroll view still scroll; the listener only watches for taps.
    tagScroll.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          touchX = event.getX();
          touchY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
          touchX = Math.abs(touchX - event.getX());
          touchY = Math.abs(touchY - event.getY());
          float density = AssetsLoad.getDisplayMetrics2().density;
          // Movement is scaled by display density and summed. Moving 10 by 5 at density 3 gives
          // 45, under 72, so the search opens; 20 by 10 gives 90, so it is treated as a scroll.
          if ((int) (touchX * density + touchY * density) < 72) {
            tagText.callOnClick();
          }
        }
        return false;
      }
    });
    addTagMoreButton = findViewById(R.id.iv_mixer_add_tag_add_more);
    addTagMoreButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Past 5 tags a dialog explains the cap instead of opening the search.
        if (tags.size() < 5) {
          tagText.callOnClick();
        } else GlobalDialogs.getInstance().showDialog(MixerEditActivity.this, null, "You can add a maximum of 5 tags", "OK", R.color.text_blue, null, null, 0, null, null, false);
      }
    });

    photoContainer.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Hide the keyboard before leaving the form
        if (getCurrentFocus() != null) {
          ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // With a photo shown, the current bitmap is written as a quality-100 JPEG into the cache
        // file, so the photo screen can crop it again.
        if (hasPhoto) {
          Drawable drawable = photoSelected.getDrawable();
          if (drawable != null && drawable instanceof BitmapDrawable) {
            try {
              // Same cache file name as in onResume, the save handler, removePhoto and onDestroy;
              // together they share the image through it.
              File mediaFile = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
              mediaFile.createNewFile();
              OutputStream stream = new FileOutputStream(mediaFile);
              ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, stream);
              stream.close();
            } catch (IOException e) {
              BugReport.report(e);
              e.printStackTrace();
            }
          }
          Intent i = new Intent(MixerEditActivity.this, MixerCreateCatchPhotoActivity.class);
          i.putExtra("crop_again", true);
          // The crop result comes back under request code 1990.
          startActivityForResult(i, 1990);
        } else {
          // Without a photo, the menu fragment is added over menu_container on the back stack, so
          // Back removes it.
          getSupportFragmentManager().beginTransaction()
              .add(R.id.menu_container, new MixerCreateMenuFragment(), "Mixers/Menu")
              .addToBackStack("Mixers/Menu").commit();
        }
      }
    });
    // The icon and add-photo views only forward clicks to photoContainer; the null checks allow
    // layouts without them.
    View.OnClickListener ocl = new View.OnClickListener() {
      @Override public void onClick(View v) {
        photoContainer.performClick();
      }
    };
    View photoIconContainer = findViewById(R.id.photo_icon_container);
    if (photoIconContainer != null) photoIconContainer.setOnClickListener(ocl);
    View mixerAddPhoto = findViewById(R.id.mixer_create_add_photo);
    if (mixerAddPhoto != null) mixerAddPhoto.setOnClickListener(ocl);

    // Always opens the photo menu, even when a photo is shown.
    changePhoto.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.menu_container, new MixerCreateMenuFragment(), "Mixers/Menu").addToBackStack("Mixers/Menu");
        transaction.commit();
      }
    });

    removePhoto.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // deleteOnExit only schedules deletion for when the VM exits. Because hasPhoto is cleared,
        // onResume and the save handler ignore the file anyway.
        new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file").deleteOnExit();
        hasPhoto = false;
        // A null bannerId makes the next save send no banner.
        bannerId = null;
        setPhotoVisible(false);
        postButton.setEnabled(true);
        postButton.setAlpha(1.0f);
      }
    });

    // Finishing without setResult leaves the caller with RESULT_CANCELED.
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    // Runs after every view used by addTag and setPhotoVisible is bound, including
    // searchCancelButton, which addTag clicks when it rejects a tag.
    populateFields();

    postButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String mixerTitle = titleText.getText().toString().trim();
        // The title is trimmed before the empty check, so a title of only spaces is refused.
        if (mixerTitle.isEmpty()) {
          GlobalDialogs.getInstance().showDialog(MixerEditActivity.this, null, "You must enter a title", "OK", R.color.text_blue, null, null, 0, null, null, true);
        } else {
          findViewById(R.id.progress_layer).setVisibility(View.VISIBLE);
          File mediaFile = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
          // An upload happens only when a photo is flagged and the cache file exists; a banner
          // loaded from its URL without a re-crop keeps its old bannerId.
          if (hasPhoto && mediaFile.exists()) {
            uploading = true;
            FileUploader.MediaUrlUploadRequestItem item = new FileUploader.MediaUrlUploadRequestItem("Content-Type: image/jpeg", "media",
                SessionHelper.getUserId(), "mixer", "banner");
            FileUploader.uploadFileWithItem(mediaFile, new MediaUploadApiCallback() {
              @Override public void onResponse(Object result) {
                uploading = false;
                ApiResponse.handleContextJsonResponse(MixerEditActivity.this, (String) result, new ApiResponseCallback() {
                  @Override public void onSuccess(Object result) {
                    JSONObject data = ((JSONObject) result).optJSONObject("media");
                    if (data != null) {
                      String bannerTok = data.optString("media_id");
                      // If the response carries no usable media_id, the previous bannerId is kept
                      // and the save still runs.
                      if (bannerTok != null && !bannerTok.trim().isEmpty()) bannerId = bannerTok;
                    }
                    if (mediaCallback != null) mediaCallback.onResult(true);
                  }

                  @Override
                  public void onError(Object result, int errorCode, String errorDesc) {
                    // For these codes neither bannerId nor the save is touched here.
                    switch (errorCode) {
                      case 2600:
                      case 2601:
                      case 4400:
                      case 4405:
                      case 4410:
                      case 4417:
                        break;
                      default:
                        // Any other upload error drops the banner and saves without one.
                        bannerId = null;
                        if (mediaCallback != null) mediaCallback.onResult(false);
                    }
                  }
                });
              }

              // Upload progress is not shown.
              @Override public final void onUploadProgress(int progress) {
              }
            }, item);
          }

          // When there is no photo, or the cache file is missing, the save runs at once with the
          // existing bannerId. The upload above is started only when the file exists, so just one
          // path calls mediaCallback.
          if (!(mediaFile.exists() && hasPhoto)) {
            if (mediaCallback != null) mediaCallback.onResult(false);
          }
        }
      }
    });

    activityContainer = findViewById(R.id.activity_container);
    emptyHolder = findViewById(R.id.empty_holder);
    if (Build.VERSION.SDK_INT > 15) {
      final ViewTreeObserver viewTreeObserver = activityContainer.getViewTreeObserver();
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // The visible frame shrinks when the soft keyboard opens. A smaller height than last
          // time shows emptyHolder and a larger one hides it: going from 1800 to 1100 shows it,
          // and back to 1800 hides it.
          activityContainer.getWindowVisibleDisplayFrame(visibleFrame);
          int visibleHeight = visibleFrame.height();
          if (visibleHeight != lastVisibleHeight) {
            if (visibleHeight < lastVisibleHeight) {
              //open
              emptyHolder.setVisibility(View.VISIBLE);
            } else {
              emptyHolder.setVisibility(View.GONE);
              //close
            }
            lastVisibleHeight = visibleHeight;
            // The search list is sized to the whole visible height after each change.
            tagSearchList.getLayoutParams().height = visibleHeight;
            tagSearchList.requestLayout();
          }
        }
      });
    }

  }

  /**
   * Copies the mixer's title, tags, time, place, location and banner into the views and fields
   * once, during onCreate.
   */
  private void populateFields() {
    titleText.setText(mixer.getTitle());
    String tags = mixer.getTags();
    if (tags != null && !tags.trim().isEmpty()) {
      // Splits the stored tags on commas: "JAZZ,ROCK" gives two bubbles. Pieces are not trimmed,
      // and addTag drops repeats but applies no 5-tag cap here.
      String[] tagList = tags.trim().split(",");
      for (String tag : tagList) {
        addTag(tag);
      }
    }
    // Converts the mixer's time to milliseconds so it matches what the date screen returns.
    dateTime = Utilities.toMillis(mixer.getTime());
    // Uses the location built in onCreate from the mixer's fields.
    String loc = LocationHelper.formatLocation(location.getCity(), location.getState_code(), location.getCountry_code());
    String date = Utilities.formatDateTime(dateTime);
    String locationBuilder = joinNonEmpty(place, loc, date);
    dateAndLocationText.setText(locationBuilder);
    if (locationBuilder != null && !locationBuilder.trim().isEmpty()) {
      // The clear button appears only when the summary has some text.
      dateClearButton.setVisibility(View.VISIBLE);
    }
    String bannerUrl = mixer.getBanner_url();
    if (bannerUrl != null && !bannerUrl.trim().isEmpty()) {
      // Loads the banner from its URL but writes no cache file, so saving without a re-crop keeps
      // the existing bannerId.
      PhotoManager.getInstance().loadMediumWithListener(this, photoSelected, bannerUrl, "", null);
      setPhotoVisible(true);
      hasPhoto = true;
    }
  }

  /**
   * Adds one tag bubble and records the tag, returning true; on null, empty or already-present
   * text it clears the search field and returns false.
   */
  final boolean addTag(String tag) {
    // Duplicate checks are exact string matches. The 5-tag cap is left to the callers that open
    // the search.
    if (tag != null && !tag.isEmpty() && !tags.contains(tag)) {
      tagText.setHint("");
      tagContainer.setVisibility(View.VISIBLE);
      addTagMoreButton.setVisibility(View.VISIBLE);
      View v = LayoutInflater.from(this).inflate(R.layout.item_mixer_add_tag_bubble, tagContainer, false);
      TextView tagView = v.findViewById(R.id.tv_mixer_tag);
      tagView.setCompoundDrawablesWithIntrinsicBounds(null, null, AssetsLoad.loadScaledDrawable(R.drawable.bottomsheet_hide, 24, 24), null);
      tagView.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
      v.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Each bubble carries its tag text through setTag, so removing it needs no position
          // lookup.
          Object tagId = v.getTag();

          if (tagId instanceof String) {
            // Removing a tag brings back the add-more button, since the count is now below the
            // cap.
            if (tags.remove(tagId)) addTagMoreButton.setVisibility(View.VISIBLE);

            tags.trimToSize();
            // When the last tag goes, the hint text returns and the empty bubble row is hidden.
            if (tags.size() <= 0) {
              tagText.setVisibility(View.VISIBLE);
              tagText.setHint("Tags");
              tagContainer.setVisibility(View.GONE);
              addTagMoreButton.setVisibility(View.GONE);
            }
          }
          postButton.setEnabled(true);
          postButton.setAlpha(1.0f);
          // The bubble is removed from the row even when its tag is missing from the list.
          tagContainer.removeView(v);
        }
      });
      tagView.setText(tag);
      v.setTag(tag);
      tags.add(tag);
      tagContainer.addView(v);
      // Waits 300 ms, letting the new bubble be laid out, before scrolling to the right end so it
      // is in view.
      tagScroll.postDelayed(new Runnable() {
        @Override public void run() {
          tagScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        }
      }, 300);
      return true;
    } else {
      // A rejected tag only clears the search field, which through the watcher also hides the
      // result list.
      searchCancelButton.performClick();
    }
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // When shouldRecoverApp() reports true, the cached photo is not reloaded.
    if (shouldRecoverApp()) return;
    // Picks up the image the photo screen left in the cache file; it is shown only while hasPhoto
    // is set, so a removed photo stays hidden.
    Bitmap mainBitmap = UtilMethods.loadBitmapFromCache("mixer_media_file");
    if (mainBitmap != null && hasPhoto) {
      photoSelected.setImageBitmap(mainBitmap);
      setPhotoVisible(true);
    }
  }

  /**
   * Switches between showing the selected photo with its change controls and showing the add-photo
   * prompt.
   */
  final void setPhotoVisible(boolean visible) {
    int photoVisibility = visible ? View.VISIBLE : View.GONE;
    int addPhotoVisibility = visible ? View.GONE : View.VISIBLE;
    photoSelected.setVisibility(photoVisibility);
    changePhotoContainer.setVisibility(photoVisibility);
    View tv = findViewById(R.id.mixer_create_add_photo_textview);
    // The add-photo text view follows the photo's visibility, unlike the add-photo button just
    // below; both lookups allow the view to be absent.
    if (tv != null) tv.setVisibility(photoVisibility);
    tv = findViewById(R.id.mixer_create_add_photo);
    if (tv != null) tv.setVisibility(addPhotoVisibility);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // A successful crop only flags the photo; the bitmap itself is read from the cache file in
    // onResume.
    if (requestCode == 1990) {
      if (resultCode == RESULT_OK) {
        hasPhoto = true;
        postButton.setEnabled(true);
        postButton.setAlpha(1.0f);
      }
      return;
    }

    if (requestCode == 304) {
      // Canceled results and results without data leave the current values unchanged.
      if (resultCode == RESULT_OK && data != null) {
        place = data.getStringExtra("mixer_address");
        // The returned location replaces the old one, and its fields are read right away to build
        // the summary.
        location = (AppLocation) data.getParcelableExtra("mixer_location");
        dateTime = data.getLongExtra("mixer_date_time", 0L);
        String loc = LocationHelper.formatLocation(location.getCity(), location.getState_code(), location.getCountry_code());
        String date = Utilities.formatDateTime(dateTime);
        String locationBuilder = joinNonEmpty(place, loc, date);
        String oldValue = dateAndLocationText.getText().toString();
        dateAndLocationText.setText(locationBuilder);
        if (locationBuilder != null && !locationBuilder.trim().isEmpty()) {
          dateClearButton.setVisibility(View.VISIBLE);
        }
        // The save button is enabled only when the summary text actually changed.
        if (!oldValue.equals(locationBuilder)) {
          postButton.setEnabled(true);
          postButton.setAlpha(1.0f);
        }
        return;
      }
    }

  }

  /**
   * Joins the non-blank parts with ", " in order place, location, date: ("A", "", "C") gives "A,
   * C", and three nulls give "". It never returns null.
   */
  private static String joinNonEmpty(String mixerLocation, String loc, String date) {
    StringBuilder builder = new StringBuilder();
    if (mixerLocation != null && !mixerLocation.trim().isEmpty()) {
      builder.append(mixerLocation);
    }
    if (loc != null && !loc.trim().isEmpty()) {
      builder.append(builder.length() > 0 ? ", " + loc : loc);
    }
    if (date != null && !date.trim().isEmpty()) {
      builder.append(builder.length() > 0 ? ", " + date : date);
    }
    return builder.toString();
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    switch (requestCode) {
      case 1234:
        // Both request codes need the first two results granted before the photo screen opens,
        // with photo_from 1 here and 2 under 4321.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
          Intent i = new Intent(this, MixerCreateCatchPhotoActivity.class);
          i.putExtra("photo_from", 1);
          startActivityForResult(i, 1990);
        } else {
          for (int i = 0; i < permissions.length; i++) {
            // Before Android M, or while the system would still show a rationale, no dialog
            // appears; otherwise a dialog offers the app settings screen.
            boolean auto = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            if (!auto) {
              GlobalDialogs.getInstance().showSettingsMessageDialog(this, "We recommend enabling Camera and Storage Permissions so you can post photos on Clover", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                  Utilities.openAppSettings(MixerEditActivity.this);
                }
              });
            }
          }
        }
        break;
      case 4321:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
          Intent i = new Intent(this, MixerCreateCatchPhotoActivity.class);
          i.putExtra("photo_from", 2);
          startActivityForResult(i, 1990);
        } else {
          for (int i = 0; i < permissions.length; i++) {
            // Same check as above, using the two storage permissions for the rationale test.
            boolean auto = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE));
            if (!auto) {
              GlobalDialogs.getInstance().showSettingsMessageDialog(this, "We recommend enabling Camera and Storage Permissions so you can post photos on Clover", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                  Utilities.openAppSettings(MixerEditActivity.this);
                }
              });
            }
          }
        }
        break;
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The cache file is removed when the activity is destroyed, except while an upload may still
    // be reading it.
    if (!uploading) {
      File mediaFile = new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file");
      try {
        FileUploader.secureDelete(mediaFile);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  //endregion

}
