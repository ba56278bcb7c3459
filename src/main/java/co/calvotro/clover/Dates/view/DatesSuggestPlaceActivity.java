/*
 * Shows a searchable, sortable list of places for a date and returns the chosen place to the
 * caller as a JSON string in the activity result. onCreate reads from the intent which date the
 * screen serves. It then either builds the adapter from the place lists DODPlace already holds or
 * fetches them from the server in loadPlaces. Custom and general places live in two shared
 * DODPlace instances. The inner adapter copies both lists, shows custom rows first and general
 * rows after them, and row clicks write the selection flags and scroll position back into those
 * shared instances. Sorting arrives through the sort menu callback and filtering through the
 * search box; both swap the adapter's lists and redraw.
 */
package co.calvotro.clover.Dates.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.KV.ProfileDetailOption;
import co.calvotro.clover.ModelClasses.DODModelOther;
import co.calvotro.clover.ModelClasses.DODObject;
import co.calvotro.clover.ModelClasses.DODPlace;
import co.calvotro.clover.ModelClasses.DatesPlace;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Preference.PreferenceManager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for DatesPlaceSortMenuFragment, so a sort choice made in that dialog comes
 * back through onPlaceSortChanged.
 */
public class DatesSuggestPlaceActivity extends BaseSessionActivity
                                        implements DatesPlaceSortMenuFragment.iDatesMenuPlaceCallback {
    RelativeLayout rootView;
    private ImageButton closeButton;
    TextView sortView;
    private RelativeLayout bodyContainer;
    EditText searchEdit;
    ImageButton cancelButton;
    private ImageButton addButton;
    private TextView addCustomView;
    RecyclerView recyclerView;
    private TextView noResultView;
    private RelativeLayout loadingContainer, progressContainer, retryContainer;
    /**
     * Selects which date is being edited: 1 reads the pending dates, 2 the confirmed dates, and 12
     * or 14 the single date in DODModelOther. Any other value, including the -1 default, sends no
     * id to the server and compares the choice against an empty current place.
     */
    private int dateSource;
    /**
     * Only consulted for sources 12 and 14. When false there is no stored date to read, so no id
     * is sent and the current place counts as empty.
     */
    private boolean dateExists;
    /**
     * Index into the pending or confirmed date list, used only for sources 1 and 2.
     */
    private int datePosition;
    /**
     * Resolved once in onCreate and reused for every row the adapter binds.
     */
    private int whiteColor, highlightColor, greenColor;
    DatesPlaceChooseAdapter adapter;
    /**
     * Reused buffers for search results, cleared and refilled on each query. The adapter copies
     * from them rather than keeping them.
     */
    List<DatesPlace> searchedPlaces, searchedCustomPlaces;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // All setup below runs only when recoverAppNow() returns false; otherwise none of these
        // views are found or wired.
        if (!recoverAppNow()) {
            setContentView(R.layout.activity_dates_place_choose);
            Intent intent = getIntent();
            // Missing extras fall back to -1 and false, which loadPlaces treats as a date with no
            // id to send.
            dateSource = intent.getIntExtra("date_from", -1);
            datePosition = intent.getIntExtra("date_pos_from_list", -1);
            dateExists = intent.getBooleanExtra("date_exists", false);
            whiteColor = ContextCompat.getColor(this, R.color.white);
            highlightColor = ContextCompat.getColor(this, R.color.dod_highlight_blue);
            greenColor = ContextCompat.getColor(this, R.color.cloverGreen);

            // Find views
            rootView = findViewById(R.id.root_view);
            closeButton = findViewById(R.id.ib_close);
            sortView = findViewById(R.id.tv_sort);
            bodyContainer = findViewById(R.id.dates_place_choose_body_container);
            searchEdit = findViewById(R.id.dates_place_choose_search_et);
            cancelButton = findViewById(R.id.dates_place_choose_btn_cancel);
            addButton = findViewById(R.id.dates_place_choose_iv_btn_plus);
            addCustomView = findViewById(R.id.dates_place_choose_tv_add_custom);
            recyclerView = findViewById(R.id.dates_place_choose_recycler_view);
            noResultView = findViewById(R.id.dates_place_choose_no_result_view);
            // Stays hidden until showResults(false) reveals it.
            noResultView.setVisibility(View.INVISIBLE);
            loadingContainer = findViewById(R.id.loading_container);
            // The progress and retry panels are looked up inside the loading container, so showing
            // either also needs the container made visible, which every caller here does.
            progressContainer = loadingContainer.findViewById(R.id
                    .loading_progress_container);
            retryContainer = loadingContainer.findViewById(R.id
                    .loading_retry_tap_container);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is dismissed before finish so it does not stay open over the
                    // previous screen.
                    hideKeyboard();
                    finish();
                }
            });

            sortView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is created on each tap, and its choice returns through
                    // onPlaceSortChanged on this activity.
                    DatesPlaceSortMenuFragment dialog = new DatesPlaceSortMenuFragment();
                    dialog.setCallback(DatesSuggestPlaceActivity.this);
                    dialog.show(getSupportFragmentManager(), "SortPlace");
                }
            });

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Filtering runs on every text change once the adapter exists, including the
                    // clear made by the cancel button.
                    if (adapter != null) {
                        searchPlaces(s.toString());
                    }
                }
            });

            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Any editor action, such as the search key, only closes the keyboard.
                    // Returning true consumes the action.
                    hideKeyboard();
                    return true;
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Composing text is cleared and the field focused before it is emptied,
                    // leaving it ready for a new query; setText("") then fires the watcher above.
                    searchEdit.clearComposingText();
                    searchEdit.requestFocus();
                    searchEdit.setText("");
                }
            });

            // Both the plus button and the add-custom text open AddCustomPlaceActivity with
            // request code 204, the code onActivityResult checks for.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DatesSuggestPlaceActivity.this,
                            AddCustomPlaceActivity.class);
                    intent.putExtra("REQUEST_FROM", 204);
                    startActivityForResult(intent, 204);
                    overridePendingTransition(R.anim.cloverpicker_slide_up, 0);
                }
            });

            addCustomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DatesSuggestPlaceActivity.this,
                            AddCustomPlaceActivity.class);
                    intent.putExtra("REQUEST_FROM", 204);
                    startActivityForResult(intent, 204);
                    overridePendingTransition(R.anim.cloverpicker_slide_up, 0);
                }
            });

            // Runs on every layout pass and sets the list's bottom margin to the window root's
            // height minus this layout's height, less 20dp. Example: at density 2.0, px20 =
            // (int)(40.5) = 40, so a height difference of 700px gives a bottom margin of 660px.
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                    float scale = getResources().getDisplayMetrics().density;
                    // Converts 20dp to pixels, rounding to the nearest whole pixel.
                    int px20 = (int) (20 * scale + 0.5f);
                    int amount = heightDiff - px20;

                    // The cast requires the list's layout params to be LinearLayout.LayoutParams.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)(recyclerView.getLayoutParams());
                    layoutParams.setMargins(0, 0, 0, amount);
                    recyclerView.setLayoutParams(layoutParams);
                }
            });

            // Touching the list dismisses the keyboard. Returning false lets the list still scroll
            // and handle clicks.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideKeyboard();
                    return false;
                }
            });

            retryContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reruns the full fetch, including the loading spinner.
                    loadPlaces();
                }
            });

            // Uses the cached shared lists when general places exist and no refresh is flagged;
            // otherwise it fetches from the server. In the cached path only the custom list is
            // re-sorted, by name ascending, and the general list keeps the order it already has.
            if (DODPlace.getPlaceInstance().getPlaces().size() > 0 && !DODPlace.getPlaceInstance
                    ().isNeedsToRefresh) {
                try {
                    showResults(true);
                    DODPlace.getCustomPlaceInstance().sortPlace("name", "ASC");
                    adapter = new DatesPlaceChooseAdapter(
                            DatesSuggestPlaceActivity.this,
                            DODPlace.getPlaceInstance().getPlaces(),
                            DODPlace.getCustomPlaceInstance().getPlaces());
                    recyclerView.setAdapter(adapter);

                    // Custom is highest priority for scrolling
                    if (DODPlace.getCustomPlaceInstance().isChoosingPlace) {
                        // Scrolls so the remembered row sits about three rows below the top.
                        // Example: lastScrollPosition 10 scrolls to 7, and any value up to 3
                        // scrolls to the top.
                        if (DODPlace.getCustomPlaceInstance().lastScrollPosition > 3) {
                            recyclerView.scrollToPosition(DODPlace.getCustomPlaceInstance()
                                    .lastScrollPosition - 3);
                        } else {
                            recyclerView.scrollToPosition(0);
                        }
                    } else if (DODPlace.getPlaceInstance().isChoosingPlace) {
                        if (DODPlace.getPlaceInstance().lastScrollPosition > 3) {
                            // Positions within three rows of the end scroll to the last item
                            // instead. Example: 2 custom and 20 general rows give a bound of 19,
                            // so position 12 scrolls to 9 and position 20 scrolls to item 21.
                            if (DODPlace.getPlaceInstance().lastScrollPosition <
                                    (DODPlace.getCustomPlaceInstance().getPlaces().size()
                                            + DODPlace.getPlaceInstance().getPlaces().size() - 3)) {
                                recyclerView.scrollToPosition(DODPlace.getPlaceInstance().lastScrollPosition - 3);
                            } else {
                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                            }
                        } else {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while building the cached list falls back to the retry panel,
                    // whose tap reruns loadPlaces.
                    e.printStackTrace();
                    hideAllViews();
                    loadingContainer.setVisibility(View.VISIBLE);
                    retryContainer.setVisibility(View.VISIBLE);
                }
            } else {
                loadPlaces();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!shouldRecoverApp()) {
            AnalyticTracker.trackScreen("onDemand/ChoosePlace");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only a successful add from request 204 is handled; a cancelled add leaves this screen
        // open.
        if (requestCode == 204 && resultCode == RESULT_OK) {
            // custom added
            DODPlace.getCustomPlaceInstance().isChoosingPlace = true;
            // The new custom place becomes the chosen one: custom is flagged as choosing and
            // general is cleared. No refresh is requested, so the next onCreate can take the
            // cached path if general places exist.
            DODPlace.getPlaceInstance().isChoosingPlace = false;
            DODPlace.getPlaceInstance().isNeedsToRefresh = false;

            Intent intent = new Intent(DatesSuggestPlaceActivity.this,
                    DatesSuggestActivity.class);
            // Unlike a row click, this result carries only the flag and no place JSON.
            intent.putExtra("is_custom_place_chosen", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Shows the spinner and builds the request parameters for the date being edited, then fetches
     * ondemand/get_places. On success it refills the shared general list, sorts both lists,
     * rebuilds the adapter and scrolls to the selected place.
     */
    final void loadPlaces() {
        hideAllViews();
        loadingContainer.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
        CloverApiBaseClient api = new CloverAPI(this);
        // A TreeMap keeps the parameters ordered by key. At most one of date_id and user_id is
        // added: date_id when the date has a non-blank id, otherwise user_id when the date's user
        // has a non-blank id, otherwise nothing.
        AbstractMap<String, Object> apiParams = new TreeMap<>();
        if (dateSource == 1) {
            String dateId = DODObject.getPending().getDate(datePosition).getId();
            if (dateId == null || dateId.trim().isEmpty()) {
                // this is add date
                String uid = DODObject.getPending().getDate(datePosition).getUser().getId();
                if (uid != null && !uid.trim().isEmpty()) {
                    apiParams.put("user_id", uid);
                }
            } else {
                apiParams.put("date_id", dateId);
            }
        } else if (dateSource == 2) {
            String dateId = DODObject.getConfirmed().getDate(datePosition).getId();
            if (dateId == null || dateId.trim().isEmpty()) {
                // this is add date
                String uid = DODObject.getConfirmed().getDate(datePosition).getUser().getId();
                if (uid != null && !uid.trim().isEmpty()) {
                    apiParams.put("user_id", uid);
                }
            } else {
                apiParams.put("date_id", dateId);
            }
        } else if (dateSource == 12 || dateSource == 14) {
            // For sources 12 and 14 the date is read only when dateExists. Without it the request
            // goes out with no parameters, just as it does for any unlisted source value.
            if (dateExists) {
                String dateId = DODModelOther.getInstance().getDate().getId();
                if (dateId == null || dateId.trim().isEmpty()) {
                    // this is add date
                    String uid = DODModelOther.getInstance().getDate().getUser().getId();
                    if (uid != null && !uid.trim().isEmpty()) {
                        apiParams.put("user_id", uid);
                    }
                } else {
                    apiParams.put("date_id", dateId);
                }
            }
        }
        api.sendRequest("ondemand/get_places", "GET", "User", apiParams, new ApiAskCallback() {
            @Override
            public void onResponse(String result) {
                ApiResponse.handleResponse(DatesSuggestPlaceActivity.this, result, new ApiResponseCallback() {
                    @Override
                    public void onError(Object response, int errCode, String
                            errMsg) {
                        // A failed response swaps the spinner for the retry panel and shows the
                        // error dialog for its code.
                        hideAllViews();
                        loadingContainer.setVisibility(View.VISIBLE);
                        retryContainer.setVisibility(View.VISIBLE);
                        GlobalDialogs.getInstance().showErrorCodeMessage(DatesSuggestPlaceActivity.this, errCode,
                                errMsg, true);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        JSONObject res = (JSONObject) response;
                        // The shared general list is cleared and replaced by the response's places
                        // array, not merged with it.
                        DODPlace.getPlaceInstance().getPlaces().clear();
                        DODPlace.getPlaceInstance().addPlaces(res.optJSONArray("places"));
                        if (DODPlace.getPlaceInstance().getPlaces().size() > 0) {
                            showResults(true);
                            // Sort type and direction come from the saved preferences, defaulting
                            // to rating descending. Custom places always sort by name ascending.
                            String sortType = PreferenceManager.getInstance().preferences.getString
                                    ("pref_place_sort_type", "rating");
                            String sortDirec = PreferenceManager.getInstance().preferences.getString
                                    ("pref_place_sort_order", "DESC");
                            DODPlace.getPlaceInstance().sortPlace(sortType, sortDirec);
                            DODPlace.getCustomPlaceInstance().sortPlace("name", "ASC");

                            // The adapter copies both lists, so later changes to the shared lists
                            // reach the screen only through setPlaces and a notify.
                            adapter = new DatesPlaceChooseAdapter(
                                    DatesSuggestPlaceActivity.this,
                                    DODPlace.getPlaceInstance().getPlaces(),
                                    DODPlace.getCustomPlaceInstance().getPlaces());
                            recyclerView.setAdapter(adapter);

                            // Searches custom places from the end for one that is both custom and
                            // selected. The first hit wins, and the general-list search below is
                            // then skipped.
                            boolean customHighlighted = false;
                            int size = DODPlace.getCustomPlaceInstance().getPlaces().size();
                            for (int j = size - 1; j >= 0; j--) {
                                if (DODPlace.getCustomPlaceInstance().getPlace(j).getIsCustom() == 1
                                        && DODPlace.getCustomPlaceInstance().getPlace(j)
                                        .isSelected() == 1) {
                                    customHighlighted = true;
                                    // Clearing both choosing flags makes onBindViewHolder fall
                                    // back to each place's own isSelected flag for highlighting.
                                    DODPlace.getPlaceInstance().isChoosingPlace = false;
                                    DODPlace.getCustomPlaceInstance().isChoosingPlace = false;

                                    // Last position of custom list
                                    DODPlace.getCustomPlaceInstance().lastScrollPosition = j;

                                    // Custom rows come first, so j is already an adapter position.
                                    // Example: with 10 custom rows, j = 5 scrolls to 2, while j =
                                    // 8 is not below 7, so the list scrolls to its last item.
                                    if (j > 3) {
                                        if (DODPlace.getCustomPlaceInstance()
                                                .lastScrollPosition < (size - 3)) {
                                            recyclerView.scrollToPosition(DODPlace.getCustomPlaceInstance()
                                                    .lastScrollPosition - 3);
                                        } else {
                                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                        }
                                    } else {
                                        recyclerView.scrollToPosition(0);
                                    }
                                    break;
                                }
                            }

                            // With no selected custom place, the general list is reordered by
                            // shiftSelectedPlaceToMiddle and pushed into the adapter before its
                            // selected row is looked up, so the index found matches the new order.
                            if (!customHighlighted) {
                                DODPlace.getPlaceInstance().shiftSelectedPlaceToMiddle();
                                adapter.setPlaces(DODPlace.getPlaceInstance().getPlaces());
                                adapter.notifyDataSetChanged();

                                int placesSize = DODPlace.getPlaceInstance().getPlaces().size();
                                for (int k = 0; k < placesSize; k++) {
                                    if (DODPlace.getPlaceInstance().getPlace(k).isSelected() == 1) {
                                        DODPlace.getPlaceInstance().isChoosingPlace = false;
                                        DODPlace.getCustomPlaceInstance().isChoosingPlace = false;
                                        // Last position of general list
                                        DODPlace.getPlaceInstance().lastScrollPosition = size + k;

                                        // The stored position is size + k because custom rows
                                        // precede general ones. Example: with 2 custom and 20
                                        // general rows, k = 10 stores 12, which is below 19, so
                                        // the list scrolls to 9.
                                        if (k > 3) {
                                            if (DODPlace.getPlaceInstance().lastScrollPosition < (size
                                                    + placesSize - 3)) {
                                                recyclerView.scrollToPosition(DODPlace.getPlaceInstance()
                                                        .lastScrollPosition - 3);
                                            } else {
                                                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                                            }
                                        } else {
                                            recyclerView.scrollToPosition(0);
                                        }
                                        break;
                                    }
                                }
                            }

                            // Both lists are marked fresh only after a non-empty load. An empty
                            // load leaves the flags as they were and shows the no-result view.
                            DODPlace.getPlaceInstance().isNeedsToRefresh = false;
                            DODPlace.getCustomPlaceInstance().isNeedsToRefresh = false;
                        } else {
                            showResults(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Resets every state panel to hidden so each caller can reveal just the one it needs. The list
     * and body go INVISIBLE and keep their layout space, while the others go GONE.
     */
    private void hideAllViews() {
        bodyContainer.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        noResultView.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
        retryContainer.setVisibility(View.GONE);
    }

    /**
     * Always shows the body, then either the list or the empty-state text.
     */
    final void showResults(boolean withResults) {
        hideAllViews();
        bodyContainer.setVisibility(View.VISIBLE);

        if (withResults) {
            recyclerView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.INVISIBLE);
            noResultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPlaceSortChanged(String sortType, String sortDirec) {
        if (sortType.equals(
                PreferenceManager.getInstance().preferences.getString("pref_place_sort_type",
                        "rating"))) {
        } else {
            PreferenceManager manager = PreferenceManager.getInstance();
            // Both puts go through the same editor, so the single commit stores them together.
            manager.editor.putString("pref_place_sort_type", sortType);
            manager.editor.putString("pref_place_sort_order", sortDirec).commit();
            DODPlace.getPlaceInstance().sortPlace(sortType, sortDirec);

            boolean customHighlighted = false;
            int size = DODPlace.getCustomPlaceInstance().getPlaces().size();
            // Unlike loadPlaces, this search does not check getIsCustom and leaves the choosing
            // flags alone; it only updates lastScrollPosition as an adapter position.
            for (int j = size - 1; j >= 0; j--) {
                if (DODPlace.getCustomPlaceInstance().getPlace(j).isSelected() == 1) {
                    DODPlace.getCustomPlaceInstance().lastScrollPosition = j;
                    customHighlighted = true;
                    break;
                }
            }

            if (!customHighlighted) {
                int placesSize = DODPlace.getPlaceInstance().getPlaces().size();
                for (int k = 0; k < placesSize; k++) {
                    if (DODPlace.getPlaceInstance().getPlace(k).isSelected() == 1) {
                        // Example: with 3 custom rows and a selected general place at k = 4, this
                        // stores 7.
                        DODPlace.getPlaceInstance().lastScrollPosition = size + k;
                        break;
                    }
                }
            }
            // Before any list is built the adapter is null. The shared list is still sorted, and
            // adapters built later copy it in that order.
            if (adapter != null) {
                adapter.setPlaces(DODPlace.getPlaceInstance().getPlaces());
                adapter.notifyDataSetChanged();
            }
        }
        recyclerView.scrollToPosition(0);
    }

    private void hideKeyboard() {
        try {
            // getSystemService may return null, and any exception is only logged, so hiding the
            // keyboard never interrupts the caller.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters both shared lists by the query and swaps the results into the adapter; the shared
     * lists themselves are left unchanged. When both results are empty, the no-result view is
     * shown and the adapter keeps its previous lists.
     */
    private void searchPlaces(String query) {
        if (searchedPlaces == null) {
            searchedPlaces = new ArrayList<>();
        } else {
            searchedPlaces.clear();
        }
        if (searchedCustomPlaces == null) {
            searchedCustomPlaces = new ArrayList<>();
        } else {
            searchedCustomPlaces.clear();
        }
        searchedCustomPlaces.addAll(DODPlace.getCustomPlaceInstance().getSearchedCustomPlaces(query));
        searchedPlaces.addAll(DODPlace.getPlaceInstance().getSearchedPlaces(query));
        if (searchedCustomPlaces.size() + searchedPlaces.size() <= 0) {
            showResults(false);
        } else {
            showResults(true);
            // The adapter's custom list is replaced by the filtered one, so adapter positions from
            // here on refer to filtered rows. Row clicks find the stored place with indexOf rather
            // than by position.
            if (adapter.customPlaces == null) {
                adapter.customPlaces = new ArrayList<>();
            } else {
                adapter.customPlaces.clear();
            }
            if (searchedCustomPlaces != null && searchedCustomPlaces.size() > 0) {
                adapter.customPlaces.addAll(searchedCustomPlaces);
            }
            // setPlaces copies into the adapter's own list, so clearing searchedPlaces on the next
            // query does not empty what the adapter holds.
            adapter.setPlaces(searchedPlaces);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows custom places at adapter positions 0 to customPlaces.size() - 1 and general places
     * after them. A general row's index is its adapter position minus the custom count.
     */
    class DatesPlaceChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder and
         * onBindViewHolder.
         */
        private final int viewTypePlace = 1;
        private final int viewTypeCustom = 2;
        private List<DatesPlace> places;
        /**
         * Package-visible so searchPlaces can replace its contents directly.
         */
        List<DatesPlace> customPlaces;
        private Context context;

        /**
         * Both lists are copied, so removing a row from the adapter does not remove it from the
         * shared list; the overflow handler removes it from both.
         */
        DatesPlaceChooseAdapter(Context ctx, List<DatesPlace> places, List<DatesPlace>
                customPlaces) {
            context = ctx;
            this.places = new ArrayList<>();
            this.places.addAll(places);
            this.customPlaces = new ArrayList<>();
            this.customPlaces.addAll(customPlaces);
        }

        /**
         * Replaces the general rows with a copy of the given list, and null or empty leaves no
         * general rows. Callers call notifyDataSetChanged themselves.
         */
        final void setPlaces(List<DatesPlace> places) {
            if (this.places == null) {
                this.places = new ArrayList<>();
            } else {
                this.places.clear();
            }

            if (places != null && places.size() > 0) this.places.addAll(places);
        }

        /**
         * Row for a general place. Only its container is wired to click.
         */
        class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            RelativeLayout containerView;
            TextView nameView;
            TextView addressView;
            TextView phoneView;
            ImageView ratingView;
            TextView priceView;
            TextView distanceView;

            PlaceViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void onClick(View v) {
                // Subtracting the custom count turns the adapter position into an index into the
                // general list. Example: with 3 custom rows, a click at position 5 picks
                // places.get(2).
                int adapterPosition = getAdapterPosition();
                DatesPlace item = places.get(adapterPosition - customPlaces.size());
                switch (v.getId()) {
                    case R.id.dates_place_choose_row_container:
                        // A place with a blank name gives an empty json, which skips setResult
                        // below, so the activity finishes without a chosen place.
                        String json = toJson(item);
                        String currentEventPlaceJS = "";
                        // The edited date's current place is read from the same source loadPlaces
                        // uses. The caller then learns whether the choice differs through a plain
                        // string comparison of the two JSON strings.
                        if (dateSource != 0) {
                            if (dateSource == 1) {
                                // pending
                                currentEventPlaceJS = DODObject.getPending().getDate(datePosition)
                                        .getEvent_place();
                            } else if (dateSource == 2) {
                                // ongoing
                                currentEventPlaceJS = DODObject.getConfirmed().getDate(datePosition)
                                        .getEvent_place();
                            } else if (dateSource == 14 ||
                                    dateSource == 12) {
                                if (dateExists) {
                                    currentEventPlaceJS = DODModelOther.getInstance()
                                            .getDate().getEvent_place();
                                } else {
                                    currentEventPlaceJS = "";
                                }
                            }
                        }

                        // A general choice clears every custom selection and stores the clicked
                        // adapter position. onBindViewHolder compares rows against that position
                        // to highlight this one.
                        DODPlace.getCustomPlaceInstance().isChoosingPlace = false;
                        DODPlace.getCustomPlaceInstance().clearSelectedPlaces();
                        DODPlace.getPlaceInstance().isChoosingPlace = true;
                        DODPlace.getPlaceInstance().lastScrollPosition = adapterPosition;
                        DODPlace.getPlaceInstance().clearSelectedPlaces();
                        // The shared list is indexed with the item's own position in it. This
                        // keeps the selected flag on the stored place, not on the adapter's copy.
                        DODPlace.getPlaceInstance().getPlace(DODPlace.getPlaceInstance()
                                .getPlaces().indexOf(item)).setSelected(1);

                        if (!json.trim().isEmpty()) {
                            Intent intent = new Intent(DatesSuggestPlaceActivity.this,
                                    DatesSuggestActivity.class);
                            intent.putExtra("is_different_place_chosen", !json.equals
                                    (currentEventPlaceJS));
                            intent.putExtra("new_place_json", json);
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Row for a custom place: the container click chooses it and the overflow icon deletes it.
         */
        class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            RelativeLayout containerView;
            TextView nameView;
            TextView addressView;
            ImageView overflowView;

            CustomViewHolder(View itemView) {
                super(itemView);
            }

            @Override
            public void onClick(View v) {
                int adapterPosition = getAdapterPosition();
                // Custom rows sit at the start, so the adapter position indexes the custom list
                // directly.
                DatesPlace item = customPlaces.get(adapterPosition);
                switch (v.getId()) {
                    case R.id.dates_place_choose_custom_row_container:
                        String json = toCustomJson(item);
                        String currentEventPlaceJS = "";
                        if (dateSource != 0) {
                            if (dateSource == 1) {
                                // pending
                                currentEventPlaceJS = DODObject.getPending().getDate(datePosition)
                                        .getEvent_place();
                            } else if (dateSource == 2) {
                                // ongoing
                                currentEventPlaceJS = DODObject.getConfirmed().getDate(datePosition)
                                        .getEvent_place();
                            } else if (dateSource == 14 ||
                                    dateSource == 12) {
                                if (dateExists) {
                                    currentEventPlaceJS = DODModelOther.getInstance()
                                            .getDate().getEvent_place();
                                } else {
                                    currentEventPlaceJS = "";
                                }
                            }
                        }

                        // Mirrors the general row: general selections are cleared and the custom
                        // list takes the choosing flag and the selected mark.
                        DODPlace.getPlaceInstance().isChoosingPlace = false;
                        DODPlace.getPlaceInstance().clearSelectedPlaces();

                        DODPlace.getCustomPlaceInstance().isChoosingPlace = true;
                        DODPlace.getCustomPlaceInstance().clearSelectedPlaces();
                        DODPlace.getCustomPlaceInstance().getPlace(DODPlace.getCustomPlaceInstance()
                                .getPlaces().indexOf(item)).setSelected(1);
                        // Store whole list's last position
                        DODPlace.getCustomPlaceInstance().lastScrollPosition = adapterPosition;

                        // Only a non-empty JSON is returned. toCustomJson yields an empty string
                        // for a null place or when building fails.
                        if (json != null && !json.isEmpty()) {
                            Intent intent = new Intent(DatesSuggestPlaceActivity.this,
                                    DatesSuggestActivity.class);
                            intent.putExtra("is_different_place_chosen", !json.equals
                                    (currentEventPlaceJS));
                            intent.putExtra("new_place_json", json);
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                        break;
                    case R.id.dates_place_choose_custom_row_iv_overflow:
                        // The row is removed from the adapter copy by position and from the shared
                        // list by item. The scroll position is moved back by one and clamped at
                        // zero.
                        customPlaces.remove(adapterPosition);
                        DODPlace.getCustomPlaceInstance().getPlaces().remove(item);
                        DODPlace.getCustomPlaceInstance().lastScrollPosition -= 1;
                        if (DODPlace.getCustomPlaceInstance().lastScrollPosition < 0) {
                            DODPlace.getCustomPlaceInstance().lastScrollPosition = 0;
                        }
                        notifyItemRemoved(adapterPosition);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Returns null for any view type other than the two known ones.
            RecyclerView.ViewHolder vh = null;
            if (viewType == viewTypeCustom) {
                View v = LayoutInflater.from(context).inflate
                        (R.layout.activity_dates_place_choose_custom_row, null, false);
                CustomViewHolder cvh = new CustomViewHolder(v);
                cvh.containerView = v.findViewById(R.id
                        .dates_place_choose_custom_row_container);
                cvh.nameView = v.findViewById(R.id.dates_place_choose_custom_row_tv_name);
                cvh.addressView = v.findViewById(R.id.dates_place_choose_custom_row_tv_addr);
                cvh.overflowView = v.findViewById(R.id
                        .dates_place_choose_custom_row_iv_overflow);
                // The holder is its own listener and switches on the clicked view's id.
                cvh.overflowView.setOnClickListener(cvh);
                cvh.containerView.setOnClickListener(cvh);
                vh = cvh;
            } else if (viewType == viewTypePlace) {
                View v = LayoutInflater.from(context).inflate(R.layout
                        .activity_dates_place_choose_row, null, false);
                PlaceViewHolder pvh = new PlaceViewHolder(v);
                pvh.containerView = v.findViewById(R.id
                        .dates_place_choose_row_container);
                pvh.nameView = v.findViewById(R.id.dates_place_choose_row_tv_name);
                pvh.addressView = v.findViewById(R.id.dates_place_choose_row_tv_addr);
                pvh.phoneView = v.findViewById(R.id.dates_place_choose_row_tv_phone);
                pvh.ratingView = v.findViewById(R.id.dates_place_choose_row_iv_rating);
                pvh.priceView = v.findViewById(R.id.dates_place_choose_row_tv_price);
                pvh.distanceView = v.findViewById(R.id.dates_place_choose_row_tv_distance);
                pvh.containerView.setOnClickListener(pvh);
                vh = pvh;
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == viewTypeCustom) {
                final CustomViewHolder customHolder = (CustomViewHolder) holder;
                DatesPlace item = customPlaces.get(position);
                String name = item.getName();
                String address = item.getAddress();
                int isSelected = item.isSelected();

                customHolder.nameView.setText(name);
                customHolder.addressView.setText(address);

                // A selected custom row is highlighted and its overflow icon is hidden and
                // disabled, so the chosen place cannot be deleted from here.
                if (isSelected == 1) {
                    customHolder.containerView.setBackgroundColor(highlightColor);
                    customHolder.overflowView.setClickable(false);
                    customHolder.overflowView.setVisibility(View.INVISIBLE);
                } else {
                    customHolder.containerView.setBackgroundColor(whiteColor);
                    customHolder.overflowView.setClickable(true);
                    customHolder.overflowView.setVisibility(View.VISIBLE);
                }
            } else if (viewType == viewTypePlace) {
                // reset views
                PlaceViewHolder vh = (PlaceViewHolder) holder;
                // Fields are cleared first because holders are recycled, and the phone and rating
                // below are not always set.
                vh.nameView.setText("");
                vh.addressView.setText("");
                vh.phoneView.setText("");
                vh.ratingView.setImageDrawable(null);
                vh.priceView.setText("");
                vh.distanceView.setText("");

                DatesPlace item = places.get(position - customPlaces.size());
                String name = item.getName();
                String address = item.getAddress();
                String phone = item.getPhone();
                double rating = item.getRating();
                double price = item.getPrice();
                int distance = item.getDistance();
                int isSelected = item.isSelected();

                // While a custom place is being chosen, no general row is highlighted. While a
                // general place is being chosen, only the row at the stored adapter position is.
                // Otherwise each row follows its own isSelected flag.
                if (DODPlace.getCustomPlaceInstance().isChoosingPlace) {
                    // Custom is selected; general is always unselected
                    vh.containerView.setBackgroundColor(whiteColor);
                } else if (DODPlace.getPlaceInstance().isChoosingPlace) {
                    if (position == DODPlace.getPlaceInstance().lastScrollPosition) {
                        vh.containerView.setBackgroundColor(highlightColor);
                    } else {
                        vh.containerView.setBackgroundColor(whiteColor);
                    }
                } else { // nothing highlighted
                    if (isSelected == 1) {
                        vh.containerView.setBackgroundColor(highlightColor);
                    } else {
                        vh.containerView.setBackgroundColor(whiteColor);
                    }
                }

                vh.nameView.setText(name);
                vh.addressView.setText(address);
                if (phone == null || phone.isEmpty()) {
                    vh.phoneView.setVisibility(View.GONE);
                } else {
                    vh.phoneView.setVisibility(View.VISIBLE);
                    vh.phoneView.setText(phone);
                }

                // Ratings map in half-point steps to ten star images, and below 0.5 the image is
                // hidden. Example: 3.2 falls in [3, 3.5) and shows starrating_6.
                if (rating < 0.5) {
                    vh.ratingView.setVisibility(View.INVISIBLE);
                } else {
                    vh.ratingView.setVisibility(View.VISIBLE);
                    if (rating >= 0.5 && rating < 1) {
                        vh.ratingView.setImageResource(R.drawable.dates_requestdate_starrating_1);
                    } else if (rating >= 1 && rating < 1.5) {
                        vh.ratingView.setImageResource(R.drawable.dates_requestdate_starrating_2);
                    } else if (rating >= 1.5 && rating < 2) {
                        vh.ratingView.setImageResource(R.drawable.dates_requestdate_starrating_3);
                    } else if (rating >= 2 && rating < 2.5) {
                        vh.ratingView.setImageResource(R.drawable.dates_requestdate_starrating_4);
                    } else if (rating >= 2.5 && rating < 3) {
                        vh.ratingView.setImageResource(R.drawable.dates_requestdate_starrating_5);
                    } else if (rating >= 3 && rating < 3.5) {
                        vh.ratingView.setImageResource(R.drawable.dates_requestdate_starrating_6);
                    } else if (rating >= 3.5 && rating < 4) {
                        vh.ratingView.setImageResource(R.drawable.dates_requestdate_starrating_7);
                    } else if (rating >= 4 && rating < 4.5) {
                        vh.ratingView.setImageResource(R.drawable.dates_requestdate_starrating_8);
                    } else if (rating >= 4.5 && rating < 5) {
                        vh.ratingView.setImageResource(R.drawable.dates_requestdate_starrating_9);
                    } else if (rating >= 5) {
                        vh.ratingView.setImageResource(R.drawable.dates_requestdate_starrating_10);
                    }
                }

                // The text holds five dollar signs separated by spaces, nine characters in all.
                // Colouring from 0 up to 1, 3, 5, 7 or 9 turns the first one to five signs green.
                // Example: price 2.7 falls in [2.5, 3.5) and colours 0 to 5, the first three
                // signs.
                Spannable wordToSpan = new SpannableString("$ $ $ $ $");
                ForegroundColorSpan span = new ForegroundColorSpan(greenColor);
                if (price < 0.5) {
                    vh.priceView.setText(wordToSpan);
                } else if (price >= 0.5 && price < 1.5) {
                    wordToSpan.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    vh.priceView.setText(wordToSpan);
                } else if (price >= 1.5 && price < 2.5) {
                    wordToSpan.setSpan(span, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.priceView.setText(wordToSpan);
                } else if (price >= 2.5 && price < 3.5) {
                    wordToSpan.setSpan(span, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.priceView.setText(wordToSpan);
                } else if (price >= 3.5 && price < 4.5) {
                    wordToSpan.setSpan(span, 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.priceView.setText(wordToSpan);
                } else if (price >= 4.5) {
                    wordToSpan.setSpan(span, 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.priceView.setText(wordToSpan);
                }

                // A negative distance hides the field; otherwise its text comes from
                // ProfileDetailOption.appendDistance.
                if (distance < 0) {
                    vh.distanceView.setVisibility(View.INVISIBLE);
                } else {
                    String meterStr = ProfileDetailOption.appendDistance("", distance);
                    vh.distanceView.setVisibility(View.VISIBLE);
                    vh.distanceView.setText(meterStr);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;
            // Example: with 3 custom places, positions 0 to 2 are custom rows and position 3 shows
            // general place 0.
            if (position < customPlaces.size()) {
                viewType = viewTypeCustom;
            } else {
                viewType = viewTypePlace;
            }
            return viewType;
        }

        @Override
        public int getItemCount() {
            return places.size() + customPlaces.size();
        }

        /**
         * Builds the place JSON sent back to the caller, returning an empty string for a null
         * item, a blank name or a JSON error. Optional fields are included only when present:
         * non-blank address and phone, non-negative rating, price and distance, and coordinates
         * other than -1000.
         */
        private String toJson(DatesPlace item) {
            String json = "";
            if (item == null) return json;

            String name = item.getName();
            String address = item.getAddress();
            String phone = item.getPhone();
            double rating = item.getRating();
            double price = item.getPrice();
            int distance = item.getDistance();
            double lat = item.getLat();
            double lng = item.getLng();
            try {
                if (name == null || name.trim().isEmpty()) {
                    json = "";
                } else {
                    JSONObject obj = new JSONObject();
                    obj.put("name", name);
                    if (address != null && !address.trim().isEmpty()) {
                        obj.put("address", address);
                    }
                    if (phone != null && !phone.trim().isEmpty()) {
                        obj.put("phone", phone);
                    }
                    if (rating >= 0) {
                        obj.put("rating", rating);
                    }
                    if (price >= 0) {
                        obj.put("price", price);
                    }
                    if (distance >= 0) {
                        obj.put("distance", distance);
                    }
                    // -1000 marks an unknown coordinate
                    if (lat != -1000.0) {
                        obj.put("lat", lat);
                    }
                    if (lng != -1000.0) {
                        obj.put("lng", lng);
                    }
                    json = obj.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                BugReport.logException(e);
                json = "";
            }
            return json;
        }

        /**
         * Custom places carry only name, address and the isCustom value, and unlike toJson a blank
         * name still produces JSON. Returns an empty string for a null place or when building
         * fails.
         */
        private String toCustomJson(DatesPlace place) {
            String ret;
            if (place == null) return "";
            try {
                String name = place.getName();
                String address = place.getAddress();
                JSONObject obj = new JSONObject();
                obj.put("name", name);
                obj.put("address", address);
                obj.put("isCustom", place.getIsCustom());
                ret = obj.toString();
            } catch (NullPointerException | JSONException e) {
                e.printStackTrace();
                BugReport.logException(e);
                ret = "";
            }
            return ret;
        }
    }
}
