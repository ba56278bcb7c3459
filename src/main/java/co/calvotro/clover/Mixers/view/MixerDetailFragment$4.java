/*
 * Drag callback for the mixer detail app bar that allows dragging only while the fragment's
 * hasBanner flag is set.
 */
package co.calvotro.clover.Mixers.view;

import com.google.android.material.appbar.AppBarLayout;

class MixerDetailFragment$4 extends AppBarLayout.Behavior.DragCallback {
    final MixerDetailFragment fragment;

    MixerDetailFragment$4(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean canDrag(AppBarLayout appBarLayout) {
        return this.fragment.hasBanner;
    }
}
