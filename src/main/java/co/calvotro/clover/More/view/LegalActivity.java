/*
 * Shows a legal screen with a close button and three text links. Each link opens terms, privacy
 * policy or safety content through Utilities with the activity's context, and the close button
 * finishes the activity. Every getResources call returns a ResourcesWrapper-wrapped instance.
 */
package co.calvotro.clover.More.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

import unnamed.ResourcesWrapper;

public class LegalActivity extends BaseSessionActivity {
    private TextView termsView;
    private ImageButton closeButton;
    private TextView privacyPolicyView;
    private TextView safetyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        // The views exist only after setContentView has inflated activity_legal, so these lookups
        // must follow it.
        this.closeButton = findViewById(R.id.ib_close);
        this.termsView = findViewById(R.id.tv_legal_terms);
        this.privacyPolicyView = findViewById(R.id.tv_legal_privacy_policy);
        this.safetyView = findViewById(R.id.tv_legal_safety);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LegalActivity.this.finish();
            }
        });
        // activity and LegalActivity.this are the same instance; the listeners reach the inherited
        // activityContext through either one.
        final LegalActivity activity = this;
        this.termsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.openTerms(activity.activityContext);
            }
        });
        this.privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.openPrivacyPolicy(LegalActivity.this.activityContext);
            }
        });
        this.safetyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.openSafety(LegalActivity.this.activityContext);
            }
        });
    }

    @Override
    public Resources getResources() {
        // wrap runs on every call, because this class keeps no wrapped instance of its own.
        return ResourcesWrapper.wrap(super.getResources());
    }
}
