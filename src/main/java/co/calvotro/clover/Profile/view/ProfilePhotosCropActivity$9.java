/*
 * Takes the raw API reply string for the crop activity, switches off its loading state and hands
 * the string to ApiResponse.parse with a ProfilePhotosCropActivity$9$1 callback that acts on the
 * parsed result.
 */
package co.calvotro.clover.Profile.view;

import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class ProfilePhotosCropActivity$9 implements ApiCallback {
	final ProfilePhotosCropActivity activity;

	ProfilePhotosCropActivity$9(final ProfilePhotosCropActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final String s) {
		try {
			ProfilePhotosCropActivity.setLoading(this.activity, false);
			ApiResponse.parse(s, new ProfilePhotosCropActivity$9$1(this));
		}
		catch (Exception e) {
			e.printStackTrace();
			BugReport.report(e);
		}
	}
}
