package co.calvotro.clover.More.view.Account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.TreeMap;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.databinding.ActivityAccountCloverIdBinding;

/**
 * Shows the user's Clover ID and saves a new one; the server's answer is read by
 * AccountCloverIDActivityCallback, which writes the saved ID back here.
 */
public class AccountCloverIDActivity extends BaseSessionActivity {

    private ActivityAccountCloverIdBinding binding;
    private String cloverId = "";
    /**
     * True while an update is in flight. save() refuses to send another until the reply clears it.
     */
    private boolean cancelAll = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountCloverIdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cloverId = SessionHelper.getCurrentUser().getCloverId();
        // A user without a Clover ID gives null. It is kept as an empty string so that length()
        // below and equals() in save() work.
        if (cloverId == null) {
            cloverId = "";
        }
        binding.editText.setText(cloverId);
        binding.editText.setSelection(cloverId.length());
        binding.ibClose.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> save());
        setProgressVisible(false);
    }

    private void save() {
        String text = binding.editText.getText() == null ? "" : binding.editText.getText().toString().trim();
        // Input is trimmed first, so " abc " counts as "abc". Empty input, an unchanged ID, or a
        // request still pending all send nothing.
        if (text.isEmpty() || text.equals(cloverId) || cancelAll) {
            return;
        }
        // Set before the request goes out, so a double tap on Save sends one update.
        cancelAll = true;
        setProgressVisible(true);
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("clover_id", text);
        new CloverAPI(this).updateProfile(params, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // When the screen is closing, the reply touches no views and cancelAll stays set.
                if (isFinishing()) {
                    return;
                }
                cancelAll = false;
                setProgressVisible(false);
                // AccountCloverIDActivityCallback reads the reply and stores the saved ID through
                // setCloverId.
                ApiResponse.fetch(AccountCloverIDActivity.this, response,
                        new AccountCloverIDActivityCallback(AccountCloverIDActivity.this));
            }
        });
    }

    private void setProgressVisible(boolean visible) {
        binding.rootViewCopy2.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * These static accessors let AccountCloverIDActivityCallback reach the activity's private
     * state.
     */
    static Context getAppContext(AccountCloverIDActivity activity) {
        return activity;
    }

    static ActivityAccountCloverIdBinding getBinding(AccountCloverIDActivity activity) {
        return activity.binding;
    }

    static String getCloverIdText(AccountCloverIDActivity activity) {
        return activity.cloverId;
    }

    static boolean isCancelAll(AccountCloverIDActivity activity) {
        return activity.cancelAll;
    }

    static void setCancelAll(AccountCloverIDActivity activity, boolean cancelAll) {
        activity.cancelAll = cancelAll;
    }

    static void setCloverId(AccountCloverIDActivity activity, String cloverId) {
        // Null becomes an empty string, as in onCreate, so the equals() check in save() keeps
        // working.
        activity.cloverId = cloverId == null ? "" : cloverId;
    }
}
