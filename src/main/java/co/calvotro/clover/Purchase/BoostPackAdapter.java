/*
 * Shows a list of boost packs in a RecyclerView and tracks which one the user has chosen. Each row
 * created in inflateViewHolder gets a click listener that stores the tapped row's adapter position
 * in selectedPosition and redraws every row. bindHolder then styles the row at selectedPosition as
 * chosen and every other row as unchosen. The first row starts selected, and callers read the
 * choice through getSelectedPosition.
 */
package co.calvotro.clover.Purchase;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.R;

import java.util.List;

public class BoostPackAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BoostItem> items;
    /**
     * Index into items of the chosen pack; starting at 0 highlights the first pack before any tap.
     */
    int selectedPosition = 0;
    private static long decodeKey = 2344680577658118438L;
    private final StringBuilder buffer = new StringBuilder();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BoostViewHolder instances.
        bindHolder((BoostViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The second parameter is RecyclerView's view type, not a position; it is passed on and
        // not used.
        return this.inflateViewHolder(parent, position);
    }

    public BoostPackAdapter(Context context, List<BoostItem> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list is kept as given, not copied, so later changes to it show only after a notify
        // call.
        this.items = list;
    }

    public BoostViewHolder inflateViewHolder(final ViewGroup parent, int position) {
        final View v = this.inflater.inflate(R.layout.item_boost_pack, parent, false);
        final BoostViewHolder vh = new BoostViewHolder(v);
        vh.icon = (ImageView) v.findViewById(R.id.iv_boost_option);
        vh.label = (TextView) v.findViewById(R.id.tv_boost_option);
        vh.discount = (TextView) v.findViewById(R.id.tv_boost_option_discount);

        // Tapping an item makes it the selected one and redraws the list.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = vh.getAdapterPosition();
                // A full redraw restyles both the previously selected row and the new one.
                notifyDataSetChanged();
            }
        });
        return vh;
    }

    public void bindHolder(BoostViewHolder holder, int position) {
        BoostItem option = items.get(position);
        String name = option.getName();
        String price = option.getPrice();
        // The label joins the name and price with two strings produced by decryptString.
        holder.label.setText(new StringBuilder()
                .append(name)
                .append(decryptString(new char[]{}).intern())
                .append(price)
                .append(decryptString(new char[]{}).intern())
                .toString()
        );
        // Only the first pack shows the discount label.
        holder.discount.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // Both branches set the background and color because recycled views keep the previous
        // row's styling.
        if (position == this.selectedPosition) {
            holder.icon.setBackgroundResource(R.drawable.round_button_blue);
            holder.label.setTextColor(ContextCompat.getColor(this.context, R.color.text_black));
        } else {
            holder.icon.setBackgroundResource(R.drawable.round_button_border_gray);
            holder.label.setTextColor(ContextCompat.getColor(this.context, R.color.text_gray_8c));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return this.items.size();
    }

    public int getSelectedPosition() {
        // This returns 0 until a row is tapped, even for an empty list, so it may not index a real
        // row.
        return this.selectedPosition;
    }

    /**
     * inflateViewHolder fills these view fields after construction; the constructor leaves them
     * null.
     */
    static class BoostViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;
        TextView discount;

        public BoostViewHolder(final View v) {
            super(v);
        }
    }

    // The first char is the seed; each following char is XORed with index * seed and the key.
    private static String decryptString(char[] array) {
        char c = array[0];
        char[] cArr = new char[(array.length - 1)];
        int i = 1;
        while (true) {
            if (i >= array.length) {
                break;
            } else {
                // For example, seed 2 at index 3 XORs the char with 6, then with the key, and the
                // cast to char keeps the low 16 bits.
                cArr[i - 1] = ((char) ((int) ((c * i ^ array[i]) ^ decodeKey)));
                i++;
            }
        }
        return new String(cArr);
    }
}
