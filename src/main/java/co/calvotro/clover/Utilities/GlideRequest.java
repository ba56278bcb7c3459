package co.calvotro.clover.Utilities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Request builder whose chained calls return GlideRequest<TranscodeType>. The casts assume the
 * base class returns this builder or a clone of the same class.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Builds a request for a new transcode class from an existing builder; used when switching
     * output type.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Package-private so that only code in this package, such as GlideRequests.as, creates new
     * requests.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // Library methods overridden so that they hand back a GlideRequest through the typed methods below.
    @Override
    public GlideRequest<TranscodeType> ICustomTabsCallback() {
        // Each override forwards to a typed method that calls super. Pointing both at the same
        // name would recurse.
        return useCache();
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        return option(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> ICustomTabsCallback(Transformation<Bitmap>... transformations) {
        return multiTransform(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> ICustomTabsCallback$Stub(RequestListener<TranscodeType> requestListener) {
        // listener() replaces the listeners set so far, while addListener() further down appends.
        // Keep the two routes separate.
        return listener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> ICustomTabsCallback$Stub(Object o) {
        // Untyped load goes through load(Object) so every source passes through one cast point.
        return load(o);
    }

    @Override
    public GlideRequest<TranscodeType> ICustomTabsCallback$Stub() {
        return autoClone();
    }

    @Override
    public GlideRequest<TranscodeType> ICustomTabsCallback$Stub(boolean z) {
        return onlyRetrieveFromCache(z);
    }

    @Override
    public GlideRequest<TranscodeType> ICustomTabsService() {
        // ICustomTabsService and onTransact both return the typed clone, so callers get an
        // independent copy of the builder.
        return clone();
    }

    @Override
    public GlideRequest<TranscodeType> ICustomTabsService$Stub() {
        return onlyFromCache();
    }

    @Override
    public GlideRequest<TranscodeType> ICustomTabsService$Stub$Proxy() {
        return centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> INotificationSideChannel$Stub$Proxy() {
        return fitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> IPostMessageService() {
        return circleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> asBinder(Drawable drawable) {
        return error(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> asBinder(boolean z) {
        return skipMemoryCache(z);
    }

    @Override
    public GlideRequest<TranscodeType> asInterface(RequestListener<TranscodeType> requestListener) {
        // Appends rather than replaces. Order of addition is the order the base class keeps.
        return addListener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> asInterface(Drawable drawable) {
        return placeholder(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> asInterface(Transformation<Bitmap> transformation) {
        return singleTransform(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> cancelAll() {
        return optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> onTransact() {
        // Same as ICustomTabsService: a copy, so changes to it do not affect this builder.
        return clone();
    }

    @Override
    public GlideRequest<TranscodeType> readTypedObject() {
        return lock();
    }

    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // Valid only while the base call returns this or a clone of this class.
        return (GlideRequest<TranscodeType>) super.asBinder(skip);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.asInterface(drawable);
    }

    public GlideRequest<TranscodeType> error(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.asBinder(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // True limits loading to cached data; false lifts that limit.
        return (GlideRequest<TranscodeType>) super.ICustomTabsCallback$Stub(onlyRetrieveFromCache);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    public <T> GlideRequest<TranscodeType> option(Option<T> option, T value) {
        // The type parameter ties the value to the option's type, so a mismatch fails at compile
        // time.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.cancelAll();
    }

    public GlideRequest<TranscodeType> useCache() {
        return (GlideRequest<TranscodeType>) super.ICustomTabsCallback();
    }

    public GlideRequest<TranscodeType> lock() {
        // After the lock, further changes go through the base class's locking rules.
        return (GlideRequest<TranscodeType>) super.readTypedObject();
    }

    @Override
    public GlideRequest<TranscodeType> IPostMessageService$Stub$Proxy() {
        return (GlideRequest<TranscodeType>) super.IPostMessageService$Stub$Proxy();
    }

    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.INotificationSideChannel$Stub$Proxy();
    }

    public GlideRequest<TranscodeType> onlyFromCache() {
        return (GlideRequest<TranscodeType>) super.ICustomTabsService$Stub();
    }

    public GlideRequest<TranscodeType> singleTransform(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.asInterface(transformation);
    }

    public GlideRequest<TranscodeType> multiTransform(Transformation<Bitmap>... transformations) {
        // The varargs array is passed whole; an empty one is left for the base class to handle.
        return (GlideRequest<TranscodeType>) super.ICustomTabsCallback(transformations);
    }

    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.ICustomTabsService$Stub$Proxy();
    }

    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.IPostMessageService();
    }

    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.ICustomTabsCallback$Stub();
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> other) {
        // Merges other's settings into this request and keeps the typed return for chaining.
        return (GlideRequest<TranscodeType>) super.apply(other);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The wildcard bound accepts transitions written for a supertype of TranscodeType.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // Replaces any listeners set earlier, unlike addListener.
        return (GlideRequest<TranscodeType>) super.ICustomTabsCallback$Stub(requestListener);
    }

    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.asInterface(requestListener);
    }

    public GlideRequest<TranscodeType> load(Object o) {
        // Shared entry for all load sources; the typed load overloads below each call their own
        // super overload instead.
        return (GlideRequest<TranscodeType>) super.ICustomTabsCallback$Stub(o);
    }

    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer integer) {
        return (GlideRequest<TranscodeType>) super.load(integer);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // clone goes through super.onTransact, so the copy keeps this builder's runtime class and
        // the cast holds.
        return (GlideRequest<TranscodeType>) super.onTransact();
    }
}
