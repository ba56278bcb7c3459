package co.calvotro.clover.Mixers.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

/**
 * Writes a text comment on a mixer ("mixer_id"), optionally as a reply ("reply_comment_ids") that
 * mentions its author ("mention_user_ids", "mention_user_name"). A posted comment ends the screen
 * with RESULT_OK, so the caller (request code 2001) reloads the comments.
 */
public class MixerTextCommentActivity extends BaseSessionActivity {

    String mixerId;
    String mentionUserIds;
    String parentCommentId;
    EditText commentText;
    TextView postButton;
    boolean posting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixer_text_comment);

        mixerId = getIntent().getStringExtra("mixer_id");
        mentionUserIds = getIntent().getStringExtra("mention_user_ids");
        parentCommentId = getIntent().getStringExtra("reply_comment_ids");
        String mentionUserName = getIntent().getStringExtra("mention_user_name");

        commentText = findViewById(R.id.et_comment);
        if (mentionUserName != null && !mentionUserName.trim().isEmpty()) {
            // A reply starts with "@name " and the cursor after it, so typing continues past the
            // mention.
            commentText.setText("@" + mentionUserName + " ");
            commentText.setSelection(commentText.getText().length());
        }

        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_CANCELED tells the caller there is nothing to reload.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        postButton = findViewById(R.id.post_button);
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postComment();
            }
        });
    }

    /**
     * Only one request runs at a time, and a blank comment is not sent. Blank mention and parent
     * ids are left out of the request.
     */
    void postComment() {
        String caption = commentText.getText().toString();
        // The prefilled "@name " on its own is not blank, so it is sent. A caption is sent with
        // its own spaces, untrimmed.
        if (posting || caption.trim().isEmpty()) {
            return;
        }
        // Set before the request so that a second tap returns above. It is cleared only on error,
        // because success finishes the screen.
        posting = true;
        postButton.setEnabled(false);

        // A TreeMap sends the keys in sorted order.
        Map<String, Object> map = new TreeMap<>();
        map.put("mixer_id", mixerId);
        map.put("caption", caption);
        if (mentionUserIds != null && !mentionUserIds.trim().isEmpty()) map.put("mention_user_ids", mentionUserIds);
        // The "reply_comment_ids" extra goes out as "parent_comment_id".
        if (parentCommentId != null && !parentCommentId.trim().isEmpty()) map.put("parent_comment_id", parentCommentId);

        CloverApiBaseClient client = new CloverAPI(this);
        client.sendRequest("mixer/add_comment", "POST", "User", map, new ApiAskCallback() {
            @Override
            public void onResponse(String result) {
                ApiResponse.handleResponse(MixerTextCommentActivity.this, result, new ApiResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Object response, int errorCode, String message) {
                        // Re-enabled so the same text can be posted again after the dialog.
                        posting = false;
                        postButton.setEnabled(true);
                        GlobalDialogs.getInstance().showDialog(MixerTextCommentActivity.this, null, message,
                                "OK", R.color.text_blue, null, null, 0, null, null, false);
                    }
                });
            }
        });
    }
}
