package co.calvotro.clover.NotificationCenter.Messages

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.BubbleTextView
import java.lang.reflect.Method
import unnamed.DecodeState
import unnamed.MethodCache

class ConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context? = null

    private var recyclerView: RecyclerView? = null

    private val gapWidth = 0
    private val padding = 0
    private val margin = 0
    private val bubbleRadius = 0
    private val maxWidth = 0
    private val minHeight = 0
    private val cornerSize = 0
    private val lineSpacing = 0
    private val iconSize = 0

    companion object {
        private var branchCounter: Int = 0
        private var branchSeed: Int = 0

        // State of the string decoder used by SystemMsgViewHolder
        private var holderBranchCounter: Int = 0
        private var holderBranchSeed: Int = 0
        private var holderCallCount: Int = 0
        private var holderCallParity: Int = 0
        private var cipherKey0: Char = '\u0000'
        private var cipherKey1: Char = '\u0000'
        private var cipherKey2: Char = '\u0000'
        private var cipherKey3: Char = '\u0000'

        // Decrypts the encoded characters and stores the first outputLength of them as a String in out[0]
        private fun decodeString(encoded: CharArray, outputLength: Int, out: Array<Any?>) {
            val state = DecodeState()
            val decoded = CharArray(encoded.size)
            state.position = 0
            val pair = CharArray(2)
            val seed = holderBranchSeed + 43
            holderBranchCounter = seed % 128
            val seedParity = seed % 2
            while ((if (state.position < encoded.size) 87 else 9) != 9) {
                val step = holderBranchCounter + 27
                holderBranchSeed = step % 128
                val evenStep = if (step % 2 == 0) 1 else 0
                var sum = 58224
                if (evenStep != 1) {
                    pair[0] = encoded[state.position]
                    pair[1] = encoded[state.position + 1]
                } else {
                    pair[0] = encoded[state.position]
                    pair[1] = encoded[state.position shr 0]
                }
                for (round in 0 until 16) {
                    val right = pair[1]
                    val mixedLeft = (pair[0].code + sum) xor
                            ((pair[0].code shl 4) + (cipherKey0.code.toLong() xor 0x91CC56F5AE6B9A0BuL.toLong()).toInt().toChar().code)
                    val shiftedLeft = pair[0].code ushr 5
                    val keyLeft = cipherKey1
                    val newRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyLeft.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        var method: Any? = MethodCache.methods[87103898]
                        if (method == null) {
                            val owner = MethodCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 1085,
                                (-1 - android.os.Process.getGidForName("")).toChar(),
                                97 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero.toShort(), zero, nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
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
                    pair[1] = newRight
                    val left = pair[0]
                    val mixedRight = (pair[1].code + sum) xor
                            ((pair[1].code shl 4) + (cipherKey2.code.toLong() xor 0x91CC56F5AE6B9A0BuL.toLong()).toInt().toChar().code)
                    val shiftedRight = pair[1].code ushr 5
                    val keyRight = cipherKey3
                    val newLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyRight.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = left.code
                        var method: Any? = MethodCache.methods[87103898]
                        if (method == null) {
                            val owner = MethodCache.loadClass(
                                1085 - Color.red(0),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                49 - ExpandableListView.getPackedPositionType(0L)
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero.toShort(), zero, nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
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
                    pair[0] = newLeft
                    sum -= 40503
                }
                decoded[state.position] = pair[0]
                decoded[state.position + 1] = pair[1]
                // Advances the decoder position
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = MethodCache.methods[-371574924]
                    if (method == null) {
                        val zeroLength = PointF.length(0.0f, 0.0f)
                        val uptime = SystemClock.uptimeMillis()
                        val owner = MethodCache.loadClass(
                            1590 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1),
                            (204 - uptime.compareTo(0L)).toChar(),
                            KeyEvent.keyCodeFromString("") + 1
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, zero.toShort(), (zero.toInt() or 0x37).toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods.put(-371574924, method)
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
            out[0] = String(decoded, 0, outputLength)
        }
    }

    inner class SystemMsgViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private lateinit var textView: TextView
        private lateinit var bubbleView: BubbleTextView

        private fun setDefaultSystemMessage(view: View) {
            val blockSeparatorOut = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf('\ue628', '\u9fe2'),
                2 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                blockSeparatorOut
            )
            val blockSeparator: String = (blockSeparatorOut[0] as String).intern()
            val itemSeparatorOut = arrayOfNulls<Any>(1)
            decodeString(charArrayOf('\u471b', '\u8ed9'), KeyEvent.normalizeMetaState(0) + 1, itemSeparatorOut)
            val itemSeparator: String = (itemSeparatorOut[0] as String).intern()

            val builder: SpannableStringBuilder = SpannableStringBuilder()
            val userName: String = SessionHelper.getUserName()

            val headerPrefixOut = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                3 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                headerPrefixOut
            )
            val headerPrefix: String = (headerPrefixOut[0] as String).intern()

            val header: String = StringBuilder(headerPrefix).append(userName).toString()

            builder.append(header).append(blockSeparator)
            val headerSize: Int = Utilities.dpToPx(
                context,
                18.0f
            ).toInt()
            builder.setSpan(
                AbsoluteSizeSpan(headerSize),
                0,
                header.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.context

            builder.append("Here are a few useful tips to get the most out of Clover:").append(blockSeparator)

            val fontFamilyOut = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), 18 - SystemClock.elapsedRealtime().compareTo(0L), fontFamilyOut)
            val fontFamily: String = (fontFamilyOut[0] as String).intern()

            val fontSpan: TypefaceSpan = TypefaceSpan(fontFamily)
            builder.setSpan(
                fontSpan,
                builder.indexOf("Here are a few useful tips to get the most out of Clover:"),
                builder.indexOf("Here are a few useful tips to get the most out of Clover:") + 57,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.context

            builder.append("Post a variety of photos that show people who you are").append(itemSeparator)
            view.context

            builder.append("Manage Photos").append(blockSeparator)
            view.context

            builder.append("Improve the quality of your matches by adding a bio, interests and more").append(
                itemSeparator
            )
            view.context

            builder.append("Complete Your Profile").append(blockSeparator)
            view.context

            builder.append("Check out some inspiring success stories from real Clover users").append(
                itemSeparator
            )
            view.context

            builder.append("Success Stories").append(blockSeparator)
            view.context

            builder.append("Activate Premium to get unlimited access!").append(itemSeparator)
            view.context

            builder.append("Start Your 7-Day Free Trial").append(itemSeparator)

            val spanClickPhoto: SpanClickPhoto =
                SpanClickPhoto(this@ConversationAdapter, view)
            val spanClickProfile: SpanClickProfile =
                SpanClickProfile(view)
            val spanClickViewStory: SpanClickViewStory =
                SpanClickViewStory(this@ConversationAdapter)
            val spanClickPremium: SpanClickPremium =
                SpanClickPremium(view)
            view.context

            val photosStart: Int = builder.indexOf("Manage Photos")
            view.context
            val photosBold: StyleSpan = StyleSpan(Typeface.BOLD)
            builder.setSpan(
                photosBold,
                photosStart,
                photosStart + 13,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                spanClickPhoto,
                photosStart,
                photosStart + 13,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            view.context

            val profileStart: Int =
                builder.indexOf("Complete Your Profile")
            view.context
            val profileBold: StyleSpan = StyleSpan(Typeface.BOLD)
            builder.setSpan(
                profileBold,
                profileStart,
                profileStart + 21,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                spanClickProfile,
                profileStart,
                profileStart + 21,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            val textForStories: String =
                builder.toString()
            view.context

            val storiesStart: Int =
                textForStories.indexOf("Success Stories")
            view.context
            val storiesBold: StyleSpan = StyleSpan(Typeface.BOLD)
            builder.setSpan(
                storiesBold,
                storiesStart,
                storiesStart + 15,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder.setSpan(
                spanClickViewStory,
                storiesStart,
                storiesStart + 15,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            val textForTrial: String =
                builder.toString()
            view.context

            val trialStart: Int = textForTrial.indexOf("Start Your 7-Day Free Trial")
            view.context
            val trialBold: StyleSpan = StyleSpan(Typeface.BOLD)

            builder.setSpan(
                trialBold,
                trialStart,
                trialStart + 27,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            builder.setSpan(
                spanClickPremium,
                trialStart,
                trialStart + 27,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            bubbleView.movementMethod = LinkMovementMethod.getInstance()
            bubbleView.text = builder
            val callStep = holderCallCount + 85
            holderCallParity = callStep % 128
            val callParity = callStep % 2
        }

    }

}
