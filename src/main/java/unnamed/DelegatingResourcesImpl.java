/*
 * Abstract Android ResourcesImpl that passes its construction arguments straight to the platform
 * superclass and keeps another ResourcesImpl in the field delegate, which the constructor leaves
 * null. Subclasses must supply loadXmlResourceParser, which may throw Resources.NotFoundException.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.content.res.XmlResourceParser;
import android.util.DisplayMetrics;
import android.view.DisplayAdjustments;

public abstract class DelegatingResourcesImpl extends ResourcesImpl {
    ResourcesImpl delegate;

    public DelegatingResourcesImpl(final AssetManager assets,final DisplayMetrics metrics,
                      final Configuration config, final DisplayAdjustments displayAdjustments){
        super(assets,metrics,config,displayAdjustments);
    }
    /**
     * Access to resources XML
     */
    abstract XmlResourceParser loadXmlResourceParser(int id, String type)throws Resources.NotFoundException;
}
