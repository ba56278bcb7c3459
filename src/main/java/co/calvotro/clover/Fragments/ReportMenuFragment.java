/*
 * Shows a slide-up menu that lets the user report a profile, a mixer or a mixer comment under one
 * of six numbered categories. onCreate reads the report type and the matching id from the fragment
 * arguments. onCreateView wires each row to sendReport with its category number and adjusts the
 * rows for that type. sendReport posts the report through the Clover API client and then calls
 * showReportedDialog. That method runs the optional callback, briefly shows a "Reported" dialog
 * through the shared GlobalDialogs instance and closes the menu. Tapping the backdrop or Cancel
 * closes the menu without reporting.
 */
package co.calvotro.clover.Fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.KV.ReportOption;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Map;
import java.util.TreeMap;

public class ReportMenuFragment extends BasicMenuFragment {

    View rootView;
    public RelativeLayout menuContainer;
    public LinearLayout itemContainer;
    TextView titleView;
    TextView underageView;
    TextView nudityView;
    TextView offensiveView;
    TextView spammerView;
    TextView scammerView;
    TextView illegalActView;
    TextView cancelView;

    /**
     * Set in onCreate and compared against "PROFILE", "MIXER" and "MIXER_COMMENT". The value
     * decides which id field below gets filled, the title and rows shown, and the endpoint
     * sendReport calls. Only the id matching the type is read; the other two stay null. Any other
     * value leaves the layout's default title and rows, and every row tap then does nothing in
     * sendReport.
     */
    String reportType;
    String userId;
    String mixerId;
    String commentId;

    /**
     * Created in onCreate on the calling thread. showReportedDialog posts dismissRunnable to it so
     * the "Reported" dialog closes itself one second after it appears.
     */
    private Handler handler;
    private Runnable dismissRunnable;

    // Run once a report is sent (the mods list uses it to update the reported user)
    private Runnable reportedCallback;

    public ReportMenuFragment() {
        screenName = "Report/Menu";
    }

    /**
     * Used when the host must react to a sent report. The no-argument constructor leaves
     * reportedCallback null, and showReportedDialog skips a null callback.
     */
    public ReportMenuFragment(Runnable reportedCallback) {
        this();
        this.reportedCallback = reportedCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Gives an empty string when the key is absent or null, so no case below matches and
            // no id is stored.
            reportType = args.getString(ReportOption.menuType,"");
            switch (reportType) {
                case "PROFILE":
                    userId = args.getString("uid");
                    break;
                case "MIXER":
                    mixerId = args.getString("mid");
                    break;
                case "MIXER_COMMENT":
                    commentId = args.getString("mcid");
                    break;
            }
        }
        handler = new Handler();
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                GlobalDialogs.getInstance().dismissDialog();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_report_menu, container, false);
        menuContainer = (RelativeLayout) rootView.findViewById(R.id.menu_container);
        itemContainer = (LinearLayout) rootView.findViewById(R.id.item_container);

        titleView = (TextView) rootView.findViewById(R.id.tv_menu_title);
        underageView = (TextView) rootView.findViewById(R.id.tv_menu_underage);
        nudityView = (TextView) rootView.findViewById(R.id.tv_menu_nudity);
        offensiveView = (TextView) rootView.findViewById(R.id.tv_menu_offensive);
        spammerView = (TextView) rootView.findViewById(R.id.tv_menu_spammer);
        scammerView = (TextView) rootView.findViewById(R.id.tv_menu_scammer);
        illegalActView = (TextView) rootView.findViewById(R.id.tv_menu_illegal_act);
        cancelView = (TextView) rootView.findViewById(R.id.tv_menu_cancel);

        // Taps on the dimmed area outside the item list close the menu, the same as Cancel.
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu(itemContainer, menuContainer);
            }
        });

        // Each row sends a fixed category number: underage 1, nudity 2, offensive 3, spammer 4,
        // scammer 5, illegal act 6. The listeners are not in row order, so check the view name
        // when editing a number.
        underageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport(1);
            }
        });
        offensiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport(3);
            }
        });
        nudityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport(2);
            }
        });
        spammerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport(4);
            }
        });
        scammerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport(5);
            }
        });
        illegalActView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReport(6);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu(itemContainer, menuContainer);
            }
        });

        // Profiles cannot be reported as offensive, and mixers and comments cannot be reported as
        // underage. For the latter two, the nudity row is also moved to sit directly after the
        // offensive row.
        switch (reportType) {
            case "PROFILE":
                titleView.setText("Report User");
                offensiveView.setVisibility(View.GONE);
                break;
            case "MIXER":
                titleView.setText("Report Mixer");
                underageView.setVisibility(View.GONE);
                // The row is removed first and count is read afterwards, so indexes refer to the
                // shortened list. Example: if offensive sits at index 2 of 5 remaining rows,
                // nudity is reinserted at index 3. If offensive is the last row (i + 1 == count),
                // nudity is appended instead.
                itemContainer.removeView(nudityView);
                int count = itemContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    if (itemContainer.getChildAt(i).equals(offensiveView)) {
                        if (i + 1 < count)
                            itemContainer.addView(nudityView, i + 1);
                        else
                            itemContainer.addView(nudityView);
                        break;
                    }
                }
                break;
            case "MIXER_COMMENT":
                titleView.setText("Report Comment");
                underageView.setVisibility(View.GONE);
                // Same reordering as the MIXER case; both blocks must change together if the row
                // order in the layout changes.
                itemContainer.removeView(nudityView);
                count = itemContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    if (itemContainer.getChildAt(i).equals(offensiveView)) {
                        if (i + 1 < count)
                            itemContainer.addView(nudityView, i + 1);
                        else
                            itemContainer.addView(nudityView);
                        break;
                    }
                }
                break;
        }

        itemContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_slide_up));
        menuContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_fade_in));

        return rootView;
    }

    /**
     * Called only after a report request has been sent. The callback runs before the try block, so
     * it still fires even if building or showing the dialog throws.
     */
    final void showReportedDialog() {
        if (reportedCallback != null) {
            reportedCallback.run();
        }
        try {
            final GlobalDialogs dialogs = GlobalDialogs.getInstance();
            // The dismissal timer starts when the dialog is actually shown, not when it is built,
            // so it stays on screen for the full 1000 ms.
            MaterialDialog.OnShowListener onShowListener = new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    handler.postDelayed(dismissRunnable, 1000);
                }
            };
            // Any dialog already held by GlobalDialogs is closed first, because the shared field
            // is overwritten on the next step and an earlier dialog would otherwise be left open.
            dialogs.dismissDialog();
            // Not cancelable and not closed by outside touches, so it goes away only through
            // dismissRunnable or another GlobalDialogs dismissal.
            dialogs.dialog = new MaterialDialog.Builder(activity)
                    .content("Reported")
                    .contentColorRes(R.color.text_gray)
                    .backgroundColorRes(R.color.white)
                    .showListener(onShowListener)
                    .contentGravity(GravityEnum.CENTER)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
            try {
                // A failure to show is only logged, so hideMenu on the following line still runs.
                if (dialogs.dialog != null && !dialogs.dialog.isShowing()) {
                    dialogs.dialog.show();
                }
            } catch (Exception me) {
                me.printStackTrace();
            }
            hideMenu(itemContainer, menuContainer);
        } catch (Exception e) {
            // On any other failure the shared dialog is dismissed and hideMenu is skipped, so the
            // menu stays open.
            e.printStackTrace();
            GlobalDialogs.getInstance().dismissDialog();
        }
    }

    // Sends a report for the current profile, mixer or comment with the given category
    private void sendReport(int category) {
        // A missing or blank id only closes the menu. With a valid id the request is sent and the
        // "Reported" dialog follows as soon as sendRequest returns. No response is inspected here,
        // so the dialog does not depend on what the server answers.
        switch (reportType) {
            case "PROFILE":
                if (userId != null && !userId.trim().isEmpty()) {
                    CloverApiBaseClient client = new CloverAPI(activity);
                    // TreeMap keeps the parameters in sorted key order.
                    Map<String, Object> params = new TreeMap<>();
                    params.put("user_id", userId);
                    // The profile endpoint takes the category under "category", while both mixer
                    // endpoints use "category_id"; keep each key with its endpoint.
                    params.put("category", category);
                    client.sendRequest("profile/report", "POST", "User", params, null);
                    showReportedDialog();
                }
                else {
                    hideMenu(itemContainer, menuContainer);
                }
                break;
            case "MIXER":
                if (mixerId != null && !mixerId.trim().isEmpty()) {
                    CloverApiBaseClient client = new CloverAPI(activity);
                    Map<String, Object> params = new TreeMap<>();
                    params.put("mixer_id", mixerId);
                    params.put("category_id", category);
                    client.sendRequest("mixer/report", "POST", "User", params, null);
                    showReportedDialog();
                }
                else {
                    hideMenu(itemContainer, menuContainer);
                }
                break;
            case "MIXER_COMMENT":
                if (commentId != null && !commentId.trim().isEmpty()) {
                    CloverApiBaseClient client = new CloverAPI(activity);
                    Map<String, Object> params = new TreeMap<>();
                    params.put("comment_id", commentId);
                    params.put("category_id", category);
                    client.sendRequest("mixer/report_comment", "POST", "User", params, null);
                    showReportedDialog();
                }
                else {
                    hideMenu(itemContainer, menuContainer);
                }
                break;
        }
    }
}
