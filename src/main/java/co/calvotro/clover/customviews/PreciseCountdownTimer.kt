/*
 * Runs a countdown on a daemon java.util.Timer. start stores the total time, tick period and
 * callbacks, cancels any earlier tick task and schedules a fresh one at a fixed rate. Each run of
 * that task measures elapsed time from its first scheduled execution time rather than counting
 * runs, and reports the remaining milliseconds to onTick until they reach zero, when it cancels
 * itself and calls onFinish. reset clears state and cancels the task while keeping the timer
 * thread, whereas stopAndPurge ends the timer for good. The companion builds the timer thread's
 * name by decoding characters through static methods looked up by reflection and cached in
 * ReflectionCache.
 */
package co.calvotro.clover.customviews

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import unnamed.CipherState
import unnamed.ReflectionCache
import java.lang.reflect.Method
import java.util.Timer
import java.util.TimerTask

/**
 * Passing true makes the timer thread a daemon, so it does not keep the process alive;
 * threadName() is evaluated once, before any of the fields below are initialised.
 */
class PreciseCountdownTimer : Timer(threadName(), true) {
    private var onTick: ((Long) -> Unit)? = null
    private var tickMillis: Long = 0L
    private var totalMillis: Long = 0L
    private var remainingMillis: Long = 0L
    private var started = false
    private var paused = false
    private var onFinish: (() -> Unit)? = null
    private var finished = false
    /**
     * A negative value means no baseline yet: the next task run takes its own
     * scheduledExecutionTime as time zero.
     */
    private var nextTickTime: Long = -1L
    /**
     * Delay before the first run; reset writes the same 1000 back and nothing else in the class
     * changes it.
     */
    private var intervalMillis : Long = 1000L
    /**
     * Built with totalMillis still 0 and never scheduled, so cancelTickTask and reset always have
     * a task to cancel before start has run.
     */
    private var tickTask : TimerTask = createTickTask(totalMillis)

    /**
     * millis is captured when the task is built, so changing totalMillis later does not affect a
     * task that is already scheduled.
     */
    private fun createTickTask(millis: Long): TimerTask{
        val tickTask = object : TimerTask() {
            override fun run() {
                // First run after scheduling, or the first run after paused was set: re-base the
                // clock and report the full duration.
                if (nextTickTime < 0 || paused) {
                    nextTickTime = scheduledExecutionTime()
                    remainingMillis = millis
                    paused = false
                } else {
                    // Elapsed time comes from scheduled times, not wall-clock reads; with millis
                    // 5000 and a baseline of 1000, a run scheduled at 4000 reports 5000 - 3000 =
                    // 2000.
                    remainingMillis = millis - (scheduledExecutionTime() - nextTickTime)
                    if (remainingMillis <= 0) {
                        // This is TimerTask.cancel, so only this task stops and the timer stays
                        // usable. onTick is not called on the final run, only onFinish.
                        cancel()
                        finished = true
                        nextTickTime = -1
                        onFinish?.invoke()
                        return
                    }
                }
                onTick?.invoke(remainingMillis)
            }
        }
        return tickTask

    }


    // Public methods:
    fun start(totalTime: Long, tickInterval: Long, tickCallback: (Long) -> Unit, finishCallback: () -> Unit) {
        // totalTime is read only by createTickTask in scheduleTicks, so it applies to the task
        // created by this call.
        this.totalMillis = totalTime
        this.tickMillis = tickInterval
        this.finished = false
        this.nextTickTime = -1

        this.onTick = tickCallback
        this.onFinish = finishCallback
        // Cancelling the previous task first prevents two tasks from driving the same callbacks at
        // once.
        cancelTickTask()
        scheduleTicks()
    }

    /**
     * Always builds a new TimerTask, because a java.util.Timer refuses to schedule a task that was
     * already scheduled or cancelled.
     */
    fun scheduleTicks(){
        try {
            started = true
            tickTask = createTickTask(totalMillis)
            // The first run comes after intervalMillis, then every tickMillis. A tickMillis of
            // zero or less, or a cancelled timer, makes this throw; the exception is printed and
            // nothing is scheduled.
            this.scheduleAtFixedRate(tickTask, intervalMillis, tickMillis)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * The timer itself is left running, so start can schedule a new task afterwards.
     */
    fun cancelTickTask(){
        this.finished = true
        tickTask.cancel()
    }

    /**
     * After this the timer cannot schedule again: a later start reaches scheduleAtFixedRate, whose
     * IllegalStateException is caught and printed in scheduleTicks.
     */
    fun stopAndPurge() {
        this.cancel()
        // purge drops cancelled tasks from the timer's queue so they no longer hold references to
        // the callbacks.
        this.purge()
    }

    fun reset(){
        this.nextTickTime = -1
        this.remainingMillis= 0
        this.paused = false
        this.finished = false
        this.started = false
        this.totalMillis=  0
        this.intervalMillis  = 1000L
        this.tickMillis= 0
        this.onTick= null
        this.onFinish = null
        // Cancelling the task stops ticks already queued; the callbacks are nulled above, so a run
        // racing with reset calls nothing through onTick?.invoke.
        this.tickTask.cancel()
    }

    /**
     * Swallows any exception from Timer.cancel so stopAndPurge always goes on to purge.
     */
    override fun cancel() {
        try {
            super.cancel()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
    companion object {
        @JvmField
        val DECODE_TABLE: ByteArray = byteArrayOf()
        const val DECODE_SEED = 224

        private const val NAME_KEY = '\uaa83'
        private var alphabet = CharArray(0)

        private fun threadName(): String {
            // Color.green(0) and View.getDefaultSize(0, 0) both return 0, so length is 21 and
            // offset is 123.
            val length = 21 - Color.green(0)
            val offset = (123 - View.getDefaultSize(0, 0)).toByte()
            val input = CharArray(0)
            val result = arrayOfNulls<Any>(1)
            decode(length, offset, input, result)
            // Interning returns the canonical String instance for the decoded name, which becomes
            // the timer thread's name.
            return (result[0] as String).intern()
        }

        // Decodes the encoded characters in pairs through the looked-up table.
        private fun decode(length: Int, offset: Byte, input: CharArray, result: Array<Any?>) {
            val state = CipherState()
            // Each alphabet character is passed through a static one-int method loaded by
            // reflection. The Method is stored in methodCache under a fixed key, so later calls
            // skip the class and name lookup.
            var table = alphabet
            val mapped = CharArray(table.size)
            for (position in table.indices) {
                val c = table[position]
                val charValue = try {
                    val args = arrayOf<Any?>(c.code)
                    var method = ReflectionCache.methodCache.get(1380883970)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L) + 1260,
                            (8617 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            1 - TextUtils.indexOf("", "", 0, 0),
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 8, 0, nameHolder)
                        method = cls.getMethod(nameHolder[0] as String, Int::class.java)
                        ReflectionCache.methodCache.put(1380883970, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's own exception in InvocationTargetException;
                    // rethrowing the cause lets the original exception propagate.
                    throw e.cause ?: e
                }
                mapped[position] = charValue
            }
            table = mapped

            // The same cached method turns NAME_KEY into charValue, whose code is used below as
            // the row width of table.
            val charValue = try {
                val args = arrayOf<Any?>(NAME_KEY.code)
                var method = ReflectionCache.methodCache.get(1380883970)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val cls = ReflectionCache.loadClass(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1260,
                        (Gravity.getAbsoluteGravity(0, 0) + 8618).toChar(),
                        1 - TextUtils.indexOf("", "", 0),
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 8, 0, nameHolder)
                    method = cls.getMethod(nameHolder[0] as String, Int::class.java)
                    ReflectionCache.methodCache.put(1380883970, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val charArray = CharArray(length)
            val limit: Int
            // With an odd length, the last character has no partner and is only shifted down by
            // offset; pairs cover indices 0 until limit.
            if (length % 2 != 0) {
                limit = length - 1
                charArray[limit] = (input[limit].code - offset).toChar()
            } else {
                limit = length
            }
            if (limit > 1) {
                state.index = 0
                while (state.index < limit) {
                    state.first = input[state.index]
                    state.symbol = input[state.index + 1]
                    // A pair of equal characters bypasses the table: each is shifted down by
                    // offset on its own.
                    if (state.first == state.symbol) {
                        charArray[state.index] = (state.first.code - offset).toChar()
                        charArray[state.index + 1] = (state.symbol.code - offset).toChar()
                    } else {
                        // A reflected helper fills row, col, shift and dimension in state for the
                        // current pair; its return value is compared with state.col to choose one
                        // of three index rules.
                        val pairIndex = try {
                            val args = arrayOf<Any?>(
                                state,
                                state,
                                charValue.code,
                                state,
                                state,
                                charValue.code,
                                state,
                                state,
                                charValue.code,
                                state,
                                state,
                                charValue.code,
                                state,
                            )
                            var method = ReflectionCache.methodCache.get(1756549893)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    ExpandableListView.getPackedPositionType(0L) + 1543,
                                    (View.combineMeasuredStates(0, 0) + 49388).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 40,
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, nameHolder)
                                method = cls.getMethod(
                                    nameHolder[0] as String,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                )
                                ReflectionCache.methodCache.put(1756549893, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (pairIndex == state.col) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state,
                                    state,
                                    charValue.code,
                                    charValue.code,
                                    state,
                                    state,
                                    charValue.code,
                                    charValue.code,
                                    state,
                                    charValue.code,
                                    state,
                                )
                                var method = ReflectionCache.methodCache.get(1281391569)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val cls = ReflectionCache.loadClass(
                                        TextUtils.getOffsetAfter("", 0) + 1543,
                                        (49388 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                        (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 39,
                                    ) as Class<*>
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeMethodName(0, 1, 0, nameHolder)
                                    method = cls.getMethod(
                                        nameHolder[0] as String,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                        Int::class.java,
                                        Any::class.java,
                                    )
                                    ReflectionCache.methodCache.put(1281391569, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Positions in table are row * width + column, where width is
                            // charValue.code.
                            val secondIndex = state.dimension * charValue.code + state.col
                            charArray[state.index] = table[firstIndex]
                            charArray[state.index + 1] = table[secondIndex]
                        } else if (
                            state.row == state.dimension
                        ) {
                            // Adding width - 1 before the modulo steps a column back by one with
                            // wraparound and no negative result; with width 5, column 0 becomes 4
                            // and column 3 becomes 2.
                            state.shift = (state.shift + charValue.code - 1) % charValue.code
                            state.col = (state.col + charValue.code - 1) % charValue.code
                            val firstIndex = state.row * charValue.code + state.shift
                            val secondIndex = state.dimension * charValue.code + state.col
                            charArray[state.index] = table[firstIndex]
                            charArray[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise each output character takes its own row with the other
                            // character's column.
                            val firstIndex = state.row * charValue.code + state.col
                            val secondIndex = state.dimension * charValue.code + state.shift
                            charArray[state.index] = table[firstIndex]
                            charArray[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every character, including the unpaired last one, is XORed with 0x359a as the final
            // step.
            for (index in 0 until length) {
                charArray[index] = (charArray[index].code xor 0x359a).toChar()
            }
            result[0] = String(charArray)
        }

        /**
         * Builds a string of 1 - count * 4 ISO-8859-1 bytes. The first byte is 73 - start, and
         * each later byte adds the next DECODE_TABLE entry to the running value. Every call in
         * this class passes count 0, so length is 1, and the loop writes one byte and returns
         * before reading the table.
         */
        private fun decodeMethodName(count: Int, start: Int, position: Byte, result: Array<Any?>) {
            val length = 1 - count * 4
            val table = DECODE_TABLE
            // tablePosition is incremented before each byte is written, so the first table read
            // would be at index 4 - position * 2.
            var tablePosition = 3 - position * 2
            var value = 73 - start
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                tablePosition++
                bytes[index] = value.toByte()
                // The length check comes before the table read, so the table is read once per byte
                // after the first, never after the last.
                if (++index == length) {
                    result[0] = String(
                        bytes,
                        Charsets.ISO_8859_1,
                    )
                    return
                }
                value += table[tablePosition]
            }
        }
    }
}
