/*
 * Base fragment that keeps its host Context in a public field and gives subclasses shared helpers:
 * a liveness check, a tag that FragmentTransactionHelper uses as the FragmentManager tag, version
 * and scale queries, and integer conversion delegated to Utilities. Hiding the fragment also
 * dismisses global dialogs.
 */
package co.calvotro.clover.Fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;

public class BasicFragment extends Fragment {

    public Context context;
    public String fragmentTag;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context is set again in onAttach, onCreate and onActivityCreated, and in onCreate and
        // onActivityCreated it comes from getContext; getContext is null only while detached.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // GlobalDialogs.dismissAll runs on every hide unless Global.suppressDialogDismiss is
            // set, so a screen switch does not leave those dialogs over the next fragment.
            if (!Global.getInstance().suppressDialogDismiss) {
                GlobalDialogs.getInstance().dismissAll();
            }
        }
    }

    // Returns true when the fragment is not attached to a live activity.
    public boolean isActivityGone() {
        // The instanceof test comes before the casts, so a context that is not an Activity returns
        // true instead of throwing.
        return !isAdded() || !(context instanceof Activity) || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
    }

    // The context under the name the Kotlin screens read (mContext).
    public Context getMContext() {
        return context;
    }

    // The same context under the name the Live screens read (activityContext).
    public Context getActivityContext() {
        return context;
    }

    public void setFragmentTag(String tag) {
        this.fragmentTag = tag;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public boolean isAndroid13OrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public float getScaleFactor() {
        return Utilities.getScaleFactor(context);
    }

    public int toIntOrZero(Object o) {
        // toInt and toIntOrZero both come down to Utilities.toIntOrDefault with default 0.
        return toIntOrDefault(o, 0);
    }

    public int toInt(Object o) {
        return toIntOrZero(o);
    }

    public int toIntOrDefault(Object o, int i) {
        return Utilities.toIntOrDefault(o, i);
    }
}
