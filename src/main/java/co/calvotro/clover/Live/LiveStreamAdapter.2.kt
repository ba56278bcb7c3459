package co.calvotro.clover.Live

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.Utilities.dpToPx

class LiveStreamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    private var hiddenFlag = 0
    private var currentLayoutParams: ConstraintLayout.LayoutParams? = null
    private var grayscaleFilter: ColorMatrixColorFilter? = null
    private val itemWidth: Int
    private val itemHeight: Int

    @JvmField
    val constraintSet: ConstraintSet

    @JvmField
    var spacing = 0
    private lateinit var context: Context
    private var inflater: LayoutInflater? = null
    private lateinit var items: List<LiveStreamInfo>
    private var defaultColor = 0
    private var itemOffset = 0
    private var highlightColor = 0

    /**
     * Views are recycled, so every field is first reset to a blank state before the item at
     * position i is applied; skipping the reset would leave badges, shadows or text from a
     * previously bound item visible.
     */
    private fun bindFollowingItem(viewHolder: ItemViewHolder, i: Int) {
        // counter and stateIndex are kept in the range 0 to 127 by the modulo; the parity values
        // computed alongside them are not read in this method.
        val bindStep = counter + 7
        stateIndex = bindStep % 128
        val bindParity = bindStep % 2
        val binding = viewHolder.binding
        binding.avatar.setImageDrawable(null)
        binding.badge.setImageResource(0)
        binding.title.setText("")
        binding.nameText.text = ""
        binding.nameText.setShadowLayer(0f, 0f, 0f, 0)
        binding.rankText.text = ""
        binding.rankText.setShadowLayer(0f, 0f, 0f, 0)
        binding.cloverFrame.visibility = View.INVISIBLE
        binding.shadowView.visibility = View.INVISIBLE
        binding.title.visibility = View.INVISIBLE
        binding.badge.visibility = View.INVISIBLE
        binding.liveBadge.visibility = View.GONE
        binding.rankText.visibility = View.GONE
        val nameParams = binding.nameText.layoutParams as ConstraintLayout.LayoutParams?
        currentLayoutParams = nameParams
        if (nameParams != null) {
            val marginStep = counter + 109
            stateIndex = marginStep % 128
            val marginParity = marginStep % 2
            // These margins are the default for rows without the description; the hiddenFlag
            // branch below overrides them.
            nameParams.setMargins(20, 0, 20, 20)
        }
        binding.nameText.layoutParams = currentLayoutParams

        val item = items[i]
        if (item.isLive) {
            binding.title.visibility = View.VISIBLE
            binding.title.text = item.title()
            binding.avatar.clearColorFilter()

            if (item.isFeatured) {
                binding.cloverFrame.setStrokeColor(highlightColor, highlightColor)
                binding.cloverFrame.visibility = View.VISIBLE
                binding.shadowView.visibility = View.VISIBLE
                // The set is cloned from the current root on every bind, so ratio changes start
                // from this row's own constraints rather than from whatever the shared
                // constraintSet held for the last row.
                constraintSet.clone(binding.root)
                // The ratio strings are decoded at runtime
                val frameRatio = arrayOfNulls<Any>(1)
                decodeString(
                    (-29 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toShort(),
                    -953766810 - (KeyEvent.getMaxKeyCode() shr 16),
                    -60 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    622961533 - KeyEvent.normalizeMetaState(0),
                    (android.os.Process.getElapsedCpuTime().compareTo(0L) - 68).toByte(),
                    frameRatio
                )
                // The decoded value is cast to String, so decodeString must always fill slot 0 of
                // the array with a String, or this cast throws.
                constraintSet.setDimensionRatio(binding.cloverFrame.id, (frameRatio[0] as String).intern())

                val avatarRatio = arrayOfNulls<Any>(1)
                decodeString(
                    (android.os.Process.getElapsedCpuTime().compareTo(0L) - 30).toShort(),
                    -953766809 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    -59 - Color.alpha(0),
                    622961533 - KeyEvent.normalizeMetaState(0),
                    (-66 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                    avatarRatio
                )
                constraintSet.setDimensionRatio(binding.avatar.id, (avatarRatio[0] as String).intern())

            } else {
                // The frame and shadow are hidden first, so only the verified case below turns the
                // frame back on.
                binding.cloverFrame.visibility = View.INVISIBLE
                binding.shadowView.visibility = View.INVISIBLE
                // The live badge is only shown for verified streamers on non-featured live items;
                // the reset above hides it in every other case.
                if (item.streamer().isVerified) {
                    binding.cloverFrame.visibility = View.VISIBLE
                    // The frame colour depends on whether the verified streamer owns the channel:
                    // actionBlue when the ids match, cloverRed otherwise.
                    if (item.streamer().id() == item.channelId()) {
                        val colorStep = counter + 13
                        stateIndex = colorStep % 128
                        val colorParity = colorStep % 2
                        binding.cloverFrame.setStrokeColor(
                            ContextCompat.getColor(
                                context, R.color.actionBlue
                            ), ContextCompat.getColor(context, R.color.actionBlue)
                        )
                    } else {
                        binding.cloverFrame.setStrokeColor(
                            ContextCompat.getColor(
                                context, R.color.cloverRed
                            ), ContextCompat.getColor(context, R.color.cloverRed)
                        )
                    }
                    binding.liveBadge.visibility = View.VISIBLE
                }

                constraintSet.clone(binding.root)
                val frameRatio = arrayOfNulls<Any>(1)
                decodeString(
                    (65 - AudioTrack.getMinVolume().let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toShort(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) - 953766810,
                    Color.blue(0) - 59,
                    622961539 - Gravity.getAbsoluteGravity(0, 0),
                    (-101 - (android.os.Process.myTid() shr 22)).toByte(),
                    frameRatio
                )
                constraintSet.setDimensionRatio(binding.cloverFrame.id, (frameRatio[0] as String).intern())

                val avatarRatio = arrayOfNulls<Any>(1)
                decodeString(
                    (KeyEvent.keyCodeFromString("") + 65).toShort(),
                    -953766810 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (ViewConfiguration.getPressedStateDuration() shr 16) - 59,
                    622961539 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (-101 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
                    avatarRatio
                )
                constraintSet.setDimensionRatio(binding.avatar.id, (avatarRatio[0] as String).intern())
            }

            // A single applyTo covers both live branches, so the ratios set for the frame and
            // avatar in either branch only take effect here, after both setDimensionRatio calls.
            constraintSet.applyTo(binding.root)
        } else {
            binding.title.visibility = View.INVISIBLE
            // Offline streams show the avatar through the grayscale filter; the live branch calls
            // clearColorFilter so a recycled view does not keep it.
            binding.avatar.colorFilter = grayscaleFilter
            binding.cloverFrame.visibility = View.INVISIBLE
            binding.shadowView.visibility = View.INVISIBLE
            constraintSet.clone(binding.root)
            val frameRatio = arrayOfNulls<Any>(1)
            decodeString(
                (65 - TypedValue.complexToFraction(0, 0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toShort(),
                (ViewConfiguration.getPressedStateDuration() shr 16) - 953766810,
                -59 - KeyEvent.getDeadChar(0, 0),
                View.MeasureSpec.getMode(0) + 622961539,
                (-101 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                frameRatio
            )
            constraintSet.setDimensionRatio(binding.cloverFrame.id, (frameRatio[0] as String).intern())

            val avatarRatio = arrayOfNulls<Any>(1)
            decodeString(
                (65 - KeyEvent.getDeadChar(0, 0)).toShort(),
                -953766810 - View.combineMeasuredStates(0, 0),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } - 59,
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 622961539,
                (-101 - TypedValue.complexToFloat(0).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 }).toByte(),
                avatarRatio
            )
            constraintSet.setDimensionRatio(binding.avatar.id, (avatarRatio[0] as String).intern())
            constraintSet.applyTo(binding.root)

        }

        // A rank of zero hides the badge entirely; any other rank shows the status icon when live
        // and the offline icon when not.
        if (item.rank() != 0) {
            val badgeStep = stateIndex + 39
            counter = badgeStep % 128
            val badgeParity = badgeStep % 2
            binding.badge.visibility = View.VISIBLE
            if (item.isLive) {
                binding.badge.setImageResource(item.statusIconRes())
            } else {
                binding.badge.setImageResource(item.offlineIconRes())
                val offlineStep = counter + 25
                stateIndex = offlineStep % 128
                val offlineParity = offlineStep % 2
            }
        } else {
            binding.badge.visibility = View.GONE
        }


        binding.nameText.text = item.owner().name()
        // When hiddenFlag is zero the description and text shadows are shown and the name margins
        // are narrowed to 10 on each side with no bottom margin, replacing the 20, 0, 20, 20 set
        // during the reset.
        if (hiddenFlag == 0) {
            binding.rankText.visibility = View.VISIBLE
            binding.rankText.text = item.description()
            binding.rankText.setShadowLayer(
                dpToPx(5f),
                0f,
                0f,
                ContextCompat.getColor(context, R.color.transparent_black_percent_50)
            )
            binding.nameText.setShadowLayer(
                dpToPx(5f),
                0f,
                0f,
                ContextCompat.getColor(context, R.color.transparent_black_percent_50)
            )

            // The params are read again from the view rather than reusing the earlier reference,
            // and reassigned so the view picks up the new margins.
            currentLayoutParams = binding.nameText.layoutParams as ConstraintLayout.LayoutParams?
            currentLayoutParams?.setMargins(Utilities.toInt(10), 0, Utilities.toInt(10), 0)
            binding.nameText.layoutParams = currentLayoutParams
        } else {
            binding.rankText.visibility = View.GONE
        }


        // The photo is loaded last, after every view state is set; the banner url is passed
        // alongside the avatar url.
        PhotoManager.getInstance().loadPhotoListenerPlaceholder(
            context, binding.avatar, item.owner().avatarUrl(),
            item.owner().bannerUrl(), null
        )

    }

    companion object {
        /**
         * These counters live in the companion object, so every adapter instance and every bind
         * updates the same pair.
         */
        private var counter = 0
        private var stateIndex = 0

        /**
         * Clears a Top100ItemViewHolder to its default state: text emptied, images removed, icon
         * and badge hidden, the text views, overlay and click target visible and the container
         * clickable.
         */
        private fun resetTop100Item(viewHolder: Top100ItemViewHolder) {
            val resetStep = counter + 5
            stateIndex = resetStep % 128
            val resetParity = resetStep % 2
            val binding = viewHolder.binding
            binding.rankLabel.text = ""
            binding.thumbnail.setImageDrawable(null)
            binding.icon.setImageResource(0)
            binding.icon.visibility = View.INVISIBLE
            binding.badgeView.visibility = View.INVISIBLE
            binding.viewerCount.text = ""
            binding.titleView.text = ""
            binding.subtitleView.text = ""
            binding.titleView.visibility = View.VISIBLE
            binding.overlay.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
            binding.clickTarget.visibility = View.VISIBLE
            binding.container.isClickable = true
            val endStep = stateIndex + 51
            counter = endStep % 128
            // This branch throws ArithmeticException whenever stateIndex + 51 is odd, so callers
            // must expect the reset to fail on those steps after the views are already cleared.
            if (endStep % 2 != 0) {
                // Deliberately throws ArithmeticException on odd steps
                val failure = 9 / 0
            }
        }
    }

}
