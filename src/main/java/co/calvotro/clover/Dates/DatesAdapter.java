/*
 * Drives a three-mode dates list (available users, pending dates, confirmed dates) over the shared
 * static lists held by DODObject. The public datesMode field chooses which list getItemCount,
 * getItemViewType, isOutOfRange and onBindViewHolder read, so a mode switch must be followed by a
 * full data-set refresh. Row types 100/200/300 are data rows and 101/201/301 are the matching
 * empty-state rows. Row buttons either open another screen, with results delivered to the "Dates"
 * fragment, or post to the server through sendDateUpdate or the not_interested call. On a response
 * the code edits the shared lists, notifies the adapter, and reports positions back through
 * unreadCallback and tabCallback.
 */
package co.calvotro.clover.Dates;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.C.DatesConstants;
import co.calvotro.clover.Dates.view.DatesFragment;
import co.calvotro.clover.Dates.view.DatesSuggestActivity;
import co.calvotro.clover.Dates.view.DatesSuggestMenuFragment;
import co.calvotro.clover.Discover.view.FiltersActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.DODEvent;
import co.calvotro.clover.ModelClasses.DODObject;
import co.calvotro.clover.ModelClasses.DODUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * The caller must set unreadCallback and tabCallback before any row action completes, because the
 * response handlers call them without a null check. The context passed in must be a HomeActivity,
 * because the constructor and the suggest-menu path both cast it.
 */
public class DatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the context handed to the constructor. It is used to build intents, inflate views,
     * load photos, show dialogs and construct API clients, and it is cast to HomeActivity whenever
     * the fragment manager is needed.
     */
    Context context;
    /**
     * Looked up once, in the constructor, by the tag "Dates". Every startActivityForResult in this
     * adapter goes through it, so results come back to that fragment rather than to the activity.
     * setTabsEnabled is switched off and on around each network call. The field stays null if no
     * fragment with that tag is attached when the adapter is built.
     */
    DatesFragment datesFragment;
    // 0 = available users, 1 = pending dates, 2 = confirmed dates
    public int datesMode;

    /**
     * One instance is shared by every inflated data row. The width of -1 is MATCH_PARENT. The
     * height is the screen height minus 152dp; for example, a 1920px screen at 3x density loses
     * 456px, so each row is 1464px tall. The value is computed only once, in the constructor.
     */
    private RelativeLayout.LayoutParams itemLayoutParams;

    /**
     * Receives a list index after a row is removed or updated. When the removed row was the last
     * one, it receives the index before it. For example, with 3 items, removing index 2 sends 1;
     * with 1 item, removing index 0 sends -1, so the receiver must accept -1.
     */
    public BaseParamCallback<Integer> unreadCallback;
    /**
     * Called only from sendDateUpdate, with the value 2, after a pending date becomes confirmed
     * and is moved into the confirmed list.
     */
    public BaseParamCallback<Integer> tabCallback;

    /**
     * Created once from the constructor's context and reused by onCreateViewHolder for both
     * layouts.
     */
    private LayoutInflater inflater;

    public DatesAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);

        // The height is fixed here, so every data row fills almost the whole screen regardless of
        // its content. A change in screen height after construction is not picked up.
        itemLayoutParams = new RelativeLayout.LayoutParams(-1, Utilities.getScreenHeight(context) - UtilMethods.dpToPx(152));

        // The adapter starts in available-users mode. The first counts and view types therefore
        // come from DODObject.getAvailable().
        datesMode = 0;

        // The cast throws if the context is not a HomeActivity. The lookup depends on the fragment
        // having been added under the tag "Dates" before this adapter is created.
        datesFragment = (DatesFragment) ((HomeActivity)context).getSupportFragmentManager().findFragmentByTag("Dates");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // 100/200/300 are list items, 101/201/301 the matching empty views
        switch (viewType) {
            // The three data-row types share one layout. Mode-specific text and visibility are
            // applied later in onBindViewHolder and bindEventViews.
            case 100:
            case 200:
            case 300:
                View currentView = inflater.inflate(R.layout.adapter_dating, parent, false);

                // Applies the shared full-screen-height parameters to the row's root view. Without
                // this, the row would use the layout's own root height.
                currentView.setLayoutParams(itemLayoutParams);

                final ItemViewHolder itemHolder = new ItemViewHolder(currentView);

                // The child views are cached in the holder so binding never repeats the
                // findViewById lookups.
                itemHolder.topContainer = currentView.findViewById(R.id.dating_top_container);
                itemHolder.unreadIndicator = currentView.findViewById(R.id.dating_top_unread_indicator);
                itemHolder.topIcon = currentView.findViewById(R.id.dating_top_icon);
                itemHolder.topTitle = currentView.findViewById(R.id.dating_top_title);
                itemHolder.timestamp = currentView.findViewById(R.id.dating_top_date_ts);
                itemHolder.bodyImage = currentView.findViewById(R.id.dating_body_image);
                itemHolder.bodyTitleContainer = currentView.findViewById(R.id.dating_body_title_container);
                itemHolder.bodyTitleImage = currentView.findViewById(R.id.dating_body_title_image_circle);
                itemHolder.bodyTitle = currentView.findViewById(R.id.dating_body_title);
                itemHolder.placeTimeContainer = currentView.findViewById(R.id.dating_body_place_time_container);
                itemHolder.placeText = currentView.findViewById(R.id.dating_body_place_text);
                itemHolder.timeText = currentView.findViewById(R.id.dating_body_time_text);
                itemHolder.bottomContainer = currentView.findViewById(R.id.dating_bottom_container);
                itemHolder.yesButton = currentView.findViewById(R.id.dating_bottom_button_yes);
                itemHolder.noButton = currentView.findViewById(R.id.dating_bottom_button_no);
                itemHolder.bottomLine = currentView.findViewById(R.id.dating_bottom_line);

                // Opens the profile screen of the user behind the row. In pending and confirmed
                // modes it first marks the event viewed. If the user id is null or empty, the
                // handler returns without starting anything, but the unread dot has already been
                // hidden.
                ClickListener profileClickListener = new ClickListener() {
                    @Override
                    public void onClicked(View v) {
                        // Position is read when the click happens, not when the row was bound.
                        // While a layout is pending, RecyclerView returns NO_POSITION (-1) here,
                        // which isOutOfRange rejects.
                        int currentPosition = itemHolder.getAdapterPosition();
                        if (!isOutOfRange(currentPosition)) {
                            // Hides the unread dot at once. The viewed flag set below keeps it
                            // hidden when the row is rebound.
                            itemHolder.unreadIndicator.setVisibility(View.INVISIBLE);

                            if (datesMode == 0) {
                                // In mode 0 the row maps directly to an entry in the
                                // available-users list at the same index.
                                String userId = DODObject.getAvailable().getUser(currentPosition).getId();
                                Intent intent = new Intent(context, ProspectsDetailActivity.class);
                                // With SINGLE_TOP, if the detail activity is already on top it is
                                // reused and receives the new user_id through onNewIntent instead
                                // of stacking a second copy.
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                if (userId != null && !userId.isEmpty()) {
                                    intent.putExtra("user_id", userId);
                                } else {
                                    return;
                                }
                                context.startActivity(intent);
                            } else if (datesMode == 1) {
                                // Marks the event viewed before navigating, so that bind case 200
                                // shows no unread dot for it on return.
                                DODObject.getPending().getDate(currentPosition).setViewed(1);

                                String userId = DODObject.getPending().getDate(currentPosition).getUser().getId();
                                Intent intent = new Intent(context, ProspectsDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                if (userId != null && !userId.isEmpty()) {
                                    intent.putExtra("user_id", userId);
                                } else {
                                    return;
                                }
                                context.startActivity(intent);
                            } else if (datesMode == 2) {
                                // This is the confirmed-list counterpart of the pending branch
                                // above. The flag is set on the event held at this index of the
                                // confirmed list.
                                DODObject.getConfirmed().getDate(currentPosition).setViewed(1);

                                String userId = DODObject.getConfirmed().getDate(currentPosition).getUser().getId();
                                Intent intent = new Intent(context, ProspectsDetailActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                if (userId != null && !userId.isEmpty()) {
                                    intent.putExtra("user_id", userId);
                                } else {
                                    return;
                                }
                                context.startActivity(intent);
                            }
                        }
                    }
                };
                // Tapping the title area or the place/time area opens DatesSuggestActivity for an
                // existing pending or confirmed date. In mode 0 this listener does nothing beyond
                // the range check and hiding the dot.
                ClickListener cardClickListener = new ClickListener() {
                    @Override
                    public void onClicked(View v) {
                        int currentPosition = itemHolder.getAdapterPosition();
                        if (!isOutOfRange(currentPosition)) {
                            itemHolder.unreadIndicator.setVisibility(View.INVISIBLE);

                            if (datesMode == 1) {
                                DODObject.getPending().getDate(currentPosition).setViewed(1);

                                Intent intent = new Intent(context, DatesSuggestActivity.class);
                                // The activity receives the mode (1 or 2) and the index. It uses
                                // these to locate the same event in the shared DODObject lists.
                                intent.putExtra("date_from", datesMode);
                                intent.putExtra("date_pos_from_list", currentPosition);
                                // The result returns to datesFragment with request code 202, the
                                // same code used by the yes button and by sendDateUpdate's error
                                // path.
                                datesFragment.startActivityForResult(intent, 202);
                            } else if (datesMode == 2) {
                                DODObject.getConfirmed().getDate(currentPosition).setViewed(1);

                                Intent intent = new Intent(context, DatesSuggestActivity.class);
                                intent.putExtra("date_from", datesMode);
                                intent.putExtra("date_pos_from_list", currentPosition);
                                datesFragment.startActivityForResult(intent, 202);
                            }
                        }
                    }
                };

                // The header and the large image open the profile. The title and the place/time
                // block open the date editor. Both listeners re-check the position on every click.
                itemHolder.topContainer.setOnClickListener(profileClickListener);
                itemHolder.bodyImage.setOnClickListener(profileClickListener);
                itemHolder.bodyTitleContainer.setOnClickListener(cardClickListener);
                itemHolder.placeTimeContainer.setOnClickListener(cardClickListener);

                // The meaning of the positive button depends on mode and event state. In mode 0 it
                // starts a date request. In modes 1 and 2 it either opens the editor or asks for
                // confirmation and posts confirm=1.
                itemHolder.yesButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        final int currentPosition = itemHolder.getAdapterPosition();
                        if(!isOutOfRange(currentPosition)) {
                            itemHolder.unreadIndicator.setVisibility(View.INVISIBLE);

                            // In mode 0 there are two paths. A logged-in user who has finished
                            // setup goes straight to DatesSuggestActivity with the chosen user's
                            // id. Anyone else gets DatesSuggestMenuFragment pushed onto the home
                            // container.
                            if(datesMode == 0) {
                                if(!SessionHelper.isLoggedOut() && SessionHelper.isSetupFinished()) {
                                    Intent intent = new Intent(context, DatesSuggestActivity.class);
                                    intent.putExtra("date_from", 0);
                                    intent.putExtra("date_pos_from_list", currentPosition);
                                    // Only this mode-0 path passes date_user_id, because there is
                                    // no event yet whose index the activity could look up.
                                    intent.putExtra("date_user_id", DODObject.getAvailable().getUser(currentPosition).getId());
                                    if(datesFragment != null) {
                                        // If datesFragment is null, the click has no visible
                                        // effect beyond hiding the unread dot.
                                        datesFragment.startActivityForResult(intent, 202);
                                    }
                                } else {
                                    // The menu fragment receives only the list index. It is added
                                    // with the same tag and back-stack name, so pressing back pops
                                    // it off.
                                    Bundle bndl = new Bundle();
                                    bndl.putInt("date_pos_from_list", currentPosition);
                                    DatesSuggestMenuFragment suggestMenuFragment = new DatesSuggestMenuFragment();
                                    suggestMenuFragment.setArguments(bndl);
                                    ((HomeActivity)context).getSupportFragmentManager().beginTransaction()
                                            .add(R.id.home_container, suggestMenuFragment, "Dates/Available/Menu")
                                            .addToBackStack("Dates/Available/Menu").commit();
                                }
                            } else if(datesMode == 1) {
                                // Created for every mode-1 click, but only the two confirm
                                // branches fill it. The map's keys are kept in sorted order when
                                // it is iterated.
                                TreeMap<String, Object> data = new TreeMap<>();

                                DODEvent event = DODObject.getPending().getDate(currentPosition);

                                // The status, details status and expiry are read once here. The
                                // branches below test these local copies, not the live event.
                                int status = event.getStatus();
                                int detailsStatus = event.getDetails_status();
                                int expired = event.is_expired();

                                // The event is marked viewed before any branch runs, including the
                                // branches that only navigate away.
                                event.setViewed(1);

                                // An expired event always goes to the editor, whatever its status
                                // or details status.
                                if(expired == 1) {
                                    Intent intent = new Intent(context, DatesSuggestActivity.class);
                                    intent.putExtra("date_from", datesMode);
                                    intent.putExtra("date_pos_from_list", currentPosition);
                                    datesFragment.startActivityForResult(intent, 202);
                                } else {
                                    // bindEventViews labels status 2 rows as the other user's
                                    // request or suggestion, with the yes button reading
                                    // "Confirm". This branch confirms only when both place and
                                    // time are filled in; otherwise it sends the user to the
                                    // editor.
                                    if(status == 2 && detailsStatus == 2) {
                                        // Send to datesSuggestActivity, if no filled details.
                                        if(event.getEvent_place() == null || event.getEvent_place().isEmpty() ||
                                                event.getEvent_time() == 0) {
                                            Intent intent = new Intent(context, DatesSuggestActivity.class);
                                            intent.putExtra("date_from", datesMode);
                                            intent.putExtra("date_pos_from_list", currentPosition);
                                            datesFragment.startActivityForResult(intent, 202);
                                        } else {
                                            // The confirm request body holds the event id,
                                            // confirm=1 and check_event_time=1. The map is
                                            // captured by the dialog callback and sent only if the
                                            // user taps YES.
                                            data.put("id", event.getId());
                                            data.put("confirm", 1);
                                            data.put("check_event_time", 1);
                                            String message = "Confirm date with " + event.getUser().getFname() + "?";
                                            // The positive "YES" button runs the callback. The
                                            // negative "CANCEL" button is given no callback here.
                                            GlobalDialogs.getInstance().showDialog(context,
                                                    null,
                                                    message,
                                                    "YES",
                                                    R.color.text_blue,
                                                    new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            // hideAfterSuccess is true here, but sendDateUpdate
                                                            // reads that flag only in mode 2 for a status-4
                                                            // canceled event. The list change after a confirm
                                                            // depends on the status the server returns.
                                                            sendDateUpdate(data, currentPosition, true);

                                                            dialog.dismiss();
                                                        }
                                                    },
                                                    "CANCEL",
                                                    R.color.text_red,
                                                    null,
                                                    null,
                                                    true);
                                        }
                                    } else if(status == 3 && detailsStatus == 2) {
                                        // Status 3 with details status 2 confirms directly. Unlike
                                        // the status-2 branch, it does not first check that place
                                        // and time are filled in.
                                        data.put("id", event.getId());
                                        data.put("confirm", 1);
                                        data.put("check_event_time", 1);
                                        String message = "Confirm date with " + event.getUser().getFname() + "?";
                                        GlobalDialogs.getInstance().showDialog(context,
                                                null,
                                                message,
                                                "YES",
                                                R.color.text_blue,
                                                new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        sendDateUpdate(data, currentPosition, true);

                                                        dialog.dismiss();
                                                    }
                                                },
                                                "CANCEL",
                                                R.color.text_red,
                                                null,
                                                null,
                                                true);
                                    } else {
                                        // Every other combination, for example status 1 or status
                                        // 3 with details status 1, opens the editor instead of
                                        // confirming.
                                        Intent intent = new Intent(context, DatesSuggestActivity.class);
                                        intent.putExtra("date_from", datesMode);
                                        intent.putExtra("date_pos_from_list", currentPosition);
                                        datesFragment.startActivityForResult(intent, 202);
                                    }
                                }
                            } else if(datesMode == 2) {
                                // The confirmed-mode branch repeats the pending logic step for
                                // step, but reads the event from DODObject.getConfirmed() at the
                                // same index.
                                TreeMap<String, Object> data = new TreeMap<>();

                                DODEvent event = DODObject.getConfirmed().getDate(currentPosition);

                                int status = event.getStatus();
                                int detailsStatus = event.getDetails_status();
                                int expired = event.is_expired();

                                event.setViewed(1);

                                // As in mode 1, an expired confirmed event always opens the editor
                                // rather than the confirm dialog.
                                if(expired == 1) {
                                    Intent intent = new Intent(context, DatesSuggestActivity.class);
                                    intent.putExtra("date_from", datesMode);
                                    intent.putExtra("date_pos_from_list", currentPosition);
                                    datesFragment.startActivityForResult(intent, 202);
                                } else {
                                    if(status == 2 && detailsStatus == 2) {
                                        // Send to datesSuggestActivity, if no filled details.
                                        if(event.getEvent_place() == null || event.getEvent_place().isEmpty() ||
                                                event.getEvent_time() == 0) {
                                            Intent intent = new Intent(context, DatesSuggestActivity.class);
                                            intent.putExtra("date_from", datesMode);
                                            intent.putExtra("date_pos_from_list", currentPosition);
                                            datesFragment.startActivityForResult(intent, 202);
                                        } else {
                                            data.put("id", event.getId());
                                            data.put("confirm", 1);
                                            data.put("check_event_time", 1);
                                            String message = "Confirm date with " + event.getUser().getFname() + "?";
                                            GlobalDialogs.getInstance().showDialog(context,
                                                    null,
                                                    message,
                                                    "YES",
                                                    R.color.text_blue,
                                                    new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            sendDateUpdate(data, currentPosition, true);

                                                            dialog.dismiss();
                                                        }
                                                    },
                                                    "CANCEL",
                                                    R.color.text_red,
                                                    null,
                                                    null,
                                                    true);
                                        }
                                    } else if(status == 3 && detailsStatus == 2) {
                                        data.put("id", event.getId());
                                        data.put("confirm", 1);
                                        data.put("check_event_time", 1);
                                        String message = "Confirm date with " + event.getUser().getFname() + "?";
                                        GlobalDialogs.getInstance().showDialog(context,
                                                null,
                                                message,
                                                "YES",
                                                R.color.text_blue,
                                                new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        sendDateUpdate(data, currentPosition, true);

                                                        dialog.dismiss();
                                                    }
                                                },
                                                "CANCEL",
                                                R.color.text_red,
                                                null,
                                                null,
                                                true);
                                    } else {
                                        Intent intent = new Intent(context, DatesSuggestActivity.class);
                                        intent.putExtra("date_from", datesMode);
                                        intent.putExtra("date_pos_from_list", currentPosition);
                                        datesFragment.startActivityForResult(intent, 202);
                                    }
                                }
                            }
                        }
                    }
                });

                // The negative button's action depends on mode and status. In mode 0 it posts
                // not_interested and drops the user. In modes 1 and 2 it asks for confirmation
                // (except for status 2 in mode 1) and then posts cancel, remove or remove_expired
                // through sendDateUpdate.
                itemHolder.noButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        final int currentPosition = itemHolder.getAdapterPosition();
                        if(!isOutOfRange(currentPosition)) {
                            itemHolder.unreadIndicator.setVisibility(View.INVISIBLE);

                            if(datesMode == 0) {
                                if(currentPosition >= 0) {
                                    // The button and the tabs are disabled until the response
                                    // arrives, so repeated taps cannot send duplicate requests or
                                    // switch lists mid-call. onResponse turns the button back on,
                                    // and the finally block turns the tabs back on.
                                    view.setClickable(false);
                                    if(datesFragment != null) {
                                        datesFragment.setTabsEnabled(false);
                                    }
                                    CloverAPI notInterestedAPI = new CloverAPI(context);
                                    TreeMap<String, Object> data = new TreeMap<>();
                                    // The user id is taken from the row's index at click time. The
                                    // removal after the response uses the same captured index.
                                    data.put("user_id", DODObject.getAvailable().getUser(currentPosition).getId());
                                    // A POST to ondemand/not_interested carrying only user_id. The
                                    // response is handled asynchronously in onResponse.
                                    notInterestedAPI.sendRequest("ondemand/not_interested", "POST", "User", data, new ApiAskCallback() {
                                        @Override
                                        public void onResponse(String response) {
                                            // The button is re-enabled before parsing, so it
                                            // becomes clickable again even when parsing throws.
                                            view.setClickable(true);

                                            try {
                                                // handleVoidResponse decides between onSuccess and
                                                // onError. A response that is neither is not acted
                                                // on here.
                                                ApiResponse.handleVoidResponse(context, response, new ApiResponseCallback() {
                                                    @Override
                                                    public void onSuccess(Object data) {
                                                        // Reports the index that will be current after
                                                        // removal. For example, with 4 users and index 3
                                                        // removed, the callback gets 2; removing index 1
                                                        // reports 1.
                                                        if(currentPosition == DODObject.getAvailable().getUsers().size() - 1) {
                                                            unreadCallback.onParamCallback(currentPosition - 1);
                                                        } else {
                                                            unreadCallback.onParamCallback(currentPosition);
                                                        }

                                                        // The bounds are checked again because the list may
                                                        // have changed between the tap and the response. An
                                                        // index that is no longer valid skips the removal
                                                        // instead of throwing.
                                                        int userSize = DODObject.getAvailable().getUsers().size();
                                                        if(userSize > 0 && currentPosition >= 0 && currentPosition < userSize) {
                                                            DODObject.getAvailable().getUsers().remove(currentPosition);

                                                            // Removing from the shared list before notifying
                                                            // keeps getItemCount consistent with the removal
                                                            // that RecyclerView animates.
                                                            notifyItemRemoved(currentPosition);
                                                        }
                                                        // Once the last available user is gone, the first
                                                        // tab is selected and DatesConstants.availableNeedsReload is
                                                        // set.
                                                        if(DODObject.getAvailable().getUsers().size() <= 0) {
                                                            // This flag is set only when the list has become
                                                            // empty. selectTab(0) is then called on the
                                                            // fragment, if it exists.
                                                            DatesConstants.availableNeedsReload = true;
                                                            if(datesFragment != null) {
                                                                datesFragment.selectTab(0);
                                                            }
                                                        }
                                                        datesMode = datesMode;
                                                    }

                                                    @Override
                                                    public void onError(Object data, int errorCode, String errorText) {
                                                        // Error code 8008 goes through the same removal path
                                                        // as success, so the user still leaves the list.
                                                        // Every other code shows the generic error-code
                                                        // dialog.
                                                        switch(errorCode) {
                                                            case 8008:
                                                                if(currentPosition == DODObject.getAvailable().getUsers().size() - 1) {
                                                                    unreadCallback.onParamCallback(currentPosition - 1);
                                                                } else {
                                                                    unreadCallback.onParamCallback(currentPosition);
                                                                }

                                                                int userSize = DODObject.getAvailable().getUsers().size();
                                                                if(userSize > 0 && currentPosition >= 0 && currentPosition < userSize) {
                                                                    DODObject.getAvailable().getUsers().remove(currentPosition);

                                                                    notifyItemRemoved(currentPosition);
                                                                }
                                                                if(DODObject.getAvailable().getUsers().size() <= 0) {
                                                                    DatesConstants.availableNeedsReload = true;
                                                                    if(datesFragment != null) {
                                                                        datesFragment.selectTab(0);
                                                                    }
                                                                }
                                                                datesMode = datesMode;
                                                                break;
                                                            default:
                                                                GlobalDialogs.getInstance().showErrorCodeMessage(context, errorCode, errorText, true);
                                                                break;
                                                        }
                                                    }
                                                });
                                            } catch (Exception e) {
                                                // Exceptions thrown while parsing or handling the
                                                // response are printed and not rethrown. The list
                                                // may then stay unchanged.
                                                e.printStackTrace();
                                            } finally {
                                                // Runs whether handling succeeded, failed or threw,
                                                // so the tabs disabled before the request are always
                                                // re-enabled once a response arrives.
                                                if(datesFragment != null) {
                                                    datesFragment.setTabsEnabled(true);
                                                }
                                            }
                                        }
                                    });
                                }
                            } else if(datesMode == 1) {
                                // The event object is captured once. Each dialog callback below
                                // acts on this same object, so a shift in the list while a dialog
                                // is open does not change which event id is sent.
                                DODEvent event = DODObject.getPending().getDate(currentPosition);

                                int status = event.getStatus();
                                int detailsStatus = event.getDetails_status();
                                int expired = event.is_expired();

                                event.setViewed(1);

                                // Status 1 asks "Are you sure you want to cancel this date?". On
                                // YES, the callback reads datesMode again: in mode 1 it posts
                                // cancel=1. The mode-2 branch inside the callback picks between
                                // remove, remove_expired and cancel from the event's live status,
                                // expiry and has_canceled flags.
                                if(status == 1) {
                                    GlobalDialogs.getInstance().showDialog(context,
                                            null,
                                            "Are you sure you want to cancel this date?",
                                            "YES",
                                            R.color.text_blue,
                                            new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    // A fresh map is built inside the callback, so the
                                                    // request holds only the id and the one action key
                                                    // chosen below.
                                                    TreeMap<String, Object> data = new TreeMap<>();
                                                    data.put("id", event.getId());
                                                    if (datesMode == 1) {
                                                        data.put("cancel", 1);
                                                        sendDateUpdate(data, currentPosition, true);
                                                    } else if (datesMode == 2) {
                                                        if (event.getStatus() == 4) {
                                                            if(event.is_expired() == 1) {
                                                                data.put("remove_expired", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else {
                                                                data.put("remove", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            }
                                                        } else {
                                                            if(event.is_expired() == 1) {
                                                                data.put("remove_expired", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else if (event.isHas_canceled() == 1) {
                                                                data.put("remove", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else {
                                                                data.put("cancel", 1);
                                                                sendDateUpdate(data, currentPosition, false);
                                                            }
                                                        }
                                                    }

                                                    dialog.dismiss();
                                                }
                                            },
                                            "NO",
                                            R.color.text_red,
                                            null,
                                            null,
                                            true);
                                } else if(status == 2) {
                                    // Declining an incoming request needs no confirmation dialog.
                                    TreeMap<String, Object> data = new TreeMap<>();
                                    // This is the same action choice as the dialog callbacks, run
                                    // at once without asking the user. In mode 1 it always posts
                                    // cancel=1.
                                    data.put("id", event.getId());
                                    if (datesMode == 1) {
                                        data.put("cancel", 1);
                                        sendDateUpdate(data, currentPosition, true);
                                    } else if (datesMode == 2) {
                                        if (event.getStatus() == 4) {
                                            if(event.is_expired() == 1) {
                                                data.put("remove_expired", 1);
                                                sendDateUpdate(data, currentPosition, true);
                                            } else {
                                                data.put("remove", 1);
                                                sendDateUpdate(data, currentPosition, true);
                                            }
                                        } else {
                                            if(event.is_expired() == 1) {
                                                data.put("remove_expired", 1);
                                                sendDateUpdate(data, currentPosition, true);
                                            } else if (event.isHas_canceled() == 1) {
                                                data.put("remove", 1);
                                                sendDateUpdate(data, currentPosition, true);
                                            } else {
                                                data.put("cancel", 1);
                                                sendDateUpdate(data, currentPosition, false);
                                            }
                                        }
                                    }
                                } else if(status == 3) {
                                    // For status 3 the dialog depends on the details status.
                                    // Details status 1 gets the plain cancel question. Details
                                    // status 2 gets a "Cancel Date" dialog that names the user.
                                    // Any other details status gets a "Remove" dialog if expired,
                                    // or the plain cancel question if not.
                                    if(detailsStatus == 1) {
                                        GlobalDialogs.getInstance().showDialog(context,
                                                null,
                                                "Are you sure you want to cancel this date?",
                                                "YES",
                                                R.color.text_blue,
                                                new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        TreeMap<String, Object> data = new TreeMap<>();
                                                        data.put("id", event.getId());
                                                        if (datesMode == 1) {
                                                            data.put("cancel", 1);
                                                            sendDateUpdate(data, currentPosition, true);
                                                        } else if (datesMode == 2) {
                                                            if (event.getStatus() == 4) {
                                                                if(event.is_expired() == 1) {
                                                                    data.put("remove_expired", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else {
                                                                    data.put("remove", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                }
                                                            } else {
                                                                if(event.is_expired() == 1) {
                                                                    data.put("remove_expired", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else if (event.isHas_canceled() == 1) {
                                                                    data.put("remove", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else {
                                                                    data.put("cancel", 1);
                                                                    sendDateUpdate(data, currentPosition, false);
                                                                }
                                                            }
                                                        }

                                                        dialog.dismiss();
                                                    }
                                                },
                                                "NO",
                                                R.color.text_red,
                                                null,
                                                null,
                                                true);
                                    } else if(detailsStatus == 2) {
                                        // Same action as the other dialogs, but titled "Cancel
                                        // Date" and warning that the user will be removed from the
                                        // list. The negative button reads "NO".
                                        GlobalDialogs.getInstance().showDialog(context,
                                                "Cancel Date",
                                                "This will remove " + event.getUser().getFname() + " from your list. Do you want to continue?",
                                                "YES",
                                                R.color.text_blue,
                                                new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        TreeMap<String, Object> data = new TreeMap<>();
                                                        data.put("id", event.getId());
                                                        if (datesMode == 1) {
                                                            data.put("cancel", 1);
                                                            sendDateUpdate(data, currentPosition, true);
                                                        } else if (datesMode == 2) {
                                                            if (event.getStatus() == 4) {
                                                                if(event.is_expired() == 1) {
                                                                    data.put("remove_expired", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else {
                                                                    data.put("remove", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                }
                                                            } else {
                                                                if(event.is_expired() == 1) {
                                                                    data.put("remove_expired", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else if (event.isHas_canceled() == 1) {
                                                                    data.put("remove", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else {
                                                                    data.put("cancel", 1);
                                                                    sendDateUpdate(data, currentPosition, false);
                                                                }
                                                            }
                                                        }

                                                        dialog.dismiss();
                                                    }
                                                },
                                                "NO",
                                                R.color.text_red,
                                                null,
                                                null,
                                                true);
                                    } else {
                                        // The expired case uses the "Remove" title and a "CANCEL"
                                        // negative button. The request sent on YES is chosen by
                                        // the same mode and flag logic as every other branch.
                                        if(expired == 1) {
                                            GlobalDialogs.getInstance().showDialog(context,
                                                    "Remove",
                                                    "This will remove " + event.getUser().getFname() + " from your list. Do you want to continue?",
                                                    "YES",
                                                    R.color.text_blue,
                                                    new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            TreeMap<String, Object> data = new TreeMap<>();
                                                            data.put("id", event.getId());
                                                            if (datesMode == 1) {
                                                                data.put("cancel", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else if (datesMode == 2) {
                                                                if (event.getStatus() == 4) {
                                                                    if(event.is_expired() == 1) {
                                                                        data.put("remove_expired", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else {
                                                                        data.put("remove", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    }
                                                                } else {
                                                                    if(event.is_expired() == 1) {
                                                                        data.put("remove_expired", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else if (event.isHas_canceled() == 1) {
                                                                        data.put("remove", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else {
                                                                        data.put("cancel", 1);
                                                                        sendDateUpdate(data, currentPosition, false);
                                                                    }
                                                                }
                                                            }

                                                            dialog.dismiss();
                                                        }
                                                    },
                                                    "CANCEL",
                                                    R.color.text_red,
                                                    null,
                                                    null,
                                                    true);
                                        } else {
                                            GlobalDialogs.getInstance().showDialog(context,
                                                    null,
                                                    "Are you sure you want to cancel this date?",
                                                    "YES",
                                                    R.color.text_blue,
                                                    new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            TreeMap<String, Object> data = new TreeMap<>();
                                                            data.put("id", event.getId());
                                                            if (datesMode == 1) {
                                                                data.put("cancel", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else if (datesMode == 2) {
                                                                if (event.getStatus() == 4) {
                                                                    if(event.is_expired() == 1) {
                                                                        data.put("remove_expired", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else {
                                                                        data.put("remove", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    }
                                                                } else {
                                                                    if(event.is_expired() == 1) {
                                                                        data.put("remove_expired", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else if (event.isHas_canceled() == 1) {
                                                                        data.put("remove", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else {
                                                                        data.put("cancel", 1);
                                                                        sendDateUpdate(data, currentPosition, false);
                                                                    }
                                                                }
                                                            }

                                                            dialog.dismiss();
                                                        }
                                                    },
                                                    "NO",
                                                    R.color.text_red,
                                                    null,
                                                    null,
                                                    true);
                                        }
                                    }
                                } else if(status == 4) {
                                    // Status 4 always shows the "Remove" dialog. In mode 1 the YES
                                    // callback still posts cancel=1, because the callback checks
                                    // the mode before it checks the status.
                                    GlobalDialogs.getInstance().showDialog(context,
                                            "Remove",
                                            "This will remove " + event.getUser().getFname() + " from your list. Do you want to continue?",
                                            "YES",
                                            R.color.text_blue,
                                            new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    TreeMap<String, Object> data = new TreeMap<>();
                                                    data.put("id", event.getId());
                                                    if (datesMode == 1) {
                                                        data.put("cancel", 1);
                                                        sendDateUpdate(data, currentPosition, true);
                                                    } else if (datesMode == 2) {
                                                        if (event.getStatus() == 4) {
                                                            if(event.is_expired() == 1) {
                                                                data.put("remove_expired", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else {
                                                                data.put("remove", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            }
                                                        } else {
                                                            if(event.is_expired() == 1) {
                                                                data.put("remove_expired", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else if (event.isHas_canceled() == 1) {
                                                                data.put("remove", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else {
                                                                data.put("cancel", 1);
                                                                sendDateUpdate(data, currentPosition, false);
                                                            }
                                                        }
                                                    }

                                                    dialog.dismiss();
                                                }
                                            },
                                            "CANCEL",
                                            R.color.text_red,
                                            null,
                                            null,
                                            true);
                                } else {
                                    // Every status not handled above, such as 0, falls through to
                                    // the plain cancel question.
                                    GlobalDialogs.getInstance().showDialog(context,
                                            null,
                                            "Are you sure you want to cancel this date?",
                                            "YES",
                                            R.color.text_blue,
                                            new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    TreeMap<String, Object> data = new TreeMap<>();
                                                    data.put("id", event.getId());
                                                    if (datesMode == 1) {
                                                        data.put("cancel", 1);
                                                        sendDateUpdate(data, currentPosition, true);
                                                    } else if (datesMode == 2) {
                                                        if (event.getStatus() == 4) {
                                                            if(event.is_expired() == 1) {
                                                                data.put("remove_expired", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else {
                                                                data.put("remove", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            }
                                                        } else {
                                                            if(event.is_expired() == 1) {
                                                                data.put("remove_expired", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else if (event.isHas_canceled() == 1) {
                                                                data.put("remove", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else {
                                                                data.put("cancel", 1);
                                                                sendDateUpdate(data, currentPosition, false);
                                                            }
                                                        }
                                                    }

                                                    dialog.dismiss();
                                                }
                                            },
                                            "NO",
                                            R.color.text_red,
                                            null,
                                            null,
                                            true);
                                }
                            } else if(datesMode == 2) {
                                // The confirmed-mode negative button reads the event from the
                                // confirmed list. The dialog chosen depends on status, details
                                // status and expiry captured here.
                                final DODEvent event = DODObject.getConfirmed().getDate(currentPosition);

                                int status = event.getStatus();
                                int detailsStatus = event.getDetails_status();
                                int expired = event.is_expired();

                                event.setViewed(1);

                                if(status == 3) {
                                    // For status 3, details status 3 shows "Remove" when expired
                                    // and the plain cancel question otherwise. Details status 2
                                    // shows "Cancel Date", and details status 1 shows the plain
                                    // cancel question. Any other details status shows no dialog
                                    // and sends nothing.
                                    if(detailsStatus == 3) {
                                        if(expired == 1) {
                                            GlobalDialogs.getInstance().showDialog(context,
                                                    "Remove",
                                                    "This will remove " + event.getUser().getFname() + " from your list. Do you want to continue?",
                                                    "YES",
                                                    R.color.text_blue,
                                                    new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            TreeMap<String, Object> data = new TreeMap<>();
                                                            data.put("id", event.getId());
                                                            if (datesMode == 1) {
                                                                data.put("cancel", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else if (datesMode == 2) {
                                                                // Here datesMode is normally 2, so this branch
                                                                // decides the action. For an expired status-3 event
                                                                // the live is_expired check sends remove_expired.
                                                                if (event.getStatus() == 4) {
                                                                    if (event.is_expired() == 1) {
                                                                        data.put("remove_expired", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else {
                                                                        data.put("remove", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    }
                                                                } else {
                                                                    if (event.is_expired() == 1) {
                                                                        data.put("remove_expired", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else if (event.isHas_canceled() == 1) {
                                                                        data.put("remove", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else {
                                                                        data.put("cancel", 1);
                                                                        sendDateUpdate(data, currentPosition, false);
                                                                    }
                                                                }
                                                            }

                                                            dialog.dismiss();
                                                        }
                                                    },
                                                    "CANCEL",
                                                    R.color.text_red,
                                                    null,
                                                    null,
                                                    true);
                                        } else {
                                            GlobalDialogs.getInstance().showDialog(context,
                                                    null,
                                                    "Are you sure you want to cancel this date?",
                                                    "YES",
                                                    R.color.text_blue,
                                                    new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            TreeMap<String, Object> data = new TreeMap<>();
                                                            data.put("id", event.getId());
                                                            if (datesMode == 1) {
                                                                data.put("cancel", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else if (datesMode == 2) {
                                                                if (event.getStatus() == 4) {
                                                                    if (event.is_expired() == 1) {
                                                                        data.put("remove_expired", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else {
                                                                        data.put("remove", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    }
                                                                } else {
                                                                    if (event.is_expired() == 1) {
                                                                        data.put("remove_expired", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else if (event.isHas_canceled() == 1) {
                                                                        data.put("remove", 1);
                                                                        sendDateUpdate(data, currentPosition, true);
                                                                    } else {
                                                                        data.put("cancel", 1);
                                                                        sendDateUpdate(data, currentPosition, false);
                                                                    }
                                                                }
                                                            }

                                                            dialog.dismiss();
                                                        }
                                                    },
                                                    "NO",
                                                    R.color.text_red,
                                                    null,
                                                    null,
                                                    true);
                                        }
                                    } else if(detailsStatus == 2) {
                                        GlobalDialogs.getInstance().showDialog(context,
                                                "Cancel Date",
                                                "This will remove " + event.getUser().getFname() + " from your list. Do you want to continue?",
                                                "YES",
                                                R.color.text_blue,
                                                new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        TreeMap<String, Object> data = new TreeMap<>();
                                                        data.put("id", event.getId());
                                                        if (datesMode == 1) {
                                                            data.put("cancel", 1);
                                                            sendDateUpdate(data, currentPosition, true);
                                                        } else if (datesMode == 2) {
                                                            if (event.getStatus() == 4) {
                                                                if(event.is_expired() == 1) {
                                                                    data.put("remove_expired", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else {
                                                                    data.put("remove", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                }
                                                            } else {
                                                                if(event.is_expired() == 1) {
                                                                    data.put("remove_expired", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else if (event.isHas_canceled() == 1) {
                                                                    data.put("remove", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else {
                                                                    data.put("cancel", 1);
                                                                    sendDateUpdate(data, currentPosition, false);
                                                                }
                                                            }
                                                        }

                                                        dialog.dismiss();
                                                    }
                                                },
                                                "NO",
                                                R.color.text_red,
                                                null,
                                                null,
                                                true);
                                    } else if(detailsStatus == 1) {
                                        GlobalDialogs.getInstance().showDialog(context,
                                                null,
                                                "Are you sure you want to cancel this date?",
                                                "YES",
                                                R.color.text_blue,
                                                new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        TreeMap<String, Object> data = new TreeMap<>();
                                                        data.put("id", event.getId());
                                                        if (datesMode == 1) {
                                                            data.put("cancel", 1);
                                                            sendDateUpdate(data, currentPosition, true);
                                                        } else if (datesMode == 2) {
                                                            if (event.getStatus() == 4) {
                                                                if(event.is_expired() == 1) {
                                                                    data.put("remove_expired", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else {
                                                                    data.put("remove", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                }
                                                            } else {
                                                                if(event.is_expired() == 1) {
                                                                    data.put("remove_expired", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else if (event.isHas_canceled() == 1) {
                                                                    data.put("remove", 1);
                                                                    sendDateUpdate(data, currentPosition, true);
                                                                } else {
                                                                    data.put("cancel", 1);
                                                                    sendDateUpdate(data, currentPosition, false);
                                                                }
                                                            }
                                                        }

                                                        dialog.dismiss();
                                                    }
                                                },
                                                "NO",
                                                R.color.text_red,
                                                null,
                                                null,
                                                true);
                                    }
                                } else if(status == 4) {
                                    // A status-4 confirmed event gets the "Remove" dialog. On YES
                                    // the callback posts remove_expired or remove from the live
                                    // expiry flag, with hideAfterSuccess true.
                                    GlobalDialogs.getInstance().showDialog(context,
                                            "Remove",
                                            "This will remove " + event.getUser().getFname() + " from your list. Do you want to continue?",
                                            "YES",
                                            R.color.text_blue,
                                            new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    TreeMap<String, Object> data = new TreeMap<>();
                                                    data.put("id", event.getId());
                                                    if (datesMode == 1) {
                                                        data.put("cancel", 1);
                                                        sendDateUpdate(data, currentPosition, true);
                                                    } else if (datesMode == 2) {
                                                        if (event.getStatus() == 4) {
                                                            if(event.is_expired() == 1) {
                                                                data.put("remove_expired", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else {
                                                                data.put("remove", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            }
                                                        } else {
                                                            if(event.is_expired() == 1) {
                                                                data.put("remove_expired", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else if (event.isHas_canceled() == 1) {
                                                                data.put("remove", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else {
                                                                data.put("cancel", 1);
                                                                sendDateUpdate(data, currentPosition, false);
                                                            }
                                                        }
                                                    }

                                                    dialog.dismiss();
                                                }
                                            },
                                            "CANCEL",
                                            R.color.text_red,
                                            null,
                                            null,
                                            true);
                                } else {
                                    // Any confirmed status other than 3 and 4 gets the plain
                                    // cancel question. In mode 2 the request is chosen from the
                                    // live flags, as in the other callbacks.
                                    GlobalDialogs.getInstance().showDialog(context,
                                            null,
                                            "Are you sure you want to cancel this date?",
                                            "YES",
                                            R.color.text_blue,
                                            new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    TreeMap<String, Object> data = new TreeMap<>();
                                                    data.put("id", event.getId());
                                                    if (datesMode == 1) {
                                                        data.put("cancel", 1);
                                                        sendDateUpdate(data, currentPosition, true);
                                                    } else if (datesMode == 2) {
                                                        if (event.getStatus() == 4) {
                                                            if(event.is_expired() == 1) {
                                                                data.put("remove_expired", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else {
                                                                data.put("remove", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            }
                                                        } else {
                                                            if(event.is_expired() == 1) {
                                                                data.put("remove_expired", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else if (event.isHas_canceled() == 1) {
                                                                data.put("remove", 1);
                                                                sendDateUpdate(data, currentPosition, true);
                                                            } else {
                                                                data.put("cancel", 1);
                                                                sendDateUpdate(data, currentPosition, false);
                                                            }
                                                        }
                                                    }

                                                    dialog.dismiss();
                                                }
                                            },
                                            "NO",
                                            R.color.text_red,
                                            null,
                                            null,
                                            true);
                                }
                            }
                        }
                    }
                });

                // Every data-row type returns this fully wired holder. Binding only changes text
                // and visibility, never the listeners.
                viewHolder = itemHolder;
                break;
            case 101:
            case 201:
            case 301:
                // The variable currentView is declared under case 100, but all cases of a switch
                // share one scope. It is simply assigned here.
                currentView = inflater.inflate(R.layout.adapter_dating_empty, parent, false);

                final EmptyViewHolder emptyHolder = new EmptyViewHolder(currentView);

                // The empty layout contains both a filter prompt and a generic empty message.
                // Binding shows one of them depending on the view type.
                emptyHolder.filterContainer = currentView.findViewById(R.id.dating_empty_filter_container);
                emptyHolder.title = currentView.findViewById(R.id.dating_empty_filter_title);
                emptyHolder.filterButton = currentView.findViewById(R.id.dating_empty_filter_button);
                emptyHolder.emptyContainer = currentView.findViewById(R.id.dating_empty_container);
                emptyHolder.emptyIcon = currentView.findViewById(R.id.dating_empty_iv);
                emptyHolder.messageText = currentView.findViewById(R.id.dating_empty_tv);
                emptyHolder.notificationText = currentView.findViewById(R.id.dating_empty_tv_enable_notification);

                viewHolder = emptyHolder;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int currentPosition = holder.getAdapterPosition();
        if(!isOutOfRange(currentPosition)) {
            switch (holder.getItemViewType()) {
                case 100:
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;

                    // Recycled holders may still show state from pending or confirmed rows. These
                    // resets restore the mode-0 look: no dot, no timestamp, no place/time block,
                    // and both buttons visible.
                    itemHolder.unreadIndicator.setVisibility(View.INVISIBLE);

                    itemHolder.timestamp.setVisibility(View.GONE);

                    itemHolder.bodyTitleImage.setVisibility(View.GONE);
                    itemHolder.placeTimeContainer.setVisibility(View.GONE);
                    itemHolder.yesButton.setVisibility(View.VISIBLE);
                    itemHolder.noButton.setVisibility(View.VISIBLE);

                    DODUser user = DODObject.getAvailable().getUser(currentPosition);

                    // The trimmed gender is passed with the photo URL to each PhotoManager load. A
                    // null gender would throw here.
                    String gender = user.getGender().trim();

                    // The old drawable is cleared before loading, so a recycled row does not keep
                    // the previous user's picture if this load does not set one.
                    itemHolder.topIcon.setImageDrawable(null);
                    String photoUrl = user.getUrl();
                    PhotoManager.getInstance().loadThumbnail(context, itemHolder.topIcon, photoUrl, gender);

                    itemHolder.topTitle.setText("");

                    // One builder produces two strings in turn: the header "Name, age" and then
                    // the uppercased body line. setLength(0) empties it between the two uses.
                    StringBuilder title = new StringBuilder();

                    String firstName = user.getFname();
                    if(firstName != null && !firstName.isEmpty()) {
                        // Names longer than 25 characters are cut to their first 25. A
                        // 30-character name therefore shows only 25 characters in both the header
                        // and the body title.
                        if(firstName.length() > 25) {
                            title.append(firstName.substring(0, 25));
                        } else {
                            title.append(firstName);
                        }
                    }

                    int age = user.getAge();
                    // The age is appended only when positive. A user named "Ann" aged 27 shows
                    // "Ann, 27"; with an age of 0 the header is just "Ann".
                    if(age > 0) {
                        title.append(", ");
                        title.append(age);
                    }

                    itemHolder.topTitle.setText(title);

                    title.setLength(0);
                    itemHolder.bodyTitle.setText("");

                    if(firstName != null && !firstName.isEmpty()) {
                        // Locale.ENGLISH keeps uppercasing stable whatever the device locale.
                        // "Ann" becomes "ANN IS LOOKING FOR A DATE". With no first name, the body
                        // title stays empty.
                        firstName = firstName.toUpperCase(Locale.ENGLISH);

                        if(firstName.length() > 25) {
                            title.append(firstName.substring(0, 25));
                        } else {
                            title.append(firstName);
                        }
                        title.append(" IS LOOKING FOR A DATE");

                        itemHolder.bodyTitle.setText(title.toString());

                        title.setLength(0);
                    }

                    itemHolder.bodyImage.setImageDrawable(null);
                    // The body image gets the medium-size photo from the same URL as the
                    // thumbnail. The null listener means nothing is notified when loading
                    // finishes.
                    PhotoManager.getInstance().loadMediumWithListener(context, itemHolder.bodyImage, photoUrl, gender, null);

                    itemHolder.yesButton.setText("I'm Interested");
                    itemHolder.noButton.setText("No Thanks");
                    break;
                case 200:
                    ItemViewHolder pendHolder = (ItemViewHolder)holder;

                    // Pending and confirmed rows show the relative time of the event's ts value.
                    // bindEventViews resets the remaining visibilities for these rows.
                    pendHolder.timestamp.setVisibility(View.VISIBLE);

                    DODEvent pendEvent = DODObject.getPending().getDate(currentPosition);

                    String pendGender = pendEvent.getUser().getGender().trim();

                    pendHolder.topIcon.setImageDrawable(null);
                    String pendPhotoUrl = pendEvent.getUser().getUrl();
                    PhotoManager.getInstance().loadThumbnail(context, pendHolder.topIcon, pendPhotoUrl, pendGender);

                    pendHolder.topTitle.setText("");

                    String pendFirstName = pendEvent.getUser().getFname();
                    if(pendFirstName != null && !pendFirstName.isEmpty()) {
                        pendHolder.topTitle.setText(pendFirstName);
                    }

                    // formatTimeAgo treats this value as seconds since the epoch.
                    long pendConvertTest = pendEvent.getTs();

                    pendHolder.timestamp.setText(formatTimeAgo(pendConvertTest));

                    // The unread dot appears only on the first bind of an unviewed event. The flag
                    // is set to 1 straight away, so any later rebind shows the row as read.
                    if(pendEvent.getViewed() == 0) {
                        pendHolder.unreadIndicator.setVisibility(View.VISIBLE);
                        pendEvent.setViewed(1);
                        DODObject.getPending().getDate(currentPosition).setViewed(1);
                    } else {
                        pendHolder.unreadIndicator.setVisibility(View.INVISIBLE);
                    }

                    pendHolder.bodyImage.setImageDrawable(null);
                    PhotoManager.getInstance().loadMediumWithListener(context, pendHolder.bodyImage, pendPhotoUrl, pendGender, null);

                    // bindEventViews fills the title, place, time and button labels from the
                    // event's status fields. It also overrides the visibilities that differ
                    // between statuses.
                    bindEventViews(pendHolder, pendEvent);
                    break;
                case 300:
                    ItemViewHolder confHolder = (ItemViewHolder)holder;

                    confHolder.timestamp.setVisibility(View.VISIBLE);

                    // The confirmed branch binds exactly like the pending one, reading the event
                    // from the confirmed list at the same index.
                    DODEvent confEvent = DODObject.getConfirmed().getDate(currentPosition);

                    String confGender = confEvent.getUser().getGender().trim();

                    confHolder.topIcon.setImageDrawable(null);
                    String confPhotoUrl = confEvent.getUser().getUrl();
                    PhotoManager.getInstance().loadThumbnail(context, confHolder.topIcon, confPhotoUrl, confGender);

                    confHolder.topTitle.setText("");

                    String confFirstName = confEvent.getUser().getFname();
                    if(confFirstName != null && !confFirstName.isEmpty()) {
                        confHolder.topTitle.setText(confFirstName);
                    }

                    long confConvertTest = confEvent.getTs();

                    confHolder.timestamp.setText(formatTimeAgo(confConvertTest));

                    // As with pending rows, the dot shows once. The viewed flag is set both
                    // through a fresh list lookup and on the local reference.
                    if(confEvent.getViewed() == 0) {
                        confHolder.unreadIndicator.setVisibility(View.VISIBLE);
                        DODObject.getConfirmed().getDate(currentPosition).setViewed(1);
                        confEvent.setViewed(1);
                    } else {
                        confHolder.unreadIndicator.setVisibility(View.INVISIBLE);
                    }

                    confHolder.bodyImage.setImageDrawable(null);
                    PhotoManager.getInstance().loadMediumWithListener(context, confHolder.bodyImage, confPhotoUrl, confGender, null);

                    bindEventViews(confHolder, confEvent);
                    break;
                case 101:
                    EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;

                    // The 101 row appears either as the only row of an empty list or as the
                    // trailing row after the last page. The title tells these two cases apart by
                    // whether any users are loaded.
                    emptyHolder.filterContainer.setVisibility(View.VISIBLE);

                    if(DODObject.getAvailable().getUsers().size() <= 0) {
                        emptyHolder.title.setText("No people found that\nmatch your filter");
                    } else {
                        emptyHolder.title.setText("No more people found that\nmatch your filter");
                    }

                    emptyHolder.emptyContainer.setVisibility(View.GONE);

                    // The listener is replaced on every bind. It sends the user to the filters
                    // screen with the extra "Dates" set to true, and the result comes back to
                    // datesFragment with request code 900.
                    emptyHolder.filterButton.setOnClickListener(new ClickListener() {
                        @Override
                        public void onClicked(View view) {
                            Intent intent = new Intent(context, FiltersActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("Dates", true);
                            if(datesFragment != null) {
                                datesFragment.startActivityForResult(intent, 900);
                            }
                        }
                    });
                    break;
                case 201:
                    EmptyViewHolder emptyPendHolder = (EmptyViewHolder) holder;
                    // Pending and confirmed empty rows hide the filter prompt and show a plain
                    // message instead.
                    emptyPendHolder.filterContainer.setVisibility(View.GONE);
                    emptyPendHolder.emptyContainer.setVisibility(View.VISIBLE);
                    emptyPendHolder.messageText.setText("No pending dates.");

                    // The link to notification settings appears only while notifications are
                    // disabled. Its listener is attached only in that case.
                    if (Utilities.areNotificationsEnabled()) {
                        emptyPendHolder.notificationText.setVisibility(View.GONE);
                    } else {
                        emptyPendHolder.notificationText.setVisibility(View.VISIBLE);
                        emptyPendHolder.notificationText.setOnClickListener(new ClickListener() {
                            @Override
                            public void onClicked(View v) {
                                // DatesConstants.pendingNeedsReload (and confirmedNeedsReload below) are set
                                // before leaving for the system notification settings.
                                DatesConstants.pendingNeedsReload = true;
                                Utilities.openNotificationSettings(context);
                            }
                        });
                    }
                    break;
                case 301:
                    EmptyViewHolder emptyConfHolder = (EmptyViewHolder) holder;
                    emptyConfHolder.filterContainer.setVisibility(View.GONE);
                    emptyConfHolder.emptyContainer.setVisibility(View.VISIBLE);
                    emptyConfHolder.messageText.setText("No confirmed dates.");

                    if (Utilities.areNotificationsEnabled()) {
                        emptyConfHolder.notificationText.setVisibility(View.GONE);
                    } else {
                        emptyConfHolder.notificationText.setVisibility(View.VISIBLE);
                        emptyConfHolder.notificationText.setOnClickListener(new ClickListener() {
                            @Override
                            public void onClicked(View v) {
                                // Like the pending case above, this marks the confirmed list for
                                // reload before leaving for system settings.
                                DatesConstants.confirmedNeedsReload = true;
                                Utilities.openNotificationSettings(context);
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if(datesMode == 0) {
            int listSize = DODObject.getAvailable().getUsers().size();
            if(listSize <= 0) {
                viewType = 101;
            } else if((position == listSize) && (DODObject.getAvailable().getIs_last_page() == 1)) {
                viewType = 101;
            } else {
                viewType = 100;
            }
        } else if(datesMode == 1) {
            int datesSize = DODObject.getPending().getDates().size();
            if(datesSize <= 0) {
                viewType = 201;
            } else {
                viewType = 200;
            }
        } else if(datesMode == 2) {
            int datesSize = DODObject.getConfirmed().getDates().size();
            if(datesSize <= 0) {
                viewType = 301;
            } else {
                viewType = 300;
            }
        }
        return viewType;
    }

    /**
     * Takes the date at position out of a pending or confirmed list. The last one leaves the
     * empty-state row in its place (getItemCount stays 1), so that row changes instead of going.
     */
    private void removeDate(List<DODEvent> dates, int position) {
        // The index must be valid for the list. Callers either check bounds or pass the position
        // that was valid when the action started.
        dates.remove(position);
        // With one date at index 0, removing it leaves getItemCount at 1. RecyclerView then
        // rebinds index 0, which now has the empty-row type, instead of removing a row.
        if(dates.isEmpty()) {
            notifyItemChanged(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // The count starts at 1, so a mode outside 0-2 still reports a single row.
        int itemCount = 1;
        if(datesMode == 0) {
            int listSize = DODObject.getAvailable().getUsers().size();
            // An empty list reports one row, listSize + 1 = 1, so the empty-state row can be
            // shown.
            if(listSize <= 0) {
                itemCount = listSize + 1;
            } else {
                // On the last page one extra row is added for the trailing filter prompt. For
                // example, 5 users gives 6 rows on the last page and 5 rows otherwise.
                if(DODObject.getAvailable().getIs_last_page() == 1) {
                    itemCount = listSize + 1;
                } else {
                    itemCount = listSize;
                }
            }
        } else if(datesMode == 1) {
            int datesSize = DODObject.getPending().getDates().size();
            // Pending and confirmed lists have no trailing row. They report 1 only when empty, and
            // otherwise report their exact size.
            if(datesSize <= 0) {
                itemCount = datesSize + 1;
            } else {
                itemCount = datesSize;
            }
        } else if(datesMode == 2) {
            int datesSize = DODObject.getConfirmed().getDates().size();
            if(datesSize <= 0) {
                itemCount = datesSize + 1;
            } else {
                itemCount = datesSize;
            }
        }
        return itemCount;
    }

    /**
     * A plain holder for data rows. Its fields are filled in onCreateViewHolder right after
     * construction, so they are never null once the holder has been returned.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout topContainer;
        View unreadIndicator;
        ImageView topIcon;
        AppCompatTextView topTitle;
        AppCompatTextView bodyTitle;
        TextView timestamp;
        ImageView bodyImage;
        RelativeLayout bodyTitleContainer;
        ImageView bodyTitleImage;
        RelativeLayout placeTimeContainer;
        TextView placeText;
        TextView timeText;
        LinearLayout bottomContainer;
        Button yesButton;
        Button noButton;
        View bottomLine;

        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The holder for empty-state rows. Which of its two containers is visible is decided by the
     * view type at bind time.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout filterContainer;
        TextView title;
        Button filterButton;
        RelativeLayout emptyContainer;
        ImageView emptyIcon;
        TextView messageText;
        TextView notificationText;

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Posts the fields in data to ondemand/set_date, with the tabs disabled until the reply
     * arrives. On success the returned "date" object becomes a new DODEvent, and the current
     * datesMode decides whether the row is moved to confirmed, updated in place or removed.
     * hideAfterSuccess is read only for a canceled status-4 event in mode 2.
     */
    final void sendDateUpdate(TreeMap<String, Object> data, final int currentPosition, final boolean hideAfterSuccess){
        if(datesFragment != null) {
            datesFragment.setTabsEnabled(false);
        }
        CloverAPI dateUpdateAPI = new CloverAPI(context);
        // The response callback runs later. By then datesMode and the shared lists may differ from
        // when the request was made, and every branch reads their current values.
        dateUpdateAPI.sendRequest("ondemand/set_date", "POST", "User", data, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    ApiResponse.handleContextJsonResponse(context, response, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            JSONObject jsonObject = (JSONObject)object;

                            // optJSONObject returns null when "date" is missing or is not an
                            // object. In that case, or when its "id" is missing or JSON null,
                            // nothing in the list changes.
                            JSONObject dateObject = jsonObject.optJSONObject("date");
                            if(dateObject != null){
                                if(!dateObject.isNull("id")) {
                                    DODEvent event = new DODEvent(dateObject);

                                    // A pending event that the server returns with status 3 and
                                    // details status 3 has become a confirmed date, so it moves
                                    // tabs. Other status-3 replies update the row in place.
                                    if(datesMode == 1) {
                                        if(event.getStatus() == 3) {
                                            if(event.getDetails_status() == 3) {
                                                if (currentPosition == DODObject.getPending().getDates().size() - 1) {
                                                    unreadCallback.onParamCallback(currentPosition - 1);
                                                } else {
                                                    unreadCallback.onParamCallback(currentPosition);
                                                }

                                                // The new event is stored on the pending list before
                                                // removal. removeDate then takes out the old entry
                                                // at the captured index.
                                                DODObject.getPending().setNewEvent(event);
                                                removeDate(DODObject.getPending().getDates(), currentPosition);

                                                // Inserting at index 0 puts the newly confirmed date
                                                // first. The confirmed counter in userStats goes up
                                                // by one to match.
                                                DODObject.getConfirmed().addDate(event, 0);
                                                Global.getInstance().userStats.setOd_confirmed(Global.getInstance().userStats.getOd_confirmed() + 1);
                                                // Passes 2, the confirmed mode number, to the tab
                                                // callback.
                                                tabCallback.onParamCallback(2);
                                            } else {
                                                // The row stays in place. setNewEvent and
                                                // setDate(currentPosition) hand the reply to the
                                                // pending list at this index, and notifyItemChanged
                                                // rebinds the row to show its new state.
                                                DODObject.getPending().setNewEvent(event);
                                                DODObject.getPending().setDate(currentPosition);
                                                unreadCallback.onParamCallback(currentPosition);

                                                notifyItemChanged(currentPosition);
                                            }
                                        } else if(event.getStatus() == 4) {
                                            // A status-4 reply removes the pending row when
                                            // has_canceled is 1 or the event is expired. Any other
                                            // status-4 reply leaves the row as it is.
                                            if(event.isHas_canceled() == 1) {
                                                if (currentPosition == DODObject.getPending().getDates().size() - 1) {
                                                    unreadCallback.onParamCallback(currentPosition - 1);
                                                } else {
                                                    unreadCallback.onParamCallback(currentPosition);
                                                }
                                                removeDate(DODObject.getPending().getDates(), currentPosition);
                                            } else {
                                                if(event.is_expired() == 1) {
                                                    if (currentPosition == DODObject.getPending().getDates().size() - 1) {
                                                        unreadCallback.onParamCallback(currentPosition - 1);
                                                    } else {
                                                        unreadCallback.onParamCallback(currentPosition);
                                                    }
                                                    removeDate(DODObject.getPending().getDates(), currentPosition);
                                                }
                                            }
                                        }
                                    } else if(datesMode == 2) {
                                        // In confirmed mode only status-4 replies change the list.
                                        // Any other returned status leaves the row as it was, with
                                        // no rebind.
                                        if(event.getStatus() == 4) {
                                            if(event.isHas_canceled() == 1) {
                                                // hideAfterSuccess true, sent for remove and
                                                // remove_expired, drops the row. false, sent for a
                                                // plain cancel, keeps the row and rebinds it so it
                                                // shows the canceled state.
                                                if(hideAfterSuccess) {
                                                    if (currentPosition == DODObject.getPending().getDates().size() - 1) {
                                                        unreadCallback.onParamCallback(currentPosition - 1);
                                                    } else {
                                                        unreadCallback.onParamCallback(currentPosition);
                                                    }
                                                    removeDate(DODObject.getConfirmed().getDates(), currentPosition);
                                                } else {
                                                    DODObject.getConfirmed().setNewEvent(event);
                                                    DODObject.getConfirmed().setDate(currentPosition);
                                                    unreadCallback.onParamCallback(currentPosition);

                                                    notifyItemChanged(currentPosition);
                                                }
                                            } else {
                                                if (event.is_expired() == 1) {
                                                    if (currentPosition == DODObject.getPending().getDates().size() - 1) {
                                                        unreadCallback.onParamCallback(currentPosition - 1);
                                                    } else {
                                                        unreadCallback.onParamCallback(currentPosition);
                                                    }
                                                    removeDate(DODObject.getConfirmed().getDates(), currentPosition);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Object object, int errorCode, String errorText) {
                            // 8006 removes the row in the current mode, just as a removal reply
                            // would. 8011 and 8012 send the user to the editor for this date with
                            // request code 202. Every other code shows the generic error dialog.
                            switch (errorCode) {
                                case 8006:
                                    if(datesMode == 1) {
                                        if (currentPosition == DODObject.getPending().getDates().size() - 1) {
                                            unreadCallback.onParamCallback(currentPosition - 1);
                                        } else {
                                            unreadCallback.onParamCallback(currentPosition);
                                        }
                                        removeDate(DODObject.getPending().getDates(), currentPosition);
                                    } else if(datesMode == 2) {
                                        if (currentPosition == DODObject.getPending().getDates().size() - 1) {
                                            unreadCallback.onParamCallback(currentPosition - 1);
                                        } else {
                                            unreadCallback.onParamCallback(currentPosition);
                                        }
                                        removeDate(DODObject.getConfirmed().getDates(), currentPosition);
                                    }
                                    break;
                                case 8011:
                                case 8012:
                                    Intent intent = new Intent(context, DatesSuggestActivity.class);
                                    intent.putExtra("date_from", datesMode);
                                    intent.putExtra("date_pos_from_list", currentPosition);
                                    datesFragment.startActivityForResult(intent, 202);
                                    break;
                                default:
                                    GlobalDialogs.getInstance().showErrorCodeMessage(context, errorCode, errorText, true);
                                    break;
                            }
                        }
                    });
                } catch (Exception exception) {
                    // An exception while handling the reply is only printed. The finally block
                    // below still re-enables the tabs.
                    exception.printStackTrace();
                } finally {
                    if(datesFragment != null) {
                        datesFragment.setTabsEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Parses the stored place, a JSON string, and returns its "name", falling back to "addr" when
     * the name is empty. For example, an empty name with a non-empty addr returns the addr. A null
     * or empty input, or JSON that does not parse, returns "".
     */
    private static String extractPlaceName(String rawPlace) {
        String place = "";

        try {
            if (rawPlace != null && !rawPlace.isEmpty()) {
                JSONObject event_place = new JSONObject(rawPlace);
                // With org.json, optString returns "" for a missing key, so the empty check below
                // also covers a place that has no name field.
                place = event_place.optString("name");
                String addr = event_place.optString("addr", "");
                if(place == null || place.isEmpty()) {
                    place = addr;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return place;
    }


    /**
     * Turns an epoch time in seconds into a short age relative to now. Elapsed times of 45s give
     * "45s", 150 gives "2m", 7200 gives "2h", and 100000 gives "1d". From 172800 seconds (two
     * days) onward it returns the month and day. A timestamp of zero or less, or one in the
     * future, returns "1s".
     */
    private static String formatTimeAgo(long timestamp) {
        StringBuilder stringBuilder = new StringBuilder();

        String formattedTimeAgo = "";

        // currentTimeMillis is converted to seconds so it can be subtracted from the stored
        // second-based timestamp.
        long readableTimestamp = (System.currentTimeMillis() / 1000) - timestamp;

        if((timestamp <= 0 ) || (readableTimestamp <= 0)) {
            formattedTimeAgo = "1s";
            return formattedTimeAgo;
        } else {
            if((readableTimestamp > 0) && (readableTimestamp < 60)) {
                stringBuilder.append(readableTimestamp).append("s");
                formattedTimeAgo = stringBuilder.toString();
            } else if((readableTimestamp >= 60) && (readableTimestamp < 3600)) {
                // Integer division rounds down, so 119 seconds gives "1m" and 3599 seconds gives
                // "59m".
                stringBuilder.append(readableTimestamp / 60).append("m");
                formattedTimeAgo = stringBuilder.toString();
            } else if((readableTimestamp >= 3600) && (readableTimestamp < 86400)) {
                stringBuilder.append(readableTimestamp / 3600).append("h");
                formattedTimeAgo = stringBuilder.toString();
            } else if((readableTimestamp >= 86400) && (readableTimestamp < 172800)) {
                // Every age between 24 and 48 hours shows "1d". Days are not counted beyond that.
                formattedTimeAgo = "1d";
            } else if(readableTimestamp >= 172800) {
                // A new formatter is created on each call with Locale.US, so month names are
                // always English. The input in seconds is multiplied by 1000 because Date expects
                // milliseconds.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.US);
                return dateFormat.format(new Date(timestamp * 1000));
            }
        }

        return formattedTimeAgo;
    }

    /**
     * Formats an epoch time in milliseconds for the time line of a row. Zero returns "", which
     * makes bindEventViews show "Suggest a Time". Times in the current year omit the year, and the
     * AM/PM marker is lowercased, so "... @ 7:30 PM" becomes "... @ 7:30 pm".
     */
    private static String formatEventTime(long rawTime) {
        String convertedTime = "";

        if(rawTime == 0){
            return convertedTime;
        } else {
            Calendar currentCalendar = Calendar.getInstance();

            Calendar targetCalendar = Calendar.getInstance();
            // Both calendars use the device's default time zone. The year comparison and the
            // printed hour therefore follow local time.
            targetCalendar.setTimeInMillis(rawTime);

            if(currentCalendar.get(Calendar.YEAR) == targetCalendar.get(Calendar.YEAR)) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMM d @ h:mm a", Locale.US);
                String rawConvert = dateFormat.format(new Date(rawTime));
                // The last three characters are the space plus AM or PM. Replacing them does not
                // change the length, so cutStringEnd is the length minus 3 and the pieces join
                // back without any loss.
                String rawMeridiem = rawConvert.substring(rawConvert.length() - 3);
                String finalMeridiem = rawMeridiem.replace("AM", "am").replace("PM", "pm");

                int cutStringEnd = rawConvert.length() - finalMeridiem.length();
                convertedTime = rawConvert.substring(0, cutStringEnd) + finalMeridiem;
            } else {
                // Dates outside the current year include the year after the day, separated by a
                // comma.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMM d, yyyy @ h:mm a", Locale.US);
                String rawConvert = dateFormat.format(new Date(rawTime));
                String rawMeridiem = rawConvert.substring(rawConvert.length() - 3);
                String finalMeridiem = rawMeridiem.replace("AM", "am").replace("PM", "pm");

                int cutStringEnd = rawConvert.length() - finalMeridiem.length();
                convertedTime = rawConvert.substring(0, cutStringEnd) + finalMeridiem;
            }

            return convertedTime;
        }
    }

    /**
     * Resets the shared visibilities, builds an uppercased first name (or "User"), and fills place
     * and time with fallback labels. A switch on status and details status then picks the body
     * title and button labels. A status and details combination with no case, such as status 1
     * with details status 2, leaves the body title empty.
     */
    private void bindEventViews(ItemViewHolder holder, DODEvent event) {
        holder.bodyTitleImage.setVisibility(View.GONE);
        holder.placeTimeContainer.setVisibility(View.VISIBLE);
        holder.yesButton.setVisibility(View.VISIBLE);
        holder.noButton.setVisibility(View.VISIBLE);

        int eventStatus = event.getStatus();
        int eventDetailStatus = event.getDetails_status();
        boolean eventInitial = event.isEvent_initial_change() == 1;
        boolean eventPlaceChanged = event.isEvent_place_changed() == 1;
        boolean eventTimeChanged = event.isEvent_time_changed() == 1;

        String userFirstName = event.getUser().getFname();
        if(userFirstName != null && !userFirstName.isEmpty()) {
            userFirstName = userFirstName.toUpperCase(Locale.ENGLISH);
            // Long names are cut the same way as in mode 0. A name over 25 characters keeps its
            // first 25, uppercased.
            if(userFirstName.length() > 25) {
                userFirstName = userFirstName.substring(0, 25);
            }
        } else {
            userFirstName = "User";
        }

        holder.bodyTitle.setText("");
        String finalTitle = "";
        // An empty place from extractPlaceName, whether from null, blank or unparsable JSON, shows
        // "Suggest a Place" below.
        String finalPlace = extractPlaceName(event.getEvent_place());
        // event_time is stored in seconds and formatEventTime expects milliseconds. The 1000L
        // literal makes the multiplication long arithmetic. A stored time of 0 stays 0 and gives
        // "Suggest a Time".
        String finalTime = formatEventTime(event.getEvent_time() * 1000L);

        if(finalPlace == null || finalPlace.trim().isEmpty()) {
            holder.placeText.setText("Suggest a Place");
        } else {
            holder.placeText.setText(finalPlace);
        }

        if(finalTime == null || finalTime.trim().isEmpty()) {
            holder.timeText.setText("Suggest a Time");
        } else {
            holder.timeText.setText(finalTime);
        }

        switch(eventStatus) {
            // Status 0 always shows the suggest labels, even if place or time were filled above,
            // and offers Edit and Cancel.
            case 0:
                finalTitle = "DATE REQUEST SENT TO " + userFirstName;
                holder.bodyTitle.setText(finalTitle);
                holder.placeText.setText("Suggest a Place");
                holder.timeText.setText("Suggest a Time");
                holder.yesButton.setText("Edit");
                holder.noButton.setText("Cancel This Date");
                break;
            case 1:
                switch(eventDetailStatus) {
                    case 0:
                        finalTitle = "DATE REQUEST SENT TO " + userFirstName;
                        holder.bodyTitle.setText(finalTitle);
                        holder.placeText.setText("Suggest a Place");
                        holder.timeText.setText("Suggest a Time");
                        holder.yesButton.setText("Edit");
                        holder.noButton.setText("Cancel This Date");
                        break;
                    case 1:
                        // The flags are checked in a fixed order: the initial change first, then
                        // both place and time, then place only, then time only. If none is set,
                        // the body title stays empty while the buttons still read Edit and Cancel
                        // This Date.
                        if(eventInitial) {
                            finalTitle = "DATE REQUEST SENT TO " + userFirstName;
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventPlaceChanged && eventTimeChanged) {
                            finalTitle = "YOU SUGGESTED A TIME & PLACE";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventPlaceChanged) {
                            finalTitle = "YOU SUGGESTED A PLACE";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventTimeChanged) {
                            finalTitle = "YOU SUGGESTED A TIME";
                            holder.bodyTitle.setText(finalTitle);
                        }
                        holder.yesButton.setText("Edit");
                        holder.noButton.setText("Cancel This Date");
                        break;
                }
                break;
            case 2:
                switch(eventDetailStatus) {
                    case 0:
                        // Details status 0 under status 2 resets place and time to the suggest
                        // labels. Details status 2 keeps whatever place and time were filled
                        // above.
                        finalTitle = userFirstName + " WANTS TO MEET YOU";
                        holder.bodyTitle.setText(finalTitle);
                        holder.placeText.setText("Suggest a Place");
                        holder.timeText.setText("Suggest a Time");
                        holder.yesButton.setText("Confirm");
                        holder.noButton.setText("No Thanks");
                        break;
                    case 2:
                        if(eventInitial) {
                            finalTitle = userFirstName + " WANTS TO MEET YOU";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventPlaceChanged && eventTimeChanged) {
                            finalTitle = userFirstName + " SUGGESTED A TIME & PLACE";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventPlaceChanged) {
                            finalTitle = userFirstName + " SUGGESTED A PLACE";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventTimeChanged) {
                            finalTitle = userFirstName + " SUGGESTED A TIME";
                            holder.bodyTitle.setText(finalTitle);
                        }
                        holder.yesButton.setText("Confirm");
                        holder.noButton.setText("No Thanks");
                        break;
                }
                break;
            case 3:
                switch(eventDetailStatus) {
                    case 1:
                        // Status 3 suggestion states show the small title image. Only details
                        // status 3, the settled date, hides it again.
                        holder.bodyTitleImage.setVisibility(View.VISIBLE);
                        if(eventInitial) {
                            finalTitle = "YOU SUGGESTED A TIME & PLACE";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventPlaceChanged && eventTimeChanged) {
                            finalTitle = "YOU SUGGESTED A NEW TIME & PLACE";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventPlaceChanged) {
                            finalTitle = "YOU SUGGESTED A NEW PLACE";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventTimeChanged) {
                            finalTitle = "YOU SUGGESTED A NEW TIME";
                            holder.bodyTitle.setText(finalTitle);
                        }
                        holder.yesButton.setText("Edit");
                        holder.noButton.setText("Cancel This Date");
                        break;
                    case 2:
                        holder.bodyTitleImage.setVisibility(View.VISIBLE);
                        if(eventInitial) {
                            finalTitle = userFirstName + " SUGGESTED A TIME & PLACE";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventPlaceChanged && eventTimeChanged) {
                            finalTitle = userFirstName + " SUGGESTED A NEW TIME & PLACE";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventPlaceChanged) {
                            finalTitle = userFirstName + " SUGGESTED A NEW PLACE";
                            holder.bodyTitle.setText(finalTitle);
                        } else if(eventTimeChanged) {
                            finalTitle = userFirstName + " SUGGESTED A NEW TIME";
                            holder.bodyTitle.setText(finalTitle);
                        }
                        holder.yesButton.setText("Confirm");
                        holder.noButton.setText("No Thanks");
                        break;
                    case 3:
                        holder.bodyTitleImage.setVisibility(View.GONE);
                        finalTitle = "YOU HAVE A DATE WITH " + userFirstName;
                        holder.bodyTitle.setText(finalTitle);
                        holder.yesButton.setText("Edit");
                        // For a settled date the negative button reads "Remove" once the date has
                        // expired, and "Cancel This Date" before that.
                        boolean isExpired = event.is_expired() == 1;
                        if(isExpired) {
                            holder.noButton.setText("Remove");
                        } else {
                            holder.noButton.setText("Cancel This Date");
                        }
                        break;
                }
                break;
            case 4:
                // In pending mode a status-4 row keeps only the Remove button. The place/time
                // block is set INVISIBLE, not GONE, so the layout keeps its space.
                if(datesMode == 1) {
                    finalTitle = userFirstName + " IS NO LONGER INTERESTED";
                    holder.bodyTitle.setText(finalTitle);
                    holder.noButton.setText("Remove");

                    holder.bodyTitleImage.setVisibility(View.GONE);
                    holder.placeTimeContainer.setVisibility(View.INVISIBLE);
                    holder.yesButton.setVisibility(View.GONE);
                } else if(datesMode == 2) {
                    holder.bodyTitleImage.setVisibility(View.GONE);

                    boolean hasCanceled = event.isHas_canceled() == 1;
                    boolean isExpired = event.is_expired() == 1;

                    // An expired status-4 confirmed date still reads as a date with the user, with
                    // Edit and Remove buttons. Only an unexpired one says who canceled it and
                    // hides Edit.
                    if(isExpired) {
                        finalTitle = "YOU HAVE A DATE WITH " + userFirstName;
                        holder.bodyTitle.setText(finalTitle);
                        holder.yesButton.setText("Edit");
                        holder.noButton.setText("Remove");
                    } else {
                        if(hasCanceled) {
                            holder.bodyTitle.setText("YOU CANCELED THIS DATE");
                            holder.yesButton.setVisibility(View.GONE);
                            holder.noButton.setText("Remove");
                        } else {
                            finalTitle = userFirstName + " CANCELED THIS DATE";
                            holder.bodyTitle.setText(finalTitle);
                            holder.yesButton.setVisibility(View.GONE);
                            holder.noButton.setText("Remove");
                        }
                        holder.placeText.setText("Suggest a Place");
                        holder.timeText.setText("Suggest a Time");
                    }
                }
                break;
        }
    }

    /**
     * Returns false only for positions that map to a real row in the current mode. Negative
     * positions, including NO_POSITION, are always out of range. An empty list accepts only 0. In
     * mode 0 on the last page, the trailing row at listSize is also accepted. For example, with 3
     * users on the last page, 0-3 pass and 4 fails; when it is not the last page, only 0-2 pass.
     */
    private boolean isOutOfRange(int currentPosition) {
        boolean outOfRange = true;
        if(currentPosition >= 0) {
            if(datesMode == 0) {
                int listSize = DODObject.getAvailable().getUsers().size();
                if(listSize <= 0) {
                    if(currentPosition == 0) {
                        outOfRange = false;
                    }
                } else {
                    // Only mode 0 on its last page has a trailing row, so only that case lets the
                    // position equal the list size.
                    if(DODObject.getAvailable().getIs_last_page() == 1){
                        if(currentPosition <= listSize) {
                            outOfRange = false;
                        }
                    } else {
                        if(currentPosition < listSize) {
                            outOfRange = false;
                        }
                    }
                }
            } else if(datesMode == 1) {
                // Pending and confirmed modes accept exactly the indexes of their list, plus index
                // 0 of the empty row when the list is empty.
                int listSize = DODObject.getPending().getDates().size();
                if(listSize <= 0) {
                    if(currentPosition == 0) {
                        outOfRange = false;
                    }
                } else {
                    if(currentPosition < listSize) {
                        outOfRange = false;
                    }
                }
            } else if(datesMode == 2) {
                int listSize = DODObject.getConfirmed().getDates().size();
                if(listSize <= 0) {
                    if(currentPosition == 0) {
                        outOfRange = false;
                    }
                } else {
                    if(currentPosition < listSize) {
                        outOfRange = false;
                    }
                }
            }
        }
        return outOfRange;
    }

}
