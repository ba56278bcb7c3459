/*
 * Counts on the main thread. After start, a posted runnable adds baseValue to count every
 * intervalMs milliseconds, passes the new count to the tick and step callbacks, and reposts itself
 * while running stays true. setValues and the callback setters return the Counter, so they can be
 * chained before start. reset clears running and removes pending posts, which ends the loop. stop
 * adjusts count by the whole seconds elapsed since resume recorded startTime.
 */
package co.calvotro.clover.Utilities

import android.os.Handler
import android.os.Looper

import co.calvotro.clover.Interfaces.BaseParamCallback

class Counter
{
    // Bound to the main looper, so the runnable and both callbacks run on the UI thread whichever
    // thread calls start.
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val runnable: Runnable
    private var count: Long = 0
    private var baseValue: Long = 0 // pos: count up. neg: count down
    private var startTime: Long = 0
    private var running: Boolean = false
    private var intervalMs: Long = 1000
    private var tickCallback: BaseParamCallback<Long>? = null
    private var stepCallback: BaseParamCallback<Long>? = null
    @JvmField var stopped: Boolean = false

    constructor()
    {
        runnable = object: Runnable
        {
            override fun run()
            {
                // Ends the self-reposting loop once running is false, even for a run that was
                // already queued.
                if(!running) return

                // With count 10 and baseValue -1, successive ticks report 9, 8 and 7.
                count += baseValue
                tickCallback?.onTick(count)
                stepCallback?.onTick(count)
                handler.postDelayed(this, intervalMs)
            }

        }
    }

    fun setValues(count: Long, baseValue: Long): Counter
    {
        this.count = count
        this.baseValue = baseValue
        return this
    }

    fun setTickCallback(tickCallback: BaseParamCallback<Long>?): Counter
    {
        this.tickCallback = tickCallback
        return this
    }

    fun setStepCallback(stepCallback: BaseParamCallback<Long>?): Counter
    {
        this.stepCallback = stepCallback
        return this
    }

    fun getCount(): Long
    {
        return count
    }

    fun isRunning(): Boolean
    {
        return running
    }

    fun start(delay: Long = 0)
    {
        // A second start while running returns early, so start never posts the runnable twice.
        if(running) return
        else
        {
            running = true
            stopped = true

            if(delay < 1)
            {
                handler.post(runnable)
            }
            else
            {
                handler.postDelayed(runnable, delay)
            }
        }
    }

    fun stop(delay: Long = 0)
    {
        if(stopped) return
        else
        {
            stopped = true
            // Only the sign of baseValue is used here. With baseValue 5, three elapsed seconds add
            // 3, not 15.
            var diff = (System.currentTimeMillis() - startTime) / 1000
            if(diff < 1) diff = 0
            if(baseValue > 0) count += diff
            else if(baseValue < 0) count -= diff

            if(delay < 1)
            {
                handler.post(runnable)
            }
            else
            {
                handler.postDelayed(runnable, delay)
            }
        }
    }

    fun resume()
    {
        stopped = false
        startTime = System.currentTimeMillis()
        // Drops any pending runs and marks the beginning of the span that stop later measures.
        handler.removeCallbacks(runnable)
    }

    fun reset()
    {
        running = false
        stopped = false
        startTime = 0
        // Returns the counter to not running so start can post again. count and baseValue keep
        // their values.
        handler.removeCallbacks(runnable)
    }
}
