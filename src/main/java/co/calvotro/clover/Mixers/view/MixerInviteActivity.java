package co.calvotro.clover.Mixers.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.PhotoManager;

/**
 * Invite screen of a mixer the user attends: shows its title and banner ("mixer_title",
 * "mixer_banner_url") and sends the user on to the contact list, where each tapped contact gets an
 * SMS invite to "mixer_id". Reading the contacts needs READ_CONTACTS, asked here first.
 */
public class MixerInviteActivity extends BaseSessionActivity {

    /**
     * Matched in onRequestPermissionsResult; results carrying any other code are ignored.
     */
    static final int CONTACTS_PERMISSION_REQUEST = 2233;

    String mixerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixer_invite);

        mixerId = getIntent().getStringExtra("mixer_id");
        String title = getIntent().getStringExtra("mixer_title");
        String bannerUrl = getIntent().getStringExtra("mixer_banner_url");

        TextView titleText = findViewById(R.id.tv_mixer_title);
        titleText.setText(title != null ? title : "");

        ImageView bannerImage = findViewById(R.id.iv_mixer_banner);
        // A missing or blank URL leaves the banner as the layout sets it.
        if (bannerUrl != null && !bannerUrl.trim().isEmpty()) {
            PhotoManager.getInstance().loadImage(this, bannerImage, bannerUrl);
        }

        findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_invite_contacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before Android M, permissions are granted at install, so the contact list opens
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && ContextCompat.checkSelfPermission(MixerInviteActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION_REQUEST);
                } else {
                    openContactList();
                }
            }
        });
    }

    void openContactList() {
        Intent intent = new Intent(this, MixerInviteContactListActivity.class);
        intent.putExtra("mixer_id", mixerId);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled; that and a denial leave the user
        // on this screen, while a grant opens the list at once.
        if (requestCode == CONTACTS_PERMISSION_REQUEST
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openContactList();
        }
    }
}
