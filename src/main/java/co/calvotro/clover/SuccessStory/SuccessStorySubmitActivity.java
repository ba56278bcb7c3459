/*
 * Offers to share a submitted success story on Facebook or Instagram. On creation it reads the
 * story extras and, when a non-blank banner URL is given, downloads the banner in the background
 * and saves it as a temporary photo file. The Facebook button forwards the same extras to another
 * screen, while the Instagram button sends that saved file through a share chooser aimed at the
 * Instagram package. Each button is shown only when its app is installed, and this check is
 * repeated on every resume after the first. Close and back both exit to home.
 */
package co.calvotro.clover.SuccessStory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.FileManager.FileManager;
import co.calvotro.clover.Utilities.ImageLoader.AsyncImageLoader;
import co.calvotro.clover.Utilities.Utilities;

import java.io.File;

public class SuccessStorySubmitActivity extends AppCompatActivity {

    private ImageButton closeButton;
    private Button facebookButton, instagramButton;
    private TextView noteView;

    /**
     * The four extras are kept so the Facebook button can pass them on unchanged.
     */
    String storyName, partnerName, storyContent, bannerUrl;
    /**
     * onCreate already calls updateShareButtons, so the first onPostResume skips it. Later
     * resumes, such as returning from another app, check the installed apps again.
     */
    private boolean firstResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_story_submit);
        firstResume = true;

        storyName = getIntent().getStringExtra("extra_success_story_name");
        partnerName = getIntent().getStringExtra("extra_success_story_partner_name");
        storyContent = getIntent().getStringExtra("extra_success_story_content");
        bannerUrl = getIntent().getStringExtra("banner_photo_url");
        // The banner the Facebook share links to is kept as the file the Instagram button shares.
        if (bannerUrl != null && !bannerUrl.trim().isEmpty()) {
            // The file is written only when a bitmap arrives. A failed download writes nothing, so
            // the Instagram button then finds either no file or whatever was saved under that name
            // before.
            new AsyncImageLoader(this).downloadImage(bannerUrl, new AsyncImageLoader.ImageCallback() {
                @Override
                public byte[] onImageLoaded(Bitmap bitmap, String url) {
                    if (bitmap != null)
                        FileManager.savePhotoFile("tmp_screenshot_ss_banner.jpg", bitmap);
                    return new byte[0];
                }
            });
        }

        closeButton = findViewById(R.id.ib_close);
        noteView = findViewById(R.id.tv_note);
        facebookButton = findViewById(R.id.btn_fb);
        instagramButton = findViewById(R.id.btn_ig);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.exitToHome(SuccessStorySubmitActivity.this);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SuccessStorySubmitActivity.this, SuccessStorySubmitFacebookActivity.class);
                intent.putExtra("extra_success_story_name", storyName);
                intent.putExtra("extra_success_story_partner_name", partnerName);
                intent.putExtra("extra_success_story_content", storyContent);
                intent.putExtra("banner_photo_url", bannerUrl);
                startActivity(intent);
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    File imageFile = FileManager.getPhotoFile("tmp_screenshot_ss_banner.jpg");
                    // A tap returns quietly when the banner has not been saved or has length 0,
                    // which includes a tap made before the background download finishes.
                    if (imageFile == null || !imageFile.exists() || imageFile.length() < 1) { return; }
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException, which the catch below
                    // handles.
                    Uri uri = FileProvider.getUriForFile(SuccessStorySubmitActivity.this,
                            "co.calvotro.fileprovider", imageFile);
                    if (uri != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setPackage("com.instagram.android");
                        // temp permission for receiving app to read this file
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The MIME type comes from the provider for this file's extension; for
                        // this .jpg name it is image/jpeg.
                        intent.setDataAndType(uri, getContentResolver().getType(uri));
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(intent, "Share to"));
                    }
                }

                catch(Exception e) { e.printStackTrace(); BugReport.logError(e); }
            }
        });

        updateShareButtons();
    }

    private void updateShareButtons() {
        boolean enabled = Utilities.isFacebookInstalled(getPackageManager());
        facebookButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        boolean instagramEnabled = Utilities.isInstagramInstalled(getPackageManager());
        instagramButton.setVisibility(instagramEnabled ? View.VISIBLE : View.GONE);
        // The note is hidden only when neither app is installed, and INVISIBLE keeps its space in
        // the layout. For example, Facebook missing with Instagram present still shows the note
        // and one button.
        noteView.setVisibility((!instagramEnabled && !enabled) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is tracked on every resume, not only the first one.
        AnalyticTracker.trackEvent("shareStory");
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        if (firstResume) {
            firstResume = false;

        }
        else {
            updateShareButtons();
        }
    }

    @Override
    public void onBackPressed() {
        Utilities.exitToHome(this);
    }
}
