package co.calvotro.clover.Dates.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.DODEvent;
import co.calvotro.clover.ModelClasses.DODModelOther;
import co.calvotro.clover.ModelClasses.DODObject;
import co.calvotro.clover.ModelClasses.DODPlace;
import co.calvotro.clover.ModelClasses.DatesPlace;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Suggests a place and a time for an on-demand date. The date comes from where the screen was
 * opened: "date_from" 0 (available list, a new date with the user at "date_pos_from_list"), 1 and
 * 2 (pending and confirmed lists) or 12 and 14 (another user's profile, with "date_exists"). The
 * place is picked in DatesSuggestPlaceActivity, the time with the date and time pickers, and the
 * suggestion is posted to ondemand/set_date; RESULT_OK tells the caller to refresh.
 */
public class DatesSuggestActivity extends BaseSessionActivity {

    /**
     * Request code for DatesSuggestPlaceActivity; results with any other code are ignored.
     */
    private static final int REQUEST_PLACE = 203;

    private TextView placeText;
    private TextView timeText;
    private Button suggestButton;
    private View progressLayout;

    private int dateSource;
    private int datePosition;
    private boolean dateExists;
    private String dateId = "";
    private String userId = "";
    /**
     * The place as a JSON string with "name" and maybe "address"; empty until a place is loaded or
     * chosen.
     */
    private String placeJson = "";
    /**
     * Seconds since the epoch; 0 means no time has been chosen yet.
     */
    private long eventTime;
    private boolean sending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dates_suggest);
        Intent intent = getIntent();
        // -1 when the extra is absent. loadDate then finds no date and leaves the ids empty.
        dateSource = intent.getIntExtra("date_from", -1);
        datePosition = intent.getIntExtra("date_pos_from_list", -1);
        dateExists = intent.getBooleanExtra("date_exists", false);
        loadDate(intent);

        ImageButton closeButton = findViewById(R.id.ib_close);
        placeText = findViewById(R.id.tv_place);
        timeText = findViewById(R.id.tv_time);
        suggestButton = findViewById(R.id.btn_suggest);
        progressLayout = findViewById(R.id.layout_progress);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        placeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent placeIntent = new Intent(DatesSuggestActivity.this, DatesSuggestPlaceActivity.class);
                placeIntent.putExtra("date_from", dateSource);
                placeIntent.putExtra("date_pos_from_list", datePosition);
                placeIntent.putExtra("date_exists", dateExists);
                startActivityForResult(placeIntent, REQUEST_PLACE);
            }
        });
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate();
            }
        });
        suggestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSuggestion();
            }
        });
        updateViews();
    }

    // Reads the date being changed, or the other user of a new date, from the list it came from.
    private void loadDate(Intent intent) {
        DODEvent event = null;
        // List positions are read only when non-negative. A profile date (12 or 14) is read only
        // when one already exists.
        if (dateSource == 1 && datePosition >= 0) {
            event = DODObject.getPending().getDate(datePosition);
        } else if (dateSource == 2 && datePosition >= 0) {
            event = DODObject.getConfirmed().getDate(datePosition);
        } else if ((dateSource == 12 || dateSource == 14) && dateExists) {
            event = DODModelOther.getInstance().getDate();
        }
        // Null fields become empty strings, so the later trim and isEmpty calls never see null.
        if (event != null) {
            dateId = event.getId() == null ? "" : event.getId();
            placeJson = event.getEvent_place() == null ? "" : event.getEvent_place();
            eventTime = event.getEvent_time();
            if (event.getUser() != null && event.getUser().getId() != null) {
                userId = event.getUser().getId();
            }
        } else if (dateSource == 0) {
            String id = intent.getStringExtra("date_user_id");
            if (id == null && datePosition >= 0 && DODObject.getAvailable().getUser(datePosition) != null) {
                id = DODObject.getAvailable().getUser(datePosition).getId();
            }
            userId = id == null ? "" : id;
        } else if (dateSource == 12 || dateSource == 14) {
            if (DODModelOther.getInstance().getUser() != null && DODModelOther.getInstance().getUser().getUserId() != null) {
                userId = DODModelOther.getInstance().getUser().getUserId();
            }
        }
    }

    private void pickDate() {
        final Calendar calendar = Calendar.getInstance();
        if (eventTime > 0) {
            // eventTime is in seconds, so it is multiplied by 1000 for Calendar; 1700000000
            // becomes 1700000000000 ms.
            calendar.setTimeInMillis(eventTime * 1000L);
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only the day changes here; the current hour and minute are kept and seed the
                // time picker.
                calendar.set(year, month, dayOfMonth);
                // The false argument asks for a 12-hour clock.
                new TimePickerDialog(DatesSuggestActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Seconds are zeroed here. The milliseconds are not, but the division by
                        // 1000 drops them.
                        calendar.set(Calendar.SECOND, 0);
                        eventTime = calendar.getTimeInMillis() / 1000L;
                        updateViews();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PLACE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // For a custom place, the first selected entry of the shared custom list is used.
        // Otherwise the chosen place arrives as JSON.
        if (data.getBooleanExtra("is_custom_place_chosen", false)) {
            for (DatesPlace place : DODPlace.getCustomPlaceInstance().getPlaces()) {
                if (place.isSelected() == 1) {
                    placeJson = placeJson(place);
                    break;
                }
            }
        } else if (data.getStringExtra("new_place_json") != null) {
            placeJson = data.getStringExtra("new_place_json");
        }
        updateViews();
    }

    // The place as the server stores it: its name and address.
    private static String placeJson(DatesPlace place) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("name", place.getName());
            // A blank address is left out, as AddCustomPlaceActivity does.
            if (place.getAddress() != null && !place.getAddress().trim().isEmpty()) {
                obj.put("address", place.getAddress());
            }
            return obj.toString();
        } catch (JSONException e) {
            // An empty string gives no place name, so the suggest button stays disabled.
            return "";
        }
    }

    private static String placeName(String json) {
        if (json == null || json.trim().isEmpty()) {
            return "";
        }
        try {
            // JSON that is malformed or has no name counts as no place.
            return new JSONObject(json).optString("name", "");
        } catch (JSONException e) {
            return "";
        }
    }

    private void updateViews() {
        placeText.setText(placeName(placeJson));
        timeText.setText(eventTime > 0 ? Utilities.formatDateTime(eventTime) : "");
        // Sending needs a named place and a time, and is blocked while a request is out.
        boolean ready = !sending && !placeName(placeJson).isEmpty() && eventTime > 0;
        suggestButton.setEnabled(ready);
        progressLayout.setVisibility(sending ? View.VISIBLE : View.GONE);
    }

    private void sendSuggestion() {
        if (sending) {
            return;
        }
        TreeMap<String, Object> params = new TreeMap<>();
        // An existing date is changed by its id; otherwise a new one is made for the other user,
        // with user_id sent even when empty.
        if (!dateId.trim().isEmpty()) {
            params.put("id", dateId);
        } else {
            params.put("user_id", userId);
        }
        params.put("event_place", placeJson);
        // Sent as seconds, the unit the time is kept in.
        params.put("event_time", eventTime);
        // Set before the request, so a second tap returns at once and the button shows as
        // disabled.
        sending = true;
        updateViews();
        CloverApiBaseClient client = new CloverAPI(this);
        client.sendRequest("ondemand/set_date", "POST", "User", params, new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                // If the screen is finishing, the response is dropped without touching the views
                // or the result.
                if (isFinishing()) {
                    return;
                }
                // Cleared before the outcome is handled, so the user can try again after an error.
                sending = false;
                updateViews();
                ApiResponse.handleVoidResponse(DatesSuggestActivity.this, response, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // RESULT_OK tells the caller to refresh its dates.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Object data, int error, String message) {
                        GlobalDialogs.getInstance().showErrorCodeMessage(DatesSuggestActivity.this, error, message, true);
                    }
                });
            }
        });
    }
}
