package co.calvotro.clover.Live

import android.content.Intent
import android.telephony.cdma.CdmaCellLocation
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Profile.view.OthersProfileActivity
import co.calvotro.clover.Profile.view.ProfileActivity
import co.calvotro.clover.databinding.ItemGemsLeaderboardBinding
import java.lang.reflect.Method
import unnamed.MediaBrowserCompat
import unnamed.ReflectionCache

class LiveStreamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        @JvmField
        val nameKey: ByteArray = byteArrayOf()

        @JvmField
        val nameSeed: Int
        private var decodeTurn = 0
        private var decodeStep = 0
        private var textKeyChars: CharArray? = null
        private var textKeyOffset = 0

        // State of the leaderboard item holders.
        @JvmField
        val holderNameKey: ByteArray = byteArrayOf()

        @JvmField
        val holderNameSeed: Int
        private var holderDecodeTurn = 0
        private var holderDecodeStep = 0
        private var holderFlowCounter = 0
        private var holderFlowParity = 0
        private var holderKeyChar = '\u0000'
        private var holderKeyChars: CharArray? = null

        // State of the item click listener.
        @JvmField
        val clickNameKey: ByteArray = byteArrayOf()

        @JvmField
        val clickNameSeed: Int = 201
        private var clickDecodeTurn = 0
        private var clickDecodeStep = 1
        private var clickFlowParity = 0
        private var clickFlowCounter = 1
        private var clickKeyChars: CharArray? = charArrayOf()

        /** Decodes a string from the click listener's key table and stores it in [result]. */
        private fun decodeExtraKey(keyBytes: ByteArray?, reverse: Boolean, params: IntArray, result: Array<Any?>) {
            val state = MediaBrowserCompat()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = clickKeyChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val current = source[index]
                    val value: Char = try {
                        val args = arrayOf<Any?>(current.code)
                        var method = ReflectionCache.methods.get(135092870)
                        if (method == null) {
                            val classIndex = (KeyEvent.getMaxKeyCode() shr 16) + 195
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.loadClass(
                                classIndex,
                                (14457 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 45
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toInt(), second.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(135092870, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = value
                    index++
                }
                source = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            if (keyBytes != null) {
                val decoded = CharArray(length)
                state.a = 0
                val step = clickDecodeStep + 21
                clickDecodeTurn = step % 128
                var previous = '\u0000'
                while (state.a < length) {
                    if (keyBytes[state.a] == 1.toByte()) {
                        val innerStep = clickDecodeTurn + 47
                        clickDecodeStep = innerStep % 128
                        val target = state.a
                        val current = chars[state.a]
                        val value: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods.get(1421996385)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    1542 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    View.resolveSize(0, 0).toChar(),
                                    TextUtils.indexOf("", "") + 1
                                ) as Class<*>
                                val first = (clickNameSeed and 7).toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second.toInt(), second.toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(1421996385, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[target] = value
                    } else {
                        val target = state.a
                        val current = chars[state.a]
                        val value: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods.get(244049620)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 844,
                                    (TextUtils.indexOf("", "", 0, 0) + 32906).toChar(),
                                    -KeyEvent.getModifierMetaStateMask().toByte()
                                ) as Class<*>
                                val first = (-clickNameKey[3]).toByte()
                                val second = (first - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second.toInt(), second.toInt(), name)
                                method = type.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(244049620, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[target] = value
                    }
                    previous = decoded[state.a]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.methods.get(-1200895906)
                        if (method == null) {
                            val classIndex = View.getDefaultSize(0, 0) + 760
                            val marker = View.getDefaultSize(0, 0).toChar()
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val type = ReflectionCache.loadClass(classIndex, marker, timeout.compareTo(0L) + 41) as Class<*>
                            val first = clickNameKey.size.toByte()
                            val second = (first - 4).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toInt(), second.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1200895906, method)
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
                chars = decoded
            }
            if (rotation > 0) {
                val step = clickDecodeStep + 105
                clickDecodeTurn = step % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.a = 0
                while (state.a < length) {
                    reversed[state.a] = chars[length - state.a - 1]
                    state.a++
                }
                chars = reversed
            }
            if (shift > 0) {
                var nextIndex = 0
                outer@ while (true) {
                    state.a = nextIndex
                    while (true) {
                        if (state.a >= length) {
                            break@outer
                        }
                        val step = clickDecodeTurn + 65
                        clickDecodeStep = step % 128
                        if (step % 2 != 0) {
                            chars[state.a] = chars[state.a] - params[2]
                            nextIndex = state.a + 1
                            break
                        }
                        chars[state.a] = chars[state.a] + params[5]
                        state.a *= 0
                    }
                }
            }
            result[0] = String(chars)
        }

        /** Decodes a reflected method name from [clickNameKey] and stores it in [result]. */
        private fun decodeMethodName(seed: Short, start: Int, count: Int, result: Array<Any?>) {
            val size = count * 2 + 1
            var index = 3 - start * 2
            var value = seed + 117
            val key: ByteArray? = clickNameKey
            val bytes = ByteArray(size)
            val last = size - 1
            if (key == null) {
                value = -value + index
            }
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = -key!![index] + value
            }
        }
    }

    private var spannableText = SpannableStringBuilder()
    private val primaryColor: Int
    private val secondaryColor: Int
    private val accentColor: Int

    @JvmField
    val constraintSet: ConstraintSet

    @JvmField
    var selectedPosition = 0
    private lateinit var items: List<LiveStreamInfo>
    private var lastPosition = 0
    private var pageCount = 0

    inner class Top100ItemViewHolder(binding: ItemGemsLeaderboardBinding) : RecyclerView.ViewHolder(binding.root) {
        private val itemBinding: ItemGemsLeaderboardBinding = binding

        init {
            binding.root.setOnClickListener(object : ClickListener() {
                override fun onClicked(view: View) {
                    val entry = clickFlowCounter + 11
                    clickFlowParity = entry % 128
                    val position = this@Top100ItemViewHolder.bindingAdapterPosition
                    if (position >= 0) {
                        val next = clickFlowCounter + 23
                        clickFlowParity = next % 128
                        if (position < items.size) {
                            val info = items[position]
                            if (SessionHelper.getUserId() == info.user.id) {
                                val ownStep = clickFlowCounter + 19
                                clickFlowParity = ownStep % 128
                                val hostFragment = this@LiveStreamAdapter.fragment
                                if (hostFragment != null) {
                                    val profileIntent = Intent(this@LiveStreamAdapter.context, ProfileActivity::class.java)
                                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    hostFragment.startActivity(profileIntent)
                                }
                                return
                            }
                            if (!info.isLive) {
                                val userId = info.user.id
                                val intent = Intent(this@LiveStreamAdapter.context, OthersProfileActivity::class.java)
                                val keyBytes = byteArrayOf()
                                val keyParams = intArrayOf()
                                val result = arrayOfNulls<Any>(1)
                                decodeExtraKey(keyBytes, true, keyParams, result)
                                val profileIntent = intent.putExtra((result[0] as String).intern(), userId)
                                this@LiveStreamAdapter.context.startActivity(profileIntent)
                            } else {
                                val liveStep = clickFlowParity + 79
                                clickFlowCounter = liveStep % 128
                                if (interceptLiveClick(info)) {
                                    return
                                }
                                openLiveStream(info)
                            }
                        }
                    }
                }
            })

            binding.root.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    val position = this@Top100ItemViewHolder.bindingAdapterPosition
                    if (position >= 0 && position < items.size) {
                        val info = items[position]
                        onItemLongClicked(this@Top100ItemViewHolder, info, position)
                        return true
                    }
                    return false
                }
            })

            binding.actionButton.setOnClickListener { view -> onActionButtonClick(this, this@LiveStreamAdapter, view) }
        }

        fun getBinding(): ItemGemsLeaderboardBinding {
            val entry = holderFlowCounter + 23
            holderFlowParity = entry % 128
            val current = itemBinding
            // Counter checks: the branches below throw on purpose.
            if (entry % 2 == 0) {
                97 / 0
            }
            val exit = holderFlowParity + 17
            holderFlowCounter = exit % 128
            if (exit % 2 != 0) {
                (null as Any?)!!.hashCode()
            }
            return current
        }

        private fun onActionClicked() {
            val adapter = this@LiveStreamAdapter
            val entry = holderFlowCounter + 83
            holderFlowParity = entry % 128
            val position = bindingAdapterPosition
            if (entry % 2 == 0) {
                (null as Array<Any>?)!!.size
            }
            if (position < 0) {
                return
            }
            if (position < adapter.items.size) {
                val next = holderFlowCounter + 103
                holderFlowParity = next % 128
                val following = adapter.items[position].isFollowing
                if (next % 2 == 0) {
                    (null as Array<Any>?)!!.size
                }
                if (!following) {
                    val label: TextView = itemBinding.actionText
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val textLength = packedPosition.compareTo(0L) + 10
                    val textKey = (79 - TextUtils.indexOf("", "")).toByte()
                    val textChars = charArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    decryptText(textLength, textKey, textChars, result)
                    label.text = (result[0] as String).intern()
                    setActionEnabled(false)
                }
                adapter.toggleFollow(adapter.items[position], position) { setActionEnabled(true) }
            }
        }
    }
}
