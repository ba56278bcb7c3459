/*
 * Clickable text span that opens ProfileActivity when tapped.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View

import co.calvotro.clover.Profile.view.ProfileActivity

class ProfileClickSpan(
        private val view: View) : ClickableSpan() {

    /**
     * Starts the activity from the stored view's context, not from the tapped widget.
     */
    override fun onClick(widget: View) {
        val intent = Intent(view.context, ProfileActivity::class.java)
        view.context.startActivity(intent)
    }
}
