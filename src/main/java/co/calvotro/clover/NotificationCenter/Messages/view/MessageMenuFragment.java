package co.calvotro.clover.NotificationCenter.Messages.view;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.KV.ReportOption;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

/**
 * Overlay menu for a row of the conversations list: block or unblock and report the other
 * member of the conversation. Opened by MessageAdapter on a long press, over the home screen.
 */
public class MessageMenuFragment extends BasicMenuFragment {
	private ActivityUser user;

	public void setUser(ActivityUser user) {
		this.user = user;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_message_menu, container, false);
		RelativeLayout menuContainer = (RelativeLayout) rootView.findViewById(R.id.menu_container);
		LinearLayout itemContainer = (LinearLayout) rootView.findViewById(R.id.item_container);
		RelativeLayout blockMenu = (RelativeLayout) rootView.findViewById(R.id.menu_block);
		RelativeLayout reportMenu = (RelativeLayout) rootView.findViewById(R.id.menu_report);
		rootView.findViewById(R.id.menu_premium).setVisibility(View.GONE);
		// MessageAdapter's argument keys are hidden strings, so its system flag is found by type:
		// the only boolean. A system conversation has no member to block or report.
		Bundle arguments = getArguments();
		if (arguments != null) {
			for (String key : arguments.keySet()) {
				if (Boolean.TRUE.equals(arguments.get(key))) {
					blockMenu.setVisibility(View.GONE);
					reportMenu.setVisibility(View.GONE);
				}
			}
		}

		final String userId = user != null ? user.getUserId() : null;
		final boolean blocked = userId != null && Boolean.TRUE.equals(Global.getInstance().blockStatusMap.get(userId));

		menuContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppCompatActivity) activity).onBackPressed();
			}
		});

		((TextView) rootView.findViewById(R.id.tv_menu_block)).setText(blocked ? "Unblock" : "Block");
		blockMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppCompatActivity) activity).onBackPressed();
				if (userId == null)
					return;
				Global.getInstance().blockStatusMap.put(userId, !blocked);
				ApiAskCallback callback = new ApiAskCallback() {
					@Override
					public void onResponse(String response) {
						ApiResponse.handleVoidResponse(activity, response, new ApiResponseCallback() {
							@Override
							public void onError(Object object, int errorCode, String message) {
								Global.getInstance().blockStatusMap.put(userId, blocked);
								GlobalDialogs.getInstance().showErrorCodeMessage(activity, errorCode, message, true);
							}
						});
					}
				};
				if (blocked)
					new CloverAPI(activity).unblockUser(userId, callback);
				else
					new CloverAPI(activity).blockUser(userId, callback);
			}
		});

		reportMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppCompatActivity) activity).onBackPressed();
				Bundle bundle = new Bundle();
				bundle.putString(ReportOption.menuType, "PROFILE");
				bundle.putString(ReportOption.userId, userId);
				Fragment fragment = new ReportMenuFragment();
				fragment.setArguments(bundle);
				((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().add(R.id.home_container,
					fragment, "Report/Menu").commit();
			}
		});

		itemContainer.startAnimation(android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.menu_slide_up));
		menuContainer.startAnimation(android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.menu_fade_in));

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// MessageAdapter took the list's touches while this menu was open.
		for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
			if (fragment instanceof NotificationCenterFragment)
				((NotificationCenterFragment) fragment).setInteractive(true);
		}
	}
}
