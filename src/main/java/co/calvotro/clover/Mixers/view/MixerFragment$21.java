/*
 * Touch interceptor on the search list. A press (action 0 is ACTION_DOWN) that lands on no child
 * view closes the search with the same steps as the cancel button. A press on a row is not
 * intercepted and reaches the row as usual.
 */
package co.calvotro.clover.Mixers.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;

class MixerFragment$21 implements RecyclerView.OnItemTouchListener {
    final MixerFragment fragment;

    MixerFragment$21(MixerFragment fragment) {
        this.fragment = fragment;
    }

    // A touch on an empty area of the list closes the search.
    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getAction() == 0 && rv.findChildViewUnder(e.getX(), e.getY()) == null) {
            this.fragment.dismissSearchKeyboard();
            this.fragment.searchPending = false;
            this.fragment.searchEditText.setText("");
            this.fragment.searchCancelButton.setVisibility(8);
            this.fragment.searchContainer.setVisibility(8);
            // Returning true claims the gesture, so the list neither scrolls nor clicks for it;
            // the rest of the gesture goes to onTouchEvent, which does nothing.
            return true;
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
