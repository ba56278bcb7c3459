/*
 * Shows a popup menu of actions on another user in a party screen: block or unblock, ban (only in
 * some party states), report, message and view profile. newInstance stores a ProfileUser in the
 * fragment arguments. onViewCreated reads it back, sets labels and item visibility, wires the
 * click listeners and animates the menu in; every item listener dismisses the menu before it acts.
 * Bundle keys, intent extra keys, fragment tags and some labels are not literals: the companion's
 * decode helpers build them at runtime and write each result into a one-element holder array.
 * Those helpers call methods found by reflection and reuse them from
 * RuntimeClassLoader.methodCache when an entry is present.
 */
package co.calvotro.clover.party

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import co.calvotro.clover.R
import co.calvotro.clover.DataModel.BaseUser
import co.calvotro.clover.Fragments.BasicMenuFragment
import co.calvotro.clover.Fragments.ReportMenuFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.Network.ApiCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.ModelClasses.ProfileUser
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity
import co.calvotro.clover.Profile.view.OthersProfileActivity
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentMenuPartyBannerBinding
import unnamed.AudioAttributesImplBaseParcelizer
import unnamed.IconCompatParcelizer
import unnamed.RuntimeClassLoader
import java.lang.reflect.Method
import java.util.Locale

/**
 * Menu fragment for one target user. mContext and animateMenuIn come from BasicMenuFragment.
 * openReportMenu and dismissMenu cast mContext to AppCompatActivity, so those steps need an
 * AppCompatActivity host; their try blocks keep a failed cast or commit from crashing the menu.
 */
class PartyBannerMenuFragment : BasicMenuFragment() {

    /**
     * Set in onViewCreated from the arguments, or to an empty ProfileUser when nothing of that
     * type is stored under the key. If arguments itself is null it stays unset, and the first read
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var profileUser : ProfileUser
    /**
     * Holds the view binding only between onCreateView and onDestroyView. It is nulled afterwards
     * so the fragment does not keep the destroyed view tree alive.
     */
    private var _binding : FragmentMenuPartyBannerBinding? = null
    /**
     * Non-null accessor for _binding. Reading it outside the view lifecycle throws
     * NullPointerException, so nothing may touch it after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Evaluated once, on first read, and then kept for this fragment instance; that first read is
     * in onViewCreated, after profileUser is assigned. Later changes to the global blocked set by
     * blockUser or unblockUser do not change this cached value.
     */
    private val isInBlockedList by lazy {
        Global.getInstance().getBlockedUserIds().contains(profileUser.userId)
    }


    /**
     * Inflates the layout without attaching it to container, because the fragment manager attaches
     * the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMenuPartyBannerBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Order matters here. profileUser must be set before isInBlockedList, the ban label and the
     * listeners read it, and the listeners are wired before the entrance animation starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // API 33 added the typed getParcelable(key, Class). Older releases only have the
            // untyped, now deprecated form, whose result is cast with as?, so a stored value of
            // another type becomes null instead of throwing.
            val user: ProfileUser? = if (Build.VERSION.SDK_INT >= 33) {
                val keyHolder = arrayOfNulls<Any>(1)
                // The key is decoded fresh each time into keyHolder[0] and interned. It must equal
                // the key newInstance writes with decodeArgumentChars; otherwise the lookup
                // returns null and the empty ProfileUser fallback below is used.
                decodeChars(charArrayOf(), Color.alpha(0) + 4, keyHolder)
                it.getParcelable((keyHolder[0] as String).intern(), ProfileUser::class.java)
            } else {
                val keyHolder = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 4, keyHolder)
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>((keyHolder[0] as String).intern()) as? ProfileUser
            }
            // Falls back to a default ProfileUser so later code never sees null; that user then
            // supplies whatever userId and userName its constructor sets.
            profileUser = user ?: ProfileUser()
        }

        // The block item toggles. Its label is one decoded string when the user is already in the
        // blocked set and another when not, matching the unblock or block call its click listener
        // makes.
        if (isInBlockedList) {
            val labelHolder = arrayOfNulls<Any>(1)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            decodeCharsWide(
                KeyEvent.normalizeMetaState(0).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
                -584156225 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                labelHolder
            )
            binding.menuBlock.text = (labelHolder[0] as String).intern()
        }
        else {
            val labelHolder = arrayOfNulls<Any>(1)
            decodeCharsWide(
                (979 - android.os.Process.getGidForName("")).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
                258488156 - (ViewConfiguration.getEdgeSlop() shr 16),
                labelHolder
            )
            binding.menuBlock.text = (labelHolder[0] as String).intern()
        }

        // The ban item is shown only when Party.countValue is exactly 1 and the target is not a
        // cohost; any other count hides it whatever the cohost state.
        if (Party.countValue == 1) {
            if (!profileUser.isCohost())
                binding.menuBan.visibility = View.VISIBLE
            else
                binding.menuBan.visibility = View.GONE
        }
        else
            binding.menuBan.visibility = View.GONE

        // The ban label is a decoded format string with the user name as its argument. This
        // String.format uses the default locale, while the dialog text in setClickListeners pins
        // Locale.US.
        val userName = profileUser.userName
        val formatHolder = arrayOfNulls<Any>(1)
        decodeCharsWide(
            (33100 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
            charArrayOf(), charArrayOf(), charArrayOf(),
            ViewConfiguration.getWindowTouchSlop() shr 8,
            formatHolder
        )
        // The label is set even when the item is hidden, so the text is already in place if its
        // visibility changes.
        binding.menuBan.text = String.format((formatHolder[0] as String).intern(), userName)

        // Listeners read profileUser and isInBlockedList only when clicked, so they depend on the
        // values assigned above.
        setClickListeners()

        animateMenuIn(binding.itemContainer, binding.menuPartyBanner)
    }

    /**
     * Every item first removes the menu with dismissMenu and then starts its action; tapping the
     * backdrop, menuPartyBanner, only dismisses.
     */
    private fun setClickListeners() {
        with(binding){
            menuPartyBanner.setOnClickListener{
                dismissMenu()
            }
            menuBan.setOnClickListener{
                dismissMenu()
                // The ban item asks for confirmation first. The title is the ban dialog resource
                // filled with the user name; the subtitle is a decoded string passed through
                // String.format with no arguments.
                val message =  String.format(
                    Locale.US,
                    getString(R.string.live_stream_ban_dialog_title),
                    profileUser.userName
                )
                val subTitleHolder = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), 40 - TextUtils.indexOf("", '0', 0), subTitleHolder)
                val subTitle = String.format(Locale.US, (subTitleHolder[0] as String).intern())
                // Only the positive button has an action. It dismisses the dialog, finds the party
                // fragment in the parent fragment manager by a decoded tag, and calls makeCoHost
                // on its view model with this user's id and name. When no fragment has that tag,
                // nothing happens.
                GlobalDialogs.getInstance().showDialog(mContext
                    ,message,subTitle, posOnCLick = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                        dialog?.dismiss()
                        val tagHolder = arrayOfNulls<Any>(1)
                        decodeCharsWide(
                            (6339 - View.resolveSize(0, 0)).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
                            719936461 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            tagHolder
                        )
                        val partyFragment = parentFragmentManager.findFragmentByTag((tagHolder[0] as String).intern())
                        if (partyFragment != null) {
                            (partyFragment as PartyFragment).viewModel.makeCoHost(profileUser.userId, profileUser.userName)
                        }
                    })
            }
            // Picks the call from the cached isInBlockedList, so the action matches the label set
            // in onViewCreated.
            menuBlock.setOnClickListener{
                dismissMenu()
                if (isInBlockedList)
                    unblockUser()
                else
                    blockUser()
            }
            menuReport.setOnClickListener {
                dismissMenu()
                openReportMenu()
            }
            menuMessage.setOnClickListener {
                dismissMenu()
                openConversation()
            }
            menuViewProfile.setOnClickListener {
                dismissMenu()
                openProfile()
            }
        }
    }

    /**
     * Opens the other user's profile screen with the user id as an extra under a decoded key.
     * FLAG_ACTIVITY_SINGLE_TOP reuses the activity if it is already on top of the task, delivering
     * the intent to it instead of stacking a copy.
     */
    private fun openProfile() {
        val mIntent = Intent(mContext, OthersProfileActivity::class.java)
        mIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        val user = profileUser
        val keyHolder = arrayOfNulls<Any>(1)
        decodeCharsWide(
            KeyEvent.keyCodeFromString("").toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 1479671390,
            keyHolder
        )
        mIntent.putExtra((keyHolder[0] as String).intern(), user.userId)
        startActivity(mIntent)
    }

    /**
     * Wraps the id in a fresh ActivityUser, because ConversationActivity is handed a Parcelable
     * user rather than the ProfileUser. Only userId is set, so every other field keeps its
     * default.
     */
    private fun openConversation() {
        val activityUser: BaseUser = ActivityUser()
        activityUser.userId = profileUser.userId
        val intent = Intent(mContext, ConversationActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val keyHolder = arrayOfNulls<Any>(1)
        decodeChars(charArrayOf(), TextUtils.getOffsetBefore("", 0) + 4, keyHolder)
        startActivity(intent.putExtra((keyHolder[0] as String).intern(), activityUser as Parcelable))
    }

    /**
     * Asks the server to unblock, then passes the raw response to ApiResponse.handleResponse,
     * which routes it to onSuccess or onError. The id leaves the global blocked set only on
     * success, so the set follows the server's answer; errors show a dialog instead.
     */
    private fun unblockUser() {
        CloverAPI(mContext).unblockUser(profileUser.userId, object : ApiCallback {
            override fun onResponse(response: String) {
                ApiResponse.handleResponse(mContext, response, object : ApiResponseCallback<Void> {
                    override fun onSuccess(result: Void?) {
                        Global.getInstance().getBlockedUserIds().remove(profileUser.userId)
                    }

                    override fun onError(result: Void?, code: Int, message: String?) {
                        GlobalDialogs.getInstance().showErrorDialog(mContext, code, message, true)
                    }
                })
            }
        })
    }

    /**
     * Mirror of unblockUser. On success the id is added to the global blocked set, on error a
     * dialog is shown, and nothing changes locally before the server answers.
     */
    private fun blockUser() {
        CloverAPI(mContext).blockUser(profileUser.userId, object : ApiCallback {
            override fun onResponse(response: String) {
                ApiResponse.handleResponse(mContext, response, object : ApiResponseCallback<Void> {
                    override fun onSuccess(result: Void?) {
                        Global.getInstance().getBlockedUserIds().add(profileUser.userId)
                    }

                    override fun onError(result: Void?, code: Int, message: String) {
                        GlobalDialogs.getInstance().showErrorDialog(mContext, code, message, true)
                    }
                })
            }
        })
    }

    /**
     * Builds the ReportMenuFragment arguments: one decoded key with a decoded value, and a second
     * decoded key holding the target's user id.
     */
    private fun openReportMenu() {
        val bundle = Bundle()
        val keyHolder = arrayOfNulls<Any>(1)
        decodeCharsWide(
            View.combineMeasuredStates(0, 0).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
            TextUtils.getTrimmedLength(""),
            keyHolder
        )
        val valueHolder = arrayOfNulls<Any>(1)
        decodeChars(charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16) + 7, valueHolder)
        bundle.putString((keyHolder[0] as String).intern(), (valueHolder[0] as String).intern())
        val user = profileUser
        val userIdKeyHolder = arrayOfNulls<Any>(1)
        decodeCharsWide(
            (2888 - KeyEvent.normalizeMetaState(0)).toChar(), charArrayOf(), charArrayOf(), charArrayOf(),
            559548080 - (KeyEvent.getMaxKeyCode() shr 16),
            userIdKeyHolder
        )
        bundle.putString((userIdKeyHolder[0] as String).intern(), user.userId)
        val fragment: Fragment = ReportMenuFragment()
        fragment.arguments = bundle

        // Replaces the whole activity content area, android.R.id.content, with the report menu
        // under a decoded tag. Adding it to the back stack means Back restores the previous
        // content. A failed cast or commit is caught and only printed.
        try {
            val transaction = (mContext!! as AppCompatActivity).supportFragmentManager.beginTransaction()
            val tagHolder = arrayOfNulls<Any>(1)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            decodeChars(
                charArrayOf(),
                12 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                tagHolder
            )
            transaction.replace(android.R.id.content, fragment, (tagHolder[0] as String).intern())
                .addToBackStack(null).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes this fragment with a new transaction on the activity's fragment manager. Any
     * exception, such as a null mContext hitting the !! or a commit after state was saved, is
     * swallowed, so a repeated or late call fails silently.
     */
    fun dismissMenu(){
        try {
            (mContext!! as AppCompatActivity).supportFragmentManager.beginTransaction().remove(this).commit()
        }catch (e :Exception){
        }
    }

    /**
     * Clears the binding once the view is gone, following the lifecycle rule on _binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Byte table that decodeBytes adds up when it builds a name longer than one byte.
         */
        @JvmField
        val encodedBytes: ByteArray = byteArrayOf()
        @JvmField
        val encodedSize: Int = 46
        /**
         * Key fields used by decodeChars (keyCharA to keyCharD) and decodeCharsWide (keyLong,
         * keyInt, keyCharE). All start at zero and get their values from initKeys.
         */
        private var keyLong: Long = 0L
        private var keyInt: Int = 0
        private var keyCharA: Char = 0.toChar()
        private var keyCharB: Char = 0.toChar()
        private var keyCharC: Char = 0.toChar()
        private var keyCharD: Char = 0.toChar()
        private var keyCharE: Char = 0.toChar()

        /**
         * Byte table that decodeArgumentBytes subtracts from when it builds a name longer than one
         * byte.
         */
        @JvmField
        val argumentBytes: ByteArray = byteArrayOf()
        @JvmField
        val argumentSize: Int = 142
        /**
         * Used only by decodeArgumentChars, in the places where decodeChars uses keyCharB,
         * keyCharD, keyCharC and keyCharA respectively.
         */
        private val argumentMaskA: Char = '\ucb2b'
        private val argumentKeyA: Char = '\u6554'
        private val argumentMaskB: Char = '\uaaea'
        private val argumentKeyB: Char = '\ua7b0'

        /**
         * Companion initializers and init blocks run in source order, so the zero key fields above
         * are initialized first and then overwritten here. If this block moved above them, their
         * initializers would reset the keys to zero after initKeys had run.
         */
        init {
            initKeys()
        }

        /**
         * Stores the user as a Parcelable under a key decoded with the companion's argument keys,
         * so that onViewCreated can read it back. The cast requires ProfileUser to be Parcelable
         * and throws otherwise.
         */
        fun newInstance(profileUser: ProfileUser): PartyBannerMenuFragment {
            val bundle = Bundle()
            val keyHolder = arrayOfNulls<Any>(1)
            decodeArgumentChars(charArrayOf(), 4 - View.resolveSizeAndState(0, 0, 0), keyHolder)
            bundle.putParcelable((keyHolder[0] as String).intern(), profileUser as Parcelable)
            val fragment = PartyBannerMenuFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Assigns all seven key fields. Because it runs from the companion's init block, the keys
         * are in place before any decode method here can be called.
         */
        @JvmStatic
        private fun initKeys() {
            keyCharA = '\u5cd6'
            keyCharB = '\ub367'
            keyCharC = '\u46ed'
            keyCharD = '\uc9a9'
            keyLong = 5774406754672659717L
            keyCharE = '\ub88b'
            keyInt = 1611774091
        }

        // Builds a reflected method name from the byte table into out[0].
        @JvmStatic
        private fun decodeBytes(start: Int, sizeSeed: Byte, value: Int, out: Array<Any?>) {
            // size = 1 - 2 * sizeSeed, so sizeSeed 0 gives one byte, -1 gives three and -2 gives
            // five. Every call here passes 0, so the loop writes the seeded first byte, reaches
            // last and returns without reading the table.
            val table = encodedBytes
            var index = start + 4
            val size = 1 - sizeSeed * 2
            var current = value + 67
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            if (table == null) {
                current = index + last
            }
            // Each pass stores current as a byte, keeping its low 8 bits, and the next value is
            // the previous one plus table[index]. index starts at start + 4 and is advanced before
            // its first use, so the first table read is table[start + 5].
            while (true) {
                position++
                index++
                bytes[position] = current.toByte()
                if (position == last) {
                    // Each byte is widened with and 0xff, so values above 127 become chars 128 to
                    // 255 instead of negative codes.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                current += table[index]
            }
        }

        // Block-decodes the given chars through reflected round functions into out[0].
        @JvmStatic
        private fun decodeChars(input: CharArray, length: Int, out: Array<Any?>) {
            // The state object's ICustomTabsCallback field is the block position. result has the
            // input's size, and the returned string is cut to length chars.
            val state = IconCompatParcelizer()
            val result = CharArray(input.size)
            state.ICustomTabsCallback = 0
            val block = CharArray(2)
            // Reads two chars per block, so the input is expected to have an even number of chars.
            while (state.ICustomTabsCallback < input.size) {
                block[0] = input[state.ICustomTabsCallback]
                block[1] = input[state.ICustomTabsCallback + 1]
                // Each block runs 16 rounds. sum starts at 58224 and drops by 40503 per round, so
                // it is 17721 in the second round and -589824 after the last.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    // Mixes the left char with the running sum and with keyCharB xored against a
                    // fixed constant. The toInt().toChar() chain keeps only the low 16 bits of
                    // that xor.
                    val mixed = (block[0].code + sum) xor ((block[0].code shl 4) +
                            (keyCharB.code.toLong() xor 0x91cc56f5ae6b9a0buL.toLong()).toInt().toChar().code)
                    // ushr shifts in zeros, so shifted stays non-negative.
                    val shifted = block[0].code ushr 5
                    val roundKey = keyCharD
                    block[1] = try {
                        // The four-int round function is looked up once and kept in
                        // RuntimeClassLoader.methodCache under 87103898. Both half-rounds and
                        // decodeArgumentChars share this entry, so whichever runs first fills it,
                        // and the later loader calls are skipped.
                        var method = RuntimeClassLoader.methodCache.get(87103898)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val loaded = RuntimeClassLoader.loadClass(
                                1085 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                TextUtils.indexOf("", "").toChar(),
                                50 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(-1, 0, 55, nameHolder)
                            method = loaded.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            RuntimeClassLoader.methodCache.put(87103898, method)
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, roundKey.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing its cause lets callers see the
                        // original exception; a throwable with no cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    // The second half-round updates block[0] from the freshly updated block[1],
                    // using keyCharC and keyCharA, so the two half-rounds must stay in this order.
                    val left = block[0]
                    val mixed2 = (block[1].code + sum) xor ((block[1].code shl 4) +
                            (keyCharC.code.toLong() xor 0x91cc56f5ae6b9a0buL.toLong()).toInt().toChar().code)
                    val shifted2 = block[1].code ushr 5
                    val roundKey2 = keyCharA
                    block[0] = try {
                        var method = RuntimeClassLoader.methodCache.get(87103898)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val loaded = RuntimeClassLoader.loadClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1085,
                                (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 49
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeBytes(-1, 0, 55, nameHolder)
                            method = loaded.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            RuntimeClassLoader.methodCache.put(87103898, method)
                        }
                        (method as Method).invoke(null, left.code, mixed2, shifted2, roundKey2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum changes once per full round, after both halves, so both halves of a
                    // round use the same sum.
                    sum -= 40503
                }
                // After the 16 rounds the block is written back at the same position in result.
                result[state.ICustomTabsCallback] = block[0]
                result[state.ICustomTabsCallback + 1] = block[1]
                // This call receives the state object, and nothing else changes
                // state.ICustomTabsCallback inside the loop. The loop therefore ends only if this
                // call advances the position.
                try {
                    var method = RuntimeClassLoader.methodCache.get(-371574924)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val loaded = RuntimeClassLoader.loadClass(
                            1589 - android.os.Process.getGidForName(""),
                            (203 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(-1, 0, 0, nameHolder)
                        method = loaded.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        RuntimeClassLoader.methodCache.put(-371574924, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // String(result, 0, length) needs length between 0 and input.size, or it throws.
            out[0] = String(result, 0, length)
        }

        // Stream-decodes the given chars through reflected index and swap functions into out[0].
        @JvmStatic
        private fun decodeCharsWide(
            start: Char,
            src: CharArray,
            xorKey: CharArray,
            key: CharArray,
            mask: Int,
            out: Array<Any?>
        ) {
            // The state object's asBinder field is the output position, and its
            // ICustomTabsCallback field supplies a char on each step. The inputs are copied so the
            // caller's arrays stay unchanged.
            val state = AudioAttributesImplBaseParcelizer()
            val xorCopy = CharArray(xorKey.size)
            val srcCopy = CharArray(src.size)
            System.arraycopy(xorKey, 0, xorCopy, 0, xorKey.size)
            System.arraycopy(src, 0, srcCopy, 0, src.size)
            // Seeds the copies. The first xorKey char is xored with start, and the third src char
            // gets mask's low 16 bits added, since mask.toChar() truncates; a mask of 0x10005 adds
            // 5. This needs xorKey to have at least one char and src at least three.
            xorCopy[0] = (xorCopy[0].code xor start.code).toChar()
            srcCopy[2] = (srcCopy[2].code + mask.toChar().code).toChar()
            val result = CharArray(key.size)
            state.asBinder = 0
            // Produces one output char per key char. Unlike decodeChars, the position is advanced
            // at the bottom of this loop.
            while (state.asBinder < key.size) {
                // first and second are indices returned by reflected calls on the state, cached
                // under -178979811 and 1019122579. first selects from srcCopy; second selects from
                // both srcCopy and xorCopy.
                val first: Int = try {
                    var method = RuntimeClassLoader.methodCache.get(-178979811)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val loaded = RuntimeClassLoader.loadClass(
                            1176 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            View.MeasureSpec.getMode(0).toChar(),
                            TextUtils.getTrimmedLength("") + 42
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(-1, 0, 32, nameHolder)
                        method = loaded.getMethod(nameHolder[0] as String, Any::class.java)
                        RuntimeClassLoader.methodCache.put(-178979811, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second: Int = try {
                    var method = RuntimeClassLoader.methodCache.get(1019122579)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val loaded = RuntimeClassLoader.loadClass(
                            1136 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(-1, 0, 31, nameHolder)
                        method = loaded.getMethod(nameHolder[0] as String, Any::class.java)
                        RuntimeClassLoader.methodCache.put(1019122579, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Reads the xorKey char at position mod 4, so positions 0, 4 and 8 reuse
                // xorCopy[0], and position 6 reads xorCopy[2]. The largest product, 65535 * 32718
                // = 2,144,174,130, still fits in an Int.
                val left = xorCopy[state.asBinder % 4].code * 32718
                val current = srcCopy[first]
                // Passes left and the current src char into the state. This call runs before right
                // is computed, and the state it updates is read again at xorCopy[second] below.
                try {
                    var method = RuntimeClassLoader.methodCache.get(1892419394)
                    if (method == null) {
                        val loaded = RuntimeClassLoader.loadClass(
                            1586 - Gravity.getAbsoluteGravity(0, 0),
                            (View.getDefaultSize(0, 0) + 48117).toChar(),
                            -TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(-1, 0, 33, nameHolder)
                        method = loaded.getMethod(
                            nameHolder[0] as String,
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        RuntimeClassLoader.methodCache.put(1892419394, method)
                    }
                    (method as Method).invoke(null, state, left, current.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val right = xorCopy[second].code * 32718
                // Nothing writes srcCopy between the earlier read and this one, so swapSource is
                // the same char as current.
                val swapSource = srcCopy[first]
                val swapped: Char = try {
                    var method = RuntimeClassLoader.methodCache.get(554253936)
                    if (method == null) {
                        method = (RuntimeClassLoader.loadClass(
                            Drawable.resolveOpacity(0, 0) + 1842,
                            (42938 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            64 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeClassLoader.methodCache.put(554253936, method)
                    }
                    (method as Method).invoke(null, right, swapSource.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The returned char replaces srcCopy[second], and xorCopy[second] takes the
                // state's ICustomTabsCallback char. Later steps therefore read the updated tables.
                srcCopy[second] = swapped
                xorCopy[second] = state.ICustomTabsCallback
                val index = state.asBinder
                val keyChar = key[state.asBinder]
                // The output char is xorCopy[second] xor the key char xor three values built from
                // keyLong, keyInt and keyCharE, each xored with the same 64-bit constant. The
                // second truncates to 32 bits and the third to 16, and the final toInt().toChar()
                // keeps only the low 16 bits of the whole xor.
                result[index] = (xorCopy[second].code.toLong() xor keyChar.code.toLong()
                        xor (keyLong xor 0xfce342776011b88buL.toLong())
                        xor (keyInt.toLong() xor 0xfce342776011b88buL.toLong()).toInt().toLong()
                        xor (keyCharE.code.toLong() xor 0xfce342776011b88buL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.asBinder++
            }
            // Returns all key.size chars, with no length cut as in decodeChars.
            out[0] = String(result)
        }

        // Block-decodes the given chars with the factory's own keys into out[0].
        @JvmStatic
        private fun decodeArgumentChars(input: CharArray, length: Int, out: Array<Any?>) {
            // Same block layout, round count and sum schedule as decodeChars; only the key chars
            // and the name builder differ.
            val state = IconCompatParcelizer()
            val result = CharArray(input.size)
            state.ICustomTabsCallback = 0
            val block = CharArray(2)
            while (state.ICustomTabsCallback < input.size) {
                block[0] = input[state.ICustomTabsCallback]
                block[1] = input[state.ICustomTabsCallback + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val mixed = (block[0].code + sum) xor ((block[0].code shl 4) +
                            (argumentMaskA.code.toLong() xor 0x91cc56f5ae6b9a0buL.toLong()).toInt().toChar().code)
                    val shifted = block[0].code ushr 5
                    val roundKey = argumentKeyA
                    block[1] = try {
                        var method = RuntimeClassLoader.methodCache.get(87103898)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val loaded = RuntimeClassLoader.loadClass(
                                1086 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                (android.os.Process.myPid() shr 22) + 49
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            // Names come from decodeArgumentBytes rather than decodeBytes. Because
                            // cache key 87103898 is shared with decodeChars, this lookup runs only
                            // if decodeChars has not filled the entry first.
                            decodeArgumentBytes(0, 1, 0, nameHolder)
                            method = loaded.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            RuntimeClassLoader.methodCache.put(87103898, method)
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, roundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val left = block[0]
                    val mixed2 = (block[1].code + sum) xor ((block[1].code shl 4) +
                            (argumentMaskB.code.toLong() xor 0x91cc56f5ae6b9a0buL.toLong()).toInt().toChar().code)
                    val shifted2 = block[1].code ushr 5
                    val roundKey2 = argumentKeyB
                    block[0] = try {
                        var method = RuntimeClassLoader.methodCache.get(87103898)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val minVolume1 = AudioTrack.getMinVolume()
                            val loaded = RuntimeClassLoader.loadClass(
                                1085 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1).toChar(),
                                49 - Color.green(0)
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeArgumentBytes(0, 1, 0, nameHolder)
                            method = loaded.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            RuntimeClassLoader.methodCache.put(87103898, method)
                        }
                        (method as Method).invoke(null, left.code, mixed2, shifted2, roundKey2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                result[state.ICustomTabsCallback] = block[0]
                result[state.ICustomTabsCallback + 1] = block[1]
                try {
                    var method = RuntimeClassLoader.methodCache.get(-371574924)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val loaded = RuntimeClassLoader.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1590,
                            (204 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 1
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        // Shares cache key -371574924 with decodeChars, so the same first-filler
                        // rule applies to this step function.
                        decodeArgumentBytes(0, 0, 0, nameHolder)
                        method = loaded.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        RuntimeClassLoader.methodCache.put(-371574924, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The same rule applies as in decodeChars: length must lie between 0 and input.size.
            out[0] = String(result, 0, length)
        }

        // Builds a reflected method name from the factory's byte table into out[0].
        @JvmStatic
        private fun decodeArgumentBytes(sizeSeed: Int, valueSeed: Int, indexSeed: Byte, out: Array<Any?>) {
            // The start value, size and first table index are linear in the seeds: size = 4 *
            // sizeSeed + 1 and index = 3 * indexSeed + 4. Every call here passes sizeSeed 0, which
            // gives one byte and no table read.
            var current = valueSeed * 55 + 67
            val table = argumentBytes
            val size = sizeSeed * 4 + 1
            var index = indexSeed * 3 + 4
            val bytes = ByteArray(size)
            val last = size - 1
            var position: Int
            if (table == null) {
                position = 0
                current = -last + index++
            } else {
                position = 0
            }
            // Unlike decodeBytes, each next value subtracts table[index]. The first read is
            // table[3 * indexSeed + 4], since index is advanced only after it is read.
            while (true) {
                bytes[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // Widens each byte with and 0xff, as decodeBytes does, so high bytes map to
                    // chars 128 to 255.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val delta = table[index]
                index++
                position = next
                current = -delta + current
            }
        }
    }

}
