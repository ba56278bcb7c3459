/*
 * Toggles the host's gift picker panel. A click adds a LiveStreamGiftFragment under a
 * runtime-built tag when no fragment with that tag is attached, or removes the attached one, and
 * then sets the containers, controls, tabs and overlay to match. The fragment tag and the bundle
 * keys come from decodeString, which finds static helper methods by reflection, caches them in
 * ReflectionCache.cache under fixed integer keys and feeds each input char through them.
 * decodeMethodName builds those method names from decodeTable. When the user picks a gift,
 * dismissGiftPanel closes the panel and passes the gift to host.handleGift.
 */
package co.calvotro.clover.Live.host

import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Live.gift.LiveStreamGiftFragment
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Utilities.Utilities
import unnamed.DecodeState
import unnamed.ReflectionCache
import java.lang.reflect.Method

/**
 * Per-click state lives in the host's views and its child fragment manager; the companion fields
 * are shared by every instance.
 */
class HostGiftClickListener internal constructor(private val host: LiveStreamHostFragment) :
    View.OnClickListener {

    private companion object {
        /**
         * Byte deltas that decodeMethodName adds one at a time after the first byte.
         */
        private val decodeTable = byteArrayOf()
        /**
         * Combined with a fixed constant to mask each Long returned by the reflected helper in
         * decodeString.
         */
        private var xorKey: Long = 529782924384869442L
        private var flowCounter: Int = 0
        private var flowSeed: Int = 1
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 1

        private fun dismissGiftPanel(
            host: LiveStreamHostFragment,
            giftFragment: LiveStreamGiftFragment,
            gift: LiveStreamGift
        ) {
            val enter = flowCounter + 67
            flowSeed = enter % 128
            val enterParity = enter % 2
            // commitNow removes the fragment synchronously, so the next click's tag lookup no
            // longer finds it. A failure is only logged, so the views below are still reset.
            try {
                host.childFragmentManager.beginTransaction().remove(giftFragment).commitNow()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Both containers are hidden and the controls are enabled again before the gift is
            // passed on.
            host.viewsOf().giftContainer.visibility = View.GONE
            host.viewsOf().containerStore.visibility = View.GONE
            host.setControlsEnabled(true)

            host.handleGift(gift)
            val exit = flowCounter + 3
            flowSeed = exit % 128
            if ((if (exit % 2 == 0) 0 else 1) != 1) {
                try {
                    val quotient = 98 / 0
                } catch (e: Throwable) {
                    throw e
                }
            }
        }

        // Turns an encoded char array into a string through reflectively loaded helpers.
        private fun decodeString(chars: CharArray, seed: Int, out: Array<Any?>) {
            // Works in two passes. The first pass turns each char into a masked Long through a
            // reflected three-argument helper, and the second pass narrows each Long to a char.
            val state = DecodeState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The 42/73 comparison holds exactly while state.index < chars.size. Nothing in this
            // loop increments state.index, so it moves only through the reflected two-argument
            // call at the end of each pass.
            while ((if (state.index < chars.size) 42 else 73) != 73) {
                val position = state.index
                val current = chars[state.index]
                val longValue: Long = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = current.code
                    // Each Method is looked up once per cache key and then reused. On a miss, the
                    // owner class is loaded through ReflectionCache.loadClass with arguments built
                    // from the sign (-1, 0 or 1) of system readings added to fixed bases.
                    var method = ReflectionCache.cache.get(-1988969826)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val classKey = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1304
                        val classSeed = (20249 - TextUtils.indexOf("", "", 0)).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            classKey,
                            classSeed,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 40
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), minusOne, (minusOne + 1).toByte(), nameOut)
                        // getMethod finds only public methods, so the helper must be public with
                        // the parameter types (int, Object, Object); static is required because
                        // invoke is given a null receiver.
                        method = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.cache.put(-1988969826, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException,
                    // so that cause is rethrown. Lookup failures that have no cause propagate
                    // unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // position was read before the call, so the result goes into the slot of the char
                // just processed even if the helper changed state.index.
                values[position] = longValue xor (xorKey xor 0xa461ac454a659b94uL.toLong())
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // This key is shared with the second pass, so the lookup there runs only if
                    // this one never filled the cache.
                    var method = ReflectionCache.cache.get(2057350650)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionCache.loadClass(
                            1346 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (52503 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            (Process.myPid() shr 22) + 43
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), minusOne, (-minusOne).toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(2057350650, method)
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
            // Second pass: state.index is reset to 0 and the loop again depends on the reflected
            // call to advance it.
            val result = CharArray(length)
            state.index = 0
            while (true) {
                // The 54/57 comparison is true once state.index reaches chars.size, and then the
                // assembled chars go to out[0] as one String.
                if ((if (state.index < chars.size) 54 else 57) != 54) {
                    val decoded = String(result)
                    val exit = decodeCounter + 65
                    decodeSeed = exit % 128
                    if ((if (exit % 2 == 0) 41 else 9) != 9) {
                        val size = (null as Array<*>).size
                        out[0] = decoded
                        return
                    }
                    out[0] = decoded
                    return
                }
                val step = decodeSeed + 109
                decodeCounter = step % 128
                val stepParity = step % 2
                // toInt().toChar() keeps only the low 16 bits of each masked value.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // Same key as the first pass, but on a miss the load arguments are built from
                    // different system readings.
                    var method = ReflectionCache.cache.get(2057350650)
                    if (method == null) {
                        val classKey = 1346 - View.resolveSize(0, 0)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            classKey,
                            ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 52501).toChar(),
                            43 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), minusOne, (-minusOne).toByte(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(2057350650, method)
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
        }

        /**
         * Builds a string byte by byte. The first byte is valueSeed*3+108, and each later byte
         * adds the decodeTable entry at the next index, starting at tableOffset+5. Sums wrap to a
         * byte, and the bytes are read as ISO-8859-1, one char each.
         */
        private fun decodeMethodName(sizeSeed: Short, tableOffset: Byte, valueSeed: Byte, out: Array<Any?>) {
            val table: ByteArray? = decodeTable
            var value = valueSeed * 3 + 108
            // size is sizeSeed*4+1: a sizeSeed of 0 gives one byte, and the loop returns before
            // reading the table; a sizeSeed of 2 gives nine bytes and reads eight table entries.
            val size = sizeSeed * 4 + 1
            var tableIndex = tableOffset + 4
            val bytes = ByteArray(size)
            val last = size - 1
            var index: Int
            if (table == null) {
                index = 0
                value = last + tableIndex
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                tableIndex++
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += table!![tableIndex]
            }
        }
    }

    override fun onClick(v: View?) {
        val entry = flowSeed + 9
        flowCounter = entry % 128
        val entryParity = entry % 2
        try {
            val fragmentManager = host.childFragmentManager
            val tagOut = arrayOfNulls<Any>(1)
            // Thread priorities run from -20 to 19, so (priority+20) shr 6 is 0 and the seed is
            // 8887. The add step gets the same seed through makeMeasureSpec(0, 0) = 0, so lookup
            // and add use the same seed.
            decodeString(charArrayOf(), ((Process.getThreadPriority(0) + 20) shr 6) + 8887, tagOut)
            val giftFrag = fragmentManager.findFragmentByTag((tagOut[0] as String).intern())
            // The 87/81 comparison is true only when no fragment has the tag, so this branch opens
            // the panel and the else branch closes it.
            if ((if (giftFrag != null) 87 else 81) != 87) {
                // The four arguments are a fixed int 1, the host's selected page, whether the
                // stream is live, and a horizontal position; their keys are built at runtime like
                // the tag.
                val bundle = Bundle().apply {
                    val intKey = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), 38917 - (ViewConfiguration.getJumpTapTimeout() shr 16), intKey)
                    putInt((intKey[0] as String).intern(), 1)
                    val pageKey = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), 8501 - View.MeasureSpec.makeMeasureSpec(0, 0), pageKey)
                    putInt((pageKey[0] as String).intern(), host.selectedPage())
                    val boolKey = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 51899, boolKey)
                    putBoolean((boolKey[0] as String).intern(), host.info.isLive())
                    val floatKey = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), 22146 - ExpandableListView.getPackedPositionChild(0L), floatKey)
                    // Position is the gift guide view's x plus 4dp converted to pixels.
                    putFloat(
                        (floatKey[0] as String).intern(),
                        host.viewsOf().viewGiftGuide.x + Utilities.dpToPx(host.mContext, 4.0f)
                    )
                }

                // Listeners, arguments and the selection callback are all set before the fragment
                // is committed, because Fragment rejects new arguments once it is added and its
                // state is saved.
                val giftFragment = LiveStreamGiftFragment().apply {
                    setListeners(
                        GiftPositionListener(this@HostGiftClickListener.host),
                        GiftTabChangeListener(this@HostGiftClickListener.host)
                    )
                    arguments = bundle
                    // Inside apply, this is the new LiveStreamGiftFragment, so picking a gift
                    // removes exactly the fragment that raised the callback.
                    setGiftSelectedCallback { gift ->
                        val enter = flowCounter + 123
                        flowSeed = enter % 128
                        if ((if (enter % 2 == 0) 0 else 1) != 0) {
                            dismissGiftPanel(this@HostGiftClickListener.host, this, gift)
                        } else {
                            try {
                                dismissGiftPanel(this@HostGiftClickListener.host, this, gift)
                            } catch (e: Exception) {
                                throw e
                            }
                            try {
                                val length = (null as Array<*>).size
                            } catch (e: Throwable) {
                                throw e
                            }
                        }
                        val exit = flowSeed + 113
                        flowCounter = exit % 128
                        val exitParity = exit % 2
                    }
                }

                // commitNow attaches the fragment synchronously, so a quick second click finds it
                // by tag and closes the panel.
                val transaction = host.childFragmentManager.beginTransaction()
                val containerId = host.viewsOf().giftContainer.id
                val addTagOut = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), 8887 - View.MeasureSpec.makeMeasureSpec(0, 0), addTagOut)
                transaction.add(
                    containerId,
                    giftFragment,
                    (addTagOut[0] as String).intern()
                ).commitNow()

                // Opening shows the gift container, hides the store, disables the other controls,
                // applies the selected state to the gift guide with twoDpPixels, fades the tabs
                // out and shows the overlay.
                host.viewsOf().giftContainer.visibility = View.VISIBLE
                host.viewsOf().containerStore.visibility = View.GONE

                host.setControlsEnabled(false)
                host.applyViewState(
                    host.viewsOf().viewGiftGuide,
                    true,
                    host.twoDpPixels
                )
                host.fadeTabs(false)
                host.setOverlayVisible(true)
            } else {
                val next = flowSeed + 119
                flowCounter = next % 128
                val nextParity = next % 2
                // Removal uses commit, which runs later on the main thread, unlike the commitNow
                // used when adding; the views are reset at once either way.
                host.childFragmentManager.beginTransaction().remove(giftFrag!!).commit()
                host.viewsOf().giftContainer.visibility = View.GONE
                host.setControlsEnabled(true)
                host.fadeTabs(true)
                host.setOverlayVisible(false)
            }
        } catch (e: Exception) {
            // Any failure leaves both containers hidden and the controls enabled; the tabs and
            // overlay keep whatever state they had.
            e.printStackTrace()
            host.viewsOf().giftContainer.visibility = View.GONE
            host.viewsOf().containerStore.visibility = View.GONE
            host.setControlsEnabled(true)
        }

        // Visibility 0 is View.VISIBLE. Opening and the error path both set the store container
        // GONE, so this runs only when the panel was closed while the store was still showing.
        if ((if (host.viewsOf().containerStore.visibility != 0) 1 else 0) == 0) {
            val hide = flowSeed + 47
            flowCounter = hide % 128
            val hideParity = hide % 2
            host.setControlsEnabled(true)
            host.hideStoreFragment()
            val done = flowCounter + 35
            flowSeed = done % 128
            val doneParity = done % 2
        }
    }
}
