/*
 * Click handler that asks the given menu fragment to refetch its user through fetchData, then
 * dismisses whatever dialog GlobalDialogs is showing.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import android.view.View;

import co.calvotro.clover.customviews.GlobalDialogs;

class StreamPhotoLikeMenuFragmentClickListener implements View.OnClickListener {
    final StreamPhotoLikeMenuFragment fragment;

    StreamPhotoLikeMenuFragmentClickListener(StreamPhotoLikeMenuFragment fragment)  {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.fetchData();
        GlobalDialogs.getInstance().dismiss();
    }
}
