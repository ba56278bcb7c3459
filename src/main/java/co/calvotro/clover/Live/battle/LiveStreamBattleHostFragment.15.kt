package co.calvotro.clover.Live.battle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.ColorDrawable
import android.media.AudioTrack
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import co.calvotro.clover.Live.LiveStreamBaseFragment
import co.calvotro.clover.Live.LiveStreamCallback
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities

class LiveStreamBattleHostFragment : LiveStreamBaseFragment(),
    LiveStreamCallback {
    private var primaryColor: Int = 0
    private var secondaryColor: Int = 0
    // 1: the host is the challenger, 2: the host is the challengee
    private var activeSide: Int = 0

    /**
     * A single instance is reused across calls; each setup clones the live banner layout into it
     * before editing, so constraints set by an earlier call are discarded.
     */
    private val constraintSet by lazy { ConstraintSet() }

    // Fills both battle sides with user names and details, marks the host's side in the
    // banner and slides the battle panels in.
    private fun setupBattleViews() {
        // The overlay is shown and dimmed even when there is no stream info, although the rest of
        // the setup is then skipped.
        binding().battleOverlay.visibility = View.VISIBLE
        binding().battleOverlay.background =
            ColorDrawable(
                ContextCompat.getColor(hostContext,
                R.color.transparent_black_percent_40)
            )

        updateHighlight(false)

        // Without stream info nothing below runs: no names, no banner and no slide-in animation.
        if (liveStreamInfoOrNull() != null) {
            val info: LiveStreamInfo = liveStreamInfo()
            val challengerUser: ActivityUser = info.getBattle().getChallenger()
            val challengeeUser: ActivityUser = info.getBattle().getChallengee()

            // The clone must come before the edits, because applyTo writes the whole set back and
            // would otherwise reset every other view in the banner.
            constraintSet.clone(binding().battleBanner.bannerLayout)

            // The title suffixes are decoded at runtime.
            val maxVolume = AudioTrack.getMaxVolume()
            val challengeeSeed = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val challengeeOffset = 50 - KeyEvent.getModifierMetaStateMask().toByte()
            val uptimeMillis = SystemClock.uptimeMillis()
            val challengeeLength = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1
            val challengeeSuffix = arrayOfNulls<Any>(1)
            decodeString(challengeeSeed, challengeeOffset, challengeeLength, challengeeSuffix)
            binding().challengeeTitle.text = Utilities.safeString(challengeeUser.getDisplayName()) + (challengeeSuffix[0] as String).intern()
            binding().challengeeSubtitle.text = Utilities.safeString(challengeeUser.getDescription())

            val challengerSeed = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            val challengerOffset = 51 - (ViewConfiguration.getTouchSlop() shr 8)
            val challengerLength = ExpandableListView.getPackedPositionChild(0L) + 3
            val challengerSuffix = arrayOfNulls<Any>(1)
            decodeString(challengerSeed, challengerOffset, challengerLength, challengerSuffix)
            binding().challengerTitle.text = Utilities.safeString(challengerUser.getDisplayName()) + (challengerSuffix[0] as String).intern()
            binding().challengerSubtitle.text = Utilities.safeString(challengerUser.getDescription())

            // Both animators share one holder, so panel and footer move in step from 700 px below
            // their resting place to 0 over 500 ms.
            val slideUp = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 700f, 0f)
            val animatorSet = AnimatorSet().apply {
                duration = 500
                playTogether(
                    ObjectAnimator.ofPropertyValuesHolder(binding().animatedPanel, slideUp),
                    ObjectAnimator.ofPropertyValuesHolder(binding().animatedFooter, slideUp))
            }

            // The challenger is checked first, so if the host id matches both users the challenger
            // side wins.
            if (liveStreamInfo().getBattle().getHostId() == challengerUser.getUserId()) {
                binding().battleBanner.bannerName.text = challengerUser.getUserName()
                PhotoManager.getInstance().loadImage(hostContext, challengerUser.getPhotoUrl(), binding().battleBanner.bannerPhoto)
                binding().battleBanner.bannerLabel.text = formatLabel(challengerUser.getDisplayName())
                binding().battleBanner.bannerRing.setImageResource(R.drawable.battle_battlering_challenger)

                // primaryColor starts at 0, a fully transparent color, unless it is assigned
                // before this runs.
                binding().battleBanner.bannerColor.setBackgroundColor(primaryColor)

                with(constraintSet) {
                    // Both edges are cleared first so connections from the other side's layout
                    // cannot stay in place alongside the new ones.
                    clear(binding().battleBanner.bannerMarker.id, ConstraintSet.START)
                    clear(binding().battleBanner.bannerMarker.id, ConstraintSet.END)

                    // Pinning both START and END to the ring's END centres the marker on the
                    // ring's end edge.
                    connect(binding().battleBanner.bannerMarker.id, ConstraintSet.START, binding().battleBanner.bannerRing.id, ConstraintSet.END, 0)
                    connect(binding().battleBanner.bannerMarker.id, ConstraintSet.END, binding().battleBanner.bannerRing.id, ConstraintSet.END, 0)

                    applyTo(binding().battleBanner.bannerLayout)
                }

                activeSide = 1

                updateSide(true)
            } else if (liveStreamInfo().getBattle().getHostId() == challengeeUser.getUserId()) {
                binding().battleBanner.bannerName.text = challengeeUser.getUserName()
                PhotoManager.getInstance().loadImage(hostContext, challengeeUser.getPhotoUrl(), binding().battleBanner.bannerPhoto)
                binding().battleBanner.bannerLabel.text = formatLabel(challengeeUser.getDisplayName())
                binding().battleBanner.bannerRing.setImageResource(R.drawable.battle_battlering_challengee)

                binding().battleBanner.bannerColor.setBackgroundColor(secondaryColor)

                with(constraintSet) {
                    clear(binding().battleBanner.bannerMarker.id, ConstraintSet.END)
                    clear(binding().battleBanner.bannerMarker.id, ConstraintSet.START)

                    // Here both edges go to the ring's START, centring the marker on the ring's
                    // start edge instead.
                    connect(binding().battleBanner.bannerMarker.id, ConstraintSet.START, binding().battleBanner.bannerRing.id, ConstraintSet.START, 0)
                    connect(binding().battleBanner.bannerMarker.id, ConstraintSet.END, binding().battleBanner.bannerRing.id, ConstraintSet.START, 0)

                    applyTo(binding().battleBanner.bannerLayout)
                }

                activeSide = 2

                updateSide(true)
            } else {
                // When the host is neither user, activeSide keeps its previous value.
                resetSide(true)
            }

            // The slide-in runs in all three branches, after the banner content has been set.
            animatorSet.start()
        }
    }

}
