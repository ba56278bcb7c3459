package co.calvotro.clover.Utilities.Analytic;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

/**
 * Passes every deep-link result received from the AppsFlyer SDK on to
 * AnalyticTracker.AppsFlyer.deliverDeepLink. On each call it also updates a static counter pair
 * that is kept modulo 128.
 */
public final class AnalyticTracker$AppsFlyer$$ExternalSyntheticLambda0 implements DeepLinkListener {
    private static int lambdaState;
    private static int lambdaSeed = 1;

    @Override
    public final void onDeepLinking(DeepLinkResult deepLinkResult) {
        // Both branches hand the same result to deliverDeepLink; the parity of the counter only
        // decides which branch runs.
        int i = lambdaSeed + 69;
        lambdaState = i % 128;
        if ((i % 2 != 0 ? 'Q' : 'J') == 'J') {
            AnalyticTracker.AppsFlyer.deliverDeepLink(deepLinkResult);
        } else {
            try {
                AnalyticTracker.AppsFlyer.deliverDeepLink(deepLinkResult);
                ((Object) null).hashCode();
            } catch (Exception e) {
                throw e;
            }
        }
    }
}
