package co.calvotro.clover.Live

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.Network.ApiCallback
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.customviews.GlobalDialogs

class LiveStreamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * sequence, lastSlot and spareSlot are shared by every adapter instance because they live
         * in the companion object, and each update reduces them modulo 128, so they stay in
         * 0..127.
         */
        private var sequence = 0
        private var lastSlot = 0
        private var spareSlot = 0

        // Runs when the confirmation dialog is accepted: closes it, reports the change and sends the unfollow request.
        private fun applyFollowResult(
            callback: ((Boolean) -> Unit)?,
            followStartIndex: Int,
            adapter: LiveStreamAdapter,
            follow: LiveStreamInfo,
            currentPosition: Int,
            dialog: DialogInterface?
        ) {
            // Both counters are advanced on every path through the companion helpers and adapter
            // methods, so the order of calls decides the values later methods read.
            val counter = lastSlot + 27
            sequence = counter % 128
            dialog?.dismiss()
            if (callback != null) {
                val callbackCounter = sequence + 43
                lastSlot = callbackCounter % 128
                if (callbackCounter % 2 == 0) {
                    callback.invoke(true)
                    null!!.hashCode()
                } else {
                    callback.invoke(true)
                }
            }
            // A negative index or one at or past the end of items skips the local update and the
            // unfollow request, but the dialog is still dismissed and the callback still runs.
            if (followStartIndex >= 0) {
                val indexCounter = lastSlot + 53
                sequence = indexCounter % 128
                if (followStartIndex < adapter.items.size) {
                    // The local item is marked as not followed before the request is sent, so the
                    // list shows the new state without waiting for the server.
                    follow.followState = 0
                    follow.isFollowing = false
                    adapter.items[followStartIndex] = follow
                    CloverAPI(adapter.context).unfollow(follow.user.id, object : ApiCallback {
                        override fun onResponse(response: String) {
                            // A response that arrives while isRequestPending reports true for this
                            // adapter is dropped without being parsed.
                            if (isRequestPending(adapter))
                                return
                            ApiResponse.fetchJsonWithContext(
                                getContext(adapter),
                                response,
                                object : ApiResponseCallback {}
                            )
                        }
                    })
                }
            }
        }
    }

    private val followingViewType: Int = 1
    private val top100ViewType: Int = 2
    private val accentColor: Int = 0
    private var selectedPosition = 0
    private var items: MutableList<LiveStreamInfo> = ArrayList()
    private var context: Context? = null
    private var titleSpan: TypefaceSpan? = null
    private var grayFilter: ColorMatrixColorFilter? = null
    /**
     * itemWidth, itemHeight and pendingPosition are never read or written by the code here.
     */
    private var pendingPosition = 0
    private var itemWidth = 0
    private var itemHeight = 0

    @JvmField
    val constraintSet: ConstraintSet = ConstraintSet()

    @JvmField
    var position = 0

    // Follows the stream's user, or asks for confirmation before unfollowing.
    private fun followLiveStream(follow: LiveStreamInfo, followStartIndex: Int, callback: ((Boolean) -> Unit)?) {
        val counter = sequence + 53
        lastSlot = counter % 128
        val signedIn: Boolean
        if (counter % 2 != 0) {
            signedIn = Utilities.isSignedIn()
        } else {
            signedIn = Utilities.isSignedIn()
            val trap = 13 / 0
        }
        if (!signedIn) {
            GlobalDialogs.getInstance().showLoginDialog(context)
            val loginCounter = sequence + 105
            lastSlot = loginCounter % 128
            if (loginCounter % 2 == 0) {
                null!!.hashCode()
            }
            return
        }
        if (isHomeDrawerOpenCheck(follow))
            return
        // selectedPosition is captured before the dialog opens, so the click handler gets the
        // position as it was when the dialog was shown.
        val currentPosition = selectedPosition
        // When isLoginRequired is set, this path only asks for confirmation; the follow state is
        // changed later by applyFollowResult, and only if the user accepts.
        if (follow.isLoginRequired) {
            val dialogs = GlobalDialogs.getInstance()
            val dialogContext = context
            val userName = follow.user.username
            // The dialog texts are stored encoded and decoded at runtime.
            val prefix = arrayOfNulls<Any>(1)
            decodeStringFromChar(
                (41449 - TextUtils.indexOf("", '0', 0)).toChar(),
                TextUtils.indexOf("", "", 0) + 9,
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 28,
                prefix
            )
            // The confirmation message is the decoded prefix, then the username, then the decoded
            // suffix, joined in that order.
            val builder = StringBuilder((prefix[0] as String).intern()).append(userName)
            val suffix = arrayOfNulls<Any>(1)
            decodeString(
                (TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 82).toShort(),
                KeyEvent.normalizeMetaState(0) - 953766796,
                View.getDefaultSize(0, 0) - 59,
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 622961518,
                (View.MeasureSpec.makeMeasureSpec(0, 0) - 91).toByte(),
                suffix
            )
            val message = builder.append((suffix[0] as String).intern()).toString()
            val confirmText = arrayOfNulls<Any>(1)
            decodeString(
                (111 - KeyEvent.normalizeMetaState(0)).toShort(),
                android.os.Process.getElapsedCpuTime().compareTo(0L) - 953766775,
                -59 - TextUtils.getOffsetBefore("", 0),
                Drawable.resolveOpacity(0, 0) + 622961520,
                (TextUtils.lastIndexOf("", '0', 0, 0) - 80).toByte(),
                confirmText
            )
            // Only the accept action is given a handler here, so dismissing the dialog any other
            // way leaves the item and the server state unchanged.
            dialogs.showConfirm(
                dialogContext,
                message,
                (confirmText[0] as String).intern(),
                { dialog, _ ->
                    val clickCounter = sequence + 69
                    lastSlot = clickCounter % 128
                    if (clickCounter % 2 == 0) {
                        applyFollowResult(callback, followStartIndex, this@LiveStreamAdapter, follow, currentPosition, dialog)
                        val trap = 57 / 0
                    } else {
                        applyFollowResult(callback, followStartIndex, this@LiveStreamAdapter, follow, currentPosition, dialog)
                    }
                    val doneCounter = lastSlot + 61
                    sequence = doneCounter % 128
                }
            )
            return
        }
        // The item is marked as followed before the follow request returns. followStartIndex is
        // not range-checked on this path, unlike the unfollow path.
        follow.followState = 1
        follow.isFollowing = true
        items[followStartIndex] = follow
        CloverAPI(context).follow(follow.user.id, object : ApiCallback {
            override fun onResponse(response: String) {
                if (isRequestPending(this@LiveStreamAdapter))
                    return
                ApiResponse.fetchJsonWithContext(
                    getContext(this@LiveStreamAdapter),
                    response,
                    object : ApiResponseCallback {}
                )
            }
        })
    }

    // Shows the matching dialog and returns true when the stream's user cannot be followed.
    private fun isHomeDrawerOpenCheck(liveStream: LiveStreamInfo): Boolean {
        val counter = sequence + 111
        lastSlot = counter % 128
        // A user who is not yet followed is blocked only when restricted. In that case the
        // false-variant dialog is shown and true is returned.
        if (!liveStream.user.isFollowing) {
            if (liveStream.user.isRestricted) {
                GlobalDialogs.getInstance().showFollowDialog(context, false)
                return true
            }
            return false
        }
        val followingCounter = sequence + 91
        lastSlot = followingCounter % 128
        // For a user already followed, the true-variant dialog is always shown. The return value
        // depends on the parity of followingCounter.
        var shown = false
        if (followingCounter % 2 == 0) {
            GlobalDialogs.getInstance().showFollowDialog(context, true)
        } else {
            GlobalDialogs.getInstance().showFollowDialog(context, true)
            shown = true
        }
        val doneCounter = lastSlot + 119
        sequence = doneCounter % 128
        return shown
    }

    override fun getItemViewType(position: Int): Int {
        // The public position field is overwritten every time the RecyclerView asks for a view
        // type, so it holds the last position queried, not a selected one.
        this.position = position
        val fragment: LiveStreamFragment? = findFragment()
        // Without a LiveStreamFragment, accentColor (0) is used as the view type.
        if (fragment == null) {
            val counter = sequence + 81
            lastSlot = counter % 128
            val viewType: Int
            if (counter % 2 == 0) {
                viewType = accentColor
                null!!.hashCode()
            } else {
                viewType = accentColor
            }
            return viewType
        }
        // Priority order: the following tab gives type 1, then the top-100 tab gives type 2, and
        // any other tab gives accentColor (0).
        if (!fragment.isFollowingTabSelected) {
            if (fragment.isTop100TabSelected()) {
                val top100Counter = sequence + 93
                lastSlot = top100Counter % 128
                if (top100Counter % 2 == 0) {
                    val top100Type = top100ViewType
                    val trap = 77 / 0
                    return top100Type
                }
                return top100ViewType
            }
            val viewType = accentColor
            val defaultCounter = sequence + 71
            lastSlot = defaultCounter % 128
            if (defaultCounter % 2 != 0) {
                return viewType
            }
            null!!.hashCode()
            return viewType
        }
        return followingViewType
    }

    override fun getItemCount(): Int {
        val counter = sequence + 35
        lastSlot = counter % 128
        val size: Int
        if (counter % 2 == 0) {
            size = items.size
            null!!.hashCode()
        } else {
            size = items.size
        }
        val doneCounter = sequence + 73
        lastSlot = doneCounter % 128
        return size
    }

    /**
     * The adapter keeps the caller's list without copying it, so later changes the caller makes to
     * liveStreams show up in the adapter. notifyDataSetChanged redraws everything.
     */
    fun setItems(currentPosition: Int, liveStreams: MutableList<LiveStreamInfo>) {
        val counter = lastSlot + 9
        sequence = counter % 128
        if (counter % 2 != 0) {
            selectedPosition = currentPosition
            items = liveStreams
            notifyDataSetChanged()
            null!!.hashCode()
        } else {
            selectedPosition = currentPosition
            items = liveStreams
            notifyDataSetChanged()
        }
    }

    private fun findFragment(): LiveStreamFragment? {
        val counter = lastSlot + 69
        sequence = counter % 128
        // A fragment is looked up only when context is a HomeActivity. The lookup uses the
        // activity's support FragmentManager and a decoded tag.
        if (context is HomeActivity) {
            val supportFragmentManager = (context as HomeActivity).supportFragmentManager
            val tag = arrayOfNulls<Any>(1)
            decodeString(
                (62 - Color.blue(0)).toShort(),
                -953766784 - TextUtils.lastIndexOf("", '0', 0),
                -60 - TextUtils.lastIndexOf("", '0'),
                622961528 + TextUtils.getOffsetAfter("", 0),
                (62 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
                tag
            )
            // The cast is nullable, so a missing tag gives null. A fragment of another type under
            // that tag would throw a ClassCastException.
            val liveStreamFragment = supportFragmentManager.findFragmentByTag((tag[0] as String).intern()) as LiveStreamFragment?
            val foundCounter = lastSlot + 7
            sequence = foundCounter % 128
            if (foundCounter % 2 == 0) {
                return liveStreamFragment
            }
            null!!.hashCode()
            return liveStreamFragment
        }
        val missingCounter = sequence + 59
        lastSlot = missingCounter % 128
        if (missingCounter % 2 != 0) {
            return null
        }
        val trap = 62 / 0
        return null
    }

    private val tabType: Int
        get() {
            val fragment: LiveStreamFragment? = findFragment()
            if (fragment != null) {
                // The checks run in order: live tab, then top-100, then following. The first match
                // decides the type.
                if (fragment.isLiveTabSelected) {
                    val counter = sequence + 75
                    lastSlot = counter % 128
                    return LiveStreamTop100TabMenuFragment.Type.getTypeOne()
                }
                if (fragment.isTop100Visible) {
                    val counter = lastSlot + 37
                    sequence = counter % 128
                    if (counter % 2 != 0) {
                        val type = LiveStreamTop100TabMenuFragment.Type.getTypeTwo()
                        val trap = 1 / 0
                        return type
                    }
                    return LiveStreamTop100TabMenuFragment.Type.getTypeTwo()
                }
                if (fragment.isFollowingVisible()) {
                    val type = LiveStreamTop100TabMenuFragment.Type.getTypeThree()
                    val counter = lastSlot + 99
                    sequence = counter % 128
                    return type
                }
            }
            // The value 10 is returned when no fragment is found or none of the three states
            // matches.
            return 10
        }

    // True unless the adapter is hosted by a HomeActivity that is not closing.
    private fun isHostClosing(): Boolean {
        val host = context
        // With any context other than a HomeActivity, including null, this returns true.
        if (host is HomeActivity) {
            val counter = lastSlot + 107
            sequence = counter % 128
            if (!host.isClosing()) {
                return false
            }
        }
        val doneCounter = lastSlot + 121
        sequence = doneCounter % 128
        return true
    }
}
