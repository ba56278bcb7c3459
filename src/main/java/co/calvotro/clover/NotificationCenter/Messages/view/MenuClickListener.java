/*
 * Opens the conversation menu. If the message input has focus, the soft keyboard is hidden and
 * focus is cleared. LaunchedMessageMenuFragment is then added over layout_container with the tag
 * "MessageRoom/Menu" and put on the back stack so a back press removes it. Unlike the media menu,
 * this runs at once, with no posting or pause.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

class MenuClickListener extends ClickListener {
    final LaunchedMessageActivity activity;

    MenuClickListener(LaunchedMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelayClick(View view) {
        if (activity.messageInput.isFocused()) {
            InputMethodManager imm1 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.hideSoftInputFromWindow(activity.messageInput.getWindowToken(), 0);
            activity.messageInput.clearFocus();
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null) {
            LaunchedMessageMenuFragment menuFrag = new LaunchedMessageMenuFragment();
            // A failed transaction, e.g. a commit after the activity saved its state, is only
            // printed and leaves no menu shown.
            try {
                fragmentManager
                        .beginTransaction()
                        .add(R.id.layout_container, menuFrag, "MessageRoom/Menu")
                        .addToBackStack(null)
                        .commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
