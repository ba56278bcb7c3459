/*
 * Shows a slide-up menu for sharing the current user's profile link through Facebook, Twitter,
 * email or SMS. onCreateView fades in a dimmed background, slides the panel up, fills the user's
 * id into a URL template from DeviceSettings, and removes the Facebook or Twitter row when its app
 * package is not found. onClick dispatches on the tapped row's id, logs an AppEvent, opens the
 * chosen channel and then calls hideMenu. hideMenu reverses the fade and slides the panel down,
 * removing the fragment once the animation ends, so it relies on backgroundTransition and
 * slidePanel having been set in onCreateView.
 */
package co.calvotro.clover.Fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.AppEvent;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.SendEmailObject;
import co.calvotro.clover.Utilities.Utilities;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

/**
 * Implements OnClickListener so all four share rows go through the one onClick, which tells them
 * apart by view id.
 */
public class MoreProfileEditShareProfileMenuFragment extends BasicFragment implements View.OnClickListener {

    private RelativeLayout slidePanel;

    private View rootView;
    private RelativeLayout facebookMenuItem;
    private RelativeLayout twitterMenuItem;
    private RelativeLayout emailMenuItem;
    private RelativeLayout messageMenuItem;
    private LinearLayout itemContainer;

    /**
     * shareLink is derived from the URL-encoded shareUrl and is used only for Facebook;
     * shareMessage is derived from the raw shareUrl and is used for Twitter, email and SMS.
     */
    private String shareUrl, shareLink, shareMessage, twitterPackage, facebookPackage;
    /**
     * Shared between onCreateView, which runs it forward, and hideMenu, which reverses it, so both
     * directions take the same 150 ms.
     */
    private TransitionDrawable backgroundTransition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more_profile_edit_share_profile_menu, container, false);

        //Background animation
        ColorDrawable[] color = {new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)),
                new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent_black_percent_60))};

        backgroundTransition = new TransitionDrawable(color);
        rootView.setBackground(backgroundTransition);
        // Fades from fully transparent to the 60 percent black color over 150 ms while the panel
        // slides up.
        backgroundTransition.startTransition(150);

        //Slide panel
        slidePanel = (RelativeLayout) rootView.findViewById(R.id.slide_panel);

        //Menu items
        facebookMenuItem = (RelativeLayout) rootView.findViewById(R.id.rl_menu_share_facebook);
        twitterMenuItem = (RelativeLayout) rootView.findViewById(R.id.rl_menu_share_twitter);
        emailMenuItem = (RelativeLayout) rootView.findViewById(R.id.rl_menu_share_email);
        messageMenuItem = (RelativeLayout) rootView.findViewById(R.id.rl_menu_share_message);
        itemContainer = (LinearLayout) rootView.findViewById(R.id.item_container);

        Animation slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_slide_up);
        slidePanel.startAnimation(slideUpAnimation);

        //Background reference
        final RelativeLayout background = (RelativeLayout) rootView.findViewById(R.id.rl_more_profile_menu_container);

        // The dimmed area outside the panel closes the menu, so tapping anywhere off the rows
        // dismisses it.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //If the background is clicked, hide the menu
                hideMenu();
            }
        });

        //Setting the URL
        shareUrl = DeviceSettings.getInstance().shareUrl;

        //Fill in the missing Clover ID
        String cloverId = SessionHelper.getCurrentUser().getCloverId();
        // String.replace throws on a null replacement, so a missing id becomes empty; a template
        // ending in "/<clover_id>" then just ends in "/".
        if (cloverId == null) {
            cloverId = "";
        }
        shareUrl = shareUrl.replace("<clover_id>", cloverId);

        // The order matters: shareUrl must already hold the real id before both derived strings
        // are built from it.
        shareLink = Utilities.buildShareLink(Utilities.encodeUrl(shareUrl));
        shareMessage = Utilities.buildShareMessage(shareUrl);

        //Menu item click listeners
        facebookMenuItem.setOnClickListener(this);
        twitterMenuItem.setOnClickListener(this);
        emailMenuItem.setOnClickListener(this);
        messageMenuItem.setOnClickListener(this);

        //Check if Facebook is installed/ available
        facebookPackage = "com.facebook.android";
        // Two Facebook package names are tried in turn, and the row is removed only when neither
        // is found; if both are missing, facebookPackage is left holding the second name.
        if (!isPackageInstalled(facebookPackage)) {
            facebookPackage = "com.facebook.katana";
            if (!isPackageInstalled(facebookPackage)) {
                //Facebook is not installed - don't show the menu item
                itemContainer.removeView(facebookMenuItem);
            }
        }

        //Check if Twitter is installed/ available
        twitterPackage = "com.twitter.android";
        // Only one Twitter package name is checked before the row is removed.
        if (!isPackageInstalled(twitterPackage)) {
            //Twitter is not installed - don't show the menu item
            itemContainer.removeView(twitterMenuItem);
        }

        return rootView;
    }

    @Override
    public void onClick(final View v) {
        // Each share case runs hideMenu in its finally block, so the menu closes whether or not
        // launching the channel throws.
        switch (v.getId()) {
            case R.id.rl_menu_share_facebook: {
                try {
                    AppEvent.logFacebookShare();

                    CallbackManager callbackManager;
                    ShareDialog shareDialog;

                    // Create callback manager
                    callbackManager = CallbackManager.Factory.create();
                    // Create ShareDialog, register callback
                    shareDialog = new ShareDialog(this);
                    // All three callbacks are empty, and callbackManager is a local, so the result
                    // of the share dialog is not acted on here.
                    shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                        @Override
                        public void onSuccess(Sharer.Result result) { }

                        @Override
                        public void onCancel() { }

                        @Override
                        public void onError(FacebookException e) { }
                    });

                    // Set the URL of the shared link
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        // The dialog is shown only when canShow reports that link content is
                        // supported; otherwise nothing opens, but the finally block still hides
                        // the menu.
                        ShareLinkContent.Builder linkContentBuilder = new ShareLinkContent.Builder();
                        linkContentBuilder.setContentUrl(Uri.parse(shareLink));

                        ShareLinkContent linkContent = linkContentBuilder.build();
                        shareDialog.show(linkContent);
                    }
                } catch (Exception e) {
                    // Facebook and SMS failures are printed and also passed to BugReport, while
                    // Twitter and email failures are only printed.
                    e.printStackTrace();
                    BugReport.report(e);
                } finally {
                    hideMenu();
                }
                break;
            }
            case R.id.rl_menu_share_twitter: {
                try {
                    AppEvent.logTwitterShare();

                    // Opens the tweet composer with shareMessage already typed in, using the
                    // context field inherited from BasicFragment.
                    new TweetComposer.Builder(context).text(shareMessage).show();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    hideMenu();
                }
                break;
            }
            case R.id.rl_menu_share_email: {
                try {
                    AppEvent.logEmailShare();

                    SendEmailObject.sendEmail(context, "", shareMessage, new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    hideMenu();
                }
                break;
            }
            case R.id.rl_menu_share_message: {
                try {
                    AppEvent.logMessageShare();

                    // An sms: URI with no number opens a compose screen, sms_body fills in the
                    // text, and exit_on_sent asks the messaging app to return after sending; apps
                    // that ignore these extras simply open empty.
                    Intent messageIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    messageIntent.setData(Uri.parse("sms:"));
                    messageIntent.putExtra("sms_body", shareMessage);
                    messageIntent.putExtra("exit_on_sent", true);
                    startActivity(messageIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    BugReport.report(e);
                } finally {
                    hideMenu();
                }
                break;
            }
            // This is the last case, so the missing break cannot fall through.
            case R.id.rl_more_profile_menu_container:{
                hideMenu();
            }
        }
    }

    /**
     * Reports whether the package manager knows the name: a successful lookup means installed, and
     * NameNotFoundException means not installed. It calls getActivity(), so it works only while
     * the fragment is attached.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getActivity().getPackageManager();

        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Reached from the background tap and from every case in onClick; the fragment stays in place
     * until the slide-down animation finishes.
     */
    public final void hideMenu() {
        //Background animation, hide
        backgroundTransition.reverseTransition(150);

        //Animate sliding the menu down
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_slide_down);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the fragment only after the animation ends keeps the panel visible
                // while it slides out; the fragment must still be attached to a FragmentActivity
                // at that point.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .remove(MoreProfileEditShareProfileMenuFragment.this)
                        .commit();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        slidePanel.startAnimation(slideDownAnimation);
    }
}
