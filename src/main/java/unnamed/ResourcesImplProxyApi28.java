package unnamed;

import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.content.res.XmlResourceParser;

/**
 * The proxy ResourcesImpl for API 28 and later. Its display metrics come from the base Resources, the
 * rest from the wrapped ResourcesImpl.
 */
public final class ResourcesImplProxyApi28 extends DelegatingResourcesImpl {
    ResourcesImplProxyApi28(final ResourcesImpl impl, final Resources base) {
        // Display metrics come from base, not impl, so sizes follow the base Resources.
        super(impl.getAssets(), base.getDisplayMetrics(), impl.getConfiguration(), impl.getDisplayAdjustments());
        // Java allows no field write before super, so delegate is set only after it.
        delegate = impl;
    }

    /**
     * The app's own XML is plain in this build, so nothing is opened here and the default loading reads it.
     */
    @Override
    XmlResourceParser loadXmlResourceParser(int id, String type) throws Resources.NotFoundException {
        return null;
    }
}
