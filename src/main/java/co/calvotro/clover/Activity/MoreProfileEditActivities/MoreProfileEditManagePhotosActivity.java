/*
 * Shows the signed-in user's profile photos in a three-column grid and lets them add, remove and
 * reorder those photos. The listing comes from the "photo/listing" request and fills two lists:
 * one the grid edits and one kept as the server's last known order. Sorting mode is switched by
 * the menu label. When sorting ends, the differences between the two lists become a text of
 * id:position entries, which is posted to "photo/reposition". New photos go through the camera,
 * the gallery or an Instagram web view, then through the edit screen. Each finished upload marks
 * the listing to be loaded again on the next resume.
 */
package co.calvotro.clover.Activity.MoreProfileEditActivities;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Activity.WebViewActivity;
import co.calvotro.clover.Adapters.ManagePhotosGridAdapter;
import co.calvotro.clover.C.Config;
import co.calvotro.clover.Fragments.ProfilePhotoMenuFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.UtilMethods;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreProfileEditManagePhotosActivity extends BaseSessionActivity {

    /**
     * Intent extra keys and tags shared with other screens; the three ints are request codes that
     * onActivityResult matches on.
     */
    public final static String sINTENT_FROM_MANAGE = "intent from manage";
    public final static String sINTENT_SECOND_PHOTO_POSITION = "second place position";
    public final static String sINTENT_TOTAL_PHOTOS = "total photos";
    public final static String sINTENT_PRIMARY_PHOTO_ID = "primary id";
    public final static String sINTENT_PHOTO_INDEX = "photo position";
    public final static String sINTENT_PHOTO_URL_TAG = "photo url tag";
    public final static String sINTENT_PHOTO_POINTER = "photo pointer";
    public final static String sINTENT_PHOTO_ID_TAG = "photo id tag";
    public final static String sManagePhotoID = "manage_photo";
    public final static String sImportPhotoTag = "import photo";
    public final static int iLOAD_IMAGE_UPLOAD_REQUEST_TAG = 1299;
    public final static int RESULT_TAKE_IMAGE = 1200;
    public final static int RESULT_LOAD_IMAGE = 1201;
    /**
     * Retry kinds stored in sSelectedRetry; the error layout's click handler switches on them.
     */
    private final String sUploadChunkRetry = "upload chunk retry";
    private final String sCombineImageRetry = "combine image retry";
    private final String sAPICallRetry = "api call retry";
    private final String sRepositionRetry = "reposition retry";
    /**
     * Camera output target: created in the cache dir by createTempFile and kept across recreation
     * through onSaveInstanceState.
     */
    public File editFile;
    private ConstraintLayout layout_error;
    private ConstraintLayout layout_progress;
    /**
     * True until the first onPostResume, so the load already started in onCreate is not repeated
     * on that resume.
     */
    private boolean isOnCreate;
    /**
     * Set when the listing must be loaded again; cleared once a listing response has been handled.
     */
    private boolean boUpdate;
    private ImageButton ib_close;
    private TextView tv_menu;
    private TextView tv_header;
    private RecyclerView recyclerGridView;
    /**
     * Which request the error layout should repeat when tapped; assigned only by showError.
     */
    private String sSelectedRetry;
    /* photos array list to store latest data */
    private ArrayList<ProfilePhoto> photoArrayList = new ArrayList<>();
    /* photos array list to store old data */
    private ArrayList<ProfilePhoto> oldPhotoArrayList = new ArrayList<>();
    private String errorString;
    private ManagePhotosGridAdapter gridAdapter;
    private ImageView iv_add_photo;
    private int backgroundColorWhite;
    private int backgroundColorUploading;
    /**
     * Pending changes for the reposition request, built from pieces that are each written
     * reversed; doReposition reverses the whole buffer once before sending, and it is emptied only
     * after a "2000" reply.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Bundle key under which editFile is saved and restored.
     */
    private final String sINTENT_OUTPUT = "intent output";
    private boolean boSorting = false;
    /**
     * True while an upload flow is running; while set, the back button and the sort toggle are
     * ignored and a finished listing load leaves the overlay in place.
     */
    private boolean isSaving = false;
    /**
     * Source of random temp file names for createTempFile.
     */
    private Random rnd = new Random();

    /**
     * Both flags start true so that the first onCreate loads the listing and the first
     * onPostResume skips loading.
     */
    public MoreProfileEditManagePhotosActivity() {
        isOnCreate = true;
        boUpdate = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built only when recoverAppNow returns false; otherwise none of the views
        // are looked up.
        if (!recoverAppNow()) {
            setContentView(R.layout.activity_more_profile_edit_manage_photos);

            // A fresh camera temp file is made only on first creation; after recreation the saved
            // one is reused so a pending camera result still finds its file.
            if (savedInstanceState == null) {
                createTempFile();
            } else {
                editFile = (File) savedInstanceState.getSerializable(sINTENT_OUTPUT);
            }

            errorString = ApiResponse.networkFailureJson();
            backgroundColorWhite = ContextCompat.getColor(this, R.color.white);
            backgroundColorUploading = ContextCompat.getColor(this, R.color.transparent_black_percent_10);
            ib_close = findViewById(R.id.ib_close);
            tv_menu = findViewById(R.id.tv_menu);
            tv_header = findViewById(R.id.tv_header);
            recyclerGridView = findViewById(R.id.recycler_grid_view);
            iv_add_photo = findViewById(R.id.iv_add_photo);
            layout_progress = findViewById(R.id.layout_progress);
            layout_error = findViewById(R.id.layout_error);

            // Only the trailing "See photo tips" part gets the blue colour and the click span; if
            // that phrase is not found, the text is shown plain.
            SpannableStringBuilder text = new SpannableStringBuilder("Add at least 3 photos of yourself to complete your profile and get more activity. Tap to edit a photo. Hold and drag to sort. See photo tips");
            int lastIndexOf = text.toString().lastIndexOf("See photo tips");
            if (lastIndexOf >= 0) {
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_blue)), lastIndexOf,
                        text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        GlobalDialogs.getInstance().showProfilePhotoTipsDialog(MoreProfileEditManagePhotosActivity.this);
                    }
                }, lastIndexOf, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tv_header.setText(text);
            // LinkMovementMethod is what passes touches to the ClickableSpan; a highlight colour
            // of 0 stops the tapped span from being tinted.
            tv_header.setMovementMethod(LinkMovementMethod.getInstance());
            tv_header.setHighlightColor(0);
            // The touch helper is created before the adapter because the adapter receives it. It
            // is attached only after the adapter is set.
            androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper =
                    new androidx.recyclerview.widget.ItemTouchHelper(new ItemTouchHelperCallback());
            gridAdapter = new ManagePhotosGridAdapter(this, photoArrayList, itemTouchHelper);
            recyclerGridView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerGridView.setAdapter(gridAdapter);
            itemTouchHelper.attachToRecyclerView(recyclerGridView);
            setListeners();

            // boUpdate is true from the constructor, so the first creation always starts a listing
            // load.
            if (boUpdate) {
                doAPICall();
            }
        }
    }


    private void setListeners() {
        ib_close.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );

        // The sort toggle acts only when no upload is running and there are at least two photos,
        // or sorting mode is already on, so sorting can always be left. Leaving sorting turns drag
        // mode off, collects the changed positions, then sends them. Both ways mark the result as
        // data_updated.
        tv_menu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isSaving) {
                            if (photoArrayList != null && (photoArrayList.size() > 1 || gridAdapter.isDraggable())) {
                                recyclerGridView.stopScroll();
                                if (gridAdapter.isDraggable()) {
                                    gridAdapter.setDraggable(false);
                                    updatePosition();
                                    doReposition();
                                } else {
                                    gridAdapter.setDraggable(true);
                                }
                                Intent intent = new Intent();
                                intent.putExtra("data_updated", true);
                                setResult(RESULT_OK, intent);
                                boSorting = !boSorting;
                                switchUIState();
                            }
                        }
                    }
                }
        );

        // Every cell gets 4dp left and top padding. Only the last column gets right padding, and
        // only the row numbered itemCount / spanCount gets bottom padding. For example, with 7
        // items and 3 spans maxRow is 2, so only position 6 (6/3 = 2) gets bottom padding.
        recyclerGridView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.ViewHolder childViewHolder = null;
                if (view != null) {
                    childViewHolder = parent.getChildViewHolder(view);
                }

                // A view with no holder keeps position -1.
                int position = -1;
                if(childViewHolder != null) {
                    position = childViewHolder.getAdapterPosition();
                }

                int itemCount;
                if(state.isPreLayout()) {
                    itemCount = state.getItemCount();
                } else {
                    itemCount = state.getItemCount();
                }
                int padding = UtilMethods.dpToPx(4);
                int spanCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
                int maxRow = (itemCount / spanCount);
                outRect.left = padding;
                outRect.right = (position % spanCount == spanCount - 1) ? padding : 0;
                outRect.top = padding;
                outRect.bottom = (position/spanCount == maxRow) ? padding : 0;
            }
        });

        iv_add_photo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerGridView.stopScroll();
                        showAddPhotoMenu();
                    }
                }
        );

        // Only the listing and reposition retry kinds start a request again; the two upload kinds
        // do nothing here.
        layout_error.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch(sSelectedRetry) {
                            case sUploadChunkRetry:
                                break;
                            case sCombineImageRetry:
                                break;
                            case sAPICallRetry:
                                doAPICall();
                                break;
                            case sRepositionRetry:
                                doReposition();
                                break;
                        }
                    }
                }
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!shouldRecoverApp()) {
            AnalyticTracker.trackScreen("editPhotos");
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        if (!shouldRecoverApp()) {
            // The first resume only clears isOnCreate, since onCreate already loaded. Later
            // resumes reload when boUpdate is true, which onActivityResult sets after an upload
            // because it runs before the resume.
            if (isOnCreate) {
                isOnCreate = false;
            } else if (boUpdate) {
                doAPICall();
            }
        }
    }

    /**
     * The loading overlay uses a white background and hides any error layout.
     */
    private void showProgress(boolean show) {
        layout_error.setVisibility(View.GONE);
        layout_progress.setBackgroundColor(backgroundColorWhite);
        layout_progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The same overlay as showProgress, but with a translucent black background so the grid stays
     * visible during uploads.
     */
    private void showUpload(boolean show) {
        layout_error.setVisibility(View.GONE);
        layout_progress.setBackgroundColor(backgroundColorUploading);
        layout_progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Remembers which request to retry, and adds a connection dialog only when the device reports
     * no network; the error layout is shown either way.
     */
    private void showError(String apiType) {
        hideProgressAndUpload();
        sSelectedRetry = apiType;
        if(!UtilMethods.isNetworkConnected()) {
            GlobalDialogs.getInstance().showDialog(this, null,
                "Please check your connection and try again", "OK", R.color.text_blue,
                null, null, 0, null, null, false);
        }
        layout_error.setVisibility(View.VISIBLE);
    }

    private void hideProgressAndUpload() {
        showUpload(false);
        showProgress(false);
    }

    /**
     * Hides both overlays, then shows the server's code and message through actionOnError.
     */
    private void showErrorDialog(Object extras) {
        hideProgressAndUpload();
        actionOnError(extras);
    }

    /**
     * Loads the photo listing. The overlay is shown only if it is not already visible. The page
     * size comes from the saved photo count and falls back to 20 when that is zero or less.
     */
    private void doAPICall() {
        if (layout_progress.getVisibility() != View.VISIBLE) {
            showProgress(true);
        }

        int page_size = SessionHelper.getPhotoCount();
        if (page_size <= 0) {
            page_size = 20;
        }
        CloverApiBaseClient client = new CloverAPI(this);
        ApiAskCallback callback = new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    // Responses that arrive after the activity starts finishing are dropped. In
                    // that case boUpdate stays set.
                    if(!isFinishing()) {
                        ApiResponse.handleContextJsonResponse(MoreProfileEditManagePhotosActivity.this,
                            response, new ApiResponseCallback<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    // Both lists are rebuilt from the same JSON but with separate
                                    // ProfilePhoto objects, so reordering photoArrayList does not
                                    // change the saved order that updatePosition compares against.
                                    photoArrayList.clear();
                                    oldPhotoArrayList.clear();
                                    JSONArray arrPhotos = data.optJSONArray("photos");
                                    for (int i = 0; i < arrPhotos.length(); i++) {
                                        photoArrayList.add(new ProfilePhoto(arrPhotos.optJSONObject(i)));
                                        oldPhotoArrayList.add(new ProfilePhoto(arrPhotos.optJSONObject(i)));
                                    }

                                    // The first photo is the primary one; its URL is published as
                                    // the profile photo. With no photos the global URL is cleared,
                                    // but the session value is left as it was.
                                    if (photoArrayList.size() > 0) {
                                        Global.getInstance().profilePhotoUrl = photoArrayList.get(0).getUrl();
                                        SessionHelper.setProfilePhotoUrl(photoArrayList.get(0).getUrl());
                                    } else {
                                        Global.getInstance().profilePhotoUrl = null;
                                    }
                                    gridAdapter.notifyDataSetChanged();
                                    switchUIState();

                                    // if the photo count is zero, show the add photo menu
                                    if(photoArrayList == null || photoArrayList.isEmpty()) {
                                        showAddPhotoMenu();
                                    }

                                    switchSortColor();

                                    // While an upload is running the overlay stays. Otherwise both
                                    // branches end up hiding it, only with a different background
                                    // colour.
                                    if(!isSaving) {
                                        if (layout_progress.getVisibility() == View.VISIBLE) {
                                            showUpload(false);
                                        } else {
                                            showProgress(false);
                                        }
                                    }
                                }

                                @Override
                                public void onError(JSONObject error, int code, String message) {
                                    GlobalDialogs.getInstance().showErrorCodeMessage(
                                        MoreProfileEditManagePhotosActivity.this, code, message, true);
                                }
                            });
                        // Cleared after any handled response, success or error, so a failed load
                        // is not retried on resume unless boUpdate is set again.
                        boUpdate = false;
                    }
                }
            };
        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", String.valueOf(page_size));
        params.put("page_size", 101);
        client.sendRequest("photo/listing", "GET", "User", params, callback);
    }

    /**
     * Sorting makes sense only with two or more photos, so the toggle is disabled below that.
     */
    private void switchSortColor() {
        boolean isEnabled = photoArrayList != null && photoArrayList.size() > 1;
        tv_menu.setEnabled(isEnabled);
        tv_menu.setClickable(isEnabled);
    }

    /**
     * Writes one "id:position" entry reversed, with a leading comma when sb already has content.
     * For example, id "12" at 0 then id "34" at 1 gives sb "0:21,1:43", which doReposition
     * reverses to "34:1,12:0".
     */
    private void putIntoStringBuilder(ProfilePhoto profilePhoto) {
        StringBuilder sbPerPhoto = new StringBuilder();
        sbPerPhoto.append(profilePhoto.getPhoto_id()).append(':').append(profilePhoto.getPosition());
        if(sb.length() > 0) {
            sbPerPhoto.append(',');
        }
        sb.append(sbPerPhoto.reverse());
    }

    /**
     * In drag mode the close and add buttons are hidden and the toggle reads "Done"; otherwise
     * they show and it reads "Sort".
     */
    public void switchUIState() {
        ib_close.setVisibility(gridAdapter.isDraggable() ? View.GONE : View.VISIBLE);
        tv_menu.setText(gridAdapter.isDraggable() ? "Done" : "Sort");
        iv_add_photo.setVisibility(gridAdapter.isDraggable() ? View.GONE : View.VISIBLE);
    }

    /**
     * Compares the edited list with the saved order slot by slot. When the ids differ, the new
     * photo is given the old photo's position. For example, old [A@0, B@1, C@2] and new [B, A, C]
     * record B:0 and A:1. oldPhotoArrayList must be at least as long as photoArrayList, and
     * entries with a null or empty id are skipped.
     */
    private void updatePosition() {
        int n = photoArrayList.size();
        for(int i = 0; i < n; i++) {
            ProfilePhoto oldPhoto = oldPhotoArrayList.get(i);
            ProfilePhoto newPhoto = photoArrayList.get(i);
            if(oldPhoto != null) {
                if(oldPhoto.getPhoto_id() != null && !oldPhoto.getPhoto_id().isEmpty()) {
                    if(newPhoto != null) {
                        if(newPhoto.getPhoto_id() != null && !newPhoto.getPhoto_id().isEmpty()) {
                            if (!oldPhoto.getPhoto_id().equals(newPhoto.getPhoto_id())) {
                                ProfilePhoto retrivePhoto = new ProfilePhoto();
                                retrivePhoto.setPhoto_id(newPhoto.getPhoto_id());
                                retrivePhoto.setPosition(oldPhoto.getPosition());
                                putIntoStringBuilder(retrivePhoto);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends pending changes only when sb is not empty. The single reverse turns the reversed
     * pieces into readable entries in reverse order of recording. The toggle is hidden until a
     * "2000" reply brings it back.
     */
    private void doReposition() {
        if (sb.length() > 0) {
            sb.reverse();
            tv_menu.setVisibility(View.GONE);
            AbstractMap<String, Object> params = new TreeMap<>();
            params.put("repositions", sb);
            new CloverAPI(this)
                    .sendRequest("photo/reposition", "POST", "User", params, new ApiAskCallback() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    JSONObject jsonResponse = new JSONObject(response);
                                    JSONObject status = jsonResponse.getJSONObject("status");
                                    // On "2000" the photo count is saved and the buffer is
                                    // emptied. Any other code, an empty body or unparseable JSON
                                    // leaves sb as it is and shows an error.
                                    switch (status.getString("code")) {
                                        case "2000":
                                            tv_menu.setVisibility(View.VISIBLE);
                                            if (photoArrayList.size() > 0) {
                                                Global.getInstance().profilePhotoUrl = photoArrayList.get(0).getUrl();
                                            } else {
                                                Global.getInstance().profilePhotoUrl = null;
                                            }
                                            int n = photoArrayList.size();
                                            SessionHelper.setPhotoCount(n);
                                            sb.setLength(0);
                                            switchSortColor();
                                            break;
                                        default:
                                            showErrorDialog(response);
                                            break;
                                    }
                                } catch (Exception e) {
                                    BugReport.logError(e);
                                    showErrorDialog(errorString);
                                }
                            } else {
                                showErrorDialog(errorString);
                            }
                        }
                    });
            // The primary URL is set from the local order right after sending, without waiting for
            // the reply.
            if (photoArrayList.size() > 0) {
                Global.getInstance().profilePhotoUrl = photoArrayList.get(0).getUrl();
            } else {
                Global.getInstance().profilePhotoUrl = null;
            }
        }
    }

    /**
     * The menu opens only below 100 photos by the saved count. It is added under the tag that
     * onBackPressed looks up, and put on the back stack. A failed commit is only printed.
     */
    public void showAddPhotoMenu() {
        if(!isFinishing()) {
            int photoCount = SessionHelper.getPhotoCount();
            if(photoCount < 100) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if(fragmentManager != null) {
                    ProfilePhotoMenuFragment profilePhotoMenuFragment = new ProfilePhotoMenuFragment();
                    try {
                        fragmentManager.beginTransaction()
                            .add(R.id.rl_more_profile_edit_manage_photo, profilePhotoMenuFragment, "ProfileMe/Photo/Menu")
                            .addToBackStack("ProfileMe/Photo/Menu")
                            .commit();
                    } catch(Exception err) {
                        err.printStackTrace();
                    }
                }
            } else {
                GlobalDialogs.getInstance().showDialog(this, null,
                    "You have reached the maximum amount of photos", "OK", R.color.text_blue,
                    null, null, 0, null, null, true);
            }
        }
    }

    /**
     * Removes a photo from the grid at once and records "id:delete" in the same reversed form as
     * putIntoStringBuilder; index -1 is ignored. oldPhotoArrayList is not changed.
     */
    public void removePhoto(int index) {
        if (index != -1) {
            ProfilePhoto removedPhoto = photoArrayList.remove(index);
            gridAdapter.notifyItemRemoved(index);
            StringBuilder sbPerPhoto = new StringBuilder();
            sbPerPhoto.append(removedPhoto.getPhoto_id()).append(':').append("delete");
            if(sb.length() > 0) {
                sbPerPhoto.append(',');
            }
            sb.append(sbPerPhoto.reverse());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(sINTENT_OUTPUT, editFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For camera results the image is already in editFile; gallery results give a URI that is
        // turned into a file path. Both open the edit screen with the upload request code. A
        // finished upload or a return from the Instagram view sets boUpdate so the next resume
        // reloads, scrolls to the top and marks the result as data_updated.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_TAKE_IMAGE:
                    doIntent("photo edit", editFile.getPath(),
                        true, iLOAD_IMAGE_UPLOAD_REQUEST_TAG);
                    break;
                case RESULT_LOAD_IMAGE:
                    // Marks an upload as running before the edit screen opens; the camera branch
                    // does not set it.
                    isSaving = true;
                    doIntent(sImportPhotoTag, retrieveImageData(data.getData()),
                           false, iLOAD_IMAGE_UPLOAD_REQUEST_TAG);
                    break;
                case iLOAD_IMAGE_UPLOAD_REQUEST_TAG:
                    isSaving = false;
                    boUpdate = true;
                    if (!recyclerGridView.isLayoutSuppressed() && recyclerGridView.getLayoutManager() != null) {
                        recyclerGridView.smoothScrollToPosition(0);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("data_updated", true);
                    setResult(RESULT_OK, intent);
                    break;
                case 99:
                    // returning from the Instagram web view; flag the listing for reload.
                    isSaving = false;
                    boUpdate = true;
                    if (!recyclerGridView.isLayoutSuppressed() && recyclerGridView.getLayoutManager() != null) {
                        recyclerGridView.smoothScrollToPosition(0);
                    }
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("data_updated", true);
                    setResult(RESULT_OK, resultIntent);
                    break;
            }
        } else {
            // 9999 carries an error response that actionOnError shows (it also clears isSaving).
            // 9998 and a cancelled upload only clear isSaving. 31313 opens the Instagram web view,
            // whose result returns under request code 99.
            if(resultCode == 9999) {
                isSaving = true;
                actionOnError(data.getStringExtra("error response"));
            } else if(resultCode == 9998) {
                isSaving = false;
            } else if(resultCode == RESULT_CANCELED && requestCode == iLOAD_IMAGE_UPLOAD_REQUEST_TAG) {
                isSaving = false;
            } else if(resultCode == 31313) {
                Intent async = new Intent(MoreProfileEditManagePhotosActivity.this, WebViewActivity.class);
                String url = Config.BASE_URL + "/v2/instagram/images";
                async.putExtra("webview", url);
                async.putExtra("webview title", "CONNECT TO INSTAGRAM");
                startActivityForResult(async, 99);
            }
        }
    }

    /**
     * Returns null when UtilMethods cannot make a file from the URI; that null is passed on to the
     * edit screen.
     */
    private String retrieveImageData(Uri pathUri) {
        File tmp = UtilMethods.getImageFile(pathUri);
        return tmp != null ? tmp.getPath() : null;
    }

    /**
     * The tag is used both as the extra key for the data and as the value of "photo tag", so the
     * edit screen can read which key holds the path.
     */
    private void doIntent(String tag, String data, boolean isCamera, int responseTag) {
        Intent intent = new Intent(MoreProfileEditManagePhotosActivity.this,
            MoreProfileEditManagePhotoEditPhotoActivity.class);
        intent.putExtra(tag, data);
        intent.putExtra("photo tag", tag);
        intent.putExtra("from camera", isCamera);
        startActivityForResult(intent, responseTag);
    }

    @Override
    public void onBackPressed() {
        // if is saving, disable the back journey with hardware button.
        if (!isSaving) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag("ProfileMe/Photo/Menu");
            // close the photo menu first if it is open.
            if(fragment != null && fragment instanceof ProfilePhotoMenuFragment) {
                ProfilePhotoMenuFragment profilePhotoMenuFragment = (ProfilePhotoMenuFragment) fragment;
                profilePhotoMenuFragment.hideMenu(profilePhotoMenuFragment.itemContainer, profilePhotoMenuFragment.menuContainer);
            } else if(gridAdapter.isDraggable()) {
                tv_menu.performClick();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Expects a JSON text with a "status" object holding "code" and "message". A blank message
     * shows nothing, and any parse failure, including a missing status, is logged. isSaving is
     * cleared before parsing, whatever the outcome.
     */
    private void actionOnError(Object extras) {
        isSaving = false;
        try {
            JSONObject object = new JSONObject(extras.toString());
            JSONObject error = object.optJSONObject("status");
            if (error.length() > 0 && !error.isNull("code") && !error.isNull("message")) {
                int code = error.optInt("code");
                String message = error.optString("message");
                if (message != null && !message.trim().isEmpty()) {
                    GlobalDialogs.getInstance().showErrorCodeMessage(
                            MoreProfileEditManagePhotosActivity.this, code, message, true);
                }
            }
        } catch(Exception err) {
            BugReport.logError(err);
            err.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Both photo lists are emptied and trimmed before the activity is torn down.
        clearTrimNullArrayList(photoArrayList);
        clearTrimNullArrayList(oldPhotoArrayList);
        super.onDestroy();
    }

    private void clearTrimNullArrayList(ArrayList<?> viewWidgetArrayList) {
        // remove all items from the list and
        // trim the memory allocation, hand them over to system gc.
        viewWidgetArrayList.clear();
        viewWidgetArrayList.trimToSize();
    }


    /**
     * Picks random names in the cache dir until one does not exist, then creates that empty file
     * and marks it for deletion on exit. If creation fails, the error is logged and the loop still
     * ends, so editFile may name a file that does not exist.
     */
    private void createTempFile() {
        while (true) {
            editFile = new File(getCacheDir(), "temp" + rnd.nextInt(Integer.MAX_VALUE) + ".jpg");
            if (!editFile.exists()) {
                try {
                    editFile.createNewFile();
                    editFile.deleteOnExit();
                } catch (IOException e) {
                    BugReport.logError(e);
                }
                break;
            } else {
                editFile.delete();
            }
        }
    }

    /**
     * Makes a new temp file on every call and replaces editFile, so the camera result is read from
     * the last file handed out.
     */
    public File getEditFile() {
        createTempFile();
        return editFile;
    }

    /**
     * Drag handling for the grid: items can be dragged in any direction, but only in draggable
     * mode, and swiping is turned off. Moves are made in the adapter while dragging; the start and
     * end of one gesture are tracked so a single rebind can follow the drop.
     */
    public class ItemTouchHelperCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {

        /**
         * Start and end adapter positions of the current gesture; -1 means no gesture is tracked.
         */
        private int dragFrom = -1;
        private int dragTo = -1;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int itemViewType = viewHolder.getItemViewType();
            switch (itemViewType) {
                // Items of view type -1 can never be dragged.
                case -1:
                    return 0;

                default:
                    final int dragFlags = gridAdapter.isDraggable()
                            ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                            : 0;
                    return makeMovementFlags(dragFlags, 0);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Items can only be swapped with items of the same view type. dragFrom keeps the first
            // position of the gesture, while dragTo follows each step.
            if (source.getItemViewType() != target.getItemViewType()) {
                return false;
            } else {
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if(dragFrom == -1) {
                    dragFrom = fromPosition;
                }
                dragTo = toPosition;
                gridAdapter.onItemMove(fromPosition, toPosition);

                return true;
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);

            // A rebind is asked for only when the gesture ended somewhere other than where it
            // started. Both positions are then reset for the next drag.
            if(dragFrom != -1 && dragTo != -1 && dragFrom != dragTo) {
                itemDropped(dragFrom, dragTo);
            }
            dragTo = dragFrom = -1;
        }

        /**
         * Rebinds only when the drop moved a photo into or out of position 0, since the primary
         * photo changed. The range is inclusive: 0 to 4 refreshes 5 items starting at 0, passed
         * with the "DO_NOT_RE-LOAD_PHOTO" payload.
         */
        private void itemDropped(int oldPos, int newPos) {
            if(oldPos != 0 && newPos != 0) {
                return;
            }

            if(oldPos < newPos) {
                gridAdapter.notifyItemRangeChanged(oldPos, (newPos - oldPos) + 1, "DO_NOT_RE-LOAD_PHOTO");
            } else {
                gridAdapter.notifyItemRangeChanged(newPos, (oldPos - newPos) + 1, "DO_NOT_RE-LOAD_PHOTO");
            }
        }

        /**
         * Swipe is never enabled in getMovementFlags, so this is never called with a real swipe.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

    }

    /**
     * One cell of the photo grid (GridViewBackAdapter's item type).
     */
    public static class DetailPhoto {
    }
}
