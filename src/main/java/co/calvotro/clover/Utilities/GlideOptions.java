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
 * Subclass whose methods return GlideOptions instead of the base type, so chained calls keep the
 * subtype. Every cast below assumes the superclass returns this object or a copy of the same
 * runtime class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    // Library methods overridden so that they hand back a GlideOptions through the typed methods below.
    @Override
    public final GlideOptions ICustomTabsCallback() {
        // Calls the typed wrapper, which calls super. Calling this method from that wrapper
        // instead would recurse forever.
        return useCache();
    }

    @Override
    public final <Y> GlideOptions set(Option<Y> option, Y value) {
        // Routes to the typed option(), which calls super.set, so the value is stored once through
        // the base class.
        return option(option, value);
    }

    @Override
    @SafeVarargs
    public final GlideOptions ICustomTabsCallback(Transformation<Bitmap>... transformations) {
        // Goes through multiTransform so the varargs array reaches the base class unchanged.
        return multiTransform(transformations);
    }

    @Override
    public final GlideOptions ICustomTabsCallback$Stub() {
        // Each no-argument override here forwards to a typed wrapper that calls the same-named
        // super method; the pair must stay split this way to avoid self-recursion.
        return autoClone();
    }

    @Override
    public final GlideOptions ICustomTabsCallback$Stub(boolean z) {
        return onlyRetrieveFromCache(z);
    }

    @Override
    public final GlideOptions ICustomTabsService() {
        return dontAnimate();
    }

    @Override
    public final GlideOptions ICustomTabsService$Stub() {
        return onlyFromCache();
    }

    @Override
    public final GlideOptions ICustomTabsService$Stub$Proxy() {
        return centerCrop();
    }

    @Override
    public final GlideOptions INotificationSideChannel$Stub$Proxy() {
        return fitCenter();
    }

    @Override
    public final GlideOptions IPostMessageService() {
        return circleCrop();
    }

    @Override
    public final GlideOptions asBinder(Drawable drawable) {
        return error(drawable);
    }

    @Override
    public final GlideOptions asBinder(boolean z) {
        return skipMemoryCache(z);
    }

    @Override
    public final GlideOptions asInterface(Drawable drawable) {
        return placeholder(drawable);
    }

    @Override
    public final GlideOptions asInterface(Transformation<Bitmap> transformation) {
        return singleTransform(transformation);
    }

    @Override
    public final GlideOptions cancelAll() {
        return optionalCenterCrop();
    }

    @Override
    public final GlideOptions readTypedObject() {
        return lock();
    }

    public final GlideOptions skipMemoryCache(boolean skip) {
        // Casting is valid only because the base call returns this instance or a clone of it, both
        // GlideOptions.
        return (GlideOptions) super.asBinder(skip);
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
        return (GlideOptions) super.asInterface(drawable);
    }

    public final GlideOptions error(Drawable drawable) {
        return (GlideOptions) super.asBinder(drawable);
    }

    @Override
    public final GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    public final GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // The boolean is passed straight through; false clears the cache-only restriction set
        // earlier.
        return (GlideOptions) super.ICustomTabsCallback$Stub(onlyRetrieveFromCache);
    }

    @Override
    public final GlideOptions override(int width, int height) {
        // Width and height are forwarded unchecked; the base class decides what values it accepts.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public final GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    public final GlideOptions dontAnimate() {
        return (GlideOptions) super.ICustomTabsService();
    }

    public final <T> GlideOptions option(Option<T> option, T value) {
        // The type parameter ties the value to the option's type, so a mismatched value fails at
        // compile time rather than at load.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public final GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public final GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.cancelAll();
    }

    public final GlideOptions useCache() {
        return (GlideOptions) super.ICustomTabsCallback();
    }

    public final GlideOptions lock() {
        // After the lock, later changes go through the base class's locking rules, which may
        // reject or copy them.
        return (GlideOptions) super.readTypedObject();
    }

    public final GlideOptions autoClone() {
        return (GlideOptions) super.ICustomTabsCallback$Stub();
    }

    @Override
    public final GlideOptions IPostMessageService$Stub$Proxy() {
        return (GlideOptions) super.IPostMessageService$Stub$Proxy();
    }

    public final GlideOptions fitCenter() {
        return (GlideOptions) super.INotificationSideChannel$Stub$Proxy();
    }

    public final GlideOptions onlyFromCache() {
        return (GlideOptions) super.ICustomTabsService$Stub();
    }

    public final GlideOptions singleTransform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.asInterface(transformation);
    }

    @SafeVarargs
    public final GlideOptions multiTransform(Transformation<Bitmap>... transformations) {
        // An empty array is forwarded as is; the base class decides how to handle no
        // transformations.
        return (GlideOptions) super.ICustomTabsCallback(transformations);
    }

    public final GlideOptions centerCrop() {
        return (GlideOptions) super.ICustomTabsService$Stub$Proxy();
    }

    @Override
    public final GlideOptions clone() {
        return dontAnimate();
    }

    @Override
    public final GlideOptions apply(BaseRequestOptions<?> other) {
        // Settings from other are merged into this instance, and the result is cast back so
        // chaining stays typed.
        return (GlideOptions) super.apply(other);
    }

    public final GlideOptions circleCrop() {
        return (GlideOptions) super.IPostMessageService();
    }
}
