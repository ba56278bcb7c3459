/*
 * Shows live-stream moderators in a RecyclerView, with a single placeholder row when the list is
 * null or empty. getItemCount and getItemViewType both use the same empty test, so the placeholder
 * is the only row exactly when there are no users. For real rows, onCreateViewHolder attaches
 * click handlers that open the user's profile or a ModsMenuFragment, and onBindViewHolder fills
 * names, photos, timestamps and bios through bindItem. Several intent keys, fragment tags and text
 * fragments are produced at runtime by the companion's decoders rather than written as literals.
 * Those decoders look up methods by reflection and cache them in ReflectionCache.methods under
 * fixed integer keys.
 */
package co.calvotro.clover.More

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.More.view.ModsMenuFragment
import co.calvotro.clover.Profile.view.OthersProfileActivity
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.ItemModeWithMenuBinding
import co.calvotro.clover.databinding.ItemProfileEmptyBinding

import java.lang.reflect.Method

import unnamed.BlockState
import unnamed.CharState
import unnamed.ReflectionCache

class ModsAdapter(
    context: Context,
    users: List<ActivityUser>?,
    primaryCallback: BaseParamCallback<Int>?,
    secondaryCallback: BaseParamCallback<Int>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The two view-type ids only need to differ from each other; getItemViewType returns one of
     * them and onCreateViewHolder and onBindViewHolder branch on it.
     */
    val modViewType = 100
    val emptyViewType = 200
    var context: Context? = context
    var inflater: LayoutInflater = LayoutInflater.from(context)
    val users: List<ActivityUser>? = users
    var primaryCallback: BaseParamCallback<Int>? = primaryCallback
    var secondaryCallback: BaseParamCallback<Int>? = secondaryCallback
    /**
     * Reference time, in seconds, for the row timestamps; while it is null, bindItem uses the
     * current time divided by 1000 instead.
     */
    var anchorTime: Long? = null
    /**
     * Built in the constructor with context!!, so a null context fails here; the filter is not
     * used elsewhere in this class.
     */
    var highlightFilter = PorterDuffColorFilter(
        ContextCompat.getColor(this.context!!, R.color.cloverOrange),
        PorterDuff.Mode.SRC_ATOP
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == modViewType) {
            val binding = ItemModeWithMenuBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )

            val holder = ItemViewHolder(binding)

            // Handlers are attached once per holder, not per bind, so they read
            // holder.adapterPosition at click time; the range check drops clicks where the
            // position is -1 or no longer fits the list.
            binding.container.setOnClickListener(object : ClickListener() {
                override fun onClicked(view: View) {
                    val position = holder.adapterPosition
                    // users!! cannot fail here, because the mod view type is only produced when
                    // users is non-null and non-empty.
                    if (position >= 0 && position < users!!.size) {
                        openProfile(users!![position].profileId)
                    }
                }
            })

            binding.ivMenu.setOnClickListener(object : ClickListener() {
                override fun onClicked(view: View) {
                    val position = holder.adapterPosition
                    if (position >= 0 && position < users!!.size) {
                        openModsMenu(users!![position], position)
                    }
                }
            })

            return holder
        } else {
            val binding = ItemProfileEmptyBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )

            return EmptyViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == modViewType) {
            // Binds using the holder's current adapter position rather than the position
            // parameter.
            bindItem(holder as ItemViewHolder, holder.getBindingAdapterPosition())
        } else {
            val emptyHolder = holder as EmptyViewHolder
            // The placeholder row has no data, so it always gets the same icon and text.
            emptyHolder.binding.ivEmpty.setImageResource(R.drawable.ic_live_stream_moderator)
            emptyHolder.binding.tvEmpty.setText("Your Live stream mods\nwill appear here")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type: the placeholder type for a null or empty list,
        // otherwise the mod row type.
        return if (users == null || users!!.isEmpty()) emptyViewType else modViewType
    }

    override fun getItemCount(): Int {
        if (users == null) {
            // A null or empty list still reports one item, the placeholder, so the list never
            // renders blank; otherwise there is one row per user.
            return 1
        } else return if (users!!.isEmpty()) 1 else users!!.size
    }

    /**
     * Holders are recycled, so every field that bindItem sets only conditionally must be cleared
     * first; otherwise a row whose user has no bio would keep the previous user's text.
     */
    fun resetHolder(holder: ItemViewHolder) {
        holder.binding.ivBadge.visibility = View.GONE
        holder.binding.profileIcon.setImageDrawable(null)
        holder.binding.tvProfile.text = ""
        holder.binding.tvTs.text = ""
        holder.binding.tvProfileInfo.text = ""
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        resetHolder(holder)

        val user = users!![position]

        val picUrl = user.displayName
        PhotoManager.getInstance().loadPhotoSimple(
            context!!, holder.binding.profileIcon,
            user.profileId, picUrl
        )

        // formatMaxLong receives the reference time and the user's timestamp; the reference falls
        // back to the current time in seconds when anchorTime is unset.
        val timestamp = user.timestamp
        holder.binding.tvTs.text = Utilities.formatMaxLong(
            anchorTime?.toLong() ?: (System.currentTimeMillis() / 1000L),
            timestamp
        )

        // A live user is one whose type equals 1; only live rows get the extra styled suffix
        // below.
        val isLive = user.type == 1
        var fullName = user.fullName
        // Names longer than 19 chars are cut to their first 17 and given a decoded suffix; a
        // 25-char name becomes 17 chars plus that suffix. The length argument works out to 3,
        // because TextUtils.indexOf returns -1 on an empty string.
        if (fullName.length > 19) {
            fullName = fullName.substring(0, 17) + decodeBlocks(
                intArrayOf(-229228413, 2032569546),
                2 - TextUtils.indexOf("", '0', 0, 0)
            ).intern()
        }
        val name = SpannableStringBuilder(fullName)
        if (isLive) {
            // Appends a decoded marker after the name; the bold span below covers only the name's
            // chars, not the marker.
            name.append(decodeBlocks(intArrayOf(), 6 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())

            name.setSpan(StyleSpan(Typeface.BOLD), 0, fullName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // Locates the last occurrence of a decoded string in the combined text; if it is
            // absent, the result is -1 and no marker styling is applied.
            val text = name.toString().lastIndexOf(
                decodeBlocks(intArrayOf(), 7 - (ViewConfiguration.getTouchSlop() shr 8)).intern()
            )
            if (text >= 0) {
                // The marker styling covers 7 chars starting at the match: smaller size, bold, and
                // the green colour.
                val end = text + 7
                name.setSpan(RelativeSizeSpan(0.6f), text, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                name.setSpan(StyleSpan(Typeface.BOLD), text, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                name.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.cloverGreen)),
                    text,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            holder.binding.tvProfile.text = name
        } else {
            name.setSpan(
                StyleSpan(Typeface.BOLD),
                0, fullName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            holder.binding.tvProfile.text = name
        }

        val subtitle = user.bio
        // A bio made only of whitespace or control chars counts as empty, and the field stays
        // cleared by resetHolder.
        if (subtitle != null && subtitle.trim { it <= ' ' }.isNotEmpty()) {
            holder.binding.tvProfileInfo.text = subtitle
        }
    }

    fun openProfile(userId: String) {
        // FLAG_ACTIVITY_SINGLE_TOP keeps a repeated tap from stacking a second copy of the profile
        // screen if one is already on top; the user id travels under a decoded extra key.
        context!!.startActivity(
            Intent(
                context,
                OthersProfileActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(
                    decodeChars(charArrayOf(), SystemClock.uptimeMillis().compareTo(0L)).intern(),
                    userId
                )
        )
    }

    fun openModsMenu(mod: ActivityUser?, pos: Int) {
        // Only live moderators open a menu; taps on other rows do nothing.
        if (mod == null || !mod.isLive) return
        // Requires the adapter's context to be a HomeActivity; any other context makes this cast
        // throw.
        val supportFragmentManager = (context as HomeActivity).supportFragmentManager ?: return
        val menuFragment = ModsMenuFragment()
        menuFragment.setUser(mod)
        menuFragment.setPosition(pos)
        // Both callbacks are forced non-null here, so an adapter built with a null callback fails
        // when the menu opens.
        menuFragment.setPrimaryCallback(primaryCallback!!)
        menuFragment.setSecondaryCallback(secondaryCallback!!)
        try {
            // Adds the menu over R.id.home_container with a decoded tag and puts it on the back
            // stack, so Back removes it. Exceptions from the transaction are printed and
            // swallowed, so a failed commit leaves the list as it was.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.home_container, menuFragment,
                    decodeChars(charArrayOf(), Drawable.resolveOpacity(0, 0) + 1).intern()
                )
                .addToBackStack(
                    decodeChars(
                        charArrayOf(),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1
                    ).intern()
                )
                .commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class ItemViewHolder(val binding: ItemModeWithMenuBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    class EmptyViewHolder(val binding: ItemProfileEmptyBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    companion object {
        @JvmField
        val nameBytes = byteArrayOf()

        @JvmField
        val nameSeed = 136

        /**
         * Key material for decodeBlocks; each entry passes through a reflective mapping before
         * use, and the rounds read indices 0 to 17.
         */
        private val cipherKeys: IntArray? = intArrayOf()
        private val charSeed = 1984689140598007620L

        // Decodes a string stored as pairs of ints, two chars per int, through a 16-round block cipher.
        private fun decodeBlocks(data: IntArray, length: Int): String {
            // Each cipher key is first mapped through a reflectively found static method taking an
            // int. The Method is resolved once, stored in ReflectionCache.methods under a fixed
            // key, and reused by later calls.
            val state = BlockState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            var expanded = cipherKeys
            if (expanded != null) {
                val count = expanded.size
                val mapped = IntArray(count)
                for (i in 0 until count) {
                    mapped[i] = try {
                        var method: Any? = ReflectionCache.methods.get(343352785)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.resolveClass(
                                (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 1633,
                                (android.os.Process.getGidForName("") + 60461).toChar(),
                                64 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(343352785, method)
                        }
                        (method as Method).invoke(null, expanded[i]) as Int
                    } catch (e: Throwable) {
                        // Reflective invocation wraps failures in an InvocationTargetException;
                        // rethrowing its cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                }
                expanded = mapped
            }
            // The expanded array only supplies the length; the key values copied into keys come
            // from the second mapping of cipherKeys.
            val size = expanded!!.size
            val keys = IntArray(size)
            var source = cipherKeys
            if (source != null) {
                val count = source.size
                val mapped = IntArray(count)
                for (i in 0 until count) {
                    mapped[i] = try {
                        var method: Any? = ReflectionCache.methods.get(343352785)
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1634,
                                (60460 - (android.os.Process.myPid() shr 22)).toChar(),
                                Color.green(0) + 64
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(343352785, method)
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // keys must hold at least 18 entries, since the rounds use keys[0] to keys[15] and the
            // finish uses keys[16] and keys[17].
            System.arraycopy(source, 0, keys, 0, size)
            state.index = 0
            while (state.index < data.size) {
                // Each input pair of ints is one 64-bit block, split into four 16-bit chars and
                // rejoined into 32-bit left and right halves.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Keys are mixed before each block and again after it, so later blocks decode with
                // different key values than earlier ones.
                BlockState.mixKeys(keys)
                // Sixteen Feistel rounds: left is XORed with the round key and scrambled, a
                // reflective call derives the new right half, and the old right half becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockState.scramble(state.left)
                    val next = try {
                        var method: Any? = ReflectionCache.methods.get(172641193)
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(
                                632 - Color.green(0),
                                (3788 - View.getDefaultSize(0, 0)).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 44
                            ) as Class<*>
                            method = cls.getMethod(
                                methodName(0, 0, 0xd),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(172641193, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swapping back undoes the exchange made by the last round before the two final
                // keys are XORed in.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.mixKeys(keys)
                // Each block fills four output chars at state.index * 2, so two ints produce four
                // chars.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // The loop body never changes state.index itself; this reflective call receives
                // the state and must move the index forward, or the loop never ends.
                try {
                    var method: Any? = ReflectionCache.methods.get(-1149249803)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            View.resolveSize(0, 0) + 1346,
                            (52502 - Drawable.resolveOpacity(0, 0)).toChar(),
                            43 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        method = cls.getMethod(methodName(0, 0, 0xa), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1149249803, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so a caller can drop trailing chars of the
            // last block.
            return String(out, 0, length)
        }

        // Decodes a string stored as chars; the first four chars are a header that is skipped.
        private fun decodeChars(data: CharArray, length: Int): String {
            // CharState.prepare returns the working array; its first four chars act as a header
            // that the loop reads but never overwrites.
            val state = CharState()
            val chars = CharState.prepare(charSeed xor 0x440c0a7f3e4f22c7L, data, length)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with one of the four header chars, chosen by index % 4,
                // before the reflective step turns it into the output char.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                // The offset counts from the first char after the header, so the char at index 4
                // gets offset 0.
                val offset = state.offset.toLong()
                val seed = charSeed
                val decoded = try {
                    var method: Any? = ReflectionCache.methods.get(-1889512434)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionCache.resolveClass(
                            ImageFormat.getBitsPerPixel(0) + 1261,
                            (8618 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            1 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        method = cls.getMethod(
                            methodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1889512434, method)
                    }
                    (method as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded char replaces the source char in place, and the result is read from
                // this same array.
                chars[position] = decoded
                // As in decodeBlocks, the loop depends on this reflective call to advance
                // state.index.
                try {
                    var method: Any? = ReflectionCache.methods.get(2100891592)
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = ReflectionCache.resolveClass(
                            802 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            zoomTimeout.compareTo(0L) + 39
                        ) as Class<*>
                        method = cls.getMethod(
                            methodName(0, 0, nameBytes.size.toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(2100891592, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars; data that yields only a header returns an empty string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name by summing bytes of nameBytes onto a starting value.
        private fun methodName(count: Short, offset: Short, base: Int): String {
            // When count is 0 the buffer holds one byte, so the loop returns after writing the
            // starting value 116 - base without reading nameBytes.
            val source = nameBytes
            var index = 4 - offset * 2
            val first = 116 - base
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var position: Int
            var value: Int
            if (source == null) {
                position = 0
                value = size + index++
            } else {
                position = 0
                value = first
            }
            while (true) {
                // Each later byte is the previous value plus the next source byte, read from index
                // 4 - offset * 2 onward; the byte conversion keeps only the low 8 bits.
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    // Bytes are read as ISO-8859-1, so each byte maps to exactly one char of the
                    // name.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val b = source[index]
                index++
                position = next
                value = b + value
            }
        }
    }
}
