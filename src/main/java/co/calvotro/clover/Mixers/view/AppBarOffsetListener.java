/*
 * Shrinks three header containers together as the app bar collapses, using one scale factor taken
 * from the collapse offset. Each container pivots on its bottom edge. The pivot X of each later
 * container is moved left by the summed widths of the containers set before it, so if they sit
 * side by side all three scale toward one shared left point.
 */
package co.calvotro.clover.Mixers.view;

import com.google.android.material.appbar.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final MixerDetailActivity activity;
    
    AppBarOffsetListener(MixerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Scale goes from 1.0 when fully expanded to about 0.8 when fully collapsed. For example,
        // an offset of -150 with a total scroll range of 300 gives 1 - 0.5 * 0.2 = 0.9.
        float scale = 1.0F - (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() * 0.19999999F;
        activity.mixerButtonContainer.setPivotX(0f);
        activity.mixerButtonContainer.setPivotY(activity.mixerButtonContainer.getHeight());
        activity.mixerButtonContainer.setScaleX(scale);
        activity.mixerButtonContainer.setScaleY(scale);
        activity.attendeeContainer.setPivotX(-activity.mixerButtonContainer.getWidth());
        activity.attendeeContainer.setPivotY(activity.attendeeContainer.getHeight());
        activity.attendeeContainer.setScaleX(scale);
        activity.attendeeContainer.setScaleY(scale);
        activity.placeDateContainer.setPivotX(-activity.mixerButtonContainer.getWidth() - activity.attendeeContainer.getWidth());
        activity.placeDateContainer.setPivotY(activity.placeDateContainer.getHeight());
        activity.placeDateContainer.setScaleX(scale);
        activity.placeDateContainer.setScaleY(scale);
    }
}
