/*
 * Marks the touched view as pressed whenever the event's action code is zero or above, and returns
 * false so the event is not consumed.
 */
package co.calvotro.clover.Activity;

import android.view.MotionEvent;
import android.view.View;

class ProspectsDetailActivity$23 implements View.OnTouchListener {
    ProspectsDetailActivity$23() { }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if(event.getAction() >= 0) {
            v.setPressed(true);
        } else {
            v.setPressed(false);
        }

        return false;
    }
}
