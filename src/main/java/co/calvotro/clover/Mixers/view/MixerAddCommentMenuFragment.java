/*
 * Shows a bottom menu that slides up over a fading background and offers three ways to comment on
 * a mixer: text, photo and a picker. Each choice closes the menu by calling the host's
 * onBackPressed and then hands off. Text opens MixerTextCommentActivity for a result. Photo adds
 * MixerAddCommentMenuPhotoFragment to the host's container. The picker is started for a result on
 * the host. The host context comes from onAttach and is cast to AppCompatActivity on every tap, so
 * the fragment has to be attached to one. mixerId is set by the code that creates the fragment and
 * is passed on to the next screen.
 */
package co.calvotro.clover.Mixers.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import co.calvotro.clover.NotificationCenter.Messages.view.GiphyPickerActivity;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.UtilMethods;

public class MixerAddCommentMenuFragment extends Fragment {
    RelativeLayout menuBackground;
    RelativeLayout slidePanel;
    RelativeLayout textCommentButton;
    RelativeLayout photoCommentButton;
    RelativeLayout giphyCommentButton;
    /**
     * Package-private and assigned by the code that creates this fragment. It is read only when a
     * button is tapped, not while the view is being built.
     */
    String mixerId;

    View rootView;

    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mixer_add_comment_menu, container, false);

        menuBackground = rootView.findViewById(R.id.menu_background);
        slidePanel = rootView.findViewById(R.id.slide_panel);
        textCommentButton = rootView.findViewById(R.id.text_comment);
        photoCommentButton = rootView.findViewById(R.id.photo_comment);
        giphyCommentButton = rootView.findViewById(R.id.giphy_comment);

        // Both animations start as soon as the view is built, so the panel slides up while the
        // background fades in.
        Animation slideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_slide_up);
        slidePanel.startAnimation(slideAnimation);

        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_fade_in);
        menuBackground.startAnimation(fadeInAnimation);

        // Click on menu area
        RelativeLayout menuContainer = rootView.findViewById(R.id.menu_container);
        // A tap in the container that no button consumes closes the menu without choosing
        // anything.
        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the text and photo buttons
                textCommentButton.setEnabled(false);
                // Disabling the buttons first stops a second quick tap from starting another
                // action while the menu is closing.
                photoCommentButton.setEnabled(false);
                ((AppCompatActivity)context).onBackPressed();
            }
        });

        // Click on publish text
        textCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the text and photo buttons
                textCommentButton.setEnabled(false);
                photoCommentButton.setEnabled(false);
                ((AppCompatActivity)context).onBackPressed();
                // The text screen opens only when the host is MixerDetailActivity. Under any other
                // host, this button just closes the menu.
                if (context instanceof MixerDetailActivity) {
                    Intent intent = new Intent(context, MixerTextCommentActivity.class);
                    // SINGLE_TOP reuses an instance already at the top of the task instead of
                    // stacking a second one. The result returns to the host with request code
                    // 2001.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("mixer_id", mixerId);
                    ((MixerDetailActivity) context).startActivityForResult(intent, 2001);
                }
            }
        });

        // Click on publish photo
        photoCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disable the text and photo buttons
                textCommentButton.setEnabled(false);
                photoCommentButton.setEnabled(false);
                ((AppCompatActivity)context).onBackPressed();

                MixerAddCommentMenuPhotoFragment addCommentMenuPhotoFragment = new MixerAddCommentMenuPhotoFragment();
                // The photo menu gets the same mixer id through its package-private field, since
                // it is not given arguments.
                addCommentMenuPhotoFragment.mixerId = mixerId;

                FragmentTransaction fragmentTransaction = ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction();
                // The container depends on the host: home_container under HomeActivity and
                // root_container under MixerDetailActivity. Under any other host the transaction
                // is begun but nothing is added or committed.
                if (context instanceof HomeActivity) {
                    // The photo menu gets its own back stack entry, so its own onBackPressed call
                    // removes only that fragment.
                    fragmentTransaction.add(R.id.home_container, addCommentMenuPhotoFragment, "Mixers/Details/PostPhoto").addToBackStack("Mixers/Details/PostPhoto").commit();
                } else if (context instanceof MixerDetailActivity) {
                    fragmentTransaction.add(R.id.root_container, addCommentMenuPhotoFragment, "Mixers/Details/PostPhoto").addToBackStack("Mixers/Details/PostPhoto").commit();
                }
            }
        });

        // Click on publish giphy
        giphyCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, the menu stays open and only a dialog with an OK button is
                // shown. The text and photo buttons stay enabled in that case.
                if (!UtilMethods.isNetworkConnected()) {
                    GlobalDialogs dialogs = GlobalDialogs.getInstance();
                    getResources();
                    dialogs.showDialog(context, null, "Please check your connection and try again", "OK", R.color.text_blue, null, null, 0, null, null, false);
                } else {
                    // Unlike the text option, this starts on any AppCompatActivity host, with
                    // request code 803, before the menu closes.
                    Intent intent = new Intent(context, GiphyPickerActivity.class);
                    ((AppCompatActivity)context).startActivityForResult(intent, 803);
                    // Disable the text and photo buttons
                    textCommentButton.setEnabled(false);
                    photoCommentButton.setEnabled(false);
                    ((AppCompatActivity)context).onBackPressed();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * This overload also stores the host, so context is set whichever of the two onAttach methods
     * the framework calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }
}
