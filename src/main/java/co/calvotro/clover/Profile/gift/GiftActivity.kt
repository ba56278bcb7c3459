package co.calvotro.clover.Profile.gift

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View

import co.calvotro.clover.Activity.BaseSessionActivity
import co.calvotro.clover.Interfaces.ApiAskCallback
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Live.model.LiveStreamCoin
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.ConversationObject
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Purchase.BankManager
import co.calvotro.clover.Purchase.Banks
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.ActivityGiftBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import org.json.JSONObject

/**
 * Gift screen opened from a profile, the discover card or a chat. With a received gift item in its
 * extras it plays that gift's animation; otherwise it loads the coin packages and shows the gift
 * sheet ([GiftFragment]), which gets the extras of the launching intent as its arguments.
 */
class GiftActivity : BaseSessionActivity() {

    /** Whether the screen's session is over; [GiftAdapter] forwards a selection only then. */
    class SessionState {
        var isEnded: Boolean = false
    }

    private lateinit var binding: ActivityGiftBinding
    var banks: Banks = SessionHelper.getBanks() ?: Banks()
    var bankManager: BankManager = BankManager()
    var isGiftReady: Boolean = false
    val sessionState = SessionState()
    private var gifPlaying = false
    private var playbackStopped = false
    private var fadeAnimator: ObjectAnimator? = null
    private var giftFragment: GiftFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (recoverAppNow())
            return
        binding = ActivityGiftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListeners()
        setupFadeAnimation()
        val extras = intent.extras
        val item = extras?.keySet()?.map { extras.get(it) }
            ?.filterIsInstance<ConversationObject.GiftItem>()?.firstOrNull()
        if (item != null) {
            playGiftAnimation(item)
        } else {
            sessionState.isEnded = true
            loadProfileGifts()
        }
    }

    override fun onDestroy() {
        playbackStopped = true
        fadeAnimator?.cancel()
        super.onDestroy()
    }

    private fun setListeners() {
        onBackPressedDispatcher.addCallback(this, BackPressBlockCallback())
        binding.giftClose.setOnClickListener {
            resetGiftState()
            finish()
        }
    }

    private fun setupFadeAnimation() {
        fadeAnimator = ObjectAnimator.ofFloat(binding.background, View.ALPHA, 0f, 1f)
        fadeAnimator?.duration = 300
        fadeAnimator?.addListener(FadeAnimationEmptyListener())
    }

    /** Loads the coin packages the gift sheet sells, then shows the sheet; an error closes the screen. */
    private fun loadProfileGifts() {
        binding.progressBar.visibility = View.VISIBLE
        CloverAPI(this).getCoinPackages(object : ApiAskCallback {
            override fun onResponse(response: String) {
                if (isFinishing) return
                binding.progressBar.visibility = View.GONE
                ApiResponse.handle(this@GiftActivity, response, object : ApiResponseCallback<JSONObject> {
                    override fun onSuccess(data: JSONObject?) {
                        banks = Banks(data)
                        isGiftReady = true
                        showGiftFragment()
                    }

                    override fun onError(data: JSONObject?, requestCode: Int, message: String?) {
                        GlobalDialogs.getInstance().showMessage(this@GiftActivity,
                            message ?: getString(R.string.message_unknown_error),
                            GiftLoadErrorDialogClickListener(this@GiftActivity))
                    }
                })
            }
        })
    }

    private fun showGiftFragment() {
        val fragment = GiftFragment()
        fragment.arguments = intent.extras
        giftFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.container_gift, fragment).commitAllowingStateLoss()
        setGiftVisible(true)
        animateFadeFor(true)
    }

    private fun playGiftAnimation(item: ConversationObject.GiftItem) {
        setGiftVisible(false)
        setGifPlaying(true)
        binding.giftAnim.visibility = View.VISIBLE
        Glide.with(this).asGif().load(item.imageUrl).listener(object : RequestListener<GifDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>?,
                                      isFirstResource: Boolean): Boolean {
                setGifPlaying(false)
                binding.giftAnim.visibility = View.GONE
                resetGiftState()
                return false
            }

            override fun onResourceReady(resource: GifDrawable?, model: Any?, target: Target<GifDrawable>?,
                                         dataSource: DataSource, isFirstResource: Boolean): Boolean {
                resource?.setLoopCount(1)
                resource?.registerAnimationCallback(
                    GifAnimationEndCallback(this@GiftActivity, resource, binding.giftAnim))
                return false
            }
        }).into(binding.giftAnim)
    }

    fun setGifPlaying(playing: Boolean) {
        gifPlaying = playing
    }

    fun isPlaybackStopped(): Boolean = playbackStopped || isFinishing

    /** Ends the playback of a received gift, so the gift sheet may take selections. */
    fun resetGiftState() {
        gifPlaying = false
        sessionState.isEnded = true
    }

    fun setGiftVisible(visible: Boolean) {
        binding.containerGift.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun animateFadeFor(fadeIn: Boolean) {
        val animator = fadeAnimator ?: return
        animator.cancel()
        if (fadeIn) animator.start() else animator.reverse()
    }

    /** Records the end of the session; true when the screen is already closing. */
    fun endSession(ended: Boolean): Boolean {
        if (isFinishing) return true
        sessionState.isEnded = ended
        return false
    }

    /** Back to the sheet's idle state after a purchase that can't go on. */
    fun reset() {
        resetGiftState()
        setActiveState(true)
        setGiftVisible(true)
    }

    /** While a purchase runs the screen shows its progress and can't be closed. */
    fun setActiveState(isActive: Boolean) {
        binding.progressBar.visibility = if (isActive) View.GONE else View.VISIBLE
        binding.giftClose.isEnabled = isActive
    }

    /** A coin package picked in the coins list. */
    fun updateCoins(coin: LiveStreamCoin) {
        giftFragment?.checkBeforePurchaseCoinPackage(coin)
    }
}
