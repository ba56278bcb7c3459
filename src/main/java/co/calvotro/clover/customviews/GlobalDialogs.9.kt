package co.calvotro.clover.customviews

import android.content.Context
import android.content.DialogInterface

class GlobalDialogs {
    private var dialog: CloverDialog? = null
    private var visible: Boolean = false
    private val buttonStyle: Int = 0
    private val titleRes: Int = 0

    fun showTwoButtonMessage(
        context: Context,
        title: String?,
        positiveButtonText: String,
        onPositiveClick: DialogInterface.OnClickListener?,
        negativeButtonText: String,
        onNegativeClick: DialogInterface.OnClickListener?
    ) {
        showTwoButtonMessage(context, title, positiveButtonText, onPositiveClick, negativeButtonText, onNegativeClick, null)
    }

    fun showThreeButtonMessage(
        context: Context,
        title: String?, message: String?,
        negativeButtonText: String,
        onNegativeClick: DialogInterface.OnClickListener?
    ) {
        showThreeButtonMessage(context, title, message, negativeButtonText, onNegativeClick, null, null, null)
    }

    fun showLabelMessage(context: Context, title: String?) {
        showLabelMessage(context, title, null, null)
    }

    fun showOptionMessage(context: Context, title: String?, listener: DialogInterface.OnClickListener?) {
        showOptionMessage(context, title, listener, null)
    }

    fun showLabelMessage(context: Context, title: String?, listener: DialogInterface.OnClickListener?) {
        showLabelMessage(context, title, listener, null)
    }

    companion object {
        private var instance: GlobalDialogs? = null

        @JvmField
        val STRING_DATA = byteArrayOf()

        // Decodes a string from STRING_DATA and stores it in result[0]
        private fun decodeStrings(offset: Short, start: Byte, count: Short, result: Array<Any?>) {
            var value = offset + 66
            val source: ByteArray? = STRING_DATA
            var index = start + 4
            val size = 1 - count * 2
            val bytes = ByteArray(size)
            val last = size - 1
            if (source == null) {
                value = index - last
            }
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val current = source!![index]
                position = next
                value -= current
            }
        }

        @JvmStatic
        fun dialogs(): GlobalDialogs {
            if (instance == null) {
                instance = GlobalDialogs()
            }
            return instance!!
        }
    }
}
