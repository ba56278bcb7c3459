/*
 * Shows a slide-up action menu over a mixer screen and runs the chosen action against the mixer
 * held in mixerItem. onCreateView finds every menu row and gives each a click handler. It then
 * hides rows according to the item's attending and host flags and the host screen, and starts the
 * slide and fade animations. Each handler first dismisses the menu through the host's
 * onBackPressed, then calls the server through CloverAPI, opens another activity, or stacks a
 * share or report menu fragment. Whether the host is HomeActivity or MixerDetailActivity decides
 * the container, fragment or result path used, and server results flow back through mixerCallback
 * or straight into mixerItem.
 */
package co.calvotro.clover.Mixers.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.KV.ReportOption;
import co.calvotro.clover.ModelClasses.MixerItem;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * Menu fragment that reaches its host through the inherited activity field, which every handler
 * casts to AppCompatActivity, so a host of another type would throw ClassCastException on the
 * first tap.
 */
public class MixerDetailMenuFragment extends BasicMenuFragment {


    //==========================================================================================
    // <editor-fold desc="FIELDS">
    //region Fields
    private View rootView;
    /**
     * Holds the menu rows; it slides up on creation while menuContainer fades in behind it.
     */
    private LinearLayout itemContainer;
    /**
     * Full-screen backdrop behind the rows; tapping it dismisses the menu without running any
     * action.
     */
    private RelativeLayout menuContainer;
    private RelativeLayout menuRefresh;
    private RelativeLayout menuFollow;
    private RelativeLayout menuJoin;
    private RelativeLayout menuAttendees;
    private RelativeLayout menuInviteFriend;
    private RelativeLayout menuShare;
    private RelativeLayout menuEdit;
    private RelativeLayout menuLeave;
    private RelativeLayout menuReport;

    /**
     * Mixer the menu acts on. It is read with no null check in onCreateView and in every handler,
     * so it must be assigned before the view is created; handlers change its attending, host and
     * subscribed flags in place.
     */
    public MixerItem mixerItem;
    /**
     * Optional listener for the join outcome: it gets the updated mixerItem on success and null on
     * any error, and is skipped when unset.
     */
    public BaseParamCallback<MixerItem> mixerCallback;
    /**
     * Optional listener whose onStart runs as soon as Join is tapped, before the join request is
     * sent.
     */
    public BaseCallback detailCallback;

    /**
     * Label of the follow row, set to Follow or Unfollow from the subscribed flag, and only when
     * the row stays visible.
     */
    private TextView menuFollowText;
    //endregion
    // </editor-fold>


    //==========================================================================================
    // <editor-fold desc="LIFECYCLE">
    //region Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_mixer_detail_menu, container, false);

        // menu background
        menuContainer = rootView.findViewById(R.id.menu_container);
        itemContainer = rootView.findViewById(R.id.item_container);

        // menu item
        menuRefresh = rootView.findViewById(R.id.menu_refresh);
        menuFollow = rootView.findViewById(R.id.menu_follow);
        menuJoin = rootView.findViewById(R.id.menu_join);
        menuAttendees = rootView.findViewById(R.id.menu_attendees);
        menuInviteFriend = rootView.findViewById(R.id.menu_invite_friend);
        menuShare = rootView.findViewById(R.id.menu_share);
        menuEdit = rootView.findViewById(R.id.menu_edit);
        menuLeave = rootView.findViewById(R.id.menu_leave);
        menuReport = rootView.findViewById(R.id.menu_report);
        menuFollowText = rootView.findViewById(R.id.tv_menu_follow);

        // set event

        // menu background event
        menuContainer.setOnClickListener(new View.OnClickListener() {
            // The backdrop makes the same dismiss call that every row makes before acting, so any
            // tap closes the menu.
            @Override
            public void onClick(View v) {
                // dismiss
                ((AppCompatActivity) activity).onBackPressed();
            }
        });
        // menu item event

        // refresh
        menuRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss
                ((AppCompatActivity) activity).onBackPressed();

                // Refresh reloads only on the detail screen; on home the row is hidden further
                // down, so there a tap could only dismiss.
                if (activity instanceof MixerDetailActivity) {
                    // trigger activity refresh
                    ((MixerDetailActivity) activity).loadMixer();
                }
            }
        });

        // follow
        menuFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss
                ((AppCompatActivity) activity).onBackPressed();

                // unfollow or follow mixer
                if (mixerItem.getSubscribed() == 1) {
                    unfollowMixer();
                } else {
                    followMixer();
                }
            }
        });


        // join mixer event
        menuJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dismiss
                ((AppCompatActivity) activity).onBackPressed();

                // Both host types notify detailCallback the same way; any other host skips the
                // notice but still sends the join request.
                if (activity instanceof HomeActivity) {

                    if (detailCallback != null) {
                        detailCallback.onStart();
                    }

                } else if (activity instanceof MixerDetailActivity) {

                    if (detailCallback != null) {
                        detailCallback.onStart();
                    }
                }


                CloverAPI joinMixer = new CloverAPI(activity);
                String mixerId = mixerItem.getId();
                String pointer = mixerItem.getPointer();


                // The request carries both the mixer id and its pointer, read from mixerItem at
                // tap time.
                joinMixer.joinMixer(mixerId, pointer, new ApiAskCallback() {
                    @Override
                    public void onResponse(String result) {


                        // The answer can arrive after the host has begun finishing; it is then
                        // dropped, so no callback or dialog touches a closing activity.
                        if (activity instanceof Activity && ((Activity) activity).isFinishing())
                            return;

                        // onSuccess casts its argument to JSONObject, so this handler must pass
                        // the parsed body there on success.
                        ApiResponse.handleContextJsonResponse(activity, result, new ApiResponseCallback() {
                            @Override
                            public void onSuccess(Object object) {

                                JSONObject response = (JSONObject) object;
                                // Attending is set before the response is inspected, so a success
                                // without a mixer object still marks the item attending and keeps
                                // its old host value.
                                mixerItem.setAttending(1);

                                // get now the newly updated host data from API

                                if (!response.isNull("mixer")) {

                                    JSONObject mixerObject = response.optJSONObject("mixer");

                                    if (mixerObject != null && !mixerObject.isNull("host")) {

                                        // Host arrives as an untyped JSON value and is converted
                                        // with Utilities.toInt. For example, a stored 1 later
                                        // keeps the Edit row and hides Report when the menu
                                        // reopens.
                                        int host = Utilities.toInt(mixerObject.opt("host"));
                                        mixerItem.setHost(host);
                                    }

                                }

                                if (activity instanceof HomeActivity) {

                                    if (mixerCallback != null) {
                                        mixerCallback.onResult(mixerItem);
                                    }

                                } else if (activity instanceof MixerDetailActivity) {

                                    if (mixerCallback != null) {
                                        mixerCallback.onResult(mixerItem);
                                    }
                                }
                            }


                            @Override
                            public void onError(Object object, int errorCode, String message) {

                                // Failures report null to mixerCallback on either host type, so a
                                // caller that reacted to detailCallback.onStart always gets a
                                // closing call, success or not.
                                if (activity instanceof HomeActivity) {

                                    if (mixerCallback != null) {
                                        mixerCallback.onResult(null);
                                    }

                                } else if (activity instanceof MixerDetailActivity) {

                                    if (mixerCallback != null) {
                                        mixerCallback.onResult(null);
                                    }
                                }


                                // Error code 4025 gets a dedicated dialog whose positive button
                                // opens ProfilePhotoActivity; every other code goes to the generic
                                // error message with the server's text.
                                if (errorCode == 4025) {

                                    // no photos
                                    MaterialDialog.SingleButtonCallback onPositiveCallback = new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            dialog.dismiss();

                                            Intent intent = new Intent(activity, ProfilePhotoActivity.class);
                                            // SINGLE_TOP reuses a ProfilePhotoActivity already at
                                            // the top of the task instead of stacking a second
                                            // copy.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                        }
                                    };

                                    GlobalDialogs.getInstance().showNoPhotosDialog(activity, message, onPositiveCallback, null, null);


                                } else {
                                    GlobalDialogs.getInstance().showErrorCodeMessage(activity, errorCode, message, true);
                                }
                            }
                        });
                    }
                });

            }
        });

        // see attendees event
        menuAttendees.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dismiss
                ((AppCompatActivity) activity).onBackPressed();

                // The attendees list receives the mixer id and the item's host flag as extras.
                Intent intent = new Intent(activity, MixerAttendeesListActivity.class);
                intent.putExtra("mixer_id", mixerItem.getId());
                intent.putExtra("mixer_host", mixerItem.getHost());
                activity.startActivity(intent);
            }
        });

        // invite friend event
        menuInviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dismiss
                ((AppCompatActivity) activity).onBackPressed();

                // The invite screen gets id, title, host flag and banner url, enough to show the
                // mixer without reloading it.
                Intent intent = new Intent(activity, MixerInviteActivity.class);
                intent.putExtra("mixer_id", mixerItem.getId());
                intent.putExtra("mixer_title", mixerItem.getTitle());
                intent.putExtra("mixer_host", mixerItem.getHost());
                intent.putExtra("mixer_banner_url", mixerItem.getBanner_url());
                activity.startActivity(intent);
            }
        });


        // share mixer event
        menuShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //dismiss
                ((AppCompatActivity) activity).onBackPressed();

                // Any exception while building or committing the share menu is printed and
                // swallowed, leaving the user on the screen with this menu already dismissed.
                try {

                    Bundle bundle = new Bundle();
                    bundle.putString("mixer_id", mixerItem.getId());
                    bundle.putString("mixer_title", mixerItem.getTitle());
                    // mixer_host is sent as false here whatever the item's host flag says.
                    bundle.putBoolean("mixer_host", false);
                    bundle.putString("mixer_banner_url", mixerItem.getBanner_url());

                    Fragment fragment = new MixerShareMenuFragment();
                    fragment.setArguments(bundle);

                    FragmentTransaction fragmentTransaction;

                    // The share menu is added over the current screen in the container matching
                    // the host type, tagged Mixers/Menu and put on the back stack so back removes
                    // it; other hosts get no share menu.
                    if (activity instanceof MixerDetailActivity) {
                        fragmentTransaction = ((MixerDetailActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.root_container, fragment, "Mixers/Menu").addToBackStack(null);
                        fragmentTransaction.commit();

                    } else if (activity instanceof HomeActivity) {
                        fragmentTransaction = ((HomeActivity) activity).getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(R.id.home_container, fragment, "Mixers/Menu").addToBackStack(null);
                        fragmentTransaction.commit();

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        // edit mixer event
        menuEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dismiss
                ((AppCompatActivity) activity).onBackPressed();

                Intent intent = new Intent(activity, MixerEditActivity.class);
                // The whole item travels as an extra, so MixerItem has to be Parcelable or
                // Serializable for this putExtra call to compile.
                intent.putExtra("mixer", mixerItem);

                // On home the edit screen is started from the MixerFragment tagged Mixers, so
                // request code 303 comes back to that fragment's onActivityResult; if no such
                // fragment is found, nothing is launched.
                if (activity instanceof HomeActivity) {

                    MixerFragment fragment = (MixerFragment) ((HomeActivity) activity).getSupportFragmentManager().findFragmentByTag("Mixers");


                    if (fragment != null)
                        fragment.startActivityForResult(intent, 303);

                } else if (activity instanceof MixerDetailActivity) {

                    ((MixerDetailActivity) activity).startActivityForResult(intent, 303);
                }
            }
        });


        // leave mixer event
        menuLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss
                ((AppCompatActivity) activity).onBackPressed();


                String title = null;
                // Leaving needs confirmation: the work happens only in the positive callback, and
                // with no negative callback a cancel runs no code here.
                String message = "Are you sure you want to leave this mixer?";
                String positiveButton = "LEAVE";
                int positiveButtonColor = R.color.text_red;

                MaterialDialog.SingleButtonCallback onPositiveCallback = new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // hide mixer for this user
                        CloverAPI leaveMixer = new CloverAPI(activity);
                        String mixerId = mixerItem.getId();
                        String pointer = mixerItem.getPointer();
                        Map<String, Object> params = new TreeMap<>();
                        params.put("mixer_id", mixerId);
                        params.put("pointer", pointer);
                        // Sent with no callback, so the local reset below happens at once and
                        // neither waits for nor depends on the server's answer.
                        leaveMixer.sendRequest("mixer/hide_attending", "POST", "User", params, null);

                        // Clearing all three flags makes the item look never joined. For example,
                        // reopening the menu would then show Join and hide Follow, Invite, Edit
                        // and Leave.
                        mixerItem.setAttending(0);
                        mixerItem.setHost(0);
                        mixerItem.setSubscribed(0);

                        if (activity instanceof HomeActivity) {

                            MixerFragment mixerFragment = (MixerFragment) ((HomeActivity) activity).getSupportFragmentManager().findFragmentByTag("Mixers");

                            if (mixerFragment != null) {

                                // On home the list fragment is handed the reset item so its row
                                // reflects the leave.
                                mixerFragment.updateMixerItem(mixerItem);
                            }

                        } else if (activity instanceof MixerDetailActivity) {

                            Intent intent;

                            // Callers that passed isFromStreamMixerInvite get only mixer_attending
                            // 0. Other callers get a flag asking them to refresh, plus the
                            // activity's mixer when it is valid; then the detail screen closes
                            // with RESULT_OK.
                            if (((MixerDetailActivity) activity).getIntent().hasExtra("isFromStreamMixerInvite")) {

                                intent = new Intent();
                                intent.putExtra("mixer_attending", 0);

                            } else {


                                intent = new Intent();
                                // ask the caller to refresh the mixer
                                intent.putExtra("mixer_item_should_update", true);
                                // also pass the mixer item back when it is valid
                                MixerDetailActivity mixerDetailActivity = (MixerDetailActivity) activity;
                                if (mixerDetailActivity.mixer != null && mixerDetailActivity.mixer.isDataValid()) {

                                    intent.putExtra("mixer_item", mixerDetailActivity.mixer);
                                }

                            }

                            ((MixerDetailActivity) activity).setResult(Activity.RESULT_OK, intent);
                            ((MixerDetailActivity) activity).finish();

                        }
                    }
                };

                String negativeButton = "CANCEL";
                int negativeButtonColor = R.color.text_blue;
                MaterialDialog.SingleButtonCallback onNegativeCallback = null;

                GlobalDialogs.getInstance().showDialog(activity, title, message, positiveButton, positiveButtonColor, onPositiveCallback, negativeButton, negativeButtonColor, onNegativeCallback, null, true);

            }
        });


        // report mixer event
        menuReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // dismiss
                ((AppCompatActivity) activity).onBackPressed();

                //show report menu
                try {
                    Bundle bundle = new Bundle();
                    // The report menu receives the type MIXER and the mixer id under the
                    // ReportOption keys.
                    bundle.putString(ReportOption.menuType, "MIXER");
                    bundle.putString(ReportOption.mediaId, mixerItem.getId());

                    Fragment fragment = new ReportMenuFragment();
                    fragment.setArguments(bundle);

                    // The detail host uses root_container and every other host uses
                    // home_container; both are tagged and stacked as Report/Menu so back removes
                    // the report menu.
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();

                    if (activity instanceof MixerDetailActivity) {
                        fragmentTransaction.add(
                                R.id.root_container,
                                fragment,
                                "Report/Menu")
                                .addToBackStack("Report/Menu")
                                .commit();

                    } else {
                        fragmentTransaction.add(R.id.home_container,
                                fragment,
                                "Report/Menu")
                                .addToBackStack("Report/Menu");
                    }

                    fragmentTransaction.commit();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        //===============================
        // check the menu item to show

        // menu refresh is hidden on home
        if (activity instanceof HomeActivity) {

            // Refresh relies on MixerDetailActivity.loadMixer, so on home the row is removed from
            // the layout.
            menuRefresh.setVisibility(View.GONE);

        }


        // Attending hides Join and keeps Follow, Invite and Leave. Non-attendees keep only Join,
        // Attendees, Share and Report, plus Refresh when the host is not home.
        int isAttending = mixerItem.getAttending();


        if (isAttending == 1) {


            // already attending mixer

            menuJoin.setVisibility(View.GONE);

            int amIMixerHost = mixerItem.getHost();

            // A host value of 1 hides Report; any other value hides Edit. Both branches label the
            // follow row the same way.
            if (amIMixerHost == 1) {


                // host

                menuFollowText.setText(mixerItem.getSubscribed() == 1 ? "Unfollow" : "Follow");
                menuReport.setVisibility(View.GONE);

            } else {

                // not host

                menuFollowText.setText(mixerItem.getSubscribed() == 1 ? "Unfollow" : "Follow");
                menuEdit.setVisibility(View.GONE);

            }


        } else {


            // not attending mixer, hide these menu

            menuFollow.setVisibility(View.GONE);
            menuInviteFriend.setVisibility(View.GONE);
            menuEdit.setVisibility(View.GONE);
            menuLeave.setVisibility(View.GONE);
        }


        // Both animations load with the host as context; the rows slide up while the backdrop
        // fades in.
        itemContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_slide_up));
        menuContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_fade_in));

        return rootView;
    }

    //endregion
    // </editor-fold>


    //==========================================================================================
    // <editor-fold desc="HELPERS">
    //region Helpers


    private void unfollowMixer() {
        // unfollow mixer

        CloverAPI unfollowMixer = new CloverAPI(activity);
        // Unsubscribes with a GET carrying only the mixer id. The subscribed flag is cleared only
        // after handleVoidResponse reports success, and failures show the generic error message.
        String mixerId = mixerItem.getId();

        Map<String, Object> params = new TreeMap<>();
        params.put("mixer_id", mixerId);
        unfollowMixer.sendRequest("mixer/unsubscribe", "GET", "User", params, new ApiAskCallback() {
            @Override
            public void onResponse(String result) {

                ApiResponse.handleVoidResponse(activity, result, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object object) {

                        // update current item subscribed state
                        mixerItem.setSubscribed(0);

                    }

                    @Override
                    public void onError(Object object, int errorCode, String message) {

                        GlobalDialogs.getInstance().showErrorCodeMessage(activity, errorCode, message, true);

                    }
                });
            }
        });
    }

    private void followMixer() {
        // follow mixer

        CloverAPI followMixer = new CloverAPI(activity);
        // Mirrors unfollowMixer against mixer/subscribe. On success it sets subscribed to 1 and
        // shows a notice naming the mixer title, so the next menu opening labels the row Unfollow.
        String mixerId = mixerItem.getId();
        Map<String, Object> params = new TreeMap<>();
        params.put("mixer_id", mixerId);
        followMixer.sendRequest("mixer/subscribe", "GET", "User", params, new ApiAskCallback() {
            @Override
            public void onResponse(String result) {


                ApiResponse.handleVoidResponse(activity, result, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object object) {


                        // update current item subscribed state
                        mixerItem.setSubscribed(1);

                        // Show dialog about notification
                        String message = "You are now following " + mixerItem.getTitle() + " mixer and will get push notifications when there are new posts";
                        // Single OK button with no callbacks and no negative button; it only
                        // informs and changes no state.
                        GlobalDialogs.getInstance().showDialog(activity, null, message, "OK", R.color.text_blue, null, null, 0, null, null, false);


                    }

                    @Override
                    public void onError(Object object, int errorCode, String message) {

                        // Errors leave subscribed unchanged, so the follow row keeps its previous
                        // label next time.
                        GlobalDialogs.getInstance().showErrorCodeMessage(activity, errorCode, message, true);
                    }
                });
            }
        });

    }


    //endregion
    // </editor-fold>

}
