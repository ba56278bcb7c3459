/*
 * Dismisses the boost-consume error dialog when it is clicked and opens ProfilePhotoActivity as a
 * single-top activity for a result with request code 501.
 */
package co.calvotro.clover.Purchase.view

import android.content.DialogInterface
import android.content.Intent

import co.calvotro.clover.Profile.view.ProfilePhotoActivity

class ConsumeProfileBoostErrorDialogListener(private val activity: ProfileBoostActivity)
    : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // The safe call skips dismissal when no dialog is passed, but the activity still launches.
        dialogInterface?.dismiss()

        val intent = Intent(ProfileBoostActivity.getContextOf(activity),
                ProfilePhotoActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivityForResult(intent, 501)
    }
}
