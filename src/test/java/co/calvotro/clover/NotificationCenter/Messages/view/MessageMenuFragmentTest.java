package co.calvotro.clover.NotificationCenter.Messages.view;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import co.calvotro.clover.R;

/** Conversation row menu: a system conversation, flagged by MessageAdapter, offers no Block or Report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class MessageMenuFragmentTest {

    @Test
    public void aSystemConversationIsOfferedNoBlockOrReport() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // MessageAdapter's keys are hidden strings; the menu reads the flag by its type.
        Bundle arguments = new Bundle();
        arguments.putString("conversation", "c-1");
        // The flag must be true for the menu to hide Block and Report.
        arguments.putBoolean("system", true);
        arguments.putInt("position", 0);
        MessageMenuFragment menu = new MessageMenuFragment();
        menu.setArguments(arguments);

        // commitNow builds the view at once, so visibility is settled before the checks.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();

        // Checks GONE, so a merely INVISIBLE option would fail.
        assertEquals(View.GONE, menu.getView().findViewById(R.id.menu_block).getVisibility());
        assertEquals(View.GONE, menu.getView().findViewById(R.id.menu_report).getVisibility());
    }
}
