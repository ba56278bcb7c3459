package unnamed;

import android.content.res.Resources;

/**
 * Hands the app's resources to {@link ResourcesWrapper}.
 */
public class ResourceProxy {
    public static Resources wrap(Resources resources) {
        // Returns ResourcesWrapper's result directly and keeps no state here.
        return ResourcesWrapper.wrap(resources);
    }
}
