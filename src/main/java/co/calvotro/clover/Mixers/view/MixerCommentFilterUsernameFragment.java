/*
 * Shows a search screen where the user types part of a username, lists matching attendees of a
 * mixer, and applies a tapped attendee as the posted-by filter on the hosting MixerDetailActivity
 * before the fragment removes itself. Each text change schedules a check 200 ms later on the main
 * thread. If the field still holds that keyword, results come either from a cache of earlier
 * server responses or from a "mixer/attendees_search" request. The text watcher and the request
 * callbacks share searchAttendees, resultCache, hasMoreResults and the progress bar's tag, and
 * that tag marks which request is current. Every exit path (back key, back button, Enter/Done, a
 * touch on empty list space, or picking a result) toggles the soft keyboard, sets
 * keyboardDismissed and calls dismissSearch. A global-layout listener keeps the list's height
 * equal to the window's visible display frame.
 */
package co.calvotro.clover.Mixers.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.CustomViews.CustomBackButtonEditText;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.Mixers.MixerAttendeeSearchAdapter;
import co.calvotro.clover.ModelClasses.MixerSearchAttendee;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixerCommentFilterUsernameFragment extends BasicFragment {

    // Views
    View rootView;
    RecyclerView searchRecyclerView;
    MixerAttendeeSearchAdapter searchAdapter;
    CustomBackButtonEditText searchText;
    ImageButton searchCancelButton;
    ImageButton backButton;
    View searchProgressBar;

    // Adapter
    ArrayList<MixerSearchAttendee> searchAttendees;
    /**
     * Set from the last accepted response (true when its total is 1000 or more); while true, a
     * request is sent even when the cache already produced matches.
     */
    boolean hasMoreResults = false;

    // Handler
    Handler handler;
    /**
     * Captured in onCreateView and used as the Context for API requests, response handling and
     * error dialogs inside the callbacks.
     */
    Context activity;
    /**
     * Read each time a request is built and sent as its mixer_id parameter.
     */
    String mixerId;

    // Keyboard Stuff
    final Rect visibleFrame = new Rect();
    /**
     * Starts at -1 so the first layout pass always counts as a change and sets the list height.
     */
    int lastVisibleHeight = -1;
    /**
     * Created on the first height change; later changes only update its height.
     */
    RelativeLayout.LayoutParams searchLayoutParams;
    /**
     * Becomes true once any exit path has toggled the keyboard, so onPause does not toggle it a
     * second time.
     */
    boolean keyboardDismissed = false;

    // Cache
    Map<String, List<MixerSearchAttendee>> resultCache = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mixer_comment_filter_username, container, false);
        activity = getActivity();
        // Bound to the main looper so the delayed search runnables run on the UI thread, where the
        // views and the shared list are touched.
        handler = new Handler(getActivity().getMainLooper());

        searchText = rootView.findViewById(R.id.search_text);
        searchText.requestFocus();
        // toggleSoftInput flips the keyboard's state; it is open here since onResume, so the flip
        // closes it before the fragment is removed.
        searchText.setBackButtonCallback(new BaseCallback() {
            @Override
            public final void onCallback() {
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                searchText.setText("");
                keyboardDismissed = true;
                dismissSearch();
            }
        });

        // Clearing the text also fires the text watcher, which empties the result list after its
        // delay; the button is hidden at once.
        searchCancelButton = rootView.findViewById(R.id.search_cancel_button);
        searchCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText.setText("");
                searchCancelButton.setVisibility(View.GONE);
            }
        });


        backButton = rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                searchText.setText("");
                keyboardDismissed = true;
                dismissSearch();
            }
        });

        // Actionlistener for 'Enter'
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds before ||, this reads as (a non-null Enter key event) or the
                // Done action, so Done closes the search even when event is null.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Dismiss keyboard
                    final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    searchText.setText("");
                    keyboardDismissed = true;
                    dismissSearch();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        // Setup search results recycler view
        searchProgressBar = rootView.findViewById(R.id.search_progress_bar);
        searchRecyclerView = rootView.findViewById(R.id.search_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        searchRecyclerView.setLayoutManager(layoutManager);
        searchAttendees = new ArrayList<>();
        searchAdapter = new MixerAttendeeSearchAdapter(getActivity(), searchAttendees);
        searchRecyclerView.setAdapter(searchAdapter);
        // Positions index into searchAttendees because that same list instance backs the adapter.
        searchAdapter.itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {

                // Dismiss the keyboard
                final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                keyboardDismissed = true;

                // Apply the selected user as the filter
                if (getActivity() instanceof MixerDetailActivity) {
                    ((MixerDetailActivity) getActivity()).setPostedByFilter(searchAttendees.get(position).getUsername(), searchAttendees.get(position).getUser_id());
                }
                dismissSearch();
            }
        };

        // Dismiss the search when a touch lands outside the results
        RecyclerView recyclerView = searchRecyclerView;
        recyclerView.addOnItemTouchListener(new androidx.recyclerview.widget.RecyclerView.OnItemTouchListener() {

            @Override
            public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Only ACTION_DOWN is inspected; findChildViewUnder returns null when the touch
                // lands on empty space below or between rows.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (childView == null) {
                        // Dismiss the keyboard
                        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        searchText.setText("");
                        keyboardDismissed = true;
                        dismissSearch();
                        // Returning true intercepts the gesture, so the list does not scroll or
                        // deliver it to a row.
                        return true;
                    }
                }

                // Touches that start on a row pass through to the row's click handling and to
                // normal scrolling.
                return false;
            }

            @Override
            public final void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) { }

            @Override
            public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

        });

        // Callback on Text Change Listener
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {

                // The trimmed text is captured now and compared later against whatever the field
                // holds when the delay ends.
                final String keyword = editable.toString().trim();
                // Each keystroke posts its own runnable. Example: typing "j" then "o" quickly
                // posts runnables for "j" and "jo"; when the first runs, the field reads "jo", so
                // only the second one acts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (keyword.equalsIgnoreCase(searchText.getText().toString())) {
                            // An empty keyword clears the list without a request or a cache
                            // lookup.
                            if (keyword.isEmpty()) {
                                // Search text is empty
                                // Clear the results
                                searchAttendees.clear();
                                searchAdapter.notifyDataSetChanged();
                            } else {
                                // Check the cache to see return results instead of going to the back-end
                                // Cache: try every prefix of the keyword, longest first
                                boolean foundCache = false;
                                // Example: keyword "anna" tries "anna", "ann", "an", "a" in that
                                // order. A cached "an" list is filtered to usernames containing
                                // "ANNA" ignoring case. The loop stops at the first prefix that
                                // yields at least one match; a prefix with no matches leaves the
                                // list cleared and the loop continues.
                                for (int z = keyword.length(); z > 0; z--) {
                                    String checkKeyword = keyword.substring(0, z);
                                    if (resultCache.get(checkKeyword) != null) {
                                        // Keyword exists in cache
                                        List<MixerSearchAttendee> tempResult = resultCache.get(checkKeyword);
                                        searchAttendees.clear();
                                        for (MixerSearchAttendee attendee : tempResult) {
                                            if (attendee.getUsername().toUpperCase().contains(keyword.toUpperCase())) {
                                                searchAttendees.add(attendee);
                                            }
                                        }
                                        if (searchAttendees.size() > 0) {
                                            searchAdapter.notifyDataSetChanged();
                                            foundCache = true;
                                            break;
                                        }
                                    }
                                }

                                // A request is sent when no cached prefix produced a match, or
                                // when the last accepted response reported a total of 1000 or
                                // more.
                                if (!foundCache || hasMoreResults) {
                                    // Show the progress bar
                                    searchProgressBar.setVisibility(View.VISIBLE);
                                    final CloverAPI api = new CloverAPI(activity);
                                    // The tag records this request as the current one, so a later
                                    // response can tell whether a newer request replaced it.
                                    searchProgressBar.setTag(api);
                                    // Copied to a final local so the anonymous parameter map below
                                    // can read it.
                                    final String mixerId = MixerCommentFilterUsernameFragment.this.mixerId;
                                    // The anonymous TreeMap subclass fills its parameters in an
                                    // instance initializer; a TreeMap keeps them sorted by key.
                                    api.sendRequest("mixer/attendees_search", "GET", "User", new TreeMap<String, Object>() {{
                                        put("mixer_id", mixerId);
                                        put("keyword", keyword);
                                    }}, new ApiAskCallback() {
                                        @Override
                                        public void onResponse(String responseBody) {
                                            // Hide the progress bar if this request is still the current one
                                            if (searchProgressBar.getTag() != null && searchProgressBar.getTag() instanceof CloverAPI && searchProgressBar.getTag() == api) {
                                                searchProgressBar.setVisibility(View.GONE);
                                                searchProgressBar.setTag(null);
                                            }
                                            ApiResponse.handleContextJsonResponse(activity, responseBody, new ApiResponseCallback() {
                                                @Override
                                                public void onError(Object context, int code, String description) {
                                                    // Server or parse errors are shown as a dialog with
                                                    // the code and description received.
                                                    GlobalDialogs.getInstance().showErrorCodeMessage(activity, code, description, true);
                                                }

                                                @Override
                                                public void onSuccess(Object context) {
                                                    // Check for keyword to show correct results
                                                    JSONObject jsonContext = (JSONObject) context;
                                                    // A missing or null echoed keyword becomes "", which
                                                    // matches only when the field itself is empty.
                                                    String tempKeyword = "";
                                                    if (!jsonContext.isNull("keyword")) {
                                                        tempKeyword = jsonContext.optString("keyword");
                                                    }
                                                    // Responses whose echoed keyword no longer equals
                                                    // the field text (ignoring case) are dropped without
                                                    // touching the list or the cache, so a slow answer
                                                    // for an older keyword can't replace newer results.
                                                    if (tempKeyword.equalsIgnoreCase(searchText.getText().toString())) {
                                                        int total = 0;
                                                        if (!jsonContext.isNull("total")) {
                                                            total = Utilities.toInt(jsonContext.opt("total"));
                                                        }
                                                        // Example: total 1000 gives true and the next
                                                        // keystroke queries the server again; total 999
                                                        // gives false and the cache may answer instead.
                                                        hasMoreResults = (total >= 1000);

                                                        // Fill in recycler view
                                                        searchAttendees.clear();
                                                        JSONArray jsonResults = jsonContext.optJSONArray("results");
                                                        if (jsonResults != null) {
                                                            int numResults = jsonResults.length();
                                                            for (int i = 0; i < numResults; i++) {
                                                                MixerSearchAttendee searchTag = new MixerSearchAttendee(jsonResults.optJSONObject(i));
                                                                // Entries that fail isDataValid are left out of both
                                                                // the list and the cache.
                                                                if (searchTag.isDataValid()) {
                                                                    searchAttendees.add(searchTag);
                                                                }
                                                            }
                                                        }
                                                        // Add attendees into the cache
                                                        List<MixerSearchAttendee> tempResult = new ArrayList<>();
                                                        tempResult.addAll(searchAttendees);
                                                        // The key is the server's echoed keyword, so its
                                                        // letter case follows the response rather than the
                                                        // field.
                                                        resultCache.put(tempKeyword, tempResult);

                                                        searchAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                    // This runs as soon as sendRequest returns, before the
                                    // response arrives; the response may set the flag to true
                                    // again.
                                    hasMoreResults = false;
                                }
                            }
                            // Runs only when the keyword is still current, so the cancel button
                            // appears exactly while the field has text.
                            searchCancelButton.setVisibility(searchText.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    }
                }, 200);    // Little delay before showing more data

            }
        });

        // removeOnGlobalLayoutListener, used on detach below, exists only from API level 16 (Jelly
        // Bean).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Adjust search page according to soft keyboard size
            final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getWindowVisibleDisplayFrame(visibleFrame);
                    int height = visibleFrame.height();
                    // Example: a frame height of 1800 sets the list to 1800; when the keyboard
                    // opens and the frame drops to 1100, the list is set to 1100. Unchanged
                    // heights skip the layout params update.
                    if (height != lastVisibleHeight) {
                        // Visible Height Changed
                        lastVisibleHeight = height;
                        if (searchLayoutParams == null) {
                            searchLayoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, height);
                        } else {
                            searchLayoutParams.height = height;
                        }
                        searchRecyclerView.setLayoutParams(searchLayoutParams);
                    }
                }
            };
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            // Removed while the view is still attached, so it comes off the window's observer.
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) { }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    // The listener removes itself as well, so it runs at most once per view.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    view.removeOnAttachStateChangeListener(this);
                }
            });
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // When the screen is left without an exit path (for example the app going to the
        // background), this toggle closes the keyboard that onResume opened.
        if (!keyboardDismissed) {
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume toggles the keyboard, opening it for the focused search field.
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Closes the search: the fragment was added without a back-stack entry, so it is removed
     * directly.
     */
    void dismissSearch() {
        // The isAdded check lets two exit paths fire one after another without the second calling
        // into a detached fragment. commitAllowingStateLoss lets the removal commit even after the
        // activity has saved its state.
        if (isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

}
