/*
 * Handles the reply to a join request for the shown mixer. While the fragment is added, it hides
 * the button spinner and lets ApiResponse.handleResponse pick success or error. Success marks the
 * mixer as attending, redraws this screen and pushes the mixer to the list fragment tagged Mixers.
 * Error resets the button label and shows the message.
 */
package co.calvotro.clover.Mixers.view;

import androidx.appcompat.app.AppCompatActivity;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class MixerDetailFragment$25 implements ApiAskCallback {
    final MixerDetailFragment fragment;

    MixerDetailFragment$25(MixerDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String response) {
        if (this.fragment.isAdded()) {
            MixerDetailFragment.access$12400(this.fragment);
            this.fragment.buttonProgress.setVisibility(8);
            ApiResponse.handleResponse(this.fragment.activity, response, new ApiResponseCallback() {
                public void onSuccess(Object response) {
                    // Attending is set to 1 locally only after the server reports success.
                    MixerDetailFragment$25.this.fragment.mixer.setAttending(1);
                    MixerDetailFragment$25.this.fragment.updateMixerViews();
                    MixerFragment mixerFragment = (MixerFragment) ((AppCompatActivity) MixerDetailFragment$25.this.fragment.activity).getSupportFragmentManager().findFragmentByTag("Mixers");
                    // The list fragment is updated only when it is found and still attached, so
                    // both screens show the same state.
                    if (mixerFragment != null && mixerFragment.isAdded()) {
                        mixerFragment.updateMixer(MixerDetailFragment$25.this.fragment.mixer);
                    }
                }

                public void onError(Object response, int errorCode, String errorMessage) {
                    // The label goes back to JOIN on every error, before any message is shown.
                    MixerDetailFragment$25.this.fragment.buttonText.setText("JOIN");
                    // Code 4025 takes its own path with the message alone; every other code goes
                    // to access$9300 with both code and message.
                    if (errorCode == 4025) {
                        MixerDetailFragment.access$8800(MixerDetailFragment$25.this.fragment, errorMessage);
                    } else {
                        MixerDetailFragment.access$9300(MixerDetailFragment$25.this.fragment, errorCode, errorMessage);
                    }
                }
            });
        }
    }
}
