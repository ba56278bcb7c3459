/*
 * Lets the user search for interests, pick several and save them to the profile, then closes with
 * RESULT_OK. Text typed in the search field is debounced by 350 ms through a shared Handler. The
 * search runnable then either filters a cached result list or asks the server, with at most one
 * request in flight at a time. The shared suggestions list is what the adapter renders, so every
 * path clears or refills it and then notifies the adapter. The flags isSearching, searchPending,
 * isSaving, isCheckingBoost and isLoadingSuggestions gate the overlapping async callbacks.
 * hideContent() is called before any one of the list, progress or retry panels is shown.
 */
package co.calvotro.clover.Mixers.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.Mixers.MixerInterestsAdapter;
import co.calvotro.clover.ModelClasses.BadgeProfileEnum;
import co.calvotro.clover.ModelClasses.FeatureBoostObject;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceManagerHelper;
import co.calvotro.clover.Utilities.UtilMethods;
import co.calvotro.clover.Utilities.Utilities;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixerInterestsAddActivity extends BaseSessionActivity {
    /**
     * Busy flags shared by the search runnable, the retry handler, the save flow and
     * onBackPressed. searchPending is set on every keystroke and cleared only after a search has
     * been issued or served from cache, so it tells a response callback whether newer typing has
     * made its result stale.
     */
    boolean isSearching, searchPending, isSaving, isCheckingBoost = false;
    EditText searchInput;
    ImageButton clearButton;
    TextView saveButton;
    RelativeLayout titleContainer, container, loadingContainer, loadingProgressContainer, loadingRetryContainer;
    private boolean isLoadingSuggestions;
    RecyclerView suggestionList;
    /**
     * The comma-joined form of selectedInterests sent in the save request.
     */
    String interestsString;
    /**
     * suggestions is the list the adapter renders and is mutated in place. selectedInterests holds
     * the picks made on this screen and is also shared with the adapter. savedInterests holds the
     * interests already on the profile, which are hidden from results and counted against the
     * maximum.
     */
    List<String>
            suggestions,
            selectedInterests,
            savedInterests;
    /**
     * Height of the title bar in pixels, subtracted from the visible frame height when sizing the
     * list.
     */
    int titleHeight;
    /**
     * Reused on every layout pass so that getWindowVisibleDisplayFrame does not allocate.
     */
    final Rect visibleFrame = new Rect();
    RelativeLayout.LayoutParams listLayoutParams;
    /**
     * Starts at -1 so that the first layout pass always differs and sizes the list.
     */
    int lastVisibleHeight = -1;
    MixerInterestsAdapter adapter;
    Handler handler;
    /**
     * Maps a query string exactly as typed to the result list returned for it, with the query at
     * the head. Entries are only written after network searches and are never evicted.
     */
    Map<String, List<String>> suggestionCache;
    /**
     * The latest text from afterTextChanged. The search runnable reads it when it fires, not when
     * it is posted.
     */
    String query;
    /**
     * The single debounced search task. It reposts itself while a request is in flight.
     */
    Runnable searchRunnable;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recoverAppNow() returns true, none of the views or listeners below are set up.
        if (!recoverAppNow()) {
            setContentView(R.layout.activity_mixer_interests_add);
            // Init variables
            isLoadingSuggestions = false;
            isSearching = false;
            searchPending = false;
            isSaving = false;
            // 56 dp converted to pixels; it must match the title bar height in the layout for the
            // list to fit below it.
            titleHeight = UtilMethods.dpToPx(56);
            container = findViewById(R.id.mixer_add_interests_container);
            titleContainer = findViewById(R.id.mixer_add_interests_title_container);
            searchInput = findViewById(R.id.et_mixer_add_interests);
            // Filters run in order: upper-casing, then a 25-character cap, then the character
            // check. Because of this, the pattern only ever sees upper-case input.
            searchInput.setFilters(new InputFilter[]{ new InputFilter.AllCaps(), new InputFilter.LengthFilter(
                    25), new InputFilter() { @Override public CharSequence filter(CharSequence source,
                                                                                  int start, int end, Spanned
                    dest, int dstart, int dend) {
                        // Rejects a whole inserted chunk if any character is not a letter, digit
                        // or space; for example, pasting "ART!" inserts nothing. Deletions have an
                        // empty source, and either branch returns empty, so they always go
                        // through.
                        return (!source.equals("") && (!source.toString().matches("[a-zA-Z 0-9]+"))) ? "" : source;
                    }} });
            // Returning false from onCreateActionMode stops the selection toolbar from appearing.
            // Together with setLongClickable(false), this blocks cut, copy and paste menus on the
            // field.
            searchInput.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }
            });
            searchInput.setLongClickable(false);
            clearButton = findViewById(R.id.ib_clear_search);
            // Hidden at start because the field is empty; afterTextChanged toggles it from then
            // on.
            clearButton.setVisibility(View.INVISIBLE);
            saveButton = findViewById(R.id.tv_save);
            suggestionList = findViewById(R.id.rv_mixer_add_interests);
            loadingContainer = findViewById(R.id.mixer_add_interests_loading_container);
            loadingProgressContainer = loadingContainer.findViewById(R.id.loading_progress_container);
            loadingRetryContainer = loadingContainer.findViewById(R.id.loading_retry_tap_container);
            // All three lists are created before the adapter, which is constructed with the same
            // suggestions and selectedInterests instances, so later clear/add calls are visible to
            // it.
            suggestionCache = new HashMap<>();
            suggestions = new ArrayList<>();
            selectedInterests = new ArrayList<>();

            // Set up adapter
            suggestionList.setLayoutManager(new LinearLayoutManager(this));
            suggestionList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            adapter = new MixerInterestsAdapter(this, suggestions, selectedInterests);
            suggestionList.setAdapter(adapter);

            // Load the interests already saved on the profile
            savedInterests = new ArrayList<>();
            // The profile stores interests as one comma-separated string. Blank pieces are
            // skipped, but the remaining pieces are kept untrimmed, so " ART" and "ART" would not
            // match each other.
            String comma_separated_interests = SessionHelper.getUser().getInterests();
            if (comma_separated_interests != null && !comma_separated_interests.isEmpty()) {
                for (String interest: comma_separated_interests.split(",")){
                    if (interest != null && !interest.trim().isEmpty()){
                        savedInterests.add(interest);
                    }
                }
            }

            // Set up search input field handling
            handler = new Handler();
            searchRunnable = new Runnable() {
                @Override
                public void run() {
                    // Copies the field once so the cache lookup and the request use the same query
                    // even if typing continues while the runnable runs.
                    String query_string = query;
                    String final_string = null;
                    boolean cached_result = true;

                    // Look for a cached result, growing the prefix one character at a time
                    int i = 1;
                    // Walks prefixes of length 1, 2, … of the query and stops at the first cached
                    // list of at most 999 entries. For example, for "ART" with "A" cached at 1200
                    // entries and "AR" at 40, "AR" is chosen. If "A" is absent, or every prefix
                    // list is too large, the lookup falls through to the network. The loop ends
                    // because i grows until it exceeds the query length.
                    while (true) {
                        // Get current length
                        int current_length = query_string.length();

                        // Break if the cache is empty, query is empty, or the query is shorter than the prefix
                        if (suggestionCache.isEmpty() || query_string.trim().isEmpty() || current_length < i) {
                            cached_result = false;
                            break;
                        }

                        // Get substring with current length
                        String substring = query_string.substring(0, i);

                        // Check suggestion cache for this prefix
                        List<String> substring_results = suggestionCache.get(substring);
                        // Keys are whole earlier queries, so a prefix hits only if that exact text
                        // was searched before. Network-filled entries always hold at least the
                        // query itself, so an empty list here is unexpected.
                        if (substring_results == null || substring_results.isEmpty()) {
                            // Nothing cached for this prefix
                            cached_result = false;
                            break;
                        }

                        // Use this prefix if its cached list was not cut off at the maximum
                        if (substring_results.size() <= 999) {
                            final_string = substring;
                            break;
                        }

                        // Otherwise increase the substring length by 1 and try again
                        i++;
                    }
                    // Cache hit: the list is rebuilt locally with no request and no loading panel.
                    if (cached_result) {
                        hideContent();
                        suggestionList.setVisibility(View.VISIBLE);
                        suggestions.clear();
                        List<String> suggestions_from_cache = suggestionCache.get(final_string);

                        // Keeps cached entries that contain the query anywhere, not only at the
                        // start, and drops interests already saved. For example, query "ART" keeps
                        // "ART" and "PARTY".
                        List<String> suggestion_local_matches = new LinkedList<>();
                        int cached_suggestions_size = suggestions_from_cache.size();
                        for (int j = 0; j < cached_suggestions_size; j++) {
                            String suggestion = suggestions_from_cache.get(j);
                            if (suggestion.contains(query_string) && !savedInterests.contains(suggestion)) {
                                suggestion_local_matches.add(suggestion);
                            }
                        }

                        // Drop the query if present so it is not listed twice
                        if (suggestion_local_matches.contains(query_string)){
                            suggestion_local_matches.remove(query_string);
                        }

                        // Add the query to the suggestions list head
                        suggestion_local_matches.add(0, query_string);

                        suggestions.addAll(suggestion_local_matches);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Only one network search runs at a time. A run that arrives while one is
                        // in flight is queued again and leaves searchPending set.
                        if (!isSearching) {
                            isSearching = true;
                            hideContent();
                            loadingContainer.setVisibility(View.VISIBLE);
                            loadingProgressContainer.setVisibility(View.VISIBLE);
                            CloverAPI api = new CloverAPI(MixerInterestsAddActivity.this);
                            api.searchInterests(query_string, new ApiAskCallback() {
                                @Override
                                public void onResponse(String response) {
                                    // Cleared before parsing so that a reposted runnable can start
                                    // the next search even if parsing fails.
                                    isSearching = false;
                                    ApiResponse.handleContextJsonResponse(MixerInterestsAddActivity.this, response, new ApiResponseCallback() {
                                        @Override
                                        public void onError(Object data, int errorCode, String errorMessage) {
                                            // If the user typed after this request was issued, the
                                            // error is ignored because a newer search is queued.
                                            if (!searchPending) {
                                                hideContent();
                                                loadingContainer.setVisibility(View.VISIBLE);
                                                loadingRetryContainer.setVisibility(View.VISIBLE);
                                                if (!isFinishing()) {
                                                    GlobalDialogs.getInstance().showErrorCodeMessage(MixerInterestsAddActivity.this, errorCode, errorMessage, true);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Object o) {
                                            JSONObject data = (JSONObject) o;
                                            // Stale responses are dropped for the same reason; the
                                            // list and cache are left unchanged.
                                            if (!searchPending) {
                                                List<String> results = new ArrayList<>();

                                                // Build array of mixers from results
                                                JSONArray results_array = data.optJSONArray("results");
                                                if (results_array != null) {
                                                    int results_array_length = results_array.length();
                                                    for (int i = 0; i < results_array_length; i++) {
                                                        String interest = results_array.optString(i);
                                                        // Blank result strings are skipped; optString yields
                                                        // an empty string for missing entries, so those are
                                                        // dropped too.
                                                        if (interest != null && !interest.trim().isEmpty()){
                                                            results.add(interest);
                                                        }
                                                    }
                                                }

                                                // Move the exact query to the head of the results
                                                if (results.contains(query_string)) {
                                                    results.remove(query_string);
                                                }
                                                results.add(0, query_string);

                                                // Prepare the suggestions for the suggestion adapter
                                                suggestions.clear();
                                                suggestions.addAll(results);

                                                // Remove interests already saved on the profile
                                                for (int i=0; i<savedInterests.size(); i++){
                                                    String interest = savedInterests.get(i);
                                                    // The query itself is exempt, so a typed interest
                                                    // that is already saved still shows at the top.
                                                    if (interest != null && !interest.equals(query_string) && suggestions.contains(interest)){
                                                        suggestions.remove(interest);
                                                    }
                                                }

                                                // Store the results for the final query in the cache
                                                suggestionCache.put(query_string, results);

                                                hideContent();
                                                suggestionList.setVisibility(View.VISIBLE);

                                                // Show results
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            // A search is already in flight: this runnable is retried after 350 ms
                            // and returns early, leaving searchPending set so the in-flight
                            // response is discarded.
                            handler.postDelayed(this, 350);
                            return;
                        }
                    }

                    // Reached only after results were shown from cache or a request was issued. A
                    // response that arrives with this still false is treated as current.
                    searchPending = false;
                }
            };

            // selectedInterests was just created, so this always takes the disabled branch on
            // creation; the same three-way toggle is repeated after selections and failed saves.
            if (selectedInterests.isEmpty()) {
                saveButton.setEnabled(false);
                saveButton.setClickable(false);
                saveButton.setAlpha(0.3f);
            } else{
                saveButton.setEnabled(true);
                saveButton.setClickable(true);
                saveButton.setAlpha(1.0f);
            }

            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Marks every keystroke so that an in-flight response knows its query is out
                    // of date.
                    searchPending = true;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    query = s.toString();
                    // Cancel all other pending search tasks
                    handler.removeCallbacksAndMessages(null);

                    // If the input query is blank, cancel and clear current timeout and repopulate the list
                    // Otherwise start the search
                    if (query.trim().isEmpty()) {
                        // Clearing the field reloads the default list instead of searching;
                        // loadSuggestions ignores the call if a load is already running.
                        loadSuggestions();
                    } else {
                        // Queue a new search
                        handler.postDelayed(searchRunnable, 350);
                    }

                    // Toggle the visibility of the "Clear" button if the input field is empty
                    clearButton.setVisibility(query.trim().isEmpty() ? View.INVISIBLE : View.VISIBLE);
                }
            });
            searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // DONE or Enter only closes the keyboard; returning false lets the field's
                    // default handling proceed.
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        // Close the keyboard
                        Utilities.hideKeyboard(MixerInterestsAddActivity.this, searchInput.getApplicationWindowToken());
                    }
                    return false;
                }
            });

            // Handle "Clear" button clicks
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting empty text fires the text watcher, which reloads the default
                    // suggestions.
                    searchInput.setText("");
                    clearButton.setVisibility(View.INVISIBLE);
                }
            });

            // Handle "Save" button clicks
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utilities.hideKeyboard(MixerInterestsAddActivity.this, searchInput.getApplicationWindowToken());
                    // isSaving blocks double taps, back presses and edits until the request
                    // finishes.
                    if (!isSaving) {
                        isSaving = true;
                        searchInput.setEnabled(false);
                        saveButton.setEnabled(false);
                        saveButton.setClickable(false);
                        saveButton.setAlpha(0.3f);
                        hideContent();
                        loadingContainer.setVisibility(View.VISIBLE);
                        loadingProgressContainer.setVisibility(View.VISIBLE);

                        // Only the picks from this screen are sent, joined with commas; for
                        // example ["ART", "MUSIC"] becomes "ART,MUSIC".
                        interestsString = TextUtils.join(",", selectedInterests);
                        AbstractMap<String, Object> params = new TreeMap<>();
                        params.put("interests", interestsString);

                        new CloverAPI(MixerInterestsAddActivity.this).sendRequest("profile/set_interests", "POST", "User", params, new ApiAskCallback() {
                            @Override
                            public void onResponse(String response) {
                                // A response that arrives after the activity is finishing is
                                // ignored, so no UI is touched.
                                if (!isFinishing()) {
                                    ApiResponse.handleVoidResponse(MixerInterestsAddActivity.this, response, new ApiResponseCallback() {
                                        @Override
                                        public void onError(Object o, int errorCode, String errorMessage) {
                                            // Restores the field and recomputes the Save state
                                            // from the current selection so the user can try
                                            // again.
                                            isSaving = false;
                                            searchInput.setEnabled(true);
                                            if (selectedInterests.isEmpty()) {
                                                saveButton.setEnabled(false);
                                                saveButton.setClickable(false);
                                                saveButton.setAlpha(0.3f);
                                            } else {
                                                saveButton.setEnabled(true);
                                                saveButton.setClickable(true);
                                                saveButton.setAlpha(1.0f);
                                            }
                                            switch (errorCode){
                                                // This error code only clears the panels and shows
                                                // the message, with no retry panel; every other code
                                                // shows the retry panel as well.
                                                case 4070:
                                                    hideContent();
                                                    if (!isFinishing()) {
                                                        GlobalDialogs.getInstance().showErrorCodeMessage(MixerInterestsAddActivity.this, errorCode, errorMessage, true);
                                                    }
                                                    break;
                                                default:
                                                    hideContent();
                                                    loadingContainer.setVisibility(View.VISIBLE);
                                                    loadingRetryContainer.setVisibility(View.VISIBLE);
                                                    if (!isFinishing()) {
                                                        GlobalDialogs.getInstance().showErrorCodeMessage(MixerInterestsAddActivity.this, errorCode, errorMessage, true);
                                                    }
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Object o) {
                                            // Appends the newly saved picks to the local list and
                                            // writes the whole list back to the session user as
                                            // one comma-joined string, so the profile string
                                            // includes both old and new interests.
                                            savedInterests.addAll(selectedInterests);
                                            SessionHelper.getUser().setInterests(TextUtils.join(",", savedInterests));
                                            if (EarnedBadgeManager.getInstance().checkPerfectionistBadge(MixerInterestsAddActivity.this)) {
                                                EarnedBadgeManager.getInstance().showBadgeActivity(MixerInterestsAddActivity.this, BadgeProfileEnum.PERFECTIONIST.NUM);
                                            }

                                            // Award free boosts or exit activity
                                            if (SessionHelper.isFirstSession() && !PreferenceManagerHelper.getInstance().isProfileCompleteAwarded()) {
                                                // isCheckingBoost guards against a second award
                                                // request.
                                                if (!isCheckingBoost){
                                                    isCheckingBoost = true;

                                                    CloverAPI api = new CloverAPI(MixerInterestsAddActivity.this);
                                                    api.awardBoosts(new ApiAskCallback() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            if (!isFinishing()){
                                                                // Both flags are reset only when the award response
                                                                // arrives while the activity is not finishing.
                                                                isSaving = false;
                                                                isCheckingBoost = false;
                                                                ApiResponse.handleContextJsonResponse(MixerInterestsAddActivity.this, response, new ApiResponseCallback() {
                                                                    @Override
                                                                    public void onError(Object data, int errorCode, String errorMessage) {
                                                                        // A failed award still counts as a successful save,
                                                                        // so the screen finishes with RESULT_OK.
                                                                        setResult(Activity.RESULT_OK, getIntent());
                                                                        finish();
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(Object o) {
                                                                        JSONObject data = (JSONObject) o;
                                                                        if (!data.isNull("boost_info")) {
                                                                            FeatureBoostObject featureBoostObject = new FeatureBoostObject(data.optJSONObject("boost_info"));
                                                                            // A positive boost balance shows the free-boost
                                                                            // dialog, and the screen finishes only when that
                                                                            // dialog is dismissed; a zero or missing balance
                                                                            // finishes right away.
                                                                            if (featureBoostObject.getBalance() > 0) {
                                                                                GlobalDialogs.getInstance().showFreeBoostDialog(MixerInterestsAddActivity.this, new DialogInterface.OnDismissListener() {
                                                                                    @Override
                                                                                    public void onDismiss(DialogInterface dialog) {
                                                                                        setResult(Activity.RESULT_OK, getIntent());
                                                                                        finish();
                                                                                    }
                                                                                });
                                                                            } else {
                                                                                setResult(Activity.RESULT_OK, getIntent());
                                                                                finish();
                                                                            }
                                                                        } else {
                                                                            setResult(Activity.RESULT_OK, getIntent());
                                                                            finish();
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    });
                                                }
                                            } else {
                                                // Restores the input and button state before
                                                // finishing with RESULT_OK.
                                                isSaving = false;
                                                searchInput.setEnabled(true);
                                                if (selectedInterests.isEmpty()) {
                                                    saveButton.setEnabled(false);
                                                    saveButton.setClickable(false);
                                                    saveButton.setAlpha(0.3f);
                                                } else {
                                                    saveButton.setEnabled(true);
                                                    saveButton.setClickable(true);
                                                    saveButton.setAlpha(1.0f);
                                                }
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });

            // Handle "Retry" button clicks
            loadingRetryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field directly rather than the query field, so the retry uses the
                    // text currently on screen.
                    String query = searchInput.getText().toString();
                    // A blank field retries the default load; otherwise a search is sent right
                    // away, with no cache lookup and no debounce.
                    if (query.trim().isEmpty()){
                        loadSuggestions();
                    } else {
                        // If a search is already in flight, the tap does nothing.
                        if (!isSearching) {
                            isSearching = true;
                            hideContent();
                            loadingContainer.setVisibility(View.VISIBLE);
                            loadingProgressContainer.setVisibility(View.VISIBLE);
                            CloverAPI api = new CloverAPI(MixerInterestsAddActivity.this);
                            api.searchInterests(query, new ApiAskCallback() {
                                @Override
                                public void onResponse(String response) {
                                    isSearching = false;
                                    ApiResponse.handleContextJsonResponse(MixerInterestsAddActivity.this, response, new ApiResponseCallback() {
                                        @Override
                                        public void onError(Object data, int errorCode, String errorMessage) {
                                            // Retry responses are also dropped when typing
                                            // happened after the last runnable run cleared
                                            // searchPending.
                                            if (!searchPending) {
                                                hideContent();
                                                loadingContainer.setVisibility(View.VISIBLE);
                                                loadingRetryContainer.setVisibility(View.VISIBLE);
                                                if (!isFinishing()) {
                                                    GlobalDialogs.getInstance().showErrorCodeMessage(MixerInterestsAddActivity.this, errorCode, errorMessage, true);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onSuccess(Object o) {
                                            JSONObject data = (JSONObject) o;
                                            if (!searchPending) {
                                                List<String> mixers = new ArrayList<>();

                                                // Build array of mixers from results
                                                JSONArray results_array = data.optJSONArray("results");
                                                if (results_array != null) {
                                                    int results_array_length = results_array.length();
                                                    for (int i = 0; i < results_array_length; i++) {
                                                        String mixerName = results_array.optString(i);
                                                        if (mixerName != null && !mixerName.trim().isEmpty()){
                                                            mixers.add(mixerName);
                                                        }
                                                    }
                                                }

                                                // Move the exact query to the head of the results
                                                if (mixers.contains(query)) {
                                                    mixers.remove(query);
                                                }
                                                mixers.add(0, query);

                                                // Prepare the suggestions for the suggestion adapter
                                                suggestions.clear();
                                                suggestions.addAll(mixers);

                                                // Remove interests already saved on the profile
                                                for (int i=0; i<savedInterests.size(); i++){
                                                    String interest = savedInterests.get(i);
                                                    // The query is exempt from the saved-interest filter
                                                    // here as well.
                                                    if (interest != null && !interest.equals(query) && suggestions.contains(interest)){
                                                        suggestions.remove(interest);
                                                    }
                                                }

                                                // Store the results for the final query in the cache
                                                suggestionCache.put(query, mixers);

                                                hideContent();
                                                suggestionList.setVisibility(View.VISIBLE);

                                                // Show results
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            });

            adapter.itemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object data) {
                    // Toggle the interest selection
                    CheckedTextView item = (CheckedTextView) view;
                    // Looks the interest up by position in the shared list, so the position must
                    // match what the adapter is currently showing.
                    String interest = suggestions.get(position);
                    boolean isSelected = selectedInterests.contains(interest);
                    if (isSelected)
                    {
                        // Remove the interest
                        selectedInterests.remove(interest);
                        adapter.notifyItemChanged(position);
                    } else {
                        // Add the interest
                        int max_interests = DeviceSettings.getInstance().maxInterests;
                        // The cap counts saved plus newly selected interests. For example, with a
                        // maximum of 10, 7 saved and 3 selected, 7 + 3 = 10 ≥ 10, so the pick is
                        // refused and the selection is left unchanged.
                        if (selectedInterests.size() + savedInterests.size() >= max_interests){
                            // Can't add anymore
                            if (!isFinishing()) {
                                GlobalDialogs.getInstance().showDialog(MixerInterestsAddActivity.this,
                                        null,
                                        "You have added the maximum number of interests",
                                        "OK",
                                        R.color.text_blue,
                                        null,
                                        null,
                                        0,
                                        null,
                                        null,
                                        true
                                );
                            }
                            return;
                        }
                        selectedInterests.add(interest);
                        adapter.notifyItemChanged(position);
                    }
                    // The tapped view is also updated directly, so the checkmark changes even
                    // before the adapter rebinds it.
                    item.setChecked(!isSelected);

                    // Enable "Save" if it is available
                    if (selectedInterests.isEmpty()) {
                        saveButton.setEnabled(false);
                        saveButton.setClickable(false);
                        saveButton.setAlpha(0.3f);
                    } else {
                        saveButton.setEnabled(true);
                        saveButton.setClickable(true);
                        saveButton.setAlpha(1.0f);
                    }
                }
            };

            // Detect changes in screen layout after keyboard opens/closes
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs on every layout pass; the visible frame shrinks when the soft keyboard
                    // opens.
                    container.getWindowVisibleDisplayFrame(visibleFrame);
                    int displayHeight = visibleFrame.height();

                    // The list is resized only when the visible height changes, which avoids a new
                    // layout request on every pass.
                    if (displayHeight != lastVisibleHeight) {
                        lastVisibleHeight = displayHeight;

                        // Fit the list to the visible height below the title bar
                        if (listLayoutParams == null) {
                            // The list height is the visible height minus the title bar; for
                            // example, an 1800-px frame with a 168-px title gives 1632 px. The
                            // params object is created once and then reused.
                            listLayoutParams = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    displayHeight - titleHeight
                            );
                        } else {
                            listLayoutParams.height = displayHeight - titleHeight;
                        }

                        // The BELOW rule is set again on each change because the params replace
                        // whatever the layout file gave the list.
                        listLayoutParams.addRule(RelativeLayout.BELOW, titleContainer.getId());
                        suggestionList.setLayoutParams(listLayoutParams);
                    }
                }
            });

            // Load first set of suggestions
            loadSuggestions();
            // Focuses the search field so typing can start at once.
            searchInput.requestFocus();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onBackPressed() {
        // If "Save" is working, don't respond
        if (isSaving) {
            return;
        }

        // Check if anything has been selected
        if (!selectedInterests.isEmpty()) {
            // Display discard dialog
            if (!isFinishing()) {
                GlobalDialogs.getInstance().showDiscardChangesDialog(this);
            }
        } else {
            // Exit
            super.onBackPressed();
        }
    }

    /**
     * Load the initial suggestion data from the server
     */
    final void loadSuggestions() {
        // Only one default load runs at a time; calls made while a load is running are dropped,
        // not queued.
        if (!isLoadingSuggestions) {
            isLoadingSuggestions = true;
            hideContent();
            loadingContainer.setVisibility(View.VISIBLE);
            loadingProgressContainer.setVisibility(View.VISIBLE);
            CloverAPI api = new CloverAPI(this);
            // An empty query asks the server for its default suggestions.
            api.searchInterests("", new ApiAskCallback() {
                @Override
                public void onResponse(String response) {
                    // Cleared before parsing so that a later clear or retry can load again.
                    isLoadingSuggestions = false;
                    ApiResponse.handleContextJsonResponse(MixerInterestsAddActivity.this, response, new ApiResponseCallback() {
                        @Override
                        public void onError(Object data, int errorCode, String errorMessage) {
                            hideContent();
                            loadingContainer.setVisibility(View.VISIBLE);
                            loadingRetryContainer.setVisibility(View.VISIBLE);
                            if (!isFinishing()) {
                                GlobalDialogs.getInstance().showErrorCodeMessage(MixerInterestsAddActivity.this, errorCode, errorMessage, true);
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {
                            JSONObject data = (JSONObject) o;
                            // Unlike searches, this result is not cached and is not checked
                            // against searchPending, and the query is not put at the head.
                            suggestions.clear();

                            // Build array of mixers from results
                            JSONArray results_array = data.optJSONArray("results");
                            if (results_array != null) {
                                int results_array_length = results_array.length();
                                for (int i = 0; i < results_array_length; i++) {
                                    String interest = results_array.optString(i);
                                    if (interest != null && !interest.trim().isEmpty()){
                                        suggestions.add(interest);
                                    }
                                }
                            }

                            // Remove interests already saved on the profile
                            for (int i=0; i<savedInterests.size(); i++){
                                String interest = savedInterests.get(i);
                                // Removes one copy of each saved interest from the list.
                                if (interest != null && suggestions.contains(interest)){
                                    suggestions.remove(interest);
                                }
                            }

                            hideContent();
                            suggestionList.setVisibility(View.VISIBLE);

                            // Show results
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }

    /**
     * Hide all content areas
     */
    final void hideContent() {
        // Hides the list and all three loading panels; each caller then makes exactly one of them
        // visible.
        suggestionList.setVisibility(View.INVISIBLE);
        loadingProgressContainer.setVisibility(View.INVISIBLE);
        loadingRetryContainer.setVisibility(View.INVISIBLE);
        loadingContainer.setVisibility(View.INVISIBLE);
    }
}
