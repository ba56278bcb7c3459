/*
 * Builds and shows the app's MaterialDialog prompts (alerts, confirmations, settings and
 * permission prompts, upgrade notices, boost and referral offers) from one shared object reached
 * through getInstance. Two slots hold what is on screen: dialog for ordinary prompts and
 * errorDialog for error messages, so an error can appear over a prompt without closing it.
 * Typically a show method either returns while a prompt is already showing or dismisses it first,
 * then assigns the slot and shows it inside a try that only prints failures. Text-and-button
 * dialogs go through createBuilder, mostly via showDialog; custom-layout dialogs inflate a layout
 * and fill its views directly. The short overloads at the end adapt listener types through the
 * positive helpers onto these core methods.
 */
package co.calvotro.clover.Utilities.GlobalSettings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.ModelClasses.FeatureObject;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.Purchase.view.BoostPackActivity;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.AppEvent;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;
import co.calvotro.clover.Utilities.Preference.PreferenceManagerHelper;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The constructor is public, so getInstance is not the only way in; a separately constructed
 * object has its own dialog and errorDialog slots and does not see what the shared one shows.
 */
public class GlobalDialogs {
    /**
     * Created by getInstance or showLogoutDialog, whichever runs first, and never reset in this
     * class.
     */
    private static GlobalDialogs instance;

    /**
     * The one ordinary prompt this object tracks. Public so click handlers outside the class, such
     * as FirstChatPremiumClickListener, can dismiss it; dismissDialog sets it back to null.
     */
    public MaterialDialog dialog;
    /**
     * Separate slot for error dialogs, touched only by dismissErrorDialog and the four error show
     * methods, so showing an error never replaces or closes dialog.
     */
    private MaterialDialog errorDialog;
    /** A dialog a screen builds and shows itself through this class. */
    public MaterialDialog currentDialog;

    /**
     * These four hold color resource ids, not color values; they are only passed to the builders'
     * ColorRes setters.
     */
    private final int whiteColor = R.color.white;
    private final int redColor = R.color.text_red;
    private final int blueColor = R.color.text_blue;
    private final int grayColor = R.color.text_gray;

    /**
     * Reusable listener for buttons in custom layouts; it closes whatever the dialog field holds
     * at click time, not the dialog current when the listener was attached.
     */
    public final View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            GlobalDialogs.this.dismissDialog();
        }
    };

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call, so all callers share one dialog slot and one error slot.
     */
    public static GlobalDialogs getInstance() {
        if (instance == null) {
            instance = new GlobalDialogs();
        }

        return instance;
    }

    public GlobalDialogs() {
    }

    /**
     * Closes the current prompt only if it is on screen. Any exception from dismiss is printed,
     * not rethrown, and the finally clears the slot either way, so later isShowing checks never
     * see a stale dialog.
     */
    public final void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            dialog = null;
        }
    }

    /**
     * Same as dismissDialog, for the error slot; it leaves the ordinary prompt alone.
     */
    public final void dismissErrorDialog() {
        try {
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }

        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            errorDialog = null;
        }
    }

    /**
     * Assembles a text dialog without building it, so callers can add options such as
     * cancelable(false) before build. Null or blank title and button texts leave that part out,
     * and a button color is applied only together with its text. Null callbacks are replaced by
     * ones that just dismiss the clicked dialog.
     */
    public final MaterialDialog.Builder createBuilder(final Context context, final String title, final String content, final String positiveText, final int positiveColor, final MaterialDialog.SingleButtonCallback positiveCallback, final String negativeText, final int negativeColor, final MaterialDialog.SingleButtonCallback negativeCallback, final DialogInterface.OnDismissListener dismissListener) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .backgroundColorRes(whiteColor)
                .content(content)
                .contentColorRes(grayColor);

        // A dialog built without a title gets none.
        if (title != null && !title.trim().isEmpty()) {
            builder.title(title);
        }

        // Whitespace-only text counts as empty: "  " gives no positive button, and positiveColor
        // is then ignored.
        if (positiveText != null && !positiveText.trim().isEmpty()) {
            builder.positiveText(positiveText);
            builder.positiveColorRes(positiveColor);
        }

        // A default callback is installed even when the button has no text; the default dismisses
        // only the dialog it is handed, not the dialog field.
        if (positiveCallback != null) {
            builder.onPositive(positiveCallback);
        } else {
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                    dialog.dismiss();
                }
            });
        }

        if (negativeText != null && !negativeText.trim().isEmpty()) {
            builder.negativeText(negativeText);
            builder.negativeColorRes(negativeColor);
        }

        if (negativeCallback != null) {
            builder.onNegative(negativeCallback);
        } else {
            builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                    dialog.dismiss();
                }
            });
        }

        // Only a non-null listener is set; with null the builder keeps its own default dismiss
        // handling.
        if (dismissListener != null) {
            builder.dismissListener(dismissListener);
        }

        return builder;
    }

    /**
     * Central path for text dialogs. With defer true an already showing prompt wins and the
     * request is dropped; otherwise the old prompt is closed first. Null, empty or whitespace-only
     * content shows nothing, yet in the non-deferred case the previous prompt has still been
     * closed.
     */
    public final void showDialog(final Context context, final String title, final String content, final String positiveText, final int positiveColor, final MaterialDialog.SingleButtonCallback positiveCallback, final String negativeText, final int negativeColor, final MaterialDialog.SingleButtonCallback negativeCallback, final DialogInterface.OnDismissListener dismissListener, final boolean defer) {

        // Example: a call with defer true while the logout prompt is open returns silently; the
        // same call with defer false replaces the logout prompt.
        if (defer && dialog != null && dialog.isShowing()) {
            return;
        }

        // Closing before the content check means a blank message still clears the slot.
        dismissDialog();

        if (content != null && !content.trim().isEmpty()) {
            dialog = createBuilder(context, title, content, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener).build();

            // A failure in show is printed and swallowed; dialog keeps the built object, so a
            // later isShowing check sees it as not showing and lets the next prompt through.
            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows an upgrade notice for error 1001 and a plain OK notice for error 1000; any other code
     * does nothing. Both codes share one throttle timestamp in Global, so either notice suppresses
     * the other within the same window.
     */
    public final void showVersionDialog(final Context context, final int error, final String message) {

        // A context that is not an Activity skips this check and goes on to build the dialog.
        if (context instanceof Activity && ((Activity)context).isFinishing()) {
            return;
        }

        if (error == 1001) {
            final long time = System.currentTimeMillis();

            // shown at most once every 10 seconds
            if ((time - Global.getInstance().lastUpgradeDialogTime) / 1000L <= 10L) {
                return;
            }

            // The time is recorded before building, so even a show that fails starts a new window.
            Global.getInstance().lastUpgradeDialogTime = time;

            // There is no defer here: an open prompt is always replaced by the upgrade notice.
            dismissDialog();

            // Built with cancelable(false) and canceledOnTouchOutside(false), so back and outside
            // touches do not close it; only its two buttons act.
            dialog = new MaterialDialog.Builder(context)
                    .backgroundColorRes(whiteColor)
                    .title("Update the App")
                    .content(message)
                    .contentColorRes(grayColor)
                    .positiveText("UPGRADE NOW")
                    .positiveColorRes(blueColor)
                    .negativeText("CANCEL")
                    .negativeColorRes(redColor)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(final MaterialDialog dialog, final DialogAction which) {
                            // The package name comes from the application context, not the passed
                            // context, and the store intent opens this app's own listing.
                            final String appPackageName = CloverApp.getInstance().appContext.getPackageName();
                            try {
                                // The market: scheme needs an installed app that handles it; when
                                // none does, ActivityNotFoundException falls back to the web store
                                // page.
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (final ActivityNotFoundException anfe) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(final MaterialDialog dialog, final DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } else if (error == 1000) {

            // Same throttle on the same timestamp: a 1001 notice shown 5 seconds earlier blocks
            // this one too.
            final long time = System.currentTimeMillis();

            if ((time - Global.getInstance().lastUpgradeDialogTime) / 1000L <= 10L) {
                return;
            }

            Global.getInstance().lastUpgradeDialogTime = time;

            dismissDialog();

            // This notice sets neither a title nor cancelable(false), so back and outside touches
            // follow the builder's defaults.
            dialog = new MaterialDialog.Builder(context)
                    .content(message)
                    .contentColorRes(grayColor)
                    .positiveText("OK")
                    .positiveColorRes(blueColor)
                    .backgroundColorRes(whiteColor)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(final MaterialDialog dialog, final DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing while another prompt is open, so it never replaces one. A null or blank message
     * falls back to a default text. The buttons read ADD PHOTO and OK and run the caller's
     * callbacks, or only dismiss when those are null.
     */
    public final void showNoPhotosDialog(final Context context, String message, final MaterialDialog.SingleButtonCallback positiveListener, final MaterialDialog.SingleButtonCallback negativeListener, final DialogInterface.OnDismissListener dismissListener) {

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // Logged after the early return, so only calls that go on to build a dialog are counted.
        AnalyticTracker.trackEvent("noPhotosDialog");

        if (message == null || message.trim().isEmpty()) {
            message = "You must add a photo to your profile before you can use this feature";
        }

        final MaterialDialog.Builder builder = createBuilder(context, null, message, "ADD PHOTO", blueColor, positiveListener, "OK", blueColor, negativeListener, dismissListener);
        // Built through createBuilder so the null-callback defaults apply, then made
        // non-cancelable so the user must press one of the two buttons.
        builder.cancelable(false)
                .canceledOnTouchOutside(false);

        dialog = builder.build();

        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any open prompt, since defer is false. Only the positive button does work: it opens
     * ProfileActivity with FLAG_ACTIVITY_SINGLE_TOP, reusing that activity when it is already on
     * top. A blank message shows nothing but still closes the open prompt.
     */
    public final void showEditProfileDialog(final Context context, final String message) {
        final String title = null;
        final String positiveText = "EDIT PROFILE";
        final int positiveColor = blueColor;
        final String negativeText = "I'LL DO IT LATER";
        final int negativeColor = blueColor;
        final boolean defer = false;

        final MaterialDialog.SingleButtonCallback positiveCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                // This dialog is the callback's parameter, the dialog that was clicked, not the
                // field.
                dialog.dismiss();
                final Intent intent = new Intent(context, ProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        };

        final MaterialDialog.SingleButtonCallback negativeCallback = null;

        final DialogInterface.OnDismissListener dismissListener = null;

        showDialog(context, title, message, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener, defer);
    }

    /**
     * Closes any open prompt, then fills the tips layout's list view with six numbered lines
     * joined by newlines. The dialog is shown only when the layout produced a custom view;
     * otherwise the field holds a built dialog that is never shown.
     */
    public final void showProfilePhotoTipsDialog(final Context context) {
        dismissDialog();

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_profile_photo_tips, false)
                .backgroundColorRes(whiteColor);

        dialog = builder.build();

        final View view = dialog.getCustomView();

        if (view != null) {
            // The numbers are written in by hand, so adding or reordering a tip means renumbering
            // the lines after it.
            final StringBuilder tipsList = new StringBuilder();

            tipsList.append("1. ")
                    .append("Use clear images of your face")
                    .append("\n")
                    .append("2. ")
                    .append("Look at the camera")
                    .append("\n")
                    .append("3. ")
                    .append("Use group shots sparingly")
                    .append("\n")
                    .append("4. ")
                    .append("Take off your sunglasses")
                    .append("\n")
                    .append("5. ")
                    .append("Try to use pics that include you")
                    .append("\n")
                    .append("6. ")
                    .append("Avoid over-filtering");

            ((TextView) view.findViewById(R.id.tv_content_list)).setText(tipsList);

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog = builder.build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * DISCARD, in red, closes the dialog and finishes the screen when the context is an
     * AppCompatActivity; with any other context it only closes the dialog. CANCEL just dismisses.
     */
    public final void showDiscardChangesDialog(final Context context) {
        // Clearing first means the defer flag below never finds a showing prompt, so this version
        // always replaces; the four-argument overload does not clear first and yields to an open
        // prompt.
        dismissDialog();

        final String title = null;
        final String positiveText = "DISCARD";
        final int positiveColor = redColor;
        final String negativeText = "CANCEL";
        final int negativeColor = blueColor;
        final boolean defer = true;

        final MaterialDialog.SingleButtonCallback positiveCallback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                dialog.dismiss();

                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity)context).finish();
                }
            }
        };

        final MaterialDialog.SingleButtonCallback negativeCallback = null;

        final DialogInterface.OnDismissListener dismissListener = null;

        showDialog(context, title, "Discard Changes?", positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener, defer);
    }

    /**
     * Yields to an open prompt rather than replacing it. The message is centered and the dialog
     * can be left only through OK. Unlike showDialog, an empty message is not filtered out.
     */
    public final void showOkDialog(final Context context, final String message) {

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new MaterialDialog.Builder(context)
                .backgroundColorRes(whiteColor)
                .content(message)
                .contentColorRes(grayColor)
                .positiveText("OK")
                .positiveColorRes(blueColor)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .contentGravity(GravityEnum.CENTER)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();

        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the first-favorite explainer once: the preference flag defaults to true and is written
     * false before anything is shown. Returns whether this was the first call, which is true even
     * when the layout gave no view and nothing appeared.
     */
    public final boolean showFirstFavoriteDialog(final Context context, final View.OnClickListener listener) {
        boolean shown = false;

        final PreferenceManager preferenceManager = PreferenceManager.getInstance();
        final boolean isFirst = preferenceManager.preferences.getBoolean(PreferenceConstant.showDialogFirstFav, true);

        if (isFirst) {
            shown = true;
            AnalyticTracker.trackEvent("firstFavoriteDialog");

            // apply writes to disk asynchronously, but the in-memory value is already false, so a
            // second call right after this one returns false.
            preferenceManager.editor.putBoolean(PreferenceConstant.showDialogFirstFav, false);
            preferenceManager.editor.apply();

            // Reached only on the first call; there it replaces any open prompt.
            dismissDialog();

            final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_favorite_first, false)
                    .backgroundColorRes(whiteColor);

            dialog = builder.build();

            final View view = dialog.getCustomView();

            // The positive button gets the caller's listener unchanged and this method adds no
            // dismissal to it, so closing is up to that listener, for example through
            // dismissDialog or the public dismissListener field. The negative button closes
            // through dismissDialog.
            if (view != null) {
                ((Button) view.findViewById(R.id.dialog_pos_button)).setOnClickListener(listener);

                ((TextView) view.findViewById(R.id.dialog_neg_button)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        dismissDialog();
                    }
                });

                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                dialog = builder.build();

                try {
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return shown;
    }

    /**
     * Yields to an open prompt. Fills a one-button layout with icon, title, message and
     * submessage; the favorites-and-chats wording is used only when DeviceSettings.appMode equals
     * 1, and every other value gets the interact-with-others wording. The button opens
     * ProfilePhotoActivity as single-top.
     */
    public final void showAddPhotoDialog(final Context context) {

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // Logs the same event name as showNoPhotosDialog, so analytics does not tell the two
        // dialogs apart.
        AnalyticTracker.trackEvent("noPhotosDialog");

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_material_sub_message_one_btn, false)
                .backgroundColorRes(whiteColor);

        dialog = builder.build();

        final View view = dialog.getCustomView();

        if (view != null) {
            ((ImageView) view.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.cloverdialog_nophotos);

            ((TextView) view.findViewById(R.id.dialog_title)).setText("Add a profile photo");

            if (DeviceSettings.getInstance().appMode == 1) {
                ((TextView) view.findViewById(R.id.dialog_message)).setText("You'll get more favorites and chats!");
            } else {
                ((TextView) view.findViewById(R.id.dialog_message)).setText("To interact with others,\nyou'll need to add a photo.");
            }

            ((TextView) view.findViewById(R.id.dialog_submessage)).setText("It only takes a few seconds!");

            Button button = view.findViewById(R.id.dialog_pos_button);
            button.setText("+ Add Photo");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // dialog here is the field, read when the button is pressed, so it closes
                    // whatever prompt is current at that moment.
                    dialog.dismiss();
                    context.startActivity(new Intent(context, ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            });

            dialog = builder.build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces any open prompt with the rate-the-app offer, whose body text is
     * DeviceSettings.karmaBoostMessage. The three buttons write the karmaBoostEnabled preference:
     * rating or No thanks turn it off, while Remind Me Later keeps it on and resets
     * karmaBoostCount to 0.
     */
    public final void showKarmaBoostDialog(final Context context) {
        dismissDialog();

        AnalyticTracker.trackEvent("karmaRateDialog");

        final String message = DeviceSettings.getInstance().karmaBoostMessage;

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(R.layout.view_initiated_dialog_karma_boost, false)
                .backgroundColorRes(whiteColor);

        dialog = builder.build();

        final View view = dialog.getCustomView();

        if (view != null) {
            ((ImageView)view.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.cloverdialog_karmaboost);

            ((TextView)view.findViewById(R.id.dialog_title)).setText("Karma Boost");
            ((TextView)view.findViewById(R.id.dialog_title)).setMaxLines(1);

            ((TextView)view.findViewById(R.id.dialog_content)).setText(message);

            Button button = view.findViewById(R.id.dialog_pos_button);
            button.setText("Rate the App");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Opens the store app, or the web listing when no app handles market:. The
                    // finally records the choice whether or not a launch worked, and commit writes
                    // it synchronously, unlike the apply used by the other buttons.
                    try {
                        AppEvent.logRateApp();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    } finally {
                        final PreferenceManager preferenceManager = PreferenceManager.getInstance();
                        preferenceManager.editor.putBoolean(PreferenceConstant.karmaBoostEnabled, false);
                        preferenceManager.editor.commit();
                    }

                    // Field dialog, read at click time.
                    dialog.dismiss();
                }
            });

            Button laterButton = view.findViewById(R.id.remind_later);
            laterButton.setText("Remind Me Later");
            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Both edits go out in one apply on the shared editor, so the enabled flag and
                    // the reset count are written together.
                    final PreferenceManager preferenceManager = PreferenceManager.getInstance();
                    preferenceManager.editor.putBoolean(PreferenceConstant.karmaBoostEnabled, true);
                    preferenceManager.editor.putInt(PreferenceConstant.karmaBoostCount, 0).apply();

                    dialog.dismiss();
                }
            });

            TextView cancelButton = view.findViewById(R.id.dialog_neg_button);
            cancelButton.setText("No thanks");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    final PreferenceManager preferenceManager = PreferenceManager.getInstance();
                    preferenceManager.editor.putBoolean(PreferenceConstant.karmaBoostEnabled, false);
                    preferenceManager.editor.apply();

                    dialog.dismiss();
                }
            });

            dialog = builder.build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reuses the karma-boost layout with referral texts, the body coming from
     * DeviceSettings.inviteFriendsMessage. The buttons mirror the karma offer on the
     * enableInviteFriends preference: Refer Friends and No thanks turn it off, while Remind Me
     * Later keeps it on and resets reminderCountInviteFriends to 0.
     */
    public final void showInviteFriendsDialog(final Context context) {
        dismissDialog();

        AnalyticTracker.trackEvent("inviteFriendsDialog");

        final String message = DeviceSettings.getInstance().inviteFriendsMessage;

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(R.layout.view_initiated_dialog_karma_boost, false)
                .backgroundColorRes(whiteColor);

        dialog = builder.build();

        final View view = dialog.getCustomView();

        if (view != null) {
            ((ImageView)view.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.cloverdialog_referfriend);

            ((TextView)view.findViewById(R.id.dialog_title)).setText("Have Single Friends?");
            ((TextView)view.findViewById(R.id.dialog_title)).setMaxLines(1);

            ((TextView)view.findViewById(R.id.dialog_content)).setText(message);

            Button button = view.findViewById(R.id.dialog_pos_button);
            button.setText("Refer Friends");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The preference is turned off before the messaging app is launched, so the
                    // offer is not repeated even if the user never sends anything.
                    final PreferenceManager preferenceManager = PreferenceManager.getInstance();
                    preferenceManager.editor.putBoolean(PreferenceConstant.enableInviteFriends, false);
                    preferenceManager.editor.apply();

                    AppEvent.logReferFriends();

                    final DeviceSettings settings = DeviceSettings.getInstance();
                    // Placeholders are replaced before formatting: the template "Join
                    // me!<new_line>Code: <user_id>" with user id "42" becomes "Join me!\nCode:
                    // 42", which then goes through Utilities.formatMessage. getUserId must return
                    // a non-null string for replace to work.
                    final String body = Utilities.formatMessage(settings.inviteSmsTemplate.replace("<new_line>", "\n").replace("<user_id>", SessionHelper.getUserId()));
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    // An sms: URI with no number opens a messaging app with no recipient; sms_body
                    // pre-fills the text and exit_on_sent asks that app to return once the message
                    // is sent.
                    intent.setData(Uri.parse("sms:"));
                    intent.putExtra("sms_body", body);
                    intent.putExtra("exit_on_sent", true);

                    context.startActivity(intent);

                    dialog.dismiss();
                }
            });

            Button laterButton = view.findViewById(R.id.remind_later);
            laterButton.setText("Remind Me Later");
            laterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final PreferenceManager preferenceManager = PreferenceManager.getInstance();
                    preferenceManager.editor.putBoolean(PreferenceConstant.enableInviteFriends, true);
                    preferenceManager.editor.putInt(PreferenceConstant.reminderCountInviteFriends, 0).apply();

                    dialog.dismiss();
                }
            });

            TextView cancelButton = view.findViewById(R.id.dialog_neg_button);
            cancelButton.setText("No thanks");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final PreferenceManager preferenceManager = PreferenceManager.getInstance();
                    preferenceManager.editor.putBoolean(PreferenceConstant.enableInviteFriends, false);
                    preferenceManager.editor.apply();

                    dialog.dismiss();
                }
            });

            dialog = builder.build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Yields to an open prompt. The red positive button runs the caller's listener unchanged;
     * nothing in this method dismisses the dialog, so that listener has to close it.
     */
    public final void showOnDemandDatingDialog(final Context context, final View.OnClickListener positiveClickListener) {

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_image_two_button, false)
                .backgroundColorRes(whiteColor);

        dialog = builder.build();

        final View view = dialog.getCustomView();

        if (view != null) {
            ((ImageView) view.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.dates_icon_nodates);

            ((TextView)view.findViewById(R.id.dialog_title)).setText("On-Demand Dating");

            ((TextView)view.findViewById(R.id.dialog_content)).setText("Let Clover set you up on a date!\nIf you like who we find,\nyou confirm the place and time.");

            Button button = view.findViewById(R.id.dialog_pos_button);
            button.setText("OK, Let's Try It!");
            button.setOnClickListener(positiveClickListener);
            button.setBackgroundResource(R.drawable.selectable_red_button_background);

            dialog = builder.build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses among three versions of the same boost dialog. With a positive boost balance it
     * offers to feature the user now. With no balance, a non-premium user whose bank object allows
     * a free trial and whose freeTrialBoostCount is positive is offered the subscription and a
     * boost purchase. Anyone else with no balance is offered only a purchase. Purchase and
     * subscription screens start with request code 701 from the screen that should receive the
     * result.
     */
    public final void showFeatureBoostDialog(final Context context, final FeatureObject featureObject) {
        dismissDialog();

        AnalyticTracker.trackEvent("bank/featureMe");

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_feature_boost, false)
                .backgroundColorRes(whiteColor);

        dialog = builder.build();

        final View view = dialog.getCustomView();

        if (view != null) {
            final TextView title = view.findViewById(R.id.tv_dialog_title);
            final TextView content = view.findViewById(R.id.tv_dialog_content);
            final Button option1 = view.findViewById(R.id.btn_dialog_option1);
            final Button option2 = view.findViewById(R.id.btn_dialog_option2);
            final TextView info = view.findViewById(R.id.tv_dialog_info);

            // featureObject and its boost object must be non-null; the balance is read directly
            // from them.
            final int freeBoostAmount = DeviceSettings.getInstance().freeTrialBoostCount;
            final int balance = featureObject.getBoostObject().getBalance();

            if (balance > 0) {
                title.setText("Give yourself a Boost!");
                content.setText("Feature yourself\nand get 10X more views");

                option1.setText("Feature Me Now!");
                option1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The dialog closes first, then the request goes to the host; a context
                        // other than ProfileActivity or HomeActivity only closes the dialog.
                        dismissDialog();

                        // From the profile screen the request goes back as RESULT_OK with
                        // add_me_to_feature_list set, and that screen finishes, leaving the extra
                        // for the screen that started it.
                        if (context instanceof ProfileActivity) {
                            Intent intent = new Intent();
                            intent.putExtra("add_me_to_feature_list", true);
                            ((ProfileActivity)context).setResult(Activity.RESULT_OK, intent);
                            ((ProfileActivity)context).finish();
                        } else if (context instanceof HomeActivity) {

                            // If the notification center is visible it is asked directly;
                            // otherwise a pending callback is left on HomeActivity and the app
                            // moves to the More screen.
                            final Fragment notificationCenterFragment = ((HomeActivity)context).getSupportFragmentManager().findFragmentByTag("NotificationCenter");
                            if (notificationCenterFragment != null && notificationCenterFragment.isVisible()) {

                                ((NotificationCenterFragment)notificationCenterFragment).addMeToFeature();
                            } else {
                                ((HomeActivity)context).pendingCallback = new BaseParamCallback() {
                                    @Override
                                    public final void onResult(final Object param) {
                                        // This body acts only if the More fragment is visible when
                                        // HomeActivity invokes the callback; otherwise it does
                                        // nothing.
                                        final FragmentManager fragmentManager = ((HomeActivity)context).getSupportFragmentManager();
                                        final Fragment moreFragment = fragmentManager.findFragmentByTag("More");

                                        if (moreFragment != null && moreFragment.isVisible()) {
                                            final Fragment notificationCenterFragment = fragmentManager.findFragmentByTag("NotificationCenter");
                                            // With no NotificationCenter fragment yet, a new one
                                            // gets add_me_to_feature_list as an argument to act
                                            // on; with one present, a fresh fragment is shown and
                                            // the existing one is told directly.
                                            if (notificationCenterFragment == null) {
                                                final Bundle bundle = new Bundle();
                                                bundle.putBoolean("add_me_to_feature_list", true);

                                                final NotificationCenterFragment f = new NotificationCenterFragment();
                                                f.setArguments(bundle);

                                                ((HomeActivity) context).showFragment(f);
                                            } else {
                                                ((HomeActivity) context).showFragment(new NotificationCenterFragment());
                                                ((NotificationCenterFragment)notificationCenterFragment).addMeToFeature();
                                            }
                                        }
                                    }
                                };
                                ((HomeActivity)context).navigateToMore();

                            }
                        }
                    }
                });

                // A single action is offered when the user already has boosts.
                option2.setVisibility(View.GONE);

                // Balance 1 gives "You have 1 Boost left"; balance 3 gives "You have 3 Boosts
                // left".
                info.setText(String.format("You have %s left", balance > 1 ? String.valueOf(balance) + " Boosts" : "1 Boost"));
            } else {
                // All three conditions must hold for the trial offer; a premium user with no
                // boosts falls through to the purchase-only branch.
                if (!SessionHelper.isPremium() && featureObject.getBankObject().isFree_trial() && freeBoostAmount > 0) {
                    // freeBoostAmount 3 gives "Try Clover Premium and\nget 3 free Boosts!", and 1
                    // gives the singular "free Boost!".
                    title.setText(freeBoostAmount > 1 ? String.format("Try Clover Premium and\nget %s",String.valueOf(freeBoostAmount) + " free Boosts!")
                                : freeBoostAmount == 1 ? String.format("Try Clover Premium and\nget %s",String.valueOf(freeBoostAmount) + " free Boost!") : "Try Clover Premium");
                    content.setText("Use Boosts to feature yourself\nand get 10X more views");

                    option1.setText("Get My Free Boosts");
                    option1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog();
                            // The from extra is the same for every host here, unlike the boost
                            // purchase buttons.
                            final Intent intent = new Intent(context, SubscriptionActivity.class)
                                                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                                        .putExtra("from", "ProfileBoostDialog");

                            // ProfileActivity starts the screen itself; in HomeActivity the
                            // NotificationCenter fragment, or failing that the More fragment,
                            // starts it so the result returns to that fragment. With neither
                            // fragment present nothing starts, though the dialog is already
                            // closed.
                            if (context instanceof ProfileActivity) {
                                ((AppCompatActivity)context).startActivityForResult(intent, 701);
                            } else if (context instanceof HomeActivity) {
                                final FragmentManager fragmentManager = ((HomeActivity)context).getSupportFragmentManager();

                                final Fragment notificationCenterFragment = fragmentManager.findFragmentByTag("NotificationCenter");
                                if (notificationCenterFragment != null) {
                                    notificationCenterFragment.startActivityForResult(intent, 701);
                                } else {
                                    final Fragment moreFragment = fragmentManager.findFragmentByTag("More");
                                    if (moreFragment != null) {
                                        moreFragment.startActivityForResult(intent, 701);
                                    }
                                }
                            }
                        }
                    });

                    option2.setText("Buy a Boost");
                    option2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            dismissDialog();
                            // The from extra records the host: ProfileBoostDialog/MyProfile, /Chat
                            // for the notification center, or /More.
                            final Intent intent = new Intent(context, BoostPackActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            if (context instanceof ProfileActivity) {
                                intent.putExtra("from", "ProfileBoostDialog/MyProfile");
                                ((AppCompatActivity)context).startActivityForResult(intent, 701);
                            } else if (context instanceof HomeActivity) {
                                final FragmentManager fragmentManager = ((HomeActivity)context).getSupportFragmentManager();

                                final Fragment notificationCenterFragment = fragmentManager.findFragmentByTag("NotificationCenter");
                                if (notificationCenterFragment != null) {
                                    intent.putExtra("from", "ProfileBoostDialog/Chat");
                                    notificationCenterFragment.startActivityForResult(intent, 701);
                                } else {
                                    final Fragment moreFragment = fragmentManager.findFragmentByTag("More");
                                    if (moreFragment != null) {
                                        intent.putExtra("from", "ProfileBoostDialog/More");
                                        moreFragment.startActivityForResult(intent, 701);
                                    }
                                }
                            }
                        }
                    });

                    // The count line is hidden in the trial offer.
                    info.setVisibility(View.GONE);

                } else {
                    // Reached with a balance of 0 or less and no trial offer: only a boost
                    // purchase is offered.
                    title.setText("Give yourself a Boost!");
                    content.setText("Use Boosts to feature yourself\nand get 10X more views");

                    option1.setText("Buy a Boost");
                    option1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            dismissDialog();
                            final Intent intent = new Intent(context, BoostPackActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            if(context instanceof ProfileActivity){
                                intent.putExtra("from", "ProfileBoostDialog/MyProfile");
                                ((AppCompatActivity)context).startActivityForResult(intent, 701);
                            } else if (context instanceof HomeActivity) {
                                final FragmentManager fragmentManager = ((HomeActivity)context).getSupportFragmentManager();

                                final Fragment notificationCenterFragment = fragmentManager.findFragmentByTag("NotificationCenter");
                                if (notificationCenterFragment != null) {
                                    intent.putExtra("from", "ProfileBoostDialog/Chat");
                                    notificationCenterFragment.startActivityForResult(intent, 701);
                                } else {
                                    final Fragment moreFragment = fragmentManager.findFragmentByTag("More");
                                    if (moreFragment != null) {
                                        intent.putExtra("from", "ProfileBoostDialog/More");
                                        moreFragment.startActivityForResult(intent, 701);
                                    }
                                }
                            }
                        }
                    });

                    option2.setVisibility(View.GONE);

                    // Because this branch is reached only with a balance of 0 or below, the count
                    // is fixed text rather than the balance.
                    info.setText(String.format("You have %s left","0 Boosts"));
                }
            }

            dialog = builder.build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks the free-boost dialog as shown before anything else, so it counts as shown even if
     * display fails, then replaces any open prompt. Feature Me Now returns to HomeActivity with
     * feature_boost set; the Not yet text closes the dialog. This dialog is shown as built, with
     * the caller's dismiss listener attached.
     */
    public final void showFreeBoostDialog(final Context context, final DialogInterface.OnDismissListener onDismissListener) {
        PreferenceManagerHelper.init();
        PreferenceManagerHelper.markFreeBoostDialogShown();
        dismissDialog();

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_feature_boost, false)
                .backgroundColorRes(whiteColor);

        dialog = builder.build();

        final View view = dialog.getCustomView();

        if (view != null) {
            final TextView title = view.findViewById(R.id.tv_dialog_title);
            final TextView content = view.findViewById(R.id.tv_dialog_content);
            final Button option1 = view.findViewById(R.id.btn_dialog_option1);
            final Button option2 = view.findViewById(R.id.btn_dialog_option2);
            final TextView info = view.findViewById(R.id.tv_dialog_info);

            title.setText("Congratulations!");
            content.setText("You just received a FREE boost for completing your profile");

            option1.setText("Feature Me Now!");

            option2.setVisibility(View.GONE);

            info.setText("Not yet");

            option1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Only an Activity context launches. CLEAR_TOP with SINGLE_TOP brings back an
                    // existing HomeActivity and closes the screens above it instead of stacking a
                    // new one. This button does not dismiss the dialog itself.
                    if (context instanceof Activity) {
                        final Intent intent = new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("feature_boost", true);
                        context.startActivity(intent);
                    }
                }
            });

            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dismissDialog();
                }
            });

            // The listener fires on every dismissal, including Not yet through dismissDialog and a
            // later replacement by another show method, since both call dismiss.
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the error slot, so an open prompt in dialog stays on screen. The fixed two-line message
     * gets an OK button, and the caller's callback and dismiss listener are passed straight to the
     * builder.
     */
    public final void showUnknownErrorDialog(final Context context, final MaterialDialog.SingleButtonCallback positiveCallback, final DialogInterface.OnDismissListener dismissListener) {
        dismissErrorDialog();

        final String content = "An unknown error has occurred.\nPlease try again later.";

        errorDialog = new MaterialDialog.Builder(context)
                .content(content)
                .contentColorRes(grayColor)
                .backgroundColorRes(whiteColor)
                .positiveText("OK")
                .positiveColorRes(blueColor)
                .onPositive(positiveCallback)
                .dismissListener(dismissListener)
                .build();

        try {
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public final void showErrorMessageDialog(final Context context, final String message, final MaterialDialog.SingleButtonCallback positiveCallback) {
        dismissErrorDialog();

        String content = "An unknown error has occurred.\nPlease try again later.";
        // Example: message "Timeout" gives three lines ending in Timeout; a null message appends
        // the word null, as Java string concatenation does.
        content += "\n" + message;

        errorDialog = new MaterialDialog.Builder(context)
                .content(content)
                .contentColorRes(grayColor)
                .backgroundColorRes(whiteColor)
                .positiveText("OK")
                .positiveColorRes(blueColor)
                .onPositive(positiveCallback)
                .dismissListener((DialogInterface.OnDismissListener) null)
                .build();

        try {
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the message exactly as given in the error slot, with no blank check.
     */
    public final void showErrorDialog(final Context context, final String message, final MaterialDialog.SingleButtonCallback positiveCallback, final DialogInterface.OnDismissListener dismissListener) {
        dismissErrorDialog();

        errorDialog = new MaterialDialog.Builder(context)
                .content(message)
                .contentColorRes(grayColor)
                .backgroundColorRes(whiteColor)
                .positiveText("OK")
                .positiveColorRes(blueColor)
                .onPositive(positiveCallback)
                .dismissListener(dismissListener)
                .build();

        try {
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed text and an OK button, with no callback and no dismiss listener, in the error slot.
     */
    public final void showPlayServiceErrorDialog(final Context context) {
        dismissErrorDialog();

        final String message = "Requested feature is not supported by Play service on the current device. Please check your Play store and service and try again";
        errorDialog = new MaterialDialog.Builder(context)
                .content(message)
                .contentColorRes(grayColor)
                .backgroundColorRes(whiteColor)
                .positiveText("OK")
                .positiveColorRes(blueColor)
                .onPositive((MaterialDialog.SingleButtonCallback) null)
                .dismissListener((DialogInterface.OnDismissListener) null)
                .build();

        try {
            if (errorDialog != null && !errorDialog.isShowing()) {
                errorDialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any open prompt with a non-cancelable explanation. OK runs the caller's callback,
     * or only dismisses when that is null; CANCEL only dismisses.
     */
    public final void showLocationPermissionDialog(final Context context, final MaterialDialog.SingleButtonCallback positiveCallback) {
        dismissDialog();

        final String title = null;
        final String content = "We recommend enabling location permission and GPS with high accuracy mode to help Clover find potential matches in your area";
        final String positiveText = "OK";
        final int positiveColor = blueColor;
        final String negativeText = "CANCEL";
        final int negativeColor = redColor;
        final MaterialDialog.SingleButtonCallback negativeCallback = null;
        final DialogInterface.OnDismissListener dismissListener = null;

        final MaterialDialog.Builder builder = createBuilder(context, title, content, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener);
        builder.cancelable(false)
                .canceledOnTouchOutside(false);

        dialog = builder.build();

        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same text and options as the permission prompt above; only the positive label differs,
     * reading SETTINGS.
     */
    public final void showLocationSettingsDialog(final Context context, final MaterialDialog.SingleButtonCallback positiveCallback) {
        dismissDialog();

        final String title = null;
        final String content = "We recommend enabling location permission and GPS with high accuracy mode to help Clover find potential matches in your area";
        final String positiveText = "SETTINGS";
        final int positiveColor = blueColor;
        final String negativeText = "CANCEL";
        final int negativeColor = redColor;
        final MaterialDialog.SingleButtonCallback negativeCallback = null;
        final DialogInterface.OnDismissListener dismissListener = null;

        final MaterialDialog.Builder builder = createBuilder(context, title, content, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener);
        builder.cancelable(false)
                .canceledOnTouchOutside(false);

        dialog = builder.build();

        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both buttons take caller callbacks, and createBuilder turns null ones into plain dismissal.
     * The text mentions GPS only, not permissions.
     */
    public final void showGpsSettingsDialog(Context context, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        dismissDialog();

        final String title = null;
        final String content = "We recommend enabling GPS with high accuracy mode to help Clover find potential matches in your area";
        final String positiveText = "SETTINGS";
        final int positiveColor = blueColor;
        final String negativeText = "CANCEL";
        final int negativeColor = redColor;
        final DialogInterface.OnDismissListener dismissListener = null;

        final MaterialDialog.Builder builder = createBuilder(context, title, content, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener);
        builder.cancelable(false)
                .canceledOnTouchOutside(false);

        dialog = builder.build();

        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * content must not be null, because trim is called on it directly. A blank content closes the
     * open prompt and shows nothing. Behaves the same as showSettingsDialog below.
     */
    public final void showSettingsMessageDialog(final Context context, final String content, final MaterialDialog.SingleButtonCallback positiveCallback) {
        dismissDialog();

        if (!content.trim().isEmpty()) {
            final String title = null;
            final String positiveText = "SETTINGS";
            final int positiveColor = blueColor;
            final String negativeText = "CANCEL";
            final int negativeColor = redColor;
            final MaterialDialog.SingleButtonCallback negativeCallback = null;
            final DialogInterface.OnDismissListener dismissListener = null;

            final MaterialDialog.Builder builder = createBuilder(context, title, content, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener);
            builder.cancelable(false)
                    .canceledOnTouchOutside(false);

            dialog = builder.build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Target of the permission helpers further down. Non-cancelable: SETTINGS runs the callback,
     * CANCEL only dismisses. The four-argument overload with BaseParamCallback builds the same
     * buttons through showDialog and does not set cancelable(false).
     */
    public final void showSettingsDialog(final Context context, final String content, final MaterialDialog.SingleButtonCallback positiveCallback) {
        dismissDialog();

        if (!content.trim().isEmpty()) {
            final String title = null;
            final String positiveText = "SETTINGS";
            final int positiveColor = blueColor;
            final String negativeText = "CANCEL";
            final int negativeColor = redColor;
            final MaterialDialog.SingleButtonCallback negativeCallback = null;
            final DialogInterface.OnDismissListener dismissListener = null;

            final MaterialDialog.Builder builder = createBuilder(context, title, content, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener);
            builder.cancelable(false)
                    .canceledOnTouchOutside(false);

            dialog = builder.build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Yields to an open prompt. Its only button closes the dialog held in the field, then calls
     * the caller's listener with the button view; listener must not be null.
     */
    public final void showValidateAccountDialog(final Context context, final View.OnClickListener listener) {

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        AnalyticTracker.trackEvent("Validate account");

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(R.layout.view_initiated_dialog_without_title_and_negative_button, false)
                .backgroundColorRes(whiteColor);

        dialog = builder.build();

        final View view = dialog.getCustomView();

        if (view != null) {
            ((ImageView) view.findViewById(R.id.dialog_icon)).setImageResource(R.drawable.cloverdialog_invalidaccount);
            ((TextView)view.findViewById(R.id.dialog_content)).setLineSpacing(0, 1.1F);
            ((TextView)view.findViewById(R.id.dialog_content)).setText("To use Clover, you will need\nto validate your account");

            final Button button = view.findViewById(R.id.dialog_pos_button);
            button.setText("Validate Account");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();

                    listener.onClick(v);
                }
            });

            dialog = builder.build();

            try {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * YES in red and NO in blue run the caller's callbacks; defer false means an open prompt is
     * replaced.
     */
    public final void showCancelValidationDialog(final Context context, final MaterialDialog.SingleButtonCallback positiveCallback, final MaterialDialog.SingleButtonCallback negativeCallback, final DialogInterface.OnDismissListener dismissListener) {

        final String title = "Account Validation\nIncomplete";
        String content = "You have not completed validating\nyour account. Are you sure you want to cancel?";
        final String positiveText = "YES";
        final int positiveColor = redColor;
        final String negativeText = "NO";
        final int negativeColor = blueColor;
        final boolean defer = false;

        showDialog(context, title, content, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener, defer);
    }

    /**
     * Centered title, non-cancelable. LOGIN WITH FACEBOOK runs the caller's callback and CANCEL
     * only dismisses.
     */
    public final void showFacebookLoginDialog(final Context context, final MaterialDialog.SingleButtonCallback positiveCallback) {
        dismissDialog();

        final String title = "Confirm Login";
        final String content = "It appears you may have already\ncreated a Clover account using\nFacebook. Please login with Facebook below.";
        final String positiveText = "LOGIN WITH FACEBOOK";
        final int positiveColor = blueColor;
        final String negativeText = "CANCEL";
        final int negativeColor = redColor;
        final MaterialDialog.SingleButtonCallback negativeCallback = null;
        final DialogInterface.OnDismissListener dismissListener = null;

        final MaterialDialog.Builder builder = createBuilder(context, title, content, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener);
        builder.titleGravity(GravityEnum.CENTER);
        builder.cancelable(false)
                .canceledOnTouchOutside(false);

        dialog = builder.build();

        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it creates the shared instance the same way getInstance does and then calls
     * showDialog on it. Colors come from R directly because the instance color fields cannot be
     * read from a static method.
     */
    public static void showLogoutDialog(final Context context, final MaterialDialog.SingleButtonCallback positiveCallback, final MaterialDialog.SingleButtonCallback negativeCallback, final DialogInterface.OnDismissListener dismissListener) {
        if (instance == null) {
            instance = new GlobalDialogs();
        }

        final String title = null;
        final String content = "Are you sure you want to logout?";
        final String positiveText = "LOGOUT";
        final int positiveColor = R.color.text_red;
        final String negativeText = "CANCEL";
        final int negativeColor = R.color.text_blue;
        final boolean defer = false;

        instance.showDialog(context, title, content, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener, defer);
    }

    /**
     * With defer false the message goes through showDialog with defer true, so it yields to an
     * open prompt. With defer true the known codes get their fixed dialogs, which replace an open
     * prompt, and any other code falls back to the message. Example: error 9000 with defer true
     * shows Network Failure; with defer false it shows the caller's message.
     */
    public final void showErrorCodeMessage(final Context context, final int error, final String message, final boolean defer) {

        // upgrade notices are handled by showVersionDialog
        if (error == 1001 || error == 1000) {
            return;
        }

        if (!defer) {

            showDialog(context, null, message, "OK", blueColor, null, null, 0, null, null, true);

        } else {

            if (!showKnownErrorDialog(context, error)) {

                showDialog(context, null, message, "OK", blueColor, null, null, 0, null, null, true);
            }
        }
    }

    /**
     * Maps three codes to fixed messages: 100000 to the unknown-error text, 9000 to Network
     * Failure and 9999 to the check-your-connection text. Each replaces any open prompt. For any
     * other code it shows nothing and returns false.
     */
    public final boolean showKnownErrorDialog(final Context context, final int error) {
        boolean shown = true;

        switch (error) {

            case 100000:
                showDialog(context, null, "An unknown error has occurred.\nPlease try again later.", "OK", blueColor, null, null, 0, null, null, false);
                break;
            case 9000:
                showDialog(context, null, "Network Failure", "OK", blueColor, null, null, 0, null, null, false);
                break;
            case 9999:
                showDialog(context, null, "Please check your connection and try again", "OK", blueColor, null, null, 0, null, null, false);
                break;
            default:
                shown = false;
                break;
        }

        return shown;
    }

    /** The positive button of a dialog was pressed. */
    public interface OnDialogPositiveButtonClick {
        void onPositiveClick();
    }

    /**
     * Adapts a no-argument listener to a button callback: the dialog is dismissed first, then the
     * listener runs. A null listener leaves plain dismissal.
     */
    private static MaterialDialog.SingleButtonCallback positive(final OnDialogPositiveButtonClick listener) {
        return new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        };
    }

    /**
     * The View listener is called with a null view, so it must not use its argument.
     */
    private static MaterialDialog.SingleButtonCallback positive(final View.OnClickListener listener) {
        return new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(null);
                }
            }
        };
    }

    /**
     * onResult always receives null from this adapter.
     */
    private static MaterialDialog.SingleButtonCallback positive(final BaseParamCallback callback) {
        return new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull final DialogAction which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        };
    }

    /** Asks to open the app's settings for a permission. */
    public final void showPermissionDialog(final Context context, final String content, final OnDialogPositiveButtonClick listener) {
        // Goes through the non-cancelable three-argument showSettingsDialog, so a blank content
        // shows nothing.
        showSettingsDialog(context, content, positive(listener));
    }

    /**
     * Same route with a View listener, which is called with a null view.
     */
    public final void showPermissionDialog(final Context context, final String content, final View.OnClickListener listener) {
        showSettingsDialog(context, content, positive(listener));
    }

    /**
     * The storage, camera and general permission variants differ only in name; all three pass
     * their arguments unchanged to showSettingsDialog.
     */
    public final void showStoragePermissionDialog(final Context context, final String content, final MaterialDialog.SingleButtonCallback positiveCallback) {
        showSettingsDialog(context, content, positiveCallback);
    }

    public final void showCameraPermissionDialog(final Context context, final String content, final MaterialDialog.SingleButtonCallback positiveCallback) {
        showSettingsDialog(context, content, positiveCallback);
    }

    public final void showPermissionSettingsDialog(final Context context, final String content, final MaterialDialog.SingleButtonCallback positiveCallback) {
        showSettingsDialog(context, content, positiveCallback);
    }

    /**
     * Yields to an open prompt, unlike showMessageDialog, which replaces it.
     */
    public final void showMessage(final Context context, final String message) {
        showOkDialog(context, message);
    }

    /** A message with an OK button that tells the listener. */
    public final void showMessageDialog(final Context context, final String message, final OnDialogPositiveButtonClick listener, final String title, final DialogInterface.OnDismissListener dismissListener) {
        // A null or blank title leaves the dialog without one; the listener runs after the dialog
        // is dismissed.
        showDialog(context, title, message, "OK", blueColor, positive(listener), null, 0, null, dismissListener, false);
    }

    /**
     * Replaces any open prompt; a null callback leaves plain dismissal.
     */
    public final void showMessageDialog(final Context context, final String message, final MaterialDialog.SingleButtonCallback positiveCallback) {
        showDialog(context, null, message, "OK", blueColor, positiveCallback, null, 0, null, null, false);
    }

    /**
     * callback.onResult receives null after the dialog closes.
     */
    public final void showMessageDialog(final Context context, final String message, final BaseParamCallback callback) {
        showDialog(context, null, message, "OK", blueColor, positive(callback), null, 0, null, null, false);
    }

    /**
     * Passes every argument through to showDialog unchanged.
     */
    public final void showAlert(final Context context, final String title, final String content, final String positiveText, final int positiveColor, final MaterialDialog.SingleButtonCallback positiveCallback, final String negativeText, final int negativeColor, final MaterialDialog.SingleButtonCallback negativeCallback, final DialogInterface.OnDismissListener dismissListener, final boolean defer) {
        showDialog(context, title, content, positiveText, positiveColor, positiveCallback, negativeText, negativeColor, negativeCallback, dismissListener, defer);
    }

    /** Asks to confirm; the listener runs on OK. */
    public final void showConfirmDialog(final Context context, final String message, final View.OnClickListener listener) {
        // Replaces any open prompt. CANCEL only dismisses; after OK the listener is called with a
        // null view.
        showDialog(context, null, message, "OK", blueColor, positive(listener), "CANCEL", redColor, null, null, false);
    }

    /**
     * Same as showErrorCodeMessage, including dropping codes 1000 and 1001.
     */
    public final void showApiError(final Context context, final int error, final String message, final boolean defer) {
        showErrorCodeMessage(context, error, message, defer);
    }

    /**
     * This and showPlayServicesError both open the play-services message in the error slot.
     */
    public final void showPlayServicesErrorDialog(final Context context) {
        showPlayServiceErrorDialog(context);
    }

    public final void showPlayServicesError(final Context context) {
        showPlayServiceErrorDialog(context);
    }

    /** Asks to turn on an app the feature needs (SETTINGS or CANCEL). */
    public final void showEnableDialog(final Context context, final String content, final MaterialDialog.SingleButtonCallback positiveCallback, final DialogInterface.OnDismissListener dismissListener) {
        // Cancelable, unlike showSettingsDialog, and replaces any open prompt.
        showDialog(context, null, content, "SETTINGS", blueColor, positiveCallback, "CANCEL", redColor, null, dismissListener, false);
    }

    /** The load failed: try again, or close. */
    public final void showRetryDialog(final Context context, final MaterialDialog.SingleButtonCallback positiveCallback, final DialogInterface.OnDismissListener dismissListener) {
        // Opens the unknown-error dialog in the error slot; any retry has to happen in
        // positiveCallback, which OK runs.
        showUnknownErrorDialog(context, positiveCallback, dismissListener);
    }

    /**
     * Same as showFeatureBoostDialog.
     */
    public final void showFeatureDialog(final Context context, final FeatureObject featureObject) {
        showFeatureBoostDialog(context, featureObject);
    }

    /**
     * Returns the same first-time result as showFirstFavoriteDialog.
     */
    public final boolean showFaveDialog(final Context context, final View.OnClickListener listener) {
        return showFirstFavoriteDialog(context, listener);
    }

    /** Offers a boost; the callback runs when the user wants to buy one. */
    public final void showBuyBoostDialog(final Context context, final BaseParamCallback callback) {
        // GET BOOST dismisses, then runs the callback with null; CANCEL only dismisses.
        showDialog(context, null, "Boost your profile to be seen by more people.", "GET BOOST", blueColor, positive(callback), "CANCEL", redColor, null, null, false);
    }

    /** Shows the dialog for a known error code; false when the code is not one of them. */
    public final boolean handleErrorCode(final Context context, final int error) {
        // Same mapping and result as showKnownErrorDialog.
        return showKnownErrorDialog(context, error);
    }

    /**
     * This version does not clear first, so with defer true an open prompt keeps the screen and
     * the request is dropped.
     */
    public final void showDiscardChangesDialog(final Context context, final MaterialDialog.SingleButtonCallback positiveCallback, final MaterialDialog.SingleButtonCallback negativeCallback, final DialogInterface.OnDismissListener dismissListener) {
        showDialog(context, null, "Discard your changes?", "DISCARD", redColor, positiveCallback, "CANCEL", blueColor, negativeCallback, dismissListener, true);
    }

    /**
     * Both buttons dismiss before calling their listener with a null view; null listeners leave
     * plain dismissal.
     */
    public final void showConfirmDialog(final Context context, final String message, final View.OnClickListener positiveListener, final View.OnClickListener negativeListener, final DialogInterface.OnDismissListener dismissListener) {
        showDialog(context, null, message, "OK", blueColor, positive(positiveListener), "CANCEL", redColor, positive(negativeListener), dismissListener, false);
    }

    /**
     * Like the two-argument version, but CANCEL also calls cancelCallback with null.
     */
    public final void showBuyBoostDialog(final Context context, final BaseParamCallback callback, final BaseParamCallback cancelCallback) {
        showDialog(context, null, "Boost your profile to be seen by more people.", "GET BOOST", blueColor, positive(callback), "CANCEL", redColor, positive(cancelCallback), null, false);
    }

    /**
     * positive returns a SingleButtonCallback, so this call goes to the other overload rather than
     * back into itself.
     */
    public final void showLocationSettingsDialog(final Context context, final BaseParamCallback positiveCallback) {
        showLocationSettingsDialog(context, positive(positiveCallback));
    }

    /**
     * Cancelable, unlike the three-argument form; both callbacks receive null after the dialog is
     * dismissed.
     */
    public final void showSettingsDialog(final Context context, final String content, final BaseParamCallback positiveCallback, final BaseParamCallback negativeCallback) {
        showDialog(context, null, content, "SETTINGS", blueColor, positive(positiveCallback), "CANCEL", redColor, positive(negativeCallback), null, false);
    }
}
