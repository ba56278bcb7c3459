/*
 * Shows a popup menu about one user over one of three stream list activities, with rows to
 * message, fave, block or unblock, and report that user. The caller assigns the public user field
 * before the fragment is created; onCreate copies its id and name, and onCreateView labels the
 * rows from the user's relationship and blocked flag and wires their clicks. The backdrop and
 * every row first call closeMenu, which gives scrolling and pull-to-refresh back to the host and
 * dismisses the menu through the host's back handling. Fave and block change the shared user
 * object locally before the server call is made.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.KV.ReportOption;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.Messages.view.LaunchedMessageActivity;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

public class StreamMixerSimpleMenuFragment extends BasicMenuFragment {

    /**
     * Set by the caller, not read from arguments; the fave and block rows change its relationship
     * and blocked flag directly, so the caller's copy sees those changes.
     */
    public ActivityUser user;
    String userId;
    private String userName;
    // relationship before the fave request, restored if the request fails
    private int savedRelationship;

    // views
    private RelativeLayout menuContainer;
    private LinearLayout itemContainer;
    private RelativeLayout messageItem;
    private RelativeLayout faveItem;
    private RelativeLayout blockItem;
    private RelativeLayout reportItem;
    private AppCompatTextView messageText;
    private AppCompatTextView faveText;
    private AppCompatTextView blockText;
    private AppCompatTextView reportText;

    /**
     * Only sets the inherited tag; nothing here reads an arguments bundle, so the user must arrive
     * through the public field.
     */
    public StreamMixerSimpleMenuFragment(){
        fragmentTag = "Stream/Mixer/Menu";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The public user field is not kept across recreation, so a recreated menu without it
        // closes itself.
        if (user == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        userId = user.getUser_id();
        userName = user.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreate has already queued this fragment's removal in this case; returning no view
        // keeps the user reads below from failing.
        if (user == null) return null;

        final View view = inflater.inflate(R.layout.fragment_menu_stream_mixer_simple, container, false);
        menuContainer = (RelativeLayout) view.findViewById(R.id.menu_container);
        itemContainer = (LinearLayout) view.findViewById(R.id.item_container);
        messageItem = (RelativeLayout) view.findViewById(R.id.item_menu_message);
        faveItem = (RelativeLayout) view.findViewById(R.id.item_menu_fave);
        blockItem = (RelativeLayout) view.findViewById(R.id.item_menu_block);
        reportItem = (RelativeLayout) view.findViewById(R.id.item_menu_report);
        messageText = (AppCompatTextView) view.findViewById(R.id.tv_menu_message);
        faveText = (AppCompatTextView) view.findViewById(R.id.tv_menu_fave);
        blockText = (AppCompatTextView) view.findViewById(R.id.tv_menu_block);
        reportText = (AppCompatTextView) view.findViewById(R.id.tv_menu_report);

        messageText.setText("Message " + userName);
        faveText.setText("Fave " + userName);
        // Relationship values 1 and 3 are the ones faveUser moves to, so the fave row is hidden
        // once a fave is already recorded.
        if (user.getRelationship() == 1 || user.getRelationship() == 3) faveItem.setVisibility(View.GONE);
        // The label follows the same flag that the block row flips, so reopening the menu shows
        // the opposite action.
        if(user.getIs_blocked() == 1) blockText.setText("Unblock " + userName);
        else blockText.setText("Block " + userName);
        reportText.setText("Report " + userName);

        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        messageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is closed before the blocked check, so the dialog or new activity
                // appears after dismissal has started.
                closeMenu();

                // Messaging is refused while the blocked flag is 1; the user has to unblock from
                // this menu first.
                if (user.getIs_blocked() == 1) {
                    GlobalDialogs.getInstance().showDialog(context, null, "You are currently blocking this user",
                            "OK", R.color.text_blue, null, null, 0, null, null, false);
                }
                else{
                    Intent messageIntent = new Intent(context, LaunchedMessageActivity.class);
                    messageIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    messageIntent.putExtra("user_id", userId);
                    context.startActivity(messageIntent);
                }
            }
        });
        faveItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();

                if (user.getIs_blocked() == 1) {
                    GlobalDialogs.getInstance().showDialog(context, null, "You are currently blocking this user",
                            "OK", R.color.text_blue, null, null, 0, null, null, false);
                }
                else{
                    // A false return means no confirmation dialog was shown, so the fave goes
                    // ahead at once; otherwise the dialog's button faves and then dismisses the
                    // dialog.
                    if (GlobalDialogs.getInstance().showFaveDialog(context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faveUser();
                            GlobalDialogs.getInstance().dismissDialog();
                        }
                    }) == false) faveUser();
                }
            }
        });
        blockItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();

                // The local flag flips before the request and nothing here reverts it, because the
                // silent calls take no callback.
                CloverAPI cloverAPI = new CloverAPI(context);
                if (user.getIs_blocked() == 1) {
                    user.setIs_blocked(0);
                    cloverAPI.unblockUserSilently(userId);
                }
                else {
                    user.setIs_blocked(1);
                    cloverAPI.blockUserSilently(userId);
                }
            }
        });
        reportItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();

                // Assumes the host is an AppCompatActivity; the report menu gets the menu type
                // "PROFILE" and this user's id.
                FragmentManager fragmentManager = ((AppCompatActivity)context).getSupportFragmentManager();
                if (fragmentManager == null) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable(ReportOption.menuType, "PROFILE");
                bundle.putString("uid", userId);
                Fragment menuFragment = new ReportMenuFragment();
                menuFragment.setArguments(bundle);
                // Each host has its own container id; if the host is none of these three, the
                // report fragment is built but never added.
                if (context instanceof StreamMixerCommentLikeActivity) {
                    fragmentManager.beginTransaction().add(R.id.stream_mixer_comment_like_container, menuFragment, "Report/Menu").addToBackStack(null).commit();
                }
                else if (context instanceof StreamMixerInviteActivity) {
                    fragmentManager.beginTransaction().add(R.id.stream_mixer_invite_container, menuFragment, "Report/Menu").addToBackStack(null).commit();
                }
                else if (context instanceof StreamPhotoLikeActivity) {
                    fragmentManager.beginTransaction().add(R.id.stream_photo_like_container, menuFragment, "Report/Menu").addToBackStack(null).commit();
                }
            }
        });

        // The item list slides up while the backdrop fades in, both started once the views are
        // ready.
        itemContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_slide_up));
        menuContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_fade_in));

        return view;
    }

    final void faveUser() {
        // The change is made before the request. Relationship 0 becomes 1 and 2 becomes 3, while
        // any other value stays as it is. Example: a user at 2 shows as 3 at once; if the request
        // then fails with any code but 4012, onError puts 2 back.
        savedRelationship = user.getRelationship();
        if (savedRelationship == 0) user.setRelationship(1);
        else if (savedRelationship == 2) user.setRelationship(3);

        CloverAPI cloverAPI = new CloverAPI(context);
        // The same fixed source string is sent whichever of the three hosts opened the menu.
        cloverAPI.createFavorite(userId, "cm_mixer_comments", new ApiAskCallback() {
            @Override
            public void onResponse(String responce) {
                ApiResponse.handleVoidResponse(context, responce, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object dataModel) {
                        // The outgoing count rises only after the server confirms the fave, not at
                        // the local change.
                        EarnedBadgeManager.getInstance().incrementOutgoingCount();
                    }

                    @Override
                    public void onError(Object context, int errorCode, String errorMessage) {
                        // Error code 4012 keeps the local change; every other error code undoes it
                        // using the saved value.
                        if (errorCode != 4012) {
                            user.setRelationship(savedRelationship);
                        }
                    }
                });
            }
        });
    }

    public final void closeMenu() {
        // Undoes the host's locks on its list. Each host exposes a different recycler, refresh
        // layout and scroll flag, so each one is handled by its own branch.
        if (context instanceof StreamMixerCommentLikeActivity) {
            StreamMixerCommentLikeActivity streamMixerCommentLikeActivity;
            streamMixerCommentLikeActivity = (StreamMixerCommentLikeActivity) context;
            streamMixerCommentLikeActivity.recyclerView.suppressLayout(false);
            streamMixerCommentLikeActivity.pullRefresh.setEnabled(true);
            streamMixerCommentLikeActivity.canScroll = true;
        }
        else if (context instanceof StreamMixerInviteActivity) {
            StreamMixerInviteActivity streamMixerInviteActivity;
            streamMixerInviteActivity = (StreamMixerInviteActivity) context;
            streamMixerInviteActivity.bodyRecycler.suppressLayout(false);
            streamMixerInviteActivity.refreshLayout.setEnabled(true);
            streamMixerInviteActivity.scrollable = true;
        }
        else if (context instanceof StreamPhotoLikeActivity) {
            StreamPhotoLikeActivity streamPhotoLikeActivity;
            streamPhotoLikeActivity = (StreamPhotoLikeActivity) context;
            streamPhotoLikeActivity.recyclerView.suppressLayout(false);
            streamPhotoLikeActivity.refreshLayout.setEnabled(true);
            // This host changes its scroll lock through a static setter instead of a field.
            StreamPhotoLikeActivity.setScrollBlocked(streamPhotoLikeActivity, false);
        }

        ((AppCompatActivity)context).onBackPressed();
    }

}
