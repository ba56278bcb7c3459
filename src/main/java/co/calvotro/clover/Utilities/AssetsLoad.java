/*
 * Loads drawables resized from dp sizes and keeps lazily built static copies of the two toggle
 * images and of the display metrics used for scaling. Everything reads the application context
 * from CloverApp.getInstance(), so that must be available before the first call.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import co.calvotro.clover.R;

/**
 * This class is used for holding the references of drawables used in Clover
 */
public class AssetsLoad {

    //Private
    private static Drawable toggleOnDrawable = null;
    private static Drawable toggleOffDrawable = null;
    private static DisplayMetrics displayMetrics;

    /**
     * Halves the dp sizes with integer division before converting to pixels, so 72 by 40 dp
     * becomes 36 by 20 dp, which is 108 by 60 px at a density of 3.0. Only BitmapDrawable
     * resources are scaled; any other drawable type returns null.
     */
    public static Drawable loadScaledDrawable(int drawableId, int dpWidth, int dpHeight) {

        initDisplayMetrics();

        int pxW = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpWidth / 2, displayMetrics);
        int pxH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpHeight / 2, displayMetrics);

        Context context = CloverApp.getInstance().appContext;
        Drawable ret = null;
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            // With filtering off the resize uses nearest-neighbour sampling.
            Bitmap bitmapResized = Bitmap.createScaledBitmap(b, pxW, pxH, false);
            ret = new BitmapDrawable(context.getResources(), bitmapResized);
        }

        return ret;
    }

    public static Drawable getToggleOnDrawable(){
        // A null result is not remembered, so a resource that is not a bitmap is reloaded on every
        // call.
        if(toggleOnDrawable == null){
            toggleOnDrawable = loadScaledDrawable(R.drawable.toggle_on, 72, 40);
        }

        return  toggleOnDrawable;
    }

    public static Drawable getToggleOffDrawable(){
        if(toggleOffDrawable == null){
            toggleOffDrawable = loadScaledDrawable(R.drawable.toggle_off, 72, 40);
        }

        return  toggleOffDrawable;
    }

    private static void initDisplayMetrics(){
        if(displayMetrics == null){
            // From API 17 the real metrics of the default display are used, which include the
            // areas taken by system bars; older versions or a missing WindowManager fall back to
            // the resource metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Object windowManager = CloverApp.getInstance().appContext.getSystemService(Context.WINDOW_SERVICE);
                if(windowManager instanceof WindowManager) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((WindowManager) windowManager).getDefaultDisplay().getRealMetrics(metrics);
                    displayMetrics = metrics;
                    return;
                }
            }


            displayMetrics = CloverApp.getInstance().appContext.getResources().getDisplayMetrics();
        }
    }

    public static DisplayMetrics getDisplayMetrics2(){
        initDisplayMetrics();
        return displayMetrics;
    }

    public static DisplayMetrics getWindowDisplayMetrics(){
        // On API 17 and later, with a WindowManager present, this returns the resource metrics
        // fresh on each call. These can differ from the cached real metrics used for scaling.
        if(CloverApp.getInstance().appContext.getSystemService(Context.WINDOW_SERVICE) instanceof WindowManager){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return CloverApp.getInstance().appContext.getResources().getDisplayMetrics();
            }
        }

        // Otherwise fall back to the cached real display metrics.
        initDisplayMetrics();
        return displayMetrics;
    }
}
