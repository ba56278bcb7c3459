package co.calvotro.clover.Utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that produces GlideRequest builders, so chained calls from it stay typed.
 */
public class GlideRequests extends RequestManager {
    // Library methods overridden so that they hand back a GlideRequest through the typed methods below.
    @Override
    public GlideRequest<Bitmap> ICustomTabsCallback() {
        return asBitmap();
    }

    @Override
    public GlideRequest<Drawable> ICustomTabsCallback$Stub() {
        return asDrawable();
    }

    @Override
    public GlideRequest<GifDrawable> onTransact() {
        return asGif();
    }

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <T> GlideRequest<T> as(Class<T> resourceClass) {
        // Must construct GlideRequest rather than the base builder; asBitmap, asGif and asDrawable
        // cast what this returns.
        return new GlideRequest<T>(glide, this, resourceClass, context);
    }

    public GlideRequest<Bitmap> asBitmap() {
        // The cast is valid only because the base method ends up calling the overridden as()
        // above.
        return (GlideRequest<Bitmap>) super.ICustomTabsCallback();
    }

    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.onTransact();
    }

    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.ICustomTabsCallback$Stub();
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }


    @Override
    public void asInterface(RequestOptions requestOptions) {
        // Stored options must be GlideOptions, because GlideOptions methods cast the base calls'
        // results to GlideOptions. Plain RequestOptions are copied into a new GlideOptions first.
        if (requestOptions instanceof GlideOptions) {
            super.asInterface(requestOptions);
        } else {
            super.asInterface(new GlideOptions().apply(requestOptions));
        }
    }
}
