package co.calvotro.clover.Discover.view;

import android.content.Intent;
import android.view.View;

import co.calvotro.clover.Activity.WebViewActivity;
import co.calvotro.clover.ModelClasses.ProfileUser;

/**
 * Opens the Instagram page of the profile shown on the Discover card in the in-app web view.
 */
class InstagramClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    InstagramClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfileUser user = fragment.getFirstProfile();
        // The card may hold no profile, or the fragment may be detached.
        if (user == null || fragment.getActivity() == null) {
            return;
        }
        String instagram = user.getInstagram();
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        // The profile's handle is appended to the address as stored. The title shows it with a
        // leading @.
        intent.putExtra("webview", "https://www.instagram.com/" + instagram);
        intent.putExtra("webview title", "@" + instagram);
        fragment.startActivity(intent);
    }
}
