/*
 * Slide-up overlay menu for the message screen offering block/unblock, report and, for non-premium
 * sessions, a premium entry. When created it reads the other user's id and block state from the
 * host LaunchedMessageActivity, so those fields must be set before the fragment is added. Each
 * item first calls onBackPressed on the host to close the menu and then acts. Tapping the outer
 * container only closes the menu.
 */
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
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Uses the inherited activity reference for the host, and each cast here assumes the host is a
 * LaunchedMessageActivity.
 */
public class LaunchedMessageMenuFragment extends BasicMenuFragment {
	private View rootView;
	private RelativeLayout menuContainer;
	private LinearLayout itemContainer;
	private RelativeLayout blockMenu;
	private RelativeLayout reportMenu;
	private RelativeLayout premiumMenu;

	/**
	 * Copies of the host's values, taken once in onCreate. The label and the click branch both use
	 * this copy, while the click changes the host's userBlocked field.
	 */
	private String userId;
	private boolean blocked;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userId = ((LaunchedMessageActivity) activity).userId;
		blocked = ((LaunchedMessageActivity) activity).userBlocked;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_message_menu, container, false);
		menuContainer = (RelativeLayout) rootView.findViewById(R.id.menu_container);
		itemContainer = (LinearLayout) rootView.findViewById(R.id.item_container);
		blockMenu = (RelativeLayout) rootView.findViewById(R.id.menu_block);
		reportMenu = (RelativeLayout) rootView.findViewById(R.id.menu_report);
		premiumMenu = (RelativeLayout) rootView.findViewById(R.id.menu_premium);

		menuContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppCompatActivity) activity).onBackPressed();
			}
		});

		// The label follows the state captured in onCreate: true shows Unblock, false shows Block.
		if (blocked)
			((TextView) rootView.findViewById(R.id.tv_menu_block)).setText("Unblock");
		else
			((TextView) rootView.findViewById(R.id.tv_menu_block)).setText("Block");
		blockMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppCompatActivity) activity).onBackPressed();
				// Local state and the global block map are flipped before the server call and are
				// reverted on error.
				if (blocked) {
					((LaunchedMessageActivity) activity).userBlocked = false;
					// The global map entry for userId is written together with the activity field,
					// so both hold the same value while the request runs.
					Global.getInstance().blockStatusMap.put(userId, false);
					new CloverAPI(activity).unblockUser(userId, new ApiAskCallback() {
						@Override
						public void onResponse(String response) {
							ApiResponse.handleVoidResponse(activity, response, new ApiResponseCallback() {
								// Success needs no work because the state was already changed
								// before the call.
								@Override
								public void onSuccess(Object response) {
								}

								@Override
								public void onError(Object object, int errorCode, String message) {
									// Errors are shown even though onBackPressed has usually
									// already begun removing the fragment.
									((LaunchedMessageActivity) activity).userBlocked = true;
									// Restores the blocked state in both places and reports the
									// server's error code and message.
									Global.getInstance().blockStatusMap.put(userId, true);
									GlobalDialogs.getInstance().showErrorCodeMessage(activity, errorCode, message, true);
								}
							});
						}
					});
				}
				else {
					((LaunchedMessageActivity) activity).userBlocked = true;
					// Mirror of the unblock path: the state is set to blocked first and reset to
					// unblocked if the server reports an error.
					Global.getInstance().blockStatusMap.put(userId, true);
					new CloverAPI(activity).blockUser(userId, new ApiAskCallback() {
						@Override
						public void onResponse(String response) {
							ApiResponse.handleVoidResponse(activity, response, new ApiResponseCallback() {
								@Override
								public void onSuccess(Object response) {
								}

								@Override
								public void onError(Object object, int errorCode, String message) {
									((LaunchedMessageActivity) activity).userBlocked = false;
									// Rolls back to unblocked in both the activity and the global
									// map before the error is shown.
									Global.getInstance().blockStatusMap.put(userId, false);
									GlobalDialogs.getInstance().showErrorCodeMessage(activity, errorCode, message, true);
								}
							});
						}
					});
				}
			}
		});

		reportMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back
				((AppCompatActivity) activity).onBackPressed();
				// Open report menu
				Bundle bundle = new Bundle();
				// ReportMenuFragment receives menu type PROFILE and the user id as arguments.
				bundle.putString(ReportOption.menuType, "PROFILE");
				bundle.putString(ReportOption.userId, userId);
				Fragment fragment = new ReportMenuFragment();
				// The fragment is added to the host's layout_container under the tag Report/Menu
				// rather than replacing it, so it stacks over the current content.
				fragment.setArguments(bundle);
				((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().add(R.id.layout_container,
					fragment, "Report/Menu").commit();
			}
		});

		// Premium sessions hide the premium item and no listener is attached to it.
		if (SessionHelper.isPremium())
			premiumMenu.setVisibility(View.GONE);
		else {
			premiumMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((AppCompatActivity) activity).onBackPressed();
					Utilities.openFragment(activity, "Conversation/Menu");
				}
			});
		}

		// Menu animation
		itemContainer.startAnimation(android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.menu_slide_up));
		// The items slide up while the outer container fades in; both animations start while the
		// view is being created.
		menuContainer.startAnimation(android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.menu_fade_in));

		return rootView;
	}
}
