/*
 * Shows subscription options from a list of BankItem in a RecyclerView and tracks which one is
 * selected. Each row shows text built from the month count, the price text and decoded string
 * constants. The row at selectedPosition gets a blue icon, a check mark and black text, and other
 * rows are gray. Tapping a row updates selectedPosition and rebinds every row, and callers read
 * the choice through getSelectedPosition.
 */
package co.calvotro.clover.Purchase;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.R;

import java.util.List;

/**
 * The adapter is declared with the raw RecyclerView.Adapter type, so onBindViewHolder casts each
 * holder back to ItemViewHolder.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter {
    /**
     * This value is XORed into every decoded character, so changing it changes every string that
     * decodeString returns.
     */
    private static long sDecodeKey = 8481190897584579843L;

    /**
     * The child views are looked up once in createItemViewHolder and reused on every bind, which
     * avoids repeated findViewById calls.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView optionIcon;
        ImageView checkIcon;
        TextView optionText;
        TextView discountText;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private Context context;
    private LayoutInflater inflater;
    private List<BankItem> items;

    private int textGrayColor;
    private int textBlackColor;
    private ForegroundColorSpan transparentSpan;

    /**
     * This field is shared by the click listener and bindItem, which compares each bound position
     * against it.
     */
    int selectedPosition;

    public SubscriptionAdapter(Context context, List<BankItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.textBlackColor = ContextCompat.getColor(this.context, R.color.text_black);
        this.textGrayColor = ContextCompat.getColor(this.context, R.color.text_gray_8c);
        this.transparentSpan = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.transparent));

        // Initially select last item
        int lastPosition = 0;
        // With three items the last index is 2, so that row starts selected. An empty list leaves
        // the value at 0.
        if (items.size() > 0) {
            lastPosition = items.size() - 1;
        }
        this.selectedPosition = lastPosition;
    }

    /**
     * This only swaps the list reference. Callers must notify the adapter themselves, and
     * selectedPosition is kept even if it no longer fits the new list.
     */
    public void setItems(List<BankItem> items) {
        this.items = items;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_subscription_option_v1, parent, false);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.optionIcon = (ImageView) view.findViewById(R.id.iv_subscription_option);
        holder.checkIcon = (ImageView) view.findViewById(R.id.iv_subscription_option_check);
        holder.optionText = (TextView) view.findViewById(R.id.tv_subscription_option);
        holder.discountText = (TextView) view.findViewById(R.id.tv_subscription_option_discount);

        // Click on an item selects it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns a negative value when the holder is not bound to a
                // position, so the value is clamped to the first row.
                int position = holder.getAdapterPosition();
                if (position < 0) {
                    position = 0;
                }

                selectedPosition = position;

                // A full refresh is needed so the previously selected row is rebound with its
                // gray, unselected style.
                notifyDataSetChanged();
            }
        });

        return holder;
    }

    // This method gets called by the layout manager to bind view holder
    // to the data specified in the adapter.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindItem(itemViewHolder, position);
    }

    // On create view holder.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = createItemViewHolder(parent, viewType);
        return holder;
    }

    // This method gets called to bind (render) a cell
    public void bindItem(ItemViewHolder holder, int position) {
        // The text is rebuilt on every bind because recycled holders still hold the previous row's
        // text.
        BankItem item = this.items.get(position);

        int months = item.getMonths();

        StringBuilder sb = new StringBuilder();
        sb.append(months).append(decodeString(new char[]{}).intern()).append(item.getPriceTextV1()).append(decodeString(new char[]{}).intern());
        String optionText = sb.toString();
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(optionText);

        // The hidden span covers the single character that follows the first match of the decoded
        // marker.
        int transparentStartIndex = optionText.indexOf(decodeString(new char[]{}).intern()) + decodeString(new char[]{}).intern().length();
        // The span is applied only for a one-month option, where it makes that character
        // transparent.
        if (months > 1) {
            strBuilder.removeSpan(transparentSpan);
        } else {
            strBuilder.setSpan(transparentSpan, transparentStartIndex, transparentStartIndex + 1, 34);
        }

        holder.optionText.setText(strBuilder);
        // Visibility 4 is INVISIBLE and 0 is VISIBLE, so a non-sale item hides the discount label
        // but keeps its space in the layout.
        holder.discountText.setVisibility(item.getIs_v2_sale_item() != 1 ? 4 : 0);

        // Render selected/unselected states.
        if (position != this.selectedPosition) {
            holder.optionIcon.setBackgroundResource(R.drawable.round_button_border_gray);
            holder.checkIcon.setVisibility(View.GONE);
            holder.optionText.setTextColor(this.textGrayColor);
        } else {
            holder.optionIcon.setBackgroundResource(R.drawable.round_button_blue);
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.optionText.setTextColor(this.textBlackColor);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    // Decodes an encoded string constant; the first char is the per-string key.
    private static String decodeString(char[] chars) {
        // The first element is the key for each string. Every later character at index i is XORed
        // with i times that key and with sDecodeKey.
        char originalChar = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int idx = 1; idx < chars.length; idx++) {
            decoded[idx - 1] = (char) (chars[idx] ^ (idx * originalChar) ^ sDecodeKey);
        }
        String result = new String(decoded);
        return result;
    }
}
