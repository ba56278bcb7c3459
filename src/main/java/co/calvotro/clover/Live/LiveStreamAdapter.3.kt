package co.calvotro.clover.Live

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TypefaceSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Activity.HomeActivity
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.ModelClasses.ActivityUser
import co.calvotro.clover.More.view.GemsLeaderboardMenuFragment
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities

class LiveStreamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private var context: Context? = null
    private var items: List<LiveStreamInfo>? = null
    var selectedIndex = 0
    private var rowOffset = 0
    private var viewType = 0
    private var heartsSpan: TypefaceSpan? = null
    private var vsSpan: TypefaceSpan? = null
    /**
     * One builder is reused for every row's title to avoid allocating per bind.
     */
    private val notify = SpannableStringBuilder()

    private var maxRows = 0
    private var itemPadding = 0
    private var tabType = 0
    private var layoutParams : ConstraintLayout.LayoutParams? = null
    val constraints: ConstraintSet

    private val firstType: Int
    private val typeItem: Int
    private val typeAction: Int

    private fun bindTop100Item(holder: Top100ItemViewHolder, position: Int) {
        val binding = holder.binding
        // The row is reset first because holders are recycled; the branches below only set views
        // on some paths (live icon, rank icon, status), so leftover state from a previous item
        // must already be cleared.
        resetTop100Item(holder)

        val bindingPos = holder.bindingAdapterPosition
        // Only the first bound row gets extra top padding. Other rows have padding set back to
        // zero, since a recycled holder may have been row 0 before.
        if (bindingPos == 0) {
            holder.itemView.setPadding(0, Utilities.toInt(10), 0, 0)
             LiveStreamAdapter.stateCounter = (LiveStreamAdapter.stateIndex + 25) % 128
        } else if (bindingPos > 0) {
            holder.itemView.setPadding(0, 0, 0, 0)
        }

        val item = items!![position]
        val user: ActivityUser = item.getUser()
        // Ranks are 1-based: position 0 shows "1".
        binding.rankText.text = (position + 1).toString()
        val avatarUrl = user.getAvatarUrl()
        PhotoManager.getInstance()
            .loadPhotoSimple(context, binding.avatarView as AppCompatImageView, user.getUserId(), avatarUrl)

        // Positions 0, 1 and 2 get the gold, silver and bronze rings. Every later position has its
        // badge cleared.
        if (position == 0) {
            binding.badgeView.setImageResource(R.drawable.meritring1_gold)
        } else if (position != 1) {
            if (position == 2) {
                binding.badgeView.setImageResource(R.drawable.meritring3_bronze)
            } else {
                val badgeCounter = LiveStreamAdapter.stateIndex + 51
                LiveStreamAdapter.stateCounter = badgeCounter % 128
                binding.badgeView.setImageDrawable(null)
                if (badgeCounter % 2 != 0) {
                    throw NullPointerException()
                }
            }
        } else {
            binding.badgeView.setImageResource(R.drawable.meritring2_silver)
        }

        if (item.isLive()) {
             LiveStreamAdapter.stateCounter = (LiveStreamAdapter.stateIndex + 41) % 128
            binding.liveIcon.visibility = View.VISIBLE
        }

        binding.nameText.text = user.getDisplayName()
        // A rank order of 0 means no rank icon; any other value shows the item's icon resource.
        if (item.getRankOrder() != 0) {
            binding.rankIcon.visibility = View.VISIBLE
            binding.rankIcon.setImageResource(item.getIconRes())
        }

        // A null status and one that is only whitespace are handled the same way: the status line
        // is hidden.
        val status = user.getStatus()
        if (status != null) {
             LiveStreamAdapter.stateIndex = (LiveStreamAdapter.stateCounter + 103) % 128
            if (!status.trim().isEmpty()) {
                binding.statusText.text = status
            } else {
                binding.statusText.visibility = View.GONE
            }
        } else {
            binding.statusText.visibility = View.GONE
        }

        // The builder is shared by every row, so its text and spans are cleared before each bind;
        // otherwise one row's title would carry over into the next.
        notify.clear()
        notify.clearSpans()

        // Each tab type picks its own title text, span and leading drawable. If the tab matches
        // none of the three, the title is left unchanged.
        val currentType = getCurrentTab()
        if (currentType == LiveStreamTop100TabMenuFragment.Type.getTypeOne()) {
             LiveStreamAdapter.stateIndex = (LiveStreamAdapter.stateCounter + 89) % 128
            notify.append(item.getGemsText())
            // The span runs from 0 to the full length with inclusive ends, so the whole title uses
            // this typeface; on an empty string it covers nothing.
            notify.setSpan(heartsSpan, 0, notify.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.titleText.text = notify
            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.top100list_gems,
                0,
                0,
                0
            )
        } else if (currentType == LiveStreamTop100TabMenuFragment.Type.getTypeTwo()) {
             LiveStreamAdapter.stateCounter = (LiveStreamAdapter.stateIndex + 119) % 128
            notify.append(item.getSubtitle())
            notify.setSpan(heartsSpan, 0, notify.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.titleText.text = notify
            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.top100list_hearts,
                0,
                0,
                0
            )
        } else if (currentType == LiveStreamTop100TabMenuFragment.Type.getTypeThree()) {
            val title = item.getTitle()

            // The decode helpers return their result through a one-slot array, and the cast to
            // String assumes slot 0 was filled.
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 5,
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 35,
                suffixOut
            )
            // The decoded string is interned, so equal decoded values share one instance; the
            // label is the item title followed by that suffix.
            var label = title + (suffixOut[0] as String).intern()

            val compareTitle = item.getTitle()
            val compareOut = arrayOfNulls<Any>(1)
            decodeKeyedString(
                ((ViewConfiguration.getLongPressTimeout() shr 16) - 21).toShort(),
                -953766810 - Color.green(0),
                (ViewConfiguration.getWindowTouchSlop() shr 8) - 59,
                View.combineMeasuredStates(0, 0) + 622961532,
                (-110 - ExpandableListView.getPackedPositionGroup(0L)).toByte(),
                compareOut
            )
            // When the title equals the second decoded string, the whole label is replaced by a
            // third decoded string instead of title plus suffix.
            if (compareTitle == (compareOut[0] as String).intern()) {
                val labelOut = arrayOfNulls<Any>(1)
                decodeString(
                    (KeyEvent.normalizeMetaState(0) + 58940).toChar(),
                    -16777211 - Color.rgb(0, 0, 0),
                    41 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    labelOut
                )
                label = (labelOut[0] as String).intern()
            }

            notify.append(label)
            notify.setSpan(vsSpan, 0, notify.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.titleText.text = notify
            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_live_top100_vs,
                0,
                0,
                0
            )
        }

        // The current user's own row has no menu button and cannot be clicked, so the options menu
        // cannot open for it.
        if (SessionHelper.getCurrentUserId().equals(item.getUser().getUserId())) {
            binding.menuButton.visibility = View.INVISIBLE
            binding.clickArea.isClickable = false
        } else {
            binding.menuButton.visibility = View.VISIBLE
            binding.clickArea.isClickable = true
            // Following state decides whether the holder shows or hides its options.
            if (item.isFollowing()) {
                holder.showOptions()
            } else {
                holder.hideOptions()
            }
        }
    }

    /**
     * Opens the leaderboard menu for another user's row. A null or blank user id, the current
     * user's own row, or a failed fragment transaction all fall through to the final counter
     * update.
     */
    private fun handleItemClick(holder: Top100ItemViewHolder, item: LiveStreamInfo, position: Int) {
        if (item.getUser().getUserId() != null) {
            val checkCounter = LiveStreamAdapter.stateCounter + 115
            LiveStreamAdapter.stateIndex = checkCounter % 128
            val userId = item.getUser().getUserId()
            val userIdBlank = userId.trim().isEmpty()
            if (checkCounter % 2 == 0) {
                throw NullPointerException()
            }
            if (!userIdBlank) {
                LiveStreamAdapter.stateIndex = (LiveStreamAdapter.stateCounter + 91) % 128
                // Other users' rows open the leaderboard menu.
                if (!item.getUser().getUserId().equals(SessionHelper.getCurrentUserId())) {
                    val menuFragment = GemsLeaderboardMenuFragment().apply {
                        setStreamInfo(item)
                        // When the menu closes, this row's item menu is shown again for the same
                        // position and holder.
                        setOnCloseListener {
                            val closeCounter = LiveStreamAdapter.stateCounter + 119
                            LiveStreamAdapter.stateIndex = closeCounter % 128
                            showItemMenu(position, this@LiveStreamAdapter, holder)
                            if (closeCounter % 2 == 0) {
                                throw NullPointerException()
                            }
                            LiveStreamAdapter.stateCounter = (LiveStreamAdapter.stateIndex + 59) % 128
                        }
                    }
                    try {
                        // The context must be a HomeActivity. Any other context throws here; the
                        // exception is caught below and the click does nothing more.
                        val supportFragmentManager: FragmentManager = (context!! as HomeActivity).supportFragmentManager
                        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                        val tagOut = arrayOfNulls<Any>(1)
                        decodeString(
                            ((android.os.Process.myTid() shr 22) + 6160).toChar(),
                            15 - TextUtils.lastIndexOf("", '0'),
                            64 - View.MeasureSpec.getSize(0),
                            tagOut
                        )
                        // The fragment is added over home_container with a decoded tag, so it can
                        // be found again by that tag.
                        val added = transaction.add(R.id.home_container, menuFragment, (tagOut[0] as String).intern())
                        val backStackOut = arrayOfNulls<Any>(1)
                        decodeString(
                            AndroidCharacter.getMirror('0') + 6112,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16,
                            63 - TextUtils.lastIndexOf("", '0'),
                            backStackOut
                        )
                        // The transaction is put on the back stack, so Back removes the menu
                        // fragment.
                        added.addToBackStack((backStackOut[0] as String).intern()).commit()
                        // Returning here skips the trailing counter update that runs on every
                        // other path.
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        LiveStreamAdapter.stateIndex = (LiveStreamAdapter.stateCounter + 33) % 128
    }

    companion object {
        // Shared counters advanced while rows are bound and clicked.
        private var stateCounter = 0
        /**
         * These are shared by all adapter instances, so rows bound in one list change them for
         * every other list too.
         */
        private var stateIndex = 0
        private var decodeTable: CharArray? = null
        private var decodeKey = 0
    }

}
