package co.calvotro.clover.Live

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import co.calvotro.clover.Live.model.LiveStreamInfo
import co.calvotro.clover.Profile.SessionHelper
import co.calvotro.clover.Utilities.DeviceSettings
import co.calvotro.clover.Utilities.SendEmailObject
import co.calvotro.clover.Utilities.Utilities
import co.calvotro.clover.databinding.FragmentLiveStreamShareBinding
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

/**
 * Share menu of a live stream, laid over the stream: copy the share link, or share it by Facebook, email or text
 * message, as the profile's share menu does. Any choice, or a tap outside the items, closes the menu.
 */
class LiveStreamShareMenuFragment : Fragment() {

    private var binding: FragmentLiveStreamShareBinding? = null
    /**
     * Both are filled in onViewCreated and stay empty until then, so no item can act on them
     * before the view exists.
     */
    private var shareLink = ""
    private var shareMessage = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentLiveStreamShareBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A user without a clover id gets the placeholder removed from the URL rather than left in
        // it.
        val cloverId = SessionHelper.getUser().getCloverId() ?: ""
        val shareUrl = DeviceSettings.getInstance().shareUrl.replace("<clover_id>", cloverId)
        // The link carries the encoded URL, while the message below is built from the raw one.
        shareLink = Utilities.buildShareLink(Utilities.encodeUrl(shareUrl))
        shareMessage = Utilities.buildShareMessage(shareUrl)

        // Only taps that reach the root close the menu; the items handle their own taps.
        binding.root.setOnClickListener { close() }
        binding.menuCopyLink.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The link serves as both the clip's label and its text.
            clipboard.setPrimaryClip(ClipData.newPlainText(shareLink, shareLink))
            Toast.makeText(requireContext(), shareLink, Toast.LENGTH_SHORT).show()
            close()
        }
        binding.menuShareFacebook.setOnClickListener {
            try {
                // When the dialog cannot show, nothing is shared, but the menu still closes.
                if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                    ShareDialog(this).show(ShareLinkContent.Builder().setContentUrl(Uri.parse(shareLink)).build())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The menu closes whether the share went through, was skipped or threw.
                close()
            }
        }
        binding.menuShareEmail.setOnClickListener {
            try {
                SendEmailObject.sendEmail(requireContext(), "", shareMessage, arrayOf())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                close()
            }
        }
        binding.menuShareMessage.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // No recipient is given, so the messaging app asks for one; the text travels in
                // the sms_body extra.
                intent.data = Uri.parse("sms:")
                intent.putExtra("sms_body", shareMessage)
                intent.putExtra("exit_on_sent", true)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                close()
            }
        }
    }

    override fun onDestroyView() {
        // Dropped so the destroyed view is not held by the fragment.
        binding = null
        super.onDestroyView()
    }

    // The menu was added on the back stack, so popping it closes it.
    private fun close() {
        // A second tap, or a tap after the menu is detached, pops nothing further.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        private const val ARG_STREAM = "stream"

        @JvmStatic
        fun newInstance(info: LiveStreamInfo?): LiveStreamShareMenuFragment {
            val fragment = LiveStreamShareMenuFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_STREAM, info) }
            return fragment
        }
    }
}
