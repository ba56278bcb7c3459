/*
 * Reports a clicked item's view, its position and an attached object.
 */
package co.calvotro.clover.Interfaces;

import android.view.View;

public interface OnItemClickListener{
    void onItemClick(View view, int position, Object object);
}
