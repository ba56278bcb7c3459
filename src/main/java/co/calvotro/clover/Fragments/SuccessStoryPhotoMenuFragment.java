/*
 * Shows a slide-up menu for choosing where a success story photo comes from: the camera, the
 * device's image picker, or a Facebook album screen. The Facebook option is offered only when
 * Facebook is installed. The camera and import rows check their runtime permission first. If it is
 * missing, they request it with code 30 or 31, and onRequestPermissionsResult calls openCamera or
 * openGallery once it is granted. Every launch uses the host activity's startActivityForResult
 * with codes 10, 11 or 801, so results reach the activity rather than this fragment.
 */
package co.calvotro.clover.Fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditFacebookAlbumActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.FileManager.FileManagerHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class SuccessStoryPhotoMenuFragment extends BasicMenuFragment {

    private TextView cameraPhotoView;
    private TextView importPhotoView;
    private TextView facebookPhotoView;

    public RelativeLayout menuContainer;
    public LinearLayout itemContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_menu_success_story_photo, container, false);

        menuContainer = (RelativeLayout) rootView.findViewById(R.id.menu_container);
        itemContainer = (LinearLayout) rootView.findViewById(R.id.item_container);
        cameraPhotoView = (TextView) rootView.findViewById(R.id.tv_menu_photo_by_camera);
        importPhotoView = (TextView) rootView.findViewById(R.id.tv_menu_photo_by_import);
        facebookPhotoView = (TextView) rootView.findViewById(R.id.tv_menu_photo_by_facebook);

        // The row is hidden with GONE rather than removed, so the layout keeps its other rows in
        // place; its listener below is still attached but cannot be tapped while hidden.
        if (!Utilities.isFacebookInstalled(activity.getPackageManager())) {
            facebookPhotoView.setVisibility(View.GONE);
        }

        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideMenu(itemContainer, menuContainer);
            }
        });
        cameraPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 6.0 permissions are granted at install time, so the check is
                // skipped and the camera opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(BaseActivity.PERMISSION_GROUP_CAMERA, 30); //Invoked onRequestPermissionsResult(30, ...)
                        // Returning here leaves the menu open while the system permission prompt
                        // shows. openCamera closes it after a grant, and
                        // onRequestPermissionsResult closes it if the result carries no
                        // permissions.
                        return;
                    }
                }
                openCamera();
            }
        });
        importPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The import path checks the storage permission and reuses code 31 to come back to
                // openGallery. From Android 13 on the document picker needs no permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isAndroid13OrNewer()) {
                    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(BaseActivity.PERMISSION_GROUP_STORAGE, 31);  //Invoked onRequestPermissionsResult(31, ...)
                        return;
                    }
                }
                openGallery();
            }
        });
        facebookPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the album screen starts. SINGLE_TOP reuses that screen if
                // it is already on top of the stack, and the boolean extra is passed for it to
                // read.
                hideMenu(itemContainer, menuContainer);
                Intent intent = new Intent(activity, MoreProfileEditFacebookAlbumActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("FACEBOOK_ALBUM_FROM_SUCCESS_STORY", true);
                ((AppCompatActivity)activity).startActivityForResult(intent,801);
            }
        });

        itemContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_slide_up));
        menuContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_fade_in));

        return rootView;
    }

    /**
     * Closes the menu and, if some app can handle image capture, asks it to write the full-size
     * photo into the file from FileManagerHelper.getScreenshotFile through a FileProvider content
     * URI. If no camera app resolves, nothing is launched and only the menu closes.
     */
    final void openCamera() {
        hideMenu(itemContainer, menuContainer);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //Intent to access native camera to capture photo
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            // The authority string must match a FileProvider declared in the app manifest, and the
            // file must lie under its configured paths, or getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(activity, "co.calvotro.fileprovider",
                    FileManagerHelper.getScreenshotFile());
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // Both extras are hints chosen by API level and are not part of the
            // ACTION_IMAGE_CAPTURE contract, so a camera app may ignore them.
            if (Build.VERSION.SDK_INT >= 22) {
                cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 0);
            } else {
                cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 0);
            }
            // Read and write access to the content URI is granted to every app that can handle the
            // intent, so whichever camera app runs can write the photo into the file.
            List<ResolveInfo> resInfoList = activity.getPackageManager()
                    .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            ((AppCompatActivity)activity).startActivityForResult(cameraIntent, 10);
        }
    }
    /**
     * From API 19 the system document picker opens through ACTION_OPEN_DOCUMENT; older releases
     * use ACTION_GET_CONTENT. CATEGORY_OPENABLE limits results to items that can be opened as a
     * stream. The host activity receives the chosen image under code 11.
     */
    final void openGallery() {
        hideMenu(itemContainer, menuContainer);
        Intent galleryIntent;
        if (Build.VERSION.SDK_INT >= 19) {
            galleryIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        galleryIntent.setType("image/*");
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        ((AppCompatActivity)activity).startActivityForResult(
                galleryIntent, 11); //Intent to access native gallery in local storage to select a photo
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first permission and first result are checked, so each branch requires CAMERA
        // or WRITE_EXTERNAL_STORAGE to be listed first in the requested group. An empty array,
        // which Android delivers when the request is interrupted, or a device below 6.0 just
        // closes the menu.
        if (permissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 30           //Request Code to open camera
                    && permissions[0].equals(android.Manifest.permission.CAMERA)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else if (!shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    GlobalDialogs.getInstance().showPermissionSettingsDialog(activity,
                            "We recommend enabling Camera and Storage Permissions so you can post photos on Clover"
                            , new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog,
                                                    @NonNull DialogAction which) {
                                    Utilities.openAppSettings(activity);
                                }
                            });
                }
            } else if (requestCode == 31    //Request Code to open gallery
                    && permissions[0].equals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Same handling as the camera branch, applied to the storage permission requested
                // by the import row.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else if (!shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    GlobalDialogs.getInstance().showPermissionSettingsDialog(activity,
                            "We recommend enabling Camera and Storage Permissions so you can post photos on Clover"
                            , new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            Utilities.openAppSettings(activity);
                        }
                    });
                }
            }
        } else {
            hideMenu(itemContainer, menuContainer);
        }
    }
}
