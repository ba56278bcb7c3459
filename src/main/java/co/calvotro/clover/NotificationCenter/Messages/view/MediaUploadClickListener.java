/*
 * Opens the media upload menu as a fragment over the message screen. The work is posted to a
 * Handler on the calling thread's looper. If the message input has focus, the keyboard is hidden,
 * focus is cleared and the thread pauses briefly. MediaUploadMenuFragment is then added to
 * layout_container and put on the back stack, so a back press removes it.
 */
package co.calvotro.clover.NotificationCenter.Messages.view;

import android.content.Context;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

class MediaUploadClickListener extends ClickListener {
    final LaunchedMessageActivity activity;

    MediaUploadClickListener(LaunchedMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelayClick(View view) {
        new Handler().post(new Runnable() {
            public void run() {
                if (activity.messageInput.isFocused()) {
                    InputMethodManager imm2 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(activity.messageInput.getWindowToken(), 0);
                    activity.messageInput.clearFocus();
                    try {
                        // The 150 ms sleep blocks the Handler's thread before the fragment is
                        // added, and happens only when the keyboard was being hidden.
                        Thread.sleep(150);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    MediaUploadMenuFragment menuFrag = new MediaUploadMenuFragment();
                    // Any exception from the transaction, such as a commit after the activity
                    // saved its state, is printed and the menu does not open.
                    try {
                        fragmentManager
                                .beginTransaction()
                                .add(R.id.layout_container, menuFrag, "media upload")
                                .addToBackStack(null)
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
