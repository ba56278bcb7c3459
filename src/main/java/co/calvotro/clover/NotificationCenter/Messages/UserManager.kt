package co.calvotro.clover.NotificationCenter.Messages

import co.calvotro.clover.Profile.SessionHelper

/** Names of the users a conversation is seen by. */
object UserManager {

    /** The signed-in user's name when the viewer is that user, else the viewer id itself. */
    @JvmStatic
    fun getUsernameForViewerID(viewerId: String): String {
        val user = Prefs.getUser()
        // The name is used only while a session is stored and the viewer is the signed-in user.
        if (user != null && viewerId == SessionHelper.getUserId()) {
            // A stored session without a name falls back to the id.
            return user.getUsername() ?: viewerId
        }
        return viewerId
    }
}
