/*
 * Lets the user pick values for one profile attribute from a list of choices passed in the
 * launching intent, and hands the edited picks back to the caller only if they changed. onCreate
 * reads the attribute code, the full choice list and the current picks, and keeps two separate
 * copies of the picks: one as a fixed baseline and one as a working list given to the adapter. It
 * also scrolls to the first current pick and sets a title from the code. Both the close button and
 * back go through saveAndFinish, which compares the two copies.
 */
package co.calvotro.clover.SignIn.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.R;
import co.calvotro.clover.SignIn.WelcomeStepsSelectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class WelcomeStepsSelectionActivity extends AppCompatActivity {

    /**
     * Attribute code from the "type" extra; it must be above zero, and it picks the title and is
     * passed to the adapter and back in the result.
     */
    private int type;
    private RecyclerView recyclerView;
    private TextView titleView;

    private ImageButton closeButton;

    private WelcomeStepsSelectionAdapter adapter;
    private List<ProfileDetailObject> allItems, selections;
    /**
     * Baseline for saveAndFinish; List.equals compares it to selections element by element using
     * each element's equals.
     */
    private List<ProfileDetailObject> originalSelections;
    /**
     * Index in allItems of the first original pick's key, or -1 when there are no picks or no key
     * matches.
     */
    private int initialPosition = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_steps_selection);

        type = getIntent().getIntExtra("type", 0);
        allItems = getIntent().getParcelableArrayListExtra("data_intent");

        // With no valid code or no choices there is nothing to show, so the screen closes; the
        // return keeps the rest of onCreate from running.
        if (type <= 0 || allItems == null || allItems.isEmpty()) {
            finish();
            return;
        } else {
            originalSelections = new ArrayList<>();
            selections = new ArrayList<>();
            List<ProfileDetailObject> existingSelections = getIntent().getParcelableArrayListExtra("selections");
            for (int i = 0, s = existingSelections.size(); i < s; i++) {
                ProfileDetailObject selection = existingSelections.get(i);
                // New objects are built from key and value for each list, so changes to objects in
                // selections do not reach the baseline.
                originalSelections.add(new ProfileDetailObject(selection.getKey(), selection.getValue()));
                selections.add(new ProfileDetailObject(selection.getKey(), selection.getValue()));
            }

            if (!originalSelections.isEmpty()) {
                ProfileDetailObject  initialChoice = originalSelections.get(0);
                // Matches by key only, stopping at the first hit: if the first pick's key equals
                // the key at index 7, the list opens scrolled to row 7.
                for (int i = 0, s = allItems.size(); i < s; i ++) {
                    if (allItems.get(i).getKey().equals(initialChoice.getKey())) {
                        initialPosition = i;
                        break;
                    }
                }
            }
        }

        adapter = new WelcomeStepsSelectionAdapter(this, type, selections, allItems);

        titleView = findViewById(R.id.tv_title);

        closeButton = findViewById(R.id.ib_close);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (initialPosition >= 0) {
            recyclerView.scrollToPosition(initialPosition);
        }


        // Codes not listed keep the layout's own title; codes 12 and 20 both show "ETHNICITY".
        switch (type) {
            case 2:
                titleView.setText("INTENTION"); break;
            case 3:
                titleView.setText("ORIENTATION"); break;
            case 12:
                titleView.setText("ETHNICITY"); break;
            case 10:
                titleView.setText("GENDER"); break;
            case 21:
                titleView.setText("OCCUPATION"); break;
            case 11:
                titleView.setText("HEIGHT"); break;
            case 20:
                titleView.setText("ETHNICITY"); break;
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no change, the screen closes without setting a result, so the caller gets
                // the default cancelled result.
                if (!saveAndFinish())
                    finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!saveAndFinish())
            super.onBackPressed();
    }

    /**
     * Returns true only when it set RESULT_OK and finished; on false the caller must close the
     * screen itself. The cast holds because selections is always created as an ArrayList in
     * onCreate.
     */
    final boolean saveAndFinish() {
        // Return back selection if value changed
        if(!selections.equals(originalSelections)) {
            Intent intent = new Intent();
            intent.putExtra("type", type);
            intent.putParcelableArrayListExtra("data_intent", (ArrayList<? extends Parcelable>) selections);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return false;

    }

}
