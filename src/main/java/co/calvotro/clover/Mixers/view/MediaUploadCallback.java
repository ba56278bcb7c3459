/*
 * Handles the server's reply to a media upload made from MixerDetailActivity. A non-null reply
 * hides the progress overlay, is parsed as JSON, and its status.code string is mapped to an index
 * by a two-step switch; the index then picks the action. Code "2000" reloads the comments, seven
 * other known codes end with nothing shown, a run of known error codes shows the server's own
 * message in an OK dialog, and any other code goes to an error dialog with the numeric code and
 * message. Exceptions are sent to BugReport rather than thrown to the caller.
 */
package co.calvotro.clover.Mixers.view;

import androidx.core.content.ContextCompat;
import android.view.View;

import co.calvotro.clover.Interfaces.MediaUploadApiCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverApp;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import java.io.File;

import org.json.JSONObject;

class MediaUploadCallback implements MediaUploadApiCallback {
   /**
    * Activity whose views and comment loading this callback drives; its isFinishing state decides
    * whether any dialog appears.
    */
   final MixerDetailActivity activity;

   MediaUploadCallback(MixerDetailActivity activity) {
      this.activity = activity;
   }

   /**
    * Progress updates change nothing on screen; only the final reply does.
    */
   @Override
   public final void onUploadProgress(int progress) {
   }

   @Override
   public void onResponse(Object response) {
      // One outer try covers parsing: a body that isn't JSON, or lacks a status object or code,
      // throws from the JSONObject getters and lands in the last catch, which reports it and shows
      // nothing.
      try {
         // A null reply leaves the progress overlay as it was.
         if(response != null) {
            // The overlay's background is set to white before it is hidden, so it is white the
            // next time it becomes visible.
            this.activity.progressLayout.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.white));
            this.activity.progressLayout.setVisibility(View.GONE);
            JSONObject val = new JSONObject(response.toString());
            // getJSONObject and getString are strict, unlike the opt calls further down, so a
            // missing status object or code aborts here before any branch runs.
            String status = val.getJSONObject("status").getString("code");
            // Stays -1 when no case matches, which routes to the default branch of the second
            // switch.
            byte statusIndex = -1;
            // The hashCode switch narrows to one candidate and equals confirms it, so another
            // string that shares a hash keeps -1. Example: "2601" passes its equals check and
            // gives index 2, while an unlisted code such as "5000" leaves -1.
            switch(status.hashCode()) {
            // Indexes are not in code order: "2100" gives 3 while "2600" and "2601" give 1 and 2,
            // and "4315" gives 10 ahead of "4314" with 11. What matters below is only which range
            // an index falls in.
            case 1537214:
               if(status.equals("2000")) {
                  statusIndex = 0;
               }
               break;
            case 1538175:
               if(status.equals("2100")) {
                  statusIndex = 3;
               }
               break;
            case 1542980:
               if(status.equals("2600")) {
                  statusIndex = 1;
               }
               break;
            case 1542981:
               if(status.equals("2601")) {
                  statusIndex = 2;
               }
               break;
            case 1599684:
               if(status.equals("4305")) {
                  statusIndex = 8;
               }
               break;
            case 1599685:
               if(status.equals("4306")) {
                  statusIndex = 9;
               }
               break;
            case 1599714:
               if(status.equals("4314")) {
                  statusIndex = 11;
               }
               break;
            case 1599715:
               if(status.equals("4315")) {
                  statusIndex = 10;
               }
               break;
            case 1600640:
               if(status.equals("4400")) {
                  statusIndex = 4;
               }
               break;
            case 1600645:
               if(status.equals("4405")) {
                  statusIndex = 5;
               }
               break;
            case 1600671:
               if(status.equals("4410")) {
                  statusIndex = 6;
               }
               break;
            case 1600678:
               if(status.equals("4417")) {
                  statusIndex = 7;
               }
               break;
            case 1745751:
               if(status.equals("9000")) {
                  statusIndex = 12;
               }
               break;
            case 1745752:
               if(status.equals("9001")) {
                  statusIndex = 13;
               }
               break;
            case 1745753:
               if(status.equals("9002")) {
                  statusIndex = 14;
               }
               break;
            case 1745754:
               if(status.equals("9003")) {
                  statusIndex = 15;
               }
               break;
            case 1745755:
               if(status.equals("9004")) {
                  statusIndex = 16;
               }
               break;
            case 1745756:
               if(status.equals("9005")) {
                  statusIndex = 17;
               }
               break;
            case 1745757:
               if(status.equals("9006")) {
                  statusIndex = 18;
               }
               break;
            case 1745758:
               if(status.equals("9007")) {
                  statusIndex = 19;
               }
               break;
            case 1745759:
               if(status.equals("9008")) {
                  statusIndex = 20;
               }
               break;
            case 1745760:
               if(status.equals("9009")) {
                  statusIndex = 21;
               }
               break;
            case 1745782:
               if(status.equals("9010")) {
                  statusIndex = 22;
               }
               break;
            case 1745783:
               if(status.equals("9011")) {
                  statusIndex = 23;
               }
               break;
            case 1745784:
               if(status.equals("9012")) {
                  statusIndex = 24;
               }
               break;
            case 1745785:
               if(status.equals("9013")) {
                  statusIndex = 25;
               }
               break;
            case 1745786:
               if(status.equals("9014")) {
                  statusIndex = 26;
               }
               break;
            case 1745787:
               if(status.equals("9015")) {
                  statusIndex = 27;
               }
               break;
            case 1745788:
               if(status.equals("9016")) {
                  statusIndex = 28;
               }
               break;
            case 1745789:
               if(status.equals("9017")) {
                  statusIndex = 29;
               }
               break;
            case 1745790:
               if(status.equals("9018")) {
                  statusIndex = 30;
               }
               break;
            case 1745791:
               if(status.equals("9019")) {
                  statusIndex = 31;
               }
               break;
            // The only five-character code, "10011", maps to 32, the highest index handled below.
            case 46730193:
               if(status.equals("10011")) {
                  statusIndex = 32;
               }
            }

            // Holder for the exception caught in each dialog case.
            Exception ex;
            // Index 0 reloads comments, 1 to 7 return with nothing shown, 8 to 32 show the status
            // message in a dialog, and -1 falls to the default error dialog.
            switch(statusIndex) {
            case 0:
               // The path is built in the application context's cache directory, not the
               // activity's.
               File message = new File(CloverApp.getInstance().appContext.getCacheDir(), "mixer_media_file");
               // deleteOnExit only schedules removal for when the VM exits, so the file stays on
               // disk for the rest of the process.
               message.deleteOnExit();
               // Reloading comments is the only effect of success; the overlay was already hidden
               // above.
               this.activity.loadComments();
               return;
            // Index 1, from "2600"; this case and indexes 2 to 7 end handling with the overlay
            // hidden and no dialog.
            case 1:
               return;
            // Index 2, from "2601".
            case 2:
               return;
            // Index 3, from "2100".
            case 3:
               return;
            // Index 4, from "4400".
            case 4:
               return;
            // Index 5, from "4405".
            case 5:
               return;
            // Index 6, from "4410".
            case 6:
               return;
            // Index 7, from "4417", the last of the cases that show nothing.
            case 7:
               return;
            // Index 8, from "4305", is the first message-dialog case; every case from 8 to 32 has
            // this same body.
            case 8:
               // The finishing check keeps the dialog off an activity that is closing.
               if(!this.activity.isFinishing()) {
                  try {
                     // status was already read strictly above, so it is present here; optString
                     // keeps a missing message key from throwing.
                     String statusMessage = val.optJSONObject("status").optString("message");
                     // No title, a single OK button coloured text_blue and no button callbacks are
                     // passed to GlobalDialogs.showDialog.
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     // A failure while building or showing the dialog is printed and reported, and
                     // the method still returns normally.
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 9, from "4306"; same dialog path as index 8.
            case 9:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 10, from "4315"; same dialog path as index 8.
            case 10:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 11, from "4314"; same dialog path as index 8.
            case 11:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 12, from "9000", starts the run where codes "9000" to "9019" map in order to
            // indexes 12 to 31, each showing the status message dialog.
            case 12:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 13, from "9001".
            case 13:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 14, from "9002".
            case 14:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 15, from "9003".
            case 15:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 16, from "9004".
            case 16:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 17, from "9005".
            case 17:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 18, from "9006".
            case 18:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 19, from "9007".
            case 19:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 20, from "9008".
            case 20:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 21, from "9009".
            case 21:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 22, from "9010".
            case 22:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 23, from "9011".
            case 23:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 24, from "9012".
            case 24:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 25, from "9013".
            case 25:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 26, from "9014".
            case 26:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 27, from "9015".
            case 27:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 28, from "9016".
            case 28:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 29, from "9017".
            case 29:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 30, from "9018".
            case 30:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 31, from "9019", the end of the 9000 run.
            case 31:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index 32, from "10011", the last message-dialog case.
            case 32:
               if(!this.activity.isFinishing()) {
                  try {
                     String statusMessage = val.optJSONObject("status").optString("message");
                     GlobalDialogs.getInstance().showDialog(this.activity, null, statusMessage, "OK", R.color.text_blue, null, null, 0, null, null, true);
                  } catch (Exception e) {
                     ex = e;
                     ex.printStackTrace();
                     BugReport.report(ex);
                  }
               }
               return;
            // Index -1: any code with no case above, for example "5000", comes here.
            default:
               // On a finishing activity an unknown code is dropped without any dialog.
               if(this.activity.isFinishing()) {
                  return;
               }

               try {
                  JSONObject statusObject = val.optJSONObject("status");
                  // optInt turns the code string into a number for the error dialog, so "5000"
                  // passes 5000; a non-numeric code gives 0.
                  int code = statusObject.optInt("code");
                  String statusMessage = statusObject.optString("message");
                  // This is the customviews GlobalDialogs, a different class from the
                  // Utilities.GlobalSettings one used by the known-code cases; the full name is
                  // needed because the simple name is already imported.
                  co.calvotro.clover.customviews.GlobalDialogs.getInstance().showErrorDialog(this.activity, code, statusMessage, true);
                  return;
               } catch (Exception e) {
                  e.printStackTrace();
                  BugReport.report(e);
                  return;
               }
            }
         }
      } catch (Exception e) {
         // Parse and lookup failures are reported without printing, and nothing is shown to the
         // user.
         BugReport.report(e);
      }

   }
}
