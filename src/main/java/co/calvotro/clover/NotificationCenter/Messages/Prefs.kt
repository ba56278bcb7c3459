package co.calvotro.clover.NotificationCenter.Messages

import co.calvotro.clover.Profile.SessionHelper

/** The stored session as the conversation screens read it. */
object Prefs {

    /** The signed-in user, or null while no session is stored. */
    @JvmStatic
    fun getUser(): User? = if (SessionHelper.isLoggedIn()) User(SessionHelper.getUserName()) else null

    /**
     * Holds only the name; each getUser call builds a new User.
     */
    class User(private val username: String?) {
        fun getUsername(): String? = username
    }
}
