package co.calvotro.clover.More.view.Account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.MS.Network.ApiCallback
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.ActivityPaymentPinCodeBinding

/**
 * First-time setup of the payment PIN, opened from the Gems screen's "set up PIN code" dialog.
 * It uses the PIN code layout without the current-PIN field; the PIN is saved when both
 * entries have 6 or more digits and match.
 */
class SetupPaymentPINCodeFragment : BasicFragment() {

    private var binding: ActivityPaymentPinCodeBinding? = null
    /**
     * Set while a request is pending, so further taps on Save are ignored.
     */
    private var submitting = false

    companion object {
        @JvmStatic
        fun newInstance() = SetupPaymentPINCodeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ActivityPaymentPinCodeBinding.inflate(inflater, container, false)
        binding = view
        // There is no PIN yet, so the current-PIN field stays hidden.
        view.currentPinInput.visibility = View.GONE
        view.progressGroup.visibility = View.GONE
        view.closeButton.setOnClickListener { parentFragmentManager.popBackStack() }
        view.saveText.setOnClickListener { submit() }
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun submit() {
        val view = binding ?: return
        val pin = view.newPinInput.text?.toString() ?: ""
        val retyped = view.retypePinInput.text?.toString() ?: ""
        // Only length and equality are checked here. "12345" is refused as too short; "123456"
        // against "123457" is refused as a mismatch.
        if (submitting || pin.length < 6 || pin != retyped) {
            return
        }
        // Set before the request, so a double tap sends one update.
        submitting = true
        view.progressGroup.visibility = View.VISIBLE
        CloverAPI(requireContext()).updatePaymentPin(pin, retyped, object : ApiCallback {
            override fun onResponse(response: String) {
                // If the view was destroyed before the reply arrived, nothing else runs and
                // submitting stays true.
                val current = binding ?: return
                submitting = false
                current.progressGroup.visibility = View.GONE
                ApiResponse.handle(requireContext(), response, object : ApiResponseCallback<Any?> {
                    override fun onSuccess(data: Any?) {
                        // On success the setup screen closes, the same way the close button does.
                        parentFragmentManager.popBackStack()
                    }

                    override fun onError(data: Any?, requestCode: Int, message: String?) {
                        GlobalDialogs.getInstance().showErrorDialog(requireContext(), requestCode, message, false)
                    }
                })
            }
        })
    }
}
