/*
 * Keeps the discover feed state in one shared instance. load asks CloverAPI.fetchDiscover for the
 * current page at the current location, and the callback stores the raw JSON, the last error code
 * and the fetch time. Callers read these through getResponse, isLoading and isStale. Error 2102
 * does not end the load: it moves to the next page and schedules another load after a delay that
 * grows with the page number. The remaining fields are plain values that callers set and read.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;

import org.json.JSONObject;

public class DiscoverHelper {
    /**
     * Created lazily on the first getInstance call; reset drops it so that the next call builds a
     * fresh helper.
     */
    private static DiscoverHelper ourInstance = null;
    public static DiscoverHelper getInstance() {
        if (ourInstance == null)
            ourInstance = new DiscoverHelper();

        return ourInstance;
    }

    private long lastFetchTime;
    private int lastError = 0;
    private String response = "";
    private boolean loading = false;
    private boolean retryScheduled = false;
    private boolean stopped = false;

    private ApiCallback apiCallback = null;
    private int page = 0;
    private boolean hasMore = false;
    private int errorCode = 0;
    private int swipeCount = 0;
    private boolean limitEnabled = true;
    private int remaining = 0;

    private DiscoverHelper() {
    }

    public static void reset() {
        ourInstance = null;
    }

    public void load(final Context context) {


        // A call made while a request is in flight is ignored, unless it comes from the scheduled
        // retry, which sets retryScheduled before calling load.
        if (loading && !retryScheduled)
            return;

        loading = true;

        CloverAPI API = new CloverAPI(context);

        API.fetchDiscover("", LocationHelper.getLocation(), page, new ApiCallback() {
            @Override
            public void onResponse(final String json) {
                // The time is recorded before the stopped check, so isStale counts responses that
                // are then ignored.
                lastFetchTime = System.currentTimeMillis();

                if (stopped)
                    return;

                ApiResponse.fetchJson(json, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        loading = false;
                        retryScheduled = false;
                        // A success stores 2000 as lastError.
                        lastError = 2000;
                        response = json;

                        // A null or blank body is stored as "", so getResponse never returns null.
                        if (response == null || response.trim().isEmpty()) {
                            response = "";
                        }
                    }

                    @Override
                    public void onError(JSONObject data, int errorCode, String message) {

                        if (errorCode == 2102) {
                            // The retry waits 500 ms times page: 500 ms for page 1 and 1000 ms for
                            // page 2. loading stays true throughout, and new Handler() needs a
                            // Looper on the callback's thread.
                            page++;

                            (new Handler()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    retryScheduled = true;
                                    load(context);
                                }
                                }, (1000L / 2 * page));

                            return;
                        }

                        // Any other error ends the load and sets page back to 0, so the next load
                        // starts from the first page.
                        loading = false;
                        retryScheduled = false;
                        page = 0;

                        lastError = errorCode;
                        response = json;

                        if (response == null || response.trim().isEmpty()) {
                            response = "";
                        }
                    }
                });
            }
        });
    }

    public boolean isLoading() {
        // Reports busy while a request or a scheduled retry is pending.
        return loading || retryScheduled;
    }

    public void clearResponse() {
        response = "";
    }

    public String getResponse() {
        return response;
    }

    public boolean isStale() {
        // The data counts as fresh only when it was fetched between 0 and 10 minutes (600000 ms)
        // ago; a fetch 4 minutes ago gives 240000 and returns false. A stale result zeroes
        // lastFetchTime, so the data stays stale until the next response.
        long delta = System.currentTimeMillis() - lastFetchTime;

        if (delta > 0 && delta < 1000 * 60 * 10)
            return false;

        lastFetchTime = 0;
        return true;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setErrorCode(int ec) {
        errorCode = ec;
    }

    public int getSwipeCount() {
        return swipeCount;
    }

    public void setSwipeCount(int count) {
        swipeCount = count;
    }

    public boolean isLimitEnabled() {
        return limitEnabled;
    }

    public void setLimitEnabled(boolean enabled) {
        limitEnabled = enabled;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }
}
