/*
 * Lets the user search interests by text and pick some, then returns the picks to the caller. On
 * create, the saved interests passed in the intent become a list of names that is filtered out of
 * every result set, and an empty search loads the first results. Each edit to the search box
 * starts a new search, and its response rebuilds listOfInterest, puts the typed keyword first
 * through addUserKeyWord and refreshes the adapter. Row clicks toggle entries in
 * listOfSelectedInterest, with the saved interests and the picks counted together against
 * maxInterests. Leaving by back or by the close button sets RESULT_OK with the selected list under
 * "interests".
 */
package co.calvotro.clover.Activity.MoreProfileEditActivities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Adapters.InterestPickerAdapter;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterestSearchActivity extends BaseSessionActivity {
    private RecyclerView rvInterestsSearch;
    private ImageButton ib_overflow, ib_close_button;
    private EditText searchText;
    /**
     * Passed to the adapter at creation and rebuilt in place, cleared and never reassigned, on
     * each successful search.
     */
    private ArrayList<Interest> listOfInterest = new ArrayList<>();
    /**
     * Picks made on this screen and returned to the caller; rows are matched against it
     * case-insensitively when a pick is toggled.
     */
    private ArrayList<Interest> listOfSelectedInterest = new ArrayList<>();
    private InterestPickerAdapter searchAdapter;
    /**
     * Names of interests saved before this screen opened; results equal to one of them by exact
     * match are dropped, and they count toward the cap.
     */
    private ArrayList<String> alreadySavedArray = new ArrayList<>();
    private CloverAPI api;
    private RelativeLayout.LayoutParams rlKeyboardUp;
    private RelativeLayout titleBar;
    /**
     * iTitleHeight is measured after the first layout pass; iLastHeight starts at -1 so the first
     * visible-frame height always differs from it and is applied.
     */
    private int iTitleHeight, iLastHeight = -1;
    /**
     * Reused for every visible-frame read in the layout listener instead of allocating one per
     * pass.
     */
    private final Rect r = new Rect();
    private boolean isCameFromProfile = false;

    @Override
    public void onCreate (Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);
        // Returns before setContentView when recoverAppNow reports recovery, so no views, adapter
        // or listeners exist in that case.
        if (recoverAppNow())
            return;

        setContentView(R.layout.activity_interest_search);
        // Only the interest names are kept; the saved Interest objects are not used after this
        // loop.
        if ((getIntent() != null) && getIntent().hasExtra("alreadySavedInterest")) {
            ArrayList<Interest> alreadySaved = getIntent().getParcelableArrayListExtra("alreadySavedInterest");
            for (int i = 0; i < alreadySaved.size(); i++) {
                alreadySavedArray.add(alreadySaved.get(i).interest);
            }

        }

        if ((getIntent() != null) && getIntent().hasExtra("isCameFromProfile")) {
            isCameFromProfile = getIntent().getBooleanExtra("isCameFromProfile", false);
        }

        api = new CloverAPI(this);
        ib_overflow = (ImageButton) findViewById(R.id.ib_overflow);
        ib_close_button = (ImageButton) findViewById(R.id.ib_close_button);
        rvInterestsSearch = (RecyclerView) findViewById(R.id.rv_more_profile_interests_search_result);
        titleBar = (RelativeLayout) findViewById(R.id.more_profile_edit_interest_title_bar);
        searchText = (EditText) findViewById(R.id.et_more_profile_search_interests);
        Utilities.configureEditText(searchText);
        // Input is upper-cased and capped at 25 characters, and each accepted change triggers a
        // search through the text watcher.
        searchText.setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(25)});
        searchAdapter = new InterestPickerAdapter(listOfInterest, listOfSelectedInterest, false, true);
        rvInterestsSearch.setLayoutManager( new LinearLayoutManager(this) );
        rvInterestsSearch.setAdapter( searchAdapter );
        // The height is read in a posted runnable because getHeight returns 0 until the title bar
        // has been laid out.
        titleBar.post(new Runnable() {
            @Override
            public void run() {
                iTitleHeight = titleBar.getHeight();
            }
        });
        setListener();
        // Loads the starting result list before the user types anything.
        searchInterest("");
    }

    private void setListener() {
        ib_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ib_overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this button and runs the
                // search again with empty text.
                searchText.setText("");
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //When text is empty hide the overflow button
                if (s.toString().equals("")){
                    ib_overflow.setVisibility(View.GONE);
                } else {
                    ib_overflow.setVisibility(View.VISIBLE);
                }

                // A new request is sent on every change, including when the box is cleared.
                searchInterest(s.toString());
            }
        });

        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // isOnList marks a click on an interest that is already picked: that pick is
                // removed, the cap check is skipped and the row flag flips back.
                boolean isOnList = false;
                if(!listOfSelectedInterest.isEmpty()) {
                    for (int i = 0; i < listOfSelectedInterest.size(); i++) {
                        if(listOfSelectedInterest.get(i).interest.equalsIgnoreCase(listOfInterest.get(position).interest)){
                            listOfSelectedInterest.remove(i);
                            isOnList = true;
                            break;
                        }
                    }
                    // Checked only when a new pick would be added. When saved plus picked reaches
                    // maxInterests, the click ends
                    // here: nothing is added and the row flag is left alone. For example, with a
                    // cap of 10, 4 saved and 6 picked, the dialog is shown.
                    if (!isOnList && alreadySavedArray.size() +listOfSelectedInterest.size() >= DeviceSettings.getInstance().maxInterests) {
                        GlobalDialogs.getInstance().showDialog(InterestSearchActivity.this, null, "You have added the maximum number of interests",
                                "OK", R.color.text_blue, null, null, 0, null, null, true);
                        return;
                    }
                    if(!isOnList){
                        listOfSelectedInterest.add(new Interest(listOfInterest.get(position).interest, true));
                    }
                } else {
                    if (alreadySavedArray.size() >= DeviceSettings.getInstance().maxInterests) {
                        GlobalDialogs.getInstance().showDialog(InterestSearchActivity.this, null, "You have added the maximum number of interests",
                                "OK", R.color.text_blue, null, null, 0, null, null, true);
                        return;
                    }
                    listOfSelectedInterest.add(new Interest(listOfInterest.get(position).interest, true));
                }

                // Reached only after an add or a removal, so the row's checked state flips
                // together with its membership in listOfSelectedInterest.
                listOfInterest.get(position).isSelected = !listOfInterest.get(position).isSelected;

                searchAdapter.notifyDataSetChanged();

                // Callers from the profile screen get one change per visit: the screen closes and
                // returns its result right after any accepted click.
                if (isCameFromProfile) {
                    onBackPressed();
                }

            }
        });
    }

    /**
     * Shows the full-screen progress view and asks the API for matches. On success, listOfInterest
     * is replaced with the results that are not already saved. On error, a dialog is shown and the
     * screen closes when the dialog is dismissed.
     */
    private void searchInterest(final String query) {
        showProgress(true);
        api.searchInterests(query, new ApiAskCallback() {
            @Override
            public void onResponse(String jsonString) {
                showProgress(false);
                ApiResponse.handleContextJsonResponse(InterestSearchActivity.this, jsonString, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        listOfInterest.clear();
                        listOfInterest.trimToSize();
                        JSONArray array = jsonObject.optJSONArray("results");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                // Entries are read as text with optString; an entry equal to a
                                // saved name is skipped.
                                if (!alreadySavedArray.contains(array.optString(i)))
                                    listOfInterest.add(new Interest(array.optString(i), false));
                            }

                            // The keyword row is added before the adapter refresh, so the new
                            // first row is drawn in the same pass.
                            addUserKeyWord(query);

                            searchAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(JSONObject jsonObject, int errorCode, String errorMsg) {
                        GlobalDialogs.getInstance().showDialog(InterestSearchActivity.this, null,
                                errorMsg, "OK", R.color.text_blue,
                                null, null, 0, null, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        finish();
                                    }
                                }, false);
                    }
                });
            }
        });
    }

    /**
     * Puts the typed keyword at index 0 so it can be picked even when the results lack it. It is
     * inserted unless it is already saved or every result contains it as a case-sensitive
     * substring. For example, query SKI with results SKIING and SKATING: SKATING lacks SKI, so SKI
     * goes first. With no results, the keyword is inserted whenever it is not saved.
     */
    private void addUserKeyWord (String pickKeyWord) {
        //add interest to index 0
        if (!alreadySavedArray.contains(pickKeyWord)) {
            if (listOfInterest.size() > 0) {
                for (int i = 0; i < listOfInterest.size(); i++) {
                    if (!listOfInterest.get(i).interest.contains(pickKeyWord)) {
                        listOfInterest.add(0, new Interest(pickKeyWord, false));
                        break;
                    }
                }
            } else {
                listOfInterest.add(0, new Interest(pickKeyWord, false));
            }
        }
    }

    private void showProgress(boolean isShow) {
        findViewById( R.id.ll_fullscreen_progress ).setVisibility( isShow ? View.VISIBLE : View.GONE );
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, which finishes the activity; the caller
        // gets RESULT_OK and the selected list even when nothing was picked.
        Intent result = new Intent();
        result.putParcelableArrayListExtra("interests", listOfSelectedInterest);
        setResult(RESULT_OK, result);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the analytics event while the app is being recovered.
        if (!shouldRecoverApp())
            AnalyticTracker.trackEvent("addInterests");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard that the search box may have left open when the screen goes to
        // the background.
        Utilities.hideKeyboard(this, getCurrentFocus());
    }

    /**
     * Resizes the result list to fill the visible window below the title bar whenever the visible
     * frame height changes, for example when the soft keyboard opens. The listener is only
     * registered on API levels above ICE_CREAM_SANDWICH_MR1 and for a non-null view.
     */
    public void setKeyboardVisibilityListener(final View contentView) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && contentView != null) {

            contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            contentView.getWindowVisibleDisplayFrame(r);
                            // diff is the visible frame height itself, not a difference; for
                            // example, 1200 px visible with a 150 px title gives the list 1050 px.
                            int diff = r.height();
                            // New params are applied only when the height changed, because
                            // setLayoutParams requests another layout, and that layout runs this
                            // listener again.
                            if (diff != iLastHeight) {
                                iLastHeight = diff;
                                // One LayoutParams object is created on the first pass; later
                                // passes only update its height.
                                if (rlKeyboardUp == null) {
                                    rlKeyboardUp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, diff - iTitleHeight);

                                } else {
                                    rlKeyboardUp.height = diff - iTitleHeight;
                                }
                                rvInterestsSearch.setLayoutParams(rlKeyboardUp);
                            }
                        }
                    });
        }
    }
}
