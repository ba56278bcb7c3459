package co.calvotro.clover.Live

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.Live.viewer.LiveStreamViewerFragment
import co.calvotro.clover.MS.FileManager.PhotoManager
import co.calvotro.clover.R
import co.calvotro.clover.databinding.LiveStreamChatBannedItemBinding
import co.calvotro.clover.databinding.LiveStreamChatBonusBotItemViewBinding
import co.calvotro.clover.databinding.LiveStreamChatItemViewBinding
import co.calvotro.clover.databinding.LiveStreamChatModeratorItemBinding
import co.calvotro.clover.databinding.LiveStreamGiftMsgItemViewBinding

/**
 * Chat adapter of a live stream (host and viewer): regular messages, gift messages, ban notices, moderator
 * notices and bonus bot messages. Tapping a sender opens the chat detail; tapping elsewhere toggles the viewer's
 * details.
 */
class LiveChatStreamAdapter(
    val activity: Context,
    val items: MutableList<LiveChatStreamObject>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Set in onAttachedToRecyclerView; the click listeners read it to tell a hidden chat list. */
    private lateinit var recyclerView: RecyclerView
    private val inflater = LayoutInflater.from(activity)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * The view type is the message type, and onCreateViewHolder maps it back to a holder.
     */
    override fun getItemViewType(position: Int): Int = items[position].messageType

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type not listed here gets the regular chat row.
        return when (viewType) {
            LiveChatStreamObject.MODE_GIFT ->
                GiftMessageViewHolder(LiveStreamGiftMsgItemViewBinding.inflate(inflater, parent, false))
            LiveChatStreamObject.MODE_QUAD ->
                BanMessageViewHolder(LiveStreamChatBannedItemBinding.inflate(inflater, parent, false))
            LiveChatStreamObject.MODE_MODERATOR ->
                ModeratorMessageViewHolder(LiveStreamChatModeratorItemBinding.inflate(inflater, parent, false))
            LiveChatStreamObject.MODE_BONUS_BOT ->
                BonusBotViewHolder(LiveStreamChatBonusBotItemViewBinding.inflate(inflater, parent, false))
            else ->
                RegularChatViewHolder(LiveStreamChatItemViewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Every holder that onCreateViewHolder can make is listed, so each row gets bound.
        when (holder) {
            is RegularChatViewHolder -> holder.bind(item)
            is GiftMessageViewHolder -> holder.bind(item)
            is BanMessageViewHolder -> holder.bind(item)
            is ModeratorMessageViewHolder -> holder.bind(item)
            is BonusBotViewHolder -> holder.bind(item)
        }
    }

    // A hidden sender shows the placeholder; the others their avatar.
    private fun loadAvatar(view: AppCompatImageView, item: LiveChatStreamObject) {
        // A sender with no avatar address also gets the placeholder.
        if (item.isHidden || item.getAvatarUrl().isEmpty()) {
            PhotoManager.getInstance().loadResourceImage(activity, view, R.drawable.ic_noprofilephoto_placeholder)
        } else {
            PhotoManager.getInstance().loadPhotoOrFallback(activity, view, item.getAvatarFallbackUrl(), item.getAvatarUrl())
        }
    }

    private fun showVip(view: AppCompatImageView, item: LiveChatStreamObject) {
        // Hidden senders never show a badge, and 0 means no badge. The drawable is cleared so a
        // recycled row drops the previous badge.
        val res = if (item.isHidden) 0 else item.getBadgeResId()
        if (res == 0) {
            view.setImageDrawable(null)
            view.visibility = View.GONE
        } else {
            view.setImageResource(res)
            view.visibility = View.VISIBLE
        }
    }

    private fun showModerator(view: AppCompatImageView, item: LiveChatStreamObject) {
        // The moderator mark shows only for a visible owner or admin.
        view.visibility = if (item.isStreamOwnerOrAdmin && !item.isHidden) View.VISIBLE else View.GONE
    }

    inner class RegularChatViewHolder(val binding: LiveStreamChatItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Listeners are set once per holder, not on each bind, so they must find the row's
            // item at tap time.
            val open = RegularChatViewHolderItemClickListener(this@LiveChatStreamAdapter, this)
            binding.profile.setOnClickListener(open)
            binding.username.setOnClickListener(open)
            binding.chat.setOnClickListener(RegularChatViewHolderFragmentClickListener(this@LiveChatStreamAdapter))
            binding.emptyHolder.setOnClickListener(RegularChatViewHolderAdapterClickListener(this@LiveChatStreamAdapter))
        }

        fun bind(item: LiveChatStreamObject) {
            loadAvatar(binding.profile, item)
            showVip(binding.vip, item)
            showModerator(binding.mod, item)
            // The gift badge shows only for a nonzero gift count.
            if (item.giftCount != 0) {
                binding.badge.visibility = View.VISIBLE
                binding.badge.setImageResource(item.giftIconRes)
            } else {
                binding.badge.visibility = View.GONE
            }
            binding.username.text = item.displayName
            binding.chat.text = item.targetName
        }
    }

    inner class GiftMessageViewHolder(val binding: LiveStreamGiftMsgItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val open = GiftMessageViewHolderItemClickListener(this@LiveChatStreamAdapter, this)
            binding.ivGiftProfile.setOnClickListener(open)
            binding.tvGiftProfile.setOnClickListener(open)
            binding.innerLayout.setOnClickListener(GiftMessageViewHolderFragmentClickListener(this@LiveChatStreamAdapter))
        }

        fun bind(item: LiveChatStreamObject) {
            loadAvatar(binding.ivGiftProfile, item)
            showVip(binding.ivGiftProfileVip, item)
            showModerator(binding.ivGiftProfileMod, item)
            // Gift lines never show the profile badge.
            binding.ivProfileBadge.visibility = View.GONE
            // A special gift's line shows its card: title, subtitle and icon, where it has them.
            if (item.getGiftImageUrl().isNotEmpty()) {
                PhotoManager.getInstance().loadFixedPhoto(activity, binding.ivGift, item.getGiftImageUrl())
            } else if (item.getIconRes() != 0) {
                binding.ivGift.setImageResource(item.getIconRes())
            }
            // An empty title or subtitle falls back to the sender's or the target's name.
            binding.tvGiftProfile.text = item.getTitle().ifEmpty { item.displayName }
            binding.tvGiftChat.text = item.getSubtitle().ifEmpty { item.targetName }
        }
    }

    inner class BanMessageViewHolder(val binding: LiveStreamChatBannedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            val open = BanMessageViewHolderItemClickListener(this@LiveChatStreamAdapter, this)
            binding.profileImage.setOnClickListener(open)
            binding.senderText.setOnClickListener(open)
            binding.bannedText.setOnClickListener(BanMessageViewHolderFragmentClickListener(this@LiveChatStreamAdapter))
        }

        fun bind(item: LiveChatStreamObject) {
            loadAvatar(binding.profileImage, item)
            showModerator(binding.senderModIcon, item)
            binding.senderText.text = item.displayName
            binding.receiverText.text = item.targetName
        }
    }

    inner class ModeratorMessageViewHolder(val binding: LiveStreamChatModeratorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // In this row only the avatar opens the chat detail. The name toggles the viewer's
            // details.
            binding.ivModProfile.setOnClickListener(ModeratorMessageViewHolderItemClickListener(this@LiveChatStreamAdapter, this))
            binding.tvModProfile.setOnClickListener(ModeratorMessageViewHolderFragmentClickListener(this@LiveChatStreamAdapter))
        }

        fun bind(item: LiveChatStreamObject) {
            loadAvatar(binding.ivModProfile, item)
            // The moderator mark always shows on a moderator notice.
            binding.ivMod.visibility = View.VISIBLE
            binding.tvModProfile.text = item.targetName
        }
    }

    inner class BonusBotViewHolder(val binding: LiveStreamChatBonusBotItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // A bonus bot row has no sender link, so a tap anywhere on it toggles the viewer's
            // details.
            binding.root.setOnClickListener(BonustBotViewHolderFragmentClickListener(this@LiveChatStreamAdapter))
        }

        fun bind(item: LiveChatStreamObject) {
            loadAvatar(binding.profileIcon, item)
            if (item.getGiftImageUrl().isNotEmpty()) {
                PhotoManager.getInstance().loadFixedPhoto(activity, binding.giftIcon, item.getGiftImageUrl())
            }
            binding.profileText.text = item.displayName
            binding.chatText.text = item.targetName
        }
    }

    companion object {
        /**
         * This throws if the adapter was never attached to a RecyclerView.
         */
        @JvmStatic
        fun recyclerView(adapter: LiveChatStreamAdapter): RecyclerView = adapter.recyclerView

        /** True when [position] names no row: NO_POSITION during a pending update, or a list that shrank. */
        @JvmStatic
        fun shouldSkip(adapter: LiveChatStreamAdapter, position: Int): Boolean =
            position < 0 || position >= adapter.items.size

        @JvmStatic
        fun viewerFragment(adapter: LiveChatStreamAdapter): LiveStreamViewerFragment? {
            // This is null when the context is not a LiveStreamActivity or when no viewer fragment
            // is present.
            val activity = adapter.activity as? LiveStreamActivity ?: return null
            return activity.supportFragmentManager.fragments.firstOrNull { it is LiveStreamViewerFragment }
                as LiveStreamViewerFragment?
        }
    }
}
