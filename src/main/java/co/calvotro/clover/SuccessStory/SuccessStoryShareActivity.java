/*
 * Shows the prompt to share a success story. If the session has expired, the screen exits to home
 * before any layout is set. The share button clears stored screenshots and then opens the details
 * screen, and the no-thanks link exits to home.
 */
package co.calvotro.clover.SuccessStory;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.FileManager.FileManagerHelper;
import co.calvotro.clover.Utilities.Utilities;

public class SuccessStoryShareActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return stops onCreate before setContentView, so the findViewById calls below
        // never run on a screen that is already leaving.
        if (SessionHelper.isSessionExpired()) { Utilities.exitToHome(this); return; }
        setContentView(R.layout.activity_success_story_share);

        Button shareButton = findViewById(R.id.btn_share);
        TextView noThanksView = findViewById(R.id.tv_no_thanks);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileManagerHelper.deleteScreenshots();
                // Screenshots are cleared before the details screen is started, so the deletion is
                // already done when that screen opens.
                startActivity(new Intent(SuccessStoryShareActivity.this, SuccessStoryShareDetailsActivity.class));
            }
        });

        noThanksView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.exitToHome(SuccessStoryShareActivity.this);
            }
        });

    }

    /**
     * The method is left empty and super is not called, so back presses do nothing. The user must
     * choose share or no thanks to leave.
     */
    @Override
    public void onBackPressed() {
        // Block hardware back button
    }
}
