/*
 * Feeds a RecyclerView with a ranked list of LiveStreamVIPUser rows, or a single placeholder row
 * when that list is empty. The constructor measures a photo size and resolves the frame and
 * divider colors once. onCreateViewHolder applies that size and attaches a tap handler, and
 * onBindViewHolder fills each row's rank, name, photo, VIP frame tint, score and divider. Tapping
 * the tip area, which is shown only on the signed-in user's row, opens PrivacyActivity for a
 * result through the ladder fragment and passes the row position; updateItem can then edit that
 * row's user in the shared list and rebind it. Tags, extra keys and a label are built at runtime
 * by decryptString, which calls reflected methods cached in ClassResolver.
 */
package co.calvotro.clover.More

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.More.model.LiveStreamVIPUser
import co.calvotro.clover.More.view.Account.PrivacyActivity
import co.calvotro.clover.More.view.LiveStreamVIPLadderFragment
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.ItemLiveStreamVipLadderBinding
import co.calvotro.clover.databinding.ItemLiveStreamVipLadderEmptyBinding

import java.lang.reflect.Method

import unnamed.ClassResolver
import unnamed.DecoderState

class LiveStreamVIPLadderAdapter(
    context: Context,
    private val users: List<LiveStreamVIPUser>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Exposed as a plain static field for Java callers; decodeName reads it only when its size
         * argument is above zero.
         */
        @JvmField
        val NAME_TABLE: ByteArray = byteArrayOf()

        // Key passed to the character decoder
        private const val CHAR_KEY = 1932100863
    }

    /**
     * Holder for the single row shown when the user list is empty; it is inflated but never bound.
     */
    class EmptyViewHolder(var binding: ItemLiveStreamVipLadderEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ItemViewHolder(val binding: ItemLiveStreamVipLadderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private val viewTypeItem = 100
    private val viewTypeEmpty = 200

    private var context: Context
    private val inflater: LayoutInflater

    /**
     * Width and height in pixels shared by the frame and the photo so the frame overlays the photo
     * exactly.
     */
    private val cellSize: Int

    /**
     * Colors are resolved once here so binding a row never looks up resources.
     */
    private val blackColor: Int
    private val goldColor: Int
    private val silverColor: Int
    private val bronzeColor: Int
    private val transparentColor: Int
    private val separatorColor: Int
    private val offBlackColor: Int

    init {
        this.context = context
        inflater = LayoutInflater.from(context)

        // Profile frame and photo are sized to 7.5% of the screen width
        val screenW = Utilities.getScreenWidth(context).toDouble()
        // Example: a 1080 px wide screen gives 1080 * 0.075 = 81.0, truncated to 81 px.
        cellSize = (screenW * 0.075).toInt()

        blackColor = ContextCompat.getColor(context, R.color.live_stream_vip_ladder_frame_black)
        goldColor = ContextCompat.getColor(context, R.color.live_stream_vip_ladder_frame_gold)
        silverColor = ContextCompat.getColor(context, R.color.live_stream_vip_ladder_frame_silver)
        bronzeColor = ContextCompat.getColor(context, R.color.live_stream_vip_ladder_frame_bronze)
        transparentColor = ContextCompat.getColor(context, R.color.transparent)
        separatorColor = ContextCompat.getColor(context, R.color.cloverSeparator)
        offBlackColor = ContextCompat.getColor(context, R.color.black)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeItem) {
            val binding = ItemLiveStreamVipLadderBinding.inflate(inflater, parent, false)
            val holder = ItemViewHolder(binding)

            // Sizes are set on the inflated layout params before the holder is attached, so no
            // extra layout request is needed.
            binding.ivProfileFrame.layoutParams.width = cellSize
            binding.ivProfileFrame.layoutParams.height = cellSize
            binding.ivProfile.layoutParams.width = cellSize
            binding.ivProfile.layoutParams.height = cellSize

            // Opens the privacy screen through the ladder fragment hosted in HomeActivity
            binding.viewTip.setOnClickListener {
                // Only a HomeActivity host has the fragment manager that holds the ladder
                // fragment; from any other context the tap does nothing.
                val ctx = context
                if (ctx is HomeActivity) {
                    val fragmentManager: FragmentManager = ctx.supportFragmentManager
                    // decryptString writes its result into the first slot of this one-element
                    // array, which is then read back with a cast and interned.
                    val tagOut = arrayOfNulls<Any>(1)
                    decryptString(AudioTrack.getMaxVolume().compareTo(0.0f) + 23, charArrayOf(), false,
                        TextUtils.getCapsMode("", 0, 0) + 13, (ViewConfiguration.getTapTimeout() shr 16) + 133, tagOut)
                    // If no fragment carries the decoded tag, findFragmentByTag returns null and
                    // no activity is started.
                    val mainFragment: Fragment? =
                        fragmentManager.findFragmentByTag((tagOut[0] as String).intern()) as LiveStreamVIPLadderFragment?

                    if (mainFragment != null) {
                        // SINGLE_TOP keeps a second PrivacyActivity from stacking on top of one
                        // already showing.
                        val intent = Intent(context, PrivacyActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        val keyOut = arrayOfNulls<Any>(1)
                        decryptString(9 - View.MeasureSpec.getMode(0), charArrayOf(), true,
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 7, (ViewConfiguration.getEdgeSlop() shr 16) + 147, keyOut)
                        val valueOut = arrayOfNulls<Any>(1)
                        decryptString(23 - TextUtils.indexOf("", '0'), charArrayOf(), false,
                            SystemClock.elapsedRealtime().compareTo(0L) + 12, (ViewConfiguration.getWindowTouchSlop() shr 8) + 133, valueOut)
                        val positionKeyOut = arrayOfNulls<Any>(1)
                        decryptString(8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), true,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
                            148 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), positionKeyOut)
                        // Starting from the fragment rather than the activity sends the result for
                        // request code 500 to the fragment. bindingAdapterPosition is read at tap
                        // time, so it reflects the row's current position even if rows moved after
                        // creation.
                        mainFragment.startActivityForResult(
                            intent
                                .putExtra((keyOut[0] as String).intern(), (valueOut[0] as String).intern())
                                .putExtra((positionKeyOut[0] as String).intern(), holder.bindingAdapterPosition),
                            500)
                    }
                }
            }

            holder
        } else {
            val binding = ItemLiveStreamVipLadderEmptyBinding.inflate(inflater, parent, false)
            EmptyViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty placeholder holder needs no data, so binding only handles item rows.
        if (holder is ItemViewHolder) {
            val user = users[holder.bindingAdapterPosition]

            // Privacy controls are only shown on the signed-in user's own row
            if (user.getUserId() == SessionHelper.getUserId()) {
                holder.binding.viewBackgroundHighlight.visibility = View.VISIBLE
                holder.binding.viewTip.visibility = View.VISIBLE
                holder.binding.ivTip.visibility = View.VISIBLE

            } else {
                holder.binding.viewBackgroundHighlight.visibility = View.GONE
                holder.binding.viewTip.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the tip icon's space, so other rows keep the
                // same layout.
                holder.binding.ivTip.visibility = View.INVISIBLE
            }
            holder.binding.tvRank.text = user.getRank().toString()
            // The placeholder is set first so a recycled row never shows the previous user's
            // photo, for example when this user is hidden.
            holder.binding.ivProfile.setImageResource(R.drawable.circle_gray_place_holder)

            // Hidden users get a fixed label and no photo
            if (user.isDisplayNameBlank()) {
                val nameView: TextView = holder.binding.tvProfile
                val nameOut = arrayOfNulls<Any>(1)
                // The label comes from decryptString instead of a resource; the same one-slot
                // array pattern as the click handler is used.
                decryptString(10 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf(), true,
                    TextUtils.indexOf("", "", 0, 0) + 5, MotionEvent.axisFromString("") + 151, nameOut)
                nameView.text = (nameOut[0] as String).intern()

            } else {
                holder.binding.tvProfile.text = user.getName()
                holder.binding.ivProfile.layout(0, 0, 0, 0)
                // The photo is loaded by user id and photo URL into the view that already shows
                // the placeholder.
                PhotoManager.getInstance().loadProfilePhoto(context, holder.binding.ivProfile, user.getUserId(), user.getPhotoUrl())
            }

            // Frame tint and badge follow the VIP level
            if (user.isPointsInRange) {
                holder.binding.ivProfileVip.visibility = View.VISIBLE
                if (user.isPointsOne) {
                    // mutate() gives this row its own drawable state, so the tint does not spread
                    // to other rows sharing the same frame drawable.
                    DrawableCompat.setTint(holder.binding.ivProfileFrame.drawable.mutate(), blackColor)
                    holder.binding.ivProfileVip.setImageResource(R.drawable.ic_vip_black_outline_yes)
                } else if (user.isPointsTwo) {
                    DrawableCompat.setTint(holder.binding.ivProfileFrame.drawable.mutate(), goldColor)
                    holder.binding.ivProfileVip.setImageResource(R.drawable.ic_vip_gold_outline_yes)
                } else if (user.isPointsThree) {
                    DrawableCompat.setTint(holder.binding.ivProfileFrame.drawable.mutate(), silverColor)
                    holder.binding.ivProfileVip.setImageResource(R.drawable.ic_vip_silver_outline_yes)
                } else if (user.isPointsFour) {
                    DrawableCompat.setTint(holder.binding.ivProfileFrame.drawable.mutate(), bronzeColor)
                    holder.binding.ivProfileVip.setImageResource(R.drawable.ic_vip_bronze_outline_yes)
                }
            } else {
                // Outside the VIP range the frame becomes transparent and the badge is cleared and
                // removed from layout.
                DrawableCompat.setTint(holder.binding.ivProfileFrame.drawable.mutate(), transparentColor)
                holder.binding.ivProfileVip.setImageDrawable(null)
                holder.binding.ivProfileVip.visibility = View.GONE
            }

            // The score is shown through the shared count formatter rather than as a raw number.
            holder.binding.tvProfileGems.text = co.calvotro.clover.Utilities.Utilities.formatCount(user.score)

            // The last VIP row before a non-VIP row gets a dark divider
            if (user.isPointsInRange && users.size > holder.bindingAdapterPosition + 1 && !users[holder.bindingAdapterPosition + 1].isPointsInRange) {
                holder.binding.viewUnderline.setBackgroundColor(offBlackColor)
            } else {
                holder.binding.viewUnderline.setBackgroundColor(separatorColor)
            }
        }
    }

    /**
     * An empty list still reports one row so the empty view can be displayed.
     */
    override fun getItemCount(): Int {
        return when {
            users.size <= 0 -> 1
            else -> users.size
        }
    }

    /**
     * Fills in or clears the session user's name and photo on the given row and refreshes it.
     */
    fun updateItem(isOn: Boolean, position: Int) {
        // Positions outside the list are ignored, so a stale result cannot throw an index error.
        if (position in 0 until users.size) {
            if (isOn) {
                // setBio receives the session's photo URL; the list entry itself is changed, so
                // the new values survive later rebinds.
                users[position].setName(SessionHelper.getUserName())
                users[position].setBio(SessionHelper.getPhotoUrl())
            } else {
                users[position].setName("")
                users[position].setBio("")
            }
            // Asking for a rebind of just this row makes onBindViewHolder show the new values.
            notifyItemChanged(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The type depends only on whether the list is empty, so every position shares one
            // type.
            users.size > 0 -> viewTypeItem
            else -> viewTypeEmpty
        }
    }

    // Decodes an obfuscated string into out[0]
    private fun decryptString(length: Int, chars: CharArray, reverse: Boolean, rotation: Int, offset: Int, out: Array<Any?>) {
        // The state object carries the loop index and current character between this method and
        // the reflected helpers it calls.
        val state = DecoderState()
        var result = CharArray(length)
        state.index = 0
        // state.index is never incremented in this loop body; moving to the next character rests
        // on the reflected call that receives state.
        while (state.index < length) {
            state.current = chars[state.index]
            // Each character is first shifted by offset, then replaced below by the reflected
            // decoder's result.
            result[state.index] = (offset + state.current.code).toChar()
            val charIndex = state.index
            val encoded = result[charIndex]
            val charValue = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = CHAR_KEY
                args[0] = encoded.code
                // The reflected method is resolved once and stored in ClassResolver.methodCache
                // under a fixed integer key; later calls reuse it.
                var method = ClassResolver.methodCache.get(1741952746)
                if (method == null) {
                    method = (ClassResolver.resolveClass(1739 - TextUtils.getCapsMode("", 0, 0),
                        (1012 - Color.red(0)).toChar(), 62 - Color.green(0)) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(1741952746, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps errors thrown inside the invoked method; rethrowing the cause
                // lets callers see the original exception.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            result[charIndex] = charValue
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                // This second reflected helper receives state for both arguments.
                var method = ClassResolver.methodCache.get(1215437583)
                if (method == null) {
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val classId = 1541 - actionKeyTimeout.compareTo(0L)
                    val classSalt = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30485).toChar()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val resolved = ClassResolver.resolveClass(classId, classSalt, fraction.compareTo(0.0f) + 1) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    // With all-zero arguments decodeName builds a one-byte name and never reads
                    // NAME_TABLE.
                    decodeName(0, 0, 0, nameOut)
                    method = resolved.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    ClassResolver.methodCache.put(1215437583, method)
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
        // Left rotation by rotation places. Example: length 5, rotation 2 turns "abcde" into
        // "cdeab". rotation must not exceed length, or arraycopy throws.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
        }
        // Reversal runs after rotation, so the order of these two steps changes the result.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Example: with length 4, reversed[0] takes result[3] and reversed[3] takes
                // result[0].
                reversed[state.index] = result[length - state.index - 1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // Shares the cache key used above, so whichever loop resolves the method first
                    // stores it for both.
                    var method = ClassResolver.methodCache.get(1215437583)
                    if (method == null) {
                        val resolved = ClassResolver.resolveClass(1539 - TextUtils.indexOf("", '0', 0),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 30485).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 1) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        method = resolved.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(1215437583, method)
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
            result = reversed
        }
        // The result goes to the caller's array instead of a return value.
        out[0] = String(result)
    }

    // Builds a method name from NAME_TABLE into out[0]
    private fun decodeName(seed: Int, start: Short, size: Short, out: Array<Any?>) {
        // The table is read two entries further back for each unit of start, and the output grows
        // by three bytes for each unit of size.
        var tableIndex = 4 - start * 2
        val table = NAME_TABLE
        val length = size * 3 + 1
        // Each byte is the running value cut to 8 bits; after writing it, the next table entry is
        // subtracted to get the following byte.
        var value = seed * 4 + 104
        val bytes = ByteArray(length)
        var index = -1
        val last = length - 1
        while (true) {
            index++
            bytes[index] = value.toByte()
            // The exit is checked before the table is read, so a one-byte result never reads
            // NAME_TABLE.
            if (index == last) {
                // ISO-8859-1 maps each byte straight to one character, so the string length equals
                // the byte count.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += -table[tableIndex]
            tableIndex++
        }
    }
}
