package co.calvotro.clover.More.view.Account

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.customviews.RowTextView
import java.util.TreeMap

class AccountNotificationsPushActivity : BaseSessionActivity() {

    private lateinit var closeButton: ImageButton
    private lateinit var notificationsDisabledText: RowTextView
    private lateinit var notificationsDisabledBlocker: View

    private lateinit var profileViewsText: RowTextView
    private lateinit var messagesText: RowTextView
    private lateinit var incomingCallsText: RowTextView
    private lateinit var liveStreamsText: RowTextView
    private lateinit var followersText: RowTextView
    private lateinit var suggestionsText: RowTextView
    private lateinit var photoLikesText: RowTextView
    private lateinit var photoLikesOption1Text: RowTextView
    private lateinit var photoLikesOption2Text: RowTextView
    private lateinit var favedYouText: RowTextView
    private lateinit var favedYouOption1: RowTextView
    private lateinit var favedYouOption2: RowTextView

    private lateinit var progressLayout: ConstraintLayout

    private val values: TreeMap<String, Any?> = TreeMap()
    private val savedValues: TreeMap<String, Any?> = TreeMap()

    private var loaded: Boolean = false

    companion object {
        @JvmField
        val encodedBytes = ByteArray(0)
        @JvmField
        val encodedLength = 41
        private var pendingState = 0
        private var savedState = 1
        // Counters stepped on each call; the parity of the sum picks the branch taken.
        private var tickA = 0
        private var tickB = 1

        @JvmStatic
        fun loadSettingsOf(activity: AccountNotificationsPushActivity) {
            val step = tickA + 125
            tickB = step % 128
            activity.loadSettings()
            if (step % 2 == 0) {
                51 / 0
            }
            tickA = (tickB + 119) % 128
        }

        @JvmStatic
        fun savedValuesOf(activity: AccountNotificationsPushActivity): TreeMap<String, Any?> {
            val step = tickB + 85
            tickA = step % 128
            return if (step % 2 != 0) {
                val map = activity.savedValues
                val obj = null as Any?

                obj!!.hashCode()

                map
            } else activity.savedValues
        }

        private var seedValue = -6712919091163417061L
        private var emptyChars = CharArray(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        tickA = (tickB + 63) % 128
        super.onCreate(savedInstanceState)

        if (isRedirecting()) return

        setContentView(R.layout.activity_account_notifications_push)

        val sessionUser = SessionHelper.getSessionUser()

        val profileViewsKey = arrayOfNulls<Any>(1)
        decodeString(
            (Drawable.resolveOpacity(0, 0) + 64965).toChar(),
            super.resources.getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 10,
            super.resources.getString(R.string.exo_item_list).substring(0, 4).length - 4,
            profileViewsKey
        )
        values.put((profileViewsKey[0] as String).intern(), sessionUser.pushProfileViews())

        val messagesKey = arrayOfNulls<Any>(1)
        decodeString(
            (super.resources.getString(R.string.exo_item_list).substring(0, 4).length + 30076).toChar(),
            applicationInfo.targetSdkVersion - 16,
            super.resources.getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 23,
            messagesKey
        )
        values.put((messagesKey[0] as String).intern(), sessionUser.pushMessages())

        val incomingCallsKey = arrayOfNulls<Any>(1)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        decodeString(
            (super.resources.getString(R.string.exo_item_list).substring(0, 4).codePointAt(3) + 46931).toChar(),
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 30,
            super.resources.getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) + 7,
            incomingCallsKey
        )
        values.put((incomingCallsKey[0] as String).intern(), sessionUser.pushIncomingCalls())

        val liveStreamsKey = arrayOfNulls<Any>(1)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        decodeString(
            (packageName.length + 53478).toChar(),
            super.resources.getString(R.string.exo_track_resolution).substring(0, 4).length + 21,
            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 73,
            liveStreamsKey
        )
        values.put((liveStreamsKey[0] as String).intern(), sessionUser.pushLiveStreams())

        val followersKey = arrayOfNulls<Any>(1)
        decodeString(
            (super.resources.getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 36).toChar(),
            applicationInfo.targetSdkVersion - 11,
            packageName.length + 83,
            followersKey
        )
        values.put((followersKey[0] as String).intern(), sessionUser.pushFollowers())

        val suggestionsKey = arrayOfNulls<Any>(1)
        decodeString(
            (super.resources.getString(R.string.exo_item_list).substring(0, 4).length - 4).toChar(),
            packageName.codePointAt(10) - 75,
            packageName.codePointAt(5) + 10,
            suggestionsKey
        )
        values.put((suggestionsKey[0] as String).intern(), sessionUser.pushSuggestions())

        val photoLikes: String = sessionUser.pushPhotoLikes()
        val photoLikesKey = arrayOfNulls<Any>(1)
        decodeString(
            (1573 - MotionEvent.axisFromString("")).toChar(),
            applicationInfo.targetSdkVersion - 8,
            (android.os.Process.myTid() shr 22) + 145,
            photoLikesKey
        )
        values.put((photoLikesKey[0] as String).intern(), photoLikes)

        val favedYou: String = sessionUser.pushFavedYou()
        val favedYouKey = arrayOfNulls<Any>(1)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        decodeString(
            (applicationInfo.targetSdkVersion + 18393).toChar(),
            "".codePointAt(3) - 93,
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 178,
            favedYouKey
        )
        values.put((favedYouKey[0] as String).intern(), favedYou)

        val iterator = values.keys.iterator()
        while (iterator.hasNext()) {
            val step = tickB + 119
            tickA = step % 128
            val key = iterator.next()
            savedValues.put(key, values[key]!!)
            if (step % 2 != 0) {
                (null as Array<Any?>?)!!.size
            }
        }

        closeButton = findViewById(R.id.ib_close)
        notificationsDisabledText = findViewById(R.id.tv_notifications_disabled)
        notificationsDisabledBlocker = findViewById(R.id.view_notifications_disabled_blocker)
        profileViewsText = findViewById(R.id.tv_profile_views)
        messagesText = findViewById(R.id.tv_messages)
        incomingCallsText = findViewById(R.id.tv_incoming_calls)
        liveStreamsText = findViewById(R.id.tv_live_streams)
        followersText = findViewById(R.id.tv_followers)
        suggestionsText = findViewById(R.id.tv_suggestions)
        photoLikesText = findViewById(R.id.tv_photo_likes)
        photoLikesOption1Text = findViewById(R.id.tv_photo_likes_option1)
        photoLikesOption2Text = findViewById(R.id.tv_photo_likes_option2)
        favedYouText = findViewById(R.id.tv_faved_you)
        favedYouOption1 = findViewById(R.id.tv_faved_you_option1)
        favedYouOption2 = findViewById(R.id.tv_faved_you_option2)
        progressLayout = findViewById(R.id.layout_progress)

        setUpViews()
        setUpListeners()
    }

}
