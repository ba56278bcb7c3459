/*
 * Opens FavoritesActivity when the view is clicked. The Intent uses the fragment's activity field
 * as context and is started through the fragment.
 */
package co.calvotro.clover.NotificationCenter;

import android.content.Intent;
import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.More.view.FavoritesActivity;

class FavoritesClickListener extends ClickListener {
    final NotificationCenterFragment fragment;

    FavoritesClickListener(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelayClick(View view) {
        fragment.startActivity(new Intent(fragment.activity, FavoritesActivity.class));
    }
}
