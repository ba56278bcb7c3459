/*
 * Shows a menu that slides up and offers four ways to pick a profile photo: camera, device
 * gallery, Facebook albums and Instagram. Each choice hides the menu and calls
 * startActivityForResult on the host activity, so the chosen photo is returned to that activity
 * rather than to this fragment. The camera and gallery choices first check a runtime permission.
 * If it is missing, the fragment requests it with code 30 or 31, and onRequestPermissionsResult
 * resumes the same action once it is granted. Tapping the dimmed backdrop closes the menu.
 */
package co.calvotro.clover.Paywall.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.Activity.InstagramWebViewActivity;
import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditFacebookAlbumActivity;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.FileManager.FileManagerHelper;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import java.io.File;
import java.util.List;

public class SignInDetailPhotoMenuFragment extends BasicMenuFragment {

    /**
     * The backdrop fades in when the view is created, and a tap on it closes the menu. It is
     * always passed to hideMenu together with the item container that slides up.
     */
    RelativeLayout menuContainer;
    LinearLayout itemContainer;

    private RelativeLayout takePhotoMenu, importPhotoMenu;
    private RelativeLayout facebookMenu, instagramMenu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_menu_profile_photo, container, false);

        menuContainer = v.findViewById(R.id.menu_container);
        itemContainer = v.findViewById(R.id.item_container);
        takePhotoMenu = v.findViewById(R.id.menu_take_photo);
        importPhotoMenu = (RelativeLayout) v.findViewById(R.id.menu_import_photo);
        facebookMenu = v.findViewById(R.id.menu_facebook);
        instagramMenu = (RelativeLayout) v.findViewById(R.id.menu_instagram);

        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu(itemContainer, menuContainer);
            }
        });

        takePhotoMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below Android M, permissions are granted at install, so the camera opens
                // directly. Otherwise a missing CAMERA grant triggers a request with code 30.
                // onRequestPermissionsResult acts on it only if CAMERA is the first entry of
                // PERMISSION_GROUP_CAMERA.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
                        (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                    requestPermissions(BaseActivity.PERMISSION_GROUP_CAMERA, 30);
                } else {
                    launchCamera();
                }
            }
        });

        importPhotoMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The storage request is made only on M or newer, and only while
                // isAndroid13OrNewer() returns false. In every other case the picker opens at once
                // with request code 11. Code 31 is later matched against WRITE_EXTERNAL_STORAGE as
                // the first entry of the storage group.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !isAndroid13OrNewer() &&
                        (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    requestPermissions(BaseActivity.PERMISSION_GROUP_STORAGE, 31);
                } else {
                    hideMenu(itemContainer, menuContainer);
                    ((AppCompatActivity) activity).startActivityForResult(Utilities.getImagePickerIntent(), 11);
                }
            }
        });

        facebookMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu(itemContainer, menuContainer);

                // PHOTO SELECTION: FACEBOOK VERSION
                Intent i = new Intent(activity, MoreProfileEditFacebookAlbumActivity.class);
                // The Facebook and Instagram launches both use request code 33, so the host
                // activity cannot tell their results apart by request code alone.
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("from_sign_in_detail", true);
                ((AppCompatActivity) activity).startActivityForResult(i, 33);
            }
        });

        instagramMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMenu(itemContainer, menuContainer);

                // PHOTO SELECTION: INSTAGRAM VERSION
                Intent i = new Intent(activity, InstagramWebViewActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("from_sign_in_detail", true);
                ((AppCompatActivity) activity).startActivityForResult(i, 33);
            }
        });

        // Start animation
        itemContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_slide_up));
        menuContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_fade_in));

        return v;
    }

    /**
     * The menu is hidden first, so it closes even when no camera app resolves the intent or no
     * output file is returned; in those cases nothing else happens. resolveActivity returns null
     * when no installed app handles image capture. Otherwise the capture intent writes to the
     * sign-up file through a FileProvider URI and returns with request code 10.
     */
    final void launchCamera() {
        hideMenu(itemContainer, menuContainer);

        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (camera.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photo = FileManagerHelper.getExistingSignUpFile();

            // Continue only if the File was successfully created
            if (photo != null) {
                // The authority string must match a FileProvider declared in the manifest, and the
                // file must lie under one of its configured paths. Otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(activity, "co.calvotro.fileprovider", photo);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The front-camera hint uses one extra key from API 22 (LOLLIPOP_MR1) onward and
                // an older key below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    camera.putExtra("android.intent.extras.LENS_FACING_FRONT", CameraCharacteristics.LENS_FACING_FRONT);
                } else {
                    camera.putExtra("android.intent.extras.CAMERA_FACING", Camera.CameraInfo.CAMERA_FACING_FRONT);
                }

                // Let every camera app that can handle the intent write to the output file
                List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(camera, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                ((AppCompatActivity) activity).startActivityForResult(camera, 10);
            }
        }
    }

    /**
     * Only the first permission and the first result are examined. A grant resumes the original
     * action. After a refusal, shouldShowRequestPermissionRationale returns false when the system
     * will no longer show the prompt, and then a UtilMethods dialog points the user to settings. A
     * refusal that could still show a rationale does nothing and leaves the menu open, because the
     * menu is not hidden before the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // An empty permissions array, which Android delivers when the request is interrupted, is
        // ignored.
        if ((permissions.length > 0) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {

            if (requestCode == 30 && permissions[0].equals(Manifest.permission.CAMERA)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    UtilMethods.showCameraPermissionSettingsDialog(activity);
                }
            } else if (requestCode == 31 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hideMenu(itemContainer, menuContainer);
                    ((AppCompatActivity) activity).startActivityForResult(Utilities.getImagePickerIntent(), 11);
                } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    UtilMethods.showStoragePermissionSettingsDialog(activity);
                }
            }
        }
    }
}
