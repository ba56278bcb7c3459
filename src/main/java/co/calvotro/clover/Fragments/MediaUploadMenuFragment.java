/*
 * Shows a slide-up menu with import-image and capture-image actions over a fading background, then
 * launches the chosen picker or camera intent after sliding the panel away. Each action first
 * checks SessionHelper.hasFullAccess. On API 23 and above it then asks for any missing runtime
 * permissions under a request code, which onRequestPermissionsResult uses to resume the same
 * action or offer the app settings. Launches go through startIntentAfterSlideOut, which plays the
 * slide-down animation, posts a startIntent runnable to the panel and removes the fragment.
 * Tapping the background plays the same exit animation and removes the fragment without launching
 * anything.
 */
package co.calvotro.clover.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import co.calvotro.clover.NotificationCenter.Messages.view.LaunchedMessageActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Iterator;
import java.util.List;

public class MediaUploadMenuFragment extends Fragment {

    private View rootView;
    Context context;
    RelativeLayout slidePanel, menuBackground;
    private RelativeLayout captureImageLayout, importImageLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getContext()!=null){
            context = getContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_media_upload_menu, container, false);
        // Overwrites the context with the hosting activity each time the view is built, so the
        // later click handlers and dialogs use the activity.
        context = getActivity();
        menuBackground = (RelativeLayout) rootView.findViewById(R.id.menu_background);
        slidePanel = (RelativeLayout) rootView.findViewById(R.id.slide_panel);

        captureImageLayout = (RelativeLayout) rootView.findViewById(R.id.rl_media_upload_capture_image);
        importImageLayout = (RelativeLayout) rootView.findViewById(R.id.rl_media_upload_import_image);

        // The panel slides up and the background fades in together when the view is created; the
        // matching slide-down and fade-out run on dismissal.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_slide_up);
        slidePanel.startAnimation(animation);
        Animation fadeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_fade_in);
        menuBackground.startAnimation(fadeAnimation);

        importImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A restricted session goes to Utilities.handleRestrictedAction with a tag naming
                // the action, and no permission check or picker follows.
                if (!SessionHelper.hasFullAccess()) {
                    Utilities.handleRestrictedAction(context, "Photo/import");
                } else {
                    // Runtime checks apply only from API 23. When either storage permission is
                    // missing, both are requested together, so the result arrays hold two entries
                    // in that order.
                    if (Build.VERSION.SDK_INT >= 23 && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    )) {
                        //Continued in onRequestPermissionsResult with request code 2456
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2456);
                    } else {
                        startIntentAfterSlideOut(Utilities.createImagePickerIntent(), 2456);
                    }
                }
            }
        });

        captureImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent on every tap, before the access check, so restricted
                // sessions are counted too.
                AnalyticTracker.trackEvent("multimediaChat/recordPicture");
                if (!SessionHelper.hasFullAccess()) {
                    Utilities.handleRestrictedAction(context, "Photo/Take");
                } else if(Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //Continued in onRequestPermissionsResult with request code 2455
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2455);
                    } else {
                        // All three permissions are held, so the capture intent starts with the
                        // same request code the permission path would use.
                        startMediaAction(MediaStore.ACTION_IMAGE_CAPTURE, 2455);
                    }
                }else{
                    startMediaAction(MediaStore.ACTION_IMAGE_CAPTURE, 2455);
                }
            }
        });

        menuBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the fragment so the animation listener can still reach it and remove it
                // once the slide-down finishes.
                final MediaUploadMenuFragment fragment = MediaUploadMenuFragment.this;
                Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.menu_slide_down);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Removal waits for the end of the slide-down, so the panel stays visible
                        // while it animates out.
                        fragment.getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                fragment.slidePanel.startAnimation(animation);
                Animation fadeAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.menu_fade_out);
                fragment.menuBackground.startAnimation(fadeAnimation);
            }
        });

        return rootView;
    }

    /**
     * Builds an intent for the given MediaStore action, adds extras by action type and hands it to
     * startIntentAfterSlideOut with reqCode. An action other than the three handled cases is
     * launched with no extras.
     */
    private void startMediaAction(String action, int reqCode) {
        Intent intent = new Intent(action);
        // A camera URI is only created when the context is LaunchedMessageActivity; other hosts
        // get none.
        Uri uri = context instanceof LaunchedMessageActivity ? ((LaunchedMessageActivity)context).createCameraUri() : null;
        switch (action) {
            case MediaStore.ACTION_IMAGE_CAPTURE:
                Activity activity = this.getActivity();
                // The output location is attached only when the host activity is
                // LaunchedMessageActivity. Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns a
                // small bitmap in the result's data extra instead.
                if (activity instanceof LaunchedMessageActivity) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }

                // The camera-facing hint goes under one extra key below API 22 and a different key
                // from API 22 on; both carry 0.
                if (Build.VERSION.SDK_INT < 22) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 0);
                } else {
                    intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 0);
                }

                // Every activity that can resolve the capture intent gets read and write access to
                // the output URI, so whichever camera app the user picks can write the photo
                // there. The loop is skipped when no URI was created.
                List resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                Iterator resolveInfo = resInfoList.iterator();

                while (uri != null && resolveInfo.hasNext()) {
                    ResolveInfo resolveInfo1 = (ResolveInfo) resolveInfo.next();
                    String packageName = resolveInfo1.activityInfo.packageName;
                    activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 12);
                break;

            case MediaStore.ACTION_VIDEO_CAPTURE:
                // Limits video recording to 15 seconds and asks for quality 0, the low-quality
                // setting of EXTRA_VIDEO_QUALITY.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                break;

            case MediaStore.Audio.Media.RECORD_SOUND_ACTION:
                // Audio recording hides the action icons and caps the file at 245760 bytes (240
                // KiB). The intent is wrapped in a chooser so the user picks the recorder app.
                intent.putExtra(MediaStore.EXTRA_SHOW_ACTION_ICONS, false);
                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 245760L);
                intent = Intent.createChooser(intent, "Record Audio");
                break;
        }

        startIntentAfterSlideOut(intent, reqCode);
    }


    /**
     * Plays the slide-down on the panel. When it ends, the launch is queued on the panel's message
     * queue and then this fragment is removed, so the new activity starts after the menu has left
     * the screen. The photo count below is set at call time, not when the animation ends.
     */
    public final void startIntentAfterSlideOut(final Intent intent, final int requestCode) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_slide_down);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // View.post reports whether the runnable entered the queue; only a false
                    // result leads to the retry loop below.
                    if(!slidePanel.post(new startIntent(intent, requestCode))){
                        //Keep posting the task until it is queued.
                        while (!slidePanel.post(new startIntent(intent, requestCode)));
                    }
                    // A commit after the host has saved its state throws IllegalStateException,
                    // which is caught and reported through BugReport instead of crashing.
                    getActivity().getSupportFragmentManager().beginTransaction().remove(MediaUploadMenuFragment.this).commit();
                } catch (IllegalStateException e) {
                    BugReport.report(e);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        slidePanel.startAnimation(animation);
        // Marks the logged-in user's photo count as 1 as soon as a launch begins, before the
        // animation ends and whether or not a photo comes back.
        if (SessionHelper.isLoggedIn()) {
            SessionHelper.getUser().setPhoto_count(1);
        }
    }


    /**
     * Runnable posted to the panel that performs the actual launch. It keeps the intent and
     * request code in fields because it runs later on the UI thread, after onAnimationEnd has
     * returned.
     */
    class startIntent implements Runnable{

        private Intent intent;
        private int requestCode;

        public startIntent(Intent intent, int requestCode) {
            this.intent = intent;
            this.requestCode = requestCode;
        }

        @Override
        public void run() {
            try {
                // Launches through the activity, so the result goes to the activity's
                // onActivityResult with this request code rather than to the fragment.
                getActivity().startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException exception) {
                // No installed app can handle this intent.
                Toast.makeText(context, "This device does not has any application to support this action", Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
                BugReport.report(exception);
            }
        }
    }

    /**
     * Resumes the action tied to the request code once the user answers the permission prompt.
     * When every checked grant is PERMISSION_GRANTED, the matching media action or picker starts;
     * otherwise a dialog linking to the app settings may appear. Codes 2455 and 2456 come from the
     * two menu clicks, and the checked indices follow the order in which the permissions were
     * requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2453: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    // Three grants are checked by index, and all must be granted before video
                    // capture starts with code 2453.
                    startMediaAction(MediaStore.ACTION_VIDEO_CAPTURE, 2453);
                } else {
                    for (int i = 0, len = permissions.length; i < len; i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean showRationale0 = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                            boolean showRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            boolean showRationale1 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                            // shouldShowRequestPermissionRationale returns false when the user
                            // chose not to be asked again or the permission was never requested. A
                            // false for any of the three leads to the dialog whose button opens
                            // the app's settings screen.
                            if (!showRationale0 || !showRationale2 || !showRationale1) {
                                GlobalDialogs.getInstance().showCameraPermissionDialog(context,
                                        "We recommend enabling Camera and Storage Permissions so you can post photos on Bramble",
                                        new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                Utilities.openAppSettings(context);
                                            }
                                        }
                                );
                            }
                        }
                    }
                }
                return;
            }

            case 2454:{
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Two grants, both for storage, gate the sound recorder with code 2454.
                    startMediaAction(MediaStore.Audio.Media.RECORD_SOUND_ACTION, 2454);
                } else {
                    for (int i = 0, len = permissions.length; i < len; i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean showRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            boolean showRationale1 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                            // When the rationale is suppressed for either storage permission, the
                            // storage dialog is shown, and its button sends the user to the app
                            // settings.
                            if (!showRationale2 || !showRationale1) {
                                GlobalDialogs.getInstance().showStoragePermissionDialog(context,
                                        "We recommend enabling Camera and Storage Permissions so you can post photos on Bramble",
                                        new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                Utilities.openAppSettings(context);
                                            }
                                        }
                                );
                            }
                        }
                    }
                }
                return;

            }case 2455:{
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    // Matches the capture click's request of camera, read storage and write
                    // storage, so indices 0 to 2 must all be granted before the camera launches.
                    startMediaAction(MediaStore.ACTION_IMAGE_CAPTURE, 2455);
                } else {
                    for (int i = 0, len = permissions.length; i < len; i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean showRationale0 = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                            boolean showRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            boolean showRationale1 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                            // A false rationale for any of the three leads to the camera
                            // permission dialog rather than another prompt.
                            if (!showRationale0 || !showRationale2 || !showRationale1) {
                                GlobalDialogs.getInstance().showCameraPermissionDialog(context,
                                        "We recommend enabling Camera and Storage Permissions so you can post photos on Bramble",
                                        new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                Utilities.openAppSettings(context);
                                            }
                                        }
                                );
                            }

                        }
                    }
                }
                return;

            }case 2456:{
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Matches the import click's two storage permissions; when both are granted,
                    // the image picker opens through the same slide-out path as a direct click.
                    startIntentAfterSlideOut(Utilities.createImagePickerIntent(), 2456);
                } else {
                    for (int i = 0, len = permissions.length; i < len; i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean showRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            boolean showRationale1 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                            // Same storage-rationale test as code 2454, offering the settings
                            // dialog.
                            if (!showRationale2 || !showRationale1) {
                                GlobalDialogs.getInstance().showStoragePermissionDialog(context,
                                        "We recommend enabling Camera and Storage Permissions so you can post photos on Bramble",
                                        new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                Utilities.openAppSettings(context);
                                            }
                                        }
                                );
                            }

                        }
                    }
                }
                return;

            }case 2457:{
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Two granted storage permissions open the system video picker over external
                    // media with code 2457.
                    startIntentAfterSlideOut(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 2457);
                } else {
                    for (int i = 0, len = permissions.length; i < len; i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            boolean showRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            boolean showRationale1 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                            // Same storage-rationale test again; the settings dialog is the only
                            // follow-up when the video picker is refused.
                            if (!showRationale2 || !showRationale1) {
                                GlobalDialogs.getInstance().showStoragePermissionDialog(context,
                                        "We recommend enabling Camera and Storage Permissions so you can post photos on Bramble",
                                        new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                Utilities.openAppSettings(context);
                                            }
                                        }
                                );
                            }

                        }
                    }
                }
                return;

            }
        }
    }


}
