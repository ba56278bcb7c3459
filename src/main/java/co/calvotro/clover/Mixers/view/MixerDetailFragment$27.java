/*
 * Handles the server reply after a media upload from the mixer detail screen. The reply text is
 * parsed as JSON, and its status code string is first mapped to a group number. The second switch
 * then acts on that group: reload the comments, do nothing, hide the progress view, or show the
 * server message in a dialog. Failures while parsing or acting are caught and sent to BugReport,
 * so the callback does not throw. Upload progress is ignored.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Context;

import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import java.io.File;

import org.json.JSONObject;

class MixerDetailFragment$27 implements MediaUploadApiCallback {
    /**
     * Owning fragment whose progress view, comment loading and activity are used.
     */
    final MixerDetailFragment fragment;

    /**
     * Progress updates are ignored, so the progress view only changes when a response arrives.
     */
    public final void onProgress(int progress) {
    }

    MixerDetailFragment$27(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object response) {
        try {
            // A null response does nothing, which leaves the progress view as it was.
            if (response != null) {
                // Parsing the text and reading status.code can throw JSONException, for example
                // when the status object is missing. That lands in the outer catch and is only
                // reported.
                JSONObject obj = new JSONObject(response.toString());
                int hashCode;
                // Map the status code to the group of codes handled alike below
                switch (obj.getJSONObject("status").getString("code")) {
                    // Codes are matched as exact strings, so any text not listed falls to the
                    // default of -1.
                    case "2000":
                        hashCode = 0;
                        break;
                    case "2100":
                        hashCode = 3;
                        break;
                    case "2600":
                        hashCode = 1;
                        break;
                    case "2601":
                        hashCode = 2;
                        break;
                    case "4305":
                        hashCode = 8;
                        break;
                    case "4306":
                        hashCode = 9;
                        break;
                    case "4314":
                        hashCode = 11;
                        break;
                    case "4315":
                        hashCode = 10;
                        break;
                    case "4400":
                        hashCode = 4;
                        break;
                    case "4405":
                        hashCode = 5;
                        break;
                    case "4410":
                        hashCode = 6;
                        break;
                    case "4417":
                        hashCode = 7;
                        break;
                    case "9000":
                        hashCode = 12;
                        break;
                    case "9001":
                        hashCode = 13;
                        break;
                    case "9002":
                        hashCode = 14;
                        break;
                    case "9003":
                        hashCode = 15;
                        break;
                    case "9004":
                        hashCode = 16;
                        break;
                    case "9005":
                        hashCode = 17;
                        break;
                    case "9006":
                        hashCode = 18;
                        break;
                    case "9007":
                        hashCode = 19;
                        break;
                    case "9008":
                        hashCode = 20;
                        break;
                    case "9009":
                        hashCode = 21;
                        break;
                    case "9010":
                        hashCode = 22;
                        break;
                    case "9011":
                        hashCode = 23;
                        break;
                    case "9012":
                        hashCode = 24;
                        break;
                    case "9013":
                        hashCode = 25;
                        break;
                    case "9014":
                        hashCode = 26;
                        break;
                    case "9015":
                        hashCode = 27;
                        break;
                    case "9016":
                        hashCode = 28;
                        break;
                    case "9017":
                        hashCode = 29;
                        break;
                    case "9018":
                        hashCode = 30;
                        break;
                    case "9019":
                        hashCode = 31;
                        break;
                    case "10011":
                        hashCode = 32;
                        break;
                    // An unlisted code becomes -1 and is handled by the default branch of the next
                    // switch.
                    default:
                        hashCode = -1;
                        break;
                }
                switch (hashCode) {
                    // Group 0 (code 2000) hides the progress view, marks mixer_media_file in the
                    // cache directory for deletion when the VM exits, and reloads the comments.
                    case 0:
                        this.fragment.progressView.setVisibility(8);
                        new File(CloverApp.getInstance().context.getCacheDir(), "mixer_media_file").deleteOnExit();
                        this.fragment.loadComments();
                        return;
                    // Codes 2600, 2601 and 2100 return without touching any view.
                    case 1:
                    case 2:
                    case 3:
                        return;
                    // Codes 4400, 4405, 4410 and 4417 only hide the progress view, with no
                    // message.
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        this.fragment.progressView.setVisibility(8);
                        return;
                    // Codes 4305, 4306, 4314, 4315, 9000 through 9019 and 10011 show the server's
                    // status message in a plain OK dialog.
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                        // When the fragment is detached the reply is dropped, and the progress
                        // view is not hidden.
                        if (this.fragment.isAdded()) {
                            // Dialog failures are printed and reported here instead of reaching
                            // the outer catch.
                            try {
                                this.fragment.progressView.setVisibility(8);
                                String errorMessage = obj.optJSONObject("status").optString("message");
                                GlobalDialogs.getInstance().showDialog(this.fragment.activity, null, errorMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                BugReport.report(e);
                                return;
                            }
                        }
                        return;
                    default:
                        // Unlisted codes are read again as an int with optInt, which gives 0 for a
                        // non-numeric code; that 0 then goes through the checks below.
                        if (this.fragment.isAdded()) {
                            try {
                                this.fragment.progressView.setVisibility(8);
                                JSONObject status = obj.optJSONObject("status");
                                int errorCode = status.optInt("code");
                                String errorMessage = status.optString("message");
                                GlobalDialogs dialogs = GlobalDialogs.getInstance();
                                Context context = this.fragment.activity;
                                // Codes 1000 and 1001 end silently once the progress view is
                                // hidden.
                                if (errorCode != 1000 && errorCode != 1001) {
                                    // For any other code, handleErrorCode is tried first; the
                                    // dialog with the server message appears only when it returns
                                    // false.
                                    if (!dialogs.handleErrorCode(context, errorCode)) {
                                        dialogs.showDialog(context, null, errorMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                BugReport.report(e2);
                                return;
                            }
                        }
                        return;
                }
            }
        } catch (Exception e3) {
            // Outer failures are reported without a printed stack trace, and the progress view is
            // left unchanged.
            BugReport.report(e3);
        }
    }
}
