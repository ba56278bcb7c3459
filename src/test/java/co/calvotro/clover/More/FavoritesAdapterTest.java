package co.calvotro.clover.More;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Favorites list: removing the last favorite through its menu leaves the empty-state row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class FavoritesAdapterTest {

    @Test
    public void removingTheLastFavoriteKeepsTheEmptyRowCounted() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.home_container);
        host.setContentView(container);
        List<ActivityUser> users = new ArrayList<>();
        ActivityUser user = new ActivityUser();
        users.add(user);
        FavoritesAdapter adapter = new FavoritesAdapter(host, users, 0);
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

        // The row's menu button opens the menu for its user (the row itself needs the hidden photo
        // loader to be bound, so the menu is opened as the button does).
        Method showMenu = FavoritesAdapter.class.getDeclaredMethod("showMenu", ActivityUser.class, int.class);
        showMenu.setAccessible(true);
        showMenu.invoke(adapter, user, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The menu's remove tells the list once it has asked the server (the request itself needs the hidden
        // server address), so the menu's callback is told as remove tells it.
        Fragment menu = host.getSupportFragmentManager().getFragments().get(0);
        Field callback = menu.getClass().getDeclaredField("callback");
        callback.setAccessible(true);
        ((BaseCallback) callback.get(menu)).onComplete();

        assertEquals(0, users.size());
        assertEquals(adapter.getItemCount(), shown[0]);
    }
}
