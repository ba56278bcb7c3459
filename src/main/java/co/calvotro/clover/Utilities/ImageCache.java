package co.calvotro.clover.Utilities;

import android.graphics.Bitmap;
import android.util.LruCache;

@SuppressWarnings("WeakerAccess")
public class ImageCache {

    // Get max available VM memory, exceeding this amount will throw an OutOfMemory exception.
    // Stored in kb as int is up to 2^31
    final private static int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024L);
    // Use 1/16th of the available memory for this memory cache.
    final private static int cacheSize = maxMemoryKb / 16;

    /**
     * Capacity is in KB: one sixteenth of the heap limit, e.g. a 256 MB heap gives 16384 KB of
     * bitmaps.
     */
    public static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
        @Override
        protected int sizeOf(final String key, final Bitmap bitmapParam) {
            // The cache size will be measured in kilobytes rather than number of items.
            return bitmapParam.getByteCount() / 1024;
        }

        @Override
        protected void entryRemoved(final boolean evicted, final String key, final Bitmap oldValue, final Bitmap newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
        }
    };
}
