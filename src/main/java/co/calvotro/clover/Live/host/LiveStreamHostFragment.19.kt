package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.os.Bundle
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback

@Suppress("DEPRECATION")
class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    companion object {
        private var chars: CharArray? = null
        private var seed: Long = 0L
        val emptyPayload: ByteArray = byteArrayOf()
        var counterA = 0
        var counterB = 0

        fun startFadeOut(fragment: LiveStreamHostFragment) {
            val i1 = counterA + 71
            counterB = i1 % 128
            val i3 = i1 % 2
            if (i3 == 0) {
                applyFadeOut(fragment)
                (null as Any?)!!.hashCode()
            } else {
                applyFadeOut(fragment)
            }
            val i7 = counterA + 79
            counterB = i7 % 128
            if (i7 % 2 == 0) {
                (null as Any?)!!.hashCode()
            }
        }

        fun startFadeIn(fragment: LiveStreamHostFragment) {
            val i1 = counterA + 21
            counterB = i1 % 128
            if ((i1 % 2 == 0)) {
                applyFadeIn(fragment)
                (null as Any?)!!.hashCode()
            } else {
                applyFadeIn(fragment)
            }
        }

        internal fun initStaticData() {
            chars = charArrayOf()
            seed = -7421626503716895683L
        }

        private fun decodeText(offset: Int, length: Short, key: Byte, result: Array<Any?>) {
            val payload = emptyPayload
            val buffer = ByteArray(1 - (length * 2))
            var index = 0
            var source = offset + 4
            var decoded = key + 66
            if (payload == null) {
                decoded = source + (buffer.size - 1)
            }
            while (true) {
                buffer[index] = decoded.toByte()
                if (index == buffer.size - 1) break
                index++
                source += 1
                decoded += payload[source]
            }
            // Each byte becomes one char with a zero high byte
            result[0] = String(buffer, 0, buffer.size, Charsets.ISO_8859_1)
        }

        fun newInstance(): LiveStreamHostFragment {
            val args = Bundle()
            val fragment = LiveStreamHostFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var fadeOut = AnimatorSet()
    private var fadeIn = AnimatorSet()

    private var startScale = 0f
    private var endScale = 0f

    private var frameCount = 0
    private var animating = true

    override fun onStatusText(code: Int, text: String) {
        val i1 = counterB + 63
        val i3 = i1 % 128
        counterA = i3
        val intValue: Int = if (i1 % 2 != 0) {
            43
        } else {
            55
        }
        try {
            super.onStatusText(code, text)
        } catch (e: Exception) {
            throw e
        }
        if (intValue != 55) {
            val length = (null as Array<Any>?)!!.size
        }
        val i4 = counterB + 115
        counterA = i4 % 128
        val z: Boolean = if (i4 % 2 == 0) {
            true
        } else {
            false
        }
        if (z) {
            return
        }
        val length2 = (null as Array<Any>?)!!.size
    }


    override fun onTimeTick(time: Long, value: Int) {
        val boolValue: Boolean = try {
            val i2 = counterA + 77
            counterB = i2 % 128
            if (i2 % 2 == 0) {
                true
            } else {
                false
            }
        } catch (th: Throwable) {
            throw th
        }
        super.onTimeTick(time, value)
        if (boolValue) {
            try {
                val i = 41 / 0
            } catch (e: Throwable) {
                throw e
            }
        }
    }

    override fun onModeChanged(mode: Int, flag: Boolean) {
        val i1 = counterB + 7
        counterA = i1 % 128
        val z = if (i1 % 2 != 0) 41 else 30
        super.onModeChanged(mode, flag)
        if (z != 30) {
            (null as Array<Any>?)!!.size
        }
        val i2 = counterA + 63
        counterB = i2 % 128
        if ((if (i2 % 2 == 0) 15 else 38) == 15) {
            (null as Any?)!!.hashCode()
        }
    }

    override fun onTimeUpdate(time: Long, value: Int) {
        val i3 = counterA + 43
        counterB = i3 % 128
        if (i3 % 2 == 0) {
            super.onTimeUpdate(time, value)
        } else {
            super.onTimeUpdate(time, value)
        }
        val i4 = counterB + 115
        counterA = i4 % 128
        val i5 = i4 % 2
    }

    override fun onCountUpdate(count: Int) {
        val i1 = counterA + 117
        counterB = i1 % 128
        if (i1 % 2 != 0) {
            super.onCountUpdate(count)
        } else {
            super.onCountUpdate(count)
            val i = 0 / 0
        }
    }
}
