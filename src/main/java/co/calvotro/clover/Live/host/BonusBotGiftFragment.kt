/*
 * Shows the bonus bot's gift reveal over the live stream and removes itself when it ends. If the
 * bot isOtherOnly, onViewCreated preloads the gift images, queues the intro, click and selection
 * sounds in one player and loads the intro GIF. From there the GIF's request listener,
 * IntroAnimationCallback, BonusBotGiftFragmentPlayerListener and
 * MediaItemTransitionAnimatorListener take over in that order. They share this fragment's player,
 * animator, handler and tick fields, and most of them check isDismissed before touching the view.
 */
package co.calvotro.clover.Live.host

import android.animation.TimeAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.Live.model.BonusBot
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.GlideApp
import co.calvotro.clover.Utilities.Global
import co.calvotro.clover.Utilities.dpToPixel
import co.calvotro.clover.databinding.FragmentBonusBotGiftBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource

class BonusBotGiftFragment : BasicFragment() {
    private var _binding: FragmentBonusBotGiftBinding? = null
    internal val binding: FragmentBonusBotGiftBinding
        get() = _binding!!
    /**
     * The listeners depend on the playlist order: seekTo(1) starts a spin and seekTo(2) plays the
     * selection sound.
     */
    internal val audioPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext())
            .setHandleAudioBecomingNoisy(true)
            .build()
    }

    /**
     * Each tick is totalTime / timeDivisor. A gift image loads only when currentTick differs from
     * lastTick, and lastTick carries over from one spin to the next.
     */
    internal var currentTick = 0L
    internal var lastTick = 0L
    /**
     * At 70 ms per tick, a 1000 ms spin covers ticks 0 to 14, so it makes at most 15 image swaps.
     */
    internal val timeDivisor = 70
    internal val durationMs = 1000
    internal val animator = TimeAnimator()
    internal val handler = Handler(Looper.getMainLooper())
    internal val playerListener = BonusBotGiftFragmentPlayerListener(this)

    internal var onFinished: (() -> Unit)? = null

    // True once the fragment has left its activity or its view is gone; the listeners stop then.
    internal val isDismissed: Boolean
        get() = isActivityGone() || _binding == null

    companion object {
        fun newInstance(onFinished: () -> Unit): BonusBotGiftFragment {
            return BonusBotGiftFragment().apply {
                this.onFinished = onFinished
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBonusBotGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        animator.interpolator = LinearInterpolator()

        val bonusBot = bonusBot
        // Without isOtherOnly there is nothing to reveal, so the fragment removes itself before it
        // sets anything up.
        if (!bonusBot.isOtherOnly()) {
            finishIntro()
            return
        }

        // Warm the image cache for every gift the bot can show.
        bonusBot.getIds().forEach {
            GlideApp.with(requireContext())
                .load(Global.instance.liveStreamHelper.getGift(it)?.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload(dpToPixel(130), dpToPixel(130))
        }

        audioPlayer.addMediaItem(
            MediaItem.Builder()
                .setUri(RawResourceDataSource.buildRawResourceUri(R.raw.bonusbot_intro))
                .build()
        )

        audioPlayer.addMediaItem(
            MediaItem.Builder()
                .setUri(RawResourceDataSource.buildRawResourceUri(R.raw.bonusbot_click))
                .build()
        )

        audioPlayer.addMediaItem(
            MediaItem.Builder()
                .setUri(RawResourceDataSource.buildRawResourceUri(R.raw.bonusbot_selection))
                .build()
        )
        audioPlayer.prepare()
        audioPlayer.seekTo(0, 0)
        audioPlayer.play()

        // The request listener removes the fragment if the load fails and chains into the spin if
        // it succeeds.
        GlideApp.with(requireContext())
            .asGif()
            .load(R.drawable.bonusbot_intro_anim)
            .listener(BonusBotGiftIntroRequestListener(this))
            .into(binding.bonusBot)
    }

    fun finishIntro() {
        // Clears any delayed next spin or finish that MediaItemTransitionAnimatorListener posted,
        // so none of them runs after removal.
        handler.removeCallbacksAndMessages(null)
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The listeners are removed first so that end() here does not run
        // MediaItemTransitionAnimatorListener.onAnimationEnd during teardown.
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
        animator.end()

        audioPlayer.stop()
        audioPlayer.release()
        _binding = null
    }

    /**
     * Read anew on each access, so every tick sees the service's current bot. With no stream
     * service it returns a new BonusBot().
     */
    internal val bonusBot: BonusBot
        get() {
            (requireActivity() as LiveStreamActivity).streamService?.let { service ->
                return service.botHolder.bonusBot
            }
            return BonusBot()
        }
}
