/*
 * Shows a banner that asks the user to confirm a location derived from their IP address. Building
 * the view shows a spinner and requests that location. A usable answer is copied into the session
 * user's set_* location fields and shown as a formatted name ending in a question mark; a missing
 * location or an error dismisses the banner. Yes sends the stored set_* values to the server with
 * auto-update turned off, saves location preferences and animates the banner away. No opens a map
 * screen with request code 20, and an OK result from it saves preferences and removes the
 * fragment.
 */
package co.calvotro.clover.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.LocationConfirmPromptMapActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.Utilities.Preference.PreferenceConstant;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;
import co.calvotro.clover.Utilities.Utilities;

import java.util.AbstractMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationConfirmPromptFragment extends BasicFragment {

    private View rootView;
    private RelativeLayout menuContainer, dialogContainer, textContainer;
    private ProgressBar progressBar;
    TextView locationText;
    private Button yesButton, noButton;
    /**
     * Each flag is set on its button's first tap so later taps do nothing. dismissPrompt sets
     * both, while refreshPrompt, a non-OK map result and a failed exit animation clear both.
     */
    private boolean yesClicked = false, noClicked = false;

    public LocationConfirmPromptFragment() {

    }

    // IP Address Location
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_location_prompt_banner, container, false);
        menuContainer = (RelativeLayout) rootView.findViewById(R.id.menu_container);
        dialogContainer = (RelativeLayout) rootView.findViewById(R.id.dialog_container);
        textContainer = (RelativeLayout) rootView.findViewById(R.id.text_container);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        locationText = (TextView) rootView.findViewById(R.id.location_text);
        yesButton = (Button) rootView.findViewById(R.id.yes_button);
        noButton = (Button) rootView.findViewById(R.id.no_button);

        // The text stays hidden until a successful response. The error path dismisses the banner
        // without ending the loading state.
        setLoading(true);

        // Fetch IP Location.
        final CloverAPI api = new CloverAPI(context);
        api.get_ip_location(1, new ApiAskCallback() {
            @Override
            public void onResponse(String res) {

                // The reply can arrive after the fragment was removed; skipping it then avoids
                // touching a detached fragment's context and views.
                if (isAdded()) {
                    ApiResponse.handleContextJsonResponse(context, res, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            JSONObject json = (JSONObject) object;

                            // Get Location
                            JSONObject locObject = json.optJSONObject("location");

                            // Without a location object the banner is dismissed, yet
                            // setLoading(false) below still runs.
                            if (locObject != null) {

                                // Set Location
                                // Lat/Lng
                                double lat = locObject.optDouble("lat");
                                double lng = locObject.optDouble("lng");

                                // Location
                                String city = locObject.optString("city", "");
                                String state = locObject.optString("state", "");
                                String stateCode = locObject.optString("state_code", "");
                                String country = locObject.optString("country", "");

                                // Save.
                                SessionHelper.getUser().setSet_lat(lat);
                                SessionHelper.getUser().setSet_lng(lng);
                                SessionHelper.getUser().setSet_location_city(city);
                                SessionHelper.getUser().setSet_location_state(state);
                                SessionHelper.getUser().setSet_location_state_code(stateCode);
                                SessionHelper.getUser().setSet_location_country(country);

                                // Format Location.
                                String locationJson = locObject.toString();
                                String display = "";
                                if (locationJson != null && !locationJson.trim().isEmpty()) {
                                    try {
                                        json = new JSONObject(locationJson);
                                        // isNull is true for a missing key as well as for JSON
                                        // null. For example, a response with city and country but
                                        // no state_code uses the response values with an empty
                                        // state code. A response without country falls back to the
                                        // user's location_* fields, not the set_* ones just saved.
                                        if (!json.isNull("city") && !json.isNull("country"))
                                            display = formatLocation(json.optString("city"), json.optString("state_code"), json.optString("country"));
                                        else
                                            display = formatLocation(SessionHelper.getUser().getLocation_city(), SessionHelper.getUser().getLocation_state_code(), SessionHelper.getUser().getLocation_country());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        display = formatLocation(SessionHelper.getUser().getLocation_city(), SessionHelper.getUser().getLocation_state_code(), SessionHelper.getUser().getLocation_country());
                                    }
                                } else {
                                    display = formatLocation(SessionHelper.getUser().getLocation_city(), SessionHelper.getUser().getLocation_state_code(), SessionHelper.getUser().getLocation_country());
                                }

                                // Display
                                locationText.setText(display);

                            } else {
                                dismissPrompt();
                            }

                            setLoading(false);
                        }
                        @Override
                        public void onError(Object object, int code, String str) {
                            // An error reply dismisses the banner the same way as a reply without
                            // a location.
                            dismissPrompt();
                        }
                    });
                }

            }
        });

        // Yes.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!yesClicked) {
                    yesClicked = true;

                    // Disable Location Auto Update.
                    AbstractMap<String, Object> params = new TreeMap<>();
                    params.put("location_auto_update", 0);
                    params.put("set_location_city", SessionHelper.getUser().getSet_location_city());
                    params.put("set_location_state", SessionHelper.getUser().getSet_location_state());
                    params.put("set_location_country", SessionHelper.getUser().getSet_location_country());
                    params.put("set_location_state_code", SessionHelper.getUser().getSet_location_state_code());
                    params.put("set_lat", SessionHelper.getUser().getSet_lat());
                    params.put("set_lng", SessionHelper.getUser().getSet_lng());
                    params.put("force_location_update", 1);
                    final CloverAPI api = new CloverAPI(context);
                    api.sendRequest("profile/update/a", "POST", "User", params, null);

                    // Save.
                    SessionHelper.getUser().setLocation_auto_update(0);
                    saveLocationPrefs();
                    dismissPrompt();
                }

            }
        });

        // No
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!noClicked) {
                    noClicked = true;

                    Intent locationConfirmPromptMapActivity = new Intent(context, LocationConfirmPromptMapActivity.class);
                    // Only noClicked is set, so Yes still responds while the map screen is open.
                    // Code 20 is the request code matched in onActivityResult.
                    locationConfirmPromptMapActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(locationConfirmPromptMapActivity, 20);

                }

            }
        });

        // Show Views.
        Animation animateDown = AnimationUtils.loadAnimation(context, R.anim.notification_top_down);
        Animation animateFadeIn = AnimationUtils.loadAnimation(context, R.anim.image_fade_in);
        dialogContainer.startAnimation(animateDown);
        menuContainer.startAnimation(animateFadeIn);

        return rootView;
    }

    // Loading
    final void setLoading(boolean isLoading) {

        // INVISIBLE rather than GONE keeps the hidden view's space, so the banner's layout does
        // not shift between states.
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            textContainer.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            textContainer.setVisibility(View.VISIBLE);
        }

    }

    // Dismiss Prompt
    public final void dismissPrompt() {

        // Both flags are set before the exit animation so neither button acts while the banner
        // leaves.
        yesClicked = true;
        noClicked = true;

        try {
            Animation animateUp = AnimationUtils.loadAnimation(context, R.anim.notification_down_top);
            Animation animateFadeOut = AnimationUtils.loadAnimation(context, R.anim.image_fade_out);
            animateUp.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation a) {}

                public void onAnimationRepeat(Animation a) {}

                // The fragment is removed only once the slide-up finishes, which keeps it on
                // screen for the whole animation.
                public void onAnimationEnd(Animation a) {
                    try {
                        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().remove(LocationConfirmPromptFragment.this).commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialogContainer.startAnimation(animateUp);
            menuContainer.setAnimation(animateFadeOut);
        } catch (Exception e) {
            // If the exit cannot start, the flags are cleared so the buttons work again on the
            // still-visible banner.
            e.printStackTrace();
            yesClicked = false;
            noClicked = false;
        }

    }

    // Refresh: shows the stored location again and lets the buttons answer once more.
    public final void refreshPrompt() {
        // locationText is null before the view is built, so a call that early does nothing.
        if (locationText == null) {
            return;
        }
        yesClicked = false;
        noClicked = false;
        // Reads the set_* fields, unlike the location_* fallback used in onCreateView.
        locationText.setText(formatLocation(SessionHelper.getUser().getSet_location_city(), SessionHelper.getUser().getSet_location_state_code(), SessionHelper.getUser().getSet_location_country()));
    }

    // Catch Map Result.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result saves preferences and removes the fragment at once, with no exit animation.
        // Any other result clears both flags so either button can be tapped again.
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {

                // Remove Prompt.
                saveLocationPrefs();
                try {
                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().remove(LocationConfirmPromptFragment.this).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                yesClicked = false;
                noClicked = false;
            }
        }
    }

    // Format
    static String formatLocation(String city, String state_code, String country) {
        // For example, a built name of "Springfield" becomes "Springfield?". A null or blank name
        // gives "", so no lone question mark is shown.
        String locationName = LocationHelper.buildLocationName(city, state_code, country);
        if (locationName == null || locationName.trim().isEmpty()) {
            locationName = "";
        } else {
            locationName = locationName + "?";
        }
        return locationName;
    }

    // Location Enabled.
    private boolean isLocationEnabled() {

        // Location counts as enabled when either the network or the GPS provider is on.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return network_enabled || gps_enabled;

    }

    // Location Save Preferences.
    private void saveLocationPrefs() {

        // All three values go through the same editor and are written together by the commit
        // below. locationFirstCheck is always set to false here.
        boolean locationPermissionEnabled = Utilities.hasLocationPermission(context, true);
        PreferenceManager manager = PreferenceManager.getInstance();
        manager.editor.putBoolean(PreferenceConstant.locationFirstCheck, false);
        manager.editor.putBoolean(PreferenceConstant.locationServiceEnabled, isLocationEnabled())
                .putBoolean(PreferenceConstant.locationPermissionEnabled, locationPermissionEnabled).commit();

    }

}
