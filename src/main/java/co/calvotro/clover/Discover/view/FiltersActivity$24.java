/*
 * Receives the raw response text and, unless the activity is already finishing, passes it with a
 * FiltersActivity$24$1 callback to ApiResponse.handle.
 */
package co.calvotro.clover.Discover.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class FiltersActivity$24 implements ApiCallback {
	final FiltersActivity activity;
	FiltersActivity$24(FiltersActivity activity) {
		this.activity = activity;
	}
	@Override public void onResponse(String str) {
		if(activity.isFinishing()) return;
		ApiResponse.handle(activity,str,new FiltersActivity$24$1(this));
	}
}
