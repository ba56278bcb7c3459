package co.calvotro.clover.Mixers.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.AppLocation;
import co.calvotro.clover.ModelClasses.CloverLocation;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Picks the place and the date and time of a mixer. It receives and returns the same three
 * extras: "mixer_address" (the place typed in), "mixer_location" (the AppLocation: the place picked
 * on MixerCreateLocationMapActivity, else as it came, or an empty one) and "mixer_date_time"
 * (seconds; 0 means no date). Done ends the screen with RESULT_OK (request code 304 of the create
 * and edit screens).
 */
public class MixerCreateDateLocationActivity extends BaseSessionActivity {

    EditText addressText;
    TextView dateText, locationText;
    AppLocation location;
    /**
     * Seconds since the epoch; 0 means no date has been chosen.
     */
    long dateTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixer_create_date_location);

        Intent intent = getIntent();
        location = intent.getParcelableExtra("mixer_location");
        // Never null from here on: showLocation and the Done result read it without a check.
        if (location == null) {
            location = new AppLocation();
        }
        dateTime = intent.getLongExtra("mixer_date_time", 0);

        addressText = findViewById(R.id.et_mixer_address);
        String address = intent.getStringExtra("mixer_address");
        addressText.setText(address != null ? address : "");

        locationText = findViewById(R.id.tv_mixer_location);
        showLocation();
        locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the map opens so a place left from an earlier pick is not taken
                // as this pick's result.
                Global.getInstance().mixerLocation = null;
                startActivityForResult(new Intent(MixerCreateDateLocationActivity.this, MixerCreateLocationMapActivity.class), 1);
            }
        });

        dateText = findViewById(R.id.tv_mixer_date_time);
        showDateTime();
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate();
            }
        });

        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        findViewById(R.id.post_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                // Trimmed, so an address of only spaces comes back as an empty string.
                result.putExtra("mixer_address", addressText.getText().toString().trim());
                result.putExtra("mixer_location", location);
                result.putExtra("mixer_date_time", dateTime);
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }

    /** The map screen leaves the confirmed place in Global and ends without a result code. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CloverLocation picked = Global.getInstance().mixerLocation;
        // resultCode is not checked; Global was cleared before the map opened, so null means no
        // place was confirmed and the previous location stays.
        if (requestCode == 1 && picked != null) {
            location = new AppLocation(picked.getCity(), picked.getState(), picked.getCountry(), picked.getLat(), picked.getLng(), 0);
            showLocation();
        }
    }

    void showLocation() {
        locationText.setText(LocationHelper.formatLocation(location.getCity(), location.getState_code(), location.getCountry_code()));
    }

    /** The date picker opens on the chosen date (today when none), then the time picker. */
    void pickDate() {
        final Calendar calendar = Calendar.getInstance();
        // Seconds to milliseconds: 1700000000 becomes 1700000000000.
        if (dateTime > 0) {
            calendar.setTimeInMillis(dateTime * 1000L);
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only the date changes here; the old time of day stays as the time picker's
                // starting value.
                calendar.set(year, month, dayOfMonth);
                new TimePickerDialog(MixerCreateDateLocationActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // The picked minute is kept whole; leftover milliseconds fall away in the
                        // division below.
                        calendar.set(Calendar.SECOND, 0);
                        // dateTime changes only when both pickers are confirmed; cancelling either
                        // keeps the previous value and text.
                        dateTime = calendar.getTimeInMillis() / 1000L;
                        showDateTime();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    void showDateTime() {
        // No date shows empty text rather than a formatted epoch.
        dateText.setText(dateTime > 0 ? Utilities.formatDateTime(dateTime) : "");
    }
}
