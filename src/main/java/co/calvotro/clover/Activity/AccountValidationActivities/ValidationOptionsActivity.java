/*
 * Offers two ways to validate the account: a phone route that just opens PhoneValidationActivity,
 * and a store route that buys a subscription and reports it to the server. The store route is a
 * chain of callbacks. A GET of bank/items builds the price list and one item is chosen. The
 * SubscriptionManager then connects, queries that item's details and launches the billing flow,
 * and a completed purchase is posted to bank/subscribe. The flags loadingItems, purchasing and
 * subscribing are shared by these callbacks and by the close and Back handlers, so the screen
 * cannot be left mid-purchase.
 */
package co.calvotro.clover.Activity.AccountValidationActivities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.SubscriptionManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.AppEvent;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.GlobalSettings.Banks;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Screen holding the validation choices; its only state is the views and flags below, which the
 * nested listeners read and write directly.
 */
public class ValidationOptionsActivity extends BaseSessionActivity {

    /**
     * Footer text that carries the styled, tappable link to the learn-more page.
     */
    private TextView bottomLabel;
    private Button   validatePhoneButton;
    private Button   validateStoreButton;
    /**
     * Progress overlay shown while the item list loads, the purchase runs and the subscribe
     * request is in flight; every error path hides it again.
     */
    RelativeLayout progressLayout;

    /**
     * Created in onCreate and reused to connect, query and launch the billing flow for the chosen
     * item.
     */
    SubscriptionManager subscriptionManager;
    /**
     * True from a tap on the store button until the bank/items reply arrives, so repeated taps
     * cannot send parallel requests; if the activity is finishing when the reply comes, it is left
     * set.
     */
    boolean              loadingItems = false;
    /**
     * True from the start of the billing connection until the purchase completes or fails; while
     * it is set, the close button and Back do nothing.
     */
    boolean              purchasing   = false;
    /**
     * True while a bank/subscribe request is outstanding; it keeps subscribe from running twice at
     * once and, like purchasing, blocks closing the screen.
     */
    boolean              subscribing  = false;
    /**
     * Retries of subscribe made so far for the current purchase; it is set back to zero once the
     * request finally succeeds or gives up.
     */
    int                  retryCount   = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved bundle is not forwarded, so the base class always sees a first-time creation.
        super.onCreate(null);

        // recover the app if needed
        if (recoverAppNow())
            return;

        // Reached only when no recovery is needed; after the early return above, none of the
        // views, listeners or the subscription manager exist.
        setContentView(R.layout.activity_account_validation_option);
        // Keeps the soft keyboard hidden whenever this window is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //initialize the subscription manager
        subscriptionManager = new SubscriptionManager(this);

        // get UI elements
        validatePhoneButton = (Button) findViewById(R.id.button_validate_phone);
        validateStoreButton = (Button) findViewById(R.id.button_validate_store);
        bottomLabel = (TextView) findViewById(R.id.bottom_label);
        progressLayout = (RelativeLayout) findViewById(R.id.view_progress);

        // Used only to locate the link. It must match the text given to the SpannableString
        // character for character, or the span offsets below land on the wrong characters.
        String learnMore = "Validating with your Play Store account also includes a 7-day FREE trial of Clover Premium. You can cancel anytime. Learn More";

        // style the text of the bottom label
        SpannableString ss = new SpannableString("Validating with your Play Store account also includes a 7-day FREE trial of Clover Premium. You can cancel anytime. Learn More");
        // Tapping the styled words opens the learn-more page through Utilities, handing it the
        // string ValidationOptions.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Utilities.openLearnMorePage(ValidationOptionsActivity.this, "ValidationOptions");
            }

            // Calls the default drawing first, which also turns underlining on, then switches the
            // underline off again.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The span runs from the first "Learn" to the end of the text, so it covers exactly "Learn
        // More"; EXCLUSIVE_EXCLUSIVE stops it from growing if text is inserted at either edge.
        ss.setSpan(clickableSpan, learnMore.indexOf("Learn"), learnMore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same range as the click span, so the bold and blue styling mark exactly the tappable
        // words.
        ss.setSpan(new StyleSpan(Typeface.BOLD), learnMore.indexOf("Learn"), learnMore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.cloverBlue)), learnMore.indexOf("Learn"), learnMore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bottomLabel.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        bottomLabel.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from flashing a selection colour.
        bottomLabel.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));

        // close activity
        findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is ignored while a purchase or subscribe is in progress; loading the
                // item list alone does not block it.
                if (!purchasing && !subscribing)
                    finish();
            }
        });

        // validate phone number click, go to phone validation activity
        validatePhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone route hands off completely, and this screen stays on the back stack
                // behind it.
                startActivity(new Intent(ValidationOptionsActivity.this, PhoneValidationActivity.class));
            }
        });

        // validate with play store account
        validateStoreButton.setOnClickListener(new View.OnClickListener() {
            // Store route: load the prices, pick an item, buy it, then register the purchase with
            // the server.
            @Override
            public void onClick(View view) {
                // Guard against double taps: a second tap while the item request is outstanding
                // does nothing.
                if (!loadingItems) {
                    loadingItems = true;
                    progressLayout.setVisibility(View.VISIBLE);

                    // send the api request
                    CloverApiBaseClient cloverAPI = new CloverAPI(ValidationOptionsActivity.this);
                    // Built before the request is sent; every later step of the store route runs
                    // inside this callback.
                    ApiAskCallback callback = new ApiAskCallback() {
                        @Override
                        public void onResponse(String payload) {
                            // The activity may be closing by the time the reply arrives; in that
                            // case the reply is dropped and loadingItems stays true.
                            if (!isFinishing()) {
                                // Cleared before the payload is parsed, so the button works again
                                // after either a success or an error.
                                loadingItems = false;

                                // handleContextJsonResponse routes the payload either to onSuccess
                                // with a JSONObject or to onError with a code and message.
                                ApiResponse.handleContextJsonResponse(ValidationOptionsActivity.this, payload, new ApiResponseCallback() {
                                    @Override
                                    public void onSuccess(Object response) {
                                        // The cast relies on the success payload being a
                                        // JSONObject.
                                        JSONObject jsonObject = (JSONObject) response;

                                        // Hidden while the list is checked; it is shown again once
                                        // a purchase starts.
                                        progressLayout.setVisibility(View.GONE);

                                        // populate bank item/banks object
                                        final Banks banks = new Banks(jsonObject);
                                        // Pricing version 3 needs only valid items, while every
                                        // other version also needs a valid product. Example:
                                        // version 2 with valid items but an invalid product fails
                                        // and shows the unknown-error dialog.
                                        boolean isValid = banks.pricingVersion == 3 ? banks.areItemsValid() : banks.isProductValid() && banks.areItemsValid();
                                        // Only a valid list is stored in the session and leads to
                                        // a purchase.
                                        if (isValid) {
                                            // save the banks and make the purchase
                                            SessionHelper.setBanks(new co.calvotro.clover.Purchase.Banks(jsonObject));

                                            // Assigned exactly once below, so the nested billing
                                            // listeners can capture it.
                                            BankItem value;

                                            // pick the item to purchase
                                            if ((banks.pricingVersion == 3 ? banks.areItemsValid() : banks.isProductValid() && banks.areItemsValid()) && banks.items.size() == 3) {
                                                // With exactly three items the middle one, index 1,
                                                // is bought; the repeated validity test is already
                                                // true at this point, so the count decides.
                                                value = banks.items.get(1);
                                            } else {
                                                // Any other count, such as one, two or four items,
                                                // falls back to the first item.
                                                value = banks.items.get(0);
                                            }

                                            // start the purchase
                                            purchasing = true;
                                            // Shown for the whole billing sequence; the setup,
                                            // query and update error handlers each hide it again.
                                            progressLayout.setVisibility(View.VISIBLE);
                                            // startConnection takes two listeners. The first
                                            // drives setup and the details query; the second
                                            // receives the purchase result after the billing flow
                                            // ends.
                                            subscriptionManager.startConnection(new SubscriptionManager.BillingSetupListener() {
                                                @Override
                                                public void onSetupFinished() {
                                                    // query sku details
                                                    List<String> skuList = new ArrayList<>();
                                                    // A single-entry list: only the chosen item's
                                                    // details are queried, and launchBillingFlow must
                                                    // use the same id.
                                                    skuList.add(value.getId());

                                                    subscriptionManager.querySkuDetails(skuList, new SubscriptionManager.BillingResponseListener() {
                                                        // Details for the id are available, so the purchase
                                                        // sheet is launched; its outcome arrives in the
                                                        // update listener, not here.
                                                        @Override
                                                        public void onSkuSuccess() {
                                                            // start billing flow
                                                            subscriptionManager.launchBillingFlow(ValidationOptionsActivity.this, value.getId());
                                                        }

                                                        @Override
                                                        public void onSkuError(int code, String message) {
                                                            // Clearing the flag re-enables the close button and
                                                            // Back.
                                                            purchasing = false;

                                                            progressLayout.setVisibility(View.GONE);

                                                            switch (code) {
                                                                // A user cancellation ends the attempt without any
                                                                // message.
                                                                case BillingClient.BillingResponseCode.USER_CANCELED:
                                                                    // do nothing if user cancelled
                                                                    break;
                                                                default:
                                                                    // Every other query code shows the message passed
                                                                    // with it; the button only dismisses the dialog, so
                                                                    // the screen stays open for another try.
                                                                    GlobalDialogs.getInstance().showErrorMessageDialog(ValidationOptionsActivity.this,
                                                                            message,
                                                                            new MaterialDialog.SingleButtonCallback() {
                                                                                @Override
                                                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                            });
                                                                    break;
                                                            }
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onSetupError(int code, String message) {
                                                    // Setup failed, so the purchase attempt ends here
                                                    // and the screen can be closed again.
                                                    purchasing = false;

                                                    progressLayout.setVisibility(View.GONE);

                                                    // BILLING_UNAVAILABLE gets a check of the Play Store
                                                    // and Play Services apps; every other setup code
                                                    // goes to the switch below.
                                                    if (code == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                                                        PackageManager packageManager = ValidationOptionsActivity.this.getPackageManager();
                                                        // With both apps installed, Play Services
                                                        // availability is checked. SUCCESS returns with no
                                                        // message, a user-resolvable code shows the
                                                        // platform's fix dialog, and any other code shows
                                                        // nothing.
                                                        if (Utilities.isPlayStoreInstalled(packageManager) && Utilities.isPlayServicesInstalled(packageManager)) {
                                                            int ret = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ValidationOptionsActivity.this);
                                                            if (ret == ConnectionResult.SUCCESS) {
                                                                // play services available
                                                                return;
                                                            }
                                                            // the play services error can be resolved by the user, show fix options
                                                            if(GoogleApiAvailability.getInstance().isUserResolvableError(ret)) {
                                                                // 9000 is passed as the request code for the
                                                                // platform's fix dialog.
                                                                Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(ValidationOptionsActivity.this, ret, 9000);
                                                                // getErrorDialog may hand back null; that case, or a
                                                                // finishing activity, falls back to the app's own
                                                                // Play Services error dialog.
                                                                if (dialog != null && !isFinishing()) {
                                                                    dialog.show();
                                                                } else {
                                                                    GlobalDialogs.getInstance().showPlayServiceErrorDialog(ValidationOptionsActivity.this);
                                                                }
                                                            }
                                                        }
                                                        // Reached in every BILLING_UNAVAILABLE case but acts
                                                        // only when an app is missing; the store is checked
                                                        // first, so with both missing only the store message
                                                        // appears.
                                                        if (!Utilities.isPlayStoreInstalled(packageManager)) {
                                                            // Both the button and dismissing the dialog open the
                                                            // system app-details screen for the Play Store
                                                            // package, so the user lands there either way.
                                                            GlobalDialogs.getInstance().showErrorDialog(ValidationOptionsActivity.this, "Please enable and update your\nGoogle Play Store and try again", new MaterialDialog.SingleButtonCallback() {
                                                                        @Override
                                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                            try {
                                                                                Intent intent = new Intent();
                                                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                                // NEW_TASK lets the settings screen open in its own
                                                                                // task.
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                Uri uri = Uri.fromParts("package", "com.android.vending", null);
                                                                                intent.setData(uri);
                                                                                startActivity(intent);
                                                                            } catch (ActivityNotFoundException e) {
                                                                                // If no activity handles the app-details settings
                                                                                // action, the failure is only printed.
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    },
                                                                    new DialogInterface.OnDismissListener() {
                                                                        // Same intent as the button, so closing the dialog
                                                                        // without pressing it still opens the store's
                                                                        // settings.
                                                                        @Override
                                                                        public void onDismiss(DialogInterface dialog) {
                                                                            try {
                                                                                Intent intent = new Intent();
                                                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                Uri uri = Uri.fromParts("package", "com.android.vending", null);
                                                                                intent.setData(uri);
                                                                                startActivity(intent);
                                                                            } catch (ActivityNotFoundException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    });
                                                        } else if (!Utilities.isPlayServicesInstalled(packageManager)) {
                                                            // Play Services missing while the store is present:
                                                            // the same handling, aimed at the services package
                                                            // instead.
                                                            GlobalDialogs.getInstance().showErrorDialog(ValidationOptionsActivity.this, "Please enable and update your\nGoogle Play Service and try again", new MaterialDialog.SingleButtonCallback() {
                                                                        @Override
                                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                            try {
                                                                                Intent intent = new Intent();
                                                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                Uri uri = Uri.fromParts("package", "com.google.android.gms", null);
                                                                                intent.setData(uri);
                                                                                startActivity(intent);
                                                                            } catch (ActivityNotFoundException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    },
                                                                    new DialogInterface.OnDismissListener() {
                                                                        @Override
                                                                        public void onDismiss(DialogInterface dialog) {
                                                                            try {
                                                                                Intent intent = new Intent();
                                                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                Uri uri = Uri.fromParts("package", "com.google.android.gms", null);
                                                                                intent.setData(uri);
                                                                                startActivity(intent);
                                                                            } catch (ActivityNotFoundException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    });
                                                        }
                                                    } else {
                                                        // Setup codes other than BILLING_UNAVAILABLE: a
                                                        // cancel is silent, and anything else shows its
                                                        // message in a dialog that only dismisses.
                                                        switch (code) {
                                                            case BillingClient.BillingResponseCode.USER_CANCELED:
                                                                // do nothing if user cancelled
                                                                break;
                                                            default:
                                                                GlobalDialogs.getInstance().showErrorMessageDialog(ValidationOptionsActivity.this,
                                                                        message,
                                                                        new MaterialDialog.SingleButtonCallback() {
                                                                            @Override
                                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                break;
                                                        }
                                                    }
                                                }
                                            }, new SubscriptionManager.BillingUpdateListener() {
                                                @Override
                                                public void onPurchaseUpdated(Purchase purchase) {
                                                    // Cleared just before subscribe sets subscribing, so
                                                    // the screen stays locked against closing across the
                                                    // handover; if a subscribe is already in flight,
                                                    // this purchase is ignored.
                                                    purchasing = false;
                                                    // The progress overlay stays up here; subscribe
                                                    // hides it once the server gives a final answer.
                                                    subscribe(value, purchase);
                                                }

                                                @Override
                                                public void onUpdateError(int code, String message) {
                                                    // The purchase failed: the flag and the overlay are
                                                    // reset before the code is examined.
                                                    purchasing = false;
                                                    progressLayout.setVisibility(View.GONE);

                                                    // Only FEATURE_NOT_SUPPORTED gets the store and
                                                    // services check here; every other update error ends
                                                    // without a message.
                                                    if (code == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                                                        PackageManager packageManager = ValidationOptionsActivity.this.getPackageManager();
                                                        // Same branches as for setup errors: with both apps
                                                        // present, SUCCESS or a code the user cannot resolve
                                                        // shows nothing.
                                                        if (Utilities.isPlayStoreInstalled(packageManager) && Utilities.isPlayServicesInstalled(packageManager)) {
                                                            int ret = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ValidationOptionsActivity.this);
                                                            if (ret == ConnectionResult.SUCCESS) {
                                                                // play services available
                                                                return;
                                                            }
                                                            // the play services error can be resolved by the user, show fix options
                                                            if(GoogleApiAvailability.getInstance().isUserResolvableError(ret)) {
                                                                // Same request code as on the setup path.
                                                                Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(ValidationOptionsActivity.this, ret, 9000);
                                                                if (dialog != null && !isFinishing()) {
                                                                    dialog.show();
                                                                } else {
                                                                    GlobalDialogs.getInstance().showPlayServiceErrorDialog(ValidationOptionsActivity.this);
                                                                }
                                                            }
                                                        }
                                                        // As on the setup path, a missing store is reported
                                                        // before missing services.
                                                        if (!Utilities.isPlayStoreInstalled(packageManager)) {
                                                            // The button and a plain dismissal both open the
                                                            // Play Store's app-details settings.
                                                            GlobalDialogs.getInstance().showErrorDialog(ValidationOptionsActivity.this, "Please enable and update your\nGoogle Play Store and try again", new MaterialDialog.SingleButtonCallback() {
                                                                        @Override
                                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                            try {
                                                                                Intent intent = new Intent();
                                                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                Uri uri = Uri.fromParts("package", "com.android.vending", null);
                                                                                intent.setData(uri);
                                                                                startActivity(intent);
                                                                            } catch (ActivityNotFoundException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    },
                                                                    new DialogInterface.OnDismissListener() {
                                                                        @Override
                                                                        public void onDismiss(DialogInterface dialog) {
                                                                            try {
                                                                                Intent intent = new Intent();
                                                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                Uri uri = Uri.fromParts("package", "com.android.vending", null);
                                                                                intent.setData(uri);
                                                                                startActivity(intent);
                                                                            } catch (ActivityNotFoundException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    });
                                                        } else if (!Utilities.isPlayServicesInstalled(packageManager)) {
                                                            // Play Services missing with the store present: the
                                                            // button and dismissal open the services package's
                                                            // settings.
                                                            GlobalDialogs.getInstance().showErrorDialog(ValidationOptionsActivity.this, "Please enable and update your\nGoogle Play Service and try again", new MaterialDialog.SingleButtonCallback() {
                                                                        @Override
                                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                            try {
                                                                                Intent intent = new Intent();
                                                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                Uri uri = Uri.fromParts("package", "com.google.android.gms", null);
                                                                                intent.setData(uri);
                                                                                startActivity(intent);
                                                                            } catch (ActivityNotFoundException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    },
                                                                    new DialogInterface.OnDismissListener() {
                                                                        @Override
                                                                        public void onDismiss(DialogInterface dialog) {
                                                                            try {
                                                                                Intent intent = new Intent();
                                                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                Uri uri = Uri.fromParts("package", "com.google.android.gms", null);
                                                                                intent.setData(uri);
                                                                                startActivity(intent);
                                                                            } catch (ActivityNotFoundException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    });
                                                        }
                                                    }
                                                }
                                            });
                                        } else {
                                            // show an error dialog if the banks/items are not valid
                                            GlobalDialogs.getInstance().showUnknownErrorDialog(ValidationOptionsActivity.this, new MaterialDialog.SingleButtonCallback() {
                                                        // The item list failed validation; the button and a
                                                        // plain dismissal both end in finish, so the screen
                                                        // closes whichever way the dialog ends.
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            dialog.dismiss();
                                                            finish();
                                                        }
                                                    },
                                                    new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialog) {
                                                            finish();
                                                        }
                                                    });
                                        }
                                    }

                                    @Override
                                    public void onError(Object response, int errorCode, String errorMessage) {
                                        // Only the overlay needs resetting here, because
                                        // loadingItems was already cleared before parsing.
                                        progressLayout.setVisibility(View.GONE);
                                        GlobalDialogs.getInstance().showErrorCodeMessage(ValidationOptionsActivity.this, errorCode, errorMessage, true);
                                    }
                                });
                            }
                        }
                    };
                    // An empty parameter map is sent; everything that follows happens in the
                    // callback above.
                    cloverAPI.sendRequest("bank/items", "GET", "User", new TreeMap<String, Object>(), callback);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // if app is recovered don't track anything
        if (shouldRecoverApp()) {
            // Recovery and tracking exclude each other: a screen about to be recovered records no
            // screen view.
            return;
        }

        // track current screen
        AnalyticTracker.trackScreen("validateUser");
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed during a purchase or subscribe; otherwise the screen finishes.
        if (!purchasing && !subscribing)
            finish();
    }

    /**
     * Sends a completed purchase to bank/subscribe and, for two server error codes, retries itself
     * with growing delays. item is used only for tracking on success, while purchase supplies
     * every request field. Calls made while a request is outstanding do nothing.
     */
    private void subscribe(final BankItem item, final Purchase purchase) {
        // Re-entry guard; retries get past it only because the response callback clears
        // subscribing before onError schedules the next call.
        if (!subscribing) {
            subscribing = true;

            // TreeMap keeps the request parameters sorted by key.
            TreeMap<String, Object> params = new TreeMap<>();
            // add values
            params.put("order_id", purchase.getOrderId());
            // The purchase state is always sent as 0, whatever the Purchase object reports.
            params.put("purchase_state", "0");
            params.put("purchase_time", purchase.getPurchaseTime());
            // Only the first product id of the purchase is sent, and the code assumes the list has
            // at least one entry.
            params.put("sku", purchase.getProducts().get(0));
            params.put("token", purchase.getPurchaseToken());
            // The boolean is sent as the string 1 or 0.
            params.put("auto_renewing", purchase.isAutoRenewing() ? "1" : "0");

            CloverAPI cloverAPI = new CloverAPI(this);
            cloverAPI.sendRequest("bank/subscribe", "POST", "User", params, new ApiAskCallback() {
                @Override
                public void onResponse(String payload) {
                    // Cleared on any reply, before success or error handling, so close and Back
                    // unlock and a retry can pass the guard above.
                    subscribing = false;
                    // handleVoidResponse reports only success or an error code; nothing is read
                    // from a successful payload.
                    ApiResponse.handleVoidResponse(ValidationOptionsActivity.this, payload, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            // save validation level
                            SessionHelper.setValidationLevel(1);
                            // The level and the source are both set to 1 in the session before
                            // tracking and navigation.
                            SessionHelper.setValidationSource(1);

                            // track purchase
                            AnalyticTracker.trackValidation(ValidationOptionsActivity.this, item, "Validate account");

                            // go to validation successful activity
                            retryCount = 0;
                            // The overlay stayed up through every retry and is hidden only now.
                            progressLayout.setVisibility(View.GONE);
                            startActivity(new Intent(ValidationOptionsActivity.this, ValidationSuccessfulActivity.class));
                            // Finishing removes this screen, so Back from the success screen does
                            // not return to the options.
                            finish();
                        }

                        @Override
                        public void onError(Object response, int errorCode, String errorMessage) {
                            // Codes 7000 and 7012 are retried up to five times; any other code, or
                            // a failure after five retries, is final. The count carries across the
                            // retries of this purchase.
                            if ((errorCode == 7000 || errorCode == 7012) && retryCount < 5) {
                                retryCount += 1;
                                // Handler() binds to the calling thread's looper. The delays grow
                                // linearly, 100, 200, 300, 400 then 500 ms, about 1.5 s across all
                                // five retries.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The same item and purchase are sent again; subscribing
                                        // is already false, so the guard lets this call through.
                                        subscribe(item, purchase);
                                    }
                                }, 100 * retryCount);
                                // Returning skips the failure report and the dialog, and keeps the
                                // overlay visible while waiting.
                                return;
                            }
                            // log error to server
                            TreeMap<String, Object> params = new TreeMap<>();
                            // The failure report holds the server's code and message, plus the
                            // order details when a purchase is present.
                            params.put("response_code", errorCode);
                            params.put("response_message", errorMessage);
                            // Order fields are added only for a non-null purchase; purchase_state
                            // and auto_renewing are not part of this report.
                            if (purchase != null) {
                                params.put("order_id", purchase.getOrderId());
                                params.put("purchase_time", purchase.getPurchaseTime());
                                params.put("sku", purchase.getProducts().get(0));
                                params.put("token", purchase.getPurchaseToken());
                            }
                            CloverAPI cloverAPI = new CloverAPI(ValidationOptionsActivity.this);
                            // With a null callback, nothing is done with the reply to the failure
                            // report.
                            cloverAPI.sendRequest("bank/log_failed", "POST", "User", params, null);

                            // log error
                            AppEvent.logApiAutoRenewablePurchase(errorCode);
                            // Reset so the next purchase starts with a full set of retries.
                            retryCount = 0;
                            progressLayout.setVisibility(View.GONE);
                            // The screen stays open after this dialog with every flag cleared, so
                            // the user can try again.
                            GlobalDialogs.getInstance().showErrorCodeMessage(ValidationOptionsActivity.this, errorCode, errorMessage, true);
                        }
                    });
                }
            });
        }
    }
}
