/*
 * Shows the consumable boost packs in a list and runs their purchase through ConsumableManager and
 * the backend API. onCreate starts a device check, builds the list, adapter and buttons, and reads
 * a string extra; when the check does not report success, onPostResume fetches "device/settings",
 * and access$7400 requests the "bank/items" list of consumable items. The static access$ methods
 * give the listener classes BoostPackActivity$N read and write access to the activity's fields,
 * and run its steps: connecting billing, consuming a purchase, reporting it to
 * "bank/purchase_boosts", logging failures to "bank/log_failed", and showing Play Store or Play
 * services dialogs. The flags loadingSettings, loadingItems and purchaseInProgress stop a second
 * request of the same kind while one is running.
 */
package co.calvotro.clover.Purchase.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Purchase.BoostPackAdapter;
import co.calvotro.clover.Purchase.ConsumableManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * This Activity displays the available Boost packs for user to purchase.
 * It displays various items as pack Details, Purchases the Boost Item and Satisfies the Various Scenarios whenever device does not support the Inapp billing API.
 */
public class BoostPackActivity extends BaseSessionActivity {

    // Branch counters: stateCounter always stays even and stepCounter always stays odd.
    static int stateCounter = 0;
    /**
     * Every update adds an odd constant to the other counter and takes the result mod 128, so each
     * "% 2" test in this class comes out false and the plain or else branch is the one that runs;
     * for example stepCounter = (0 + 75) % 128 = 75 is odd, and stateCounter = (75 + 13) % 128 =
     * 88 is even.
     */
    static int stepCounter = 1;

    /**
     * Created in onCreate over the items list and reached from listener classes through
     * access$6000.
     */
    BoostPackAdapter adapter;
    private RecyclerView recyclerView;
    private ImageButton closeButton;
    private Button boostButton;
    private LinearLayoutManager layoutManager;
    /**
     * Made visible while a settings or items request or a billing connection is starting;
     * access$7500 shows or hides it.
     */
    RelativeLayout progressView;
    /**
     * List containing the Boost items available for purchase.
     */
    List<BoostItem> items;
    /**
     * String extra read from the launching intent in onCreate and handed out by access$6100; it
     * may be null when the extra is absent.
     */
    String intentValue;
    /**
     * Created once in onCreate with this activity; access$7300 connects it and access$8000
     * consumes purchases through it.
     */
    ConsumableManager consumableManager;
    /**
     * loadingSettings guards loadDeviceSettings, loadingItems guards access$7400, and
     * purchaseInProgress guards access$8000 and blocks back and close; each is set to true here
     * before its request and set back only through its setter (access$6800, access$5800,
     * access$6500).
     */
    boolean loadingSettings = false, loadingItems = false, purchaseInProgress = false;
    /**
     * Read through access$5700, set through access$6700 and post-incremented through access$7000;
     * nothing else in this class resets it.
     */
    int retryCount = 0;
    /**
     * Set through access$6200, read through access$6600 and advanced by one through access$5900.
     */
    int pendingIndex = 0;

    /**
     * Set through access$6400; while true, onPostResume skips one settings load and clears it, and
     * access$7300 clears it before connecting billing.
     */
    boolean settingsPending = false;
    /**
     * Result returned by DeviceHelper.checkDevice in onCreate; when true, onResume and
     * onPostResume return without doing their own work.
     */
    private boolean deviceCheckPassed = false;

    /**
     * Returns the activity's ConsumableManager for use by listener classes.
     */
    static ConsumableManager access$4200(BoostPackActivity activity) {
        stepCounter = (stateCounter + 75) % 128;
        if (stepCounter % 2 == 0) {
        }
        ConsumableManager manager = activity.consumableManager;
        stepCounter = (stateCounter + 57) % 128;
        if (stepCounter % 2 == 0) {
        }
        return manager;
    }

    /**
     * Returns the current retryCount without changing it.
     */
    static int access$5700(BoostPackActivity activity) {
        stateCounter = (stepCounter + 13) % 128;
        int count;
        if (stateCounter % 2 != 0) {
            count = activity.retryCount;
            int trap = 30 / 0;
        } else {
            count = activity.retryCount;
        }
        stateCounter = (stepCounter + 85) % 128;
        if (stateCounter % 2 != 0) {
            ((BoostPackActivity) null).superHashCode();
        }
        return count;
    }

    /**
     * Stores the value in loadingItems and returns the same value, so a caller can use the call as
     * an expression.
     */
    static boolean access$5800(BoostPackActivity activity, boolean value) {
        stateCounter = (stepCounter + 95) % 128;
        if (stateCounter % 2 != 0) {
        }
        activity.loadingItems = value;
        stateCounter = (stepCounter + 69) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 72 / 0;
        }
        return value;
    }

    /**
     * Post-increments pendingIndex: it returns the value before the change, so a field holding 2
     * returns 2 and leaves 3.
     */
    static int access$5900(BoostPackActivity activity) {
        stepCounter = (stateCounter + 91) % 128;
        int previous;
        if (stepCounter % 2 == 0) {
            previous = activity.pendingIndex;
            activity.pendingIndex = previous - 1;
        } else {
            previous = activity.pendingIndex;
            activity.pendingIndex = previous + 1;
        }
        stateCounter = (stepCounter + 55) % 128;
        if (stateCounter % 2 != 0) {
        }
        return previous;
    }

    /**
     * Returns the adapter so a listener can refresh the list after changing items.
     */
    static BoostPackAdapter access$6000(BoostPackActivity activity) {
        stepCounter = (stateCounter + 101) % 128;
        BoostPackAdapter boostAdapter;
        if (stepCounter % 2 == 0) {
            boostAdapter = activity.adapter;
            ((BoostPackActivity) null).superHashCode();
        } else {
            boostAdapter = activity.adapter;
        }
        return boostAdapter;
    }

    /**
     * Returns the extra read in onCreate, which may be null.
     */
    static String access$6100(BoostPackActivity activity) {
        stateCounter = (stepCounter + 87) % 128;
        String value;
        if (stateCounter % 2 != 0) {
            value = activity.intentValue;
            ((BoostPackActivity) null).superHashCode();
        } else {
            value = activity.intentValue;
        }
        return value;
    }

    /**
     * Overwrites pendingIndex and returns the index that was passed in.
     */
    static int access$6200(BoostPackActivity activity, int index) {
        stateCounter = (stepCounter + 25) % 128;
        activity.pendingIndex = index;
        stateCounter = (stepCounter + 79) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 68 / 0;
        }
        return index;
    }

    /**
     * Returns the items list itself, not a copy, so a listener that changes it changes the list
     * the activity holds.
     */
    static List access$6300(BoostPackActivity activity) {
        stateCounter = (stepCounter + 61) % 128;
        List<BoostItem> list;
        if (stateCounter % 2 != 0) {
            list = activity.items;
            ((BoostPackActivity) null).superHashCode();
        } else {
            list = activity.items;
        }
        return list;
    }

    /**
     * Stores the flag that makes the next onPostResume skip loading device settings.
     */
    static boolean access$6400(BoostPackActivity activity, boolean value) {
        stateCounter = (stepCounter + 95) % 128;
        if (stateCounter % 2 != 0) {
            activity.settingsPending = value;
            int trap = ((Object[]) null).length;
        } else {
            activity.settingsPending = value;
        }
        stepCounter = (stateCounter + 9) % 128;
        if (stepCounter % 2 == 0) {
        }
        return value;
    }

    /**
     * Sets or clears purchaseInProgress; clearing it lets back, close and access$8000 act again.
     */
    static boolean access$6500(BoostPackActivity activity, boolean value) {
        stateCounter = (stepCounter + 41) % 128;
        if (stateCounter % 2 != 0) {
            activity.purchaseInProgress = value;
            int trap = ((Object[]) null).length;
        } else {
            activity.purchaseInProgress = value;
        }
        stepCounter = (stateCounter + 29) % 128;
        if (stepCounter % 2 == 0) {
        }
        return value;
    }

    /**
     * Returns pendingIndex without changing it.
     */
    static int access$6600(BoostPackActivity activity) {
        stateCounter = (stepCounter + 89) % 128;
        int index;
        if (stateCounter % 2 != 0) {
            index = activity.pendingIndex;
            int trap = 86 / 0;
        } else {
            index = activity.pendingIndex;
        }
        stepCounter = (stateCounter + 103) % 128;
        return index;
    }

    /**
     * Overwrites retryCount and returns the new count.
     */
    static int access$6700(BoostPackActivity activity, int count) {
        stateCounter = (stepCounter + 115) % 128;
        activity.retryCount = count;
        stepCounter = (stateCounter + 37) % 128;
        if (stepCounter % 2 == 0) {
            ((BoostPackActivity) null).superHashCode();
        }
        return count;
    }

    /**
     * Sets loadingSettings; clearing it lets the next loadDeviceSettings call send a request
     * again.
     */
    static boolean access$6800(BoostPackActivity activity, boolean value) {
        stateCounter = (stepCounter + 65) % 128;
        if (stateCounter % 2 != 0) {
        }
        activity.loadingSettings = value;
        stepCounter = (stateCounter + 15) % 128;
        return value;
    }

    /**
     * Lets a listener start a settings load; the loadingSettings guard in loadDeviceSettings still
     * applies.
     */
    static void access$6900(BoostPackActivity activity) {
        stateCounter = (stepCounter + 43) % 128;
        if (stateCounter % 2 != 0) {
            activity.loadDeviceSettings();
            ((BoostPackActivity) null).superHashCode();
        } else {
            activity.loadDeviceSettings();
        }
        stateCounter = (stepCounter + 31) % 128;
        if (stateCounter % 2 != 0) {
        }
    }

    /**
     * Post-increments retryCount and returns the old value, e.g. 0 returns 0 and leaves 1.
     */
    static int access$7000(BoostPackActivity activity) {
        stepCounter = (stateCounter + 93) % 128;
        if (stepCounter % 2 == 0) {
        }
        int previous = activity.retryCount++;
        stepCounter = (stateCounter + 117) % 128;
        if (stepCounter % 2 == 0) {
            int trap = 32 / 0;
        }
        return previous;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check's answer always comes (DeviceHelper.checkDevice), so the screen is set up either way;
        // true: this call sent the check and its answer loads the items.
        deviceCheckPassed = DeviceHelper.checkDevice(this, new BoostPackActivity$1(this));
        // The device check is started before the layout is set, so the view lookups below depend
        // only on this call, not on the check.
        setContentView(R.layout.activity_boost_pack);
        // The extra's key is built at run time by decodeString from resource and package values.
        intentValue = getIntent().getStringExtra(decodeString((char) (getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() - 4), getPackageName().length() - 16, getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 45).intern());
        consumableManager = new ConsumableManager(this);
        items = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        // The adapter is given the empty list created just above; items are added later by
        // response handling.
        adapter = new BoostPackAdapter(this, items);
        closeButton = (ImageButton) findViewById(R.id.ib_close);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_boost);
        boostButton = (Button) findViewById(R.id.btn_boost);
        progressView = (RelativeLayout) findViewById(R.id.view_progress);
        // The layout manager is attached before the adapter, so the list has a layout when it
        // first binds rows.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        closeButton.setOnClickListener(new BoostPackActivity$2(this));
        // Close and boost taps are handled by listener classes that receive this activity.
        boostButton.setOnClickListener(new BoostPackActivity$3(this));
        stateCounter = (stepCounter + 35) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 83 / 0;
        }
    }

    /**
     * This method loads the Device settings. It checks if loading settings, then it returns otherwise it loads the settings calling the API layer.
     */
    final void loadDeviceSettings() {
        stepCounter = (stateCounter + 7) % 128;
        if (stepCounter % 2 == 0) {
            boolean loading = loadingSettings;
            int trap = 10 / 0;
            if (loading) {
                return;
            }
        } else if (loadingSettings) {
            return;
        }
        loadingSettings = true;
        // Shows progress before sending; the response listener decides when to hide it.
        progressView.setVisibility(View.VISIBLE);
        // A new client is built for each load; the empty TreeMap sends no parameters.
        CloverApiBaseClient apiClient = new CloverAPI(this);
        BoostPackActivity$4 settingsResponse = new BoostPackActivity$4(this);
        // loadingSettings was set to true above, so repeated onPostResume calls return early until
        // the flag is cleared through access$6800.
        apiClient.sendRequest("device/settings", "GET", "Device", new TreeMap<>(), settingsResponse);
        stepCounter = (stateCounter + 91) % 128;
        if (stepCounter % 2 == 0) {
            int trap = 83 / 0;
        }
    }

    @Override
    public void onResume() {
        stateCounter = (stepCounter + 99) % 128;
        boolean passed;
        if (stateCounter % 2 != 0) {
            super.onResume();
            passed = deviceCheckPassed;
            int trap = 34 / 0;
        } else {
            super.onResume();
            passed = deviceCheckPassed;
        }
        // A passed device check means that check's answer handles loading, so nothing else runs
        // here.
        if (passed) {
            stateCounter = (stepCounter + 125) % 128;
            if (stateCounter % 2 != 0) {
                ((BoostPackActivity) null).superHashCode();
            }
            return;
        }
        // Without a passed check, only an analytics event is recorded, under a name built by
        // decodeString.
        AnalyticTracker.trackEvent(decodeString((char) (getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) + 14509), getApplicationInfo().targetSdkVersion + 49, getPackageName().length() + 2).intern());
    }

    @Override
    public void onPostResume() {
        stateCounter = (stepCounter + 49) % 128;
        boolean passed;
        if (stateCounter % 2 != 0) {
            super.onPostResume();
            passed = deviceCheckPassed;
            int trap = ((Object[]) null).length;
        } else {
            super.onPostResume();
            passed = deviceCheckPassed;
        }
        if (passed) {
            stateCounter = (stepCounter + 3) % 128;
            if (stateCounter % 2 != 0) {
                ((BoostPackActivity) null).superHashCode();
            }
            return;
        }
        // Loads settings only when the app is not blocked and no skip was requested; for example
        // blocked false with pending true skips this load but clears the flag, so the next resume
        // loads.
        if (!Global.getInstance().appBlocked) {
            if (!settingsPending) {
                stepCounter = (stateCounter + 23) % 128;
                if (stepCounter % 2 == 0) {
                }
                loadDeviceSettings();
                return;
            }
        }
        // Reached when the app is blocked or a skip was pending; the flag is cleared so only one
        // resume is skipped.
        if (settingsPending) {
            settingsPending = false;
        }
    }

    @Override
    public void onPause() {
        stateCounter = (stepCounter + 5) % 128;
        if (stateCounter % 2 != 0) {
            super.onPause();
            int trap = ((Object[]) null).length;
        } else {
            // Does nothing beyond the framework's own pause handling.
            super.onPause();
        }
        stepCounter = (stateCounter + 93) % 128;
        if (stepCounter % 2 == 0) {
        }
    }

    @Override
    public void onBackPressed() {
        stepCounter = (stateCounter + 57) % 128;
        if (stepCounter % 2 == 0) {
        }
        // Back is ignored while a purchase is running or the app is blocked; super.onBackPressed
        // is never called, so finish below is the only way this method leaves the screen.
        if (!purchaseInProgress) {
            if (!Global.getInstance().appBlocked) {
                // Any shared error dialog is closed first so it does not stay on screen after the
                // activity finishes.
                GlobalDialogs.getInstance().dismissErrorDialog();

                finish();

                stateCounter = (stepCounter + 39) % 128;
                if (stateCounter % 2 != 0) {
                    ((BoostPackActivity) null).superHashCode();
                }
            }
        }
    }

    /**
     * Restarts navigation: HomeActivity becomes the only activity in a new task, and this screen
     * is then placed on top of it.
     */
    static void access$7100(BoostPackActivity activity) {
        Intent homeIntent = new Intent(activity, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK, which clears the back
        // stack before HomeActivity starts.
        homeIntent.setFlags(268468224);
        activity.startActivity(homeIntent);
        Intent boostIntent = new Intent(activity, BoostPackActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP, so an instance of this screen already on top is reused instead
        // of stacking a second one.
        boostIntent.setFlags(536870912);
        activity.startActivity(boostIntent);
        stateCounter = (stepCounter + 119) % 128;
        if (stateCounter % 2 != 0) {
        }
    }

    /**
     * Closes the screen under the same rules as onBackPressed: never during a purchase and never
     * while the app is blocked.
     */
    static void access$7200(BoostPackActivity activity) {
        stepCounter = (stateCounter + 9) % 128;
        if (!activity.purchaseInProgress) {
            stepCounter = (stateCounter + 69) % 128;
            if (stepCounter % 2 == 0) {
                boolean blocked = Global.getInstance().appBlocked;
                ((BoostPackActivity) null).superHashCode();
                if (blocked) {
                    return;
                }
            } else if (Global.getInstance().appBlocked) {
                return;
            }
            // The error dialog is dismissed before finish, as in onBackPressed.
            GlobalDialogs.getInstance().dismissErrorDialog();
            activity.finish();
        }
    }

    /**
     * Starts a purchase of one item: the skip flag is cleared, progress is shown, and billing is
     * connected with two listeners, the second of which also receives the chosen item.
     */
    static void access$7300(BoostPackActivity activity, BoostItem item) {
        activity.settingsPending = false;
        activity.progressView.setVisibility(View.VISIBLE);
        activity.consumableManager.connect(new BoostPackActivity$6(activity), new BoostPackActivity$7(activity, item));
        stateCounter = (stepCounter + 71) % 128;
        if (stateCounter % 2 != 0) {
        }
    }

    /**
     * Requests the purchasable items only when no items request is running; loadingItems stays
     * true until it is cleared through access$5800.
     */
    static void access$7400(BoostPackActivity activity) {
        stepCounter = (stateCounter + 35) % 128;
        if (!activity.loadingItems) {
            activity.loadingItems = true;
            activity.progressView.setVisibility(View.VISIBLE);
            CloverApiBaseClient apiClient = new CloverAPI(activity);
            BoostPackActivity$5 itemsResponse = new BoostPackActivity$5(activity);
            // TreeMap keeps parameter names in sorted order; the only parameter asks for items of
            // product type Consumable.
            AbstractMap<String, Object> params = new TreeMap<>();
            params.put("product_type", "Consumable");
            apiClient.sendRequest("bank/items", "GET", "User", params, itemsResponse);
            stepCounter = (stateCounter + 31) % 128;
            if (stepCounter % 2 == 0) {
            }
        }
    }

    /**
     * Shows the progress view when visible is true and hides it otherwise.
     */
    static void access$7500(BoostPackActivity activity, boolean visible) {
        stepCounter = (stateCounter + 69) % 128;
        View view = activity.progressView;
        if (stepCounter % 2 == 0) {
            ((BoostPackActivity) null).superHashCode();
        }
        int visibility;
        if (visible) {
            stateCounter = (stepCounter + 55) % 128;
            // The counter test is false, so visible true always gives View.VISIBLE.
            visibility = stateCounter % 2 != 0 ? 1 : View.VISIBLE;
        } else {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        stateCounter = (stepCounter + 123) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 25 / 0;
        }
    }

    static void access$7600(BoostPackActivity activity) {
        // The retry dialog gets two listener objects that both hold this activity.
        GlobalDialogs.getInstance().showRetryDialog(activity, new BoostPackActivity$10(activity), new BoostPackActivity$11(activity));
        stepCounter = (stateCounter + 3) % 128;
        if (stepCounter % 2 == 0) {
        }
    }

    /**
     * Shows an error code and message through the shared dialogs.
     */
    static void access$7700(BoostPackActivity activity, int code, String message) {
        stepCounter = (stateCounter + 7) % 128;
        if (stepCounter % 2 == 0) {
            GlobalDialogs.getInstance().showErrorCodeMessage(activity, code, message, false);
        } else {
            // This is the branch that runs, so the final argument passed is true.
            GlobalDialogs.getInstance().showErrorCodeMessage(activity, code, message, true);
        }
        stateCounter = (stepCounter + 113) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 14 / 0;
        }
    }

    static void access$7800(BoostPackActivity activity, int code, String message) {
        stateCounter = (stepCounter + 29) % 128;
        if (stateCounter % 2 != 0) {
        }
        // A code of 1 shows nothing; any other code shows the message with a listener that holds
        // this activity.
        if (code != 1) {
            GlobalDialogs.getInstance().showMessageDialog(activity, message, new BoostPackActivity$12(activity));
            stateCounter = (stepCounter + 85) % 128;
            if (stateCounter % 2 != 0) {
            }
        }
    }

    /**
     * Returns true only when the Play Store is enabled, Play services is enabled, and
     * isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS); every other case returns
     * false, after a dialog where one applies.
     */
    static boolean access$7900(BoostPackActivity activity) {
        PackageManager packageManager = activity.getPackageManager();
        if (Utilities.isPlayStoreEnabled(packageManager)) {
            if (Utilities.isPlayServicesEnabled(packageManager)) {
                stepCounter = (stateCounter + 67) % 128;
                int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
                if (status == 0) {
                    stepCounter = (stateCounter + 87) % 128;
                    if (stepCounter % 2 == 0) {
                    }
                    stepCounter = (stateCounter + 111) % 128;
                    if (stepCounter % 2 == 0) {
                        int trap = ((Object[]) null).length;
                    }
                    return true;
                }
                // A user-resolvable status shows the Play services error dialog with request code
                // 9000 and returns false; any other status falls through and returns false with no
                // dialog, because both enabled checks below then pass.
                if (GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
                    Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, status, 9000);
                    if (errorDialog != null && !activity.isFinishing()) {
                        errorDialog.show();
                        return false;
                    }
                    // Reached when the error dialog is null or the activity is finishing; the
                    // generic Play services message is shown instead, then the method returns
                    // false.
                    GlobalDialogs.getInstance().showPlayServicesError(activity);
                }
            }
        }
        // A disabled Play Store is reported first; the Play services check below runs only when
        // the store is enabled.
        if (!Utilities.isPlayStoreEnabled(packageManager)) {
            GlobalDialogs.getInstance().showEnableDialog(activity, "Please enable and update your\nGoogle Play Store and try again",
                    new BoostPackActivity$13(activity), new BoostPackActivity$14(activity));
            return false;
        }
        // Store enabled but Play services disabled: the second enable dialog is shown, and the
        // method still returns false.
        if (!Utilities.isPlayServicesEnabled(packageManager)) {
            GlobalDialogs.getInstance().showEnableDialog(activity, "Please enable and update your\nGoogle Play Service and try again",
                    new BoostPackActivity$15(activity), new BoostPackActivity$16(activity));
            stepCounter = (stateCounter + 33) % 128;
            if (stepCounter % 2 == 0) {
            }
        }
        return false;
    }

    /**
     * Consumes a completed purchase by its token once; purchaseInProgress blocks a second call for
     * any purchase until it is cleared through access$6500.
     */
    static void access$8000(BoostPackActivity activity, BoostItem item, Purchase purchase) {
        stateCounter = (stepCounter + 97) % 128;
        if (stateCounter % 2 != 0) {
        }
        if (!activity.purchaseInProgress) {
            activity.purchaseInProgress = true;
            activity.consumableManager.consume(purchase.getPurchaseToken(),
                    new BoostPackActivity$8(activity, item, purchase));
            stepCounter = (stateCounter + 9) % 128;
            if (stepCounter % 2 == 0) {
            }
        }
    }

    static void access$8100(BoostPackActivity activity, BoostItem item, Purchase purchase) {
        // Builds the report of a completed purchase under keys made by decodeString: order id,
        // purchase time, a fixed value also made by decodeString, product id and purchase token.
        AbstractMap<String, Object> params = new TreeMap<>();
        Resources resources = activity.getResources();
        params.put(decodeString((char) (resources.getString(R.string.exo_item_list).substring(0, 4).length() - 4),
                activity.getPackageName().length() - 12, activity.getApplicationInfo().targetSdkVersion - 20)
                .intern(), purchase.getOrderId());
        params.put(decodeString((char) (35206 + activity.getApplicationInfo().targetSdkVersion),
                activity.getApplicationInfo().targetSdkVersion - 16, activity.getPackageName().length() - 3)
                .intern(), purchase.getPurchaseTime());
        params.put(decodeString((char) (activity.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3)
                + 21812), activity.getPackageName().codePointAt(12) - 86,
                activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 10).intern(),
                decodeString((char) (activity.getApplicationInfo().targetSdkVersion + 23987),
                activity.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 35,
                activity.getApplicationInfo().targetSdkVersion - 27).intern());
        // Only the first product of the purchase is sent; a purchase with an empty product list
        // would make get(0) throw.
        params.put(decodeString((char) (activity.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                .length() - 4), activity.getPackageName().length() + 24,
                activity.getApplicationInfo().targetSdkVersion - 25).intern(), purchase.getProducts().get(0));
        params.put(decodeString((char) (activity.getPackageName().codePointAt(13) - 118),
                activity.getApplicationInfo().targetSdkVersion + 15,
                activity.getApplicationInfo().targetSdkVersion - 23).intern(),
                purchase.getPurchaseToken());
        // The response listener receives the item and purchase so it can act on the server's
        // answer.
        new CloverAPI(activity)
                .sendRequest("bank/purchase_boosts", "POST", "User", params, new BoostPackActivity$9(activity, item, purchase));
        stepCounter = (stateCounter + 97) % 128;
        if (stepCounter % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Logs a failed purchase to the backend; the error code and message are always sent.
     */
    static void access$8200(BoostPackActivity activity, Purchase purchase, int code, String message) {
        AbstractMap<String, Object> params = new TreeMap<>();
        params.put(decodeString((char) (activity.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length()
                + 37299), activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 44,
                activity.getPackageName().length() - 3).intern(), code);
        params.put(decodeString((char) (activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 4),
                activity.getPackageName().length() + 45,
                activity.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 33).intern(),
                message);
        // Order id, time, product and token are added only when a purchase object exists, so a
        // failure before any purchase sends just the code and message.
        if (purchase != null) {
            stepCounter = (stateCounter + 103) % 128;
            if (stepCounter % 2 == 0) {
            }
            params.put(decodeString((char) (activity.getPackageName().length() - 16),
                    activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 0,
                    activity.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(3)
                    - 107).intern(), purchase.getOrderId());
            params.put(decodeString((char) (activity.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                    .codePointAt(1) + 35185), activity.getPackageName().length() - 4,
                    activity.getPackageName().codePointAt(12) - 98).intern(),
                    purchase.getPurchaseTime());
            params.put(decodeString((char) (activity.getPackageName().codePointAt(9) - 46),
                    activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 36,
                    activity.getPackageName().length() - 13).intern(), purchase.getProducts().get(0));
            params.put(decodeString((char) (activity.getApplicationInfo().targetSdkVersion - 28),
                    activity.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                    .codePointAt(1) - 6,
                    activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 1)
                    .intern(), purchase.getPurchaseToken());
            stepCounter = (stateCounter + 89) % 128;
            if (stepCounter % 2 == 0) {
            }
        }
        // A null listener is passed, so nothing in this class waits for or handles the log
        // response.
        new CloverAPI(activity).sendRequest("bank/log_failed", "POST", "User", params, null);
    }

    /**
     * Opens another screen built from an action and a URI whose scheme and part are made by
     * decodeString.
     */
    static void access$8300(BoostPackActivity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(decodeString((char) (activity.getResources().getString(R.string.exo_track_resolution)
                    .substring(0, 4).codePointAt(1) - 49), activity.getApplicationInfo().targetSdkVersion + 67,
                    activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 41).intern());
            // FLAG_ACTIVITY_NEW_TASK, so the target starts in its own task.
            intent.setFlags(268435456);
            intent.setData(Uri.fromParts(decodeString((char) (activity.getApplicationInfo().targetSdkVersion + 55971),
                    activity.getPackageName().length() + 124,
                    activity.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() + 3)
                    .intern(),
                    decodeString((char) (activity.getPackageName().codePointAt(10) + 62033),
                    activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 143,
                    activity.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 30)
                    .intern(), null));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return;
        }
        stepCounter = (stateCounter + 121) % 128;
        if (stepCounter % 2 == 0) {
        }
    }

    /**
     * Same pattern as access$8300 with a different decoded action, scheme and part.
     */
    static void access$8400(BoostPackActivity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(decodeString((char) (activity.getApplicationInfo().targetSdkVersion - 28),
                    activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 91,
                    activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 41).intern());
            // FLAG_ACTIVITY_NEW_TASK, as in access$8300.
            intent.setFlags(268435456);
            intent.setData(Uri.fromParts(decodeString((char) (55950
                    + activity.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1)),
                    activity.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 136,
                    activity.getApplicationInfo().targetSdkVersion - 21).intern(),
                    decodeString((char) (activity.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1)
                    - 49),
                    activity.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(3) + 66,
                    activity.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 14)
                    .intern(), null));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return;
        }
        stateCounter = (stepCounter + 37) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 22 / 0;
        }
    }

    /**
     * Characters that decodeString reads from, indexed by offset plus position.
     */
    private static char[] decodeKey = {};
    /**
     * Multiplied by each character's position and mixed into that character in decodeString.
     */
    private static long decodeMultiplier = 4194481033528636422L;

    /**
     * Decodes a string from the key table, starting at the given offset.
     */
    static String decodeString(char seed, int offset, int length) {
        stepCounter = (stateCounter + 121) % 128;
        if (stepCounter % 2 == 0) {
        }
        // The result has exactly length characters, one per loop step.
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            stateCounter = (stepCounter + 55) % 128;
            if (stateCounter % 2 != 0) {
            }
            // Each output character is the key character XOR (position times decodeMultiplier) XOR
            // seed, cut to the low 16 bits by the char cast; at position 0 the product is 0, so
            // that character is just the key character XOR seed.
            chars[index] = (char) (int) (decodeKey[offset + index] ^ index * decodeMultiplier ^ seed);
            index++;
            stateCounter = (stepCounter + 63) % 128;
        }
        return new String(chars);
    }

    /**
     * Returns the hashCode inherited from the superclass; each call to it in this class sits in a
     * branch whose counter test is false.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
