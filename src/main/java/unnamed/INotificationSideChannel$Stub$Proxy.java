package unnamed;

import android.content.res.Resources;

/**
 * Hands the app's resources to {@link ResourcesWrapper}.
 */
public class INotificationSideChannel$Stub$Proxy {
    public static Resources a(Resources resources) {
        // Pure delegation, so any handling of the resources happens in ResourcesWrapper.wrap.
        return ResourcesWrapper.wrap(resources);
    }
}
