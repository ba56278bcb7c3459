package co.calvotro.clover.party;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.R;

/** Party tab: opening the chat keyboard tells Home, which hides the tab bar while it is up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class PartyFragmentTest {

    @Test
    public void theChatKeyboardTellsItsListener() {
        List<Boolean> calls = new ArrayList<>();
        // A plain FragmentActivity hosts the fragment, so Home is not involved; the listener
        // stands in for it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PartyFragment fragment = new PartyFragment();
        fragment.setOnKeyboardOpenListener(calls::add);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View chat = fragment.getView().findViewById(R.id.et_chat);
        // In touch mode, requestFocus is refused by a view that is not focusable in touch mode.
        chat.setFocusableInTouchMode(true);
        chat.requestFocus();

        // Exactly one call, with true: gaining focus once tells the listener once.
        assertEquals(List.of(true), calls);
    }
}
