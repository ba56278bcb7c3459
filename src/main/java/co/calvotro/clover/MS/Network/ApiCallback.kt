package co.calvotro.clover.MS.Network

interface ApiCallback {
    fun onResponse(response: String?)
}
