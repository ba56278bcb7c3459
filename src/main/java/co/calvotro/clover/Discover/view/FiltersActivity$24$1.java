/*
 * Receives the parsed response. On success it either hands off to the activity's finishAfterSave,
 * when a next step exists and the filter type is set, or returns RESULT_OK and closes. On failure
 * it clears loading and shows the error code and message.
 */
package co.calvotro.clover.Discover.view;

import android.app.Activity;

import co.calvotro.clover.Interfaces.ApiResponseCallback;

import org.json.JSONObject;

class FiltersActivity$24$1 implements ApiResponseCallback<JSONObject> {
	final FiltersActivity$24 outer;
	FiltersActivity$24$1(FiltersActivity$24 parent) {
		super();
		outer = parent;
	}
	@Override
	public void onSuccess(JSONObject response) {
		if (FiltersActivity.hasNextStep(outer.activity) && FiltersActivity.filtersOf(outer.activity).isTypeSet())
			FiltersActivity.finishAfterSave(outer.activity);
		 else {
		 	outer.activity.setResult(Activity.RESULT_OK);
			outer.activity.finish();
		 }
	}
	@Override
	public void onFailure(JSONObject jsonObject, int i, String s) {
		FiltersActivity.callSetLoading(outer.activity, false);
		FiltersActivity.callShowError(outer.activity, i, s);
	}
}
