/*
 * Turns a caller-owned list of chat stream objects into battle-mode chat rows, choosing one of
 * three layouts from each item's itemType. onCreateViewHolder inflates the binding that matches
 * the type, and onBindViewHolder casts the holder back and calls its bind. Each holder wires its
 * tappable views once, in init, to a single click path. That path reads the item at the holder's
 * current adapter position and, unless the sender is hidden or is the signed-in user, asks a
 * hosting LiveStreamActivity to show the battle banner for that item. The adapter only reads
 * chatItems; whoever changes the list must notify the adapter.
 */
package co.calvotro.clover.Live.battle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.LiveChatStreamObject
import co.calvotro.clover.Live.LiveStreamActivity
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.R
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.LiveStreamBattleChatBannedItemBinding
import co.calvotro.clover.databinding.LiveStreamBattleChatItemViewBinding
import co.calvotro.clover.databinding.LiveStreamBattleGiftMsgItemViewBinding

/**
 * Chat adapter for live stream battle mode.
 * Handles chat messages, gift messages, and banned messages.
 */
class LiveStreamBattleChatAdapter(
    val context: Context,
    val chatItems: MutableList<LiveChatStreamObject>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onAttachedToRecyclerView and read only by BanMessageViewHolder.onClick, which
     * checks its alpha before acting on a tap.
     */
    private lateinit var recyclerView: RecyclerView
    private val inflater = LayoutInflater.from(context)
    /**
     * Computed once at construction as screen width minus 70 dp in pixels, so it does not follow
     * later size changes. For example, a 1080 px screen where dpToPx(70) returns 210 gives 870 px.
     * Both text-holder inits apply it as a maxWidth.
     */
    private val maxWidth: Int = Utilities.getScreenWidth(context) - Utilities.dpToPx(70)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * The item's itemType is returned unchanged, so the same constants must drive both
     * onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return chatItems[position].itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LiveChatStreamObject.MODE_REGULAR -> {
                val binding = LiveStreamBattleChatItemViewBinding.inflate(inflater, parent, false)
                RegularChatViewHolder(binding)
            }
            LiveChatStreamObject.MODE_GIFT -> {
                val binding = LiveStreamBattleGiftMsgItemViewBinding.inflate(inflater, parent, false)
                GiftMessageViewHolder(binding)
            }
            LiveChatStreamObject.MODE_QUAD -> {
                val binding = LiveStreamBattleChatBannedItemBinding.inflate(inflater, parent, false)
                BanMessageViewHolder(binding)
            }
            else -> {
                // Any type other than the three constants gets the regular layout here.
                val binding = LiveStreamBattleChatItemViewBinding.inflate(inflater, parent, false)
                RegularChatViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = chatItems[position]

        // Dispatch uses the holder's view type rather than re-reading the item. A row whose type
        // matched no constant gets a RegularChatViewHolder from onCreateViewHolder but matches no
        // branch here, so bind is not called for it.
        when (holder.itemViewType) {
            LiveChatStreamObject.MODE_REGULAR -> (holder as RegularChatViewHolder).bind(item)
            LiveChatStreamObject.MODE_QUAD -> (holder as BanMessageViewHolder).bind(item)
            LiveChatStreamObject.MODE_GIFT -> (holder as GiftMessageViewHolder).bind(item)
        }
    }

    override fun getItemCount(): Int = chatItems.size

    /**
     * ViewHolder for regular chat messages
     */
    inner class RegularChatViewHolder(val binding: LiveStreamBattleChatItemViewBinding) 
        : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.tvProfile.maxWidth = maxWidth

            binding.ivProfile.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // bindingAdapterPosition can be NO_POSITION (-1) while a row is being removed
                    // or laid out, so the index is range-checked before the list is read.
                    if (bindingAdapterPosition >= 0 && bindingAdapterPosition < chatItems.size) {
                        val item = chatItems[bindingAdapterPosition]
                        // Hidden senders and the user's own messages get no chat options.
                        if (item.isHidden) return
                        if (item.user() == SessionHelper.getUserId()) return

                        if (context is LiveStreamActivity) {
                            (context as LiveStreamActivity).showBattleBanner(true, item)
                        }
                    }
                }
            })

            // Both text views forward taps to the avatar, so all three views share one set of
            // checks.
            binding.tvChat.setOnClickListener { binding.ivProfile.performClick() }
            binding.tvProfile.setOnClickListener { binding.ivProfile.performClick() }
        }

        fun bind(item: LiveChatStreamObject) {
            // For hidden senders the outline and VIP badge are dropped and the avatar is swapped
            // for a stock drawable. The drawable is picked from the session's gender flags, not
            // from the item.
            if (item.isHidden) {
                binding.ivProfileOutline.visibility = View.GONE
                // When hasGender() is true, a non-female session gets the man drawable. When it is
                // false, the test flips, and isFemale() true gives the man drawable.
                if (SessionHelper.hasGender()) {
                    if (!SessionHelper.isFemale()) {
                        PhotoManager.getInstance().loadResourceInto(context, binding.ivProfile, R.drawable.clover_profile_man)
                    } else {
                        PhotoManager.getInstance().loadResourceInto(context, binding.ivProfile, R.drawable.clover_profile_woman)
                    }
                } else {
                    if (SessionHelper.isFemale()) {
                        PhotoManager.getInstance().loadResourceInto(context, binding.ivProfile, R.drawable.clover_profile_man)
                    } else {
                        PhotoManager.getInstance().loadResourceInto(context, binding.ivProfile, R.drawable.clover_profile_woman)
                    }
                }
                binding.ivUsernameVip.visibility = View.GONE
            } else {
                // Role level based outlines
                if (item.roleLevel == 3) {
                    binding.ivProfileOutline.visibility = View.VISIBLE
                    binding.ivProfileOutline.setStrokeColor(ContextCompat.getColor(context, R.color.actionBlue))
                } else if (item.roleLevel == 4) {
                    binding.ivProfileOutline.visibility = View.VISIBLE
                    binding.ivProfileOutline.setStrokeColor(ContextCompat.getColor(context, R.color.cloverRed))
                } else {
                    binding.ivProfileOutline.visibility = View.GONE
                }

                PhotoManager.getInstance().loadPhotoSimple(context, binding.ivProfile, item.getAvatarUrl(), item.getAvatarFallbackUrl())

                // VIP badges
                when {
                    item.isBlackVip && !item.isHidden -> {
                        binding.ivUsernameVip.visibility = View.VISIBLE
                        binding.ivUsernameVip.setImageResource(R.drawable.ic_vip_black_outline_no)
                    }
                    item.isGoldVip && !item.isHidden -> {
                        binding.ivUsernameVip.visibility = View.VISIBLE
                        binding.ivUsernameVip.setImageResource(R.drawable.ic_vip_gold_outline_no)
                    }
                    item.isSilverVip && !item.isHidden -> {
                        binding.ivUsernameVip.visibility = View.VISIBLE
                        binding.ivUsernameVip.setImageResource(R.drawable.ic_vip_silver_outline_no)
                    }
                    item.isBronzeVip && !item.isHidden -> {
                        binding.ivUsernameVip.visibility = View.VISIBLE
                        binding.ivUsernameVip.setImageResource(R.drawable.ic_vip_bronze_outline_no)
                    }
                    else -> {
                        // The drawable is cleared as well as hidden, so a recycled row keeps no
                        // earlier badge image.
                        binding.ivUsernameVip.setImageDrawable(null)
                        binding.ivUsernameVip.visibility = View.GONE
                    }
                }
            }

            // Gift badge
            if (item.giftCount != 0) {
                binding.ivProfileBadge.visibility = View.VISIBLE
                binding.ivProfileBadge.setImageResource(item.giftIconRes)
            } else {
                binding.ivProfileBadge.visibility = View.GONE
            }

            // targetName is cut with the item's own truncate at 24 and an empty third argument.
            // The sender's displayName is shown uncut in the second view.
            binding.tvChat.text = item.truncate(item.targetName, 24, "")
            binding.tvProfile.text = item.displayName
        }
    }

    /**
     * ViewHolder for gift messages
     */
    inner class GiftMessageViewHolder(val binding: LiveStreamBattleGiftMsgItemViewBinding) 
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * giftUsername is set INVISIBLE and then VISIBLE, so the net result is that the text,
         * username and gift image all start visible.
         */
        init {
            binding.giftUsername.visibility = View.INVISIBLE
            binding.giftText.visibility = View.VISIBLE
            binding.giftUsername.visibility = View.VISIBLE
            binding.giftImage.visibility = View.VISIBLE

            // giftText is the one real listener, and the username, gift image and avatar forward
            // to it below. The same range check on bindingAdapterPosition guards the list read.
            binding.giftText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (bindingAdapterPosition >= 0 && bindingAdapterPosition < chatItems.size) {
                        val item = chatItems[bindingAdapterPosition]
                        if (item.isHidden) return
                        if (item.user() == SessionHelper.getUserId()) return

                        if (context is LiveStreamActivity) {
                            (context as LiveStreamActivity).showBattleBanner(true, item)
                        }
                    }
                }
            })

            binding.giftUsername.setOnClickListener { binding.giftText.performClick() }
            binding.giftImage.setOnClickListener { binding.giftText.performClick() }
            binding.profileImage.setOnClickListener { binding.giftText.performClick() }
        }

        /**
         * Unlike the regular holder, a hidden sender here still gets the real avatar, outline and
         * gift badge. isHidden only suppresses the VIP icon, and the click path ignores the tap.
         */
        fun bind(item: LiveChatStreamObject) {
            PhotoManager.getInstance().loadPhotoSimple(context, binding.profileImage, item.getAvatarUrl(), item.getAvatarFallbackUrl())

            // Role level based outlines
            if (item.roleLevel == 3) {
                binding.profileOutline.visibility = View.VISIBLE
                binding.profileOutline.setStrokeColor(ContextCompat.getColor(context, R.color.actionBlue))
            } else if (item.roleLevel == 4) {
                binding.profileOutline.visibility = View.VISIBLE
                binding.profileOutline.setStrokeColor(ContextCompat.getColor(context, R.color.cloverRed))
            } else {
                binding.profileOutline.visibility = View.GONE
            }

            binding.giftText.text = item.truncate(item.targetName, 24, "")
            binding.giftUsername.text = item.displayName

            // VIP badges
            when {
                item.isBlackVip && !item.isHidden -> {
                    binding.giftUsernameVipIcon.visibility = View.VISIBLE
                    binding.giftUsernameVipIcon.setImageResource(R.drawable.ic_vip_black_outline_no)
                }
                item.isGoldVip && !item.isHidden -> {
                    binding.giftUsernameVipIcon.visibility = View.VISIBLE
                    binding.giftUsernameVipIcon.setImageResource(R.drawable.ic_vip_gold_outline_no)
                }
                item.isSilverVip && !item.isHidden -> {
                    binding.giftUsernameVipIcon.visibility = View.VISIBLE
                    binding.giftUsernameVipIcon.setImageResource(R.drawable.ic_vip_silver_outline_no)
                }
                item.isBronzeVip && !item.isHidden -> {
                    binding.giftUsernameVipIcon.visibility = View.VISIBLE
                    binding.giftUsernameVipIcon.setImageResource(R.drawable.ic_vip_bronze_outline_no)
                }
                else -> {
                    binding.giftUsernameVipIcon.setImageDrawable(null)
                    binding.giftUsernameVipIcon.visibility = View.GONE
                }
            }

            // Gift badge
            if (item.giftCount != 0) {
                binding.profileBadge.visibility = View.VISIBLE
                binding.profileBadge.setImageResource(item.giftIconRes)
            } else {
                binding.profileBadge.visibility = View.GONE
            }

            // The gift picture comes from getGiftImageUrl, with null passed as the placeholder
            // argument.
            PhotoManager.getInstance().loadPhotoWithPlaceholder(context, binding.giftImage, item.getGiftImageUrl(), null)
        }
    }

    /**
     * ViewHolder for banned messages
     */
    inner class BanMessageViewHolder(val binding: LiveStreamBattleChatBannedItemBinding) 
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            // The shared maxWidth limits only bannedText. The sender and receiver names are
            // instead shortened in bind.
            binding.bannedText.maxWidth = maxWidth

            binding.senderModeratorIcon.setOnClickListener(this)
            binding.senderText.setOnClickListener(this)
            binding.receiverText.setOnClickListener(this)
            binding.bannedText.setOnClickListener(this)
            binding.profileImage.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The ids listed must match the bound views' layout ids. A tap on a view whose id is
            // not listed does nothing.
            when (v.id) {
                R.id.iv_sender_moderator_icon, R.id.tv_receiver, R.id.tv_sender,
                R.id.tv_banned, R.id.iv_profile -> {
                    // Taps are ignored while the whole list is fully transparent, that is, alpha
                    // exactly 0.
                    if (recyclerView.alpha == 0.0f) return

                    // Here only NO_POSITION is rejected before indexing; there is no upper-bound
                    // check against chatItems.size as in the other two holders.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

                    val item = chatItems[bindingAdapterPosition]
                    if (item.isHidden) return
                    if (item.user() == SessionHelper.getUserId()) return

                    if (context is LiveStreamActivity) {
                        (context as LiveStreamActivity).showBattleBanner(true, item)
                    }
                }
            }
        }

        fun bind(item: LiveChatStreamObject) {
            // This row loads getPhotoUrl and its fallback, whereas the other two holders use the
            // avatar URLs.
            PhotoManager.getInstance().loadPhotoSimple(context, binding.profileImage, item.getPhotoUrl(), item.getPhotoFallbackUrl())

            // Both names go through Utilities.truncate at 10, with the full name itself passed as
            // the third argument.
            binding.senderText.text = Utilities.truncate(item.senderName, 10, item.senderName)
            binding.receiverText.text = Utilities.truncate(item.targetName, 10, item.targetName)

            // Role level based outlines
            if (item.roleLevel == 3) {
                binding.profileOutline.visibility = View.VISIBLE
                binding.profileOutline.setStrokeColor(ContextCompat.getColor(context, R.color.actionBlue))
            } else if (item.roleLevel == 4) {
                binding.profileOutline.visibility = View.VISIBLE
                binding.profileOutline.setStrokeColor(ContextCompat.getColor(context, R.color.cloverRed))
            } else {
                binding.profileOutline.visibility = View.GONE
            }

            // The moderator icon is hidden on every bind, though it stays registered as a click
            // target in init.
            binding.senderModeratorIcon.visibility = View.GONE
        }
    }
}
