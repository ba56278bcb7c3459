/*
 * Blurs a bitmap in place with the RenderScript intrinsic blur and returns the same bitmap object.
 * The bitmap feeds an input allocation, the blur writes into an output allocation of the same
 * type, and the result is copied back into the bitmap. The finally block releases whatever was
 * created, even if a step throws.
 */
package co.calvotro.clover.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurEffect {
    public static Bitmap applyBlur(Context context, Bitmap image, int blurRadius) throws RSRuntimeException {
        RenderScript  renderScript = null;
        Allocation input = null, output = null;
        ScriptIntrinsicBlur blurScript = null;

        try {
            /*
             * Create an Intrinsic Blur Script using the Renderscript
             */
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(renderScript, image, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(renderScript, input.getType());
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

            /*
             * Set the blur radius
             */
            blurScript.setInput(input);
            // The intrinsic blur accepts radii above 0 and up to 25; other values throw.
            blurScript.setRadius(blurRadius);

            /*
             * Start the ScriptIntrinisicBlur
             */
            blurScript.forEach(output);

            /*
             * Copy the output to the blurred image
             */
            output.copyTo(image);
        } finally {
            if (renderScript != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and later this destroys every RenderScript context in the process,
                    // not only the one created here.
                    RenderScript.releaseAllContexts();
                } else {
                    renderScript.destroy();
                }
            }

            if (input != null) input.destroy();
            if (output != null) output.destroy();
            if (blurScript != null) blurScript.destroy();
        }

        return image;
    }
}
