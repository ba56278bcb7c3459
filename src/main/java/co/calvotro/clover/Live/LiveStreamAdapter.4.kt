package co.calvotro.clover.Live

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.text.AndroidCharacter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.databinding.ItemGemsLeaderboardBinding
import co.calvotro.clover.databinding.LiveStreamFollowingItemViewBinding
import co.calvotro.clover.databinding.LiveStreamTop100ItemViewBinding
import java.lang.reflect.Method
import unnamed.CipherCursor
import unnamed.RuntimeLoader

class LiveStreamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ItemViewHolder(private val binding: LiveStreamTop100ItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.imageView.clipToOutline = true
            binding.gemsLayout.clipToOutline = true
            binding.frameLayout.clipToOutline = true
        }
    }

    inner class Top100ItemViewHolder(val binding: ItemGemsLeaderboardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var isTouching = false

        fun bind(liveStreamInfo: LiveStreamInfo, position: Int) {
            if (liveStreamInfo.isFollowing()) {
                binding.followedBadge.visibility = View.VISIBLE
            } else {
                binding.followedBadge.visibility = View.GONE
            }
            binding.root.setOnClickListener {
                if (position >= 0 && position < items.size) {
                    if (!items[position].isFollowing()) {
                        // The label text is stored encoded and decoded at runtime.
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val text = arrayOfNulls<Any>(1)
                        decodeString(
                            (-80 - TextUtils.getOffsetAfter("", 0)).toShort(),
                            View.MeasureSpec.getSize(0) - 953766789,
                            -58 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            622961541 - TextUtils.indexOf("", '0', 0),
                            (111 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
                            text
                        )
                        binding.followText.text = (text[0] as String).intern()
                        setIsTouching(false)
                    }
                    showFollowDialog(items[position], position) { followed ->
                        if (followed) {
                            val text = arrayOfNulls<Any>(1)
                            FollowTextCipher.decode(
                                (30551 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                ViewConfiguration.getTapTimeout() shr 16,
                                text
                            )
                            binding.followText.text = (text[0] as String).intern()
                            setIsTouching(true)
                        }
                    }
                }
            }
        }

        fun setIsTouching(isTouching: Boolean) {
            this.isTouching = isTouching
        }
    }

    inner class FollowingItemViewHolder(val binding: LiveStreamFollowingItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ShowEmptyScreenViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Runtime decoder for the label shown once the follow dialog reports success.
    private object FollowTextCipher {
        private val nameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        private const val KEY = -2980890254655830919L

        fun decode(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            val cursor = CipherCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                val charValue = try {
                    var method = RuntimeLoader.methodCache.get(-400040601)
                    if (method == null) {
                        val loaderClass = RuntimeLoader.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 718,
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 42
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = loaderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        RuntimeLoader.methodCache.put(-400040601, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = cursor.index.toLong()
                val decodedValue = try {
                    var method = RuntimeLoader.methodCache.get(-1399445463)
                    if (method == null) {
                        val loaderClass = RuntimeLoader.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1539,
                            Color.argb(0, 0, 0, 0).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 1
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0x35, 0, name)
                        method = loaderClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        RuntimeLoader.methodCache.put(-1399445463, method)
                    }
                    (method as Method).invoke(null, charValue, position, KEY, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decodedValue
                try {
                    var method = RuntimeLoader.methodCache.get(-961145294)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val loaderClass = RuntimeLoader.loadClass(
                            KeyEvent.normalizeMetaState(0) + 1586,
                            (48117 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0x33, 0, name)
                        method = loaderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        RuntimeLoader.methodCache.put(-961145294, method)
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
                try {
                    var method = RuntimeLoader.methodCache.get(-961145294)
                    if (method == null) {
                        val loaderClass = RuntimeLoader.loadClass(
                            View.combineMeasuredStates(0, 0) + 1586,
                            (48117 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            View.resolveSize(0, 0) + 1
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0x33, 0, name)
                        method = loaderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        RuntimeLoader.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        private fun decodeMethodName(b: Byte, i: Int, i1: Int, out: Array<Any?>) {
            var index = 4 - b * 4
            var value = 119 - i
            val bytes = nameBytes
            val length = 1 - i1 * 3
            val result = ByteArray(length)
            var pos = -1
            val last = length - 1
            if (bytes == null) {
                value = index + last
                index++
                pos = -1
            }
            while (true) {
                pos++
                result[pos] = value.toByte()
                if (pos == last) {
                    // Each byte maps to the char with the same low eight bits.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes[index]
                index++
            }
        }
    }

    private val spannableBuilder = SpannableStringBuilder()
    private var grayFilter: ColorMatrixColorFilter? = null
    private var context: Context? = null
    private var items: List<LiveStreamInfo> = arrayListOf()

    private var itemLayout = 0
    val constraints = ConstraintSet()
    private var strokeColor = 0

    override fun getItemViewType(position: Int): Int {
        if (items.isEmpty()) return 1
        return when (items[position].listType) {
            2 -> if (items[position].streamType == LiveStreamType.`typeLoungeGroup`.`typeAudioRoom`) 1 else 0
            1 -> 2
            0 -> 0
            else -> 1
        }
    }

    override fun getItemCount(): Int {
        return if (items.isEmpty()) {
            1
        } else {
            items.size
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<LiveStreamInfo>) {
        this.items = items
    }

    fun updateSingleLiveStream(liveStream: LiveStreamInfo, position: Int) {
        if (itemCount == 0) return
        items.toMutableList().let {
            if (position >= itemCount || !it[position].isFollowing() || !items[position].isFollowing()) {
                return
            }
            it[position] = liveStream
            this.items = it
            notifyItemChanged(position)
        }
    }

    fun updateSingleLiveStream(liveStream: LiveStreamInfo?) {
        if (liveStream == null) return
        items.toMutableList().let {
            val index =
                it.indexOfFirst { item -> item.streamer().name().toString() == liveStream.streamer().name() }

            if (index != -1) {
                it[index] = liveStream
                this.items = it
                notifyItemChanged(index)
            }
        }
    }

    fun updateLiveStreamStatus(liveStream: LiveStreamInfo) {
        if (itemCount == 0) return
        items.toMutableList().let {
            val index =
                it.indexOfFirst { item -> item.streamer().name() == liveStream.streamer().name() }

            if (index != -1) {
                items[index].setLive(liveStream.isLive())
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = LiveStreamTop100ItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemViewHolder(binding)
            }

            2 -> {
                val binding = LiveStreamFollowingItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FollowingItemViewHolder(binding)
            }

            4 -> {
                val binding = ItemGemsLeaderboardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                Top100ItemViewHolder(binding)
            }

            else -> {
                ShowEmptyScreenViewHolder(
                    LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                holder.bind()
            }

            is FollowingItemViewHolder -> {
                bindFollowingItem(holder, position)
            }

            is Top100ItemViewHolder -> {
                holder.bind(items[position], position)
            }
        }
    }

    private fun bindFollowingItem(holder: FollowingItemViewHolder, position: Int) {
        holder.binding.icon.setImageDrawable(null)
        holder.binding.username.text = ""
        holder.binding.nameText.text = ""
        holder.binding.nameText.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        holder.binding.badgeText.text = ""
        holder.binding.badgeText.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        holder.binding.username.visibility = View.INVISIBLE
        holder.binding.statusLayout.visibility = View.GONE
        holder.binding.badgeText.visibility = View.GONE

        val liveStreamInfo = items[position]

        PhotoManager.getInstance().loadPhotoListenerPlaceholder(
            context,
            holder.binding.icon,
            liveStreamInfo.streamer().photoUrl(),
            liveStreamInfo.streamer().thumbnailUrl(),
            null
        )

        if (liveStreamInfo.isLive()) {
            holder.binding.icon.clearColorFilter()
            holder.binding.username.text = liveStreamInfo.displayName()
            holder.binding.username.visibility = View.VISIBLE
            if (liveStreamInfo.hasNotifications()) {
                holder.binding.notificationSvg.visibility = View.VISIBLE
                holder.binding.strokeView.visibility = View.VISIBLE
                holder.binding.strokeView.setStrokeColor(strokeColor, strokeColor)
            } else {
                holder.binding.notificationSvg.visibility = View.INVISIBLE
                holder.binding.strokeView.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.icon.colorFilter = grayFilter
            holder.binding.username.visibility = View.INVISIBLE
        }

        holder.binding.nameText.text = liveStreamInfo.streamer().name()
        holder.binding.statusLayout.visibility = View.VISIBLE
    }
}
