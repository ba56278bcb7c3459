package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.OnItemClickListener;

/**
 * Row tap on a list whose rows carry no data object: hands on the view and its position only.
 */
public abstract class ItemClickListener implements OnItemClickListener {

    public abstract void onClick(View view, int layoutPosition);

    @Override
    public void onItemClick(View view, int position, Object object) {
        // The row's data object is dropped; only the view and position are passed on.
        onClick(view, position);
    }
}
