/*
 * Feeds a RecyclerView with live-stream rows in three layouts: a stream tile, a following-list
 * tile and a top-100 leaderboard row. The layout is chosen from which tab of the
 * LiveStreamFragment found under HomeActivity is showing. Binding first resets each recycled
 * holder's views, then fills them from the LiveStreamInfo at that position, with photos through
 * PhotoManager and aspect ratios through a shared ConstraintSet. Clicks open profiles, the live
 * screen or a leaderboard menu, and follow or unfollow actions update the item in the list before
 * calling CloverAPI. Fixed strings such as span fonts, ratio strings, button labels, fragment tags
 * and intent keys are decoded at runtime by helpers looked up through reflection and cached, using
 * counters and tables shared by every adapter and holder instance.
 */
package co.calvotro.clover.Live

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PointF
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.R
import co.calvotro.clover.databinding.ItemGemsLeaderboardBinding
import co.calvotro.clover.databinding.LiveStreamFollowingItemViewBinding
import co.calvotro.clover.databinding.LiveStreamItemViewBinding
import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.dpToPx
import android.text.AndroidCharacter
import android.text.Spannable
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.More.view.GemsLeaderboardMenuFragment
import co.calvotro.clover.Profile.SessionHelper
import android.annotation.SuppressLint
import co.calvotro.clover.databinding.LiveStreamTop100ItemViewBinding
import java.lang.reflect.Method
import unnamed.CipherCursor
import unnamed.RuntimeLoader
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.Network.ApiCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.customviews.GlobalDialogs
import android.content.Intent
import android.os.Bundle
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Profile.view.ProfileActivity
import unnamed.DecodeState
import unnamed.ReflectionCache
import android.widget.TextView
import co.calvotro.clover.Profile.view.OthersProfileActivity
import unnamed.MediaBrowserCompat
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import unnamed.CipherState

/**
 * Holds the list by reference: setItems stores the caller's list and the remove paths change it in
 * place, so a caller keeping that list sees the removals, while updateSingleLiveStream swaps in a
 * copy, after which the caller's list is no longer the one shown. context serves for colors, API
 * calls, dialogs, fragment lookups and starting activities, and is cast to HomeActivity wherever a
 * fragment manager is needed.
 */
class LiveStreamAdapter(
    private var context: Context,
    private var items: MutableList<LiveStreamInfo>,
    private var isFollowingTab: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)

    // View types
    private val TYPE_ITEM = 1
    private val TYPE_TOP100_ITEM = 2
    private val TYPE_FOLLOW_ITEM = 3
    private var layoutOffset: Int = 0
    private var layoutParams: ConstraintLayout.LayoutParams? = null
    @JvmField
    val constraintSet = ConstraintSet()

    /**
     * Filled once in init from resources; bindStroke, bindAccent and the follow-button animation
     * read actionBlueColor and whiteColor, so the holders depend on the adapter's init having run,
     * while bindItem resolves its outline colors again on each bind.
     */
    private var cloverRedColor: Int = 0
    private var actionBlueColor: Int = 0
    private var whiteColor: Int = 0
    private var cloverGreenColor: Int = 0

    @JvmField
    var selectedPosition: Int = RecyclerView.NO_POSITION
    private var spannable = SpannableStringBuilder()
    private var boldSpan: TypefaceSpan? = null
    private var italicSpan: TypefaceSpan? = null
    /**
     * Starts as an identity-matrix filter and is replaced in init by a zero-saturation one;
     * bindFollowingItem puts it on the photo of rows that are not live.
     */
    private var grayFilter: ColorMatrixColorFilter? = ColorMatrixColorFilter(ColorMatrix())

    /**
     * Runs once per adapter: decodes the two font family names for boldSpan and italicSpan through
     * FollowTextCipher.decode, each with its own key, length and offset, then resolves the colors
     * and builds the grayscale filter. Exceptions from the decode helpers are rethrown, so a
     * failure there comes out of the constructor.
     */
    init {
        // Decode the font family names used by the two spans
        val firstKey = (View.MeasureSpec.getSize(0) + 39893).toChar()
        val firstLength = 17 - KeyEvent.normalizeMetaState(0)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val firstOffset = 1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val firstResult = arrayOfNulls<Any>(1)
        FollowTextCipher.decode(firstKey, firstLength, firstOffset, firstResult)
        // intern() returns the pooled copy of the decoded name, so equal names share one String
        // instance.
        boldSpan = TypefaceSpan((firstResult[0] as String).intern())

        val uptimeMillis = SystemClock.uptimeMillis()
        val secondKey = (25660 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
        val secondLength = 10 - TextUtils.indexOf("", "")
        val pointLength = PointF.length(0.0f, 0.0f)
        val secondOffset = 17 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
        val secondResult = arrayOfNulls<Any>(1)
        FollowTextCipher.decode(secondKey, secondLength, secondOffset, secondResult)
        italicSpan = TypefaceSpan((secondResult[0] as String).intern())

        cloverRedColor = ContextCompat.getColor(context, R.color.cloverRed)
        actionBlueColor = ContextCompat.getColor(context, R.color.actionBlue)
        whiteColor = ContextCompat.getColor(context, android.R.color.white)
        cloverGreenColor = ContextCompat.getColor(context, R.color.cloverGreen)

        // Grayscale filter for dimmed items
        val matrix = ColorMatrix()
        matrix.setSaturation(0f) // 0f = fully gray, 1f = original colors
        grayFilter = ColorMatrixColorFilter(matrix)
    }

    /**
     * Maps the view type from getItemViewType to a binding: 0 (liveViewType) gives ItemViewHolder,
     * 1 (followingViewType) FollowingItemViewHolder and 2 (top100ViewType) Top100ItemViewHolder.
     * Each binding is inflated with attachToParent false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            liveViewType -> {
                val binding = LiveStreamItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemViewHolder(binding)
            }

            followingViewType -> {
                val binding = LiveStreamFollowingItemViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FollowingItemViewHolder(binding)
            }

            top100ViewType -> {
                val binding = ItemGemsLeaderboardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                Top100ItemViewHolder(binding)
            }

            else -> {
                // Any other type falls back to a plain holder inflated from itemLayout;
                // onBindViewHolder has no branch for it, so such rows are never filled.
                ShowEmptyScreenViewHolder(
                    LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
                )
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type, so each holder gets the bind
     * method matching its binding. ItemViewHolder first gets clip-to-outline set and then its
     * data; FollowingItemViewHolder goes straight to bindFollowingItem.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                holder.bind()
                bindItem(holder, position)
            }

            is FollowingItemViewHolder -> {
                bindFollowingItem(holder, position)
            }

            is Top100ItemViewHolder -> {
                bindTop100Item(holder, position)
                // resetTop100Item, run from bindTop100Item, makes followView visible; this call
                // then hides it again for rows not being followed and installs the follow-button
                // listener, so the two calls must stay in this order.
                holder.bind(items[position], position)
            }
        }
    }

    /**
     * Everything here belongs to the class, not to an adapter instance: the counters, caches and
     * decoding tables are shared by all LiveStreamAdapter objects and are read and written without
     * locking, which fits RecyclerView binding and click dispatch on the main thread.
     */
    companion object {
        private var shortData: ShortArray = shortArrayOf()
        @JvmField
        val byteData: ByteArray = byteArrayOf()
        @JvmField
        val byteDataKey: Int = 233
        private var decodeChars: CharArray = charArrayOf()
        private var decodeKey: Long = -3328792073255444698L
        private var decodeBytes: ByteArray = byteArrayOf()
        private var decodeSeed: Int = 1834035362
        private var decodeStep: Int = -1215335415
        private var decodeBase: Int = 1435007827
        private var counter = 0
        private var stateIndex = 1

        /**
         * Clears a recycled leaderboard row before bindTop100Item fills it: texts and images
         * emptied, the badge and live label hidden, and the profile text, follow button, info line
         * and follow view made visible and clickable again, since a previous row may have hidden
         * or disabled them.
         */
        private fun resetTop100Item(viewHolder: Top100ItemViewHolder) {
            val resetStep = counter + 5
            // Taking % 128 keeps the shared counters in 0..127; for example 125 + 5 = 130 is
            // stored as 2.
            stateIndex = resetStep % 128
            val resetParity = resetStep % 2
            val binding = viewHolder.binding
            binding.rankText.text = ""
            binding.profileImage.setImageDrawable(null)
            // Resource id 0 is not a real resource; ImageView treats it as no image, which clears
            // the previous badge.
            binding.profileBadge.setImageResource(0)
            binding.profileBadge.visibility = View.INVISIBLE
            binding.liveText.visibility = View.INVISIBLE
            binding.profileStats.text = ""
            binding.profileText.text = ""
            binding.profileInfo.text = ""
            binding.profileText.visibility = View.VISIBLE
            binding.followButton.visibility = View.VISIBLE
            binding.profileInfo.visibility = View.VISIBLE
            binding.followView.visibility = View.VISIBLE
            binding.followView.isClickable = true
            val endStep = stateIndex + 51
            counter = endStep % 128
            if (endStep % 2 != 0) {
                // Deliberately throws ArithmeticException on odd steps
                val failure = 9 / 0
            }
        }
        // Shared counters advanced while rows are bound and clicked.
        private var stateCounter = 0
        private var decodeTable: CharArray? = null
        private var sequence = 0
        private var lastSlot = 1
        private var spareSlot = 0

        // Runs when the confirmation dialog is accepted: closes it, reports the change and sends the unfollow request.
        private fun applyFollowResult(
            callback: ((Boolean) -> Unit)?,
            followStartIndex: Int,
            adapter: LiveStreamAdapter,
            follow: LiveStreamInfo,
            currentPosition: Int,
            dialog: DialogInterface?
        ) {
            val counter = lastSlot + 27
            sequence = counter % 128
            // The dialog is closed before the list and server are touched, so it is already gone
            // if a later step throws.
            dialog?.dismiss()
            // The callback receives true as soon as the user confirms, before the unfollow request
            // is sent and without waiting for its response; the leaderboard holders pass lambdas
            // that relabel the button or set isTouching.
            if (callback != null) {
                val callbackCounter = sequence + 43
                lastSlot = callbackCounter % 128
                if (callbackCounter % 2 == 0) {
                    callback.invoke(true)
                    null!!.hashCode()
                } else {
                    callback.invoke(true)
                }
            }
            // Only an index inside items changes anything: a negative index, or one at or past
            // items.size such as index 5 with 5 items, skips both the local update and the
            // request.
            if (followStartIndex >= 0) {
                val indexCounter = lastSlot + 53
                sequence = indexCounter % 128
                if (followStartIndex < adapter.items.size) {
                    // followState 0 and isFollowing false mark the item as not followed; the same
                    // object is written back at its index so later binds and clicks read the new
                    // state, and since no notify call follows, the row shows it only on its next
                    // bind.
                    follow.followState = 0
                    follow.isFollowing = false
                    adapter.items[followStartIndex] = follow
                    // The request uses the id of the stream's user; the response is passed to
                    // ApiResponse.fetchJsonWithContext, and skipped entirely once isHostClosing
                    // reports the host finishing or not a HomeActivity.
                    CloverAPI(adapter.context).unfollow(follow.user.id, object : ApiCallback {
                        override fun onResponse(response: String) {
                            if (adapter.isHostClosing())
                                return
                            ApiResponse.fetchJsonWithContext(
                                adapter.context,
                                response,
                                object : ApiResponseCallback<org.json.JSONObject> {}
                            )
                        }
                    })
                }
            }
        }
        private var encodedShorts: ShortArray? = null
        @JvmField
        val seedBytes = byteArrayOf()
        @JvmField
        val seedValue: Int = 0
        private var flowCounter = 0
        private var flowSeed = 0
        private var cipherState = 0
        private var cipherChars: CharArray? = null
        private var encodedBytes: ByteArray? = null
        private var lengthOffset = 0
        private var indexOffset = 0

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
                // The Method is looked up once and kept in ReflectionCache.cache under a fixed id;
                // later calls, including the table-index lookup further down under the same id,
                // reuse it without loading the class or building its name again.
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
                    // decodeName builds the method name that getMethod then resolves with two int
                    // parameters; the second lookup below builds the same name the same way.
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
            // A length of -1 selects the table path, setting lengthFromTables to 1 so the length
            // is recomputed below; any other value from the helper is used as the length directly.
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
                // When encodedBytes is set, its bytes are mapped through a further reflected
                // helper into a fresh local array; encodedBytes itself is not changed, and the
                // later reads still index it.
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
                // bytes is non-null exactly when encodedBytes was, so the byte table is preferred
                // and encodedShorts is read only when there is no byte table.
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
                    // The table entry and lengthOffset are each XORed with the same 64-bit
                    // constant and cut to 32 bits; the entry is further cut to a byte before the
                    // sum, and the sum is cut to a byte again, so this length lies in -128..127
                    // and only positive results produce characters.
                    length = ((rawBytes!![tableIndex].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                            + (lengthOffset.toLong() xor 0x789c80a26d512898L).toInt()).toByte().toInt()
                } else {
                    // Same scheme on the short table: indexOffset is unmasked and added to offset
                    // to find the entry, and the result is cut to a short, so lengths up to 32767
                    // are possible on this path.
                    length = ((encodedShorts!![offset
                            + (indexOffset.toLong() xor 0x789c80a26d512898L).toInt()].toLong() xor 0x789c80a26d512898L).toInt().toShort()
                            + (lengthOffset.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
                }
            }
            // Zero or negative lengths leave builder empty, so out[0] becomes an empty string.
            if (length > 0) {
                // Reading starts near the far end of the encoded run, at offset + length - 2 plus
                // the unmasked indexOffset, because characters are consumed from the highest index
                // downward; extra adds one on the table path and zero otherwise.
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
                        // The helper gets the decode state, the caller's seed, the shared
                        // decodeSeed and the builder; it must return the builder and leave the
                        // first character in state.current, which is appended and kept as the
                        // previous character.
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
                // Produces characters 2 through length: state.counter starts at 1 because the
                // helper already supplied the first, and state.index moves down by one per
                // character, so a length of 4 adds three characters from three consecutive entries
                // walking downward.
                while ((if (state.counter < length) 0 else 1) == 0) {
                    if (readBytes != 0) {
                        val decoded = (encodedBytes!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        // Each character is a difference from the one before: the unmasked table
                        // value plus key, cut to a byte, XORed with mask, then added to the
                        // previous char code. With a previous 'A' (65) and a term of 5 the result
                        // is 'F' (70). The short path below is the same but cuts to a short.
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
                    // The String(byte[], hibyte) constructor makes each char from one byte with a
                    // high byte of 0, so every char lies in 0..255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val b = source[sourceIndex]
                sourceIndex++
                position = next
                value = b + value
            }
        }
        @JvmField
        val nameKey: ByteArray = byteArrayOf()

        @JvmField
        val nameSeed: Int = 0
        private var decodeTurn = 0
        private var textKeyChars: CharArray? = null
        private var textKeyOffset = 0

        // State of the leaderboard item holders.
        @JvmField
        val holderNameKey: ByteArray = byteArrayOf()

        @JvmField
        val holderNameSeed: Int = 0
        private var holderDecodeTurn = 0
        private var holderDecodeStep = 0
        private var holderFlowCounter = 0
        private var holderFlowParity = 1
        // State of the top-100 holder.
        @JvmField
        val holderSeedBytes = byteArrayOf()
        @JvmField
        val holderSeedValue: Int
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
                // Each char of clickKeyChars is replaced by what the single-int helper returns;
                // the mapped copy is local, so clickKeyChars keeps its original content for the
                // next call.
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
            // Copies length chars starting at offset; offset + length past the end of the table
            // makes System.arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(source, offset, chars, 0, length)
            if (keyBytes != null) {
                val decoded = CharArray(length)
                state.a = 0
                val step = clickDecodeStep + 21
                clickDecodeTurn = step % 128
                var previous = '\u0000'
                while (state.a < length) {
                    // keyBytes picks per position which of two reflected helpers transforms the
                    // char: a 1 byte selects one, any other value the other. Both get the current
                    // char and the previously decoded one, and the first position uses the NUL
                    // char as its previous.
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
                    // The decoded char, not the input, is carried as previous, so changing one
                    // input char can alter every output after it.
                    previous = decoded[state.a]
                    // A third helper receives the state twice and is what moves state.a forward;
                    // the surrounding while loop has no increment of its own.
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
            // Rotates the chars left by rotation places: with length 5, rotation 2 and "abcde",
            // the first two move to the end, giving "cdeab". The copy is needed because arraycopy
            // would otherwise read chars it has already overwritten, and rotation must not exceed
            // length, or split turns negative and arraycopy throws.
            if (rotation > 0) {
                val step = clickDecodeStep + 105
                clickDecodeTurn = step % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses into a new array, index i taking length - i - 1, so "cdeab" becomes
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.a = 0
                while (state.a < length) {
                    reversed[state.a] = chars[length - state.a - 1]
                    state.a++
                }
                chars = reversed
            }
            // Shifts each char by a params amount; which amount and direction apply is chosen per
            // char by the parity of the shared counter.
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
        @JvmField val emptyBytes = byteArrayOf()
        private var decodeRound = 0
        private var decoderBytes: ByteArray? = null
    }

    /**
     * While 0, bindItem shows the subtitle under the name with shadows and narrows the name's
     * margins; any other value hides the subtitle line.
     */
    private var hiddenFlag = 0
    private var currentLayoutParams: ConstraintLayout.LayoutParams? = null
    private var grayscaleFilter: ColorMatrixColorFilter? = null
    private var itemWidth = 0
    private var itemHeight = 0

    @JvmField
    var spacing = 0
    private var defaultColor = 0
    private var itemOffset = 0
    private var highlightColor = 0

    /**
     * Fills a stream tile in a fixed order: clear what the previous row may have set; choose
     * outline, color filter and aspect ratios from live, featured and validated state; show the
     * rank badge; set name and subtitle; start the photo load. Views are only made visible by the
     * branches that need them, so the reset at the top is what keeps a recycled tile from showing
     * another stream's outline, badge or spotlight.
     */
    private fun bindItem(viewHolder: ItemViewHolder, position: Int) {
        val bindStep = counter + 7
        stateIndex = bindStep % 128
        val bindParity = bindStep % 2
        val binding = viewHolder.binding
        binding.imageView.setImageDrawable(null)
        binding.profileBadgeView.setImageResource(0)
        binding.viewedView.setText("")
        binding.usernameView.text = ""
        binding.usernameView.setShadowLayer(0f, 0f, 0f, 0)
        binding.followerCountView.text = ""
        binding.followerCountView.setShadowLayer(0f, 0f, 0f, 0)
        binding.outlineView.visibility = View.INVISIBLE
        binding.gradientView.visibility = View.INVISIBLE
        binding.viewedView.visibility = View.INVISIBLE
        binding.profileBadgeView.visibility = View.INVISIBLE
        binding.spotlightIconView.visibility = View.GONE
        binding.followerCountView.visibility = View.GONE
        // The cast keeps null when the view has no layout params, and setMargins is then skipped;
        // setMargins takes pixels, so these 20-pixel margins are not scaled for density, unlike
        // the 10.dpToPx() margins set later when hiddenFlag is 0.
        val nameParams = binding.usernameView.layoutParams as ConstraintLayout.LayoutParams?
        currentLayoutParams = nameParams
        if (nameParams != null) {
            val marginStep = counter + 109
            stateIndex = marginStep % 128
            val marginParity = marginStep % 2
            nameParams.setMargins(20, 0, 20, 20)
        }
        // Assigning layoutParams, even the same object, makes the view request a new layout, so
        // the margin change takes effect.
        binding.usernameView.layoutParams = currentLayoutParams

        val item = items[position]
        // Live rows show their title and a full-color photo; clearColorFilter removes any filter a
        // recycled offline row left on the image.
        if (item.isLive) {
            binding.viewedView.visibility = View.VISIBLE
            binding.viewedView.text = item.getTitle()
            binding.imageView.clearColorFilter()

            // Featured streams get both outline and gradient, and this branch takes precedence
            // over the validated check in the else branch.
            if (item.isFeatured) {
                binding.outlineView.setStrokeColor(highlightColor, highlightColor)
                binding.outlineView.visibility = View.VISIBLE
                binding.gradientView.visibility = View.VISIBLE
                // clone copies the present constraints of rootLayout, so each bind starts from the
                // layout's current state before the two ratios are replaced.
                constraintSet.clone(binding.rootLayout)
                // The ratio strings are decoded at runtime
                val frameRatio = arrayOfNulls<Any>(1)
                decodeString(
                    (-29 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toShort(),
                    -953766810 - (KeyEvent.getMaxKeyCode() shr 16),
                    -60 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    622961533 - KeyEvent.normalizeMetaState(0),
                    (android.os.Process.getElapsedCpuTime().compareTo(0L) - 68).toByte(),
                    frameRatio
                )
                // The decoded string is given to ConstraintSet.setDimensionRatio for outlineView;
                // the avatar below gets its own decoded ratio, and both take effect only when
                // applyTo runs after the branch.
                constraintSet.setDimensionRatio(binding.outlineView.id, (frameRatio[0] as String).intern())

                val avatarRatio = arrayOfNulls<Any>(1)
                decodeString(
                    (android.os.Process.getElapsedCpuTime().compareTo(0L) - 30).toShort(),
                    -953766809 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    -59 - Color.alpha(0),
                    622961533 - KeyEvent.normalizeMetaState(0),
                    (-66 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                    avatarRatio
                )
                constraintSet.setDimensionRatio(binding.imageView.id, (avatarRatio[0] as String).intern())

            } else {
                binding.outlineView.visibility = View.INVISIBLE
                binding.gradientView.visibility = View.INVISIBLE
                // Validated streamers get an outline and a spotlight icon; the stroke is
                // actionBlue when the streamer's id equals the stream's channel id and cloverRed
                // otherwise.
                if (item.streamer().isValidated) {
                    binding.outlineView.visibility = View.VISIBLE
                    if (item.streamer().id == item.getChannelId()) {
                        val colorStep = counter + 13
                        stateIndex = colorStep % 128
                        val colorParity = colorStep % 2
                        binding.outlineView.setStrokeColor(
                            ContextCompat.getColor(
                                context, R.color.actionBlue
                            ), ContextCompat.getColor(context, R.color.actionBlue)
                        )
                    } else {
                        binding.outlineView.setStrokeColor(
                            ContextCompat.getColor(
                                context, R.color.cloverRed
                            ), ContextCompat.getColor(context, R.color.cloverRed)
                        )
                    }
                    binding.spotlightIconView.visibility = View.VISIBLE
                }

                // Non-featured live rows decode both ratios with their own argument sets and set
                // them on outlineView and imageView the same way.
                constraintSet.clone(binding.rootLayout)
                val frameRatio = arrayOfNulls<Any>(1)
                decodeString(
                    (65 - AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toShort(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) - 953766810,
                    Color.blue(0) - 59,
                    622961539 - Gravity.getAbsoluteGravity(0, 0),
                    (-101 - (android.os.Process.myTid() shr 22)).toByte(),
                    frameRatio
                )
                constraintSet.setDimensionRatio(binding.outlineView.id, (frameRatio[0] as String).intern())

                val avatarRatio = arrayOfNulls<Any>(1)
                decodeString(
                    (KeyEvent.keyCodeFromString("") + 65).toShort(),
                    -953766810 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (ViewConfiguration.getPressedStateDuration() shr 16) - 59,
                    622961539 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (-101 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
                    avatarRatio
                )
                constraintSet.setDimensionRatio(binding.imageView.id, (avatarRatio[0] as String).intern())
            }

            // applyTo pushes all constraints in constraintSet back onto rootLayout, including the
            // two new ratios; one call serves both live branches.
            constraintSet.applyTo(binding.rootLayout)
        } else {
            // Offline rows hide the title, outline and gradient and put grayscaleFilter on the
            // photo, then set their own decoded ratios and apply them.
            binding.viewedView.visibility = View.INVISIBLE
            binding.imageView.colorFilter = grayscaleFilter
            binding.outlineView.visibility = View.INVISIBLE
            binding.gradientView.visibility = View.INVISIBLE
            constraintSet.clone(binding.rootLayout)
            val frameRatio = arrayOfNulls<Any>(1)
            decodeString(
                (65 - TypedValue.complexToFraction(0, 0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toShort(),
                (ViewConfiguration.getPressedStateDuration() shr 16) - 953766810,
                -59 - KeyEvent.getDeadChar(0, 0),
                View.MeasureSpec.getMode(0) + 622961539,
                (-101 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                frameRatio
            )
            constraintSet.setDimensionRatio(binding.outlineView.id, (frameRatio[0] as String).intern())

            val avatarRatio = arrayOfNulls<Any>(1)
            decodeString(
                (65 - KeyEvent.getDeadChar(0, 0)).toShort(),
                -953766810 - View.combineMeasuredStates(0, 0),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } - 59,
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 622961539,
                (-101 - TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toByte(),
                avatarRatio
            )
            constraintSet.setDimensionRatio(binding.imageView.id, (avatarRatio[0] as String).intern())
            constraintSet.applyTo(binding.rootLayout)

        }

        // A non-zero rank order shows the badge with item.getIconRes(); live and offline rows use
        // the same icon, and rank 0 removes the badge from the layout with GONE.
        if (item.getRankOrder() != 0) {
            val badgeStep = stateIndex + 39
            counter = badgeStep % 128
            val badgeParity = badgeStep % 2
            binding.profileBadgeView.visibility = View.VISIBLE
            if (item.isLive) {
                binding.profileBadgeView.setImageResource(item.getIconRes())
            } else {
                binding.profileBadgeView.setImageResource(item.getIconRes())
                val offlineStep = counter + 25
                stateIndex = offlineStep % 128
                val offlineParity = offlineStep % 2
            }
        } else {
            binding.profileBadgeView.visibility = View.GONE
        }


        binding.usernameView.text = item.getUser().name()
        if (hiddenFlag == 0) {
            // Subtitle and name both get a 5 dp shadow in transparent_black_percent_50 with zero x
            // and y offset, replacing the empty shadows set during the reset.
            binding.followerCountView.visibility = View.VISIBLE
            binding.followerCountView.text = item.getSubtitle()
            binding.followerCountView.setShadowLayer(
                dpToPx(5f),
                0f,
                0f,
                ContextCompat.getColor(context, R.color.transparent_black_percent_50)
            )
            binding.usernameView.setShadowLayer(
                dpToPx(5f),
                0f,
                0f,
                ContextCompat.getColor(context, R.color.transparent_black_percent_50)
            )

            // The name's margins are then replaced by 10 dp on both sides and 0 top and bottom,
            // overriding the 20-pixel margins set during the reset.
            currentLayoutParams = binding.usernameView.layoutParams as ConstraintLayout.LayoutParams?
            currentLayoutParams?.setMargins(10.dpToPx(), 0, 10.dpToPx(), 0)
            binding.usernameView.layoutParams = currentLayoutParams
        } else {
            binding.followerCountView.visibility = View.GONE
        }


        // The photo load starts last, with avatarUrl as the first URL, photoUrl as the second and
        // a null listener; bindFollowingItem passes the same two URLs in the opposite order.
        PhotoManager.getInstance().loadPhotoListenerPlaceholder(
            context, binding.imageView, item.getUser().avatarUrl,
            item.getUser().photoUrl, null
        )

    }
    var selectedIndex = 0
    private var rowOffset = 0
    private var viewType = 0
    private var heartsSpan: TypefaceSpan? = null
    private var vsSpan: TypefaceSpan? = null
    private val statsText = SpannableStringBuilder()

    private var maxRows = 0
    private var itemPadding = 0
    /**
     * Derives the leaderboard mode from the LiveStreamFragment on every read: the live tab gives
     * TYPE_ONE, a visible top-100 list TYPE_TWO and a visible following list TYPE_THREE, checked
     * in that order so the first true flag wins. Each read runs findFragment, which decodes the
     * tag and searches the fragment manager again.
     */
    private val tabType: Int
        get() {
            val fragment: LiveStreamFragment? = findFragment()
            if (fragment != null) {
                if (fragment.isLiveTabSelected) {
                    val counter = sequence + 75
                    lastSlot = counter % 128
                    return LiveStreamTop100TabMenuFragment.Type.TYPE_ONE
                }
                if (fragment.isTop100Visible) {
                    val counter = lastSlot + 37
                    sequence = counter % 128
                    if (counter % 2 != 0) {
                        val type = LiveStreamTop100TabMenuFragment.Type.TYPE_TWO
                        val trap = 1 / 0
                        return type
                    }
                    return LiveStreamTop100TabMenuFragment.Type.TYPE_TWO
                }
                if (fragment.isFollowingVisible()) {
                    val type = LiveStreamTop100TabMenuFragment.Type.TYPE_THREE
                    val counter = lastSlot + 99
                    sequence = counter % 128
                    return type
                }
            }
            // Returned when there is no fragment or none of its flags is set; bindTop100Item
            // compares the result with the three Type constants, so the stats line stays empty for
            // a value matching none of them.
            return 10
        }
    val constraints = ConstraintSet()

    private val firstType: Int = 0
    private val typeItem: Int = 0
    private val typeAction: Int = 0

    /**
     * Fills one leaderboard row after resetTop100Item blanks it: top padding for the first row,
     * rank number, avatar, a medal frame for the first three positions, live label, name, badge,
     * status, a stats line chosen by tabType, and a follow button styled for the current follow
     * state. The leaderboard menu's callback also calls it to refresh a row in place.
     */
    private fun bindTop100Item(holder: Top100ItemViewHolder, position: Int) {
        val binding = holder.binding
        resetTop100Item(holder)

        // bindingAdapterPosition is -1 (NO_POSITION) while the holder has no adapter position, and
        // then the padding stays as the recycled view had it; only row 0 gets 10 dp of top
        // padding.
        val bindingPos = holder.bindingAdapterPosition
        if (bindingPos == 0) {
            holder.itemView.setPadding(0, 10.dpToPx(), 0, 0)
             LiveStreamAdapter.stateCounter = (LiveStreamAdapter.stateIndex + 25) % 128
        } else if (bindingPos > 0) {
            holder.itemView.setPadding(0, 0, 0, 0)
        }

        val item = items!![position]
        val user: ActivityUser = item.getUser()
        // Ranks are 1-based, so position 0 shows "1" and position 9 shows "10".
        binding.rankText.text = (position + 1).toString()
        val avatarUrl = user.getAvatarUrl()
        PhotoManager.getInstance()
            .loadPhotoSimple(context, binding.profileImage as AppCompatImageView, user.getUserId(), avatarUrl)

        // Positions 0, 1 and 2 get the gold, silver and bronze ring frames; every later position
        // clears the frame so a recycled medal row does not keep its ring.
        if (position == 0) {
            binding.profileFrame.setImageResource(R.drawable.meritring1_gold)
        } else if (position != 1) {
            if (position == 2) {
                binding.profileFrame.setImageResource(R.drawable.meritring3_bronze)
            } else {
                val badgeCounter = LiveStreamAdapter.stateIndex + 51
                LiveStreamAdapter.stateCounter = badgeCounter % 128
                binding.profileFrame.setImageDrawable(null)
                if (badgeCounter % 2 != 0) {
                    throw NullPointerException()
                }
            }
        } else {
            binding.profileFrame.setImageResource(R.drawable.meritring2_silver)
        }

        // The live label was hidden by resetTop100Item, so it appears only for live streams.
        if (item.isLive()) {
             LiveStreamAdapter.stateCounter = (LiveStreamAdapter.stateIndex + 41) % 128
            binding.liveText.visibility = View.VISIBLE
        }

        binding.profileText.text = user.getDisplayName()
        if (item.getRankOrder() != 0) {
            binding.profileBadge.visibility = View.VISIBLE
            binding.profileBadge.setImageResource(item.getIconRes())
        }

        // The status line is shown only for a non-null status with non-blank text; null, empty or
        // whitespace-only status removes the line with GONE, which resetTop100Item undoes on the
        // next bind.
        val status = user.getStatus()
        if (status != null) {
             LiveStreamAdapter.stateIndex = (LiveStreamAdapter.stateCounter + 103) % 128
            if (!status.trim().isEmpty()) {
                binding.profileInfo.text = status
            } else {
                binding.profileInfo.visibility = View.GONE
            }
        } else {
            binding.profileInfo.visibility = View.GONE
        }

        // statsText is one builder shared by all rows; emptying its text and spans first keeps the
        // previous row's content from being appended to.
        statsText.clear()
        statsText.clearSpans()

        // TYPE_ONE shows the gems text with the gems icon, TYPE_TWO the subtitle with the hearts
        // icon, and TYPE_THREE a label built from the title with the vs icon; each spans the whole
        // text and puts the icon at the start edge.
        val currentType = tabType
        if (currentType == LiveStreamTop100TabMenuFragment.Type.TYPE_ONE) {
             LiveStreamAdapter.stateIndex = (LiveStreamAdapter.stateCounter + 89) % 128
            statsText.append(item.getGemsText())
            statsText.setSpan(heartsSpan, 0, statsText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.profileStats.text = statsText
            binding.profileStats.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.top100list_gems,
                0,
                0,
                0
            )
        } else if (currentType == LiveStreamTop100TabMenuFragment.Type.TYPE_TWO) {
             LiveStreamAdapter.stateCounter = (LiveStreamAdapter.stateIndex + 119) % 128
            statsText.append(item.getSubtitle())
            statsText.setSpan(heartsSpan, 0, statsText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.profileStats.text = statsText
            binding.profileStats.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.top100list_hearts,
                0,
                0,
                0
            )
        } else if (currentType == LiveStreamTop100TabMenuFragment.Type.TYPE_THREE) {
            // The label is the title followed by a decoded suffix, unless the title equals another
            // decoded string, in which case a decoded label replaces it entirely.
            val title = item.getTitle()

            val suffixOut = arrayOfNulls<Any>(1)
            FollowTextCipher.decode(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 5,
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 35,
                suffixOut
            )
            var label = title + (suffixOut[0] as String).intern()

            val compareTitle = item.getTitle()
            val compareOut = arrayOfNulls<Any>(1)
            decodeString(
                ((ViewConfiguration.getLongPressTimeout() shr 16) - 21).toShort(),
                -953766810 - Color.green(0),
                (ViewConfiguration.getWindowTouchSlop() shr 8) - 59,
                View.combineMeasuredStates(0, 0) + 622961532,
                (-110 - ExpandableListView.getPackedPositionGroup(0L)).toByte(),
                compareOut
            )
            if (compareTitle == (compareOut[0] as String).intern()) {
                val labelOut = arrayOfNulls<Any>(1)
                FollowTextCipher.decode(
                    (KeyEvent.normalizeMetaState(0) + 58940).toChar(),
                    -16777211 - Color.rgb(0, 0, 0),
                    41 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    labelOut
                )
                label = (labelOut[0] as String).intern()
            }

            statsText.append(label)
            statsText.setSpan(vsSpan, 0, statsText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.profileStats.text = statsText
            binding.profileStats.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_live_top100_vs,
                0,
                0,
                0
            )
        }

        // The signed-in user's own row gets an invisible, non-clickable follow control; INVISIBLE
        // still reserves its space in the layout.
        if (SessionHelper.getCurrentUserId().equals(item.getUser().getUserId())) {
            binding.followButton.visibility = View.INVISIBLE
            binding.followView.isClickable = false
        } else {
            binding.followButton.visibility = View.VISIBLE
            binding.followView.isClickable = true
            // Followed users get the style from bindStroke and others the style from bindAccent.
            if (item.isFollowing()) {
                holder.bindStroke()
            } else {
                holder.bindAccent()
            }
        }
    }

    /**
     * Opens GemsLeaderboardMenuFragment for a row belonging to another user; a long press on a
     * leaderboard row leads here. Nothing opens when the user id is null, blank after trimming or
     * equal to the signed-in user's id. After a successful commit the method returns at once;
     * every other path falls through to the counter update at the end.
     */
    private fun handleItemClick(holder: Top100ItemViewHolder, item: LiveStreamInfo, position: Int) {
        if (item.getUser().getUserId() != null) {
            val checkCounter = LiveStreamAdapter.stateCounter + 115
            LiveStreamAdapter.stateIndex = checkCounter % 128
            val userId = item.getUser().getUserId()
            val userIdBlank = userId.trim().isEmpty()
            if (checkCounter % 2 == 0) {
                throw NullPointerException()
            }
            if (!userIdBlank) {
                LiveStreamAdapter.stateIndex = (LiveStreamAdapter.stateCounter + 91) % 128
                // Other users' rows open the leaderboard menu.
                if (!item.getUser().getUserId().equals(SessionHelper.getCurrentUserId())) {
                    // The menu gets the pressed item and a callback that binds the same holder and
                    // position again, so the row shows whatever the menu changed; the position is
                    // the one from the long press and is not recomputed when the callback fires.
                    val menuFragment = GemsLeaderboardMenuFragment().apply {
                        setStreamInfo(item)
                        // When the menu reports back, this row is bound again for the same
                        // position and holder, so it shows the new state.
                        setCallback(object : BaseCallback {
                            override fun onCallback() {
                            val closeCounter = LiveStreamAdapter.stateCounter + 119
                            LiveStreamAdapter.stateIndex = closeCounter % 128
                            bindTop100Item(holder, position)
                            if (closeCounter % 2 == 0) {
                                throw NullPointerException()
                            }
                            LiveStreamAdapter.stateCounter = (LiveStreamAdapter.stateIndex + 59) % 128
                            }
                        })
                    }
                    try {
                        // The context must be a HomeActivity; any other type makes the cast throw
                        // ClassCastException, which the catch below prints, leaving the menu
                        // unopened.
                        val supportFragmentManager: FragmentManager = (context!! as HomeActivity).supportFragmentManager
                        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                        val tagOut = arrayOfNulls<Any>(1)
                        FollowTextCipher.decode(
                            ((android.os.Process.myTid() shr 22) + 6160).toChar(),
                            15 - TextUtils.lastIndexOf("", '0'),
                            64 - View.MeasureSpec.getSize(0),
                            tagOut
                        )
                        // The menu is added over R.id.home_container under a decoded tag, without
                        // replacing what is there, and goes on the back stack under a decoded
                        // name, so Back removes it.
                        val added = transaction.add(R.id.home_container, menuFragment, (tagOut[0] as String).intern())
                        val backStackOut = arrayOfNulls<Any>(1)
                        FollowTextCipher.decode(
                            AndroidCharacter.getMirror('0') + 6112,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16,
                            63 - TextUtils.lastIndexOf("", '0'),
                            backStackOut
                        )
                        added.addToBackStack((backStackOut[0] as String).intern()).commit()
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        LiveStreamAdapter.stateIndex = (LiveStreamAdapter.stateCounter + 33) % 128
    }
    /**
     * Holder for the plain stream tile; its click listener is set once at creation and looks up
     * the row's current position on every click, so it follows the item after inserts and
     * removals.
     */
    inner class ItemViewHolder(val binding: LiveStreamItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Clipping to the outline cuts each view's drawing to the shape of its outline, such as
         * rounded corners from its background.
         */
        fun bind() {
            binding.imageView.clipToOutline = true
            binding.rootView.clipToOutline = true
            binding.outlineView.clipToOutline = true
        }
        init {
            binding.root.setOnClickListener(object : ClickListener() {
                override fun onClicked(view: View) {
                    val position = bindingAdapterPosition
                    // The range check covers clicks that arrive while the holder has no position
                    // (-1) or after the list has shrunk.
                    if (position >= 0 && position < items.size) {
                        val item = items[position]
                        val streamerId = item.streamer().id
                        val currentUserId = SessionHelper.getCurrentUserId()
                        // Tapping one's own stream opens ProfileActivity through the fragment with
                        // SINGLE_TOP, which reuses an instance already on top; without a fragment
                        // nothing happens. Tapping another user's stream that is not followed
                        // removes it from the list; followed streams do nothing.
                        if (currentUserId == streamerId) {
                            val fragment1 = fragment ?: return
                            val profileIntent = Intent(getContext(), ProfileActivity::class.java)
                            profileIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            fragment1.startActivity(profileIntent)
                        } else if (!item.isFollowing()) {
                            removeItem(item)
                        }
                    }
                }
            })
        }
    }

    /**
     * Holder for a leaderboard row. Its follow button is wired three times: by the first init
     * block, by the second init block, which replaces the first, and by bind(), which replaces
     * both on each bind. Row clicks and long clicks are wired once and read bindingAdapterPosition
     * at click time.
     */
    inner class Top100ItemViewHolder(val binding: ItemGemsLeaderboardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var isTouching = false

        /**
         * Shows followView only for followed users and installs the follow-button listener for
         * this bind; the listener uses the position passed in, not bindingAdapterPosition, and
         * checks it against items.size before use.
         */
        fun bind(liveStreamInfo: LiveStreamInfo, position: Int) {
            if (liveStreamInfo.isFollowing()) {
                binding.followView.visibility = View.VISIBLE
            } else {
                binding.followView.visibility = View.GONE
            }
            // Installing the listener here on every bind replaces the init-block listener, so
            // after the first bind the button runs this lambda rather than onActionClicked.
            binding.followButton.setOnClickListener {
                if (position >= 0 && position < items.size) {
                    // For a user not yet followed the label switches to a decoded text at once,
                    // before followLiveStream runs; the lambda sets another decoded label only
                    // when followLiveStream calls it with true, which happens in applyFollowResult
                    // after the user confirms.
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
                        binding.followButton.text = (text[0] as String).intern()
                        setIsTouching(false)
                    }
                    // followLiveStream receives the item at the bind-time position and that same
                    // index as followStartIndex, which its follow path writes the updated item
                    // back to.
                    followLiveStream(items[position], position) { followed ->
                        if (followed) {
                            val text = arrayOfNulls<Any>(1)
                            FollowTextCipher.decode(
                                (30551 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                ViewConfiguration.getTapTimeout() shr 16,
                                text
                            )
                            binding.followButton.text = (text[0] as String).intern()
                            setIsTouching(true)
                        }
                    }
                }
            }
        }

        fun setIsTouching(isTouching: Boolean) {
            this.isTouching = isTouching
        }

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
                            // Own row: opens ProfileActivity with SINGLE_TOP through the fragment
                            // and stops; this check uses SessionHelper.getUserId, while the
                            // adapter's other own-row checks use getCurrentUserId.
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
                            // Offline users open OthersProfileActivity with the user id stored
                            // under a key from decodeExtraKey, started from the adapter's context.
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
                                if (isHostClosing()) {
                                    return
                                }
                                openLiveStream(info)
                            }
                        }
                    }
                }
            })

            // A long press hands the row to handleItemClick and returns true, so the press is
            // consumed and no click follows; out-of-range positions return false and leave the
            // press to the default handling.
            binding.root.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    val position = this@Top100ItemViewHolder.bindingAdapterPosition
                    if (position >= 0 && position < items.size) {
                        val info = items[position]
                        handleItemClick(this@Top100ItemViewHolder, info, position)
                        return true
                    }
                    return false
                }
            })

            binding.followButton.setOnClickListener { onActionClicked() }
        }

        @JvmName("bindingOf")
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

        /**
         * Follow-button handler wired by the init blocks: ignores a holder without a position or
         * beyond items.size, relabels the button with a decryptString text when the user is not
         * yet followed, then hands the item to followLiveStream with a callback that sets
         * isTouching.
         */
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
                    val label: TextView = itemBinding.followButton
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val textLength = packedPosition.compareTo(0L) + 10
                    val textKey = (79 - TextUtils.indexOf("", "")).toByte()
                    val textChars = charArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    decryptString(textLength, textKey, textChars, result)
                    label.text = (result[0] as String).intern()
                    setIsTouching(false)
                }
                adapter.followLiveStream(adapter.items[position], position) { setIsTouching(true) }
            }
        }
        /**
         * A view keeps only its latest click listener, so this one replaces the listener from the
         * first init block.
         */
        init {
            this.binding.followButton.setOnClickListener {
                val step = holderSeed + 29
                holderParity = step % 128
                onActionClicked()
                if (step % 2 != 0) {
                    (null as Any?)!!.hashCode()
                }
            }
        }

        /**
         * Followed style: blue fill and pressed color, a 1 dp blue stroke, white text and a
         * decryptString label; bindAccent is its counterpart for users not followed.
         */
        fun bindStroke() {
            val step = holderParity + 99
            holderSeed = step % 128
            this.binding.followButton.setButtonColor(actionBlueColor)
            this.binding.followButton.setButtonPressedColor(actionBlueColor)
            this.binding.followButton.setStroke(1.dpToPx(), actionBlueColor)
            val length = 9 - View.MeasureSpec.getMode(0)
            val key = (79 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte()
            val data = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptString(length, key, data, out)
            this.binding.followButton.text = (out[0] as String).intern()
            this.binding.followButton.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            val next = holderSeed + 45
            holderParity = next % 128
            if (next % 2 != 0) {
                (null as Array<Any>?)!!.size
            }
        }

        /**
         * Not-followed style: white fill and pressed color, the same 1 dp blue stroke, blue text
         * and its own decryptString label.
         */
        fun bindAccent() {
            holderParity = (holderSeed + 111) % 128
            this.binding.followButton.setButtonColor(whiteColor)
            this.binding.followButton.setButtonPressedColor(whiteColor)
            this.binding.followButton.setStroke(1.dpToPx(), actionBlueColor)
            val length = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6
            val key = (71 - View.MeasureSpec.getSize(0)).toByte()
            val data = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptString(length, key, data, out)
            this.binding.followButton.text = (out[0] as String).intern()
            this.binding.followButton.setTextColor(actionBlueColor)
            holderParity = (holderSeed + 89) % 128
        }

        /**
         * Animates the button fill between whiteColor and actionBlueColor over 200 ms with
         * ArgbEvaluator, which blends each channel separately, and applies each frame through
         * applyFollowButtonColor. With reversed true, ValueAnimator.reverse() plays from blue back
         * to white instead of start().
         */
        fun animateColor(reversed : Boolean) {
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), whiteColor, actionBlueColor)
            animator.duration = 200
            animator.addUpdateListener {
                holderParity = (holderSeed + 13) % 128
                applyFollowButtonColor(this, this@LiveStreamAdapter, it)
                holderParity = (holderSeed + 111) % 128
            }
            if (reversed) {
                val step = holderParity + 79
                holderSeed = step % 128
                if (step % 2 != 0) {
                    animator.reverse()
                } else {
                    animator.reverse()
                    (null as Any?)!!.hashCode()
                }
                holderParity = (holderSeed + 3) % 128
                return
            }
            animator.start()
            holderParity = (holderSeed + 11) % 128
        }

        /**
         * Sets fill and pressed color to the animated value and derives the text color by integer
         * arithmetic, actionBlueColor - 1 - value. White is 0xFFFFFFFF, which is -1 as an Int, so
         * at the white end the text is actionBlueColor and at the blue end it is -1, white; text
         * and fill swap colors across the animation.
         */
        private fun applyFollowButtonColor(holder : Top100ItemViewHolder, adapter : LiveStreamAdapter, it : ValueAnimator) {
            holderParity = (holderSeed + 9) % 128
            val background = it.animatedValue!! as Int
            holder.binding.followButton.setButtonColor(background)
            holder.binding.followButton.setButtonPressedColor(background)
            holder.binding.followButton.setTextColor(adapter.actionBlueColor - 1 - (it.animatedValue!! as Int))
            holderSeed = (holderParity + 31) % 128
        }
    }

    /**
     * Holder for the following list. Its row click follows the same own-stream and not-followed
     * rules as ItemViewHolder's; its remove button unfollows and drops the row immediately,
     * without waiting for the server.
     */
    inner class FollowingItemViewHolder(val binding: LiveStreamFollowingItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(object : ClickListener() {
                override fun onClicked(view: View) {
                    val position = bindingAdapterPosition
                    if (position >= 0 && position < items.size) {
                        val item = items[position]
                        val streamerId = item.streamer().id
                        val currentUserId = SessionHelper.getCurrentUserId()
                        if (currentUserId == streamerId) {
                            val fragment = fragment ?: return
                            val profileIntent = Intent(getContext(), ProfileActivity::class.java)
                            profileIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            fragment.startActivity(profileIntent)
                        } else if (!item.isFollowing()) {
                            removeItem(item)
                        }
                    }
                }
            })
            // The streamer id is read before removeAt, and notifyItemRemoved gets the same
            // position so RecyclerView animates the right row. A null streamer id still removes
            // the row, only without the request.
            binding.ibRemoveFollowing.setOnClickListener {
                val position = bindingAdapterPosition
                if (position >= 0 && position < items.size) {
                    val streamerId = items[position].streamer().id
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

        /**
         * Sends the unfollow request through getContext(), which prefers the fragment's context
         * over the adapter's.
         */
        private fun unfollowStreamer(streamerId: String) {
            CloverAPI(getContext()).unfollowStreamer(
                streamerId,
                object : ApiCallback {
                    override fun onSuccess(response: String) {
                    }
                }
            )
        }
    }

    /**
     * Holder for any view type other than 0, 1 or 2; it has no bind step.
     */
    class ShowEmptyScreenViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Runtime decoder of the adapter's (key, length, offset) strings: span fonts, labels, tags.
    private object FollowTextCipher {
        private val nameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        private const val KEY = -2980890254655830919L

        /**
         * Produces length chars, one per entry of encodedChars starting at offset. Each entry is
         * turned into a long by one reflected helper, then combined by a second with its position,
         * KEY and the seed char's code; a third helper, passed the cursor twice, advances
         * cursor.index, which both loops rely on since they never increment it themselves.
         */
        fun decode(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            val cursor = CipherCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                val encoded = encodedChars[offset + cursor.index]
                val charValue = try {
                    // Helpers are resolved once and cached in RuntimeLoader.methodCache under
                    // fixed ids; both loops share the id of the cursor-stepping helper.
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
                    // The elvis rethrows the helper's own exception when invoke wrapped it, and
                    // the reflection error itself otherwise.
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
            // Second pass converts each long to a char; toInt().toChar() keeps the low 16 bits, so
            // 0x10041 becomes 'A' (0x41).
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

        /**
         * Builds 1 - i1 * 3 bytes as running sums: the first is 119 - i and each next one adds the
         * next byte of nameBytes, starting at index 4 - b * 4. Every call in this object passes 0
         * for i1, so each name is one byte long.
         */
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

    private var itemLayout = 0
    private var strokeColor = 0

    /**
     * Every position gets the same type, decided by the host fragment's selected tab, so a tab
     * switch needs a rebind of the list before rows change layout. It also writes the asked
     * position into the public position field.
     */
    override fun getItemViewType(position: Int): Int {
        this.position = position
        val fragment: LiveStreamFragment? = findFragment()
        // Without a LiveStreamFragment, liveViewType (0) is used as the view type.
        if (fragment == null) {
            val counter = sequence + 81
            lastSlot = counter % 128
            val viewType: Int
            if (counter % 2 == 0) {
                viewType = liveViewType
                null!!.hashCode()
            } else {
                viewType = liveViewType
            }
            return viewType
        }
        // Priority order: the following tab gives type 1, then the top-100 tab gives type 2, and
        // any other tab gives liveViewType (0).
        if (!fragment.isFollowingTabSelected) {
            if (fragment.isTop100TabSelected()) {
                val top100Counter = sequence + 93
                lastSlot = top100Counter % 128
                if (top100Counter % 2 == 0) {
                    val top100Type = top100ViewType
                    val trap = 77 / 0
                    return top100Type
                }
                return top100ViewType
            }
            val viewType = liveViewType
            val defaultCounter = sequence + 71
            lastSlot = defaultCounter % 128
            if (defaultCounter % 2 != 0) {
                return viewType
            }
            null!!.hashCode()
            return viewType
        }
        return followingViewType
    }

    /**
     * Reports items.size; no extra row is added for an empty list.
     */
    override fun getItemCount(): Int {
        val counter = sequence + 35
        lastSlot = counter % 128
        val size: Int
        if (counter % 2 == 0) {
            size = items.size
            null!!.hashCode()
        } else {
            size = items.size
        }
        val doneCounter = sequence + 73
        lastSlot = doneCounter % 128
        return size
    }

    /**
     * Swaps in the caller's list itself rather than a copy and redraws every visible row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: MutableList<LiveStreamInfo>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Replaces the item only when position is below itemCount and the item there is currently
     * followed; otherwise it returns unchanged, so with 3 items position 3 returns at once. The
     * change is made on a copy from toMutableList, which then becomes items, so a list handed in
     * through setItems no longer sees later changes.
     */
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

    /**
     * Finds the first row whose streamer name matches the given stream's streamer name and
     * replaces it on a copy of the list, which becomes items; a null stream or no match leaves
     * everything unchanged.
     */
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

    /**
     * Looks the row up by streamer name the same way, but copies only status into the existing
     * item and notifies that row; the toMutableList copy is only searched, so items keeps its
     * identity here.
     */
    fun updateLiveStreamStatus(liveStream: LiveStreamInfo) {
        if (itemCount == 0) return
        items.toMutableList().let {
            val index =
                it.indexOfFirst { item -> item.streamer().name() == liveStream.streamer().name() }

            if (index != -1) {
                items[index].status = liveStream.status
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Clears text, shadows and photo of a recycled following tile, loads the streamer photo, then
     * shows live state: a live streamer gets a full-color photo and the display name in tvLive,
     * plus outline and spotlight when hasNotifications() is true; an offline one gets the
     * grayscale photo. tvViewed is made visible at the end after being set GONE in the reset.
     */
    private fun bindFollowingItem(holder: FollowingItemViewHolder, position: Int) {
        holder.binding.imageView.setImageDrawable(null)
        holder.binding.tvLive.text = ""
        holder.binding.tvUsername.text = ""
        holder.binding.tvUsername.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        holder.binding.tvFollowerCount.text = ""
        holder.binding.tvFollowerCount.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        holder.binding.tvLive.visibility = View.INVISIBLE
        holder.binding.tvViewed.visibility = View.GONE
        holder.binding.tvFollowerCount.visibility = View.GONE

        val liveStreamInfo = items[position]

        PhotoManager.getInstance().loadPhotoListenerPlaceholder(
            context,
            holder.binding.imageView,
            liveStreamInfo.streamer().photoUrl,
            liveStreamInfo.streamer().avatarUrl,
            null
        )

        if (liveStreamInfo.isLive()) {
            holder.binding.imageView.clearColorFilter()
            holder.binding.tvLive.text = liveStreamInfo.displayName()
            holder.binding.tvLive.visibility = View.VISIBLE
            if (liveStreamInfo.hasNotifications()) {
                holder.binding.ivSpotlightIcon.visibility = View.VISIBLE
                holder.binding.imageViewOutline.visibility = View.VISIBLE
                holder.binding.imageViewOutline.setStrokeColor(strokeColor, strokeColor)
            } else {
                holder.binding.ivSpotlightIcon.visibility = View.INVISIBLE
                holder.binding.imageViewOutline.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.imageView.colorFilter = grayFilter
            holder.binding.tvLive.visibility = View.INVISIBLE
        }

        holder.binding.tvUsername.text = liveStreamInfo.streamer().name()
        holder.binding.tvViewed.visibility = View.VISIBLE
    }

    private val followingViewType: Int = 1
    private val top100ViewType: Int = 2
    private val liveViewType: Int = 0
    private var titleSpan: TypefaceSpan? = null
    private var pendingPosition = 0

    @JvmField
    var position = 0

    // Follows the stream's user, or asks for confirmation before unfollowing.
    private fun followLiveStream(follow: LiveStreamInfo, followStartIndex: Int, callback: ((Boolean) -> Unit)?) {
        val counter = sequence + 53
        lastSlot = counter % 128
        val signedIn: Boolean
        if (counter % 2 != 0) {
            signedIn = Utilities.isSignedIn()
        } else {
            signedIn = Utilities.isSignedIn()
            val trap = 13 / 0
        }
        if (!signedIn) {
            GlobalDialogs.getInstance().showLoginDialog(context)
            val loginCounter = sequence + 105
            lastSlot = loginCounter % 128
            if (loginCounter % 2 == 0) {
                null!!.hashCode()
            }
            return
        }
        if (isHomeDrawerOpenCheck(follow))
            return
        val currentPosition = selectedPosition
        // The message is a decoded prefix, the user's username and a decoded suffix, and the
        // button text is decoded too; only the accept listener is given here, so no other choice
        // changes the item or the list.
        if (follow.isLoginRequired) {
            val dialogs = GlobalDialogs.getInstance()
            val dialogContext = context
            val userName = follow.user.username
            // The dialog texts are stored encoded and decoded at runtime.
            val prefix = arrayOfNulls<Any>(1)
            FollowTextCipher.decode(
                (41449 - TextUtils.indexOf("", '0', 0)).toChar(),
                TextUtils.indexOf("", "", 0) + 9,
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 28,
                prefix
            )
            val builder = StringBuilder((prefix[0] as String).intern()).append(userName)
            val suffix = arrayOfNulls<Any>(1)
            decodeString(
                (TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 82).toShort(),
                KeyEvent.normalizeMetaState(0) - 953766796,
                View.getDefaultSize(0, 0) - 59,
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 622961518,
                (View.MeasureSpec.makeMeasureSpec(0, 0) - 91).toByte(),
                suffix
            )
            val message = builder.append((suffix[0] as String).intern()).toString()
            val confirmText = arrayOfNulls<Any>(1)
            decodeString(
                (111 - KeyEvent.normalizeMetaState(0)).toShort(),
                android.os.Process.getElapsedCpuTime().compareTo(0L) - 953766775,
                -59 - TextUtils.getOffsetBefore("", 0),
                Drawable.resolveOpacity(0, 0) + 622961520,
                (TextUtils.lastIndexOf("", '0', 0, 0) - 80).toByte(),
                confirmText
            )
            dialogs.showConfirmDialog(
                dialogContext,
                message,
                (confirmText[0] as String).intern(),
                { dialog, _ ->
                    val clickCounter = sequence + 69
                    lastSlot = clickCounter % 128
                    if (clickCounter % 2 == 0) {
                        applyFollowResult(callback, followStartIndex, this@LiveStreamAdapter, follow, currentPosition, dialog)
                        val trap = 57 / 0
                    } else {
                        applyFollowResult(callback, followStartIndex, this@LiveStreamAdapter, follow, currentPosition, dialog)
                    }
                    val doneCounter = lastSlot + 61
                    sequence = doneCounter % 128
                }
            )
            return
        }
        // The follow path updates the item in place before the request, with followState 1 and
        // isFollowing true; followStartIndex must be a valid index into items here, or the
        // assignment throws IndexOutOfBoundsException.
        follow.followState = 1
        follow.isFollowing = true
        items[followStartIndex] = follow
        // The response is handed to ApiResponse.fetchJsonWithContext unless the host is closing;
        // no notify call is made, so the row shows the new state only on its next bind.
        CloverAPI(context).follow(follow.user.id, object : ApiCallback {
            override fun onResponse(response: String) {
                if (isHostClosing())
                    return
                ApiResponse.fetchJsonWithContext(
                    context,
                    response,
                    object : ApiResponseCallback<org.json.JSONObject> {}
                )
            }
        })
    }

    // Shows the matching dialog and returns true when the stream's user cannot be followed.
    private fun isHomeDrawerOpenCheck(liveStream: LiveStreamInfo): Boolean {
        val counter = sequence + 111
        lastSlot = counter % 128
        // For a user not yet followed, only a restricted user stops the flow, with
        // showRestrictedDialog(context, false); for a followed user the dialog is shown with true
        // in both branches below.
        if (!liveStream.isFollowing) {
            if (liveStream.user.isRestricted) {
                GlobalDialogs.getInstance().showRestrictedDialog(context, false)
                return true
            }
            return false
        }
        val followingCounter = sequence + 91
        lastSlot = followingCounter % 128
        var shown = false
        if (followingCounter % 2 == 0) {
            GlobalDialogs.getInstance().showRestrictedDialog(context, true)
        } else {
            GlobalDialogs.getInstance().showRestrictedDialog(context, true)
            shown = true
        }
        val doneCounter = lastSlot + 119
        sequence = doneCounter % 128
        return shown
    }

    /**
     * Records the selected row and swaps in the list as setItems(items) does, then rebinds all
     * rows; selectedPosition is what a later followLiveStream captures.
     */
    fun setItems(currentPosition: Int, liveStreams: MutableList<LiveStreamInfo>) {
        val counter = lastSlot + 9
        sequence = counter % 128
        if (counter % 2 != 0) {
            selectedPosition = currentPosition
            items = liveStreams
            notifyDataSetChanged()
            null!!.hashCode()
        } else {
            selectedPosition = currentPosition
            items = liveStreams
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the LiveStreamFragment registered under a decoded tag in HomeActivity's support
     * fragment manager, or null when the context is not a HomeActivity or nothing has that tag; a
     * fragment of another class under the tag makes the cast throw ClassCastException. Every call
     * decodes the tag again, and fragment, tabType and getItemViewType all go through it.
     */
    private fun findFragment(): LiveStreamFragment? {
        val counter = lastSlot + 69
        sequence = counter % 128
        if (context is HomeActivity) {
            val supportFragmentManager = (context as HomeActivity).supportFragmentManager
            val tag = arrayOfNulls<Any>(1)
            decodeString(
                (62 - Color.blue(0)).toShort(),
                -953766784 - TextUtils.lastIndexOf("", '0', 0),
                -60 - TextUtils.lastIndexOf("", '0'),
                622961528 + TextUtils.getOffsetAfter("", 0),
                (62 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
                tag
            )
            val liveStreamFragment = supportFragmentManager.findFragmentByTag((tag[0] as String).intern()) as LiveStreamFragment?
            val foundCounter = lastSlot + 7
            sequence = foundCounter % 128
            if (foundCounter % 2 == 0) {
                return liveStreamFragment
            }
            null!!.hashCode()
            return liveStreamFragment
        }
        val missingCounter = sequence + 59
        lastSlot = missingCounter % 128
        if (missingCounter % 2 != 0) {
            return null
        }
        val trap = 62 / 0
        return null
    }

    // True unless the adapter is hosted by a HomeActivity that is not closing.
    private fun isHostClosing(): Boolean {
        // isFinishing is read at the moment of the call, so API callbacks arriving after the
        // activity began finishing skip their work.
        val host = context
        if (host is HomeActivity) {
            val counter = lastSlot + 107
            sequence = counter % 128
            if (!host.isFinishing) {
                return false
            }
        }
        val doneCounter = lastSlot + 121
        sequence = doneCounter % 128
        return true
    }

    /**
     * A getter, not a stored value: each read calls findFragment, so it sees fragments added or
     * removed since the last read and costs a lookup each time.
     */
    private val fragment: LiveStreamFragment? get() = findFragment()
    private var typefaceSpan: TypefaceSpan? = null
    private val viewTypeTop100: Int = top100ViewType
    private val viewTypeItem: Int = liveViewType
    private val viewTypeFollowing: Int = followingViewType
    @JvmField
    var currentPosition = 0
    private var previousPosition = 0

    /**
     * Fragment.getContext returns null once the fragment is detached, and the adapter's own
     * context is used then.
     */
    private fun getContext(): android.content.Context {
        return fragment?.context ?: context
    }

    // Takes the stream's row out of the list.
    private fun removeItem(item: LiveStreamInfo) {
        // indexOf compares with equals, so the first equal item is removed even if it is a
        // different object; an item not in the list changes nothing.
        val index = items.indexOf(item)
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    // Opens the stream in LiveStreamActivity the way the featured-users list does: the stream in a bundle, both under
    // the screen's key (a hidden string).
    fun openLiveStream(info: LiveStreamInfo) {
        // One decoded key names both the bundle entry holding the parcelable stream and the intent
        // extra holding the bundle, so LiveStreamActivity has to read both with that key.
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context, and SINGLE_TOP
        // reuses an instance already on top.
        val key = arrayOfNulls<Any>(1)
        decodeExtraKey(byteArrayOf(), true, intArrayOf(), key)
        val bundle = Bundle()
        bundle.putParcelable((key[0] as String).intern(), info)
        context.startActivity(Intent(context, LiveStreamActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra((key[0] as String).intern(), bundle))
    }

    private var spannableText = SpannableStringBuilder()
    private val primaryColor: Int = 0
    private val secondaryColor: Int = 0
    private var lastPosition = 0
    private var pageCount = 0
    var selectedTop100 = 0
    private var selectedFollowing = 0

}

// Lookup table and state of the top-100 holder's label decoder.
@JvmField val holderEmptyBytes = byteArrayOf()
private var holderDecodeStep = 0
private var holderDecodeRound = 0
private var holderKey = '\u0000'
private var holderAlphabet: CharArray? = null

// Counters that steer the top-100 holder's branches.
private var holderParity = 0
private var holderSeed = 1

// Decodes a holder label: maps the alphabet and key through reflected helpers,
// undoes the pair substitution and strips the XOR mask.
private fun decryptString(length: Int, key: Byte, data: CharArray, out: Array<Any?>) {
    // Pairs of data chars are located in a grid of width keyChar.code laid over alphabet: alphabet
    // index i sits at row i / width and column i % width, so with width 5 index 13 is row 2,
    // column 3. decoded has the same length as data.
    val state = CipherState()
    var alphabet = holderAlphabet
    // holderAlphabet is mapped char by char through a reflected helper into a local copy, so the
    // stored alphabet keeps its original values between calls.
    if (alphabet != null) {
        val round = holderDecodeStep + 61
        holderDecodeRound = round % 128
        val size = alphabet.size
        val mapped = CharArray(size)
        var index = if (round % 2 == 0) 1 else 0
        while (index < size) {
            val source = alphabet[index]
            val mappedChar: Char
            try {
                val args = arrayOf<Any?>(source.code)
                var method = ReflectionCache.methods.get(1380883970)
                if (method == null) {
                    val type = ReflectionCache.loadClass(1260 - TextUtils.getTrimmedLength(""),
                            (8618 - Drawable.resolveOpacity(0, 0)).toChar(),
                            1 - KeyEvent.normalizeMetaState(0)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decryptName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1380883970, method)
                }
                mappedChar = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            mapped[index] = mappedChar
            index++
        }
        alphabet = mapped
    }
    // The grid width comes from holderKey passed through the same helper; its char code is the
    // column count in every index computation below.
    val keySource = holderKey
    val keyChar: Char
    try {
        val args = arrayOf<Any?>(keySource.code)
        var method = ReflectionCache.methods.get(1380883970)
        if (method == null) {
            val type = ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() shr 16) + 1260,
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 8618).toChar(),
                    -TextUtils.lastIndexOf("", '0', 0)) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decryptName(0, 0, 0, name)
            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(1380883970, method)
        }
        keyChar = (method as Method).invoke(null, *args) as Char
    } catch (e: Throwable) {
        val cause = e.cause
        if (cause != null) {
            throw cause
        }
        throw e
    }
    val decoded = CharArray(length)
    val end: Int
    // An odd length leaves one char without a partner; in the branch that sets end to length - 1,
    // that last char is decoded by subtracting key and kept out of the pair loop, so length 7
    // gives pairs at 0..5 and a single char at 6.
    if (length % 2 != 0) {
        val round = holderDecodeRound + 115
        holderDecodeStep = round % 128
        if (round % 2 != 0) {
            end = length + 87
            decoded[end] = (data[end].code / key).toChar()
        } else {
            end = length - 1
            decoded[end] = (data[end].code - key).toChar()
        }
    } else {
        end = length
    }
    // Pairs are visited two at a time up to end; a pair of equal chars has key subtracted from
    // both and needs no grid lookup.
    if (end > 1) {
        val round = holderDecodeStep + 65
        holderDecodeRound = round % 128
        if (round % 2 != 0) {
            state.index = 0
        } else {
            state.index = 1
        }
        while (state.index < end) {
            state.first = data[state.index]
            state.second = data[state.index + 1]
            if (state.first == state.second) {
                decoded[state.index] = (state.first.code - key).toChar()
                decoded[state.index + 1] = (state.second.code - key).toChar()
            } else {
                // For different chars, a reflected helper gets the state and the width and returns
                // a position; the row and column fields of state read afterwards are the ones left
                // by that call.
                val position: Int
                try {
                    val args = arrayOfNulls<Any>(13)
                    args[12] = state
                    args[11] = keyChar.code
                    args[10] = state
                    args[9] = state
                    args[8] = keyChar.code
                    args[7] = state
                    args[6] = state
                    args[5] = keyChar.code
                    args[4] = state
                    args[3] = state
                    args[2] = keyChar.code
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.methods.get(1756549893)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(1543 - TextUtils.getTrimmedLength(""),
                                (ExpandableListView.getPackedPositionChild(0L) + 49389).toChar(),
                                39 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decryptName(8, 0, 0, name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methods.put(1756549893, method)
                    }
                    position = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val column = state.secondColumn
                // When the returned position equals the second char's column, another helper gives
                // the first char's alphabet index, and the second char is read from its own row
                // and column.
                if (position == column) {
                    val firstIndex: Int
                    try {
                        val args = arrayOfNulls<Any>(11)
                        args[10] = state
                        args[9] = keyChar.code
                        args[8] = state
                        args[7] = keyChar.code
                        args[6] = keyChar.code
                        args[5] = state
                        args[4] = state
                        args[3] = keyChar.code
                        args[2] = keyChar.code
                        args[1] = state
                        args[0] = state
                        var method = ReflectionCache.methods.get(1281391569)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = ReflectionCache.loadClass(
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1542,
                                    (49388 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                    Color.red(0) + 39) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decryptName(7, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                            ReflectionCache.methods.put(1281391569, method)
                        }
                        firstIndex = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val secondIndex = state.secondRow * keyChar.code + state.secondColumn
                    decoded[state.index] = alphabet!![firstIndex]
                    decoded[state.index + 1] = alphabet!![secondIndex]
                    holderDecodeRound = (holderDecodeStep + 45) % 128
                } else if (state.firstRow == state.secondRow) {
                    holderDecodeRound = (holderDecodeStep + 69) % 128
                    state.firstColumn = (state.firstColumn + keyChar.code - 1) % keyChar.code
                    state.secondColumn = (state.secondColumn + keyChar.code - 1) % keyChar.code
                    val firstIndex = state.firstRow * keyChar.code + state.firstColumn
                    val secondIndex = state.secondRow * keyChar.code + state.secondColumn
                    decoded[state.index] = alphabet!![firstIndex]
                    decoded[state.index + 1] = alphabet!![secondIndex]
                } else {
                    val firstIndex = state.firstRow * keyChar.code + state.secondColumn
                    val secondIndex = state.secondRow * keyChar.code + state.firstColumn
                    decoded[state.index] = alphabet!![firstIndex]
                    decoded[state.index + 1] = alphabet!![secondIndex]
                }
            }
            state.index += 2
        }
    }
    // Every output char, the odd last one and equal pairs included, is XORed with 0x359a as the
    // final step, flipping the same bits in each 16-bit char.
    for (i in 0 until length) {
        decoded[i] = (decoded[i].code xor 0x359a).toChar()
    }
    out[0] = String(decoded)
}

// Builds the name of a reflected helper method from the lookup table.
private fun decryptName(offset: Int, step: Byte, count: Int, out: Array<Any?>) {
    var value = offset + 65
    var position = 3 - step * 3
    val size = 1 - count * 4
    val table: ByteArray? = holderEmptyBytes
    val bytes = ByteArray(size)
    val last = size - 1
    var index: Int
    if (table == null) {
        value = position + last
        index = 0
    } else {
        index = 0
    }
    while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        if (index == last) {
            out[0] = java.lang.String(bytes, 0).toString()
            return
        }
        position++
        val b = table!![position]
        index = next
        value = b + value
    }
}
