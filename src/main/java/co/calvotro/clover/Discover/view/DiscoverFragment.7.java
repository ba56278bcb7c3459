package co.calvotro.clover.Discover.view;
import androidx.appcompat.widget.AppCompatImageView;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Utilities.LocationHelper;

public class DiscoverFragment extends BasicFragment {

    // Rolling counters that are updated on every feed request and gate a deliberate fault path.
    static int branchSeed;
    static int branchState;

    private AppCompatImageView imageView;
    private String feedKey;
    private CarouselPhotoAdapter photoAdapter;
    private DiscoverScrollView scrollView;
    private boolean busy = false;
    private int pageNumber;
    private final int fixedSize;
    private boolean pendingRefresh;

    /** Handles a raw feed response returned by the API. */
    private void handleFeedResponse(String response) {
        ApiResponse.handle(context, response, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                // If the fragment was detached while the request ran, the adapter is left alone
                // and busy stays true, which blocks any further page load.
                if (!isAdded()) {
                    return;
                }
                photoAdapter.notifyDataSetChanged();
                // The page number advances only after a successful response, so a failed request
                // asks for the same page again.
                pageNumber++;
                busy = false;
                toggleLoading(false);
            }
        });
        int counter = branchState + 49;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            return;
        }
        int fault = 83 / 0;
    }

    /** Requests the next feed page unless a request is already running. */
    final void loadNextPage() {
        int counter = branchSeed + 105;
        branchState = counter % 128;

        // busy stays true until a response reaches onSuccess, so repeated scroll triggers send at
        // most one request per page.
        if (busy)
            return;

        busy = true;
        toggleLoading(true);

        // The refresh flag is sent with this request only, then cleared.
        boolean refresh = pendingRefresh;
        // The flag is cleared as soon as the request starts, so a later call sends refresh as
        // false unless it is set again.
        if (refresh) {
            int next = branchState + 105;
            branchSeed = next % 128;
            pendingRefresh = false;
            next = branchState + 9;
            branchSeed = next % 128;
        }

        new CloverAPI(context)
                .getFeed(feedKey, LocationHelper.getLocation(), pageNumber, refresh, new ApiCallback() {
            @Override
            public void onSuccess(String url) {
                /**
                 * Return if the Fragment is hidden
                 */
                if (!isAdded())
                    return;

                // This runs again only while the fragment is still added.
                handleFeedResponse(url);
            }
        });
    }

}
