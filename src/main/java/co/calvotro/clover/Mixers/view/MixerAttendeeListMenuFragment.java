/*
 * Builds the attendee action menu from the attendee's current fields. Labels carry the username,
 * the fave item is hidden when relationship is 1 or 3, kick appears only for viewerRole 1, and the
 * block label reads Block or Unblock from is_blocked. Every item first triggers the host
 * activity's back handling and then acts. Message and fave are refused with a dialog while the
 * viewer blocks the user; block and fave change the attendee object at once and call the API
 * without waiting. Kick goes through a confirmation dialog, report opens a ReportMenuFragment, and
 * sendFollowRequest holds the optimistic relationship change and its rollback.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.ProspectsDetailActivity;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.KV.ReportOption;
import co.calvotro.clover.ModelClasses.MixerAttendeeUser;
import co.calvotro.clover.NotificationCenter.Messages.view.LaunchedMessageActivity;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Action menu for one mixer attendee: message, fave, view profile, kick (organiser only), block or
 * unblock, and report. attendee and viewerRole must be set before the fragment is added; both are
 * kept across recreation, and onCreate throws if attendee was never set.
 */
public class MixerAttendeeListMenuFragment extends BasicMenuFragment {
    LinearLayout itemContainer;
    RelativeLayout messageItem;
    RelativeLayout favItem;
    RelativeLayout viewProfileItem;
    RelativeLayout kickItem;
    RelativeLayout blockItem;
    RelativeLayout reportItem;

    /**
     * Only the value 1 shows the kick item; saved and restored together with the attendee.
     */
    public int viewerRole = 0;
    public MixerAttendeeUser attendee;

    String username;
    String userId;
    RelativeLayout menuContainer;
    View rootView;
    /**
     * Relationship held just before the last optimistic fave change, so the error callback can put
     * it back.
     */
    private int savedRelationship = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bundle is read only when nothing was assigned to this instance, so an attendee set
        // before adding wins. username and userId are then cached from whichever attendee is
        // present.
        if (attendee == null && savedInstanceState != null) {
            attendee = savedInstanceState.getParcelable("attendee");
            viewerRole = savedInstanceState.getInt("viewer_role");
        }
        username = attendee.getUsername();
        userId   = attendee.getUser_id();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("attendee", attendee);
        outState.putInt("viewer_role", viewerRole);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mixer_attendee_list_menu, container, false);

        menuContainer = rootView.findViewById(R.id.menu_container);
        itemContainer      = rootView.findViewById(R.id.item_container);
        messageItem        = rootView.findViewById(R.id.item_menu_message);
        favItem            = rootView.findViewById(R.id.item_menu_fav);
        viewProfileItem    = rootView.findViewById(R.id.item_menu_view_profile);
        kickItem           = rootView.findViewById(R.id.item_menu_kick);
        blockItem          = rootView.findViewById(R.id.item_menu_block);
        reportItem         = rootView.findViewById(R.id.item_menu_report);

        ((TextView)rootView.findViewById(R.id.tv_menu_message)).setText("Message "+ username);
        ((TextView)rootView.findViewById(R.id.tv_menu_fav)).setText("Fave "+ username);

        // Values 1 and 3 are the ones sendFollowRequest writes after a fave, so an attendee
        // already faved through this menu is not offered the item again.
        final int relationship = attendee.getRelationship();
        if (relationship == 1
                || relationship == 3) {

            favItem.setVisibility(View.GONE);
        }

        ((TextView)rootView.findViewById(R.id.tv_menu_view_profile)).setText("View "+ username +"'s Profile");

        // check role of viewer
        if (viewerRole == 1) {
            ((TextView)rootView.findViewById(R.id.tv_menu_kick)).setText("Kick "+ username);
            kickItem.setVisibility(View.VISIBLE);
        } else {
            kickItem.setVisibility(View.GONE);
        }

        // A null is_blocked counts as not blocked; only exactly 1 shows Unblock.
        boolean isUserBlockedByViewer = (attendee.getIs_blocked() != null
                && attendee.getIs_blocked() == 1);
        if (isUserBlockedByViewer) {
            ((TextView)rootView.findViewById(R.id.tv_menu_block)).setText("Unblock "+ username);
        } else {
            ((TextView)rootView.findViewById(R.id.tv_menu_block)).setText("Block "+ username);
        }

        ((TextView)rootView.findViewById(R.id.tv_menu_report)).setText("Report "+ username);

        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity)context).onBackPressed();
            }
        });

        messageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity)context).onBackPressed();

                // Reads the attendee's flag at tap time, not the value used for the labels, so a
                // block toggled earlier on the same attendee object applies here.
                if (attendee.getIs_blocked() != null
                        && attendee.getIs_blocked() == 1) {
                    GlobalDialogs.getInstance().showDialog(context, null,
                            "You are currently blocking this user",
                            "OK",
                            R.color.text_blue,
                            null,
                            null,
                            0,
                            null,
                            null,
                            false);
                } else {
                    // SINGLE_TOP reuses the messaging screen if it is already on top; it is
                    // started for result under code 502, so the host activity receives the result.
                    Intent intent = new Intent(context, LaunchedMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("user_id", userId);
                    ((AppCompatActivity)context).startActivityForResult(intent, 502);
                }
            }
        });

        favItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity)context).onBackPressed();

                if (attendee.getIs_blocked() != null
                        && attendee.getIs_blocked() == 1) {
                    GlobalDialogs.getInstance().showDialog(context, null,
                            "You are currently blocking this user",
                            "OK",
                            R.color.text_blue,
                            null,
                            null,
                            0,
                            null,
                            null,
                            false);
                } else {
                    // showFirstFavoriteDialog returns whether it showed a dialog. If it did, the
                    // request is sent from that dialog's button; otherwise it is sent immediately,
                    // so one tap sends at most one request.
                    boolean showFavDialog = GlobalDialogs.getInstance().showFirstFavoriteDialog(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendFollowRequest();
                            GlobalDialogs.getInstance().dismissDialog();
                        }
                    });

                    if (!showFavDialog) {
                        sendFollowRequest();
                    }
                }
            }
        });

        viewProfileItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity)context).onBackPressed();

                // the user clicked on themselves in the attendee list
                if (SessionHelper.getUserId().equals(userId)) {
                    // Own profile opens ProfileActivity with no extras and no result; any other
                    // user opens ProspectsDetailActivity with user_id under code 502.
                    Intent pActIntent = new Intent(context, ProfileActivity.class);
                    pActIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(pActIntent);
                } else {
                    Intent intent = new Intent(context, ProspectsDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("user_id", userId);
                    ((AppCompatActivity)context).startActivityForResult(intent, 502);
                }
            }
        });

        kickItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity)context).onBackPressed();

                final String message = username +" will no longer be able to post comments in this mixer";
                GlobalDialogs.getInstance().showDialog(context, null,
                        message,
                        "KICK",
                        R.color.cloverRed,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Kick acts only when the host is MixerAttendeesListActivity; from
                                // any other host, confirming does nothing.
                                if (context instanceof MixerAttendeesListActivity) {
                                    final MixerAttendeesListActivity actInstance = (MixerAttendeesListActivity) context;

                                    // remove attendee from attendee list
                                    final String removedAttendeeId = userId;
                                    // Removes the first attendee whose id matches and stops, so
                                    // later indexes are not visited after the list shrinks. If no
                                    // id matches, the list is unchanged but the kick request is
                                    // still sent.
                                    final int size = actInstance.attendees.size();
                                    for (int i = 0; i < size; i++) {
                                        if (actInstance.attendees.get(i).getUser_id().equals(removedAttendeeId)) {
                                            actInstance.attendees.remove(i);
                                            actInstance.adapter.notifyItemRemoved(i);
                                            actInstance.adapter.notifyItemRangeChanged(i, size);
                                            break;
                                        }
                                    }

                                    CloverAPI cloverAPI = new CloverAPI(actInstance);
                                    // No callback is passed, so nothing in this menu reacts to the
                                    // server's answer or restores the removed row.
                                    cloverAPI.kickMixerAttendee(actInstance.mixerId, removedAttendeeId, null);
                                }
                            }
                        },
                        "CANCEL",
                        R.color.cloverBlue,
                        null,
                        null,
                        true);
            }
        });

        blockItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity)context).onBackPressed();
                // The request is fired and the local flag flipped right away without waiting for a
                // response, so the next menu built from this attendee shows the opposite label.
                CloverAPI cloverAPI = new CloverAPI(context);

                boolean isUserBlockedByViewer = (attendee.getIs_blocked() != null
                        && attendee.getIs_blocked() == 1);
                if (isUserBlockedByViewer) {
                    // unblock user
                    cloverAPI.unblockUserSilently(userId);
                    attendee.setIs_blocked(0);
                } else {
                    // block user
                    cloverAPI.blockUserSilently(userId);
                    attendee.setIs_blocked(1);
                }
            }
        });

        reportItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity)context).onBackPressed();

                // Arguments give the PROFILE menu type and the reported user under the
                // ReportOption keys.
                Bundle bundle = new Bundle();
                bundle.putString(ReportOption.menuType, "PROFILE");
                bundle.putString(ReportOption.userId, userId);

                // The report menu is added into root_container with a back-stack entry, so back
                // removes it again.
                Fragment menuFragment = new ReportMenuFragment();
                menuFragment.setArguments(bundle);

                ((AppCompatActivity)context)
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.root_container, menuFragment, "Report/Menu")
                        .addToBackStack(null)
                        .commit();
            }
        });

        // Items slide up while the backdrop fades in, using the same context the click handlers
        // cast.
        itemContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_slide_up));
        menuContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_fade_in));

        return rootView;
    }

    /**
     * Optimistically marks the attendee faved before the request: relationship 0 becomes 1 and 2
     * becomes 3. Any other value is left unchanged but the request is still sent.
     */
    final void sendFollowRequest() {
        final int relationship = attendee.getRelationship();
        savedRelationship = relationship;
        if (relationship == 0) {
            attendee.setRelationship(1);
        } else if (relationship == 2) {
            attendee.setRelationship(3);
        }
        CloverAPI api = new CloverAPI(context);
        api.createFavorite(userId, "cm_mixer_attendee", new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                ApiResponse.handleVoidResponse(context, response, new ApiResponseCallback() {
                    @Override
                    public void onError(Object caller, int errorCode, String errorMessage) {
                        // Every error except code 4012 restores the saved value. For example, 2
                        // was changed to 3; an error with code 500 restores 2, while 4012 leaves
                        // it at 3.
                        if (errorCode != 4012) {
                            // revert relationship change
                            attendee.setRelationship(savedRelationship);
                        }
                    }

                    @Override
                    public void onSuccess(Object caller) {
                        // Only a successful fave increments the earned-badge manager's outgoing
                        // count.
                        EarnedBadgeManager.getInstance().incrementOutgoingCount();
                    }
                });
            }
        });
    }
}
