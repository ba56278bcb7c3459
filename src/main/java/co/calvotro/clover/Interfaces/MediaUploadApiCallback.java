package co.calvotro.clover.Interfaces;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds upload progress reporting to the plain response callback. Callbacks written in the
 * media-url form (request success or error, upload error) get the response read for them.
 */
public interface MediaUploadApiCallback extends ApiCallBack {
    default void onUploadProgress(int progress) {
    }

    /** Reads the upload's response and hands it to the media-url methods. */
    @Override
    default void onResponse(Object response) {
        String text = String.valueOf(response);
        try {
            JSONObject json = new JSONObject(text);
            JSONObject status = json.optJSONObject("status");
            int code = status != null ? status.optInt("code", 9000) : 9000;
            if (code == 2000 || code == 2100 || code == 2101) {
                mediaUrlPathRequestSuccess(String.valueOf(code), json.optString("upload_url"),
                        json.optString("media_url"), json.optString("file_path"));
            } else {
                mediaUrlPathRequestError(text, code, status != null ? status.optString("message") : "", status != null);
            }
        } catch (JSONException e) {
            mediaUrlPathUploadError(0, text);
        }
    }

    default void mediaUrlPathRequestSuccess(String status, String uploadUrl, String mediaUrl, String filePath) {
    }

    default void mediaUrlPathRequestError(String result, int resultCode, String message, boolean isExactMessage) {
    }

    default void mediaUrlPathUploadError(int progress, String result) {
    }
}
