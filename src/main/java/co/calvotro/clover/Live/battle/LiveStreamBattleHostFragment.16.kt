package co.calvotro.clover.Live.battle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuffColorFilter
import android.media.AudioTrack
import android.os.Handler
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.databinding.FragmentLiveStreamBattleHostBinding
import com.google.android.material.imageview.ShapeableImageView

import java.lang.reflect.Method
import unnamed.CharDecodeState
import unnamed.ReflectionCache

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var connected = false
    private var bannerCount = 0

    private var fadeAnimators = mutableListOf<ObjectAnimator>()
    private var scaleAnimators = mutableListOf<ObjectAnimator>()
    private var slideInAnimators = mutableListOf<ObjectAnimator>()
    private var slideOutAnimators = mutableListOf<ObjectAnimator>()

    private val fadeIn = AlphaAnimation(0f, 1f)
    private val fadeOut = AlphaAnimation(1f, 0f)

    private lateinit var pulseAnimator: ObjectAnimator

    private lateinit var chatAdapter: LiveStreamBattleChatAdapter
    private lateinit var scaleInSet: AnimatorSet

    private lateinit var slideInSet: AnimatorSet
    private lateinit var slideOutSet: AnimatorSet

    private lateinit var introSet: AnimatorSet
    private var binding: FragmentLiveStreamBattleHostBinding? = null

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var resultSet: AnimatorSet
    private var direction = 0
    private lateinit var tintFilter: PorterDuffColorFilter
    private lateinit var handler: Handler

    private var phaseCounter = 0
    private fun setupResultAnimation() {
        val h1 =
            if (direction == 1) {
                val counter = flowCounterB + 19
                flowCounterA = counter % 128
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500f, 0f)
            } else {
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -500f, 0f)
            }
        val animators2 = slideInAnimators
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.titleView, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.subtitleView, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.scoreView, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.rankView, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.avatarView, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.nameView, h1)
        animators2 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.badgeView, h1)
        slideInSet = AnimatorSet().apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isPhaseDone(this@LiveStreamBattleHostFragment)) return
                    updateFlag(this@LiveStreamBattleHostFragment, false)
                }
            })
        }

        val h2 =
            if (direction == 1) {
                val counter = flowCounterA + 55
                flowCounterB = counter % 128
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 500f)
            } else {
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -500f)
            }
        val animators3 = slideOutAnimators
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.titleView, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.subtitleView, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.scoreView, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.rankView, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.avatarView, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.nameView, h2)
        animators3 += ObjectAnimator.ofPropertyValuesHolder(requireBinding().slideGroup.badgeView, h2)
        slideOutSet = AnimatorSet().apply {
            duration = 500
            startDelay = 500
            addListener(
                ResultAnimationListener(
                    this@LiveStreamBattleHostFragment
                )
            )
        }

        val animators4 = fadeAnimators
        val bannerView: View = requireBinding().bannerView
        val keyframes5 = arrayOf(Keyframe.ofFloat(0f), Keyframe.ofFloat(1f))
        // The animated property name is decoded at runtime
        val c5 = (41290 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
        val i5 = 157 - TextUtils.indexOf("", "", 0, 0)
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val j5 = 5 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
        val name5 = arrayOfNulls<Any>(1)
        decodeString(c5, i5, j5, name5)
        val pvh5 = PropertyValuesHolder.ofKeyframe((name5[0] as String).intern(), *keyframes5)
        animators4 += ObjectAnimator.ofPropertyValuesHolder(bannerView, pvh5)
        animators4 += ObjectAnimator.ofPropertyValuesHolder(
            requireBinding().statusText,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
        )
        animators4 += ObjectAnimator.ofPropertyValuesHolder(
            requireBinding().statusText,
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        )
        scaleInSet = AnimatorSet().apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isBattleOver(this@LiveStreamBattleHostFragment)) return
                    updateResultFlag(this@LiveStreamBattleHostFragment, false)
                }
            })
        }

        val animators5 = scaleAnimators
        animators5 += ObjectAnimator.ofPropertyValuesHolder(
            requireBinding().statusText,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f)
        )
        animators5 += ObjectAnimator.ofPropertyValuesHolder(
            requireBinding().statusText,
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
        )
        val resultImage: ShapeableImageView = requireBinding().resultImage
        val keyframes6 = arrayOf(Keyframe.ofFloat(1f), Keyframe.ofFloat(0f))
        // The animated property name is decoded at runtime
        val c6 = (41290 - (android.os.Process.myTid() shr 22)).toChar()
        val length = PointF.length(0.0f, 0.0f)
        val i6 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 157
        val j6 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 5
        val name6 = arrayOfNulls<Any>(1)
        decodeString(c6, i6, j6, name6)
        val pvh6 = PropertyValuesHolder.ofKeyframe((name6[0] as String).intern(), *keyframes6)
        animators5 += ObjectAnimator.ofPropertyValuesHolder(resultImage, pvh6)
        val animators6 = scaleAnimators
        val resultLabel: AppCompatTextView = requireBinding().resultLabel
        val keyframes7 = arrayOf(Keyframe.ofFloat(1f), Keyframe.ofFloat(0f))
        // The animated property name is decoded at runtime
        val minVolume = AudioTrack.getMinVolume()
        val c7 = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 41290).toChar()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val i7 = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 156
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val j7 = (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 4
        val name7 = arrayOfNulls<Any>(1)
        decodeString(c7, i7, j7, name7)
        val pvh7 = PropertyValuesHolder.ofKeyframe((name7[0] as String).intern(), *keyframes7)
        animators6 += ObjectAnimator.ofPropertyValuesHolder(resultLabel, pvh7)
        resultSet = AnimatorSet().apply {
            duration = 500
            startDelay = 500
            addListener(
                DecodingAnimatorListener(
                    this@LiveStreamBattleHostFragment
                )
            )
        }
    }

    /** Listener that resets the result views and sets their decoded texts after the animation. */
    private class DecodingAnimatorListener(private val fragment: LiveStreamBattleHostFragment) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            val counter = listenerCounterA + 7
            listenerCounterB = counter % 128
            updateResultFlag(fragment, true)
            if (fragment.isResultShown()) {
                val next = listenerCounterA + 5
                listenerCounterB = next % 128
                return
            }
            bindingOf(fragment).statusText.scaleX = 1f
            bindingOf(fragment).statusText.scaleY = 1f
            val statusText: TextView = bindingOf(fragment).statusText
            val statusChars = charArrayOf()
            val statusSeed = KeyEvent.getDeadChar(0, 0) + 1
            val statusValue = arrayOfNulls<Any>(1)
            decodeChars(statusChars, statusSeed, statusValue)
            statusText.text = (statusValue[0] as String).intern()
            bindingOf(fragment).statusText.visibility = View.GONE
            bindingOf(fragment).bannerView.visibility = View.GONE
            bindingOf(fragment).retryView.visibility = View.VISIBLE
            bindingOf(fragment).closeView.visibility = View.VISIBLE
            val closeView: TextView = bindingOf(fragment).closeView
            val closeChars = charArrayOf()
            val closeSeed = 1 - Color.blue(0)
            val closeValue = arrayOfNulls<Any>(1)
            decodeChars(closeChars, closeSeed, closeValue)
            closeView.text = (closeValue[0] as String).intern()
        }

        override fun onAnimationStart(animation: Animator) {
            val counter = listenerCounterA + 115
            listenerCounterB = counter % 128
            val branch = if (counter % 2 == 0) 61 else 71
            if (branch == 61) {
                // Never taken: listenerCounterA always stays even
                val zero = 0
                val quotient = 48 / zero
            }
            val next = listenerCounterB + 45
            listenerCounterA = next % 128
            if (next % 2 == 0) {
                return
            }
            val empty: Array<Any>? = null
            empty!!.size
        }

        private companion object {
            val byteTable = byteArrayOf()
            val byteSeed = 215
            private var charCounterA = 0
            private var charCounterB = 1
            private var listenerCounterA = 0
            private var listenerCounterB = 1
            private var cipherKey = 5367114508614205420L

            private fun decodeChars(cs: CharArray, i: Int, os: Array<Any?>) {
                val cursor = CharDecodeState()
                val chars = CharDecodeState.prepare(cipherKey xor 0x440c0a7f3e4f22c7L, cs, i)
                cursor.index = 4
                val counter = charCounterA + 91
                charCounterB = counter % 128
                while (cursor.index < chars.size) {
                    val step = charCounterB + 9
                    charCounterA = step % 128
                    cursor.offset = cursor.index - 4
                    val position = cursor.index
                    val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                    val offset = cursor.offset.toLong()
                    val key = cipherKey
                    // Each char is decoded by a method looked up via reflection and cached
                    val decoded: Char = try {
                        val args = arrayOf<Any?>(mixed, offset, key)
                        var method: Any? = ReflectionCache.methods.get(-1889512434)
                        if (method == null) {
                            val classId = KeyEvent.getModifierMetaStateMask().toByte() + 1261
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.loadClass(
                                classId,
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 8618).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 1
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeBytes(b.toShort(), b1.toShort(), (b1 - 1).toByte().toInt(), names)
                            method = cls.getMethod(
                                names[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1889512434, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    // Advances the cursor
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methods.get(2100891592)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                803 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                40 - TextUtils.indexOf("", "", 0, 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = b
                            val names = arrayOfNulls<Any>(1)
                            decodeBytes(b.toShort(), b1.toShort(), b1.toInt(), names)
                            method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(2100891592, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                os[0] = String(chars, 4, chars.size - 4)
            }

            private fun decodeBytes(s: Short, s1: Short, i: Int, os: Array<Any?>) {
                var tableIndex = 3 - i * 4
                val table = byteTable
                var value = s1 * 4 + 112
                val size = s * 4 + 1
                val bytes = ByteArray(size)
                val last = size - 1
                var position: Int
                if (table == null) {
                    value += tableIndex
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        // High byte 0: each byte becomes one char
                        os[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    position++
                    tableIndex++
                    value += table[tableIndex]
                }
            }
        }
    }
    private companion object {
        private var stringCounterA = 0
        private var stringCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
    }
}
