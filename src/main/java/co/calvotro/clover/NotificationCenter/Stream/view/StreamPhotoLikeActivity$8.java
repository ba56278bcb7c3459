/*
 * Network callback that, unless the activity is finishing, clears its loading and paging flags,
 * hides the paging progress view and hands the raw response to ApiResponse.parse with
 * StreamPhotoLikeActivity$8$1 as the handler.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import android.view.View;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class StreamPhotoLikeActivity$8 implements ApiCallback {
    final /* synthetic */ StreamPhotoLikeActivity activity;

    StreamPhotoLikeActivity$8(StreamPhotoLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String query) {
        if (!this.activity.isFinishing()) {
            StreamPhotoLikeActivity.setLoading(this.activity, false);
            StreamPhotoLikeActivity.setPageLoading(this.activity, false);
            StreamPhotoLikeActivity.getPagingProgress(this.activity).setVisibility(View.GONE);
            ApiResponse.parse(this.activity, query, new StreamPhotoLikeActivity$8$1(this));
        }
    }
}
