package co.calvotro.clover.Utilities.Analytic;

import android.content.Context;
import android.os.Bundle;

import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.general.viewmodel.DeepLinkViewModel;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLinkResult;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * One place for the app's tracking: screens and events go to the app's own statistics
 * (CloverStat); purchases also go to AppsFlyer; sign-up and login also go to Facebook.
 */
public class AnalyticTracker {

    private AnalyticTracker() {
    }

    public static void trackEvent(String event) {
        CloverStat.trackEvent(event);
    }

    public static void track(String event) {
        trackEvent(event);
    }

    /**
     * The Context is ignored; these aliases all end in the app's statistics.
     */
    public static void trackEvent(Context context, String event) {
        trackEvent(event);
    }

    public static void trackStringEvent(Context context, String event) {
        trackEvent(event);
    }

    public static void trackScreen(String screen) {
        CloverStat.trackScreen(screen);
    }

    public static void logScreen(String screen) {
        CloverStat.logScreen(screen);
    }

    /** A login of the given kind (1 email, 2 and 3 other sign-in ways). */
    public static void trackLogin(Context context, int kind) {
        CloverStat.trackDetail("login", String.valueOf(kind));
        TrackAppsFlyer.getInstance().trackLoginEvent(context);
    }

    public static void trackEvent(Context context, int kind) {
        trackLogin(context, kind);
    }

    /** An action on a store item, such as opening or completing it. */
    public static void trackEvent(Context context, Object item, String action) {
        // The context is unused. The detail value is the item id, or "null" for a null item.
        CloverStat.trackDetail(action, itemId(item));
    }

    public static void trackBankEvent(Context context, Object item, String action) {
        trackEvent(context, item, action);
    }

    public static void trackBoostEvent(Context context, Object item, String action) {
        trackEvent(context, item, action);
    }

    public static void trackItemEvent(Context context, Object item, String action) {
        trackEvent(context, item, action);
    }

    public static void trackProfileBoost(Context context, Object item, String action) {
        trackEvent(context, item, action);
    }

    /** A completed purchase: the app's statistics and AppsFlyer. */
    public static void trackPurchase(Context context, Object item, String action) {
        trackEvent(context, item, action);
        // Bank and boost items get their own AppsFlyer events. Any other item falls back to a
        // generic "purchase" event carrying its id.
        if (item instanceof BankItem) {
            TrackAppsFlyer.getInstance().trackBankPurchase(context, (BankItem) item);
        } else if (item instanceof BoostItem) {
            TrackAppsFlyer.getInstance().trackBoostPurchase(context, (BoostItem) item);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("item", itemId(item));
            TrackAppsFlyer.getInstance().trackEvent2(context, "purchase", params);
        }
    }

    public static void trackPurchase(Context context, Object item) {
        trackPurchase(context, item, "purchase");
    }

    public static void trackBoostPurchase(Context context, Object item, String action) {
        trackPurchase(context, item, action);
    }

    public static void trackValidation(Context context, Object item, String action) {
        trackPurchase(context, item, action);
    }

    public static void trackCoinPurchase(Context context, Object coin) {
        trackPurchase(context, coin, "coins");
    }

    /**
     * Live coins go only to the app's statistics, never to AppsFlyer.
     */
    public static void trackLiveCoin(Context context, Object coin) {
        trackEvent(context, coin, "live/coins");
    }

    /**
     * Despite its name, this only records a "coins/balance" event.
     */
    public static void setText(Context context, Object coin) {
        trackEvent(context, coin, "coins/balance");
    }

    /**
     * A BankItem is identified by getId(). Anything else uses its string form, so null gives
     * "null".
     */
    private static String itemId(Object item) {
        if (item instanceof BankItem) {
            return ((BankItem) item).getId();
        }
        return String.valueOf(item);
    }

    /**
     * This is used where callers pass no Context.
     */
    private static Context appContext() {
        return CloverApp.getInstance().getContext();
    }

    /** Attribution, deep links and purchase events through AppsFlyer. */
    public static class AppsFlyer {
        private static AppsFlyer instance;

        /**
         * Created on first use. The constructor registers the deep-link listener, so that happens
         * only once per instance.
         */
        public static AppsFlyer getInstance() {
            if (instance == null) {
                instance = new AppsFlyer();
            }
            return instance;
        }

        // The deep-link listener is subscribed before TrackAppsFlyer starts the SDK, so the launch's link reaches it.
        private AppsFlyer() {
            AppsFlyerLib.getInstance().subscribeForDeepLink(new AnalyticTracker$AppsFlyer$$ExternalSyntheticLambda0());
            TrackAppsFlyer.getInstance();
        }

        /** Hands a resolved deep link to the screen that opens it. */
        static void deliverDeepLink(DeepLinkResult result) {
            DeepLinkViewModel.getOrCreateInstance().setDeepLinkResult(result);
        }

        public void setTracking(boolean enabled) {
            // stop(true) halts the SDK, so disabling tracking passes true.
            AppsFlyerLib.getInstance().stop(!enabled, appContext());
        }

        public void setPushToken(String token) {
            // AppsFlyer uses the push token for uninstall measurement.
            AppsFlyerLib.getInstance().updateServerUninstallToken(appContext(), token);
        }

        public void inAppPurchaseFailed(String userId, Object item) {
            logFailure("in_app_purchase_failed", userId, item);
        }

        public void purchaseFailed(String userId, Object item) {
            logFailure("purchase_failed", userId, item);
        }

        /**
         * Both failure events carry the same user_id and item parameters.
         */
        private void logFailure(String event, String userId, Object item) {
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", userId);
            params.put("item", itemId(item));
            TrackAppsFlyer.getInstance().trackEvent2(appContext(), event, params);
        }
    }

    /** Sign-up and login events through the Facebook app events. */
    public static class Facebook {

        public static void setAutoLogEnabled(boolean enabled) {
            FacebookSdk.setAutoLogAppEventsEnabled(enabled);
        }

        public static void logRegistration(Context context) {
            AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
        }

        public static void trackLogin(Context context) {
            // The "method" parameter is always "login", whatever way the user signed in.
            Bundle params = new Bundle();
            params.putString("method", "login");
            AppEventsLogger.newLogger(context).logEvent("login", params);
        }
    }

    /** Category/action events, sent to the app's statistics while collection is on. */
    public static class Google {
        private static Google instance;
        /**
         * Collection is on by default. The switch is held only in memory, so it resets when the
         * process restarts.
         */
        private boolean collectionEnabled = true;

        public static Google getInstance() {
            if (instance == null) {
                instance = new Google();
            }
            return instance;
        }

        public void setCollectionEnabled(boolean enabled) {
            collectionEnabled = enabled;
        }

        /**
         * The category becomes the detail name and the action its value. While collection is off
         * the event is dropped.
         */
        public void trackEvent(String category, String action) {
            if (collectionEnabled) {
                CloverStat.trackDetail(category, action);
            }
        }
    }
}
