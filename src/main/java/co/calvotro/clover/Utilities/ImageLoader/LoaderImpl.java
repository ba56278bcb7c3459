/*
 * Loads bitmaps from URLs, file paths and app resources, shrinks them toward a requested size, and
 * stores the results in the shared ImageCache.bitmapCache under the path or URL string. Each
 * public loader first checks AsyncImageLoader.sDownloadingSet. For a key not in that set it only
 * looks in memory through AsyncImageLoader.impl.getBitmapFromMemory, and it decodes only when the
 * key is in the set. Memory lookups check bitmapCache first and then a static map of soft
 * references. Sized decodes make two passes over the source: one reads the bounds and one decodes
 * with the computed inSampleSize.
 */
package co.calvotro.clover.Utilities.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import co.calvotro.clover.C.Constants;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.ImageCache;
import co.calvotro.clover.Utilities.UtilMethods;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ConcurrentHashMap;

public class LoaderImpl {
    /**
     * Maximum heap the runtime may use, in kilobytes; returned by getMaxMemory.
     */
    final static int memClass = (int) Runtime.getRuntime().maxMemory() / 1024;
    /**
     * Second-level lookup used by getBitmapFromMemory after bitmapCache misses; soft references
     * let the runtime reclaim these bitmaps under memory pressure, after which get() yields null.
     */
    private static ConcurrentHashMap<String, SoftReference<Bitmap>> current_hashmap = new ConcurrentHashMap<>();
    /**
     * Placeholder bitmaps decoded from resources on first request and then reused for each later
     * request of the matching placeholder URL.
     */
    Bitmap silhouetteMale;
    Bitmap silhouetteFemale;
    /**
     * Directory prefixed to keys by the private getBitmapFromFile(String); it must be set before
     * that method runs, or the path starts with "null/".
     */
    private String cachedDir;

    public void setCachedDir(String dir) {
        this.cachedDir = dir;
    }


    /**
     * Returns a bitmap for url, decoding it from network or disk only when url is in the
     * downloading set. A non-null width and height together turn on downsampling; otherwise the
     * image decodes at full size. Any exception is logged and null is returned without caching.
     */
    public Bitmap getBitmapFromUrl(String url, boolean saveToDirectory, Integer width, Integer height, Context context) {
        Bitmap bitmap = null;

        // Keys not currently marked as downloading are served only from memory, so this can return
        // null for an image that was never loaded.
        if (!AsyncImageLoader.sDownloadingSet.contains(url)) {
            bitmap = AsyncImageLoader.impl.getBitmapFromMemory(url);
        } else if (url.equals(Constants.silhouettePlaceholderMale)) {
            if (silhouetteMale == null)
                silhouetteMale = BitmapFactory.decodeResource(context.getResources(), R.drawable.generic_silhouette_male_small);
            bitmap = silhouetteMale;
            ImageCache.bitmapCache.put(url, silhouetteMale);
        } else if (url.equals(Constants.silhouettePlaceholderFemale)) {
            if (silhouetteFemale == null)
                silhouetteFemale = BitmapFactory.decodeResource(context.getResources(), R.drawable.generic_silhouette_female_small);
            bitmap = silhouetteFemale;
            ImageCache.bitmapCache.put(url, silhouetteFemale);
        } else {
            try {
                if (width != null && height != null) {
                    // Any URL containing "http" in any letter case is fetched over the network;
                    // everything else is treated as a local file path.
                    if (url.toLowerCase().contains("http")) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        URLConnection conn = new URL(url).openConnection();
                        InputStream is = conn.getInputStream();
                        // Bounds pass: fills options.outWidth and outHeight without allocating
                        // pixels, and it consumes this stream.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(is, null, options);
                        options.inSampleSize = UtilMethods.calculateInSampleSize(options, width, height);
                        is.close();
                        options.inJustDecodeBounds = false;
                        // A fresh connection is opened because the bounds pass already read the
                        // first stream.
                        InputStream bitmapis = (InputStream) new URL(url).getContent();
                        bitmap = BitmapFactory.decodeStream(bitmapis, null, options);
                        bitmapis.close();
                    } else {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // Same two-pass decode for a file: dimensions first, then the sampled
                        // decode.
                        BitmapFactory.decodeFile(url, options);
                        options.inSampleSize = UtilMethods.calculateInSampleSize(options, width, height);
                        options.inJustDecodeBounds = false;
                        bitmap = BitmapFactory.decodeFile(url, options);
                    }
                } else {
                    if (url.toLowerCase().contains("http")) {
                        InputStream is = new URL(url).openStream();
                        bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                    } else {
                        bitmap = BitmapFactory.decodeFile(url);
                    }
                }
            } catch (Exception e) {
                BugReport.logError(e);
                e.printStackTrace();
                return null;
            }
            // Cache the result under the original URL so later memory lookups with the same string
            // find it.
            ImageCache.bitmapCache.put(url, bitmap);
        }

        return bitmap;
    }

    /**
     * Looks the key up in bitmapCache, then in the soft-reference map; a null or empty key returns
     * null at once.
     */
    public Bitmap getBitmapFromMemory(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        Bitmap bitmap = null;
        // Lock the cache so the get, remove and put below run as one step against other threads
        // that also synchronize on it.
        synchronized (ImageCache.bitmapCache) {
            bitmap = ImageCache.bitmapCache.get(key);
            if (bitmap != null) {
                // Removing the entry and putting it back under the same key refreshes its position
                // for a cache that orders entries by insertion.
                ImageCache.bitmapCache.remove(key);
                ImageCache.bitmapCache.put(key, bitmap);
                return bitmap;
            }
        }

        // Soft-reference fallback; a reference whose bitmap has been reclaimed gives null here.
        SoftReference<Bitmap> bitmapReference = current_hashmap.get(key);
        if (bitmapReference != null) {
            bitmap = bitmapReference.get();
            if (bitmap != null) {
                return bitmap;
            }
        } else {
            current_hashmap.remove(key);
        }
        return bitmap;
    }


    private Bitmap getBitmapFromFile(String key) {
        Bitmap bitmap = null;
        if (key != null) {
            // Reads the file at cachedDir joined with key and decodes it at half width and half
            // height through inSampleSize 2.
            String filePath = cachedDir + "/" + key;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeFile(filePath, options);
            } catch (Exception e) {
                BugReport.logError(e);
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Decodes an image file sampled toward reqWidth by reqHeight, reusing a cached copy under path
     * when one exists. A blank path returns null, and failures are logged and yield null.
     */
    public Bitmap getBitmapFromFile(String path, int reqWidth, int reqHeight) {

        Bitmap bitmap = null;
        if (path != null && !path.trim().isEmpty()) {
            if (!AsyncImageLoader.sDownloadingSet.contains(path)) {
                bitmap = AsyncImageLoader.impl.getBitmapFromMemory(path);
            } else {
                try {

                    if (ImageCache.bitmapCache.get(path) == null) {

                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);
                        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                        options.inJustDecodeBounds = false;
                        Bitmap mBitmap = BitmapFactory.decodeFile(path, options);
                        // A failed decode returns null and is not cached, so the next call tries
                        // the file again.
                        if (mBitmap != null) {
                            ImageCache.bitmapCache.put(path, mBitmap);
                        }

                        bitmap = mBitmap;

                    } else {
                        bitmap = getBitmapFromMemory(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BugReport.logError(e);
                }
            }
        }

        return bitmap;
    }

    /**
     * Same flow as getBitmapFromFile(String, int, int), but decodes the drawable resource id and
     * uses path only as the cache key.
     */
    public Bitmap getBitmapFromResource(Context context, int resource, String path, int reqWidth, int reqHeight) {

        Bitmap bitmap = null;
        if (path != null && !path.trim().isEmpty()) {
            if (!AsyncImageLoader.sDownloadingSet.contains(path)) {
                bitmap = AsyncImageLoader.impl.getBitmapFromMemory(path);
            } else {
                try {

                    if (ImageCache.bitmapCache.get(path) == null) {

                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeResource(context.getResources(), resource, options);
                        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                        options.inJustDecodeBounds = false;
                        Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(), resource, options);
                        if (mBitmap != null) {
                            ImageCache.bitmapCache.put(path, mBitmap);
                        }

                        bitmap = mBitmap;

                    } else {
                        bitmap = getBitmapFromMemory(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BugReport.logError(e);
                }
            }
        }

        return bitmap;
    }

    /**
     * Returns the largest power of two that keeps the sampled height and width at or above the
     * requested ones. Example: a 1000x800 image asked for 200x200 checks 500/1 and 400/1 (pass,
     * becomes 2), then 250 and 200 (pass, becomes 4), then 125 (below 200, stop), so it returns 4
     * and gives 250x200. An image already within the request yields 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((height / 2) / inSampleSize >= reqHeight
                    && (width / 2) / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static int getMaxMemory() {
        return memClass;
    }
}
