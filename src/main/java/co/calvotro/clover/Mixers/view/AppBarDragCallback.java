/*
 * Lets the app bar be dragged by touch only while the activity's bannerExpanded flag is true, read
 * afresh on every drag check.
 */
package co.calvotro.clover.Mixers.view;

import com.google.android.material.appbar.AppBarLayout;

class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
   final MixerDetailActivity activity;

   AppBarDragCallback(MixerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean canDrag(AppBarLayout appBarLayout) {
      return this.activity.bannerExpanded;
   }
}
