/*
 * Handles the reply to a request for new messages in a ConversationActivity. onSuccess passes the
 * JSON reply to handleResponse, and onFailure passes it to handleFailure. handleResponse sets the
 * unread count, processes items, and refreshes the profile photo, title and badge. It then puts
 * shown ConversationObjects at the top of the activity's message list, may start AVCallActivity
 * for an incoming call, and finally tells the adapter what changed. JSON keys and fixed text are
 * built at run time by decodeChars and decodeIndexed, which call static helpers through
 * invokeCached. The companion counters are static state shared by every instance and changed
 * throughout.
 */
package co.calvotro.clover.NotificationCenter.Messages

import android.content.Intent
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils

import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVCallActivity
import co.calvotro.clover.NotificationCenter.AudioVideoCall.AVCallObject
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.Utilities

import java.lang.reflect.Method

import org.json.JSONObject

import unnamed.DecodeState
import unnamed.IndexState
import unnamed.ReflectionHelper

/**
 * Stores only the activity it updates and reads all other state through that activity and
 * ConversationActivity's static accessors. The activity's adapter, and its layout manager when new
 * messages arrive, must be set before a reply comes in, or an UninitializedPropertyAccessException
 * is thrown.
 */
class PullNewMessageCallback(private val activity: ConversationActivity) : ApiResponseCallback<Any> {

    private companion object {
        /**
         * tempIndexA and tempIndexB are only ever set from each other modulo 128, so both stay in
         * 0..127.
         */
        private var tempIndexA = 0

        private var tempIndexB = 1

        // Control-flow counters; on several paths an odd value raises an exception.
        private var opCounter = 0

        private var stateCounter = 1

        /**
         * Combined with staticKey by XOR and applied to every value that decodeChars produces.
         */
        private val charKey: Long = 2691186624995653688L

        private val charTable = charArrayOf()

        /**
         * Passed unchanged to the helper that decodeIndexed calls for each position.
         */
        private val indexKey: Long = 342478825521656995L

        private val nameTable = byteArrayOf()

        /**
         * Message used for every UninitializedPropertyAccessException thrown when the adapter or
         * layout manager is missing.
         */
        private const val LATEINIT_MESSAGE = "lateinit property  has not been initialized"

        /**
         * Works in two passes over chars. The first pass sends each char code and the decoder
         * state to a reflected helper, XORs the result with the keys and stores it by position.
         * The second pass narrows each stored long to a char. value becomes decoder.key before
         * anything runs. decoder.index changes only through the helper call with id 2057350650, so
         * each loop ends only if that call moves it forward.
         */
        private fun decodeChars(chars: CharArray, value: Int): String {
            val decoder = DecodeState()
            decoder.key = value
            val length = chars.size
            val longs = LongArray(length)
            decoder.index = 0
            while (decoder.index < chars.size) {
                val index = decoder.index

                // XORed with charKey once per character, so both keys are needed to get the same
                // output.
                val staticKey = 0xa461ac454a659b94uL.toLong()

                val encryptedChar = chars[decoder.index].code
                val result = invokeCached(
                    -1988969826, 1305, 20249.toChar(), 41, 11,
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                    encryptedChar, decoder, decoder
                ) as Long

                // The index is read before the advancing call, so each result lands at the
                // position it came from.
                longs[index] = result xor (charKey xor staticKey)
                invokeCached(
                    2057350650, 1346, 52502.toChar(), 43, 8,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    decoder, decoder
                )
            }
            val returnChars = CharArray(length)
            decoder.index = 0
            while (decoder.index < chars.size) {
                tempIndexA = (tempIndexB + 27) % 128

                val returnCharIndex = decoder.index
                // Only the low 16 bits survive, so 0x10041 becomes the char 0x0041.
                returnChars[returnCharIndex] = longs[returnCharIndex].toInt().toChar()

                invokeCached(
                    2057350650, 1346, 52502.toChar(), 43, 8,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    decoder, decoder
                )
            }
            tempIndexB = (tempIndexA + 109) % 128
            return String(returnChars)
        }

        /**
         * Reads length chars from charTable starting at index. Each one goes through two helpers:
         * the first gets the char code, and the second gets that result with the position,
         * indexKey and the char argument. The resulting longs are narrowed to chars. The same
         * char, index and length always read the same table span, which is why the same key is
         * built twice, for has and then opt.
         */
        private fun decodeIndexed(char: Char, index: Int, length: Int): String {
            val state = IndexState()
            val tempLongs = LongArray(length)

            state.index = 0
            tempIndexB = (tempIndexA + 111) % 128
            while (state.index < length) {
                val masked = state.index
                val tableIndex = index + state.index

                val mixed = invokeCached(
                    -400040601, 718, 0.toChar(), 42, 0,
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    charTable[tableIndex].code
                ) as Long

                val plainNum = invokeCached(
                    -1399445463, 1539, 0.toChar(), 1, 53,
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    ),
                    mixed, state.index.toLong(), indexKey, char.code
                ) as Long

                tempLongs[masked] = plainNum

                // Moves the loop forward; state.index is not changed anywhere else in either loop.
                invokeCached(
                    -961145294, 1586, 48117.toChar(), 1, 51,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    state, state
                )
            }

            val resultChars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                tempIndexA = (tempIndexB + 37) % 128
                val plainIndex = state.index
                resultChars[plainIndex] = tempLongs[plainIndex].toInt().toChar()

                invokeCached(
                    -961145294, 1586, 48117.toChar(), 1, 51,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    state, state
                )
                tempIndexB = (tempIndexA + 67) % 128
            }
            return String(resultChars)
        }

        // Looks up a static helper method once, caches it by id and invokes it,
        // rethrowing the underlying cause of a reflection failure.
        private fun invokeCached(
            id: Int,
            classId: Int,
            classKey: Char,
            classSize: Int,
            nameOffset: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // Entries are keyed only by id, so every call site that uses an id must pass the
                // same class and name arguments, or it gets the method cached first.
                var method = ReflectionHelper.methodCache.get(id)
                if (method == null) {
                    val type = ReflectionHelper.loadClass(classId, classKey, classSize) as Class<*>
                    // The name comes from decodeName with base 0 and count 0, so only nameOffset
                    // sets it.
                    method = type.getMethod(decodeName(0, nameOffset, 0), *parameterTypes)
                    ReflectionHelper.methodCache.put(id, method)
                }
                // The receiver is null, so each target must be a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // A failure inside the called method comes wrapped with its cause, and that cause
                // is thrown instead; errors without a cause are rethrown as they are.
                throw e.cause ?: e
            }
        }

        /**
         * Builds count*4+1 bytes, starting at 119 - offset and adding table bytes in turn. Bytes
         * become chars one for one through ISO_8859_1. With base 0 and count 0, as invokeCached
         * passes them, size is 1, so the loop stores one byte and returns without reading the
         * table.
         */
        private fun decodeName(base: Byte, offset: Int, count: Short): String {
            var current = 119 - offset
            var position = 3 - base * 4
            val table = nameTable
            val size = count * 4 + 1
            val bytes = ByteArray(size)
            var index = -1
            val last = size - 1
            while (true) {
                index++
                bytes[index] = current.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current += table[position]
            }
        }
    }

    /**
     * The cast means a reply that is not a JSONObject throws ClassCastException before any
     * handling.
     */
    override fun onFailure(response: Any, errorCode: Int, message: String) {
        opCounter = (stateCounter + 45) % 128
        val i = opCounter % 2

        this.handleFailure(response as JSONObject, errorCode, message)

        if (i != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Same cast as onFailure; the JSON work happens in handleResponse.
     */
    override fun onSuccess(response: Any) {
        stateCounter = (opCounter + 81) % 128
        val i = if (stateCounter % 2 == 0) 74 else 5

        this.handleResponse(response as JSONObject)

        if (i != 74) {
            return
        }
        throw NullPointerException()
    }

    /**
     * The steps run in order, and a missing item array or message array returns early, skipping
     * everything after it. size2 is taken before any message is added, so the later difference is
     * the number of messages inserted.
     */
    fun handleResponse(response: JSONObject) {
        // When the object is missing, null goes to Utilities.orZero. A missing inner key makes
        // optInt return 0.
        val countObject = response.optJSONObject(decodeChars(charArrayOf(), 43237).intern())
        val unreadCount: Int? = if (countObject != null) {
            opCounter = (stateCounter + 121) % 128
            val key = if (opCounter % 2 != 0) {
                decodeIndexed(39693.toChar(), -2, 98 ushr (Process.myTid() % 85)).intern()
            } else {
                decodeIndexed(39717.toChar(), 0, 12).intern()
            }
            countObject.optInt(key)
        } else {
            null
        }
        ConversationActivity.setUnreadCount(this.activity, Utilities.orZero(unreadCount))
        val items = response.optJSONArray(decodeChars(charArrayOf(), 48239).intern()) ?: return
        val size = items.length()

        // Calls processItem once for each index from 0 to size-1. optJSONObject gives null for
        // entries that are not objects, and that null is passed on.
        if (size > 0) {
            var index = 0
            while (true) {
                val item = items.optJSONObject(index)
                ConversationActivity.processItem(this.activity, item)
                if (index + 1 == size) {
                    break
                }
                stateCounter = (opCounter + 121) % 128
                index++
            }
        }

        // The photo is loaded only when the draft is null or empty and the activity is neither
        // finishing nor destroyed.
        val draftText = this.activity.getConversation().getDraftText()
        val isEmpty: Boolean
        if (draftText != null) {
            opCounter = (stateCounter + 71) % 128
            if (opCounter % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            if (draftText.length == 0) {
                isEmpty = true
            } else {
                stateCounter = (opCounter + 21) % 128
                isEmpty = false
            }
        } else {
            isEmpty = true
        }
        if (isEmpty && !this.activity.isFinishing) {
            opCounter = (stateCounter + 53) % 128
            if (!this.activity.isDestroyed) {
                PhotoManager.getInstance().loadPhoto(
                    ConversationActivity.getPhotoContext(
                        this.activity
                    ),
                    this.activity.getBinding()
                        .ivProfilePic,
                    this.activity.getConversation()
                        .getConversationId(),
                    this.activity.getConversation().getDraftText()
                )
            }
        }

        // A default title uses fixed decoded text. Otherwise only a non-empty title is written, so
        // an empty one leaves userName unchanged.
        if (this.activity.getConversation().hasDefaultTitle()) {
            this.activity.getBinding().userName.text =
                decodeIndexed(5680.toChar(), 12, 9).intern()
        } else if (!TextUtils.isEmpty(this.activity.getConversation().getTitle())) {
            this.activity.getBinding().userName.text =
                this.activity.getConversation().getTitle()
        }

        if (response.has(decodeIndexed(11899.toChar(), 21, 27).intern())) {
            val intForUser = Utilities.toInt(
                response.opt(decodeIndexed(11899.toChar(), 21, 27).intern())
            )
            // Only values from 1 to 999 are shown, wrapped between two one-char decoded strings. A
            // value of 0 or 1000 leaves the badge unchanged.
            if (intForUser > 0 && intForUser < 1000) {
                this.activity.getBinding().unreadMessageCount.text =
                    StringBuilder(decodeIndexed(22304.toChar(), 48, 1).intern())
                        .append(intForUser)
                        .append(decodeIndexed(0.toChar(), 49, 1).intern())
                        .toString()
            }
        }

        val bleConnectionResults =
            response.optJSONArray(decodeIndexed(0.toChar(), 50, 8).intern()) ?: return
        val size2 = ConversationActivity.getMessages(this.activity).size
        val length2 = bleConnectionResults.length()
        // setLastMessageId and updateConversation run for every shown object, even when the object
        // is then left out of the list below.
        for (i in 0 until length2) {
            val conversationObject = ConversationObject(bleConnectionResults.optJSONObject(i))
            if (conversationObject.shouldDisplay()) {
                ConversationActivity.setLastMessageId(
                    this.activity, conversationObject.getMessageId()
                )
                ConversationActivity.updateConversation(
                    this.activity,
                    conversationObject
                )
                // In the default session type, messages from others are added only when getType()
                // is 11, while own messages are added every time. Other session types add every
                // shown object.
                if (conversationObject.getSessionType().getValue() == SessionHelper.defaultSessionType()) {
                    if (!conversationObject.isMine()) {
                        opCounter = (stateCounter + 39) % 128
                        if (conversationObject.getType() != 11) {
                            continue
                        }
                    }
                    // Each insert goes to the same index, so later messages land above earlier
                    // ones. The array [a, b] becomes b, a at the top.
                    ConversationActivity.getMessages(this.activity).add(
                        if (this.activity.isReversed()) 1 else 0,
                        conversationObject
                    )
                } else {
                    ConversationActivity.getMessages(this.activity).add(
                        if (this.activity.isReversed()) 1 else 0,
                        conversationObject
                    )
                }
            }
        }

        // The call screen opens only when the key holds an object and no call is active.
        // is_incoming_call is set before parseResponse, and the intent starts only when the parsed
        // call is valid.
        if (response.has(decodeIndexed(0.toChar(), 58, 9).intern()) &&
            response.optJSONObject(decodeIndexed(0.toChar(), 58, 9).intern()) != null &&
            !Utilities.isCallActive()
        ) {
            val callObject = AVCallObject()
            callObject.is_incoming_call = true
            callObject.parseResponse(response.optJSONObject(decodeIndexed(0.toChar(), 58, 9).intern()))
            if (callObject.isValid) {
                val intent = Intent(this.activity, AVCallActivity::class.java)
                intent.putExtra(
                    decodeIndexed(0.toChar(), 67, 4).intern(), callObject as Parcelable
                )
                intent.putExtra(
                    decodeChars(charArrayOf(), 911).intern(),
                    decodeIndexed(0.toChar(), 71, 4).intern()
                )
                this.activity.startActivity(intent)
            }
        }

        // When nothing was added, the descriptor is compared ignoring case. A match returns
        // without touching the adapter; otherwise the adapter stores the new descriptor and
        // refreshes its own messages.
        if (ConversationActivity.getMessages(this.activity).size - size2 <= 0) {
            val s2 = decodeChars(charArrayOf(), 58567).intern()
            val descriptor: String = response.optString(s2)
            val adapter = ConversationActivity.getAdapter(this.activity)
                ?: throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)
            if (descriptor.equals(adapter.getDescriptor(), ignoreCase = true)) {
                opCounter = (stateCounter + 25) % 128
                return
            }
            val adapter2 = ConversationActivity.getAdapter(this.activity)
                ?: throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)
            adapter2.setDescriptor(descriptor)
            val adapter3 = ConversationActivity.getAdapter(this.activity)
                ?: throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)
            adapter3.notifyOwnMessagesChanged()
        } else {
            val adapter4 = ConversationActivity.getAdapter(this.activity)
                ?: throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)
            adapter4.notifyOwnMessagesChanged()
            val adapter5 = ConversationActivity.getAdapter(this.activity)
                ?: throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)
            // Starts at the same index the inserts used. With a reversed list and three new
            // messages, this covers positions 1 to 3.
            adapter5.notifyItemRangeInserted(
                if (this.activity.isReversed()) 1 else 0,
                ConversationActivity.getMessages(this.activity).size - size2
            )
            val layoutManager = ConversationActivity.getLayoutManager(this.activity)
                ?: throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)
            // The list moves to position 0 only when the first visible item is 0 or 1; a list
            // scrolled further down is left where it is.
            if (layoutManager.findFirstVisibleItemPosition() <= 1) {
                opCounter = (stateCounter + 87) % 128
                this.activity.getBinding().recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * response is not read here. The adapter refresh runs before handleError, so a missing adapter
     * throws before the error reaches ConversationActivity.handleError.
     */
    fun handleFailure(response: JSONObject, errorCode: Int, message: String) {
        opCounter = (stateCounter + 69) % 128
        val adapter = ConversationActivity.getAdapter(activity)
        if (opCounter % 2 != 0) {
            throw NullPointerException()
        }
        (adapter ?: throw UninitializedPropertyAccessException(LATEINIT_MESSAGE)).notifyDataSetChanged()
        ConversationActivity.handleError(this.activity, errorCode, message)
    }
}
