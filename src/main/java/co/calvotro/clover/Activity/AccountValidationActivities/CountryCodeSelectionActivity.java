/*
 * Shows the country code entries from a string array resource and returns the one the user picks
 * to the calling screen. onCreate builds the adapter from the array and registers a callback that
 * puts the picked code and name into a result intent with RESULT_OK, then finishes. It then
 * highlights the entry matching the incoming "country_code" extra. Leaving through the close
 * button finishes without setting any result.
 */
package co.calvotro.clover.Activity.AccountValidationActivities;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Adapters.CountryCodeAdapter;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Selecting country code activity
 */
public class CountryCodeSelectionActivity extends BaseSessionActivity {

    private RecyclerView recyclerView;
    private CountryCodeAdapter countryAdapter;
    /**
     * Each entry holds the code before its first comma; selectCurrentCountry compares only that
     * leading part against countryCode.
     */
    private ArrayList<String> countryCodes;
    private String countryCode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (recoverAppNow()) return;

        setContentView(R.layout.activity_account_validation_country_code);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // May be null when the caller has not picked a country yet; selectCurrentCountry then
        // selects nothing.
        countryCode = getIntent().getStringExtra("country_code");

        String[] codes = getResources().getStringArray(R.array.CountryCodes);
        countryCodes = new ArrayList<>();
        countryCodes.addAll(Arrays.asList(codes));

        countryAdapter = new CountryCodeAdapter(this, countryCodes);
        countryAdapter.setOnItemCheckedListener(new BaseParamCallback<String[]>() {
            @Override
            public void onResult(String[] result) {
                Intent data = new Intent();
                // The adapter supplies the pair, with result[0] as the code and result[1] as the
                // name; the caller reads both extras under these keys.
                data.putExtra("country_code", result[0]);
                data.putExtra("country_name", result[1]);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(countryAdapter);

        // Must run after countryCodes and countryAdapter are built above, because it reads both.
        selectCurrentCountry();

        findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Select current set country on country adapter
     */
    private void selectCurrentCountry() {

        // A null or blank incoming code leaves the list with no selected row.
        if (countryCode == null || countryCode.trim().isEmpty()) {
            return;
        }

        for (int i = 0; i < countryCodes.size(); i++) {
            // For an entry such as "44,Name", split gives "44", which must equal countryCode
            // exactly; the loop stops at the first match, so later duplicates are never selected.
            String code = countryCodes.get(i).split(",")[0];
            if (countryCode.equals(code)) {
                countryAdapter.setSelectedPosition(i);
                countryAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
