/*
 * Centralizes Glide image loading behind one lazily created instance. The constructor decodes URL
 * suffix strings, builds the shared RequestOptions, and pre-renders the placeholder and fallback
 * drawables once, so most load calls only pick among them. A typical load method checks that the
 * Context is a live Activity and picks an error drawable by comparing a string with the signed-in
 * user id from SessionHelper. It then either requests the URL with a decoded suffix appended or
 * hands the fallback drawable itself to Glide for the same view. Other helpers decode local files
 * into screen-bounded, EXIF-rotated bitmaps and copy content URIs into the photo file, while
 * string constants pass through a pair-wise cipher whose step methods are found by reflection and
 * cached.
 */
package co.calvotro.clover.MS.FileManager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Patterns;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.exifinterface.media.ExifInterface;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.GlideApp;
import co.calvotro.clover.Utilities.GlideRequest;
import co.calvotro.clover.Utilities.Utilities;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.PreloadTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import unnamed.CharPairCursor;
import unnamed.ReflectionCache;

/**
 * Dedicated photo manager to keep all our Glide logic in one place!
 */
public class PhotoManager {

    /**
     * Holds the single shared instance; getInstance creates it on first use and returns the same
     * object on every later call, so the drawables and options built in the constructor are made
     * only once per process.
     */
    private static PhotoManager instance = null;

    /**
     * Source of the per-byte deltas that decodeBytes adds to its running value when it builds a
     * method name; decodeBytes reads it directly and never modifies it.
     */
    public static final byte[] encodedBytes = {};
    public static final int seedLength = 6;

    /**
     * Key chars mixed into every decodeString round. keyB and keyC are XORed with a 64-bit
     * constant and cut to their low 16 bits before being added in; keyD and keyA are passed as the
     * fourth argument to the reflected step method for the second and first half of each pair.
     */
    private static char keyA = '\u9296';
    private static char keyB = '\uf723';
    private static char keyC = '\uc1e9';
    private static char keyD = '\u0eb5';

    /**
     * Decoded once in the constructor from the two-char pair {0xad18, 0xcdd3}. The load methods
     * that append a suffix decode the same pair again inline before concatenating it to the URL.
     */
    private final String smallUrlSuffix;
    /**
     * Decoded once in the constructor from the two-char pair {0xb239, 0xa0bc}, the same pair that
     * the larger-image load and preload methods decode inline.
     */
    private final String largeUrlSuffix;
    /**
     * Decoded once in the constructor from the pair {0x3ac6, 0x49f6}.
     */
    private final String extraUrlSuffix;

    /**
     * Built in initPlaceholders. This set uses the 300x300 solid-colour bitmap, the generic photo
     * sampled toward 500x500 and the full-size no-profile vector, each wrapped with a 10dp radius,
     * a 6dp radius or a circle.
     */
    private ColorDrawable placeholderColor;
    private RoundedBitmapDrawable placeholderRounded;
    private RoundedBitmapDrawable placeholderCorner;
    private RoundedBitmapDrawable circlePlaceholder;

    /**
     * Fallbacks for signed-in-user versus other-user cases. The pick methods return the noProfile
     * variant when the compared string equals SessionHelper.getUserId() and the generic variant
     * otherwise.
     */
    private BitmapDrawable genericBitmap;
    private RoundedBitmapDrawable genericRounded;
    private RoundedBitmapDrawable genericRoundedMid;
    private RoundedBitmapDrawable circleGeneric;

    private BitmapDrawable noProfileBitmap;
    private RoundedBitmapDrawable noProfileRounded;
    private RoundedBitmapDrawable noProfileRoundedMid;
    private RoundedBitmapDrawable circleNoProfile;

    /**
     * Built in initBitmaps from a 100x100 RGB_565 colour bitmap. It has no alpha channel, so it
     * costs half the memory of the ARGB_8888 one used by the larger set.
     */
    private BitmapDrawable placeholderBitmapSmall;
    private RoundedBitmapDrawable placeholderCircle;
    private RoundedBitmapDrawable placeholderRoundedSmall;

    /**
     * Small generic photo variants, decoded with a sample size aimed at 100x100;
     * genericRoundedCornerSmall uses a 3dp radius while genericRoundedSmall uses cornerRadiusSmall
     * (5dp).
     */
    private BitmapDrawable genericBitmapSmall;
    private RoundedBitmapDrawable genericCircle;
    private RoundedBitmapDrawable genericRoundedCornerSmall;
    private RoundedBitmapDrawable genericRoundedSmall;

    /**
     * Small no-profile variants drawn from the vector resource; noProfileBlueCircle comes from the
     * blue resource and is chosen by loadOwnProfilePhoto when selected is true.
     */
    private BitmapDrawable noProfileBitmapSmall;
    private RoundedBitmapDrawable noProfileCircleSmall;
    private RoundedBitmapDrawable noProfileBlueCircle;

    //Sizes
    private final int cornerRadiusSmall;
    /**
     * Pixel radius for 10dp; the small radius above holds 5dp. Both are converted once in the
     * constructor, so a density change after creation is not picked up.
     */
    private final int cornerRadiusLarge;

    //Options
    private RequestOptions smallRoundOptions;
    /**
     * Shared Glide option sets. Glide's memory-cache key includes the transformation, so a preload
     * only helps a later load that applies the same option set and the same suffixed URL.
     */
    private RequestOptions largeRoundOptions;
    private RequestOptions placeholderOptions;
    private RequestOptions roundOptions;
    private RequestOptions plainOptions;
    private RequestOptions fitOptions;

    /**
     * The order matters: the corner radii must be set before initPlaceholders and initBitmaps run,
     * because both read cornerRadiusLarge and cornerRadiusSmall when shaping the rounded
     * drawables.
     */
    private PhotoManager() {
        char[] strA = new char[]{0xad18, 0xcdd3};
        Object[] objA = new Object[1];
        // decodeString writes its result into objA[0] instead of returning it; the length argument
        // 2 keeps both decoded chars of the pair.
        decodeString(strA, 2, objA);
        smallUrlSuffix = ((String) objA[0]).intern();
        char[] strB = new char[]{0xb239, 0xa0bc};
        Object[] objB = new Object[1];
        decodeString(strB, 2, objB);
        largeUrlSuffix = ((String) objB[0]).intern();
        char[] strC = new char[]{0x3ac6, 0x49f6};
        Object[] objC = new Object[1];
        decodeString(strC, 2, objC);
        extraUrlSuffix = ((String) objC[0]).intern();

        cornerRadiusSmall = Utilities.dpToPx(5);
        cornerRadiusLarge = Utilities.dpToPx(10);

        // centerCrop, circleCrop and fitCenter options plus three CenterCrop+RoundedCorners
        // combinations: 5dp (smallRoundOptions), 3dp (largeRoundOptions) and 10dp (roundOptions).
        plainOptions = new RequestOptions().centerCrop();
        placeholderOptions = new RequestOptions().circleCrop();
        fitOptions = new RequestOptions().fitCenter();
        smallRoundOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadiusSmall));
        largeRoundOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Utilities.dpToPixels(CloverApp.getInstance(), 3f)));
        roundOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(cornerRadiusLarge));

        // Drawables are built from CloverApp's resources rather than a caller's Context, so the
        // singleton does not hold on to any Activity.
        initPlaceholders();
        initBitmaps();
    }

    /**
     * Returns the shared instance, building it on the first call. The constructor decodes
     * resources and renders bitmaps, so the first call is noticeably slower than later ones.
     */
    public static PhotoManager getInstance() {
        if(instance == null) {
            instance = new PhotoManager();
        }
        return instance;
    }

    /**
     * Loads the suffixed URL, the {0xb239, 0xa0bc} pair, as a fit-centred bitmap over a solid
     * colour placeholder. If the URL is null or blank it shows the full-size generic or no-profile
     * bitmap chosen from unloadedImageUrl.
     */
    public void loadPhotoWithColorPlaceholder(Context context, AppCompatImageView imageView, String unloadedImageUrl, String imageUrl) {
        // Glide must not start a request for an Activity that is finishing or destroyed; for any
        // non-Activity Context this also returns, so nothing is drawn.
        if(!isContextValid(context)) {
            return;
        }

        // unloadedImageUrl is compared with the signed-in user id, not loaded. A match selects the
        // no-profile fallback and anything else, null included, selects the generic one.
        Drawable unloadedPlaceholder = pickDefaultDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderColor)
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(fitOptions)
                    .into(imageView);
        }
        else {
            // The fallback drawable goes through Glide rather than setImageDrawable, so Glide
            // cancels any earlier request still bound to this view and a late result cannot
            // overwrite the fallback.
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Draws a drawable resource circle-cropped. The generic square photo serves as both
     * placeholder and error image, and the memory cache is skipped so every call decodes afresh.
     */
    public void loadResourceImage(Context context, AppCompatImageView imageView, int id) {
        if(!isContextValid(context)) {
            return;
        }
        GlideApp.with(context)
                .asDrawable()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .placeholder(ContextCompat.getDrawable(context, co.calvotro.clover.R.drawable.genericphoto_square))
                .error(ContextCompat.getDrawable(context, co.calvotro.clover.R.drawable.genericphoto_square))
                .load(ContextCompat.getDrawable(context, id))
                .apply(placeholderOptions)
                .into(imageView);
    }

    /**
     * Loads the URL exactly as given, with no suffix, centre-cropped with 10dp corners and the
     * generic square photo as placeholder and error. The memory cache is skipped, so the image is
     * read from disk or network each time.
     */
    public void loadFixedPhoto(Context context, AppCompatImageView imageView, String imageUrl) {
        if(!isContextValid(context)) {
            return;
        }
        GlideApp.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(ContextCompat.getDrawable(context, co.calvotro.clover.R.drawable.genericphoto_square))
                .error(ContextCompat.getDrawable(context, co.calvotro.clover.R.drawable.genericphoto_square))
                .load(imageUrl)
                .apply(roundOptions)
                .into(imageView);
    }

    /**
     * Plays the GIF at its original pixel size with both caches off, so each call downloads it
     * again. The listener receives Glide's success or failure callbacks.
     */
    public void loadGifUrl(Context context,
                           AppCompatImageView imageView,
                           String gifUrl,
                           RequestListener<GifDrawable> listener) {
        if(!isContextValid(context)) {
            return;
        }
        GlideApp.with(context)
                .asGif()
                .load(gifUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(listener)
                .into(imageView);
    }

    /**
     * Same as loadGifUrl, except the decode size is the view's width and height read at call time,
     * so the view must already be laid out for the size to be meaningful.
     */
    public void loadGifUrlSized(Context context,
                                AppCompatImageView imageView,
                                String gifUrl,
                                RequestListener<GifDrawable> listener) {
        if(!isContextValid(context)) {
            return;
        }
        GlideApp.with(context)
                .asGif()
                .load(gifUrl)
                .override(imageView.getWidth(), imageView.getHeight())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(listener)
                .into(imageView);
    }

    /**
     * For a null or blank URL the view is cleared instead of loaded. Otherwise the GIF is loaded
     * at original size, with the downloaded bytes (DATA) kept on disk.
     */
    public void loadGifOrClear(Context context,
                               AppCompatImageView imageView,
                               String gifUrl,
                               RequestListener<GifDrawable> listener) {
        if(!isContextValid(context)) {
            return;
        }
        if (gifUrl != null && !gifUrl.trim().isEmpty()) {
            GlideApp.with(context)
                    .asGif()
                    .load(gifUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(listener)
                    .into(imageView);
        }
        else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Keeps the GIF's own width but decodes to the given height in pixels, over a fresh
     * placeholder-colour drawable. No disk strategy is set, so Glide's default applies.
     */
    public void loadGifWithHeight(Context context,
                                  String gifUrl,
                                  AppCompatImageView imageView,
                                  int height,
                                  RequestListener<GifDrawable> listener) {
        if(!isContextValid(context)) {
            return;
        }
        GlideApp.with(context)
                .asGif()
                .load(gifUrl)
                .skipMemoryCache(true)
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, co.calvotro.clover.R.color.photo_placeholder)))
                .override(Target.SIZE_ORIGINAL, height)
                .listener(listener)
                .into(imageView);
    }

    /**
     * Returns the power-of-two inSampleSize that keeps both decoded sides at or above the request.
     * Example: a 4000x4000 source with a 500x500 request has halves of 2000, and the loop doubles
     * 1→2→4→8 while 2000/size stays ≥500; at 16, 2000/16 = 125 < 500, so it returns 8, which
     * decodes to 500x500.
     */
    public int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        // An image already within both limits skips the loop and decodes at full size (sample size
        // 1).
        if(height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Testing the halved size means the chosen sample never shrinks a side below the
            // request. Example: 3000x4000 against 1080x1920 gives a half-height of 2000 ≥1920 but
            // a half-width of 1500 ≥1080 only at size 1, so it returns 2 (1500x2000).
            while(halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize = inSampleSize << 1;
            }
        }

        return inSampleSize;
    }

    /**
     * Re-encodes the file as a bitmap no larger than needed for the screen and stores it through
     * FileManager under the file's name only; a file that is missing or cannot be decoded is
     * silently left as it is.
     */
    public void saveBitmapToFile(Context context, File file)  {
        Bitmap scaledBitmap = decodeScaledBitmap(context, file);
        if(scaledBitmap != null) {
            FileManager.saveBitmap(file.getName(), scaledBitmap);
        }
    }

    /**
     * Decodes the file in two passes, bounds first and then pixels, sampled down toward the screen
     * size and rotated to match its EXIF orientation. It returns null for a null, missing or
     * undecodable file.
     */
    public Bitmap decodeScaledBitmap(Context context, File file) {
        if(file == null) {
            return null;
        }

        if(file.exists()) {
            String filepath = file.getAbsolutePath();
            // The screen's width and height are the size targets for calculateSampleSize.
            int displayWidthPx = Utilities.getScreenWidth(context); //get displays width and height - use for scaling down the image if it is bigger
            int applicationHeightPx = Utilities.getScreenHeight(context);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile reads no pixels and returns null; it only
            // fills outWidth and outHeight, which calculateSampleSize reads.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filepath, options);

            // Files over 2,500,000 bytes get their sample size shifted left by two, four times
            // coarser. Example: a computed size of 2 becomes 8, so a 4000x3000 photo decodes at
            // 500x375 instead of 2000x1500; a power of two stays a power of two after the shift.
            if(file.length() > 2500000) {
                //compress harder
                options.inSampleSize = (calculateSampleSize(options, displayWidthPx, applicationHeightPx)) << 2;
            }
            else {
                options.inSampleSize = calculateSampleSize(options, displayWidthPx, applicationHeightPx);
            }

            Matrix matrix = new Matrix();
            // Only 90, 180 and 270 are ever returned; for other orientations, and when reading
            // fails, rotation is 0 and postRotate leaves the matrix as identity.
            int rotationDegrees = readExifRotation(filepath);
            matrix.postRotate(rotationDegrees);

            // This must be reset before the second decode, or it would again return only bounds
            // and scaledBitmap would be null.
            options.inJustDecodeBounds = false;
            Bitmap scaledBitmap = BitmapFactory.decodeFile(filepath, options);
            if (scaledBitmap != null) {
                // createBitmap applies the rotation matrix, with filtering, over the whole decoded
                // bitmap; for a 90 or 270 degree turn the result's width and height swap.
                return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            }
        }
        return null;
    }

    /**
     * Copies the content behind the URI byte for byte into FileManagerHelper's photo file, then
     * rescales that file in place through saveBitmapToFile. Failures are printed and swallowed,
     * and streams are closed in finally. The Context argument is used only for the rescale step.
     */
    public void saveUriToFile(Context context, Uri uri) {
        InputStream input = null;
        OutputStream output = null;
        try {
            ContentResolver contentResolver = CloverApp.getInstance().getContentResolver();
            input = contentResolver.openInputStream(uri);
            // A provider may return a null stream; the method then returns before opening the
            // output, so the photo file is not touched.
            if (input == null) {
                return;
            }

            output = new FileOutputStream(FileManagerHelper.getPhotoFile());
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read returns -1 at end of stream; only count bytes of
            // each read are written, because the last chunk is usually partial.
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            // Flushing before the rescale makes the written bytes visible when saveBitmapToFile
            // decodes the same file, because output is only closed later in finally.
            output.flush();
            saveBitmapToFile(context, FileManagerHelper.getPhotoFile());
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        finally {
            if(input != null) {
                try { input.close(); } catch(Exception e) { e.printStackTrace(); }
            }
            if(output != null) {
                try { output.close(); } catch(Exception e) { e.printStackTrace(); }
            }
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees for decodeScaledBitmap. Any exception
     * while reading the file or tag is printed and yields 0, so a photo without readable EXIF is
     * left unrotated.
     */
    private static int readExifRotation(String filepath) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(filepath);
            char[] rotateTagA = new char[]{};
            Object[] rotateObjA = new Object[1];
            // The tag name is produced by decodeString and interned before being passed to
            // getAttributeInt, which falls back to ORIENTATION_NORMAL when the tag is absent.
            decodeString(rotateTagA, 11, rotateObjA);
            int newRotationTag = exif.getAttributeInt(((String)rotateObjA[0]).intern(), ExifInterface.ORIENTATION_NORMAL);
            // Mirror and transpose orientations fall through every branch and keep rotation at 0;
            // only the three pure rotations are handled.
            if(newRotationTag == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            }
            else if(newRotationTag == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            }
            else if(newRotationTag == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Loads the suffixed URL, the {0xad18, 0xcdd3} pair, fit-centred over the full-size generic
     * bitmap. The error and blank-URL image is the small (100-target) generic or no-profile bitmap
     * picked from unloadedImageUrl.
     */
    public void loadPhotoOrFallback(Context context,
                                    AppCompatImageView imageView,
                                    String unloadedImageUrl,
                                    String imageUrl) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickBitmapDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xad18, 0xcdd3};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(genericBitmap)
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(fitOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Same request as loadPhotoOrFallback, except plainOptions centre-crops the result instead of
     * fitting it.
     */
    public void loadPhotoWithTitle(Context context,
                                   AppCompatImageView imageView,
                                   String unloadedImageUrl,
                                   String imageUrl) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickBitmapDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xad18, 0xcdd3};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(genericBitmap)
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(plainOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Circle-cropped load of the suffixed URL over the small colour circle. The fallback is the
     * small no-profile circle when unloadedImageUrl equals the user id and the small generic
     * circle otherwise.
     */
    public void loadPhotoWithText(Context context,
                                  AppCompatImageView imageView,
                                  String unloadedImageUrl,
                                  String imageUrl) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickNoProfileDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xad18, 0xcdd3};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderCircle)
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(placeholderOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * A 100x100 thumbnail with 5dp corners, with the caller's listener attached. Both
     * pickSmallRoundedDrawable outcomes are generic photos that differ only in corner radius, 5dp
     * on a user-id match and 3dp otherwise.
     */
    public void loadThumbnailWithListener(Context context,
                                          AppCompatImageView imageView,
                                          String unloadedImageUrl,
                                          String imageUrl,
                                          RequestListener<Bitmap> listener) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickSmallRoundedDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xad18, 0xcdd3};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(genericRoundedCornerSmall)
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(100, 100)
                    .listener(listener)
                    .apply(smallRoundOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Loads the suffixed URL centre-cropped with 5dp corners over the small colour placeholder,
     * with a small rounded generic photo as error and blank-URL image.
     */
    public void loadPhotoWithCaption(Context context,
                                     AppCompatImageView imageView,
                                     String unloadedImageUrl,
                                     String imageUrl) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickSmallRoundedDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xad18, 0xcdd3};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderRoundedSmall)
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(smallRoundOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Same as loadPhotoWithCaption, except largeRoundOptions rounds the result with a 3dp radius.
     */
    public void loadPhotoWithLabel(Context context,
                                   AppCompatImageView imageView,
                                   String unloadedImageUrl,
                                   String imageUrl) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickSmallRoundedDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xad18, 0xcdd3};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderRoundedSmall)
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(largeRoundOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Loads the URL as a fit-centred 200x200 bitmap, keeping its source bytes on disk. A null or
     * blank URL puts failedDrawable on the view directly and does not start a request.
     */
    public void loadUrlWithFallback(Context context,
                                    AppCompatImageView imageView,
                                    String urlStr,
                                    Drawable failedDrawable) {
        if(!isContextValid(context)) {
            return;
        }
        if(urlStr == null || urlStr.trim().isEmpty()) {
            imageView.setImageDrawable(failedDrawable);
            return;
        }
        GlideApp
                .with(context)
                .asBitmap()
                .dontAnimate()
                .load(urlStr)
                .override(200, 200)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Bitmap>() {
                    // Sets the bitmap on the view itself, then returns false so Glide's normal
                    // target handling still runs after this callback.
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return setBitmap(resource, model, target, dataSource, isFirstResource);
                    }

                    // Shows the caller's failedDrawable on the view; returning false lets Glide's
                    // own failure handling continue afterwards.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        imageView.setImageDrawable(failedDrawable);
                        return false;
                    }

                    public boolean setBitmap(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setImageBitmap(resource);
                        return false;
                    }
                })
                .apply(fitOptions)
                .into(imageView);
    }

    /**
     * Loads the suffixed URL centre-cropped with 10dp corners over a fresh placeholder-colour
     * drawable, with the caller's listener. The error and blank-URL image is the 10dp rounded
     * generic or no-profile drawable.
     */
    public void loadPhotoListenerPlaceholder(Context context,
                                             AppCompatImageView imageView,
                                             String unloadedImageUrl,
                                             String imageUrl,
                                             RequestListener<Bitmap> listener) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickRoundedDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(new ColorDrawable(ContextCompat.getColor(context, co.calvotro.clover.R.color.photo_placeholder)))
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(roundOptions)
                    .listener(listener)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Fit-centred load of the suffixed URL with the caller's listener and the full-size generic or
     * no-profile bitmap as fallback; it is loadPhotoWithColorPlaceholder with a listener added.
     */
    public void loadPhotoWithListener(Context context,
                                      AppCompatImageView imageView,
                                      String unloadedImageUrl,
                                      String imageUrl,
                                      RequestListener<Bitmap> listener) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickDefaultDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderColor)
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(fitOptions)
                    .listener(listener)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * As loadPhotoWithListener, but override(SIZE_ORIGINAL) decodes at the source's full pixel
     * size instead of the view's size, which can take much more memory for large photos.
     */
    public void loadPhotoWithListenerFallback(Context context,
                                              AppCompatImageView imageView,
                                              String unloadedImageUrl,
                                              String imageUrl,
                                              RequestListener<Bitmap> listener) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickDefaultDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderColor)
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(fitOptions)
                    .listener(listener)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Warms Glide's memory cache for the raw URL. With disk caching off, the fetched result is not
     * written to disk.
     */
    public void preloadUrl(Context context, String imageUrl) {
        if(!isContextValid(context)) {
            return;
        }

        RequestBuilder requestBuilder =
                GlideApp.with(context)
                .load(imageUrl) // uri to load
                .override(600, 600)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // preload starts the request with no view; the 600x600 override set above applies to the
        // decoded size.
        requestBuilder.preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * Fetches the suffixed URL at width×height with fitOptions and disk caching so a later load
     * finds it cached. Unlike the load methods, it does not check that the Context is a live
     * Activity.
     */
    public void preloadWithTarget(Context context,
                                  int width,
                                  int height,
                                  String imageUrl) {
        GlideRequest<Bitmap> request = GlideApp.with(context).asBitmap().dontAnimate();
        char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
        Object[] urlObjA = new Object[1];
        decodeString(urlInputArrayA, 2, urlObjA);
        // The {0xb239, 0xa0bc} suffix and fitOptions here match loadPhotoWithColorPlaceholder and
        // loadPhotoWithListener, so a later load of the same URL at the same size can reuse this
        // result.
        RequestBuilder<Bitmap> requestBuilder = request.load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(fitOptions);

        requestBuilder.preload(width, height);
    }

    /**
     * Preloads with the {0xad18, 0xcdd3} suffix and circleCrop, the same URL form and transform as
     * loadPhotoWithText and loadDefaultPhoto. There is no Context check here either.
     */
    public void preloadSmallWithTarget(Context context,
                                       int width,
                                       int height,
                                       String imageUrl) {
        GlideRequest<Bitmap> request = GlideApp.with(context).asBitmap().dontAnimate();
        char[] urlInputArrayA = new char[]{0xad18, 0xcdd3};
        Object[] urlObjA = new Object[1];
        decodeString(urlInputArrayA, 2, urlObjA);
        RequestBuilder<Bitmap> requestBuilder = request.load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(placeholderOptions);

        requestBuilder.preload(width, height);
    }

    /**
     * Loads the URL as given, without a suffix, centre-cropped with 10dp corners over the rounded
     * colour placeholder, with the 10dp generic or no-profile drawable as fallback.
     */
    public void loadPhotoWithSimpleFallback(Context context,
                                            AppCompatImageView imageView,
                                            String unloadedImageUrl,
                                            String imageUrl) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickRoundedDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderRounded)
                    .error(unloadedPlaceholder)
                    .load(imageUrl) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(roundOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Circle-cropped load of the suffixed URL over the colour circle, falling back to the generic
     * or no-profile circle built from the full-size bitmaps.
     */
    public void loadCirclePhoto(Context context,
                                AppCompatImageView imageView,
                                String unloadedImageUrl,
                                String imageUrl) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickCircleDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(circlePlaceholder)
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(placeholderOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Decodes the suffixed URL at the screen's width and height over a transparent ColorDrawable.
     * No transformation is set here, so Glide may pick one from the view's scale type.
     */
    public void loadScreenSizedPhoto(Context context,
                                     AppCompatImageView imageView,
                                     String unloadedImageUrl,
                                     String imageUrl,
                                     RequestListener<Bitmap> listener) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickDefaultDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(new ColorDrawable())
                    .override(Utilities.getScreenWidth(context), Utilities.getScreenHeight(context))
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(listener)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * As loadScreenSizedPhoto, with an explicit centerCrop applied at the screen-size override.
     */
    public void loadScreenSizedPhotoAdjusted(Context context,
                                             AppCompatImageView imageView,
                                             String unloadedImageUrl,
                                             String imageUrl,
                                             RequestListener<Bitmap> listener) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickDefaultDrawable(unloadedImageUrl);
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(new ColorDrawable())
                    .override(Utilities.getScreenWidth(context), Utilities.getScreenHeight(context))
                    .error(unloadedPlaceholder)
                    .load(imageUrl + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .listener(listener)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(unloadedPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Shows the signed-in user's own photo from SessionHelper as a circle. With no stored URL, or
     * on error, it shows the small no-profile or generic circle picked by comparing the user id
     * with itself.
     */
    public void loadDefaultPhoto(Context context, AppCompatImageView imageView) {
        if(!isContextValid(context)) {
            return;
        }

        String mainProfileUri = SessionHelper.getProfilePhotoUrl();
        // The user id is compared with itself here, so whenever getUserId returns a string the
        // no-profile circle is chosen.
        Drawable noProfilePlaceholder = pickNoProfileDrawable(SessionHelper.getUserId());

        if (mainProfileUri != null && !mainProfileUri.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xad18, 0xcdd3};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderCircle)
                    .error(noProfilePlaceholder)
                    .load(mainProfileUri + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(placeholderOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(noProfilePlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Identical to loadDefaultPhoto except it appends the {0xb239, 0xa0bc} suffix instead of
     * {0xad18, 0xcdd3}.
     */
    public void loadDefaultPhotoLarge(Context context, AppCompatImageView imageView) {
        if(!isContextValid(context)) {
            return;
        }

        String mainProfileUri = SessionHelper.getProfilePhotoUrl();
        Drawable noProfilePlaceholder = pickNoProfileDrawable(SessionHelper.getUserId());

        if (mainProfileUri != null && !mainProfileUri.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderCircle)
                    .error(noProfilePlaceholder)
                    .load(mainProfileUri + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(placeholderOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(noProfilePlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Circle-cropped load of the given URL with the {0xb239, 0xa0bc} suffix, using the same
     * user-id fallback as loadDefaultPhoto.
     */
    public void loadDefaultPhotoSimple(Context context,
                                       String defaultProfileUri,
                                       AppCompatImageView imageView) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable noProfilePlaceholder = pickNoProfileDrawable(SessionHelper.getUserId());
        if (defaultProfileUri != null && !defaultProfileUri.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);
            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderCircle)
                    .error(noProfilePlaceholder)
                    .load(defaultProfileUri + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(placeholderOptions)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(noProfilePlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Loads the URL as given with 5dp corners over the colour circle. It has no Context check, so
     * Glide runs for whatever Context is passed, and it accepts any ImageView.
     */
    public void loadRoundedPhoto(Context context, String imageUrl, ImageView imageView) {
        GlideApp.with(context)
                .asBitmap()
                .dontAnimate()
                .placeholder(placeholderCircle)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(smallRoundOptions)
                .into(imageView);
    }

    /**
     * Only a string that Patterns.WEB_URL matches in full is fetched, as given with no suffix,
     * over a transparent placeholder. Anything else shows the full-size fallback from
     * pickDefaultDrawable.
     */
    public void loadWebUrl(Context context,
                           AppCompatImageView imageView,
                           String imageUrl,
                           RequestListener<Bitmap> listener) {
        if(!isContextValid(context)) {
            return;
        }

        Drawable unloadedPlaceholder = pickDefaultDrawable("");
        if (Patterns.WEB_URL.matcher(imageUrl).matches()) {
            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(new ColorDrawable())
                    .error(unloadedPlaceholder)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(listener)
                    .into(imageView);
            return;
        }
        GlideApp.with(context)
                .load(unloadedPlaceholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Delivers the suffixed URL, fit-centred, to a caller's CustomTarget instead of a view. The
     * caller's target decides what to do with the placeholder, error drawable and bitmap, and must
     * stay referenced while the request runs.
     */
    public void loadIntoTarget(Context context,
                               String defaultProfileUri,
                               CustomTarget<Bitmap> customTarget) {
        if(!isContextValid(context)) {
            return;
        }
        Drawable unloadedPlaceholder = pickDefaultDrawable("");

        RequestBuilder<Bitmap> bitmapRequest = GlideApp.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(placeholderColor)
                .error(unloadedPlaceholder);

        char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
        Object[] urlObjA = new Object[1];
        decodeString(urlInputArrayA, 2, urlObjA);
        // The suffix is appended without the blank check the view-based loads use, so this method
        // builds its request for any string passed in.
        bitmapRequest = bitmapRequest.load(defaultProfileUri + ((String)urlObjA[0]).intern())
                .apply(fitOptions);

        bitmapRequest.into(customTarget);
    }

    /**
     * Same as loadIntoTarget, but the model is a local File, so no suffix is involved.
     */
    public void loadFileIntoTarget(Context context,
                                   File defaultProfileUri,
                                   CustomTarget<Bitmap> customTarget) {
        if(!isContextValid(context)) {
            return;
        }
        Drawable unloadedPlaceholder = pickDefaultDrawable("");

        RequestBuilder<Bitmap> bitmapRequest = GlideApp.with(context)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(placeholderColor)
                .error(unloadedPlaceholder)
                .load(defaultProfileUri);

        bitmapRequest = bitmapRequest.apply(fitOptions);
        bitmapRequest.into(customTarget);
    }

    /**
     * Plays a raw or drawable resource id as a GIF into the view; a resource that is not a GIF
     * fails and is reported through requestListener.
     */
    public void loadResourceWithListener(Context context,
                                         AppCompatImageView imageView,
                                         int defaultProfileImageRes,
                                         RequestListener<GifDrawable> requestListener) {
        if(!isContextValid(context)) {
            return;
        }
        GlideApp.with(context)
                .asGif()
                .load(defaultProfileImageRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(requestListener)
                .into(imageView);
    }

    /**
     * Shows the signed-in user's photo as a circle. selected picks the blue no-profile circle and
     * otherwise the plain one, used as error image and as the blank-URL image.
     */
    public void loadOwnProfilePhoto(Context context, AppCompatImageView imageView, boolean selected) {
        if(!isContextValid(context)) {
            return;
        }

        String profileImageUri = SessionHelper.getProfilePhotoUrl();

        Drawable placeholderImage;
        if(selected) {
            placeholderImage = noProfileBlueCircle;
        }
        else {
            placeholderImage = noProfileCircleSmall;
        }

        if (profileImageUri != null && !profileImageUri.trim().isEmpty()) {
            // The colour circle is set directly because the request below goes to a CustomTarget,
            // which does not display placeholders on the view.
            imageView.setImageDrawable(placeholderCircle);

            GlideRequest<Bitmap> request = GlideApp.with(context).asBitmap().dontAnimate().error(placeholderImage);
            char[] urlInputArrayA = new char[]{0xad18, 0xcdd3};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);
            RequestBuilder<Bitmap> requestBuilder = request
                    .load(profileImageUri + ((String)urlObjA[0]).intern()) // uri to load
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(placeholderOptions);

            // Delivered through a CustomTarget at original size, not into the view. A later Glide
            // load into this view does not cancel this request, and whichever result arrives last
            // is shown.
            requestBuilder.into(new CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (imageView != null) {
                        imageView.setImageBitmap(resource);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    if (imageView != null) {
                        imageView.setImageDrawable(null);
                    }
                }
            });
        }
        else {
            // The no-profile drawable goes through Glide without caching, which also clears any
            // earlier Glide request tracked on the view.
            GlideApp.with(context)
                    .load(placeholderImage)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

    /**
     * The error argument is compared with the user id to choose the 6dp no-profile or generic
     * drawable. The suffixed URL is then loaded at IMMEDIATE priority over the 6dp colour
     * placeholder, with source bytes cached on disk.
     */
    public void loadDefaultProfileListener(Context context,
                                 AppCompatImageView imageView,
                                 String error,
                                 String defaultProfileUri,
                                 RequestListener<Bitmap> requestListener) {
        if(!isContextValid(context)) {
            return;
        }

        RoundedBitmapDrawable representativeNoProfilePlaceholder;
        String mainUri = SessionHelper.getUserId();
        if (mainUri.equals(error)) {
            representativeNoProfilePlaceholder = noProfileRoundedMid;
        }
        else {
            representativeNoProfilePlaceholder = genericRoundedMid;
        }

        if (defaultProfileUri != null && !defaultProfileUri.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderCorner)
                    .error(representativeNoProfilePlaceholder)
                    .load(defaultProfileUri + ((String)urlObjA[0]).intern()) // uri to load
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(requestListener)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(representativeNoProfilePlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Same as loadDefaultProfileListener with an explicit centerCrop added to the request.
     */
    public void loadDefaultProfileWithColor(Context context,
                                 AppCompatImageView imageView,
                                 String error,
                                 String defaultProfileUri,
                                 RequestListener<Bitmap> requestListener) {
        if(!isContextValid(context)) {
            return;
        }

        RoundedBitmapDrawable representativeNoProfilePlaceholder;
        String mainUri = SessionHelper.getUserId();
        if (mainUri.equals(error)) {
            representativeNoProfilePlaceholder = noProfileRoundedMid;
        }
        else {
            representativeNoProfilePlaceholder = genericRoundedMid;
        }

        if (defaultProfileUri != null && !defaultProfileUri.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderCorner)
                    .error(representativeNoProfilePlaceholder)
                    .load(defaultProfileUri + ((String)urlObjA[0]).intern()) // uri to load
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(requestListener)
                    .centerCrop()
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(representativeNoProfilePlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Same as loadDefaultProfileListener, except any request already on the view is cleared before
     * anything else.
     */
    public void loadDefaultProfileAfterClear(Context context,
                                 AppCompatImageView imageView,
                                 String error,
                                 String defaultProfileUri,
                                 RequestListener<Bitmap> requestListener) {
        // Clearing first cancels the view's pending request and releases its current resource, so
        // the view is empty even when the Context check below then returns.
        GlideApp.with(context).clear(imageView);
        if(!isContextValid(context)) {
            return;
        }

        RoundedBitmapDrawable representativeNoProfilePlaceholder;
        String mainUri = SessionHelper.getUserId();
        if (mainUri.equals(error)) {
            representativeNoProfilePlaceholder = noProfileRoundedMid;
        }
        else {
            representativeNoProfilePlaceholder = genericRoundedMid;
        }

        if (defaultProfileUri != null && !defaultProfileUri.trim().isEmpty()) {
            char[] urlInputArrayA = new char[]{0xb239, 0xa0bc};
            Object[] urlObjA = new Object[1];
            decodeString(urlInputArrayA, 2, urlObjA);

            GlideApp.with(context)
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(placeholderCorner)
                    .error(representativeNoProfilePlaceholder)
                    .load(defaultProfileUri + ((String)urlObjA[0]).intern()) // uri to load
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .listener(requestListener)
                    .into(imageView);
        }
        else {
            GlideApp.with(context)
                    .load(representativeNoProfilePlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Returns the full-size no-profile bitmap when the string equals the signed-in user id and the
     * full-size generic bitmap otherwise. A null argument compares unequal and gets the generic
     * one.
     */
    public Drawable pickDefaultDrawable(String representativeString) {
        BitmapDrawable unloadedPlaceholder;
        String mainUri = SessionHelper.getUserId();
        if(mainUri.equals(representativeString)) {
            unloadedPlaceholder = noProfileBitmap;
        }
        else {
            unloadedPlaceholder = genericBitmap;
        }
        return unloadedPlaceholder;
    }

    /**
     * Returns the shared full-size generic bitmap; callers receive the same object each time, not
     * a copy.
     */
    public Drawable getDefaultDrawable() {
        return genericBitmap;
    }

    /**
     * User-id comparison choosing between the 10dp rounded no-profile and generic drawables.
     */
    public Drawable pickRoundedDrawable(String representativeString) {
        RoundedBitmapDrawable unloadedPlaceholder;
        String mainUri = SessionHelper.getUserId();
        if(mainUri.equals(representativeString)) {
            unloadedPlaceholder = noProfileRounded;
        }
        else {
            unloadedPlaceholder = genericRounded;
        }
        return unloadedPlaceholder;
    }

    /**
     * User-id comparison choosing between the circular no-profile and generic drawables built from
     * the full-size bitmaps.
     */
    public Drawable pickCircleDrawable(String representativeString) {
        RoundedBitmapDrawable unloadedPlaceholder;
        String mainUri = SessionHelper.getUserId();
        if(mainUri.equals(representativeString)) {
            unloadedPlaceholder = circleNoProfile;
        }
        else {
            unloadedPlaceholder = circleGeneric;
        }
        return unloadedPlaceholder;
    }

    /**
     * User-id comparison choosing between the small no-profile and small generic bitmaps built in
     * initBitmaps.
     */
    private Drawable pickBitmapDrawable(String representativeString) {
        BitmapDrawable unloadedPlaceholder;
        String mainUri = SessionHelper.getUserId();
        if(mainUri.equals(representativeString)) {
            unloadedPlaceholder = noProfileBitmapSmall;
        }
        else {
            unloadedPlaceholder = genericBitmapSmall;
        }
        return unloadedPlaceholder;
    }

    /**
     * Both branches return a generic photo: a match gives the 5dp-rounded one and a mismatch the
     * 3dp-rounded one.
     */
    private Drawable pickSmallRoundedDrawable(String representativeString) {
        String mainUri = SessionHelper.getUserId();
        if(mainUri.equals(representativeString)) {
            return genericRoundedSmall;
        }
        else {
            return genericRoundedCornerSmall;
        }
    }

    /**
     * User-id comparison choosing between the small no-profile circle and the small generic
     * circle.
     */
    private Drawable pickNoProfileDrawable(String representativeString) {
        RoundedBitmapDrawable unloadedPlaceholder;
        String mainUri = SessionHelper.getUserId();
        if(mainUri.equals(representativeString)) {
            unloadedPlaceholder = noProfileCircleSmall;
        }
        else {
            unloadedPlaceholder = genericCircle;
        }
        return unloadedPlaceholder;
    }

    /**
     * Builds the full-size drawable set. The 300x300 colour bitmap, the generic photo and the
     * no-profile bitmap are each decoded once, then wrapped several times; every wrapper shares
     * its source bitmap.
     */
    private void initPlaceholders() {
        Resources res = CloverApp.getInstance().getResources();

        BitmapFactory.Options options = new BitmapFactory.Options();
        int placeholderColor = ContextCompat.getColor(CloverApp.getInstance().getContext(), co.calvotro.clover.R.color.photo_placeholder);
        // ARGB_8888 keeps an alpha channel, so the rounded corners clipped from this bitmap stay
        // transparent.
        Bitmap placeholderResource = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        placeholderResource.eraseColor(placeholderColor);
        this.placeholderColor = new ColorDrawable(placeholderColor);

        placeholderRounded = RoundedBitmapDrawableFactory.create(res, placeholderResource);
        placeholderRounded.setCornerRadius(cornerRadiusLarge);

        //Read the resource's dimensions first to pick a sample size
        options.inJustDecodeBounds = true;
        // Bounds-only decode: fills outWidth and outHeight so calculateSampleSize can choose a
        // power of two that keeps both sides at or above 500.
        BitmapFactory.decodeResource(res, co.calvotro.clover.R.drawable.genericphoto_square, options);

        options.inSampleSize = calculateSampleSize(options, 500, 500);
        // Reset so the next decode returns pixels; the sample size chosen above stays in options
        // and is used by it.
        options.inJustDecodeBounds = false;
        Bitmap genericResource = BitmapFactory.decodeResource(res, co.calvotro.clover.R.drawable.genericphoto_square, options);
        genericBitmap = new BitmapDrawable(res, genericResource);

        genericRounded = RoundedBitmapDrawableFactory.create(res,genericResource);
        genericRounded.setCornerRadius(cornerRadiusLarge);

        // drawableToBitmap renders the vector at its intrinsic size; a drawable with no intrinsic
        // size yields null.
        Bitmap noProfileResource = drawableToBitmap(CloverApp.getInstance().getContext(), co.calvotro.clover.R.drawable.ic_noprofilephoto_placeholder);
        noProfileBitmap = new BitmapDrawable(res, noProfileResource);

        noProfileRounded = RoundedBitmapDrawableFactory.create(res, noProfileResource);
        noProfileRounded.setCornerRadius(cornerRadiusLarge);

        // The 6dp radius is shared by the three "Mid" and "Corner" drawables, which
        // loadDefaultProfileListener and its variants use.
        int midRadius = Utilities.dpToPixels(CloverApp.getInstance(), 6f);
        placeholderCorner = RoundedBitmapDrawableFactory.create(res, placeholderResource);
        placeholderCorner.setCornerRadius(midRadius);
        genericRoundedMid = RoundedBitmapDrawableFactory.create(res,genericResource);
        genericRoundedMid.setCornerRadius(midRadius);
        noProfileRoundedMid = RoundedBitmapDrawableFactory.create(res, noProfileResource);
        noProfileRoundedMid.setCornerRadius(midRadius);

        circlePlaceholder = RoundedBitmapDrawableFactory.create(res, placeholderResource);
        circlePlaceholder.setCircular(true);

        circleGeneric = RoundedBitmapDrawableFactory.create(res, genericResource);
        circleGeneric.setCircular(true);

        circleNoProfile = RoundedBitmapDrawableFactory.create(res, noProfileResource);
        circleNoProfile.setCircular(true);
    }

    /**
     * Builds the small drawable set: a 100x100 RGB_565 colour bitmap, the generic photo sampled
     * toward 100x100, and the no-profile and blue no-profile vectors, each wrapped as circles or
     * with 5dp or 3dp corners.
     */
    private void initBitmaps() {
        Resources res = CloverApp.getInstance().getResources();

        BitmapFactory.Options options = new BitmapFactory.Options();
        int placeholderColor = ContextCompat.getColor(CloverApp.getInstance().getContext(), co.calvotro.clover.R.color.photo_placeholder);
        // RGB_565 has no alpha; the areas that RoundedBitmapDrawable clips are still not drawn, so
        // the shapes render correctly.
        Bitmap placeholderResource = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
        placeholderResource.eraseColor(placeholderColor);
        placeholderBitmapSmall = new BitmapDrawable(res, placeholderResource);
        placeholderCircle = RoundedBitmapDrawableFactory.create(res, placeholderResource);
        placeholderCircle.setCircular(true);
        placeholderRoundedSmall = RoundedBitmapDrawableFactory.create(res, placeholderResource);
        placeholderRoundedSmall.setCornerRadius(cornerRadiusSmall);

        //Read the resource's dimensions first to pick a sample size
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, co.calvotro.clover.R.drawable.genericphoto_square, options);

        // calculateSampleSize reads the bounds from the decode just above and aims for at least
        // 100x100.
        options.inSampleSize = calculateSampleSize(options, 100, 100);
        options.inJustDecodeBounds = false;
        Bitmap genericResource = BitmapFactory.decodeResource(res, co.calvotro.clover.R.drawable.genericphoto_square, options);
        genericBitmapSmall = new BitmapDrawable(res, genericResource);

        genericCircle = RoundedBitmapDrawableFactory.create(res, genericResource);
        genericCircle.setCircular(true);

        // A second decode with the same options gives the 3dp drawable its own bitmap instead of
        // sharing genericCircle's.
        Bitmap genericResourceSmall = BitmapFactory.decodeResource(res, co.calvotro.clover.R.drawable.genericphoto_square, options);
        genericRoundedCornerSmall = RoundedBitmapDrawableFactory.create(res, genericResourceSmall);
        genericRoundedCornerSmall.setCornerRadius(Utilities.dpToPx(3));

        Bitmap noProfileResource = drawableToBitmap(CloverApp.getInstance().getContext(), co.calvotro.clover.R.drawable.ic_noprofilephoto_placeholder);
        noProfileBitmapSmall = new BitmapDrawable(res, noProfileResource);
        noProfileCircleSmall = RoundedBitmapDrawableFactory.create(res, noProfileResource);
        noProfileCircleSmall.setCircular(true);
        // Yet another decode with the same options, giving the 5dp drawable a separate bitmap as
        // well.
        genericRoundedSmall = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, co.calvotro.clover.R.drawable.genericphoto_square, options));
        genericRoundedSmall.setCornerRadius(cornerRadiusSmall);

        Bitmap noProfileResourceBlue = drawableToBitmap(CloverApp.getInstance().getContext(), co.calvotro.clover.R.drawable.ic_noprofilephoto_placeholder_blue);
        noProfileBlueCircle = RoundedBitmapDrawableFactory.create(res, noProfileResourceBlue);
        noProfileBlueCircle.setCircular(true);
    }

    //Draws the drawable resource into a new bitmap.
    //Returns null if the drawable can't be loaded or has no intrinsic size
    public Bitmap drawableToBitmap (Context context, int drawableId) {
        // Renders the drawable resource into a new ARGB_8888 bitmap at its intrinsic size and
        // returns that bitmap.
        Drawable drawable = null;
        Bitmap bitmap = null;

        // On Lollipop and later, ContextCompat inflates vectors natively; older platforms go
        // through VectorDrawableCompat with the Context's theme.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = ContextCompat.getDrawable(context, drawableId);
        }
        else {
            drawable = VectorDrawableCompat.create(context.getResources(), drawableId, context.getTheme());
        }

        // Shape and colour drawables report -1 for intrinsic size, and a bitmap cannot be created
        // from that, so they are turned away with null before createBitmap.
        if(drawable == null || drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) {
            return null;
        }

        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        if(bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            // Bounds must cover the canvas, or draw paints nothing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * True only for an Activity that is neither finishing nor destroyed. Application, Service and
     * other non-Activity contexts return false, so every method that checks this skips loading for
     * them.
     */
    private static boolean isContextValid(Context context){
        if (!(context instanceof Activity)) {
            return false;
        }

        Activity activity = (Activity)context;

        if(activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }

        return true;
    }

    // Decrypts pairs of chars through the hidden cipher step methods, looked up by reflection
    private static void decodeString(char[] encodedStr, int length, Object[] resultObj) {
        // Deciphers encodedStr two chars at a time, writes the chars to a new array and stores the
        // first length of them as a String in resultObj[0]. Each pair reads index and index+1, so
        // encodedStr must have an even length.
        try {
            CharPairCursor cursor = new CharPairCursor();
            char[] dataArray = new char[encodedStr.length];
            // The cursor index is moved only by the reflected advance method further down, not by
            // this loop.
            cursor.index = 0;
            char[] pair = new char[2];
            while (cursor.index < encodedStr.length) {
                pair[0] = encodedStr[cursor.index];
                pair[1] = encodedStr[cursor.index + 1];
                // Each pair starts from the same sum and runs 16 rounds, with sum reduced by 40503
                // after every round. The sum is an int and may go negative; only the final 16-bit
                // results are kept.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    // Java precedence groups this as (pair[0] + sum) ^ ((pair[0] << 4) + key),
                    // because + binds tighter than ^; the key is the low 16 bits of keyB XOR the
                    // long constant.
                    int mixedFirst = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (keyB ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedFirst = pair[0] >>> 5;
                    char newSecond;
                    try {
                        Object[] stepArgs = new Object[4];
                        stepArgs[3] = (int) keyD;
                        stepArgs[2] = shiftedFirst;
                        stepArgs[1] = mixedFirst;
                        stepArgs[0] = (int) second;
                        // The step method is cached in ReflectionCache under one int id, so
                        // reflection runs only on the first use; both halves of the round use this
                        // same id and so the same method.
                        Object stepMethod = ReflectionCache.methodCache.get(87103898);
                        if (stepMethod == null) {
                            Class<?> stepClass = (Class<?>) ReflectionCache.loadClass(1085, (char) 0, 49);
                            Object[] methodName = new Object[1];
                            decodeBytes((byte) 0, 0, 0, methodName);
                            stepMethod = stepClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(87103898, stepMethod);
                        }
                        // The step method is static, so invoke gets a null receiver; its boxed
                        // result is unboxed as a Character to become the new second char.
                        newSecond = (Character) ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        // An InvocationTargetException carries the step method's own exception as
                        // its cause; that cause is rethrown so callers see the real failure
                        // instead of the reflection wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newSecond;

                    // The second half of the round mixes the char just produced with keyC into a
                    // new first char, using keyA as the fourth argument, mirroring the step above.
                    char first = pair[0];
                    int mixedSecond = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (keyC ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedSecond = pair[1] >>> 5;
                    char newFirst;
                    try {
                        Object[] stepArgs = new Object[4];
                        stepArgs[3] = (int) keyA;
                        stepArgs[2] = shiftedSecond;
                        stepArgs[1] = mixedSecond;
                        stepArgs[0] = (int) first;
                        Object stepMethod = ReflectionCache.methodCache.get(87103898);
                        if (stepMethod == null) {
                            Class<?> stepClass = (Class<?>) ReflectionCache.loadClass(1085, (char) 0, 49);
                            Object[] methodName = new Object[1];
                            decodeBytes((byte) 0, 0, 0, methodName);
                            stepMethod = stepClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(87103898, stepMethod);
                        }
                        newFirst = (Character) ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newFirst;
                    sum -= 40503;
                }
                // The pair's final values land at the same positions they were read from.
                dataArray[cursor.index] = pair[0];
                dataArray[cursor.index + 1] = pair[1];
                // Advances the cursor to the next pair
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    // The advance method is looked up and cached the same way as the step method,
                    // under its own id, and is given the cursor as both arguments.
                    Object advanceMethod = ReflectionCache.methodCache.get(-371574924);
                    if (advanceMethod == null) {
                        Class<?> advanceClass = (Class<?>) ReflectionCache.loadClass(1590, (char) 203, 1);
                        Object[] methodName = new Object[1];
                        decodeBytes((byte) 0, 0, 1, methodName);
                        advanceMethod = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-371574924, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars become the String, so the result can be shorter than the
            // array.
            resultObj[0] = new String(dataArray, 0, length);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown as-is through sneakyThrow; the method
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the embedded byte table
    private static void decodeBytes(byte offset, int length, int start, Object[] output) {
        // Builds a String of size bytes. The first byte is value, and each later one is the
        // previous value plus the delta read from encodedBytes at the next pos. pos, the starting
        // value and size come from the arguments by the fixed formulas below.
        int pos = 3 - offset * 2;
        int value = 122 - start * 55;
        int size = 1 - length * 3;
        byte[] source = encodedBytes;
        byte[] buffer = new byte[size];

        int i = 0;
        // A null table shifts the starting value by pos; the loop still reads the table whenever
        // size is greater than 1.
        if(source == null) {
            value = pos + value;
        }

        // The byte is stored before the end check, so a size of 1 produces one byte without
        // reading the table at all.
        while(true) {
            pos++;
            int next = i + 1;
            buffer[i] = (byte) value;
            if (next == size) {
                // The deprecated String(byte[], hibyte) constructor makes each char (hibyte << 8)
                // | (b & 0xff); with hibyte 0 every byte becomes one char from 0 to 255.
                output[0] = new String(buffer, 0);
                return;
            }
            byte delta = source[pos];
            i = next;
            value = delta + value;
        }
    }

    /**
     * Because T is erased, the cast does nothing at run time, and any Throwable, checked ones
     * included, leaves without being declared. The RuntimeException return type lets callers write
     * throw sneakyThrow(e) so the compiler treats that line as ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // ---------------------------------------------------------------- the names other screens use

    public void loadPhotoSimple(Context context, AppCompatImageView imageView, String unloadedImageUrl, String imageUrl) {
        // Loads the URL as given with no suffix, centre-cropped with 10dp corners, as
        // loadPhotoWithSimpleFallback does.
        loadPhotoWithSimpleFallback(context, imageView, unloadedImageUrl, imageUrl);
    }

    public void loadProfilePhoto(Context context, AppCompatImageView imageView, String unloadedImageUrl, String imageUrl) {
        // Circle-cropped load with the {0xb239, 0xa0bc} suffix and the user-id circle fallback,
        // via loadCirclePhoto.
        loadCirclePhoto(context, imageView, unloadedImageUrl, imageUrl);
    }

    public void loadProfilePhoto(Context context, AppCompatImageView imageView, boolean selected) {
        // Shows the signed-in user's own photo, with the blue or plain no-profile circle chosen by
        // selected.
        loadOwnProfilePhoto(context, imageView, selected);
    }

    public void loadUrlWithListener(Context context, AppCompatImageView imageView, String imageUrl, RequestListener<Bitmap> listener) {
        // Fetches the URL only when it matches Patterns.WEB_URL in full; the listener gets Glide's
        // callbacks.
        loadWebUrl(context, imageView, imageUrl, listener);
    }

    public void loadImage(Context context, AppCompatImageView imageView, int resId, RequestListener<GifDrawable> listener) {
        // Plays a resource id as a GIF through loadResourceWithListener.
        loadResourceWithListener(context, imageView, resId, listener);
    }

    public void loadImage(Context context, AppCompatImageView imageView, String imageUrl, Drawable failedDrawable) {
        // A 200x200 fit-centred load that shows failedDrawable for a blank URL or a failed
        // request.
        loadUrlWithFallback(context, imageView, imageUrl, failedDrawable);
    }

    public void loadImage(Context context, String imageUrl, ImageView imageView) {
        // Goes through loadRoundedPhoto, which has no Context check and rounds the result with 5dp
        // corners.
        loadRoundedPhoto(context, imageUrl, imageView);
    }

    public void loadPhotoWithPlaceholder(Context context, AppCompatImageView imageView, String imageUrl, Drawable failedDrawable) {
        // The same call as the loadImage overload that takes a Drawable; both go through
        // loadUrlWithFallback.
        loadUrlWithFallback(context, imageView, imageUrl, failedDrawable);
    }

    public void loadPhoto(Context context, AppCompatImageView imageView, String unloadedImageUrl, String imageUrl) {
        // Fit-centred, suffixed load over the solid colour placeholder, with the full-size user-id
        // fallback.
        loadPhotoWithColorPlaceholder(context, imageView, unloadedImageUrl, imageUrl);
    }

    public void loadCoverPhoto(Context context, AppCompatImageView imageView, String unloadedImageUrl, String imageUrl) {
        // Centre-cropped, suffixed load with the small generic or no-profile bitmap as fallback.
        loadPhotoWithTitle(context, imageView, unloadedImageUrl, imageUrl);
    }

    public void loadAvatarPhoto(Context context, AppCompatImageView imageView, String unloadedImageUrl, String imageUrl) {
        // Circle-cropped, suffixed load with the small no-profile or generic circle as fallback.
        loadPhotoWithText(context, imageView, unloadedImageUrl, imageUrl);
    }

    public void loadDefaultProfile(Context context, AppCompatImageView imageView) {
        // Shows the signed-in user's stored profile photo as a circle, via loadDefaultPhoto.
        loadDefaultPhoto(context, imageView);
    }

    public void loadResourceInto(Context context, AppCompatImageView imageView, int id) {
        // Draws the resource circle-cropped, bypassing the memory cache, via loadResourceImage.
        loadResourceImage(context, imageView, id);
    }

    public void loadUrlInto(Context context, String imageUrl, ImageView imageView) {
        // Same target as the three-argument loadImage: a 5dp-rounded load with no Context check.
        loadRoundedPhoto(context, imageUrl, imageView);
    }

    /**
     * Returns the same shared instance as getInstance, creating it on first use.
     */
    public static PhotoManager instance() {
        return getInstance();
    }
}
