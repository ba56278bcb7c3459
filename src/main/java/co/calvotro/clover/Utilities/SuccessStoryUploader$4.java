/*
 * Handles the server's reply to the save request that ends an upload, which
 * SuccessStoryUploader.saveUpload sends along with the decoded thumbnail. A pending cancel takes
 * priority over the reply: the caller gets a JSON status with code 123456, the caller callback is
 * dropped and the queue advances. Otherwise classifyResponse picks the path. Success posts a
 * notification and delivers the reply, category 2 delivers it, and category 3 restarts the whole
 * upload. Any other category fails the upload. Afterwards, whatever the outcome, the shared
 * progress offset and maximum are set back to zero.
 */
package co.calvotro.clover.Utilities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import co.calvotro.clover.Interfaces.ApiCallBack;

import org.json.JSONObject;

final class SuccessStoryUploader$4 implements ApiCallBack {
    /**
     * Decoded thumbnail used as the notification's large icon; null when no thumbnail bytes exist.
     */
    final Bitmap thumbnail;

    SuccessStoryUploader$4(Bitmap bitmap) {
        this.thumbnail = bitmap;
    }

    @Override
    public void onResponse(Object response) {
        try {
            if(SuccessStoryUploader.cancelled) {
                if(SuccessStoryUploader.callback != null) {
                    JSONObject status = new JSONObject();
                    status.put("code", 123456);
                    status.put("message", "You have cancelled submitting success story.");
                    JSONObject cancelResponse = new JSONObject();
                    cancelResponse.put("status", status);
                    SuccessStoryUploader.callback.onResponse(cancelResponse.toString());
                    // Cleared so that no later reply reaches the cancelled caller.
                    SuccessStoryUploader.callback = null;
                }
                SuccessStoryUploader.uploading = false;
                SuccessStoryUploader.cancelled = false;
                SuccessStoryUploader.finishCurrent();
                SuccessStoryUploader.processNext();
            } else {
                // Category 0 (chunk retry) and 4 (backoff) report the failure and move on.
                switch(SuccessStoryUploader.classifyResponse(response.toString().replace(" ", ""))) {
                    case 1:
                        if (SuccessStoryUploader.context != null) {
                            NotificationManager notificationManager = (NotificationManager) SuccessStoryUploader.context.getSystemService(Context.NOTIFICATION_SERVICE);
                            Notification notification = SuccessStoryUploader.buildCompletionNotification(thumbnail);
                            notification.flags |= Notification.FLAG_AUTO_CANCEL;
                            // Id 2936 is constant, so each new completion notice replaces the
                            // previous one.
                            notificationManager.notify(2936, notification);
                        }
                        SuccessStoryUploader.deliverResponse(response);
                        SuccessStoryUploader.processNext();
                        break;
                    case 2:
                        // The caller is told and the queue moves on to the next upload.
                        SuccessStoryUploader.deliverResponse(response.equals("\"code\":44") ? SuccessStoryUploader.networkErrorResponse : response);
                        SuccessStoryUploader.processNext();
                        break;
                    case 3:
                        SuccessStoryUploader.restartUpload();
                        break;
                    default:
                        SuccessStoryUploader.failUpload(response);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.logError(e);

            SuccessStoryUploader.failUpload(SuccessStoryUploader.networkErrorResponse);
        } finally {
            // Runs even after an exception, so the next upload's progress starts from a zero
            // offset.
            SuccessStoryUploader.progressOffset = 0;
            SuccessStoryUploader.progressMax = 0;
        }
    }
}
