package co.calvotro.clover.More

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.calvotro.clover.ModelClasses.CashOutTransaction
import co.calvotro.clover.R

/**
 * Rows of the cash-out transaction list: amount, reference, status and the note, whose text opens
 * an email about the transaction (TransactionDetailsSpan). The list is the fragment's own and is
 * refilled in place.
 */
class TransactionListAdapter(private val context: Context, private val transactions: List<CashOutTransaction>) :
    RecyclerView.Adapter<TransactionListAdapter.TransactionViewHolder>() {

    /**
     * The non-null assertions make a row layout without any of these four views fail when the
     * holder is created, not later in binding.
     */
    class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amountView: AppCompatTextView = view.findViewById(R.id.tv_amount)!!
        val dateView: AppCompatTextView = view.findViewById(R.id.tv_date)!!
        val detailsView: AppCompatTextView = view.findViewById(R.id.tv_details)!!
        val statusView: AppCompatTextView = view.findViewById(R.id.tv_status)!!
    }

    fun getContext(): Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_transaction_item, parent, false)
        return TransactionViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = transactions[position]
        // Trimming drops the trailing space when the currency is blank, so amount 12.5 with a
        // blank currency shows "12.5" rather than "12.5 ".
        holder.amountView.text = "${transaction.amount} ${transaction.currency}".trim()
        holder.dateView.text = transaction.reference
        holder.statusView.text = transaction.status.toString()
        // A new span is made on every bind, so a recycled holder always carries the transaction
        // now at this position. The span covers the whole note.
        val details = SpannableString(transaction.note)
        details.setSpan(TransactionDetailsSpan(this, holder, transaction, transaction.note), 0, details.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.detailsView.text = details
        // Without a movement method the TextView does not pass taps to the span.
        holder.detailsView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getItemCount(): Int = transactions.size
}
