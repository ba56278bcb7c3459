/*
 * Shows one picture, or a swipeable set of existing profile photos, lets the user pan and pinch an
 * image behind a crop frame, and then saves, uploads, crops, deletes or re-ranks photos.
 * loadSelectedPicture runs on every onResume and picks the source from the intent extras: a photo
 * list shown in a ViewPager, a remote image loaded by Glide into a cache file, or a local file
 * that is decoded, rotated upright and written back. showCroping switches between preview and crop
 * mode. Crop mode shares the image matrix, theFrame, fEditPhotoScale and the photo size fields
 * with the touch listener, recalculateScaleSize and MoveCropAnimator. The save button turns the
 * frame into bitmap pixels and either uploads editFile, posts a server crop, or returns the file
 * to the caller with setResult before finishing.
 */
package co.calvotro.clover.Activity.MoreProfileEditActivities;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Adapters.EditPhotoPagerAdapter;
import co.calvotro.clover.customviews.DragRectView;
import co.calvotro.clover.Fragments.EditPhotoImageFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiCallBack;
import co.calvotro.clover.ModelClasses.BadgeProfileEnum;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.AssetsLoad;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.FileManager.FileManagerHelper;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.PhotoManager;
import co.calvotro.clover.Utilities.SignInFileUploader;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result codes seen by the caller: RESULT_OK (sometimes with "data_updated" or "intent from
 * facebook"), 9999 with the server text under "error response", and 9998 once an image could not
 * be read.
 */
public class MoreProfileEditManagePhotoEditPhotoActivity extends AppCompatActivity {

    /**
     * Boolean extra key; when true, loadSelectedPicture takes the image from the "photo edit"
     * path, or from the sign-up file in the sign-in detail flow.
     */
    public static final String sFromCamera = "from camera";
    /**
     * When this extra is true, a successful upload never adds the "intent from facebook" flag to
     * the result.
     */
    public static final String FROM_INSTAGRAM = "FROM_INSTAGRAM";

    /**
     * onActivityResult compares the request code with this value and then reads outputFile.
     */
    private static final int CROPPING_CODE = 301;

    /**
     * Image matrix shared by the touch listener, centreImage, recalculateScaleSize and
     * MoveCropAnimator. It is taken lazily from ivEditPhoto, and each change is pushed back with
     * setImageMatrix.
     */
    Matrix matrix;
    public ImageView ivEditPhoto;
    private TextView ib_overflow;
    private LinearLayout ivEditPhotoCrop, ivSetPrimary, ivPhotoDelete;
    private LinearLayout llFooterBar;
    private RelativeLayout rlTitleBar;
    private TextView tvCancelButton, tvEditPhotoTitle;
    private ImageView ib_close;
    private ViewPager viewPager;
    private EditPhotoPagerAdapter pagerAdapter;
    /**
     * editFile is the working JPEG that saveToFile overwrites and the uploaders send. outputFile
     * is the cache file "temp.jpg" that onActivityResult decodes.
     */
    private File editFile, outputFile = null;
    /**
     * Set by markAsSaving. Once true, the save button's normal path no longer starts another
     * upload.
     */
    private boolean isSaving = false;
    private ArrayList<Photo> photoList = new ArrayList<>();
    /**
     * Index of the current page into both detailList and photoList.
     */
    private int iSelectedPosition = 0;
    /**
     * Filled only from the "array_list" extra in the manage flow. While it is empty,
     * processCropping crops locally instead of calling the server.
     */
    private ArrayList<ProfilePhoto> detailList = new ArrayList<>();
    /**
     * Displayed bitmap size in image pixels. Zero means unknown: takeWidthAndHeightFromBaseImage
     * or the Glide callback in recalculateScaleSize fills it in, and page changes or
     * resetCropWidthHeight clear it.
     */
    private int iEditPhotoWidth = 0, iEditPhotoHeight = 0;
    /**
     * Smallest scale allowed in crop mode. A touch release scales back up to it, and the crop
     * maths never divides by a smaller scale.
     */
    private float fEditPhotoScale = 3.0F;
    /**
     * Visibility of the set-primary, crop and delete buttons, in the index order toolButtonControl
     * applies. Only crop is shown by default.
     */
    private int[] iToolsVisibility = {View.GONE, View.VISIBLE, View.GONE};
    /**
     * Copied from the "no_crop" extra. Keeps the footer hidden even when the header and footer are
     * toggled back in.
     */
    private boolean boNoFootBar = false;
    private boolean isFromWelcomeSteps = false;
    private boolean isFromFacebook = false;
    private boolean isFromSignInDetail = false;
    private boolean isFromInstagram;
    /**
     * boCanCrop gates the crop, delete and set-primary buttons. boCropping is true while crop mode
     * is shown, and the cancel, close and save buttons branch on it.
     */
    private boolean boCanCrop = true, boCropping = false;
    /**
     * Posted on animateHandler after a touch release to slide the image back so it covers the
     * frame.
     */
    MoveCropAnimator moveAnimator = new MoveCropAnimator();
    Handler animateHandler = new Handler();
    private LinearLayout btnCropFullScreen, btnCropSquare;
    /**
     * Finger distance at the previous pinch step. It stays -1 until the first ACTION_POINTER_DOWN
     * sets it.
     */
    private double fOriginalDistance = -1;
    private boolean boZooming = false;
    private int cropCnt = 0;
    /**
     * Whether the header and footer are currently faded in. toggleControllers and onBackPressed
     * read it.
     */
    private boolean isControllerShown = true;
    /**
     * The animations use setFillAfter and only draw the end frame. When an animation ends, this
     * sets the real visibility and clears the animation so the views stay as shown.
     */
    private Animation.AnimationListener inListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        // Ends a fade-in: the views become truly VISIBLE before the animation is removed.
        @Override
        public void onAnimationEnd(Animation animation) {
            showHeaderFooter(View.VISIBLE);
            clearAllHeaderFooterAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    private Animation.AnimationListener outListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        // Ends a fade-out: the views are set GONE so they stop taking touches once the animation
        // is cleared.
        @Override
        public void onAnimationEnd(Animation animation) {
            showHeaderFooter(View.GONE);
            clearAllHeaderFooterAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

    };
    /**
     * Overlay that draws the crop frame. Its width, height and rect size both the frame and the
     * crop scale.
     */
    private DragRectView dragView;
    /**
     * Number of photos in detailList. It feeds the "n/total" title and the photo count stored
     * after a delete.
     */
    private int iPhotoSize;
    /**
     * Last touch position. MOVE events compute their step from it and then update it.
     */
    private float iTouchX;
    private float iTouchY;
    /**
     * Movement summed since ACTION_DOWN. A total of 3 px or less on both axes counts as a tap.
     */
    private float iMovedX;
    private float iMovedY;
    /**
     * Crop frame in view pixels, copied from dragView by cropButtonSelect. It is null until the
     * first call to cropButtonSelect.
     */
    private Rect theFrame;
    /**
     * Title saved when crop mode starts, so it can be restored when crop mode ends.
     */
    private String sExistingTitle;
    /**
     * Upright, downsampled bitmap from the local-file path. onPause recycles it, and onResume
     * decodes it again.
     */
    private Bitmap editPhotoBitmap;
    private View.OnTouchListener dragZoomTouchListener;
    /**
     * Cached by createAnimation, so each animation is loaded and given its listener only once.
     */
    private Animation fadeIn, fadeOut;

    /**
     * setContentView must run before init, because init looks up every view by id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_profile_edit_manage_photo_edit_photo);
        init();
    }

    /**
     * Reads the intent flags, binds the views, prepares outputFile, and starts in preview mode
     * before the listeners exist.
     */
    private void init() {
        isFromWelcomeSteps = getIntent().getBooleanExtra("FROM_WELCOME_STEP_HOME", false);

        // Only the presence of this extra is checked here, so a stored false still counts.
        // loadSelectedPicture reads the same key as a boolean.
        isFromFacebook = getIntent().hasExtra("intent from facebook");
        isFromInstagram = getIntent().getBooleanExtra(FROM_INSTAGRAM, false);
        isFromSignInDetail = getIntent().hasExtra("from_sign_in_detail");
        rlTitleBar = ((RelativeLayout) findViewById(R.id.more_profile_edit_manage_photo_title_bar));
        llFooterBar = ((LinearLayout) findViewById(R.id.ll_more_profile_edit_manage_tool_bar));

        // "no_crop" hides the footer toolbar for the whole session through boNoFootBar.
        boolean boNoCrop = getIntent().getBooleanExtra("no_crop", false);

        boNoFootBar = boNoCrop;
        llFooterBar.setVisibility(boNoFootBar ? View.GONE : View.VISIBLE);
        tvEditPhotoTitle = ((TextView) findViewById(R.id.tv_more_profile_manage_photo_edit_photo_title));
        tvCancelButton = ((TextView) findViewById(R.id.ib_cancel));
        ib_close = ((ImageView) findViewById(R.id.ib_close_button));
        ib_overflow = ((TextView) findViewById(R.id.ib_overflow));
        // The save button reads "post" when a multimedia import path was passed in, and "save"
        // otherwise.
        ib_overflow.setText(getIntent().hasExtra("multimedia import tag") ? R.string.general_overflow_button_text_post : R.string.general_overflow_button_text_save);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ivEditPhoto = ((ImageView) findViewById(R.id.iv_more_profile_edit_manage_photo_edit));
        ivEditPhotoCrop = ((LinearLayout) findViewById(R.id.iv_more_profile_edit_manage_photo_crop));
        ivSetPrimary = ((LinearLayout) findViewById(R.id.iv_more_profile_edit_manage_set_primary_image));
        ivPhotoDelete = ((LinearLayout) findViewById(R.id.iv_more_profile_edit_manage_delete_image));

        btnCropSquare = ((LinearLayout) findViewById(R.id.iv_more_profile_edit_manage_crop_square));
        btnCropFullScreen = ((LinearLayout) findViewById(R.id.iv_more_profile_edit_manage_crop_full_screen));
        // createNewFile returns false when the file already exists. An IOException is only
        // printed.
        outputFile = new File(getCacheDir(), "temp.jpg");
        try {
            outputFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        dragView = (DragRectView) findViewById(R.id.v_more_profile_edit_manage_photo_edit_drag);
        // Puts the screen in preview mode before setListener runs. Preview mode never attaches the
        // touch listener, so the listener can still be null here.
        showCroping(false);
        setListener();    //all listener setting
    }

    /**
     * In crop mode, shows the two frame-shape buttons and hides the three photo tools. Otherwise
     * it restores the tools from iToolsVisibility.
     */
    private void cropButtonControl(final boolean display) {
        btnCropFullScreen.setVisibility(display ? View.VISIBLE : View.GONE);
        btnCropSquare.setVisibility(display ? View.VISIBLE : View.GONE);
        if (display) {
            toolButtonControl(new int[]{View.GONE, View.GONE, View.GONE});
        } else {
            toolButtonControl(iToolsVisibility);
        }
    }

    /**
     * Expects at least three entries, ordered set-primary, crop, delete.
     */
    private void toolButtonControl(final int[] iVisibility) {
        ivSetPrimary.setVisibility(iVisibility[0]);
        ivEditPhotoCrop.setVisibility(iVisibility[1]);
        ivPhotoDelete.setVisibility(iVisibility[2]);
    }

    /**
     * Maps theFrame from view pixels into bitmap pixels using the current matrix. If a photo list
     * is loaded, it posts a server crop and returns true. Otherwise it crops locally into editFile
     * and returns false, and the save handler then carries on down its normal path.
     */
    private boolean processCropping() {
        /*
         [ボタン押下時の処理]
          c. 表示されていた範囲で二重線で囲った四角内の画像を切りだす
            i. “Photo/Crop/”api 呼び出し
            　a) Photo_Id
            　b) 切りだし領域
               X
               Y
               Width
               Height
            　c) Original 画像サイズ
         */
        boolean boCropping = false;
        // No rotation is ever applied to this matrix, so index 0 holds the scale and indexes 2 and
        // 5 hold the image's screen offset.
        float[] matrixValues = new float[9];
        ivEditPhoto.getImageMatrix().getValues(matrixValues);
        Rect theFrame = this.theFrame;
        Bitmap photo;
        try {
            //noinspection ConstantConditions : try catch for this
            photo = ((BitmapDrawable) ivEditPhoto.getDrawable()).getBitmap();
        } catch (Exception e) {
            // A missing drawable or one that is not a BitmapDrawable throws here, which means no
            // crop is made and false is returned.
            return boCropping;
        }
        float fCurrentScale = matrixValues[0];
        // Keeps the frame-to-pixel conversion consistent with the smallest scale that a touch
        // release enforces.
        if (fCurrentScale < fEditPhotoScale) fCurrentScale = fEditPhotoScale;
        // Frame size divided by scale. For example, a 1080×1080 frame at scale 2.0 becomes a
        // 540×540 pixel area.
        int cropWidth = (int) (theFrame.width() / fCurrentScale);
        int cropHeight = (int) (theFrame.height() / fCurrentScale);
        // Distance from the image's left edge to the frame's left edge, in bitmap pixels. With the
        // image at -200, the frame at 0 and scale 2, this gives -100 + 0.5 = -99.5, and abs plus
        // truncation make 99.
        int cropX = (int) Math.abs((matrixValues[2] - theFrame.left) / fCurrentScale + 0.5F);
        int cropY = (int) Math.abs((matrixValues[5] - theFrame.top) / fCurrentScale + 0.5F);
        AbstractMap<String, Object> params;

        params = new TreeMap<>();
        // The server gets the current page's photo_id, the crop rectangle, and the drawable
        // bitmap's size, so it can relate the rectangle to its stored original.
        if (!detailList.isEmpty()) {
            boCropping = true;
            params.put("photo_id", detailList.get(iSelectedPosition).getPhoto_id());                                                                            /*a)*/
            params.put("crop_x", cropX);                                                                                                                        /*b.X)*/
            params.put("crop_y", cropY);                                                                                                                        /*b.Y)*/
            params.put("crop_width", cropWidth);                                                                                                                /*b.Width)*/
            params.put("crop_height", cropHeight);                                                                                                              /*b.Height)*/
            params.put("image_width", photo.getWidth());                                                                                                        /*c.Width)*/
            params.put("image_height", photo.getHeight());                                                                                                      /*c.Height)*/
            // responseHandle finishes the screen on success, or returns result 9999 on failure.
            new CloverAPI(this).sendRequest("photo/crop", "POST", "User", params, new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    responseHandle(response);
                }
            });
        } else {

            //Check if image height overflows
            if (cropY + cropHeight > photo.getHeight()) { //If it does, crop the full height from the top
                // Bitmap.createBitmap throws unless y + height fits inside the bitmap. When the
                // frame reaches past the bottom, this switches to the full height from the top.
                cropY = 0;
                cropHeight = photo.getHeight();
            }
            // saveToFile overwrites editFile with this crop, which is the file uploaded next.
            Bitmap croppedImage = Bitmap.createBitmap(photo, cropX, cropY, cropWidth, cropHeight);
            saveToFile(croppedImage);
        }
        return boCropping;
    }

    /**
     * Same view-to-bitmap conversion as processCropping, but it always crops locally. The sign-in
     * detail save path calls startUpload right after it.
     */
    private void processCroppingForSignInDetail() {
        float[] matrixValues = new float[9];
        ivEditPhoto.getImageMatrix().getValues(matrixValues);
        Rect theFrame = this.theFrame;
        Bitmap photo;
        try {
            //noinspection ConstantConditions : try catch for this
            photo = ((BitmapDrawable) ivEditPhoto.getDrawable()).getBitmap();
        } catch (Exception e) {
            return;
        }
        float fCurrentScale = matrixValues[0];
        if (fCurrentScale < fEditPhotoScale) fCurrentScale = fEditPhotoScale;
        int cropWidth = (int) (theFrame.width() / fCurrentScale);
        int cropHeight = (int) (theFrame.height() / fCurrentScale);
        int cropX = (int) Math.abs((matrixValues[2] - theFrame.left) / fCurrentScale + 0.5F);
        int cropY = (int) Math.abs((matrixValues[5] - theFrame.top) / fCurrentScale + 0.5F);

        //Check if image height overflows
        if (cropY + cropHeight > photo.getHeight()) { //If it does, crop the full height from the top
            cropY = 0;
            cropHeight = photo.getHeight();
        }

        Bitmap croppedImage = Bitmap.createBitmap(photo, cropX, cropY, cropWidth, cropHeight);
        saveToFile(croppedImage);
    }

    /**
     * Returns result 9999 with the response text and closes. The response must not be null,
     * because toString is called on it.
     */
    private void actionOnError(final Object response) throws JSONException {
        final Intent intent = new Intent();
        intent.putExtra("error response", response.toString());
        setResult(9999, intent);
        finish();
    }

    /**
     * Binds photoList to the pager and opens it at the given page. Each page change clears the
     * stored image size, updates the "n/total" title and recomputes which tools are shown.
     */
    private void setViewPager(final int iSelectedPosition) {
        pagerAdapter = new EditPhotoPagerAdapter(getSupportFragmentManager(), this.photoList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(iSelectedPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // A zero size makes the next recalculateScaleSize fetch the new page's image size.
                iEditPhotoWidth = iEditPhotoHeight = 0;
                tvEditPhotoTitle.setText((position + 1) + "/" + iPhotoSize);
                MoreProfileEditManagePhotoEditPhotoActivity.this.iSelectedPosition = position;
                // Page 0 hides set-primary and delete, and every other page shows them. For
                // example, page index 2 of 5 shows both.
                iToolsVisibility[0] = iToolsVisibility[2] = MoreProfileEditManagePhotoEditPhotoActivity.this.iSelectedPosition == 0 ? View.GONE : View.VISIBLE;

                // Pages other than the first and last lose the tools until showBottomToolBar
                // re-enables them for a page within one of the selection.
                if (MoreProfileEditManagePhotoEditPhotoActivity.this.iSelectedPosition > 0 && MoreProfileEditManagePhotoEditPhotoActivity.this.iSelectedPosition < pagerAdapter.getCount() - 1) {
                    boCanCrop = false;
                }

                toolButtonControl(MoreProfileEditManagePhotoEditPhotoActivity.this.iToolsVisibility);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // In this flow the ImageView is hidden until crop mode shows it.
        viewPager.setVisibility(View.VISIBLE);
        ivEditPhoto.setVisibility(View.GONE);
    }

    /**
     * Counts the new photo in the session, shows progress, and sends editFile. The sign-in detail
     * flow first copies the file to the sign-up file and, when logged out, returns RESULT_OK
     * without uploading. Status codes 2000, 2100, 2600 and 2601 finish with RESULT_OK. Other codes
     * return 9999. Parse errors are only logged, which leaves the screen open with progress
     * hidden.
     */
    private void startUpload() {
        // Re-enabled inside the upload callbacks.
        tvCancelButton.setClickable(false);        //prevent clicking cancel
        // A negative stored count is treated as 0 before adding one. The count is raised before
        // the reply arrives, and nothing in the callbacks lowers it again.
        int photoCnt = Utilities.toInt(SessionHelper.getInstance().getPhoto_count());
        if (photoCnt < 0) {
            photoCnt = 0;
        }
        photoCnt++;
        SessionHelper.getInstance().setPhoto_count(photoCnt);
        showProgress(true);
        if (isFromSignInDetail) {
            FileManagerHelper.copyFile(editFile, FileManagerHelper.getSignUpFile());

            // Logged out: the copy to the sign-up file is the only result kept.
            if (!SessionHelper.isLoggedIn()) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                SignInFileUploader.uploadFile(editFile, new ApiCallBack() {
                    @Override
                    public void onResponse(final Object response) {
                        tvCancelButton.setClickable(true);        //allow clicking cancel once upload done
                        showProgress(false);
                        try {
                            // Expects {"status":{"code":...}}. getString also accepts a numeric
                            // code. A missing key throws JSONException, which the catch below
                            // logs.
                            String strCode = new JSONObject(response.toString()).getJSONObject("status").getString("code");
                            switch (strCode) {
                                case "2000":
                                case "2600":
                                case "2100":
                                case "2601":
                                    //Badge earned/new
                                    if (!isFromWelcomeSteps) {
                                        if (EarnedBadgeManager.getInstance().checkPerfectionistBadge(MoreProfileEditManagePhotoEditPhotoActivity.this)) {
                                            EarnedBadgeManager.getInstance().showBadgeActivity(MoreProfileEditManagePhotoEditPhotoActivity.this, BadgeProfileEnum.PERFECTIONIST.NUM);
                                        }
                                    }

                                    // A Facebook-sourced photo reports the flag back to the
                                    // caller, unless the Instagram flag is also set.
                                    if (isFromFacebook && !isFromInstagram) {
                                        final Intent intent = new Intent();
                                        intent.putExtra("intent from facebook", true);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    } else {
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                    break;
                                default:
                                    // Every other status code goes back to the caller as result
                                    // 9999 with the raw response.
                                    actionOnError(response);
                                    break;
                            }
                        } catch (Exception e) {
                            BugReport.logError(e);
                        }
                    }
                });
            }
        } else {
            // Regular upload, using the same reply handling as the sign-in branch above.
            FileUploader.uploadFile(editFile, new ApiCallBack() {
                @Override
                public void onResponse(final Object response) {
                    tvCancelButton.setClickable(true);      //allow clicking cancel once upload done
                    showProgress(false);
                    try {
                        String strCode = new JSONObject(response.toString()).getJSONObject("status").getString("code");
                        switch (strCode) {
                            case "2000":
                            case "2600":
                            case "2100":
                            case "2601":
                                //Badge earned/new
                                if (!isFromWelcomeSteps) {
                                    if (EarnedBadgeManager.getInstance().checkPerfectionistBadge(MoreProfileEditManagePhotoEditPhotoActivity.this)) {
                                        EarnedBadgeManager.getInstance().showBadgeActivity(MoreProfileEditManagePhotoEditPhotoActivity.this, BadgeProfileEnum.PERFECTIONIST.NUM);
                                    }
                                }

                                if (isFromFacebook && !isFromInstagram) {
                                    final Intent intent = new Intent();
                                    intent.putExtra("intent from facebook", true);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                } else {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                                break;
                            default:
                                actionOnError(response);
                                break;
                        }
                    } catch (Exception e) {
                        BugReport.logError(e);
                    }
                }
            });
        }
    }

    /**
     * The square button passes true and the full-screen button passes false. dragView resizes the
     * frame, theFrame is refreshed from it, and the selected state is set to match.
     */
    public void cropButtonSelect(boolean boFull) {
        dragView.updateBounds(boFull);
        theFrame = dragView.getRect();
        btnCropFullScreen.setSelected(!boFull);
        btnCropSquare.setSelected(boFull);
    }

    /**
     * Wires the two frame-shape buttons, cancel, close, save, delete, set-primary and crop, and
     * builds the drag and zoom listener that showCroping attaches later.
     */
    private void setListener() {
        btnCropSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on a shape that is already selected do nothing. Otherwise the text
                // colours swap, and the image is rescaled to cover the new frame.
                if (!btnCropSquare.isSelected()) {
                    ((TextView) btnCropSquare.getChildAt(0)).setTextColor(ContextCompat.getColor(MoreProfileEditManagePhotoEditPhotoActivity.this, R.color.cloverGray));
                    ((TextView) btnCropFullScreen.getChildAt(0)).setTextColor(ContextCompat.getColor(MoreProfileEditManagePhotoEditPhotoActivity.this, R.color.cloverBlue));
                    cropButtonSelect(true);
                    recalculateScaleSize();
                }
            }
        });
        btnCropFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!btnCropFullScreen.isSelected()) {
                    ((TextView) btnCropFullScreen.getChildAt(0)).setTextColor(ContextCompat.getColor(MoreProfileEditManagePhotoEditPhotoActivity.this, R.color.cloverGray));
                    ((TextView) btnCropSquare.getChildAt(0)).setTextColor(ContextCompat.getColor(MoreProfileEditManagePhotoEditPhotoActivity.this, R.color.cloverBlue));
                    cropButtonSelect(false);
                    recalculateScaleSize();
                }
            }
        });
        // In crop mode, cancel returns to preview instead of closing. Outside crop mode it closes
        // with whatever result was last set, such as 9998 after showImageErrors.
        tvCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boCropping) {
                    cropButtonControl(false);
                    dragView.setVisibility(View.GONE);
                    // showCroping(false) hides the ImageView, so the next line must run after it
                    // to show the ImageView again outside the manage flow.
                    showCroping(false);
                    viewPager.setVisibility(getIntent().getBooleanExtra("intent from manage", false) ? View.VISIBLE : View.GONE);
                    ivEditPhoto.setVisibility(getIntent().getBooleanExtra("intent from manage", false) ? View.GONE : View.VISIBLE);
                    centreImage();
                    if (getIntent().getBooleanExtra("intent from manage", false)) {
                        ivEditPhoto.setVisibility(View.GONE);
                    }
                } else {
                    finish();
                }
            }
        });
        // Close works like cancel: in crop mode it leaves crop mode, and otherwise it finishes.
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boCropping) {
                    cropButtonControl(false);
                    dragView.setVisibility(View.GONE);
                    viewPager.setVisibility(getIntent().getBooleanExtra("intent from manage", false) ? View.VISIBLE : View.GONE);
                    centreImage();
                    showCroping(false);
                    if (getIntent().getBooleanExtra("intent from manage", false)) {
                        ivEditPhoto.setVisibility(View.GONE);
                    }
                } else {
                    finish();
                }
            }
        });
        // Needs a network connection. In crop mode, it crops first: a sign-in detail crop uploads
        // at once, and a server crop waits for responseHandle. A local crop then continues below
        // like a plain save.
        ib_overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UtilMethods.isNetworkConnected()) {
                    GlobalDialogs.getInstance().showDialog(MoreProfileEditManagePhotoEditPhotoActivity.this, null,
                            "Please check your connection and try again",
                            "OK",
                            R.color.text_blue, null, null, 0, null, null,
                            false);
                } else {
                    // The launching intent is returned as result data, so the caller gets its own
                    // extras back.
                    Intent intent = getIntent();

                    if (boCropping) {
                        if (isFromSignInDetail) {
                            processCroppingForSignInDetail();
                            markAsSaving();
                            startUpload();
                            return;
                        } else if (processCropping()) {
                            markAsSaving();
                            showProgress(true);

                            // While the server crop request is pending, the current editFile is
                            // also copied to the sign-up file.
                            FileManagerHelper.copyFile(editFile, FileManagerHelper.getSignUpFile());
                            return;
                        }
                    }

                    // A multimedia import returns the same path extra to the caller without
                    // uploading anything.
                    if (intent.hasExtra("multimedia import tag")) {
                        intent.putExtra("multimedia import tag", getIntent().getStringExtra("multimedia import tag"));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (isFromSignInDetail && !SessionHelper.isLoggedIn()) {

                        // Logged out in the sign-in detail flow: the file is kept locally for
                        // later, and nothing is uploaded.
                        FileManagerHelper.copyFile(editFile, FileManagerHelper.getSignUpFile());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else if (!isSaving) {
                        // markAsSaving also disables the button, so a second tap cannot start
                        // another upload.
                        markAsSaving();
                        startUpload();
                    }
                }
            }
        });
        // Deletes the current page's photo, sending its id under both "photo_id" and "pointer". On
        // success, responseHandle finishes the screen, and the session count becomes the list size
        // minus one.
        ivPhotoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boCanCrop) {
                    ApiAskCallback callback = new ApiAskCallback() {
                        @Override
                        public void onResponse(String response) {

                            if (responseHandle(response))
                                SessionHelper.getInstance().setPhoto_count(iPhotoSize - 1);
                        }
                    };
                    AbstractMap<String, Object> params = (new TreeMap<String, Object>());
                    params.put("photo_id", detailList.get(MoreProfileEditManagePhotoEditPhotoActivity.this.iSelectedPosition).getPhoto_id());
                    params.put("pointer", detailList.get(MoreProfileEditManagePhotoEditPhotoActivity.this.iSelectedPosition).getPhoto_id());
                    new CloverAPI(MoreProfileEditManagePhotoEditPhotoActivity.this).sendRequest("photo/delete", "POST", "User", params, callback);
                }
            }
        });
        // Asks the server to make the current page's photo the primary one. The progress overlay
        // stays until responseHandle closes the screen or an error hides it.
        ivSetPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boCanCrop) {
                    showProgress(true);
                    final AbstractMap<String, Object> params = new TreeMap<>();
                    params.put("photo_id", detailList.get(MoreProfileEditManagePhotoEditPhotoActivity.this.iSelectedPosition).getPhoto_id());
                    new CloverAPI(MoreProfileEditManagePhotoEditPhotoActivity.this).sendRequest("photo/set_primary", "POST", "User", params, new ApiAskCallback() {
                        @Override
                        public void onResponse(final String response) {
                            responseHandle(response);
                        }
                    });
                }
            }
        });
        /*    クロップボタン
         a. 画像にあったボタン（リスト）を非表示にする
         b. 画像に二重線で囲った四角の領域を示す
         c. 今までで選択されている領域を示す(デフォルトでは、原寸大)*/
        ivEditPhotoCrop.setOnClickListener(new View.OnClickListener() {
            // Clears the stored size so it is measured again, selects the full-screen frame so
            // theFrame is filled, then enters crop mode.
            @Override
            public void onClick(View v) {
                if (boCanCrop) {
                    resetCropWidthHeight();
                    cropButtonSelect(false);
                    showCroping(true);
                }
            }
        });
        // One finger pans by postTranslate, and a second finger switches to pinch zoom. On
        // release, the image is scaled up to the minimum scale if needed, then animated back so it
        // covers the frame. A touch that moves 3 px or less toggles the header and footer.
        dragZoomTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Fallback for a touch that arrives before centreImage or recalculateScaleSize has
                // taken the matrix.
                if (MoreProfileEditManagePhotoEditPhotoActivity.this.matrix == null) {
                    MoreProfileEditManagePhotoEditPhotoActivity.this.matrix = ivEditPhoto.getImageMatrix();
                }
                float[] values = new float[9];
                MoreProfileEditManagePhotoEditPhotoActivity.this.matrix.getValues(values);
                // ANDing getAction() with getActionMasked() gives the masked action, so
                // pointer-index bits never block ACTION_POINTER_DOWN or ACTION_POINTER_UP.
                switch (event.getAction() & event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        iTouchX = event.getX();
                        iTouchY = event.getY();
                        iMovedX = iMovedY = 0;
                        // Returning true on ACTION_DOWN is what makes Android send the rest of the
                        // gesture to this listener.
                        return true;
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        boZooming = true;
                        // Uses the second pointer (index 1) against the first to measure the
                        // finger spread.
                        int pointerIndex = Math.min(event.getPointerCount() - 1, 1);
                        fOriginalDistance = Math.sqrt(Math.pow(event.getX(pointerIndex) - event.getX(), 2) + Math.pow(event.getY(pointerIndex) - event.getY(), 2));
                        return true;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float fXMoved = event.getX() - iTouchX;
                        float fYMoved = event.getY() - iTouchY;
                        iMovedX += fXMoved;
                        iMovedY += fYMoved;
                        float fX = fXMoved;
                        float fY = fYMoved;
                        float fScale = 1;
                        if (boZooming && event.getPointerCount() > 1) {
                            int pointerIndex2 = Math.min(event.getPointerCount() - 1, 1);
                            double fNewDistance = Math.sqrt(Math.pow(event.getX(pointerIndex2) - event.getX(), 2) + Math.pow(event.getY(pointerIndex2) - event.getY(), 2));
                            // Half the relative change in spread. For example, a spread growing
                            // from 200 to 240 px gives 1 + 40/200/2 = 1.1. The distance is then
                            // reset, so each MOVE event applies only its own step.
                            fScale = (float) (1 + ((fNewDistance - fOriginalDistance) / fOriginalDistance / 2));
                            fOriginalDistance = fNewDistance;
                            fX = values[2] - (values[2] * fScale);
                            fY = values[5] - (values[5] * fScale);
                            // Forces the moved totals past the 3 px tap limit, so a pinch never
                            // toggles the controls on release.
                            iMovedX = iMovedY = 10;
                        } else if (boZooming) {
                            iMovedX = iMovedY = 10;
                        }
                        iTouchX = event.getX();
                        iTouchY = event.getY();
                        if (boZooming) {
                            // Scales around the first finger's current position. While zooming, no
                            // translation is applied.
                            MoreProfileEditManagePhotoEditPhotoActivity.this.matrix.postScale(fScale, fScale, iTouchX, iTouchY);
                        } else {
                            MoreProfileEditManagePhotoEditPhotoActivity.this.matrix.postTranslate(fX, fY);
                        }
                        ivEditPhoto.setImageMatrix(MoreProfileEditManagePhotoEditPhotoActivity.this.matrix);
                        return true;
                    }
                    // Zoom mode lasts until the last finger lifts. With one finger left, MOVE
                    // events keep taking the zoom branch with a scale of 1.
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        float fScaleFix = 0, fX = 0, fY = 0;
                        boolean boNeedsMove = false;
                        // The factor is target ÷ current. For example, from 0.5 to 0.8: (0.8 −
                        // 0.5)/0.5 + 1 = 1.6. preScale keeps the offset and only changes the
                        // scale.
                        if (values[0] < fEditPhotoScale) {
                            fScaleFix = fEditPhotoScale - (values[0]);
                            fScaleFix /= values[0];
                            fScaleFix += 1;
                            matrix.preScale(fScaleFix, fScaleFix);
                            matrix.getValues(values);
                        }
                        // snap the image back so it covers the crop frame
                        if (values[2] <= theFrame.right - (iEditPhotoWidth * values[0])) {
                            // Right edge inside the frame: move right until the edges meet. For
                            // example, with the frame right edge at 1080, width 1000 at scale 1.5
                            // and the image left edge at -500, this gives (1080 − 1500) + 500 =
                            // 80. Otherwise, if the left edge sits inside the frame, it moves left
                            // to the frame's left edge.
                            fX = (theFrame.right - (iEditPhotoWidth * values[0])) - values[2];
                            boNeedsMove = true;
                        } else if (values[2] >= theFrame.left) {
                            fX = theFrame.left - values[2];
                            boNeedsMove = true;
                        }
                        // The same rule as the horizontal snap, applied to the top and bottom
                        // edges with the image height.
                        if (values[5] <= theFrame.bottom - (iEditPhotoHeight * values[0])) {
                            fY = (theFrame.bottom - (iEditPhotoHeight * values[0])) - values[5];
                            boNeedsMove = true;
                        } else if (values[5] >= theFrame.top) {
                            fY = theFrame.top - values[5];
                            boNeedsMove = true;
                        }
                        // Save stays unclickable until the slide animation reaches its last frame.
                        if (boNeedsMove) {
                            ib_overflow.setClickable(false);
                            moveAnimator.update(fX, fY);
                            animateHandler.post(moveAnimator);
                        }
                        // Only a touch that barely moved counts as a tap that shows or hides the
                        // header and footer.
                        if (Math.abs(iMovedX) <= 3 && Math.abs(iMovedY) <= 3) {
                            toggleControllers();
                        }

                        boZooming = false;
                    }
                }
                // ACTION_UP and ACTION_CANCEL also fall through to false once the snap and the tap
                // check are done.
                return false;
            }
        };
    }

    /**
     * @return if everything without issues
     */
    private boolean responseHandle(final Object response) {
        // Success is matched as the text "code":2000, with a numeric value, after spaces are
        // removed. Either outcome closes the screen: success returns RESULT_OK with
        // "data_updated", while failure or a null response, which is replaced by the
        // network-failure JSON, returns 9999.
        boolean everythingNotIssue = true;
        if (response != null && response.toString().replace(" ", "").contains("\"code\":2000")) {
            final Intent intent = new Intent();
            intent.putExtra("data_updated", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            try {
                actionOnError(response == null ? ApiResponse.networkFailureJson() : response);
            } catch (JSONException e) {
                BugReport.logError(e);
                e.printStackTrace();
            }
            showProgress(false);
            everythingNotIssue = false;
        }
        return everythingNotIssue;
    }

    /**
     * Only delegates to the platform finish.
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * onPause drops the bitmap, so every resume leaves crop mode and loads the picture again.
     */
    @Override
    public void onResume() {
        super.onResume();
        showCroping(false);
        loadSelectedPicture();
    }

    /**
     * Branches on the source: the manage flow shows the photo list in the pager, the Facebook flow
     * loads a remote image into editFile, and any other flow decodes a local file. Each branch
     * ends by applying iToolsVisibility.
     */
    private void loadSelectedPicture() {

        final DisplayMetrics displayMetrics = AssetsLoad.getWindowDisplayMetrics();
        if (getIntent().getBooleanExtra("intent from manage", false)) {
            // A null tag means showBottomToolBar has not shown the footer yet, so it stays hidden
            // until a page reports in.
            if (llFooterBar.getTag() == null) {
                llFooterBar.setVisibility(View.GONE);
                llFooterBar.startAnimation(fadeOut = createAnimation(fadeOut, R.anim.controller_fade_out, outListener));
            }
            ApiCallBack callback = new ApiCallBack() {
                @Override
                public void onResponse(final Object file) {
                    editFile = (File) file;
                    showProgress(false);
                }
            };
            // Points editFile at the fixed cache file, which is reused on every call.
            createTempFile();

            // This flow requires the "array_list" extra, because its size is read on the next
            // line.
            detailList = getIntent().getParcelableArrayListExtra("array_list");
            iPhotoSize = detailList.size();
            // Clearing the list keeps repeated resumes from adding the same photos twice.
            photoList.clear();
            photoList.trimToSize();
            for (int i = 0, tot = iPhotoSize; i < tot; i++) {
                ProfilePhoto model = detailList.get(i);
                AbstractMap<String, Object> map = new TreeMap<>();
                map.put("ptoto_id", model.getPhoto_id());
                map.put("url", model.getUrl());
                photoList.add(new Photo(map));
            }
            iSelectedPosition = getIntent().getIntExtra("photo position", 0);

            setViewPager(iSelectedPosition);
            tvEditPhotoTitle.setText((iSelectedPosition + 1) + "/" + iPhotoSize);
            // Same first-page rule as the page-change listener.
            iToolsVisibility[0] = iToolsVisibility[2] = iSelectedPosition == 0 ? View.GONE : View.VISIBLE;
            setUIButtonsFromManage(true);
            setPrimaryAndDeleteButtons(iSelectedPosition != 0);
        } else if (getIntent().getBooleanExtra("intent from facebook", false)) {
            findViewById(R.id.ll_fullscreen_progress).setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_black_percent_10));
            showProgress(true);
            tvEditPhotoTitle.setText("PREVIEW");
            setUIButtonsFromManage(false);
            setPrimaryAndDeleteButtons(false);
            viewPager.setVisibility(View.GONE);
            ivEditPhoto.setVisibility(View.VISIBLE);
            isSaving = true;
            ib_overflow.setEnabled(false);
            ib_overflow.setClickable(false);
            boCanCrop = false;
            createTempFile();
            PhotoManager.getInstance().loadUrl(this, ivEditPhoto, getIntent().getStringExtra("intent facebook url tag"), new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed( @Nullable final GlideException e, final Object model, final Target<Bitmap> target, final boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(final Bitmap resource, final Object model, final Target<Bitmap> target, final DataSource dataSource, final boolean isFirstResource) {
                    ivEditPhoto.setImageBitmap(resource);
                    findViewById(R.id.ll_fullscreen_progress).setBackgroundColor(ContextCompat.getColor(MoreProfileEditManagePhotoEditPhotoActivity.this, R.color.transparent_black_percent_60));
                    showProgress(false);
                    try {
                        // Stores the loaded image as a JPEG at quality 100, so the save path has a
                        // local file to upload.
                        FileOutputStream out = new FileOutputStream(editFile);
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        out.close();
                        centreImage();
                        isSaving = false;
                        ib_overflow.setEnabled(true);
                        ib_overflow.setClickable(true);
                        boCanCrop = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        } else {
            // Local sources: a camera photo from its "photo edit" path, the sign-up file copied
            // into the temp file for the sign-in detail flow, or a gallery path, where "multimedia
            // import tag" takes priority over "import photo".
            if (getIntent().getBooleanExtra(sFromCamera, false)) {    //From camera when edit
                if (isFromSignInDetail) {
                    createTempFile();
                    FileManagerHelper.copyFile(FileManagerHelper.getSignUpFile(), editFile);
                } else {
                    // The camera flow outside sign-in detail needs the "photo edit" extra to be
                    // present.
                    editFile = new File(getIntent().getStringExtra("photo edit"));
                }
            } else if (isFromSignInDetail) {
                createTempFile();
                FileManagerHelper.copyFile(FileManagerHelper.getSignUpFile(), editFile);
            } else {    //From gallery
                String strTempPhoto;
                if (getIntent().hasExtra("multimedia import tag")) {
                    strTempPhoto = getIntent().getStringExtra("multimedia import tag");
                } else {
                    strTempPhoto = getIntent().getStringExtra("import photo");
                }
                if (strTempPhoto != null) {
                    editFile = new File(strTempPhoto);
                }
            }

            if (editFile != null && editFile.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the dimensions, so that inSampleSize can be chosen
                // from the screen size before the real decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(editFile.getAbsolutePath(), options);

                Matrix matrix = new Matrix();
                int iOriginalHeight = options.outHeight;
                int iOriginalWidth = options.outWidth;
                options.inSampleSize = UtilMethods.calculateInSampleSize(options, displayMetrics.widthPixels, displayMetrics.heightPixels);

                // Rotation comes from EXIF and is applied when the bitmap is redrawn. A 90° photo
                // decoded at 1000×750 therefore ends up 750×1000.
                matrix.postRotate(getCameraPhotoOrientation(Uri.fromFile(editFile)));
                options.inJustDecodeBounds = false;
                editPhotoBitmap = BitmapFactory.decodeFile(editFile.getAbsolutePath(), options);
                if (editPhotoBitmap != null) {
                    editPhotoBitmap = Bitmap.createBitmap(editPhotoBitmap, 0, 0, editPhotoBitmap.getWidth(), editPhotoBitmap.getHeight(), matrix, true);
                    iEditPhotoWidth = editPhotoBitmap.getWidth();
                    iEditPhotoHeight = editPhotoBitmap.getHeight();
                    ivEditPhoto.setImageBitmap(editPhotoBitmap);
                    ivEditPhoto.setVisibility(View.VISIBLE);
                    this.matrix = ivEditPhoto.getImageMatrix();
                    centreImage();
                    // Writes the upright, downsampled image back over editFile, which may be the
                    // caller's own file path, so uploads send exactly what is displayed.
                    saveToFile(editPhotoBitmap);
                } else {
                    //Image Corrupted
                    showImageErrors();
                }
            } else {
                //Image missing
                showImageErrors();
            }

            // Preview mode: the close button is hidden and save and cancel are shown.
            tvEditPhotoTitle.setText("PREVIEW");
            setUIButtonsFromManage(false);
            setPrimaryAndDeleteButtons(false);
            viewPager.setVisibility(View.GONE);
        }
        toolButtonControl(iToolsVisibility);
    }

    /**
     * Blocks saving, sets result 9998 so any later close reports the failure, and shows the
     * invalid-photo message.
     */
    private void showImageErrors() {
        markAsSaving();
        setResult(9998);
        findViewById(R.id.tv_edit_manage_photo_invalid_photo).setVisibility(View.VISIBLE);
    }

    /**
     * A zero size makes the next scale calculation read the image size again.
     */
    public void resetCropWidthHeight() {
        iEditPhotoHeight = iEditPhotoWidth = 0;
    }

    private void takeImageMatrix() {
        if (matrix == null) {
            matrix = ivEditPhoto.getImageMatrix();
        }
    }

    /**
     * Leaves the size at zero when the ImageView has no drawable yet.
     */
    private void takeWidthAndHeightFromBaseImage() {
        if (iEditPhotoWidth <= 0 || iEditPhotoHeight <= 0) {
            Drawable drawable = ivEditPhoto.getDrawable();
            if (drawable != null) {
                iEditPhotoWidth = drawable.getIntrinsicWidth();
                iEditPhotoHeight = drawable.getIntrinsicHeight();
            }
        }
    }

    /**
     * Fits the whole image on screen. For example, a 2000×1500 image on a 1080×1920 screen gets
     * min(0.54, 1.28) = 0.54, fX = 0, and fY ≈ 1028 image px, which is (1920 − 810)/2 = 555 screen
     * px. It also detaches the drag listener and lowers the minimum scale to this fit.
     */
    private void centreImage() {
        takeWidthAndHeightFromBaseImage();
        takeImageMatrix();
        ivEditPhoto.setOnTouchListener(null);
        DisplayMetrics displayMetrics = AssetsLoad.getWindowDisplayMetrics();
        float scalewidth = displayMetrics.widthPixels / (float) iEditPhotoWidth;
        float scaleheight = displayMetrics.heightPixels / (float) iEditPhotoHeight;

        fEditPhotoScale = Math.min(scalewidth, scaleheight);
        float fX = (-iEditPhotoWidth + (displayMetrics.widthPixels / fEditPhotoScale)) / 2;
        float fY = (-iEditPhotoHeight + (displayMetrics.heightPixels / fEditPhotoScale)) / 2;
        // The translation is set before postScale, so it is in image pixels and is multiplied by
        // the scale.
        matrix.setTranslate(fX, fY);
        matrix.postScale(fEditPhotoScale, fEditPhotoScale);
        ivEditPhoto.setImageMatrix(matrix);
    }

    /**
     * Used in crop mode to size the image so it covers the frame and centres it. If the size is
     * unknown on a pager page, it loads that page's image with Glide and runs again once the
     * bitmap arrives.
     */
    private void recalculateScaleSize() {
        if (iEditPhotoWidth <= 0 || iEditPhotoHeight <= 0) {
            if (pagerAdapter == null) {
                takeWidthAndHeightFromBaseImage();
            } else {
                Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                if (fragment instanceof EditPhotoImageFragment) {
                    EditPhotoImageFragment editPhotoImageFragment = (EditPhotoImageFragment) fragment;
                    PhotoManager.getInstance().loadMediumWithListener(this, ivEditPhoto, editPhotoImageFragment.imageUrl, "", new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed( @Nullable final GlideException e, final Object model, final Target<Bitmap> target, final boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Bitmap resource, final Object model, final Target<Bitmap> target, final DataSource dataSource, final boolean isFirstResource) {
                            iEditPhotoWidth = resource.getWidth();
                            iEditPhotoHeight = resource.getHeight();
                            // The second pass repeats all the maths with the real size.
                            recalculateScaleSize();
                            return false;
                        }
                    });
                }
            }
        }

        takeImageMatrix();
        int iAdjustedImageSize = iEditPhotoHeight;
        int iAdjustedCropSize = dragView.height;
        DisplayMetrics displayMetrics = AssetsLoad.getWindowDisplayMetrics();

        // The minimum scale first matches the longer side to the frame. If that leaves the frame
        // uncovered, it matches the other side instead.
        if (iEditPhotoWidth >= iEditPhotoHeight) {
            iAdjustedImageSize = iEditPhotoWidth;
            iAdjustedCropSize = dragView.width;
        }

        fEditPhotoScale = iAdjustedCropSize / (float) iAdjustedImageSize;
        // For example, a 1080×1080 frame and a 2000×1500 image: 1080/2000 = 0.54 gives a height of
        // 810, which is too short, so 1080/1500 = 0.72 is used, giving a width of 1440.
        if (!((iEditPhotoWidth * fEditPhotoScale) >= dragView.width && (iEditPhotoHeight * fEditPhotoScale) >= dragView.height)) {
            iAdjustedImageSize = iEditPhotoWidth;
            iAdjustedCropSize = dragView.width;
            if (iEditPhotoWidth >= iEditPhotoHeight) {
                iAdjustedImageSize = iEditPhotoHeight;
                iAdjustedCropSize = dragView.height;
            }
            fEditPhotoScale = iAdjustedCropSize / (float) iAdjustedImageSize;
        }

        float density = displayMetrics.density;
        // Screen height less 56 dp and 52 dp, which is the room the displayed image may use.
        int iAvailableHeight = (int) (displayMetrics.heightPixels - (56 * density) - (52 * density));

        float fScales[] = {
                displayMetrics.widthPixels / (float) iEditPhotoWidth,
                iAvailableHeight / (float) iEditPhotoHeight,
                dragView.height / (float) iEditPhotoHeight,
                dragView.width / (float) iEditPhotoWidth
        };

        // The display scale starts at fit-to-width, switches to fit-to-height if too tall, then to
        // the frame height or frame width if the image would not fill the frame. For example, on a
        // 1080×1920 screen at density 3 with the image above, 0.54 gives 810 < 1080, so 0.72 is
        // used.
        int index = 0;
        if ((fScales[index] * iEditPhotoHeight) > iAvailableHeight) {
            index = 1;
        }
        if ((int) (fScales[index] * iEditPhotoHeight) < dragView.height) {
            index = 2;
        }
        if ((int) (fScales[index] * iEditPhotoWidth) < dragView.width) {
            index = 3;
        }

        float fX = (-iEditPhotoWidth + (displayMetrics.widthPixels / fScales[index])) / 2;
        float fY = (-iEditPhotoHeight + (displayMetrics.heightPixels / fScales[index])) / 2;
        matrix.setTranslate(fX, fY);
        matrix.postScale(fScales[index], fScales[index]);
        ivEditPhoto.setImageMatrix(matrix);
    }

    /**
     * Blocks the save button and marks an upload or crop as in progress.
     */
    private void markAsSaving() {
        isSaving = true;
        ib_overflow.setEnabled(false);
        ib_overflow.setClickable(false);
    }

    /**
     * Only the three plain rotations map to degrees. Mirrored orientations, a missing tag or a
     * read error all give 0.
     */
    public int getCameraPhotoOrientation( final Uri imageUri) {
        int rotate = 0;
        try {
            String strGroup = imageUri.getPath();
            ExifInterface exif = new ExifInterface(strGroup);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (Exception e) {
            BugReport.logError(e);
        }
        return rotate;
    }

    /**
     * A fixed file name, so each call points editFile back at the same cache file.
     */
    private void createTempFile() {
        editFile = new File(getCacheDir(), "temp0001.jpg");
        if (!editFile.exists()) {
            try {
                editFile.createNewFile();
            } catch (IOException e) {
                BugReport.logError(e);
            }
        }
    }

    /**
     * Shows the full-screen overlay and blocks the crop buttons. The save button is not changed
     * here.
     */
    private void showProgress(boolean showProgress) {
        findViewById(R.id.ll_fullscreen_progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        ivEditPhotoCrop.setClickable(!showProgress);
        btnCropFullScreen.setClickable(!showProgress);
        btnCropSquare.setClickable(!showProgress);
    }

    /**
     * Shows the footer with only the crop tool visible.
     */
    private void setShowCropButtonOnly() {
        llFooterBar.setVisibility(View.VISIBLE);
        ivPhotoDelete.setVisibility(View.GONE);
        ivSetPrimary.setVisibility(View.GONE);
        ivEditPhotoCrop.setVisibility(View.VISIBLE);
    }

    /**
     * True shows only the close button, and false shows save and cancel instead.
     */
    public void setUIButtonsFromManage(boolean isFromIntent) {

        ib_close.setVisibility(isFromIntent ? View.VISIBLE : View.GONE);
        ib_overflow.setVisibility(isFromIntent ? View.GONE : View.VISIBLE);
        tvCancelButton.setVisibility(isFromIntent ? View.GONE : View.VISIBLE);
    }

    public void setPrimaryAndDeleteButtons(boolean flag) {
    }

    /**
     * Entering crop mode hides the pager and tools, rescales the image, attaches the drag listener
     * and retitles the screen. Leaving crop mode reverses this, but also leaves the ImageView
     * GONE, so callers set it again afterwards.
     */
    public void showCroping(boolean boShow) {
        boCropping = boShow;
        viewPager.setVisibility(boShow ? View.GONE : View.VISIBLE);
        if (boShow) {
            toolButtonControl(new int[]{View.GONE, View.GONE, View.GONE});
            // The scale is computed before the listener is attached, so the first touch already
            // sees the right matrix.
            recalculateScaleSize();
            ivEditPhoto.setOnTouchListener(dragZoomTouchListener);
            sExistingTitle = tvEditPhotoTitle.getText().toString();
            tvEditPhotoTitle.setText("CROP PHOTO");
            tvCancelButton.setVisibility(View.VISIBLE);
            ib_close.setVisibility(View.GONE);
        } else {
            ib_close.setVisibility(View.VISIBLE);
            tvCancelButton.setVisibility(View.GONE);
            toolButtonControl(iToolsVisibility);
            if (sExistingTitle != null && !sExistingTitle.isEmpty()) {
                tvEditPhotoTitle.setText(sExistingTitle);
            }
        }
        setPrimaryAndDeleteButtons(!boShow);
        int iVisibility = boShow ? View.VISIBLE : View.GONE;
        cropButtonControl(boShow);
        dragView.setVisibility(iVisibility);
        ivEditPhoto.setVisibility(iVisibility);

        // In the manage flow the save button exists only in crop mode, because
        // setUIButtonsFromManage(true) hides it otherwise.
        if (getIntent().getBooleanExtra("intent from manage", false)) {
            ib_overflow.setVisibility(iVisibility);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ImageView lets go of the bitmap before the bitmap is recycled, so it never draws a
        // recycled one.
        if (ivEditPhoto.getDrawable() != null) {
            ivEditPhoto.setImageBitmap(null);
        }

        if (editPhotoBitmap != null) {
            recycleBitmap(editPhotoBitmap.isRecycled());
            editPhotoBitmap = null;
        }
        System.gc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Takes the bitmap's current recycled state, and recycles until the bitmap reports recycled.
     */
    private void recycleBitmap(boolean recycle) {
        while (!recycle) {
            this.editPhotoBitmap.recycle();
            recycle = this.editPhotoBitmap.isRecycled();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == CROPPING_CODE) {
            // Decodes outputFile and stretches it to the screen size whatever the result code,
            // without keeping the aspect ratio.
            Bitmap bmp = BitmapFactory.decodeFile(outputFile.getAbsolutePath());
            DisplayMetrics displayMetrics = AssetsLoad.getWindowDisplayMetrics();

            bmp = Bitmap.createScaledBitmap(bmp, displayMetrics.widthPixels, displayMetrics.heightPixels, true);
            ivEditPhoto.setImageBitmap(bmp);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Overwrites editFile with a JPEG at quality 100. Write errors are logged, and the old file
     * contents may remain.
     */
    public void saveToFile(Bitmap bitmap) {
        try {
            FileOutputStream out = new FileOutputStream(editFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            BugReport.logError(e);
            e.printStackTrace();
        }
    }

    /**
     * Plays a fade-out when the controls are shown and a fade-in otherwise. The listeners set the
     * final visibility when the animation ends.
     */
    public void toggleControllers() {
        if (isControllerShown) {
            playHeaderFooterAnimation(fadeOut = createAnimation(fadeOut, R.anim.controller_fade_out, outListener));
        } else {
            playHeaderFooterAnimation(fadeIn = createAnimation(fadeIn, R.anim.controller_fade_in, inListener));
        }
        isControllerShown = !isControllerShown;
    }

    /**
     * Returns the cached animation when one exists, so the listener passed here only takes effect
     * on the first call.
     */
    private Animation createAnimation(final Animation animation, final int iResourceId, final Animation.AnimationListener listener) {
        if (animation == null) {
            Animation tmpAnimation = AnimationUtils.loadAnimation(this, iResourceId);
            tmpAnimation.setFillAfter(true);
            if (listener != null) {
                tmpAnimation.setAnimationListener(listener);
            }
            return tmpAnimation;
        }
        return animation;
    }

    /**
     * The header always follows the given visibility. The footer follows it only when "no_crop"
     * was not set.
     */
    private void showHeaderFooter(final int iVisibility) {
        rlTitleBar.setVisibility(iVisibility);
        if (!boNoFootBar)
            llFooterBar.setVisibility(iVisibility);
    }

    /**
     * The same Animation instance drives both bars, so they fade in step.
     */
    private void playHeaderFooterAnimation(final Animation anim) {
        rlTitleBar.startAnimation(anim);
        llFooterBar.startAnimation(anim);
    }

    private void clearAllHeaderFooterAnimation() {
        rlTitleBar.clearAnimation();
        llFooterBar.clearAnimation();
    }

    public void showBottomToolBar(final int iPageNumber) {
        // Only the selected page and its neighbours may report in; other pages are ignored.
        if (Math.abs(iPageNumber - iSelectedPosition) > 1) {
            return;
        }
        // Re-enables the tools that page changes disabled.
        boCanCrop = true;
        if (!isControllerShown) {
            return;
        }
        else if (this.llFooterBar.getTag() == null) { //Using this flag since this visibility is set after delay
            // The footer is shown once, 50 ms later, and the tag records that so later calls skip
            // it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!boNoFootBar){
                        llFooterBar.setVisibility(View.VISIBLE);
                        llFooterBar.startAnimation(fadeIn = createAnimation(fadeIn, R.anim.controller_fade_in, inListener));
                        llFooterBar.setTag(new Object());
                    }
                }
            }, 50);
        }
    }

    /**
     * Back first brings hidden controls back. A second press acts like cancel, leaving crop mode
     * or closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (!isControllerShown) {
            toggleControllers();
        } else {
            tvCancelButton.performClick();
        }
    }

    /**
     * Slides the image by a target offset over 125 ms. One animated value from 0 to the larger of
     * |x| and |y| drives both axes, each with its own sign. The two axes therefore move at the
     * same speed, and the shorter one is clamped to its target.
     */
    class MoveCropAnimator implements Runnable {
        private float iLastMove;
        private float fMoveTargetX = 0, fMoveTargetY = 0;
        private float fAccuX = 0, fAccuY = 0, fLeftRight = 1, fUpDown = 1;
        private ValueAnimator va;

        private MoveCropAnimator() {
        }

        @Override
        public void run() {
            // The animator is built once and reused. Later runs only change its range.
            if (va == null) {
                va = ValueAnimator.ofFloat(0F, Math.max(Math.abs(fMoveTargetX), Math.abs(fMoveTargetY)));
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate( final ValueAnimator animation) {
                        // The step is the growth of the animated value since the last frame,
                        // signed per axis by fLeftRight and fUpDown.
                        float iX = ((Float) animation.getAnimatedValue()) - iLastMove;
                        iX *= fLeftRight;
                        float iY = ((Float) animation.getAnimatedValue()) - iLastMove;
                        iY *= fUpDown;


                        // An axis whose total has reached or passed its target gets the remainder
                        // instead. For a target of (80, −30) in 40-unit steps, y moves −40 and
                        // then +10, ending at −30.
                        if (Math.abs(fAccuX) >= Math.abs(fMoveTargetX)) iX = fMoveTargetX - fAccuX;
                        if (Math.abs(fAccuY) >= Math.abs(fMoveTargetY)) iY = fMoveTargetY - fAccuY;
                        if (matrix != null) {
                            matrix.postTranslate(fMoveTargetX != 0 ? iX : 0, fMoveTargetY != 0 ? iY : 0);
                            ivEditPhoto.setImageMatrix(matrix);
                        }
                        fAccuX += iX;
                        fAccuY += iY;
                        iLastMove = (Float) animation.getAnimatedValue();

                        // On the last frame, the save button that the touch release disabled
                        // becomes clickable again.
                        if (animation.getCurrentPlayTime() >= animation.getDuration()) {
                            ib_overflow.setClickable(true);
                        }
                    }
                });
            } else {
                va.setFloatValues(0F, Math.max(Math.abs(fMoveTargetX), Math.abs(fMoveTargetY)));
            }
            va.setDuration(125);
            va.start();
        }

        /**
         * Stores the new target and its signs. A zero target keeps the old sign, but that axis is
         * never moved anyway.
         */
        private void update(final float fX, final float fY) {
            fMoveTargetX = fX;
            if (fMoveTargetX < 0 || fMoveTargetX > 0) {
                fLeftRight = fMoveTargetX / Math.abs(fMoveTargetX);
            }
            fMoveTargetY = fY;
            if (fMoveTargetY < 0 || fMoveTargetY > 0) {
                fUpDown = fMoveTargetY / Math.abs(fMoveTargetY);
            }
            reset();
        }

        /**
         * Clears the step and totals so a new slide starts from zero.
         */
        private void reset() {
            iLastMove = fAccuY = fAccuX = 0;
        }
    }
}
