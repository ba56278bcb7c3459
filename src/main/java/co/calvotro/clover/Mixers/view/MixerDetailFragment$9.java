/*
 * Click handler that opens MixerDetailMenuFragment for the current mixer over the home container.
 * It resets the comment list state, wires the start and completion callbacks that drive this
 * screen's button, gives the menu the fragment's mixer, and commits an add transaction.
 */
package co.calvotro.clover.Mixers.view;

import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

class MixerDetailFragment$9 extends ClickListener {
    final MixerDetailFragment fragment;

    MixerDetailFragment$9(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClicked(View v) {
        this.fragment.commentsRecyclerView.resetState();
        MixerDetailMenuFragment menuFragment = new MixerDetailMenuFragment();
        menuFragment.onStartCallback = new MixerDetailFragment$9$1(this);
        menuFragment.onCompleteCallback = new MixerDetailFragment$9$2(this);
        // The same mixer reference is assigned, so the menu and this screen work on one object.
        menuFragment.mixer = this.fragment.mixer;
        FragmentTransaction transaction = ((AppCompatActivity) this.fragment.activity).getSupportFragmentManager().beginTransaction();
        // The menu is added rather than replaced, under the tag Mixers/Details/Menu, and put on
        // the back stack, so Back removes it and the detail screen stays beneath.
        transaction.add((int) R.id.home_container, menuFragment, "Mixers/Details/Menu").addToBackStack(null);
        transaction.commit();
    }
}
