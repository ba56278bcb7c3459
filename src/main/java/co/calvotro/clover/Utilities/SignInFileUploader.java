/*
 * Uploads queued files in queue order as SHA-1-hashed chunks, then finishes each one with a save
 * request. enqueueMedia queues a MediaPendingObject; processNext hands the queue head to
 * SignInPhotoUploadService, whose onStartCommand calls startUpload, which picks the request item
 * and thumbnail and lets prepareUpload split the file and send chunk 0. chunkCallback classifies
 * each reply and sends the next chunk, retries, fails or calls sendSaveRequest, whose callback
 * notifies, shreds the file and moves on. Per-upload state sits in static fields shared by all
 * these steps, and UploadApiBaseClient signs and posts the multipart requests.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import android.util.Base64;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.MS.Network.RSA;
import co.calvotro.clover.C.SSLPinningManager;
import co.calvotro.clover.Interfaces.ApiCallBack;
import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;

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
import java.security.NoSuchAlgorithmException;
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
 * Handles multi-part chunked upload of photos and media files.
 */
public class SignInFileUploader
{
  /**
   * Every object passed through finishCurrent is appended here; the list is created on first use.
   */
  private static ArrayList<MediaPendingObject> finishedObjects;
  /**
   * The intent from the latest startUploadService call; processNext uses it to stop the service
   * once the queue is empty.
   */
  private static Intent serviceIntent;
  /**
   * Created once by scheduleRetry and reused for every delayed resend of the current chunk.
   */
  private static Runnable retryRunnable;
  /**
   * Created lazily in scheduleRetry; the no-argument Handler binds to the looper of the thread
   * that first schedules a retry.
   */
  private static Handler retryHandler;
  /**
   * Number of chunks prepareUpload split the file into; chunkCallback saves once chunkIndex
   * reaches it.
   */
  private static int chunkCount;
  static int largeIconSize;
  static Context context;
  static UrlUploadRequestItem requestItem;
  static ApiCallBack callback;
  /**
   * Index into chunks and chunkHashes of the chunk being sent; prepareUpload sets it to 0 and
   * chunkCallback advances it.
   */
  private static int chunkIndex;
  private static MessageDigest sha1Digest;
  static String fileId;
  static String timestamp;
  /**
   * Grows with each code-110 reply to lengthen the delay, capped at 15 (30 seconds); only
   * startUpload resets it.
   */
  private static int retryCount;
  static byte[] thumbnailBytes;
  static Intent notificationIntent;
  static String uniqueTimestamp;
  static UploadApiBaseClient apiClient;
  static MediaPendingObject currentObject;
  /**
   * Counted by retryOrFail and reset by processNext; sendRequest sets it to 6 when offline so the
   * next retryOrFail reports failure at once instead of waiting.
   */
  private static int retryAttempts;
  /**
   * Whole-upload restarts made by retryUpload, which gives up when the count would reach 6; a
   * code-4410 reply raises it to at least 4, leaving one more restart.
   */
  static int networkRetries;
  /**
   * Generic failure JSON handed to callbacks whenever an upload cannot go on.
   */
  static final String failureResponse;
  /**
   * The file's bytes in chunkSize pieces; performRequest writes the piece whose index is stored in
   * the request params under the part content type key.
   */
  private static final ArrayList<byte[]> chunks;
  /**
   * Hex SHA-1 of each chunk, at the same index as in chunks, sent as sha1_file with that chunk.
   */
  private static final ArrayList<String> chunkHashes;
  private static int chunkSize;
  /**
   * File length taken by prepareUpload and passed to the client as fileSize, which becomes the
   * X-File-Size header.
   */
  private static int totalBytes;
  /**
   * Running total of bytes sent, -1 until prepareUpload sets it to 0; sendChunk derives
   * end_byte_position from it.
   */
  private static int uploadedBytes;
  /**
   * Fields of the save request; as a TreeMap its keys iterate sorted, which fixes the order of
   * both the signed string and the multipart body.
   */
  static final TreeMap<String, Object> formParams;
  private static int uploadCounter;
  /**
   * Its current text is sent as sha1_file in the save request.
   */
  static final StringBuilder sha1Builder;
  /**
   * Buffer reused by toHex and cleared at the start of every call.
   */
  private static final StringBuilder hexBuilder;
  /**
   * Set by startUpload and cleared by processNext; enqueueMedia starts work only while it is
   * false, and performRequest reads the HTTP reply only while it is true.
   */
  private static boolean uploading;
  /**
   * Per-chunk request fields: prepareUpload fills file_id and media fields, then sendChunk adds
   * sha1_file, the chunk index and end_byte_position for each chunk.
   */
  private static final TreeMap<String, Object> chunkParams;
  /**
   * Chooses between validating a photo inline before reading it and validating it on a separate
   * thread while the upload runs.
   */
  private static boolean singleCore;
  /**
   * FIFO of waiting items; the head stays in place while it uploads and is removed by
   * finishCurrent or processNext.
   */
  private static LinkedList<MediaPendingObject> pendingQueue;
  private static ApiCallBack chunkCallback;
  /**
   * Added to the chunk index in updateProgress; sendSaveRequest resets it and progressMax to 0
   * after every save reply.
   */
  static int progressBase;
  static int progressMax;
  static boolean stopped;

  /**
   * Serializable so MediaPendingObject can write it into a Parcel; partHeader is both the content
   * type line of the file part and the key under which chunkParams stores the chunk index, while
   * partName is the form field name.
   */
  public static class UrlUploadRequestItem implements Serializable
  {
    public String partHeader;
    public String partName;
    public boolean importFlag;
    /**
     * Set by startUpload to the file being uploaded; sendSaveRequest shreds it after a successful
     * save.
     */
    File file;

    public UrlUploadRequestItem(String m, String k)
    {
      partHeader = m;
      partName = k;
      importFlag = false;
    }
  }

  static
  {
    apiClient = new UploadApiBaseClient();
    retryAttempts = 0;
    failureResponse = ApiResponse.networkFailureJson();
    chunks = new ArrayList<>();
    chunkHashes = new ArrayList<>();
    // -1 marks that no file has been prepared yet.
    uploadedBytes = -1;
    totalBytes = 0;
    sha1Builder = new StringBuilder();
    hexBuilder = new StringBuilder();
    uploading = false;
    pendingQueue = new LinkedList<>();
    // handles the server's answer to each uploaded chunk
    chunkCallback = new ApiCallBack()
    {
      @Override
      public void onResponse(Object response)
      {
        try
        {
          // Removing spaces lets both "code": 2600 and "code":2600 match the contains checks here
          // and in classifyResponse.
          String compact = response.toString().replace(" ", "");
          switch (classifyResponse(compact))
          {
            // Type 0 resends the same chunk after 2, 4, 6, 8 and 10 seconds; the sixth attempt
            // reports the reply as a failure.
            case 0:
              retryOrFail(response);
              break;
            case 1:
              // A reply containing "code":2600 is also type 1, because classifyResponse matches
              // the prefix "code":26.
              if (compact.contains("\"code\":2600"))
              {
                // more chunks to send
                if (++chunkIndex < chunkCount)
                {
                  updateProgress(chunkIndex);
                  sendChunk(false);
                  break;
                }
                updateProgress(chunkCount);
                sendSaveRequest();
                break;
              }
              // Any other success code skips the chunks not yet sent and saves at once.
              updateProgress(chunkCount);
              sendSaveRequest();
              break;
            case 2:
              // "code":44 is what doUpload returns on an IOException, so the caller gets the
              // generic failure JSON instead.
              failUpload(compact.contains("\"code\":44") ? failureResponse : response);
              break;
            case 3:
              // Type 3 restarts the whole item through the service, re-chunking the file under a
              // new file id.
              retryUpload();
              break;
            case 4:
              // Each code-110 reply lengthens the delay: the first waits 2 seconds, the fifteenth
              // and later 30.
              scheduleRetry(Math.min(++retryCount, 15));
              break;
            case 5:
              // Type 5 is an invalid photo; the callback hears the reply and processNext drops the
              // item from the queue without adding it to finishedObjects.
              if (callback != null)
                callback.onResponse(response);
              processNext();
              break;
            default:
              break;
          }
        }
        catch (Exception e)
        {
          // Any exception while handling a reply counts as a retriable failure, with the generic
          // failure JSON as the final answer.
          retryOrFail(failureResponse);
          e.printStackTrace();
          BugReport.logError(e);
        }
      }
    };
    progressBase = 0;
    uploadCounter = 0;
    progressMax = 0;
    stopped = false;
    // 3 MiB, 3145728 bytes.
    chunkSize = 3 * 1024 * 1024;
    formParams = new TreeMap<>();
    completedCount = 0;
    networkRetries = 0;
    chunkParams = new TreeMap<>();
    // True only when the runtime reports fewer than 2 processors.
    singleCore = Runtime.getRuntime().availableProcessors() < 2;
    // -1 means not measured yet; buildNotification resolves it once.
    largeIconSize = -1;
    notificationIntent = new Intent();
  }

  /** What a caller of uploadSignIn hears: progress in percent, then success or a failure message. */
  public interface SignInFileUploaderCallback
  {
    void onFailure(String message);

    /**
     * totalProgress is the percent computed by updateProgress, 0 to 100.
     */
    void onUploadProgress(int totalProgress);

    void onSuccess();
  }

  /** Uploads the sign-up photo and reports through the callback. */
  public static void uploadSignIn(File file, final SignInFileUploaderCallback callback)
  {
    // The wrapper is a MediaUploadApiCallback, so updateProgress forwards chunk progress to the
    // caller.
    enqueueFile(file, new MediaUploadApiCallback()
    {
      @Override
      public void onUploadProgress(int progress)
      {
        callback.onUploadProgress(progress);
      }

      @Override
      public void onResponse(Object response)
      {
        String json = String.valueOf(response);
        // Success only when the final reply classifies as type 1, for example one containing
        // "code":20; every other reply, including chunk-level failures, becomes a failure message.
        if (classifyResponse(json.replace(" ", "")) == 1)
        {
          callback.onSuccess();
        }
        else
        {
          callback.onFailure(FileUploader.failureMessage(json));
        }
      }
    });
  }

  /**
   * Progress is reported only when the callback is a MediaUploadApiCallback; otherwise it only
   * receives the final reply.
   */
  @SuppressWarnings("unused")
  public static void uploadFile(File file, ApiCallBack callback)
  {
    enqueueFile(file, callback);
  }

  /**
   * Enqueue a file for uploading. When finished, it will call the supplied callback.
   */
  private static synchronized void enqueueFile(File file, ApiCallBack callback)
  {
    // No request item or thumbnail, so startUpload falls back to a photo item and builds the
    // thumbnail from the file.
    enqueueMedia(file.getAbsolutePath(), callback, null, null);
  }

  /**
   * Add a media object to the queue to be uploaded.
   */
  static void enqueueMedia(String filePath, ApiCallBack callback,
                           UrlUploadRequestItem requestItem, byte[] thumbnailBytes)
  {
    // Seconds since the epoch, fixed at enqueue time and reused as auth_timestamp for every
    // request of this item, retries included.
    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
    final MediaPendingObject pendingObject = new MediaPendingObject(filePath, callback, requestItem,
                                                                    thumbnailBytes, timestamp);
    SignInFileUploader.pendingQueue.add(pendingObject);
    // While another item is in progress the new one waits in the queue until processNext reaches
    // it.
    if (!SignInFileUploader.uploading && SignInFileUploader.currentObject == null)
      SignInFileUploader.processNext();
  }

  /**
   * Resend the current chunk after a delay.
   */
  private static void scheduleRetry(int delaySeconds)
  {
    if (retryHandler == null)
      retryHandler = new Handler();
    if (retryRunnable == null)
    {
      retryRunnable = new Runnable()
      {
        @Override
        public void run()
        {
          SignInFileUploader.sendChunk(true);
        }
      };
    }
    // delaySeconds is doubled and turned into milliseconds: 3 gives 6000 ms.
    retryHandler.postDelayed(retryRunnable, delaySeconds * 2 * 1000);
  }

  static void finishCurrent()
  {
    if (finishedObjects == null)
      finishedObjects = new ArrayList<>();
    // Counted even when there is no current object.
    completedCount++;
    if (currentObject != null)
      finishedObjects.add(currentObject);
    // currentObject is cleared before calling processNext, so the head is removed here only once
    // and not again there.
    if (currentObject != null && !pendingQueue.isEmpty())
      pendingQueue.removeFirst();
    currentObject = null;
    processNext();
  }

  /**
   * Take the next queued media object and upload it.
   */
  static void processNext()
  {
    // Paths that end an item by calling processNext directly, such as a successful save or an
    // invalid photo, rely on this to drop the finished head.
    if (currentObject != null && !pendingQueue.isEmpty())
      pendingQueue.removeFirst();
    uploading = false;
    // Retry counters are per item and restart at 0 for the next one.
    networkRetries = 0;
    retryAttempts = 0;

    // The application context is fetched again after a previous drain set it to null.
    if (context == null)
      context = CloverApp.getInstance().appContext;
    if (pendingQueue != null && !pendingQueue.isEmpty())
    {
      // grab the next queued media
      currentObject = pendingQueue.getFirst();
      // The callback cannot travel in the Parcel, so the service picks it up from this static
      // field.
      SignInPhotoUploadService.callback = currentObject.callback;
      startUploadService(currentObject);
    }
    else
    {
      // shutdown the background upload service if nothing is left to do
      if (serviceIntent != null)
      {
        context.stopService(serviceIntent);
        currentObject = null;
        context = null;
      }
    }
  }

  private static void startUploadService(MediaPendingObject mediaPendingObject)
  {
    // The pending object travels as a Parcelable extra under the key that onStartCommand reads.
    serviceIntent = new Intent(context, SignInPhotoUploadService.class);
    serviceIntent.putExtra("pending object", mediaPendingObject);
    context.startService(serviceIntent);
  }

  // Get ready to send the next chunk of data
  private static void sendChunk(boolean isRetry)
  {
    // An empty file leaves chunkHashes empty, so get(0) throws and the catch below reports failure
    // and moves on.
    try
    {
      // create request with current chunk using known indices and lengths
      chunkParams.put("sha1_file", SignInFileUploader.chunkHashes.get(chunkIndex));
      chunkParams.put(requestItem.partHeader, chunkIndex);
      // A retry resends the same chunk, so its length is not added a second time.
      if (!isRetry)
        uploadedBytes += SignInFileUploader.chunks.get(chunkIndex).length;

      // Two chunks of 3145728 and 1000 bytes give totals 3145728 then 3146728; media sends end
      // positions 3145727 and 3146728, photo sends the totals.
      if (requestItem instanceof MediaUrlUploadRequestItem)
      {
        if (SignInFileUploader.chunkIndex < SignInFileUploader.chunkCount - 1)
          chunkParams.put("end_byte_position", uploadedBytes - 1);
        else
          chunkParams.put("end_byte_position", uploadedBytes);

        apiClient.sendRequest("/v2/media/upload_multipart_chunk", chunkParams,
                              SignInFileUploader.chunkCallback, timestamp);
      }
      else
      {
        chunkParams.put("end_byte_position", uploadedBytes);
        apiClient.sendRequest("/v2/photo/upload_multipart_chunk", chunkParams,
                              SignInFileUploader.chunkCallback, timestamp);
      }
    }
    catch (Exception e)
    {
      // Any error while building or sending a chunk ends the item with the generic failure JSON.
      final String response = failureResponse;

      if (SignInFileUploader.callback != null)
        SignInFileUploader.callback.onResponse(response);
      SignInFileUploader.finishCurrent();
    }
  }

  /**
   * Get the file ready to upload: split it into chunks and grab the hashes.
   */
  private static void prepareUpload(final File file)
  {
    chunkIndex = 0;
    // Milliseconds times ten with a point before the last four digits: 1234567 becomes "12345670"
    // and then "1234.5670".
    StringBuilder builder = new StringBuilder(Long.toString(System.currentTimeMillis() * 10));
    uniqueTimestamp = builder.insert(builder.length() - 4, '.').toString();
    // The file id is the user id and that timestamp joined by an underscore; every chunk and the
    // save request carry it.
    fileId = new StringBuilder().append(SessionHelper.getUserId()).append("_").append(
        SignInFileUploader.uniqueTimestamp).toString();
    uploadedBytes = -1;
    totalBytes = 0;
    SignInFileUploader.chunks.clear();
    SignInFileUploader.chunkHashes.clear();
    // trimToSize releases the array capacity held from a previous, larger file.
    SignInFileUploader.chunks.trimToSize();
    SignInFileUploader.chunkHashes.trimToSize();
    // This local hides the static chunkSize; the value comes from DeviceSettings and may be
    // replaced by the media size below.
    int chunkSize;
    try
    {
      chunkSize = DeviceSettings.getInstance().uploadChunkSize;
      SignInFileUploader.chunkParams.clear();
      SignInFileUploader.chunkParams.put("file_id", SignInFileUploader.fileId);

      if (requestItem instanceof MediaUrlUploadRequestItem)
      {
        SignInFileUploader.chunkParams.put("user_id_receiver",
                                        ((MediaUrlUploadRequestItem)requestItem).userIdReceiver);
        SignInFileUploader.chunkParams.put("media_type",
                                       ((MediaUrlUploadRequestItem)requestItem).mediaType);
        SignInFileUploader.chunkParams.put("feature",
                                       ((MediaUrlUploadRequestItem)requestItem).feature);
        // Takes effect whenever mixerId is null, whatever partName is.
        if (((MediaUrlUploadRequestItem)requestItem).mixerId == null ||
            (((MediaUrlUploadRequestItem)requestItem).mixerId == null && !"photo".equals(
                requestItem.partName)))
        {
          chunkSize = DeviceSettings.getInstance().mediaChunkSize;
        }
      }
      else
      {
        // validate the JPEG before uploading it
        if (singleCore)
        {
          // An invalid photo goes to chunkCallback as code 10001, which classifies as type 5, and
          // the file is never read.
          if (!(isValidJpeg(file.getAbsolutePath())))
          {
            if (chunkCallback != null)
            {
              CloverApp.getInstance();
              chunkCallback.onResponse(buildErrorResponse(10001, "Photo is invalid"));
            }
            return;
          }
        }
        else
        {
          // On several cores the check runs beside the upload; an invalid photo sets
          // cancelledResponse, stops new sends and cancels the running task, so the caller hears
          // code 10001 through onCancelled or sendRequest.
          final Thread thread = new Thread(new Runnable()
          {
            @Override
            public void run()
            {
              try
              {
                if (isValidJpeg(file.getAbsolutePath()))
                  return;
                CloverApp.getInstance();
                apiClient.cancelledResponse = buildErrorResponse(10001, "Photo is invalid");
                if (UploadApiBaseClient.active.get())
                  UploadApiBaseClient.active.set(false);
                if (UploadApiBaseClient.currentTask != null)
                  UploadApiBaseClient.currentTask.cancel(true);
              }
              catch (IOException e)
              {
                // A read error during the check is only printed; the upload goes on.
                e.printStackTrace();
              }
            }
          });
          thread.start();
        }
      }
      // read the file chunk by chunk
      final FileInputStream fileInputStream = new FileInputStream(file);
      // For a local file, available() gives the bytes left, which at this point is the whole
      // length.
      totalBytes = fileInputStream.available();
      int readSize = Math.min(chunkSize, totalBytes);
      byte[] nextChunk = new byte[readSize];
      int bytesRead = fileInputStream.read(nextChunk, 0, readSize);
      // Each chunk is hashed and cloned so that reusing the buffer cannot change stored chunks; a
      // 7 MiB file with 3 MiB chunks gives 3, 3 and 1 MiB.
      while (bytesRead > 0)
      {
        // save SHA-1 and byte array for each chunk
        SignInFileUploader.chunkHashes.add(toHex(
            sha1Digester().digest(nextChunk)));
        SignInFileUploader.chunks.add(nextChunk.clone());
        readSize = Math.min(chunkSize, fileInputStream.available());
        // A new buffer is needed only for a shorter last chunk; when nothing is left the
        // zero-length read returns 0 and ends the loop.
        if (readSize > 0 && readSize != chunkSize)
          nextChunk = new byte[readSize];
        bytesRead = fileInputStream.read(nextChunk, 0, readSize);
      }
      SignInFileUploader.chunkCount = SignInFileUploader.chunks.size();
      fileInputStream.close();
      uploadedBytes = 0;
      // The client takes the part header and name from the item, so performRequest can find the
      // chunk-index entry and name the file part.
      SignInFileUploader.apiClient.partContentType = SignInFileUploader.requestItem.partHeader;
      SignInFileUploader.apiClient.partFieldName = SignInFileUploader.requestItem.partName;
      SignInFileUploader.apiClient.fileSize = totalBytes;
      // Only chunk 0 is sent here; chunkCallback drives every later chunk.
      sendChunk(false);
    }
    catch (Exception e)
    {
      BugReport.logError(e);
      // A missing file or read error ends the item with the generic failure JSON.
      failUpload(failureResponse);
    }
  }

  /**
   * Verify that the JPEGs start with 0xFFD8 and end with 0xFFD9
   */
  private static boolean isValidJpeg(String filePath) throws IOException
  {
    RandomAccessFile randomAccessFile = null;
    try
    {
      randomAccessFile = new RandomAccessFile(filePath, "r");
      final long totalBytes = randomAccessFile.length();
      if (totalBytes < 10)
        return false;
      final byte[] firstBytes = new byte[2];
      randomAccessFile.readFully(firstBytes);
      randomAccessFile.seek(totalBytes - 2);
      final byte[] lastBytes = new byte[2];
      randomAccessFile.readFully(lastBytes);
      return firstBytes[0] == (byte) 0xFF && firstBytes[1] == (byte) 0xD8 && lastBytes[0] == (byte) 0xFF && lastBytes[1] == (byte) 0xD9;
    }
    finally
    {
      if (randomAccessFile != null)
        randomAccessFile.close();
    }
  }

  private static MessageDigest sha1Digester() throws NoSuchAlgorithmException
  {
    // The digest is cached; digest() resets it after each call, so it can be reused for every
    // chunk.
    if (sha1Digest == null)
      sha1Digest = MessageDigest.getInstance("SHA-1");
    return sha1Digest;
  }

  //converts bytes to hex
  private static String toHex(byte[] digest)
  {
    SignInFileUploader.hexBuilder.setLength(0);
    for (byte b : digest)
    {
      // Adding 0x100 always gives three hex digits and substring(1) keeps the zero-padded last
      // two: byte 0x0A gives "10a", then "0a".
      SignInFileUploader.hexBuilder.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
    }
    return SignInFileUploader.hexBuilder.toString();
  }

  // Overwrites the file three times (random bytes, then 0x01, then 0x00) and deletes it
  public static void shredFile(File file) throws IOException
  {
    if (file != null && file.exists())
    {
      // how big is it?
      long fileSize = file.length();
      // The buffer covers the whole file, so each pass takes one write and the loop runs once per
      // pass.
      byte[] buffer = new byte[(int)fileSize];

      Arrays.fill(buffer, (byte) 0);

      // the first pass writes random bytes
      Random random = new Random();
      random.nextBytes(buffer);
      boolean morePasses = true;

      byte fillValue = 0;
      int totalWritten = 0;
      int currentPass = 0;
      // A zero-length file skips the loop and is only deleted.
      while (totalWritten < fileSize && morePasses)
      {
        OutputStream outputStream;
        int bytesWritten = buffer.length;
        totalWritten += bytesWritten;
        // A new FileOutputStream truncates the file, so each pass rewrites it from the start.
        outputStream = new FileOutputStream(file);
        outputStream.write(buffer);
        outputStream.flush();
        outputStream.close();

        if (totalWritten >= fileSize)
        {
          // currentPass 0 and 1 allow another pass and 2 stops, giving three writes: random, then
          // all 1, then all 0.
          morePasses = currentPass++ < 2;
          if (morePasses)
          {
            // reset for the next pass with the alternate fill byte
            fillValue = (byte) Math.abs(fillValue - 1);
            Arrays.fill(buffer, fillValue);
            totalWritten = 0;
          }
        }
      }
      file.delete();
    }
  }

  /**
   * Produces {"status":{"code":...,"message":...}}; with code 10001 classifyResponse returns type
   * 5.
   */
  static String buildErrorResponse(int code, String message)
  {
    JSONObject json = new JSONObject();
    JSONObject status = new JSONObject();
    try
    {
      status.put("code", code);
      status.put("message", message);
      json.put("status", status);
    }
    catch (JSONException e)
    {
      BugReport.logError(e);
    }
    return json.toString();
  }

  // Save/finish a multipart upload
  static void sendSaveRequest()
  {
    // The thumbnail is decoded only to become the notification's large icon; without thumbnail
    // bytes the icon is left out.
    final Bitmap bitmap = thumbnailBytes == null ? null :
                    BitmapFactory.decodeByteArray(thumbnailBytes, 0, thumbnailBytes.length);

    formParams.clear();

    if (requestItem instanceof MediaUrlUploadRequestItem)
    {
      MediaUrlUploadRequestItem mediaFormItem = (MediaUrlUploadRequestItem) requestItem;
      formParams.put("user_id_receiver", mediaFormItem.userIdReceiver);

      if (mediaFormItem.conversationId != null)
        formParams.put("conversation_id", mediaFormItem.conversationId);
      if (mediaFormItem.mixerId != null)
        formParams.put("mixer_id", mediaFormItem.mixerId);
      formParams.put("tracking_id", uniqueTimestamp);
      formParams.put("feature", mediaFormItem.feature);

      // The thumbnail rides as an extra "thumb" part; performRequest appends it whenever
      // partFieldName is "thumb".
      if (thumbnailBytes != null)
      {
        formParams.put("width", mediaFormItem.width);
        formParams.put("height", mediaFormItem.height);
        // These client fields stay set after the save; startUpload resets the part name and header
        // for the next item.
        apiClient.partFieldName = "thumb";
        apiClient.partBytes = thumbnailBytes;
        apiClient.partContentType = "Content-Type: image/jpeg";
      }
      formParams.put("media_type", mediaFormItem.mediaType);
    }

    formParams.put("file_id", fileId);
    formParams.put("sha1_file", sha1Builder.toString());
    // The import flag is sent as 1 or 0.
    formParams.put("import", requestItem.importFlag ? 1 : 0);

    // set up the callback for when a complete file has been uploaded
    final ApiCallBack saveCallback = new ApiCallBack()
    {
      @Override
      public void onResponse(Object response)
      {
        try
        {
          switch (classifyResponse(response.toString().replace(" ",
                                                               "")))
          {
            // Success posts notification id 2916, shreds the uploaded file, tells the caller and
            // moves to the next item.
            case 1:
              final NotificationManager manager =
                  (NotificationManager) context.getSystemService(
                      Context.NOTIFICATION_SERVICE);
              final Notification notification = buildNotification(bitmap);
              notification.flags |= Notification.FLAG_AUTO_CANCEL;
              manager.notify(2916, notification);
              shredFile(SignInFileUploader.requestItem.file);

              if (callback != null)
                callback.onResponse(response);
              processNext();
              break;
            case 2:
              if (callback != null)
              {
                // Only a reply that is exactly the IOException marker string "code":44 is swapped
                // for the generic failure JSON.
                final Object failResponse =
                    response.equals("\"code\":44") ? failureResponse : response;
                callback.onResponse(failResponse);
              }
              finishCurrent();
              break;
            case 3:
              retryUpload();
              break;
            // Types 0, 4 and 5 end the item as a failure with the server's reply.
            default:
              failUpload(response);
              break;
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
          BugReport.logError(e);
          failUpload(SignInFileUploader.failureResponse);
        }
        finally
        {
          // Runs after every save reply, whatever its type.
          SignInFileUploader.progressBase = 0;
          SignInFileUploader.progressMax = 0;
        }
      }
    };

    if (requestItem instanceof MediaUrlUploadRequestItem)
      apiClient.sendRequest("/v2/media/save_multipart", formParams, saveCallback, timestamp);
    else
    {
      // Photo saves get is_welcome_steps added; performRequest turns it into the text "true".
      apiClient.sendRequest("/v2/photo/save_multipart", welcomeUserSignThree(formParams), saveCallback, timestamp);
    }
  }

  private static Map<String, Object> welcomeUserSignThree(Map<String, Object> formParams)
  {
    // Mutates and returns the same map.
    formParams.put("is_welcome_steps", Boolean.TRUE);
    return formParams;
  }

  static void retryUpload()
  {
    // restart the current upload if below the max number of network retries
    if (currentObject != null && ++SignInFileUploader.networkRetries < 6)
    {
      // A restart goes through the service, so startUpload and prepareUpload re-chunk the file
      // under a new file id.
      SignInFileUploader.startUploadService(SignInFileUploader.currentObject);
    }
    else // max number of retries reached, so declare the current upload a failure to keep marching
    {
      if (SignInFileUploader.callback != null)
        SignInFileUploader.callback.onResponse(SignInFileUploader.failureResponse);
      SignInFileUploader.finishCurrent();
    }
  }

  static void retryOrFail(Object response)
  {
    // Delays come from retryAttempts: 1, 2, 3, 4 and 5, that is 2 to 10 seconds; the sixth call
    // fails the item.
    if (++retryAttempts < 6)
    {
      scheduleRetry(retryAttempts);
    }
    else
    {
      if (callback != null)
        callback.onResponse(response);
      finishCurrent();
    }
  }

  static void failUpload(Object response)
  {
    if (callback != null)
      callback.onResponse(response);
    finishCurrent();
  }

  /**
   * Runs from the service's onStartCommand; the item's callback and enqueue timestamp become the
   * shared state every later request uses.
   */
  static void startUpload(MediaPendingObject pendingObject)
  {
    uploading = true;
    UrlUploadRequestItem requestItem = pendingObject.requestItem;
    callback = pendingObject.callback;
    timestamp = pendingObject.timestamp;
    UrlUploadRequestItem requestCopy;
    if (requestItem != null)
    {
      // A supplied item is used as given, including a media item.
      SignInFileUploader.requestItem = requestItem;
    }
    else if (SignInFileUploader.requestItem != null &&
             !(SignInFileUploader.requestItem instanceof MediaUrlUploadRequestItem))
    {
      // With no item supplied, a previous plain item is reused and reset to the photo part header
      // and name, keeping its import flag.
      requestCopy = SignInFileUploader.requestItem;
      final boolean importCopy = requestCopy.importFlag;
      SignInFileUploader.requestItem.partHeader = "Content-Type: image/jpeg";
      SignInFileUploader.requestItem.partName = "photo";
      SignInFileUploader.requestItem.importFlag = importCopy;
    }
    else
    {
      SignInFileUploader.requestItem = new UrlUploadRequestItem(
          "Content-Type: image/jpeg", "photo");
    }
    // Resetting the part fields also clears "thumb" left over from a previous media save.
    apiClient.partFieldName = SignInFileUploader.requestItem.partName;
    apiClient.partContentType = SignInFileUploader.requestItem.partHeader;

    File file = new File(pendingObject.filePath);
    if (file.exists())
    {
      // After a Parcel round trip a missing thumbnail arrives as an empty array, hence the length
      // check before building one from the file.
      thumbnailBytes = pendingObject.thumbnailBytes != null && pendingObject.thumbnailBytes.length > 0 ?
                       pendingObject.thumbnailBytes : UploadTools.toJpegBytes(file.getPath());
      SignInFileUploader.requestItem.file = file;
      retryCount = 0;
      if (apiClient != null)
        UploadApiBaseClient.active.set(true);
      SignInFileUploader.prepareUpload(file);
    }
    else
    {
      // A missing file is reported to the callback as a failure.
      failUpload(failureResponse);
    }
  }

  static Notification buildNotification(Bitmap bitmap)
  {
    // The large icon size is read once from the platform dimension; 128 pixels is used when no
    // context is set.
    if (largeIconSize == -1)
    {
      if (context != null)
        largeIconSize = context.getResources().getDimensionPixelSize(
            android.R.dimen.notification_large_icon_width);
      else
        largeIconSize = 128; // sensible defaults
    }
    final NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(
        R.drawable.clover_uploaded_icon).setColor(ContextCompat.getColor(context,
                                                                         R.color.cloverBlue)).setContentTitle(
        "Acme").setContentText("Your upload is complete!").setAutoCancel(
        true).setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, 0));
    if (bitmap != null)
    {
      // The thumbnail is stretched into a square of largeIconSize pixels.
      builder.setLargeIcon(Bitmap.createScaledBitmap(bitmap, largeIconSize, largeIconSize, false));
    }
    return builder.build();
  }

  // Result types: 0 retry later, 1 success, 2 failure, 3 restart upload, 4 delayed retry, 5 invalid photo
  static byte classifyResponse(String response)
  {
    byte type = 3;

    if (response.contains("\"code\":10001"))
    {
      // attempted upload of an invalid photo
      type = 5;
    }
    else if (response.contains("\"code\":4410"))
    {
      // 4410 keeps type 3, so retryUpload restarts, but the raised counter allows one more restart
      // before failing.
      if (networkRetries < 4)
        networkRetries = 4;
    }
    else if (response.contains("\"code\":21") || response.contains("\"code\":20") ||
             response.contains("\"code\":26"))
    {
      type = 1;
    }
    else if (response.contains("\"code\":90") || response.contains("\"code\":44") ||
             response.contains("\"code\":4314") || response.contains("\"code\":4315") ||
             response.contains("\"code\":4305") || response.contains("\"code\":4306") ||
             response.contains("\"code\":11002"))
    {
      type = 2;
    }
    else if (!response.contains("\"code\":50"))
    {
      type = (byte) (response.contains("\"code\":110") ? 4 : 0);
    }

    return type;
  }

  static void updateProgress(int progress)
  {
    // Only progress-aware callbacks are told; the others hear only final replies.
    if (SignInFileUploader.callback instanceof MediaUploadApiCallback)
    {
      int totalProgress = SignInFileUploader.progressMax > 0 ? SignInFileUploader.progressMax : 9999;
      // min(a, b) never exceeds a, so max is always progressBase + chunkCount.
      int max = Math.max(progressBase + chunkCount,
                         Math.min(progressBase + chunkCount, totalProgress));
      // With progressBase 0 and 4 chunks, progress 1 gives 100 / 4 = 25 and progress 4 gives 100.
      int roundedIndex = (int) (Math.min(progress + SignInFileUploader.progressBase, max) * 100.0f) / max;
      ((MediaUploadApiCallback) SignInFileUploader.callback).onUploadProgress(roundedIndex);
    }
  }

  /**
   * A single instance serves all requests: it keeps the part settings and reusable buffers and
   * runs each request as an UploadTask on one background thread, so requests run one after
   * another.
   */
  static class UploadApiBaseClient
  {
    /**
     * While false, sendRequest posts nothing and answers with cancelledResponse if one is set.
     */
    static AtomicBoolean active = new AtomicBoolean(true);
    /**
     * Delivered instead of a server reply once an invalid photo has cancelled the upload.
     */
    String cancelledResponse;
    public long fileSize;
    private final boolean sslEnabled = true;
    private final String userKey = "user";
    private final String httpMethod = "post";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Object> params = new TreeMap<>();
    private final StringBuilder signedParams = new StringBuilder();
    private final StringBuilder signatureBase = new StringBuilder();
    private final StringBuilder partBuilder = new StringBuilder();
    public String partFieldName = "photo";
    public String partContentType = "Content-Type: image/jpeg";
    public byte[] partBytes = null;
    private static byte[] boundaryStart;
    private static byte[] newlineBytes;
    private static byte[] boundaryEnd;
    private StringBuilder urlBuilder;
    private URL url;
    private String urlString;
    private String lastPath;
    private final StringBuilder responseBuilder = new StringBuilder();
    private final StringBuilder formBuilder = new StringBuilder();
    private static ConnectivityManager connectivityManager;
    static UploadTask currentTask;

    /**
     * Plain http only for the VM server, https for every other; the host and endpoint path follow.
     */
    private void buildUrl(String endpoint)
    {
      if (urlBuilder == null)
        urlBuilder = new StringBuilder();
      else
        urlBuilder.setLength(0);
      urlBuilder.append("http");
      if (Config.server != Config.Server.VM)
        urlBuilder.append('s');
      urlBuilder.append("://");
      urlBuilder.append(Config.host);
      urlBuilder.append(endpoint);
    }

    private UploadApiBaseClient()
    {
    }

    public final void sendRequest(String endpoint, Map<String, Object> params, ApiCallBack callback, String timestamp)
    {
      // The URL is rebuilt only when the endpoint path changes.
      if (lastPath == null || !lastPath.equals(endpoint))
      {
        lastPath = endpoint;
        buildUrl(endpoint);
      }
      boolean hasConnection = false;
      // The manager is cached from context on first use, so context must already be set.
      if (connectivityManager == null)
        connectivityManager = (ConnectivityManager) context.getSystemService(
            Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      BugReport.logDebug(urlBuilder.toString());
      // No active network, or one not connected, counts as offline.
      if (networkInfo != null)
      {
        hasConnection = networkInfo.isConnected();
      }
      // execute the request
      if (hasConnection)
      {
        if (active.get())
        {
          // The task gets urlBuilder itself, and doUpload reads its text when the task runs.
          currentTask = new UploadTask(callback, params, timestamp);
          currentTask.executeOnExecutor(executor, new StringBuilder[]{urlBuilder});
        }
        else
          if (cancelledResponse != null)
          callback.onResponse(cancelledResponse);
      }
      else
      {
        // Offline answers synchronously; setting retryAttempts to 6 makes a following retryOrFail
        // fail instead of scheduling a resend.
        retryAttempts = 6;
        callback.onResponse(failureResponse);
      }
    }

    /**
     * signatureBase and signedParams are appended to without clearing, so this cleanup at the end
     * of each request keeps them empty for the next.
     */
    private void clearBuffers()
    {
      params.clear();
      signatureBase.setLength(0);
      signedParams.setLength(0);
      partBuilder.setLength(0);
    }

    /**
     * endpoint is the full URL built by buildUrl; the return value is the reply body,
     * failureResponse with no user key, null with no pinned connection, or "" when no upload is
     * running.
     */
    private String performRequest(String endpoint, String httpMethod,
                                  String userKey, Map<String, Object> requestParams,
                                  String timestamp) throws IOException
    {
      // exit early if there is no user key
      String device = Keys.getDeviceId();
      String user = Keys.getUserKey();
      if (user == null)
        return failureResponse;

      // clear and populate params
      params.clear();
      params.put("auth_api", Keys.getApiKey());
      params.put("auth_authversion", "3.0");
      params.put("auth_timestamp", timestamp);
      // "User" falls through to add auth_device as well; UploadTask always passes "User".
      switch (userKey)
      {
        case "User":
          params.put("auth_user", user);
        case "Device":
          params.put("auth_device", device);
      }
      for (Map.Entry<String, Object> entry : requestParams.entrySet())
      {
        try
        {
          // Map values become JSON text and everything else String.valueOf, so every stored value
          // is a String, as the multipart loop below expects.
          String strValue = entry.getValue() instanceof Map ? new JSONObject(
              String.valueOf(entry.getValue())).toString() : String.valueOf(entry.getValue());
          params.put(entry.getKey(), strValue);
        }
        catch (Exception e)
        {
          BugReport.logError(e);
        }
      }
      signedParams.append(Keys.getSignaturePrefix());
      // The signed string is method, encoded URL, encoded sorted parameters and the encoded
      // prefix, device id and suffix, joined by '&'; encodeParams leaves the chunk-index entry
      // out.
      signatureBase.append(httpMethod);
      signatureBase.append('&');
      signatureBase.append(urlEncode(endpoint));
      signatureBase.append('&');
      signatureBase.append(urlEncode(encodeParams(params)));
      signedParams.append('&');
      signedParams.append(device);
      signedParams.append('&');
      signedParams.append(Keys.getSignatureSuffix());
      signatureBase.append('&');
      signatureBase.append(URLEncoder.encode(signedParams.toString(), "UTF-8"));

      String authSign;
      try
      {
        // sign the request with RSA
        if (CloverAPI.rsa == null)
          CloverAPI.rsa = new RSA(context);
        // The RSA signature is Base64-encoded and then URL-encoded into the signature header; a
        // signing error is logged and leaves authSign null.
        byte[] signature = CloverAPI.rsa.sign(
            signatureBase.toString().getBytes());
        authSign = URLEncoder.encode(Base64.encodeToString(signature, Base64.DEFAULT), "UTF-8");
      }
      catch (Exception e)
      {
        BugReport.logError(e);
        authSign = null;
      }

      String postBoundary = "0xKhTmLbOuNdArY-A81C33C8-6F80-46DC-8878-AB82C6C75726";

      try
      {
        if (urlBuilder == null || lastPath == null || !lastPath.equals(endpoint))
        {
          urlString = endpoint;
          url = new URL(urlString);
        }

        String status;
        final HttpsURLConnection connection = SSLPinningManager.openPinnedConnection(url);

        // A null reply later becomes code 11002 in onPostExecute, a type 2 failure.
        if (connection == null)
          return null;
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("api", Keys.getApiKey());
        connection.setRequestProperty("authversion", "3.0");
        connection.setRequestProperty("version", "2.8.0");
        connection.setRequestProperty("timestamp", timestamp);
        connection.setRequestProperty("signature", authSign);
        connection.setRequestProperty("Content-Type", "multipart/form-data; charset=utf-8; boundary=" + postBoundary);
        connection.setRequestProperty("X-File-Size", Long.toString(fileSize));
        // Connecting and reading each time out after 30 seconds.
        connection.setReadTimeout(30000);
        connection.setConnectTimeout(30000);
        // Same fall-through as above, so "User" sends both user and device headers.
        switch (userKey)
        {
          case "User":
            connection.setRequestProperty("user", user);
          case "Device":
            connection.setRequestProperty("device", device);
        }
        OutputStream outputStream = connection.getOutputStream();
        try
        {
          // Boundary byte arrays are built once and shared by all requests.
          if (boundaryStart == null)
            boundaryStart = ("--" + postBoundary + "\r\n").getBytes("UTF-8");
          if (newlineBytes == null)
            newlineBytes = "\r\n".getBytes("UTF-8");
          if (boundaryEnd == null)
            boundaryEnd = ("--" + postBoundary + "--\r\n").getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
          BugReport.logError(e);
          e.printStackTrace();
        }
        // add all the params as form data
        partBuilder.setLength(0);
        for (Map.Entry<String, Object> entry : params.entrySet())
        {
          // The auth_ values travel as headers, so they are left out of the body.
          if ("auth_api".equals(entry.getKey()) ||
              "auth_authversion".equals(entry.getKey()) ||
              "auth_timestamp".equals(entry.getKey()) || "auth_user".equals(entry.getKey()) ||
              "auth_device".equals(entry.getKey()))
            continue;
          // BEGIN form part
          if (partContentType.equals(entry.getKey()))
          {
            partBuilder.setLength(0);
            outputStream.write(boundaryStart);
            outputStream.write(partBuilder.append("Content-Disposition: form-data; name=\"").append(
                partFieldName).append(
                "\"; filename=\"").append(urlEncode("image.jpg")).append("\"\r\n").toString().getBytes(
                "UTF-8"));
            // content type for the current chunk
            partBuilder.setLength(0);
            outputStream.write(partBuilder.append(partContentType).append("\r\n\r\n").toString().getBytes(
                "UTF-8"));
            int chunkIndex = Integer.parseInt(entry.getValue().toString());
            outputStream.write(
                chunks.get(chunkIndex)); // write the chunk at the index stored in this param
            outputStream.write(newlineBytes);
          }
          else
          {
            // plain text fields
            partBuilder.setLength(0);
            outputStream.write(boundaryStart);
            outputStream.write(partBuilder.append(
                "Content-Disposition: form-data; name=\"").append(
                urlEncode(entry.getKey())).append(
                "\"\r\n\r\n").toString().getBytes("UTF-8"));
            // Every other field is a text part with URL-encoded name and value.
            outputStream.write(urlEncode(((String) entry.getValue())).getBytes("UTF-8"));
            outputStream.write(newlineBytes);
          }
        }
        // add JPEG if thumb exists
        if ("thumb".equals(partFieldName))
        {
          partBuilder.setLength(0);
          outputStream.write(boundaryStart);
          outputStream.write(partBuilder.append("Content-Disposition: form-data; name=\"").append(
              partFieldName).append(
              "\"; filename=\"").append(urlEncode("image2.jpg")).append("\"\r\n").toString().getBytes(
              "UTF-8"));
          partBuilder.setLength(0);
          outputStream.write(partBuilder.append(partContentType).append("\r\n\r\n").toString().getBytes(
              "UTF-8"));
          outputStream.write(partBytes);
          outputStream.write(newlineBytes);
        }
        partBuilder.setLength(0);
        // boundary for end of body
        outputStream.write(boundaryEnd);
        outputStream.flush();
        outputStream.close();
        LogHelper.traceThread();
        URLDecoder.decode(signatureBase.toString(), "UTF-8");
        LogHelper.traceThread();
        // Outside an upload the reply is not read and "" is returned, which classifyResponse maps
        // to type 0.
        if (uploading)
        {
          final int responseCode = connection.getResponseCode();
          connection.getResponseMessage();
          LogHelper.traceThread();
          BugReport.logDebug(" URL: " + urlBuilder.toString() + " Response status: " + responseCode);
          // For an error status getInputStream throws; doUpload turns that into a marker code.
          status = readResponse(connection.getInputStream());
        }
        else
        {
          status = "";
        }
        return status;
      }
      finally
      {
        clearBuffers();
      }
    }

    /**
     * Lines are joined without separators; a read error is logged and whatever was read so far is
     * returned, and both reader and stream are closed.
     */
    private String readResponse(InputStream iStream)
    {
      BufferedReader reader = null;
      responseBuilder.setLength(0);
      try
      {
        reader = new BufferedReader(new InputStreamReader(iStream));
        String line;
        while ((line = reader.readLine()) != null)
        {
          responseBuilder.append(line);
        }
      }
      catch (IOException e)
      {
        BugReport.logError(e);
        e.printStackTrace();
      }
      finally
      {
        try
        {
          if (reader != null)
            reader.close();
          if (iStream != null)
            iStream.close();
        }
        catch (IOException e)
        {
          BugReport.logError(e);
          e.printStackTrace();
        }
      }
      return responseBuilder.toString();
    }

    /**
     * URLEncoder output with '+' as %20, '~' left as is and '*' as %2A: "a b*~" becomes
     * "a%20b%2A~".
     */
    private static String urlEncode(String input)
    {
      try
      {
        return URLEncoder.encode(input, "UTF-8").replace("+", "%20").replace("%7E",
                                                                             "~").replace("*",
                                                                                          "%2A");
      }
      catch (UnsupportedEncodingException e)
      {
        BugReport.logError(e);
        throw new UnsupportedOperationException(e);
      }
    }

    /**
     * Joins key=value pairs with '&', both sides encoded; null keys or values, empty keys and the
     * chunk-index entry are left out.
     */
    private String encodeParams(Map<?, ?> params)
    {
      formBuilder.setLength(0);
      for (Map.Entry<?, ?> entry : params.entrySet())
      {
        // add delimiter (&) if encoding another param set
        if (formBuilder.length() > 0)
          formBuilder.append('&');
        // build string (k=v)
        Object key = entry.getKey();
        Object value = entry.getValue();
        boolean blocked = key != null && value != null && partContentType.equals(key.toString());
        if (key != null && value != null && !blocked)
        {
          String strKey = key.toString();
          if (!strKey.isEmpty())
            formBuilder.append(String.format("%s=%s", urlEncode(strKey), urlEncode(
                value.toString())));
        }
      }
      return formBuilder.toString();
    }

    /**
     * doInBackground runs on the executor thread; onPostExecute and onCancelled run on the main
     * thread and pass the result or cancelledResponse to the callback.
     */
    class UploadTask extends AsyncTask
    {
      private final String httpMethod = "POST";
      private final String ownerType = "User";
      private final Map<String, Object> params;
      private boolean finished = false;
      private final String timestamp;
      private int responseCode = -1;
      private ApiCallBack callback = null;

      @Override
      protected Object doInBackground(Object[] params)
      {
        return doUpload((StringBuilder[]) params);
      }

      @Override
      protected void onCancelled(Object result)
      {
        // After cancel(true) onPostExecute is not called, so this is where a cancelled request
        // answers with cancelledResponse.
        String strResult = (String) result;
        finished = false;
        final String failedResponse = cancelledResponse;
        if (cancelledResponse != null && null != callback && failedResponse != null)
        {
          finished = false;
          callback.onResponse(failedResponse);
        }
        super.onCancelled(strResult);
      }

      @Override
      protected void onPostExecute(Object result)
      {
        String strResult = (String) result;
        LogHelper.traceThread();
        BugReport.logDebug(strResult);
        // A null result, from a missing pinned connection, becomes a code-11002 error, which
        // classifyResponse treats as failure.
        if (strResult == null)
          strResult = buildErrorResponse(11002, "");
        // finished is set true by the constructor, so a normal run delivers its result exactly
        // once here.
        if (finished)
        {
          finished = false;
          if (callback != null && strResult != null)
          {
            callback.onResponse(strResult);
          }
        }
        else
        {
          if (cancelledResponse != null)
          {
            String failedResponse = cancelledResponse;
            finished = false;
            if (callback != null && failedResponse != null)
            {
              callback.onResponse(failedResponse);
            }
          }
        }
      }

      UploadTask(ApiCallBack apiCallBack, Map<String, Object> params,
                 String timestamp)
      {
        this.callback = apiCallBack;
        this.params = params;
        this.timestamp = timestamp;
        finished = true;
      }

      private String doUpload(StringBuilder... builders)
      {
        String response;
        try
        {
          // The URL text is read from the shared builder at run time.
          response = performRequest(builders[0].toString(), httpMethod, ownerType, params, timestamp);
        }
        catch (FileNotFoundException e)
        {
          BugReport.logError(e,
                             builders[0] == null ? "" :
                             builders[0].toString().concat("\t Response status: ").concat(
                                 Integer.toString(responseCode >= 0 ? responseCode : -1)));
          response = "\"code\":50";
        }
        catch (IOException e)
        {
          BugReport.logError(e,
                             builders[0] == null ? "" :
                             builders[0].toString().concat("\t Response status: ").concat(
                                 Integer.toString(responseCode >= 0 ? responseCode : -1)));
          e.printStackTrace();
          // "code":44 classifies as type 2, a failure.
          response = "\"code\":44";
        }
        return response;
      }
    }
  }

  static class UploadTools
  {
    private UploadTools()
    {
    }

    /**
     * Takes the smaller of the height and width ratios and returns the smallest power of two above
     * it: ratio 5 gives 1, 2, 4, 8 and so 8; ratio 0 gives 0.
     */
    private static byte calculateSampleSize(
        BitmapFactory.Options options, int targetWidth,
        int targetHeight)
    {
      byte sampleSize = (byte) (options.outHeight / targetHeight);
      if (options.outWidth / targetWidth < sampleSize)
        sampleSize = (byte) (options.outWidth / targetWidth);
      byte i = 0;
      if (sampleSize != 0)
      {
        for (i = 1; i <= sampleSize; i *= 2) ;
      }
      return i;
    }

    static byte[] toJpegBytes(String photoPath)
    {
      // thumbnail size relative to the screen width
      final int targetWidth = 192 * AssetsLoad.getDisplayMetrics2().widthPixels / 720;
      final int targetHeight = targetWidth;
      File file = new File(photoPath);

      byte[] thumbnail = null;
      BitmapFactory.Options bmOptions = new BitmapFactory.Options();
      // The first decode reads only the size; an unreadable image leaves -1 and the method returns
      // null.
      bmOptions.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
      if (bmOptions.outWidth != -1 && bmOptions.outHeight != -1)
      {
        bmOptions.inJustDecodeBounds = false;
        // Power-of-two sampling shrinks the bitmap only near the target; it is not scaled to it
        // exactly.
        bmOptions.inSampleSize = calculateSampleSize(bmOptions, targetWidth, targetHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, bmOptions);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The sampled bitmap is re-encoded as JPEG at quality 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        thumbnail = stream.toByteArray();
      }
      return thumbnail;
    }
  }

  /**
   * Starts with partHeader and partName null; startUpload uses a supplied item as given, so its
   * creator has to set them.
   */
  public static class MediaUrlUploadRequestItem extends UrlUploadRequestItem
  {
    public String userIdReceiver;
    public String mixerId;
    public String conversationId;
    public String mediaType;
    public String feature;
    public int width;
    public int height;

    protected MediaUrlUploadRequestItem()
    {
      super(null, null);
    }
  }

  /**
   * Queue entry that crosses to the service as a Parcelable; the callback is not written, so after
   * unparceling it is null until onStartCommand restores it.
   */
  public static class MediaPendingObject implements android.os.Parcelable
  {
    final UrlUploadRequestItem requestItem;
    final byte[] thumbnailBytes;
    final String filePath;
    final String timestamp;
    ApiCallBack callback;

    public MediaPendingObject(String filePath, ApiCallBack callback,
                              UrlUploadRequestItem requestItem, byte[] thumbnailBytes,
                              String timestamp)
    {
      this.filePath = filePath;
      this.callback = callback;
      this.requestItem = requestItem;
      this.timestamp = timestamp;
      this.thumbnailBytes = thumbnailBytes;
    }

    public MediaPendingObject(Parcel parcel)
    {
      requestItem = (UrlUploadRequestItem) parcel.readSerializable();
      filePath = parcel.readString();
      timestamp = parcel.readString();
      // The length is written before the bytes because readByteArray needs an array of exactly the
      // written size.
      int thumbLength = parcel.readInt();
      thumbnailBytes = new byte[thumbLength];
      parcel.readByteArray(thumbnailBytes);
    }

    @Override
    public int describeContents()
    {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeSerializable(requestItem);
      dest.writeString(filePath);
      dest.writeString(timestamp);
      if (thumbnailBytes != null)
      {
        dest.writeInt(thumbnailBytes.length);
        dest.writeByteArray(thumbnailBytes);
      }
      else
      {
        // A missing thumbnail is written as length 0, so it reads back as an empty array, not
        // null.
        dest.writeInt(0);
        dest.writeByteArray(new byte[0]);
      }
    }

    public static final Parcelable.Creator<MediaPendingObject> CREATOR = new Parcelable.Creator<MediaPendingObject>()
    {
      @Override
      public MediaPendingObject createFromParcel(final Parcel parcel)
      {
        return new MediaPendingObject(parcel);
      }

      @Override
      public MediaPendingObject[] newArray(int size)
      {
        return new MediaPendingObject[size];
      }
    };
  }

  /**
   * onStartCommand reattaches the static callback and calls startUpload; onBind returns a binder
   * with no methods of its own.
   */
  public static class SignInPhotoUploadService extends Service
  {
    @Override
    @Nullable
    public IBinder onBind(Intent intent)
    {
      return binder;
    }

    public class LocalBinder extends Binder
    {
    }

    private static ApiCallBack callback;
    private final IBinder binder = new LocalBinder();
    private static int serviceId = 2918;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
      // The intent has to carry the extra under "pending object", as startUploadService puts it.
      MediaPendingObject pendingObject = intent.getParcelableExtra("pending object");
      pendingObject.callback = callback;
      SignInFileUploader.startUpload(pendingObject);

      // START_NOT_STICKY keeps the system from restarting the service with a null intent after it
      // is killed.
      return START_NOT_STICKY;
    }
  }

  /**
   * Incremented by finishCurrent; the static block sets it to 0.
   */
  private static int completedCount;
}
