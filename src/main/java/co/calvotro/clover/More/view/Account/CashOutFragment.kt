/*
 * Runs the gem cash-out screen: it shows the user's gem balance and the cash-out levels from the
 * session, lets the user pick one available level and fill the etPaypalEmailUsername field, and
 * sends that choice to CloverAPI.cashOutGems after a confirmation dialog. Picking a row sets
 * amountFocused, and together with non-empty text this turns the confirm button blue; showConfirm,
 * showCashOutDialog and cashOut then run in that order. One levels list is shared by the fragment,
 * the adapter and the cancel dialog, and each reads or flips the isEnabled and isAvailable flags
 * on it. Most visible strings come from local decode helpers that run each character through
 * static methods looked up by reflection and cached in ReflectionCache.methods.
 */
package co.calvotro.clover.More.view.Account

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.C.Config
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.GemsCashoutLevels
import co.calvotro.clover.More.view.GemsActivity
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.dpToPx
import co.calvotro.clover.customviews.CloverDialog
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentCashoutBinding
import co.calvotro.clover.databinding.RowCashableGemsBinding
import org.json.JSONObject
import unnamed.BlockDecodeState
import unnamed.KeyedDecodeState
import unnamed.LongDecodeState
import unnamed.PairDecodeState
import unnamed.ReflectionCache
import unnamed.ShiftDecodeState
import java.lang.reflect.Method
import java.util.Locale

/**
 * The view binding lives only between onCreateView and onDestroyView, while the levels list and
 * amountFocused live as long as the fragment instance.
 */
class CashOutFragment : BasicFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws while it is null, so
     * code that can run after the view is gone, such as the cash-out callback, uses safe calls on
     * this field instead.
     */
    private var binding: FragmentCashoutBinding? = null
    /**
     * Becomes true only when the user clicks an available level row, and nothing in this class
     * sets it back to false; showConfirm returns at once while it is false, and both button-colour
     * checks need it.
     */
    private var amountFocused = false
    /**
     * The same list instance is handed to CashableGemsAdapter, so flag changes made by row clicks
     * or by the cancel dialog show up in showConfirm and cashOut, which pick the level whose
     * isEnabled is true.
     */
    private val levels = ArrayList<GemsCashoutLevels>()

    /**
     * Resolved on first use rather than when the fragment is constructed, so mContext is read only
     * when a row click or a text change first needs the colour.
     */
    private val blueColor by lazy {
        ContextCompat.getColor(mContext, R.color.actionBlue)
    }

    private val greyColor by lazy {
        ContextCompat.getColor(mContext, R.color.grey2)
    }

    /**
     * Sets the window's soft-input mode before inflating, so the change applies to the whole host
     * activity window and not only to this fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().window.run {
            // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
            // layout, which keeps the list and the button row at their measured sizes while the
            // keyboard is open.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would make that add fail.
        binding = FragmentCashoutBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the title, the balance and the level list, then puts a clickable span on part of
        // the title, and wires the listeners only at the end, once the list and its adapter exist.
        requireBinding().run {

            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val linkText = decodeKeyed(charArrayOf(), packedPositionForGroup.compareTo(0L) + 3761).intern()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val pointLength = PointF.length(0.0f, 0.0f)
            val titleFormat = decodeShifted(
                25 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), true,
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 5,
                192 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
            ).intern()
            // The decoded format takes one argument, linkText, and Locale.US fixes the formatting
            // no matter what the device locale is.
            tvTitle.text = String.format(Locale.US, titleFormat, linkText)

            // The session user's gems go through Utilities.toInt before formatting, so the balance
            // format gets an Int argument.
            val balance = Utilities.toInt(SessionHelper.getSessionUser().getGems())
            val balanceFormat = decodeKeyed(
                charArrayOf(),
                18494 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
            ).intern()
            // tvMyGems is set only here, so a later gem change written to the session by onSuccess
            // is not shown unless this view is built again.
            tvMyGems.text = String.format(Locale.US, balanceFormat, balance)

            // The levels are copied from the session into the shared list before the adapter is
            // created, because the adapter's init reads this list to work out each level's
            // isAvailable flag.
            levels.addAll(SessionHelper.getSession().getLevels())
            rvCashableGems.layoutManager = LinearLayoutManager(mContext)
            // The adapter keeps a reference to levels rather than a copy, so notifyDataSetChanged
            // in the row click handler redraws from the same flags the fragment reads.
            rvCashableGems.adapter = CashableGemsAdapter(levels)

            // Read back from tvTitle so the span is placed on exactly the formatted text that was
            // just set, including the inserted linkText.
            val original = tvTitle.text
            // The search ignores case (the third argument is true) and starts at index 0, so the
            // span is placed on the first match of the decoded text in the title.
            val linkStart = original.indexOf(
                decodeKeyed(charArrayOf(), 3761 - ExpandableListView.getPackedPositionGroup(0L)).intern(),
                0,
                true
            )
            // A builder copy is needed because a plain CharSequence from getText cannot take
            // spans; the styled copy replaces the title text once the span is set.
            val spannableString = SpannableStringBuilder(original)
            // The span colours its text blue without an underline and opens a chooser on tap; the
            // target string is decoded only inside onClick, so it is built again on every tap and
            // not when the view is created.
            val clickableSpan = object : ClickableSpan() {
                private val linkNameBytes = byteArrayOf()
                private val linkChars = charArrayOf()
                // This fixed value is passed to the mixing call for every character, so each
                // decoded character depends on it together with its index and the seed.
                private val linkKey = -8384779505878938864L

                // Runs whenever the span is drawn; setting the colour here and turning off the
                // underline overrides the default link style that ClickableSpan would otherwise
                // apply.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(mContext, R.color.actionBlue)
                    ds.isUnderlineText = false
                }

                // requireContext throws if the fragment has been detached by the time of the tap;
                // the decoded string is the only element of the array passed to
                // Utilities.startChooser.
                override fun onClick(textView: View) {
                    Utilities.startChooser(
                        requireContext(),
                        arrayOf(
                            decodeLinkString(
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                ViewConfiguration.getKeyRepeatDelay() shr 16
                            ).intern()
                        ),
                        ""
                    )
                }

                // Decodes a protected string; each step is resolved reflectively and cached.
                private fun decodeLinkString(seed: Char, length: Int, start: Int): String {
                    // Decodes length characters of linkChars starting at start: each character is
                    // turned into a long by one reflective call, mixed with its index, linkKey and
                    // seed by a second call, and then every stored long is narrowed to a Char.
                    val state = LongDecodeState()
                    val values = LongArray(length)
                    state.index = 0
                    // state.index is changed only by the reflective call that takes state at the
                    // end of each pass, so the loop relies on that call to advance it; values are
                    // written at the position read before the call.
                    while (state.index < length) {
                        val position = state.index
                        // Reads linkChars[start + index], so start + length must not be larger
                        // than linkChars.size or this read throws ArrayIndexOutOfBoundsException.
                        val c = linkChars[start + state.index]
                        val longValue = try {
                            val args = arrayOf<Any?>(c.code)
                            // The Method is looked up in ReflectionCache.methods under a fixed int
                            // key; only when nothing is stored there is the class loaded and the
                            // method found, then stored back under the same key for later
                            // characters and calls.
                            var method = ReflectionCache.methods.get(-400040601)
                            if (method == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val classId = 718 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                val classKey = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = ReflectionCache.loadClass(
                                    classId, classKey, packedPositionForChild.compareTo(0L) + 43
                                ) as Class<*>
                                // getMethod with an Int parameter finds a static method, since it
                                // is later invoked with a null receiver; the name comes from
                                // decodeLinkName with a count of 0.
                                method = type.getMethod(decodeLinkName(0, 0x35, 0), Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-400040601, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // original exception; lookup failures, which have no cause, are
                            // rethrown as they are.
                            throw e.cause ?: e
                        }
                        // The loop index is widened to Long because the mixing method is looked up
                        // with three long parameters and one int, in the order value, index, key,
                        // seed.
                        val index = state.index.toLong()
                        val mixed = try {
                            val args = arrayOf<Any?>(longValue, index, linkKey, seed.code)
                            var method = ReflectionCache.methods.get(-1399445463)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    ExpandableListView.getPackedPositionChild(0L) + 1540,
                                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    1 - View.resolveSize(0, 0)
                                ) as Class<*>
                                method = type.getMethod(
                                    decodeLinkName(0, 0, 0),
                                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1399445463, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Stored at the position captured before the state-advancing call, so a
                        // change to state.index by that call cannot shift where this value lands.
                        values[position] = mixed
                        try {
                            // Both arguments are the same state object; this call is the step that
                            // moves state.index on to the next character.
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methods.get(-961145294)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    1585 - TextUtils.indexOf("", '0', 0),
                                    (View.combineMeasuredStates(0, 0) + 48117).toChar(),
                                    TextUtils.indexOf("", "", 0) + 1
                                ) as Class<*>
                                method = type.getMethod(decodeLinkName(0, 2, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-961145294, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The second pass starts again from index 0 and also advances through the
                    // reflective call, so both passes step through the same number of positions.
                    val chars = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        // toInt keeps the low 32 bits and toChar then the low 16, so a mixed value
                        // of 0x10041 becomes the character with code 0x0041; higher bits produced
                        // by the mixing are dropped.
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methods.get(-961145294)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    android.os.Process.getGidForName("") + 1587,
                                    (48117 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 1
                                ) as Class<*>
                                method = type.getMethod(decodeLinkName(0, 2, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-961145294, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The result has exactly length characters, taken from the values of the first
                    // pass in order.
                    return String(chars)
                }

                // Builds a Latin-1 name of count * 3 + 1 bytes: the first byte is base + 66 and
                // each later byte adds the next entry of linkNameBytes, reading from position 4 -
                // start * 4 onward.
                private fun decodeLinkName(count: Int, base: Byte, start: Byte): String {
                    var value = base + 66
                    val bytes: ByteArray? = linkNameBytes
                    // Every call here passes a count of 0, which gives one byte; the loop then
                    // returns before it reads linkNameBytes at all.
                    val size = count * 3 + 1
                    var position = 3 - start * 4
                    val result = ByteArray(size)
                    val last = size - 1
                    val index0: Int
                    if (bytes == null) {
                        index0 = 0
                        value = last + value
                    } else {
                        index0 = 0
                    }
                    var index = index0
                    // position is advanced before each write, so the first table entry read comes
                    // one place past the starting position.
                    while (true) {
                        position++
                        result[index] = value.toByte()
                        // The return check comes right after the write, so the last byte is stored
                        // before the string is built and no table entry is read after it.
                        if (index == last) {
                            return String(result, Charsets.ISO_8859_1)
                        }
                        index++
                        value += bytes!![position]
                    }
                }
            }

            // linkStart must be a real match (not -1) and the title must hold at least 17
            // characters from there, otherwise setSpan throws; INCLUSIVE_INCLUSIVE makes text
            // inserted at either edge of the span join it.
            spannableString.setSpan(clickableSpan, linkStart, linkStart + 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // A ClickableSpan only gets taps when the TextView uses LinkMovementMethod; without
            // this line the span would be drawn but onClick would never run.
            tvTitle.movementMethod = LinkMovementMethod.getInstance()
            // Replaces the plain title with the spanned copy; setting the text before the movement
            // method would also work, because the method is read when touches arrive.
            tvTitle.text = spannableString

            // Called last because the item decoration and listeners reference rvCashableGems and
            // its data, which are set up above.
            wireListeners()
        }
    }

    /**
     * The binding is dropped after the superclass call so views are released while the fragment
     * itself may stay on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView; only
     * main-thread code that runs while the view exists should use it.
     */
    private fun requireBinding() = binding!!

    /**
     * Attaches the click, focus and text listeners and the list divider; it expects the binding to
     * be present and the adapter already set.
     */
    private fun wireListeners() {
        requireBinding().run {
            // The close button only shows the cancel dialog; the levels and the pending key are
            // reset only if the user picks that dialog's negative button.
            ibClose.setOnClickListener { showCancel() }
            tvCashoutContact.setOnClickListener { openHelp() }
            tvDone.setOnClickListener { exitToGems() }
            // The confirm button always gets its listener; whether anything happens is decided
            // inside showConfirm, not by disabling the button.
            btnConfirm.setOnClickListener { showConfirm() }

            // The stroke colour follows focus, black while the field is focused and grey2 when it
            // is not, read fresh from resources on each change.
            etPaypalEmailUsername.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                etPaypalEmailUsername.setStrokeColor(ContextCompat.getColor(mContext,
                    if (hasFocus) R.color.black else R.color.grey2
                ))
            }

            etPaypalEmailUsername.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The button turns blue only when the text is non-empty and a level has been
                // picked; unlike the row click handler, this check does not trim, so text made
                // only of spaces counts as non-empty here.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty() && amountFocused) {
                        btnConfirm.setButtonPressed_NonPressedSameColor(blueColor)
                    } else {
                        btnConfirm.setButtonPressed_NonPressedSameColor(greyColor)
                    }
                }
            })

            // One Paint is built once and shared by every divider drawn; strokeWidth is 1 dp
            // turned into pixels through dpToPx.
            val paint = Paint().apply {
                color = ContextCompat.getColor(mContext, R.color.grey1)
                strokeWidth = 1f.dpToPx()
            }
            // The decoration draws dividers in onDraw, which runs under the item views, and it
            // adds no item offsets, so the lines sit on the child's bottom edge.
            rvCashableGems.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun onDraw(c: Canvas, parent: RecyclerView,
                                    state: RecyclerView.State) {
                    // save and restore keep any canvas state from leaking into other drawing on
                    // the same canvas.
                    c.save()
                    val childCount = parent.childCount
                    // Stops one short of childCount, so no line is drawn under the last attached
                    // child; with zero or one child the range is empty.
                    for (i in 0 until childCount - 1) {
                        val child = parent.getChildAt(i)
                        // Uses the child's laid-out bottom; with 3 children, lines go under the
                        // first two only, each running from left + paddingStart to right -
                        // paddingEnd.
                        val top: Float = child.bottom.toFloat()
                        c.drawLine(child.left.toFloat() + child.paddingStart, top,
                            child.right.toFloat() - child.paddingEnd, top, paint)
                    }
                    c.restore()
                }
            })
        }
    }

    /**
     * Shows the confirmation dialog at most once per click, and only when a level has been chosen,
     * the trimmed text is not empty, and at least one level has isEnabled set.
     */
    private fun showConfirm() {
        val amount = requireBinding().etPaypalEmailUsername.text.toString().trim()
        // The text is read before this check, but nothing is shown until a row click has set
        // amountFocused.
        if (!amountFocused) return
        if (amount.isNotEmpty()) {
            // The return inside forEach leaves showConfirm itself, so even if several levels were
            // enabled, only one dialog is shown.
            levels.filter { it.isEnabled }.forEach {
                showCashOutDialog()
                return
            }
        }
    }

    /**
     * Picks the help text by Config.isStaging and passes it, together with a second decoded
     * string, to Utilities.openLink.
     */
    private fun openHelp() {
        val context = requireContext()
        val text = if (Config.isStaging()) {
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            decodeShifted(
                View.MeasureSpec.getMode(0) + 26, charArrayOf(), false,
                6 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                193 - TextUtils.indexOf("", "")
            ).intern()
        } else {
            decodeShifted(
                35 - (android.os.Process.myTid() shr 22), charArrayOf(), true,
                28 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                195 - TextUtils.indexOf("", "")
            ).intern()
        }
        // The second argument is decoded fresh on each call; the staging or non-staging text
        // chosen above is passed as the third.
        Utilities.openLink(
            context,
            decodeKeyed(charArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 55734).intern(),
            text
        )
    }

    /**
     * Returns to GemsActivity with CLEAR_TOP, so if that activity is already in the task, the
     * activities above it are cleared instead of stacking a new copy.
     */
    private fun exitToGems() {
        val intent = Intent(requireContext(), GemsActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // finish runs before startActivity; the fragment is still attached when the intent is
        // sent, because finishing does not destroy the activity at once.
        requireActivity().finish()
        startActivity(intent)
    }

    /**
     * Sends the cash-out for the first level with isEnabled set, using the field text, the pending
     * key from GemsActivity, and the level's gems and cashout values.
     */
    private fun cashOut() {
        val amount = requireBinding().etPaypalEmailUsername.text.toString()
        // With no enabled level the method returns before the progress view is shown, so no
        // request is made.
        val level = levels.firstOrNull { it.isEnabled } ?: return
        // The progress overlay stays visible until the callback hides it; if the callback returns
        // early because the fragment is not added, it is left as it is.
        requireBinding().layoutProgress.root.visibility = View.VISIBLE
        // The cast to GemsActivity throws ClassCastException if the fragment is hosted by another
        // activity; the showCancel and onSuccess paths depend on the same host type.
        CloverAPI(requireContext()).cashOutGems(
            amount,
            (requireActivity() as GemsActivity).pendingKeyValue(),
            level.getGems(),
            level.getCashout()
        ) { response: String ->
            if (!isAdded) return@cashOutGems
            // The view may be gone while the fragment stays added (on the back stack): the answer
            // is still taken, and only the views that are there are updated.
            binding?.layoutProgress?.root?.visibility = View.GONE
            // ApiResponse.parse decides between onFailure and onSuccess from the raw response
            // text; both callbacks use requireContext, which needs the fragment still attached.
            ApiResponse.parse(requireContext(), response, object : ApiResponseCallback<JSONObject> {
                // These four char fields feed the two half-steps of decodePairs: the mix keys go
                // through an XOR with a fixed 64-bit constant, and the extra keys are passed to
                // the reflective call unchanged.
                private val lowerExtraKey = '\u3af1'
                private val upperMixKey = '\ud8f6'
                private val lowerMixKey = '\uefde'
                private val upperExtraKey = '\u7aa3'
                private val responseNameBytes = byteArrayOf()

                // The server message is shown as it is in a global alert; levels, the session and
                // the visible views stay unchanged on failure.
                override fun onFailure(result: JSONObject?, code: Int, message: String?) {
                    GlobalDialogs.get().showAlert(requireContext(), message)
                }

                // Switches the screen to its confirmation state first, then updates the session
                // user's balance and gems from the result, or lowers the gems locally when the
                // result does not carry them.
                override fun onSuccess(result: JSONObject?) {
                    // Guarded because the cast in the next line would fail with no activity;
                    // showPendingDialog is called before the confirm views are shown.
                    if (activity != null) {
                        (requireActivity() as GemsActivity).showPendingDialog()
                    }
                    // The confirm group is shown and the close and contact views are hidden, so
                    // the user can no longer cancel or ask for help from this screen.
                    binding?.groupConfirmViews?.visibility = View.VISIBLE
                    binding?.ibClose?.visibility = View.GONE
                    binding?.tvCashoutContact?.visibility = View.GONE
                    // A null result leaves the session untouched, unlike a result without the
                    // outer key, which takes the local subtraction path.
                    if (result == null) return
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // When the outer key is present, the nested object supplies the new values;
                    // when it is null or missing, the level's gems are subtracted locally at the
                    // end.
                    if (!result.isNull(decodePairs(charArrayOf(), uptimeMillis.compareTo(0L) + 5).intern())) {
                        // If the key is there but does not hold a JSON object, optJSONObject gives
                        // null and the method returns without changing the session.
                        val payload = result.optJSONObject(
                            decodePairs(charArrayOf(), KeyEvent.getDeadChar(0, 0) + 6).intern()
                        ) ?: return
                        // The balance is set only when its key holds a non-null value; the value
                        // goes through Utilities.parseInt, and the gem check follows either way.
                        if (!payload.isNull(decodePairs(charArrayOf(), View.combineMeasuredStates(0, 0) + 5).intern())) {
                            val user = SessionHelper.getSessionUser()
                            user.setBalance(Utilities.parseInt(
                                payload.opt(decodePairs(charArrayOf(), 5 - TextUtils.indexOf("", "")).intern())
                            ))
                        }
                        // When the server sends a gem count, it replaces the local value and the
                        // method returns, so the level's gems are not subtracted on top of it.
                        if (!payload.isNull(decodePairs(charArrayOf(), 4 - TextUtils.indexOf("", "")).intern())) {
                            val user = SessionHelper.getSessionUser()
                            user.setGems(Utilities.parseInt(
                                payload.opt(
                                    decodePairs(charArrayOf(), 4 - ExpandableListView.getPackedPositionType(0L)).intern()
                                )
                            ))
                            return
                        }
                        // With a payload but no gem count, the gems are lowered locally by the
                        // chosen level's cost; for example, 1500 gems and a level costing 1000
                        // leave 500.
                        val user = SessionHelper.getSessionUser()
                        user.setGems(user.getGems() - level.getGems())
                        return
                    }
                    // Same local subtraction for a result whose outer key is null or missing.
                    val user = SessionHelper.getSessionUser()
                    user.setGems(user.getGems() - level.getGems())
                }

                // Decodes a protected string two characters at a time in 16 reflective rounds.
                private fun decodePairs(data: CharArray, length: Int): String {
                    // Decodes data two characters at a time: each pair goes through 16 rounds in
                    // which pair[1] and then pair[0] are replaced by a reflective call, and the
                    // first length characters of the output are returned.
                    val state = PairDecodeState()
                    val out = CharArray(data.size)
                    state.index = 0
                    val pair = CharArray(2)
                    while (true) {
                        // Returns String(out, 0, length), so length must not be larger than
                        // data.size; the outer loop again relies on the reflective call to move
                        // state.index forward.
                        if (state.index >= data.size) {
                            return String(out, 0, length)
                        }
                        // Reads data[index] and data[index + 1], so data must have an even size or
                        // the last pair read throws.
                        pair[0] = data[state.index]
                        pair[1] = data[state.index + 1]
                        // sum starts at 58224 for every pair, so each pair's rounds are
                        // independent of the pairs before it.
                        var sum = 58224
                        var round = 0
                        while (true) {
                            // After the 16th round the pair is written back to out at the same
                            // index and the state-advancing call runs before the inner loop is
                            // left.
                            if (round >= 16) {
                                out[state.index] = pair[0]
                                out[state.index + 1] = pair[1]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method = ReflectionCache.methods.get(-371574924)
                                    if (method == null) {
                                        val classId = 1589 - KeyEvent.getModifierMetaStateMask().toByte()
                                        val classKey = (202 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                        val uptime = SystemClock.uptimeMillis()
                                        val type = ReflectionCache.loadClass(
                                            classId, classKey, uptime.compareTo(0L)
                                        ) as Class<*>
                                        method = type.getMethod(
                                            decodeResponseName(0, 0, 0), Any::class.java, Any::class.java
                                        )
                                        ReflectionCache.methods.put(-371574924, method)
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                break
                            }
                            // The new pair[1] depends on the old pair[1], on (pair[0] + sum) XOR
                            // ((pair[0] shl 4) + a mix key), on pair[0] ushr 5, and on
                            // upperExtraKey; the reflective call returns it as a Char.
                            val high = pair[1]
                            val mixedHigh = (pair[0].code + sum) xor ((pair[0].code shl 4) +
                                (upperMixKey.code.toLong() xor 0x91cc56f5ae6b9a0buL.toLong()).toInt().toChar().code)
                            // An unsigned shift, so a code of 0xFFFF gives 0x7FF and never a
                            // negative value.
                            val shiftedHigh = pair[0].code ushr 5
                            val extraHigh = upperExtraKey
                            val newHigh = try {
                                val args = arrayOf<Any?>(high.code, mixedHigh, shiftedHigh, extraHigh.code)
                                var method = ReflectionCache.methods.get(87103898)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        (android.os.Process.myTid() shr 22) + 1085,
                                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 49
                                    ) as Class<*>
                                    val first = (responseNameBytes[3] - 1).toByte()
                                    val second = (first - 1).toByte()
                                    method = type.getMethod(
                                        decodeResponseName(first.toShort(), second.toShort(), second),
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methods.put(87103898, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // pair[1] is replaced before the lower half-step, so that step mixes
                            // with the updated value and not the old one.
                            pair[1] = newHigh
                            val low = pair[0]
                            // Mirror of the upper half-step: the new pair[1] feeds the mix, with
                            // lowerMixKey and lowerExtraKey taking the place of the upper keys.
                            val mixedLow = (pair[1].code + sum) xor ((pair[1].code shl 4) +
                                (lowerMixKey.code.toLong() xor 0x91cc56f5ae6b9a0buL.toLong()).toInt().toChar().code)
                            val shiftedLow = pair[1].code ushr 5
                            val extraLow = lowerExtraKey
                            val newLow = try {
                                val args = arrayOf<Any?>(low.code, mixedLow, shiftedLow, extraLow.code)
                                var method = ReflectionCache.methods.get(87103898)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        TextUtils.getOffsetBefore("", 0) + 1085,
                                        Color.alpha(0).toChar(),
                                        49 - ExpandableListView.getPackedPositionType(0L)
                                    ) as Class<*>
                                    val first = (responseNameBytes[3] - 1).toByte()
                                    val second = (first - 1).toByte()
                                    method = type.getMethod(
                                        decodeResponseName(first.toShort(), second.toShort(), second),
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                    ReflectionCache.methods.put(87103898, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            pair[0] = newLow
                            // sum drops by 40503 each round: 58224 before round 1, 17721 before
                            // round 2, -22782 before round 3; it is an Int, so it can go negative
                            // freely.
                            sum -= 40503
                            round++
                        }
                    }
                }

                // Builds a Latin-1 name of 1 - count * 2 bytes starting from base * 55 + 67 and
                // adding entries of responseNameBytes; with count 0 the result is one byte and the
                // table is not read.
                private fun decodeResponseName(base: Short, start: Short, count: Byte): String {
                    var position = 3 - start * 3
                    var value = base * 55 + 67
                    // A negative count gives more bytes: count -1 makes size 3; a count of 1 or
                    // more makes size zero or less, and ByteArray then throws or the write at
                    // index 0 fails.
                    val size = 1 - count * 2
                    val bytes: ByteArray? = responseNameBytes
                    val result = ByteArray(size)
                    val last = size - 1
                    val index0: Int
                    if (bytes == null) {
                        value += last
                        index0 = 0
                    } else {
                        index0 = 0
                    }
                    var index = index0
                    while (true) {
                        position++
                        result[index] = value.toByte()
                        if (index == last) {
                            return String(result, Charsets.ISO_8859_1)
                        }
                        index++
                        value = bytes!![position] + value
                    }
                }
            })
        }
    }

    private fun showCancel() {
        val dialog = CloverDialog.Builder(mContext)
            .setLayout(R.layout.dialog_cancel_cashout)
            .build() ?: return

        val rootView = dialog.rootView ?: return

        rootView.findViewById<TextView>(R.id.tv_body).text = getString(R.string.payment_cash_out_cancel)
        val positiveButton = rootView.findViewById<TextView>(R.id.btn_positive)
        positiveButton.text = decodeShifted(
            16 - TextUtils.lastIndexOf("", '0'), charArrayOf(), true,
            9 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            ExpandableListView.getPackedPositionGroup(0L) + 196
        ).intern()
        positiveButton.setOnClickListener {
            dialog.dismiss()
        }

        val negativeButton = rootView.findViewById<TextView>(R.id.btn_negative)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        negativeButton.text = decodeShifted(
            View.resolveSize(0, 0) + 15, charArrayOf(), true,
            if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1,
            KeyEvent.keyCodeFromString("") + 192
        ).intern()
        negativeButton.setOnClickListener {
            dialog.dismiss()
            levels.map {
                it.isEnabled = false
                it.isAvailable = false
            }
            (requireActivity() as GemsActivity).resetPendingKey()
            requireActivity().onBackPressed()
        }
        GlobalDialogs.get().show(dialog)
    }

    /**
     * Shows one row per level with its cash value and gem cost; only levels the user can afford
     * can be picked, and picking one clears every other selection.
     */
    inner class CashableGemsAdapter(val items: ArrayList<GemsCashoutLevels>) :
        RecyclerView.Adapter<CashableGemsAdapter.CashableGemsViewHolder>() {

        private val formatNameBytes = byteArrayOf()
        private val keySchedule = intArrayOf()
        /**
         * Both colours are read once when the adapter is built; disabledColor uses the same
         * resource as the fragment's greyColor.
         */
        private val disabledColor = ContextCompat.getColor(mContext, R.color.grey2)
        private val enabledColor = ContextCompat.getColor(mContext, R.color.black)

        /**
         * Availability is fixed here from the gem count at construction time and is not worked out
         * again on bind; for example 500 gems against levels of 500 and 1000 marks only the first
         * available, since the check is greater-or-equal.
         */
        init {
            items.map {
                it.isAvailable = SessionHelper.getSessionUser().getGems() >= it.getGems()
            }
        }

        /**
         * Formats both amounts, then greys out and disables unavailable rows; only available rows
         * get their checked state set from isEnabled.
         */
        override fun onBindViewHolder(holder: CashableGemsViewHolder, position: Int) {
            // The cashout value goes through Utilities.toInt and then toString, so the format gets
            // a string of whole digits.
            val cashAmount = Utilities.toInt(items[position].getCashout()).toString()
            val cashFormat = decodeBlocks(intArrayOf(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 7).intern()
            holder.binding.tvAmount.text = String.format(Locale.US, cashFormat, cashAmount)
            val gemAmount = Utilities.toInt(items[position].getGems()).toString()
            val gemFormat = decodeBlocks(intArrayOf(), 7 - ExpandableListView.getPackedPositionGroup(0L)).intern()
            holder.binding.tvGems.text = String.format(Locale.US, gemFormat, gemAmount)
            // The radio button's enabled state follows isAvailable, which also picks the grey or
            // blue tint from radioTintList.
            holder.binding.rbGem.isEnabled = items[position].isAvailable
            // For an unavailable row the method returns before isChecked is set, so this row's
            // checked state stays as it was last set on this holder.
            if (!items[position].isAvailable) {
                holder.binding.tvAmount.setTextColor(disabledColor)
                holder.binding.tvGems.setTextColor(disabledColor)
                return
            }
            holder.binding.tvAmount.setTextColor(enabledColor)
            holder.binding.tvGems.setTextColor(enabledColor)
            // Set on every bind of an available row, so after notifyDataSetChanged only the one
            // row whose level has isEnabled is shown checked.
            holder.binding.rbGem.isChecked = items[position].isEnabled
        }

        /**
         * attachToRoot is false because RecyclerView adds the item view itself; passing parent
         * still gives the layout parameters from the row layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashableGemsViewHolder {
            return CashableGemsViewHolder(
                binding = RowCashableGemsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = items.size

        /**
         * ColorStateList uses the first state set that matches; the negated state_enabled entry
         * matches disabled buttons, which get grey2, and enabled ones fall through to blueColor.
         */
        private fun radioTintList(): ColorStateList {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            )
            val colors = intArrayOf(ContextCompat.getColor(mContext, R.color.grey2), blueColor)
            return ColorStateList(states, colors)
        }

        // Decodes a protected string in 64-bit blocks with a reflectively prepared key schedule.
        private fun decodeBlocks(data: IntArray, length: Int): String {
            // Decodes data as 64-bit blocks, each made of two Ints, through a 16-round
            // Feistel-style network using a key schedule converted by reflection, and returns the
            // first length characters.
            val state = BlockDecodeState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            // Each entry of keySchedule is passed through a reflective int-to-int call; the
            // converted array is only used for its size below.
            val schedule: IntArray? = keySchedule
            var keys = schedule
            if (schedule != null) {
                val keyCount = schedule.size
                val converted = IntArray(keyCount)
                var index = 0
                while (true) {
                    if (index >= keyCount) {
                        keys = converted
                        break
                    }
                    val key = schedule[index]
                    // The getMethod call here uses an empty name string and an Int parameter, and
                    // the method found is cached under 343352785, the same key used by the second
                    // conversion loop.
                    val intValue = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.methods.get(343352785)
                        if (method == null) {
                            val classId = 1633 - KeyEvent.getModifierMetaStateMask().toByte()
                            val classKey = (60460 - Color.blue(0)).toChar()
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (ReflectionCache.loadClass(
                                classId, classKey,
                                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 64
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(343352785, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = intValue
                    index++
                }
            }
            // The schedule size sets how many converted keys are copied into scheduleKeys.
            val keyCount = keys!!.size
            val scheduleKeys = IntArray(keyCount)
            // The same conversion is run again into a fresh array; this second result is what gets
            // copied into scheduleKeys and used by the rounds.
            val secondSchedule: IntArray? = keySchedule
            var sourceKeys = secondSchedule
            if (secondSchedule != null) {
                val count = secondSchedule.size
                val converted = IntArray(count)
                var index = 0
                while (index < count) {
                    val key = secondSchedule[index]
                    val intValue = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.methods.get(343352785)
                        if (method == null) {
                            val classId = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1634
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionCache.loadClass(
                                classId,
                                (packedPositionForGroup.compareTo(0L) + 60460).toChar(),
                                Color.rgb(0, 0, 0) + 16777280
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(343352785, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = intValue
                    index++
                }
                sourceKeys = converted
            }
            // scheduleKeys is a separate copy, so shuffleKeys can reorder it in place without
            // touching keySchedule.
            System.arraycopy(sourceKeys, 0, scheduleKeys, 0, keyCount)
            state.index = 0
            // Each pass reads data[index] and data[index + 1] and writes out[index * 2] to
            // out[index * 2 + 3]; state.index moves only through the reflective call after each
            // block.
            while (state.index < data.size) {
                // Each Int is split into its high and low 16-bit halves; for example, 0x00410042
                // gives the characters 0x0041 and 0x0042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // The halves are joined back into two 32-bit words; a high half at or above 0x8000
                // makes the word negative, which the later ushr splitting handles.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The schedule is shuffled once before the rounds and once after each block, so
                // the key order depends on how many blocks came before.
                BlockDecodeState.shuffleKeys(scheduleKeys)
                var round = 0
                while (true) {
                    // After the last round the halves are swapped back and XORed with entries 16
                    // and 17, so scheduleKeys needs at least 18 entries.
                    if (round >= 16) {
                        val left = state.left
                        state.left = state.right
                        state.right = left
                        state.right = state.right xor scheduleKeys[16]
                        state.left = state.left xor scheduleKeys[17]
                        // ushr is used so the high half is taken without sign extension, giving a
                        // 0..0xFFFF code for negative words too.
                        block[0] = (state.left ushr 16).toChar()
                        block[1] = state.left.toChar()
                        block[2] = (state.right ushr 16).toChar()
                        block[3] = state.right.toChar()
                        BlockDecodeState.shuffleKeys(scheduleKeys)
                        // Four characters per block go to out starting at index * 2, so out, sized
                        // data.size * 2, holds the full output when the index steps by two.
                        out[state.index * 2] = block[0]
                        out[state.index * 2 + 1] = block[1]
                        out[state.index * 2 + 2] = block[2]
                        out[state.index * 2 + 3] = block[3]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methods.get(-1149249803)
                            if (method == null) {
                                val classId = TextUtils.indexOf("", "", 0) + 1346
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionCache.loadClass(
                                    classId,
                                    (52502 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                    Color.rgb(0, 0, 0) + 16777259
                                ) as Class<*>
                                method = type.getMethod(decodeFormatName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1149249803, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        break
                    }
                    // Each round XORs the left word with round key number round, mixes it, and the
                    // reflective call returns the new right word from the state and the mixed
                    // value.
                    state.left = state.left xor scheduleKeys[round]
                    val mixed = BlockDecodeState.mix(state.left)
                    val intValue = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = ReflectionCache.methods.get(172641193)
                        if (method == null) {
                            val classId = KeyEvent.getModifierMetaStateMask().toByte() + 633
                            val classKey = (3788 - Color.green(0)).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                classId, classKey,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 44
                            ) as Class<*>
                            method = type.getMethod(
                                decodeFormatName(0, 1, 0),
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            ReflectionCache.methods.put(172641193, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The words swap: the old right becomes left and the call's result becomes
                    // right, which is why the final step swaps once more.
                    state.left = state.right
                    state.right = intValue
                    round++
                }
            }
            // length must not be larger than data.size * 2, or String throws.
            return String(out, 0, length)
        }

        /**
         * Builds a Latin-1 name of count * 3 + 1 bytes starting at 106 - base * 3 and subtracting
         * entries of formatNameBytes from position start * 2 + 4 on.
         */
        private fun decodeFormatName(count: Int, base: Short, start: Short): String {
            val size = count * 3 + 1
            var value = 106 - base * 3
            val bytes: ByteArray? = formatNameBytes
            var position = start * 2 + 4
            val result = ByteArray(size)
            val last = size - 1
            val index0: Int
            if (bytes == null) {
                value += -position
                position++
                index0 = 0
            } else {
                index0 = 0
            }
            var index = index0
            while (true) {
                // With count 0, last is 0, so the first byte is written and returned without any
                // read of formatNameBytes.
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Later bytes subtract the table entry; Int arithmetic means toByte keeps only the
                // low 8 bits, so a value of 300 is stored as 44.
                value += -bytes!![position]
                position++
                index = next
            }
        }

        /**
         * Each holder sets its radio tint once and handles clicks on the whole row; the click is
         * ignored for unavailable levels.
         */
        inner class CashableGemsViewHolder(val binding: RowCashableGemsBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                // The tint list is built per holder and stays with it through recycling, because
                // only the enabled state of rbGem changes on bind.
                CompoundButtonCompat.setButtonTintList(binding.rbGem, radioTintList())
                itemView.setOnClickListener {
                    // adapterPosition is -1 (RecyclerView.NO_POSITION) while the row is being
                    // removed or laid out, so such clicks are dropped before the list is indexed.
                    if (adapterPosition != -1 && items[adapterPosition].isAvailable) {
                        // Clears every level before enabling the clicked one, so at most one level
                        // has isEnabled set, which cashOut and showConfirm rely on.
                        items.map { it.isEnabled = false }
                        items[adapterPosition].isEnabled = true
                        // Marks that a level has been picked; this flag gates showConfirm and the
                        // blue state of the text watcher.
                        amountFocused = true
                        // Trims before checking, so text made only of spaces leaves the button
                        // grey here, unlike in afterTextChanged.
                        if (requireBinding().etPaypalEmailUsername.text.toString().trim().isNotEmpty()) {
                            requireBinding().btnConfirm.setButtonPressed_NonPressedSameColor(blueColor)
                        } else {
                            requireBinding().btnConfirm.setButtonPressed_NonPressedSameColor(disabledColor)
                        }
                        // A full refresh is needed because the previously checked row, which may
                        // be anywhere in the list, must be redrawn unchecked.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Shows a dialog with the field text placed in the cashout_confirm_dialog string; the positive
     * button starts cashOut and the negative one only closes the dialog.
     */
    private fun showCashOutDialog() {
        val cloverDialog = CloverDialog.Builder(requireContext())
            .setMessage(String.format(Locale.US, getString(R.string.cashout_confirm_dialog),
                requireBinding().etPaypalEmailUsername.text.toString()))
            .setPositiveButton(decodeShifted(
                View.MeasureSpec.getMode(0) + 7, charArrayOf(), true,
                7 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                TextUtils.lastIndexOf("", '0', 0) + 206
            ).intern(), DialogInterface.OnClickListener { dialog, _ ->
                cashOut()
                // The dialog is dismissed after cashOut returns, so the progress overlay is
                // already visible when it closes.
                dialog.dismiss()
            })
            .setNegativeButton(
                decodeKeyed(charArrayOf(), 19813 - KeyEvent.keyCodeFromString("")).intern()
            , DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
            .build()

        // Builder.build can give null, in which case nothing is shown and no cash-out can start
        // from this click.
        if (cloverDialog != null) {
            GlobalDialogs.get().show(cloverDialog)
        }
    }

    /**
     * Holds the two fixed keys and the shared decode helpers, decodeShifted and decodeKeyed, that
     * the fragment uses for its display strings.
     */
    companion object {
        /**
         * Passed with each character to the reflective call in decodeShifted, so every character
         * there is transformed with the same key.
         */
        private const val CHAR_KEY = 1932100787
        /**
         * Folded with a second fixed constant and XORed into every long that decodeKeyed produces.
         */
        private const val LONG_KEY = -2114248800108899186L
        private val nameBytes = byteArrayOf()

        /**
         * Gives back a fragment with an empty arguments Bundle, so setting arguments later fails
         * with IllegalStateException once the fragment is added.
         */
        fun newInstance(): CashOutFragment {
            val args = Bundle()
            val fragment = CashOutFragment()
            fragment.arguments = args
            return fragment
        }

        // Decodes a protected string: offset and key each character, then rotate and optionally reverse.
        private fun decodeShifted(length: Int, data: CharArray, reverse: Boolean, rotation: Int, offset: Int): String {
            // Decodes length characters of data: each gets offset added, then is replaced by a
            // reflective call with CHAR_KEY, after which the array may be rotated left and then
            // reversed.
            val state = ShiftDecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index]
                // data must hold at least length characters; the sum is narrowed to a Char, so
                // offset 192 on a code of 0xFFC0 wraps round to 0.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = chars[position]
                val keyed = try {
                    // The character code and CHAR_KEY go to a static method found by an
                    // empty-named lookup on a cached class; its Char result replaces the offset
                    // character.
                    val args = arrayOf<Any?>(c.code, CHAR_KEY)
                    var method = ReflectionCache.methods.get(1741952746)
                    if (method == null) {
                        val classId = 1739 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ReflectionCache.loadClass(
                            classId,
                            (1013 - uptimeMillis.compareTo(0L)).toChar(),
                            TextUtils.lastIndexOf("", '0') + 63
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1741952746, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Written back at the position captured before the advancing call, because that
                // call is what changes state.index.
                chars[position] = keyed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(1215437583)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1540 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (30533 - AndroidCharacter.getMirror('0').code).toChar(),
                            1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 7), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1215437583, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation; for length 5 and rotation 2, abcde is copied so that ab
            // lands at positions 3 and 4 and cde at 0 to 2, giving cdeab. rotation must not be
            // larger than length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal runs after rotation; continuing the example, cdeab becomes baedc. The index
            // again advances only through the cached reflective call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(1215437583)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                1540 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (MotionEvent.axisFromString("") + 30486).toChar(),
                                View.MeasureSpec.getSize(0) + 1
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 7), Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // When neither rotation nor reverse applies, the keyed characters are returned in
            // their original order.
            return String(chars)
        }

        // Decodes a protected string whose characters are mixed with a per-call key.
        private fun decodeKeyed(data: CharArray, key: Int): String {
            // Decodes data in two passes: the first turns each character into a long through a
            // reflective call given the code and the state, XORed with the combined fixed key; the
            // second narrows each long to a Char.
            val state = KeyedDecodeState()
            state.key = key
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            // The first pass ends only when state.index reaches data.size, and the second pass,
            // nested in that branch, returns the finished string.
            while (true) {
                if (state.index >= data.size) {
                    val chars = CharArray(length)
                    state.index = 0
                    while (true) {
                        if (state.index >= data.size) {
                            return String(chars)
                        }
                        // Keeps only the low 16 bits of each long, so the high bits set by the XOR
                        // key never reach the result.
                        chars[state.index] = values[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methods.get(2057350650)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    1346 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (52502 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 43
                                ) as Class<*>
                                method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(2057350650, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                val position = state.index
                val c = data[state.index]
                val longValue = try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    var method = ReflectionCache.methods.get(-1988969826)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            Color.alpha(0) + 1305,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 20249).toChar(),
                            41 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        method = type.getMethod(
                            decodeName(0, 0, 3),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods.put(-1988969826, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The XOR with the folded key is its own inverse, so applying the same folded
                // value a second time would give the long returned by the call.
                values[position] = longValue xor (LONG_KEY xor 0xa461ac454a659b94uL.toLong())
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(2057350650)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            1347 - globalActionKeyTimeout.compareTo(0L),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 52502).toChar(),
                            43 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(2057350650, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Builds a Latin-1 name of count * 3 + 1 bytes, starting from 111 - base and subtracting
         * nameBytes entries from position 4 - start * 3 on; every call here passes a count of 0.
         */
        private fun decodeName(count: Byte, start: Int, base: Short): String {
            var value = 111 - base
            var position = 4 - start * 3
            val bytes: ByteArray? = nameBytes
            val size = count * 3 + 1
            val result = ByteArray(size)
            val index0: Int
            if (bytes == null) {
                var next = position
                next++
                index0 = 0
                value = -position + value
                position = next
            } else {
                index0 = 0
            }
            var index = index0
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                // Checks next against size, so with a size of one the string is returned right
                // after the first byte and nameBytes is never indexed.
                if (next == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte subtracts the table entry, sign-extended as a Byte, so an entry
                // of -3 adds 3 to the running value.
                val b = bytes!![position]
                position++
                index = next
                value = -b + value
            }
        }
    }
}
