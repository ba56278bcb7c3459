/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView (the Edmodo Android Image Cropper, which Maven Central
 * does not serve). Written from its callers: a view that shows a bitmap fitted inside it, with a crop window that
 * the user can drag across the image, and that crops the bitmap to that window.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends View {

    /** How {@link #getCroppedImage(int, int, RequestSizeOptions)} sizes its result. */
    public enum RequestSizeOptions {
        /** The cropped part of the bitmap, at its own size. */
        NONE,
        /** Scaled down, keeping its aspect ratio, to fit inside the requested size; never scaled up. */
        RESIZE_INSIDE
    }

    /** The shape of the crop window. */
    public enum CropShape {
        /**
         * Only RECTANGLE here; the library also has OVAL.
         */
        RECTANGLE
    }

    private static final String TAG = "CropImageView";

    /** Bitmaps loaded from a uri are sampled down until their longer side is no more than this. */
    private static final int MAX_LOADED_SIDE = 2048;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix imageMatrix = new Matrix();
    /** The crop window, in bitmap pixels. */
    private final RectF cropRect = new RectF();
    private final RectF imageBounds = new RectF();
    private final RectF windowBounds = new RectF();

    private Bitmap bitmap;
    private Uri loadingUri;
    private boolean showCropOverlay = true;
    private CropShape cropShape = CropShape.RECTANGLE;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixedAspectRatio;
    private float scale = 1f;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        loadingUri = null;
        this.bitmap = bitmap;
        resetCropRect();
    }

    /** Loads the image at uri off the main thread, then shows it as {@link #setImageBitmap(Bitmap)} does. */
    public void setImageUriAsync(final Uri uri) {
        loadingUri = uri;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = decodeUri(uri);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(loadingUri) && loaded != null) {
                            setImageBitmap(loaded);
                        }
                    }
                });
            }
        }, TAG).start();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    /**
     * Unlike the library, this does not also turn the fixed aspect ratio on.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetCropRect();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetCropRect();
    }

    /**
     * Returns the part of the bitmap inside the crop window, sized as options says, or null while there is no
     * image.
     */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        Rect rect = new Rect();
        cropRect.round(rect);
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        // Only NONE and RESIZE_INSIDE exist here; the library has further size options.
        if (options == RequestSizeOptions.RESIZE_INSIDE && reqWidth > 0 && reqHeight > 0
                && (cropped.getWidth() > reqWidth || cropped.getHeight() > reqHeight)) {
            float ratio = Math.min((float) reqWidth / cropped.getWidth(), (float) reqHeight / cropped.getHeight());
            int width = Math.max(1, Math.round(cropped.getWidth() * ratio));
            int height = Math.max(1, Math.round(cropped.getHeight() * ratio));
            cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
        }
        return cropped;
    }

    /** The largest window of the aspect ratio (when fixed) centred on the image, or the whole image. */
    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
        } else {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            if (fixedAspectRatio) {
                float ratio = (float) aspectRatioX / aspectRatioY;
                if (width / height > ratio) {
                    width = height * ratio;
                } else {
                    height = width / ratio;
                }
            }
            float left = (bitmap.getWidth() - width) / 2f;
            float top = (bitmap.getHeight() - height) / 2f;
            cropRect.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    /** Fits the bitmap inside the view's padding, centred. */
    private void updateImageMatrix() {
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
        if (scale <= 0f) {
            scale = 1f;
        }
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(getPaddingLeft() + (availableWidth - bitmap.getWidth() * scale) / 2f,
                getPaddingTop() + (availableHeight - bitmap.getHeight() * scale) / 2f);
        imageBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(imageBounds);
        imageMatrix.mapRect(windowBounds, cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        updateImageMatrix();
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        if (!showCropOverlay) {
            return;
        }
        canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, windowBounds.top, shadePaint);
        canvas.drawRect(imageBounds.left, windowBounds.bottom, imageBounds.right, imageBounds.bottom, shadePaint);
        canvas.drawRect(imageBounds.left, windowBounds.top, windowBounds.left, windowBounds.bottom, shadePaint);
        canvas.drawRect(windowBounds.right, windowBounds.top, imageBounds.right, windowBounds.bottom, shadePaint);
        canvas.drawRect(windowBounds, borderPaint);
    }

    /** Dragging inside the crop window moves it, within the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The window can only be moved here; the library also resizes it by its edges and corners.
        if (!showCropOverlay || bitmap == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                updateImageMatrix();
                dragging = windowBounds.contains(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (dragging) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                float dx = (event.getX() - lastX) / scale;
                float dy = (event.getY() - lastY) / scale;
                dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
                dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
                cropRect.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                return dragging;
        }
    }

    /** Decodes the image at uri, sampled down to MAX_LOADED_SIDE and turned upright by its EXIF orientation. */
    private Bitmap decodeUri(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_LOADED_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap decoded;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) {
                return null;
            }
            int degrees;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (IOException e) {
                degrees = 0;
            }
            if (degrees != 0) {
                Matrix rotation = new Matrix();
                rotation.setRotate(degrees);
                decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
            }
            return decoded;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Failed to load image " + uri, e);
            return null;
        }
    }
}
