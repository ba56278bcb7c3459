/*
 * Shows the list of cash-out transactions. onViewCreated sets up the adapter over the shared
 * transactions list and shows the progress layout. It then asks CloverAPI for a transaction link
 * and hands the url to fetchTransactions, which hides the progress layout and requests JSON. A
 * successful response replaces the list contents and refreshes the adapter, and an error shows a
 * message dialog. The binding exists only between onCreateView and onDestroyView, so the static
 * helper checks isAdded and binding before touching views.
 */
package co.calvotro.clover.More.view.Account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.calvotro.clover.Fragments.BasicFragment
import co.calvotro.clover.Interfaces.ApiResponseCallback
import co.calvotro.clover.Utilities.ApiResponse
import co.calvotro.clover.MS.Network.CloverAPI
import co.calvotro.clover.ModelClasses.CashOutTransaction
import co.calvotro.clover.More.TransactionListAdapter
import co.calvotro.clover.More.view.GemsActivity
import co.calvotro.clover.customviews.GlobalDialogs
import co.calvotro.clover.databinding.FragmentTransactionListBinding
import org.json.JSONObject

class TransactionListFragment : BasicFragment() {
    companion object {
        fun newInstance(): TransactionListFragment {
            return TransactionListFragment()
        }

        /** fetchTransactions:
         *
         *  Requests the transactions from the given url and shows them in the fragment.
         */
        private fun fetchTransactions(fragment: TransactionListFragment, url: String) {
            // ensure the fragment is added before running UI callback
            if (!fragment.isAdded || fragment.binding == null) return

            // hide loading state
            fragment.binding!!.layoutProgress.root.visibility = View.GONE

            // fetch the transactions from the url
            ApiResponse.requestJson(fragment.requireContext(), url, object : ApiResponseCallback<Any?> {
                // A response that is not a JSONObject becomes null, and showTransactions then
                // leaves the list unchanged.
                override fun onSuccess(response: Any?) {
                    val json = response as? JSONObject
                    fragment.showTransactions(json)
                }

                override fun onError(response: Any?, statusCode: Int, message: String?) {
                    // Stops here if the fragment was detached during the request, since showError
                    // calls requireContext.
                    if (!fragment.isAdded) return
                    fragment.showError(response as JSONObject?, statusCode, message)
                }
            })
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so a null binding means no view exists.
     */
    private var binding: FragmentTransactionListBinding? = null

    /**
     * Assigned in onViewCreated, and showTransactions needs it to be assigned before any response
     * arrives.
     */
    private lateinit var adapter: TransactionListAdapter

    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private val transactions = ArrayList<CashOutTransaction>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTransactionListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup adapter
        adapter = TransactionListAdapter(requireContext(), transactions)
        // bind adapter to the view
        binding!!.transactionList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.transactionList.adapter = adapter

        // display loading state
        binding!!.layoutProgress.root.visibility = View.VISIBLE

        // fetch transactions
        val api = CloverAPI(requireContext())
        // The url arrives later through a callback, which is why fetchTransactions checks
        // attachment again.
        api.requestTransactionLink { url ->
            fetchTransactions(this, url)
        }

        // set listener for back button
        binding!!.closeButton.setOnClickListener {
            (requireActivity() as GemsActivity).resetPendingKey()
            // The cast requires GemsActivity as host and throws with any other activity.
            requireActivity().onBackPressed()
        }
    }

    private fun showTransactions(response: JSONObject?) {
        if (response == null) return

        // Clearing first makes each response replace the rows rather than add to them.
        transactions.clear()
        transactions.addAll(CashOutTransaction.listFromJson(response))
        adapter.notifyDataSetChanged()
    }

    /**
     * Only the message reaches the dialog, and response and statusCode go unused.
     */
    private fun showError(response: JSONObject?, statusCode: Int, message: String?) {
        GlobalDialogs.getInstance().showMessage(requireContext(), message)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
