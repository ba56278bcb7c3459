package co.calvotro.clover.Dates.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.DODPlace;
import co.calvotro.clover.R;

/**
 * Adds a place of the user's own (a name and an optional address) to the custom places of the
 * date place list, selected, and returns RESULT_OK to DatesSuggestPlaceActivity (request 204).
 */
public class AddCustomPlaceActivity extends BaseSessionActivity {

    private EditText nameInput;
    private EditText addressInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dates_add_custom_place);
        nameInput = findViewById(R.id.et_place_name);
        addressInput = findViewById(R.id.et_place_address);
        findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_add_place).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPlace();
            }
        });
    }

    private void addPlace() {
        String name = nameInput.getText().toString().trim();
        // A place needs a name; an empty one keeps the screen open with focus on the name field.
        if (name.isEmpty()) {
            nameInput.requestFocus();
            return;
        }
        String address = addressInput.getText().toString().trim();
        try {
            JSONObject place = new JSONObject();
            place.put("name", name);
            // A blank address is left out rather than stored empty.
            if (!address.isEmpty()) {
                place.put("address", address);
            }
            place.put("isCustom", 1);
            place.put("selected", 1);
            // Clearing first leaves the new place as the only selected custom place, and the
            // caller takes the first selected one as the choice.
            DODPlace.getCustomPlaceInstance().clearSelectedPlaces();
            DODPlace.getCustomPlaceInstance().addPlaces(new JSONArray().put(place));
        } catch (JSONException e) {
            // On a JSON error the screen stays open with no result set.
            return;
        }
        setResult(RESULT_OK);
        finish();
    }
}
