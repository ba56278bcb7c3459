package co.calvotro.clover.Live

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.Network.ApiCallback
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Profile.view.ProfileActivity
import co.calvotro.clover.databinding.ItemGemsLeaderboardBinding
import co.calvotro.clover.databinding.LiveStreamFollowingItemViewBinding
import co.calvotro.clover.databinding.LiveStreamItemViewBinding
import java.lang.reflect.Method
import unnamed.DecodeState
import unnamed.ReflectionCache

class LiveStreamAdapter(
    private var items: MutableList<LiveStreamInfo>,
    private var isFollowingTab: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var fragment: LiveStreamFragment? = null

    private var spannableBuilder = SpannableStringBuilder()
    private var typefaceSpan: TypefaceSpan? = null
    private val viewTypeTop100: Int
    private val viewTypeItem: Int
    private val viewTypeFollowing: Int
    @JvmField
    val constraintSet: ConstraintSet
    @JvmField
    var currentPosition = 0
    private var previousPosition = 0
    private var itemOffset = 0

    companion object {
        private var encodedShorts: ShortArray? = null
        @JvmField
        val seedBytes = byteArrayOf()
        @JvmField
        val seedValue: Int
        private var flowCounter = 0
        private var flowSeed = 0
        private var cipherState = 0
        private var cipherChars: CharArray? = null
        private var encodedBytes: ByteArray? = null
        private var lengthOffset = 0
        private var indexOffset = 0
        private var decodeSeed = 0

        // Rebuilds a string from the encoded tables and stores it in out[0]
        @JvmStatic
        private fun decodeString(key: Short, seed: Int, lengthIndex: Int, offset: Int, mask: Byte, out: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val currentLengthOffset = lengthOffset
            var length: Int
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = currentLengthOffset
                args[0] = lengthIndex
                var method = ReflectionCache.cache.get(449664032)
                if (method == null) {
                    val classId = 1591 - View.combineMeasuredStates(0, 0)
                    val classKey = (52666 - Color.argb(0, 0, 0, 0)).toChar()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val lookupClass = ReflectionCache.loadClass(classId, classKey,
                        1 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)) as Class<*>
                    val nameSize: Byte = 0
                    val nameStart: Byte = nameSize
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameSize.toInt(), nameStart.toInt(), (nameStart.toInt() or 0xa).toByte().toInt(), name)
                    method = lookupClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(449664032, method)
                }
                length = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val lengthFromTables: Int
            if (length == -1) {
                val step = flowSeed + 77
                flowCounter = step % 128
                val parity = step % 2
                lengthFromTables = 1
            } else {
                val step = flowCounter + 115
                flowSeed = step % 128
                val parity = step % 2
                lengthFromTables = 0
            }
            if (lengthFromTables != 0) {
                var bytes = encodedBytes
                if ((if (bytes != null) 0 else 1) == 0) {
                    val size = bytes!!.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val step = flowSeed + 39
                        flowCounter = step % 128
                        if (step % 2 != 0) {
                            val value = bytes[index]
                            val byteValue: Byte
                            try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = ReflectionCache.cache.get(1863615137)
                                if (method == null) {
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    method = (ReflectionCache.loadClass(128
                                            - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                        (android.os.Process.getGidForName("") + 1).toChar(),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 31) as Class<*>)
                                        .getMethod("", Int::class.javaPrimitiveType)
                                    ReflectionCache.cache.put(1863615137, method)
                                }
                                byteValue = (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            decoded[index] = byteValue
                            index = index shr 0
                            continue
                        }
                        val value = bytes[index]
                        val byteValue: Byte
                        try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.cache.get(1863615137)
                            if (method == null) {
                                val classId = 128 - ExpandableListView.getPackedPositionChild(0L)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = (ReflectionCache.loadClass(classId,
                                    (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 32) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.cache.put(1863615137, method)
                            }
                            byteValue = (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = byteValue
                        index++
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val rawBytes = encodedBytes
                    val tableOffset = indexOffset
                    val tableIndex: Int
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = tableOffset
                        args[0] = offset
                        var method = ReflectionCache.cache.get(449664032)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val lookupClass = ReflectionCache.loadClass(1592
                                    - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (TextUtils.indexOf("", "", 0, 0) + 52666).toChar(), TextUtils.indexOf("", "", 0) + 1) as Class<*>
                            val nameSize: Byte = 0
                            val nameStart: Byte = nameSize
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSize.toInt(), nameStart.toInt(), (nameStart.toInt() or 0xa).toByte().toInt(), name)
                            method = lookupClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(449664032, method)
                        }
                        tableIndex = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    length = ((rawBytes!![tableIndex].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                            + (lengthOffset.toLong() xor 0x789c80a26d512898L).toInt()).toByte().toInt()
                } else {
                    length = ((encodedShorts!![offset
                            + (indexOffset.toLong() xor 0x789c80a26d512898L).toInt()].toLong() xor 0x789c80a26d512898L).toInt().toShort()
                            + (lengthOffset.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                val start = offset + length - 2 + (indexOffset.toLong() xor 0x789c80a26d512898L).toInt()
                val extra = if ((if (lengthFromTables != 0) 46 else 93) != 46) 0 else 1
                var bytes: ByteArray?
                val hasBytes: Int
                try {
                    state.index = start + extra
                    val currentSeed = decodeSeed
                    val result: Any?
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = builder
                        args[2] = currentSeed
                        args[1] = seed
                        args[0] = state
                        var method = ReflectionCache.cache.get(1545653321)
                        if (method == null) {
                            val lookupClass = ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0)
                                    + 161, ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                35 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                            val nameSize: Byte = 0
                            val nameStart: Byte = nameSize
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSize.toInt(), nameStart.toInt(), (nameStart.toInt() or 9).toByte().toInt(), name)
                            method = lookupClass.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                            ReflectionCache.cache.put(1545653321, method)
                        }
                        result = (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    (result as StringBuilder).append(state.current)
                    state.previous = state.current
                    bytes = encodedBytes
                    hasBytes = if (bytes != null) 94 else 0
                } catch (e: Exception) {
                    throw e
                }
                if (hasBytes != 0) {
                    val step = flowSeed + 101
                    flowCounter = step % 128
                    val parity = step % 2
                    val size = bytes!!.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while ((if (i < size) 1 else 0) == 1) {
                        decoded[i] = (bytes[i].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        i++
                    }
                    val stepAfter = flowSeed + 63
                    flowCounter = stepAfter % 128
                    val parityAfter = stepAfter % 2
                    bytes = decoded
                }
                val readBytes = if (bytes != null) 1 else 0
                state.counter = 1
                while ((if (state.counter < length) 0 else 1) == 0) {
                    if (readBytes != 0) {
                        val decoded = (encodedBytes!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        state.current = (state.previous.code + ((decoded + key).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val decoded = (encodedShorts!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toShort()
                        state.current = (state.previous.code + ((decoded + key).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            out[0] = builder.toString()
        }

        // Builds a name from the seed bytes and stores it in out[0]
        @JvmStatic
        private fun decodeName(size: Int, start: Int, base: Int, out: Array<Any?>) {
            val source = seedBytes
            var sourceIndex = start * 3 + 4
            val length = size * 2 + 1
            var value = 119 - base
            val result = ByteArray(length)
            var position: Int
            if (source == null) {
                sourceIndex++
                position = 0
                value = length + value
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val b = source[sourceIndex]
                sourceIndex++
                position = next
                value = b + value
            }
        }
    }

    private fun getContext(): android.content.Context {
        return fragment?.context ?: throw IllegalStateException("Context is null")
    }

    inner class FollowingItemViewHolder(val binding: LiveStreamFollowingItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(object : ClickListener {
                override fun onClicked(view: View) {
                    val position = bindingAdapterPosition
                    if (position >= 0 && position < items.size) {
                        val item = items[position]
                        val streamerId = item.streamer.id
                        val currentUserId = SessionHelper.getCurrentUserId()
                        if (currentUserId == streamerId) {
                            val fragment = fragment ?: return
                            val profileIntent = Intent(getContext(), ProfileActivity::class.java)
                            profileIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            fragment.startActivity(profileIntent)
                        } else if (!isFollowed(item)) {
                            removeItem(item)
                        }
                    }
                }
            })
            binding.unfollowButton.setOnClickListener {
                val position = bindingAdapterPosition
                if (position >= 0 && position < items.size) {
                    val streamerId = items[position].streamer.id
                    if (streamerId != null) {
                        unfollowStreamer(streamerId)
                    }
                    items.removeAt(position)
                    notifyItemRemoved(position)
                    // Tell the fragment once the last item is gone
                    if (items.isEmpty()) {
                        val fragment = fragment
                        fragment?.onListEmptied()
                    }
                }
            }
        }

        private fun unfollowStreamer(streamerId: String) {
            CloverAPI(getContext()).unfollowStreamer(
                streamerId,
                object : ApiCallback<Void> {
                    override fun onSuccess(result: Void?) {
                    }

                    override fun onError(error: String?) {
                    }
                }
            )
        }
    }

    inner class ItemViewHolder(val binding: LiveStreamItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(object : ClickListener {
                override fun onClicked(view: View) {
                    val position = bindingAdapterPosition
                    if (position >= 0 && position < items.size) {
                        val item = items[position]
                        val streamerId = item.streamer.id
                        val currentUserId = SessionHelper.getCurrentUserId()
                        if (currentUserId == streamerId) {
                            val fragment1 = fragment ?: return
                            val profileIntent = Intent(getContext(), ProfileActivity::class.java)
                            profileIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            fragment1.startActivity(profileIntent)
                        } else if (!isFollowed(item)) {
                            removeItem(item)
                        }
                    }
                }
            })
        }
    }

    class Top100ItemViewHolder(private val binding: ItemGemsLeaderboardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            @JvmField
            val holderSeedBytes = byteArrayOf()
            @JvmField
            val holderSeedValue: Int
            private var holderFlowCounter: Int
            private var holderFlowSeed: Int
            private var holderIndexState: Int
            private var holderStepState: Int
            private var holderCharKey: Char
            private var holderChars: CharArray

            init {
                holderSeedValue = 99
                holderFlowCounter = 0
                holderFlowSeed = 1
                holderIndexState = 0
                holderStepState = 1
                holderCharKey = '\uaa84'
                holderChars = charArrayOf()
            }
        }
    }
}
