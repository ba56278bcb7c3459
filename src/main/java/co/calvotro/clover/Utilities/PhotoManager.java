/*
 * Loads user photos, banners, GIFs and fallback avatars into ImageViews through Glide, and shrinks
 * and rotates a captured photo before saving it. A lazily created singleton decodes the
 * placeholder and avatar drawables once in its constructor, downsampling each resource with
 * calculateInSampleSize, and keeps them alongside shared RequestOptions for fit, crop, circle and
 * rounded-corner shapes. The user photo loaders pick a fallback for a gender string through one of
 * the avatar selectors. If the photo string is null or blank they show that fallback directly;
 * otherwise they request the string plus a size suffix, with a placeholder while loading, the
 * fallback on error and a shape transform. Most methods under the closing divider only forward to
 * these loaders under other names.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.exifinterface.media.ExifInterface;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Patterns;
import android.widget.ImageView;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.FileManager.FileManager;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.PreloadTarget;
import com.bumptech.glide.util.Executors;

import java.io.File;

public class PhotoManager {

    /**
     * Fit-center options shared by loadMediumWithListener and loadMixerBanner.
     */
    public RequestOptions defaultOptions;
    /**
     * Solid photo_placeholder color, used as the loading placeholder by loadMediumWithListener.
     */
    public ColorDrawable placeholderColor;
    /**
     * Generic photo decoded against a 500x500 target; it is both the avatar fallback and the
     * loading placeholder in loadThumbnailCropped.
     */
    public BitmapDrawable genericPhoto;
    /**
     * Center crop runs first, so the 5 dp corners are cut on the cropped frame rather than on the
     * letterboxed image.
     */
    public RequestOptions smallRoundedOptions;
    /**
     * Set by the first getInstance call and reused afterwards.
     */
    private static PhotoManager instance;
    private BitmapDrawable maleSilhouette;
    private BitmapDrawable femaleSilhouette;
    /**
     * Wraps a 300x300 bitmap of the placeholder color with 10 dp corners; it is the loading
     * placeholder for loadLarge, loadMedium and loadReportedPost.
     */
    private RoundedBitmapDrawable roundedPlaceholder;
    private RoundedBitmapDrawable roundedGenericPhoto;
    private RoundedBitmapDrawable roundedMaleSilhouette;
    private RoundedBitmapDrawable roundedFemaleSilhouette;
    /**
     * Small set decoded against a 100x100 target; each plain drawable shares its bitmap with the
     * circular one of the same kind.
     */
    private BitmapDrawable smallPlaceholder;
    private RoundedBitmapDrawable roundedSmallPlaceholder;
    private BitmapDrawable smallGenericPhoto;
    private RoundedBitmapDrawable roundedSmallGenericPhoto;
    private BitmapDrawable smallMaleSilhouette;
    private RoundedBitmapDrawable roundedSmallMaleSilhouette;
    private BitmapDrawable smallFemaleSilhouette;
    private RoundedBitmapDrawable roundedSmallFemaleSilhouette;

    /**
     * 5 dp rounded-corner versions of the small placeholder and avatars, as opposed to the
     * circular ones above; getRoundedAvatar chooses among them.
     */
    public RoundedBitmapDrawable roundedSmallPlaceholderPublic;
    public RoundedBitmapDrawable roundedSmallGenericPhotoPublic;
    private RoundedBitmapDrawable roundedSmallMaleSilhouettePublic;
    private RoundedBitmapDrawable roundedSmallFemaleSilhouettePublic;

    private RequestOptions circleCropOptions;
    private RequestOptions largeRoundedOptions;
    private RequestOptions centerCropOptions;
    /**
     * Appended to a photo string to form the request; for "abc" the small request is "abc_s" and
     * the medium one "abc_m".
     */
    private final String smallSuffix = "_s";
    private final String mediumSuffix = "_m";
    private final String largeSuffix = "_l";
    /**
     * Field initializers run before the constructor body, so these pixel radii already exist when
     * the options below are built.
     */
    private final int smallCornerRadius = UtilMethods.dpToPx(5);
    private final int largeCornerRadius = UtilMethods.dpToPx(10);


    /**
     * Fixed image requested by both reported-post loaders; the full-size loader appends the medium
     * suffix to it.
     */
    private final static String REPORTED_POST_URL = "https://cdn.photos.example/v2/photo/fixed/MixersReportedPost@2x.png";
    /**
     * Reads colors and resources from CloverApp.getInstance(), so the application object must
     * exist before the first getInstance call, and that call pays for every decode below.
     */
    private PhotoManager() {

        centerCropOptions = new RequestOptions().centerCrop();
        circleCropOptions = new RequestOptions().circleCrop();
        defaultOptions = new RequestOptions().fitCenter();
        smallRoundedOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(smallCornerRadius));
        largeRoundedOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(largeCornerRadius));


        // Despite the name, this holds a color int; it fills both the bitmap and the
        // ColorDrawable.
        int placeholderResId = ContextCompat.getColor(CloverApp.getInstance().appContext, R.color.photo_placeholder);
        Bitmap placeholderBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);

        placeholderBitmap.eraseColor(placeholderResId);

        this.placeholderColor = new ColorDrawable(placeholderResId);

        Resources res = CloverApp.getInstance().getResources();

        // Two-pass decode: the bounds pass fills only outWidth and outHeight, the sample size is
        // computed from them, then the real decode runs. A 1200x1200 resource gives half 600, 600
        // >= 500 so size 2, then 300 < 500 stops, decoding 600x600.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, R.drawable.genericphoto_square, options);
        options.inSampleSize = calculateInSampleSize(options, 500, 500);
        options.inJustDecodeBounds = false;
        Bitmap genericBitmap = BitmapFactory.decodeResource(res, R.drawable.genericphoto_square, options);

        this.genericPhoto = new BitmapDrawable(res, genericBitmap);

        // The options object is reused; a bounds pass reports the unscaled source size even with
        // the previous inSampleSize still set, so each resource gets its own value.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, R.drawable.generic_silhouette_male, options);
        options.inSampleSize = calculateInSampleSize(options, 500, 500);
        options.inJustDecodeBounds = false;
        Bitmap maleBitmap = BitmapFactory.decodeResource(res, R.drawable.generic_silhouette_male, options);

        this.maleSilhouette = new BitmapDrawable(res, maleBitmap);

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, R.drawable.generic_silhouette_female, options);
        options.inSampleSize = calculateInSampleSize(options, 500, 500);
        options.inJustDecodeBounds = false;
        Bitmap femaleBitmap = BitmapFactory.decodeResource(res, R.drawable.generic_silhouette_female, options);

        this.femaleSilhouette = new BitmapDrawable(res, femaleBitmap);

        this.roundedPlaceholder = RoundedBitmapDrawableFactory.create(res, placeholderBitmap);
        this.roundedPlaceholder.setCornerRadius(largeCornerRadius);

        // The generic photo is decoded again, so roundedGenericPhoto owns a bitmap separate from
        // genericPhoto's.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, R.drawable.genericphoto_square, options);
        options.inSampleSize = calculateInSampleSize(options, 500, 500);
        options.inJustDecodeBounds = false;
        this.roundedGenericPhoto = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, R.drawable.genericphoto_square, options));
        this.roundedGenericPhoto.setCornerRadius(largeCornerRadius);

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, R.drawable.generic_silhouette_male, options);
        options.inSampleSize = calculateInSampleSize(options, 500, 500);
        options.inJustDecodeBounds = false;

        this.roundedMaleSilhouette = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, R.drawable.generic_silhouette_male, options));
        this.roundedMaleSilhouette.setCornerRadius(largeCornerRadius);

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, R.drawable.generic_silhouette_female, options);
        options.inSampleSize = calculateInSampleSize(options, 500, 500);
        options.inJustDecodeBounds = false;

        this.roundedFemaleSilhouette = RoundedBitmapDrawableFactory.create(res, BitmapFactory.decodeResource(res, R.drawable.generic_silhouette_female, options));
        this.roundedFemaleSilhouette.setCornerRadius(largeCornerRadius);


        int placeholderResIdSmall = ContextCompat.getColor(CloverApp.getInstance().appContext, R.color.photo_placeholder);
        //RGB_565 uses half the memory of ARGB_8888
        Bitmap placeholderBitmapSmall = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);

        placeholderBitmapSmall.eraseColor(placeholderResIdSmall);

        Resources resSmall = CloverApp.getInstance().getResources();

        this.smallPlaceholder = new BitmapDrawable(resSmall, placeholderBitmapSmall);

        // Same bitmap as smallPlaceholder, drawn as a circle.
        this.roundedSmallPlaceholder = RoundedBitmapDrawableFactory.create(resSmall, placeholderBitmapSmall);
        this.roundedSmallPlaceholder.setCircular(true);

        // A fresh Options object resets inSampleSize before switching to the 100x100 target.
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resSmall, R.drawable.genericphoto_square, options);
        options.inSampleSize = calculateInSampleSize(options, 100, 100);
        options.inJustDecodeBounds = false;

        Bitmap smallGenericBitmap = BitmapFactory.decodeResource(resSmall, R.drawable.genericphoto_square, options);

        this.smallGenericPhoto = new BitmapDrawable(resSmall, smallGenericBitmap);

        // Shares smallGenericBitmap with smallGenericPhoto; only the drawing shape differs.
        this.roundedSmallGenericPhoto = RoundedBitmapDrawableFactory.create(resSmall, smallGenericBitmap);
        this.roundedSmallGenericPhoto.setCircular(true);

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resSmall, R.drawable.generic_silhouette_male_small, options);
        options.inSampleSize = calculateInSampleSize(options, 100, 100);
        options.inJustDecodeBounds = false;

        Bitmap smallMaleBitmap = BitmapFactory.decodeResource(resSmall, R.drawable.generic_silhouette_male_small, options);

        this.smallMaleSilhouette = new BitmapDrawable(resSmall, smallMaleBitmap);

        this.roundedSmallMaleSilhouette = RoundedBitmapDrawableFactory.create(resSmall, smallMaleBitmap);
        this.roundedSmallMaleSilhouette.setCircular(true);

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resSmall, R.drawable.generic_silhouette_female_small, options);
        options.inSampleSize = calculateInSampleSize(options, 100, 100);
        options.inJustDecodeBounds = false;

        Bitmap smallFemaleBitmap = BitmapFactory.decodeResource(resSmall, R.drawable.generic_silhouette_female_small, options);

        this.smallFemaleSilhouette = new BitmapDrawable(resSmall, smallFemaleBitmap);

        this.roundedSmallFemaleSilhouette = RoundedBitmapDrawableFactory.create(resSmall, smallFemaleBitmap);
        this.roundedSmallFemaleSilhouette.setCircular(true);

        // Third drawable over placeholderBitmapSmall, with 5 dp corners instead of a circle.
        this.roundedSmallPlaceholderPublic = RoundedBitmapDrawableFactory.create(resSmall, placeholderBitmapSmall);
        this.roundedSmallPlaceholderPublic.setCornerRadius(smallCornerRadius);

        // The public variants decode their own bitmaps rather than sharing the circular drawables'
        // ones.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resSmall, R.drawable.genericphoto_square, options);
        options.inSampleSize = calculateInSampleSize(options, 100, 100);
        options.inJustDecodeBounds = false;

        this.roundedSmallGenericPhotoPublic = RoundedBitmapDrawableFactory.create(resSmall, BitmapFactory.decodeResource(resSmall, R.drawable.genericphoto_square, options));
        this.roundedSmallGenericPhotoPublic.setCornerRadius(smallCornerRadius);

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resSmall, R.drawable.generic_silhouette_male_small, options);
        options.inSampleSize = calculateInSampleSize(options, 100, 100);
        options.inJustDecodeBounds = false;

        this.roundedSmallMaleSilhouettePublic = RoundedBitmapDrawableFactory.create(resSmall, BitmapFactory.decodeResource(resSmall, R.drawable.generic_silhouette_male_small, options));
        this.roundedSmallMaleSilhouettePublic.setCornerRadius(smallCornerRadius);

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resSmall, R.drawable.generic_silhouette_female_small, options);
        options.inSampleSize = calculateInSampleSize(options, 100, 100);
        options.inJustDecodeBounds = false;

        this.roundedSmallFemaleSilhouettePublic = RoundedBitmapDrawableFactory.create(resSmall, BitmapFactory.decodeResource(resSmall, R.drawable.generic_silhouette_female_small, options));
        this.roundedSmallFemaleSilhouettePublic.setCornerRadius(smallCornerRadius);

    }

    /**
     * The first call builds the instance and all its drawables; later calls return the same
     * object.
     */
    public static PhotoManager getInstance() {
        if (instance == null) {
            instance = new PhotoManager();
        }
        return instance;
    }

    /**
     * Decodes the photo sampled down toward the screen size, rotates it upright from its EXIF tag
     * and saves it under the same file name. A null or missing file, or a failed decode, leaves
     * nothing saved. On a 1080x1920 screen an 8000x6000 photo gets size 2 and is decoded at
     * 4000x3000.
     */
    public static void resizeAndSave(Context context, File photo) {
        if (photo != null && photo.exists()) {
            String photoPath = photo.getAbsolutePath();

            int width = Utilities.getScreenWidth(context);
            int height = Utilities.getScreenHeight(context);

            // Decode just the boundaries
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photoPath, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, width, height);

            Matrix matrix = new Matrix();
            // Read from the file path before decoding; 0 leaves the matrix as identity.
            matrix.postRotate(getExifRotation(photoPath));

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            Bitmap decodedBitmap = BitmapFactory.decodeFile(photoPath, options);

            if (decodedBitmap != null) {

                // Filtering smooths the rotated pixels; a 90 or 270 degree turn swaps width and
                // height.
                Bitmap rotatedBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);

                if (rotatedBitmap != null) {
                    FileManager.savePhotoFile(photo.getName(), rotatedBitmap);
                }
            }
        }

    }

    /**
     * Any other orientation value, or any exception while reading the file, yields 0, so the photo
     * is saved unrotated.
     */
    private static int getExifRotation(final String file) {

        try {
            ExifInterface exif = new ExifInterface(file);

            int orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);

            // EXIF orientation values: 6 = 90, 3 = 180, 8 = 270 degrees
            switch (orientation) {
                case 6:
                    return 90;
                case 3:
                    return 180;
                case 8:
                    return 270;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;

    }

    /**
     * Circle-cropped small request with the circular placeholder and the circular gender avatar as
     * error.
     */
    public final void loadThumbnail(@NonNull Context context, ImageView imageView, String photo, String gender) {
        Drawable error = getSmallRoundedAvatar(gender);
        // Trimming makes a whitespace-only string count as empty.
        if (photo == null || photo.trim().isEmpty()) {
            GlideApp.with(context).load(error).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            GlideApp.with(context).asBitmap().dontAnimate().placeholder(roundedSmallPlaceholder).error(error).load(photo + smallSuffix).diskCacheStrategy(DiskCacheStrategy.ALL).apply(circleCropOptions).into(imageView);
        }
    }
    /**
     * Square center-cropped small request; the 500x500 generic photo is the placeholder and the
     * square small avatar is the error.
     */
    public final void loadThumbnailCropped(@NonNull Context context, ImageView imageView, String photo, String gender) {
        Drawable error = getSmallAvatar(gender);
        if (photo == null || photo.trim().isEmpty()) {
            GlideApp.with(context).load(error).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            GlideApp.with(context).asBitmap().dontAnimate().placeholder(genericPhoto).error(error).load(photo + smallSuffix).diskCacheStrategy(DiskCacheStrategy.ALL).apply(centerCropOptions).into(imageView);
        }
    }

    /**
     * The listener is attached only on the request path; a blank photo shows the avatar without
     * notifying it.
     */
    public final void loadMediumWithListener(@NonNull Context context, ImageView imageView, String photo, String gender, RequestListener<Bitmap> requestListener) {
        Drawable error = getAvatar(gender);
        if (photo == null || photo.trim().isEmpty()) {
            GlideApp.with(context).load(error).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            GlideApp.with(context).asBitmap().dontAnimate().placeholder(placeholderColor).error(error).load(photo + mediumSuffix).diskCacheStrategy(DiskCacheStrategy.ALL).apply(defaultOptions).listener(requestListener).into(imageView);

        }
    }
    /**
     * Requests the photo string with no suffix, center-cropped with 10 dp corners.
     */
    public final void loadLarge(@NonNull Context context, ImageView imageView, String photo, String gender) {
        Drawable error = getRoundedAvatarLarge(gender);
        if (photo == null || photo.trim().isEmpty()) {
            GlideApp.with(context).load(error).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            GlideApp.with(context).asBitmap().dontAnimate().placeholder(roundedPlaceholder).error(error).load(photo).diskCacheStrategy(DiskCacheStrategy.ALL).apply(largeRoundedOptions).into(imageView);
        }
    }

    /**
     * Same as loadLarge except that the medium suffix is appended.
     */
    public final void loadMedium(@NonNull Context context, ImageView imageView, String photo, String gender) {
        Drawable error = getRoundedAvatarLarge(gender);
        if (photo == null || photo.trim().isEmpty()) {
            GlideApp.with(context).load(error).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            GlideApp.with(context).asBitmap().dontAnimate().placeholder(roundedPlaceholder).error(error).load(photo + mediumSuffix).diskCacheStrategy(DiskCacheStrategy.ALL).apply(largeRoundedOptions).into(imageView);
        }
    }
    /**
     * The bundled mixers_reported_post drawable is shown if the request fails.
     */
    public final void loadReportedPost(@NonNull Context context, ImageView imageView) {
        Drawable error = ContextCompat.getDrawable(context, R.drawable.mixers_reported_post);
        GlideApp.with(context).asBitmap().dontAnimate().placeholder(roundedPlaceholder).error(error).load(REPORTED_POST_URL + mediumSuffix).diskCacheStrategy(DiskCacheStrategy.ALL).apply(largeRoundedOptions).into(imageView);
    }
    public final void loadReportedPostThumbnail(@NonNull Context context, ImageView imageView) {
        Drawable error = ContextCompat.getDrawable(context, R.drawable.mixers_reported_post);
        // override sizes the decode to 100x100 before smallRoundedOptions crops it and rounds its
        // corners.
        GlideApp.with(context).asBitmap().dontAnimate().placeholder(roundedSmallGenericPhotoPublic).error(error).load(REPORTED_POST_URL).diskCacheStrategy(DiskCacheStrategy.ALL).override(100,100).apply(smallRoundedOptions).into(imageView);
    }
    /**
     * Uses the literal "_m" because a static method cannot read the instance field mediumSuffix;
     * width and height set the size cached.
     */
    public static void preloadMedium(@NonNull Context context, int width, int height, String url) {
        RequestBuilder builder = GlideApp.with(context).asBitmap().load(url + "_m").diskCacheStrategy(DiskCacheStrategy.ALL);
        // Load into a preload target so the image is cached without a view
        builder.preload(width, height);
    }


    /**
     * getAvatar("") always yields genericPhoto: the string is not null, and whether or not the
     * setting check passes, the trimmed empty string matches neither "m" nor "f".
     */
    public final void loadUrl(@NonNull Context context, ImageView imageView, String photo, RequestListener<Bitmap> requestListener) {
        Drawable error = getAvatar("");
        // A string that is not a web URL shows the generic fallback without a request.
        if (!Patterns.WEB_URL.matcher(photo).matches()) {
            GlideApp.with(context).load(error).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            GlideApp.with(context).asBitmap().dontAnimate().placeholder(new ColorDrawable()).error(error).load(photo).diskCacheStrategy(DiskCacheStrategy.ALL).listener(requestListener).into(imageView);
        }
    }

    /**
     * One banner-colored drawable is the blank-case image, the placeholder and the error, so the
     * view never shows an avatar here.
     */
    public final void loadMixerBanner(@NonNull Context context, ImageView imageView, String mediumPhoto) {

        ColorDrawable error = new ColorDrawable(ContextCompat.getColor(context, R.color.mixer_banner));
        if (mediumPhoto == null || mediumPhoto.trim().isEmpty()) {
            GlideApp.with(context).load(error).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            GlideApp.with(context).asBitmap().dontAnimate().placeholder(error).error(error).load(mediumPhoto + mediumSuffix).diskCacheStrategy(DiskCacheStrategy.ALL).apply(defaultOptions).into(imageView);
        }
    }

    /**
     * Static, so it works without the singleton; no disk cache strategy is set, leaving Glide's
     * default.
     */
    public static void loadGif(@NonNull Context context, String gifUrl, ImageView imageView, int screenWidth, RequestListener<GifDrawable> requestListener) {
        // Integer.MIN_VALUE keeps the original width
        GlideApp.with(context).asGif().load(gifUrl).placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.photo_placeholder))).override(Integer.MIN_VALUE, screenWidth).listener(requestListener).into(imageView);
    }

    /**
     * Same shape as loadThumbnail, but the URL and gender come from SessionHelper.
     */
    public final void loadSessionProfile(@NonNull Context context, ImageView imageView) {
        String profilePic = SessionHelper.getProfilePhotoUrl();
        // The fallback is the small avatar for the session user's gender.
        Drawable error = getSmallRoundedAvatar(SessionHelper.getGender());
        if (profilePic == null || profilePic.trim().isEmpty()) {
            GlideApp.with(context).load(error).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        } else {
            GlideApp.with(context).asBitmap().dontAnimate().placeholder(roundedSmallPlaceholder).error(error).load(profilePic + smallSuffix).diskCacheStrategy(DiskCacheStrategy.ALL).apply(circleCropOptions).into(imageView);
        }
    }

    public static void loadResource(@NonNull Context context, ImageView imageView, int resId) {
        // The resource is loaded as an animated GIF.
        GlideApp.with(context).asGif().load(resId).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Shared selector rule: null gets the generic image, as does a DeviceSettings gender other
     * than 1; otherwise the trimmed value "m" or "M" gets male, "f" or "F" female, anything else
     * generic. With the setting at 1, " F " returns femaleSilhouette.
     */
    public final Drawable getAvatar(String gender) {
        if (gender == null) {
            return genericPhoto;
        }
        boolean isGenderHidden = DeviceSettings.getInstance().gender != 1;
        if (isGenderHidden) {
            return genericPhoto;
        }
        gender = gender.trim();
        if (gender.equalsIgnoreCase("m")) {
            return maleSilhouette;
        } else if (gender.equalsIgnoreCase("f")) {
            return femaleSilhouette;
        } else {
            return genericPhoto;
        }
    }

    /**
     * Same rule, returning the 500-target drawables with 10 dp corners.
     */
    private Drawable getRoundedAvatarLarge(String gender) {
        if (gender == null) {
            return roundedGenericPhoto;
        }
        boolean isGenderHidden = DeviceSettings.getInstance().gender != 1;
        if (isGenderHidden) {
            return roundedGenericPhoto;
        }
        gender = gender.trim();
        if (gender.equalsIgnoreCase("m")) {
            return roundedMaleSilhouette;
        } else if (gender.equalsIgnoreCase("f")) {
            return roundedFemaleSilhouette;
        } else {
            return roundedGenericPhoto;
        }
    }

    /**
     * Same rule over the 5 dp cornered small set, but the setting is checked before any null test.
     */
    public final Drawable getRoundedAvatar(String gender) {
        boolean isGenderHidden = DeviceSettings.getInstance().gender != 1;

        if (isGenderHidden) {
            return roundedSmallGenericPhotoPublic;
        }
        gender = gender.trim();
        if (gender.equalsIgnoreCase("m")) {
            return roundedSmallMaleSilhouettePublic;
        } else if (gender.equalsIgnoreCase("f")) {
            return roundedSmallFemaleSilhouettePublic;
        } else {
            return roundedSmallGenericPhotoPublic;
        }
    }


    /**
     * Same rule, returning the circular 100-target drawables.
     */
    private Drawable getSmallRoundedAvatar(String gender) {
        if (gender == null) {
            return roundedSmallGenericPhoto;
        }

        boolean isGenderHidden = DeviceSettings.getInstance().gender != 1;
        if (isGenderHidden) {
            return roundedSmallGenericPhoto;
        }
        gender = gender.trim();
        if (gender.equalsIgnoreCase("m")) {
            return roundedSmallMaleSilhouette;
        } else if (gender.equalsIgnoreCase("f")) {
            return roundedSmallFemaleSilhouette;
        } else {
            return roundedSmallGenericPhoto;
        }
    }
    /**
     * Same rule, returning the square 100-target drawables.
     */
    public final Drawable getSmallAvatar(String gender) {
        if (gender == null) {
            return smallGenericPhoto;
        }
        boolean isGenderHidden = DeviceSettings.getInstance().gender != 1;
        if (isGenderHidden) {
            return smallGenericPhoto;
        }
        gender = gender.trim();
        if (gender.equalsIgnoreCase("m")) {
            return smallMaleSilhouette;
        } else if (gender.equalsIgnoreCase("f")) {
            return smallFemaleSilhouette;
        } else {
            return smallGenericPhoto;
        }
    }

    /**
     * Returns the largest power of two that still leaves both decoded sides at least the requested
     * size. An image no larger than requested, or with unknown bounds such as -1, gets 1. For
     * 4000x3000 against 500x500, halves 2000 and 1500 allow 2, then 4, then 375 < 500 stops at 4,
     * decoding 1000x750.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Halving before the loop means the doubling stops one step before a side would fall
            // below the target.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Largest power of 2 that keeps both dimensions at least as large as requested.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    // ---------------------------------------------------------------- the names other screens use

    public final void loadImage(@NonNull Context context, ImageView imageView, String bannerUrl) {
        // The three-argument form loads a banner.
        loadMixerBanner(context, imageView, bannerUrl);
    }

    public final void loadImage(@NonNull Context context, ImageView imageView, String photo, String gender) {
        // The four-argument form loads the medium rounded photo.
        loadMedium(context, imageView, photo, gender);
    }

    public final void loadUserPhoto(@NonNull Context context, ImageView imageView, String photo, String gender) {
        // Forwards to the circular thumbnail.
        loadThumbnail(context, imageView, photo, gender);
    }

    public final void loadProfilePhoto(@NonNull Context context, ImageView imageView, String photo, String gender) {
        // Forwards to the square center-cropped thumbnail.
        loadThumbnailCropped(context, imageView, photo, gender);
    }

    /** The normal image, and the pressed one while the view is pressed. */
    public final void loadSelectableSmallRoundedImage(@NonNull Context context, ImageView imageView, int pressedResId, int normalResId) {
        // A StateListDrawable uses the first entry that matches, and the empty state set matches
        // everything, so the pressed entry must be added first.
        android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(context, pressedResId));
        states.addState(new int[]{}, ContextCompat.getDrawable(context, normalResId));
        imageView.setImageDrawable(states);
    }
}
