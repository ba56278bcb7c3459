package co.calvotro.clover.Live

import android.content.Context

import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Utilities.ApiResponse

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.upstream.cache.Cache

import org.json.JSONObject

import java.util.UUID

/**
 * The live stream catalogue of the session, held by Global: the gift lists (main, secondary, tertiary, all and
 * the ones still to show), the users seen in the current stream, and the kind of each special gift.
 */
class LiveStreamHelper {
    private val allGifts: MutableList<LiveStreamGift> = ArrayList()
    private val mainGifts: MutableList<LiveStreamGift> = ArrayList()
    private val secondaryGifts: MutableList<LiveStreamGift> = ArrayList()
    private val tertiaryGifts: MutableList<LiveStreamGift> = ArrayList()
    private val pendingGifts: MutableList<LiveStreamGift> = ArrayList()
    private val streamUserIds: MutableSet<String> = HashSet()
    // The users whose chat messages a host or moderator hid in the current stream.
    val hiddenUserIds: MutableSet<String> = HashSet()
    private var currentId: String = ""
    private var sessionId: String = ""
    // The disk cache of the gift sounds, made once by LiveStreamGiftAudioPlayer.
    var cache: Cache? = null

    /** Starts the session and asks for the gift guide, which LoadAllGiftGuideResponseCallback reads in. */
    fun init(context: Context) {
        // The id is made once per session, and repeated init calls keep it.
        if (sessionId.isEmpty()) {
            sessionId = UUID.randomUUID().toString()
        }
        CloverAPI(context).getGifts { response ->
            ApiResponse.handle(context, response, LoadAllGiftGuideResponseCallback(this, context))
        }
    }

    fun reset(context: Context, currentId: String?) {
        this.currentId = currentId ?: ""
        // The id is cleared so the next init makes a new one; the sound cache is kept.
        sessionId = ""
        allGifts.clear()
        mainGifts.clear()
        secondaryGifts.clear()
        tertiaryGifts.clear()
        pendingGifts.clear()
        streamUserIds.clear()
        hiddenUserIds.clear()
    }

    fun getCurrentId(): String = currentId

    fun getSessionId(): String = sessionId

    /**
     * This returns the list itself, not a copy, so changes made by callers change the catalogue.
     */
    fun allGifts(): MutableList<LiveStreamGift> = allGifts

    // The loaded gift with this id, or null when the guide holds none.
    fun getGift(id: Int): LiveStreamGift? = allGifts.firstOrNull { it.id == id }

    fun mainGifts(): MutableList<LiveStreamGift> = mainGifts

    fun secondaryGifts(): MutableList<LiveStreamGift> = secondaryGifts

    fun tertiaryGifts(): MutableList<LiveStreamGift> = tertiaryGifts

    fun pendingGifts(): MutableList<LiveStreamGift> = pendingGifts

    fun getStreamUserIds(): MutableSet<String> = streamUserIds

    /** Reads the gifts listed under [key] of the guide; the ones still to show also go to the pending list. */
    fun loadGifts(guide: JSONObject?, key: String, pending: Boolean) {
        // A null guide, a missing key or a value that is not an array adds nothing.
        val array = guide?.optJSONArray(key) ?: return
        for (i in 0 until array.length()) {
            val json = array.optJSONObject(i) ?: continue
            val gift = LiveStreamGift(json)
            if (!gift.isValid()) continue
            // Nothing is cleared here, so reading the same key twice lists its gifts twice, and
            // getGift then returns the first one.
            allGifts.add(gift)
            if (pending) {
                pendingGifts.add(gift)
            }
        }
    }

    /** Puts the image in Glide's cache, so the gift shows at once when it is sent. */
    fun loadImage(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        // The application context keeps the preload from ending with the screen that asked for it.
        Glide.with(context.applicationContext).load(url).preload()
    }

    // The special gifts, told apart by their type

    fun isSpotlight(gift: LiveStreamSpecialGift): Boolean = gift.type == TYPE_SPOTLIGHT

    fun isMultiplier2x(gift: LiveStreamSpecialGift): Boolean = gift.type == TYPE_MULTIPLIER_2X

    fun isMultiplier5x(gift: LiveStreamSpecialGift): Boolean = gift.type == TYPE_MULTIPLIER_5X

    fun isBomb100k(gift: LiveStreamSpecialGift): Boolean = gift.type == TYPE_BOMB_100K

    fun isBomb500k(gift: LiveStreamSpecialGift): Boolean = gift.type == TYPE_BOMB_500K

    fun isBomb1m(gift: LiveStreamSpecialGift): Boolean = gift.type == TYPE_BOMB_1M

    // A special gift is listed only when it is of a kind the stream can show.
    fun isAvailable(gift: LiveStreamSpecialGift): Boolean = gift.type in TYPE_SPOTLIGHT..TYPE_BOMB_1M

    companion object {
        const val TYPE_SPOTLIGHT = 1
        const val TYPE_MULTIPLIER_2X = 2
        const val TYPE_MULTIPLIER_5X = 3
        const val TYPE_BOMB_100K = 4
        const val TYPE_BOMB_500K = 5
        const val TYPE_BOMB_1M = 6
    }
}
