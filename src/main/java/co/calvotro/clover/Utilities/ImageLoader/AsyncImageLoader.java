/*
 * Loads bitmaps off the calling thread and hands them back through callbacks on the thread that
 * built the loader. Each load method first asks impl for a bitmap already in memory under the
 * given key, and on a hit it calls the callback at once on the calling thread without queuing a
 * task. On a miss it records the key in sDownloadingSet and submits the load to a three-thread
 * pool that every instance shares. It then posts the result through the instance's Handler, where
 * the callback runs and the key is removed.
 */
package co.calvotro.clover.Utilities.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {
    /**
     * Static and shared by all instances; each constructor calls startThreadPoolIfNecessary, so
     * the load methods can rely on a live pool once any instance exists.
     */
    private static ExecutorService sExecutorService;
    /**
     * Built in the constructor, so it posts to the constructing thread's Looper, and callbacks
     * from background loads run on that thread.
     */
    private Handler handler;
    private Context mContext;

    /**
     * Holds keys of loads that are queued or running. A key requested twice is stored once, so the
     * first of those loads to finish removes it.
     */
    public static HashSet<String> sDownloadingSet = new HashSet<>();
    public static LoaderImpl impl = new LoaderImpl();

    public AsyncImageLoader(Context context) {
        mContext = context;
        // The no-argument Handler binds to the current thread's Looper, so the constructor must
        // run on a thread that has one, such as the main thread.
        handler = new Handler();
        startThreadPoolIfNecessary();
    }

    public static void startThreadPoolIfNecessary() {
        // A shut-down or terminated pool cannot accept tasks, so a new one replaces it; a running
        // pool is kept.
        if (sExecutorService == null
                || sExecutorService.isShutdown()
                || sExecutorService.isTerminated()) {
            sExecutorService = Executors.newFixedThreadPool(3);
        }
    }

    public interface ImageCallback {
        /**
         * The loader discards the returned array, so implementers may return anything, including
         * null.
         */
        byte[] onImageLoaded(Bitmap imageBitmap, String url);
    }

    public interface ImageCallback2 {
        // fromMemoryCache is true when the bitmap was served from the memory cache
        byte[] onImageLoaded(Bitmap imageBitmap, String url, boolean fromMemoryCache);
    }

    public void downloadImage(final String url, final ImageCallback callback) {
        // Null sizes go to impl unchanged.
        downloadImage(url, true, null, null, callback);
    }

    public void downloadImage(final String url, final int imageWidth, final int imageHeight, final ImageCallback callback) {
        downloadImage(url, true, imageWidth, imageHeight, callback);
    }

    public void downloadImage(final String url, final boolean cache2Memory, final Integer imageWidth, final Integer imageHeight, final ImageCallback callback) {
        Bitmap imageBitmap = impl.getBitmapFromMemory(url);
        if (imageBitmap != null) {
            if (callback != null) {
                callback.onImageLoaded(imageBitmap, url);
            }
        } else {
            sDownloadingSet.add(url);

            sExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // Runs on a pool thread; the result may be null, and LoadImage's callbacks
                    // treat null as a failed load.
                    final Bitmap bitmap = impl.getBitmapFromUrl(url, cache2Memory, imageWidth, imageHeight, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onImageLoaded(bitmap, url);
                            }
                            // Runs on the handler thread only after the callback returns.
                            sDownloadingSet.remove(url);
                        }
                    });
                }
            });
        }
    }

    public void downloadImage(final String url, final Integer imageWidth, final Integer imageHeight, final ImageCallback2 callback) {
        Bitmap imageBitmap = impl.getBitmapFromMemory(url);
        // A memory hit reports fromMemoryCache as true, while the background path reports false
        // and always asks impl to keep the result in memory.
        if (imageBitmap != null) {
            if (callback != null) {
                callback.onImageLoaded(imageBitmap, url, true);
            }
        } else {
            sDownloadingSet.add(url);

            sExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = impl.getBitmapFromUrl(url, true, imageWidth, imageHeight, mContext);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onImageLoaded(bitmap, url, false);
                            }
                            sDownloadingSet.remove(url);
                        }
                    });
                }
            });
        }
    }

    public void getImageFromFile(final String url, final int width, final int height, final ImageCallback callback) {
        Bitmap imageBitmap = impl.getBitmapFromMemory(url);
        if (imageBitmap != null) {
            if (callback != null) {
                callback.onImageLoaded(imageBitmap, url);
            }
        } else {
            sDownloadingSet.add(url);

            sExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // url is both the file to read and the key for the memory lookup and
                    // sDownloadingSet.
                    final Bitmap bitmap = impl.getBitmapFromFile(url, width, height);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onImageLoaded(bitmap, url);
                            }
                            sDownloadingSet.remove(url);
                        }
                    });
                }
            });
        }
    }

    public void getImageFromResource(final String url, final int resId, final int width, final int height, final ImageCallback callback) {
        Bitmap imageBitmap = impl.getBitmapFromMemory(url);
        if (imageBitmap != null) {
            if (callback != null) {
                callback.onImageLoaded(imageBitmap, url);
            }
        } else {
            sDownloadingSet.add(url);

            sExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // resId picks the resource to decode, while url serves only as the key for the
                    // memory lookup and sDownloadingSet.
                    final Bitmap bitmap = impl.getBitmapFromResource(mContext, resId, url, width, height);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onImageLoaded(bitmap, url);
                            }
                            sDownloadingSet.remove(url);
                        }
                    });
                }
            });
        }
    }

    public void getBadgeImageFromResource(final String url, final int resId, final ImageCallback callback) {
        // Badges are always decoded at a fixed 120 by 120.
        getImageFromResource(url, resId, 120, 120, callback);
    }

    public void preLoadNextImage(final String url, final Integer w, final Integer h) {
        // The cast picks the ImageCallback2 overload, whose boxed Integer sizes let null w and h
        // through, whereas unboxing null for the int overload would throw. With no callback, a
        // memory hit does nothing, and a miss only leaves its result to impl.
        downloadImage(url, w, h, (ImageCallback2) null);
    }

}
