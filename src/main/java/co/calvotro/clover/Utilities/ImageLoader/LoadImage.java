/*
 * Binds bitmaps fetched by AsyncImageLoader into views and chooses how each view looks while
 * loading, on success and on failure. Each public method, unless it returns early on an empty URL,
 * builds a new AsyncImageLoader from the given context. It must therefore be called on a thread
 * with a Looper, and its callback then runs on that thread, where views can be touched. Methods
 * meant for recycled views first store the URL as the view's tag and apply a result only if the
 * tag still equals that URL, so a late load cannot overwrite a view that was rebound to another
 * image. Depending on the method, a failure shows a gray background, a placeholder drawable or
 * nothing new, and some successes fade in.
 */
package co.calvotro.clover.Utilities.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.UtilMethods;

import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.List;

public class LoadImage {

    /**
     * Created once from the first caller's context and then shared as the same ColorDrawable
     * instance by every view it is set on.
     */
    private static ColorDrawable placeHolderDrawable;

    public static void loadImage(final Context context, String fullUrl, final View v) {
        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                if(imageBitmap!=null){
                    v.setBackgroundColor(Color.TRANSPARENT);
                    if(v instanceof ImageView) {
                        ((ImageView) v).setImageBitmap(imageBitmap);
                    }
                    // setFillAfter keeps the fade's end state applied after it finishes, so the
                    // view stays fully shown.
                    Animation imageAppearAnim = AnimationUtils.loadAnimation(context, R.anim.image_fade_in);
                    imageAppearAnim.setFillAfter(true);
                    v.startAnimation(imageAppearAnim);
                }else {
                    // Context.getColor(int) exists only from API 23 (M); older devices go through
                    // ContextCompat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        v.setBackgroundColor(context.getColor(R.color.cloverGray));
                    } else {
                        v.setBackgroundColor(ContextCompat.getColor(context, R.color.cloverGray));
                    }
                }
                // The loader ignores this return value.
                return new byte[0];
            }
        });
    }

    public static void loadImage(final Context context, String fullUrl, final RoundedImageView v, int width, int height) {
        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, width, height, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                // Same flow as the View overload, but decoded at width by height.
                if(imageBitmap!=null){
                    v.setBackgroundColor(Color.TRANSPARENT);
                    v.setImageBitmap(imageBitmap);
                    Animation imageAppearAnim = AnimationUtils.loadAnimation(context, R.anim.image_fade_in);
                    imageAppearAnim.setFillAfter(true);
                    v.startAnimation(imageAppearAnim);
                }else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        v.setBackgroundColor(context.getColor(R.color.cloverGray));
                    } else {
                        v.setBackgroundColor(ContextCompat.getColor(context, R.color.cloverGray));
                    }
                }
                return new byte[0];
            }
        });
    }

    /**
     * Unlike the RoundedImageView overload, a success sets the bitmap without a fade-in.
     */
    public static void loadImage(final Context context, String fullUrl, final ImageView v, int width, int height) {
        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, width, height, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                if(imageBitmap!=null){
                    v.setBackgroundColor(Color.TRANSPARENT);
                    v.setImageBitmap(imageBitmap);
                }else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        v.setBackgroundColor(context.getColor(R.color.cloverGray));
                    } else {
                        v.setBackgroundColor(ContextCompat.getColor(context, R.color.cloverGray));
                    }
                }
                return new byte[0];
            }
        });
    }

    public static void loadImageAfterCheckingTag(final Context context, String fullUrl, final ImageView v, final boolean doesClear) {
        // The tag is set before the load so the callback can tell whether this view still wants
        // this URL.
        v.setTag(fullUrl);

        // With doesClear, any image other than the small placeholder is removed at once so the old
        // picture does not show while loading; the placeholder itself is kept.
        if(doesClear) {
            if (v.getDrawable() != null) {
                // Drawables inflated from the same resource share a ConstantState, so this
                // compares by resource rather than by drawable instance.
                if (v.getDrawable().getConstantState() != ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder).getConstantState()) {
                    v.setImageBitmap(null);
                }
            }
        }

        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                if(imageBitmap!=null){
                    // If the view was rebound, e.g. its tag set to URL B while URL A was still
                    // loading, A no longer equals the tag and the bitmap is dropped.
                    if (url.equals(v.getTag())) {
                        v.setImageBitmap(imageBitmap);
                        if(doesClear) {
                            Animation imageAppearAnim = AnimationUtils.loadAnimation(context, R.anim.image_fade_in);
                            imageAppearAnim.setFillAfter(true);
                            v.startAnimation(imageAppearAnim);
                        }
                    }
                }else{
                    if (url.equals(v.getTag())) {
                        // An exception while setting the placeholder is printed, and the view
                        // keeps what it had.
                        try {
                            v.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder));
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return new byte[0];
            }
        });
    }

    /**
     * Same as loadImageAfterCheckingTag with doesClear, except that genericphoto is the
     * placeholder kept when clearing and shown on failure.
     */
    public static void loadImageAfterCheckingTagWithBigPlaceholder(final Context context, String fullUrl,  final ImageView v, final boolean doesClear) {
        v.setTag(fullUrl);

        if(doesClear) {
            if (v.getDrawable() != null) {
                if (v.getDrawable().getConstantState() != ContextCompat.getDrawable(context, R.drawable.genericphoto).getConstantState()) {
                    v.setImageBitmap(null);
                }
            }
        }

        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                if(imageBitmap!=null){
                    if (url.equals(v.getTag())) {
                        v.setImageBitmap(imageBitmap);
                        if(doesClear) {
                            Animation imageAppearAnim = AnimationUtils.loadAnimation(context, R.anim.image_fade_in);
                            imageAppearAnim.setFillAfter(true);
                            v.startAnimation(imageAppearAnim);
                        }
                    }
                }else{
                    if (url.equals(v.getTag())) {
                        try {
                            v.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.genericphoto));
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                return new byte[0];
            }
        });
    }

    /**
     * Loads full_url followed by page_url, e.g. "x/" and "y.png" give "x/y.png". page_url must be
     * non-null because String.concat throws on null.
     */
    public static void loadImage(final Context context, String page_url, String full_url, final ImageView viewHolder, final boolean showPlaceHolder) {
        // A null or empty base clears the tag, so a callback still pending for this view finds no
        // match and leaves it alone; the placeholder is then shown only if asked.
        if(full_url==null || full_url.isEmpty()) {
            viewHolder.setTag(null);
            if(showPlaceHolder) {
                viewHolder.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder));
            }
            return;
        }
        final String fullUrl = full_url.concat(page_url);
        viewHolder.setTag(fullUrl);
        // With showPlaceHolder, the shared light-gray drawable fills the view while loading;
        // otherwise the view is emptied.
        if (showPlaceHolder) {
            if (placeHolderDrawable == null) {
                placeHolderDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.cloverGrayLightLight));
            }
            viewHolder.setImageDrawable(placeHolderDrawable);
        } else {
            viewHolder.setImageBitmap(null);
        }

        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                // A failed load leaves the loading placeholder or empty view as it is.
                if (imageBitmap != null) {
                    if(fullUrl!=null && !fullUrl.isEmpty()) {
                        if (fullUrl.equals(viewHolder.getTag())) {
                            viewHolder.setImageBitmap(imageBitmap);
                        }
                    }
                }
                // Returning null is harmless because the loader discards the value.
                return null;
            }
        });
    }

    /**
     * Like the previous overload, but it decodes at width by height and shows the light gray as
     * the view's background instead of its drawable.
     */
    public static void loadImage(final Context context, String page_url, String full_url, final ImageView viewHolder, final int width, final int height, final boolean showPlaceHolder) {
        if(full_url==null || full_url.isEmpty()) {
            viewHolder.setTag(null);
            if(showPlaceHolder) {
                viewHolder.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder));
            }
            return;
        }
        final String fullUrl = full_url.concat(page_url);
        viewHolder.setTag(fullUrl);
        if (showPlaceHolder) {
            // The bitmap is cleared so the gray background shows through while loading.
            viewHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.cloverGrayLightLight));
            viewHolder.setImageBitmap(null);
        } else {
            viewHolder.setImageBitmap(null);
        }

        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, width, height, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                if (imageBitmap != null) {
                    if(fullUrl!=null && !fullUrl.isEmpty()) {
                        if (fullUrl.equals(viewHolder.getTag())) {
                            // Removes the gray background so it does not show around a bitmap that
                            // leaves part of the view uncovered.
                            viewHolder.setBackgroundColor(Color.TRANSPARENT);
                            viewHolder.setImageBitmap(imageBitmap);
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * Always clears the view unless it holds the placeholder, applies the loaded bitmap only while
     * the tag still matches, and shows the placeholder on failure.
     */
    public static void loadImageAfterCheckingTag(final Context context, String fullUrl, final ImageView v) {
        v.setTag(fullUrl);

        if(v.getDrawable()!=null) {
            if (v.getDrawable().getConstantState() != ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder).getConstantState()) {
                v.setImageBitmap(null);
            }
        }

        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                if(imageBitmap!=null){
                    if (url.equals(v.getTag())) {
                        v.setImageBitmap(imageBitmap);
                        if(v.getDrawable()==null) {
                            Animation imageAppearAnim = AnimationUtils.loadAnimation(context, R.anim.image_fade_in);
                            imageAppearAnim.setFillAfter(true);
                            v.startAnimation(imageAppearAnim);
                        }
                    }
                }else{
                    if (url.equals(v.getTag())) {
                        v.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder));
                    }
                }
                return new byte[0];
            }
        });
    }

    /**
     * Same as the doesClear overload, but decoded at width by height, and the failure placeholder
     * is set without a try block.
     */
    public static void loadImageAfterCheckingTag(final Context context, String fullUrl, final ImageView v, final boolean doesClear, int width, int height) {
        v.setTag(fullUrl);

        if(doesClear) {
            if (v.getDrawable() != null) {
                if (v.getDrawable().getConstantState() != ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder).getConstantState()) {
                    v.setImageBitmap(null);
                }
            }
        }

        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, width, height, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                if(imageBitmap!=null){
                    if (url.equals(v.getTag())) {
                        v.setImageBitmap(imageBitmap);
                        if(doesClear) {
                            Animation imageAppearAnim = AnimationUtils.loadAnimation(context, R.anim.image_fade_in);
                            imageAppearAnim.setFillAfter(true);
                            v.startAnimation(imageAppearAnim);
                        }
                    }
                }else{
                    if (url.equals(v.getTag())) {
                        v.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder));
                    }
                }
                return new byte[0];
            }
        });
    }

    /**
     * Uses ImageCallback2 so that memory hits, which arrive during this call, appear without a
     * fade. Only results of a background load animate, and only when doesClear is set.
     */
    public static void loadImageAfterCheckingTag2(final Context context, String fullUrl, final ImageView v, final boolean doesClear, Integer width, Integer height) {
        v.setTag(fullUrl);

        if(doesClear) {
            if (v.getDrawable() != null) {
                if (v.getDrawable().getConstantState() != ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder).getConstantState()) {
                    v.setImageBitmap(null);
                }
            }
        }

        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        // Boxed Integer sizes select the ImageCallback2 overload, so null width or height is
        // allowed.
        asyncTask.downloadImage(fullUrl, width, height, new AsyncImageLoader.ImageCallback2() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url, boolean fromMemoryCache){
                if(imageBitmap!=null){
                    if (url.equals(v.getTag())) {
                        v.setImageBitmap(imageBitmap);
                        if(doesClear && !fromMemoryCache) {
                            Animation imageAppearAnim = AnimationUtils.loadAnimation(context, R.anim.image_fade_in);
                            imageAppearAnim.setFillAfter(true);
                            v.startAnimation(imageAppearAnim);
                        }
                    }
                }else{
                    if (url.equals(v.getTag())) {
                        v.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder));
                    }
                }
                return new byte[0];
            }
        });
    }

    public static void mixerShareInstagramLoadImage(final Context context, String fullUrl, final ImageView v, final BaseCallback cbi) {
        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                // With no tag or null check, a failed load sets null. cbi.onComplete runs after
                // every load, whether it succeeded or not.
                v.setImageBitmap(imageBitmap);
                cbi.onComplete();
                return new byte[0];
            }
        });
    }

    public static void loadCropImage(final Context context, String fullUrl, final CropImageView v) {
        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                // A failed load passes null straight to setImageBitmap.
                v.setImageBitmap(imageBitmap);
                return new byte[0];
            }
        });
    }

    public static void loadImageForMixerEdit(final Context context, String fullUrl, final ImageView v) {
        v.setTag(fullUrl);

        // Like the three-argument loadImageAfterCheckingTag, except that success always fades in
        // and the bitmap is also saved.
        if (v.getDrawable()!=null) {
            if(v.getDrawable().getConstantState() != ContextCompat.getDrawable(context, R.drawable.clover_white_photo_holder).getConstantState()){
                v.setImageBitmap(null);
            }
        }

        AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        asyncTask.downloadImage(fullUrl, new AsyncImageLoader.ImageCallback() {
            public byte[] onImageLoaded(Bitmap imageBitmap, String url){
                if(imageBitmap!=null){
                    if (url.equals(v.getTag())) {
                        v.setImageBitmap(imageBitmap);
                        Animation imageAppearAnim = AnimationUtils.loadAnimation(context, R.anim.image_fade_in);
                        imageAppearAnim.setFillAfter(true);
                        v.startAnimation(imageAppearAnim);
                    }
                    // The save runs for every successful load, even when the view was rebound and
                    // the bitmap was not shown, always under the name mixer_media_file.
                    UtilMethods.saveBitmapToCache(imageBitmap, "mixer_media_file");
                }
                return new byte[0];
            }
        });
    }

    public static void preLoadImages(Context context, List<String> urls, final Integer w, final Integer h) {
        // One loader serves the whole list. Each URL is queued without a callback, and URLs
        // already in memory cost nothing; a null list throws.
        final AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        for (int i = 0; i < urls.size(); i++) {
            asyncTask.preLoadNextImage(urls.get(i), w, h);
        }
    }

    public static void preLoadImages(Context context, String url) {
        final AsyncImageLoader asyncTask = new AsyncImageLoader(context);
        // Null sizes reach the Integer overload inside preLoadNextImage, so nothing is unboxed.
        asyncTask.preLoadNextImage(url, null, null);
    }

    /**
     * True when the view has a drawable, except that a BitmapDrawable counts only if it holds a
     * bitmap.
     */
    private static boolean hasImage(ImageView view) {
        Drawable drawable = view.getDrawable();
        boolean hasImage = (drawable != null);

        if (hasImage && (drawable instanceof BitmapDrawable)) {
            hasImage = ((BitmapDrawable)drawable).getBitmap() != null;
        }

        return hasImage;
    }
}
