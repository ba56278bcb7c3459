package co.calvotro.clover.Live.host

import android.animation.AnimatorSet
import android.content.DialogInterface
import android.graphics.PointF
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewConfiguration
import co.calvotro.clover.Live.LiveChatStreamAdapter
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.LiveStreamBannerFragment
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.Live.model.LiveStreamSpecialGift
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamHostBinding

class LiveStreamHostFragment : LiveStreamBaseFragment(), LiveStreamCallback {

    private var offsetY = 0f
    private lateinit var chatAdapter: LiveChatStreamAdapter
    private var scrollPosition = 0
    private var itemCount = 0
    private var colorFilter: PorterDuffColorFilter? = null
    private var lastPosition = 0
    private var pendingCount = 0
    private var isAnimating = false
    private lateinit var binding: FragmentLiveStreamHostBinding
    private var gifts = mutableListOf<LiveStreamGift>()
    private var showAnimator = AnimatorSet()
    private var hideAnimator = AnimatorSet()
    private var giftAnimator = AnimatorSet()
    private var isFirstLoad = true
    private var handler = Handler(Looper.getMainLooper())

    companion object {
        fun newInstance(): LiveStreamHostFragment {
            val bundle = Bundle()
            val fragment = LiveStreamHostFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * If a matching legacy special gift with the same id is already listed, the whole list is
     * reloaded instead of adding a duplicate. Otherwise the gift is appended and then handled.
     */
    private fun addSpecialGift(gift: LiveStreamSpecialGift) {
        if (gifts.any { it is LiveStreamSpecialGift && helper().isLegacyGift(it) && it.id == gift.id }) {
            reloadGifts()
        } else {
            gifts.add(gift)
            handleGift(gift)
        }
    }

    /**
     * Unlike addSpecialGift, a gift that is not already present is only handled, never appended to
     * gifts.
     */
    private fun refreshSpecialGift(gift: LiveStreamSpecialGift) {
        if (gifts.any {
                it is LiveStreamSpecialGift && helper().containsGift(it) &&
                it.id == gift.id
        }) {
            reloadGifts()
        } else handleGift(gift)
    }

    /**
     * The same id match as refreshSpecialGift, but filtered by isLiveStreamGift. A match reloads
     * the list and anything else is handled directly.
     */
    private fun checkSpecialGift(gift: LiveStreamSpecialGift) {
        if (gifts.any { it is LiveStreamSpecialGift && helper().isLiveStreamGift(it as LiveStreamSpecialGift) && it.id == gift.id }){
            reloadGifts()
        } else handleGift(gift)
    }


    /**
     * Listener callbacks may arrive off the main thread, so the work is posted to the main looper
     * before it touches views or fragment state.
     */
    override fun onChatHighlighted(obj: LiveChatStreamObject) {
        handler.post {
            handleHighlightedChat(obj, this)
        }
    }

    /**
     * A message from the current user resets the base state and shows a dialog. Any other sender's
     * message is forwarded and shown in the banner fragment.
     */
    private fun dispatchChat(obj: LiveChatStreamObject, fragment: LiveStreamHostFragment) {
        val isSelfMessage = SessionHelper.currentUserId().equals(obj.userId())
        if (isSelfMessage) {
            // The title is read before resetBase, since the reset may change what currentTitle
            // returns.
            val title = fragment.currentTitle()
            fragment.resetBase()
            val dialogs = GlobalDialogs.getInstance()
            val context = fragment.attachedContext
            // The message text is stored encoded
            val os = arrayOfNulls<Any>(1)
            decodeLabel(TextUtils.getOffsetBefore("", 0).toChar(),
                TextUtils.getCapsMode("", 0, 0) + 86,
                TextUtils.getCapsMode("", 0, 0) + 70, os)
            dialogs.showMessage(context,
                title + (os[0] as String).intern(),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        // onReset runs only after the user dismisses the dialog.
                        fragment.onReset()
                    }
                })
        } else {
            fragment.forwardChatObject(obj)
            val fragmentManager = fragment.parentFragmentManager
            // The fragment tag is stored encoded
            val os = arrayOfNulls<Any>(1)
            decodeLabel((ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 17992).toChar(),
                157 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                24 - TextUtils.indexOf("", ""), os)
            val bannerFragment = fragmentManager
                .findFragmentByTag((os[0] as String).intern()) as? LiveStreamBannerFragment
            // The banner is updated only when it exists under that tag and is still attached.
            // Otherwise the message is forwarded but not displayed.
            bannerFragment?.let {
                if (it.isAdded) {
                    it.showChatObject(obj)
                }
            }
        }

    }

    /**
     * Posted to the main looper for the same reason as onChatHighlighted.
     */
    override fun onChatMessage(chatObject: LiveChatStreamObject) {
        handler.post {
            handleChatMessage(chatObject, this)
        }
    }

    /**
     * Posted to the main looper for the same reason as onChatHighlighted.
     */
    override fun onStreamEvent() {
        handler.post {
            handleStreamEvent(this)
        }
    }

    private var needsConfirmation = false

    /**
     * This does nothing while a session is active or when the context is not a LiveStreamActivity.
     */
    private fun showConfirmDialog(fragment: LiveStreamHostFragment) {
        if (fragment.isSessionActive()) return
        if (fragment.attachedContext is LiveStreamActivity) {
            fragment.resetBase()
            // When confirmation is needed, onReset is deferred until the dialog is dismissed, so
            // the method returns early. Otherwise it resets immediately.
            if (fragment.needsConfirmation) {
                val dialogs = GlobalDialogs.getInstance()
                val context = fragment.attachedContext
                // The message text is stored encoded
                val os = arrayOfNulls<Any>(1)
                decodeLabel((PointF.length(0f, 0f).compareTo(0f) + 10208).toChar(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 181,
                    109 - TextUtils.getOffsetAfter("", 0), os)
                dialogs.showMessage(context,
                    (os[0] as String).intern(),
                    { dialog, _ -> dismissDialogAndReset(fragment, dialog) })
                return
            }
            fragment.onReset()
        }
    }

    /**
     * The dialog is dismissed before the reset, the same order as in dispatchChat.
     */
    private fun dismissDialogAndReset(fragment: LiveStreamHostFragment, dialog: DialogInterface) {
        dialog.dismiss()
        fragment.onReset()
    }

}
