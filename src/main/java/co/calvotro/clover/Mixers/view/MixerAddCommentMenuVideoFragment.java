/*
 * Shows a menu for adding a video comment to a mixer, sliding the panel up and fading the
 * background in, with two choices: record a new video or import an existing one. Each choice
 * disables both options and triggers the host activity's back handling. It then either asks
 * MixerDetailActivity for the missing runtime permissions or starts the capture or import on it.
 * Tapping the surrounding container only backs out. The host must be an AppCompatActivity, and
 * permission, capture and import steps run only when it is a MixerDetailActivity.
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

public class MixerAddCommentMenuVideoFragment extends Fragment {

    /**
     * Host set in onAttach and refreshed from getContext() in onActivityCreated; every click
     * handler casts it to AppCompatActivity, so any other host fails on the first tap.
     */
    Context context;
    String mixerId;

    View rootView;
    RelativeLayout menuBackgroundLayout;
    RelativeLayout slidePanelLayout;
    RelativeLayout takeVideoLayout;
    RelativeLayout importVideoLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mixer_add_comment_video_menu, container, false);

        menuBackgroundLayout = rootView.findViewById(R.id.menu_background);
        slidePanelLayout     = rootView.findViewById(R.id.slide_panel);
        takeVideoLayout      = rootView.findViewById(R.id.take_video);
        importVideoLayout    = rootView.findViewById(R.id.import_video);

        Animation inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_slide_up);
        slidePanelLayout.startAnimation(inAnim);

        inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_fade_in);
        menuBackgroundLayout.startAnimation(inAnim);

        takeVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both options are disabled before the back press so a repeated tap on this menu
                // cannot start a second capture or permission request.
                takeVideoLayout.setEnabled(false);
                importVideoLayout.setEnabled(false);
                ((AppCompatActivity) context).onBackPressed();

                // Runtime permissions exist only from API 23 (M); below that the capture starts
                // directly. Camera and write storage must both be granted, and if either is
                // missing both are requested together.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {

                    // The permission result is delivered to the activity's
                    // onRequestPermissionsResult under code 1114; nothing in this fragment retries
                    // the capture afterwards.
                    if (context instanceof MixerDetailActivity) {
                        ((MixerDetailActivity) context).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1114);
                    }

                } else {
                    if (context instanceof MixerDetailActivity) {
                        ((MixerDetailActivity) context).captureVideo();
                    }
                }
            }
        });

        importVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeVideoLayout.setEnabled(false);
                importVideoLayout.setEnabled(false);
                ((AppCompatActivity) context).onBackPressed();

                // Import checks read and write storage instead of the camera; if either is missing
                // both are requested under code 1115.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {

                    if (context instanceof MixerDetailActivity) {
                        ((MixerDetailActivity) context)
                                .requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1115);
                    }

                } else {
                    // The import screen is started through the activity, so its result goes to
                    // MixerDetailActivity under code 2001 rather than to this fragment; mixerId
                    // travels as the mixer_id extra.
                    Intent videoIntent = new Intent(context, MixerCommentCatchVideoActivity.class);
                    videoIntent.putExtra("mixer_id", mixerId);
                    if (context instanceof MixerDetailActivity) {
                        ((MixerDetailActivity) context).startActivityForResult(videoIntent,
                                2001);
                    }
                }
            }
        });

        // Tapping outside the options closes the menu without choosing, disabling both options the
        // same way the choices do.
        final RelativeLayout menuContainer = rootView.findViewById(R.id.menu_container);
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeVideoLayout.setEnabled(false);
                importVideoLayout.setEnabled(false);
                ((AppCompatActivity) context).onBackPressed();
            }
        });

        return rootView;
    }
}
