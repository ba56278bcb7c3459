/*
 * Shows a three-column grid of Giphy gifs, loading trending gifs first and running a search
 * whenever searchRunnable runs with a non-empty query. The activity's own state is read and
 * written through the static accessors in the companion object, each of which takes the activity
 * explicitly. isSearching and isTrending are set one at a time when a request starts, but
 * setLoading writes both at once. CacheHelper keeps one JSON object in a single file under the app
 * cache directory. The file's name comes from a reflective decoding routine that runs when the
 * helper is built, and that routine mixes static counters into every save and load.
 */
package co.calvotro.clover.NotificationCenter.Messages.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import co.calvotro.clover.C.Keys
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.ModelClasses.Giphy
import co.calvotro.clover.Adapters.GiphyPickerAdapter
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.ActivityGiphyPickerBinding
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Method
import java.nio.charset.Charset
import org.json.JSONObject
import unnamed.IndexHolder
import unnamed.ReflectionRegistry
import unnamed.ResourcesWrapper

/**
 * Activity that builds its grid, search field and listeners in onCreate and starts a trending load
 * right away.
 */
class GiphyPickerActivity : AppCompatActivity() {
    /**
     * Assigned first in onCreate; reading it before then throws
     * UninitializedPropertyAccessException, as with every lateinit here.
     */
    lateinit var binding: ActivityGiphyPickerBinding

    private lateinit var cacheHelper: CacheHelper
    private lateinit var layoutManager: StaggeredGridLayoutManager
    private lateinit var adapter: GiphyPickerAdapter
    lateinit var searchRunnable: Runnable

    /**
     * Empty until onCreate fills it from Keys; other classes read it through getApiKey.
     */
    private var apiKey = ""
    /**
     * Either flag being true makes isLoadingGifs true, so a request of either kind counts as
     * loading.
     */
    private var isSearching = false
    private var isTrending = false

    /**
     * The same instance is passed to GiphyPickerAdapter, and getGiphys returns this instance
     * itself, not a copy.
     */
    var giphys = ArrayList<Giphy>()

    /** The number of results the last search reported, for paging. */
    var totalGifCount = 0

    private val thumbnailWidth = 180
    private val thumbnailHeight = 180

    /**
     * Bound to the main looper, so runnables posted to it, such as searchRunnable, run on the UI
     * thread where they can touch views.
     */
    var handler = Handler(Looper.getMainLooper())

    val searchDelayMs = 700

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before any view lookup below; setContentView then attaches its
        // root view.
        binding = ActivityGiphyPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiKey = Keys.getGiphyKey()

        // Tells RecyclerView that adapter changes do not change the list's own size, so it can
        // skip a full relayout when items change.
        binding.giphyRecyclerView.setHasFixedSize(true)

        cacheHelper = CacheHelper(this)

        // Three vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // spans to fill gaps, so items keep their column.
        layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        binding.giphyRecyclerView.layoutManager = layoutManager
        adapter = GiphyPickerAdapter(this, giphys)
        binding.giphyRecyclerView.adapter = adapter

        // Reads the field when the runnable runs, not when it is posted. A query of only spaces,
        // such as "   ", trims to empty and loads trending. Any other text starts a search with
        // the trimmed text, 0 and true, after isSearching is set.
        searchRunnable = Runnable {
            val searchText = binding.etGiphySearch.text.toString().trim()
            if (searchText.isEmpty()) {
                isTrending = true
                TrendingGiphyTask(this@GiphyPickerActivity).execute()
            } else {
                isSearching = true
                SearchGiphyTask(this@GiphyPickerActivity, searchText, 0, true).execute()
            }
        }

        // Goes through the back dispatcher, so any registered back callbacks run just as they
        // would for a system back press.
        binding.ivCloseButton.setOnClickListener(object : ClickListener() {
            override fun onClicked(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // setText also notifies the GiphySearchTextWatcher added below, so clearing the field
        // passes through the same listener as typing.
        binding.ivCancelButton.setOnClickListener(object : ClickListener() {
            override fun onClicked(v: View) {
                binding.etGiphySearch.setText("")
            }
        })

        // The retry label, the scroll listener, the item spacing and the text watcher each get the
        // activity itself as their argument.
        binding.tvTapToRetry.setOnClickListener(GiphyRetryClickListener(this))

        binding.giphyRecyclerView.addOnScrollListener(GiphyPagingScrollListener(this))

        binding.giphyRecyclerView.addItemDecoration(GiphyItemSpacingDecoration(this))

        binding.etGiphySearch.addTextChangedListener(GiphySearchTextWatcher(this))

        // Pill-shaped search background: a 40dp corner radius and a 1dp stroke, both converted to
        // pixels for the screen's density.
        val shapeDrawable = GradientDrawable()
        shapeDrawable.cornerRadius = Utilities.dpToPx(this, 40f).toFloat()
        val strokeWidth = Utilities.dpToPx(this, 1f)
        shapeDrawable.setStroke(strokeWidth, ContextCompat.getColor(this, R.color.cloverGrayLightLight))
        binding.etGiphySearch.background = shapeDrawable

        // The flag is set before the task starts, so isLoadingGifs is already true while the first
        // trending request runs.
        isTrending = true
        TrendingGiphyTask(this).execute()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a searchRunnable that is still queued on the handler, so it cannot start a task
        // after the activity is gone.
        handler.removeCallbacks(searchRunnable)
    }

    /**
     * Every call returns the result of a fresh ResourcesWrapper.wrap call on the base Resources.
     */
    override fun getResources(): Resources {
        return ResourcesWrapper.wrap(super.getResources())
    }

    /** True while a trending or search request is running. */
    fun isLoadingGifs(): Boolean = isSearching || isTrending

    companion object {
        /** Gifs asked for per request. */
        private const val LIMIT = 200

        /**
         * Returns LIMIT no matter which activity is passed.
         */
        @JvmStatic
        fun getLimit(activity: GiphyPickerActivity): Int = LIMIT

        @JvmStatic
        fun getApiKey(activity: GiphyPickerActivity): String = activity.apiKey

        @JvmStatic
        fun getCacheHelper(activity: GiphyPickerActivity): CacheHelper = activity.cacheHelper

        /**
         * Writes both flags to the same value. Passing false ends a load of either kind; passing
         * true makes isLoadingGifs true.
         */
        @JvmStatic
        fun setLoading(activity: GiphyPickerActivity, loading: Boolean) {
            activity.isSearching = loading
            activity.isTrending = loading
        }

        @JvmStatic
        fun getBinding(activity: GiphyPickerActivity): ActivityGiphyPickerBinding = activity.binding

        @JvmStatic
        fun getGiphys(activity: GiphyPickerActivity): ArrayList<Giphy> = activity.giphys

        @JvmStatic
        fun getAdapter(activity: GiphyPickerActivity): GiphyPickerAdapter = activity.adapter
    }

    /**
     * Holds the path fixed at construction; every save and load by one instance uses that same
     * file.
     */
    class CacheHelper(context: Context) {
        private val cachePath: String

        init {
            // The decoded text is appended straight after the cache directory path with no
            // separator added, so any separator has to come from the decoded text.
            val baseDir = context.cacheDir.absolutePath
            val builder = StringBuilder().append(baseDir)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // key, length and offset are computed from platform calls and passed to decodeString,
            // which writes its text into decoded[0].
            val key = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
            val length = ImageFormat.getBitsPerPixel(0) + 20
            val offset = -1 - KeyEvent.getModifierMetaStateMask().toByte()
            val decoded = arrayOfNulls<Any>(1)
            decodeString(key, length, offset, decoded)
            cachePath = builder.append((decoded[0] as String).intern()).toString()
            // createNewFile leaves an existing file as it is, so a cache saved earlier survives a
            // new helper.
            File(cachePath).createNewFile()
        }

        /**
         * Replaces the whole file with the JSON text. If the write fails, the exception is printed
         * and the method returns before the counters change.
         */
        fun saveCache(data: JSONObject) {
            try {
                File(cachePath).writeText(data.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // ioState becomes (ioCounter + 95) mod 128; for example, an ioCounter of 0 gives 95.
            val next = ioCounter + 95
            ioState = next % 128
            // Opaque branch driven by the counters
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Returns null when the file is missing, empty or not a JSON object, because the exception
         * from reading or parsing is caught and printed. The bytes are decoded with the platform's
         * default charset.
         */
        fun loadCache(): JSONObject? {
            var result: JSONObject? = null
            try {
                val inputStream = FileInputStream(File(cachePath))
                val bytes = inputStream.readBytes()
                val charset = Charset.defaultCharset()
                result = JSONObject(String(bytes, charset))
                inputStream.close()
                // ioCounter is updated only when the read and the parse both succeed, since any
                // exception skips this step.
                val next = ioState + 119
                ioCounter = next % 128
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The running value becomes (ioCounter + 21) mod 128 and is stored in ioState, on both
            // success and failure.
            val next = ioCounter + 21
            ioState = next % 128
            // Opaque branch driven by the counters
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * Every CacheHelper shares these tables and counters, so counter values carry over from
         * one instance and one call to the next.
         */
        companion object {
            val encodedBytes = byteArrayOf()

            private val encodedChars = charArrayOf()

            /**
             * Passed unchanged as the seed argument of the second reflective call in decodeString.
             */
            private val seedLong = 2151535996940283186L

            const val xorKey = 112

            // Branch counters mixed into the decoding and cache methods
            private var decodeCounter = 0
            private var decodeState = 1
            private var ioCounter = 0
            private var ioState = 1

            // Decodes a string from encodedChars through reflectively resolved helpers
            private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
                // The loop body never increments holder.index itself. The only thing that can move
                // it is the third reflective call, which gets holder as both of its arguments.
                val holder = IndexHolder()
                val values = LongArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val next = decodeCounter + 123
                    decodeState = next % 128
                    val position = holder.index
                    // Reads encodedChars starting at offset; each char goes as an int to a
                    // resolved static method that takes one int and returns a Long.
                    val encoded = encodedChars[offset + holder.index]
                    val mapped = try {
                        // Looks up the resolved Method in ReflectionRegistry.methodCache under a
                        // fixed integer key and stores it after the first resolution, so later
                        // passes reuse it.
                        var method: Any? = ReflectionRegistry.methodCache.get(-400040601)
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                KeyEvent.getDeadChar(0, 0) + 718,
                                Color.blue(0).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 42
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(53, 0, 0, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methodCache.put(-400040601, method)
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Rethrows the cause when there is one, so the caller sees the exception
                        // thrown inside the invoked method rather than its reflection wrapper.
                        throw e.cause ?: e
                    }
                    // The second call combines the mapped value, the current position, seedLong
                    // and key.code into the Long that is stored for this position.
                    val index = holder.index.toLong()
                    val seed = seedLong
                    val decoded = try {
                        var method: Any? = ReflectionRegistry.methodCache.get(-1399445463)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionRegistry.loadClass(
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1538,
                                View.resolveSize(0, 0).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(-1399445463, method)
                        }
                        (method as Method).invoke(null, mapped, index, seed, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // position was captured before the call that may move holder.index, so the
                    // value lands in the slot for this pass.
                    values[position] = decoded
                    try {
                        var method: Any? = ReflectionRegistry.methodCache.get(-961145294)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionRegistry.loadClass(
                                1587 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                                (48116 - MotionEvent.axisFromString("")).toChar(),
                                Drawable.resolveOpacity(0, 0) + 1
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(2, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-961145294, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                // The second pass narrows each Long to its low 16 bits as a char, again relying on
                // the shared reflective call to move holder.index.
                val chars = CharArray(length)
                holder.index = 0
                val next = decodeState + 69
                decodeCounter = next % 128
                while (holder.index < length) {
                    chars[holder.index] = values[holder.index].toInt().toChar()
                    try {
                        // Uses the same cache key as the first loop, so it reuses the Method
                        // resolved there when one was stored.
                        var method: Any? = ReflectionRegistry.methodCache.get(-961145294)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionRegistry.loadClass(
                                1587 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
                                (48117 - (Process.myTid() shr 22)).toChar(),
                                Color.red(0) + 1
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(2, 0, 0, name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-961145294, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The finished text is handed back through out[0], like decodeMethodName does with
                // its own array.
                out[0] = String(chars)
            }

            // Builds a method name from encodedBytes
            private fun decodeMethodName(start: Int, lengthSeed: Int, offset: Byte, out: Array<Any?>) {
                // Builds lengthSeed * 3 + 1 bytes. The first byte is start + 66, and each later
                // byte adds data[position] to the running value, reading from index 4 - 2 * offset
                // onward.
                var position = 4 - offset * 2
                val data = encodedBytes
                val length = lengthSeed * 3 + 1
                var value = start + 66
                val bytes = ByteArray(length)
                var count = 0
                if (data == null) {
                    position++
                    value += length
                }
                while (true) {
                    val next = count + 1
                    bytes[count] = value.toByte()
                    // Stops once length bytes are written, so a length of 1 returns after the
                    // first byte without reading data.
                    if (next == length) {
                        // High-byte String constructor, each byte becomes one char
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    value += data[position]
                    position++
                    count = next
                }
            }
        }
    }
}
