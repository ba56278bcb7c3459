package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding
import unnamed.DecodeCursor
import unnamed.DecodeRuntime
import java.lang.reflect.Method

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {
    private var binding: FragmentLiveStreamBattleHostBinding? = null
    private var battleId = 0
    private var resumed = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null

    // Animation state for banner and connected label
    private var bannerAnimator: ObjectAnimator? = null
    private var showSet: AnimatorSet? = null
    private var hideSet: AnimatorSet? = null
    private var inAnimators: List<ObjectAnimator>? = null
    private var outAnimators: List<ObjectAnimator>? = null
    private var direction = 0
    private var labelSet: AnimatorSet? = null
    private var labelHideSet: AnimatorSet? = null
    private var labelShowAnimators: List<ObjectAnimator>? = null
    private var labelHideAnimators: List<ObjectAnimator>? = null
    private var connected = false
    private var handler: Handler? = null
    private var giftQueue: MutableList<LiveStreamGift>? = null

    private fun showBannerSlide(show: Boolean) {
        val slideIn = if (direction == 1) PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500f, 0f) else PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -500f, 0f)
        for (a in inAnimators!!) a.setValues(slideIn)
        val slideOut = if (direction == 1) PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 500f) else PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -500f)
        for (a in outAnimators!!) a.setValues(slideOut)
        if (show) {
            requireBinding().bannerLayout.bannerView.setVisibility(View.VISIBLE)
            showSet!!.playTogether(inAnimators)
            showSet!!.start()
        } else {
            hideSet!!.playTogether(outAnimators)
            hideSet!!.start()
        }
    }

    private fun toggleConnectedLabel(show: Boolean) {
        if (show) {
            requireBinding().connectedLabel.setVisibility(View.VISIBLE)
            val out = arrayOfNulls<Any>(1)
            decodeString(
                (Gravity.getAbsoluteGravity(0, 0) + 40916).toChar(),
                Color.red(0),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 11,
                out
            )
            requireBinding().connectedLabel.setText((out[0] as String).intern())
            requireBinding().connectedLabel.setScaleX(0f)
            requireBinding().connectedLabel.setScaleY(0f)
            labelSet!!.playTogether(labelShowAnimators)
            labelSet!!.start()
        } else {
            labelHideSet!!.playTogether(labelHideAnimators)
            labelHideSet!!.start()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        handler!!.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        GlobalDialogs.getInstance().logout()
    }

    companion object {
        private var decodeSalt: Long = 0
        @JvmField
        val encodedBytes = byteArrayOf()
        private var encodedChars: CharArray? = null

        // Text shown for a count: one decoded text for zero or less, another for one,
        // otherwise the formatted number followed by a decoded suffix.
        private fun formatCount(count: Int): String {
            if (count <= 0) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 11,
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5,
                    out
                )
                return (out[0] as String).intern()
            }
            if (count == 1) {
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    (56837 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    17 - (Process.myTid() shr 22),
                    4 - KeyEvent.getModifierMetaStateMask().toByte(),
                    out
                )
                return (out[0] as String).intern()
            }
            val formatted = Utilities.formatNumber(count)
            val complexToFloat = TypedValue.complexToFloat(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(
                ((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 48149).toChar(),
                22 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 5,
                out
            )
            return StringBuilder().append(formatted).append((out[0] as String).intern()).toString()
        }

        // Rebuilds a string from encodedChars through reflective cipher steps cached in DecodeRuntime.
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val encoded = encodedChars!![offset + cursor.index]
                val expanded: Long = try {
                    var method = DecodeRuntime.methodCache.get(-400040601)
                    if (method == null) {
                        val owner = DecodeRuntime.loadClass(
                            718 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            View.MeasureSpec.getMode(0).toChar(),
                            42 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        val b = encodedBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b, b, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        DecodeRuntime.methodCache.put(-400040601, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed: Long = try {
                    var method = DecodeRuntime.methodCache.get(-1399445463)
                    if (method == null) {
                        val owner = DecodeRuntime.loadClass(
                            Color.green(0) + 1539,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            1 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>
                        val b = encodedBytes[3]
                        val b1 = encodedBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, (b.toInt() or 0x35).toByte(), b1, name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DecodeRuntime.methodCache.put(-1399445463, method)
                    }
                    (method as Method).invoke(null, expanded, cursor.index.toLong(), decodeSalt, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                // Advances the cursor
                try {
                    var method = DecodeRuntime.methodCache.get(-961145294)
                    if (method == null) {
                        val owner = DecodeRuntime.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1586,
                            (48116 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val b = encodedBytes[3]
                        val b1 = encodedBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, (b.toInt() or 0x33).toByte(), b1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecodeRuntime.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                // Advances the cursor
                try {
                    var method = DecodeRuntime.methodCache.get(-961145294)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = DecodeRuntime.loadClass(
                            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 1585,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 48118).toChar(),
                            1 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        val b = encodedBytes[3]
                        val b1 = encodedBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b, (b.toInt() or 0x33).toByte(), b1, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        DecodeRuntime.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        @JvmStatic
        fun runDelayedTask(fragment: LiveStreamBattleHostFragment) {
            onDelayedTask(fragment)
        }

        @JvmStatic
        fun runTimedEvent(fragment: LiveStreamBattleHostFragment, value: Int, time: Long) {
            onTimedEvent(fragment, value, time)
        }
    }
}
