package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Interfaces.ApiCallBack;
import co.calvotro.clover.MS.FileManager.FileManagerHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.FileUploader;
import co.calvotro.clover.Utilities.GlideApp;
import co.calvotro.clover.customviews.GlobalDialogs;

/**
 * Shows a picked photo (a gallery URI, a camera shot or a remote URL) before it is added to the
 * profile. Done uploads it and adds it to the session's photos (RESULT_OK); the edit icon opens the
 * crop screen on it first.
 */
public class ProfilePhotoPreviewActivity extends BaseActivity {

    private ImageButton backButton;
    private TextView titleText;
    private AppCompatImageView editIcon;
    private TextView doneText;
    private AppCompatImageView photoView;
    private View progressLayout;
    /**
     * photoReady gates Done and edit. uploading also blocks back, so the screen can't be left
     * mid-upload.
     */
    private boolean photoReady;
    private boolean uploading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_photo_preview);
        backButton = findViewById(R.id.ib_close);
        titleText = findViewById(R.id.tv_title);
        editIcon = findViewById(R.id.iv_edit);
        doneText = findViewById(R.id.tv_done);
        photoView = findViewById(R.id.iv_photo);
        progressLayout = findViewById(R.id.layout_progress);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!uploading) {
                    finish();
                }
            }
        });
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photoReady && !uploading) {
                    uploadPhoto();
                }
            }
        });
        editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photoReady && !uploading) {
                    startActivityForResult(new Intent(ProfilePhotoPreviewActivity.this, ProfilePhotosCropActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 505);
                }
            }
        });

        // Done and edit start disabled and the spinner shows until the photo has loaded.
        setPhotoReady(false);
        setLoading(true);
        String url = getIntent().getStringExtra("EXTRA_PHOTO_URL");
        // A missing or blank URL means the photo is the local file, which is read on a background
        // thread.
        if (url != null && !url.trim().isEmpty()) {
            GlideApp.with(this).asBitmap().load(url).listener(new ProfilePhotoPreviewActivity$2(this)).into(photoView);
        } else {
            new Thread(new ProfilePhotoPreviewActivity$3(this)).start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 505 is the crop request. Only a finished crop reloads the photo, and a cancelled one
        // leaves the current preview.
        if (requestCode == 505 && resultCode == RESULT_OK) {
            setLoading(true);
            new Thread(new ProfilePhotoPreviewActivity$3(this)).start();
        }
    }

    private void uploadPhoto() {
        // uploading is set first so that back, Done and edit are all blocked for the whole upload.
        setUploading(true);
        setPhotoReady(false);
        setLoading(true);
        final ProfilePhotoPreviewActivity$8 callback = new ProfilePhotoPreviewActivity$8(this);
        FileUploader.uploadFile(FileManagerHelper.getPhotoFile(), new ApiCallBack() {
            @Override
            public void onResponse(final Object response) {
                // The result is posted to the UI thread and dropped once the activity is
                // finishing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            // String.valueOf turns a null response into the text "null".
                            callback.onResponse(String.valueOf(response));
                        }
                    }
                });
            }
        });
    }

    private void setPhotoReady(boolean ready) {
        photoReady = ready;
        doneText.setEnabled(ready);
        editIcon.setEnabled(ready);
    }

    private void setLoading(boolean loading) {
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    private void showError(int errorCode, String message) {
        GlobalDialogs.getInstance().showErrorDialog(this, errorCode, message, true);
    }

    /**
     * These static forwarders let the separate callback classes reach this activity's private
     * state.
     */
    static AppCompatImageView getPhotoView(ProfilePhotoPreviewActivity activity) {
        return activity.photoView;
    }

    static void setPhotoReady(ProfilePhotoPreviewActivity activity, boolean ready) {
        activity.setPhotoReady(ready);
    }

    static void setLoading(ProfilePhotoPreviewActivity activity, boolean loading) {
        activity.setLoading(loading);
    }

    static void showError(ProfilePhotoPreviewActivity activity, int errorCode, String message) {
        activity.showError(errorCode, message);
    }

    static void setUploading(ProfilePhotoPreviewActivity activity, boolean uploading) {
        activity.setUploading(uploading);
    }
}
