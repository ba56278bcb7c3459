/*
 * Typed builder for one Glide load. GlideRequests creates instances through as, and callers then
 * chain options, listeners and a source before handing the builder to Glide to run. Each method
 * forwards to RequestBuilder and narrows the result to GlideRequest<TranscodeType>. The cast holds
 * because the base builder returns itself or a clone, and a clone keeps the runtime class.
 * TranscodeType is the type the load produces, such as Bitmap, Drawable or GifDrawable, and the
 * option methods mirror GlideOptions so the same chain reads the same on either class.
 */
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

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private like the other constructor, so only code in this package can create
     * builders; this form takes its settings from another builder while producing a different
     * transcode class.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Ties the builder to a RequestManager, whose lifecycle pauses and clears the load;
     * GlideRequests.as is the caller shown.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y value) {
        // Goes through option, which calls super.set, so both names end in the same base method;
        // if option called this.set instead, each call would recurse.
        return option(option, value);
    }

    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skip);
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
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    public GlideRequest<TranscodeType> error(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the decode size instead of waiting for the target view to be measured; for
        // example, override(200, 100) loads for a 200 by 100 target.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> signature(Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    public <T> GlideRequest<TranscodeType> option(Option<T> option, T value) {
        // Typed entry point shared with set; a second call for the same Option key replaces the
        // first value.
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

    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    public GlideRequest<TranscodeType> lock() {
        // After lock, any further setter on this builder's options throws IllegalStateException
        // unless autoClone is on.
        return (GlideRequest<TranscodeType>) super.lock();
    }

    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    public GlideRequest<TranscodeType> singleTransform(Transformation<Bitmap> transformation) {
        // Kept separate from the varargs form so one transformation never resolves to the same
        // overload as several.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    public GlideRequest<TranscodeType> multiTransform(Transformation<Bitmap>... transformations) {
        // Transformations run in the order given, each working on the previous one's bitmap.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    public GlideRequest<TranscodeType> autoClone() {
        // Makes later setters act on a copy, so callers must carry on with the returned builder
        // rather than the one they started from.
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> other) {
        // Merges only the options the other object set explicitly, overwriting matching ones here.
        return (GlideRequest<TranscodeType>) super.apply(other);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The wildcard lets one transition object meant for a supertype of TranscodeType be reused
        // across builders.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        // Replaces any listeners set earlier with this one.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Appends to the existing listeners instead of replacing them, so several callers can
        // observe the same load.
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    public GlideRequest<TranscodeType> load(Object o) {
        // Takes any model type; the typed overloads below exist so calls with those types keep the
        // GlideRequest return type.
        return (GlideRequest<TranscodeType>) super.load(o);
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
        // The Integer is read as an Android resource id, not as a number to display.
        return (GlideRequest<TranscodeType>) super.load(integer);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // clone goes through super.clone, so the copy keeps this builder's runtime class and
        // the cast holds.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
