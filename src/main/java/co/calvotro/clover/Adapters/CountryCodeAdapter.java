/*
 * Lists countries from entries of the form "code,region", showing the code and the region's
 * display name from Locale, with a checkbox ticked only on selectedPosition. Tapping a row stores
 * its position and hands the listener a two-element array of the code and the display name.
 * Neither a tap nor setSelectedPosition calls notify methods, so ticks move only when the caller
 * refreshes the list.
 */
package co.calvotro.clover.Adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.R;

import java.util.ArrayList;
import java.util.Locale;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {
    private ArrayList<String> countryCodesList;
    private LayoutInflater mInflater;
    private BaseParamCallback<String[]> onItemCheckedListener;
    /**
     * -1 means no row is ticked; package-private so code in the same package can read it.
     */
    int selectedPosition = -1;
    private Context mContext;

    public CountryCodeAdapter(Context context, ArrayList<String> countryList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.countryCodesList = countryList;
    }

    public void setOnItemCheckedListener(BaseParamCallback<String[]> listener) {
        this.onItemCheckedListener = listener;
    }

    /**
     * Stores the position without notifying, so the caller must refresh for the tick to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public CountryCodeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with no parent, so the layout params from the item's root are not applied.
        View view = mInflater.inflate(R.layout.item_country_code, null);

        final CountryCodeAdapter.ViewHolder viewHolder = new CountryCodeAdapter.ViewHolder(view);
        viewHolder.countryName = view.findViewById(R.id.country_name);
        viewHolder.countryCode = view.findViewById(R.id.country_code);
        viewHolder.checkBox = view.findViewById(R.id.check_box);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = viewHolder.getAdapterPosition();
                String[] code = new String[2];
                String countryDetail = countryCodesList.get(selectedPosition);
                // Each entry needs a comma, or reading array[1] throws; for example "+34,ES" gives
                // code "+34" and the default-locale name of region ES.
                String[] array = countryDetail.split(",");
                code[0] = array[0];
                Locale locale = new Locale("", array[1]);
                // The name follows the device's default locale, computed again on every tap and
                // bind rather than cached.
                code[1] = locale.getDisplayCountry();
                if (onItemCheckedListener != null)
                    onItemCheckedListener.onResult(code);
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CountryCodeAdapter.ViewHolder holder, int i) {
        String countryDetail = countryCodesList.get(i);
        String[] array = countryDetail.split(",");
        String code = array[0];
        Locale locale = new Locale("", array[1]);
        String countryName = locale.getDisplayCountry();
        holder.countryName.setText(countryName);
        holder.countryCode.setText(code);

        // Rebinding unticks recycled rows that are not the selection, since the holder's view may
        // carry an old state.
        holder.checkBox.setChecked(i == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return countryCodesList.size();
    }

    /**
     * The fields are filled in onCreateViewHolder, not in this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView countryName, countryCode;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
