/*
 * Shows one half of a map of security questions as a tappable list, then reports the chosen
 * question's id and text through a callback and closes itself. newInstance stores the map and a
 * mode in the fragment arguments and keeps the callback on the instance. onViewCreated reads both
 * back, picks the first five or the remaining questions, and hands that list to the inner adapter,
 * whose rows map the tapped text back to an id. The companion's decoders build the argument keys,
 * titles and row view settings at run time, each resolving helper methods through invokeCached and
 * writing its string into slot 0 of a one-slot output array. The decoders share one static method
 * cache, so calls with the same id reuse whichever Method was looked up first.
 */
package co.calvotro.clover.More.view.Account

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.dpToPx
import co.calvotro.clover.databinding.FragmentSecurityQuestionListBinding

import java.lang.reflect.Method

import kotlin.math.sign

import unnamed.DigraphState
import unnamed.`INotificationSideChannel$_Parcel`
import unnamed.MediaBrowserCompat
import unnamed.ReflectionCache

/**
 * The fragment must be built through newInstance; created any other way it has no arguments, and
 * onViewCreated throws on the question map.
 */
class SecurityQuestionListFragment : BasicFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding may only be read between those
     * two calls, or its !! throws.
     */
    private var _binding: FragmentSecurityQuestionListBinding? = null
    private val binding get() = _binding!!

    /**
     * Question text by question id. It is filled from the arguments in onViewCreated and read
     * again by each row's click listener to turn text back into an id; reading it before
     * onViewCreated throws because it is lateinit.
     */
    private lateinit var questionMap: HashMap<Int, String>
    /**
     * Kept only on this instance, not in the arguments, so a fragment the system recreates from
     * saved state has no callback and a tap just closes the list.
     */
    private var onItemSelected: ((questionId: Int, question: String) -> Unit)? = null
    /**
     * 1 selects the first five questions and any other value selects the rest. It is replaced from
     * the arguments in onViewCreated.
     */
    private var mode: Int = 1

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSecurityQuestionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Bundle key is decoded first and must equal the one newInstance wrote. The !! throws
        // when the fragment has no arguments or the key is absent, and the cast throws if the
        // stored value is not a HashMap.
        questionMap = this.arguments?.let { args ->
            val key = arrayOfNulls<Any>(1)
            // The offset argument is computed at run time from a platform call, and the decoded
            // key arrives in slot 0 of the array.
            decodeIndexed(null, null, byteArrayOf(), ViewConfiguration.getZoomControlsTimeout().sign + 126, key)
            args.getSerializable((key[0] as String).intern())
        }!! as HashMap<Int, String>
        // The elvis default of 1 applies only when arguments are null. A Bundle without the key
        // gives getInt's own default of 0, which selects the second half of the list.
        mode = this.arguments?.let { args ->
            val key = arrayOfNulls<Any>(1)
            decodeDigraphs(
                (KeyEvent.getMaxKeyCode() shr 16) + 8,
                charArrayOf(),
                (122 - View.resolveSizeAndState(0, 0, 0)).toByte(),
                key
            )
            args.getInt((key[0] as String).intern())
        } ?: 1

        // Both halves are cut from the map's iteration order, so that order decides which five
        // questions come first. Example: for an 8-question map, mode 1 shows entries 1 to 5 and
        // any other mode shows entries 6 to 8; a map of 5 or fewer leaves the second list empty.
        val questionList = if (mode == 1) {
            val title = arrayOfNulls<Any>(1)
            // decodeDigraphs takes the decoded length first, then the character pairs and the
            // shift used for unpaired characters.
            decodeDigraphs(
                View.resolveSize(0, 0) + 19,
                charArrayOf(),
                (112 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toByte(),
                title
            )
            binding.titleView.text = (title[0] as String).intern()
            val allQuestionTextList = questionMap.map { it.value }
            allQuestionTextList.take(5).toList()
        } else {
            val title = arrayOfNulls<Any>(1)
            decodeDigraphs(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19,
                charArrayOf(),
                (TextUtils.getOffsetBefore("", 0) + 118).toByte(),
                title
            )
            binding.titleView.text = (title[0] as String).intern()
            val allQuestionTextList = questionMap.map { it.value }
            allQuestionTextList.drop(5).toList()
        }
        binding.questionList.layoutManager = LinearLayoutManager(mContext)
        // The adapter holds this list from here on, so later changes to questionMap do not change
        // the rows shown, though click lookups still read the current map.
        binding.questionList.adapter = SecurityQuestionListAdapter(questionList)

        // Runs on every view creation. Each new view gets its own listener and decoration, so
        // nothing is added twice to one list.
        setupListeners()
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener { goBack(this@SecurityQuestionListFragment) }
        // The decoration paints in onDraw, beneath the row views, and reserves no item offsets.
        // Each line therefore sits on a row's bottom edge without changing the row's height.
        binding.questionList.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                // Built once per decoration rather than per frame, so onDraw allocates nothing.
                // The colour is read from mContext when the decoration is created.
                private val paint = Paint().apply {
                    this.color = ContextCompat.getColor(this@SecurityQuestionListFragment.mContext, R.color.grey3)
                    this.strokeWidth = dpToPx(1.0f)
                }

                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDraw(c, parent, state)
                    // save and restore bracket the drawing so any canvas state change stays local
                    // to this decoration.
                    c.save()
                    val childCount = parent.childCount
                    // Stops one short of the last visible child. With 5 rows on screen, 4 lines
                    // are drawn and none trails the bottom row; with zero or one child the range
                    // is empty. childCount counts visible children, not adapter items.
                    for (i in 0 until childCount - 1) {
                        val child = parent.getChildAt(i)
                        val posY = child.bottom.toFloat()
                        // Each line starts 20dp from the left edge and runs to the full list width
                        // along the child's bottom edge, leaving an indent on the start side only.
                        c.drawLine(
                            dpToPx(20.0f),
                            posY,
                            parent.width.toFloat(),
                            posY,
                            paint
                        )
                    }
                    c.restore()
                }
            }
        )
    }

    /**
     * Calls activity onBackPressed function
     * @param fragment The fragment calling this function
     */
    private fun goBack(fragment: SecurityQuestionListFragment) {
        fragment.requireActivity().onBackPressed()
    }

    /**
     * Dropping the binding keeps the destroyed view hierarchy from being held by the fragment. The
     * callback is cleared as well, so if this instance gets a new view later, taps only close the
     * list.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onItemSelected = null
        _binding = null
    }

    /**
     * An inner class, so rows can reach questionMap, onItemSelected and the fragment's activity.
     */
    inner class SecurityQuestionListAdapter(val items: List<String>) :
        RecyclerView.Adapter<SecurityQuestionListAdapter.QuestionViewHolder>() {

        /**
         * Only the text changes on rebind. Click handling is attached once per holder and reads
         * adapterPosition at tap time, so a recycled holder reports its current row.
         */
        override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
            holder.textView.text = items[position]
        }


        inner class QuestionViewHolder(@JvmField val view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Evaluated once when the holder is built, before the view has a parent, when rootView
             * is the view itself. onCreateViewHolder makes that view a TextView.
             */
            val textView: TextView = view.rootView as TextView

            // Attach a click listener to the entire row view
            init {
                // One listener per holder, reused for every position the holder is bound to.
                view.setOnClickListener {
                    // NO_POSITION means the holder's row was removed or is not laid out yet; going
                    // on would index items with -1.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The id is found by comparing text. Two ids with identical question text
                    // resolve to whichever comes first in the map's iteration order. Example: for
                    // map {3=A, 7=B}, a tap on B yields key 7.
                    val filteredMap = questionMap.filterValues { it == items[adapterPosition] }
                    val selectedQuestionId = filteredMap.keys.firstOrNull()
                    // When no key matches, the tap is ignored and the list stays open.
                    if (selectedQuestionId != null) {
                        // The callback runs before the back navigation, so the caller receives the
                        // choice while this fragment is still attached.
                        onItemSelected?.invoke(selectedQuestionId, items[adapterPosition])
                        this@SecurityQuestionListFragment.requireActivity().onBackPressed()
                    }

                }
            }
        }

        /**
         * Builds each row view in code rather than from a layout file. The view class name and
         * prefix are decoded, the inflater instantiates the class with no attributes, and the
         * result is cast to TextView, so the decoded name must denote TextView or a subclass.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
            // Create a new view
            val inflater = LayoutInflater.from(parent.context)
            val viewName = arrayOfNulls<Any>(1)
            decodeItemString(byteArrayOf(), true, intArrayOf(), viewName)
            val name = (viewName[0] as String).intern()
            val viewPrefix = arrayOfNulls<Any>(1)
            decodeItemString(byteArrayOf(), true, intArrayOf(), viewPrefix)
            // createView with a null AttributeSet builds the view with default attributes only;
            // the !! throws if no view comes back.
            val view = inflater.createView(name, (viewPrefix[0] as String).intern(), null)!!
            val textView = view as TextView
            // Match-parent width makes each row, and so its tap target, span the whole list.
            // Height wraps the text plus padding.
            textView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The 20dp horizontal padding matches the divider's 20dp start, so the text and the
            // line under it align on the left.
            view.setPadding(
                20.dpToPx(), 14.dpToPx(), 20.dpToPx(), 14.dpToPx()
            )
            val typefaceName = arrayOfNulls<Any>(1)
            decodeItemString(byteArrayOf(), false, intArrayOf(), typefaceName)
            // Typeface.create looks the family up by the decoded name and applies the normal
            // style.
            textView.typeface = Typeface.create((typefaceName[0] as String).intern(), Typeface.NORMAL)
            // setTextSize with a plain float takes scaled pixels, so 18 follows the user's font
            // scale.
            textView.textSize = 18.0f
            // Return a new holder instance
            return QuestionViewHolder(view)
        }

        /**
         * Equals the size of the half chosen in onViewCreated, at most 5 in mode 1.
         */
        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Holds the factory and the string decoders. The fields below are the tables those decoders
     * read, and every table value passes through invokeCached helpers before use.
     */
    companion object {
        private val useByteIndices = true
        private val useCharIndices = true
        private val indexedAlphabet = charArrayOf()
        /**
         * Not used directly. decodeIndexed passes it through a cached helper and subtracts the
         * returned Int as its shift.
         */
        private val indexedShift = 434479609
        /**
         * Its char code goes through the same helper as the digraph alphabet, and the returned
         * char's code becomes the grid's side length.
         */
        private val digraphGridSize = '\uaa82'
        private val digraphAlphabet = charArrayOf()
        /**
         * Step table for decodeMethodName, read only when a requested name is longer than one
         * byte.
         */
        private val methodNameData = byteArrayOf()

        private val keyNameData = byteArrayOf()
        /**
         * decodeKey shifts this right by 2, giving 3, which serves as the start value of one
         * helper name.
         */
        private val keyNameSeed = 14
        private val keyAlphabet = charArrayOf()

        /**
         * Step table for itemMethodName. Its size also sets the start and position of the name
         * used for the position-advancing helper.
         */
        private val itemNameData = byteArrayOf()
        private val itemAlphabet = charArrayOf()

        /**
         * Creates a new instance of the SecurityQuestionListFragment
         * @param questionMap Security questions by id for the list to display
         * @param mode 1 shows the first five questions, any other value the remaining ones
         * @param onItemSelectedCallback Function called when a question is selected
         */
        fun newInstance(
            questionMap: HashMap<Int, String>,
            mode: Int,
            onItemSelectedCallback: ((questionId: Int, question: String) -> Unit)?
        ): SecurityQuestionListFragment {
            // Both keys are decoded at call time and must equal the strings onViewCreated decodes
            // for its reads. Otherwise the reads miss the entries, and the question map's !! there
            // throws.
            val args = Bundle().apply {
                val questionsKey = arrayOfNulls<Any>(1)
                decodeKey(byteArrayOf(0, 1, 1, 1), false, intArrayOf(), questionsKey)
                putSerializable((questionsKey[0] as String).intern(), questionMap)
                val modeKey = arrayOfNulls<Any>(1)
                decodeKey(byteArrayOf(), false, intArrayOf(), modeKey)
                putInt((modeKey[0] as String).intern(), mode)
            }
            return SecurityQuestionListFragment().apply {
                this.arguments = args
                // A function cannot be stored in this Bundle, so the callback is set as a field on
                // the new instance.
                this.onItemSelected = onItemSelectedCallback
            }
        }

        /** Invokes a cached static method, looking it up on first use; failures rethrow their cause. */
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            // Any Throwable from either the lookup or the invocation lands in the catch, so lookup
            // failures are unwrapped the same way.
            try {
                // Ids are shared across decoders. decodeKey and decodeItemString use the same ids,
                // so the Method found by whichever runs first serves both, and later lookup
                // lambdas are skipped.
                var method = ReflectionCache.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methodCache.put(key, method)
                }
                // A null receiver calls each cached method as a static method. args are spread as
                // its parameters, so their count and types must match the signature the lookup
                // chose.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the target's own
                // exception. A Throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /** Decodes a string from reversed indices into the mapped alphabet. */
        private fun decodeIndexed(
            intIndices: IntArray?,
            charIndices: CharArray?,
            byteIndices: ByteArray?,
            offset: Int,
            out: Array<Any?>
        ) {
            // The cursor's fields hold the loop length and index. In the char and byte paths, the
            // helper called each round is what moves the index, so it must advance it or the loop
            // does not end.
            val cursor = `INotificationSideChannel$_Parcel`()
            var alphabet = indexedAlphabet
            // Each alphabet character is mapped through a cached static helper that takes its
            // code. The table used for decoding is therefore the helper's output, not
            // indexedAlphabet as stored.
            val mappedAlphabet = CharArray(alphabet.size)
            for (index in alphabet.indices) {
                mappedAlphabet[index] = invokeCached(-1773083432, arrayOf<Any?>(alphabet[index].code)) {
                    val cls = ReflectionCache.resolveClass(
                        ImageFormat.getBitsPerPixel(0) + 1996,
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        28 - (ViewConfiguration.getTouchSlop() shr 8)
                    ) as Class<*>
                    cls.getMethod("", Int::class.javaPrimitiveType)
                } as Char
            }
            alphabet = mappedAlphabet
            // The shift is not the constant itself but what the helper returns for indexedShift.
            val shift = invokeCached(-1180936822, arrayOf<Any?>(indexedShift)) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val cls = ReflectionCache.resolveClass(
                    ViewConfiguration.getZoomControlsTimeout().sign + 883,
                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                    42 - View.MeasureSpec.getMode(0)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0x30, 0, name)
                cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            } as Int
            // useByteIndices selects the byte path. Otherwise useCharIndices selects the char
            // path, and the Int path runs only when both are false. Only the chosen array is read,
            // and its !! throws if that array is null.
            if (!useByteIndices) {
                if (useCharIndices) {
                    cursor.asBinder = charIndices!!.size
                    val decoded = CharArray(cursor.asBinder)
                    cursor.a = 0
                    while (cursor.a < cursor.asBinder) {
                        // Indices are read from the end, so output slot 0 comes from the last
                        // index. The char path subtracts offset from the index, while the byte
                        // path adds it.
                        decoded[cursor.a] =
                            (alphabet[charIndices[cursor.asBinder - 1 - cursor.a].code - offset].code - shift).toChar()
                        // The invoked method advances the cursor
                        invokeCached(1090187998, arrayOf<Any?>(cursor, cursor)) {
                            val cls = ReflectionCache.resolveClass(
                                View.combineMeasuredStates(0, 0) + 1582,
                                (13367 - TextUtils.indexOf("", "", 0)).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 1
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0x31, 0, name)
                            cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                cursor.asBinder = intIndices!!.size
                val decoded = CharArray(cursor.asBinder)
                cursor.a = 0
                while (cursor.a < cursor.asBinder) {
                    // Example: with indices [4, 9], offset 2 and shift 1, slot 0 reads alphabet
                    // entry 9-2=7 and slot 1 reads entry 4-2=2, each output code being that
                    // entry's code minus 1. This path advances the index itself.
                    decoded[cursor.a] = (alphabet[intIndices[cursor.asBinder - 1 - cursor.a] - offset].code - shift).toChar()
                    cursor.a++
                }
                out[0] = String(decoded)
                return
            }
            cursor.asBinder = byteIndices!!.size
            val decoded = CharArray(cursor.asBinder)
            cursor.a = 0
            while (cursor.a < cursor.asBinder) {
                // Bytes are signed, so a byte plus the offset must still land inside the alphabet.
                // Example: byte 3 with offset 2 reads slot 5; if that slot's code is 100 and the
                // shift is 3, the output char's code is 97.
                decoded[cursor.a] = (alphabet[byteIndices[cursor.asBinder - 1 - cursor.a] + offset].code - shift).toChar()
                // The invoked method advances the cursor
                invokeCached(1090187998, arrayOf<Any?>(cursor, cursor)) {
                    val cls = ReflectionCache.resolveClass(
                        Color.blue(0) + 1582,
                        (13366 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                        ViewConfiguration.getZoomControlsTimeout().sign
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0x31, 0, name)
                    cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                }
            }
            out[0] = String(decoded)
        }

        /** Decodes a string from character pairs looked up in a square grid of the mapped alphabet. */
        private fun decodeDigraphs(length: Int, pairs: CharArray, shift: Byte, out: Array<Any?>) {
            // The state carries the pair index and both characters between this loop and the
            // cached helpers. Its row and column fields are only assigned here in the same-row
            // branch, so elsewhere they hold whatever the calls that received the state left in
            // them.
            val state = DigraphState()
            var alphabet = digraphAlphabet
            val mappedAlphabet = CharArray(alphabet.size)
            for (index in alphabet.indices) {
                // The same cache id serves every alphabet char and the grid size below, so the
                // lookup lambda runs at most once across both.
                mappedAlphabet[index] = invokeCached(1380883970, arrayOf<Any?>(alphabet[index].code)) {
                    val cls = ReflectionCache.resolveClass(
                        TextUtils.lastIndexOf("", '0') + 1261,
                        ((ViewConfiguration.getTouchSlop() shr 8) + 8618).toChar(),
                        1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, name)
                    cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                } as Char
            }
            alphabet = mappedAlphabet
            val gridSize = invokeCached(1380883970, arrayOf<Any?>(digraphGridSize.code)) {
                val cls = ReflectionCache.resolveClass(
                    Color.red(0) + 1260,
                    ((KeyEvent.getMaxKeyCode() shr 16) + 8618).toChar(),
                    1 - (ViewConfiguration.getScrollBarSize() shr 8)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, 0, name)
                cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            } as Char
            // Side length of the grid. alphabet is read as a size-by-size table where row r,
            // column c is slot r * size + c. Example: size 5, row 2, column 3 gives slot 13.
            val size = gridSize.code
            val decoded = CharArray(length)
            val pairLength: Int
            // An odd length leaves a final unpaired character that is only shifted. Example:
            // length 7 decodes pairs 0-1, 2-3 and 4-5, then shifts char 6.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (pairs[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // pairs must hold at least pairLength characters. Each round reads index and index +
            // 1, and pairLength is even, so the second read stays in range.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = pairs[state.index]
                    state.second = pairs[state.index + 1]
                    // Two identical characters skip the grid and are only shifted.
                    if (state.first != state.second) {
                        val computedColumn = invokeCached(
                            1756549893,
                            arrayOf<Any?>(state, state, size, state, state, size, state, state, size, state, state, size, state)
                        ) {
                            val complexValue = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.resolveClass(
                                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 1543,
                                (49388 - View.MeasureSpec.getMode(0)).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 39
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 8, 0, name)
                            cls.getMethod(
                                name[0] as String,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                        } as Int
                        // When the helper's column equals the second column, the first slot comes
                        // from another helper, and the second slot from the second character's own
                        // row and column.
                        if (computedColumn == state.secondColumn) {
                            val firstIndex = invokeCached(
                                1281391569,
                                arrayOf<Any?>(state, state, size, size, state, state, size, size, state, size, state)
                            ) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val cls = ReflectionCache.resolveClass(
                                    1544 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    (KeyEvent.getDeadChar(0, 0) + 49388).toChar(),
                                    KeyEvent.normalizeMetaState(0) + 39
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 7, 0, name)
                                cls.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                            } as Int
                            val secondIndex = state.secondRow * size + state.secondColumn
                            decoded[state.index] = alphabet[firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns step one to the left, wrapping around.
                            // Example with size 5: column 0 becomes 4 and column 3 becomes 2.
                            // Adding size - 1 instead of subtracting 1 keeps the remainder
                            // non-negative.
                            state.firstColumn = (state.firstColumn + size - 1) % size
                            state.secondColumn = (state.secondColumn + size - 1) % size
                            val firstIndex = state.firstRow * size + state.firstColumn
                            val secondIndex = state.secondRow * size + state.secondColumn
                            decoded[state.index] = alphabet[firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // Different rows and columns: each character keeps its row and takes
                            // the other's column, which are the opposite corners of their
                            // rectangle. Example with size 5: (1,0) and (3,4) give slots 1*5+4=9
                            // and 3*5+0=15.
                            val firstIndex = state.firstRow * size + state.secondColumn
                            val secondIndex = state.secondRow * size + state.firstColumn
                            decoded[state.index] = alphabet[firstIndex]
                            decoded[state.index + 1] = alphabet[secondIndex]
                        }
                    } else {
                        // shift is a Byte widened to Int before the subtraction, so a negative
                        // shift adds to the code.
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    }
                    state.index += 2
                }
            }
            // Applied last, to every output character, including shifted and unpaired ones. XOR
            // with the same value undoes itself. Example: code 0x359b becomes 1.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        /** Builds a method name from the running sum of the name data. */
        private fun decodeMethodName(length: Short, start: Byte, position: Int, out: Array<Any?>) {
            // Produces length * 2 + 1 bytes. Every call in this file passes length 0, so each name
            // is the single byte start + 65 and the data is never read. Example: start 1 gives
            // byte 66.
            val size = length * 2 + 1
            val data = methodNameData
            var value = start + 65
            var index = 3 - position * 4
            val bytes = ByteArray(size)
            val last = size - 1
            var current = 0
            while (true) {
                // Example: with length 1, position 0 and start 0, the bytes are 65, then 65 -
                // data[4], then that minus data[5]. The index is bumped before each subtraction.
                bytes[current] = value.toByte()
                index++
                if (current == last) {
                    // The String(bytes, hibyte) constructor puts hibyte 0 in each char's high
                    // byte, so every byte becomes the char with the same unsigned value.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                current++
                value -= data[index]
            }
        }

        /** Decodes an argument key from a slice of the mapped alphabet. */
        private fun decodeKey(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // params holds start, length, shift and rotation in that order, so it needs at least
            // four entries.
            val state = MediaBrowserCompat()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var alphabet = keyAlphabet
            val mappedAlphabet = CharArray(alphabet.size)
            for (index in alphabet.indices) {
                // Same cache id as the alphabet step in decodeItemString, so both decoders share
                // one Method.
                mappedAlphabet[index] = invokeCached(135092870, arrayOf<Any?>(alphabet[index].code)) {
                    val cls = ReflectionCache.resolveClass(
                        195 - (ViewConfiguration.getTouchSlop() shr 8),
                        (14457 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        45 - (android.os.Process.myTid() shr 22)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    keyMethodName(0, 0, 0, name)
                    cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                } as Char
            }
            alphabet = mappedAlphabet
            var chars = CharArray(length)
            // Copies length characters from start. start + length must not exceed the alphabet
            // size, or arraycopy throws.
            System.arraycopy(alphabet, start, chars, 0, length)
            // A flag of 1 selects one two-argument helper and any other flag the other. Both
            // receive the current char and the previous output char, so each result depends on the
            // one before it, starting from char 0.
            if (flags != null) {
                val result = CharArray(length)
                state.a = 0
                var previous = '\u0000'
                while (state.a < length) {
                    val position = state.a
                    if (flags[state.a].toInt() == 1) {
                        result[position] = invokeCached(1421996385, arrayOf<Any?>(chars[position].code, previous.code)) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = ReflectionCache.resolveClass(
                                1543 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                1 - TextUtils.indexOf("", "", 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            keyMethodName(1, 0, 0, name)
                            cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        result[position] = invokeCached(244049620, arrayOf<Any?>(chars[position].code, previous.code)) {
                            val cls = ReflectionCache.resolveClass(
                                843 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (32905 - TextUtils.indexOf("", '0', 0)).toChar(),
                                -ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>
                            // keyNameSeed 14 shifted right by 2 gives start 3, and 3 minus 3 gives
                            // 0 for both length and position. The name is therefore one byte of
                            // value 120.
                            val nameStart = (keyNameSeed ushr 2).toByte()
                            val namePosition = (nameStart - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            keyMethodName(nameStart, namePosition.toInt(), namePosition.toInt(), name)
                            cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    }
                    // previous takes the output char, not the input, so the chain follows the
                    // transformed values.
                    previous = result[state.a]
                    // The invoked method advances the position
                    invokeCached(-1200895906, arrayOf<Any?>(state, state)) {
                        val cls = ReflectionCache.resolveClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 761,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            41 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        // Length and position both equal the data size minus 4, so this name is
                        // the only one here that reads keyNameData.
                        val nameStart = keyNameData.size.toByte()
                        val namePosition = (nameStart - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        keyMethodName(nameStart, namePosition.toInt(), namePosition.toInt(), name)
                        cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }
                }
                chars = result
            }
            // Rotates left by rotation. Example: length 5 with rotation 2 turns abcde into cdeab.
            // rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tail = length - rotation
                System.arraycopy(copy, 0, chars, tail, rotation)
                System.arraycopy(copy, rotation, chars, 0, tail)
            }
            // The steps run in a fixed order: flags, rotation, reversal, then shift. Another order
            // yields a different string.
            if (reverse) {
                val reversed = CharArray(length)
                state.a = 0
                while (state.a < length) {
                    reversed[state.a] = chars[length - state.a - 1]
                    state.a++
                }
                chars = reversed
            }
            // A shift of 0 or less skips this step rather than adding.
            if (shift > 0) {
                state.a = 0
                while (state.a < length) {
                    chars[state.a] = (chars[state.a].code - shift).toChar()
                    state.a++
                }
            }
            out[0] = String(chars)
        }

        /** Builds a method name for the key decoder from the running sum of its name data. */
        private fun keyMethodName(start: Byte, length: Int, position: Int, out: Array<Any?>) {
            // Produces length * 4 + 1 bytes, starting at start + 117 and adding data entries from
            // position * 3 + 4 onward. Example: length 1 with position 0 gives five bytes, adding
            // data[4] through data[7] in turn.
            val size = length * 4 + 1
            var value = start + 117
            val data = keyNameData
            var index = position * 3 + 4
            val bytes = ByteArray(size)
            val last = size - 1
            var current = 0
            while (true) {
                bytes[current] = value.toByte()
                if (current == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val step = data[index]
                current++
                index++
                value += step
            }
        }

        /** Decodes a string used by the question list from a slice of the mapped alphabet. */
        private fun decodeItemString(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // Follows the same steps as decodeKey over itemAlphabet and its own name builder. The
            // alphabet, both flag helpers and the position step use decodeKey's cache ids, so
            // those Methods are shared.
            val state = MediaBrowserCompat()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var alphabet = itemAlphabet
            val mappedAlphabet = CharArray(alphabet.size)
            for (index in alphabet.indices) {
                mappedAlphabet[index] = invokeCached(135092870, arrayOf<Any?>(alphabet[index].code)) {
                    val cls = ReflectionCache.resolveClass(
                        195 - Color.red(0),
                        (TextUtils.getTrimmedLength("") + 14457).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 46
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    itemMethodName(0, 0, 0, name)
                    cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                } as Char
            }
            alphabet = mappedAlphabet
            var chars = CharArray(length)
            // start + length must fit within itemAlphabet, or arraycopy throws.
            System.arraycopy(alphabet, start, chars, 0, length)
            if (flags != null) {
                val result = CharArray(length)
                state.a = 0
                var previous = '\u0000'
                while (state.a < length) {
                    val position = state.a
                    // The test is written the other way round from decodeKey, but the mapping
                    // matches: a flag of 1 reaches the 1421996385 helper in both.
                    if (flags[state.a].toInt() != 1) {
                        result[position] = invokeCached(244049620, arrayOf<Any?>(chars[position].code, previous.code)) {
                            val cls = ReflectionCache.resolveClass(
                                ViewConfiguration.getGlobalActionKeyTimeout().sign + 842,
                                (32906 - Color.green(0)).toChar(),
                                1 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            itemMethodName(0, 3, 0, name)
                            cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        result[position] = invokeCached(1421996385, arrayOf<Any?>(chars[position].code, previous.code)) {
                            val cls = ReflectionCache.resolveClass(
                                1542 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                View.resolveSize(0, 0).toChar(),
                                1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            itemMethodName(0, 1, 0, name)
                            cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    }
                    previous = result[state.a]
                    // The invoked method advances the position
                    invokeCached(-1200895906, arrayOf<Any?>(state, state)) {
                        val cls = ReflectionCache.resolveClass(
                            760 - ExpandableListView.getPackedPositionForGroup(0).sign,
                            TextUtils.indexOf("", "").toChar(),
                            42 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // Length is 0, so the name is one byte of the data size plus 117, and the
                        // data itself is not read.
                        itemMethodName(0, itemNameData.size, (itemNameData.size - 4).toByte(), name)
                        cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    }
                }
                chars = result
            }
            // Same left rotation as in decodeKey; for example, length 4 with rotation 1 turns abcd
            // into bcda.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tail = length - rotation
                System.arraycopy(copy, 0, chars, tail, rotation)
                System.arraycopy(copy, rotation, chars, 0, tail)
            }
            // Reversal follows rotation, so rotating then reversing abcd by 1 yields adcb.
            if (reverse) {
                val reversed = CharArray(length)
                state.a = 0
                while (state.a < length) {
                    reversed[state.a] = chars[length - state.a - 1]
                    state.a++
                }
                chars = reversed
            }
            if (shift > 0) {
                state.a = 0
                while (state.a < length) {
                    chars[state.a] = (chars[state.a].code - shift).toChar()
                    state.a++
                }
            }
            out[0] = String(chars)
        }

        /** Builds a method name for the item decoder from the running sum of its name data. */
        private fun itemMethodName(length: Short, start: Int, position: Byte, out: Array<Any?>) {
            // Produces 1 - length * 2 bytes. Every call here passes length 0, so each name is the
            // single byte start + 117, and the loop returns before reading the data. Example:
            // start 3 gives 120.
            var index = 4 - position * 3
            var value = start + 117
            val data = itemNameData
            val size = 1 - length * 2
            val bytes = ByteArray(size)
            var current = 0
            while (true) {
                val next = current + 1
                bytes[current] = value.toByte()
                if (next == size) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += data[index]
                index++
                current = next
            }
        }
    }
}
