/*
 * Wraps Glide's RequestOptions so that each chained setter returns GlideOptions instead of the
 * base type, and a chain of calls keeps that type to its end. Each method passes straight to the
 * matching superclass method and narrows the result. The cast holds because Glide hands back
 * either this object or a clone of it, and a clone keeps the runtime class. GlideRequests relies
 * on these objects when it stores default options, wrapping plain ones in a GlideOptions first.
 */
package co.calvotro.clover.Utilities;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Final, so no subclass can change the return types the casts below depend on.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public final <Y> GlideOptions set(Option<Y> option, Y value) {
        // Stores one Glide Option under its key; setting the same key again replaces the earlier
        // value.
        return (GlideOptions) super.set(option, value);
    }

    public final GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    public final GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    public final GlideOptions error(Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    public final GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    public final GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public final GlideOptions override(int width, int height) {
        // Fixes the load size in pixels instead of measuring the target view; for example,
        // override(200, 100) decodes for a 200 by 100 target.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public final GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    public final GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    public final GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public final GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    /**
     * The optional form skips resource types Glide has no transformation for instead of failing
     * the load.
     */
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    /**
     * Once locked, any further setter throws IllegalStateException unless autoClone is on, so call
     * it only after the last option is set.
     */
    public final GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * Locks this object and makes each later setter work on a fresh copy, so a shared instance
     * stays unchanged and callers must keep the returned object.
     */
    public final GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    public final GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    /**
     * Named apart from multiTransform so a single transformation and the varargs form never
     * resolve to the same overload.
     */
    public final GlideOptions singleTransform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @SafeVarargs
    public final GlideOptions multiTransform(Transformation<Bitmap>... transformations) {
        // The transformations run in the order given, for example a crop and then a rounding of
        // the cropped bitmap.
        return (GlideOptions) super.transform(transformations);
    }

    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public final GlideOptions clone() {
        // The copy has its own option and transformation maps and starts unlocked, so it can be
        // edited even when this object is locked.
        return (GlideOptions) super.clone();
    }

    @Override
    public final GlideOptions apply(BaseRequestOptions<?> other) {
        // Copies only the options the other object set explicitly, overwriting matching ones here;
        // options it left unset keep their current values.
        return (GlideOptions) super.apply(other);
    }

    public final GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }
}
