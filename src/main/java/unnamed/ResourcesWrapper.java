package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

/**
 * Resources that route XML lookups for the app's own package (0x7f ids)
 * through a proxy ResourcesImpl before falling back to the default loading.
 */
public final class ResourcesWrapper extends Resources {
	
	/**
	 * Reflection handle to the platform's private ResourcesImpl field. Failing to find it aborts
	 * class loading.
	 */
	private static final Field resourcesImplField;
	static {
	    try {
            resourcesImplField = Resources.class.getDeclaredField("mResourcesImpl");
            resourcesImplField.setAccessible(true);
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static ResourcesWrapper instance;
	
	private DelegatingResourcesImpl implHolder;
	private Resources base;
	/**
	 * Returns one shared wrapper and rebuilds it only when the base resources use a different
	 * ResourcesImpl. An argument that is already a wrapper comes back unchanged.
	 */
	public synchronized static Resources wrap(final Resources base) {
	    if(base instanceof ResourcesWrapper){
	        return base;
        }
	    if(instance != null) {
	        // A wrapper without a proxy compares as null, so it matches only a base whose impl is
	        // also null.
	        final ResourcesImpl impl = instance.implHolder != null ? instance.implHolder.delegate : null;
	        if(impl == getResourcesImpl(base))
	            return instance;
        }
		instance = new ResourcesWrapper(base);
	    return instance;
    }
    private static ResourcesImpl getResourcesImpl(final Resources res) {
	    try {
            return (ResourcesImpl) resourcesImplField.get(res);
        } catch(IllegalAccessException e) {
	        throw new RuntimeException(e);
        }
    }
	private ResourcesWrapper(final Resources base) {
		// Passing null defers the impl, which setImpl installs below with the proxy.
		super(null);
		this.base = base;
		final ResourcesImpl impl = getResourcesImpl(base);
		// implHolder is always null in a new instance, so this branch always runs.
		if(implHolder == null || implHolder.delegate != impl) {
            // API 28 and later get a proxy that also takes the base Resources.
            implHolder = Build.VERSION.SDK_INT >= 28
                    ? new ResourcesImplProxyApi28(impl, base)
                    : new DecryptingResourcesImpl(impl);
            super.setImpl(implHolder);
        }
	}
	
	@Override
	public final void updateConfiguration(final Configuration config, final DisplayMetrics metrics) {
		// Configuration changes go to the wrapped base, not to this object's own state.
		this.base.updateConfiguration(config, metrics);
	}
	
	@Override
	public final XmlResourceParser getAnimation(final int id) throws NotFoundException {
		XmlResourceParser output = null;
		// Only ids whose package byte is 0x7f try the proxy. A null result falls back to the
		// default lookup.
		if(id >> 24 == 127) {
			output = this.implHolder.loadXmlResourceParser(id, "anim");
		}
		return output != null ? output : super.getAnimation(id);
	}
	
	@Override
	public final XmlResourceParser getLayout(final int id) throws NotFoundException {
		XmlResourceParser output = null;
		if(id >> 24 == 127) {
			output = this.implHolder.loadXmlResourceParser(id, "layout");
		}
		return output != null ? output : super.getLayout(id);
	}
	
	@Override
	public final XmlResourceParser getXml(final int id) throws NotFoundException {
		XmlResourceParser output = null;
		if(id >> 24 == 127) {
			output = this.implHolder.loadXmlResourceParser(id, "xml");
		}
		return output != null ? output : super.getXml(id);
	}
	
}
