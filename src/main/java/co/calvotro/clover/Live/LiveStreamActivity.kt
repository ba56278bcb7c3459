/*
 * Runs one live stream session on screen. onCreate checks which extra the launching intent carries
 * and then either starts the stream service in the foreground and binds to it, or only binds to
 * it. When the binder arrives, showFragmentForState adds or refreshes one fragment for the host,
 * viewer or battle role. If the activity is not resumed at that moment, it sets loadState and
 * onPostResume shows the fragment later. Fragment tags and intent keys are built at runtime by the
 * companion decoders, and each decoder writes its text into element 0 of a one-element array.
 */
package co.calvotro.clover.Live

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.battle.LiveStreamBattleBannerFragment
import co.calvotro.clover.Live.battle.LiveStreamBattleHostFragment
import co.calvotro.clover.Live.battle.LiveStreamBattleViewerFragment
import co.calvotro.clover.Live.gift.LiveStreamBattleGiftFragment
import co.calvotro.clover.Live.gift.LiveStreamGiftFragment
import co.calvotro.clover.Live.host.LiveStreamHostFragment
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.Live.viewer.LiveStreamViewerFragment
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Purchase.BankManager
import co.calvotro.clover.Purchase.Banks
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.ClickCounter
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.ActivityLiveStreamsBinding
import unnamed.MethodCache
import unnamed.PairDecodeState
import unnamed.ResourcesWrapper
import unnamed.StringDecodeState
import java.lang.reflect.Method

/**
 * Shares the bound service, the resumed and loadState flags and the bank data between the
 * lifecycle callbacks, the service connection and the banner and gift methods. Fragments come and
 * go with the service's stream state.
 */
class LiveStreamActivity : BaseSessionActivity() {
    private lateinit var binding: ActivityLiveStreamsBinding
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. It stays null until the
     * first bind completes, and until then streamInfo() returns a fresh LiveStreamInfo.
     */
    var streamService: LiveStreamServiceNew? = null
    /**
     * Set when showFragmentForState runs while the activity is not resumed. onPostResume clears it
     * and shows the fragment then.
     */
    private var loadState: Boolean = false
    /**
     * Guards the bank request while it is in flight. It is set before CloverAPI.requestBankItems
     * and cleared when the response arrives, so a second call made meanwhile returns at once.
     */
    var connected: Boolean = false
    /**
     * True until the first onPostResume. That first resume skips the bank request because onCreate
     * already made one; each later resume requests bank items again.
     */
    private var active: Boolean = true
    /**
     * True from onPostResume until onPause. The back callback and showFragmentForState act only
     * while it is set.
     */
    private var resumed: Boolean = false
    /**
     * Starts as Banks(null). The whole object is replaced when a bank request succeeds.
     */
    var banks: Banks = Banks(null)
        private set
    /**
     * Released by cleanUp, which onDestroy calls.
     */
    var bankManager: BankManager? = BankManager()
        private set
    var giftClickCounter : ClickCounter = ClickCounter(15, 60000L, 60000L)
        private set
    var counterAll : ClickCounter = ClickCounter(400, 60000L, 30000L)
        private set

    /**
     * Four intent extras are tested in a fixed order and the first one found decides the work.
     * Three branches start the service with startForegroundService and then bind. The other branch
     * only binds. If none of the extras is present, no service is started or bound, so no stream
     * fragment ever appears.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips inflating the layout, the bank request and all service work, so
        // binding stays uninitialised for this instance.
        if (isActive()) {
            return
        }
        binding = ActivityLiveStreamsBinding.inflate(this.layoutInflater)
        this.setContentView(binding.root)
        this.loadBankItemsForCoins()
        // The callback is created enabled, so it takes every back press away from the default
        // handling and the activity is never finished by back. While paused it ignores the press.
        // Otherwise it pops the fragment back stack, which holds only the banners that showBanner
        // and showBattleBanner add with addToBackStack.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!this@LiveStreamActivity.resumed) {
                    return
                }
                if (supportFragmentManager.backStackEntryCount > 0) {
                    try {
                        supportFragmentManager.popBackStack()
                    } catch (e : Exception) {

                    }
                }
            }
        })
        // Each key and tag is computed at runtime from platform values and passed through a
        // decoder. The decoded text is read back from element 0 of the out array and interned
        // before use.
        val startKey = arrayOfNulls<Any>(1)
        decodePairs(
            (applicationInfo.targetSdkVersion + 37).toByte(),
            charArrayOf(),
            3 - ExpandableListView.getPackedPositionChild(0L),
            startKey
        )
        // Start-and-bind branch: the launching intent's bundle is copied onto the service intent
        // under a second decoded key.
        val libraryStatus = intent.hasExtra((startKey[0] as String).intern())
        if (libraryStatus) {
            // Clears the helper's set of stream user ids before a new stream, so the membership
            // checks in showBanner and showBattleBanner start from an empty set.
            liveStreamHelper().getStreamUserIds().clear()
            val intent = Intent(context, LiveStreamServiceNew::class.java)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val infoKey = arrayOfNulls<Any>(1)
            decodePairs(
                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 69).toByte(),
                charArrayOf(),
                4,
                infoKey
            )
            val bundleKey = arrayOfNulls<Any>(1)
            decodePairs(70.toByte(), charArrayOf(), applicationInfo.targetSdkVersion - 29, bundleKey)
            intent.putExtra(
                (infoKey[0] as String).intern(),
                this.intent.getBundleExtra((bundleKey[0] as String).intern())
            )
            // Starting the service keeps it alive apart from the binding.
            // BIND_ADJUST_WITH_ACTIVITY lets the service process's importance follow whether this
            // activity is visible.
            ContextCompat.startForegroundService(context, intent)
            // The UI appears only after onServiceConnected calls showFragmentForState; nothing is
            // shown synchronously here.
            bindService(intent, serviceConnection, Context.BIND_ADJUST_WITH_ACTIVITY)
            return
        }
        val bindKey = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getTouchSlop() shr 8).toShort(),
            packageName.length - 1149346247,
            ExpandableListView.getPackedPositionGroup(0L) + 1379895072,
            (30 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
            applicationInfo.targetSdkVersion - 54,
            bindKey
        )
        // Bind-only branch. Without BIND_AUTO_CREATE the binding does not create the service, so
        // onServiceConnected fires only if the service is already running.
        if (this.intent.hasExtra((bindKey[0] as String).intern())) {
            val intent = Intent(context, LiveStreamServiceNew::class.java)
            bindService(intent, serviceConnection, Context.BIND_ADJUST_WITH_ACTIVITY)
            return
        }
        val infoStartKey = arrayOfNulls<Any>(1)
        decodePairs(
            (104 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(),
            charArrayOf(),
            applicationInfo.targetSdkVersion - 22,
            infoStartKey
        )
        // Same steps as the first branch, but every key here comes from different decoder inputs.
        if (this.intent.hasExtra((infoStartKey[0] as String).intern())) {
            liveStreamHelper().getStreamUserIds().clear()
            val intent = Intent(context, LiveStreamServiceNew::class.java)
            val infoKey = arrayOfNulls<Any>(1)
            decodeString(
                (applicationInfo.targetSdkVersion - 33).toShort(),
                -1149346273 + super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1),
                packageName.codePointAt(1) + 1379894961,
                (applicationInfo.targetSdkVersion - 52).toByte(),
                super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 24,
                infoKey
            )
            val bundleKey = arrayOfNulls<Any>(1)
            decodePairs(
                (super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) + 68).toByte(),
                charArrayOf(),
                super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 38,
                bundleKey
            )
            // getBundleExtra returns null when the launching intent holds no bundle under that
            // key, and the null is then put as the extra value.
            intent.putExtra(
                (infoKey[0] as String).intern(),
                this.intent.getBundleExtra((bundleKey[0] as String).intern())
            )
            ContextCompat.startForegroundService(context, intent)
            bindService(intent, serviceConnection, Context.BIND_ADJUST_WITH_ACTIVITY)
            return
        }
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val extrasKey = arrayOfNulls<Any>(1)
        decodeString(
            (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length - 4).toShort(),
            "".codePointAt(1) - 1149346265,
            1379895011 + "".codePointAt(1),
            (super.getResources().getString(R.string.exo_item_list).substring(0, 4).length - 50).toByte(),
            -13 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
            extrasKey
        )
        // Last branch. Instead of moving one bundle, putExtras copies every extra of the launching
        // intent onto the service intent.
        if (this.intent.hasExtra((extrasKey[0] as String).intern())) {
            liveStreamHelper().getStreamUserIds().clear()
            val intent = Intent(context, LiveStreamServiceNew::class.java)
            intent.putExtras(this.intent)
            ContextCompat.startForegroundService(context, intent)
            bindService(intent, serviceConnection, Context.BIND_ADJUST_WITH_ACTIVITY)
        }
    }

    /**
     * Asks the server for bank items and, on success, rebuilds banks from the JSON response. It is
     * called from onCreate and from every onPostResume after the first.
     */
    private fun loadBankItemsForCoins() {
        if (connected) {
            return
        }
        connected = true
        // The callback receives the raw response string. ApiResponse.handle parses it and calls
        // the ApiResponseCallback.
        CloverAPI(this).requestBankItems { s : String ->
            if (isActive()) {
                return@requestBankItems
            }
            connected = false
            // Only onSuccess is overridden, so banks changes only when a response succeeds.
            ApiResponse.handle(context, s, object : ApiResponseCallback<org.json.JSONObject> {
                override fun onSuccess(response: org.json.JSONObject) {
                    banks = Banks(response)
                }
            })
        }
    }

    /**
     * A property initialiser, so it exists as soon as the activity is constructed and is ready
     * before onCreate calls bindService with it.
     */
    private val serviceConnection = object : ServiceConnection {
        // The cast expects the service's own binder type and throws ClassCastException for any
        // other IBinder. The service is stored before showFragmentForState runs because
        // streamInfo() reads it.
        override fun onServiceConnected(name : ComponentName, service : IBinder) {
            this@LiveStreamActivity.streamService =
                (service as LiveStreamServiceNew.LiveStreamServiceBinder).getService()
            this@LiveStreamActivity.showFragmentForState()
        }

        // Called when the connection to the service is lost; after this, streamInfo() falls back
        // to a fresh LiveStreamInfo.
        override fun onServiceDisconnected(name : ComponentName) {
            this@LiveStreamActivity.streamService = null
        }
    }

    /**
     * Chooses the fragment for the current role in this order: host, viewer, battle host, battle
     * viewer, and the first true check wins. A host or viewer whose battle is active gets the
     * battle fragment instead. If an existing fragment of the expected type is found by tag, it is
     * refreshed or reset in place; otherwise a new one is added over android.R.id.content.
     */
    private fun showFragmentForState() {
        // Committing a transaction after state is saved throws IllegalStateException, so while
        // paused the call is only recorded and onPostResume repeats it.
        if (!resumed) {
            loadState = true
            return
        }
        // Each streamInfo() call goes to the bound service again rather than using a cached value.
        if (streamInfo().isHost()) {
            if (streamInfo().getBattle().isActive()) {
                val tag = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toShort(),
                    applicationInfo.targetSdkVersion - 1149346329,
                    1379895035 - TextUtils.indexOf("", '0'),
                    (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 133).toByte(),
                    packageName.length - 29,
                    tag
                )
                // findFragmentByTag returns null when no fragment has that tag, and the type check
                // then fails, so the else branch adds a new fragment.
                val fragment = supportFragmentManager.findFragmentByTag((tag[0] as String).intern())
                // Battle host refresh is a companion call that takes the fragment, while the
                // viewer fragments refresh through their own methods.
                if (fragment is LiveStreamBattleHostFragment) {
                    LiveStreamBattleHostFragment.refresh(fragment)
                } else {
                    try {
                        val transaction = supportFragmentManager.beginTransaction()
                        val newFragment = LiveStreamBattleHostFragment.Companion.newInstance()
                        val addTag = arrayOfNulls<Any>(1)
                        decodeString(
                            (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 49).toShort(),
                            super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(3) - 1149346396,
                            packageName.length + 1379895020,
                            (packageName.codePointAt(13) - 215).toByte(),
                            Gravity.getAbsoluteGravity(0, 0) - 13,
                            addTag
                        )
                        // Added without addToBackStack, so the back callback's popBackStack never
                        // removes the role fragment.
                        transaction.add(android.R.id.content, newFragment, (addTag[0] as String).intern()).commit()
                    } catch (ex : Exception) {
                        val dialogs = GlobalDialogs.getInstance()
                        dialogs.showMessage(
                            context,
                            "An unknown error has occurred.\nPlease try again later.",
                            DialogInterface.OnClickListener { _, _ -> this.closeStream(true) }
                        )
                    }
                }
                // Returns so a host with an active battle does not also get the plain host
                // fragment below.
                return
            }
            // Plain host path, reached only when no battle is active.
            val tag = arrayOfNulls<Any>(1)
            decodePairs(
                ("".codePointAt(0) + 51).toByte(),
                charArrayOf(),
                packageName.codePointAt(5) - 102,
                tag
            )
            val fragment = supportFragmentManager.findFragmentByTag((tag[0] as String).intern())
            if (fragment is LiveStreamHostFragment) {
                // An existing host fragment is reset instead of being replaced, which keeps its
                // views and state.
                fragment.onReset()
            } else {
                try {
                    val transaction = supportFragmentManager.beginTransaction()
                    val newFragment = LiveStreamHostFragment.Companion.newInstance()
                    val addTag = arrayOfNulls<Any>(1)
                    decodePairs(
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 89).toByte(),
                        charArrayOf(),
                        super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length + 5,
                        addTag
                    )
                    transaction.add(android.R.id.content, newFragment, (addTag[0] as String).intern()).commit()
                } catch (ex : Exception) {
                    val dialogs = GlobalDialogs.getInstance()
                    dialogs.showMessage(
                        context,
                        "An unknown error has occurred.\nPlease try again later.",
                        DialogInterface.OnClickListener { _, _ -> this.closeStream(true) }
                    )
                }
            }
            return
        }
        // Viewer path, reached only when isHost() is false.
        if (streamInfo().isViewer()) {
            // A viewer during a battle gets the battle viewer fragment, the same type used by the
            // isBattleViewer branch.
            if (streamInfo().getBattle().isActive()) {
                val minVolume = AudioTrack.getMinVolume()
                val tag = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
                    TextUtils.getCapsMode("", 0, 0) - 1149346281,
                    (Process.myTid() shr 22) + 1379895036,
                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 13).toByte(),
                    packageName.codePointAt(13) - 129,
                    tag
                )
                // Both viewer fragment types are found by a tag and then checked with is, so a
                // fragment of another type under that tag is ignored and a new one is added.
                val fragment = supportFragmentManager.findFragmentByTag((tag[0] as String).intern())
                if (fragment is LiveStreamBattleViewerFragment) {
                    fragment.refresh()
                } else {
                    try {
                        val transaction = supportFragmentManager.beginTransaction()
                        val newFragment = LiveStreamBattleViewerFragment.Companion.newInstance()
                        val addTag = arrayOfNulls<Any>(1)
                        decodeString(
                            (TextUtils.lastIndexOf("", '0') + 1).toShort(),
                            packageName.codePointAt(12) - 1149346392,
                            1379894937 + packageName.codePointAt(0),
                            (packageName.length - 3).toByte(),
                            applicationInfo.targetSdkVersion - 44,
                            addTag
                        )
                        transaction.add(android.R.id.content, newFragment, (addTag[0] as String).intern()).commit()
                    } catch (ex : Exception) {
                        val dialogs = GlobalDialogs.getInstance()
                        dialogs.showMessage(
                            context,
                            "An unknown error has occurred.\nPlease try again later.",
                            DialogInterface.OnClickListener { _, _ -> this.closeStream(true) }
                        )
                    }
                }
                // Skips the plain viewer fragment once the battle viewer fragment is handled.
                return
            }
            val minVolume = AudioTrack.getMinVolume()
            val tag = arrayOfNulls<Any>(1)
            decodeString(
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort(),
                super.getResources().getString(R.string.exo_item_list).substring(0, 4).length - 1149346268,
                "".codePointAt(0) + 1379894999,
                (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0) - 105).toByte(),
                packageName.codePointAt(8) - 132,
                tag
            )
            val fragment = supportFragmentManager.findFragmentByTag((tag[0] as String).intern())
            if (fragment is LiveStreamViewerFragment) {
                fragment.onReset()
            } else {
                try {
                    val transaction = supportFragmentManager.beginTransaction()
                    val newFragment = LiveStreamViewerFragment.Companion.newInstance()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val addTag = arrayOfNulls<Any>(1)
                    decodeString(
                        (packageName.codePointAt(5) - 111).toShort(),
                        -1149346280 + packageName.length,
                        1379895003 + applicationInfo.targetSdkVersion,
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) - 68).toByte(),
                        -17 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        addTag
                    )
                    transaction.add(android.R.id.content, newFragment, (addTag[0] as String).intern()).commit()
                } catch (ex : Exception) {
                    val dialogs = GlobalDialogs.getInstance()
                    dialogs.showMessage(
                        context,
                        "An unknown error has occurred.\nPlease try again later.",
                        DialogInterface.OnClickListener { _, _ -> this.closeStream(true) }
                    )
                }
            }
            return
        }
        // Checked only after isHost() and isViewer() are both false. It adds or refreshes the same
        // fragment type as the host branch with an active battle.
        if (streamInfo().isBattleHost()) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val tag = arrayOfNulls<Any>(1)
            decodeString(
                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toShort(),
                super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 1149346332,
                super.getResources().getString(R.string.exo_item_list).substring(0, 4).length + 1379895032,
                (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 101).toByte(),
                super.getResources().getString(R.string.exo_item_list).substring(0, 4).length - 17,
                tag
            )
            val fragment = supportFragmentManager.findFragmentByTag((tag[0] as String).intern())
            // Same refresh call as the host-in-battle branch, so both routes leave the same
            // fragment in place.
            if (fragment is LiveStreamBattleHostFragment) {
                LiveStreamBattleHostFragment.refresh(fragment)
            } else {
                try {
                    val transaction = supportFragmentManager.beginTransaction()
                    val newFragment = LiveStreamBattleHostFragment.Companion.newInstance()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val addTag = arrayOfNulls<Any>(1)
                    decodeString(
                        (packageName.length - 16).toShort(),
                        applicationInfo.targetSdkVersion - 1149346329,
                        super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length + 1379895032,
                        ("".codePointAt(3) - 212).toByte(),
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 13,
                        addTag
                    )
                    transaction.add(android.R.id.content, newFragment, (addTag[0] as String).intern()).commit()
                } catch (ex : Exception) {
                    val dialogs = GlobalDialogs.getInstance()
                    dialogs.showMessage(
                        context,
                        "An unknown error has occurred.\nPlease try again later.",
                        DialogInterface.OnClickListener { _, _ -> this.closeStream(true) }
                    )
                }
            }
            return
        }
        // Last role checked; if it is false too, the method ends without showing anything.
        if (streamInfo().isBattleViewer()) {
            val tag = arrayOfNulls<Any>(1)
            decodeString(
                (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 4).toShort(),
                Gravity.getAbsoluteGravity(0, 0) - 1149346281,
                packageName.length + 1379895020,
                (packageName.codePointAt(9) - 33).toByte(),
                packageName.codePointAt(5) - 122,
                tag
            )
            val fragment = supportFragmentManager.findFragmentByTag((tag[0] as String).intern())
            // Refreshes an existing battle viewer fragment instead of adding a second one.
            if (fragment is LiveStreamBattleViewerFragment) {
                fragment.refresh()
            } else {
                try {
                    val transaction = supportFragmentManager.beginTransaction()
                    val newFragment = LiveStreamBattleViewerFragment.Companion.newInstance()
                    val addTag = arrayOfNulls<Any>(1)
                    decodeString(
                        (packageName.codePointAt(9) - 46).toShort(),
                        super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 1149346285,
                        1379895003 + applicationInfo.targetSdkVersion,
                        (packageName.length - 3).toByte(),
                        applicationInfo.targetSdkVersion - 44,
                        addTag
                    )
                    transaction.add(android.R.id.content, newFragment, (addTag[0] as String).intern()).commit()
                } catch (ex : Exception) {
                    val dialogs = GlobalDialogs.getInstance()
                    dialogs.showMessage(
                        context,
                        "An unknown error has occurred.\nPlease try again later.",
                        DialogInterface.OnClickListener { _, _ -> this.closeStream(true) }
                    )
                }
            }
        }
    }

    /**
     * Passes a coin update to the gift panel that is open, if any. The panel used depends on
     * whether the stream's battle is active. If no matching panel is found, or it is not added,
     * the update is dropped.
     */
    fun updateGiftCoin(coin: LiveStreamCoin) {
        // The battle panel and the plain panel have separate tags and types, so only the panel
        // that matches the current battle state receives the coin.
        if (streamInfo().getBattle().isActive()) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val tag = arrayOfNulls<Any>(1)
            decodeString(
                (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toShort(),
                -1149346270 + packageName.length,
                packageName.codePointAt(5) + 1379894925,
                (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 82).toByte(),
                applicationInfo.targetSdkVersion - 46,
                tag
            )
            val fragment =
                supportFragmentManager.findFragmentByTag((tag[0] as String).intern())
            // isAdded excludes a fragment that is still in the manager but has been detached or
            // removed.
            if (fragment is LiveStreamBattleGiftFragment && fragment.isAdded) {
                fragment.updateCoin(coin)
            }
        } else {
            // giftTag() builds the same tag that the plain gift panel is added with.
            val fragment =
                supportFragmentManager.findFragmentByTag(giftTag())
            if (fragment is LiveStreamGiftFragment && fragment.isAdded) {
                fragment.updateCoin(coin)
            }
        }
    }

    // The tag of a plain stream's gift panel: the viewer's screen adds the panel with it, updateGiftCoin finds it.
    fun giftTag(): String {
        // The tag is rebuilt on every call and not cached. Callers get an interned string, so
        // equal tags share one instance.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val tag = arrayOfNulls<Any>(1)
        decodeString(
            (packageName.codePointAt(11) - 108).toShort(),
            applicationInfo.targetSdkVersion - 1149346272,
            ImageFormat.getBitsPerPixel(0) + 1379895037,
            ("".codePointAt(1) - 123).toByte(),
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 20,
            tag
        )
        return (tag[0] as String).intern()
    }

    /**
     * Marks the chat item with whether its user is in the helper's stream user id set, then shows
     * it in a new banner fragment on the back stack. An open banner is closed first, and the new
     * banner is then committed after a delay.
     */
    fun showBanner(chat : LiveChatStreamObject? = null) {
        try {
            // Kotlin property syntax liveStreamHelper calls the same getLiveStreamHelper() getter,
            // so both flags come from the same membership test. A null chat sets no flags but
            // still gets a banner.
            if (chat != null) {
                chat.setInStreamList(
                    Global.getInstance().getLiveStreamHelper().getStreamUserIds().contains(chat.getUserId())
                )
            }
            if (chat != null) {
                chat.setInUserList(
                    Global.getInstance().liveStreamHelper.getStreamUserIds().contains(chat.getUserId())
                )
            }
            // The banner gets the current stream info; when no service is bound, that is a fresh
            // LiveStreamInfo.
            val fragment = LiveStreamBannerFragment.Companion.newInstance(streamInfo(), chat)
            val tag = arrayOfNulls<Any>(1)
            decodeString(
                Color.green(0).toShort(),
                -1149346202,
                1379895035 - TextUtils.lastIndexOf("", '0'),
                (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 69).toByte(),
                super.getResources().getString(R.string.exo_item_list).substring(0, 4).length - 22,
                tag
            )
            // addToBackStack lets the back callback's popBackStack remove the banner.
            val transaction =
                supportFragmentManager.beginTransaction()
                    .add(
                        android.R.id.content,
                        fragment,
                        (tag[0] as String).intern()
                    )
                    .addToBackStack(null)
            // If closeBanners found a banner to close, the new one is committed 400 ms later on
            // the main looper rather than at once.
            if (this.closeBanners()) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // The check runs when the delay ends. If isActive() is then true, the
                        // transaction is dropped and never committed.
                        if (!isActive()) {
                            transaction.commit()
                        }
                    },
                    400L
                )
            } else {
                transaction.commit()
            }
        } catch (ex : Exception) {
            // Any failure, in the membership checks or the transaction, is only printed and no
            // banner appears.
            ex.printStackTrace()
        }
    }

    /**
     * Closes the regular banner and the moderator banner when they are present. It returns true if
     * at least one was found, for example true when only the moderator banner is showing, and
     * showBanner then delays its commit.
     */
    fun closeBanners() : Boolean {
        var closed = false
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bannerTag = arrayOfNulls<Any>(1)
        decodeString(
            (applicationInfo.targetSdkVersion - 33).toShort(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) - 1149346202,
            1379895036,
            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 66).toByte(),
            packageName.length - 34,
            bannerTag
        )
        var fragment =
            supportFragmentManager.findFragmentByTag((bannerTag[0] as String).intern())
        // dismissBanner and slideOut are called on the fragments and do not remove them here, so
        // the fragments themselves decide when they leave.
        if (fragment is LiveStreamBannerFragment) {
            fragment.dismissBanner()
            closed = true
        }

        val complexToFloat = TypedValue.complexToFloat(0)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val modBannerTag = arrayOfNulls<Any>(1)
        decodePairs(
            ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 96).toByte(),
            charArrayOf(),
            15 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
            modBannerTag
        )
        fragment =
            supportFragmentManager.findFragmentByTag((modBannerTag[0] as String).intern())
        // Checked even when the regular banner was closed above, so both banners can close in one
        // call.
        if (fragment is LiveStreamModBannerFragment) {
            fragment.slideOut()
            closed = true
        }

        return closed
    }

    /**
     * Works like showBanner for the battle banner. Here a failure while setting either membership
     * flag returns before any fragment is made. primary is passed to the fragment unchanged.
     */
    fun showBattleBanner(primary : Boolean, coin: LiveChatStreamObject? = null) {
        // Both flags use the same stream user id set, since getLiveStreamHelper() and the
        // liveStreamHelper property call the same getter.
        if (coin != null) {
            try {
                coin.setInStreamList(Global.getInstance().getLiveStreamHelper().getStreamUserIds().contains(coin.getUserId()))
            } catch (ex : Exception) {
                ex.printStackTrace()
                return
            }
        }
        if (coin != null) {
            try {
                coin.setInUserList(Global.getInstance().liveStreamHelper.getStreamUserIds().contains(coin.getUserId()))
            } catch (ex : Exception) {
                ex.printStackTrace()
                return
            }
        }
        try {
            // The banner gets primary, the current stream info and the possibly null coin item.
            val fragment = LiveStreamBattleBannerFragment.Companion.newInstance(primary, streamInfo(), coin)
            val uptimeMillis = SystemClock.uptimeMillis()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val tag = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.getMode(0).toShort(),
                -1149346191 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                1379895032 + super.getResources().getString(R.string.exo_item_list).substring(0, 4).length,
                (100 - KeyEvent.normalizeMetaState(0)).toByte(),
                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) - 10,
                tag
            )
            val transaction =
                supportFragmentManager.beginTransaction()
                    .add(
                        android.R.id.content,
                        fragment,
                        (tag[0] as String).intern()
                    )
                    .addToBackStack(null)
            // Uses the same 400 ms delay rule as showBanner, but it checks only the battle banner.
            if (this.closeBattleBanner()) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        if (!isActive()) {
                            transaction.commit()
                        }
                    },
                    400L
                )
            } else {
                transaction.commit()
            }
        } catch (ex : Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Finds the battle banner by tag and calls close() on it. It returns whether one was found,
     * which showBattleBanner uses to decide on the delay.
     */
    fun closeBattleBanner() : Boolean {
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val tag = arrayOfNulls<Any>(1)
        decodeString(
            (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toShort(),
            -1149346193 - Process.getGidForName(""),
            super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0) + 1379894999,
            (packageName.length + 84).toByte(),
            super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length - 15,
            tag
        )
        val fragment =
            supportFragmentManager.findFragmentByTag((tag[0] as String).intern())
        if (fragment is LiveStreamBattleBannerFragment) {
            fragment.close()
            return true
        }

        return false
    }

    /**
     * Unbinds when the service reports it is bound, then tells Utilities the stream closed. The
     * activity finishes only when unsure is true, so with the default false it stays open.
     */
    fun closeStream(unsure : Boolean = false) {
        try {
            // Any Throwable from isBound or unbindService is printed and swallowed, so
            // Utilities.onStreamClosed still runs.
            if (streamService != null) {
                if (streamService!!.isBound()) {
                    unbindService(serviceConnection)
                }
            }
        } catch (ignored : Throwable) {
            ignored.printStackTrace()
        }
        // Runs on every call, whether or not a service was bound.
        Utilities.onStreamClosed(context)
        if (unsure) {
            this.finish()
        }
    }

    /**
     * Leaving a stream always finishes the activity as well as unbinding.
     */
    fun leaveStream() {
        closeStream(true)
    }

    // The stream's fragment redraws its chat list, e.g. after a user was blocked or banned
    fun refreshChat() {
        // Does nothing when no service is bound or the service has no callback.
        streamService?.getCallback()?.onRefresh()
    }

    /**
     * Asks the service's callback to reset the stream UI. Like refreshChat, it does nothing
     * without a bound service or callback.
     */
    fun refreshStream() {
        streamService?.getCallback()?.onReset()
    }

    // Shows the fragment that fits the stream's current state (host, viewer, battle)
    // (deferred to onPostResume while the activity is paused)
    fun updateLiveState(inBackground: Boolean) {
        // inBackground is not read; each call goes through the same resumed check in
        // showFragmentForState.
        showFragmentForState()
    }

    /**
     * Runs after the activity and its fragments have resumed, so fragment transactions may be
     * committed here.
     */
    override fun onPostResume() {
        super.onPostResume()
        // Set before the deferred showFragmentForState below, so that call does not record
        // loadState and return again.
        resumed = true
        // The first resume only clears active; later resumes fetch bank items again.
        if (active) {
            active = false
        } else {
            this.loadBankItemsForCoins()
        }
        // Shows the fragment request saved while paused, once, and clears the flag.
        if (loadState) {
            loadState = false
            this.showFragmentForState()
        }
    }

    /**
     * From here until the next onPostResume, back presses are ignored and fragment requests are
     * deferred.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Releases the bank manager after the framework's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        cleanUp()
    }

    /**
     * Reads streamInfo through context rather than this. It returns null when context is not a
     * LiveStreamActivity or no service is bound.
     */
    fun currentService() : LiveStreamServiceNew? {
        if (context is LiveStreamActivity) {
            return (context as LiveStreamActivity).streamService
        }
        return null
    }

    /**
     * Returns the bound service's stream info or, when there is none, a new empty LiveStreamInfo.
     * Callers therefore never receive null.
     */
    fun streamInfo() : LiveStreamInfo {
        if (context is LiveStreamActivity && (context as LiveStreamActivity).streamService != null) {
            // The !! throws NullPointerException if a service is bound but getStreamInfo() returns
            // null.
            return (context as LiveStreamActivity).streamService!!.getStreamInfo()!!
        }
        return LiveStreamInfo()
    }

    /**
     * bankManager is nullable, so the release is skipped when it is null.
     */
    fun cleanUp() {
        bankManager?.release()
    }

    /**
     * Every getResources() call on this activity goes through ResourcesWrapper.wrap. The key
     * computations call super.getResources() and so read the unwrapped resources.
     */
    override fun getResources() : Resources {
        return ResourcesWrapper.wrap(super.getResources())
    }

    /**
     * Holds the encoded tables, key fields and the decoders that turn them into the activity's
     * keys and tags. Integer key fields are XORed with the 64-bit constant used throughout before
     * they serve as offsets or addends.
     */
    companion object {
        /**
         * Read by decodeString when encodedBytes is null, with start plus the decoded offset as
         * index.
         */
        private var encodedShorts: ShortArray? = null
        @JvmField
        val nameBytes: ByteArray = byteArrayOf()
        @JvmField
        val nameSeed: Int = 108
        /**
         * When non-null, decodeString reads characters from this array; when null, from
         * encodedShorts.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()
        /**
         * XORed with the constant and then added to the stored length; also passed to the cached
         * length method.
         */
        private var byteKey: Int = 1834035333
        private var offsetKey: Int = 701532512
        private var builderKey: Int = -1064218168
        /**
         * decodePairs maps this key through the cached char method to get the table's row width.
         */
        private var tableKey: Char = '\uaa82'
        private var charTable: CharArray? = charArrayOf()

        /**
         * Private to the companion; onCreate uses it to clear the stream user ids.
         */
        private fun liveStreamHelper() : LiveStreamHelper {
            return Global.getInstance().getLiveStreamHelper()
        }

        // Decodes an obfuscated string from the encoded tables, starting at the given index and walking backwards.
        private fun decodeString(shift: Short, start: Int, builderSeed: Int, mask: Byte, lengthSeed: Int, out: Array<Any?>) {
            // state carries index, current, previous and count across the reflective calls. The
            // helpers read and write it in place.
            val state = StringDecodeState()
            val builder = StringBuilder()
            var length: Int
            try {
                // Each reflective target is found once, stored with MethodCache.methods.put under
                // a fixed int id, and read back with get on later calls, so the class load and
                // name decoding happen only on first use.
                var method = MethodCache.methods.get(449664032)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val cls = MethodCache.loadClass(
                        1591 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                        (52666 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        1 - (ViewConfiguration.getEdgeSlop() shr 16)
                    ) as Class<*>
                    val first = (nameBytes[3] - 1).toByte()
                    val second = nameBytes[3]
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, (first.toInt() and 0x2c).toByte(), second, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodCache.methods.put(449664032, method)
                }
                // Gets the character count from lengthSeed and byteKey. A result of -1 means the
                // count must be read from the encoded tables.
                length = (method as Method).invoke(null, lengthSeed, byteKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps the target's exception in InvocationTargetException. Rethrowing
                // the cause gives callers the original exception.
                throw e.cause ?: e
            }
            // fromTable also adds one to the starting index below, since the table slot that holds
            // the length comes before the characters.
            val fromTable = length == -1
            if (fromTable) {
                // Passes each encoded byte through the cached int-to-byte method into a new array.
                // Only this local copy is changed; encodedBytes stays as it was.
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value: Byte
                        try {
                            var method = MethodCache.methods.get(1863615137)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = (MethodCache.loadClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 129,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 31
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                MethodCache.methods.put(1863615137, method)
                            }
                            value = (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    bytes = decoded
                }
                // Byte path: the cached method turns start and offsetKey into a position, and the
                // byte there plus the decoded byteKey gives the length.
                if (bytes != null) {
                    val source = encodedBytes
                    val position: Int
                    try {
                        var method = MethodCache.methods.get(449664032)
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                View.MeasureSpec.getSize(0) + 1591,
                                (52666 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                -ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            val first = (nameBytes[3] - 1).toByte()
                            val second = nameBytes[3]
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, (first.toInt() and 0x2c).toByte(), second, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(449664032, method)
                        }
                        position = (method as Method).invoke(null, start, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum is cut to a signed byte and then widened, so sums from 128 to 255
                    // become negative. For example, a sum of 200 gives -56, the loop below is
                    // skipped and nothing is appended.
                    length = ((source!![position].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                            + (byteKey.toLong() xor 0x789c80a26d512898L).toInt()).toByte().toInt()
                } else {
                    // Short path: the index is start plus the decoded offsetKey, and the sum is
                    // cut to a signed short before widening.
                    length = ((encodedShorts!![start + (offsetKey.toLong() xor 0x789c80a26d512898L).toInt()].toLong()
                            xor 0x789c80a26d512898L).toInt().toShort()
                            + (byteKey.toLong() xor 0x789c80a26d512898L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding, so out[0] receives the still-empty builder's
            // text.
            if (length > 0) {
                // Points at the last character of the run, since the loop walks downwards. For
                // example, with length 3 and fromTable, the index is start + decoded offset + 2,
                // and the loop reads that slot and then the one below it.
                state.index = start + length - 2 + (offsetKey.toLong() xor 0x789c80a26d512898L).toInt() +
                        (if (fromTable) 1 else 0)
                val started: Any?
                try {
                    var method = MethodCache.methods.get(1545653321)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val classIndex = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 159
                        val classKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = MethodCache.loadClass(
                            classIndex,
                            classKey,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 34
                        ) as Class<*>
                        val first = (nameBytes[3] - 1).toByte()
                        val second = nameBytes[3]
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first, (first.toInt() and 0x2d).toByte(), second, name)
                        method = cls.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        MethodCache.methods.put(1545653321, method)
                    }
                    // The cached method is given state, builderSeed, builderKey and builder. It
                    // must set state.current, because the first character is taken from there
                    // afterwards.
                    started = (method as Method).invoke(null, state, builderSeed, builderKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (started as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Only whether encodedBytes is non-null matters here: true selects the byte table,
                // false the short table.
                val useBytes = bytes != null
                state.count = 1
                // count starts at 1 because the first character is already in the builder, so the
                // loop adds length - 1 more.
                while (state.count < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toByte()
                        // Each character is the previous one plus ((value + shift) cut to a byte,
                        // XOR mask). For example, previous 'a' (97) with a cut value of 3 and mask
                        // 1 gives 3 XOR 1 = 2, so the next character is 'c' (99).
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor 0x789c80a26d512898L).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Written on every path, so callers can always cast out[0] to String.
            out[0] = builder.toString()
        }

        // Decodes an obfuscated string stored as character pairs looked up in the character table.
        private fun decodePairs(mask: Byte, pairs: CharArray, length: Int, out: Array<Any?>) {
            // state holds the pair being decoded and the rows and columns that the cached helpers
            // fill in for the table lookups.
            val state = PairDecodeState()
            // Each table entry is mapped through the cached char method into a new array. Only
            // this local copy is used for lookups.
            var table = charTable
            if (table != null) {
                val decoded = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    val c = table[index]
                    val value: Char
                    try {
                        var method = MethodCache.methods.get(1380883970)
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                1260 - View.resolveSizeAndState(0, 0, 0),
                                (8618 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 1
                            ) as Class<*>
                            val first = (nameBytes[3] - 1).toByte()
                            val second = nameBytes[3]
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first, second, second, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(1380883970, method)
                        }
                        // The result is cast to Char, so the cached method must return a boxed
                        // char for each code.
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                table = decoded
            }
            val keyValue: Char
            try {
                var method = MethodCache.methods.get(1380883970)
                if (method == null) {
                    val cls = MethodCache.loadClass(
                        Color.red(0) + 1260,
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8618).toChar(),
                        1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    ) as Class<*>
                    val first = (nameBytes[3] - 1).toByte()
                    val second = nameBytes[3]
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first, second, second, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    MethodCache.methods.put(1380883970, method)
                }
                // The same cached method decodes tableKey. Its code becomes tableWidth, the number
                // of characters in one table row.
                keyValue = (method as Method).invoke(null, tableKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Row r, column c of the table is at index r * tableWidth + c.
            val tableWidth = keyValue.code
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length the last character has no partner and is only shifted down by
            // mask. For example, length 5 gives pairEnd 4, pairs 0-1 and 2-3 are decoded, and
            // index 4 is handled here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (pairs[pairEnd].code - mask).toChar()
            } else {
                pairEnd = length
            }
            // A length of 0 or 1 skips pair decoding entirely.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = pairs[state.index]
                    state.second = pairs[state.index + 1]
                    // A pair of two equal characters is not looked up in the table; each character
                    // is only shifted down by mask.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - mask).toChar()
                        result[state.index + 1] = (state.second.code - mask).toChar()
                    } else {
                        val column: Int
                        try {
                            var method = MethodCache.methods.get(1756549893)
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1543,
                                    (Color.red(0) + 49388).toChar(),
                                    Color.red(0) + 39
                                ) as Class<*>
                                val first = (nameBytes[3] - 1).toByte()
                                val second = nameBytes[3]
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first, (first.toInt() and 8).toByte(), second, name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                MethodCache.methods.put(1756549893, method)
                            }
                            // Called with state and tableWidth repeated four times. It returns a
                            // column and leaves the row and column of both characters in state,
                            // which the branches below compare.
                            column = (method as Method).invoke(
                                null,
                                state, state, tableWidth,
                                state, state, tableWidth,
                                state, state, tableWidth,
                                state, state, tableWidth,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: a second cached method computes the first index, and
                        // the second index pairs secondRow with firstColumn.
                        if (column == state.firstColumn) {
                            val firstIndex: Int
                            try {
                                var method = MethodCache.methods.get(1281391569)
                                if (method == null) {
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val cls = MethodCache.loadClass(
                                        1544 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                        (TextUtils.indexOf("", "", 0, 0) + 49388).toChar(),
                                        View.combineMeasuredStates(0, 0) + 39
                                    ) as Class<*>
                                    val first = (nameBytes[3] - 1).toByte()
                                    val second = nameBytes[3]
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(first, (first.toInt() and 7).toByte(), second, name)
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    MethodCache.methods.put(1281391569, method)
                                }
                                firstIndex = (method as Method).invoke(
                                    null,
                                    state, state, tableWidth, tableWidth,
                                    state, state, tableWidth, tableWidth,
                                    state, tableWidth, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * tableWidth + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.secondColumn = (state.secondColumn + tableWidth - 1) % tableWidth
                            state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth
                            val firstIndex = state.firstRow * tableWidth + state.secondColumn
                            val secondIndex = state.secondRow * tableWidth + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * tableWidth + state.firstColumn
                            val secondIndex = state.secondRow * tableWidth + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every character, paired or unpaired, is XORed with 0x359a as the last step.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            // The finished text is written into out[0], as with every decoder here.
            out[0] = String(result)
        }

        // Decodes the name of a reflectively called method from the name bytes.
        private fun decodeName(start: Byte, seed: Byte, size: Byte, out: Array<Any?>) {
            // Reading of the name bytes starts at start + 4, and the first character's value is
            // seed + 65.
            var position = start + 4
            var value = seed + 65
            // The name length comes from size, as 1 - 4 * size. For example, size -1 gives 5
            // characters.
            val length = 1 - size * 4
            val source = nameBytes
            val result = ByteArray(length)
            val last = length - 1
            val index0 = 0
            var index = index0
            if (source == null) {
                value = position + -value
            }
            // Each step writes the current value as a byte, then subtracts the next name byte from
            // it. For example, value 72 followed by a byte of 3 gives 69 as the next character.
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // The java.lang.String(bytes, hibyte) constructor with hibyte 0 turns each
                    // byte into the character (b & 0xff), so no charset is applied.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // position was already advanced, so each step reads the byte after the one used
                // last.
                val next = source[position]
                index++
                value += -next
            }
        }
    }
}
