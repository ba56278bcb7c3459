/*
 * Shows an in-app banner for a received gift push and closes it on its own after five seconds.
 * onCreate reads a PushNotificationObject from the launching intent and rejects it with a message
 * dialog when its title is empty or its gift id is not positive. Otherwise it fills the photo,
 * text, badge and gift image, then calls setListeners and startAnimation in that order. Tapping
 * the banner opens ConversationActivity for the sender, and dragging it upward moves it and fades
 * its overlay. The strings it shows and the intent extra keys are built at run time by the
 * companion's decodePairs and decodeSequence, which fetch their helper routines by reflection and
 * cache them in ClassLookup.methodCache.
 */
package co.calvotro.clover.Activity

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.activity.OnBackPressedCallback

import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.PushNotificationObject
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.ActivityOfflineGiftInAppNotificationBinding

import java.lang.reflect.Method

import kotlin.math.max

import unnamed.CipherState
import unnamed.ClassLookup
import unnamed.ReadState
import unnamed.ResourcesWrapper

/**
 * The banner's timer, touch tracking and animation state live in this instance; the companion
 * holds the shared decoding tables and is used from both onCreate and openConversation.
 */
class OfflineGiftInAppNotificationActivity : BaseSessionActivity() {
    /**
     * Calls the overridden finish, so the five-second auto-dismiss plays the slide-out animation
     * rather than closing at once.
     */
    private val hideRunnable = Runnable { finish() }
    private var touchStartY = 0f
    /**
     * Bound to the main looper so the delayed hide runs on the UI thread; finish clears every
     * callback on it once the exit animation ends.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val animDuration: Long = 500
    /**
     * Height of rootContainer as measured in slideIn; it stays 0 until that first layout pass, and
     * onTouchEvent divides by it plus 100.
     */
    private var imageHeight = 0f
    private lateinit var binding: ActivityOfflineGiftInAppNotificationBinding

    /**
     * Vertical drag distance in pixels, kept at 0 or below so the banner can only move up.
     */
    private var dragOffset = 0f
    /**
     * Empty default until onCreate reads the intent extra; openConversation later reads targetId
     * from it.
     */
    private var pushData = PushNotificationObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When recoverAppNow returns true, onCreate stops here, so no binding, listeners or timer
        // are set up.
        if (recoverAppNow())
            return

        // Zero animation resources turn off the window transition; the banner brings its own
        // slide-in.
        overridePendingTransition(0, 0)

        binding =
            ActivityOfflineGiftInAppNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Single-slot out array: the decoding helpers return their string in element 0, and it is
        // then cast to String and interned.
        val extraKeyOut = arrayOfNulls<Any>(1)
        decodeSequence(
            super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 45,
            super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 4,
            (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 16226).toChar(),
            extraKeyOut
        )
        // A missing extra falls back to a fresh PushNotificationObject, so the validation below
        // still runs instead of failing on null.
        pushData = intent.getParcelableExtra<PushNotificationObject>((extraKeyOut[0] as String).intern())
            ?: PushNotificationObject()
        val payload = pushData.custom
        // Both conditions are checked on the custom payload; failing either one shows a dialog and
        // never reaches listener setup or the timer.
        if (payload.title.isNullOrEmpty() || Utilities.toInt(payload.giftId) <= 0) {
            val messageOut = arrayOfNulls<Any>(1)
            // complexToFloat(0) is 0f, so the sign expression below is 0 and the first argument is
            // 54.
            val complexToFloat = TypedValue.complexToFloat(0)
            decodeSequence(
                54 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                packageName.codePointAt(13) - 75,
                (applicationInfo.targetSdkVersion + 38465).toChar(),
                messageOut
            )
            // The dialog's click listener dismisses it and then finishes this activity, the only
            // exit on this path.
            GlobalDialogs.getInstance().showMessage(
                context,
                (messageOut[0] as String).intern(),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog?.dismiss()
                    // Goes through the overridden finish, which animates rootLayout out before
                    // calling the real finish.
                    finish()
                }
            )
            return
        }


        //region PROFILE IMAGE SETUP
        payload.photoUrl?.let {
            if (it.trim().isNotEmpty()) {
                // Only a URL with characters other than whitespace is loaded; otherwise the
                // layout's default photo stays in place.
                PhotoManager.getInstance().loadUrlInto(context, it, binding.userPhoto)
            }
        }
        //endregion

        //region TITLE AND BODY
        val title = payload.message
        // Note the crossing: the banner heading comes from payload.message, while the description
        // starts from payload.title.
        var description = payload.title
        val separatorOut = arrayOfNulls<Any>(1)
        decodePairs(
            1 - (ViewConfiguration.getEdgeSlop() shr 16),
            (packageName.length + 71).toByte(),
            charArrayOf('\u3611'),
            separatorOut
        )
        // Removes every occurrence of the message followed by the decoded separator; for example,
        // with message "Rose" and title "Rose" + separator + "sent you a gift", only "sent you a
        // gift" is left. If that text is absent, the title is unchanged.
        description =
            description.replace(title + (separatorOut[0] as String).intern(), "")
        binding.titleMessage.text = title
        binding.descriptionText.text = description
        //endregion

        //region VIP BADGE
        when (payload.badgeType) {
            // Badge types 1 to 4 pick black, gold, silver and bronze outline icons; any other
            // value, including 0, hides the icon.
            1 -> {
                binding.vipStatusIcon.setImageResource(R.drawable.ic_vip_black_outline_no)
            }
            2 -> {
                binding.vipStatusIcon.setImageResource(R.drawable.ic_vip_gold_outline_no)
            }
            3 -> {
                binding.vipStatusIcon.setImageResource(R.drawable.ic_vip_silver_outline_no)
            }
            4 -> {
                binding.vipStatusIcon.setImageResource(R.drawable.ic_vip_bronze_outline_no)
            }
            else -> {
                // Without a badge the icon is removed from layout with GONE rather than INVISIBLE,
                // so it takes no space.
                binding.vipStatusIcon.visibility = View.GONE
                val prefixOut = arrayOfNulls<Any>(1)
                decodePairs(
                    applicationInfo.targetSdkVersion - 32,
                    (super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) + 38).toByte(),
                    charArrayOf('\u3611'),
                    prefixOut
                )
                // Replaces the text set earlier with a decoded prefix followed by the description;
                // only this branch adds the prefix.
                binding.descriptionText.text =
                    StringBuilder((prefixOut[0] as String).intern()).append(description)
                        .toString()
            }
        }
        //endregion

        //region RECEIVED ALERT
        if (pushData.alert.message.isNullOrEmpty()) {
            // An empty alert message is swapped for a decoded fallback text, so the username line
            // is never left blank.
            val alertOut = arrayOfNulls<Any>(1)
            decodeSequence(
                super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length + 35,
                4,
                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                alertOut
            )
            binding.username.text = (alertOut[0] as String).intern()
        } else
            binding.username.text = pushData.alert.message
        //endregion

        //region GIFT IMAGE
        payload.giftImageUrl?.let {
            if (it.trim().isNotEmpty()) {
                // Empty placeholder argument and null listener: the gift image is loaded without a
                // callback, and the load does not delay what follows.
                PhotoManager.getInstance().loadPhotoListenerPlaceholder(
                    context,
                    binding.giftIcon,
                    "",
                    it,
                    null
                )
                // Same two calls in the same order as the fallback path below; the early return
                // keeps the default drawable from overwriting the loaded image.
                setListeners()
                startAnimation()
                return
            }
        }

        // Reached when the gift URL is null or blank.
        binding.giftIcon.setImageResource(R.drawable.ic_livestreaming_gift)
        setListeners()
        startAnimation()
        //endregion
    }

    /**
     * Called only from onCreate, after the content is filled.
     */
    private fun setListeners() {
        // Back presses are swallowed while the notification is shown
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // An enabled callback with an empty body consumes every back press, so the banner
                // closes only by timer, dialog or finish.
                override fun handleOnBackPressed() {
                }
            })
        // The whole container is the tap target; the banner stays up and its timer keeps running
        // after the conversation opens.
        binding.rootContainer.setOnClickListener {
            openConversation()
        }
    }

    private fun startAnimation() {
        // Posted to the view so it runs after layout, when measuredHeight is known; calling
        // slideIn directly here would use a height of 0.
        binding.rootLayout.post {
            slideIn()
        }
        // Auto-dismiss five seconds after start; finish removes this callback again if it runs
        // first.
        handler.postDelayed(hideRunnable, 5000)
    }


    /**
     * Uses raw screen Y so the distance stays right while the container itself is being moved.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> touchStartY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                // Offset is measured from the last ACTION_DOWN; a move with no prior down uses the
                // start value 0.
                dragOffset = event.rawY - touchStartY
                // Downward drags are cut to 0, keeping the banner at its resting place.
                if (dragOffset > 0) {
                    dragOffset = 0f
                }
                // The alpha set just below is 1 - offset / -(imageHeight + 100), floored at 0:
                // with imageHeight 200 and offset -150 it is 0.5, and at -300 or further up it is
                // 0; before slideIn runs the fade spans only 100 pixels.
                binding.rootContainer.translationY = dragOffset
                // Adjust the overlay transparency as the view moves up
                binding.viewBannerAlpha.alpha = max(1f - (dragOffset / -(imageHeight + 100)), 0f)
            }
            MotionEvent.ACTION_UP -> {
                // On release both the position and the overlay alpha spring back; a drag never
                // dismisses the banner on its own.
                binding.rootContainer.animate().translationY(0f).start()
                binding.viewBannerAlpha.animate().alpha(1f).start()
            }
        }
        // Returning false leaves the event unconsumed, so the click on rootContainer still works.
        return false
    }

    private fun openConversation() {
        // SINGLE_TOP lets an existing ConversationActivity at the top of the task take the intent
        // instead of a new one being stacked.
        val conversationIntent = Intent(context, ConversationActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val extraKeyOut = arrayOfNulls<Any>(1)
        decodePairs(
            SystemClock.elapsedRealtime().compareTo(0L) + 14,
            (ExpandableListView.getPackedPositionChild(0L) + 99).toByte(),
            charArrayOf(),
            extraKeyOut
        )
        // The sender is passed as targetId under a decoded extra key; this activity is not
        // finished here.
        startActivity(
            conversationIntent
                .putExtra(
                    (extraKeyOut[0] as String).intern(),
                    pushData.custom.targetId
                )
        )
    }

    override fun getResources(): Resources {
        // Every resource read through this activity goes through ResourcesWrapper; the decoding
        // arguments in onCreate call super.getResources() to read the unwrapped resources instead.
        return ResourcesWrapper.wrap(super.getResources())
    }

    private fun slideIn() {
        binding.rootLayout.apply {
            // Starts half the layout's height above its place, integer division on the measured
            // pixels, and moves to 0 while raising alpha to 1 over animDuration.
            translationY = (-binding.rootLayout.measuredHeight / 2).toFloat()
            animate()
                .setDuration(animDuration)
                .translationY(0f)
                .alpha(1f)
                .start()
        }

        // Measured here because this runs after layout; onTouchEvent uses it for the fade
        // distance.
        imageHeight = binding.rootContainer.measuredHeight.toFloat()
    }

    override fun finish() {
        // Mirrors slideIn: moves up by half the height while fading out, and only calls the real
        // finish when the animation ends.
        binding.rootLayout.animate()
            .setDuration(animDuration)
            .translationY(-binding.rootLayout.measuredHeight.toFloat() / 2f)
            .alpha(0f)
            .withEndAction {
                // Clears the pending hideRunnable, so a manual finish is not followed by a second
                // one from the timer.
                handler.removeCallbacksAndMessages(null)
                // Must be a separate method: super.finish() inside the lambda would not reach
                // Activity.finish from the end action.
                superFinish()
                // Called after the real finish so closing also has no window transition.
                overridePendingTransition(0, 0)
            }
            .start()
    }

    private fun superFinish() {
        // Skips the animation in the override; only the end action of finish calls it.
        super.finish()
    }

    companion object {
        /**
         * Byte table read by [decodeMethodName].
         */
        @JvmField
        val encodedBytes = byteArrayOf()
        /**
         * Base value for the reflected method names built by [decodeMethodName].
         */
        const val shiftKey = 4
        /**
         * Encoded substitution table used by [decodePairs].
         */
        private var cipherChars = charArrayOf()
        /**
         * Encoded characters read by [decodeSequence].
         */
        private var lookupChars = charArrayOf()
        /**
         * Encoded table width used by [decodePairs].
         */
        private var notifyChar = '\uaa83'
        /**
         * Seed passed to each step of [decodeSequence].
         */
        private var typedSeed = 1370476055362325865L

        /**
         * Decodes length characters from source into result[0] by pairs over a substitution table
         * laid out as rows of width key, with shift applied to unpaired and equal characters and a
         * final XOR with 0x359a on every character.
         */
        private fun decodePairs(length: Int, shift: Byte, source: CharArray, result: Array<Any?>) {
            val state = CipherState()
            // Each character of cipherChars is first passed through a reflected method, giving the
            // table that the positions below index into.
            var table = cipherChars
            // The substitution table itself is stored encoded
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                val decodedChar = try {
                    // The method is looked up once and cached under 1380883970; the key
                    // computation below shares the same entry, so whichever runs first fills it.
                    var method = ClassLookup.methodCache.get(1380883970)
                    if (method == null) {
                        val type = ClassLookup.loadClass(
                            KeyEvent.normalizeMetaState(0) + 1260,
                            (8618 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1
                        ) as Class<*>
                        val nameBase = (shiftKey - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(
                            nameBase.toShort(),
                            nameBase.toShort(),
                            (nameBase.toInt() or 0x36).toByte().toInt(),
                            nameOut
                        )
                        // The helper must be a public static method taking one int, since invoke
                        // is given a null receiver.
                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ClassLookup.methodCache.put(1380883970, method)
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing its cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                decodedTable[i] = decodedChar
            }
            table = decodedTable

            // notifyChar goes through the same per-character method, and the result's code is the
            // table width used for every row and column below.
            val keyChar = try {
                var method = ClassLookup.methodCache.get(1380883970)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val type = ClassLookup.loadClass(
                        1260 - KeyEvent.keyCodeFromString(""),
                        (8617 - packedPositionForChild.compareTo(0L)).toChar(),
                        1 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>
                    val nameBase = (shiftKey - 4).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(
                        nameBase.toShort(),
                        nameBase.toShort(),
                        (nameBase.toInt() or 0x36).toByte().toInt(),
                        nameOut
                    )
                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ClassLookup.methodCache.put(1380883970, method)
                }
                (method as Method).invoke(null, notifyChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val key = keyChar.code

            val output = CharArray(length)
            val pairLimit: Int
            // An odd length leaves the last character out of the pairs; it is only shifted. For
            // length 1 the pair loop is skipped entirely.
            if (length % 2 != 0) {
                pairLimit = length - 1
                output[pairLimit] = (source[pairLimit].code - shift).toChar()
            } else {
                pairLimit = length
            }
            // The index lives in state because the reflected calls get state as an argument and
            // read or set its fields.
            if (pairLimit > 1) {
                state.index = 0
                while (state.index < pairLimit) {
                    state.firstChar = source[state.index]
                    state.secondChar = source[state.index + 1]
                    // Two equal characters cannot be placed as a pair, so each is simply shifted
                    // back by shift.
                    if (state.firstChar != state.secondChar) {
                        // Returns a position for the pair; the row and column fields read below
                        // are not set anywhere in this method before the branch, so they come from
                        // state as this call leaves it.
                        val position = try {
                            val args = arrayOf<Any?>(
                                state, state, key, state, state, key, state, state, key, state, state, key, state
                            )
                            var method = ClassLookup.methodCache.get(1756549893)
                            if (method == null) {
                                val type = ClassLookup.loadClass(
                                    1543 - TextUtils.indexOf("", ""),
                                    (49388 - View.MeasureSpec.getMode(0)).toChar(),
                                    Color.argb(0, 0, 0, 0) + 39
                                ) as Class<*>
                                val nameBase = (shiftKey - 4).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(
                                    nameBase.toShort(),
                                    nameBase.toShort(),
                                    (nameBase.toInt() or 0x2e).toByte().toInt(),
                                    nameOut
                                )
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ClassLookup.methodCache.put(1756549893, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When that position equals the second column, a second reflected call
                        // gives the first output position and the second is taken as row times
                        // width plus column.
                        if (position == state.secondColumn) {
                            val firstPosition = try {
                                val args = arrayOf<Any?>(
                                    state, state, key, key, state, state, key, key, state, key, state
                                )
                                var method = ClassLookup.methodCache.get(1281391569)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val type = ClassLookup.loadClass(
                                        1544 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                                        (49388 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                        KeyEvent.getDeadChar(0, 0) + 39
                                    ) as Class<*>
                                    val nameBase = (shiftKey - 4).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeMethodName(
                                        nameBase.toShort(),
                                        nameBase.toShort(),
                                        (nameBase.toInt() or 0x2f).toByte().toInt(),
                                        nameOut
                                    )
                                    method = type.getMethod(
                                        nameOut[0] as String,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ClassLookup.methodCache.put(1281391569, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Example: with width 5, row 2 and column 3 give position 13 in the
                            // table.
                            val secondPosition = state.secondRow * key + state.secondColumn
                            output[state.index] = table[firstPosition]
                            output[state.index + 1] = table[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left with wrap-around, for
                            // example with width 5 column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + key - 1) % key
                            state.secondColumn = (state.secondColumn + key - 1) % key
                            val firstPosition = state.firstRow * key + state.firstColumn
                            val secondPosition = state.secondRow * key + state.secondColumn
                            output[state.index] = table[firstPosition]
                            output[state.index + 1] = table[secondPosition]
                        } else {
                            // Different rows and columns: the columns are swapped, taking the
                            // corners across from the pair.
                            val firstPosition = state.firstRow * key + state.secondColumn
                            val secondPosition = state.secondRow * key + state.firstColumn
                            output[state.index] = table[firstPosition]
                            output[state.index + 1] = table[secondPosition]
                        }
                    } else {
                        // Applies the same shift as the unpaired last character.
                        output[state.index] = (state.firstChar.code - shift).toChar()
                        output[state.index + 1] = (state.secondChar.code - shift).toChar()
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // Runs over all length characters, so it also covers the shifted ones.
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            result[0] = String(output)
        }

        /**
         * Builds a string of length characters from lookupChars starting at offset: each is
         * expanded to a Long, mixed with its index, typedSeed and seed by reflected methods, then
         * cut to a char.
         */
        private fun decodeSequence(length: Int, offset: Int, seed: Char, result: Array<Any?>) {
            val state = ReadState()
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop increments state.index; it relies on the reflected call at the
            // end of each pass to move it forward and would not end otherwise.
            while (state.index < length) {
                // The index is kept before the calls, so the value is stored at the slot it was
                // computed for even though state.index changes later.
                val position = state.index
                // offset plus length must stay within lookupChars, or this read throws.
                val encoded = lookupChars[offset + state.index]
                val expanded = try {
                    var method = ClassLookup.methodCache.get(-400040601)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ClassLookup.loadClass(
                            TextUtils.indexOf("", "") + 718,
                            packedPositionForGroup.compareTo(0L).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 42
                        ) as Class<*>
                        val nameBase = (shiftKey - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        // With start and sizeBase of 0 and base 0, the name has one byte, 119.
                        decodeMethodName(nameBase.toShort(), nameBase.toShort(), nameBase.toInt(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ClassLookup.methodCache.put(-400040601, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = state.index.toLong()
                val currentSeed = typedSeed
                val mixed = try {
                    // typedSeed is read again on every pass, not once before the loop.
                    val args = arrayOf<Any?>(expanded, index, currentSeed, seed.code)
                    var method = ClassLookup.methodCache.get(-1399445463)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ClassLookup.loadClass(
                            1538 - packedPositionForChild.compareTo(0L),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            -TextUtils.lastIndexOf("", '0')
                        ) as Class<*>
                        val nameBase = (shiftKey - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(
                            nameBase.toShort(),
                            nameBase.toShort(),
                            (nameBase.toInt() or 0x35).toByte().toInt(),
                            nameOut
                        )
                        method = type.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ClassLookup.methodCache.put(-1399445463, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                // Cached under -961145294, the same key as the second loop, so the method is
                // looked up at most once between them.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassLookup.methodCache.get(-961145294)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ClassLookup.loadClass(
                            TextUtils.getOffsetBefore("", 0) + 1586,
                            (48117 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            uptimeMillis.compareTo(0L)
                        ) as Class<*>
                        val nameBase = (shiftKey - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(
                            nameBase.toShort(),
                            nameBase.toShort(),
                            (nameBase.toInt() or 0x33).toByte().toInt(),
                            nameOut
                        )
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ClassLookup.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Long to Int to Char keeps only the low 16 bits of each mixed value.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ClassLookup.methodCache.get(-961145294)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val type = ClassLookup.loadClass(
                            1586 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1),
                            (48118 - elapsedCpuTime.compareTo(0L)).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1
                        ) as Class<*>
                        val nameBase = (shiftKey - 4).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(
                            nameBase.toShort(),
                            nameBase.toShort(),
                            (nameBase.toInt() or 0x33).toByte().toInt(),
                            nameOut
                        )
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ClassLookup.methodCache.put(-961145294, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(chars)
        }

        /**
         * Builds a method name from encodedBytes: the first byte is 119 - base and each further
         * byte is the previous one minus the next table byte.
         */
        private fun decodeMethodName(start: Short, sizeBase: Short, base: Int, result: Array<Any?>) {
            val table = encodedBytes
            // Every caller passes 0 for start and sizeBase, giving size 1 and a starting position
            // of 4.
            val size = 1 - sizeBase * 3
            var position = start * 2 + 4
            var value = 119 - base
            val bytes = ByteArray(size)
            var count = 0
            while (true) {
                val next = count + 1
                bytes[count] = value.toByte()
                // With size 1 this returns after the first byte, before table is read; for example
                // base 0x36 gives a single byte of 65.
                if (next == size) {
                    // This String constructor takes a high byte of 0, so each char is the unsigned
                    // value of its byte.
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = table[position]
                position++
                count = next
                // Each later byte is the previous value minus the table byte, wrapped to a byte
                // when stored.
                value = -step + value
            }
        }
    }
}
