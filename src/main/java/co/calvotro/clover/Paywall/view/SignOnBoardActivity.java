/*
 * Shows the sign-up onboarding questionnaire as a horizontal RecyclerView that snaps one page at a
 * time. Before that, it hands off to the paywall when the session requires it or has no usable
 * token, and then the views are never set up. A progress view's width is kept as a fraction of a
 * completion bar's width: half after first layout, then animated through animateProgress. Each
 * post-resume that is not a paywall redirect tracks an analytics event and fetches device
 * settings. That request is guarded by requestPending and retried with growing delays through
 * retryCount.
 */
package co.calvotro.clover.Paywall.view;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import co.calvotro.clover.Activity.PaywallActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Paywall.OnBoardAdapter;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.DeviceSettings;

import org.json.JSONObject;

import java.util.TreeMap;

public class SignOnBoardActivity extends AppCompatActivity {

    /**
     * Stays null when onCreate hands off to the paywall, which is why preloadImages checks it
     * before use.
     */
    OnBoardAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;

    /**
     * completionBar gives the full width, and progressBar's width is set to a fraction of it.
     */
    private View completionBar;
    private View progressBar;
    private ValueAnimator animator;

    /**
     * True while a device-settings request or its scheduled retry is outstanding, so
     * fetchDeviceSettings will not start a second one in parallel.
     */
    boolean requestPending = false;

    /**
     * Failed attempts so far; the next retry waits 100 ms times this count.
     */
    int retryCount = 0;

    /**
     * When true, the next onPostResume clears it and skips the settings fetch.
     */
    private boolean skipNextResume = false;

    /**
     * Set only in the branch where the paywall is required; onPostResume then skips tracking and
     * fetching.
     */
    private boolean redirectedToPaywall = false;

    // Path and answers of the questionnaire that are not sent yet; OnBoardAdapter clears them once an answer is sent.
    public String searchKeys = "";
    public String answerValues = "";
    public final Handler imageHandler = new Handler();
    // Redraws the questionnaire so the images of the next question are loaded.
    public final Runnable preloadImages = new Runnable() {
        @Override
        public void run() {
            // A delayed post can run after the activity finishes, and the adapter is null if
            // onCreate redirected.
            if (!isFinishing() && adapter != null) {
                adapter.notifyItemChanged(0);
            }
        }
    };


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (SessionHelper.isPaywallRequired()) {
            redirectedToPaywall = true;

            Intent intent = new Intent(this, PaywallActivity.class);
            // CLEAR_TASK with NEW_TASK empties the task, removing this activity too; the zero
            // transition hides the switch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            this.overridePendingTransition(0, 0);
        } else {
            String sessionToken = SessionHelper.getSessionToken();
            // Null, empty or whitespace-only tokens open the paywall without a layout, leaving
            // animator null so animateProgress does nothing.
            if (sessionToken == null || sessionToken.trim().isEmpty()) {
                PaywallHelper.openPaywall(this);
            } else {
                this.setContentView(R.layout.activity_sign_on_board);

                // The listener reads progressBar and completionBar only when an update fires, so
                // assigning them after this point works. For example, a value of 0.75 with a 400
                // px completion bar gives 300 px.
                animator = ValueAnimator.ofFloat(0.5f, 1.0f);
                animator.setDuration(200);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float step = (float) valueAnimator.getAnimatedValue();

                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) progressBar.getLayoutParams();
                        params.width = (int) (step * completionBar.getWidth());
                        progressBar.setLayoutParams(params);
                    }
                });

                completionBar = findViewById(R.id.view_completion_bar);
                progressBar = findViewById(R.id.view_progress_bar);

                recyclerView = findViewById(R.id.recycler_view);
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);

                // Attach the adapter to the recyclerview to populate items
                adapter = new OnBoardAdapter(this, SessionHelper.getSessionToken());
                recyclerView.setAdapter(adapter);

                snapHelper = new PagerSnapHelper();

                snapHelper.attachToRecyclerView(recyclerView);

                // Posting waits for layout, since getWidth() is zero before then. A 400 px bar
                // yields 200 px, matching the animator's initial 0.5 start.
                progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) progressBar.getLayoutParams();
                        params.width = completionBar.getWidth() / 2;
                        progressBar.setLayoutParams(params);
                    }
                });
            }
        }

    }

    /**
     * Calls made while an animation is running are dropped, not queued. For example, (0.5f, 0.75f)
     * grows the bar from half to three quarters over 200 ms.
     */
    public final void animateProgress(float from, float to) {
        if (animator != null && !animator.isStarted() && !animator.isRunning()) {
            animator.setFloatValues(from, to);
            animator.start();
        }
    }

    final void fetchDeviceSettings() {
        if (!requestPending) {
            requestPending = true;
            CloverApiBaseClient api = new CloverAPI(this);
            api.sendRequest("device/settings", "GET", "Device", new TreeMap<String, Object>(), new ApiAskCallback() {
                @Override
                public void onResponse(String responseJson) {
                    // Don't continue if this activity is already finished
                    if (isFinishing()) return;

                    ApiResponse.handleContextJsonResponse(SignOnBoardActivity.this, responseJson, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object responseJsonObj) {
                            // The cast assumes the success callback hands over a JSONObject.
                            JSONObject responseJson = (JSONObject) responseJsonObj;
                            requestPending = false;
                            retryCount = 0;

                            // Captured before update() so a change of displayMode to or from 1 can
                            // be detected afterwards.
                            boolean reverseLayout = DeviceSettings.getInstance().displayMode == 1;
                            DeviceSettings.getInstance().update(responseJson);

                            // Refresh the first onboard item when the display mode changed and the adapter step is 0
                            if (reverseLayout != (DeviceSettings.getInstance().displayMode == 1) && adapter.step == 0.0f) {
                                adapter.notifyItemChanged(0);
                            }
                        }

                        @Override
                        public void onError(Object responseObject, int statusCode, String responseText) {
                            // The first five failures retry after 100, 200, 300, 400 and 500 ms,
                            // so up to six requests are made in total before giving up.
                            if (retryCount < 5) {
                                retryCount++;
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // requestPending stays true during the delay so a resume
                                        // cannot start a parallel request; it is cleared just
                                        // before the call so the guard lets the retry through.
                                        requestPending = false;
                                        fetchDeviceSettings();
                                    }
                                }, 100L * retryCount);
                            } else {
                                // Resetting both values lets a later resume start over with a 100
                                // ms first retry.
                                requestPending = false;
                                retryCount = 0;
                                // only update if reverse layout has changed (both values are read the same way, so this is never the case)
                                boolean reverseLayout = DeviceSettings.getInstance().displayMode == 1;
                                boolean newReverseLayout = DeviceSettings.getInstance().displayMode == 1;
                                if (reverseLayout != newReverseLayout && adapter.step == 0) {
                                    adapter.notifyItemChanged(0);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    // disable back button
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Skip tracking and loading when redirected to the paywall
        if (!redirectedToPaywall) {
            // Tracked on every post-resume, not just the first.
            AnalyticTracker.trackEvent("signUp/onboard");

            if (skipNextResume) {
                skipNextResume = false;
            } else {
                // Load the device settings
                fetchDeviceSettings();
            }
        }
    }
}
