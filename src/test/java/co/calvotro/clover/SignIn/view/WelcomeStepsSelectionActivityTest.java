package co.calvotro.clover.SignIn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.R;

/** Welcome steps: one profile detail is picked from a list and handed back to the sign-up step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class WelcomeStepsSelectionActivityTest {

    private static ArrayList<ProfileDetailObject> options() {
        ArrayList<ProfileDetailObject> items = new ArrayList<>();
        // Rows are checked by key, so each option needs a distinct key.
        items.add(new ProfileDetailObject("1", "Man"));
        items.add(new ProfileDetailObject("2", "Woman"));
        return items;
    }

    private static WelcomeStepsSelectionActivity open(int type, ArrayList<ProfileDetailObject> chosen) {
        Intent intent = new Intent()
                .putExtra("type", type)
                .putParcelableArrayListExtra("data_intent", options())
                .putParcelableArrayListExtra("selections", chosen);
        return Robolectric.buildActivity(WelcomeStepsSelectionActivity.class, intent).setup().get();
    }

    private static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A detached RecyclerView makes no rows until measured and laid out; otherwise the holder
        // below is null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<ProfileDetailObject> returned(ShadowActivity shadow) {
        // The double cast is needed because the extra comes back as a list of Parcelable.
        return (List<ProfileDetailObject>) (List<?>) shadow.getResultIntent().getParcelableArrayListExtra("data_intent");
    }

    @Test
    public void pickingAGenderReturnsItToTheSignUpStep() {
        // Type 10 is the gender list, where one tap picks and returns.
        WelcomeStepsSelectionActivity activity = open(10, new ArrayList<>());
        assertEquals("GENDER", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Position 1 is "Woman", whose key is "2".
        tapRow(activity, 1);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The type goes back with the result so the sign-up step knows which detail came back.
        assertEquals(10, shadow.getResultIntent().getIntExtra("type", 0));
        List<ProfileDetailObject> picked = returned(shadow);
        assertEquals(1, picked.size());
        assertEquals("2", picked.get(0).getKey());
    }

    @Test
    public void tappingTheChosenIntentionAgainClearsIt() {
        ArrayList<ProfileDetailObject> chosen = new ArrayList<>();
        chosen.add(new ProfileDetailObject("1", "Man"));
        // Type 2 with "Man" already chosen, so tapping row 0 deselects it.
        WelcomeStepsSelectionActivity activity = open(2, chosen);

        tapRow(activity, 0);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Still RESULT_OK, but with an empty list rather than no list.
        assertTrue(returned(shadow).isEmpty());
    }

    @Test
    public void closingWithoutAChoiceReturnsNothing() {
        WelcomeStepsSelectionActivity activity = open(10, new ArrayList<>());

        activity.findViewById(R.id.ib_close).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Closing sets no result intent at all.
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aStepWithoutATypeClosesAtOnce() {
        // Type 0 has no list, so the activity finishes during setup.
        WelcomeStepsSelectionActivity activity = open(0, new ArrayList<>());
        assertTrue(activity.isFinishing());
    }
}
