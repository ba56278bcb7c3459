/*
 * Map fragment whose view is wrapped in a TouchableWrapper so touches on the map can be observed;
 * MapStateListener reads the package-private wrapper field to attach its touch listener.
 */
package co.calvotro.clover.CustomViews.CustomMapFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

public class TouchableMapFragment extends SupportMapFragment {

    private View mapView;
    private Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The context is kept from whichever onAttach runs, so onCreateView can build the wrapper.
        this.context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            context = getActivity();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mapView = super.onCreateView(inflater, container, savedInstanceState);
        wrapper = new TouchableWrapper(context);
        wrapper.addView(mapView);

        // The wrapper, not the map view, becomes the fragment's root, so it sees each touch first.
        return wrapper;
    }

    @Override
    public View getView() {
        // Returns the inner map view rather than the wrapper that onCreateView returned.
        return mapView;
    }

    /**
     * Null until onCreateView runs.
     */
    TouchableWrapper wrapper;
}
