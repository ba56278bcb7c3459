/*
 * Base for slide-up menus shown over a dim view. animateMenuIn plays the slide-up and fade-in.
 * animateMenuOut turns off the menu's rows, plays the reverse animations and takes the fragment
 * off screen when the slide-down ends. The inherited context supplies both the animation resources
 * and the FragmentManager, so it must be an AppCompatActivity for the exit to work.
 */
package co.calvotro.clover.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.R;

public class BasicMenuFragment extends BasicFragment {
    // The host activity, for the menus that start screens or ask permissions through it.
    protected Activity activity;
    // The name the menu is known by in analytics.
    protected String screenName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In onCreate the fragment is already attached, so getActivity returns the host here.
        activity = getActivity();
    }

    public void setMenuName(String name) {
        screenName = name;
    }

    protected void animateMenuIn(View menu, View dim) {
        menu.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_slide_up));
        dim.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_fade_in));
    }

    protected void animateMenuOut(LinearLayout menuContent, View dim) {
        // Only direct children of menuContent are made unclickable and disabled, so taps on them
        // during the exit animation are ignored; views nested deeper keep their own state.
        for (int i = 0; i < menuContent.getChildCount(); i++) {
            View child = menuContent.getChildAt(i);
            if (child != null) {
                child.setClickable(false);
                child.setEnabled(false);
            }
        }

        Animation slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_slide_down);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    FragmentManager fragmentManagers = ((AppCompatActivity) context).getSupportFragmentManager();
                    // popBackStack reverses whatever transaction is on top of the stack; this
                    // fragment is removed directly only when the stack is empty.
                    if (fragmentManagers.getBackStackEntryCount() > 0) {
                        fragmentManagers.popBackStack();
                    } else {
                        fragmentManagers.beginTransaction().remove(BasicMenuFragment.this).commit();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BugReport.report(e);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        menuContent.startAnimation(slideDownAnimation);
        // The dim fades at the same time as the slide, but only the slide-down's end triggers the
        // removal.
        dim.startAnimation(AnimationUtils.loadAnimation(context, R.anim.menu_fade_out));
    }

    // hideMenu and animateOut are the names the menus call animateMenuOut by.
    public void hideMenu(LinearLayout menuContent, View dim) {
        animateMenuOut(menuContent, dim);
    }

    protected void animateOut(LinearLayout menuContent, View dim) {
        animateMenuOut(menuContent, dim);
    }
}
