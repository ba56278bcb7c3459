/*
 * Click listener that passes its stored string to requestDelete as the id to remove, then
 * dismisses whatever dialog GlobalDialogs is currently showing.
 */
package co.calvotro.clover.NotificationCenter.FavedYou;

import android.view.View;

import co.calvotro.clover.customviews.GlobalDialogs;

class FavedYouMenuFragment$12 implements View.OnClickListener {
    final FavedYouMenuFragment fragment;
    final String message;

    FavedYouMenuFragment$12(FavedYouMenuFragment fragment, String s) {
        this.fragment = fragment;
        message = s;
    }

    @Override
    public void onClick(View view) {
        FavedYouMenuFragment.requestDeleteFor(fragment, message);
        GlobalDialogs.getInstance().dismiss();
    }
}
