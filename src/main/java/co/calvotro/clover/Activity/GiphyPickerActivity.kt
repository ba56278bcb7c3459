/*
 * Shows a grid of GIFs from the Giphy trending and search endpoints so the user can pick one.
 * onCreate wires the close, clear and retry buttons and the scroll, decoration and search-text
 * listeners, then starts a trending request. Each AsyncTask fetches JSON on a background thread.
 * On the main thread, it then clears or appends to the shared giphies list that the adapter
 * renders and notifies the adapter. The trending task falls back to CacheHelper's stored copy of
 * an earlier trending response and writes each successful response back to it.
 */
package co.calvotro.clover.Activity

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import android.view.View
import co.calvotro.clover.Adapters.GiphyPickerAdapter
import co.calvotro.clover.C.Keys
import co.calvotro.clover.Interfaces.ClickListener
import co.calvotro.clover.ModelClasses.Giphy
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.UtilMethods
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.android.synthetic.main.activity_giphy_picker.*
import org.json.JSONObject

class GiphyPickerActivity : AppCompatActivity() {

    /**
     * Items the adapter shows; both tasks change this list only in onPostExecute, on the main
     * thread, and then call the adapter's notify methods.
     */
    private var giphies = ArrayList<Giphy>()
    /**
     * Set true right before a trending task starts and back to false in that task's onPostExecute.
     */
    private var isLoading = false
    /**
     * Set true when searchGiphy starts a search task and false once that task's result is
     * delivered.
     */
    private var isSearching = false
    /**
     * Filled in onCreate and sent by both tasks as an api_key request header rather than in the
     * URL.
     */
    private var apiKey = ""
    /**
     * Put into the trending URL as its limit parameter.
     */
    private val trendingLimit = 200
    private val searchLimit = 200
    private lateinit var giphyPickerAdapter: GiphyPickerAdapter
    private lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    /**
     * Bound to the main looper; onDestroy removes pendingCallback from it so a queued runnable
     * cannot run after the activity is destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pendingCallback: Runnable? = null
    private lateinit var cacheHelper: CacheHelper
    private val debounceDelay = 700



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_giphy_picker)

        apiKey = Keys.getGiphyKey()

        // Init layout
        giphyRecyclerView.setHasFixedSize(true)
        // Must exist before the trending task at the end of onCreate runs, since that task reads
        // and writes the cache; constructing it also creates the cache file if it is missing.
        cacheHelper = CacheHelper(this)
        staggeredGridLayoutManager = StaggeredGridLayoutManager()
        staggeredGridLayoutManager.ᐝ()
        giphyRecyclerView.layoutManager = staggeredGridLayoutManager

        // The adapter receives the same giphies list that the tasks later fill.
        giphyPickerAdapter = GiphyPickerAdapter(this, giphies)
        giphyRecyclerView.adapter = giphyPickerAdapter

        ivCloseButton.setOnClickListener(object : ClickListener() {
            override fun onDelayClick(v: View) {
                onBackPressed()
            }
        })

        ivCancelButton.setOnClickListener(object : ClickListener() {
            override fun onDelayClick(v: View) {
                if (etGiphySearch != null)
                    etGiphySearch.setText("")
            }
        })

        // Retry only restarts a trending request, even though a search with a non-200 status also
        // shows this prompt.
        tvTapToRetry.setOnClickListener(object : ClickListener() {
            override fun onDelayClick(v: View) {
                tvTapToRetry.visibility = View.GONE
                loadingSpinner.visibility = View.VISIBLE

                getTrendingGiphy()
            }
        })

        giphyRecyclerView.addOnScrollListener(GiphyScrollListener(this))
        giphyRecyclerView.addItemDecoration(GiphyItemDecoration(this))

        etGiphySearch.addTextChangedListener(GiphySearchWatcher(this))

        // Rounded search-field outline: 40dp corner radius and a 1dp stroke in a light gray.
        val searchBg = GradientDrawable()
        searchBg.cornerRadius = UtilMethods.dipToPixels(this, 40f).toFloat()
        searchBg.setStroke(UtilMethods.dipToPixels(this, 1f).toInt(), ContextCompat.getColor(this, R.color.cloverGrayLightLight))
        etGiphySearch.background = searchBg

        // Load trending
        isLoading = true
        TrendingGiphyTask().execute()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels a queued callback so it does not touch views after destruction.
        pendingCallback?.let { handler.removeCallbacks(it) }
    }

    fun getTrendingGiphy() {
        isLoading = true
        TrendingGiphyTask().execute()
    }

    /**
     * offset goes to the search endpoint; replace true clears the list before adding results,
     * false appends them after the current items.
     */
    fun searchGiphy(query: String, offset: Int, replace: Boolean) {
        isSearching = true
        SearchGiphyTask(query, offset, replace).execute()
    }

    private inner class TrendingGiphyTask : AsyncTask<Void, Void, JSONObject?>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg strings: Void): JSONObject? {
            var url = String.format(Locale.ENGLISH, "https://api.giphy.com/v1/gifs/trending?limit=%d", trendingLimit)
            var inputReader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null
            var result: JSONObject? = null

            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.readTimeout = 30000
                connection.connectTimeout = 30000
                connection.setRequestProperty("api_key", apiKey)
                connection.setRequestProperty("content-type", "application/json")
                // Reading inputStream sends the request; connection failures, timeouts and error
                // statuses throw here and fall through to the cache in the catch block.
                inputReader = InputStreamReader(connection.inputStream)
                bufferedReader = BufferedReader(inputReader)
                val response = StringBuilder()
                var inputStr: String? = bufferedReader.readLine()
                while (inputStr != null) {
                    response.append(inputStr)
                    inputStr = bufferedReader.readLine()
                }
                bufferedReader.close()
                inputReader.close()

                // An empty body is not parsed; the cached response is used instead.
                result = if (response.isEmpty()) {
                    cacheHelper.readCache()
                } else {
                    JSONObject(response.toString())
                }

                // Fall back to the cached response when there is nothing to show
                if (result?.optJSONArray("data") == null || result.optJSONArray("data")?.length() == 0) {
                    result = cacheHelper.readCache()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                result = cacheHelper.readCache()
            }

            return result
        }

        /**
         * A null result only hides the spinner, so neither the empty message nor the retry prompt
         * appears.
         */
        override fun onPostExecute(data: JSONObject?) {
            super.onPostExecute(data)

            isLoading = false
            loadingSpinner.visibility = View.GONE
            if (data != null) {
                tvNoGiphyFound.visibility = View.GONE
                val meta = data.optJSONObject("meta")
                if (meta.has("status")) {
                    if (meta.optInt("status") == 200) {
                        val array = data.optJSONArray("data")

                        if (array.length() == 0 || array == null) {
                            tvNoGiphyFound.visibility = View.VISIBLE
                        } else {
                            // Trending always replaces the whole list rather than appending.
                            giphies.clear()
                            for (i in 0 until array.length()) {
                                val obj = array.optJSONObject(i)
                                giphies.add(Giphy(obj))
                            }

                            giphyPickerAdapter.notifyDataSetChanged()

                            try {
                                // Saves the response shown, even one that came from the cache, so
                                // the file keeps the last status-200 response that had items.
                                File(cacheHelper.cachePath).writeText(data.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        tvTapToRetry.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Unlike trending, search has no cache fallback and sends no limit parameter.
     */
    private inner class SearchGiphyTask(private val query: String, private val offset: Int, private val replace: Boolean): AsyncTask<Void, Void, JSONObject?>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg strings: Void): JSONObject? {
            var inputReader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null

            try {
                // The query is URL-encoded as UTF-8, so "cat dog" is sent as "cat+dog".
                val url = String.format(Locale.ENGLISH, "https://api.giphy.com/v1/gifs/search?q=%s&offset=%d", URLEncoder.encode(query, "utf-8"), offset)
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.readTimeout = 30000
                connection.connectTimeout = 30000
                connection.setRequestProperty("api_key", apiKey)
                connection.setRequestProperty("content-type", "application/json")
                connection.connect()
                inputReader = InputStreamReader(connection.inputStream)
                bufferedReader = BufferedReader(inputReader)
                val response = StringBuilder()
                var inputStr: String? = bufferedReader.readLine()
                while (inputStr != null) {
                    response.append(inputStr)
                    inputStr = bufferedReader.readLine()
                }
                bufferedReader.close()
                inputReader.close()
                // On any failure the method returns null instead, and onPostExecute then leaves
                // the list unchanged.
                return JSONObject(response.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(result: JSONObject?) {
            super.onPostExecute(result)

            isSearching = false
            // Cleared before the result is checked, so a failed search also hides an earlier "no
            // results" message.
            tvNoGiphyFound.visibility = View.GONE
            if (result != null) {
                val meta = result.optJSONObject("meta")
                if (meta.has("status")) {
                    if (meta.optInt("status") == 200) {
                        val array = result.optJSONArray("data")

                        if (replace)
                            giphies.clear()

                        // Size before appending sets the inserted range: with 50 items and 25
                        // results this notifies an insert at 50 of 25 items.
                        val currentSize = giphies.size
                        for (i in 0 until array.length()) {
                            val obj = array.optJSONObject(i)
                            giphies.add(Giphy(obj))
                        }

                        if (replace) {
                            giphyPickerAdapter.notifyDataSetChanged()
                            // The empty message appears only for replacing searches; an append
                            // with no results just notifies an empty range.
                            if (giphies.isEmpty())
                                tvNoGiphyFound.visibility = View.VISIBLE
                        } else
                            giphyPickerAdapter.notifyItemRangeInserted(currentSize, giphies.size - currentSize)
                    } else {
                        tvTapToRetry.visibility = View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * Holds a fixed cache file path; the trending task reads it on its background thread and
     * writes it from onPostExecute.
     */
    inner class CacheHelper(context: Context) {
        internal val cachePath: String

        init {
            cachePath = context.cacheDir.absolutePath + "/giphy_response.txt"
            // Creates an empty file only if none exists; until a response is written, readCache on
            // it returns null because an empty string is not valid JSON.
            File(cachePath).createNewFile()
        }

        /**
         * Reads the whole file in the default charset and parses it as one JSON object; any read
         * or parse failure is logged and gives null.
         */
        fun readCache(): JSONObject? {
            var result: JSONObject? = null
            try {
                val file = File(cachePath)
                val fis = FileInputStream(file)
                val data = String(fis.readBytes(), Charset.defaultCharset())

                result = JSONObject(data)

                fis.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return result
        }
    }

}
