package co.calvotro.clover.Discover.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.AppLocation;
import co.calvotro.clover.customviews.GlobalDialogs;

import org.json.JSONObject;

class FiltersLocationMapActivity$11$1 implements ApiResponseCallback<JSONObject> {
    final FiltersLocationMapActivity$11 outer;

    FiltersLocationMapActivity$11$1(FiltersLocationMapActivity$11 parent) {
        outer = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {
        FiltersLocationMapActivity activity = outer.activity;
        // The server names the place; the coordinates stay those of the map's centre.
        AppLocation location = new AppLocation(response);
        // Only the place text comes from the server. The centre's coordinates are copied over
        // whatever the answer held.
        location.setLatitude(activity.appLocation.getLatitude());
        location.setLongitude(activity.appLocation.getLongitude());
        activity.appLocation = location;
        // This lets saveLocation return the place.
        activity.locationResolved = true;
        FiltersLocationMapActivity.getTitleView(activity).setText(location.getAddressResolved());
        // The resolved colour marks a place that matches the current centre.
        FiltersLocationMapActivity.getTitleView(activity).setTextColor(activity.resolvedTextColor);
        FiltersLocationMapActivity.getTitleView(activity).setVisibility(View.VISIBLE);
        FiltersLocationMapActivity.getSubtitleView(activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(JSONObject response, int code, String message) {
        // After an error, locationResolved stays false, so Save keeps doing nothing.
        GlobalDialogs.getInstance().showDialog(FiltersLocationMapActivity.getContext(outer.activity), code, message, true);
    }
}
