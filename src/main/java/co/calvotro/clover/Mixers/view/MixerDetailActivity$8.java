/*
 * Opens the mixer menu as an overlay fragment when clicked. It hands the fragment the activity's
 * current mixer and two callback objects bound to this handler.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

class MixerDetailActivity$8 extends ClickListener {
    final MixerDetailActivity activity;

    MixerDetailActivity$8(final MixerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelayClick(View view) {
        // The activity's list is hidden first so the menu covers the screen alone.
        activity.recyclerView.hide();

        final MixerDetailMenuFragment mixerDetailMenuFragment = new MixerDetailMenuFragment();
        mixerDetailMenuFragment.mixerItem = activity.mixer;
        mixerDetailMenuFragment.detailCallback = new MixerDetailActivity$8$1(this);
        mixerDetailMenuFragment.mixerCallback = new MixerDetailActivity$8$2(this);
        // The menu is added on top of root_container and put on the back stack, so back removes
        // it.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.root_container, mixerDetailMenuFragment, "Mixers/Details/Menu").addToBackStack((String)null).commit();
    }
}
