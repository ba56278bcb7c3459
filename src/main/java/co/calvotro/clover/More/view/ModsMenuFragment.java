package co.calvotro.clover.More.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.TreeMap;

import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.Messages.view.LaunchedMessageActivity;
import co.calvotro.clover.R;

/**
 * Action menu for one moderator of the mods list: message, view profile, revoke the moderator
 * (the primary callback hears the row's position) and report, after a confirmation
 * (ReportConfirmClickListener; the secondary callback hears the row's position).
 */
public class ModsMenuFragment extends BasicMenuFragment {
    private ActivityUser user;
    private int position;
    private BaseParamCallback<Integer> primaryCallback;
    private BaseParamCallback<Integer> secondaryCallback;

    public ModsMenuFragment() {
    }

    public void setUser(ActivityUser user) {
        this.user = user;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrimaryCallback(BaseParamCallback<Integer> callback) {
        this.primaryCallback = callback;
    }

    public void setSecondaryCallback(BaseParamCallback<Integer> callback) {
        this.secondaryCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root acts as the backdrop, so a tap on it closes the menu.
        View rootView = inflater.inflate(R.layout.fragment_menu_mods, container, false);
        View itemContainer = rootView.findViewById(R.id.menu_item_container);
        rootView.findViewById(R.id.menu_block).setVisibility(View.GONE);
        rootView.findViewById(R.id.menu_fav).setVisibility(View.GONE);
        // The whole root is the container that animates in, not a separate menu container.
        animateMenuIn(itemContainer, rootView);

        // Tapping outside the items closes the menu.
        rootView.setOnClickListener(view -> close());
        rootView.findViewById(R.id.menu_message).setOnClickListener(view -> {
            close();
            Intent intent = new Intent(context, LaunchedMessageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // context must be an AppCompatActivity, because results are requested through it with
            // request code 502.
            intent.putExtra("user_id", user.getUserId());
            ((AppCompatActivity) context).startActivityForResult(intent, 502);
        });
        rootView.findViewById(R.id.menu_view_profile).setOnClickListener(view -> {
            close();
            Intent intent = new Intent(context, ProspectsDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("user_id", user.getUserId());
            ((AppCompatActivity) context).startActivityForResult(intent, 502);
        });
        rootView.findViewById(R.id.menu_revoke).setOnClickListener(view -> {
            // close() only schedules the removal, so the fragment is still attached for the code
            // that follows.
            close();
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("user_id", user.getUserId());
            // No callback is given, so the result is not checked. The primary callback hears the
            // position straight away.
            new CloverAPI(context).sendRequest("live/mods/remove", "POST", "User", params, null);
            if (primaryCallback != null) {
                primaryCallback.onResult(position);
            }
        });
        rootView.findViewById(R.id.menu_report).setOnClickListener(view -> {
            close();
            // getString below still works after close(), because the removal is committed
            // asynchronously.
            new AlertDialog.Builder(context)
                    .setTitle(getString(R.string.live_stream_report_dialog_title, user.getDisplayName()))
                    .setMessage(R.string.live_stream_report_dialog_content)
                    .setPositiveButton(android.R.string.ok, new ReportConfirmClickListener(user, this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        });
        return rootView;
    }

    /**
     * Removes this menu. Any exception from the commit, such as one after the activity's state was
     * saved, is printed and swallowed.
     */
    private void close() {
        try {
            ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().remove(this).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors let ReportConfirmClickListener read the secondary callback, the
     * context and the position.
     */
    static BaseParamCallback<Integer> getCallback(ModsMenuFragment fragment) {
        return fragment.secondaryCallback;
    }

    static Context getHostContext(ModsMenuFragment fragment) {
        return fragment.context;
    }

    static Integer getSelectedUser(ModsMenuFragment fragment) {
        return fragment.position;
    }
}
