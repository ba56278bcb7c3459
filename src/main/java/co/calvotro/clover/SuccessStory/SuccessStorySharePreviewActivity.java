/*
 * Shows a read-only preview of a success story. The two names and the story text come from intent
 * extras, the timestamp is the current time, and the picture is the screenshot file loaded through
 * Glide. The session check runs first and exits to home before any view is set up. Close finishes
 * only this activity, which returns to whichever screen started it.
 */
package co.calvotro.clover.SuccessStory;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.FileManager.FileManagerHelper;
import co.calvotro.clover.Utilities.GlideApp;
import co.calvotro.clover.Utilities.Utilities;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SuccessStorySharePreviewActivity extends AppCompatActivity {

    private String storyName, partnerName, storyContent;
    private TextView contentView, timestampView;
    private ImageView coupleImage;
    private ImageButton closeButton;
    private TextView coupleNameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SessionHelper.isSessionExpired()) { Utilities.exitToHome(this); return; }
        setContentView(R.layout.activity_success_story_share_preview);

        storyName = getIntent().getStringExtra("extra_success_story_name");
        partnerName = getIntent().getStringExtra("extra_success_story_partner_name");
        storyContent = getIntent().getStringExtra("extra_success_story_content");
        // A missing extra is joined as the text "null", so a missing partner name shows as "<name>
        // and null".
        String nameText = storyName + " and " + partnerName;


        closeButton = findViewById(R.id.ib_close);
        coupleNameView = findViewById(R.id.tv_couple_name);
        timestampView = findViewById(R.id.tv_ts);
        coupleImage = findViewById(R.id.iv_couple);
        contentView = findViewById(R.id.tv_content);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        coupleNameView.setText(nameText);
        // Integer division turns milliseconds into whole seconds and drops the remainder; for
        // example, 1700000000123 becomes 1700000000.
        timestampView.setText(Utilities.formatTimestamp(System.currentTimeMillis() / 1000));
        // Disk and memory caches are both skipped, so each load reads the screenshot file again
        // instead of reusing a bitmap cached for the same file. dontTransform shows the bitmap
        // without Glide's fit or crop transforms.
        GlideApp.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontTransform()
                .dontAnimate()
                .load(FileManagerHelper.getScreenshotFile())
                .into(coupleImage);
        contentView.setText(storyContent);

    }

}
