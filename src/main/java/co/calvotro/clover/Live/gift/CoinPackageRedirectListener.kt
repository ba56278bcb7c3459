package co.calvotro.clover.Live.gift

import android.content.DialogInterface

/**
 * OK of the dialog shown when a coin package can no longer be bought as it stands: closes the dialog and
 * redraws the coin packages, so the viewer picks one again.
 */
class CoinPackageRedirectListener(private val fragment: LiveStreamBattleGiftFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // The dialog can outlive the panel; a detached panel is not redrawn.
        if (fragment.isAdded) {
            fragment.refreshAdapter()
        }
    }
}
