package co.calvotro.clover.More;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.ModelClasses.ActivityUser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Passed list: removing the last passed user leaves the empty-state row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // CloverApp stops in its hidden strings (README)
public class PassedAdapterTest {

    @Test
    public void removingTheLastUserKeepsTheEmptyRowCounted() {
        List<ActivityUser> users = new ArrayList<>();
        ActivityUser user = new ActivityUser();
        user.setUserId("42");
        users.add(user);
        PassedAdapter adapter = new PassedAdapter(RuntimeEnvironment.getApplication(), users);
        // The rows the list shows, as the list learns them from the adapter's notifications.
        int[] shown = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                shown[0] -= itemCount;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                shown[0] += itemCount;
            }
        });

        adapter.removeUser("42", 0);

        assertEquals(0, users.size());
        assertEquals(adapter.getItemCount(), shown[0]);
    }
}
