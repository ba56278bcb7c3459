/*
 * Builds a slide-up action menu for one mixer comment, driven by the MixerPost in the public post
 * field. onCreateView compares the comment's author with the session user, the stored relationship
 * value and modLevel to decide which items show. It labels the remaining items with the author's
 * name and wires each one to an action. Every item handler first calls the activity's
 * onBackPressed and then acts. Blocking is read through isUserBlocked, which lets the shared
 * Global blockedUsers map override the post's own flag, and favoriting changes the post's
 * relationship before the server replies.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import co.calvotro.clover.KV.ReportOption;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.NotificationCenter.Messages.view.LaunchedMessageActivity;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Map;
import java.util.TreeMap;

/**
 * Handlers read from and write to post directly, so relationship and blocking changes land on that
 * same MixerPost object, which other holders of it will also see.
 */
public class MixerCommentMenuFragment extends BasicMenuFragment {

    /**
     * Must be assigned before the fragment is created; when it is null, onCreate removes the
     * fragment and onCreateView returns no view.
     */
    public MixerPost post;

    RelativeLayout menuContainer;
    LinearLayout itemContainer;

    RelativeLayout messageItem;
    RelativeLayout favItem;
    RelativeLayout filterUsernameItem;
    RelativeLayout deleteItem;
    RelativeLayout kickItem;
    RelativeLayout blockItem;
    RelativeLayout reportItem;

    View rootView;

    /**
     * Author name cached in onCreate and used for the item labels, the kick dialog text and the
     * username filter.
     */
    String userName;

    // 0 hides the delete and kick items for other users' comments
    public int modLevel = 0;
    /**
     * Relationship value saved by sendRelationshipRequest just before its optimistic change, so an
     * error response can restore it.
     */
    private int previousRelationship = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // post is not kept across recreation, so a recreated menu without it closes itself.
        if (post == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        userName = post.getUser_name();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Matches the early exit in onCreate: with no post, no layout is inflated and none of the
        // handlers below are wired.
        if (post == null) return null;

        rootView = inflater.inflate(R.layout.fragment_mixer_comment_item_menu, container, false);

        menuContainer = rootView.findViewById(R.id.menu_container);
        itemContainer = rootView.findViewById(R.id.item_container);

        messageItem = rootView.findViewById(R.id.item_menu_message);
        favItem = rootView.findViewById(R.id.item_menu_fav);
        filterUsernameItem = rootView.findViewById(R.id.item_menu_filter_username);
        deleteItem = rootView.findViewById(R.id.item_menu_delete);
        kickItem = rootView.findViewById(R.id.item_menu_kick);
        blockItem = rootView.findViewById(R.id.item_menu_block);
        reportItem = rootView.findViewById(R.id.item_menu_report);

        String currentUserId = SessionHelper.getSessionUserId();
        // Null ids become empty strings so the equals check below cannot throw; if both are null,
        // the comment is treated as the user's own.
        if (currentUserId == null) currentUserId = "";
        String userId = post.getUser_id();
        if (userId == null) userId = "";
        // If the message is by the user, don't show message, fav, kick, block or report
        if (userId.equals(currentUserId)) {
            messageItem.setVisibility(View.GONE);
            favItem.setVisibility(View.GONE);
            kickItem.setVisibility(View.GONE);
            blockItem.setVisibility(View.GONE);
            reportItem.setVisibility(View.GONE);
        } else {
            // Values 0 and 2 leave the fav item visible.
            int relationship = post.getRelationship();
            // If you already fave that user, don't show the fav button
            // relationship = 0 => no one favorite; 1 => your fav; 2 => their fav; 3 => both
            if (relationship == 1 || relationship == 3) {
                favItem.setVisibility(View.GONE);
            }

            // Any nonzero modLevel keeps both items visible.
            if (modLevel == 0) {
                deleteItem.setVisibility(View.GONE);
                kickItem.setVisibility(View.GONE);
            }
        }


        String abbreviatedName = userName;
        // Example: a 30-character name keeps its first 25 characters, while a name of exactly 25
        // is unchanged.
        if (abbreviatedName.length() > 25) {
            abbreviatedName = abbreviatedName.substring(0, 25);
        }

        ((TextView) rootView.findViewById(R.id.tv_menu_message)).setText("Message " + abbreviatedName);
        ((TextView) rootView.findViewById(R.id.tv_menu_fav)).setText("Fave " + abbreviatedName);
        ((TextView) rootView.findViewById(R.id.tv_menu_filter_username)).setText("Filter By " + abbreviatedName);
        ((TextView) rootView.findViewById(R.id.tv_menu_kick)).setText("Kick " + abbreviatedName);


        // The label is fixed when the view is built: it reads Unblock when either the post flag or
        // the global map reports the author as blocked.
        if (isUserBlocked()) {
            ((TextView) rootView.findViewById(R.id.tv_menu_block)).setText("Unblock " + abbreviatedName);
        } else {
            ((TextView) rootView.findViewById(R.id.tv_menu_block)).setText("Block " + abbreviatedName);
        }
        ((TextView) rootView.findViewById(R.id.tv_menu_report)).setText("Report Post");

        // Tapping the backdrop around the items goes through the activity's back handling, the
        // same call each item handler makes first.
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity)activity).onBackPressed();
            }
        });

        messageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity)activity).onBackPressed();

                // While blocking the author, the dialog replaces opening the message screen.
                if (isUserBlocked()) {
                    GlobalDialogs.getInstance().showDialog(activity, null,
                            "You are currently blocking this user", "OK",
                            R.color.text_blue, null, null, 0, null, null, false);
                } else {
                    Intent intent = new Intent(activity, LaunchedMessageActivity.class);
                    // SINGLE_TOP reuses a LaunchedMessageActivity already at the top of the task
                    // instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("user_id", post.getUser_id());
                    activity.startActivity(intent);
                }
            }
        });



        favItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity)activity).onBackPressed();

                if (isUserBlocked()) {
                    GlobalDialogs.getInstance().showDialog(activity, null,
                            "You are currently blocking this user", "OK",
                            R.color.text_blue, null, null, 0, null, null, false);
                    return;
                }

                // The return value tells whether a first-time prompt was shown; if so, the request
                // is sent only from that prompt's button, otherwise it is sent directly below,
                // giving one request per fave.
                boolean showFirstFaveDialog = GlobalDialogs.getInstance()
                        .showFirstFavoriteDialog(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendRelationshipRequest();
                                GlobalDialogs.getInstance().dismissDialog();
                            }
                        });

                if (!showFirstFaveDialog)
                    sendRelationshipRequest();

            }
        });

        filterUsernameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity)activity).onBackPressed();
                // Filtering needs an account; for signed-in users it only applies when the host is
                // MixerDetailActivity.
                if (!SessionHelper.isLoggedIn()) {
                    Utilities.showRequiresAccount(activity, "MixerComment/Menu/FilterByUsername");
                } else if (activity instanceof MixerDetailActivity) {
                    ((MixerDetailActivity) activity).setPostedByFilter(userName, post.getUser_id());
                }
            }
        });

        deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity)activity).onBackPressed();
                // Delete needs MixerDetailActivity because it edits that activity's comments list
                // and adapter.
                if (!(activity instanceof MixerDetailActivity)) return;
                final MixerDetailActivity mActivity = (MixerDetailActivity) activity;
                final MixerPost postToDelete = post;
                // The position is looked up by the post object; -1 means the comment is no longer
                // in the list, so nothing is removed or sent.
                int position = mActivity.comments.indexOf(postToDelete);
                if (position < 0) return;

                // The row is removed locally before the server call, and the same position goes to
                // remove and notifyItemRemoved so the adapter stays in step with the list.
                mActivity.comments.remove(position);
                mActivity.commentAdapter.notifyItemRemoved(position);
                CloverApiBaseClient client = new CloverAPI(mActivity);
                String commentId = postToDelete.getId();
                Map<String, Object> params = new TreeMap<>();
                params.put("comment_id", commentId);
                // With a null callback, the server's answer does not touch the row already
                // removed.
                client.sendRequest("mixer/delete_comment", "POST", "User", params,
                        null);
            }
        });

        kickItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity)activity).onBackPressed();
                String body = userName + " will no longer be able to post comments in this mixer";
                // The kick is sent only from the KICK button of this confirm dialog; CANCEL has no
                // callback.
                GlobalDialogs.getInstance().showDialog(activity, null,
                        body, "KICK", R.color.cloverRed,
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                new CloverAPI(activity).kickMixerAttendee(post.getMixer_id(), post.getUser_id(), new ApiAskCallback() {
                                    @Override
                                    public void onResponse(String message) {
                                        // A successful kick changes nothing locally; an error
                                        // shows its code and message through GlobalDialogs.
                                        ApiResponse.handleVoidResponse(activity, message, new ApiResponseCallback() {
                                            @Override
                                            public void onError(Object object, int code, String errorMessage) {
                                                GlobalDialogs.getInstance().showErrorCodeMessage(activity, code, errorMessage, true);
                                            }

                                            @Override
                                            public void onSuccess(Object object) {
                                            }
                                        });
                                    }
                                });
                            }
                        }, "CANCEL", R.color.cloverBlue, null, null, true);



            }
        });

        blockItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity)activity).onBackPressed();

                // Send block/unblock request
                CloverAPI cloverAPI = new CloverAPI(activity);
                // The toggle follows isUserBlocked, so an entry in the global map decides over the
                // post flag.
                if (isUserBlocked()) {
                    // The post flag and the global map are updated right after each request call,
                    // so later isUserBlocked checks see the new state.
                    cloverAPI.unblockUserSilently(post.getUser_id());
                    post.setUser_is_blocking(0);
                    Global.getInstance().blockedUsers.put(post.getUser_id(), false);
                } else {
                    cloverAPI.blockUserSilently(post.getUser_id());
                    post.setUser_is_blocking(1);
                    Global.getInstance().blockedUsers.put(post.getUser_id(), true);
                }
            }
        });

        reportItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity)activity).onBackPressed();

                // Launch ReportMenuFragment
                Bundle argsReport = new Bundle();
                // The report menu receives the item type MIXER_COMMENT and the comment's id.
                argsReport.putString(ReportOption.menuType, "MIXER_COMMENT");
                argsReport.putString(ReportOption.mediaCommentId, post.getId());

                Fragment reportMenuFragment = new ReportMenuFragment();
                reportMenuFragment.setArguments(argsReport);

                FragmentManager fm = ((AppCompatActivity) activity).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // The container depends on the host activity, and the back stack entry named
                // Report/Menu lets back remove the report menu.
                if (activity instanceof HomeActivity) {
                    ft.add(R.id.home_container, reportMenuFragment, "Report/Menu").addToBackStack("Report/Menu");
                } else if (activity instanceof MixerDetailActivity) {
                    ft.add(R.id.root_container, reportMenuFragment, "Report/Menu").addToBackStack("Report/Menu");
                }
                ft.commit();
            }
        });

        // The items slide up while the backdrop fades in, both started as the view is created.
        itemContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_slide_up));

        menuContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_fade_in));

        return rootView;
    }


    final void sendRelationshipRequest() {

        // Example: 0 becomes 1 (you fave them) and 2 becomes 3 (both); 1 and 3 stay unchanged, and
        // those are the values that hide the fav item.
        int currentRelationship = post.getRelationship();
        // Kept in a field, so a second call before the first response replaces the saved value.
        previousRelationship = currentRelationship;
        if (currentRelationship == 0)
            post.setRelationship(1);
        else if (currentRelationship == 2)
            post.setRelationship(3);

        new CloverAPI(activity).createFavorite(post.getUser_id(), "cm_mixer_comments", new ApiAskCallback() {
            @Override
            public void onResponse(String message) {
                ApiResponse.handleVoidResponse(activity, message, new ApiResponseCallback() {
                    @Override
                    public void onError(Object object, int code, String message) {
                        // Any error code except 4012 restores the saved relationship; with 4012
                        // the optimistic value stays.
                        if (code != 4012)
                            post.setRelationship(previousRelationship);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        // Only a successful fave raises the outgoing count in EarnedBadgeManager.
                        EarnedBadgeManager.getInstance().incrementOutgoingCount();
                    }
                });
            }
        });
    }


    /**
     * Starts from the post's user_is_blocking flag, where 1 means blocked, and lets an entry for
     * the author in the global blockedUsers map override it. Example: flag 1 with a false map
     * entry gives false; flag 0 with no entry gives false; flag 0 with a true entry gives true.
     */
    final boolean isUserBlocked() {
        boolean isBlocked = post.getUser_is_blocking() == 1;
        isBlocked = Global.getInstance().blockedUsers.containsKey(post.getUser_id()) ? Global.getInstance().blockedUsers.get(post.getUser_id()) : isBlocked;
        return isBlocked;
    }
}
