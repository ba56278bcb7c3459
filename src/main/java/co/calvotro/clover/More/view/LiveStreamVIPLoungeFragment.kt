/*
 * Shows the live-stream VIP lounge screen. It fetches lounge data through CloverAPI, updates one
 * VIPLounge instance in place, binds the banner, description text and row visibility, and wires
 * each row to another screen, an activity, a link or an email. Most texts, bundle keys and
 * fragment tags set here are built at run time by small decoding routines in the companion object
 * and in the listener objects; each writes its result into out[0] and reaches its helper methods
 * through reflection cached by an integer key. onViewCreated starts the request and then wires the
 * listeners. The response either binds the view or, when an access-code argument matches, opens
 * the access-code screen and leaves binding to a later refresh call.
 */
package co.calvotro.clover.More.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import co.calvotro.clover.Activity.BaseActivity
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.C.Config
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Fragments.FragmentTransactionHelper
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.VIPLounge
import co.calvotro.clover.More.view.Account.PrivacyActivity
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.formatCount
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamVipLoungeBinding
import org.json.JSONObject
import unnamed.BlockCipherState
import unnamed.CharCipherState
import unnamed.LongCipherState
import unnamed.ReflectionCache
import unnamed.XorCipherState
import java.lang.reflect.Method

/**
 * The view binding is held only between onCreateView and onDestroyView, while the VIPLounge and
 * the isRefreshing flag live as long as the fragment instance.
 */
class LiveStreamVIPLoungeFragment  : BasicFragment() {

    /**
     * Null before onCreateView and after onDestroyView; requireBinding turns any access outside
     * that window into a NullPointerException.
     */
    private var binding: FragmentLiveStreamVipLoungeBinding? = null

    /**
     * Set true only when onSuccess hands off to the access-code screen instead of binding, and
     * cleared by refresh; callers read it through isRefreshing().
     */
    private var isRefreshing = false
    /**
     * A single instance updated in place by onSuccess, so spans and click listeners read the
     * latest values when tapped rather than values captured at bind time.
     */
    private val lounge = VIPLounge()

    init {
        // Each decoder writes its string into element 0 of a one-slot array instead of returning
        // it, so the slot is read right after each call.
        val out = arrayOfNulls<Any>(1)
        decodeString(14 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), true, Drawable.resolveOpacity(0, 0) + 1, 257 - (ViewConfiguration.getTapTimeout() shr 16), out)
        setFragmentTag((out[0] as String).intern())
    }

    companion object {

        /**
         * Source bytes for decodeName. charAdvanceMethod and decodeBlocks take their seeds from
         * element 1, so those paths need at least two entries.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Passed with every character to the reflective step in decodeString.
         */
        private val charKey = 1932100720
        /**
         * Key table for decodeBlocks. runBlockCipher reads entries 0 through 17, so it needs at
         * least 18 entries after transformKeys.
         */
        private val blockKeys: IntArray? = intArrayOf()

        private val argumentNameBytes = byteArrayOf()
        /**
         * Used twice by decodeArgumentChars: mixed with a fixed constant to seed
         * XorCipherState.expand, and passed unchanged to the per-character reflective step.
         */
        private val xorKey = -7012164658378971126L

        /**
         * Stores p0 as a string argument under a decoded key. onSuccess later reads a string
         * argument and compares it with another decoded value.
         */
        fun newInstance(p0: String): LiveStreamVIPLoungeFragment {
            val args = Bundle()
            val out = arrayOfNulls<Any>(1)
            decodeArgumentChars(charArrayOf(), 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), out)
            args.putString((out[0] as String).intern(), p0)
            val fragment = LiveStreamVIPLoungeFragment()
            fragment.arguments = args
            return fragment
        }

        // Looks up a reflective helper once, caches it and rethrows the underlying cause of a failed call.
        private fun invokeCached(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
            try {
                // The integer key alone decides the cache entry. Once a method is stored for it,
                // the lookup passed here is not called again, even by a caller that supplies a
                // different lambda.
                var method: Any? = ReflectionCache.methods.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methods.put(key, method)
                }
                // A null receiver means the cached method is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a failure inside the called method in an exception whose cause
                // is the real error. Rethrowing the cause lets callers see that error, and an
                // exception with no cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Resolves the per-entry key transform used by transformKeys; it runs only on a cache miss
         * for its key in invokeCached.
         */
        private fun keyTransformMethod(): Method =
            (ReflectionCache.loadClass(1634, 60460.toChar(), 64) as Class<*>).getMethod("", Int::class.javaPrimitiveType)

        /**
         * Returns a new array in which each entry of table has passed through the reflective
         * transform. The input array is not written to, and a null table gives null.
         */
        private fun transformKeys(table: IntArray?): IntArray? {
            if (table == null) {
                return null
            }
            val transformed = IntArray(table.size)
            for (i in table.indices) {
                transformed[i] = invokeCached(343352785, table[i]) { keyTransformMethod() } as Int
            }
            return transformed
        }

        // Decodes pairs of ints as 16-round blocks; the round and advance helpers are resolved by the caller.
        private fun runBlockCipher(data: IntArray, length: Int, table: IntArray?, roundMethod: () -> Method, advanceMethod: () -> Method, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // transformKeys runs twice here, once for the size and once for the copy, so the
            // transform is applied to the whole table twice per decode. A null table makes the !!
            // throw.
            val keys = IntArray(transformKeys(table)!!.size)
            System.arraycopy(transformKeys(table), 0, keys, 0, keys.size)
            state.blockIndex = 0
            // The loop never changes blockIndex itself; it relies on the advance call at the end
            // of each pass. Each pass reads data[blockIndex] and data[blockIndex + 1], so data
            // needs an even size.
            while (state.blockIndex < data.size) {
                // Each int is split into a high and a low 16-bit char, giving four chars per pair
                // of ints. left and right are then rebuilt from those halves.
                block[0] = (data[state.blockIndex] shr 16).toChar()
                block[1] = data[state.blockIndex].toChar()
                block[2] = (data[state.blockIndex + 1] shr 16).toChar()
                block[3] = data[state.blockIndex + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys is applied to keys in place before the rounds and again after the
                // block's output words are formed, so every block gets the same pair of calls.
                BlockCipherState.reverseKeys(keys)
                // In each of the sixteen rounds, left is mixed with the round key and passed
                // through roundFunction, and the reflective round step combines that result with
                // state. The old right then becomes left and the step result becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    // Key 172641193 is shared by every caller of runBlockCipher, so whichever
                    // roundMethod lambda fills the cache first is used for all later decodes.
                    val next = invokeCached(172641193, state, mixed, state, state, lookup = roundMethod) as Int
                    state.left = state.right
                    state.right = next
                }
                // Swapping the halves once more cancels the swap made by the last round. Entries
                // 16 and 17 are then folded into right and left.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKeys(keys)
                // Output goes into chars at twice the block index, so the pair starting at data[i]
                // fills chars[2i] through chars[2i + 3]; for example, the pair at index 2 fills
                // chars 4 to 7.
                chars[state.blockIndex * 2] = block[0]
                chars[state.blockIndex * 2 + 1] = block[1]
                chars[state.blockIndex * 2 + 2] = block[2]
                chars[state.blockIndex * 2 + 3] = block[3]
                // Key -1149249803 is also shared across all callers, so the first advanceMethod
                // resolved is reused by every block decoder.
                invokeCached(-1149249803, state, state, lookup = advanceMethod)
            }
            // Only the first length chars are kept. length may be shorter than data.size * 2, but
            // a larger value makes the String constructor throw.
            out[0] = String(chars, 0, length)
        }

        /**
         * Resolves the step that moves CharCipherState forward. Its method name comes from
         * decodeName with seeds derived from nameBytes[1].
         */
        private fun charAdvanceMethod(): Method {
            val type = ReflectionCache.loadClass(1540, 30485.toChar(), 1) as Class<*>
            val seed = (nameBytes[1] + 1).toByte().toInt()
            val name = arrayOfNulls<Any>(1)
            decodeName(seed, seed, (seed + 2).toByte().toInt(), name)
            return type.getMethod(name[0] as String, Any::class.java, Any::class.java)
        }

        /**
         * Produces length chars. Each is offset plus the matching data char, then passed with
         * charKey through a reflective step. The result is optionally rotated left by shift and
         * then optionally reversed. data must hold at least length chars.
         */
        private fun decodeString(length: Int, data: CharArray, reverse: Boolean, shift: Int, offset: Int, out: Array<Any?>) {
            val state = CharCipherState()
            var chars = CharArray(length)
            state.index = 0
            // state.index changes only through the reflective advance call at the end of the loop
            // body; nothing in the loop increments it directly.
            while (state.index < length) {
                state.current = data[state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                chars[position] = invokeCached(1741952746, chars[position].code, charKey) {
                    (ReflectionCache.loadClass(1739, 1012.toChar(), 62) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char
                invokeCached(1215437583, state, state) { charAdvanceMethod() }
            }
            // Rotates the decoded characters left by the given shift.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // The first shift chars of the copy move to the end and the rest move to the
                // front: with length 5 and shift 2, abcde becomes cdeab. A shift equal to length
                // leaves the order as it was, and a larger one makes arraycopy throw.
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal writes into a fresh array and reuses state.index with the same advance
            // call, so this loop also depends on that call to finish; for example, cdeab becomes
            // baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    invokeCached(1215437583, state, state) { charAdvanceMethod() }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        /**
         * Runs runBlockCipher with blockKeys. Both lookups take their method names from decodeName
         * with seeds from nameBytes[1]; they differ only in the third seed and in the parameter
         * list they resolve.
         */
        private fun decodeBlocks(data: IntArray, length: Int, out: Array<Any?>) {
            runBlockCipher(data, length, blockKeys, {
                val type = ReflectionCache.loadClass(632, 3788.toChar(), 44) as Class<*>
                val seed = (nameBytes[1] + 1).toByte().toInt()
                val name = arrayOfNulls<Any>(1)
                decodeName(seed, seed, (seed + 3).toByte().toInt(), name)
                type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            }, {
                val type = ReflectionCache.loadClass(1346, 52502.toChar(), 43) as Class<*>
                val seed = (nameBytes[1] + 1).toByte().toInt()
                val name = arrayOfNulls<Any>(1)
                decodeName(seed, seed, seed, name)
                type.getMethod(name[0] as String, Any::class.java, Any::class.java)
            }, out)
        }

        /**
         * Builds an ISO-8859-1 string one byte at a time. The first byte is 106 minus valueSeed,
         * and each later byte adds the next nameBytes entry, starting at positionSeed * 2 + 4, to
         * the previous byte. The size is 1 - sizeSeed * 4, so a seed of 0 yields one byte and
         * never reads nameBytes, a negative seed gives a longer name, and a positive seed gives a
         * size below 1, which fails.
         */
        private fun decodeName(sizeSeed: Int, positionSeed: Int, valueSeed: Int, out: Array<Any?>) {
            var position = positionSeed * 2 + 4
            val size = 1 - sizeSeed * 4
            var value = 106 - valueSeed
            val result = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                // The size check comes right after each store, so the last byte is written before
                // returning and nameBytes is read size - 1 times.
                if (next == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val b = nameBytes[position]
                position++
                index = next
                value = b + value
            }
        }

        /**
         * XorCipherState.expand builds the working chars, and the first four act as a repeating
         * key that is dropped from the result. From index 4 on, each char is mixed with
         * chars[index % 4] and passed with its offset from index 4 and xorKey to a reflective
         * step; for example, index 6 mixes with chars[2] and has offset 2.
         */
        private fun decodeArgumentChars(data: CharArray, length: Int, out: Array<Any?>) {
            val state = XorCipherState()
            val chars = XorCipherState.expand(xorKey xor 0x440c0a7f3e4f22c7L, data, length)
            state.index = 4
            // As in the other decoders, the loop ends only because the reflective advance call
            // changes state.index.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                chars[position] = invokeCached(-1889512434, mixed, state.offset.toLong(), xorKey) {
                    val type = ReflectionCache.loadClass(1260, 8618.toChar(), 1) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeArgumentName(0, 1, 0, name)
                    type.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                } as Char
                invokeCached(2100891592, state, state) {
                    val type = ReflectionCache.loadClass(803, 0.toChar(), 40) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeArgumentName(0, 0, 0, name)
                    type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }
            }
            // Dropping the first four chars leaves chars.size - 4 chars, and fewer than four
            // expanded chars would make this throw.
            out[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Starts from valueSeed * 4 + 112 and subtracts each later argumentNameBytes entry.
         * position is advanced before each read, so with positionSeed 0 the first read is index 4.
         * The size is 1 - sizeSeed * 2, and both calls here pass sizeSeed 0, so each yields a
         * one-byte name.
         */
        private fun decodeArgumentName(sizeSeed: Int, valueSeed: Int, positionSeed: Int, out: Array<Any?>) {
            var value = valueSeed * 4 + 112
            val size = 1 - sizeSeed * 2
            var position = 3 - positionSeed * 3
            val result = ByteArray(size)
            val last = size - 1
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val b = argumentNameBytes[position]
                index++
                value = -b + value
            }
        }
    }

    override fun onCreateView(p0: LayoutInflater, p1: ViewGroup?, p2: Bundle?): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = FragmentLiveStreamVipLoungeBinding.inflate(p0, p1, false)
        return binding!!.root
    }

    override fun onViewCreated(p0: View, p1: Bundle?) {
        super.onViewCreated(p0, p1)
        // The request starts before the listeners are wired. The listeners do not wait for data,
        // because they read lounge when tapped.
        loadLounge()
        setupClickListeners()
    }

    /**
     * Applies the current lounge to the views. VIP levels 1 to 4 pick a banner image, and any
     * other level leaves whatever image the view already has. The VIP branch does not touch
     * tvVipSupport, so its visibility there stays as the layout or an earlier bind left it, while
     * the non-VIP branch hides it.
     */
    private fun bindLounge() {
        PhotoManager.getInstance()
            .loadDefaultPhoto(requireContext(), requireBinding().userPhoto)

        if (lounge.isVip()) {
            requireBinding().vipBanner.visibility = View.VISIBLE;
            requireBinding().tvHeaderNonVip.visibility = View.GONE;
            when (lounge.vipLevel()) {
                1 -> requireBinding().vipBanner.setImageResource(R.drawable.isvipbanner_black)
                2 -> requireBinding().vipBanner.setImageResource(R.drawable.isvipbanner_gold)
                3 -> requireBinding().vipBanner.setImageResource(R.drawable.isvipbanner_silver)
                4 -> requireBinding().vipBanner.setImageResource(R.drawable.isvipbanner_bronze)  }
        } else {
            requireBinding().vipBanner.visibility = View.GONE;
            requireBinding().tvVipSupport.visibility = View.GONE;
            requireBinding().tvHeaderNonVip.visibility = View.VISIBLE;
        }

        // LinkMovementMethod is what delivers taps to the ClickableSpan in the description, and
        // the transparent highlight keeps the tapped span from being tinted.
        requireBinding().tvBody.setHighlightColor(Color.TRANSPARENT)
        requireBinding().tvBody.setMovementMethod(LinkMovementMethod.getInstance())
        requireBinding().tvBody.text = buildDescription()

        if (lounge.isAccessCodeEnabled()){
            requireBinding().tvVipAccessCode.visibility = View.VISIBLE
        } else {
            requireBinding().tvVipAccessCode.visibility = View.GONE
        }

    }

    /**
     * Builds the description in one of four shapes, recording start before each append so a bold
     * span covers exactly the formatted value. A non-VIP with no points gets text, a bold amount
     * and text. A non-VIP with points gets the same shape from other strings and returns early.
     * Anything that reaches the ladder check is therefore VIP: with points and on the ladder it
     * adds bold points and a clickable phrase, and otherwise with points it adds the amount and a
     * date line too. A VIP with zero or negative points matches no branch and gets an empty
     * builder.
     */
    private fun buildDescription() : SpannableStringBuilder{

        val spanned = SpannableStringBuilder("");
        val out = arrayOfNulls<Any>(1)
        var start: Int;

        // Zero or negative points count as no points, so a non-VIP with -5 points takes this
        // branch.
        if (lounge.points() <= 0 && !lounge.isVip())
        {
            decodeString(31 - MotionEvent.axisFromString(""), charArrayOf(), true, KeyEvent.keyCodeFromString("") + 4, 257 - (Process.myPid() shr 22), out)
            spanned.append((out[0] as String).intern())
            start = spanned.length;
            spanned.append(Utilities.formatAmount(lounge.amount()));
            // SPAN_INCLUSIVE_EXCLUSIVE excludes text appended at the span's end, so the text
            // appended next is not bold.
            spanned.setSpan(StyleSpan(Typeface.BOLD), start, spanned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            decodeString(29 - Color.green(0), charArrayOf(), true, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 18, 249 - Color.alpha(0), out)
            spanned.append((out[0] as String).intern())
        } else {
            // This branch returns right away, so the VIP-only branches below never see a non-VIP
            // lounge.
            if (lounge.points() > 0 && !lounge.isVip()) {
                decodeString(48 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf(), false, View.getDefaultSize(0, 0) + 46, 254 - Color.argb(0, 0, 0, 0), out)
                spanned.append((out[0] as String).intern())
                start = spanned.length;
                spanned.append(Utilities.formatAmount(lounge.amount()));
                spanned.setSpan(StyleSpan(Typeface.BOLD), start, spanned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                decodeString(MotionEvent.axisFromString("") + 30, charArrayOf(), true, SystemClock.elapsedRealtime().compareTo(0L) + 17, SystemClock.currentThreadTimeMillis().compareTo(-1L) + 248, out)
                spanned.append((out[0] as String).intern())
                return spanned
            }
            // Reaching here means isVip is true, since both non-VIP cases were handled above. When
            // a VIP with points is also on the ladder, this branch wins over the next one.
            if(lounge.points() > 0 && lounge.isOnLadder()) {
                decodeBlocks(intArrayOf(), 23 - MotionEvent.axisFromString(""), out)
                spanned.append((out[0] as String).intern());

                start = spanned.length;
                spanned.append(formatCount(lounge.points()));

                spanned.setSpan(StyleSpan(Typeface.BOLD), start, spanned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 9, charArrayOf(), false, 2 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), 242 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), out)
                spanned.append((out[0] as String).intern())

                start = spanned.length;
                decodeBlocks(intArrayOf(), 11 - View.MeasureSpec.makeMeasureSpec(0, 0), out)
                spanned.append((out[0] as String).intern())
                // The clickable phrase forwards to the ladder row, so tapping it opens the same
                // screen as tvVipLadder.
                val clickableSpan = ClickableSpanImpl();
                spanned.setSpan(clickableSpan, start, spanned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (lounge.points() > 0 && lounge.isVip()) {
                // Reached only for a VIP with points who is not on the ladder.
                decodeBlocks(intArrayOf(), 24 - TypedValue.complexToFloat(0).compareTo(0.0f), out)
                spanned.append((out[0] as String).intern());

                start = spanned.length;
                spanned.append(formatCount(lounge.points()));

                spanned.setSpan(StyleSpan(Typeface.BOLD), start, spanned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                decodeString(Drawable.resolveOpacity(0, 0) + 8, charArrayOf(), false, TextUtils.getOffsetAfter("", 0) + 2, KeyEvent.getDeadChar(0, 0) + 243, out)
                spanned.append((out[0] as String).intern())

                start = spanned.length;
                decodeBlocks(intArrayOf(), TextUtils.getOffsetAfter("", 0) + 11, out)
                spanned.append((out[0] as String).intern())
                spanned.setSpan(ClickableSpanImpl(), start, spanned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                decodeString(7 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf(), true, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2, -16776976 - Color.rgb(0, 0, 0), out)
                spanned.append((out[0] as String).intern())

                start = spanned.length;
                spanned.append(Utilities.formatAmount(lounge.amount()));
                spanned.setSpan(StyleSpan(Typeface.BOLD), start, spanned.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // The date text sits between a decoded prefix and a decoded suffix and is appended
                // as plain text with no span.
                val date = lounge.dateText()
                decodeString(View.resolveSize(0, 0) + 18, charArrayOf(), true, 14 - KeyEvent.getDeadChar(0, 0), ViewConfiguration.getScrollFriction().compareTo(0.0f) + 248, out)
                val prefix = (out[0] as String).intern()
                decodeString(SystemClock.uptimeMillis().compareTo(0L) + 4, charArrayOf(), true, AudioTrack.getMaxVolume().compareTo(0.0f), View.MeasureSpec.getSize(0) + 227, out)
                spanned.append(prefix + date + (out[0] as String).intern())
            }
        }

        return spanned
    }

    private inner class ClickableSpanImpl : ClickableSpan() {

        override fun updateDrawState(p0: TextPaint) {
            // Gives the clickable phrase the actionBlue color and no underline, so it reads as a
            // link without the default styling.
            var colour = ContextCompat.getColor(mContext, R.color.actionBlue)
            p0.setColor(colour)

            p0.setUnderlineText(false)
        }

        override fun onClick(p0: View) {
            // performClick runs the ladder row's listener, so the span and the row share one
            // navigation path.
            requireBinding().tvVipLadder.performClick()
        }

    }

    private fun setupClickListeners(){
        // Each row gets its own listener. The ladder, access-code and perks rows use ClickListener
        // objects that carry their own decoders and tables, while the other rows use lambdas.
        requireBinding().closeButton
            .setOnClickListener { (mContext!! as BaseActivity).onBackPressed() }

        requireBinding().tvFaq
            .setOnClickListener {
                val context: Context = requireActivity()
                val out = arrayOfNulls<Any>(1)
                // Config.isDevelopment picks between two decoded links, one from decodeString and
                // one from decodeBlocks, and a second decoded string is passed with the link to
                // openLink.
                if (Config.isDevelopment()) {
                    decodeString((ViewConfiguration.getTapTimeout() shr 16) + 29, charArrayOf(), false, TextUtils.indexOf("", '0', 0, 0) + 7, (ViewConfiguration.getTouchSlop() shr 8) + 256, out)
                } else {
                    decodeBlocks(intArrayOf(), View.MeasureSpec.getSize(0) + 34, out)
                }
                val link = (out[0] as String).intern()
                decodeBlocks(intArrayOf(), 6 - ExpandableListView.getPackedPositionChild(0L), out)
                Utilities.openLink(context, (out[0] as String).intern(), link)
            }

        requireBinding().tvVipLadder
            .setOnClickListener(object : ClickListener() {
                // Tables used only by decodeLadderName and decodeLadderBlocks; runBlockCipher
                // needs at least 18 entries in ladderKeys.
                private val ladderNameBytes = byteArrayOf()
                private val ladderKeys: IntArray? = intArrayOf()

                override fun onClicked(p0: View?) {

                    val args = Bundle()
                    val out = arrayOfNulls<Any>(1)
                    // The lounge id and points go into the ladder fragment's arguments under keys
                    // decoded from two-int blocks, each cut to its length argument.
                    decodeLadderBlocks(intArrayOf(1303777711, -786996827), Color.green(0) + 2, out)
                    args.putString((out[0] as String).intern(), lounge.loungeId())
                    decodeLadderBlocks(intArrayOf(1169545421, -1205438549), 3 - ExpandableListView.getPackedPositionChild(0L), out)
                    args.putInt((out[0] as String).intern(), lounge.points())

                    val fragment = LiveStreamVIPLadderFragment()
                    fragment.arguments = args
                    // Any host other than ConversationActivity is treated as HomeActivity and uses
                    // its fragment helper, so a host of another type would make that cast throw.
                    if (mContext !is ConversationActivity) {
                        (mContext!! as HomeActivity).createFragmentHelper()
                            .begin().addFragment(fragment, true).commit()
                    } else {
                        // In ConversationActivity the fragment is added over android.R.id.content
                        // with a decoded tag and back-stack name, so Back removes it. Any
                        // exception from the transaction is caught and dropped.
                        try {
                            val transaction: FragmentTransaction = (mContext!! as ConversationActivity).getSupportFragmentManager().beginTransaction()
                            decodeLadderBlocks(intArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 14, out)
                            val added = transaction.add(android.R.id.content, fragment, (out[0] as String).intern())
                            decodeLadderBlocks(intArrayOf(), AudioTrack.getMaxVolume().compareTo(0.0f) + 13, out)
                            added.addToBackStack((out[0] as String).intern())
                                .commit()
                        } catch (e: Exception) {
                        }
                    }
                }

                // Uses the same block decoder as decodeBlocks but with ladderKeys.
                // decodeLadderName supplies the names with valueSeed 0 for the round step and 1
                // for the advance step, and these lookups run only if no other caller has filled
                // those cache keys first.
                private fun decodeLadderBlocks(data: IntArray, length: Int, out: Array<Any?>) {
                    runBlockCipher(data, length, ladderKeys, {
                        val type = ReflectionCache.loadClass(632, 3788.toChar(), 44) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLadderName(0, 0, 0, name)
                        type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    }, {
                        val type = ReflectionCache.loadClass(1346, 52502.toChar(), 43) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLadderName(1, 0, 0, name)
                        type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }, out)
                }

                // The size is 1 - sizeSeed * 4, and both calls pass sizeSeed 0, so each name is a
                // single byte equal to valueSeed * 3 + 103 and ladderNameBytes is not read. For
                // longer names, each byte after the first subtracts the next ladderNameBytes entry
                // from the previous byte, starting at 4 - positionSeed * 3.
                private fun decodeLadderName(valueSeed: Int, sizeSeed: Int, positionSeed: Int, out: Array<Any?>) {
                    val size = 1 - sizeSeed * 4
                    var position = 4 - positionSeed * 3
                    var value = valueSeed * 3 + 103
                    val result = ByteArray(size)
                    var index = -1
                    val last = size - 1
                    while (true) {
                        index++
                        result[index] = value.toByte()
                        if (index == last) {
                            out[0] = String(result, Charsets.ISO_8859_1)
                            return
                        }
                        val b = ladderNameBytes[position]
                        position++
                        value += -b
                    }
                }
            })

        requireBinding().tvVipAccessCode
            .setOnClickListener(object : ClickListener() {
                // accessCodeChars holds the input characters for decodeAccessCodeChars, read from
                // its offset onward. accessCodeNameBytes feeds decodeAccessCodeName and, through
                // element 3, the seed for the advance lookup.
                private val accessCodeNameBytes = byteArrayOf()
                private val accessCodeChars = charArrayOf()
                private val accessCodeKey = 2087624327494571723L

                override fun onClicked(p0: View?) {
                    val fragment = LiveStreamVIPAccessCodeFragment.newInstance()

                    // Outside HomeActivity the host is cast to BaseActivity and the fragment is
                    // added over android.R.id.content with a decoded tag and back-stack name, with
                    // exceptions dropped. HomeActivity uses its fragment helper instead.
                    if (mContext !is HomeActivity) {
                        try {
                            val transaction = (mContext!! as BaseActivity).getSupportFragmentManager()
                                .beginTransaction()
                            val out = arrayOfNulls<Any>(1)
                            decodeAccessCodeChars(Color.argb(0, 0, 0, 0).toChar(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 28, AudioTrack.getMinVolume().compareTo(0.0f), out)
                            val added = transaction.add(android.R.id.content, fragment, (out[0] as String).intern())
                            decodeAccessCodeChars(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(), 28 - View.MeasureSpec.getMode(0), ExpandableListView.getPackedPositionChild(0L) + 1, out)
                            added.addToBackStack((out[0] as String).intern())
                                .commit()
                        } catch (e: Exception) {
                        }
                        return
                    }
                    (mContext!! as HomeActivity).createFragmentHelper().begin()
                        .addFragment(fragment, true).commit()
                }

                // Makes two passes over length positions. The first maps accessCodeChars[offset +
                // i] through a reflective int-to-long step and combines the result with i,
                // accessCodeKey and key into a long. The second keeps the low 16 bits of each long
                // as a char. accessCodeChars must hold at least offset + length entries, and both
                // loops rely on the advance call to move state.index.
                private fun decodeAccessCodeChars(key: Char, length: Int, offset: Int, out: Array<Any?>) {
                    val state = LongCipherState()
                    val values = LongArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val position = state.index
                        val ch = accessCodeChars[offset + state.index]
                        val mixed = invokeCached(-400040601, ch.code) {
                            val type = ReflectionCache.loadClass(718, 0.toChar(), 42) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeAccessCodeName(0, 0, 0, name)
                            type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        } as Long
                        values[position] = invokeCached(-1399445463, mixed, state.index.toLong(), accessCodeKey, key.code) {
                            val type = ReflectionCache.loadClass(1539, 0.toChar(), 1) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeAccessCodeName(0, 0x35, 0, name)
                            type.getMethod(name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Long
                        invokeCached(-961145294, state, state) { accessCodeAdvanceMethod() }
                    }
                    val chars = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        chars[state.index] = values[state.index].toInt().toChar()
                        invokeCached(-961145294, state, state) { accessCodeAdvanceMethod() }
                    }
                    out[0] = String(chars)
                }

                // The name seed comes from accessCodeNameBytes[3], so that table needs at least
                // four entries whenever this lookup runs.
                private fun accessCodeAdvanceMethod(): Method {
                    val type = ReflectionCache.loadClass(1586, 48117.toChar(), 1) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeAccessCodeName(0, (-accessCodeNameBytes[3]).toByte().toInt(), 0, name)
                    return type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }

                // The first byte is 119 minus valueSeed, and each later byte subtracts the next
                // accessCodeNameBytes entry, starting at 4 - positionSeed * 3. The size is
                // sizeSeed * 3 + 1, and every call here passes sizeSeed 0, so each yields one
                // byte.
                private fun decodeAccessCodeName(positionSeed: Int, valueSeed: Int, sizeSeed: Int, out: Array<Any?>) {
                    var value = 119 - valueSeed
                    val size = sizeSeed * 3 + 1
                    var position = 4 - positionSeed * 3
                    val result = ByteArray(size)
                    val last = size - 1
                    var index = 0
                    while (true) {
                        result[index] = value.toByte()
                        if (index == last) {
                            out[0] = String(result, Charsets.ISO_8859_1)
                            return
                        }
                        index++
                        val b = accessCodeNameBytes[position]
                        position++
                        value = -b + value
                    }
                }
            })

        requireBinding().tvVipPerks
            .setOnClickListener(object : ClickListener() {
                // Tables used only by decodePerksBlocks and decodePerksName.
                private val perksNameBytes = byteArrayOf()
                private val perksKeys: IntArray? = intArrayOf()

                override fun onClicked(p0: View?) {
                    val fragment = LiveStreamVIPPerksFragment.newInstance()

                    // Works like the access-code listener: a host other than HomeActivity gets a
                    // direct add over android.R.id.content with a decoded tag and back-stack name,
                    // with exceptions dropped, and HomeActivity uses its fragment helper.
                    if (mContext !is HomeActivity) {
                        try {
                            val transaction = (mContext!! as BaseActivity).getSupportFragmentManager()
                                .beginTransaction()
                            val out = arrayOfNulls<Any>(1)
                            decodePerksBlocks(intArrayOf(), 22 - TextUtils.indexOf("", '0', 0), out)
                            val added = transaction.add(android.R.id.content, fragment, (out[0] as String).intern())
                            decodePerksBlocks(intArrayOf(), Color.green(0) + 23, out)
                            added.addToBackStack((out[0] as String).intern())
                                .commit()
                        } catch (e: Exception) {
                        }
                        return
                    }
                    val helper: FragmentTransactionHelper = (mContext!! as HomeActivity).createFragmentHelper()
                        .begin().addFragment(fragment, true)
                    helper.commit()
                }

                // Block decoder with perksKeys. decodePerksName supplies the round-step name with
                // valueSeed 1 and the advance-step name with valueSeed 0, used only when the cache
                // has no entry yet for those keys.
                private fun decodePerksBlocks(data: IntArray, length: Int, out: Array<Any?>) {
                    runBlockCipher(data, length, perksKeys, {
                        val type = ReflectionCache.loadClass(632, 3788.toChar(), 44) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodePerksName(1, 0, 0, name)
                        type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    }, {
                        val type = ReflectionCache.loadClass(1346, 52502.toChar(), 43) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodePerksName(0, 0, 0, name)
                        type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }, out)
                }

                // The size is 1 - sizeSeed * 2 and the first byte is 106 - valueSeed * 3. Any
                // later bytes subtract perksNameBytes entries from position 4 - positionSeed * 3
                // onward. Both callers pass sizeSeed 0, so only one byte is produced.
                private fun decodePerksName(valueSeed: Int, sizeSeed: Int, positionSeed: Int, out: Array<Any?>) {
                    val size = 1 - sizeSeed * 2
                    var value = 106 - valueSeed * 3
                    var position = 4 - positionSeed * 3
                    val result = ByteArray(size)
                    val last = size - 1
                    var index = 0
                    while (true) {
                        result[index] = value.toByte()
                        if (index == last) {
                            out[0] = String(result, Charsets.ISO_8859_1)
                            return
                        }
                        val b = perksNameBytes[position]
                        index++
                        position++
                        value += -b
                    }
                }
            })

        requireBinding().tvVipSettings
            .setOnClickListener {
                // FLAG_ACTIVITY_SINGLE_TOP reuses a PrivacyActivity already at the top of the task
                // instead of starting a second copy.
                val intent = Intent(mContext, PrivacyActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

        requireBinding().tvVipSupport.setOnClickListener {
            val context = requireContext()
            val out = arrayOfNulls<Any>(1)
            // The single recipient address is decoded at tap time, and the third argument to
            // sendEmail is an empty string.
            decodeString(14 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), charArrayOf(), false, 13 - TextUtils.indexOf("", '0', 0, 0), TextUtils.indexOf("", '0', 0) + 266, out)
            val recipients = arrayOf((out[0] as String).intern())
            Utilities.sendEmail(context, recipients, "")
        }
    }

    private fun loadLounge() {
        // Sends the lounge request once per onViewCreated, and the callback receives the raw
        // response string.
        val api = CloverAPI(requireContext())
        api.getVipLounge { response -> handleLoungeResponse(response) }
    }

    private fun handleLoungeResponse(s: String) {
        // The response can arrive after the fragment is no longer added, when requireContext would
        // throw, so it is dropped then.
        if (!isAdded) {
            return
        }
        // ApiResponse.parse calls onSuccess or onFailure with the parsed JSON. The anonymous
        // callback also holds the tables for decodeResponseBlocks.
        ApiResponse.parse(requireContext(), s, object : ApiResponseCallback<JSONObject> {
            private val responseNameBytes = byteArrayOf()
            private val responseKeys: IntArray? = intArrayOf()

            override fun onSuccess(p0: JSONObject?) {
                // lounge is updated before any check, so the hand-off path below still leaves
                // fresh data for refresh to bind.
                lounge.update(p0)
                // If the access code is enabled and the arguments hold a string equal to a decoded
                // value (a missing key reads as the empty default), the hand-off runs. It sets
                // isRefreshing, removes the argument so a later response compares against the
                // default instead, and clicks the access-code row. It skips binding, hiding the
                // progress layout and showing the dialog, which are left to refresh.
                if (lounge.isAccessCodeEnabled() && arguments != null) {
                    val out = arrayOfNulls<Any>(1)
                    decodeResponseBlocks(intArrayOf(), 28 - TextUtils.getOffsetAfter("", 0), out)
                    val expected = (out[0] as String).intern()
                    val bundle = requireArguments()
                    decodeResponseBlocks(intArrayOf(421392154, -1954107122), 4 - Color.red(0), out)
                    if (expected == bundle.getString((out[0] as String).intern(), "")) {
                        isRefreshing = true
                        arguments?.let {
                            // The read key and the removal key come from the same two ints; only
                            // the way the length argument is computed differs.
                            decodeResponseBlocks(intArrayOf(421392154, -1954107122), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4, out)
                            it.remove((out[0] as String).intern())
                        }
                        requireBinding().tvVipAccessCode.performClick()
                        return
                    }
                }
                // On the normal path the progress layout is hidden first, then the views are bound
                // and the lounge dialog is shown with the updated lounge.
                requireBinding().layoutProgress.root.visibility = View.GONE
                bindLounge()
                GlobalDialogs.getInstance().showVipLoungeDialog(mContext, lounge)
            }

            override fun onFailure(p0: JSONObject?, p1: Int, p2: String?) {
                // On failure the progress layout is hidden, the error layout is shown, and the
                // code and message go to an error dialog. lounge is left as it was.
                requireBinding().layoutProgress.root.visibility = View.GONE
                requireBinding().layoutError.root.visibility = View.VISIBLE
                GlobalDialogs.getInstance().showErrorDialog(mContext, p1, p2, true)
            }

            // Block decoder with responseKeys. decodeResponseName supplies the round-step name
            // with valueSeed 0 and the advance-step name with valueSeed 1, used only on a cache
            // miss.
            private fun decodeResponseBlocks(data: IntArray, length: Int, out: Array<Any?>) {
                runBlockCipher(data, length, responseKeys, {
                    val type = ReflectionCache.loadClass(632, 3788.toChar(), 44) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeResponseName(0, 0, 0, name)
                    type.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                }, {
                    val type = ReflectionCache.loadClass(1346, 52502.toChar(), 43) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeResponseName(0, 0, 1, name)
                    type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }, out)
            }

            // position is advanced before the size check, so with positionSeed 0 any read starts
            // at index 4. The first byte is valueSeed * 3 + 103, and later bytes subtract
            // responseNameBytes entries. Both callers pass sizeSeed 0, giving one byte.
            private fun decodeResponseName(positionSeed: Int, sizeSeed: Int, valueSeed: Int, out: Array<Any?>) {
                val size = 1 - sizeSeed * 2
                var value = valueSeed * 3 + 103
                var position = 3 - positionSeed * 3
                val result = ByteArray(size)
                var index = -1
                val last = size - 1
                while (true) {
                    index++
                    result[index] = value.toByte()
                    position++
                    if (index == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    value += -responseNameBytes[position]
                }
            }
        })
    }

    /**
     * True between the access-code hand-off in onSuccess and the next refresh call.
     */
    fun isRefreshing(): Boolean {
        return isRefreshing
    }

    /**
     * Finishes the work onSuccess skipped on the hand-off path: it clears isRefreshing, sets the
     * global vipLoungeUpdated flag, hides progress, binds the stored lounge and shows its dialog.
     * It does not fetch again, and it needs the view to exist because requireBinding throws
     * otherwise.
     */
    fun refresh() {
        isRefreshing = false
        Global.getInstance().vipLoungeUpdated = true
        requireBinding().layoutProgress.root.visibility = View.GONE

        bindLounge()

        GlobalDialogs.getInstance()
            .showVipLoungeDialog(
                mContext,
                lounge
            )
    }

    private fun requireBinding(): FragmentLiveStreamVipLoungeBinding {
        // Throws a NullPointerException when called outside the view's lifetime.
        return binding!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // stay on the back stack.
        binding = null
    }
}
