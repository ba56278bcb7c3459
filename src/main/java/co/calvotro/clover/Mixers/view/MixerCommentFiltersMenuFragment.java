/*
 * Shows a small overlay menu of comment filters for a mixer, with slide-up and fade-in animations,
 * and turns each tap into an action on the host activity. Every tap first pops the menu with a
 * back press. It then either asks the user to log in or applies the chosen filter. The username
 * option opens a further fragment inside the host's container and hands it this menu's mixerId.
 * The other three options call setFilter on MixerDetailActivity with a fixed code per option, and
 * do nothing more under any other host.
 */
package co.calvotro.clover.Mixers.view;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

public class MixerCommentFiltersMenuFragment extends BasicMenuFragment
{
    private View rootView;
    private RelativeLayout menuContainer;
    private LinearLayout itemContainer;
    private TextView filterName, photoVideoFilter, menFilter, womenFilter;
    /**
     * Not assigned anywhere in this class; its value is only passed on to the username filter
     * fragment.
     */
    String mixerId;


    public MixerCommentFiltersMenuFragment()
    {
        
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view to its container itself.
        rootView = inflater.inflate(R.layout.fragment_mixer_comment_filters_menu, container, false);

        menuContainer      = rootView.findViewById(R.id.menu_container);
        itemContainer      = rootView.findViewById(R.id.item_container);
        filterName         = rootView.findViewById(R.id.tv_menu_filter_name);
        menFilter          = rootView.findViewById(R.id.tv_menu_filter_men);
        womenFilter        = rootView.findViewById(R.id.tv_menu_filter_women);
        photoVideoFilter   = rootView.findViewById(R.id.tv_menu_filter_photo_video);

        // A tap on the outer container closes the menu through the activity's normal back
        // handling, with no filter chosen.
        menuContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
               ((AppCompatActivity)activity).onBackPressed();
            }
        });

       // The back press comes before the login check, so the menu is gone both when the login
       // prompt appears and when the next fragment is added.
       filterName.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View v)
           {
               ((AppCompatActivity)activity).onBackPressed();

               //User not logged in. Alert him that the action requires to be user logged in
               if (!SessionHelper.isLoggedIn())
               {
                   // The second argument is a string label for the place that asked for login;
                   // each option passes its own label.
                   Utilities.showLoginRequired(activity, "MixerComment/Filter/Username");
               }
               else
               {
                   // The new fragment gets the same mixerId this menu was given, so it works on
                   // the same mixer.
                   MixerCommentFilterUsernameFragment fragment = new MixerCommentFilterUsernameFragment();
                   fragment.mixerId = mixerId;

                   // The target container id depends on the host type: home_container under
                   // HomeActivity, root_container under MixerDetailActivity. Under any other host
                   // no fragment is added.
                   if (activity instanceof HomeActivity)
                   {
                       FragmentTransaction fragmentTransaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
                       // add is used rather than replace, so whatever is already in the container
                       // stays underneath the new fragment.
                       fragmentTransaction.add(R.id.home_container, fragment, "Mixers/Details/Filter/Menu");
                       fragmentTransaction.commit();
                   }
                   else if (activity instanceof MixerDetailActivity)
                   {
                       FragmentTransaction fragmentTransaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
                       fragmentTransaction.add(R.id.root_container, fragment, "Mixers/Details/Filter/Menu");
                       fragmentTransaction.commit();
                   }
               }
           }
       });

       menFilter.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View v)
           {
               ((AppCompatActivity)activity).onBackPressed();

               //User not logged in. Alert him that the action requires to be user logged in
               if (!SessionHelper.isLoggedIn())
               {
                   Utilities.showLoginRequired(activity, "MixerComment/Filter/Men");
               }
               else
               {
                   // Only MixerDetailActivity gets the filter code, 2 for this option. Under other
                   // hosts the tap only closes the menu, or shows the login prompt.
                   if (activity instanceof MixerDetailActivity)
                   {
                       ((MixerDetailActivity)activity).setFilter(2);
                   }
               }
           }
       });

       womenFilter.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View v)
           {
               ((AppCompatActivity)activity).onBackPressed();

               //User not logged in. Alert him that the action requires to be user logged in
               if (!SessionHelper.isLoggedIn())
               {
                   Utilities.showLoginRequired(activity, "MixerComment/Filter/Women");
               }
               else
               {
                   // Same pattern as the men option, with code 3.
                   if (activity instanceof MixerDetailActivity)
                   {
                       ((MixerDetailActivity)activity).setFilter(3);
                   }
               }
           }
       });

       photoVideoFilter.setOnClickListener(new View.OnClickListener()
       {
           @Override
           public void onClick(View v)
           {
               ((AppCompatActivity)activity).onBackPressed();

               //User not logged in. Alert him that the action requires to be user logged in
               if (!SessionHelper.isLoggedIn())
               {
                   Utilities.showLoginRequired(activity, "MixerComment/Filter/Photos&Videos");
               }
               else
               {
                   // Same pattern again, with code 4 for photos and videos.
                   if (activity instanceof MixerDetailActivity)
                   {
                       ((MixerDetailActivity)activity).setFilter(4);
                   }
               }
           }
       });

        //Start up the animations
        itemContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_slide_up));
        // Both animations start as soon as the view is built: the items slide up while the whole
        // menu fades in.
        menuContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.menu_fade_in));

        return rootView;
    }
}
