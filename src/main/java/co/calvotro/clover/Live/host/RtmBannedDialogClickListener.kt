/*
 * On a click, dismisses the dialog (skipped when it is null) and finishes the fragment's activity.
 */
package co.calvotro.clover.Live.host

import android.content.DialogInterface

internal class RtmBannedDialogClickListener(private val mFragment: LiveStreamHostFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        mFragment.finishActivity()
    }
}
