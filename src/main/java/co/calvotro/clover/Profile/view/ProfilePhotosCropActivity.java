/*
 * Displays a profile photo in a crop view, lets the user switch between a 9:16 and a 1:1 crop
 * frame, and saves the crop in one of several ways depending on intent extras and session state.
 * onCreate reads the extras and binds the views. setupListeners sends the tab clicks to
 * loadCropImage and the save click to saveCrop. saveCrop either keeps the bitmap locally, writes
 * it and uploads the whole file through uploadImage, or sends the crop rectangle for an existing
 * photo to the server. The loadStarted and saving flags stop a second submission and hold back
 * navigation while a request is pending. Extra keys and JSON field names are built at run time by
 * the decrypt helpers, each of which fills a one-element result array.
 */
package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.FileManager.FileManagerHelper;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.Utilities.SignInFileUploader;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.canhub.cropper.CropImageView;

import java.lang.reflect.Method;
import java.util.TreeMap;

import org.json.JSONObject;

import unnamed.CharCipherState;
import unnamed.LongCipherState;
import unnamed.ReflectionCache;
import unnamed.ResourcesWrapper;

/**
 * {@link BaseActivity} for cropping a profile photo before it is saved or uploaded.
 */
public class ProfilePhotosCropActivity extends BaseActivity {

    /**
     * Byte table read by decodeMethodName; its length also supplies the seeds for one method-name
     * lookup in decryptCharString.
     */
    public static final byte[] METHOD_NAME_TABLE = {};
    public static final int CIPHER_SEED = 132;

    /**
     * Byte table read by decodeResponseMethodName; decryptResponseString also indexes it directly
     * to derive that helper's seeds.
     */
    private static final byte[] RESPONSE_NAME_TABLE = {};

    /**
     * Key for decryptCharString: XORed with a fixed constant before CharCipherState.prepare, and
     * passed unchanged to each per-character step.
     */
    private static long charKey = 4212333443581274542L;
    /**
     * decryptLongString XORs every value from its per-character step with longKey ^ a fixed
     * constant.
     */
    private static long longKey = -2608687634780199354L;
    /**
     * Plays the same two roles for decryptResponseString that charKey plays for decryptCharString.
     */
    private static long responseKey = -2928402189480818196L;

    private AppCompatTextView cancelButton;

    private CropImageView cropView;
    private AppCompatTextView saveButton;
    private AppCompatTextView fullScreenTab;
    private AppCompatTextView squareTab;
    private ConstraintLayout progressLayout;

    /**
     * One Glide target serves both load paths in loadCropImage, so a URL load and a file load end
     * the same way.
     */
    private CustomTarget<Bitmap> imageTarget;

    /**
     * When true, uploadImage uses SignInFileUploader instead of FileUploader.
     */
    private boolean useSignInUploader = false;
    /**
     * When true, saveCrop writes the bitmap locally and returns RESULT_OK without any network
     * call.
     */
    private boolean saveWithoutUpload = false;
    /**
     * Login state captured once in onCreate; when false, saveCrop only caches the bitmap.
     */
    private boolean sessionFlag = false;
    /**
     * Index into SessionHelper.getPhotos(). The extra's default of -1, or any out-of-range value,
     * means no existing photo is being edited, so the cached file is loaded and a save uploads a
     * new file.
     */
    private int selectedIndex = -1;

    /**
     * The selected tab uses textColorDark and the other tab uses textColorBlue.
     */
    private int textColorBlue;
    private int textColorDark;

    /**
     * True while an upload from uploadImage is running; both uploader callbacks reset it.
     */
    private boolean loadStarted = false;
    /**
     * True while the submitCrop request is pending; reset when a response arrives for an activity
     * that is not finishing.
     */
    private boolean saving = false;

    /**
     * Full source bitmap size recorded in onResourceReady and sent beside the crop rectangle in
     * saveCrop; both stay 0 if no image has loaded.
     */
    private int imageWidth;
    private int imageHeight;

    // A signed-in crop uploads to the account; when the session's keys are not valid, the device settings are
    // fetched first and the activity is recreated afterwards.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later code uses this snapshot and does not ask SessionHelper again.
        sessionFlag = SessionHelper.isLoggedIn();
        // Returning before setContentView leaves every view field unset. The recreated instance
        // runs onCreate again with fresh settings.
        if (SessionHelper.isSessionExpired() && sessionFlag) {
            DeviceHelper.fetchDeviceSettings(this, new ApiResponseCallback<JSONObject>() {
                @Override
                public void onFailure(JSONObject data, int statusCode, String message) {
                    finish();
                }
                @Override
                public void onSuccess(JSONObject data) {
                    recreate();
                }
            });
            return;
        }
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_profile_photos_crop);
        Intent intent = getIntent();
        // Each extra key is produced the same way: an empty char array, a length or key computed
        // from the environment, and a one-element array that receives the String, which is
        // interned before the lookup.
        char[] signInChars = {};
        int signInLength = getPackageName().length() - 15;
        Object[] signInKey = new Object[1];
        decryptCharString(signInChars, signInLength, signInKey);
        // A missing extra gives false, so uploads fall back to FileUploader.
        useSignInUploader = intent.getBooleanExtra(((String) signInKey[0]).intern(), false);
        Intent intent1 = getIntent();
        char[] saveChars = {};
        int saveCipherKey = getApplicationInfo().targetSdkVersion + 63916;
        Object[] saveKey = new Object[1];
        decryptLongString(saveChars, saveCipherKey, saveKey);
        saveWithoutUpload = intent1.getBooleanExtra(((String) saveKey[0]).intern(), false);
        Intent intent2 = getIntent();
        char[] indexChars = {};
        // The length comes from a code point of a string resource, read through
        // super.getResources() so the ResourcesWrapper override below is bypassed.
        int indexLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                .codePointAt(3) - 99;
        Object[] indexKey = new Object[1];
        decryptCharString(indexChars, indexLength, indexKey);
        // A missing extra gives -1, the value that means no existing photo is selected.
        selectedIndex = intent2.getIntExtra(((String) indexKey[0]).intern(), -1);
        textColorBlue = ContextCompat.getColor(this, R.color.text_blue);
        textColorDark = ContextCompat.getColor(this, R.color.text_black);
        cancelButton = findViewById(R.id.tv_cancel);
        saveButton = findViewById(R.id.tv_save);
        cropView = findViewById(R.id.iv_crop);
        // The crop frame is always a rectangle; loadCropImage sets its aspect ratio for each tab.
        cropView.setCropShape(CropImageView.CropShape.RECTANGLE);
        imageTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Hides the spinner before showing the bitmap, so the crop view is visible as soon
                // as the image arrives.
                setProgressLayoutVisible(false);
                cropView.setImageBitmap(bitmap);
                // Kept so saveCrop can report the source dimensions; a tab switch reloads the
                // image and overwrites them.
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure only the spinner is hidden. The crop view stays empty, and saveCrop
                // returns early when the crop view yields no bitmap.
                super.onLoadFailed(errorDrawable);
                setProgressLayoutVisible(false);
            }
        };
        fullScreenTab = findViewById(R.id.tv_crop_full_screen);
        squareTab = findViewById(R.id.tv_crop_square);
        progressLayout = findViewById(R.id.layout_progress);
        setupListeners();
        // setupListeners must run before performClick, or the click has no handler. The click
        // calls loadCropImage(false), so the first frame is 9:16.
        setProgressLayoutVisible(true);
        fullScreenTab.performClick();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit animation; overriding finish covers every path that
        // closes this activity.
        overridePendingTransition(0, 0);
    }

    private void setupListeners() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back is ignored while an upload or crop request is pending, so the activity
                // cannot close in the middle of one.
                if (!loadStarted && !saving) finish();
            }
        });
        final ProfilePhotosCropActivity activity = this;
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes through the dispatcher, so it follows the same guard as the back
                // key.
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!activity.isNetworkAvailable()) {
                    // With no network, an error dialog with code 9999 and no message is shown and
                    // nothing is saved.
                    GlobalDialogs.getInstance().showErrorDialog(activity, 9999, null, true);
                } else {
                    saveCrop();
                }
            }
        });
        fullScreenTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already active does nothing, which avoids reloading the
                // image.
                if (fullScreenTab.isSelected()) return;
                fullScreenTab.setSelected(true);
                squareTab.setSelected(false);
                fullScreenTab.setTextColor(textColorDark);
                squareTab.setTextColor(textColorBlue);
                // Switching tabs reloads the image from its source as well as changing the frame,
                // so the crop rectangle starts over.
                loadCropImage(false);
            }
        });
        squareTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (squareTab.isSelected()) return;
                fullScreenTab.setSelected(false);
                squareTab.setSelected(true);
                fullScreenTab.setTextColor(textColorBlue);
                squareTab.setTextColor(textColorDark);
                loadCropImage(true);
            }
        });
    }

    /**
     * Checks the cases in order: no bitmap does nothing; saveWithoutUpload writes locally; a
     * signed-out user only caches; no valid selected photo writes and uploads the whole file;
     * otherwise the crop rectangle is sent for the existing photo.
     */
    private void saveCrop() {
        Bitmap croppedImage = cropView.getCroppedImage();
        if (croppedImage == null) return;
        // Only the left and top of the crop rectangle are read; the size is taken from the cropped
        // bitmap below.
        int left = cropView.getCropRect().left;
        int top = cropView.getCropRect().top;
        // This path returns RESULT_OK at once and never sets the saving flag.
        if (saveWithoutUpload) {
            FileManagerHelper.cacheBitmap(croppedImage);
            FileManagerHelper.writeBitmap(croppedImage);
            setResult(RESULT_OK);
            finish();
            return;
        }
        // A signed-out user's crop is cached but not written, and the caller still gets RESULT_OK.
        if (!sessionFlag) {
            FileManagerHelper.cacheBitmap(croppedImage);
            setResult(RESULT_OK);
            finish();
            return;
        }
        // With no usable index, the bitmap is written and uploaded as a new file. No result is set
        // here; uploadImage sets RESULT_OK and finishes on success.
        if (SessionHelper.getPhotos().isEmpty() || selectedIndex < 0 || selectedIndex >= SessionHelper.getPhotos().size()) {
            FileManagerHelper.cacheBitmap(croppedImage);
            FileManagerHelper.writeBitmap(croppedImage);
            uploadImage();
            return;
        }
        // Stops a second tap from sending the request again while the first is pending.
        if (saving) return;
        saving = true;
        setProgressLayoutVisible(true);
        // TreeMap keeps the parameter keys in sorted order, whatever order they are inserted in.
        TreeMap<String, Object> parameterMap = new TreeMap<>();
        char[] photoChars = {};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) returns 0, so the sign expression gives 0 and photoLength is
        // 1 - 0 = 1.
        int photoLength = 1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] photoKey = new Object[1];
        decryptCharString(photoChars, photoLength, photoKey);
        // The selected photo is identified by its label.
        parameterMap.put(((String) photoKey[0]).intern(), SessionHelper.getPhotos().get(selectedIndex).getLabel());
        char[] leftChars = {};
        int leftLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                .length() - 3;
        Object[] leftKey = new Object[1];
        decryptCharString(leftChars, leftLength, leftKey);
        parameterMap.put(((String) leftKey[0]).intern(), left);
        char[] topChars = {};
        // getPackedPositionType(0L) is 0, the group type, so the key is 28921.
        int topCipherKey = 28921 - ExpandableListView.getPackedPositionType(0L);
        Object[] topKey = new Object[1];
        decryptLongString(topChars, topCipherKey, topKey);
        parameterMap.put(((String) topKey[0]).intern(), top);
        char[] widthChars = {};
        Object[] widthKey = new Object[1];
        decryptLongString(widthChars, 63659, widthKey);
        // Width and height are those of the cropped bitmap, not of the crop rectangle.
        parameterMap.put(((String) widthKey[0]).intern(), croppedImage.getWidth());
        char[] heightChars = {};
        Object[] heightKey = new Object[1];
        decryptCharString(heightChars, 1, heightKey);
        parameterMap.put(((String) heightKey[0]).intern(), croppedImage.getHeight());
        char[] imageWidthChars = {};
        int imageWidthLength = getApplicationInfo().targetSdkVersion - 32;
        Object[] imageWidthKey = new Object[1];
        decryptCharString(imageWidthChars, imageWidthLength, imageWidthKey);
        // The recorded source dimensions go with the request, so the server receives the crop
        // rectangle and the original size together.
        parameterMap.put(((String) imageWidthKey[0]).intern(), imageWidth);
        char[] imageHeightChars = {};
        int imageHeightCipherKey = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30803;
        Object[] imageHeightKey = new Object[1];
        decryptLongString(imageHeightChars, imageHeightCipherKey, imageHeightKey);
        parameterMap.put(((String) imageHeightKey[0]).intern(), imageHeight);
        new CloverAPI(this).submitCrop(parameterMap, new ApiCallback() {
            @Override
            public void onResponse(String jsonString) {
                // A response that arrives after the activity began finishing is dropped, and the
                // flags are left as they are.
                if (isFinishing()) return;
                saving = false;
                setProgressLayoutVisible(false);
                // A failure shows an error dialog and keeps the activity open, so the user can
                // retry.
                ApiResponse.fetchJson(ProfilePhotosCropActivity.this, jsonString, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onFailure(JSONObject data, int statusCode, String message) {
                        showError(statusCode, message);
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        handleProfile(data);
                    }

                    // The activity closes without RESULT_OK when the data field is null or the
                    // photo object is missing. The session list is updated and RESULT_OK is set
                    // only when the parsed ProfilePhoto is valid; the activity finishes in every
                    // case.
                    public void handleProfile(JSONObject data) {
                        char[] dataChars = {};
                        // getAbsoluteGravity(0, 0) returns 0, so dataLength is 1.
                        int dataLength = 1 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] dataKey = new Object[1];
                        decryptResponseString(dataChars, dataLength, dataKey);
                        if (data.isNull(((String) dataKey[0]).intern())) {
                            finish();
                            return;
                        }
                        char[] photoChars = {};
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // currentThreadTimeMillis is never negative, so any value it returns falls
                        // in the last branch and photoLength is 1.
                        int photoLength = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
                        Object[] photoKey = new Object[1];
                        decryptResponseString(photoChars, photoLength, photoKey);
                        JSONObject photo = data.optJSONObject(((String) photoKey[0]).intern());
                        if (photo == null) {
                            finish();
                            return;
                        }
                        ProfilePhoto profilePhoto = new ProfilePhoto(photo);
                        if (profilePhoto.isValid()) {
                            // set replaces the entry in place, so the list size and the meaning of
                            // selectedIndex stay the same.
                            SessionHelper.getPhotos().set(selectedIndex, profilePhoto);
                            setResult(RESULT_OK);
                        }
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Uploads the contents of FileManagerHelper's directory, which saveCrop has just written.
     * loadStarted makes a second call a no-op until the first upload ends.
     */
    private void uploadImage() {
        if (loadStarted) return;
        loadStarted = true;
        setProgressLayoutVisible(true);
        if (useSignInUploader) {
            SignInFileUploader.uploadSignIn(FileManagerHelper.getDirectory(), new SignInFileUploader.SignInFileUploaderCallback() {
                @Override
                public void onFailure(String message) {
                    // Results that arrive after finishing are ignored. Otherwise the flag and
                    // spinner are reset and an error with code 0 is shown, so the user can tap
                    // save again.
                    if (isFinishing()) return;
                    loadStarted = false;
                    setProgressLayoutVisible(false);
                    showError(0, message);
                }

                @Override
                public void onUploadProgress(int totalProgress) {

                }

                @Override
                public void onSuccess() {
                    if (isFinishing()) return;
                    loadStarted = false;
                    setProgressLayoutVisible(false);
                    // RESULT_OK is set before finish so the caller receives it.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        } else {
            FileUploader.upload(FileManagerHelper.getDirectory(), new FileUploader.FileUploaderCallback() {
                @Override
                public void onFailure(String message) {
                    if (isFinishing()) return;
                    loadStarted = false;
                    setProgressLayoutVisible(false);
                    showError(0, message);
                }

                @Override
                public void onUploadProgress(int totalProgress) {

                }

                @Override
                public void onSuccess() {
                    if (isFinishing()) return;
                    loadStarted = false;
                    setProgressLayoutVisible(false);
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * Sets the frame ratio first, then reloads. An existing session photo is loaded by URL when
     * selectedIndex is in range; otherwise the cached file is loaded when its path is non-empty;
     * otherwise only the spinner is hidden and the view stays empty.
     */
    private void loadCropImage(boolean isSquare) {
        if (isSquare) {
            cropView.setAspectRatio(1, 1);
        } else {
            // 9 wide by 16 tall, a portrait frame.
            cropView.setAspectRatio(9, 16);
        }
        if (selectedIndex >= 0 && selectedIndex < SessionHelper.getPhotos().size()) {
            String photoUrl = SessionHelper.getPhotos().get(selectedIndex).getUrl();
            PhotoManager.getInstance().loadIntoTarget(this, photoUrl, imageTarget);
        } else if (FileManagerHelper.getCachedPath().length() > 0L) {
            PhotoManager.getInstance().loadFileIntoTarget(this, FileManagerHelper.getCachedPath(), imageTarget);
        } else {
            setProgressLayoutVisible(false);
        }
    }

    /**
     * GONE removes the progress layout from layout passes, not just from view.
     */
    final void setProgressLayoutVisible(boolean visible) {     progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE); }

    private void showError(int errcode, String message) {
        // Every error dialog from this activity goes through here with cancel enabled.
        GlobalDialogs.getInstance().showErrorDialog(this, errcode, message, true);
    }

    // Decodes an obfuscated string constant into result[0].
    private static void decryptCharString(char[] encoded, int length, Object[] result) {
        try {
            // The loop never changes state.position itself; it depends on the second reflective
            // call, which receives state, to move it forward.
            CharCipherState state = new CharCipherState();
            // The prepared array starts with a four-char block. Each char from index 4 on is XORed
            // with chars[position % 4], and the returned string leaves that block out.
            char[] chars = CharCipherState.prepare(charKey ^ 0x440c0a7f3e4f22c7L, encoded, length);
            state.position = 4;
            while (state.position < chars.length) {
                // Offset is relative to the first payload char; for example, position 4 gives
                // offset 0.
                state.offset = state.position - 4;
                int position = state.position;
                // For example, position 6 mixes with chars[2]. Writes start at index 4, so the
                // four-char block is never overwritten and every position mixes with the original
                // values.
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = charKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The Method is resolved once and stored in ReflectionCache under a fixed key.
                    // decryptResponseString uses the same key, so whichever runs first fills the
                    // entry for both.
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass(1259
                                - TextUtils.lastIndexOf("", '0', 0),
                                (char) (8618 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                -TextUtils.indexOf("", '0'));
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        decodeMethodName(first, second, second, name);
                        method = cipherClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    // Static invocation; the result is unboxed from a Character.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Throws the wrapped cause when there is one, so callers see the exception the
                    // invoked method threw; otherwise the caught throwable is thrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Second cached method, which advances state. Its key is also shared with
                    // decryptResponseString.
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int classId = 804 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char classKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cipherClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                39 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        // The seeds for this name come from the table's length.
                        byte tableLength = (byte) METHOD_NAME_TABLE.length;
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, tableLength, (byte) (tableLength - 4), name);
                        method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Skips the four-char block at the front.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked throwables leave without a throws clause; its return
            // type lets the call be written as a throw statement.
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes an obfuscated string constant into result[0].
    private static void decryptLongString(char[] encoded, int key, Object[] result) {
        // Two passes over the input: the first turns each char into a long through a reflective
        // call and a mask, and the second narrows each long to a char. Both passes depend on the
        // same cached method, key 2057350650, to advance state.index.
        try {
            LongCipherState state = new LongCipherState();
            // The key is kept in state, which is passed to every reflective call, so the
            // per-character step reads it from there.
            state.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int index = state.index;
                char c = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The char is passed as its int code.
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(-1988969826);
                    if (method == null) {
                        int classId = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1305;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class cipherClass = (Class) ReflectionCache.loadClass(classId,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20249),
                                View.combineMeasuredStates(0, 0) + 41);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, (byte) (zero | 8), zero, name);
                        method = cipherClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Values are stored by the index captured before the call, so an advance inside
                // the call does not shift where the value is written.
                values[index] = value ^ (longKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(2057350650);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass(1346 - TextUtils.indexOf("", ""),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52502),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 44);
                        byte zero = (byte) 0;
                        byte five = (byte) (zero + 5);
                        Object[] name = new Object[1];
                        decodeMethodName(zero, five, (byte) (five - 5), name);
                        method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            // The index is reset so the second pass reuses the same advancing method from 0.
            state.index = 0;
            while (state.index < encoded.length) {
                // The (char)(int) cast keeps only the low 16 bits of each long.
                chars[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Same cache key as in the first loop, so this lookup normally finds the entry
                    // stored there.
                    Object method = ReflectionCache.methods.get(2057350650);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass(1346
                                - View.MeasureSpec.getSize(0),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52502),
                                android.os.Process.getGidForName("") + 44);
                        byte zero = (byte) 0;
                        byte five = (byte) (zero + 5);
                        Object[] name = new Object[1];
                        decodeMethodName(zero, five, (byte) (five - 5), name);
                        method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Unlike the char variant, no leading block is skipped; every position becomes part of
            // the result.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes an obfuscated string constant of the photo response into result[0].
    private static void decryptResponseString(char[] encoded, int length, Object[] result) {
        try {
            CharCipherState state = new CharCipherState();
            // Uses the same fixed XOR constant as decryptCharString, applied to responseKey.
            char[] chars = CharCipherState.prepare(responseKey ^ 0x440c0a7f3e4f22c7L, encoded, length);
            state.position = 4;
            while (state.position < chars.length) {
                state.offset = state.position - 4;
                int position = state.position;
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = responseKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // Shares cache key -1889512434 with decryptCharString, so a Method stored by
                    // either one is reused by the other.
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class cipherClass = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L
                                ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1259,
                                (char) (8618 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                1 - Color.argb(0, 0, 0, 0));
                        // These seeds are derived from RESPONSE_NAME_TABLE[1] rather than from
                        // constants.
                        byte first = (byte) (RESPONSE_NAME_TABLE[1] + 1);
                        byte second = (byte) -RESPONSE_NAME_TABLE[1];
                        Object[] name = new Object[1];
                        decodeResponseMethodName(first, second, (byte) (second - 1), name);
                        method = cipherClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Shares cache key 2100891592 with decryptCharString.
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("")
                                + 803, (char) (android.os.Process.myTid() >> 22),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40);
                        byte first = (byte) (RESPONSE_NAME_TABLE[1] + 1);
                        byte second = first;
                        Object[] name = new Object[1];
                        decodeResponseMethodName(first, second, second, name);
                        method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four-char block, as decryptCharString does.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a reflective method name from RESPONSE_NAME_TABLE into result[0].
    private static void decodeResponseMethodName(byte start, byte seed, byte count, Object[] result) {
        // The first byte is seed * 4 + 112, and each later byte subtracts the next table entry.
        // Length is 1 - count * 2, so count -3 gives 7 bytes. Reading starts at table index 4 -
        // start * 3.
        int value = seed * 4 + 112;
        int tableIndex = 4 - start * 3;
        byte[] table = RESPONSE_NAME_TABLE;
        int length = 1 - count * 2;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            tableIndex++;
            value = -value + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (++position == length) {
                // The String(byte[], int) constructor with high byte 0 turns each byte b into char
                // b & 0xff.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[tableIndex];
            tableIndex++;
            // The next value is the previous value minus the table entry, in int arithmetic; only
            // the low 8 bits are kept when stored.
            value = -delta + value;
        }
    }

    // Builds a reflective method name from METHOD_NAME_TABLE into result[0].
    private static void decodeMethodName(short count, byte seed, short start, Object[] result) {
        byte[] table = METHOD_NAME_TABLE;
        // The first byte is 116 - seed, and each later byte adds the next table entry. Length is
        // count * 3 + 1, so count 0 gives a single byte and reads no table entry.
        int value = 116 - seed;
        // tableIndex is incremented before each read, so the first entry read is table[4 - start *
        // 4].
        int tableIndex = 3 - start * 4;
        int length = count * 3 + 1;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            // Stops after writing the last byte, so the table is read length - 1 times.
            if (position == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte b into char
                // b & 0xff.
                result[0] = new String(bytes, 0);
                return;
            }
            tableIndex++;
            byte delta = table[tableIndex];
            position++;
            value = delta + value;
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup through this activity is wrapped by ResourcesWrapper; the onCreate
        // and saveCrop derivations call super.getResources() to get the unwrapped instance.
        return ResourcesWrapper.wrap(super.getResources());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown without
        // wrapping and the method never returns.
        throw (T) thrown;
    }
}
