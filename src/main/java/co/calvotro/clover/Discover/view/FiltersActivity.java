package co.calvotro.clover.Discover.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.Filters;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

/**
 * The search filters of Discover (also opened from More and from the dates list). It loads the
 * saved filters; each row opens its picker: the age range in FiltersSelectionActivity, the search
 * location on the map, the school list, and the interest picker (premium only,
 * FiltersActivity$13). Save sends the filters and ends with RESULT_OK (FiltersActivity$24).
 */
public class FiltersActivity extends BaseSessionActivity {

    private ImageButton closeButton;
    private TextView saveButton;
    private View ageRow;
    private TextView ageText;
    private View locationRow;
    private View schoolRow;
    private View interestsRow;
    private TextView interestsText;
    private View progressLayout;
    private Filters filters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recoverAppNow returns true, the screen has no layout or listeners, so nothing below
        // may run.
        if (recoverAppNow()) {
            return;
        }
        setContentView(R.layout.activity_filters);
        closeButton = findViewById(R.id.ib_close);
        saveButton = findViewById(R.id.tv_save);
        ageRow = findViewById(R.id.row_age);
        ageText = findViewById(R.id.tv_age);
        locationRow = findViewById(R.id.row_location);
        schoolRow = findViewById(R.id.row_school);
        interestsRow = findViewById(R.id.row_interests);
        interestsText = findViewById(R.id.tv_interests);
        progressLayout = findViewById(R.id.layout_progress);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFilters();
            }
        });
        ageRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(FiltersActivity.this, FiltersSelectionActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 901);
            }
        });
        locationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(FiltersActivity.this, FiltersLocationMapActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 903);
            }
        });
        schoolRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(FiltersActivity.this, SchoolActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 802);
            }
        });
        interestsRow.setOnClickListener(new FiltersActivity$13(this));

        // The rows stay disabled until a load succeeds. After a failed load they remain disabled.
        setRowsEnabled(false);
        loadFilters();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 900 is read here, and only once filters exist, so a result after a failed
        // load is dropped.
        super.onActivityResult(requestCode, resultCode, data);
        // The interest picker hands its selection back as the one text extra of its result.
        if (requestCode == 900 && resultCode == RESULT_OK && data != null && data.getExtras() != null
                && filters != null) {
            Bundle extras = data.getExtras();
            // If several String extras arrived, the last one iterated would win.
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    filters.setSelectedInterests((String) extras.get(key));
                }
            }
            bindFilters();
        }
    }

    private void loadFilters() {
        setLoading(true);
        new CloverAPI(this).getLocationFilters(new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // A response that comes back after finish touches no views.
                if (isFinishing()) {
                    return;
                }
                ApiResponse.handle(FiltersActivity.this, response, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // filters must be set before setLoading(false), which enables Save only
                        // when filters is non-null.
                        filters = new Filters(json);
                        setLoading(false);
                        setRowsEnabled(true);
                        bindFilters();
                    }

                    @Override
                    public void onFailure(JSONObject json, int code, String message) {
                        setLoading(false);
                        showError(code, message);
                    }
                });
            }
        });
    }

    private void bindFilters() {
        // Shown as "min - max", e.g. "18 - 35".
        ageText.setText(filters.getMinValue() + " - " + filters.getMaxValue());
        interestsText.setText(filters.getSelectedInterests());
    }

    private void saveFilters() {
        // Save does nothing until a load has succeeded.
        if (filters == null) {
            return;
        }
        setLoading(true);
        new CloverAPI(this).updateLocationFilters(filters.toMap(), new FiltersActivity$24(this));
    }

    private void setRowsEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
        ageRow.setEnabled(enabled);
        locationRow.setEnabled(enabled);
        schoolRow.setEnabled(enabled);
        interestsRow.setEnabled(enabled);
    }

    private void setLoading(boolean loading) {
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Save is enabled only when nothing is loading and filters have loaded.
        saveButton.setEnabled(!loading && filters != null);
    }

    private void showError(int errorCode, String message) {
        // No dialog is shown on a finishing activity, where the window may already be gone.
        if (!isFinishing()) {
            GlobalDialogs.getInstance().showApiError(this, errorCode, message, true);
        }
    }

    /** The interest filter is for premium members; others get the premium page. */
    static void showAccessPrompt(FiltersActivity activity) {
        Utilities.openPremium(activity, "Filters");
    }

    /** No caller opens this screen as a step of a longer flow, so a save always ends it. */
    static boolean hasNextStep(FiltersActivity activity) {
        return false;
    }

    /**
     * Static ways to reach private state and methods from outside the class.
     */
    static Filters filtersOf(FiltersActivity activity) {
        return activity.filters;
    }

    static void callSetLoading(FiltersActivity activity, boolean loading) {
        activity.setLoading(loading);
    }

    static void callShowError(FiltersActivity activity, int errorCode, String message) {
        activity.showError(errorCode, message);
    }

    /** The step after a save; with none (see hasNextStep) the screen ends as after any save. */
    static void finishAfterSave(FiltersActivity activity) {
        // The caller sees RESULT_OK only after a save, never after close.
        activity.setResult(RESULT_OK);
        activity.finish();
    }
}
