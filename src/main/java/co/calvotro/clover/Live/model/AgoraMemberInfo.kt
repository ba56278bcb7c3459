package co.calvotro.clover.Live.model

import co.calvotro.clover.DataModel.BaseObject

class AgoraMemberInfo(var name: String) : BaseObject() {
    var timestamp = 0L

    /***
     *
     * Check to see if the timestamp hasn't been updated in the given threshold time
     * Returns true if this is the case otherwise false
     */
    fun isExpired(threshold : Long) : Boolean {
        val timeExpired = System.currentTimeMillis() - timestamp
        return timeExpired >= threshold || timeExpired < 0
    }
}
