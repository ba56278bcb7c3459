package co.calvotro.clover.More.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

/**
 * Opens a web page in a Custom Tab tinted with the given colour resources (toolbar, then the
 * secondary toolbar); without a browser that supports Custom Tabs the page opens in a plain view intent.
 */
public class CustomTabsService {

    public static void openUrl(Context context, String url, int toolbarColorRes, int secondaryColorRes) {
        // Colours are resolved through the given context, so its theme's resources apply.
        CustomTabColorSchemeParams colors = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(ContextCompat.getColor(context, toolbarColorRes))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, secondaryColorRes))
                .build();
        CustomTabsIntent intent = new CustomTabsIntent.Builder().setDefaultColorSchemeParams(colors).build();
        // launchUrl throws when no activity can take the Custom Tab intent; the catch falls back
        // to a plain view intent.
        try {
            intent.launchUrl(context, Uri.parse(url));
        } catch (Exception e) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a context that is not an activity start the fallback.
            view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app handles the URL, this call's exception reaches the caller.
            context.startActivity(view);
        }
    }
}
