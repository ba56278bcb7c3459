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
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AlphaAnimation
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.customviews.KeyboardHeightProvider
import co.calvotro.clover.databinding.FragmentLiveStreamBattleViewerBinding
import com.google.android.material.imageview.ShapeableImageView
import unnamed.CipherCursor
import unnamed.CipherState
import unnamed.MethodCache
import java.lang.reflect.Method
import java.util.ArrayList

class LiveStreamBattleViewerFragment : LiveStreamBaseFragment(), LiveStreamCallback,
    KeyboardHeightProvider.KeyboardHeightObserver {

    private var _binding: FragmentLiveStreamBattleViewerBinding? = null
    private var keyboardHeight = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var isBattleOver = false
    private var isResultVisible = false
    private var isKeyboardOpen = false
    private var chatAdapter: LiveStreamBattleChatAdapter? = null
    private var introAnimatorSet = AnimatorSet()
    private var outroAnimatorSet = AnimatorSet()
    private var blinkAnimator = ObjectAnimator()
    private var slideInAnimatorSet = AnimatorSet()
    private var slideOutAnimatorSet = AnimatorSet()
    private var slideInAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var slideOutAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var resultSide = 1
    private var scaleInAnimatorSet = AnimatorSet()
    private var scaleOutAnimatorSet = AnimatorSet()
    private var scaleInAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var scaleOutAnimators: MutableList<ObjectAnimator> = ArrayList()
    private var chatLayoutManager = LinearLayoutManager(baseContext, 1, true)
    private val fadeIn = AlphaAnimation(0F, 1F)
    private val fadeOut = AlphaAnimation(1F, 0F)

    private fun setupResultAnimation() {
        val step = stateCounter + 101
        stateMirror = step % 128
        val slideLeft: PropertyValuesHolder
        val outY: Float
        if (resultSide != 1) {
            slideLeft = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -500F, 0F)
        } else {
            val nextStep = stateMirror + 19
            stateCounter = nextStep % 128
            if (nextStep % 2 != 0) {
                slideLeft = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500F, 0F)
                // Throws ArithmeticException whenever this path is taken.
                val trap = 15 / 0
            } else {
                slideLeft = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 500F, 0F)
            }
        }
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelBackground, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelHeader, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelTitle, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelSubtitle, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelIcon, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelScore, slideLeft));
        slideInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelFooter, slideLeft));

        val fragment = this
        slideInAnimatorSet = AnimatorSet().apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isSlideOutDone(fragment)) return
                    setSlideOutDone(fragment, false)
                }
                override fun onAnimationStart(animation: Animator) {}
            })
        }

        if (resultSide == 1) {
            val outStep = stateCounter + 5
            stateMirror = outStep % 128
            outY = 500F
        } else {
            outY = -500F
        }
        val slideRight = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0F, outY)
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelBackground, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelHeader, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelTitle, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelSubtitle, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelIcon, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelScore, slideRight))
        slideOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultPanel.panelFooter, slideRight))

        slideOutAnimatorSet = AnimatorSet().apply {
            duration = 500
            startDelay = 500
            addListener(object : AnimatorListenerAdapter() {
                private val nameBytes: ByteArray? = byteArrayOf()
                private val nameSalt = 115
                private var branchCounter = 0
                private var branchSeed = 1
                private var callCounter = 0
                private var callSeed = 1
                private var byteInput = true
                private var charInput = true
                private var alphabet: CharArray? = charArrayOf()
                private var alphabetShift = 434479478

                override fun onAnimationEnd(animation: Animator) {
                    val endStep = callSeed + 1
                    callCounter = endStep % 128
                    setSlideOutDone(this@LiveStreamBattleViewerFragment, true)
                    if (this@LiveStreamBattleViewerFragment.isViewReleased()) {
                        val returnStep = callCounter + 111
                        callSeed = returnStep % 128
                        return
                    }
                    requireBinding().resultOverlay.visibility = View.GONE
                    requireBinding().resultPanel.panelContainer.visibility = View.GONE

                    requireBinding().statusLayout.visibility = View.VISIBLE
                    requireBinding().statusText.visibility = View.VISIBLE
                    val statusText: TextView = requireBinding().statusText
                    val input = byteArrayOf()
                    val offset = 127 - TextUtils.getTrimmedLength("")
                    val decoded = arrayOfNulls<Any>(1)
                    decryptText(null, null, input, offset, decoded)
                    statusText.text = (decoded[0] as String).intern()
                }

                // Decodes text from an int, char or byte input through reflectively loaded helpers.
                private fun decryptText(ints: IntArray?, chars: CharArray?, bytes: ByteArray?, offset: Int, out: Array<Any?>) {
                    val state = CipherState()
                    var table = alphabet
                    if (table != null) {
                        val length = table.size
                        val mapped = CharArray(length)
                        for (index in 0 until length) {
                            val loopStep = branchSeed + 21
                            branchCounter = loopStep % 128
                            val source = table[index]
                            val mappedChar = try {
                                val args = arrayOf<Any?>(source.code)
                                var method = MethodCache.methods.get(-1773083432)
                                if (method == null) {
                                    method = (MethodCache.resolveClass(Color.red(0) + 1995,
                                        Color.red(0).toChar(), (ViewConfiguration.getEdgeSlop() shr 16) + 28) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType)
                                    MethodCache.methods.put(-1773083432, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            mapped[index] = mappedChar
                        }
                        table = mapped
                    }
                    val keyInput = alphabetShift
                    val shift = try {
                        val args = arrayOf<Any?>(keyInput)
                        var method = MethodCache.methods.get(-1180936822)
                        if (method == null) {
                            val classId = ExpandableListView.getPackedPositionType(0L) + 884
                            val classTag = TextUtils.getCapsMode("", 0, 0).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val type = MethodCache.resolveClass(classId, classTag,
                                42 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decryptMethodName(zero.toShort(), minusOne, (-minusOne).toByte().toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-1180936822, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    if ((if (byteInput) 93 else 55) != 93) {
                        if (charInput) {
                            val charStep = branchSeed + 125
                            branchCounter = charStep % 128
                            state.length = chars!!.size
                            val result = CharArray(state.length)
                            state.position = 0
                            while (state.position < state.length) {
                                val loopStep = branchCounter + 55
                                branchSeed = loopStep % 128
                                result[state.position] = (table!![chars[state.length - 1 - state.position].code - offset].code - shift).toChar()
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = state
                                    args[0] = state
                                    var method = MethodCache.methods.get(1090187998)
                                    if (method == null) {
                                        val classId = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1582
                                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                        val type = MethodCache.resolveClass(classId,
                                            ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 13368).toChar(),
                                            -TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                                        val zero: Byte = 0
                                        val minusOne = (zero - 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decryptMethodName(zero.toShort(), minusOne, (minusOne + 1).toByte().toShort(), name)
                                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                        MethodCache.methods.put(1090187998, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                                val endStep = branchSeed + 77
                                branchCounter = endStep % 128
                            }
                            out[0] = String(result)
                            return
                        }
                        state.length = ints!!.size
                        val result = CharArray(state.length)
                        state.position = 0
                        while (true) {
                            if (state.position >= state.length) {
                                out[0] = String(result)
                                return
                            }
                            val loopStep = branchCounter + 73
                            branchSeed = loopStep % 128
                            val next: Int
                            if ((if (loopStep % 2 == 0) 1 else 0) != 1) {
                                result[state.position] = (table!![ints[state.length - 1 - state.position] - offset].code - shift).toChar()
                                next = state.position + 1
                            } else {
                                result[state.position] = (table!![ints[(state.length % 0) shl state.position] ushr offset].code * shift).toChar()
                                next = state.position % 0
                            }
                            state.position = next
                        }
                    }
                    state.length = bytes!!.size
                    val result = CharArray(state.length)
                    state.position = 0
                    while (state.position < state.length) {
                        result[state.position] = (table!![bytes[state.length - 1 - state.position] + offset].code - shift).toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var method = MethodCache.methods.get(1090187998)
                            if (method == null) {
                                val type = MethodCache.resolveClass(TextUtils.getOffsetAfter("", 0)
                                        + 1582, (13366 - TextUtils.indexOf("", '0')).toChar(),
                                    1 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decryptMethodName(zero.toShort(), minusOne, (minusOne + 1).toByte().toShort(), name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(1090187998, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    out[0] = String(result)
                }

                // Builds a reflective method name from the name bytes.
                private fun decryptMethodName(count: Short, start: Byte, seed: Short, out: Array<Any?>) {
                    var position = start + 4
                    var value = 114 - seed
                    val source = nameBytes
                    val size = count * 3 + 1
                    val output = ByteArray(size)
                    var index: Int
                    if (source == null) {
                        index = 0
                        value = position + value
                    } else {
                        index = 0
                    }
                    while (true) {
                        val nextIndex = index + 1
                        output[index] = value.toByte()
                        position++
                        if (nextIndex == size) {
                            out[0] = java.lang.String(output, 0).toString()
                            return
                        }
                        val delta = source!![position]
                        index = nextIndex
                        value = delta + value
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    val startStep = callCounter + 25
                    callSeed = startStep % 128
                    val endStep = callSeed + 31
                    callCounter = endStep % 128
                }
            })
        }

        val overlay = requireBinding().resultOverlay
        val overlayKeyframes = arrayOf(Keyframe.ofFloat(0F), Keyframe.ofFloat(1F))
        val overlayKey = (15094 - TextUtils.getCapsMode("", 0, 0)).toChar()
        val overlayOffset = -16776993 - Color.rgb(0, 0, 0)
        val overlayLength = 5 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val overlayName = arrayOfNulls<Any>(1)
        decodeString(overlayKey, overlayOffset, overlayLength, overlayName)
        scaleInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(overlay, PropertyValuesHolder.ofKeyframe(
            (overlayName[0] as String).intern(),
            *overlayKeyframes
        )))

        scaleInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultText, PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F)))
        scaleInAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultText, PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F)))

        scaleInAnimatorSet = AnimatorSet().apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isScaleOutDone(this@LiveStreamBattleViewerFragment)) {
                        return
                    }
                    setScaleOutDone(this@LiveStreamBattleViewerFragment, false)
                }
                override fun onAnimationStart(animation: Animator) {}
            })
        }

        scaleOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultText, PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 0F)))
        scaleOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(requireBinding().resultText, PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 0F)))

        val avatar: ShapeableImageView = requireBinding().resultAvatar
        val avatarKeyframes = arrayOf(Keyframe.ofFloat(1F), Keyframe.ofFloat(0F))
        val avatarKey = (15094 - KeyEvent.normalizeMetaState(0)).toChar()
        val avatarOffset = 271 - AndroidCharacter.getMirror('0').code
        val pointLength = PointF.length(0.0F, 0.0F)
        val avatarLength = 5 - (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1)
        val avatarName = arrayOfNulls<Any>(1)
        decodeString(avatarKey, avatarOffset, avatarLength, avatarName)
        scaleOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(avatar, PropertyValuesHolder.ofKeyframe(
            (avatarName[0] as String).intern(),
            *avatarKeyframes
        )))

        val label: AppCompatTextView = requireBinding().resultLabel
        val labelKeyframes = arrayOf(Keyframe.ofFloat(1F), Keyframe.ofFloat(0F))
        val labelKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 15094).toChar()
        val labelOffset = 223 - Color.red(0)
        val labelLength = 5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val labelName = arrayOfNulls<Any>(1)
        decodeString(labelKey, labelOffset, labelLength, labelName)
        scaleOutAnimators.add(ObjectAnimator.ofPropertyValuesHolder(label, PropertyValuesHolder.ofKeyframe(
            (labelName[0] as String).intern(),
            *labelKeyframes
        )))

        scaleOutAnimatorSet = AnimatorSet().apply {
            duration = 500
            startDelay = 500
            addListener(object: AnimatorListenerAdapter() {
                private val nameBytes: ByteArray? = byteArrayOf()
                private val nameSalt = 253
                private var branchCounter = 0
                private var branchSeed = 1
                private var callCounter = 0
                private var callSeed = 1
                private var secondRoundKey = '\u8ff8'
                private var firstMixKey = '\u8bfd'
                private var secondMixKey = '\u8ee4'
                private var firstRoundKey = '\u02c2'

                override fun onAnimationEnd(animation: Animator) {
                    val endStep = callCounter + 79
                    callSeed = endStep % 128
                    if ((if (endStep % 2 == 0) 34 else 76) != 76) {
                        setScaleOutDone(fragment, false)
                        if (fragment.isViewReleased()) {
                            val returnStep = callSeed + 71
                            callCounter = returnStep % 128
                            return
                        }
                    } else {
                        setScaleOutDone(fragment, true)
                        if (fragment.isViewReleased()) {
                            val returnStep = callSeed + 71
                            callCounter = returnStep % 128
                            return
                        }
                    }
                    fragment.requireBinding().resultText.scaleX = 1.0F
                    fragment.requireBinding().resultText.scaleY = 1.0F
                    val resultText: TextView = fragment.requireBinding().resultText
                    val resultInput = charArrayOf()
                    val resultLength = Color.rgb(0, 0, 0) + 16777223
                    val resultDecoded = arrayOfNulls<Any>(1)
                    decryptText(resultInput, resultLength, resultDecoded)
                    resultText.text = (resultDecoded[0] as String).intern()
                    fragment.requireBinding().resultText.visibility = View.GONE
                    fragment.requireBinding().resultOverlay.visibility = View.GONE
                    fragment.requireBinding().statusLayout.visibility = View.VISIBLE
                    fragment.requireBinding().statusText.visibility = View.VISIBLE
                    val statusText: TextView = fragment.requireBinding().statusText
                    val statusInput = charArrayOf()
                    val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val statusLength = 4 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1)
                    val statusDecoded = arrayOfNulls<Any>(1)
                    decryptText(statusInput, statusLength, statusDecoded)
                    statusText.text = (statusDecoded[0] as String).intern()
                }

                // Decodes text in two-char blocks over 16 rounds through reflectively loaded helpers.
                private fun decryptText(chars: CharArray, length: Int, out: Array<Any?>) {
                    val cursor = CipherCursor()
                    val decoded = CharArray(chars.size)
                    cursor.index = 0
                    val block = CharArray(2)
                    while (true) {
                        val hasMore = if (cursor.index < chars.size) 92 else 18
                        if (hasMore != 92) {
                            val text = String(decoded, 0, length)
                            val doneStep = branchCounter + 17
                            branchSeed = doneStep % 128
                            if ((if (doneStep % 2 != 0) 0 else 1) != 0) {
                                // Throws NullPointerException whenever this path is taken.
                                (null as Any?)!!.hashCode()
                                out[0] = text
                                return
                            }
                            out[0] = text
                            return
                        }
                        val blockStep = branchSeed + 3
                        branchCounter = blockStep % 128
                        block[0] = chars[cursor.index]
                        block[1] = chars[cursor.index + 1]
                        var sum = 58224
                        var round = 0
                        while (true) {
                            if ((if (round < 16) 17 else 81) != 17) {
                                decoded[cursor.index] = block[0]
                                decoded[cursor.index + 1] = block[1]
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = cursor
                                    args[0] = cursor
                                    var method = MethodCache.methods.get(-371574924)
                                    if (method == null) {
                                        val type = MethodCache.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                                + 1590, (KeyEvent.getModifierMetaStateMask().toByte() + 204).toChar(),
                                            -MotionEvent.axisFromString("")) as Class<*>
                                        val zero: Byte = 0
                                        val same = zero
                                        val name = arrayOfNulls<Any>(1)
                                        decryptMethodName(zero.toInt(), same.toShort(), (same - 1).toByte(), name)
                                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                        MethodCache.methods.put(-371574924, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                    break
                                } catch (e: Throwable) {
                                    val cause = e.cause
                                    if (cause != null) {
                                        throw cause
                                    }
                                    throw e
                                }
                            }
                            val right = block[1]
                            val mixRight = (block[0].code + sum) xor ((block[0].code shl 4) +
                                (firstMixKey.code.toLong() xor 0x91cc56f5ae6b9a0bUL.toLong()).toInt().toChar().code)
                            val shiftRight = block[0].code ushr 5
                            val keyRight = firstRoundKey
                            val newRight = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = keyRight.code
                                args[2] = shiftRight
                                args[1] = mixRight
                                args[0] = right.code
                                var method = MethodCache.methods.get(87103898)
                                if (method == null) {
                                    val classId = 1085 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val nanos = SystemClock.elapsedRealtimeNanos()
                                    val type = MethodCache.resolveClass(classId,
                                        ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                                        Color.rgb(0, 0, 0) + 16777265) as Class<*>
                                    val zero: Byte = 0
                                    val one = (zero + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decryptMethodName(zero.toInt(), one.toShort(), (-one).toByte(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    MethodCache.methods.put(87103898, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            block[1] = newRight
                            val left = block[0]
                            val mixLeft = (block[1].code + sum) xor ((block[1].code shl 4) +
                                (secondMixKey.code.toLong() xor 0x91cc56f5ae6b9a0bUL.toLong()).toInt().toChar().code)
                            val shiftLeft = block[1].code ushr 5
                            val keyLeft = secondRoundKey
                            val newLeft = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = keyLeft.code
                                args[2] = shiftLeft
                                args[1] = mixLeft
                                args[0] = left.code
                                var method = MethodCache.methods.get(87103898)
                                if (method == null) {
                                    val classId = 1085 - TextUtils.indexOf("", "", 0)
                                    val classTag = Color.blue(0).toChar()
                                    val complexValue = TypedValue.complexToFloat(0)
                                    val type = MethodCache.resolveClass(classId, classTag,
                                        (if (complexValue > 0.0F) 1 else if (complexValue == 0.0F) 0 else -1) + 49) as Class<*>
                                    val zero: Byte = 0
                                    val one = (zero + 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decryptMethodName(zero.toInt(), one.toShort(), (-one).toByte(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    MethodCache.methods.put(87103898, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            block[0] = newLeft
                            sum -= 40503
                            round++
                        }
                    }
                }

                // Builds a reflective method name from the name bytes.
                private fun decryptMethodName(count: Int, seed: Short, start: Byte, out: Array<Any?>) {
                    val size = count * 3 + 1
                    var value = seed * 55 + 67
                    var position = start + 4
                    val source = nameBytes
                    val output = ByteArray(size)
                    var index: Int
                    if (source == null) {
                        index = 0
                        value = size + value
                    } else {
                        index = 0
                    }
                    while (true) {
                        output[index] = value.toByte()
                        position++
                        if (++index == size) {
                            out[0] = java.lang.String(output, 0).toString()
                            return
                        }
                        value = source!![position] + value
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    val startStep = callCounter + 125
                    callSeed = startStep % 128
                    val endStep = callSeed + 57
                    callCounter = endStep % 128
                }
            })
        }
    }

    companion object {
        private var decodeCounter = 0
        private var decodeSeed = 0
        private var stateCounter = 0
        private var stateMirror = 0
    }

}
