package co.calvotro.clover.NotificationCenter.Messages.view

import android.os.AsyncTask
import android.view.View
import co.calvotro.clover.ModelClasses.Giphy
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONObject

/**
 * Searches gifs for the typed query, one page from the given offset. With replace set a new
 * query starts from an empty list; otherwise the page is appended for the scroll paging.
 */
class SearchGiphyTask internal constructor(
    private val activity: GiphyPickerActivity,
    private val query: String,
    private val offset: Int,
    private val replace: Boolean
) : AsyncTask<Void, Void, JSONObject?>() {

    override fun doInBackground(vararg params: Void?): JSONObject? {
        try {
            // Locale.ENGLISH keeps the %d numbers in ASCII digits, and the query is URL-encoded as
            // UTF-8.
            val url = String.format(Locale.ENGLISH, "https://api.giphy.com/v1/gifs/search?q=%s&offset=%d&limit=%d&api_key=%s",
                URLEncoder.encode(query, "utf-8"), offset, GiphyPickerActivity.getLimit(activity), GiphyPickerActivity.getApiKey(activity))
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Both timeouts are 30 seconds.
            connection.readTimeout = 30000
            connection.connectTimeout = 30000
            connection.setRequestProperty("content-type", "application/json")
            // inputStream throws on an HTTP error status, which the catch turns into a null
            // result.
            val reader = BufferedReader(InputStreamReader(connection.inputStream))
            val response = StringBuilder()
            while (true) {
                val line: String = reader.readLine() ?: break
                response.append(line)
            }
            reader.close()
            // A body that isn't JSON also lands in the catch.
            return JSONObject(response.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null means no usable reply; onPostExecute then offers tap to retry.
        return null
    }

    override fun onPostExecute(result: JSONObject?) {
        super.onPostExecute(result)
        // Cleared first, on every outcome, so a retry or the next page can start.
        GiphyPickerActivity.setLoading(activity, false)
        val binding = GiphyPickerActivity.getBinding(activity)
        binding.loadingSpinner.visibility = View.GONE
        binding.tvNoGiphyFound.visibility = View.GONE
        if (result == null) {
            binding.tvTapToRetry.visibility = View.VISIBLE
            return
        }
        // Without meta or data it returns with neither the retry prompt nor a list change.
        val meta = result.optJSONObject("meta") ?: return
        // The status in the body is checked as well as the HTTP one.
        if (meta.optInt("status") != 200) {
            binding.tvTapToRetry.visibility = View.VISIBLE
            return
        }
        val array = result.optJSONArray("data") ?: return
        // The total is kept so paging can tell when every gif is loaded.
        result.optJSONObject("pagination")?.let { activity.totalGifCount = it.optInt("total_count") }
        val giphys = GiphyPickerActivity.getGiphys(activity)
        if (replace) {
            giphys.clear()
        }
        // Taken after any clear: with 25 held and a page of 25, the insert covers positions 25 to
        // 49.
        val currentSize = giphys.size
        for (i in 0 until array.length()) {
            giphys.add(Giphy(array.optJSONObject(i)))
        }
        if (replace) {
            GiphyPickerActivity.getAdapter(activity).notifyDataSetChanged()
            // The no-results text shows only for a new query, never for an empty later page.
            if (giphys.isEmpty()) {
                binding.tvNoGiphyFound.visibility = View.VISIBLE
            }
        } else {
            GiphyPickerActivity.getAdapter(activity).notifyItemRangeInserted(currentSize, giphys.size - currentSize)
        }
    }
}
