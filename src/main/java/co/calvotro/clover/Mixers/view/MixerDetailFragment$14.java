/*
 * Shrinks three header containers together as the app bar collapses. On each offset change it
 * works out one scale factor and applies it to the button, attendee and place/date containers.
 * Each container scales about its bottom edge, so it shrinks downward toward its baseline.
 */
package co.calvotro.clover.Mixers.view;

import com.google.android.material.appbar.AppBarLayout;

class MixerDetailFragment$14 implements AppBarLayout.OnOffsetChangedListener {
    final MixerDetailFragment owner;

    MixerDetailFragment$14(MixerDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Collapse progress is |offset| divided by the total scroll range, from 0 to 1, which maps
        // to a scale from 1 down to about 0.8. For example, offset -150 with a range of 300 gives
        // 1 - 0.5 × 0.2 = 0.9.
        float scale = ((1.0f - ((((float) Math.abs(offset)) / ((float) appBarLayout.getTotalScrollRange())) * 0.19999999f)) - 0.0f) - 0.0f;
        this.owner.buttonContainer.setPivotX(0.0f + 0.0f);
        // The pivot sits at the button container's bottom-left corner, so the container keeps that
        // corner fixed while it shrinks.
        this.owner.buttonContainer.setPivotY((float) this.owner.buttonContainer.getHeight());
        this.owner.buttonContainer.setScaleX(scale);
        this.owner.buttonContainer.setScaleY(scale);
        // The negative pivots move the scaling origin left by the widths of the containers before
        // this one. When the three sit side by side in this order, they all shrink toward the
        // button container's left edge.
        this.owner.attendeeContainer.setPivotX(-((float) this.owner.buttonContainer.getWidth()));
        this.owner.attendeeContainer.setPivotY((float) this.owner.attendeeContainer.getHeight());
        this.owner.attendeeContainer.setScaleX(scale);
        this.owner.attendeeContainer.setScaleY(scale);
        this.owner.placeDateContainer.setPivotX((-((float) this.owner.buttonContainer.getWidth())) - ((float) this.owner.attendeeContainer.getWidth()));
        this.owner.placeDateContainer.setPivotY((float) this.owner.placeDateContainer.getHeight());
        this.owner.placeDateContainer.setScaleX(scale);
        this.owner.placeDateContainer.setScaleY(scale);
    }
}
