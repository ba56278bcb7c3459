/*
 * Plays the sound attached to a live-stream gift through ExoPlayer, with streamed audio kept in a
 * disk cache shared through Global's liveStreamHelper. initPlayer must run first: it builds the
 * caching data source factory that loadPlaylist needs, and it creates the player that loadPlaylist
 * and playAudio drive. loadPlaylist turns every gift with a non-empty attachment into a
 * progressive media source tagged with the gift id. playAudio finds a source by that id and plays
 * its item alone. The cache folder name is produced at construction by the companion's character
 * decoder, which resolves its per-character steps through reflection and caches the methods.
 */
package co.calvotro.clover.Live

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.net.Uri
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Utilities.Global
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.lang.reflect.Method
import unnamed.DecoderState
import unnamed.ReflectionCache

/**
 * Holds one player and one playlist per instance, while the disk cache lives in Global and is
 * shared by every instance.
 */
class LiveStreamGiftAudioPlayer {
    // Cache folder name, decoded at runtime
    private val cacheDirName: String = run {
        // The key is 1 minus the sign of the uptime, so any positive uptime gives key 0; the
        // offset subtracts the sign of a zero-length vector, which is 0.
        val uptimeMillis = SystemClock.uptimeMillis()
        val key = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
        val length = PointF.length(0.0f, 0.0f)
        val offset = -925530076 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        decodeString(key, charArrayOf(), charArrayOf(), offset, charArrayOf(), out)
        (out[0] as String).intern()
    }
    /**
     * Set by initPlayer and read with !! in loadPlaylist, so loadPlaylist depends on initPlayer
     * having run.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    /**
     * Filled by loadPlaylist and only searched by playAudio; the player is never prepared on the
     * playlist as a whole.
     */
    private val playlist = ConcatenatingMediaSource()
    private var mediaSourceFactory: MediaSource.Factory? = null
    private var player: ExoPlayer? = null

    /**
     * A second call returns at once, so the factories and the player are built once per instance.
     */
    fun initPlayer(context: Context) {
        if (player != null) {
            return
        }
        // Any failure is printed and swallowed, so player can stay null and every later player?.
        // call then does nothing.
        try {
            dataSourceFactory = createDataSourceFactory(context)
            mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory!!)
            val newPlayer = ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory!!).build()
            player = newPlayer
            // The player starts paused; playback begins only when playAudio sets play-when-ready.
            newPlayer.setPlayWhenReady(false)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Reads go to the cache files first, misses are fetched over HTTP and written back through the
     * cache sink, and a cache error falls back to the network instead of failing playback.
     */
    private fun createDataSourceFactory(context: Context): DataSource.Factory {
        val cache = getCache(context)
        val cacheSinkFactory = CacheDataSink.Factory().setCache(cache)
        val upstreamFactory = DefaultDataSource.Factory(
            context,
            DefaultHttpDataSource.Factory()
        )
        return CacheDataSource.Factory()
            .setCache(cache)
            .setCacheWriteDataSinkFactory(cacheSinkFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Lazily creates the shared SimpleCache, since opening two instances on the same folder is
     * rejected by ExoPlayer.
     */
    private fun getCache(context: Context): Cache {
        // Locks only this player object, so the check-then-create is serialised only among calls
        // that share this instance.
        synchronized(this) {
            if (Global.getInstance().liveStreamHelper.cache == null) {
                val file = File(context.getCacheDir(), cacheDirName)
                // 536870912 bytes is 512 MiB; past that, the least recently used cached data is
                // evicted.
                Global.getInstance().liveStreamHelper.cache = SimpleCache(file, LeastRecentlyUsedCacheEvictor(536870912L), StandaloneDatabaseProvider(context))
            }
            return Global.getInstance().liveStreamHelper.cache!!
        }
    }

    /**
     * Rebuilds the playlist from scratch each time, so gifts that were removed drop out and gifts
     * that were added get a source.
     */
    fun loadPlaylist() {
        playlist.clear()
        for (gift: LiveStreamGift in Global.getInstance().liveStreamHelper.allGifts()) {
            // Gifts without an attachment get no source, so playAudio with their id finds nothing
            // and stays silent.
            if (gift.attachment.isNotEmpty()) {
                try {
                    val uri = Uri.parse(gift.attachment)
                    val mediaItem = MediaItem.Builder()
                        .setUri(uri)
                        .setMediaId(gift.id.toString())
                        .build()
                    // If initPlayer has not run, the !! throws, the exception is printed, and that
                    // gift is skipped.
                    val source = ProgressiveMediaSource.Factory(dataSourceFactory!!).createMediaSource(mediaItem)
                    playlist.addMediaSource(source)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        try {
            player?.setPlayWhenReady(false)
            // Handing the playlist to the player while paused loads it without starting sound.
            player?.setMediaSource(playlist)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scans the playlist in order and takes the first source whose media id is the decimal text of
     * audioId; for example, gift id 7 matches media id "7". If nothing matches, the method returns
     * without touching the player.
     */
    fun playAudio(audioId: Int) {
        val audioIdString = audioId.toString()
        val size = playlist.size
        var i = 0
        while (i < size) {
            val mediaSource = playlist.getMediaSource(i)
            if (mediaSource.mediaItem.mediaId == audioIdString) {
                try {
                    // This replaces whatever the player holds with this single item, so only the
                    // chosen gift plays, and the next call swaps it again.
                    player?.setMediaItem(mediaSource.mediaItem)
                    // prepare is called on every play, which also lets playback resume after
                    // stopPlayer has stopped the player.
                    player?.prepare()
                    player?.setPlayWhenReady(true)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                return
            }
            i++
        }
    }

    fun play(audioId: Int) = playAudio(audioId)

    fun reset() = stopPlayer()

    /**
     * Pausing first means that a later prepare does not start sound until playAudio asks for it.
     */
    fun stopPlayer() {
        try {
            player?.setPlayWhenReady(false)
            player?.stop()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * decodeName reads these bytes as running deltas added to its first value.
         */
        @JvmField
        val METHOD_NAME_BYTES: ByteArray = byteArrayOf()
        /**
         * The call sites mask this value: 91 and 5 gives 1, and 91 and 6 gives 2.
         */
        const val METHOD_NAME_SEED = 91

        /**
         * These constants are each xored with KEY_MASK, and the results are folded into every
         * decoded character.
         */
        private const val KEY_LONG = -224262475958077301L
        private const val KEY_CHAR = '\u206f'
        private const val KEY_INT = 1611774091
        private val KEY_MASK = 0xfce342776011b88buL.toLong()

        // Decodes an obfuscated string; the per-character steps are looked up reflectively and cached
        private fun decodeString(key: Char, encoded: CharArray, table: CharArray, offset: Int, seed: CharArray, out: Array<Any?>) {
            // Carries the loop index and a value that the reflective steps share across each
            // character.
            val state = DecoderState()
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Works on copies, so the caller's arrays stay unchanged; only the first seed char and
            // the third table char are altered.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val length = encoded.size
            val result = CharArray(length)
            state.index = 0
            // Each character goes through four reflective calls, each looked up once and then
            // served from ReflectionCache by an int key.
            while (state.index < length) {
                val tableIndex = try {
                    val args = arrayOf<Any?>(state)
                    var method: Any? = ReflectionCache.methods.get(-178979811)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "") + 1176,
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 42
                        ) as Class<*>
                        // The count passed to decodeName is nameOffset + 1, which is 0 here, so
                        // the name is one byte long and METHOD_NAME_BYTES is not read.
                        val nameSeed = (METHOD_NAME_SEED and 5).toByte()
                        val nameOffset = (-nameSeed).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameOffset, (nameOffset + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(-178979811, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception; rethrowing the cause surfaces the
                    // real error rather than the wrapper.
                    throw e.cause ?: e
                }
                val slot = try {
                    val args = arrayOf<Any?>(state)
                    var method: Any? = ReflectionCache.methods.get(1019122579)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            1135 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            Color.green(0) + 1
                        ) as Class<*>
                        val nameSeed = (METHOD_NAME_SEED and 6).toByte()
                        val nameOffset = (nameSeed - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameOffset, (nameOffset + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1019122579, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Selects a seed char by cycling through indexes 0 to 3, then scales it by 32718.
                val seedValue = seedCopy[state.index % 4].code * 32718
                val tableValue = tableCopy[tableIndex]
                // The return value is discarded, so this step can affect the later steps only
                // through state.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableValue.code
                    args[1] = seedValue
                    args[0] = state
                    var method: Any? = ReflectionCache.methods.get(1892419394)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(
                            1585 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (ExpandableListView.getPackedPositionGroup(0L) + 48117).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1
                        ) as Class<*>
                        val nameSeed = 0.toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameOffset, (nameOffset + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1892419394, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses the slot returned by the second call, so the slot must be a valid index
                // into the seed copy.
                val slotValue = seedCopy[slot].code * 32718
                val currentTableValue = tableCopy[tableIndex]
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = currentTableValue.code
                    args[0] = slotValue
                    var method: Any? = ReflectionCache.methods.get(554253936)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1841 - ImageFormat.getBitsPerPixel(0),
                            (42938 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            64 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(554253936, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writes this character's results back into the table and seed copies, so they
                // feed the steps for later characters.
                tableCopy[slot] = charValue
                seedCopy[slot] = state.value
                val position = state.index
                val encodedChar = encoded[state.index]
                // Each output char is the updated seed char xored with the encoded char and the
                // three masked keys, with the result cut to 16 bits.
                result[position] = (seedCopy[slot].code.toLong()
                        xor encodedChar.code.toLong()
                        xor (KEY_LONG xor KEY_MASK)
                        xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Decodes a reflective method name from METHOD_NAME_BYTES
        private fun decodeName(seed: Byte, offset: Byte, count: Int, out: Array<Any?>) {
            // The first byte is 100 minus seed; each later byte adds the next delta, read from
            // METHOD_NAME_BYTES starting at index offset + 5.
            var value = 100 - seed
            // The name always has an odd length: count 0 gives 1 byte and count 2 gives 5.
            val length = count * 2 + 1
            var index = offset + 4
            val source = METHOD_NAME_BYTES
            val bytes = ByteArray(length)
            var position = 0
            if (source == null) {
                value = index + length
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as there are bytes.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = source[index]
                position = next
                value += delta
            }
        }
    }
}
