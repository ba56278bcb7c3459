/*
 * Shows a menu that slides up over a fading background and offers three photo sources for a mixer:
 * the camera, an import, and a Facebook album screen. Each choice first closes the menu. It then
 * either asks the host activity for runtime permissions or starts a screen for result with request
 * code 1990. Because these calls go through the host activity, the permission answers and the
 * picked photo are delivered to the host and not to this fragment. The context saved in onAttach
 * is cast to AppCompatActivity throughout, so the host must be an AppCompatActivity.
 */
package co.calvotro.clover.Mixers.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import co.calvotro.clover.Activity.MoreProfileEditActivities.MoreProfileEditFacebookAlbumActivity;
import co.calvotro.clover.R;

public class MixerCreateMenuFragment extends Fragment{
    /**
     * Set in onAttach, and used by every click handler both as the Intent context and as the
     * activity that launches screens.
     */
    Context context;
    View rootView;
    RelativeLayout menuBackground;
    RelativeLayout slidePanel;
    RelativeLayout takePhoto;
    RelativeLayout importPhoto;
    RelativeLayout facebook;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing attachToRoot as false leaves attaching the view to the fragment framework.
        rootView = inflater.inflate(R.layout.fragment_mixer_create_menu, container, false);
        menuBackground = rootView.findViewById(R.id.menu_background);
        slidePanel = rootView.findViewById(R.id.slide_panel);
        takePhoto = rootView.findViewById(R.id.take_photo);
        importPhoto = rootView.findViewById(R.id.import_photo);
        facebook = rootView.findViewById(R.id.facebook);

        // Both animations start as soon as the view is created, so the panel slides in while the
        // background fades in.
        Animation slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_slide_up);
        slidePanel.startAnimation(slideAnimation);

        Animation fadeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_fade_in);
        menuBackground.startAnimation(fadeAnimation);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                // Runtime permission checks only apply from API 23. On older devices the
                // permissions are granted at install, so the camera screen is launched directly.
                if(Build.VERSION.SDK_INT >= 23) {
                    // Both permissions are needed. If either one is missing, both are requested
                    // under code 1234 and nothing is launched on this tap; the answer arrives at
                    // the host activity.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        ((AppCompatActivity)context).requestPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1234);

                    } else {
                        Intent catchPhotoIntent = new Intent(context, MixerCreateCatchPhotoActivity.class);
                        // The value 1 marks the take-photo option and 2 marks the import option;
                        // both open the same capture screen.
                        catchPhotoIntent.putExtra("photo_from", 1);
                        ((AppCompatActivity)context).startActivityForResult(catchPhotoIntent, 1990);
                    }
                } else {
                    Intent catchPhotoIntent = new Intent(context, MixerCreateCatchPhotoActivity.class);
                    catchPhotoIntent.putExtra("photo_from", 1);
                    ((AppCompatActivity)context).startActivityForResult(catchPhotoIntent, 1990);
                }
            }
        });

        importPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                if(Build.VERSION.SDK_INT >= 23) {
                    // Works like the camera check but with read and write storage, under request
                    // code 4321.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        ((AppCompatActivity)context).requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4321);

                    } else {
                        // The import only launches when the host is MixerCreateActivity or
                        // MixerEditActivity. With any other host, this tap just closes the menu.
                        if (context instanceof MixerCreateActivity) {
                            Intent catchPhotoIntent = new Intent(context, MixerCreateCatchPhotoActivity.class);
                            catchPhotoIntent.putExtra("photo_from", 2);
                            ((MixerCreateActivity)context).startActivityForResult(catchPhotoIntent, 1990);
                        } else if (context instanceof MixerEditActivity) {
                            Intent catchPhotoIntent = new Intent(context, MixerCreateCatchPhotoActivity.class);
                            catchPhotoIntent.putExtra("photo_from", 2);
                            ((MixerEditActivity)context).startActivityForResult(catchPhotoIntent, 1990);
                        }
                    }
                } else {
                    if (context instanceof MixerCreateActivity) {
                        Intent catchPhotoIntent = new Intent(context, MixerCreateCatchPhotoActivity.class);
                        catchPhotoIntent.putExtra("photo_from", 2);
                        ((MixerCreateActivity)context).startActivityForResult(catchPhotoIntent, 1990);
                    } else if (context instanceof MixerEditActivity) {
                        Intent catchPhotoIntent = new Intent(context, MixerCreateCatchPhotoActivity.class);
                        catchPhotoIntent.putExtra("photo_from", 2);
                        ((MixerEditActivity)context).startActivityForResult(catchPhotoIntent, 1990);
                    }
                }
            }
        });
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                // This option has no permission check. The is_from_mixer flag is sent to the album
                // screen, and the result comes back to the host under the shared code 1990.
                Intent intent = new Intent(context, MoreProfileEditFacebookAlbumActivity.class);
                intent.putExtra("is_from_mixer", true);
                ((AppCompatActivity)context).startActivityForResult(intent, 1990);
            }
        });
        // A tap on the container outside the options dismisses the menu without choosing anything.
        RelativeLayout menuContainer = rootView.findViewById(R.id.menu_container);
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        return rootView;
    }
    /**
     * Disables all three options so that a second tap during dismissal cannot launch a second
     * screen. It then leaves dismissal to the host's back handling. Every option calls this before
     * it launches, so launches happen while the menu is closing.
     */
    public final void closeMenu() {
        takePhoto.setEnabled(false);
        importPhoto.setEnabled(false);
        facebook.setEnabled(false);
        ((AppCompatActivity)context).onBackPressed();
    }
}
