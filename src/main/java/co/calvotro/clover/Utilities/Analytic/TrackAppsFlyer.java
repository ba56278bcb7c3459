package co.calvotro.clover.Utilities.Analytic;

import android.content.Context;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.CloverApp;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class TrackAppsFlyer {

  private static TrackAppsFlyer ourInstance = null;

  public static TrackAppsFlyer getInstance() {
    if (ourInstance == null) {
      ourInstance = new TrackAppsFlyer();
    }
    return ourInstance;
  }

  private TrackAppsFlyer() {
    AppsFlyerConversionListener conversionDataListener =
        new AppsFlyerConversionListener() {

          @Override public void onConversionDataSuccess(Map<String, Object> conversionData) {
          }

          @Override public void onConversionDataFail(String errorMessage) {
          }

          @Override public void onAppOpenAttribution(Map<String, String> attributionData) {
          }

          @Override public void onAttributionFailure(String errorMessage) {
          }
        };

    try {
      AppsFlyerLib.getInstance().init(Keys.getAppsFlyerKey(), conversionDataListener, CloverApp.getInstance().appContext);
      // Uninstalls are tracked through the push token (AnalyticTracker.AppsFlyer.setPushToken).
      AppsFlyerLib.getInstance().start(CloverApp.getInstance());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void trackEvent2(Context context, String eventName, Map<String, Object> parameters) {
    try {
      AppsFlyerLib.getInstance().logEvent(context, eventName, parameters);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void trackUserEvent(Context context, String privKey) {
    try {
      Map<String, Object> params = new HashMap<>();
      params.put(decodeString('\uA4BA', 0, 7).intern(), privKey);
      AppsFlyerLib.getInstance()
          .logEvent(context, decodeString('\u0000', 7, 16).intern(), params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void trackBankPurchase(Context context, BankItem bankItem) {
    final Map<String, Object> params = new HashMap<>();
    params.put(decodeString('\uA4BA', 0, 7).intern(), SessionHelper.getUserId());
    params.put(decodeString('\u7CFC', 23, 13).intern(), bankItem.getId());
    params.put(decodeString('\u0000', 36, 15).intern(),
        decodeString('\u0000', 51, 12).intern());
    params.put(decodeString('\u0000', 63, 11).intern(), bankItem.getCurrency_code());
    if (bankItem.getId().contains(decodeString('\uCA7E', 74, 9).intern())) {
      params.put(decodeString('\u0000', 83, 10).intern(), 0);
      trackEvent2(context, decodeString('\uD34B', 93, 10).intern(), params);
    } else {
      params.put(decodeString('\u0000', 83, 10).intern(), bankItem.getPrice());
      trackEvent2(context, decodeString('\u0000', 103, 14).intern(), params);
    }
  }

  public void trackBoostPurchase(Context context, BoostItem boostItem) {
    final Map<String, Object> params = new HashMap<>();
    params.put(decodeString('\uA4BA', 0, 7).intern(), SessionHelper.getUserId());
    params.put(decodeString('\u7CFC', 23, 13).intern(), boostItem.getId());
    params.put(decodeString('\u0000', 36, 15).intern(),
        decodeString('\u0000', 117, 10).intern());
    params.put(decodeString('\u0000', 63, 11).intern(), boostItem.getCurrency_code());
    params.put(decodeString('\u0000', 83, 10).intern(), boostItem.getPrice());
    trackEvent2(context, decodeString('\u0000', 103, 14).intern(), params);
  }

  public void trackLoginEvent(Context context) {
    final Map<String, Object> params = new HashMap<>();
    params.put(decodeString('\uA4BA', 0, 7).intern(), SessionHelper.getUserId());
    params.put(decodeString('\u7CFC', 23, 13).intern(), decodeString('\u6BCB', 127, 28).intern());
    params.put(decodeString('\u0000', 36, 15).intern(),
        decodeString('\u0000', 117, 10).intern());
    params.put(decodeString('\u0000', 63, 11).intern(), decodeString('\uEAFC', 155, 3).intern());
    params.put(decodeString('\u0000', 83, 10).intern(), decodeString('\u0000', 158, 4).intern());
    trackEvent2(context, decodeString('\u0000', 103, 14).intern(), params);
  }

  public void trackSignupEvent(Context context) {
    final Map<String, Object> params = new HashMap<>();
    params.put(decodeString('\uA4BA', 0, 7).intern(), SessionHelper.getUserId());
    params.put(decodeString('\u7CFC', 23, 13).intern(), decodeString('\u5752', 162, 26).intern());
    params.put(decodeString('\u0000', 36, 15).intern(),
        decodeString('\u0000', 117, 10).intern());
    params.put(decodeString('\u0000', 63, 11).intern(), decodeString('\uEAFC', 155, 3).intern());
    params.put(decodeString('\u0000', 83, 10).intern(), decodeString('\u0000', 158, 4).intern());
    trackEvent2(context, decodeString('\u0000', 103, 14).intern(), params);
  }

  public void updateUninstallToken(String token) {
    AppsFlyerLib.getInstance().updateServerUninstallToken(CloverApp.getInstance().appContext, token);
  }

  private static char[] encodedChars = {};
  private static long xorFactor = 7702523301788253060L;

  // Decodes a slice of the encoded character table using the given key.
  private static String decodeString(char key, int offset, int length) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (encodedChars[offset + i] ^ i * xorFactor ^ key);
    }
    return new String(chars);
  }
}
