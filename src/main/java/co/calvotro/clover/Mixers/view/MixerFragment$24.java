/*
 * Global layout listener that sizes the search list to the window's visible height, which shrinks
 * when the keyboard opens. It measures into the shared bounds rect and keeps the last height in
 * lastSelectedIndex. It changes the layout only when that height differs, creating
 * match-parent-wide params (-1) the first time and reusing them afterwards.
 */
package co.calvotro.clover.Mixers.view;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class MixerFragment$24 implements ViewTreeObserver.OnGlobalLayoutListener {
    final MixerFragment fragment;

    MixerFragment$24(MixerFragment fragment) {
        this.fragment = fragment;
    }

    // Keeps the search list as tall as the visible window area, e.g. when the keyboard opens
    @Override
    public void onGlobalLayout() {
        this.fragment.rootView.getWindowVisibleDisplayFrame(this.fragment.bounds);
        int height = this.fragment.bounds.height();
        // Without this check, setting the layout params would trigger another layout pass and call
        // this listener again on every pass.
        if (height != this.fragment.lastSelectedIndex) {
            this.fragment.lastSelectedIndex = height;
            if (this.fragment.searchContainerParams == null) {
                this.fragment.searchContainerParams = new RelativeLayout.LayoutParams(-1, height);
            } else {
                this.fragment.searchContainerParams.height = height;
            }
            this.fragment.searchRecyclerView.setLayoutParams(this.fragment.searchContainerParams);
        }
    }
}
