/*
 * SurfaceView that shows a live preview from the Camera object it is given, registering itself for
 * surface callbacks in the constructor. When the surface is created the preview is attached and
 * started; on every size or format change it is stopped and restarted. Failures at either step are
 * ignored, and nothing is done when the surface is destroyed.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder surfaceHolder;
    private Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);

        this.camera = camera;

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            // ignore: we couldn't start
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {
        // A change can arrive when no surface exists; with none there is nothing to attach, so the
        // restart is skipped.
        if (surfaceHolder.getSurface() == null)
            return;

        try {
            camera.stopPreview();
        } catch (Exception ex) {
            // ignore: we couldn't stop
        }

        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            // ignore: we couldn't start
        }
    }
}
