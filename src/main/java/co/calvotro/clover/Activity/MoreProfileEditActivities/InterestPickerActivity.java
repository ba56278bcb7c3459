/*
 * Lets the user review, add and remove interests, either for their profile or as a filter,
 * starting from a comma-separated "interests" extra plus any unselected interests kept in the
 * session. Two parallel lists back the adapter. listOfInterest holds each interest and whether it
 * is chosen. listOfSelectedInterest holds, at the same index, whether that row is marked for
 * deletion, so every add or remove must touch both lists at the same position. In profile mode,
 * additions and deletions go to the server and update the current user's interest string; in
 * filter mode they stay local. Leaving the screen rebuilds a comma-separated string of the chosen
 * interests and returns it.
 */
package co.calvotro.clover.Activity.MoreProfileEditActivities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Adapters.InterestPickerAdapter;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.ModelClasses.BadgeProfileEnum;
import co.calvotro.clover.ModelClasses.FeatureBoostObject;
import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceManagerHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONObject;

public class InterestPickerActivity extends BaseSessionActivity {
    /**
     * Request code for the search screen; onActivityResult matches on it to read the newly picked
     * interests.
     */
    private final int iSearchRequestCode = 1101;

    private RecyclerView rvProfileInterests;
    private ConstraintLayout layout_progress;
    private TextView tv_title, tv_menu, tv_header;
    private ImageButton ib_close, ib_delete;
    private Button btn_interest_add_more, btn_interest_add;
    private ImageView iv_header;
    private Group group_interest_add;

    private InterestPickerAdapter interestsAdapter;
    /**
     * Interests shown in the list. An entry's isSelected means it is chosen, which taps toggle in
     * filter mode, and only chosen entries go into the string returned on back.
     */
    private ArrayList<Interest> listOfInterest = new ArrayList<>();
    /**
     * Parallel to listOfInterest by index. Here isSelected marks a row for deletion in selection
     * mode, and every mark is cleared on leaving that mode.
     */
    private ArrayList<Interest> listOfSelectedInterest = new ArrayList<>();
    /**
     * Number of rows marked for deletion. It is reset to 0 whenever selection mode is left, so the
     * title reads "0 SELECTED" on entering that mode.
     */
    private int selectedCounter = 0;

    /**
     * True while a set, delete or boost request is pending; it blocks back navigation and opening
     * the search screen.
     */
    private boolean isMakingApiCall;
    private boolean isFilter;
    /**
     * Set once a server add or delete starts; in profile mode a result is returned on back only
     * when this is true.
     */
    private boolean userModifiedInterest;
    private boolean isCameFromProfile;
    /**
     * Keeps awardBoost from sending a second request while one is pending.
     */
    private boolean isAwardingBoost = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and init run only when recoverAppNow returns false; otherwise no views or
        // adapter are set up, which is why onResume checks the adapter for null.
        if (!recoverAppNow()) {
            setContentView(R.layout.activity_more_profile_edit_my_interests);
            // The interests extra is required; launching without it throws instead of showing an
            // empty screen.
            if (getIntent() != null && getIntent().hasExtra("interests")) {
                isFilter = getIntent().getBooleanExtra("isFilter", false);
                isCameFromProfile = getIntent().getBooleanExtra("isCameFromProfile", false);
                init();
            } else {
                throw new RuntimeException("Intent is null or you forgot to pass interests string");
            }
        }
    }

    /**
     * Init all views and recyclerview and its adapter
     */
    private void init() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ib_close = (ImageButton) findViewById(R.id.ib_close);
        tv_menu = findViewById(R.id.tv_menu);
        ib_delete = (ImageButton) findViewById(R.id.ib_delete);
        tv_header = (TextView) findViewById(R.id.tv_header);
        iv_header = (ImageView) findViewById(R.id.iv_header);
        rvProfileInterests = (RecyclerView) findViewById(R.id.rv_profile_edit_interests);
        btn_interest_add_more = (Button) findViewById(R.id.btn_interest_add_more);
        group_interest_add = (Group) findViewById(R.id.group_interest_add);
        btn_interest_add = (Button) findViewById(R.id.btn_interest_add);
        layout_progress = (ConstraintLayout) findViewById(R.id.layout_progress);

        // The adapter holds both list instances, so later changes to those lists only need a
        // notify call to appear.
        interestsAdapter = new InterestPickerAdapter(listOfInterest, listOfSelectedInterest, isFilter, false);
        rvProfileInterests.setLayoutManager(new LinearLayoutManager(this));
        rvProfileInterests.setAdapter(interestsAdapter);

        // Header text is shown only outside filter mode
        tv_header.setVisibility(isFilter ? View.GONE : View.VISIBLE);

        // Header image is shown only outside filter mode
        iv_header.setVisibility(isFilter ? View.GONE : View.VISIBLE);

        // setListener needs the adapter built above. parseInterest fills the lists and then calls
        // switchView, which needs the views bound.
        setListener();
        parseInterest();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode; only a further back press leaves the screen.
        if (interestsAdapter.isSelectionMode()) {
            shouldSwitchToDeleteSelectionMode(false);
        } else if (!isMakingApiCall) {
            SessionHelper.getInstance().unselectedInterests.clear();
            // For example, chosen a and c with unchosen b yield "a,c", and b is stored in the
            // session.
            StringBuilder interestsBuilder = new StringBuilder();
            for (int i = 0; i < listOfInterest.size(); i++) {
                if (listOfInterest.get(i).isSelected) {
                    interestsBuilder.append(listOfInterest.get(i).interest).append(",");
                   } else {
                    // Keep unselected interests in the session so they show up next time
                    SessionHelper.getInstance().unselectedInterests.add(new Interest(listOfInterest.get(i).interest, false));
                }
            }
            // Drops the trailing comma; with no chosen interests the string stays empty.
            if (interestsBuilder.length() > 0) {
                interestsBuilder.deleteCharAt(interestsBuilder.length() - 1);
            }
            if (isCameFromProfile) {
                SessionHelper.getCurrentUser().setInterests(interestsBuilder.toString());
            }

            Intent intent = new Intent();
            intent.putExtra("interests", interestsBuilder.toString());
            // Filter mode always returns RESULT_OK. Profile mode does so only after a server
            // change; otherwise no result is set and the caller gets the default cancelled result.
            if (isFilter) {
                setResult(RESULT_OK, intent);
            } else if (userModifiedInterest) {
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    private void setListener() {
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Shared by the empty-state button and the add-more button; ignored while a request is
        // pending.
        View.OnClickListener addInterestClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isMakingApiCall) {
                    // The limit counts every listed interest, whether chosen or not.
                    if (listOfInterest.size() < (DeviceSettings.getInstance().maxInterestCount)) {
                        Intent searchIntent = new Intent(InterestPickerActivity.this, InterestSearchActivity.class);
                        // The current list goes to the search screen under alreadySavedInterest;
                        // the interests it picks come back in onActivityResult.
                        searchIntent.putExtra("alreadySavedInterest", listOfInterest);
                        searchIntent.putExtra("isCameFromProfile", isCameFromProfile);
                        startActivityForResult(searchIntent, iSearchRequestCode);
                    } else {
                        GlobalDialogs.getInstance().showDialog(InterestPickerActivity.this, null, "You have added the maximum number of interests",
                                "OK", R.color.text_blue, null, null, 0, null, null, true);
                    }
                }
            }
        };

        btn_interest_add.setOnClickListener(addInterestClickListener);
        btn_interest_add_more.setOnClickListener(addInterestClickListener);

        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shouldSwitchToDeleteSelectionMode(true);
            }
        });

        ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no rows are marked.
                if (selectedCounter > 0) {
                    String body = selectedCounter > 1 ? "Remove these interests?" : "Remove this interest?";
                    GlobalDialogs.getInstance().showDialog(InterestPickerActivity.this, null, body, "REMOVE", R.color.text_red, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Filter mode edits only the local lists, so it needs no connection;
                            // profile mode requires one before anything is removed.
                            if (isFilter || isNetworkAvailable()) {

                                StringBuilder interestsToRemove = new StringBuilder();
                                // Walks backwards so that removing index i does not shift rows not
                                // yet visited, and removes the same index from both lists to keep
                                // them aligned. For example, marks [false, true, true] over a, b,
                                // c remove c, then b, and build "c,b,".
                                for (int i = listOfSelectedInterest.size() - 1; i >= 0; i--) {
                                    if (listOfSelectedInterest.get(i).isSelected) {
                                        interestsToRemove.append(listOfSelectedInterest.get(i).interest).append(",");
                                        listOfSelectedInterest.remove(i);
                                        listOfInterest.remove(i);
                                    }
                                }

                                // Rows are removed locally before any server request; only profile
                                // mode sends the removed names to the server.
                                if (!isFilter) {
                                    if (interestsToRemove.length() > 0) {
                                        interestsToRemove.deleteCharAt(interestsToRemove.length() - 1);
                                    }
                                    deleteInterests(interestsToRemove.toString());
                                }

                                // Leaving selection mode clears the marks and the counter, then
                                // runs switchView, which shows the empty state if every row was
                                // removed.
                                shouldSwitchToDeleteSelectionMode(false);
                            } else {
                                GlobalDialogs.getInstance().showDialog(InterestPickerActivity.this, null, "Please check your connection and try again",
                                        "OK", R.color.text_blue, null, null, 0, null, null, false);
                            }
                        }
                    }, "CANCEL", R.color.text_blue, null, null, false);
                }
            }
        });

        // Row taps go to adapterOnClickListener below.
        interestsAdapter.setOnItemClickListener(adapterOnClickListener);
    }


    /**
     * When adapter recycler gets clicked, item position and interest model ( item ) gets returned to onclick method.
     */
    OnItemClickListener adapterOnClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position, Object item) {
            // In filter mode, a tap toggles the deletion mark while in selection mode, or
            // otherwise toggles whether the interest is chosen. In profile mode, taps act only in
            // selection mode. Only the tapped row is redrawn.
            if (isFilter) {
                if (interestsAdapter.isSelectionMode()) {
                    if (listOfSelectedInterest.get(position).isSelected) {
                        listOfSelectedInterest.get(position).isSelected = false;
                        selectedCounter -= 1;
                    } else {
                        listOfSelectedInterest.get(position).isSelected = true;
                        selectedCounter += 1;
                    }
                    // The title shows the running count; for example, marking two rows and then
                    // unmarking one shows "1 SELECTED".
                    tv_title.setText(String.format("%d SELECTED", selectedCounter));
                } else {
                    listOfInterest.get(position).isSelected = !listOfInterest.get(position).isSelected;
                }
                interestsAdapter.notifyItemChanged(position);
            } else if (interestsAdapter.isSelectionMode()) {
                if (listOfSelectedInterest.get(position).isSelected) {
                    listOfSelectedInterest.get(position).isSelected = false;
                    selectedCounter -= 1;
                } else {
                    listOfSelectedInterest.get(position).isSelected = true;
                    selectedCounter += 1;
                }
                tv_title.setText(String.format("%d SELECTED", selectedCounter));
                interestsAdapter.notifyItemChanged(position);
            }
        }
    };

    /**
     * Switch to or from the delete selection view
     *
     * @param shouldShow true when view should be shown
     */
    private void shouldSwitchToDeleteSelectionMode(boolean shouldShow) {
        // Entering hides the menu and add-more and shows the delete button; the counter is 0 here
        // because leaving the mode always resets it.
        if (shouldShow) {
            interestsAdapter.setSelectionMode(true);
            tv_menu.setVisibility(View.GONE);
            btn_interest_add_more.setVisibility(View.GONE);
            ib_delete.setVisibility(View.VISIBLE);
            tv_title.setText(String.format("%d SELECTED", selectedCounter));
        } else {
            interestsAdapter.setSelectionMode(false);
            selectedCounter = 0;
            tv_menu.setVisibility(View.VISIBLE);
            ib_delete.setVisibility(View.GONE);
            // Clears every deletion mark so the next selection starts empty.
            for (int index = 0; index < listOfSelectedInterest.size(); index++) {
                listOfSelectedInterest.get(index).isSelected = false;
            }
            tv_title.setText("INTERESTS");
            switchView();
        }
        // Redraws every row after the mode change, not just one position.
        interestsAdapter.notifyDataSetChanged();
    }

    /**
     * Switch between add interest and interests view
     */
    private void switchView() {
        // With no interests, the empty-state add group shows and the menu is disabled, so
        // selection mode cannot be entered on an empty list.
        if (listOfInterest.size() > 0) {
            tv_menu.setClickable(true);
            tv_menu.setEnabled(true);
            group_interest_add.setVisibility(View.GONE);
            rvProfileInterests.setVisibility(View.VISIBLE);
            btn_interest_add_more.setVisibility(View.VISIBLE);
        } else {
            tv_menu.setClickable(false);
            tv_menu.setEnabled(false);
            group_interest_add.setVisibility(View.VISIBLE);
            rvProfileInterests.setVisibility(View.GONE);
            btn_interest_add_more.setVisibility(View.GONE);
        }
    }

    /**
     * Comma separated interests from the intent are converted to a list of interests
     */
    private void parseInterest() {
        String interestedTags = getIntent().getStringExtra("interests");
        // Empty segments are skipped, so "a,,b," yields a and b.
        if (!TextUtils.isEmpty(interestedTags)) {
            for (String interest : interestedTags.split(",")) {
                if (!TextUtils.isEmpty(interest)) {
                    // Interests from the extra start chosen, each with a parallel deletion entry
                    // at the same index.
                    listOfInterest.add(new Interest(interest, true));
                            listOfSelectedInterest.add(new Interest(interest));
                }
            }
        }

        // Also load the unselected interests kept in the session
       if (SessionHelper.getInstance().unselectedInterests != null && SessionHelper.getInstance().unselectedInterests.size() > 0) {
            // Session entries are appended after the extra's interests, each with a fresh unmarked
            // entry in the parallel list.
            listOfInterest.addAll(SessionHelper.getInstance().unselectedInterests);
            for (Interest unselected : SessionHelper.getInstance().unselectedInterests) {
                listOfSelectedInterest.add(new Interest(unselected.interest, false));
            }
        }
        // Refreshes the adapter and the empty or list view after the lists are filled, so the
        // screen matches the loaded data.
        interestsAdapter.notifyDataSetChanged();
        switchView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null when onCreate skipped init, so the refresh is guarded.
        if (!shouldRecoverApp()) {
            AnalyticTracker.trackScreen("interests");
            if (interestsAdapter != null) {
                interestsAdapter.notifyDataSetChanged();
            }
            switchView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful search result is handled, and an empty list of new interests changes
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case iSearchRequestCode:
                    ArrayList<Interest> newlyAddedInterest = data.getParcelableArrayListExtra("interests");
                    // Profile mode saves the new interests to the server first; filter mode adds
                    // them to the list right away.
                    if (!isFilter && !newlyAddedInterest.isEmpty()) {
                        setInterests(newlyAddedInterest);
                    } else if (isFilter && !newlyAddedInterest.isEmpty()) {
                        addSearchInterestToCurrentList(newlyAddedInterest);
                    }
                    break;
            }
        }
    }

    /**
     * Add new interests to the current interest list and refresh the view
     */
    private void addSearchInterestToCurrentList(ArrayList<Interest> newlyAddedInterest) {
        // Appends the returned objects as they are, and for each one adds an unmarked entry to the
        // parallel list so the indices stay aligned.
        listOfInterest.addAll(newlyAddedInterest);
        for (int i = 0 ; i < newlyAddedInterest.size() ; i++){
            listOfSelectedInterest.add(new Interest(newlyAddedInterest.get(i).interest, false));
        }
        interestsAdapter.notifyDataSetChanged();
        switchView();
    }

    /**
     * Update interests on the server using an api call and add them to the current list on success
     *
     * @param newlyAddedInterest interest that needed to added to the server
     */
    private void setInterests(final ArrayList<Interest> newlyAddedInterest) {
        // Flags are set before the request: back and add are blocked, the progress overlay shows,
        // and a later back press will return a result.
        isMakingApiCall = true;
        showProgress(true);
        userModifiedInterest = true;

        // The new interests are joined with commas; for example, [x, y] sends "x,y".
        StringBuilder interestsBuilder = new StringBuilder();
        for (int i = 0; i < newlyAddedInterest.size(); i++) {
            interestsBuilder.append(newlyAddedInterest.get(i).interest).append(",");
        }
        if (interestsBuilder.length() > 0) {
            interestsBuilder.deleteCharAt(interestsBuilder.length() - 1);
        }

        AbstractMap<String, Object> params = new TreeMap<>();
        params.put("interests", interestsBuilder.toString());
        new CloverAPI(this).sendRequest("profile/set_interests", "POST", "User", params, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // Responses that arrive after the screen starts finishing are dropped.
                if (!isFinishing()) {
                    ApiResponse.handleVoidResponse(InterestPickerActivity.this, response, new ApiResponseCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            String oldInterest = SessionHelper.getCurrentUser().getInterests();
                            if (oldInterest == null || oldInterest.trim().isEmpty()) {
                                SessionHelper.getCurrentUser().setInterests(newlyAddedInterest.get(0).interest);
                            } else {
                                StringBuilder newInterest = new StringBuilder();
                                oldInterest = oldInterest + "," + newlyAddedInterest.get(0).interest;
                                newInterest.append(oldInterest);
                                SessionHelper.getCurrentUser().setInterests(newInterest.toString());
                            }
                            // The lists change only after the server accepts the new interests.
                            addSearchInterestToCurrentList(newlyAddedInterest);
                            checkIfEarnedBadge();
                            // If a profile-complete boost has not been awarded yet, awardBoost
                            // clears the pending flag and progress when its response arrives;
                            // otherwise they are cleared here.
                            if (SessionHelper.isProfileComplete() && !PreferenceManagerHelper.getInstance().isProfileCompleteAwarded()) {
                                awardBoost();
                            } else {
                                isMakingApiCall = false;
                                showProgress(false);
                            }
                        }

                        @Override
                        public void onError(Void result, int errorCode, String error) {
                            // On failure the lists stay unchanged, and resetting the flags
                            // re-enables back and add.
                            isMakingApiCall = false;
                            showProgress(false);
                            GlobalDialogs.getInstance().showApiError(InterestPickerActivity.this, errorCode, error, true);
                        }
                    });
                }
            }
        });
    }

    private void awardBoost() {
        // Ignores calls while an award request is pending.
        if (!isAwardingBoost) {
            isAwardingBoost = true;
            new CloverAPI(InterestPickerActivity.this).awardBoosts(new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    if (!isFinishing()) {
                        // The pending flags and progress are cleared before the response is
                        // parsed, so they reset whether it succeeds or fails.
                        isMakingApiCall = false;
                        showProgress(false);
                        isAwardingBoost = false;
                        ApiResponse.handleContextJsonResponse(InterestPickerActivity.this, response, new ApiResponseCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject result) {
                                // The dialog shows only when the response has boost_info with a
                                // positive balance.
                                if (!result.isNull("boost_info")) {
                                    FeatureBoostObject boost = new FeatureBoostObject(result.optJSONObject("boost_info"));
                                    if (boost.getBalance() > 0) {
                                        showAwardBoostDialog();
                                    }
                                }
                            }

                            @Override
                            public void onError(JSONObject result, int errorCode, String errorMessage) {

                            }
                        });
                    }
                }
            });
        }
    }


    private void showAwardBoostDialog() {
        GlobalDialogs.getInstance().showFreeBoostDialog((Context) InterestPickerActivity.this, (DialogInterface.OnDismissListener) null);
    }

    /**
     * Delete interest from the server and remove from current list on success
     *
     * @param interestsToRemove selected interest to remove (comma seperated list that needs to be send to the api)
     */
    private void deleteInterests(final String interestsToRemove) {
        // Same flags as in setInterests; the rows being deleted have already been removed from
        // both lists by the delete dialog.
        showProgress(true);
        isMakingApiCall = true;
        userModifiedInterest = true;

        AbstractMap<String, Object> params = new TreeMap<>();
        params.put("interests", interestsToRemove);
        new CloverAPI(this).sendRequest("profile/delete_interests", "POST", "User", params, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if (!isFinishing()) {
                    // Unlike in setInterests, the flags and progress are cleared as soon as any
                    // response arrives, before success or error is known.
                    showProgress(false);
                    isMakingApiCall = false;
                    ApiResponse.handleVoidResponse(InterestPickerActivity.this, response, new ApiResponseCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            // The stored interest string is rebuilt from every entry still in
                            // listOfInterest; an empty list stores an empty string.
                            if (listOfInterest.isEmpty()) {
                                SessionHelper.getCurrentUser().setInterests("");
                            } else {
                                StringBuilder newInterest = new StringBuilder();
                                for (Interest interest : listOfInterest) {
                                    newInterest.append(interest.interest).append(",");
                                }
                                // Removes the trailing comma; the list is non-empty in this
                                // branch, so the string is too.
                                newInterest.deleteCharAt(newInterest.length() - 1);
                                SessionHelper.getCurrentUser().setInterests(newInterest.toString());
                            }
                            checkIfEarnedBadge();
                            // The boost check follows the badge check, as in setInterests; the
                            // pending flags were already cleared above.
                            if (SessionHelper.isProfileComplete() && !PreferenceManagerHelper.getInstance().isProfileCompleteAwarded()) {
                                awardBoost();
                            }
                        }

                        @Override
                        public void onError(Void result, int errorCode, String error) {
                            GlobalDialogs.getInstance().showApiError(InterestPickerActivity.this, errorCode, error, true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Show progress layout
     *
     * @param show true when positive
     */
    private void showProgress(boolean show) {
        layout_progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Will be called to check if user satisfied for Perfectionist Badge
     */
    private void checkIfEarnedBadge() {
        // Shows the badge screen only when EarnedBadgeManager reports the Perfectionist badge
        // earned; called after each successful server add or delete.
        if (EarnedBadgeManager.getInstance().checkPerfectionistBadge(this)) {
            EarnedBadgeManager.getInstance().showBadgeActivity(InterestPickerActivity.this, BadgeProfileEnum.PERFECTIONIST.NUM);
        }
    }
}
