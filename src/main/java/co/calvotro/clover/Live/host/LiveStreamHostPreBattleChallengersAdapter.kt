/*
 * Shows the host's pending battle challengers in a RecyclerView, or a single placeholder row when
 * there are none. refresh copies the invitations with status 3 out of the fragment's service into
 * a local list, and every position, click and removal indexes that list. Row buttons hand work
 * back to the fragment: accept and decline call it, and the placeholder's button switches it to
 * its opponents tab. The profile click adds an intent extra whose key is built at runtime by
 * decodeString, which calls helper methods looked up by reflection and caches them in
 * ReflectionCache.
 */
package co.calvotro.clover.Live.host

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import androidx.recyclerview.widget.RecyclerView

import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.model.LiveStreamInvitation
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Profile.view.OthersProfileActivity
import co.calvotro.clover.databinding.LiveStreamHostPreBattleChallengerItemViewBinding
import co.calvotro.clover.databinding.LiveStreamHostPreBattleChallengerItemViewEmptyBinding

import java.lang.reflect.Method

import unnamed.DecodeState
import unnamed.ReflectionCache

/**
 * The fragment may be null; then refresh does nothing and the row buttons skip their fragment
 * calls, so the list stays empty.
 */
class LiveStreamHostPreBattleChallengersAdapter(val context: Context, val fragment: LiveStreamHostPreBattleFragment?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only refresh and the decline handler change this list, so adapter positions and click
     * handlers index the same data.
     */
    private val invitations: MutableList<LiveStreamInvitation> = ArrayList()
    private val viewTypeChallenger: Int = 1
    private val viewTypeEmpty: Int = 2
    private val inflater = LayoutInflater.from(context)

    /**
     * notify is left false here because the adapter has no observers while it is being
     * constructed.
     */
    init {
        refresh()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeChallenger) {
            val binding = LiveStreamHostPreBattleChallengerItemViewBinding.inflate(inflater, viewGroup, false)
            return ItemViewHolder(binding)
        } else {
            val binding = LiveStreamHostPreBattleChallengerItemViewEmptyBinding.inflate(inflater, viewGroup, false)
            return EmptyViewHolder(binding)
        }
    }

    /**
     * Empty-row holders have nothing to bind, since their one listener is set in their init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val requestedInvitation = invitations[position]
            holder.bind(requestedInvitation)
        }
    }

    /**
     * All positions share one type: either every row is a challenger or the only row is the empty
     * placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        if (this.invitations.isNotEmpty()) {
            return viewTypeChallenger
        }
        return viewTypeEmpty
    }

    /**
     * With 0 invitations this returns 1 so the placeholder row shows; with 3 invitations it
     * returns 3.
     */
    override fun getItemCount(): Int {
        var count = invitations.size
        if (count <= 0) {
            count = 1;
        }
        return count
    }

    /**
     * Returns early, leaving the current list unchanged, when there is no fragment or the fragment
     * has no service; otherwise it rebuilds the list, keeping only invitations whose status is 3.
     */
    fun refresh(notify: Boolean = false) {
        if (fragment == null) return
        val service = fragment.getService() ?: return

        // Clearing first stops a repeated refresh from adding the same invitations twice.
        invitations.clear()
        for (i in 0 until service.invitations.size) {
            if (service.invitations[i].status == 3) {
                invitations.add(service.invitations[i])
            }
        }

        // The whole list may have changed, so a full data-set notification is used instead of
        // per-item calls.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Listeners are attached once per holder, and each reads bindingAdapterPosition at click time
     * so it acts on the row's current place after earlier removals.
     */
    inner class ItemViewHolder(val binding: LiveStreamHostPreBattleChallengerItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.profileImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val position = bindingAdapterPosition
                    // The range check rejects RecyclerView.NO_POSITION (-1), which is returned
                    // while the holder is not bound to an adapter position.
                    if (position >= 0 && position < invitations.size) {
                        // The profile screen opens only when the context is a LiveStreamActivity;
                        // in any other context the click does nothing.
                        if (context is LiveStreamActivity) {
                            context.startActivity(
                                    Intent(context, OthersProfileActivity::class.java).setFlags(
                                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    ).putExtra(decodeString(KeyEvent.normalizeMetaState(0) + 7, charArrayOf(), true, View.MeasureSpec.getSize(0) + 1, TextUtils.getCapsMode("", 0, 0) + 127).intern(),
                                            invitations[position].getUser().userId
                                    )
                            );
                        }
                    }
                }
            })

            // Accepting only tells the fragment; this adapter leaves the row in place.
            binding.acceptButton.setOnClickListener(object : ClickListener() {
                override fun onClicked(v: View) {
                    val position = bindingAdapterPosition
                    if (position >= 0 && position < invitations.size && fragment != null) {
                        fragment.acceptInvitation(invitations[position])
                    }
                }
            })

            binding.declineView.setOnClickListener(object : ClickListener() {
                override fun onClicked(v: View) {
                    val position = bindingAdapterPosition
                    if (position < 0 || position >= invitations.size) return

                    // The invitation is read and passed to the fragment before removeAt, which
                    // would shift later items into this index.
                    fragment?.cancelInvitation(invitations[position].getUserId())
                    invitations.removeAt(position);

                    // This animates the single removal instead of rebinding every row.
                    notifyItemRemoved(position);

                    // Once the last challenger is declined, the fragment is told through
                    // showChallengers.
                    if (invitations.isEmpty() && fragment != null) {
                        fragment.showChallengers();
                    }
                }
            })
        }

        /**
         * Holders are reused between rows, so the accept button and progress indicator are reset
         * on every bind to clear any state left by an earlier row.
         */
        fun bind(invitation: LiveStreamInvitation) {
            PhotoManager.getInstance().loadPhotoSimple(context, binding.profileImage, invitation.getUser().userId, invitation.getUser().photoUrl);
            binding.profileName.text = invitation.getUser().name;
            binding.profileInfo.text = invitation.getSubtitle().trim();

            binding.acceptButton.visibility = View.VISIBLE;
            binding.acceptProgress.visibility = View.GONE;
        }
    }

    // ================================================================================

    inner class EmptyViewHolder(val binding: LiveStreamHostPreBattleChallengerItemViewEmptyBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * The placeholder's find button moves the fragment to its opponents tab so the host can
         * look for opponents.
         */
        init {
            binding.tvFind.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    if (fragment != null) {
                        fragment.onTabSelected(fragment.opponentsTab)
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Read by decodeMethodName as the increments between successive bytes.
         */
        private val METHOD_NAME_TABLE = byteArrayOf()
        /**
         * Passed as the second int argument to the reflected per-character method.
         */
        private const val DECODE_KEY = 1932100801

        // Builds an encoded string at runtime through reflectively resolved helper methods
        private fun decodeString(length: Int, chars: CharArray, reverse: Boolean, shift: Int, offset: Int): String {
            // The state object is handed to the second reflected method on each pass; no other
            // code in the loop body changes state.index.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each output character starts as its input character's code plus offset.
                result[state.index] = (offset + state.current.code).toChar()
                val pos = state.index
                val c = result[pos]
                val decoded = try {
                    // The method is resolved once under this key and then taken from
                    // ReflectionCache on later characters and calls.
                    var method = ReflectionCache.methods.get(1741952746)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ReflectionCache.resolveClass((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1739,
                                (1012 - packedPosition.compareTo(0L)).toChar(),
                                cpuTime.compareTo(0L) + 61) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1741952746, method)
                    }
                    (method as Method).invoke(null, c.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception to the caller.
                    throw e.cause ?: e
                }
                result[pos] = decoded
                try {
                    var method = ReflectionCache.methods.get(1215437583)
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(1540 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (30485 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                SystemClock.currentThreadTimeMillis().compareTo(-1L)) as Class<*>
                        method = cls.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1215437583, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the characters left by shift: for length 5 and shift 2, "abcde" becomes
            // "cdeab".
            if (shift > 0) {
                state.shift = shift
                // A separate copy is needed because both arraycopy calls read from and write into
                // overlapping ranges of result.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after the rotation, so for "cdeab" the returned string is "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ReflectionCache.methods.get(1215437583)
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(Color.green(0) + 1540,
                                    (-16746731 - Color.rgb(0, 0, 0)).toChar(),
                                    -TextUtils.indexOf("", '0')) as Class<*>
                            method = cls.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        /**
         * Builds a byte run in which the first byte is 104 - base * 4 and each later byte adds the
         * next table entry to the running value. The length is 1 - count * 3, so count 0 gives one
         * byte and returns before the table is read.
         */
        private fun decodeMethodName(start: Int, base: Byte, count: Int): String {
            var value = 104 - base * 4
            var tableIndex = 3 - start * 2
            val table = METHOD_NAME_TABLE
            val length = 1 - count * 3
            val bytes = ByteArray(length)
            val last = length - 1
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                tableIndex++
                if (pos == last) {
                    // Masking with 0xff keeps bytes above 127 positive, so a byte of -1 becomes
                    // char 255 and not a sign-extended value.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += table[tableIndex]
            }
        }
    }
}
