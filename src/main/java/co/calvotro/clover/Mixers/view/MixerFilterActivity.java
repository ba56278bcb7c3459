/*
 * Lets the user pick a mixer sort order (0 recent, 1 trending, 2 comments, 3 attendees) and a
 * location scope (0 everywhere, 1 near me). onCreate reads the starting codes from the launching
 * intent, copies them into the selected fields, checks the matching boxes and attaches listener
 * classes $1 to $7. Those listeners write the package-private fields directly. On close or back,
 * the selection goes back to the caller only when it differs from the start.
 */
package co.calvotro.clover.Mixers.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;

public class MixerFilterActivity extends BaseSessionActivity {

    private ImageButton closeButton;
    CheckBox trendingCheckBox;
    CheckBox attendeesCheckBox;
    CheckBox commentsCheckBox;
    CheckBox recentCheckBox;
    CheckBox everywhereCheckBox;
    CheckBox nearMeCheckBox;
    /**
     * Values the screen opened with, kept fixed and compared on exit to decide whether a result is
     * returned.
     */
    int initialOrder;
    int initialLocation;
    /**
     * The current choice, changed by the row listeners and read by $1 and onBackPressed.
     */
    int selectedOrder;
    int selectedLocation;
    RelativeLayout trendingRow;
    RelativeLayout attendeeRow;
    RelativeLayout commentsRow;
    RelativeLayout recentRow;
    RelativeLayout everywhereRow;
    RelativeLayout nearMeRow;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If recoverAppNow returns true, onCreate stops before the layout is set. No views or
        // listeners are bound in that case.
        if (this.recoverAppNow()) {
            return;
        }

        this.setContentView(R.layout.activity_mixer_filter);

        // Without extras the screen opens on order 1 (trending) and location 0 (everywhere).
        this.initialOrder = this.getIntent().getIntExtra("order", 1);
        this.initialLocation = this.getIntent().getIntExtra("location", 0);
        this.selectedOrder = this.initialOrder;
        this.selectedLocation = this.initialLocation;

        // Bind
        this.closeButton = this.findViewById(R.id.ib_close);

        this.trendingRow = this.findViewById(R.id.trending_row);
        this.attendeeRow = this.findViewById(R.id.attendee_row);
        this.commentsRow = this.findViewById(R.id.comments_row);
        this.recentRow = this.findViewById(R.id.recent_row);
        this.everywhereRow = this.findViewById(R.id.everywhere_row);
        this.nearMeRow = this.findViewById(R.id.near_me_row);

        this.trendingCheckBox = this.findViewById(R.id.checkbox_trending);
        this.attendeesCheckBox = this.findViewById(R.id.checkbox_attendees);
        this.commentsCheckBox = this.findViewById(R.id.checkbox_comments);
        this.recentCheckBox = this.findViewById(R.id.checkbox_recent);
        this.everywhereCheckBox = this.findViewById(R.id.checkbox_everywhere);
        this.nearMeCheckBox = this.findViewById(R.id.checkbox_near_me);

        // Setup UI
        this.resetOrderChecks();
        // Every box starts unchecked so only the one matching the initial code ends up checked.
        this.everywhereCheckBox.setChecked(false);
        this.nearMeCheckBox.setChecked(false);
        // An order code outside 0 to 3 leaves all order boxes unchecked. selectedOrder keeps that
        // code until a row is tapped.
        switch (this.initialOrder) {
            case 0:
                this.recentCheckBox.setChecked(true);
                break;
            case 1:
                this.trendingCheckBox.setChecked(true);
                break;
            case 2:
                this.commentsCheckBox.setChecked(true);
                break;
            case 3:
                this.attendeesCheckBox.setChecked(true);
                break;
            default:
                break;
        }

        // A location code other than 0 or 1 likewise leaves both location boxes unchecked.
        switch (this.initialLocation) {
            case 0:
                this.everywhereCheckBox.setChecked(true);
                break;
            case 1:
                this.nearMeCheckBox.setChecked(true);
                break;
            default:
                break;
        }

        // Listeners
        this.closeButton.setOnClickListener(new MixerFilterActivity$1(this));
        // Listeners go on the rows; each one resets its group before checking its own box.
        this.trendingRow.setOnClickListener(new MixerFilterActivity$2(this));
        this.attendeeRow.setOnClickListener(new MixerFilterActivity$3(this));
        this.commentsRow.setOnClickListener(new MixerFilterActivity$4(this));
        this.recentRow.setOnClickListener(new MixerFilterActivity$5(this));
        this.everywhereRow.setOnClickListener(new MixerFilterActivity$6(this));
        this.nearMeRow.setOnClickListener(new MixerFilterActivity$7(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is tracked only when no recovery is pending, the same case in which onCreate
        // built the views.
        if (!shouldRecoverApp()) {
            AnalyticTracker.trackScreen("mixers/filter");
        }
    }

    /**
     * Back ends the screen through finish() without calling super. It uses the same result rule as
     * the close button.
     */
    @Override
    public void onBackPressed() {
        // Opened with location 0, tapping near me gives selectedLocation 1. That differs, so
        // RESULT_OK carries order and location.
        final boolean changedSettings = (this.selectedOrder != this.initialOrder || this.selectedLocation != this.initialLocation);

        if (changedSettings) {
            final Intent intent = new Intent();
            intent.putExtra("order", this.selectedOrder);
            intent.putExtra("location", this.selectedLocation);
            this.setResult(Activity.RESULT_OK, intent);
        }

        // With nothing changed no result is set, so the caller gets the default RESULT_CANCELED
        // with no data.
        this.finish();
    }

    /**
     * Unchecks all sort order check boxes.
     */
    public final void resetOrderChecks() {
        // Called in onCreate and by each order row listener just before it checks its own box.
        this.trendingCheckBox.setChecked(false);
        this.attendeesCheckBox.setChecked(false);
        this.commentsCheckBox.setChecked(false);
        this.recentCheckBox.setChecked(false);
    }
}
