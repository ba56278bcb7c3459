/*
 * Shows a second slide-up menu for photo comments with two choices: take a new photo or import
 * one. Each choice disables the buttons and closes the menu through the host's onBackPressed
 * before acting. On API 23 and later, each choice first checks the runtime permissions it needs.
 * If any is missing, it asks MixerDetailActivity for them with code 1111 or 1112 and returns
 * without acting. When the permissions are in place, taking a photo calls the host's captureImage,
 * and importing starts MixerCommentCatchPhotoActivity for a result with the mixer id. Both paths
 * act only when the host is a MixerDetailActivity; under any other host the buttons only close the
 * menu.
 */
package co.calvotro.clover.Mixers.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import co.calvotro.clover.R;

public class MixerAddCommentMenuPhotoFragment extends Fragment {
    RelativeLayout menuBackground;
    RelativeLayout slidePanel;
    RelativeLayout takePhotoButton;
    RelativeLayout importPhotoButton;
    /**
     * Assigned by MixerAddCommentMenuFragment before this fragment is added, and forwarded to the
     * import screen.
     */
    String mixerId;

    View rootView;

    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView runs before this callback, so the animations and click handlers built there
        // start out with the context stored in onAttach.
        this.context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mixer_add_comment_photo_menu, container, false);

        menuBackground = rootView.findViewById(R.id.menu_background);
        slidePanel = rootView.findViewById(R.id.slide_panel);
        takePhotoButton = rootView.findViewById(R.id.take_photo);
        importPhotoButton = rootView.findViewById(R.id.import_photo);

        // Loaded with the stored context rather than getActivity, so onAttach must already have
        // run when the view is created.
        Animation slideAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_slide_up);
        slidePanel.startAnimation(slideAnimation);

        Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_fade_in);
        menuBackground.startAnimation(fadeInAnimation);

        // Click on camera
        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable all buttons
                takePhotoButton.setEnabled(false);
                // The buttons are disabled and the menu is closed before the permission check, so
                // this menu is gone even when permissions still have to be requested.
                importPhotoButton.setEnabled(false);
                ((AppCompatActivity)context).onBackPressed();

                // If on Android Marshmallow or later
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    // If self permission denied or not yet granted
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Request self permission
                        if (context instanceof MixerDetailActivity) {
                            ((MixerDetailActivity)context).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
                        }
                        // Returns even when the host is not a MixerDetailActivity and nothing was
                        // requested, so no capture starts unless both camera and write permissions
                        // are granted.
                        return;
                    }
                }

                // Reached below API 23, where permissions are granted at install time, or when
                // both permissions are already granted.
                if (context instanceof MixerDetailActivity) {
                    ((MixerDetailActivity) context).captureImage();
                }
            }
        });

        // Click on import photo
        importPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable all buttons
                takePhotoButton.setEnabled(false);
                importPhotoButton.setEnabled(false);
                ((AppCompatActivity)context).onBackPressed();

                // If on Android Marshmallow or later
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    // If self permission denied or not yet granted
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Request self permission
                        if (context instanceof MixerDetailActivity) {
                            ((MixerDetailActivity)context).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1112);
                        }

                        // Stops after the request, so in that case this handler does not start the
                        // import screen itself.
                        return;
                    }
                }

                Intent intent = new Intent(context, MixerCommentCatchPhotoActivity.class);
                intent.putExtra("mixer_id", mixerId);
                // Tells MixerCommentCatchPhotoActivity which source the photo comes from; the
                // value is read by that activity.
                intent.putExtra("photo_from", 2);
                // Request code 2001 is the same code the text comment option uses, so the host
                // receives both results under one code.
                if (context instanceof MixerDetailActivity) {
                    ((AppCompatActivity)context).startActivityForResult(intent, 2001);
                }
            }
        });


        // Click on menu area
        RelativeLayout menuContainer = rootView.findViewById(R.id.menu_container);
        // A tap in the container that neither button consumes closes this menu without starting
        // anything.
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable all buttons
                takePhotoButton.setEnabled(false);
                importPhotoButton.setEnabled(false);
                ((AppCompatActivity)context).onBackPressed();
            }
        });
        return rootView;
    }
}
