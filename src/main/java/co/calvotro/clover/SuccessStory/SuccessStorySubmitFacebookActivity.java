package co.calvotro.clover.SuccessStory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Shares a submitted success story to Facebook: the story's photo link ("banner_photo_url") with
 * the couple's names and the story ("extra_success_story_name", "extra_success_story_partner_name",
 * "extra_success_story_content") as the quote. The screen has no view of its own; it ends when the
 * share dialog reports back, or at once when there is nothing to share or no way to show it.
 */
public class SuccessStorySubmitFacebookActivity extends AppCompatActivity {

    CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String storyName = getIntent().getStringExtra("extra_success_story_name");
        String partnerName = getIntent().getStringExtra("extra_success_story_partner_name");
        String storyContent = getIntent().getStringExtra("extra_success_story_content");
        String bannerUrl = getIntent().getStringExtra("banner_photo_url");

        if (bannerUrl == null || bannerUrl.trim().isEmpty() || !ShareDialog.canShow(ShareLinkContent.class)) {
            finish();
            return;
        }

        callbackManager = CallbackManager.Factory.create();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                finish();
            }
        });

        StringBuilder quote = new StringBuilder();
        if (storyName != null && partnerName != null) {
            quote.append(storyName).append(" and ").append(partnerName);
        }
        if (storyContent != null && !storyContent.trim().isEmpty()) {
            quote.append(quote.length() > 0 ? "\n" : "").append(storyContent.trim());
        }
        shareDialog.show(new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(bannerUrl))
                .setQuote(quote.toString())
                .build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
