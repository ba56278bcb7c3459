package co.calvotro.clover.Live.gift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.R
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentLiveStreamBattleGiftBinding
import org.json.JSONObject

class LiveStreamBattleGiftFragment : LiveStreamBaseFragment() {

    private lateinit var binding: FragmentLiveStreamBattleGiftBinding
    private lateinit var layoutManagerA: LinearLayoutManager
    private lateinit var layoutManagerB: LinearLayoutManager
    private lateinit var baseCallback: BaseCallback
    private lateinit var baseParamCallback: BaseParamCallback<Boolean>
    private lateinit var giftCallback: BaseParamCallback<LiveStreamGift>
    private lateinit var giftAdapter: LiveStreamBattleGiftAdapter

    private var selectedId = ""

    //State
    private var visibleSide = 0
    private var selectedPosition = 0

    //Animators
    private var hideAnimators = mutableListOf<ObjectAnimator>()
    private var showAnimators = mutableListOf<ObjectAnimator>()
    private var hideAnimator = AnimatorSet()
    private var showAnimator = AnimatorSet()

    //Main thread handler
    private var handler = Handler(Looper.getMainLooper())

    //Gifts
    private var gifts = mutableListOf<LiveStreamGift>()

    private fun initAnimators() {
        // Panels slide slightly past the screen width
        val offset = screenWidth() * 1.05f
        val coinsOut = ObjectAnimator.ofFloat(binding().coinsPanel.root, View.TRANSLATION_X, -offset)
        val giftIn = ObjectAnimator.ofFloat(binding().giftPanel.root, View.TRANSLATION_X, 0.0f)
        hideAnimators.add(coinsOut)
        hideAnimators.add(giftIn)
        hideAnimator.duration = 200L
        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding().coinsPanel.root.visibility = View.VISIBLE
                binding().giftPanel.root.visibility = View.VISIBLE
                // Both panels stay visible but disabled for the 200 ms slide, so taps during the
                // animation cannot reach either panel.
                setViewsEnabled(false, binding().coinsPanel.root, binding().giftPanel.root)
                // The balance is refreshed at animation start, so the incoming panel shows the
                // current value as it slides in.
                binding().giftPanel.tvCoinBalance.text = currentUser().coinBalance()
            }

            override fun onAnimationEnd(animation: Animator) {
                binding().coinsPanel.root.visibility = View.GONE
                binding().giftPanel.root.visibility = View.VISIBLE
                setViewsEnabled(true, binding().coinsPanel.root, binding().giftPanel.root)
                // Endpoints are written explicitly so the rest state does not depend on the
                // animator's last frame.
                binding().coinsPanel.root.translationX = -offset
                binding().giftPanel.root.translationX = 0.0f
            }

            // Cancel mirrors onAnimationEnd so an interrupted slide still leaves coins gone, gifts
            // shown and touch enabled again; without this the panels could stay disabled
            // mid-slide.
            override fun onAnimationCancel(animation: Animator) {
                binding().coinsPanel.root.visibility = View.GONE
                binding().giftPanel.root.visibility = View.VISIBLE
                setViewsEnabled(true, binding().coinsPanel.root, binding().giftPanel.root)
                binding().coinsPanel.root.translationX = -offset
                binding().giftPanel.root.translationX = 0.0f
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        hideAnimator.playTogether(hideAnimators)

        val giftOut = ObjectAnimator.ofFloat(binding().giftPanel.root, View.TRANSLATION_X, offset)
        val coinsIn = ObjectAnimator.ofFloat(binding().coinsPanel.root, View.TRANSLATION_X, 0.0f)
        showAnimators.add(giftOut)
        showAnimators.add(coinsIn)
        showAnimator.duration = 200L
        showAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding().coinsPanel.root.visibility = View.VISIBLE
                binding().giftPanel.root.visibility = View.VISIBLE
                setViewsEnabled(false, binding().coinsPanel.root, binding().giftPanel.root)
                binding().coinsPanel.tvCoinBalance.text = currentUser().coinBalance()
            }

            override fun onAnimationEnd(animation: Animator) {
                binding().giftPanel.root.visibility = View.GONE
                binding().coinsPanel.root.visibility = View.VISIBLE
                setViewsEnabled(true, binding().coinsPanel.root, binding().giftPanel.root)
                binding().coinsPanel.root.translationX = 0.0f
                binding().giftPanel.root.translationX = offset
            }

            override fun onAnimationCancel(animation: Animator) {
                binding().giftPanel.root.visibility = View.GONE
                binding().coinsPanel.root.visibility = View.VISIBLE
                setViewsEnabled(true, binding().coinsPanel.root, binding().giftPanel.root)
                binding().coinsPanel.root.translationX = 0.0f
                binding().giftPanel.root.translationX = offset
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        showAnimator.playTogether(showAnimators)
    }

    /**
     * success true slides coins out left and gifts in (hideAnimator); false slides gifts out right
     * and coins in (showAnimator). Panels are first snapped to the animation's start positions,
     * because a finished or cancelled run leaves them at their end positions.
     */
    private fun togglePanels(success: Boolean) {
        val offset = screenWidth() * 1.05f
        if (!success) {
            try {
                binding().coinsPanel.root.translationX = -offset
                binding().giftPanel.root.translationX = 0.0f
                showAnimator.start()
            } catch (e: Exception) {
                // If starting the animation throws, panels are placed at the state that run would
                // have reached, so the screen still lands on the requested panel with no motion.
                e.printStackTrace()
                binding().coinsPanel.root.translationX = 0.0f
                binding().giftPanel.root.translationX = offset
            }
            return
        }
        try {
            binding().coinsPanel.root.translationX = 0.0f
            binding().giftPanel.root.translationX = offset
            hideAnimator.start()
        } catch (e: Exception) {
            e.printStackTrace()
            binding().coinsPanel.root.translationX = -offset
            binding().giftPanel.root.translationX = 0.0f
        }
    }

    private fun loadCoins() {
        // A request already in flight only re-shows the spinner and hidden header; no second
        // request is sent.
        if (isLoading()) {
            binding().coinsPanel.tvCoinsHeader.setTextColor(0)
            binding().coinsPanel.progressBar.visibility = View.VISIBLE
            return
        }
        setRequestInProgress(true)
        binding().coinsPanel.tvCoinsHeader.setTextColor(0)
        binding().coinsPanel.progressBar.visibility = View.VISIBLE
        CloverAPI(mContext).getCoinPackages { response ->
            if (isViewDestroyed()) {
                return@getCoinPackages
            }
            // The flag is cleared before handling, so both success and error allow a later retry.
            setRequestInProgress(false)
            binding().coinsPanel.progressBar.visibility = View.GONE
            binding().coinsPanel.tvCoinsHeader
                .setTextColor(ContextCompat.getColor(mContext, R.color.cloverOrange))
            ApiResponse.handle(mContext, response, object : ApiResponseCallback<JSONObject> {
                override fun onSuccess(p0: JSONObject?) {
                    banks().setData(p0)
                    coinsAdapter.notifyDataSetChanged()
                    // The list is shown only when the coins panel is on screen and there is at
                    // least one package; an empty result leaves the list as it was.
                    if (binding().coinsPanel.root.visibility == View.VISIBLE) {
                        if (banks().coins.isNotEmpty()) {
                            showCoinsList()
                        }
                    }
                }

                override fun onError(p0: JSONObject?, p1: Int, p2: String?) {
                    // Errors are surfaced only while the coins panel is visible, so a failure
                    // after switching to gifts stays silent.
                    if (binding().coinsPanel.root.visibility == View.VISIBLE) {
                        GlobalDialogs.getInstance().showErrorDialog(mContext, p1, p2, true)
                    }
                }
            })
        }
    }

    fun onCoinSelected(it: LiveStreamCoin) {
        // Loading is set before the order request; onCoinOrderResponse receives this fragment and
        // the chosen coin to handle the result.
        setLoading(true)
        CloverAPI(mContext).requestCoinOrder { response -> onCoinOrderResponse(this, it, response) }
    }
}
