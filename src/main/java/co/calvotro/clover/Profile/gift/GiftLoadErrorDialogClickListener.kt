/*
 * Any button on the gift load error dialog dismisses it, resets the gift state and closes
 * GiftActivity.
 */
package co.calvotro.clover.Profile.gift

import android.content.DialogInterface

internal class GiftLoadErrorDialogClickListener(
    private val giftActivity: GiftActivity
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        dialog?.dismiss()
        giftActivity.resetGiftState()
        giftActivity.finish()
    }
}
