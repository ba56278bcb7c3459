package co.calvotro.clover.Live

import android.content.DialogInterface

/**
 * OK of the ban confirmation opened from the banner menu: closes the dialog and bans the user.
 */
class BanConfirmListener(private val fragment: LiveStreamBannerMenuFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The dialog closes before the ban is made.
        dialog?.dismiss()
        LiveStreamBannerMenuFragment.banUser(fragment)
    }
}
