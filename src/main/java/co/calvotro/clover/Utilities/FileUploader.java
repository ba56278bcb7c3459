/*
 * Uploads local files to the server in chunks, one queued item at a time, and reports the result
 * through a callback. Callers reach startUpload, which resamples videos that are too large and
 * then calls enqueue; enqueue adds a MediaPendingObject to pendingQueue. processNext hands the
 * queue head to UploadingService, whose onStartCommand calls startPending; that splits the file
 * into SHA-1-hashed chunks held in static lists, and uploadChunk sends them one at a time through
 * UploadApiBaseClient. chunkCallback reads each response code and either sends the next chunk,
 * retries, gives up, or calls saveMultipart after the last chunk. The save response posts a
 * completion notification, overwrites and deletes the file, and moves the queue on.
 */
package co.calvotro.clover.Utilities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.util.Base64;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.MS.Network.RSA;
import co.calvotro.clover.C.SSLPinningManager;
import co.calvotro.clover.Interfaces.ApiCallBack;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.VideoEditTools.MediaHelper;
import co.calvotro.clover.Utilities.VideoEditTools.VideoResampleClass;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field here is static, so a process has one queue, one current item and one set of chunk
 * buffers, all shared by the callbacks below.
 */
public final class FileUploader {
    /**
     * Number of chunks the current file was split into; set at the end of uploadInChunks and
     * compared with chunkIndex to decide when to save.
     */
    private static int chunkCount = 0;

    /**
     * Generic failure JSON, delivered wherever a local error (missing file, exception, no network,
     * retries used up) ends an item.
     */
    static final String errorResponse = ApiResponse.networkFailureJson();
    /**
     * Chunk bytes of the current file, in file order; sendMultipart picks the one whose index
     * travels in the request parameters.
     */
    private static final ArrayList<byte[]> chunks = new ArrayList<>();
    /**
     * Hex SHA-1 of each chunk, at the same index as in chunks, sent as sha1_file with that chunk.
     */
    private static final ArrayList<String> chunkHashes = new ArrayList<>();
    /**
     * Running end offset of the bytes sent so far: -1 while splitting, 0 just before the first
     * send, then raised by each new chunk's length, e.g. 1000, 2000, 2500 for chunks of 1000, 1000
     * and 500 bytes.
     */
    private static int bytePosition = -1;
    /**
     * File length as reported by available() on the fresh stream; sent as the X-File-Size header
     * through uploadSize.
     */
    private static int fileSize = 0;
    /**
     * Counts service restarts for the current item. A 4410 response lifts it to at least 4, so
     * after one 4410 only one more restart is allowed before handleRetry gives up at 6.
     * processNext resets it to 0.
     */
    static int throttleCount = 0;

    /**
     * Shared buffer for toHex, emptied at the start of each call.
     */
    private static final StringBuilder hexBuilder = new StringBuilder();

    /**
     * Created on the first chunk and reused; digest() resets it after each chunk, so hashes do not
     * run into each other.
     */
    private static MessageDigest sha1Digest;
    /**
     * Its contents are sent as sha1_file in the save request.
     */
    static final StringBuilder sha1Builder = new StringBuilder();

    /**
     * The API call back.
     */
    static ApiCallBack callback;
    /**
     * Created on the first retry on whichever thread calls scheduleRetry, and kept for later
     * retries.
     */
    private static Handler retryHandler;
    /**
     * One runnable reused for every retry; it resends the chunk at chunkIndex with retry set, so
     * bytePosition is not advanced a second time.
     */
    private static Runnable retryRunnable;

    /**
     * Filled from the application instance in processNext when null, and set back to null when the
     * queue runs empty and the service is stopped.
     */
    static Context appContext;

    /**
     * Items that went through finishCurrent, in that order; requeueCompleted takes them back by
     * position. Created lazily in finishCurrent.
     */
    private static ArrayList<MediaPendingObject> completedObjects;

    /**
     * Number of code-110 responses for the current item; the retry delay grows with it up to 15,
     * i.e. 30 seconds. startPending resets it.
     */
    private static int retryCount = 0;

    /**
     * Failed tries of the current item; handleUploadFailure retries while it stays below 6.
     * processNext resets it.
     */
    private static int uploadAttempts = 0;

    /**
     * The one client used for both chunk and save requests; its formName, partHeader and
     * thumbnailBytes fields are changed per request and are read while the body is written.
     */
    static UploadApiBaseClient apiClient = new UploadApiBaseClient();

    /**
     * Index of the chunk in flight; reset to 0 per file and advanced on each code-2600 response.
     */
    private static int chunkIndex = 0;

    /**
     * True from startPending until processNext. While true, enqueue only queues; sendMultipart
     * stops before reading the response once it turns false.
     */
    private static boolean uploadInProgress = false;

    /**
     * Set while a resample is running so only one progress timer is posted; cleared in the
     * resample callback.
     */
    private static boolean videoResampling = false;

    /**
     * Size in bytes a video must exceed, together with a side longer than 480, before it is
     * resampled.
     */
    private static int maxVideoSize = 3145728;

    /**
     * Items waiting to upload; the head is the item in progress and is removed by finishCurrent or
     * processNext.
     */
    private static LinkedList<MediaPendingObject> pendingQueue = new LinkedList<>();

    /**
     * Current time in milliseconds times ten, with a '.' inserted before the last four digits,
     * e.g. 123456 ms gives 1234560 and then "123.4560". Sent as tracking_id when saving media.
     */
    static String trackingId;
    /**
     * Session id, '_' and trackingId; sent as file_id with every chunk and with the save request
     * so the server can join them.
     */
    static String fileId;

    /**
     * The Notification size.
     */
    static int notificationIconSize = -1;

    /**
     * The last intent used to start the service; processNext stops the service with it when the
     * queue is empty.
     */
    private static Intent uploadServiceIntent;

    /**
     * Parameters of the save request, cleared at the start of each saveMultipart.
     */
    static final TreeMap<String, Object> requestParams = new TreeMap<>();

    /**
     * Current timestamp
     */
    static String timestamp;

    /**
     * Incremented by finishCurrent.
     */
    private static int completedCount = 0;

    /**
     * JPEG thumbnail of the current item: the one given by the caller, or one built from the file.
     * When set, a media save sends it as a "thumb" part and the notification shows it.
     */
    static byte[] thumbnailBytes;

    /**
     * Request settings of the current item: endpoint family, form name, content type, import flag
     * and the file to delete after success.
     */
    static UrlUploadRequestItem requestItem;

    /**
     * The queue head being uploaded; null when idle, which enqueue and requeueCompleted check
     * before starting the next item.
     */
    static MediaPendingObject currentObject;

    /**
     * Handles every chunk response. The code category from classifyResponse decides whether to
     * send the next chunk, save, retry, or end the item.
     */
    private static ApiCallBack chunkCallback = new ApiCallBack() {
        @Override
        public void onResponse(Object json) {
            try {
                // Spaces are removed so a response formatted as "code": 2600 still matches the
                // "code":2600 patterns.
                final String jsonString = json.toString().replace(" ", "");
                switch (classifyResponse(jsonString)) {
                    case 0:
                        handleUploadFailure(json);
                        break;
                    case 1:
                        // 2600 asks for the next chunk; any other success code ends the chunk
                        // phase early. E.g. with 3 chunks, the first 2600 moves chunkIndex to 1
                        // and sends chunk 1, and the third moves it to 3 and saves.
                        if (jsonString.contains("\"code\":2600")) {
                            if (++chunkIndex < chunkCount) {
                                reportProgress(chunkIndex);
                                uploadChunk(false);
                            } else {
                                reportProgress(chunkCount);
                                saveMultipart();
                            }
                        } else {
                            reportProgress(chunkCount);
                            saveMultipart();
                        }
                        break;
                    case 2:
                        // Category 2 ends the item at once; a response with code 44 (also produced
                        // locally when the request throws an IOException) reaches the caller as
                        // errorResponse instead.
                        finishWithResponse(jsonString.contains("\"code\":44") ? errorResponse : json);
                        break;
                    case 3:
                        // Category 3 restarts the whole item through the service, with new chunks
                        // and a new file id.
                        handleRetry();
                        break;
                    case 4:
                        // Category 4 resends the same chunk after 2 × min(retryCount, 15) seconds:
                        // 2 s, 4 s, and so on up to 30 s.
                        scheduleRetry(Math.min(++retryCount, 15));
                        break;
                    case 5:
                        // Category 5 (code 10001, including the local invalid-photo error) goes
                        // straight to the caller and the queue moves on without a retry.
                        notifyCallback(json);
                        processNext();
                        break;
                }
            } catch (Exception e) {
                // A failure while handling the response counts as a failed try, so it is retried
                // until uploadAttempts reaches 6.
                handleUploadFailure(errorResponse);
                e.printStackTrace();
                BugReport.logError(e);
            }
        }
    };

    static int progressOffset = 0;

    private static int counter = 0;

    static int expectedProgress = 0;

    // Devices with fewer than two cores validate photos on the calling thread.
    private static boolean singleCoreDevice = Runtime.getRuntime().availableProcessors() < 2;

    /**
     * Passes the response to the current item's callback; nothing happens when no callback is set.
     */
    static void notifyCallback(Object response)
    {
        if (callback != null)
        {
            callback.onResponse(response);
        }
    }

    /**
     * Maps a response with spaces removed to a category: 5 for 10001, 3 for 4410 or codes starting
     * 50, 1 for codes starting 21, 20 or 26, 2 for codes starting 90 or 44 and the listed 43xx and
     * 11002, 4 for codes starting 110, and 0 for anything else. Each test is a substring match, so
     * 2600 and 2000 land in 1 and 5003 in 3. The order matters: 4410 must be tested before 44, and
     * 11002 before 110, or they would fall into the shorter code's category.
     */
    static byte classifyResponse(String jsonString) {
        byte result;
        if (jsonString.contains("\"code\":10001")) {
            result = 5;
        } else if (jsonString.contains("\"code\":4410")) {
            result = 3;
            if (throttleCount < 4) {
                throttleCount = 4;
            }
        } else if (jsonString.contains("\"code\":21") || jsonString.contains("\"code\":20") || jsonString.contains("\"code\":26")) {
            result = 1;
        } else if (jsonString.contains("\"code\":90") || jsonString.contains("\"code\":44") || jsonString.contains("\"code\":4314") || jsonString.contains("\"code\":4315") || jsonString.contains("\"code\":4305") || jsonString.contains("\"code\":4306") || jsonString.contains("\"code\":11002")) {
            result = 2;
        } else if (jsonString.contains("\"code\":50")) {
            result = 3;
        } else if (jsonString.contains("\"code\":110")) {
            result = 4;
        } else {
            result = 0;
        }
        return result;
    }

    static int resetProgressOffset() {
        return progressOffset = 0;
    }

    static int resetExpectedProgress() {
        return expectedProgress = 0;
    }

    /**
     * Setting the count to 6 makes the next handleUploadFailure deliver its response instead of
     * scheduling a retry.
     */
    static int setMaxUploadAttempts() {
        return uploadAttempts = 6;
    }

    static boolean clearVideoResampling() {
        return videoResampling = false;
    }

    /**
     * The public entry points below all end in startUpload; they differ only in which of file,
     * request item, thumbnail and timestamp they pass.
     */
    public static void uploadFileWithThumbnail(File file, final ApiCallBack callback, UrlUploadRequestItem item, byte[] mediaThumbnail) {
        startUpload(file, callback, item, mediaThumbnail, null);
    }

    public static void uploadFileWithItem(File file, final ApiCallBack callback, UrlUploadRequestItem item) {
        startUpload(file, callback, item, null, null);
	}

    public static void upload(File file, ApiCallBack callback, UrlUploadRequestItem item, byte[] mediaThumbnail, String timeStamp) {
        startUpload(file, callback, item, mediaThumbnail, timeStamp);
    }

    public static void uploadFile(File file, ApiCallBack callback, UrlUploadRequestItem item) {
        // Same as uploadFileWithItem; with a null item, startPending falls back to a JPEG "photo"
        // request.
        uploadFileWithItem(file, callback, item);
    }

    public static void uploadMedia(File file, ApiCallBack callback, UrlUploadRequestItem item) {
        uploadFileWithItem(file, callback, item);
    }

    public static void uploadMedia(String path, ApiCallBack callback, UrlUploadRequestItem item) {
        // The path is wrapped in a File; a missing file fails later, in startPending.
        uploadFileWithItem(new File(path), callback, item);
    }

    /** Uploads the media; the callback hears the uploaded media's url, or null when it failed. */
    public static void uploadMedia(File file, final co.calvotro.clover.Interfaces.BaseParamCallback<String> callback, UrlUploadRequestItem item) {
        uploadFileWithItem(file, new ApiCallBack() {
            @Override
            public void onResponse(Object response) {
                String json = String.valueOf(response);
                String url = null;
                // Only a category 1 response is parsed for a url; every other category reports
                // null.
                if (classifyResponse(json.replace(" ", "")) == 1) {
                    try {
                        // optString with a null default gives null when the response has no url
                        // field.
                        url = new org.json.JSONObject(json).optString("url", null);
                    } catch (org.json.JSONException e) {
                        BugReport.logError(e);
                    }
                }
                callback.onResult(url);
            }
        }, item);
    }

    public static void uploadVideo(File file, ApiCallBack callback, UrlUploadRequestItem item, byte[] mediaThumbnail) {
        // The thumbnail given here is sent with the save request instead of one built from the
        // file.
        uploadFileWithThumbnail(file, callback, item, mediaThumbnail);
    }

    /** The uploads still waiting, the current one first. */
    public static LinkedList<MediaPendingObject> getPendingUploads() {
        // Returns the live queue, not a copy; changing it changes what gets uploaded.
        return pendingQueue;
    }

    /** Sends the finished upload at the position again. */
    public static void retryUpload(int position) {
        // Position refers to completedObjects, not to the pending queue.
        requeueCompleted(position);
    }

    /** What a caller of upload hears: progress in percent, then success or a failure message. */
    public interface FileUploaderCallback {
        void onFailure(String message);

        void onUploadProgress(int totalProgress);

        void onSuccess();
    }

    /** Uploads the file and reports through the callback. */
    public static void upload(File file, final FileUploaderCallback callback) {
        // Wrapping in a MediaUploadApiCallback makes reportProgress forward chunk progress as
        // percentages.
        uploadFile(file, new MediaUploadApiCallback() {
            @Override
            public void onUploadProgress(int progress) {
                callback.onUploadProgress(progress);
            }

            @Override
            public void onResponse(Object response) {
                String json = String.valueOf(response);
                // Only a category 1 response counts as success; anything else reaches onFailure
                // with the server's status message.
                if (classifyResponse(json.replace(" ", "")) == 1) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(failureMessage(json));
                }
            }
        });
    }

    /**
     * Reads status.message from an error response; a missing message gives the default, and
     * unparsable JSON or a missing status object gives the same text.
     */
    static String failureMessage(String json) {
        try {
            return new org.json.JSONObject(json).getJSONObject("status").optString("message", "Upload failed");
        } catch (org.json.JSONException e) {
            return "Upload failed";
        }
    }

    public static void uploadFile(File file, final ApiCallBack callback) {
        startUpload(file, callback, null, null, null);
    }

    /**
     * Synchronized on the class, so two callers cannot enqueue or start a resample at the same
     * time. Anything that is not a MediaUrlUploadRequestItem with media type "video" is enqueued
     * as it is.
     */
    public static synchronized void startUpload(final File file, final ApiCallBack back, final UrlUploadRequestItem item, final byte[] mediaThumbnail, String timeStamp) {
        String sentTimeStamp;

        if (!(item instanceof MediaUrlUploadRequestItem) || !(((MediaUrlUploadRequestItem) item).mediaType.equals("video"))) {
            sentTimeStamp = timeStamp;

            enqueue(file.getAbsolutePath(), back, item, mediaThumbnail, sentTimeStamp);
        }
        else
        {
            // Converts the file to a content URI through the FileProvider so MediaHelper can read
            // the video.
            Uri uri = FileProvider.getUriForFile(appContext, "co.calvotro.fileprovider", file);

            if (!MediaHelper.fitsScreen(uri)) {

                // A video that fails the MediaHelper size check is rejected with code 10011
                // straight to the caller and never queued; back is dereferenced here without a
                // null check.
                back.onResponse(FileUploader.buildErrorJson(10011, "The video you have chosen is too large"));

            } else {

                int[] filter1 = new int[]{MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT};
                int[] fallback1 = new int[]{0, 0};
                // Width and height of the video, each 0 when it cannot be read.
                int[] retrievedVideoMetadata = MediaHelper.readMetadataInts(uri, filter1, fallback1);

                // One extra progress step is reserved for the resample, so the bar moves before
                // the first chunk; saveMultipart resets it.
                progressOffset = 1;

                int videoMaxBound = 480;

                // A video is resampled only when its longer side exceeds 480 and the file is
                // larger than maxVideoSize; otherwise it is uploaded unchanged.
                if (Math.max(retrievedVideoMetadata[0], retrievedVideoMetadata[1]) > videoMaxBound && file.length() > maxVideoSize) {

                    boolean landscapeWidth = retrievedVideoMetadata[0] > retrievedVideoMetadata[1];

                    // The longer side divided by 720 gives the shrink factor; a side of exactly
                    // 720 is lowered to 719 so it gives 0, and 0 becomes 1. E.g. 1920 gives 2,
                    // 3840 gives 5, and anything below 1440 gives 1, which keeps the size.
                    if ((videoMaxBound = Math.max(retrievedVideoMetadata[0], retrievedVideoMetadata[1])) == 720) {
                        videoMaxBound--;
                    }
                    int scaleFactor = videoMaxBound / 720;

                    if (scaleFactor == 0) {
                        scaleFactor++;
                    }
                    int scaledWidth = retrievedVideoMetadata[0] / scaleFactor;
                    int scaledHeight = retrievedVideoMetadata[1] / scaleFactor;
                    // Odd sizes are rounded down to even ones, e.g. 2560x1441 divided by 3 gives
                    // 853x480, which becomes 852x480.
                    if (scaledHeight % 2 != 0) {
                        scaledHeight--;
                    }
                    if (scaledWidth % 2 != 0) {
                        scaledWidth--;
                    }

                    int videoDurationMillisecond = MediaHelper.readDuration(uri);
                    Uri tempVideoUri;

                    // The progress estimate and timer are set up only when nothing is uploading or
                    // resampling; the resample itself starts either way.
                    if (!uploadInProgress && !videoResampling) {

                        videoResampling = true;
                        // Estimated number of progress steps: duration in whole seconds times
                        // 48000 divided by sampleRate, plus the offset. E.g. 30 s with sampleRate
                        // 48000 gives 30 + 1 = 31. Math.max keeps the divisor at least 1, and
                        // sampleRate is also the chunk size uploadInChunks uses for media without
                        // a mixer id.
                        expectedProgress = ((videoDurationMillisecond / 1000) * 48000) / Math.max(DeviceSettings.getSettings().sampleRate, 1)  + progressOffset;

                        if (back != null) {
                            if (back instanceof MediaUploadApiCallback) {
                                // A no-argument Handler binds to the calling thread's Looper, so
                                // this branch needs to run on a thread that has one. It posts a
                                // single progress update of 100 / expectedProgress percent (31
                                // steps give 3) after a third of the video's duration.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((MediaUploadApiCallback) back).onUploadProgress(100 / expectedProgress);
                                    }
                                }, videoDurationMillisecond / 3);
                            }
                        }
                    }
                    // Output file for the resampled video.
                    tempVideoUri = createTempUri();

                    // Landscape videos pass the scaled height first and portrait videos the scaled
                    // width first.
                    if (landscapeWidth) {

                        new VideoResampleClass(uri, tempVideoUri, scaledHeight, scaledWidth, new ApiCallBack() {
                            @Override
                            public void onResponse(Object videoPath) {
                                // The resampled copy is queued with a null timestamp, so it is
                                // stamped when the resample finishes, not when the caller started
                                // it.
                                enqueue(videoPath.toString(), back, item, mediaThumbnail, null);
                                clearVideoResampling();
                            }
                        });
                    } else {

                        new VideoResampleClass(uri, tempVideoUri, scaledWidth, scaledHeight, new ApiCallBack() {
                            @Override
                            public void onResponse(Object videoPath) {
                                enqueue(videoPath.toString(), back, item, mediaThumbnail, null);
                                clearVideoResampling();
                            }
                        });
                    }
                } else {

                    // Videos that do not need shrinking keep the caller's file and timestamp.
                    enqueue(file.getAbsolutePath(), back, item, mediaThumbnail, timeStamp);
                }
            }
        }
    }

    /**
     * Wraps the upload in a MediaPendingObject and appends it to the queue, starting it at once
     * only when nothing is uploading.
     */
    private static void enqueue(String filePath, ApiCallBack apiCallBack, UrlUploadRequestItem urlUploadRequestItem, byte[] thumbnailBytes, String timestamp) {
        if (timestamp == null) {
            // Without a timestamp the item gets the current time in whole Unix seconds.
            timestamp = String.valueOf((System.currentTimeMillis() / 1000));
        }
        MediaPendingObject pendingObject = new MediaPendingObject(filePath, apiCallBack, urlUploadRequestItem, thumbnailBytes, timestamp);
        pendingQueue.add(pendingObject);
        // When an upload is running, the item waits until processNext reaches it.
        if (!uploadInProgress && currentObject == null) {
            processNext();
        }
    }

    /**
     * Creates an empty file named "temp" plus a random int in the app's cache directory, marks it
     * for deletion when the VM exits, and returns its FileProvider content URI.
     */
    private static Uri createTempUri() {
        Random generator = new Random();
        File outFile = new File(CloverApp.getInstance().appContext.getCacheDir(), "temp" + generator.nextInt());
        if (outFile.exists()) {
            outFile.delete();
            createTempUri();
        }
        else {
            try
            {
                outFile.createNewFile();
            }
            catch (IOException e) {
                BugReport.logError(e);
            }
        }
        outFile.deleteOnExit();
        return FileProvider.getUriForFile(appContext, "co.calvotro.fileprovider", outFile);
    }

    /**
     * Sends progress as a percentage, only to MediaUploadApiCallback callers. max always comes out
     * as chunkCount + progressOffset, since the inner min never exceeds that sum. E.g. 4 chunks,
     * offset 1 and chunkNumber 2 give 100 × 3 / 5 = 60.
     */
    static void reportProgress(int chunkNumber) {
        if (callback instanceof MediaUploadApiCallback) {
            int max = Math.max((chunkCount + progressOffset), Math.min((chunkCount + progressOffset), (expectedProgress > 0 ? expectedProgress : 9999)));

            ((MediaUploadApiCallback) callback).onUploadProgress((int) (100f * Math.min((chunkNumber + progressOffset), max)) / max);
        }
    }

    public static void setCallback(final ApiCallBack cb) {
        // startPending overwrites this with each item's own callback.
        callback = cb;
    }

    /**
     * Resends the current chunk after delay × 2 seconds, e.g. 3 gives 6000 ms. The same runnable
     * is posted each time.
     */
    private static void scheduleRetry(int delay) {
        if (retryHandler == null) {
            retryHandler = new Handler();
        }

        if (retryRunnable == null) {
            retryRunnable = new Runnable() {
                @Override
                public void run() {
                    uploadChunk(true);
                }
            };
        }
        retryHandler.postDelayed(retryRunnable, delay * 2 * 1000);
    }

    /**
     * Ends the current item without a server success: records it in completedObjects, drops the
     * queue head and starts the next item.
     */
    static void finishCurrent() {
        if (completedObjects == null) {
            completedObjects = new ArrayList<>();
        }
        completedCount++;
        if (currentObject != null) {
            completedObjects.add(currentObject);

        }

        // The head is removed and currentObject cleared here, so processNext sees no current
        // object and does not remove a second item.
        if (currentObject != null && !pendingQueue.isEmpty()) {
            pendingQueue.removeFirst();
            currentObject = null;
        }
        processNext();
    }

    /**
     * Restarts the current item from the service, which re-chunks the file under a new file id.
     * Starting from 0, five restarts are allowed and the sixth call ends the item with
     * errorResponse; the count is reset only by processNext.
     */
    static void handleRetry() {
        if ((currentObject != null) && (++FileUploader.throttleCount < 6)) {
            startUploadService(currentObject);
        } else {
            finishWithResponse(errorResponse);
        }
    }

    /**
     * Builds the "upload complete" notification that opens notificationIntent when tapped; the
     * thumbnail, if any, becomes its large icon.
     */
    static Notification buildCompletionNotification(Bitmap bitmap) {
        if (FileUploader.notificationIconSize == -1) {
            if (FileUploader.appContext != null) {
                FileUploader.notificationIconSize = FileUploader.appContext.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
            } else {
                // Fallback icon size used when no context is available to read the system
                // dimension.
                FileUploader.notificationIconSize = 128;
            }
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(FileUploader.appContext).setSmallIcon(R.drawable.clover_uploaded_icon).setColor(ContextCompat.getColor(FileUploader.appContext, R.color.cloverBlue)).setContentTitle("Clover").setContentText("Your upload is complete!").setAutoCancel(true).setContentIntent(PendingIntent.getActivity(FileUploader.appContext, 0, FileUploader.notificationIntent, 0));
        if (bitmap != null) {
            // The thumbnail is stretched to a square of the icon size; its aspect ratio is not
            // kept.
            mBuilder.setLargeIcon(Bitmap.createScaledBitmap(bitmap, FileUploader.notificationIconSize, FileUploader.notificationIconSize, false));
        }

        return mBuilder.build();
    }

    /**
     * Counts a failed try and resends the chunk after 2, 4, 6, 8 and then 10 seconds; the sixth
     * failure delivers json to the caller and ends the item.
     */
    static void handleUploadFailure(Object json) {
        uploadAttempts++;
        if (uploadAttempts < 6) {
            scheduleRetry(uploadAttempts);
        } else {
            finishWithResponse(json);
        }
    }

    /**
     * Starts the next queued item. Callers that finish with a server success or a code-10001
     * response come here directly, with the finished item still at the head.
     */
    static void processNext() {

        // Drops the finished item, which is still the head when the item did not go through
        // finishCurrent.
        if (currentObject != null) {
            if (!pendingQueue.isEmpty()) {
                pendingQueue.removeFirst();
            }
        }
        // Per-item counters start fresh for the next item.
        uploadInProgress = false;
        throttleCount = 0;
        uploadAttempts = 0;
        if (appContext == null) {
            appContext = CloverApp.getInstance().appContext;
        }
        if (pendingQueue != null && !pendingQueue.isEmpty()) {
            currentObject = pendingQueue.getFirst();

            // The callback is handed over through a static field because writeToParcel does not
            // carry it; onStartCommand puts it back on the unparceled object.
            UploadingService.uploadCallback = currentObject.callback;
            startUploadService(currentObject);

        } else {
            // With nothing left, the service is stopped and the context released; the next
            // processNext fetches it again.
            if (uploadServiceIntent != null) {
                appContext.stopService(uploadServiceIntent);
                currentObject = null;
                appContext = null;
            }
        }
    }

    /**
     * Reports the response to the current caller, then ends the item and starts the next.
     */
    static void finishWithResponse(Object json) {
        if (callback != null) {
            callback.onResponse(json);
        }
        finishCurrent();
    }

    public static boolean isUploading() {
        return uploadInProgress;
    }

    public static void requeueCompleted(int position) {
        // Moves an item from completedObjects back into the queue; completedObjects exists only
        // after a first finishCurrent, and the position must be within that list.
        MediaPendingObject pendingObject = completedObjects.remove(position);
        pendingQueue.add(pendingObject);
        if (!uploadInProgress && currentObject == null) {
            processNext();
        }
    }

    /**
     * Starts the upload service
     *
     * @param pendingObject The object containing the file info.
     */
    private static void startUploadService(MediaPendingObject pendingObject) {
        // Each start sends a fresh intent; the service calls startPending for the object it
        // carries.
        uploadServiceIntent = new Intent(appContext, UploadingService.class);

        // The object is parceled, which keeps its path, timestamp, request item and thumbnail but
        // not its callback.
        uploadServiceIntent.putExtra("pending object", pendingObject);

        appContext.startService(uploadServiceIntent);

    }

    /**
     * Runs from the service for the queue head. Sets the active callback and request. A missing
     * request falls back to a JPEG "photo" request, keeping the import flag of a previous
     * non-media request. A missing file is reported as a failure.
     */
    static void startPending(MediaPendingObject pendingObject) {
        // From here until processNext, enqueue and requeueCompleted only queue.
        uploadInProgress = true;

        // The item's callback becomes the one that hears progress and results.
        callback = pendingObject.callback;
        UrlUploadRequestItem currRequest = pendingObject.requestItem;
        timestamp = pendingObject.timestamp;

        if (currRequest == null) {
            // The previous request is reused when it was not a media request, which keeps its
            // import flag.
            if (requestItem != null && !(requestItem instanceof MediaUrlUploadRequestItem)) {
                boolean importEnabled = requestItem.importEnabled;
                requestItem.contentType = "Content-Type: image/jpeg";
                requestItem.formName = "photo";
                requestItem.importEnabled = importEnabled;
            } else {
                requestItem = new UrlUploadRequestItem("Content-Type: image/jpeg", "photo");
            }
        } else {
            requestItem = currRequest;
        }

        // The client sends the chunk part under this form name and part header.
        apiClient.formName = requestItem.formName;
        apiClient.partHeader = requestItem.contentType;

        File file = new File(pendingObject.filePath);
        if (file.exists()) {
            // A parceled null thumbnail arrives as an empty array, so both null and empty fall
            // back to a thumbnail built from the file; that gives null when the file cannot be
            // decoded as an image.
            if (pendingObject.thumbnail != null && pendingObject.thumbnail.length > 0) {
                thumbnailBytes = pendingObject.thumbnail;
            } else {
                thumbnailBytes = UploadTools.createThumbnailBytes(file.getPath());
            }

            // Stored so the file can be overwritten and deleted after a successful save.
            requestItem.file = file;

            retryCount = 0;

            if (apiClient != null) {
                // Sending is enabled again, undoing a cancel left by an earlier invalid photo.
                UploadApiBaseClient.active.set(true);
            }

            uploadInChunks(file);

        } else {
            // A missing file ends the item with errorResponse and the queue moves on.
            finishWithResponse(errorResponse);
        }
    }

    /**
     * Splits the file into chunks, hashing each one, fills the shared chunk state, then sends the
     * first chunk.
     */
    private static void uploadInChunks(final File file) {
        chunkIndex = 0;
        trackingId = Long.toString(System.currentTimeMillis() * 10);
        // E.g. 123456 ms becomes 1234560 and then "123.4560".
        trackingId = new StringBuilder(trackingId).insert(trackingId.length() - 4, '.').toString();

        fileId = SessionHelper.getSessionId() + "_" + trackingId;

        // Clears the previous item's chunks and hashes; trimToSize frees their backing arrays.
        bytePosition = -1;
        fileSize = 0;
        chunks.clear();
        chunkHashes.clear();
        chunks.trimToSize();
        chunkHashes.trimToSize();

        InputStream inputStream;
        byte[] chunk;
        int chunkSize = 0;

        try {
            // Chunk size in bytes from the device settings; media uploads without a mixer id use
            // sampleRate instead.
            chunkSize = DeviceSettings.getSettings().chunkSize;
            chunkParams.clear();
            chunkParams.put("file_id", fileId);
            if (requestItem instanceof MediaUrlUploadRequestItem) {
                chunkParams.put("user_id_receiver", ((MediaUrlUploadRequestItem) requestItem).receiverUserId);

                chunkParams.put("media_type", ((MediaUrlUploadRequestItem) requestItem).mediaType);

                chunkParams.put("feature", ((MediaUrlUploadRequestItem) requestItem).feature);
                // The condition holds exactly when mixerId is null.
                if (((MediaUrlUploadRequestItem) requestItem).mixerId == null || (((MediaUrlUploadRequestItem) requestItem).mixerId == null && !"photo".equals(requestItem.formName))) {
                    chunkSize = DeviceSettings.getSettings().sampleRate;
                }
            } else {
                // Non-media uploads must be JPEGs with valid start and end markers. On a
                // single-core device the check runs here, and an invalid photo is reported with
                // code 10001 through chunkCallback before any chunk is read, which moves the queue
                // on.
                if (singleCoreDevice) {
                    if (!isValidJpeg(file.getAbsolutePath())) {
                        if (chunkCallback != null) {

                            CloverApp.getInstance();
                            String cancel = buildErrorJson(10001, "Photo is invalid");
                            chunkCallback.onResponse(cancel);
                        }
                        return;
                    }
                } else {

                    // On other devices the check runs in the background while chunking goes on. An
                    // invalid photo sets cancelledResponse, turns the client off so later sends
                    // answer with that response, and cancels the task in flight.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!isValidJpeg(file.getAbsolutePath())) {
                                    CloverApp.getInstance();
                                    apiClient.cancelledResponse = buildErrorJson(10001, "Photo is invalid");
                                    if (UploadApiBaseClient.active.get()) {
                                        UploadApiBaseClient.active.set(false);
                                    }
                                    if (UploadApiBaseClient.currentTask != null) {
                                        UploadApiBaseClient.currentTask.cancel(true);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

            inputStream = new FileInputStream(file);
            fileSize = inputStream.available();
            // The first buffer is no larger than the file. An empty file yields no chunks;
            // uploadChunk then fails to find chunk 0 and the item ends with errorResponse.
            chunk = new byte[Math.min(chunkSize, fileSize)];

            int size = inputStream.read(chunk, 0, chunk.length);

            // Each read chunk is hashed and copied, since the buffer is reused. The next read asks
            // for the smaller of chunkSize and the bytes left, e.g. 2500 bytes with chunkSize 1000
            // give chunks of 1000, 1000 and 500; the loop ends when a read of 0 bytes returns 0.
            while (size > 0) {
                if (sha1Digest == null) {
                    sha1Digest = MessageDigest.getInstance("SHA-1");
                }
                // digest() hashes the whole buffer and resets the digest for the next chunk.
                chunkHashes.add(toHex(sha1Digest.digest(chunk)));
                chunks.add(chunk.clone());
                int nextSize = Math.min(chunkSize, inputStream.available());
                if (nextSize > 0 && nextSize != chunkSize) {
                    chunk = new byte[nextSize];
                }
                size = inputStream.read(chunk, 0, nextSize);
            }

            chunkCount = chunks.size();

            inputStream.close();
            // uploadChunk adds each chunk's length before sending, so the first chunk ends at its
            // own length.
            bytePosition = 0;

            apiClient.partHeader = requestItem.contentType;
            apiClient.formName = requestItem.formName;
            // The full file size is sent with each chunk request.
            apiClient.uploadSize = fileSize;
            uploadChunk(false);


        } catch (Exception e) {
            // A failure while reading or hashing ends the item with errorResponse.
            BugReport.logError(e);
            finishWithResponse(errorResponse);
        }
    }

    /**
     * True only for a file of at least 10 bytes that starts with the JPEG start marker FF D8 and
     * ends with the end marker FF D9; the file is closed whichever way the check ends.
     */
    private static boolean isValidJpeg(final String filename) throws IOException {
        RandomAccessFile random = null;
        try {

            random = new RandomAccessFile(filename, "r");

            final long length = random.length();

            if (length < 10)
                return false;

            final byte firstTwoBytes[] = new byte[2];

            random.readFully(firstTwoBytes);


            random.seek(length - 2);

            final byte lastTwoBytes[] = new byte[2];
            random.readFully(lastTwoBytes);

            return (firstTwoBytes[0] == (byte) 0xFF) && (firstTwoBytes[1] == (byte) 0xD8) && (lastTwoBytes[0] == (byte) 0xFF) && (lastTwoBytes[1] == (byte) 0xD9);
        } finally {

            if (random != null) {
                random.close();
            }
        }
    }

    /**
     * Sends the chunk at chunkIndex to the photo or media chunk endpoint; every response arrives
     * at chunkCallback.
     */
    private static void uploadChunk(boolean retry) {
        try {
            chunkParams.put("sha1_file", chunkHashes.get(chunkIndex));
            // The content type string is used as the key for the chunk index: sendMultipart writes
            // the entry with this key as the file part holding chunks.get(index), and buildQuery
            // leaves it out of the signed query.
            chunkParams.put(requestItem.contentType, chunkIndex);

            // A retry resends the same chunk, so its length is not added again.
            if (!retry) {
                bytePosition += chunks.get(chunkIndex).length;
            }

            if (requestItem instanceof MediaUrlUploadRequestItem) {
                // Media chunks report an end position one less than the running total, except for
                // the last; photos always send the running total. For chunks of 1000, 1000 and 500
                // bytes, media sends 999, 1999, 2500 and photos 1000, 2000, 2500.
                if (chunkIndex < chunkCount - 1) {
                    chunkParams.put("end_byte_position", bytePosition - 1);
                } else {
                    chunkParams.put("end_byte_position", bytePosition);
                }

                apiClient.sendRequest("/v2/media/upload_multipart_chunk", chunkParams, chunkCallback, timestamp);
            } else {
                chunkParams.put("end_byte_position", bytePosition);
                apiClient.sendRequest("/v2/photo/upload_multipart_chunk", chunkParams, chunkCallback, timestamp);
            }
        } catch (Exception e) {
            // Any failure building the request, such as a missing chunk, ends the item with
            // errorResponse.
            finishWithResponse(errorResponse);
        }
    }

    /**
     * Turns bytes into lowercase hex with two digits per byte. Adding 256 forces three digits and
     * the first is dropped, e.g. 0x0A gives 266, then "10a", then "0a".
     */
    private static String toHex(byte[] data) {
        hexBuilder.setLength(0);
        for (byte aData : data) {
            hexBuilder.append(Integer.toString((aData & 255) + 256, 16).substring(1));
        }
        return hexBuilder.toString();
    }

    static class UploadTools {

        private UploadTools() {
        }

        /**
         * Finds the smaller of the height and width ratios between the image and the target, then
         * returns the smallest power of two above it. E.g. a 2000x1500 image and a 300 target give
         * ratios 5 and 6, so 5, and then 8; an image smaller than the target gives 0.
         */
        private static byte computeSampleSize(BitmapFactory.Options options, int width, int height) {
            byte inSampleSize = (byte) (options.outHeight / height);

            if (options.outWidth / width < inSampleSize) {
                inSampleSize = (byte) (options.outWidth / width);
            }

            byte sampleSize;
            if (inSampleSize == 0) {
                sampleSize = 0;
            } else {
                // Smallest power of two above the ratio.
                for (sampleSize = 1; sampleSize <= inSampleSize; sampleSize *= 2) {
                }
            }
            return sampleSize;
        }

        static byte[] createThumbnailBytes(String absolutePath) {
            // Target thumbnail side in pixels scales with the display width, e.g. 1080 wide gives
            // 1080 × 192 / 720 = 288.
            final int THUMBNAIL_SIZE = AssetsLoad.getDisplayMetrics2().widthPixels * 192 / 720;
            File file = new File(absolutePath);

            Bitmap image;

            byte[] thumbnailBytes = null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // First pass reads only the image size, without allocating pixels.
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            if ((options.outWidth == -1) || (options.outHeight == -1)) {

                // A size of -1 means the file could not be decoded as an image, so there is no
                // thumbnail.
                return null;
            }

            options.inJustDecodeBounds = false;
            // Decodes a scaled-down copy, using the sample size computed from the reported
            // dimensions.
            options.inSampleSize = computeSampleSize(options, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
            image = BitmapFactory.decodeFile(absolutePath, options);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The thumbnail is re-encoded as JPEG at quality 100.
            image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            thumbnailBytes = stream.toByteArray();


            return thumbnailBytes;
        }
    }

    /**
     * Overwrites the file three times, with random bytes, then bytes of 1, then bytes of 0, before
     * deleting it. A null or missing file is ignored, and an empty file is just deleted. The whole
     * file length is held in one buffer.
     */
    public static void secureDelete(File file) throws IOException {
        if (file != null) {
            if (file.exists()) {

                long length = file.length();

                boolean completed = false;
                long counter = 0L;
                int pass = 0;
                byte flipper = (byte) 0;
                byte[] randomBytes = new byte[(int) length];
                Arrays.fill(randomBytes, (byte) 0);
                Random random = new Random();
                random.nextBytes(randomBytes);
                while ((counter < length) && !completed) {



                    counter += randomBytes.length;
                    // Each pass opens the file fresh, which truncates it, and rewrites its full
                    // length.
                    OutputStream stream = new FileOutputStream(file);
                    stream.write(randomBytes);
                    stream.flush();
                    stream.close();

                    if (counter >= length) {
                        // After each full pass: pass 0 switches the buffer to 1s, pass 1 switches
                        // it back to 0s, and pass 2 ends the loop.
                        completed = !(pass++ < 2);
                        if (!completed) {
                            flipper = (byte) Math.abs(flipper - 1);
                            Arrays.fill(randomBytes, flipper);
                            counter = 0L;
                        }
                    }
                }
                file.delete();
            }
        }
    }

    /**
     * Builds {"status":{"code":N,"message":M}}, the shape failureMessage reads and
     * classifyResponse matches. E.g. code 10001 serialises as "code":10001, which is category 5.
     */
    static String buildErrorJson(int code, String message) {
        JSONObject object = new JSONObject();
        JSONObject errorObject = new JSONObject();

        try {
            errorObject.put("code", code);
            errorObject.put("message", message);
            object.put("status", errorObject);
        } catch (JSONException e) {
            BugReport.logError(e);
        }
        return object.toString();
    }

    /**
     * Save multipart.
     */
    static void saveMultipart() {
        // Sends the save request that joins the uploaded chunks, identified by fileId, to the
        // photo or media endpoint, then handles its response.
        requestParams.clear();

        // The thumbnail is decoded here so the completion notification can show it.
        final Bitmap bitmap = thumbnailBytes == null ? null : BitmapFactory.decodeByteArray(thumbnailBytes, 0, thumbnailBytes.length);

        String saveMultipartEndPoint = null;

        if (requestItem instanceof MediaUrlUploadRequestItem) {
            saveMultipartEndPoint = "/v2/media/save_multipart";

            MediaUrlUploadRequestItem mediaRequestItem = ((MediaUrlUploadRequestItem) requestItem);

            requestParams.put("user_id_receiver", mediaRequestItem.receiverUserId);
            if (mediaRequestItem.conversationId != null) {
                requestParams.put("conversation_id", mediaRequestItem.conversationId);
            }
            if (mediaRequestItem.mixerId != null) {
                requestParams.put("mixer_id", mediaRequestItem.mixerId);
            }

            requestParams.put("tracking_id", trackingId);

            requestParams.put("feature", mediaRequestItem.feature);

            // With a thumbnail, the client switches to a "thumb" part carrying the JPEG;
            // startPending sets formName and partHeader back for the next item.
            if (thumbnailBytes != null) {
                requestParams.put("width", mediaRequestItem.width);
                requestParams.put("height", mediaRequestItem.height);
                apiClient.formName = "thumb";
                apiClient.thumbnailBytes = thumbnailBytes;
                apiClient.partHeader = "Content-Type: image/jpeg";
            }

            requestParams.put("media_type", mediaRequestItem.mediaType);

        } else {
            saveMultipartEndPoint = "/v2/photo/save_multipart";
        }

        requestParams.put("file_id", fileId);

        requestParams.put("sha1_file", sha1Builder.toString());
        // Sent as 1 or 0.
        requestParams.put("import", requestItem.importEnabled ? 1 : 0);

        // Save responses use the same categories as chunks, but an unknown one (category 0) ends
        // the item at once without retries, and categories 3 and 4 restart the whole item.
        ApiCallBack saveCallback = new ApiCallBack() {
            @Override
            public void onResponse(Object json) {
                try {
                    final String jsonString = json.toString().replace(" ", "");
                    switch (classifyResponse(jsonString)) {
                        case 0:
                            finishWithResponse(json);
                            break;
                        case 1:
                            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                            Notification notification = buildCompletionNotification(bitmap);
                            notification.flags |= Notification.FLAG_AUTO_CANCEL;

                            // A fixed id, so a newer completion notification replaces an earlier
                            // one.
                            notificationManager.notify(2916, notification);
                            // Clear file.
                            secureDelete(requestItem.file);

                            notifyCallback(json);
                            processNext();
                            break;
                        case 2:
                            notifyCallback((json.equals("\"code\":44") ? errorResponse : json));

                            finishCurrent();
                            break;
                        case 3:
                            handleRetry();
                            break;
                        case 4:
                            handleRetry();
                            break;
                        case 5:
                            notifyCallback(json);
                            processNext();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BugReport.logError(e);
                    finishWithResponse(errorResponse);
                } finally {
                    // Progress settings from a video resample are cleared after every save
                    // response, whatever it was.
                    resetProgressOffset();
                    resetExpectedProgress();
                }
            }
        };

        if (requestItem instanceof MediaUrlUploadRequestItem) {
            apiClient.sendRequest(saveMultipartEndPoint, requestParams, saveCallback, timestamp);
        } else {
            apiClient.sendRequest(saveMultipartEndPoint, requestParams, saveCallback, timestamp);
        }
    }

    public static LinkedList<MediaPendingObject> getPendingQueue() {
        // Same live queue as getPendingUploads.
        return pendingQueue;
    }

    /**
     * Chunk request parameters, reused for each chunk of a file: fixed fields are set once in
     * uploadInChunks and per-chunk fields are overwritten by uploadChunk.
     */
    private static final TreeMap<String, Object> chunkParams = new TreeMap<>();

    /**
     * The constant notificationIntent.
     */
    static Intent notificationIntent = new Intent();

    /**
     * The type Upload api base client.
     */
    static class UploadApiBaseClient {

        /**
         * When false, sendRequest sends nothing and answers with cancelledResponse if one is set;
         * shared by all clients.
         */
        static AtomicBoolean active = new AtomicBoolean(true);
        private static ConnectivityManager connectivityManager;
        /**
         * The Http method.
         */
        private final String httpMethod = "post";
        /**
         * One worker thread, so requests run one at a time in the order they are sent.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        public long uploadSize;
        private final boolean useSsl = true;
        /**
         * The User type.
         */
        private final String userType = "user";
        /**
         * A TreeMap, so fields come out sorted by key, both in the signed query and in the written
         * form parts.
         */
        private final Map<String, Object> formParams = new TreeMap<>();
        private final StringBuilder signingBuilder = new StringBuilder();
        private final StringBuilder payloadBuilder = new StringBuilder();
        private final StringBuilder headerBuilder = new StringBuilder();
        /**
         * Name and header line of the file part; partHeader also marks which parameter holds the
         * chunk index.
         */
        public String formName = "photo";
        public String partHeader = "Content-Type: image/jpeg";
        public byte[] thumbnailBytes = null;
        /**
         * Response given to callers after the photo check fails; it stays set once assigned.
         */
        String cancelledResponse;
        private URL requestUrl;
        private String lastUrl;
        private String lastUrlString;

        private final StringBuilder responseBuilder = new StringBuilder();
        /**
         * The Url builder.
         */
        private StringBuilder urlBuilder;

        final private StringBuilder queryBuilder = new StringBuilder();

        private UploadApiBaseClient() {
        }

        /**
         * https for every server except the VM one, then host and endpoint.
         */
        private void buildUrl(String endpoint) {

            if (urlBuilder == null) {
                urlBuilder = new StringBuilder();
            }
            urlBuilder.setLength(0);
            urlBuilder.append("http");
            if (Config.server != Config.Server.VM) {
                urlBuilder.append('s');
            }
            urlBuilder.append("://");
            urlBuilder.append(Config.host);
            urlBuilder.append(endpoint);
        }

        public final void sendRequest(String endPoint, Map<String, Object> params, ApiCallBack callback, String timestamp) {
            // The URL is rebuilt only when the endpoint differs from the previous call.
            if (lastUrl == null || !lastUrl.equals(endPoint)) {
                lastUrl = endPoint;
                buildUrl(endPoint);
            }
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            NetworkInfo connectivity = connectivityManager.getActiveNetworkInfo();
            BugReport.logDebug(urlBuilder.toString());

            // Sends on a connected network and answers with errorResponse at once otherwise.
            if (connectivity != null && connectivity.isConnected()) {

                if (active.get()) {
                    currentTask = new UploadTask(callback, params, timestamp);
                    // The shared builder object is passed and read as a string on the worker
                    // thread.
                    currentTask.executeOnExecutor(executor, urlBuilder);
                } else {
                    if (cancelledResponse != null) {
                        callback.onResponse(cancelledResponse);
                    }
                }
            } else {

                // With no connection, the attempt count is set to its limit, so a chunk answer of
                // this kind ends the item instead of retrying.
                setMaxUploadAttempts();
                callback.onResponse(errorResponse);
            }

        }

        /**
         * Multipart delimiters, built on first use and kept.
         */
        private static byte[] boundaryBytes;
        private static byte[] newlineBytes;
        private static byte[] footerBytes;

        /**
         * Empties the per-request buffers so the next request starts clean.
         */
        private void resetBuffers() {

            formParams.clear();
            payloadBuilder.setLength(0);
            signingBuilder.setLength(0);
            headerBuilder.setLength(0);
        }

        /**
         * Signs the request, writes it as multipart form data and returns the response body, null
         * when no connection could be opened, or "" when the upload stopped while sending.
         */
        private String sendMultipart(final String urlString, String method, String userSessionType, Map<String, Object> params, String timestamp) throws IOException {

            String signature = null;
            final String deviceId = Keys.deviceId();
            final String userId = Keys.userId();

            if (userId == null) {
                // Without a user id, nothing is sent and the generic failure is returned.
                return errorResponse;
            }

            formParams.clear();
            formParams.put("auth_api", Keys.apiKey());
            formParams.put("auth_authversion", "3.0");
            formParams.put("auth_timestamp", timestamp);

            // "User" falls through to "Device", so a user request carries both auth_user and
            // auth_device.
            switch (userSessionType) {
                case "User":
                    formParams.put("auth_user", userId);

                case "Device":
                    formParams.put("auth_device", deviceId);
            }

            String temp;

            for (Map.Entry<String, Object> entry : params.entrySet()) {
                try {
                    // Every value becomes a string; Map values are passed through JSONObject, and
                    // an entry that fails to convert is logged and left out.
                    temp = entry.getValue() instanceof Map ? new JSONObject(String.valueOf(entry.getValue())).toString() : String.valueOf(entry.getValue());
                    formParams.put(entry.getKey(), temp);
                } catch (Exception e) {
                    BugReport.logError(e);
                }
            }

            // The signed text is method, URL and the sorted query, each URL-encoded, then the
            // secret, device id and session key joined by '&' and encoded.
            signingBuilder.append(Keys.secret());

            payloadBuilder.append(method);
            payloadBuilder.append('&');
            payloadBuilder.append(urlEncode(urlString));
            payloadBuilder.append('&');
            payloadBuilder.append(urlEncode(buildQuery(formParams)));

            signingBuilder.append('&');
            signingBuilder.append(deviceId);
            signingBuilder.append('&');
            signingBuilder.append(Keys.sessionKey());
            payloadBuilder.append('&');
            payloadBuilder.append(URLEncoder.encode(signingBuilder.toString(), "UTF-8"));

            try {
                if (CloverAPI.rsa == null) {
                    CloverAPI.rsa = new RSA(appContext);
                }
                // The payload is encrypted with the shared RSA helper, Base64-encoded and
                // URL-encoded; if that fails, signature stays null and the header is set to null.
                signature = URLEncoder.encode(Base64.encodeToString(CloverAPI.rsa.encrypt(payloadBuilder.toString().getBytes()), Base64.DEFAULT), "UTF-8");
            } catch (Exception e) {
                BugReport.logError(e);
            }

            String responseJson = null;

            try {
                if (urlBuilder == null || lastUrl == null || !lastUrl.equals(urlString)) {
                    lastUrlString = urlString;
                    requestUrl = new URL(urlString);
                }

                // Opens a certificate-pinned connection; a null connection leaves the response
                // null, which onPostExecute turns into an 11002 error.
                HttpsURLConnection connection = SSLPinningManager.openPinnedConnection(requestUrl);

                if (connection != null) {
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    connection.setRequestMethod("POST");
                    String boundary = "0xKhTmLbOuNdArY-A81C33C8-6F80-46DC-8878-AB82C6C75726";

                    connection.setRequestProperty("api", Keys.apiKey());
                    connection.setRequestProperty("authversion", "3.0");
                    connection.setRequestProperty("version", "2.8.0");
                    connection.setRequestProperty("timestamp", timestamp);
                    connection.setRequestProperty("signature", signature);
                    connection.setRequestProperty("Content-Type", "multipart/form-data; charset=utf-8; boundary=" + boundary);
                    // Tells the server the whole file size, not the size of this request.
                    connection.setRequestProperty("X-File-Size", Long.toString(uploadSize));

                    // Read and connect each time out after 30 seconds.
                    connection.setReadTimeout(30000);
                    connection.setConnectTimeout(30000);
                    // As in the form fields, "User" falls through, so both user and device headers
                    // are sent.
                    switch (userSessionType) {
                        case "User":
                            connection.setRequestProperty("user", userId);

                        case "Device":
                            connection.setRequestProperty("device", deviceId);
                            break;
                    }

                    OutputStream outputStream = connection.getOutputStream();

                    try {
                        if (boundaryBytes == null) {
                            boundaryBytes = ("--" + boundary + "\r\n").getBytes("UTF-8");
                        }
                        if (newlineBytes == null) {
                            newlineBytes = "\r\n".getBytes("UTF-8");
                        }
                        if (footerBytes == null) {
                            footerBytes = ("--" + boundary + "--" + "\r\n").getBytes("UTF-8");

                        }
                    } catch (UnsupportedEncodingException e) {
                        BugReport.logError(e);
                        e.printStackTrace();
                    }
                    // Upload form data.
                    headerBuilder.setLength(0);
                    // Each non-auth field becomes a form part, in key order. The entry keyed by
                    // partHeader holds a chunk index and is written as a file named image.jpg with
                    // the chunk's bytes; other values are written URL-encoded.
                    for (Map.Entry<String, Object> formItem : formParams.entrySet()) {
                        if (!("auth_api".equals(formItem.getKey())) && !("auth_authversion".equals(formItem.getKey())) && !("auth_timestamp".equals(formItem.getKey())) && !("auth_user".equals(formItem.getKey())) && !("auth_device".equals(formItem.getKey()))) {
                            if (partHeader.equals(formItem.getKey())) {
                                headerBuilder.setLength(0);
                                outputStream.write(boundaryBytes);
                                outputStream.write(headerBuilder.append("Content-Disposition: form-data; name=\"").append(formName).append("\"; filename=\"").append(urlEncode("image.jpg")).append("\"\r\n").toString().getBytes("UTF-8"));
                                headerBuilder.setLength(0);
                                outputStream.write(headerBuilder.append(partHeader).append("\r\n\r\n").toString().getBytes("UTF-8"));
                                int index = Integer.parseInt(formItem.getValue().toString());
                                byte[] uploadChunk = chunks.get(index);
                                outputStream.write(uploadChunk);
                                outputStream.write(newlineBytes);
                            } else {
                                headerBuilder.setLength(0);
                                outputStream.write(boundaryBytes);
                                outputStream.write(headerBuilder.append("Content-Disposition: form-data; name=\"").append(urlEncode(formItem.getKey())).append("\"\r\n\r\n").toString().getBytes("UTF-8"));
                                outputStream.write(urlEncode((String) formItem.getValue()).getBytes("UTF-8"));
                                outputStream.write(newlineBytes);
                            }
                        }
                    }

                    // Save requests with a thumbnail add it as one more file part after the
                    // fields.
                    if ("thumb".equals(formName)) {
                        headerBuilder.setLength(0);
                        outputStream.write(boundaryBytes);
                        outputStream.write(headerBuilder.append("Content-Disposition: form-data; name=\"").append(formName).append("\"; filename=\"").append(urlEncode("image2.jpg")).append("\"\r\n").toString().getBytes("UTF-8"));
                        headerBuilder.setLength(0);
                        outputStream.write(headerBuilder.append(partHeader).append("\r\n\r\n").toString().getBytes("UTF-8"));
                        outputStream.write(thumbnailBytes);
                        outputStream.write(newlineBytes);
                    }
                    headerBuilder.setLength(0);
                    // The closing delimiter ends the form before the response is read.
                    outputStream.write(footerBytes);
                    outputStream.flush();
                    outputStream.close();

                    LogHelper.traceThread();

                    URLDecoder.decode(payloadBuilder.toString(), "UTF-8");

                    LogHelper.traceThread();

                    // If the upload has stopped by now, the response is not read and "" is
                    // returned.
                    if (!uploadInProgress) {
                        return "";
                    }

                    int responseCode = connection.getResponseCode();

                    connection.getResponseMessage();

                    LogHelper.traceThread();

                    BugReport.logDebug(" URL: ".concat(urlBuilder.toString()).concat(" Response status: ".concat(String.valueOf(responseCode))));

                    // An error status makes getInputStream throw, which doInBackground turns into
                    // a code string.
                    responseJson = readResponse(connection.getInputStream());
                }
            } finally {

                // Runs even when sending throws, so leftover fields never reach the next request.
                resetBuffers();
            }

            return responseJson;
        }

        /**
         * Joins the body's lines without separators; a read error is logged and the text read so
         * far is returned.
         */
        private String readResponse(InputStream inputStream) {
            BufferedReader bufferedReader = null;
            responseBuilder.setLength(0);

            try {
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;

                while ((line = bufferedReader.readLine()) != null) {
                    responseBuilder.append(line);
                }

            } catch (IOException e) {
                BugReport.logError(e);
                e.printStackTrace();
            } finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    BugReport.logError(e);
                    e.printStackTrace();
                }
            }

            return responseBuilder.toString();
        }

        private static String urlEncode(String content) {
            try {
                // URLEncoder turns spaces into '+', so '+' becomes %20; ~ is restored and * is
                // encoded, giving RFC 3986 style output.
                return URLEncoder.encode(content, "UTF-8").replace("+", "%20").replace("%7E", "~").replace("*", "%2A");

            } catch (UnsupportedEncodingException e) {
                BugReport.logError(e);
                throw new UnsupportedOperationException(e);
            }
        }

        /**
         * Builds key=value pairs joined by '&', in the map's key order, with keys and values
         * URL-encoded; the chunk-index entry keyed by partHeader is left out.
         */
        private String buildQuery(Map<?, ?> params) {
            queryBuilder.setLength(0);
            for (Map.Entry<?, ?> object : params.entrySet()) {
                if (queryBuilder.length() > 0) {
                    queryBuilder.append('&');
                }
                Object key = object.getKey();
                Object value = object.getValue();
                if (key == null || value == null) {
                    continue;
                }

                if (!partHeader.equals(key.toString())) {
                    String keyString = key.toString();
                    if (!keyString.isEmpty()) {
                        String format = "%s=%s";
                        queryBuilder.append(String.format(format, urlEncode(keyString), urlEncode(value.toString())));
                    }
                }
            }

            return queryBuilder.toString();
        }

        /**
         * The last task started; the photo check cancels it.
         */
        static UploadTask currentTask;

        /**
         * The type Upload task.
         */
        class UploadTask extends AsyncTask<StringBuilder, Void, String> {
            /**
             * The Timestamp.
             */
            private final String timestamp;
            private final Map<String, Object> params;
            private final String method = "POST";
            /**
             * The Account type.
             */
            private final String accountType = "User";
            private ApiCallBack callback = null;
            /**
             * Set to true in the constructor; onPostExecute delivers the server response only
             * while it is true.
             */
            private boolean cancelled = false;
            private int statusCode = -1;

            /**
             * Instantiates a new Upload task.
             *
             * @param apiCallBack The API call back.
             * @param params      The parameters.
             * @param timestamp   The timestamp.
             */
            private UploadTask(ApiCallBack apiCallBack, Map<String, Object> params, String timestamp) {
                this.callback = apiCallBack;
                this.params = params;
                this.timestamp = timestamp;
                // A new task therefore delivers its own response.
                cancelled = true;
            }

            /**
             * AsyncTask calls this instead of onPostExecute after cancel(true); the caller hears
             * cancelledResponse if one is set, and nothing otherwise.
             */
            @Override
            protected void onCancelled(String o) {
                cancelled = false;
                if (cancelledResponse != null) {
                    String container = cancelledResponse;
                    cancelled = false;
                    if (this.callback != null && container != null) {
                        this.callback.onResponse(container);
                    }
                }

                super.onCancelled(o);
            }


            @Override
            protected String doInBackground(StringBuilder... params) {
                String responseJson = null;
                try {
                    // Runs on the executor's thread; the method is fixed to POST and the session
                    // type to User.
                    responseJson = sendMultipart(params[0].toString(), method, accountType, this.params, this.timestamp);

                } catch (FileNotFoundException fileNotFound) {
                    BugReport.logError(fileNotFound, params[0] == null ? "" : params[0].toString().concat("\t Response status: ").concat(Integer.toString(statusCode >= 0 ? statusCode : -1)));
                    // A FileNotFoundException becomes the text "code":50, which classifyResponse
                    // puts in category 3, so the item is restarted.
                    responseJson = "\"code\":50";
                } catch (IOException e) {

                    BugReport.logError(e, params[0] == null ? "" : params[0].toString().concat("\t Response status: ").concat(Integer.toString(statusCode >= 0 ? statusCode : -1)));
                    e.printStackTrace();
                    // Any other IOException becomes "code":44, category 2, which ends the item.
                    responseJson = "\"code\":44";
                }
                return responseJson;
            }

            @Override
            protected void onPostExecute(String responseJson) {
                LogHelper.traceThread();

                BugReport.logDebug(responseJson);
                if (responseJson == null) {
                    // A null response, as when no connection was opened, becomes an 11002 error,
                    // which is category 2.
                    responseJson = buildErrorJson(11002, "");
                }

                if (cancelled) {
                    cancelled = false;
                    if (this.callback != null && responseJson != null) {
                        this.callback.onResponse(responseJson);
                    }

                } else {

                    // When the flag is false, only cancelledResponse is delivered.
                    if (cancelledResponse != null) {
                        String container = cancelledResponse;
                        cancelled = false;
                        if (this.callback != null && container != null) {
                            this.callback.onResponse(container);
                        }

                    }
                }


            }
        }
    }

    /**
     * The type Media url upload request item.
     */
    public static class MediaUrlUploadRequestItem extends UrlUploadRequestItem {
        /**
         * The Feature.
         */
        public final String feature;
        /**
         * The Receiver user id.
         */
        public final String receiverUserId;
        /**
         * The Media type.
         */
        public final String mediaType;
        /**
         * The Conversation id.
         */
        public final String conversationId;
        /**
         * The Mixer id.
         */
        public final String mixerId;
        /**
         * The Width.
         */
        public final int width;
        /**
         * The Height.
         */
        public final int height;

        /**
         * Instantiates a new Media url upload request item.
         *
         * @param contentType    The content type.
         * @param formItem       The form item.
         * @param userId         The user id.
         * @param conversationId The conversation id.
         * @param feature        The feature.
         * @param mediaType      The media type.
         * @param importEnabled  The import enabled.
         */
        public MediaUrlUploadRequestItem(String contentType, String formItem, String userId, String conversationId, String feature, String mediaType, boolean importEnabled) {
            // Uses a 240 wide, 320 high thumbnail size and no mixer id.
            this(contentType, formItem, userId, conversationId, feature, mediaType, importEnabled, (byte) 0);
        }

        public MediaUrlUploadRequestItem(String contentType, String formItem, String userId, String feature, String mediaType) {
            // No conversation id and import off.
            this(contentType, formItem, userId, null, feature, mediaType, false);
        }

        /**
         * The byte parameter is ignored.
         */
        private MediaUrlUploadRequestItem(String contentType, String formItem, String userId, String conversationId, String feature, String mediaType, boolean importEnabled, byte unused) {
            this(contentType, formItem, userId, conversationId, null, feature, mediaType, 240, 320, importEnabled);
        }

        public MediaUrlUploadRequestItem(String contentType, String formItem, String userId, String groupId, String feature, String mediaType) {
            // The group id is stored as mixerId, with no conversation id, a 240 by 320 thumbnail
            // size and import off.
            this(contentType, formItem, userId, null, groupId, feature, mediaType, 240, 320, false);
        }

        /**
         * programRetry becomes importEnabled, folderGroupId becomes mixerId and fileFormat becomes
         * mediaType. A null mixerId switches the chunk size to sampleRate and leaves mixer_id out
         * of the save request.
         */
        public MediaUrlUploadRequestItem(String contentType, String formItem, String userId, String conversationId, String folderGroupId, String featureName, String fileFormat, int width, int height, boolean programRetry) {
            super(contentType, formItem, programRetry);
            this.receiverUserId = userId;
            this.conversationId = conversationId;
            this.feature = featureName;
            this.mediaType = fileFormat;
            this.mixerId = folderGroupId;
            this.height = height;
            this.width = width;
        }
    }

    /**
     * The type Url upload request item.
     */
    public static class UrlUploadRequestItem implements Serializable {

        /**
         * The File.
         */
        File file;
        /**
         * The Content type.
         */
        public String contentType;
        /**
         * The Form name.
         */
        public String formName;
        /**
         * Whether the upload is an import.
         */
        public boolean importEnabled;

        /**
         * Instantiates a new Url upload request item.
         *
         * @param contentType   The content type.
         * @param formItem      The form item.
         */
        public UrlUploadRequestItem(String contentType, String formItem) {
            // Import is off by default.
            this(contentType, formItem, false);
        }

        public UrlUploadRequestItem(String contentType, String formItem, boolean importEnabled) {
            this.contentType = contentType;
            this.formName = formItem;

            this.importEnabled = importEnabled;

        }
    }

    /**
     * One queued upload, parceled into the service's start intent.
     */
    public static class MediaPendingObject implements Parcelable {
        /**
         * The File path.
         */
        public final String filePath;
        public final String timestamp;
        /**
         * The upload request item.
         */
        public final UrlUploadRequestItem requestItem;
        /**
         * Not written to the parcel; onStartCommand restores it from
         * UploadingService.uploadCallback.
         */
        public ApiCallBack callback;
        final byte[] thumbnail;

        /**
         * Instantiates a new Media pending object.
         *
         * @param filePath      The file path.
         * @param callback      The callback.
         * @param requestItem   The request item.
         * @param thumbnail     The thumbnail
         * @param timestamp     The timestamp
         */
        public MediaPendingObject(String filePath, ApiCallBack callback, UrlUploadRequestItem requestItem, byte[] thumbnail, String timestamp) {
            this.filePath = filePath;
            this.callback = callback;
            this.requestItem = requestItem;
            this.timestamp = timestamp;
            this.thumbnail = thumbnail;
        }

        /**
         * Instantiates a new Media pending object.
         *
         * @param parcel The parcel.
         */
        public MediaPendingObject(Parcel parcel) {
            // Fields must be read in the order writeToParcel writes them: request item, path,
            // timestamp, thumbnail length, thumbnail bytes.
            requestItem = (UrlUploadRequestItem) parcel.readSerializable();
            filePath = parcel.readString();
            timestamp = parcel.readString();
            int thumbSize = parcel.readInt();
            // The array is sized from the written length so readByteArray fills it exactly; a null
            // thumbnail comes back as an empty array.
            thumbnail = new byte[thumbSize];
            parcel.readByteArray(thumbnail);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor.
            dest.writeSerializable(requestItem);
            dest.writeString(filePath);
            dest.writeString(timestamp);
            // A null thumbnail is written as an empty array, since the Parcel constructor always
            // reads a length and an array.
            if (thumbnail != null) {
                dest.writeInt(thumbnail.length);
                dest.writeByteArray(thumbnail);
            } else {
                dest.writeInt(0);
                dest.writeByteArray(new byte[0]);
            }

        }

        /**
         * The constant CREATOR.
         */
        public final static Creator<MediaPendingObject> CREATOR = new Creator<MediaPendingObject>() {
            // Android's Parcelable mechanism uses this to rebuild objects from the intent extra.
            @Override
            public MediaPendingObject createFromParcel(Parcel source) {
                return new MediaPendingObject(source);
            }

            @Override
            public MediaPendingObject[] newArray(int size) {
                return new MediaPendingObject[size];
            }
        };
    }

    /**
     * The type Uploading service.
     */
    public static class UploadingService extends Service {

        /**
         * The Upload callback.
         */
        private static ApiCallBack uploadCallback;

        private static int notificationId = 2918;
        /**
         * The Binder.
         */
        private final IBinder binder = new LocalBinder();

        public class LocalBinder extends Binder{

        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return binder;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Rebuilds the queued object from the intent, attaches the callback and starts its
            // upload on the main thread, where onStartCommand runs.
            MediaPendingObject pendingObject = intent.getParcelableExtra("pending object");
            pendingObject.callback = uploadCallback;

            startPending(pendingObject);
            // START_NOT_STICKY: if the system kills the service, it is not restarted to resume the
            // upload.
            return Service.START_NOT_STICKY;
        }
    }
}
