package co.calvotro.clover.Mixers.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBar drag callback; dragging is allowed only when the fragment shows a banner.
 */
class MixerDetailFragment$4 extends AppBarLayout.Behavior.DragCallback {
    final MixerDetailFragment fragment;

    MixerDetailFragment$4(MixerDetailFragment this$0) {
        this.fragment = this$0;
    }

    public final boolean canDrag(AppBarLayout appBarLayout) {
        return this.fragment.hasBanner;
    }
}
