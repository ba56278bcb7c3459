package co.calvotro.clover.party

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.databinding.FragmentPartyBinding

// Home tab 1 (Party): the party room with its chat box and the banners PartyBannerFragment shows.
// HomeActivity opens it with setOnKeyboardOpenListener and reads isKeyboardVisible to learn
// whether the chat keyboard is up.
class PartyFragment : BasicFragment() {

    interface OnPartyTabKeyboardOpen {
        fun onPartyTabKeyboardOpen(keyboardOpen: Boolean)
    }

    private var _binding: FragmentPartyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Used outside that span, the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var keyboardListener: OnPartyTabKeyboardOpen? = null

    /**
     * Scoped to this fragment, so the model outlives configuration changes for as long as the
     * fragment does.
     */
    val viewModel: PartyViewModel by lazy { ViewModelProvider(this)[PartyViewModel::class.java] }

    var isKeyboardVisible = false

    init {
        setFragmentTag("Party")
    }

    fun setOnKeyboardOpenListener(listener: OnPartyTabKeyboardOpen?) {
        keyboardListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPartyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag and the listener follow etChat's focus, not the keyboard itself.
        binding.etChat.setOnFocusChangeListener { _, hasFocus ->
            isKeyboardVisible = hasFocus
            keyboardListener?.onPartyTabKeyboardOpen(hasFocus)
        }
        // viewLifecycleOwner stops delivery at onDestroyView, before _binding is cleared, so the
        // observer never touches a null binding.
        Party.messageLive.observe(viewLifecycleOwner) { message ->
            binding.tvChat.text = message
            // A null or empty message hides the chat line.
            binding.tvChat.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
