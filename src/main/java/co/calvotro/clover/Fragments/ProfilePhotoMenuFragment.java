/*
 * Shows a bottom menu of four ways to get a profile photo: camera, device gallery, Facebook album
 * and Instagram. Each choice launches its activity for result on the host activity, so request
 * codes 1200, 1201 and 99 return to the host's onActivityResult, not to this fragment. The camera
 * permission, and the storage permission before Android 13, are checked first. When one is
 * missing, the fragment requests it with code 30 or 31, and onRequestPermissionsResult resumes the
 * same action once it is granted. The camera path writes into the host's edit file through a
 * FileProvider URI, so the host must be a MoreProfileEditManagePhotosActivity.
 */
package co.calvotro.clover.Fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditFacebookAlbumActivity;
import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditManagePhotosActivity;
import co.calvotro.clover.Activity.InstagramWebViewActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.List;

public class ProfilePhotoMenuFragment extends BasicMenuFragment {
    /**
     * menuContainer and itemContainer are passed to animateOut by every action, so they must be
     * bound in onCreateView before any click can arrive.
     */
    public RelativeLayout menuContainer;
    public LinearLayout itemContainer;
    private RelativeLayout menuTakePhoto;
    private RelativeLayout menuImportPhoto;
    private RelativeLayout menuFacebook;
    private RelativeLayout menuInstagram;


    public ProfilePhotoMenuFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_profile_photo, container, false);

        menuContainer = (RelativeLayout) view.findViewById(R.id.menu_container);
        itemContainer = (LinearLayout) view.findViewById(R.id.item_container);
        menuTakePhoto = (RelativeLayout) view.findViewById(R.id.menu_take_photo);
        menuImportPhoto = (RelativeLayout) view.findViewById(R.id.menu_import_photo);
        menuFacebook = (RelativeLayout) view.findViewById(R.id.menu_facebook);
        menuInstagram = (RelativeLayout) view.findViewById(R.id.menu_instagram);

        // Tapping the backdrop outside the items dismisses the menu without launching anything.
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateOut(itemContainer, menuContainer);
            }
        });

        menuTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permissions exist only from API 23 (M); below that the camera permission
                // is granted at install, so the check is skipped and the camera opens directly.
                // Code 30 is what onRequestPermissionsResult matches to resume openCamera.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                    requestPermissions(BaseActivity.PERMISSION_GROUP_CAMERA, 30);
                } else {
                    openCamera();
                }
            }
        });

        menuImportPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage is requested only on M and newer, and only when isAndroid13OrNewer
                // returns false; otherwise the picker opens without WRITE_EXTERNAL_STORAGE. Code
                // 31 routes a grant back to the same picker launch.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isAndroid13OrNewer() && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    requestPermissions(BaseActivity.PERMISSION_GROUP_STORAGE, 31);
                } else{
                    // The picker is started on the activity, so result code 1201 is delivered to
                    // the host activity.
                    animateOut(itemContainer, menuContainer);
                    ((AppCompatActivity) activity)
                            .startActivityForResult(Utilities.getPickImageIntent(), 1201);
                }
            }
        });

        menuFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateOut(itemContainer, menuContainer);
                // SINGLE_TOP reuses the album screen if it is already on top instead of stacking a
                // second copy. The Facebook and Instagram items both use result code 99, so the
                // host cannot tell them apart by request code alone.
                Intent intent = new Intent(activity, MoreProfileEditFacebookAlbumActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ((AppCompatActivity) activity).startActivityForResult(intent, 99);
            }
        });

        menuInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateOut(itemContainer, menuContainer);
                // Same flag and request code 99 as the Facebook item.
                Intent intent = new Intent(activity, InstagramWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ((AppCompatActivity) activity).startActivityForResult(intent, 99);
            }
        });

        // Animations
        itemContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_slide_up));
        // The panel slides up while the backdrop fades in; both run each time the view is
        // inflated.
        menuContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_fade_in));

        return view;
    }

    /**
     * The menu is animated out before the intent is resolved, so if no app handles
     * ACTION_IMAGE_CAPTURE the menu closes and nothing launches.
     */
    final void openCamera() {
        animateOut(itemContainer, menuContainer);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Use the activity's edit file as URI
            Context context = activity;
            // The cast requires the host to be MoreProfileEditManagePhotosActivity; any other host
            // throws ClassCastException here. The photo is written to that activity's edit file,
            // which the host can read when code 1200 returns.
            File photoFile = ((MoreProfileEditManagePhotosActivity) activity).getEditFile();
            // The authority string must match a FileProvider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException. A content URI, not a file URI, is
            // needed to share the file with another app from API 24.
            Uri tempFileUri = FileProvider.getUriForFile(context, "co.calvotro.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);

            // Asks the camera app to open the front lens. The extra's key differs by SDK level:
            // LENS_FACING_FRONT from LOLLIPOP_MR1 on, and CAMERA_FACING below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent.putExtra("android.intent.extras.LENS_FACING_FRONT", CameraCharacteristics.LENS_FACING_FRONT);
            } else {
                intent.putExtra("android.intent.extras.CAMERA_FACING", CameraCharacteristics.LENS_FACING_FRONT);
            }

            // Let every camera app read and write the target file
            List<ResolveInfo> resInfoList = activity.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

            // A content URI carries no access by itself, so each package that can handle the
            // capture intent gets read and write grants on it. Without them, the chosen camera app
            // could not write the photo.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                activity.grantUriPermission(packageName, tempFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            ((AppCompatActivity) activity)
                    .startActivityForResult(intent, 1200);

        }
    }

    /**
     * Only the first permission and its result are inspected. A grant resumes the action that
     * asked for it. A denial with no rationale to show, as after "don't ask again", opens a dialog
     * whose button leads to the app settings. A denial that still allows a rationale does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Empty arrays arrive when a request is interrupted, so they are ignored.
    if (permissions.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (requestCode == 30) {
            if (permissions[0].equals(Manifest.permission.CAMERA)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        GlobalDialogs.getInstance().showSettingsMessageDialog(activity,
                                "We recommend enabling Camera and Storage Permissions so you can post photos on Clover",
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        Utilities.openAppSettings(activity);
                                    }
                                });
                    }
                }
            }
        }
        else if(requestCode == 31) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    animateOut(itemContainer, menuContainer);
                    ((AppCompatActivity) activity)
                            .startActivityForResult(Utilities.getPickImageIntent(), 1201);
                }
                else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        GlobalDialogs.getInstance().showSettingsMessageDialog(activity,
                                "We recommend enabling Camera and Storage Permissions so you can post photos on Clover",
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        Utilities.openAppSettings(activity);
                                    }
                                });
                    }
                }
            }
        }
    }
}
}
