package co.calvotro.clover.Discover.view;

import android.content.Context;
import android.view.View;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Likes the profile shown on the Discover card (a match request) and moves on to the next one.
 */
class LikeButtonClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    LikeButtonClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfileUser user = fragment.getFirstProfile();
        final Context context = fragment.getActivity();
        if (user == null || context == null || !Utilities.isOnline()) {
            return;
        }
        new CloverAPI(context).requestMatch(user.getSenderId(), user.getUserId(), new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                if (!fragment.isAdded()) {
                    return;
                }
                ApiResponse.handleVoidResponse(context, response, new ApiResponseCallback<Void>() {
                    @Override
                    public void onError(Void data, int errorCode, String errorMessage) {
                        GlobalDialogs.getInstance().showErrorCodeMessage(context, errorCode, errorMessage, true);
                    }
                });
            }
        });
        fragment.processUserQueue();
    }
}
