package co.calvotro.clover.Mixers.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import co.calvotro.clover.CustomViews.CustomBackButtonEditText;
import co.calvotro.clover.Mixers.MixerSearchAdapter;
import co.calvotro.clover.ModelClasses.MixerSearchItem;

/** Mixer search: a late answer for an earlier keyword leaves the results for the text now typed alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class MixerFragmentTest {

    @Test
    public void aLateAnswerForAnEarlierKeywordIsDropped() {
        Context context = RuntimeEnvironment.getApplication();
        MixerFragment fragment = new MixerFragment();
        // The fragment is never attached, so each field the search path uses is filled by hand.
        fragment.searchEditText = new CustomBackButtonEditText(context);
        fragment.searchProgressBar = new ProgressBar(context);
        fragment.searchItems = new ArrayList<>();
        fragment.searchAdapter = new MixerSearchAdapter(context, fragment.searchItems);
        // The callback keeps the keyword "RO" it was made for. Once the field reads "ROCK", its
        // answer is out of date.
        MixerFragment.MixerSearchCallback earlier = fragment.new MixerSearchCallback("RO");
        fragment.searchEditText.setText("ROCK");

        List<MixerSearchItem> answer = new ArrayList<>();
        answer.add(new MixerSearchItem(null));
        earlier.onResult(answer, false);

        // The late answer adds nothing to the list shown.
        assertEquals(0, fragment.searchItems.size());
        // The late answer is also not cached under "ROCK", so a later lookup for that text cannot
        // return it.
        assertNull(fragment.searchCache.get("ROCK"));
    }
}
