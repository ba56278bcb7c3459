/*
 * Builds a two-state background from a color resource: it shows that color, and while pressed it
 * shows the same RGB with the alpha replaced by alpha times 255.
 */
package co.calvotro.clover.CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import androidx.core.content.ContextCompat;
import android.util.StateSet;

public class CustomViews {
    public static StateListDrawable createPressedDrawable(Context context, int color, float alpha) {
        int opaqueColor = ContextCompat.getColor(context, color);

        ColorDrawable opaqueDrawable = new ColorDrawable(opaqueColor);
        // alpha is expected in 0..1, and the cast truncates: 0.5 gives (int) 127.5 = 127.
        ColorDrawable pressedDrawable = new ColorDrawable(Color.argb((int)(255 * alpha),
                Color.red(opaqueColor), Color.green(opaqueColor), Color.blue(opaqueColor)));

        StateListDrawable sld = new StateListDrawable();
        // The pressed entry must be added before the wild card, because a StateListDrawable uses
        // the first entry that matches and WILD_CARD matches every state.
        sld.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
        sld.addState(StateSet.WILD_CARD, opaqueDrawable);

        return sld;
    }
}
