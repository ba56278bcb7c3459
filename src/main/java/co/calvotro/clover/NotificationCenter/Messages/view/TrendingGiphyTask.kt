/*
 * Fetches a JSON feed over HTTPS on a background thread and fills a picker activity's list from
 * it. doInBackground builds the request URL from the activity's limit and key, reads the whole
 * response, and falls back to the activity's cache helper when the body is empty, the results
 * array is missing or empty, or anything throws. onPostExecute then hides the spinner, checks a
 * status code for 200, rebuilds the activity's giphy list, notifies its adapter and saves the JSON
 * back to the cache. The companion helpers build the strings used as URL pieces, header names and
 * JSON keys, calling helper methods found by reflection through ClassCache and memoized by integer
 * id.
 */
package co.calvotro.clover.NotificationCenter.Messages.view

import android.os.AsyncTask
import android.view.View

import co.calvotro.clover.ModelClasses.Giphy

import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.net.URL
import java.util.Locale

import javax.net.ssl.HttpsURLConnection

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ClassCache
import unnamed.KeyCursor
import unnamed.StringCursor

/**
 * Keeps a reference to the activity for the task's lifetime; the list, adapter, binding and cache
 * all belong to the activity and are reached only through its static accessors.
 */
class TrendingGiphyTask internal constructor(private val activity: GiphyPickerActivity) :
    AsyncTask<Void, Void, JSONObject?>() {

    /**
     * Runs on the worker thread; the result is whatever getTrendingJson settles on, which may be
     * the cached copy rather than a fresh response.
     */
    override fun doInBackground(vararg params: Void?): JSONObject? = getTrendingJson()

    override fun onPostExecute(jsonObject: JSONObject?) {
        super.onPostExecute(jsonObject)
        // AsyncTask calls this on the main thread, which is why showGiphys may change view
        // visibility and notify the adapter directly.
        showGiphys(jsonObject)
    }

    override fun onPreExecute() {
        super.onPreExecute()
    }

    private fun getTrendingJson(): JSONObject? {
        var jsonObject: JSONObject? = null

        // The URL is four pieces joined in order: a decoded prefix, the activity's limit, a second
        // decoded piece and the activity's API key.
        val api = String.format(
            Locale.US,
            decodeString(45, charArrayOf(), true, 42, 98).intern() + GiphyPickerActivity.getLimit(activity) +
                decodeChars(0.toChar(), 0, 9).intern() + GiphyPickerActivity.getApiKey(activity)
        )
        try{
            val client=URL(api).openConnection() as HttpsURLConnection
            client.requestMethod= decodeString(3, charArrayOf(), true, 1, 78).intern()
            // Both timeouts are 30000 ms; a timeout throws and is handled by the catch below,
            // which loads the cache.
            client.readTimeout=30000
            client.connectTimeout=30000
            client.addRequestProperty(
                decodeString(12, charArrayOf(), true, 12, 108).intern(),
                decodeString(23, charArrayOf(), false, 23, 99).intern()
            )
            client.addRequestProperty(
                decodeString(6, charArrayOf(), false, 6, 102).intern(),
                decodeString(16, charArrayOf(), false, 2, 107).intern()
            )

            val streamReader= InputStreamReader(client.getInputStream())
            val reader=BufferedReader(streamReader)
            val jsonBuilder= StringBuilder()

            // readLine drops line terminators, so the lines are joined without newlines; the JSON
            // parser does not need them.
            while (true) {
                val line: String = reader.readLine()?:break
                jsonBuilder.append(line)
            }//End of While Loop

            reader.close()
            streamReader.close()


            // An empty body goes straight to the cache; error statuses usually never reach this
            // point, because HttpsURLConnection throws from getInputStream on them.
            if(jsonBuilder.isNotEmpty()){
                jsonObject= JSONObject(jsonBuilder.toString())
            }else{
                jsonObject=GiphyPickerActivity.getCacheHelper(activity).loadCache()
            }//End if/else

            // Fall back to the cached response when the results array is present but empty
            if (jsonObject?.optJSONArray(decodeString(4, charArrayOf(), true, 2, 106).intern()) != null &&
                jsonObject.optJSONArray(decodeString(4, charArrayOf(), true, 2, 106).intern())?.length() != 0) {
                // A result is returned from here only when the results array exists and has at
                // least one entry.
                return jsonObject
            }
            // Reached when the array is missing or empty; the cache result replaces even a freshly
            // parsed body, and may itself be null.
            jsonObject=GiphyPickerActivity.getCacheHelper(activity).loadCache()

        }catch (e:Exception) {
            // Any failure ends here, including timeouts, I/O errors and a body that is not valid
            // JSON, so the caller never sees the exception.
            e.printStackTrace()
            jsonObject=GiphyPickerActivity.getCacheHelper(activity).loadCache()

        }

        return jsonObject
    }//End getTrendingJson Function

    private fun showGiphys(jsonObject: JSONObject?) {
        var resultsArray: JSONArray?=null

        // The loading flag and spinner are cleared before the null check, so the loading state
        // ends even when nothing arrived.
        GiphyPickerActivity.setLoading(activity,false)
        GiphyPickerActivity.getBinding(activity).loadingSpinner.visibility=View.GONE

        // With no JSON at all, neither the no-results text nor the retry text is shown.
        if (jsonObject==null) {return}

        GiphyPickerActivity.getBinding(activity).tvNoGiphyFound.visibility= View.GONE

        // A response without the status object returns silently, after the no-results text has
        // already been hidden.
        val statusObject=jsonObject.optJSONObject(decodeChars(37184.toChar(),9,4).intern()) ?: return

        // If the code key is absent nothing more is shown; if it is present but not 200, the retry
        // text appears below.
        if (statusObject.has(decodeChars(0.toChar(),13,6).intern())) {
            if (statusObject.optInt(decodeChars(0.toChar(),13,6).intern())==200) {
                resultsArray=jsonObject.optJSONArray(decodeString(4, charArrayOf(), true, 2, 106).intern())

                if (resultsArray==null) {return}

                // A successful response with zero results shows the no-results text and leaves the
                // current list untouched.
                if (resultsArray.length()==0) {
                    GiphyPickerActivity.getBinding(activity).tvNoGiphyFound.visibility= View.VISIBLE
                    return
                }//End if

                // The list is cleared before refilling, so one pass always replaces the previous
                // results; entries that are not objects reach Giphy as null from optJSONObject.
                GiphyPickerActivity.getGiphys(activity).clear()

                for (p in 0 until resultsArray.length()) {
                    val giphyObject=resultsArray.optJSONObject(p)
                    GiphyPickerActivity.getGiphys(activity).add(Giphy(giphyObject))
                }//End for Loop
                GiphyPickerActivity.getAdapter(activity).notifyDataSetChanged()

                // Only a 200 response with a non-empty array is saved, so this path never writes
                // an empty result; a cached copy loaded earlier is saved again too.
                GiphyPickerActivity.getCacheHelper(activity).saveCache(jsonObject)
                return
            }//End if

            GiphyPickerActivity.getBinding(activity).tvTapToRetry.visibility= View.VISIBLE
        }//End of If
    }//End of showGiphys Function

    companion object {
        /**
         * Seeds passed to the reflective helpers: seedInt by decodeString, seedLong by
         * decodeChars.
         */
        private var seedInt: Int = 1932100816
        private var seedLong: Long = 6496129000985901025L
        private val encodedChars: CharArray = charArrayOf()
        @JvmField
        val encodedBytes: ByteArray = byteArrayOf()

        // Decodes an obfuscated string: shifts and transforms each char, then optionally rotates and reverses
        private fun decodeString(length: Int, chars: CharArray, reverse: Boolean, rotation: Int, offset: Int): String{
            // Each output char starts as offset plus the input char's code and is then replaced by
            // the helper's result for that value and seedInt.
            val cursor=StringCursor()
            var out = CharArray(length)
            cursor.index=0
            while (cursor.index < length) {
                cursor.current=chars[cursor.index].code
                out[cursor.index]=(offset + cursor.current).toChar()
                val index = cursor.index
                try {
                    // The Method is looked up once and stored in ClassCache.methods under a fixed
                    // id, so later calls skip the reflection lookup.
                    var method = ClassCache.methods.get(1741952746)
                    if (method == null) {
                        method = (ClassCache.loadClass(1739, 1012.toChar(), 62) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassCache.methods.put(1741952746, method)
                    }
                    out[index] = (method as Method).invoke(null, out[index].code, seedInt) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so the helper's own exception propagates
                    // instead of InvocationTargetException.
                    throw e.cause ?: e
                }

                // Advances the cursor
                try {
                    var method = ClassCache.methods.get(1215437583)
                    if (method == null) {
                        method = (ClassCache.loadClass(1540, 30485.toChar(), 1) as Class<*>)
                            .getMethod(decodeBytes(0, 15, 0), Any::class.java, Any::class.java)
                        ClassCache.methods.put(1215437583, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 4, rotation 1 and out "abcd", copy[0] goes to
            // out[3] and copy[1..3] to out[0..2], giving "bcda". rotation must not exceed length
            // or arraycopy throws.
            if (rotation>0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, out, 0, length - cursor.rotation)
            }
            // Reversal happens after rotation, so order matters: "bcda" from the example above
            // becomes "adcb".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index=0
                while (cursor.index < length) {
                    // Nothing in this loop changes cursor.index except the helper call below, so
                    // the loop ends only if that helper moves it forward.
                    reversed[cursor.index] = out[length - cursor.index - 1]
                    // Advances the cursor
                    try {
                        var method = ClassCache.methods.get(1215437583)
                        if (method == null) {
                            method = (ClassCache.loadClass(1540, 30485.toChar(), 1) as Class<*>)
                                .getMethod(decodeBytes(0, 15, 0), Any::class.java, Any::class.java)
                            ClassCache.methods.put(1215437583, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out = reversed
            }
            return String(out)
        }

        // Decodes an obfuscated string from the encoded char table, mixed with the given key
        private fun decodeChars(key: Char, start: Int, length : Int): String {
            val cursor = KeyCursor()
            val values = LongArray(length)
            cursor.index=0
            while (cursor.index < length) {
                val index = cursor.index
                // Reads from the char table starting at start, one position per step of the
                // cursor.
                val encoded = encodedChars[start + cursor.index]
                val value = try {
                    var method = ClassCache.methods.get(-400040601)
                    if (method == null) {
                        method = (ClassCache.loadClass(718, 0.toChar(), 42) as Class<*>)
                            .getMethod(decodeBytes(0, 0, 0), Int::class.javaPrimitiveType)
                        ClassCache.methods.put(-400040601, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = try {
                    var method = ClassCache.methods.get(-1399445463)
                    if (method == null) {
                        method = (ClassCache.loadClass(1539, 0.toChar(), 1) as Class<*>).getMethod(
                            decodeBytes(0, 53, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassCache.methods.put(-1399445463, method)
                    }
                    (method as Method).invoke(null, value, cursor.index.toLong(), seedLong, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = mixed

                // Advances the cursor
                try {
                    var method = ClassCache.methods.get(-961145294)
                    if (method == null) {
                        method = (ClassCache.loadClass(1586, 48117.toChar(), 1) as Class<*>)
                            .getMethod(decodeBytes(0, 51, 0), Any::class.java, Any::class.java)
                        ClassCache.methods.put(-961145294, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index=0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each mixed value as the output
                // char.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                // Advances the cursor
                try {
                    var method = ClassCache.methods.get(-961145294)
                    if (method == null) {
                        method = (ClassCache.loadClass(1586, 48117.toChar(), 1) as Class<*>)
                            .getMethod(decodeBytes(0, 51, 0), Any::class.java, Any::class.java)
                        ClassCache.methods.put(-961145294, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Decodes an obfuscated method name from the encoded byte table
        private fun decodeBytes(indexSeed: Byte, valueSeed: Byte, lengthSeed: Short): String {
            val source = encodedBytes
            // The first byte is 119 minus valueSeed; every later byte is the previous one minus
            // the next table byte, read from position indexSeed * 2 + 4 onward.
            var value: Int = 119 - valueSeed
            var sourceIndex: Int = indexSeed * 2 + 4
            // size is 1 - 2 * lengthSeed, so lengthSeed 0 gives a one-byte result that is returned
            // before any table byte is read.
            val size = 1 - (lengthSeed * 2)
            val out = ByteArray(size)
            val last = size - 1
            var position = 0
            while (true) {
                // toByte keeps only the low 8 bits of the running value, so the subtraction may
                // wrap without error.
                out[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, so the
                    // result has exactly size chars.
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value = -source[sourceIndex] + value
                sourceIndex++
            }
        }
    }
}
