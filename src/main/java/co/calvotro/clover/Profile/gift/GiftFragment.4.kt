package co.calvotro.clover.Profile.gift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Interfaces.BaseCallback
import co.calvotro.clover.Interfaces.BaseParamCallback
import co.calvotro.clover.Live.model.LiveStreamGift
import co.calvotro.clover.MS.Network.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.databinding.FragmentGiftBinding
import org.json.JSONObject

class GiftFragment : BasicFragment() {


    private lateinit var binding: FragmentGiftBinding
    private lateinit var giftSender: (String, LiveStreamGift) -> Unit
    private lateinit var slideOutAnimator: AnimatorSet
    private lateinit var slideInAnimator: AnimatorSet
    private lateinit var paramCallback:BaseParamCallback<Boolean>
    private lateinit var completionCallback:BaseCallback
    private lateinit var giftAdapter: GiftAdapter
    private var pageIndex = 0
    private var selectedPosition = 0
    private lateinit var pagerLayoutManager: LinearLayoutManager
    private lateinit var handler: android.os.Handler
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var headerLayoutManager: LinearLayoutManager
    private lateinit var baseCallback:BaseCallback
    private lateinit var slideOutAnimators: MutableList<ObjectAnimator>
    private lateinit var slideInAnimators: MutableList<ObjectAnimator>

    private fun showGiftPanel() {
        notifyListener(false)
    }

    private fun updateEmptyState() {
        binding.giftPanel.listAdapter.visibility = View.GONE
        binding.giftPanel.cancel.setTextColor(ContextCompat.getColor(mContext, R.color.cloverOrange))
        if (hasGiftInfo()) {
            binding.giftPanel.cancel.setTextColor(0)
            binding.giftPanel.listAdapter.visibility = View.VISIBLE
        } else {
            notifyListener(true)
        }
    }


    /**
     * Moves the gift panel and the baseCallback panel in opposite directions. true slides the gift
     * panel out to the left and the other panel in; false slides the gift panel back in. If the
     * animator start throws, the catch jumps both panels straight to the end state of that
     * direction.
     */
    private fun notifyListener  (goBackWard:Boolean){
        // Both panels sit 5% past the panel width so no edge stays on screen. With a 400px width,
        // the offset is 420px.
        val offset = getPanelWidth() * 1.05f // Move sideOut by 105% width

        if(goBackWard) {
            try {
                // Resets the starting positions before the start, so the animation always begins
                // from the opposite end state even if the previous animation was cut off midway.
                binding.giftPanel.root.translationX = 0f
                binding.baseCallback.root.translationX = offset // Instant position
                slideOutAnimator.start() // Animate manually
            }catch (e: Exception){
                e.printStackTrace()
                binding.giftPanel.root.translationX = -offset // Instant position
                binding.baseCallback.root.translationX = 0f

            }
        }
        else{

            try {
                binding.giftPanel.root.translationX = -offset
                binding.baseCallback.root.translationX = 0f
                slideInAnimator.start()
            }catch (e: Exception){
                e.printStackTrace()
                binding.giftPanel.root.translationX = 0f
                binding.baseCallback.root.translationX = offset // Instant position
            }
        }
    }



    /**
     * Builds both animator sets once. The ObjectAnimators capture the offset from this call, so a
     * later change in the panel width is not picked up until the sets are rebuilt. Calling this
     * again adds more animators and listeners to the same lists and sets.
     */
    private fun startSlideAnimation() {
        val offset = getPanelWidth() * 1.05f // Move sideOut by 105% width

        // Slide the gift panel out and the other panel in
        slideOutAnimators.add(ObjectAnimator.ofFloat(binding.giftPanel.root, View.TRANSLATION_X, -offset))
        slideOutAnimators.add(ObjectAnimator.ofFloat(binding.baseCallback.root, View.TRANSLATION_X, 0f ))

        // Each set runs for 200 ms, and every child animator in a set plays at the same time.
        slideOutAnimator.duration = 200
        slideOutAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Both panels stay visible while they move so the crossing is seen. Buttons are
                // disabled until the end or a cancel.
                binding.giftPanel.root.visibility = View.VISIBLE
                binding.baseCallback.root.visibility = View.VISIBLE
                disableButton(false, binding.giftPanel.root, binding.baseCallback.root)
                binding.baseCallback.senderNameView.text = SessionHelper.getInstance().getSenderName()
            }
            // End and cancel lead to the same final state, so an interrupted slide still leaves a
            // single panel shown with its buttons enabled.
            override fun onAnimationEnd(animation: Animator) {
                binding.giftPanel.root.visibility = View.GONE
                binding.baseCallback.root.visibility = View.VISIBLE
                disableButton(true, binding.giftPanel.root, binding.baseCallback.root)
                binding.giftPanel.root.translationX = -offset // Instant position
                binding.baseCallback.root.translationX = 0f // Instant position
                // Refreshes the coin list only once per notification gift, because the flag is
                // cleared here.
                if(isNotificationGift) {
                    isNotificationGift = false
                    coinsAdapter.notifyDataSetChanged()
                }
            }
            override fun onAnimationCancel(animator: Animator) {
                binding.giftPanel.root.visibility = View.GONE
                binding.baseCallback.root.visibility = View.VISIBLE
                disableButton(true, binding.giftPanel.root, binding.baseCallback.root)
                binding.giftPanel.root.translationX = -offset // Instant position
                binding.baseCallback.root.translationX = 0f // Instant position
                if(isNotificationGift) {
                    isNotificationGift = false
                    coinsAdapter.notifyDataSetChanged()
                }
            }

            override fun onAnimationRepeat(animator: Animator) {
                // Ignore this event
            }

        })
        slideOutAnimator.playTogether(slideOutAnimators)

        // Slide the other panel out and the gift panel back in
        slideInAnimators.add(ObjectAnimator.ofFloat(binding.baseCallback.root, View.TRANSLATION_X, offset))
        slideInAnimators.add(ObjectAnimator.ofFloat(binding.giftPanel.root, View.TRANSLATION_X, 0f))

        slideInAnimator.duration = 200
        slideInAnimator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                binding.giftPanel.root.visibility = View.VISIBLE
                binding.baseCallback.root.visibility = View.VISIBLE
                disableButton(false, binding.giftPanel.root, binding.baseCallback.root)
                binding.giftPanel.giftSenderView.text = SessionHelper.getInstance().getSenderName()
            }
            // Mirrors the slide-out end state: the gift panel stays visible at 0 and the other
            // panel is hidden at +offset.
            override fun onAnimationEnd(animation: Animator) {
                binding.giftPanel.root.visibility = View.VISIBLE
                binding.baseCallback.root.visibility = View.GONE
                disableButton(true, binding.giftPanel.root, binding.baseCallback.root)
                binding.giftPanel.root.translationX = 0f // Instant position
                binding.baseCallback.root.translationX = offset // Instant position

            }
            override fun onAnimationCancel(animator: Animator) {
                binding.giftPanel.root.visibility = View.VISIBLE
                binding.baseCallback.root.visibility = View.GONE
                disableButton(true, binding.giftPanel.root, binding.baseCallback.root)
                binding.giftPanel.root.translationX = 0f // Instant position
                binding.baseCallback.root.translationX = offset // Instant position
            }

            override fun onAnimationRepeat(animator: Animator) {
                // Ignore this event
            }
        })
        slideInAnimator.playTogether(slideInAnimators)


    }


    /**
     * When gift info is already present, the list is shown at once with no network call. Otherwise
     * the same views are set first, then the request is made.
     */
    private fun loadGifts() {

        if(hasGiftInfo()){
            binding.giftPanel.cancel.setTextColor(0)
            binding.giftPanel.listAdapter.visibility = View.VISIBLE
        }
        else{
            showProgress(true)
            binding.giftPanel.cancel.setTextColor(0)
            binding.giftPanel.listAdapter.visibility = View.VISIBLE
            CloverAPI(mContext).getGifts { response ->
                // Skip the update when the fragment can no longer show it
                if (isFragmentInvalid()) {
                    return@getGifts
                }
                // The progress indicator and the list state are reset before the response is
                // parsed, so they are restored for both success and error.
                showProgress(false)
                binding.giftPanel.listAdapter.visibility = View.GONE
                binding.giftPanel.cancel.setTextColor(ContextCompat.getColor(mContext, R.color.cloverOrange))
                ApiResponse.handleResponse(mContext, response, object : ApiResponseCallback<JSONObject> {
                    override fun onSuccess(json: JSONObject?) {
                        coinStore.update(json)
                        coinsAdapter.notifyDataSetChanged()
                    }

                    override fun onError(json: JSONObject?, code: Int, message: String?) {
                        // An error is shown only while the gift panel is on screen. While the
                        // other panel is displayed, the error is dropped silently.
                        if (binding.giftPanel.root.visibility == View.VISIBLE) {
                            showError(code, message)
                        }
                    }
                })
            }
        }
    }

}
