/*
 * Adds integer upload progress reports to the raw-response API callback.
 */
package co.calvotro.clover.MS.FileManager

import co.calvotro.clover.MS.Network.ApiCallback

interface MediaUploadApiCallback : ApiCallback {
    fun onUploadProgress(progress: Int)
}
