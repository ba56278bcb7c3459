/*
 * Request manager that makes each request builder it hands out a GlideRequest and each stored
 * default options object a GlideOptions. as is where builders are created, and asBitmap, asGif,
 * asDrawable and the load shortcuts reach it through RequestManager, which is why their casts
 * hold. setRequestOptions keeps the stored defaults typed by wrapping any plain options object.
 */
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

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <T> GlideRequest<T> as(Class<T> resourceClass) {
        // Builders share this manager's Glide and context, and register with this manager, so its
        // lifecycle governs their loads.
        return new GlideRequest<T>(glide, this, resourceClass, context);
    }

    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        // Goes through asDrawable, so the result loads as a Drawable.
        return (GlideRequest<Drawable>) super.load(string);
    }


    @Override
    protected void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already GlideOptions are stored as they are; others are copied, for
        // example a RequestOptions holding only centerCrop becomes a new GlideOptions with just
        // that crop set.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
